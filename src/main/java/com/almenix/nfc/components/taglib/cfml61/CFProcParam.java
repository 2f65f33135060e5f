/*
 * Models a cfprocparam tag as a bean. The constructor fixes the tag name, and each getter/setter
 * pair reads or writes one string attribute through the inherited getAttribute and setAttribute
 * under a lowercase key. Nothing is parsed or checked here, so values that look numeric or
 * boolean, such as maxlength, scale and null, stay as text.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfprocparam - a parameter of cfstoredproc.
 */
public class CFProcParam extends ColdFusionTag {
  /**
   * The string passed to the superclass here is the only place this class fixes which tag it
   * stands for.
   */
  public CFProcParam() {
    super("cfprocparam");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getVariable() { return getAttribute("variable"); }

  public void setVariable(String value) { setAttribute("variable", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getCfsqltype() { return getAttribute("cfsqltype"); }

  public void setCfsqltype(String value) { setAttribute("cfsqltype", value); }

  public String getMaxlength() { return getAttribute("maxlength"); }

  public void setMaxlength(String value) { setAttribute("maxlength", value); }

  public String getScale() { return getAttribute("scale"); }

  public void setScale(String value) { setAttribute("scale", value); }

  public String getNull() { return getAttribute("null"); }

  public void setNull(String value) { setAttribute("null", value); }

  public String getDbvarname() { return getAttribute("dbvarname"); }

  public void setDbvarname(String value) { setAttribute("dbvarname", value); }
}
