/*
 * Builds the SQL DELETE statement for a query tag. Custom SQL, when present, is returned
 * unchanged. Otherwise a WHERE clause produced by the library's where-expression writer is
 * appended to the table name. Editing goes through DeleteEditor, and publishing requires at least
 * custom SQL or a table name.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.ui.DeleteEditor;
import com.almenix.nfc.components.db.util.ExpressionWriter;

/**
 * Represents SQL Delete query.
 *
 */
public abstract class Delete extends Query {

	static final long serialVersionUID = -6066938637557768975L;

  public String getSqlStatement() {
    String sqlString = getSQLCustom();
    if (sqlString != null && !sqlString.equals("")) { return sqlString; }
    // For example, table "orders" gives "DELETE FROM orders WHERE ", and the writer appends the
    // condition. If no writer is created, the text ends after WHERE.
    sqlString = new StringBuffer().append("DELETE FROM ")
                                  .append(getTableName())
                                  .toString();
    StringBuffer statement = new StringBuffer();
    statement.append(sqlString);
    statement.append(" WHERE ");
    Class writerClass = ((DBTagLibraryInfo)getTagLibrary()).getSQLWhereExpWriterImpl();
    ExpressionWriter writer = null;
    try {
      // A new writer is created on each call through its no-argument constructor, which the
      // configured class must provide.
      writer = (ExpressionWriter)writerClass.newInstance();
    } catch (java.lang.InstantiationException ie) {
      getExceptionHandler().handleException(ie);
    } catch (java.lang.IllegalAccessException iae) {
      getExceptionHandler().handleException(iae);
    }
    if (writer != null) {
      writer.write(statement, getExpression());
    }
    return statement.toString();
  }


  /**
	 * Template tag constructor
	 */
  public Delete() {
		super("Delete");
	}

  public Delete(String tag) {
    super(tag);
  }


  public void setSQLWizard(String sqlWizard) {
    // The value passed is ignored; setting the property only opens the editor, after the connector
    // check in onCustomEdit.
    onCustomEdit();
  }

  /**
   * Defines default edit action
   */
  protected void doCustomEdit() {
    try {
      DeleteEditor qEd = new DeleteEditor();
      qEd.doEdit(this);
    } catch (Throwable th) {
      getExceptionHandler().handleException(th);
    }
  }

  // override upon publish. check if query's parts are set
  protected boolean isReadyForPublish() {
    // Either custom SQL or a table name is enough, and the base check is not consulted.
    String sqlString = getSQLCustom();
    String tableName = getTableName();
    if ((sqlString == null || sqlString.equals("")) &&
        (tableName == null || tableName.equals(""))) {
      onPublishError("label.publish.error.incompleteQuery");
      return false;
    }
    return true;
  }

}
