package com.almenix.nfc.components.db.util;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.parser.sql.JoinTableReferenceSelect;
import com.almenix.nfc.components.db.parser.sql.JoinTableSelect;
import com.almenix.nfc.components.db.parser.sql.JoinedTables;
import com.almenix.nfc.components.db.parser.sql.RelationExpression;
import com.almenix.nfc.components.db.parser.sql.SQLParser;
import com.almenix.nfc.components.db.parser.sql.SelectColumn;
import com.almenix.nfc.components.db.parser.sql.SelectExpression;
import com.almenix.nfc.components.db.parser.sql.SelectStatement;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class parses a SQL SELECT statement and builds a structured representation
 * of it:
 * 
 * SELECT <field>, <field>,... FROM <table>, <table>,...
 */
public class SQLSelectParser
{
  	/**
	 * Identifier of the "Fields" entry in the Hashtable object returned by {@link #parse parse}
	 * method.
	 * Corresponding value is an ArrayList of all Field objects representing fields declared 
	 * in the SELECT statement.
	 */
	public static final String FIELDS = "Fields";
	/**
	 * Identifier of the "Tables" entry in the Hashtable object returned by {@link #parse parse}
	 * method.
	 * Corresponding value is an ArrayList of all Table objects representing tables involved
	 * into the SELECT statement.
	 */
	public static final String TABLES = "Tables";
	/**
	 * Identifier of a "Where" entry holding a WHERE expression.
	 */
	public static final String WHERE = "Where";
	
	public static final String ORDERBY = "OrderBy";
	
	private Catalog selectionCatalog;			// catalog representing a dataset returned for a SELECT statement
	private Catalog catalog;					// catalog representing database tables

	
  	// Regular expression representing SQL SELECT statement
	private static final String sqlRegexp = "^\\s*SELECT\\s+(.+?)\\s+FROM\\s+(.+?)(WHERE\\s+.+?)*(ORDER\\s+BY\\s+.+)*";
	
	/**
	 * Create an instance of SQLSelectParser to parse SELECT statements against
	 * database schema represented by the given Catalog object.
	 */	
	public SQLSelectParser(Catalog catalog)
	{
		this.catalog = catalog;
	}

	/**
	 * Parse a SELECT SQL statement and build a Catalog object representing the
	 * dataset returned by this statement, of the form:
	 * SELECT <field>, <field>, ... FROM <table>, <table>,...
	 * @return an Hashtable object structured as follows:
	 * {
	 *   FIELDS =>	ArrayList of Field objects representing returned columns
	 *   TABLES =>	ArrayList of Table objects representing all the tables used 
	 * 				in the SQL statement
	 * }
	 */
	public Hashtable parse (String sql) throws SQLParsingException
	{
		Hashtable parsedSQL = new Hashtable();
		try
		{
		  parsedSQL = doParse(sql);
		}
		catch (Throwable t)
		{
			if (t instanceof SQLParsingException)
				throw (SQLParsingException)t;
			else 
				throw new SQLParsingException(t);
		}
		return parsedSQL;
	}

	/**
	 * May return null when the parser yields no statement. Tables must be registered in
	 * selectionCatalog before fields are resolved, because unqualified fields are looked up only
	 * in those tables.
	 */
	private Hashtable doParse (String sql) throws SQLParsingException
	{
	  if (sql == null || sql.equals("")) throw new NullSQLException();

	  SQLParser p = new SQLParser(sql);
	  SelectStatement s = null;
		try {
			s = p.selectStatement();
			
			if (s == null)
				return null;
			
			Hashtable parsedSQL = new Hashtable();
			
			Pattern sqlPattern = Pattern.compile(sqlRegexp, Pattern.CASE_INSENSITIVE);
			Matcher m = sqlPattern.matcher(sql);
			
			// SQL does not match SELECT regular expression at all
			if (!m.matches())
				throw new InvalidSQLSyntaxException(sql);

			// build a Catalog object containing data structures for tables involved into SELECT statement
			selectionCatalog = new Catalog();
			
			ArrayList tablesList = new ArrayList();

			SelectExpression sel = (SelectExpression)s.getExpression();
			
			Vector tableNames = sel.getTables(); 
			
			Iterator iTableNames = tableNames.iterator();
			
			while (iTableNames.hasNext())
			{
				String tableName = (String)iTableNames.next();
								
				// table is not present in the database
				if (!catalog.contains(tableName))
					throw new UnknownTableException(tableName);
				
				Table table = new Table(tableName);
				
				selectionCatalog.addTable(table);
				tablesList.add(table);
			}

			parsedSQL.put(TABLES, tablesList);

			// list of fields that cannot be attached to any of used tables
			// this may be for example expressions and function calls
			List unattachedFields = new ArrayList();
			
			Vector fieldNames = sel.getColumns(); 
				
			// if no particular fields are explicitely declared it is assumed that all fields 
			// from all tables should be included into result dataset
			if (fieldNames == null || fieldNames.size() == 0)
			{
				// add all fields from all tables into resulting catalog
			    Table[] tables = selectionCatalog.getTables();
			    
			    for (int i=0; i<tables.length; i++)
			    {
			      Table table = catalog.getTable(tables[i].getName());
			      Field[] fields = table.getFields();
			      
			      for (int j=0; j<fields.length; j++)
			        tables[i].addField((Field)fields[j].clone());
			    }
			}
			else
			{
				// only selected fields should be added to result catalog
				// in case "field" is without the table name qualifier the field corresponding to 
				// the first encountered table is taken 
				
				Iterator iFieldNames = fieldNames.iterator();
				
				while (iFieldNames.hasNext())
				{
					SelectColumn origFieldName = (SelectColumn)iFieldNames.next(); 
					// Whitespace is stripped, so "op . Qty" becomes "op.Qty". If an AS alias is
					// present, the field name is taken from the unstripped text in front of it.
					String fieldName = origFieldName.getAlias().replaceAll("\\s",""); // remove possible spaces
					
					// is there "field AS alias_field" construction?
					// if so, then take 'field' as field name
		  		    Pattern asPattern = Pattern.compile("^(.+?)\\s+as\\s+.+$", Pattern.CASE_INSENSITIVE);
		  		    Matcher asM = asPattern.matcher(origFieldName.getAlias());
					if (asM.matches())
					  fieldName = asM.group(1);
		  		    					
					// detect from what table the field was selected
					Field field = getFromClauseField(fieldName, sel.getFrom());
										
					// unknown complex expression like function call or expression
					if (field == null)
					{
						// Names that cannot be resolved, such as function calls, are typed VARCHAR
						// and listed after all the table fields.
						field = new Field(fieldName, java.sql.Types.VARCHAR);
						unattachedFields.add(field);
		  		  }
					else
					{
						// add copy of the detected field to the result catalog
			            selectionCatalog.getTable(field.getTable().getName()).addField((Field)field.clone());
					}
				}
			}
			
			// compile a list of all fields belonging to all tables in result catalog
			ArrayList fieldsList = new ArrayList();
			// FIELDS order: fields grouped table by table in selectionCatalog order, followed by
			// the unattached expressions.
			Table[] tables = selectionCatalog.getTables();
								
			for (int i=0; i<tables.length; i++)
			{
			    Field[] fields = selectionCatalog.getTable(tables[i].getName()).getFields();
				    
			    for (int j=0; j<fields.length; j++)
			      fieldsList.add(fields[j]);
			}
			
			// and add unattached fields to this list
			Iterator iUnattachedFields = unattachedFields.iterator();
			while (iUnattachedFields.hasNext())
			{
				Field field = (Field)iUnattachedFields.next();
				fieldsList.add(field);
			}
				
			parsedSQL.put(FIELDS, fieldsList);
			
			return parsedSQL;
		}
		catch(SQLParsingException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new SQLParsingException(e);
		}
	}

	/**
	 * Replaces the sort clause of fieldName in the ORDER BY with orderby. fieldName goes into the
	 * regex unescaped, so characters like '.' match any character. On "field not found" the error
	 * goes to the handler and sql is returned unchanged.
	 */
	public static String updateOrderByClause(String sql, String fieldName, String orderby)
	  {
	    // Case where fieldName is the last ORDER BY item, for example "... ORDER BY a, name DESC"
	    // becomes "... ORDER BY a, " + orderby.
	    String sqlRegexp = ".*ORDER BY\\s+.*?" + fieldName + "\\s*(\\s+ASC)*(\\s+DESC)*\\s*$";
	    
	    Pattern p = Pattern.compile(sqlRegexp, Pattern.CASE_INSENSITIVE);
	    Matcher m = p.matcher(sql);
	    
	    	    
	    // sql has only one ORDER BY fieldName
	    if (m.matches())
	      sql = sql.replaceAll(fieldName + "\\s*(\\s+ASC)*(\\s+DESC)*\\s*$", orderby);
	    else
	    {
	      // Case where fieldName is followed by another item; the trailing comma is put back after
	      // orderby.
	      sqlRegexp = ".*ORDER BY\\s+.*?" + fieldName + "\\s*(\\s+ASC)*(\\s+DESC)*\\s*,.*";
		  p = Pattern.compile(sqlRegexp, Pattern.CASE_INSENSITIVE);
		  m = p.matcher(sql);
		  // invalid sql
	      if (!m.matches())
	      {
	        new ExceptionHandlerImpl().handleException(new Exception("field not found"));
	      }
	      else
	      {
	        // field (may be tab alias + field) is not the last field in the Order By clause
	    	Matcher om = Pattern.compile("(.*ORDER BY)(.*)", Pattern.CASE_INSENSITIVE).matcher(sql);
	    	if (om.matches())
	    	  sql = om.group(1) + om.group(2).replaceAll(fieldName + "\\s*(\\s+ASC)*(\\s+DESC)*\\s*,", orderby + ",");
	      }
	    }
	    return sql;
	  }
	
	public static String updateWhereClause(String sql, String newWhereClause)
	{
	  return sql;
	}
	
	// field can be a complex expression like "field1 * field2" or couple of fields "t1.field, t2.field"
	// or only one filed like field1
	private Field getFromClauseField(String fieldName, List from) throws UnknownTableException
	{
	  String tableNameOrAlias = "";
	  Field field = null;
	  
	  // check if it is simple field prefixed with tab name or alias
	  int dotIndex = fieldName.indexOf(".");
	  if (dotIndex == -1)
	  {
		Table[] tables = selectionCatalog.getTables();
		
	    for (int i=0; i<tables.length; i++)
	    {
	      field = catalog.getTable(tables[i].getName()).getField(fieldName);
	      if (field != null)
	      {
		      // The catalog's own Field object is changed here, so callers clone it before
		      // storing.
		      field.setTable(tables[i]);
		      return field;
		  }
	    }
	    
	    return field;
	  }
	  
	  // function calls over qualified columns cannot be attached to a table
	  if (fieldName.indexOf("(") != -1)
	    return null;
	  
	  tableNameOrAlias = fieldName.substring(0, dotIndex);
	  fieldName = fieldName.substring(dotIndex + 1);
	  
	  Table table = catalog.getTable(tableNameOrAlias);
	  if (table == null)
	  {
		LinkedList relations = new LinkedList(from);
		while (!relations.isEmpty())
		{
		  RelationExpression o = (RelationExpression)relations.removeFirst();
		  if (o instanceof JoinedTables)
		  {
		    JoinedTables jt = (JoinedTables)o;
			// either side of a join may be a join itself: both sides are walked next, left first
			relations.addFirst(jt.getRhs());
			relations.addFirst(jt.getLhs());
		  }
		  else if (o instanceof JoinTableReferenceSelect)
		  {
		    JoinTableReferenceSelect jtrs = (JoinTableReferenceSelect)o;
		    if (tableNameOrAlias.equals(jtrs.getAlias()))
			  table = catalog.getTable(jtrs.getName());
		  }
		  else if (o instanceof JoinTableSelect)
		  {
			JoinTableSelect jts = (JoinTableSelect)o;
			if (tableNameOrAlias.equals(jts.getTableName()))
			  table = catalog.getTable(jts.getTableName());
		  }
		  
		  if (table != null)
		    break;
		}
		
		if (table == null)
		  throw new UnknownTableException(tableNameOrAlias);
	  }
	
	  // Returns null when the qualified column does not exist in the resolved table.
	  field = table.getField(fieldName);
	  if (field != null)
	    field.setTable(table);
	  		  
	  return field;
	}
	
	/**
	 * Parses a fixed query and walks its FROM join list.
	 */
	public static void main (String[] args) 
	{
		try
		{
		  String sql = "SELECT op.ProductID, SUM(op.Quantity) AS \"tot_quantity\" FROM  OrderProduct op INNER JOIN Order o ON op.OrderID = o.OrderID WHERE GETDATE() <= 14 GROUP BY op.ProductID ORDER BY tot_quantity DESC";
		  
		  SQLParser p = new SQLParser(sql);
		  SelectStatement s = null;
		  s = p.selectStatement();
			
		  if (s != null)
		  {
			SelectExpression sel = (SelectExpression)s.getExpression();
			List from = sel.getFrom();

			Iterator ifrom = from.iterator();
			
			while (ifrom.hasNext())
			{
			  RelationExpression o = (RelationExpression)ifrom.next();
			  if (o instanceof JoinedTables)
			  {
			    JoinedTables jt = (JoinedTables)o;
				JoinTableReferenceSelect jtrsLhs = (JoinTableReferenceSelect)jt.getLhs();
    		    JoinTableReferenceSelect jtrsRhs = (JoinTableReferenceSelect)jt.getRhs();
    		    System.out.println("x");
			  }
			}
		  }
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		}
	}

}
