/*
 * Models logic:messagesPresent. The name "messagesPresent" goes to LogicTag, and message, name
 * (via getNameAttr) and property are stored as string attributes, matching MessagesNotPresent.
 */
package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:messagesPresent - evaluates its body if messages are in the request.
 */
public class MessagesPresent extends LogicTag {
  public MessagesPresent() {
    super("messagesPresent");
  }

  /**
   * message is stored unparsed; no boolean conversion happens here.
   */
  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }
}
