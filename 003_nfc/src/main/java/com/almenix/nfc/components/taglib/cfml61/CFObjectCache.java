package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfobjectcache&gt;; its attributes, as the template bundle declares them.
 */
public class CFObjectCache extends ColdFusionTag {
   public CFObjectCache() {
      super("cfobjectcache");
   }

   public String getAction() {
      return getAttribute("action");
   }

   public void setAction(String value) {
      setAttribute("action", value);
   }
}
