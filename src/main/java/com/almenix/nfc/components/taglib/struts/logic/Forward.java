/*
 * Models logic:forward. The name "forward" goes to LogicTag, and its only attribute, "name", is
 * reached through getNameAttr and setNameAttr.
 */
package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:forward - forwards to a global forward.
 */
public class Forward extends LogicTag {
  public Forward() {
    super("forward");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }
}
