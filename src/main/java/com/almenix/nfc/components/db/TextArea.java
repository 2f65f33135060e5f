/*
 * Declares an abstract data-field tag named "TextArea" with a Name attribute, drawn by
 * TextAreaViewer. Its inspector lists Name, Recordset and DataField in that order.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagAttributeInfo;

public abstract class TextArea extends DataField {
   static final long serialVersionUID = -4900207717526278919L;

   /**
   * Attribute name for the "Name" tag attribute
   */
   public static final String ATTR_NAME = "Name";

   /**
    * Constructs a new TextArea object.
    */
    public TextArea() {
      super("TextArea");
    }

    public String getNameAttr() {
      return getAttribute(ATTR_NAME);
    }

    public void setNameAttr(String value) {
      setAttribute(ATTR_NAME, value);
    }

   protected Class getTagViewerImpl() {
      return com.almenix.nfc.components.db.TextAreaViewer.class;
   }

   protected TagAttributeInfo[] getCurrentTagAttributes() {
      TagAttributeInfo allAttributes[] = new TagAttributeInfo[3];
      allAttributes[0] = getAttributeInfoByName(ATTR_NAME);
      // Recordset and DataField are given as literals equal to Sort's ATTR_RSNAME and
      // ATTR_DATAFIELD values.
      allAttributes[1] = getAttributeInfoByName("Recordset");
      allAttributes[2] = getAttributeInfoByName("DataField");
      return allAttributes;
    }

}
