/*
 * Models x:transform. The name "transform" selects its template, and each accessor pair maps one
 * method to one string attribute key in the inherited store.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:transform - applies an XSLT stylesheet to an XML document.
 */
public class Transform extends JSTLXmlTag {
  public Transform() {
    super("transform");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getResult() { return getAttribute("result"); }

  public void setResult(String value) { setAttribute("result", value); }

  /**
   * doc, xml and xslt are stored as the plain strings given; no document is parsed or loaded in
   * this class.
   */
  public String getDoc() { return getAttribute("doc"); }

  public void setDoc(String value) { setAttribute("doc", value); }

  public String getXml() { return getAttribute("xml"); }

  public void setXml(String value) { setAttribute("xml", value); }

  /**
   * The three system-id keys are kept apart: docSystemId, xsltSystemId and xmlSystemId each have
   * their own entry, so a setter for one leaves the others unchanged.
   */
  public String getDocSystemId() { return getAttribute("docSystemId"); }

  public void setDocSystemId(String value) { setAttribute("docSystemId", value); }

  public String getXslt() { return getAttribute("xslt"); }

  public void setXslt(String value) { setAttribute("xslt", value); }

  public String getXsltSystemId() { return getAttribute("xsltSystemId"); }

  public void setXsltSystemId(String value) { setAttribute("xsltSystemId", value); }

  public String getXmlSystemId() { return getAttribute("xmlSystemId"); }

  public void setXmlSystemId(String value) { setAttribute("xmlSystemId", value); }
}
