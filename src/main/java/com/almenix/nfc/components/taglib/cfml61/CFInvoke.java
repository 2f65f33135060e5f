/*
 * Represents a cfinvoke tag as seven string attributes, each in a getter and setter pair with one
 * shared key. The component and webservice targets are separate keys, and this class does not
 * require either one or stop both from being set.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfinvoke - calls a component method or web service.
 */
public class CFInvoke extends ColdFusionTag {
  public CFInvoke() {
    super("cfinvoke");
  }

  /**
   * The component is stored as its textual value; no object is resolved or created here.
   */
  public String getComponent() { return getAttribute("component"); }

  public void setComponent(String value) { setAttribute("component", value); }

  public String getMethod() { return getAttribute("method"); }

  public void setMethod(String value) { setAttribute("method", value); }

  public String getReturnvariable() { return getAttribute("returnvariable"); }

  public void setReturnvariable(String value) { setAttribute("returnvariable", value); }

  /**
   * The argument collection is stored as a string, not as a map of arguments.
   */
  public String getArgumentcollection() { return getAttribute("argumentcollection"); }

  public void setArgumentcollection(String value) { setAttribute("argumentcollection", value); }

  public String getWebservice() { return getAttribute("webservice"); }

  public void setWebservice(String value) { setAttribute("webservice", value); }

  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }
}
