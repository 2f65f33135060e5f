/*
 * Models the cfform tag. Its eleven accessor pairs each map one lowercase key to the string
 * attribute store inherited from ColdFusionTag, and the class keeps no state beyond that store.
 * Script and handler values such as onsubmit are stored as opaque text and never run or checked
 * here. The same holds for the attributes naming resources by location, such as codebase, archive
 * and scriptsrc.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfform - a form with ColdFusion validation and controls.
 */
public class CFForm extends ColdFusionTag {
  public CFForm() {
    super("cfform");
  }

  /**
   * The key is plain "name"; Attr is only in the method names.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getPreservedata() { return getAttribute("preservedata"); }

  public void setPreservedata(String value) { setAttribute("preservedata", value); }

  /**
   * The onsubmit text is kept verbatim, and no quoting or escaping is applied.
   */
  public String getOnsubmit() { return getAttribute("onsubmit"); }

  public void setOnsubmit(String value) { setAttribute("onsubmit", value); }

  public String getTarget() { return getAttribute("target"); }

  public void setTarget(String value) { setAttribute("target", value); }

  public String getEnctype() { return getAttribute("enctype"); }

  public void setEnctype(String value) { setAttribute("enctype", value); }

  /**
   * passthrough holds one raw string, stored unchanged.
   */
  public String getPassthrough() { return getAttribute("passthrough"); }

  public void setPassthrough(String value) { setAttribute("passthrough", value); }

  public String getCodebase() { return getAttribute("codebase"); }

  public void setCodebase(String value) { setAttribute("codebase", value); }

  public String getArchive() { return getAttribute("archive"); }

  public void setArchive(String value) { setAttribute("archive", value); }

  public String getScriptsrc() { return getAttribute("scriptsrc"); }

  public void setScriptsrc(String value) { setAttribute("scriptsrc", value); }
}
