package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftransaction - runs the queries of its body in one transaction.
 */
public class CFTransaction extends ColdFusionTag {
  public CFTransaction() {
    super("cftransaction");
  }

  /**
   * action and isolation are passed through as strings, with no check of their values.
   */
  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getIsolation() { return getAttribute("isolation"); }

  public void setIsolation(String value) { setAttribute("isolation", value); }
}
