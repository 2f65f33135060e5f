/*
 * Models a JSTL c:import tag whose url, var, scope, varReader, context and charEncoding are
 * strings. Each is held under its own key through the inherited getAttribute and setAttribute.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:import - imports the content of a URL.
 */
public class Import extends JSTLCoreTag {
  public Import() {
    super("import");
  }

  public String getUrl() { return getAttribute("url"); }

  public void setUrl(String value) { setAttribute("url", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  /**
   * varReader and charEncoding keep their camel-case keys; a getter and its setter must use the
   * same spelling to reach one value.
   */
  public String getVarReader() { return getAttribute("varReader"); }

  public void setVarReader(String value) { setAttribute("varReader", value); }

  public String getContext() { return getAttribute("context"); }

  public void setContext(String value) { setAttribute("context", value); }

  public String getCharEncoding() { return getAttribute("charEncoding"); }

  public void setCharEncoding(String value) { setAttribute("charEncoding", value); }
}
