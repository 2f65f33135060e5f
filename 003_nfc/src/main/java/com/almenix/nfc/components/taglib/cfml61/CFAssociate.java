package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfassociate&gt;; its attributes, as the template bundle declares them.
 */
public class CFAssociate extends ColdFusionTag {
   public CFAssociate() {
      super("cfassociate");
   }

   public String getBasetag() {
      return getAttribute("basetag");
   }

   public void setBasetag(String value) {
      setAttribute("basetag", value);
   }

   public String getDatacollection() {
      return getAttribute("datacollection");
   }

   public void setDatacollection(String value) {
      setAttribute("datacollection", value);
   }
}
