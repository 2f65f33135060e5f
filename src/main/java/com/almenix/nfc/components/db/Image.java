/*
 * Shows a recordset field as an image. It stores width, height, border and alt as attributes and
 * turns them into HTML attribute text for publishing. The inspector lists exactly six attributes,
 * in a fixed order.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagAttributeInfo;

public abstract class Image extends DataField{

	static final long serialVersionUID = 7827357975265611276L;

	// -----------------------------------------
	// constants
  // -----------------------------------------

	public static final String ATTR_WIDTH = "Width";
	public static final String ATTR_HEIGHT = "Height";
  public static final String ATTR_BORDER = "Border";
  public static final String ATTR_ALT = "Alt";

  // -----------------------------------------
  // implementation
  // -----------------------------------------

  /**
   * Default constructor for Image object
   */
  public Image() {
    super("Image");
  }

  /**
   * Width
   * @return String
   */
  public String getWidth() {
    return getAttribute(ATTR_WIDTH);
  }

  public void setWidth(String width) {
    setAttribute(ATTR_WIDTH, width);
  }

  /**
   * Height
   * @return String
   */
  public String getHeight() {
    return getAttribute(ATTR_HEIGHT);
  }

  public void setHeight(String height) {
    setAttribute(ATTR_HEIGHT, height);
  }


	/**
   * Border
   * @return String
   */
  public String getBorder() {
    return getAttribute(ATTR_BORDER);
  }

  public void setBorder(String border) {
    setAttribute(ATTR_BORDER, border);
  }

	/**
	 * Alt
	 * @return String
	 */
  public String getAlt() {
    return getAttribute(ATTR_ALT);
  }

  public void setAlt(String alt) {
    setAttribute(ATTR_ALT, alt);
  }

	/**
   * Returns static properties of a tag as a string
   */
  public String getStaticPropertiesHTML() {
    StringBuffer buf = new StringBuffer();
    String alt = getAlt();
    // alt is written only when it is not empty.
    if (! "".equals(alt)) {
      buf.append("alt=\"" + alt + "\"");
    }
    String height = getHeight();
    String width = getWidth();
    int nHeight = 0;
    int nWidth = 0;
    // Each size is parsed on its own: one that does not parse stays 0 and is left out.
    try {
      // Height and width are parsed separately. With height "40" and width "auto", only
      // height="40" is written, and a size of zero or less is also left out.
      nHeight = Integer.parseInt(height);
    } catch (NumberFormatException e) {
    }
    try {
      nWidth = Integer.parseInt(width);
    } catch (NumberFormatException e) {
    }
    if (nHeight > 0) {
      buf.append(" height=\"" + nHeight + "\"");
    }
    if (nWidth > 0) {
      buf.append(" width=\"" + nWidth + "\"");
    }
    String border = getBorder();
    // An empty border becomes border="0", so the output always has a border attribute. Any other
    // value is copied without parsing.
    if (!"".equals(border)) {
      buf.append(" border=\"" + border + "\"");
    } else {
      buf.append(" border=\"0\"");
    }
    return buf.toString();
  }

  protected TagAttributeInfo[] getCurrentTagAttributes() {
    // The array is sized exactly for the six entries, and their order here is the order the
    // inspector shows.
    TagAttributeInfo[] allAttributes = new TagAttributeInfo[6];
    int cnt = 0;
    allAttributes[cnt++] = getAttributeInfoByName(ATTR_RSNAME);
    allAttributes[cnt++] = getAttributeInfoByName(ATTR_DATAFIELD);
    allAttributes[cnt++] = getAttributeInfoByName(ATTR_WIDTH);
    allAttributes[cnt++] = getAttributeInfoByName(ATTR_HEIGHT);
    allAttributes[cnt++] = getAttributeInfoByName(ATTR_BORDER);
    allAttributes[cnt++] = getAttributeInfoByName(ATTR_ALT);
    return allAttributes;
  }

}
