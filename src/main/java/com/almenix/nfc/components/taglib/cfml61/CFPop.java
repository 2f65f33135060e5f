/*
 * Represents a cfpop tag as fifteen string attributes: connection details, credentials, action,
 * message selection, attachment handling and paging. Each accessor pair shares one literal key,
 * and these methods do no parsing or validation.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfpop - reads e-mail from a POP server.
 */
public class CFPop extends ColdFusionTag {
  public CFPop() {
    super("cfpop");
  }

  public String getServer() { return getAttribute("server"); }

  public void setServer(String value) { setAttribute("server", value); }

  /**
   * The port is stored as text, so "110" stays the string "110".
   */
  public String getPort() { return getAttribute("port"); }

  public void setPort(String value) { setAttribute("port", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  /**
   * The password is held like any other attribute string.
   */
  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * "messagenumber" and "uid" are separate keys, each kept as one string that this class does not
   * split.
   */
  public String getMessagenumber() { return getAttribute("messagenumber"); }

  public void setMessagenumber(String value) { setAttribute("messagenumber", value); }

  public String getUid() { return getAttribute("uid"); }

  public void setUid(String value) { setAttribute("uid", value); }

  /**
   * The attachment path is kept exactly as given, with no path checks here.
   */
  public String getAttachmentpath() { return getAttribute("attachmentpath"); }

  public void setAttachmentpath(String value) { setAttribute("attachmentpath", value); }

  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }

  /**
   * "maxrows" and "startrow" are unparsed strings with no relation enforced between them.
   */
  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }

  public String getStartrow() { return getAttribute("startrow"); }

  public void setStartrow(String value) { setAttribute("startrow", value); }

  /**
   * This flag stays a string.
   */
  public String getGenerateuniquefilenames() { return getAttribute("generateuniquefilenames"); }

  public void setGenerateuniquefilenames(String value) { setAttribute("generateuniquefilenames", value); }

  /**
   * The debug flag is likewise an unparsed string.
   */
  public String getDebug() { return getAttribute("debug"); }

  public void setDebug(String value) { setAttribute("debug", value); }
}
