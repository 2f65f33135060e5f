package com.almenix.nfc.components.db.parser.sql;

/**
 * An SQL In(..) expression.
 *
 */
public class InExpression extends Expression {

	private Expression lhs = null;
	private Expression rhs = null;
	private boolean not = false;

	public InExpression() {}

	public InExpression(Expression lhs, Expression rhs) {
		this.lhs = lhs;
		this.rhs = rhs;
	}

	/** Applies the not operator to this expression */
	public void not() { not = !not; }

	/** Gets the LHS **/
	public Expression getLhs ( ){
		return lhs;
	}
}
