package com.almenix.nfc.components.db.parser.sql;

import java.util.List;
import java.util.Vector;

/**
 * SQL Select Expression
 **/
public class SelectExpression extends RelationExpression {
	private boolean distinct = false;
    private Vector columns = null; // Vector of SelectColumn
    private Vector from = null; // Vector of RelationExpression
    
	public SelectExpression(){
		super();
	}

	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	/**
	 * Returns the list as set, or null if setFrom was never called.
	 */
	public List getFrom() {
		return from;
	}

	public void setFrom(Vector from) {
		this.from = from;
	}

	public Vector getColumns() {
		return columns;
	}

	public void setColumns(Vector columns) {
		this.columns = columns;
	}

    /**
     * Returns a list of the table names for this expression.
     *
     * @return A list of the table names (Strings)
     */
	public Vector getTables() {
		Vector l = new Vector();

		for(int i=0;i<from.size();i++){
			RelationExpression re = (RelationExpression)from.get(i);
			l.addAll(re.getTables());
		}
		return l;
	}

	/**
	 * A select has no name of its own.
	 */
	public String getName() {
			return null;
	}
}
