package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:when - an alternative of c:choose, taken when the test holds.
 */
public class When extends JSTLCoreTag {
  /**
   * test is kept as the raw expression string and is not evaluated here.
   */
  public When() {
    super("when");
  }

  public String getTest() { return getAttribute("test"); }

  public void setTest(String value) { setAttribute("test", value); }
}
