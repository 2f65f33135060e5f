package com.almenix.nfc.components.db.parser.sql;

import java.util.Vector;

/**
 * A SQL JoinedTables expression-- "TableReferencePlus ( )".
 *
 */
public class JoinTableSelect extends RelationExpression {
	String tableName;

	public JoinTableSelect() {}

    /**
     * The table name is stored as given; null is not rejected.
     */
    public JoinTableSelect( String tableName ) {
	    this.tableName = tableName;
	}

    /**
     * Returns a list of the table names for this expression.
     *
     * @return A list of the table names (Strings)
     */
	public Vector getTables() {
		Vector l = new Vector();
		l.add(tableName);
		return l;
	}

	public String getTableName() { return tableName; }
	public void setTableName( String t ) { tableName = t; }
	public String getName() {return tableName; }
}
