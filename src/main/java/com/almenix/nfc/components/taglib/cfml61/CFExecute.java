/*
 * Models the cfexecute tag. Each accessor pair stores or reads one string attribute in the
 * inherited store; the program name, its arguments and the timeout all stay text.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfexecute - runs a program of the server.
 */
public class CFExecute extends ColdFusionTag {
  public CFExecute() {
    super("cfexecute");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * The arguments are kept as one string, unsplit.
   */
  public String getArguments() { return getAttribute("arguments"); }

  public void setArguments(String value) { setAttribute("arguments", value); }

  public String getOutputfile() { return getAttribute("outputfile"); }

  public void setOutputfile(String value) { setAttribute("outputfile", value); }

  /**
   * The timeout is text, for example "30", and is not parsed here.
   */
  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }
}
