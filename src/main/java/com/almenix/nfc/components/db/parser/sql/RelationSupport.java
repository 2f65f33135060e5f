package com.almenix.nfc.components.db.parser.sql;

import java.util.HashMap;
import java.util.Vector;

/**
 * Holds a relation name, a vector of Column objects, and a HashMap of column names.
 *
 */
public abstract class RelationSupport implements Relation {
	protected String qual; // Qualifier including "."
	protected String qualifier; // just the qualifier w/o "."
	protected Vector columns = new Vector(); // A vector of Column objects
	protected HashMap names = new HashMap();

    public RelationSupport() {
	    this.qualifier = "";
        this.qual = "";
    }

	/**
	 * Null becomes "". qual gets a trailing dot only when non-empty: "t" gives "t.", "" gives "".
	 */
	public void setName(String qualifier) {
		if( qualifier == null) qualifier = "";
		this.qualifier = qualifier;
		if (this.qualifier.length() > 0 )
			this.qual = this.qualifier + ".";
		else 
			this.qual = "";
	}

	public int getColumnCount() throws java.sql.SQLException { return columns.size(); }
	public Column  getColumn(int i) throws java.sql.SQLException { return(Column)columns.elementAt(i); 	}
	/**
	 * Returns null when the name is absent or maps to something other than a Column.
	 */
	public Column  getColumn(String name) throws java.sql.SQLException {
	    Column c = null;
		Object o = names.get(name);
		if (null != o) {
			if( o instanceof Column )
			    c = (Column) o;
		}
		return c;
	}
	
	public String getName() { return qualifier; }
}
