package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cflogout&gt;; its attributes, as the template bundle declares them.
 */
public class CFLogout extends ColdFusionTag {
   public CFLogout() {
      super("cflogout");
   }
}
