package com.almenix.nfc.components.db.parser.sql;

import java.util.Vector;

/**
 * An SQL UNION, INTERSECT, or EXCEPT expression.
 *
 */
public class SetCombinationExpression extends RelationExpression {
	private int op;
    private boolean all;
    private boolean corr;
    private RelationExpression left;
    private RelationExpression right;
    private Vector columns;
	/**
	 * Column maps to left and right; nothing in this class sets them.
	 */
	private int amap[] = null; // mapping from this to left and right
	private int bmap[] = null;

    public SetCombinationExpression() {}

	/**
	 * columns may be null; corr marks a CORRESPONDING combination.
	 */
	public SetCombinationExpression(int op,
                          boolean all,
						  RelationExpression left,
						  RelationExpression right,
						  Vector columns,
						  boolean corr)
    {
		this.op = op;
		this.all = all;
		this.left = left;
		this.right = right;
		this.columns = columns; // list of column names, or null
		this.corr = corr; // corresponding, by definition
	}

    /**
     * Returns a list of the table names for this expression.
     *
     * @return A list of the table names (Strings)
     */
	public Vector getTables() {
		Vector c = new Vector();
		c.addAll(left.getTables());
		c.addAll(right.getTables());
		return c;
	}

	/**
	 * Both operands share the same condition object.
	 */
	public void setWhere(Expression where) {
		this.where = where;
		left.setWhere(where);
		right.setWhere(where);
	}

	/**
	 * Builds "left OP right)", for example "a UNION b)".
	 */
	public String getName() {
		StringBuffer sb = new StringBuffer(40);
		sb.append(left.getName());
		sb.append(' ');
		sb.append(Operator.toString(op));
		sb.append(' ');
		sb.append(right.getName());
		sb.append(')');
		return sb.toString();
	}
}
