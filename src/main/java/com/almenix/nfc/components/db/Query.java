package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.DNode;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.Property;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.ui.QueryEditor;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.UnresolvedExpressionException;
import com.almenix.nfc.components.db.util.Validator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public abstract class Query extends DBTag {

    static final long serialVersionUID = -6530042247047052270L;

    /**
     * SQL  custom query attribute.
     */
    public static final String ATTR_SQL = "SQLCustom";
    
    /**
     * Query Wizard attribute.
     */
    public static final String ATTR_SQLWIZ = "SQLWizard";
    
    /**
     * Name query attribute.
     */
    public static final String ATTR_NAME = "Name";
    
    private String tableName;
    private ArrayList fieldsList;
    private Expression expression = new Expression();
    
    public Query() {
        super("Query");
    }

    public Query(String tagName) {
        super (tagName);
    }

    /**
     * Get query name attribute
     */
    public String getNameAttr(){
        return getAttribute(ATTR_NAME);
    }

    /**
     * Name of the result set definition inside the form
     */
    public void setNameAttr(String aValue) {
        // Invalid names produce a warning and leave the attribute unchanged, so callers cannot
        // tell success from rejection.
        int valCode = Validator.validateVariableName(aValue);
        if (valCode != 0) {
            new DMessageBox().Warning(Validator.getErrorString(valCode));
            return;
        }

        // Looks for other tags of this exact class whose NameAttr already equals the new value;
        // any match rejects the name.
        TagSupport queries[] = findTag(this.getClass(), new Property[] {new Property("NameAttr", aValue)});

        if (queries.length != 0) {
            new DMessageBox().Warning(getLocalizedMessage("label.validation.duplicateRecordset"));
        }
        else {
            setAttribute(ATTR_NAME, aValue);
        }
    }

    public Expression getExpression() {
        return expression;
    }

    public void setExpression(Expression expression) {
        this.expression = expression;
    }

    /**
     * Get query custom SQL attribute
     */
    public String getSQLCustom(){
        return getAttribute(ATTR_SQL);
    }
    
    /**
     * Custom SQL attribute setter
     */
    public void setSQLCustom(String aValue) {
        setAttribute(ATTR_SQL, aValue);
    }
    
    /**
	 * Table name
	 */
	public String getTableName() {
		return tableName;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

    /**
     * Get query wizard attribute
     */
    public String getSQLWizard(){
        return getAttribute(ATTR_SQLWIZ);
    }
    
    /**
     * Query Wizard attribute setter; the value is ignored and the editor is opened instead
     */
    public void setSQLWizard(String aValue){
        onCustomEdit();
    }

    /**
     * Any failure, including errors from the editor, is passed to the exception handler.
     * onWizardOK runs only when doEdit returns normally.
     */
    protected void doCustomEdit() {
        try {
            QueryEditor qEd = new QueryEditor();
            qEd.doEdit(this);
            onWizardOK();
        } catch (Throwable t) {
            getExceptionHandler().handleException(t);
        }
    }

    protected void onWizardOK() {

    }

    /**
     * Created lazily, so callers always get a non-null list. setFieldsList(null) brings back a
     * fresh empty list on the next call.
     */
    public ArrayList getFieldsList() {
    	if (fieldsList == null) {
    		fieldsList = new ArrayList();
    	}
        return fieldsList;
    }

    /**
	 * Fields list setter
	 */
	public void setFieldsList(ArrayList fieldsList) {
		this.fieldsList = fieldsList;
	}
    
    /**
     * <p>Return a coma separated fields list.
     */
    public String getFieldsJoinedByComma() {
        String retVal = new String();
        Iterator it = getFieldsList().iterator();
        while (it.hasNext()) {
            retVal += it.next() + ",";
        }

        // Drops the trailing comma; an empty list yields "".
        if (retVal.length() > 0) {
            retVal = retVal.substring(0, retVal.length() - 1);
        }

        return retVal;
    }

    // do nothing service
    protected void addStartEndTagParam(CStringArray aNames, CStringArray aTypes) {
    }

    protected void sortAttributesList(TagAttributeInfo[] attrib) {
    }

    /**
     * Only the wizard and custom SQL attributes are shown, in that order.
     */
    protected TagAttributeInfo[] getCurrentTagAttributes() {
        TagAttributeInfo attr[] = new TagAttributeInfo[2];
        attr[0] = this.getAttributeInfoByName(ATTR_SQLWIZ);
        attr[1] = this.getAttributeInfoByName(ATTR_SQL);
        return attr;
    }

    protected boolean isConditionEmpty() {
        return getExpression().isEmpty();
    }

    /**
     * Custom SQL is enough to publish. Without it, the query needs both a table name and at least
     * one field.
     */
    protected boolean isReadyForPublish() {
        String sqlCustom = getSQLCustom();
        if (sqlCustom == null || sqlCustom.equals("")) {
        	if (getFieldsList().size() == 0 || tableName == null || tableName.equals("")) {
        		onPublishError("label.publish.error.incompleteQuery");
        		return false;
        	}
        }
        return true;
    }

    //--------------------------------------------------------------------------
	// Importer Support
    //--------------------------------------------------------------------------

    /**
     * If registered this condition should be late bound
     */
    private static ArrayList _dependencyRegistry = new ArrayList();
	
	/**
	 * recordset name to table map
	 */
	private static Hashtable _rsName2TableMap = new Hashtable();


	/**
	 * Sets this query properties as of the source query. Does proper fields
	 * binding on the source &amp; destination sides.
	 * 
	 * @param source
	 * @throws NoSuchMethodException
	 */
	public void assign (Object source) throws NoSuchFieldException,
			NoSuchMethodException, InvocationTargetException,
			IllegalAccessException {
		// ------------------------------------------------
		// setAtributes
		
		super.assign (source, false);
		
		Class clazz = source.getClass();
		Method m = clazz.getMethod ("getTableName", null);
		String sourceTableName = (String) m.invoke (source, null);
		
		// table support
		// ------------------------------------------------
		// set table

		setTableName (sourceTableName);
		
		// ------------------------------------------------
		// copy field list
		
		m = clazz.getMethod ("getFieldsList", null);
		ArrayList sourceFieldsList = (ArrayList) m.invoke (source, null);

		Connector connector = Connector.getActiveConnector();
		Catalog catalog = connector != null ? connector.getCatalog() : null;
		
		// With no active connector or catalog, a bare Table carrying only the source name stands
		// in. A field can then be kept only if that Table itself resolves it.
		Table table = catalog != null ? 
				catalog.getTable(sourceTableName) : new Table(sourceTableName);

		
		// This branch is reached only when a catalog exists but has no table of this name. The
		// field list is then left unchanged and every source field is dropped unreported.
		if (table == null) {

			warning (MessageFormat.format (
					getLocalizedMessage (
							"label.import.75.missingTable"), "'" 
							+ sourceTableName + "'"));

		} else {
			fieldsList = new ArrayList();
			
			ArrayList unavailableFields = new ArrayList();
			
			for (int i = 0; i < sourceFieldsList.size(); i++) {
				String fieldName = (String) sourceFieldsList.get(i);
				
				// trim
				fieldName = fieldName.replaceFirst ("^ *", 
						"");
				fieldName = fieldName.replaceFirst (" *$", 
						"");
				
				Field field = table.getField(fieldName);
				
				if (field != null) {
					// The catalog field is cloned, so later edits to this query's fields do not
					// reach the shared catalog.
					fieldsList.add (field.clone());
				} else {
					unavailableFields.add (sourceFieldsList.get(i));
				}
			}
			
			// report fields missing from the table
			if (unavailableFields.size() > 0) {
				String missFields = "";
				int max = unavailableFields.size();
				
				for (int i = 0; i < max; i++) {
					// Puts ", " before every entry after the first, so three missing fields read
					// 'a', 'b', 'c'. i never reaches max inside the loop, so that test has no
					// effect.
					missFields += (i == 0 || i == max ? "" : ", ") +
							"'" + unavailableFields.get(i) + "'";
				}
				
				warning (MessageFormat.format ( 
						getLocalizedMessage (
								"label.import.75.missingFields"), missFields));
			}
		}
		
		// sql
		// ------------------------------------------------
		// set custom sql
		Hashtable attributes = getAttributesFromSource (source);
        setAttribute (ATTR_SQL, 
        		(String) attributes.get (ATTR_SQL)
        		);
        
		// ------------------------------------------------
		// recordset processing

        String rsName = (String) attributes.get (ATTR_NAME);
		if( rsName != null && !rsName.equals("") ){
			// The name is made unique for the page and node position before it is stored. The
			// registry and the late-binding checks below both use this new name.
			rsName = this.getUniqueRSName (rsName);
		    setAttribute (ATTR_NAME, rsName);
			
			// Only recordsets that resolved to a table are registered, so a query whose table is
			// missing never satisfies a dependency on its name.
			if (table != null) {
				this.getRecordsetsToTableMap().put(rsName, table);
			}
		}
		
		// expression support
		// ------------------------------------------------
		// set expression
		
		m = clazz.getMethod ("getExpression", null);
        Object srcExpression = m.invoke (source, null);

        // The table is passed so field references in the expression resolve against the same table
        // as the field list.
        try {
			getExpression().assign (srcExpression, table);
		} catch (UnresolvedExpressionException uee) {
			// POSTCONDITION: inconsistent query state
			AssertionError assertion = new AssertionError ("Inconsistent query state!");
			assertion.initCause (uee);			
			throw assertion;
		}

        // ------------------------------------------------
		// late binding
		
		// go through unresolved dependency registry and finish applicable bindings
		for (int i = 0; i < _dependencyRegistry.size(); i++) {
			Object[] tuple = (Object[]) _dependencyRegistry.get (i);
			ArrayList rsList = (ArrayList) tuple[2];
			
			// check whether this instance meets the criteria
			if (rsList != null) {
				// assume all are available; invalidate later on if required
				boolean avail = true;

				// check whether all required recordsets are available
				for (int j = 0; j < rsList.size(); j++) {
					if (this.getRecordsetsToTableMap().get (rsList.get (j)) == null) {
						avail = false;
						break;
					}
				}
				
				// finish binding if all required recordsets are available
				if (avail) {
					((ConditionalClause) tuple[0])
						.lateBindExpression(tuple[1], 
								this.getRecordsetsToTableMap()); 
				}
			}

		}
	}

	//--------------------------------------------------------------------------
	// (static) helper methods
	//--------------------------------------------------------------------------
	
	/**
	 * Register an existing comparison clause for late external expression binding.
	 * 
	 * @param condClause	condition clause
	 * @param srcExp		expression (for which a deffered set is to the condition
	 * 						is ready for)
	 * @param dependencies	recordsets which must be loaded first
	 */
	public static void registerUnresolvedDependency (Object condClause, 
			Object srcExp, ArrayList dependencies) {
		
		_dependencyRegistry.add (new Object[] {condClause, srcExp, dependencies});
	}

	/**
	 * Return a map containing recordset-to-database table mapping.
	 * 
	 * @return
	 */
	public static Hashtable getRecordsetsToTableMap () {
		return _rsName2TableMap;
	}

	/**
	 * Compute an unique recordset name given the original unique local one
	 * 
	 * @param originalName
	 * @return
	 */
	public static String getUniqueRSName (String originalName) {
		// create unique name
		String path = "";
		DNode domNode = new DNode();

		// get page name
        String className = domNode.getNodeName();
        className = className.replaceAll ("\\W", "_");
		
		// get node index
		while (domNode != null) {
			int index = 1;
			DNode tmp = domNode;
			
			while ((tmp = tmp.getPreviousSiblingNode()) != null) {
	            index++;
	        }

			// Positions are prepended, so the path reads root first; root position 1, child 3,
			// grandchild 2 gives "132". The digits carry no separator, so "1"+"12" and "11"+"2"
			// both give "112".
			path = index + path;
			domNode = domNode.getParentNode();
		}

		return className + "_" + originalName + "_" + path;
	}

    
	
	
}
