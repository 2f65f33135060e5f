/*
 * Models x:out. The tag name selects its template, and select and escapeXml are stored as plain
 * strings; escapeXml is not parsed as a boolean here.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:out - writes the value of an XPath expression.
 */
public class Out extends JSTLXmlTag {
  public Out() {
    super("out");
  }

  public String getSelect() { return getAttribute("select"); }

  public void setSelect(String value) { setAttribute("select", value); }

  public String getEscapeXml() { return getAttribute("escapeXml"); }

  public void setEscapeXml(String value) { setAttribute("escapeXml", value); }
}
