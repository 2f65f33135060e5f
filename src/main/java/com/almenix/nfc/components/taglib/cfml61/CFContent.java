/*
 * Models the cfcontent tag. Each accessor pair reads or writes a single string attribute in the
 * store inherited from ColdFusionTag, and the class has no state or checks of its own.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcontent - sets the MIME type of the response, optionally sending a file.
 */
public class CFContent extends ColdFusionTag {
  public CFContent() {
    super("cfcontent");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * deletefile and reset hold flag-like text exactly as given. Whether they take effect depends on
   * whatever later reads the attribute store.
   */
  public String getDeletefile() { return getAttribute("deletefile"); }

  public void setDeletefile(String value) { setAttribute("deletefile", value); }

  public String getFile() { return getAttribute("file"); }

  public void setFile(String value) { setAttribute("file", value); }

  public String getReset() { return getAttribute("reset"); }

  public void setReset(String value) { setAttribute("reset", value); }
}
