package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfset - sets a variable from the expression.
 */
public class CFSet extends ColdFusionTag {
  public CFSet() {
    super("cfset");
  }

  /**
   * The whole expression is one string attribute and is not parsed here.
   */
  public String getExpression() { return getAttribute("expression"); }

  public void setExpression(String value) { setAttribute("expression", value); }
}
