/*
 * Models the cfexit tag, holding only its method attribute as a string.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfexit - leaves a custom tag.
 */
public class CFExit extends ColdFusionTag {
  public CFExit() {
    super("cfexit");
  }

  public String getMethod() { return getAttribute("method"); }

  public void setMethod(String value) { setAttribute("method", value); }
}
