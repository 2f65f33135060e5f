/*
 * Parse-tree node for a join of two relation expressions, holding the join operator code, an
 * optional ON expression or USING column list, and both sides. Table lookup, WHERE propagation and
 * naming each recurse into lhs, then rhs.
 */
package com.almenix.nfc.components.db.parser.sql;

import java.util.Vector;

/**
 * A SQL JoinedTables expression.
 *
 */
public class JoinedTables extends RelationExpression {
    int op = -1;
    RelationExpression lhs = null;
    RelationExpression rhs = null;
    Relation tuple = null;
    Expression onExpression = null;
    Vector usingList = null;

	public JoinedTables() {}

    public JoinedTables(int op, RelationExpression lhs, RelationExpression rhs) {
        this.op = op;
        this.lhs = lhs;
        this.rhs = rhs;
	}

    public void setOnExpression(Expression on) { onExpression = on; }
    public void setUsingList(Vector usingList) { this.usingList = usingList; }
    public Vector getUsingList() { return this.usingList; }

	/**
	 * The same WHERE object is stored here and handed to both sides, so each subtree sees the
	 * whole condition.
	 */
	public void setWhere(Expression where) {
		this.where = where;
		lhs.setWhere(where);
		rhs.setWhere(where);
	}

    /**
     * Returns a list of the table names for this expression.
     *
     * @return A list of the table names (Strings)
     */
	public Vector getTables() {
		// Left tables come first and duplicates are kept; joining t1 with t1 gives [t1, t1].
		Vector c = new Vector();
		c.addAll(lhs.getTables());
		c.addAll(rhs.getTables());
		return c;
	}

	public RelationExpression getLhs() { return lhs; }
	public RelationExpression getRhs() { return rhs; }

	public String getName() {
		// For example, lhs "A", op JOIN_LEFT and rhs "B" give "A\n  LEFT\nB)".
		StringBuffer sb = new StringBuffer(40);
		sb.append(lhs.getName());
		sb.append("\n  ");
		sb.append(Operator.toString(op));
		sb.append("\n");
		sb.append(rhs.getName());
		sb.append(')');
		return sb.toString();
	}
}
