/*
 * Models bean:include. The constructor passes "include" to BeanTag, and each accessor pair reads
 * and writes one string attribute under a fixed key.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:include - includes the response of an application resource into a variable.
 */
public class Include extends BeanTag {
  public Include() {
    super("include");
  }

  /**
   * anchor, forward, href and page are independent keys; this class allows any mix of them and
   * does not choose between them.
   */
  public String getAnchor() { return getAttribute("anchor"); }

  public void setAnchor(String value) { setAttribute("anchor", value); }

  public String getForward() { return getAttribute("forward"); }

  public void setForward(String value) { setAttribute("forward", value); }

  public String getHref() { return getAttribute("href"); }

  public void setHref(String value) { setAttribute("href", value); }

  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getPage() { return getAttribute("page"); }

  public void setPage(String value) { setAttribute("page", value); }

  /**
   * transaction is stored as a string, not a boolean, and no parsing is done here.
   */
  public String getTransaction() { return getAttribute("transaction"); }

  public void setTransaction(String value) { setAttribute("transaction", value); }
}
