/*
 * Wraps the top-level relation expression of a SELECT; it stays null after the no-argument
 * constructor until setExpression is called.
 */
package com.almenix.nfc.components.db.parser.sql;

/**
 * A SQL SELECT statement.
 *
 */
public class SelectStatement {
	private RelationExpression expression;
	
	public SelectStatement() {}

    public SelectStatement(RelationExpression expression ) {
    	this.expression = expression;
    }

	public RelationExpression getExpression() {
		return expression;
	}

	public void setExpression(RelationExpression expression) {
		this.expression = expression;
	}
}
