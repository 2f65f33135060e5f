package com.almenix.nfc.components.db.parser.sql;

/**
 * A relation as defined in the SQL data model.
 *
 */
public interface Relation {
	/**
	 * Column access may fail with SQLException.
	 */
	int getColumnCount() throws java.sql.SQLException;
	Column getColumn(int i) throws java.sql.SQLException;
	Column getColumn(String name) throws java.sql.SQLException;
	String getName();
	/**
	 * Sets the qualifier this relation is known by.
	 */
	void setName(String s);
}
