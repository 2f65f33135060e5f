/*
 * Models logic:messagesNotPresent under the name "messagesNotPresent", which is handed to
 * LogicTag. message, name and property each have one accessor pair, the same set as
 * MessagesPresent.
 */
package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:messagesNotPresent - evaluates its body if no messages are in the request.
 */
public class MessagesNotPresent extends LogicTag {
  public MessagesNotPresent() {
    super("messagesNotPresent");
  }

  /**
   * message is kept as a string, not a boolean.
   */
  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }
}
