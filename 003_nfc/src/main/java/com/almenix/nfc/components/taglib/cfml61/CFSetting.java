package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfsetting&gt;; its attributes, as the template bundle declares them.
 */
public class CFSetting extends ColdFusionTag {
   public CFSetting() {
      super("cfsetting");
   }

   public String getEnablecfoutputonly() {
      return getAttribute("enablecfoutputonly");
   }

   public void setEnablecfoutputonly(String value) {
      setAttribute("enablecfoutputonly", value);
   }

   public String getShowdebugoutput() {
      return getAttribute("showdebugoutput");
   }

   public void setShowdebugoutput(String value) {
      setAttribute("showdebugoutput", value);
   }

   public String getRequesttimeout() {
      return getAttribute("requesttimeout");
   }

   public void setRequesttimeout(String value) {
      setAttribute("requesttimeout", value);
   }
}
