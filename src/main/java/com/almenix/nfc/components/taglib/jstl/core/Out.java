/*
 * Models a JSTL c:out tag whose value, default and escapeXml are strings held under their keys
 * through the inherited accessors. Because nothing is converted, escapeXml stays text such as
 * "false" rather than a boolean.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:out - writes the value of an expression.
 */
public class Out extends JSTLCoreTag {
  public Out() {
    super("out");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getDefault() { return getAttribute("default"); }

  public void setDefault(String value) { setAttribute("default", value); }

  public String getEscapeXml() { return getAttribute("escapeXml"); }

  public void setEscapeXml(String value) { setAttribute("escapeXml", value); }
}
