/*
 * Wraps a cfprocresult tag. The constructor sets the tag name, and each accessor pair passes a
 * string straight to the inherited attribute store under one lowercase key; getNameAttr and
 * setNameAttr use the key name.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfprocresult - a result set of cfstoredproc.
 */
public class CFProcResult extends ColdFusionTag {
  public CFProcResult() {
    super("cfprocresult");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getResultset() { return getAttribute("resultset"); }

  public void setResultset(String value) { setAttribute("resultset", value); }

  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }
}
