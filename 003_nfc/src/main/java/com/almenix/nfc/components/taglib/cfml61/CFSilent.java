package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfsilent&gt;; its attributes, as the template bundle declares them.
 */
public class CFSilent extends ColdFusionTag {
   public CFSilent() {
      super("cfsilent");
   }
}
