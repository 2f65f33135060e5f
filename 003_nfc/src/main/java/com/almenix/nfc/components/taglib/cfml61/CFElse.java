package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfelse&gt;; its attributes, as the template bundle declares them.
 */
public class CFElse extends ColdFusionTag {
   public CFElse() {
      super("cfelse");
   }
}
