/*
 * Models x:parse as a set of string attributes keyed by name, under the "parse" template of the
 * shared JSTL XML library info. The var/scope and varDom/scopeDom pairs are separate keys, so
 * setting one never changes the other.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:parse - parses an XML document.
 */
public class Parse extends JSTLXmlTag {
  public Parse() {
    super("parse");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getVarDom() { return getAttribute("varDom"); }

  public void setVarDom(String value) { setAttribute("varDom", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getScopeDom() { return getAttribute("scopeDom"); }

  public void setScopeDom(String value) { setAttribute("scopeDom", value); }

  /**
   * doc and xml are independent keys, and both may be set at once; this class keeps whatever it is
   * given and does not choose between them.
   */
  public String getDoc() { return getAttribute("doc"); }

  public void setDoc(String value) { setAttribute("doc", value); }

  public String getXml() { return getAttribute("xml"); }

  public void setXml(String value) { setAttribute("xml", value); }

  public String getSystemId() { return getAttribute("systemId"); }

  public void setSystemId(String value) { setAttribute("systemId", value); }

  public String getFilter() { return getAttribute("filter"); }

  public void setFilter(String value) { setAttribute("filter", value); }
}
