package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfdefaultcase&gt;; its attributes, as the template bundle declares them.
 */
public class CFDefaultCase extends ColdFusionTag {
   public CFDefaultCase() {
      super("cfdefaultcase");
   }
}
