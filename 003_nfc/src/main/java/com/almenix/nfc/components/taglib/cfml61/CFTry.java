package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cftry&gt;; its attributes, as the template bundle declares them.
 */
public class CFTry extends ColdFusionTag {
   public CFTry() {
      super("cftry");
   }
}
