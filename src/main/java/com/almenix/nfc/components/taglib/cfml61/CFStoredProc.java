/*
 * Wraps a cfstoredproc tag. The constructor fixes the tag name, and seven accessor pairs forward
 * strings under lowercase keys to the inherited getAttribute and setAttribute. Its cfprocparam and
 * cfprocresult children have their own classes, and nothing here holds or links to them.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfstoredproc - calls a stored procedure.
 */
public class CFStoredProc extends ColdFusionTag {
  public CFStoredProc() {
    super("cfstoredproc");
  }

  public String getProcedure() { return getAttribute("procedure"); }

  public void setProcedure(String value) { setAttribute("procedure", value); }

  public String getDatasource() { return getAttribute("datasource"); }

  public void setDatasource(String value) { setAttribute("datasource", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  public String getBlockfactor() { return getAttribute("blockfactor"); }

  public void setBlockfactor(String value) { setAttribute("blockfactor", value); }

  public String getDebug() { return getAttribute("debug"); }

  public void setDebug(String value) { setAttribute("debug", value); }

  /**
   * returncode is stored as text, and this class records no result of the call.
   */
  public String getReturncode() { return getAttribute("returncode"); }

  public void setReturncode(String value) { setAttribute("returncode", value); }
}
