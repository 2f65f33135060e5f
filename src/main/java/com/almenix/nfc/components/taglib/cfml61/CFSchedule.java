/*
 * Wraps a cfschedule tag. The constructor fixes the tag name, and each of its twenty-one
 * getter/setter pairs forwards a string to the inherited getAttribute or setAttribute under a
 * lowercase key. Dates, times, ports and the interval are not parsed, so their formats are
 * whatever the caller supplies, and no attribute is checked against action or operation.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfschedule - schedules a page.
 */
public class CFSchedule extends ColdFusionTag {
  public CFSchedule() {
    super("cfschedule");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getTask() { return getAttribute("task"); }

  public void setTask(String value) { setAttribute("task", value); }

  public String getOperation() { return getAttribute("operation"); }

  public void setOperation(String value) { setAttribute("operation", value); }

  public String getFile() { return getAttribute("file"); }

  public void setFile(String value) { setAttribute("file", value); }

  public String getPath() { return getAttribute("path"); }

  public void setPath(String value) { setAttribute("path", value); }

  /**
   * startdate and starttime are separate keys; setting one leaves the other untouched, and no date
   * or time format is checked.
   */
  public String getStartdate() { return getAttribute("startdate"); }

  public void setStartdate(String value) { setAttribute("startdate", value); }

  public String getStarttime() { return getAttribute("starttime"); }

  public void setStarttime(String value) { setAttribute("starttime", value); }

  public String getUrl() { return getAttribute("url"); }

  public void setUrl(String value) { setAttribute("url", value); }

  /**
   * port is text, so a value such as 80 is stored as the string 80, and no range is enforced.
   */
  public String getPort() { return getAttribute("port"); }

  public void setPort(String value) { setAttribute("port", value); }

  public String getPublish() { return getAttribute("publish"); }

  public void setPublish(String value) { setAttribute("publish", value); }

  public String getEnddate() { return getAttribute("enddate"); }

  public void setEnddate(String value) { setAttribute("enddate", value); }

  public String getEndtime() { return getAttribute("endtime"); }

  public void setEndtime(String value) { setAttribute("endtime", value); }

  /**
   * interval is stored as given, with no parsing into a number or a named period.
   */
  public String getInterval() { return getAttribute("interval"); }

  public void setInterval(String value) { setAttribute("interval", value); }

  public String getRequesttimeout() { return getAttribute("requesttimeout"); }

  public void setRequesttimeout(String value) { setAttribute("requesttimeout", value); }

  /**
   * username and password are independent keys, like the proxy ones below.
   */
  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  public String getResolveurl() { return getAttribute("resolveurl"); }

  public void setResolveurl(String value) { setAttribute("resolveurl", value); }

  /**
   * The four proxy keys are set one by one and nothing ties them together, so a proxyport can be
   * set without a proxyserver.
   */
  public String getProxyserver() { return getAttribute("proxyserver"); }

  public void setProxyserver(String value) { setAttribute("proxyserver", value); }

  public String getProxyport() { return getAttribute("proxyport"); }

  public void setProxyport(String value) { setAttribute("proxyport", value); }

  public String getProxyuser() { return getAttribute("proxyuser"); }

  public void setProxyuser(String value) { setAttribute("proxyuser", value); }

  public String getProxypassword() { return getAttribute("proxypassword"); }

  public void setProxypassword(String value) { setAttribute("proxypassword", value); }
}
