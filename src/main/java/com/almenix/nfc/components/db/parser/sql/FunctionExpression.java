package com.almenix.nfc.components.db.parser.sql;

/**
 * A SQL function expression.
 *
 */
public class FunctionExpression extends Expression {

	private String name;
	/**
	 * Package-visible argument list; may be null when built with the no-argument constructor.
	 */
	ListExpression args;

	boolean not = false;

	public FunctionExpression() {}

	public FunctionExpression(String name, ListExpression args)
	{
	    this.name = name;
		this.args = args;
	}

	/** Applies the not operator to this expression */
	public void not() { not = !not; }

	public String getName() { return name; }
}
