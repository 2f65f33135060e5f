package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfbreak&gt;; its attributes, as the template bundle declares them.
 */
public class CFBreak extends ColdFusionTag {
   public CFBreak() {
      super("cfbreak");
   }
}
