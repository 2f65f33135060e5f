package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfscript&gt;; its attributes, as the template bundle declares them.
 */
public class CFScript extends ColdFusionTag {
   public CFScript() {
      super("cfscript");
   }
}
