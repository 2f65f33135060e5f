/*
 * Describes a database column by name and a java.sql.Types code, with an optional parent table and
 * a flag choosing whether it prints as table.name. Instances are matched by name
 * case-insensitively, copied with clone or assign, and classified through typeToString and
 * isNumeric. clone and assign share the table reference rather than copying the table.
 */
package com.almenix.nfc.components.db.metadata;

import java.io.Serializable;
import java.sql.Types;

public class Field implements Serializable
{
    static final long serialVersionUID =  -2172921484765616694L;	
	private String name;
	/**
	 * A java.sql.Types code; VARCHAR unless set otherwise.
	 */
	private int type;
	private Table table = null; //the parent table	
	private boolean useQualifiedName = false; //tells whether to use the full name table_name  

	public Field()
	{
		table = null;
		type = Types.VARCHAR;	
	}
	
	public Field(String name, int type)
	{
		this();
		this.name = name;
		this.type = type;
	}
    
	public String getName()
	{
		return name;
	}

	/**
	 * Joins table and field name with '_', e.g. table "orders" and name "id" give "orders_id"; the
	 * table must be set.
	 */
	public String getAliasName()
	{
		return table.getName() + "_" + name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Text that is not an integer is ignored, keeping the previous type.
	 */
	public void setType(String type)
	{
		try
		{
			this.type = Integer.parseInt(type);
		}
		catch(NumberFormatException nfe)
		{
			//discard this
		}
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * we might need to compare just by name ...
	 */
	public boolean equalsByName(Object o)
	{
	    // Type is ignored here: a Field or a String matches by name alone, case-insensitively, and
	    // anything else gives false.
	    if (o instanceof Field)
	    {
	        Field f = (Field)o;
		    return   (f!= null) && getName().equalsIgnoreCase(f.getName());
	    }
	    else if (o instanceof String)
	    {
	        return (o != null) && getName().equalsIgnoreCase((String) o);
	    }
	    return false;
	}
	
	/**
	 * this is the override of the Object.equasl...
	 */
	public boolean equals(Object o)
	{
        // A String matches on name alone, but another Field must also have the same type code, so
        // "ID" equals a Field named "id" of any type.
        if (o instanceof String)
        {
            return   (o != null) && getName().equalsIgnoreCase((String) o);
        }
        else if (o instanceof Field)
        {
	        Field f = (Field)o;
          	return   (f!= null) && getName().equalsIgnoreCase(f.getName()) && getType() == f.getType();
        }	
        return false;
	}
	
	public String toString()
	{	
		// The prefixed form is used only when the flag is on and a table is set; otherwise just
		// the name.
		if (useQualifiedName && table != null)
		{
			return table.getName() + "." + name;
		}
		else
		{
			return name;
		}
	}

	/**
	 * this methodadds the infos about the fields types
	 * @return the name of the type as a string
	 */
	public static String typeToString(int type)
	{
		// Codes with no case below fall back to the "VARCHAR" label.
		String typeAsString = "VARCHAR"; //default the most general type
	    switch (type)
	    {
	    case Types.VARCHAR : typeAsString = "VARCHAR "; break; 
	    case Types.BIT     : typeAsString = "BIT"; break; 
	    case Types.TINYINT : typeAsString = "TINYINT"; break; 
	    case Types.BIGINT  : typeAsString = "BIGINT"; break; 
	    case Types.LONGVARBINARY  : typeAsString = "LONGVARBINARY"; break; 
	    case Types.VARBINARY : typeAsString = "VARBINARY"; break; 
	    case Types.BINARY  : typeAsString = "BINARY"; break; 
	    case Types.LONGVARCHAR: typeAsString = "LONGVARCHAR"; break; 
	    case Types.NULL    : typeAsString = "NULL"; break;
	    case Types.CHAR    : typeAsString = "CHAR"; break;
	    case Types.DECIMAL : typeAsString = "DECIMAL"; break;
	    case Types.INTEGER : typeAsString = "INTEGER"; break;
	    case Types.SMALLINT: typeAsString = "SMALLINT"; break;
	    case Types.FLOAT  : typeAsString = "FLOAT";  break;
	    case Types.REAL: typeAsString = "REAL";  break;
	    case Types.DOUBLE: typeAsString = "DOUBLE";  break;
	    case Types.DATE: typeAsString = "DATE";  break;
	    case Types.TIME: typeAsString = "TIME";  break;
	    case Types.TIMESTAMP: typeAsString = "TIMESTAMP";  break;
	    case Types.BLOB: typeAsString = "BLOB";  break;
	    case Types.CLOB: typeAsString = "CLOB";  break;
	    case Types.ARRAY : typeAsString = "ARRAY"; break;
	    case Types.STRUCT: typeAsString = "STRUCT"; break;
	    case Types.OTHER: typeAsString = "OTHER"; break;
	    case Types.JAVA_OBJECT: typeAsString = "JAVA_OBJECT"; break;
		case Types.DISTINCT: typeAsString = "DISTINCT"; break;
		case Types.REF: typeAsString = "REF"; break;
		case Types.NUMERIC: typeAsString = "NUMERIC"; break;
		case Types.BOOLEAN: typeAsString = "BOOLEAN"; break;
		case Types.DATALINK: typeAsString = "DATALINK"; break;
	    }       
	    return typeAsString;
	}

	/**
	 * match the SQL type with one Java numeric one
	 */
	public boolean isNumeric()
	{
		//see the above method
		boolean isNumeric = false;
		// Eleven codes count as numeric, including BIT and BOOLEAN; character, binary, date and
		// object types do not.
		switch(type)
	    {
	    case Types.BIT     : isNumeric = true; break; 
	    case Types.TINYINT : isNumeric = true; break; 
	    case Types.BIGINT  : isNumeric = true; break; 
	    case Types.DECIMAL : isNumeric = true; break;
	    case Types.INTEGER : isNumeric = true; break;
	    case Types.SMALLINT: isNumeric = true; break;
	    case Types.FLOAT  : isNumeric = true;  break;
	    case Types.REAL: isNumeric = true;  break;
	    case Types.DOUBLE: isNumeric = true;  break;
		case Types.NUMERIC: isNumeric = true;  break;
		case Types.BOOLEAN: isNumeric = true;  break;
	    default: isNumeric = false; break;
		}
		return isNumeric;
	}

	/**
	 * the getter for this field
	 */
	public Table getTable()
	{
		return table;
	}

	/**
	 * the setter for this field
	 * @param table
	 */
	public void setTable(Table table)
	{
		this.table = table;
	}

	/**
	 * gets if this field is using the qualified name
	 */
	public boolean getUseQualifiedName()
	{
		return useQualifiedName;
	}

	/**	
	 * -sets if this field is using the qualified name 
	 * -if true we may use tableName.fieldName instead of only its name
	 * **/
	public void setUseQualifiedName(boolean useFullName)
	{
		this.useQualifiedName = useFullName;
	}
	
	public Object clone()
	{
		// The copy points at the same Table object as this field.
		Field newField = new Field(name, type);
		newField.setTable(table);
		newField.setUseQualifiedName(useQualifiedName);
		return newField;
	}
	
	public void assign(Field f)
	{
		// Copies name, type, table and the qualified-name flag from f.
		setName(f.getName());
		setType(f.getType());
		setTable(f.getTable());
		setUseQualifiedName(f.getUseQualifiedName());
	}

	public static String getAliasNameFromQualifiedName(String qualififedName)
	{
		// Replaces every '.' with '_', so "orders.id" gives "orders_id", the same as getAliasName
		// for that field.
		return qualififedName.replace('.', '_');
	}
}
