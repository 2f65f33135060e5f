package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfreturn - returns the expression from a cffunction.
 */
public class CFReturn extends ColdFusionTag {
  public CFReturn() {
    super("cfreturn");
  }

  /**
   * The expression is stored as text and not evaluated.
   */
  public String getExpression() { return getAttribute("expression"); }

  public void setExpression(String value) { setAttribute("expression", value); }
}
