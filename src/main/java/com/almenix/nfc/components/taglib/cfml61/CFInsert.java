/*
 * Represents a cfinsert tag as seven string attributes that name a data source, a table and its
 * owner or qualifier, login credentials and a field list. Each pair of accessors shares one
 * literal key.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfinsert - inserts the form's fields into a table.
 */
public class CFInsert extends ColdFusionTag {
  public CFInsert() {
    super("cfinsert");
  }

  public String getDatasource() { return getAttribute("datasource"); }

  public void setDatasource(String value) { setAttribute("datasource", value); }

  public String getTablename() { return getAttribute("tablename"); }

  public void setTablename(String value) { setAttribute("tablename", value); }

  public String getTableowner() { return getAttribute("tableowner"); }

  public void setTableowner(String value) { setAttribute("tableowner", value); }

  public String getTablequalifier() { return getAttribute("tablequalifier"); }

  public void setTablequalifier(String value) { setAttribute("tablequalifier", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  /**
   * The password is held like any other attribute string; this class neither masks nor encodes it.
   */
  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  /**
   * The field list is kept as one string; this class does not split it into individual field
   * names.
   */
  public String getFormfields() { return getAttribute("formfields"); }

  public void setFormfields(String value) { setAttribute("formfields", value); }
}
