package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:catch - catches a throwable thrown by its body.
 */
public class Catch extends JSTLCoreTag {
  /**
   * The name passed up is the JSTL tag name without the "c:" prefix.
   */
  public Catch() {
    super("catch");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }
}
