/*
 * Represents a cfmail tag as twenty-two string attributes, each reached through a getter and
 * setter pair that use one literal key. Addresses, server settings, query grouping and paging
 * values are all kept as strings. Nothing here checks which attributes are required or converts
 * numeric and flag values.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfmail - sends an e-mail message.
 */
public class CFMail extends ColdFusionTag {
  public CFMail() {
    super("cfmail");
  }

  /**
   * Each address list, such as to, is held as one unsplit string.
   */
  public String getTo() { return getAttribute("to"); }

  public void setTo(String value) { setAttribute("to", value); }

  public String getFrom() { return getAttribute("from"); }

  public void setFrom(String value) { setAttribute("from", value); }

  public String getSubject() { return getAttribute("subject"); }

  public void setSubject(String value) { setAttribute("subject", value); }

  /**
   * "cc" and "bcc" are separate keys with no shared handling.
   */
  public String getCc() { return getAttribute("cc"); }

  public void setCc(String value) { setAttribute("cc", value); }

  public String getBcc() { return getAttribute("bcc"); }

  public void setBcc(String value) { setAttribute("bcc", value); }

  public String getReplyto() { return getAttribute("replyto"); }

  public void setReplyto(String value) { setAttribute("replyto", value); }

  public String getFailto() { return getAttribute("failto"); }

  public void setFailto(String value) { setAttribute("failto", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  /**
   * The password is held like any other attribute string, with no masking in this class.
   */
  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  /**
   * The wrap width is stored as text, not as an integer.
   */
  public String getWraptext() { return getAttribute("wraptext"); }

  public void setWraptext(String value) { setAttribute("wraptext", value); }

  public String getCharset() { return getAttribute("charset"); }

  public void setCharset(String value) { setAttribute("charset", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getMimeattach() { return getAttribute("mimeattach"); }

  public void setMimeattach(String value) { setAttribute("mimeattach", value); }

  /**
   * "query" and "group" are independent keys; setting a group without a query is not rejected
   * here.
   */
  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  public String getGroup() { return getAttribute("group"); }

  public void setGroup(String value) { setAttribute("group", value); }

  /**
   * The case-sensitivity flag stays a string.
   */
  public String getGroupcasesensitive() { return getAttribute("groupcasesensitive"); }

  public void setGroupcasesensitive(String value) { setAttribute("groupcasesensitive", value); }

  /**
   * "startrow" and "maxrows" are unparsed strings, and no relation between them is checked.
   */
  public String getStartrow() { return getAttribute("startrow"); }

  public void setStartrow(String value) { setAttribute("startrow", value); }

  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }

  /**
   * The server and port are stored separately, and the port is text, so "25" is kept as the string
   * "25".
   */
  public String getServer() { return getAttribute("server"); }

  public void setServer(String value) { setAttribute("server", value); }

  public String getPort() { return getAttribute("port"); }

  public void setPort(String value) { setAttribute("port", value); }

  public String getMailerid() { return getAttribute("mailerid"); }

  public void setMailerid(String value) { setAttribute("mailerid", value); }

  /**
   * The timeout is text, with no unit or numeric conversion here.
   */
  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }

  /**
   * The spooling flag is an unparsed string.
   */
  public String getSpoolenable() { return getAttribute("spoolenable"); }

  public void setSpoolenable(String value) { setAttribute("spoolenable", value); }
}
