/*
 * Models the cfcomponent tag as a field-free bean. Each accessor pair maps one lowercase key such
 * as "extends" or "hint" onto the attribute store inherited from ColdFusionTag, passing strings
 * through without conversion.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcomponent - declares a ColdFusion component.
 */
public class CFComponent extends ColdFusionTag {
  public CFComponent() {
    super("cfcomponent");
  }

  public String getExtends() { return getAttribute("extends"); }

  public void setExtends(String value) { setAttribute("extends", value); }

  /**
   * output is kept as text, for example "false", and nothing here turns it into a boolean.
   */
  public String getOutput() { return getAttribute("output"); }

  public void setOutput(String value) { setAttribute("output", value); }

  public String getDisplayname() { return getAttribute("displayname"); }

  public void setDisplayname(String value) { setAttribute("displayname", value); }

  public String getHint() { return getAttribute("hint"); }

  public void setHint(String value) { setAttribute("hint", value); }
}
