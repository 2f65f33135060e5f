/*
 * Models the cfhttp tag. Its twenty-two accessor pairs each read or write one lowercase key in the
 * attribute store inherited from ColdFusionTag, with no fields of its own and no validation.
 * Ports, timeouts and flags such as redirect stay text, and the URL is neither parsed nor encoded
 * here. Request keys, proxy keys and result-parsing keys such as columns and delimiter sit side by
 * side in the same store, so any combination can be set, and checking how they fit together falls
 * to whatever reads the store.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfhttp - sends an HTTP request.
 */
public class CFHttp extends ColdFusionTag {
  public CFHttp() {
    super("cfhttp");
  }

  /**
   * The URL is stored verbatim, with no encoding or syntax check.
   */
  public String getUrl() { return getAttribute("url"); }

  public void setUrl(String value) { setAttribute("url", value); }

  /**
   * port is text, for example "8080", and is separate from proxyport.
   */
  public String getPort() { return getAttribute("port"); }

  public void setPort(String value) { setAttribute("port", value); }

  /**
   * method is a free string; nothing limits it to known HTTP verbs.
   */
  public String getMethod() { return getAttribute("method"); }

  public void setMethod(String value) { setAttribute("method", value); }

  /**
   * These credentials are for the request itself; the proxy uses its own proxyuser and
   * proxypassword keys.
   */
  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  /**
   * Stored under plain "name", like the other NameAttr accessors in this package.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * columns stays one unsplit string; the delimiter key is not applied here.
   */
  public String getColumns() { return getAttribute("columns"); }

  public void setColumns(String value) { setAttribute("columns", value); }

  /**
   * firstrowasheaders is flag text, not a boolean.
   */
  public String getFirstrowasheaders() { return getAttribute("firstrowasheaders"); }

  public void setFirstrowasheaders(String value) { setAttribute("firstrowasheaders", value); }

  /**
   * path and file are separate keys, and setting one does not fill the other.
   */
  public String getPath() { return getAttribute("path"); }

  public void setPath(String value) { setAttribute("path", value); }

  public String getFile() { return getAttribute("file"); }

  public void setFile(String value) { setAttribute("file", value); }

  /**
   * delimiter and textqualifier are single strings, stored without checking their length.
   */
  public String getDelimiter() { return getAttribute("delimiter"); }

  public void setDelimiter(String value) { setAttribute("delimiter", value); }

  public String getTextqualifier() { return getAttribute("textqualifier"); }

  public void setTextqualifier(String value) { setAttribute("textqualifier", value); }

  /**
   * resolveurl, throwonerror and redirect are yes/no text passed through unchanged.
   */
  public String getResolveurl() { return getAttribute("resolveurl"); }

  public void setResolveurl(String value) { setAttribute("resolveurl", value); }

  /**
   * The four proxy keys are independent, so a proxyport can be stored without a proxyserver.
   */
  public String getProxyserver() { return getAttribute("proxyserver"); }

  public void setProxyserver(String value) { setAttribute("proxyserver", value); }

  public String getProxyport() { return getAttribute("proxyport"); }

  public void setProxyport(String value) { setAttribute("proxyport", value); }

  public String getProxyuser() { return getAttribute("proxyuser"); }

  public void setProxyuser(String value) { setAttribute("proxyuser", value); }

  public String getProxypassword() { return getAttribute("proxypassword"); }

  public void setProxypassword(String value) { setAttribute("proxypassword", value); }

  public String getUseragent() { return getAttribute("useragent"); }

  public void setUseragent(String value) { setAttribute("useragent", value); }

  /**
   * The charset name is kept as text and not checked as a known encoding.
   */
  public String getCharset() { return getAttribute("charset"); }

  public void setCharset(String value) { setAttribute("charset", value); }

  public String getThrowonerror() { return getAttribute("throwonerror"); }

  public void setThrowonerror(String value) { setAttribute("throwonerror", value); }

  public String getRedirect() { return getAttribute("redirect"); }

  public void setRedirect(String value) { setAttribute("redirect", value); }

  /**
   * timeout is text such as "60". Parsing it, and handling a value that is not a number, happens
   * outside this class.
   */
  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }
}
