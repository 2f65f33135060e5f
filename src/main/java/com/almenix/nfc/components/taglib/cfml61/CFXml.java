/*
 * Models a cfxml tag with two string attributes, variable and casesensitive, each read and written
 * under its lowercase key through the inherited accessors.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfxml - builds an XML document object from its body.
 */
public class CFXml extends ColdFusionTag {
  public CFXml() {
    super("cfxml");
  }

  public String getVariable() { return getAttribute("variable"); }

  public void setVariable(String value) { setAttribute("variable", value); }

  public String getCasesensitive() { return getAttribute("casesensitive"); }

  public void setCasesensitive(String value) { setAttribute("casesensitive", value); }
}
