/*
 * Represents a cfindex tag as fourteen string attributes, each reached through a getter and setter
 * pair that use one shared key. The class passes values to and from ColdFusionTag without
 * converting or checking them.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfindex - fills a Verity collection.
 */
public class CFIndex extends ColdFusionTag {
  public CFIndex() {
    // Gives the tag name to ColdFusionTag, which holds the attributes that every accessor below
    // reads and writes.
    super("cfindex");
  }

  public String getCollection() { return getAttribute("collection"); }

  public void setCollection(String value) { setAttribute("collection", value); }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getTitle() { return getAttribute("title"); }

  public void setTitle(String value) { setAttribute("title", value); }

  public String getKey() { return getAttribute("key"); }

  public void setKey(String value) { setAttribute("key", value); }

  /**
   * Returns the attribute named "body", not the tag's body content; both come from the same
   * getAttribute call pattern as every other key.
   */
  public String getBody() { return getAttribute("body"); }

  public void setBody(String value) { setAttribute("body", value); }

  public String getCustom1() { return getAttribute("custom1"); }

  public void setCustom1(String value) { setAttribute("custom1", value); }

  public String getCustom2() { return getAttribute("custom2"); }

  public void setCustom2(String value) { setAttribute("custom2", value); }

  /**
   * Like every other value here, the URL path is kept as the exact string given, with no parsing
   * or normalisation in this class.
   */
  public String getUrlpath() { return getAttribute("urlpath"); }

  public void setUrlpath(String value) { setAttribute("urlpath", value); }

  public String getExtensions() { return getAttribute("extensions"); }

  public void setExtensions(String value) { setAttribute("extensions", value); }

  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  /**
   * "recurse" is stored as text, not a boolean, so a caller that needs a flag must convert the
   * returned string itself.
   */
  public String getRecurse() { return getAttribute("recurse"); }

  public void setRecurse(String value) { setAttribute("recurse", value); }

  /**
   * "language" is the last key in this class; a new attribute needs a matching getter and setter
   * that use the same literal key.
   */
  public String getLanguage() { return getAttribute("language"); }

  public void setLanguage(String value) { setAttribute("language", value); }
}
