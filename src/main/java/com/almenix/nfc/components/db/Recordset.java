package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.OrderByField;
import com.almenix.nfc.components.db.metadata.Table;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Recordset tag from an imported legacy page. It cannot be edited; assign turns it into a
 * connector RSObject.
 */
public abstract class Recordset extends Query {

	static final long serialVersionUID = -395233648938682655L;

	///////////////////////////////////////////////////////////////////////////////
	//   C O N S T A N T S                                                       //
	///////////////////////////////////////////////////////////////////////////////

	///////////////////////////////////////////////////////////////////////////////
	// Attribute Names
	///////////////////////////////////////////////////////////////////////////////
	public static final String ATTR_NAME 					= "Name"; 				//$NON-NLS-1$
	public static final String ATTR_MAXROWS 				= "MaxRows"; 			//$NON-NLS-1$
	public static final String ATTR_TIMEOUT 				= "ExecutionTimeout"; 	//$NON-NLS-1$
	public static final String ATTR_CACHEDWITHIN 			= "CacheDuration"; 		//$NON-NLS-1$
	public static final String ATTR_ORDERBY 				= "OrderBy"; 			//$NON-NLS-1$
	public static final String ATTR_SORT 					= "Sort"; 				//$NON-NLS-1$

	
	// Sort Order Constants
	public final int SORT_ASC = 0;
	/**
	 * Only SORT_DES is compared: any other sort index, such as -1 for an unset Sort, is ascending.
	 */
	public final int SORT_DES = 1;

///////////////////////////////////////////////////////////////////////////////
//                   P R O P E R T Y    M E T H O D S                        //
///////////////////////////////////////////////////////////////////////////////
public Recordset()
{
	super("Recordset"); //$NON-NLS-1$
}

//////////////////////////////////////////////////////////////////////////////
//  Property Methods
//////////////////////////////////////////////////////////////////////////////

	public boolean supportsCustomEditor()
	{
		return true;
	}

	/**
	 * default edit action
	 */
	public void onCustomEdit()
	{
		// assume that you are looking at a page brought in from an imported legacy
		// project...we will only support legacy conversions, not
		// new objects and functionality (such as exotic sql
		// statements, functions, paging, count, etc.)...
		new DMessageBox().Warning(getLocalizedMessage("label.import.75.obsoleteRecordSet")); //$NON-NLS-1$
	}

	/**
	 * property
	 * <p>
	 * 
	 * Returns the unavailable property.
	 * 
	 * @return The unavailable property.
	 * @see #setUnavailable
	 */
	public String getUnavailable()
	{
		return getAttribute( "Unavailable" ); //$NON-NLS-1$
	}

	/**
	 * property
	 * <p>
	 * 
	 * Does not change the property; shows the obsolete recordset warning instead.
	 * 
	 * @param dummy Ignored
	 * @see #getUnavailable
	 */
	public void setUnavailable(String dummy)
	{
		// Any attempt to set the property only shows the obsolete-recordset warning; the attribute
		// never changes.
		onCustomEdit();
	}

	protected void sortAttributesList(TagAttributeInfo[] attributes)
	{
	
	}

	protected TagAttributeInfo[] getCurrentTagAttributes()
	{
		TagAttributeInfo[] attributes;

		attributes = new TagAttributeInfo[1];
		// Only the Unavailable placeholder is exposed, so none of the legacy attributes can be
		// edited in the property list.
		attributes[0] = getAttributeInfoByName("Unavailable"); //$NON-NLS-1$
		
		return attributes;
	}
	
	protected void addStartEndTagParam(CStringArray names,
									   CStringArray types)
	{
	}

	/**
	 * The Connector runs the query of the converted recordset; the tag writes nothing of its own
	 * and only hides its icon on the page.
	 */
	public int doStartTag()
	{
		getTagWriter().println(""); //$NON-NLS-1$
		return SKIP_BODY;
	}



public void assign(Object source) 
			throws NoSuchFieldException, 
				   NoSuchMethodException, 
				   InvocationTargetException, 
				   IllegalAccessException
{
	
	super.assign(source);
	
	// We must not allow the import of imported recordsets...
	Connector connector = Connector.getActiveConnector();

	// Legacy values such as MaxRows and OrderBy are read from the source's raw attributes, not
	// from this object.
	Hashtable srcAttributes = getAttributesFromSource(source);

	// Only bring recordsets into the project which were not already
	// brought in...
	String rsName = getNameAttr();
	
	// does this recordset already exist?
	if (	(rsName != null)
		&&	!rsName.equals("") //$NON-NLS-1$
		&& 	(	(connector.getRecordsetByName(rsName)) == null) 
			)
	{	
		RSObject rs = new RSObject(rsName);
		
		// set the fields and their properties...
		rs.setFieldsList(getFieldsList());

		
		try
		{
			// A missing or non-numeric MaxRows leaves the RSObject default. A missing value gives
			// parseInt a null, which throws NumberFormatException and so is caught here.
			rs.setMaxRows(Integer.parseInt(
						  (String)srcAttributes.get(ATTR_MAXROWS)));
		}
		catch(NumberFormatException nfe)
		{
			// use the default value
		}
		
		
		// Obtain the table here and pass it to the sort object...
		Catalog catalog = ((connector != null) ? connector.getCatalog() : null);
		// Without a catalog a bare Table is built from the name so the sort field still has a
		// table.
		Table table =  (catalog != null)
			? catalog.getTable(getTableName())
			: new Table(getTableName());		
		
		// Set the sort orders...
		String fieldName = (String)srcAttributes.get(ATTR_ORDERBY);

		if ((fieldName != null) && !fieldName.equals("") ) //$NON-NLS-1$
		{
			// the sort state is read from the source object via reflection
			Class srcClass = source.getClass();
			// Throws NoSuchMethodException if the source class lacks getSortIndex(); that
			// propagates out of assign.
			Method method = srcClass.getMethod("getSortIndex", null); //$NON-NLS-1$				
			Integer sortIndex = (Integer)method.invoke(source,null);

			
			OrderByField obField =
				new OrderByField(
					fieldName,
					(sortIndex.intValue() != SORT_DES) );
			obField.setTable(table);
			

			ArrayList sortFields = new ArrayList();
			sortFields.add(obField);
			rs.setOrderbyFieldsList(sortFields);
		}
		
		// For customized SQL statements, we will only accept the SQL...
		String customSql = getAttribute("SQLCustom"); //$NON-NLS-1$
		
		if ( (customSql != null) && !customSql.equals("") ) //$NON-NLS-1$
		{
			// EXPERT_MODE_MODIFIED marks custom SQL, so the stored SQL is taken as is.
			rs.setSQLGenerationMode(RSObject.EXPERT_MODE_MODIFIED);
			rs.setSql(customSql);	
		}

		rs.setExpression(this.getExpression());

		// The connector is assumed non-null here, though the catalog lookup above guards against
		// null.
		ArrayList rsList = connector.getRecordsetsList();
		rsList.add(rs);
		connector.setRecordsetsList(rsList);
	}
}


}
