package com.almenix.nfc.components.db.parser.sql;

/**
 * SQL expressions that requires 3 parts-- e.g., or 'BETWEEN a AND b'.
 *
 */
public class ThreePartExpression extends Expression {

    private Expression left = null;
    private Expression center = null;
    private Expression right = null;
    private int op = 0;
    private boolean not = false;

    public ThreePartExpression() {}

    /**
     * For BETWEEN, left is the tested value and center and right are the bounds.
     */
    public ThreePartExpression(int op,
		       Expression left,
		       Expression center,
		       Expression right)
    {
	this.op = op;
        this.left = left;
	this.center = center;
	this.right = right;
    }

	/** Applies the not operator to this expression */
	public void not() { not = !not; }
}
