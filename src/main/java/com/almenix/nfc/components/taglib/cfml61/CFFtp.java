/*
 * Models the cfftp tag, the largest set of keys here after the grid tags. Each of its twenty-one
 * accessor pairs reads or writes one lowercase key in the attribute store inherited from
 * ColdFusionTag, with no fields, defaults or validation. Numeric settings such as port, timeout
 * and retrycount stay text, so "21" and " 21" are stored as two different values. Keys for
 * different actions, such as localfile, remotefile, existing and new, can all be set on one
 * object, and nothing here checks which of them fit the chosen action.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfftp - transfers files by FTP.
 */
public class CFFtp extends ColdFusionTag {
  public CFFtp() {
    super("cfftp");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  /**
   * The password is stored as plain text under "password", like every other attribute of this
   * class.
   */
  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  public String getServer() { return getAttribute("server"); }

  public void setServer(String value) { setAttribute("server", value); }

  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }

  /**
   * port is text, for example "21". Parsing it, and handling a value that is not a number, is left
   * to whatever reads the store.
   */
  public String getPort() { return getAttribute("port"); }

  public void setPort(String value) { setAttribute("port", value); }

  /**
   * connection is a name held as a string, not a connection object.
   */
  public String getConnection() { return getAttribute("connection"); }

  public void setConnection(String value) { setAttribute("connection", value); }

  public String getProxyserver() { return getAttribute("proxyserver"); }

  public void setProxyserver(String value) { setAttribute("proxyserver", value); }

  /**
   * retrycount is stored unparsed, so "0", "-1" and "abc" are all accepted here.
   */
  public String getRetrycount() { return getAttribute("retrycount"); }

  public void setRetrycount(String value) { setAttribute("retrycount", value); }

  public String getStoponerror() { return getAttribute("stoponerror"); }

  public void setStoponerror(String value) { setAttribute("stoponerror", value); }

  public String getPassive() { return getAttribute("passive"); }

  public void setPassive(String value) { setAttribute("passive", value); }

  /**
   * Stored under "name"; connection is a separate key.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * The extension list stays one unsplit string; no delimiter is applied in this class.
   */
  public String getAsciiextensionlist() { return getAttribute("asciiextensionlist"); }

  public void setAsciiextensionlist(String value) { setAttribute("asciiextensionlist", value); }

  public String getTransfermode() { return getAttribute("transfermode"); }

  public void setTransfermode(String value) { setAttribute("transfermode", value); }

  public String getFailifexists() { return getAttribute("failifexists"); }

  public void setFailifexists(String value) { setAttribute("failifexists", value); }

  public String getDirectory() { return getAttribute("directory"); }

  public void setDirectory(String value) { setAttribute("directory", value); }

  public String getLocalfile() { return getAttribute("localfile"); }

  public void setLocalfile(String value) { setAttribute("localfile", value); }

  public String getRemotefile() { return getAttribute("remotefile"); }

  public void setRemotefile(String value) { setAttribute("remotefile", value); }

  public String getItem() { return getAttribute("item"); }

  public void setItem(String value) { setAttribute("item", value); }

  /**
   * existing and new are two independent keys, and setting one does not set the other.
   */
  public String getExisting() { return getAttribute("existing"); }

  public void setExisting(String value) { setAttribute("existing", value); }

  /**
   * The Java name getNew maps to the key "new".
   */
  public String getNew() { return getAttribute("new"); }

  public void setNew(String value) { setAttribute("new", value); }

  /**
   * Returns the single attribute keyed "attributes", not a map of all the tag's attributes.
   */
  public String getAttributes() { return getAttribute("attributes"); }

  public void setAttributes(String value) { setAttribute("attributes", value); }
}
