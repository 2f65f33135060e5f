/*
 * Holds a column name; only this package can set it.
 */
package com.almenix.nfc.components.db.parser.sql;

public class Column {
	private String name;

	public String getName() { return name; }
	void setName(String name) { this.name = name; }
}
