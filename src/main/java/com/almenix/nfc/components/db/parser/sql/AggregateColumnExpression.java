/*
 * Parse-tree node for an aggregate call: an operator code from AVG to COUNT, a distinct flag and
 * the inner expression, with package-level tests for MIN, MAX and COUNT.
 */
package com.almenix.nfc.components.db.parser.sql;

public class AggregateColumnExpression extends Expression {
	// Aggregate operators
    public static final int AVG = 0;
    public static final int SUM = 1;
    public static final int MIN = 2;
    public static final int MAX = 3;
    public static final int COUNT = 4;
    
    /**
     * -1 marks no operator, so all three is-tests return false after the no-argument constructor.
     */
    private int op = -1;
    private boolean distinct = true;
    private Expression expr = null;
    
    /**
     * Names indexed by the operator codes, so ops[COUNT] is "COUNT".
     */
    static String ops[] = {
            "AVG",
            "SUM",
            "MIN",
            "MAX",
            "COUNT",
        };

	public AggregateColumnExpression(){
		super();
	}
	
	public AggregateColumnExpression( int op, boolean distinct, Expression expr ) {
		super();
		this.op = op;
		this.distinct = distinct;
		this.expr = expr;
	}

	Expression getInnerExpression() {
		return expr;
	}
	
	boolean isMin() {
		return op == MIN;
	}
	boolean isMax() {
		return op == MAX;
	}
	boolean isCount() {
		return op == COUNT;
	}
}
