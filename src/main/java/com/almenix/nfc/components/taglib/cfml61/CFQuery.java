/*
 * Wraps a cfquery tag as a bag of string attributes. The constructor fixes the tag name, and each
 * getter/setter pair forwards to the inherited getAttribute or setAttribute using one lowercase
 * key. Numeric settings such as maxrows, blockfactor and timeout, and the two cache settings, are
 * stored unparsed, so callers must convert them.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfquery - runs SQL against a data source.
 */
public class CFQuery extends ColdFusionTag {
  public CFQuery() {
    super("cfquery");
  }

  /**
   * Mapped to the key name; the getter and setter must use the same literal, or a value set here
   * will not be found by the getter.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getDatasource() { return getAttribute("datasource"); }

  public void setDatasource(String value) { setAttribute("datasource", value); }

  public String getDbtype() { return getAttribute("dbtype"); }

  public void setDbtype(String value) { setAttribute("dbtype", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  /**
   * maxrows is held as text, so a value like 10 is stored as the string 10.
   */
  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }

  public String getBlockfactor() { return getAttribute("blockfactor"); }

  public void setBlockfactor(String value) { setAttribute("blockfactor", value); }

  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }

  public String getCachedafter() { return getAttribute("cachedafter"); }

  public void setCachedafter(String value) { setAttribute("cachedafter", value); }

  public String getCachedwithin() { return getAttribute("cachedwithin"); }

  public void setCachedwithin(String value) { setAttribute("cachedwithin", value); }

  public String getDebug() { return getAttribute("debug"); }

  public void setDebug(String value) { setAttribute("debug", value); }
}
