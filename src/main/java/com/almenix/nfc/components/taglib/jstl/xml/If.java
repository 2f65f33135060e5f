/*
 * Models x:if. The name "if" selects its template from the shared JSTL XML library info, and each
 * accessor pair reads and writes one string attribute under a fixed key.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:if - evaluates its body if an XPath expression is true.
 */
public class If extends JSTLXmlTag {
  public If() {
    super("if");
  }

  public String getSelect() { return getAttribute("select"); }

  public void setSelect(String value) { setAttribute("select", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
