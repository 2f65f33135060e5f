/*
 * One selected column: an expression plus an optional alias.
 */
package com.almenix.nfc.components.db.parser.sql;

public class SelectColumn {
	private Expression e;
	private String asName = null;
	
	public SelectColumn(){
	}
	
	public SelectColumn( Expression e ) {
		this.e = e;
	}
	
	public void setAlias ( String asName ) {
		this.asName = asName;
	}

	public Expression getExpression(){
		return e;
	}
	
	public String getAlias (){
		// Without an alias, this falls back to the expression's name, which may be null.
		return asName==null?e.getName():asName;
	}
}
