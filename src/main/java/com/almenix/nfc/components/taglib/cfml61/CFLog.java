/*
 * Represents a cflog tag as five string attributes: the message text, the log and file targets,
 * the type and the application flag.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cflog - writes a log message.
 */
public class CFLog extends ColdFusionTag {
  public CFLog() {
    super("cflog");
  }

  public String getText() { return getAttribute("text"); }

  public void setText(String value) { setAttribute("text", value); }

  /**
   * "log" and "file" are separate keys; this class does not stop both from being set.
   */
  public String getLog() { return getAttribute("log"); }

  public void setLog(String value) { setAttribute("log", value); }

  public String getFile() { return getAttribute("file"); }

  public void setFile(String value) { setAttribute("file", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * The application value is kept as an unparsed string.
   */
  public String getApplication() { return getAttribute("application"); }

  public void setApplication(String value) { setAttribute("application", value); }
}
