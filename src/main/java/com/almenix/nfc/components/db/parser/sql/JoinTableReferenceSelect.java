package com.almenix.nfc.components.db.parser.sql;

import java.util.Vector;

/**
 * A SQL JoinedTables expression-- "TableReferencePlus ( )".
 *
 */
public class JoinTableReferenceSelect extends RelationExpression {
	private RelationExpression relation;
	private String alias = null;
	private Vector columns = null; // Columns from as-clause

	public JoinTableReferenceSelect() {}

    /**
     * Wraps another relation with an optional alias and as-clause column list; asName may be null.
     */
    public JoinTableReferenceSelect( RelationExpression relation, String asName, Vector columns ) {
	    this.relation = relation;
        this.alias    = asName;
        this.columns  = columns;
	}

    /**
     * Returns a list of the table names for this expression.
     *
     * @return A list of the table names (Strings)
     */
	public Vector getTables() {
	    
	    // If this relation is surrounded by parentheses, we probably can't really return the table names.
	    // If this relation is surrounded by parentheses, we probably can't handle a where condition.
	    
		return relation.getTables();
	}

	/**
	 * Stores the condition here and pushes it down to the wrapped relation, so both report the
	 * same where.
	 */
	public void setWhere(Expression where) {
		this.where = where;
		relation.setWhere(where);
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * The alias is not used here; the wrapped relation's name is returned.
	 */
	public String getName() {
		return relation.getName();
	}
}
