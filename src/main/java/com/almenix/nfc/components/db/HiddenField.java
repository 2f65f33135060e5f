/*
 * Provides a DataField whose tag name is HiddenField, plus accessors for its Name attribute.
 */
package com.almenix.nfc.components.db;

/**
 * Hidden field bound to a recordset field
 *
 */
public abstract class HiddenField extends DataField {

	static final long serialVersionUID = -7674778218171522112L;

	// -----------------------------------------
  // constants
  // -----------------------------------------

  public static final String ATTR_NAME = "Name";

  // -----------------------------------------
  // implementation
  // -----------------------------------------

  /**
	 * Template tag constructor
	 */
  public HiddenField() {
    super("HiddenField");
  }


  /**
   * This is the same Name attribute that DBTag treats as a keyword and clears on install.
   */
  public String getNameAttr() {
    return getAttribute( ATTR_NAME );
  }

  public void setNameAttr(String name) {
    setAttribute( ATTR_NAME, name );
  }
}
