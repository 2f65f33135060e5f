package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfrethrow&gt;; its attributes, as the template bundle declares them.
 */
public class CFRethrow extends ColdFusionTag {
   public CFRethrow() {
      super("cfrethrow");
   }
}
