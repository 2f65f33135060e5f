/*
 * Represents a cfobjectcache tag whose single accessor pair handles the "action" attribute as a
 * string.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfobjectcache - clears the cache of queries.
 */
public class CFObjectCache extends ColdFusionTag {
  public CFObjectCache() {
    super("cfobjectcache");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }
}
