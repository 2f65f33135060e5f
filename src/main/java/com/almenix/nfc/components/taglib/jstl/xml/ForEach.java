/*
 * Models x:forEach as a named set of string attributes. The constructor passes "forEach" up, and
 * JSTLXmlTag.getTagTemplate later uses that name to look up this tag's template in the shared
 * library info. Each accessor pair shares one attribute key.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:forEach - repeats its body over the nodes an XPath expression selects.
 */
public class ForEach extends JSTLXmlTag {
  public ForEach() {
    super("forEach");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getSelect() { return getAttribute("select"); }

  public void setSelect(String value) { setAttribute("select", value); }

  /**
   * begin, end and step are kept as the strings given; nothing here parses them or checks their
   * range or order.
   */
  public String getBegin() { return getAttribute("begin"); }

  public void setBegin(String value) { setAttribute("begin", value); }

  public String getEnd() { return getAttribute("end"); }

  public void setEnd(String value) { setAttribute("end", value); }

  public String getStep() { return getAttribute("step"); }

  public void setStep(String value) { setAttribute("step", value); }

  public String getVarStatus() { return getAttribute("varStatus"); }

  public void setVarStatus(String value) { setAttribute("varStatus", value); }
}
