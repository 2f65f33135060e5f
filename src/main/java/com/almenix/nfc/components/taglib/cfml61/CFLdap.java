/*
 * Represents a cfldap tag as twenty-one string attributes, each reached through a getter and
 * setter pair with one shared literal key. Connection values such as port, timeout and secure, and
 * paging values such as maxrows, start and startrow, all stay strings. Nothing in these methods
 * checks which combinations of keys are set for a given action.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfldap - queries or updates an LDAP directory.
 */
public class CFLdap extends ColdFusionTag {
  public CFLdap() {
    super("cfldap");
  }

  public String getServer() { return getAttribute("server"); }

  public void setServer(String value) { setAttribute("server", value); }

  /**
   * The port is stored as text, so a setter call with "389" and one with "abc" are treated the
   * same here.
   */
  public String getPort() { return getAttribute("port"); }

  public void setPort(String value) { setAttribute("port", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }

  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }

  /**
   * "start" and "startrow" are two distinct keys with separate accessors; setting one does not
   * affect the other.
   */
  public String getStart() { return getAttribute("start"); }

  public void setStart(String value) { setAttribute("start", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  /**
   * Returns the single attribute whose key is "attributes", not the full set of attributes held by
   * ColdFusionTag.
   */
  public String getAttributes() { return getAttribute("attributes"); }

  public void setAttributes(String value) { setAttribute("attributes", value); }

  public String getFilter() { return getAttribute("filter"); }

  public void setFilter(String value) { setAttribute("filter", value); }

  public String getSort() { return getAttribute("sort"); }

  public void setSort(String value) { setAttribute("sort", value); }

  public String getSortcontrol() { return getAttribute("sortcontrol"); }

  public void setSortcontrol(String value) { setAttribute("sortcontrol", value); }

  /**
   * The distinguished name is kept as one opaque string; this class does not parse its components.
   */
  public String getDn() { return getAttribute("dn"); }

  public void setDn(String value) { setAttribute("dn", value); }

  public String getStartrow() { return getAttribute("startrow"); }

  public void setStartrow(String value) { setAttribute("startrow", value); }

  public String getModifytype() { return getAttribute("modifytype"); }

  public void setModifytype(String value) { setAttribute("modifytype", value); }

  public String getRebind() { return getAttribute("rebind"); }

  public void setRebind(String value) { setAttribute("rebind", value); }

  public String getReferral() { return getAttribute("referral"); }

  public void setReferral(String value) { setAttribute("referral", value); }

  /**
   * "secure" is an unparsed string.
   */
  public String getSecure() { return getAttribute("secure"); }

  public void setSecure(String value) { setAttribute("secure", value); }

  /**
   * "separator" and "delimiter" are different keys, so each needs its own accessor pair and they
   * never share a value.
   */
  public String getSeparator() { return getAttribute("separator"); }

  public void setSeparator(String value) { setAttribute("separator", value); }

  public String getDelimiter() { return getAttribute("delimiter"); }

  public void setDelimiter(String value) { setAttribute("delimiter", value); }
}
