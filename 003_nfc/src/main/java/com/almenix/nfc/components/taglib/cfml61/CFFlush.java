package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfflush&gt;; its attributes, as the template bundle declares them.
 */
public class CFFlush extends ColdFusionTag {
   public CFFlush() {
      super("cfflush");
   }

   public String getInterval() {
      return getAttribute("interval");
   }

   public void setInterval(String value) {
      setAttribute("interval", value);
   }
}
