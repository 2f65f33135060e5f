/*
 * An abstract recordset tag that produces a DELETE statement. Custom SQL, when present, replaces
 * the generated text. Otherwise the statement is built from the table name plus a WHERE expression
 * written by the library's configured expression-writer class. Setting SQLWizard opens the delete
 * editor on this tag.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.components.db.ui.DeleteEditor;
import com.almenix.nfc.components.db.util.ExpressionWriter;

public abstract class Delete extends Recordset {

	public Delete() {
		super("Delete");
	}

	public Delete(String theName) {
		super(theName);
	}

	/**
	 * Stores the wizard value and then opens DeleteEditor on this tag. Any Throwable from the
	 * editor goes to the exception handler.
	 */
	public void setSQLWizard(String theStringValue) {
		setAttribute("SQLWizard", theStringValue);
		try {
			new DeleteEditor().doEdit(this);
		}
		catch (Throwable e) {
			getExceptionHandler().handleException(e);
		}
	}

	@Override
    public String getSqlStatement() {
		String customSQLValue = getSQLCustom();
		if (customSQLValue != null && !(customSQLValue.equals(""))) {
			return customSQLValue;
		}

		// For example, table "Orders" gives "DELETE FROM Orders WHERE " followed by whatever the
		// expression writer appends from getExpression().
		String tableNameValue = getTableName();
		String sqlStatement = "DELETE FROM " + tableNameValue;

		StringBuffer expressionBuffer = new StringBuffer();
		expressionBuffer.append(sqlStatement);
		expressionBuffer.append(" WHERE ");

		Class sqlExpressionWriterImpl = 
	     ((DBTagLibraryInfo) getTagLibrary()).getSQLWhereExpWriterImpl();

		ExpressionWriter theExpressionWriter = null;

		try {
			theExpressionWriter = (ExpressionWriter) sqlExpressionWriterImpl.newInstance();
		}
		catch (InstantiationException e) {
			getExceptionHandler().handleException(e);
		}
		catch (IllegalAccessException e) {
			getExceptionHandler().handleException(e);
		}
		// If the writer class cannot be instantiated, the text ends at " WHERE " with no
		// condition.
		if (theExpressionWriter != null) {
			theExpressionWriter.write(expressionBuffer, getExpression());
		}
		sqlStatement = expressionBuffer.toString();
		return sqlStatement;
	}

	/**
	 * Publishing requires custom SQL or a table name, and this check does not call the superclass.
	 */
	@Override
    protected boolean isReadyForPublish() {
		String sqlCustomValue = getSQLCustom();
		String tableNameValue = getTableName();

		if ( (sqlCustomValue == null || sqlCustomValue.equals("")) &&
			 (tableNameValue == null|| tableNameValue.equals(""))) {
            new DMessageBox().Alert("The table name was left blank!");
			return false;
		}
		return true;
	}
} // End of Delete class
