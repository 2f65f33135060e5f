package com.almenix.nfc.components.db.parser.sql;

/**
 * A SQL quantified comparison, one of
 *
 * <UL>
 * <LI>QuantifiedComparisonExpression --&gt; no_asc_column_ref CompOp ALL sub_query
 * <LI>QuantifiedComparisonExpression --&gt; no_asc_column_ref CompOp ANY sub_query
 * <LI>QuantifiedComparisonExpression --&gt; no_asc_column_ref CompOp SOME sub_query
 * </UL>
 *
 */
public class QuantifiedComparisonExpression extends Expression {
    private Expression left = null;
    /**
     * op is the comparison operator and quant is ALL or ANY; both are 0, matching no constant,
     * until set.
     */
    private int op = 0;
    private int quant = 0;
    private Expression right = null;
    private boolean not = false;

    public QuantifiedComparisonExpression() {}

    public QuantifiedComparisonExpression(Expression left, int op, int quant, Expression right)
    {
        this.left = left;
		this.op = op;
		this.quant = quant;
        this.right = right;
	}

	/** Applies the not operator to this expression */
	public void not() { not = !not; }
}
