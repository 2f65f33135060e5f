/*
 * Models a JSTL sql:setDataSource tag whose var, scope, dataSource, driver, url, user and password
 * are strings, each under its own key. The tag name "setDataSource" is the key JSTLSqlTag passes
 * to the shared library info to find the template.
 */
package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * sql:setDataSource - exports a data source.
 */
public class SetDataSource extends JSTLSqlTag {
  public SetDataSource() {
    super("setDataSource");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getDataSource() { return getAttribute("dataSource"); }

  public void setDataSource(String value) { setAttribute("dataSource", value); }

  public String getDriver() { return getAttribute("driver"); }

  public void setDriver(String value) { setAttribute("driver", value); }

  public String getUrl() { return getAttribute("url"); }

  public void setUrl(String value) { setAttribute("url", value); }

  public String getUser() { return getAttribute("user"); }

  public void setUser(String value) { setAttribute("user", value); }

  /**
   * The password is kept as a plain string attribute like url and user.
   */
  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }
}
