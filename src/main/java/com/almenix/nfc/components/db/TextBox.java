package com.almenix.nfc.components.db;

/**
 * A data field shown as a single-line text box with MaxChars and Name attributes.
 */
public abstract class TextBox extends DataField {
    static final long serialVersionUID = -8341144356405196110L;

   /**
   * Attribute name for the "MaxChars" attribute
   */
   public static final String ATTR_MAXCHARS = "MaxChars";

   /**
   * Attribute name for the "Name" attribute
   */
   public static final String ATTR_NAME = "Name";

/**
 * Constructs a new TextBox object.
 */
 public TextBox() {
      super("TextBox");
   }

    /**
     * The limit is kept as the raw attribute string; no number check is made.
     */
    public String getMaxChars() {
      return getAttribute(ATTR_MAXCHARS);
    }

    public void setMaxChars(String value) {
      setAttribute(ATTR_MAXCHARS, value);
    }

    public String getNameAttr() {
      return getAttribute(ATTR_NAME);
    }

    public void setNameAttr(String value) {
      setAttribute(ATTR_NAME, value);
    }

  protected Class getTagViewerImpl() {
      return com.almenix.nfc.components.db.TextBoxViewer.class;
   }
}
