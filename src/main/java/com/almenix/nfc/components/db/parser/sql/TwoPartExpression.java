package com.almenix.nfc.components.db.parser.sql;

/**
 * SQL expressions that requires 2 parts-- e.g., &gt;, MINUS, or 'NOT IN'.
 *
 */
public class TwoPartExpression extends Expression {

    private Expression left = null;
    private Expression right = null;
    private int op = -1;
    private boolean not = false;

    public TwoPartExpression() {}

    /**
     * op is an Operator constant; -1 means none set.
     */
    public TwoPartExpression(int op,
		       Expression left,
		       Expression right)
    {
	this.op = op;
        this.left = left;
	this.right = right;
    }

	/** Applies the not operator to this expression */
	public void not() { not = !not; }
}
