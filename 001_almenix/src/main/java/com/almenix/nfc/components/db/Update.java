/*
 * Update is an abstract Query tag that builds an UPDATE statement. It writes the table name, then
 * a SET list produced from the field list by the tag library's SET writer, and, when a condition
 * exists, a WHERE clause from the tag library's WHERE writer. Both writer classes are created
 * fresh on each call.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.SQLSetExpressionWriter;

public abstract class Update extends Query {

    public Update() {
        super("Update");
    }

    public String getSqlStatement() {
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("UPDATE ").append(getTableName()).append(" SET ");

        SQLSetExpressionWriter writer = null;
        Class writerClass = 
            ((DBTagLibraryInfo)getTagLibrary()).getSQLSetExpWriterImpl();
        try {
            // If this writer cannot be created, the handler is notified and nothing is written
            // after SET.
            writer = (SQLSetExpressionWriter)(writerClass.newInstance());
        } catch (InstantiationException e) {
            getExceptionHandler().handleException(e);
        } catch (IllegalAccessException e) {
            getExceptionHandler().handleException(e);
        }

        if (writer != null) {
            writer.write(sqlBuffer, getFieldsList());
        }

        // With an empty condition, the statement ends after the SET list and has no WHERE clause.
        if (!isConditionEmpty()) {
            ExpressionWriter writer2 = null;
            Class writerClass2 = 
                ((DBTagLibraryInfo)getTagLibrary()).getSQLWhereExpWriterImpl();
            try {
                writer2 = (ExpressionWriter)(writerClass2.newInstance());
            } catch (InstantiationException e) {
                getExceptionHandler().handleException(e);
            } catch (IllegalAccessException e) {
                getExceptionHandler().handleException(e);
            }

            if (writer2 != null) {
                // WHERE is written only when the writer was created; without it the statement stops.
                sqlBuffer.append(" WHERE ");
                writer2.write(sqlBuffer, getExpression());
            }
            else {
                throw new IllegalStateException("WHERE expression writer could not be created");
            }
        }

        return sqlBuffer.toString();
    }

}
