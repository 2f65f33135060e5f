/*
 * Models a JSTL c:forTokens tag as string attributes: items, delims, begin, end, step, var and
 * varStatus. Each is read and written under one key through the inherited accessors.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:forTokens - repeats its body over the tokens of a string.
 */
public class ForTokens extends JSTLCoreTag {
  public ForTokens() {
    super("forTokens");
  }

  public String getItems() { return getAttribute("items"); }

  public void setItems(String value) { setAttribute("items", value); }

  /**
   * delims is kept exactly as the string that was set; this class does not split items by it.
   */
  public String getDelims() { return getAttribute("delims"); }

  public void setDelims(String value) { setAttribute("delims", value); }

  public String getBegin() { return getAttribute("begin"); }

  public void setBegin(String value) { setAttribute("begin", value); }

  public String getEnd() { return getAttribute("end"); }

  public void setEnd(String value) { setAttribute("end", value); }

  public String getStep() { return getAttribute("step"); }

  public void setStep(String value) { setAttribute("step", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  /**
   * The key "varStatus" keeps the camel-case spelling of the JSTL attribute, unlike the lowercase
   * keys of the cfml61 tags.
   */
  public String getVarStatus() { return getAttribute("varStatus"); }

  public void setVarStatus(String value) { setAttribute("varStatus", value); }
}
