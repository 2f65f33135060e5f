package com.almenix.nfc.components.db.metadata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A database schema: its tables in order. Table look-ups ignore case and surrounding double quotes.
 * A JavaBean, so that Cache can store it with XMLEncoder.
 */
public class Catalog implements Serializable, Cloneable
{
	static final long serialVersionUID = -6215903857761203398L;

	private String name;
	private ArrayList tables = new ArrayList();

	public Catalog()
	{
	}

	public Catalog(String name)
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

	/**
	 * Returns a new array, so changing it leaves the catalog unchanged.
	 */
	public Table[] getTables()
	{
		return (Table[]) tables.toArray(new Table[tables.size()]);
	}

	/**
	 * Clears first. A null array leaves the catalog empty, and a later table whose name matches an
	 * earlier one is dropped.
	 */
	public void setTables(Table[] tables)
	{
		clear();
		for (int i = 0; tables != null && i < tables.length; i++)
			addTable(tables[i]);
	}

	public int getTablesCount()
	{
		return tables.size();
	}

	public boolean isEmpty()
	{
		return tables.isEmpty();
	}

	/**
	 * @return the table of that name, or null
	 */
	public Table getTable(String name)
	{
		for (int i = 0; i < tables.size(); i++)
		{
			Table t = (Table) tables.get(i);
			if (Table.sameName(t.getName(), name))
				return t;
		}
		return null;
	}

	public boolean contains(String name)
	{
		return getTable(name) != null;
	}

	/**
	 * @return the fields of the table of that name, or null when there is no such table
	 */
	public Field[] getFields(String tableName)
	{
		Table t = getTable(tableName);
		return t == null ? null : t.getFields();
	}

	/**
	 * @return false, and nothing added, when a table of that name is already there
	 */
	public boolean addTable(Table table)
	{
		if (table == null || contains(table.getName()))
			return false;
		tables.add(table);
		return true;
	}

	public boolean removeTable(Table table)
	{
		// Removes by name, so the stored table with a matching name goes even when it is a
		// different instance.
		return table != null && tables.remove(getTable(table.getName()));
	}

	public void clear()
	{
		tables.clear();
	}

	/**
	 * A deep copy: tables and fields are copied too.
	 */
	public Object clone()
	{
		// Tables are added through addTable, so the copy keeps the no-duplicate-name rule.
		Catalog c = new Catalog(name);
		for (int i = 0; i < tables.size(); i++)
			c.addTable((Table) ((Table) tables.get(i)).clone());
		return c;
	}

	public String toString()
	{
		return name;
	}
}
