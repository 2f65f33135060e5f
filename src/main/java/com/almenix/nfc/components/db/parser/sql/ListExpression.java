package com.almenix.nfc.components.db.parser.sql;

import antlr.RecognitionException;

import java.util.Vector;

/**
 * An SQL list of Expressions, e.g., "(A, B, C)".
 *
 */
public class ListExpression extends RelationExpression {
	private Vector expressions = new Vector();

	public void addElement(Expression expression) throws RecognitionException {
		expressions.addElement(expression);
	}

	/**
	 * A list is not a table source, so this returns null rather than an empty list; callers that
	 * addAll this result will fail.
	 */
	public Vector getTables() { return null; }

	/** The number of elements in the list. */
	public int size() { return expressions.size(); }
	/**
	 * A member of the list.
	 * @param i The index of the member
	 */
	public final Expression get(int i) { return (Expression) expressions.get(i); }
	/**
	 * Fixed placeholder name; the elements do not affect it.
	 */
	public String getName() { return "[]"; }
}
