/*
 * Models the cfgridupdate tag. Each accessor pair reads or writes one lowercase key in the
 * attribute store inherited from ColdFusionTag, and the grid, datasource and table are named by
 * strings that nothing here resolves. keyonly is flag text, so the class adds no behaviour beyond
 * storing and returning values.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfgridupdate - writes the changes of a cfgrid to a table.
 */
public class CFGridUpdate extends ColdFusionTag {
  public CFGridUpdate() {
    super("cfgridupdate");
  }

  /**
   * grid is the name of a grid as text, not a reference to a CFGrid object.
   */
  public String getGrid() { return getAttribute("grid"); }

  public void setGrid(String value) { setAttribute("grid", value); }

  public String getDatasource() { return getAttribute("datasource"); }

  public void setDatasource(String value) { setAttribute("datasource", value); }

  public String getTablename() { return getAttribute("tablename"); }

  public void setTablename(String value) { setAttribute("tablename", value); }

  /**
   * Username and password are stored as plain strings under their own keys.
   */
  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  /**
   * tableowner and tablequalifier are independent keys, and either may be set without the other.
   */
  public String getTableowner() { return getAttribute("tableowner"); }

  public void setTableowner(String value) { setAttribute("tableowner", value); }

  public String getTablequalifier() { return getAttribute("tablequalifier"); }

  public void setTablequalifier(String value) { setAttribute("tablequalifier", value); }

  /**
   * keyonly stays text such as "yes" and is not converted.
   */
  public String getKeyonly() { return getAttribute("keyonly"); }

  public void setKeyonly(String value) { setAttribute("keyonly", value); }
}
