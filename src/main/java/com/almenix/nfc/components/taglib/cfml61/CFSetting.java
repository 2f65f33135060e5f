/*
 * Wraps a cfsetting tag. The constructor sets the tag name, and three accessor pairs store
 * enablecfoutputonly, showdebugoutput and requesttimeout as raw strings through the inherited
 * attribute methods, so flags and the timeout are not parsed here.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfsetting - sets the output, debugging and timeout of the page.
 */
public class CFSetting extends ColdFusionTag {
  public CFSetting() {
    super("cfsetting");
  }

  public String getEnablecfoutputonly() { return getAttribute("enablecfoutputonly"); }

  public void setEnablecfoutputonly(String value) { setAttribute("enablecfoutputonly", value); }

  public String getShowdebugoutput() { return getAttribute("showdebugoutput"); }

  public void setShowdebugoutput(String value) { setAttribute("showdebugoutput", value); }

  public String getRequesttimeout() { return getAttribute("requesttimeout"); }

  public void setRequesttimeout(String value) { setAttribute("requesttimeout", value); }
}
