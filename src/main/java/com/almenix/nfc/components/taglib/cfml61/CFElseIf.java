/*
 * Models the cfelseif tag, holding only its expression as an unevaluated string attribute.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfelseif - a further condition of cfif.
 */
public class CFElseIf extends ColdFusionTag {
  public CFElseIf() {
    super("cfelseif");
  }

  public String getExpression() { return getAttribute("expression"); }

  public void setExpression(String value) { setAttribute("expression", value); }
}
