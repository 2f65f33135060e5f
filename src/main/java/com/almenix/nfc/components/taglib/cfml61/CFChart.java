/*
 * Tag object for cfchart. The constructor passes the tag name to ColdFusionTag. Every getter and
 * setter pair reads or writes exactly one string attribute through the inherited getAttribute and
 * setAttribute, with the key being the method suffix in lower case, e.g. setShow3d stores under
 * show3d. A pair must use the same literal key, or a value set would not read back. Nothing in
 * this class parses, converts or validates any value.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfchart - draws a chart.
 */
public class CFChart extends ColdFusionTag {
  public CFChart() {
    super("cfchart");
  }

  /**
   * Colour values are kept exactly as written; no colour format is checked here.
   */
  public String getBackgroundcolor() { return getAttribute("backgroundcolor"); }

  public void setBackgroundcolor(String value) { setAttribute("backgroundcolor", value); }

  public String getChartheight() { return getAttribute("chartheight"); }

  public void setChartheight(String value) { setAttribute("chartheight", value); }

  public String getChartwidth() { return getAttribute("chartwidth"); }

  public void setChartwidth(String value) { setAttribute("chartwidth", value); }

  public String getDatabackgroundcolor() { return getAttribute("databackgroundcolor"); }

  public void setDatabackgroundcolor(String value) { setAttribute("databackgroundcolor", value); }

  /**
   * The font attributes, including the bold and italic flags, are separate text attributes rather
   * than one combined setting.
   */
  public String getFont() { return getAttribute("font"); }

  public void setFont(String value) { setAttribute("font", value); }

  public String getFontbold() { return getAttribute("fontbold"); }

  public void setFontbold(String value) { setAttribute("fontbold", value); }

  public String getFontitalic() { return getAttribute("fontitalic"); }

  public void setFontitalic(String value) { setAttribute("fontitalic", value); }

  /**
   * fontsize stays a string, so a value like 12 is stored as the text 12.
   */
  public String getFontsize() { return getAttribute("fontsize"); }

  public void setFontsize(String value) { setAttribute("fontsize", value); }

  public String getForegroundcolor() { return getAttribute("foregroundcolor"); }

  public void setForegroundcolor(String value) { setAttribute("foregroundcolor", value); }

  public String getFormat() { return getAttribute("format"); }

  public void setFormat(String value) { setAttribute("format", value); }

  public String getGridlines() { return getAttribute("gridlines"); }

  public void setGridlines(String value) { setAttribute("gridlines", value); }

  public String getLabelformat() { return getAttribute("labelformat"); }

  public void setLabelformat(String value) { setAttribute("labelformat", value); }

  /**
   * markersize is text; any numeric meaning is left to whatever reads the attribute.
   */
  public String getMarkersize() { return getAttribute("markersize"); }

  public void setMarkersize(String value) { setAttribute("markersize", value); }

  /**
   * NameAttr maps to the plain name attribute, not to a nameattr key.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getPieslicestyle() { return getAttribute("pieslicestyle"); }

  public void setPieslicestyle(String value) { setAttribute("pieslicestyle", value); }

  /**
   * rotated, like the other flag attributes here, is stored as text rather than a boolean.
   */
  public String getRotated() { return getAttribute("rotated"); }

  public void setRotated(String value) { setAttribute("rotated", value); }

  /**
   * scalefrom and scaleto are independent strings; no check keeps the first below the second.
   */
  public String getScalefrom() { return getAttribute("scalefrom"); }

  public void setScalefrom(String value) { setAttribute("scalefrom", value); }

  public String getScaleto() { return getAttribute("scaleto"); }

  public void setScaleto(String value) { setAttribute("scaleto", value); }

  public String getSeriesplacement() { return getAttribute("seriesplacement"); }

  public void setSeriesplacement(String value) { setAttribute("seriesplacement", value); }

  /**
   * Each show flag is its own attribute, so setting one leaves the others as they were in the
   * store.
   */
  public String getShow3d() { return getAttribute("show3d"); }

  public void setShow3d(String value) { setAttribute("show3d", value); }

  public String getShowborder() { return getAttribute("showborder"); }

  public void setShowborder(String value) { setAttribute("showborder", value); }

  public String getShowlegend() { return getAttribute("showlegend"); }

  public void setShowlegend(String value) { setAttribute("showlegend", value); }

  public String getShowmarkers() { return getAttribute("showmarkers"); }

  public void setShowmarkers(String value) { setAttribute("showmarkers", value); }

  public String getShowxgridlines() { return getAttribute("showxgridlines"); }

  public void setShowxgridlines(String value) { setAttribute("showxgridlines", value); }

  public String getShowygridlines() { return getAttribute("showygridlines"); }

  public void setShowygridlines(String value) { setAttribute("showygridlines", value); }

  /**
   * sortxaxis is kept as raw text, the same as the other flags.
   */
  public String getSortxaxis() { return getAttribute("sortxaxis"); }

  public void setSortxaxis(String value) { setAttribute("sortxaxis", value); }

  public String getTipbgcolor() { return getAttribute("tipbgcolor"); }

  public void setTipbgcolor(String value) { setAttribute("tipbgcolor", value); }

  public String getTipstyle() { return getAttribute("tipstyle"); }

  public void setTipstyle(String value) { setAttribute("tipstyle", value); }

  public String getTitle() { return getAttribute("title"); }

  public void setTitle(String value) { setAttribute("title", value); }

  public String getUrl() { return getAttribute("url"); }

  public void setUrl(String value) { setAttribute("url", value); }

  /**
   * The x-axis and y-axis settings are separate pairs with their own keys, so changing one axis
   * never touches the other.
   */
  public String getXaxistitle() { return getAttribute("xaxistitle"); }

  public void setXaxistitle(String value) { setAttribute("xaxistitle", value); }

  public String getXaxistype() { return getAttribute("xaxistype"); }

  public void setXaxistype(String value) { setAttribute("xaxistype", value); }

  /**
   * Both offsets are stored as strings; no numeric range is enforced here.
   */
  public String getXoffset() { return getAttribute("xoffset"); }

  public void setXoffset(String value) { setAttribute("xoffset", value); }

  public String getYaxistitle() { return getAttribute("yaxistitle"); }

  public void setYaxistitle(String value) { setAttribute("yaxistitle", value); }

  public String getYaxistype() { return getAttribute("yaxistype"); }

  public void setYaxistype(String value) { setAttribute("yaxistype", value); }

  public String getYoffset() { return getAttribute("yoffset"); }

  public void setYoffset(String value) { setAttribute("yoffset", value); }
}
