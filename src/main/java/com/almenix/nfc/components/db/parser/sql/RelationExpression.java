package com.almenix.nfc.components.db.parser.sql;

import java.util.Vector;

/**
 * Base class for SELECT expressions.
 *
 * <p>There are several types of SELECT expressions and they make it
 * possible to structure join expressions in ways other than left-to-right.
 *
 * <p>The result of a SELECT expression is a Relation.
 * Relations contain columns of data.
 */
public abstract class RelationExpression extends Expression {
    /**
     * Subclasses that combine relations override setWhere to push the condition into their parts.
     */
    protected boolean anded = false;
    protected Expression where = null;

    /**
     * Returns a list of the table names for this expression.
     *
     * @return A list of the table names (Strings)
     */
    public abstract Vector getTables();

    public void setWhere(Expression where) {
        this.where = where;
    }

    public Expression getWhere() {
        return where;
    }

    /**
     * May be null, as in SelectExpression.
     */
    public abstract String getName();
}
