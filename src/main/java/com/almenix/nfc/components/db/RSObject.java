/*
 * Holds a result set definition: name, row, timeout and cache limits, the selected fields, a
 * filter expression, ORDER BY fields and stored SQL. In wizard mode generateSQL builds a SELECT
 * statement from the fields, the expression and the ORDER BY fields, with naming collisions
 * resolved against a schema catalog. In the other modes the stored SQL is returned unchanged.
 * synchronizeWithSchema refreshes fields, the expression and ORDER BY fields against a catalog,
 * dropping fields it can no longer resolve.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.OrderByField;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.FieldsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class encapsulates the basic properties of a ResultSet.
 */
public class RSObject implements Serializable {

    static final long serialVersionUID = 990584596707330343L;
    /**
     * Generation mode constants
     */
    public static final int WIZARD_MODE = 0;
    public static final int EXPERT_MODE_ORIGINAL = 1;
    public static final int EXPERT_MODE_MODIFIED = 2;

    private String name;
    private int maxRows;
    private int executionTimeout;
    private int cacheDuration;
    private String sql;

    private Expression expression;
    private ArrayList fields;
    private ArrayList orderbyFields;
    /**
     * Decides whether generateSQL builds the statement (WIZARD_MODE) or returns the stored sql as
     * is.
     */
    private int sqlGenerationMode;

    /**
     * Leaves expression and both lists null; clone uses this constructor and then sets every
     * property, while other callers must set them before generateSQL or synchronizeWithSchema.
     */
    public RSObject() {
    }

    /**
     * maxRows starts at -1 here, while the no-argument constructor leaves it at 0.
     */
    public RSObject(String name) {
        this.name = name;
        this.maxRows = -1;
        this.expression = new Expression();
        this.fields = new ArrayList();
        this.orderbyFields = new ArrayList();
        this.sqlGenerationMode = WIZARD_MODE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Expression getExpression() {
        return expression;
    }

    public void setExpression(Expression expression) {
        this.expression = expression;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public int getExecutionTimeout() {
        return executionTimeout;
    }

    public void setExecutionTimeout(int executionTimeout) {
        this.executionTimeout = executionTimeout;
    }

    public int getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(int cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }

    public int getSQLGenerationMode() {
        return sqlGenerationMode;
    }

    public void setSQLGenerationMode(int generationMode) {
        this.sqlGenerationMode = generationMode;
    }

    public ArrayList getFieldsList() {
        return fields;
    }

    public void setFieldsList(ArrayList fields) {
        this.fields = fields;
    }

    public ArrayList getOrderbyFieldsList() {
        return orderbyFields;
    }

    public void setOrderbyFieldsList(ArrayList orderbyFields) {
        this.orderbyFields = orderbyFields;
    }

    /**
     * The expression is cloned, but the two lists are shallow ArrayList copies, so the clone
     * shares the Field objects with this instance.
     */
    public Object clone() {
        RSObject rs = new RSObject();
        rs.setName(name);
        rs.setExpression((Expression)expression.clone());
        rs.setSql(sql);
        rs.setMaxRows(maxRows);
        rs.setExecutionTimeout(executionTimeout);
        rs.setCacheDuration(cacheDuration);
        rs.setFieldsList((ArrayList)fields.clone());
        rs.setOrderbyFieldsList((ArrayList)orderbyFields.clone());
        rs.setSQLGenerationMode(getSQLGenerationMode());
        return rs;
    }

    /**
     * In wizard mode this also overwrites the stored sql with only the SELECT ... FROM part,
     * without WHERE or ORDER BY. Example: unqualified fields a and b of table T and c of table U
     * give "SELECT a,b,c FROM T,U".
     */
    public String generateSQL(ExpressionWriter writer, Catalog catalog) {
        if (sqlGenerationMode != WIZARD_MODE) {
            return sql; // return custom sql
        }
        String fieldsList = "";
        String tablesList = "";
        // Used as a set so each table is listed once, in the order its first field appears.
        Hashtable seenTables = new Hashtable();
        Field field;

        // generate fields list & tables list
        ArrayList collisionLessFields = FieldsUtil.resolveNameCollision(fields, catalog);
        for (int i = 0; i < collisionLessFields.size(); i++) {
            field = (Field)collisionLessFields.get(i);
            String tableName = field.getTable().getName();

            // Fields marked for qualified naming after collision resolution are written as their
            // qualified form with an "as" alias.
            if (field.getUseQualifiedName()) {
                fieldsList += field.toString() + " as " + field.getAliasName() + ",";
            }
            else {
                fieldsList += field.getName() + ",";
            }

            if (!seenTables.containsKey(tableName)) {
                seenTables.put(tableName, Boolean.TRUE);
                tablesList += tableName + ",";
            }
        }
        // Drops the trailing comma; with no fields the result is "SELECT  FROM " with both lists
        // empty.
        if (fieldsList.length() > 0) {
            fieldsList = fieldsList.substring(0, fieldsList.length() - 1);
        }
        if (tablesList.length() > 0) {
            tablesList = tablesList.substring(0, tablesList.length() - 1);
        }

        // build sql
        sql = "SELECT " + fieldsList + " FROM " + tablesList;
        StringBuffer sb = new StringBuffer();
        sb.append(sql);
        // The WHERE clause is added only when the expression is non-empty and a writer is
        // supplied, so passing a null writer yields an unfiltered statement.
        if (!getExpression().isEmpty() && writer != null) {
            sb.append(" WHERE ");
            writer.write(sb, getExpression());
        }

        // order by list
        String orderBy = "";
        collisionLessFields = FieldsUtil.resolveNameCollision(orderbyFields, catalog);
        for (int i = 0; i < collisionLessFields.size(); i++) {
            // Each entry becomes a name plus direction, for example "name ASC,id DESC"; no ORDER
            // BY is appended when the list is empty.
            OrderByField obField = (OrderByField)collisionLessFields.get(i);
            if (obField.getUseQualifiedName()) {
                orderBy += obField.toString() + (obField.isSortAscending() ? " ASC" : " DESC") + ",";
            }
            else {
                orderBy += obField.getName() + (obField.isSortAscending() ? " ASC" : " DESC") + ",";
            }
        }
        if (orderBy.length() > 0) {
            orderBy = orderBy.substring(0, orderBy.length() - 1);
            sb.append(" ORDER BY ").append(orderBy);
        }

        return sb.toString();
    }

    /**
     * Uses the active connector's catalog, or null when no connector is active.
     */
    public String generateSQL(ExpressionWriter writer) {
        Connector conn = Connector.getActiveConnector();
        Catalog catalog = conn != null ? conn.getCatalog() : null;
        return generateSQL(writer, catalog);
    }

    public void synchronizeWithSchema(Catalog catalog) {
        // fields list: request an update for missing fields and delete them if they are not available anymore
        for (int i = 0; i < fields.size(); i++) {
            Field field = FieldsUtil.getUpdatedField((Field)fields.get(i), catalog);
            if (field == null) {
                // Decrementing i after the removal keeps the loop from skipping the element that
                // shifts into slot i.
                fields.remove(i);
                i--;
            }
            else {
                fields.set(i, field);
            }
        }

        // expression
        expression.synchronizeWithSchema(catalog);

        // orderby fields
        for (int i = 0; i < orderbyFields.size(); i++) {
            // ORDER BY fields get the same refresh and removal, with the result cast back to
            // OrderByField.
            OrderByField field = (OrderByField)FieldsUtil.getUpdatedField((OrderByField)orderbyFields.get(i), catalog);
            if (field == null) {
                orderbyFields.remove(i);
                i--;
            }
            else {
                orderbyFields.set(i, field);
            }
        }
    }
}
