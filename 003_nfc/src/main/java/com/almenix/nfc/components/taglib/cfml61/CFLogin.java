package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cflogin&gt;; its attributes, as the template bundle declares them.
 */
public class CFLogin extends ColdFusionTag {
   public CFLogin() {
      super("cflogin");
   }

   public String getIdletimeout() {
      return getAttribute("idletimeout");
   }

   public void setIdletimeout(String value) {
      setAttribute("idletimeout", value);
   }

   public String getApplicationtoken() {
      return getAttribute("applicationtoken");
   }

   public void setApplicationtoken(String value) {
      setAttribute("applicationtoken", value);
   }

   public String getCookiedomain() {
      return getAttribute("cookiedomain");
   }

   public void setCookiedomain(String value) {
      setAttribute("cookiedomain", value);
   }
}
