package com.almenix.nfc.components.db.parser.sql;

/**
 * An SQL expression that has only one term-- e.g. "EXISTS ( ... )".
 */
public class OnePartExpression extends Expression {
    private Expression expression = null;
    private int op = -1;
    /**
     * Stores the operator code, such as EXISTS or UNIQUE, with its operand.
     */
    private boolean not = false; // applied to the UNIQUE and EXISTS expressions

    public OnePartExpression() {}

    public OnePartExpression(int op, Expression expression) {
    	this.op = op;
        this.expression = expression;
    }

	/** Applies the not operator to this expression */
	public void not() { not = !not; }
        
}
