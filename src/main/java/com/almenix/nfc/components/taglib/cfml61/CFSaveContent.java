package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfsavecontent - saves the output of its body in a variable.
 */
public class CFSaveContent extends ColdFusionTag {
  public CFSaveContent() {
    super("cfsavecontent");
  }

  /**
   * Holds only the name of the target variable as text, not the captured output.
   */
  public String getVariable() { return getAttribute("variable"); }

  public void setVariable(String value) { setAttribute("variable", value); }
}
