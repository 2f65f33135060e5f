/*
 * Represents a cfinclude tag whose one accessor pair reads and writes the "template" attribute as
 * a string.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfinclude - includes a page.
 */
public class CFInclude extends ColdFusionTag {
  public CFInclude() {
    super("cfinclude");
  }

  public String getTemplate() { return getAttribute("template"); }

  public void setTemplate(String value) { setAttribute("template", value); }
}
