package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cftransaction&gt;; its attributes, as the template bundle declares them.
 */
public class CFTransaction extends ColdFusionTag {
   public CFTransaction() {
      super("cftransaction");
   }

   public String getAction() {
      return getAttribute("action");
   }

   public void setAction(String value) {
      setAttribute("action", value);
   }

   public String getIsolation() {
      return getAttribute("isolation");
   }

   public void setIsolation(String value) {
      setAttribute("isolation", value);
   }
}
