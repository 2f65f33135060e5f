package com.almenix.nfc.components.db.metadata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A table of a Catalog: a name and its fields in order. Field look-ups ignore case and surrounding
 * double quotes, as the SQL parser gives unquoted names upper-cased and quoted ones with quotes.
 * A JavaBean, so that Cache can store it with XMLEncoder.
 */
public class Table implements Serializable, Cloneable
{
	static final long serialVersionUID = 3408721456102934782L;

	private String name;
	private ArrayList fields = new ArrayList();

	public Table()
	{
	}

	public Table(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Field[] getFields()
	{
		return (Field[]) fields.toArray(new Field[fields.size()]);
	}

	public void setFields(Field[] fields)
	{
		// Clears first. A null array leaves no fields, and a later field whose name matches an
		// earlier one is dropped.
		clear();
		for (int i = 0; fields != null && i < fields.length; i++)
			addField(fields[i]);
	}

	public int getFieldsCount()
	{
		return fields.size();
	}

	/**
	 * @return the field of that name, or null
	 */
	public Field getField(String name)
	{
		for (int i = 0; i < fields.size(); i++)
		{
			Field f = (Field) fields.get(i);
			if (sameName(f.getName(), name))
				return f;
		}
		return null;
	}

	/**
	 * Adds the field and makes this table its parent.
	 * @return false, and nothing added, when a field of that name is already there
	 */
	public boolean addField(Field field)
	{
		if (field == null || getField(field.getName()) != null)
			return false;
		// The parent is set only when the field is actually added.
		field.setTable(this);
		fields.add(field);
		return true;
	}

	public boolean removeField(Field field)
	{
		return field != null && removeField(field.getName());
	}

	public boolean removeField(String name)
	{
		Field f = getField(name);
		return f != null && fields.remove(f);
	}

	public void clear()
	{
		fields.clear();
	}

	/**
	 * A deep copy: the fields are copied too and belong to the copy.
	 */
	public Object clone()
	{
		Table t = new Table(name);
		for (int i = 0; i < fields.size(); i++)
			t.addField((Field) ((Field) fields.get(i)).clone());
		return t;
	}

	public boolean equals(Object o)
	{
		// A String is also accepted and compared by name. Example: a table named "Orders" (with
		// quotes) equals ORDERS.
		return o instanceof String ? sameName(name, (String) o) : o instanceof Table && sameName(name, ((Table) o).getName());
	}

	public int hashCode()
	{
		// Hashes the unquoted, upper-cased name, so names that equals matches mostly hash alike.
		return name == null ? 0 : unquote(name).toUpperCase().hashCode();
	}

	public String toString()
	{
		return name;
	}

	static boolean sameName(String a, String b)
	{
		// A null on either side never matches, not even null with null.
		return a != null && b != null && unquote(a).equalsIgnoreCase(unquote(b));
	}

	static String unquote(String s)
	{
		// Only one surrounding pair of quotes is removed, and only when the text is longer than
		// one character. Example: "a" (with quotes) becomes a.
		return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}
}
