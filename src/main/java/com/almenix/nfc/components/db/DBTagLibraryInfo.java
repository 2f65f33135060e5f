/*
 * Declares, for each concrete library, which classes play the connector, iterator, navigation and
 * expression-writer roles that the database tags look up and instantiate at run time.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public abstract class DBTagLibraryInfo extends TagLibraryInfo {

  public DBTagLibraryInfo() {
    super();
  }

	
  public static final String VENDOR = "AlmeNix Inc";
  public static final String NAME = "DBLib";

  public abstract ResourceBundle getResources();

  /**
   * DBTag compares this class with a tag's own class, and searches the page for tags of it to find
   * the connector.
   */
  public abstract Class getConnectorImpl();

  public abstract Class getRSIteratorImpl();
  public abstract Class getRSNavElementImpl();

  public abstract Class getCondExpressionWriterImpl();

  public abstract Class getSQLWhereExpWriterImpl();
  public abstract Class getSQLSetExpWriterImpl();
  public abstract Class getSQLValuesExpWriterImpl();
}
