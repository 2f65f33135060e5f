package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfswitch - chooses among cfcase alternatives by the expression.
 */
public class CFSwitch extends ColdFusionTag {
  public CFSwitch() {
    super("cfswitch");
  }

  /**
   * The expression is stored as text and not evaluated against any case.
   */
  public String getExpression() { return getAttribute("expression"); }

  public void setExpression(String value) { setAttribute("expression", value); }
}
