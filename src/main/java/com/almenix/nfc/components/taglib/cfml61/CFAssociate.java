package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfassociate - passes a custom tag's attributes to its base tag.
 */
public class CFAssociate extends ColdFusionTag {
  /**
   * basetag and datacollection are stored as given, with no lookup of the named tag.
   */
  public CFAssociate() {
    super("cfassociate");
  }

  public String getBasetag() { return getAttribute("basetag"); }

  public void setBasetag(String value) { setAttribute("basetag", value); }

  public String getDatacollection() { return getAttribute("datacollection"); }

  public void setDatacollection(String value) { setAttribute("datacollection", value); }
}
