package com.almenix.nfc.components.db.parser.sql;

/**
 * An SQL name expression.
 *
 */
public class NameExpression extends Expression {

	String name;
	boolean not = false;

	public NameExpression() {}
	public NameExpression(String name) { this.name = name; }

	public String getName() { return name; }

	/** Applies the not operator to this expression */
	public void not() { not = !not; }
}
