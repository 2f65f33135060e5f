/*
 * An abstract query tag that builds an INSERT statement from its table name and field list. The
 * VALUES part is written by the library's configured values-expression-writer class, and setting
 * SQLWizard opens the insert editor on this tag.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.ui.InsertEditor;
import com.almenix.nfc.components.db.util.SQLValuesExpressionWriter;

public abstract class Insert extends Query {

  public Insert() {
    super("Insert");
  }

  public void setSQLWizard(String theStringValue) {
    setAttribute("SQLWizard", theStringValue);
    try {
      new InsertEditor().doEdit(this);
    }
    catch (Throwable e) {
      getExceptionHandler().handleException(e);
    }
  }

  /**
   * The result has the form "INSERT INTO " + table + " (" + joined fields + ") VALUES (" + writer
   * output + ")".
   */
  public String getSqlStatement() {
    StringBuffer statementBuffer = new StringBuffer();

    statementBuffer.append("INSERT INTO " + getTableName());
    statementBuffer.append(" (" + getFieldsJoinedByComma() + ") VALUES (");

    Class sqlValuesExpressionWriterImpl = 
    ((DBTagLibraryInfo) getTagLibrary()).getSQLValuesExpWriterImpl();

    SQLValuesExpressionWriter theExpressionWriter = null;

    try {
      theExpressionWriter = (SQLValuesExpressionWriter) sqlValuesExpressionWriterImpl.newInstance();
    }
    catch (InstantiationException e) {
      getExceptionHandler().handleException(e);
    }
    catch (IllegalAccessException e) {
      getExceptionHandler().handleException(e);
    }
    // If the writer could not be created, no values are written, leaving "VALUES ()".
    if (theExpressionWriter != null) {
      theExpressionWriter.write(statementBuffer, getFieldsList());
    }
    // The closing parenthesis is appended whether or not the writer ran, so the parentheses always
    // balance.
    statementBuffer.append(")");
    return statementBuffer.toString();
  }
} // End of Insert class
