/*
 * Wraps a cftrace tag. The constructor fixes the tag name, and six getter/setter pairs store
 * strings under lowercase keys via the inherited attribute methods.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftrace - writes trace information.
 */
public class CFTrace extends ColdFusionTag {
  public CFTrace() {
    super("cftrace");
  }

  /**
   * abort and inline are flags held as text; this class neither stops processing nor writes
   * output.
   */
  public String getAbort() { return getAttribute("abort"); }

  public void setAbort(String value) { setAttribute("abort", value); }

  public String getCategory() { return getAttribute("category"); }

  public void setCategory(String value) { setAttribute("category", value); }

  public String getInline() { return getAttribute("inline"); }

  public void setInline(String value) { setAttribute("inline", value); }

  public String getText() { return getAttribute("text"); }

  public void setText(String value) { setAttribute("text", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }
}
