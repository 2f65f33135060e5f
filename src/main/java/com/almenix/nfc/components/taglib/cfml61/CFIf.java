package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfif - evaluates its body if the expression is true.
 */
public class CFIf extends ColdFusionTag {
  public CFIf() {
    super("cfif");
  }

  /**
   * The expression is kept as text; this class never evaluates it.
   */
  public String getExpression() { return getAttribute("expression"); }

  public void setExpression(String value) { setAttribute("expression", value); }
}
