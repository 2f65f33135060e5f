/*
 * Wraps a cfreport tag as string attributes. The constructor sets the tag name, and each
 * getter/setter pair forwards to the inherited attribute methods with a lowercase key; timeout is
 * not parsed, and formula and orderby are kept verbatim.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfreport - runs a Crystal Reports report.
 */
public class CFReport extends ColdFusionTag {
  public CFReport() {
    super("cfreport");
  }

  /**
   * Each pair shares one key literal, so a getter reads back exactly what its setter stored under
   * that key.
   */
  public String getReport() { return getAttribute("report"); }

  public void setReport(String value) { setAttribute("report", value); }

  public String getDatasource() { return getAttribute("datasource"); }

  public void setDatasource(String value) { setAttribute("datasource", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }

  public String getOrderby() { return getAttribute("orderby"); }

  public void setOrderby(String value) { setAttribute("orderby", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  public String getFormula() { return getAttribute("formula"); }

  public void setFormula(String value) { setAttribute("formula", value); }
}
