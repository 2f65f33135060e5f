/*
 * Represents a cfloop tag as twelve string attributes that cover index ranges, conditions, query
 * rows, lists and collections. Each accessor pair shares one key, and this class does not check
 * which combination of keys forms a valid loop.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfloop - repeats its body.
 */
public class CFLoop extends ColdFusionTag {
  public CFLoop() {
    super("cfloop");
  }

  /**
   * Holds the index variable's name, not a counter value.
   */
  public String getIndex() { return getAttribute("index"); }

  public void setIndex(String value) { setAttribute("index", value); }

  /**
   * From, to and step are stored as text, so a range of 1 to 10 by 2 is kept as the strings "1",
   * "10" and "2" until some other code parses them.
   */
  public String getFrom() { return getAttribute("from"); }

  public void setFrom(String value) { setAttribute("from", value); }

  public String getTo() { return getAttribute("to"); }

  public void setTo(String value) { setAttribute("to", value); }

  public String getStep() { return getAttribute("step"); }

  public void setStep(String value) { setAttribute("step", value); }

  public String getCondition() { return getAttribute("condition"); }

  public void setCondition(String value) { setAttribute("condition", value); }

  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  /**
   * "startrow" and "endrow" bound a query loop, but they are two independent strings, and no
   * ordering between them is enforced here.
   */
  public String getStartrow() { return getAttribute("startrow"); }

  public void setStartrow(String value) { setAttribute("startrow", value); }

  public String getEndrow() { return getAttribute("endrow"); }

  public void setEndrow(String value) { setAttribute("endrow", value); }

  public String getList() { return getAttribute("list"); }

  public void setList(String value) { setAttribute("list", value); }

  /**
   * The delimiters are kept as one string, so several delimiter characters stay in a single value.
   */
  public String getDelimiters() { return getAttribute("delimiters"); }

  public void setDelimiters(String value) { setAttribute("delimiters", value); }

  /**
   * "collection" and "item" have their own keys and no link to "index" or "list" in this class.
   */
  public String getCollection() { return getAttribute("collection"); }

  public void setCollection(String value) { setAttribute("collection", value); }

  public String getItem() { return getAttribute("item"); }

  public void setItem(String value) { setAttribute("item", value); }
}
