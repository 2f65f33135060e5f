/*
 * Wraps a native table draw object and caches its row and column counts in two fields, which
 * bound-check the cell, row and column accessors. The add and delete methods call the native side
 * and then move the cached count by one. The count getters refresh the cache from the native table
 * only when it reports a positive number. Serialization writes the two counts, then subclass data,
 * then superclass state, and reads them back in that same order.
 */
package com.almenix.nfc.api;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class  DTableObject
	extends DDrawObj
    
{
    static final long serialVersionUID = -9029476248036564043L;

	protected int numOfRows;

	protected int numOfCols;

	public DTableObject()
	{
		super(0);	// 0 keeps DDrawObj from creating a native object of its own
		instanceID = NFXPort.newInstance("NFX.DTableObject","{49F89C60-264E-11D2-8402-00A0249C9C5E}");
		// Both constructors go through commonInit, so the counts start at zero, are then read from
		// the native table, and the native object gets a reference back to this Java object.
		commonInit();
	}

	// ctor for NFX Clients to make java objects that represent existing asset objects
	private DTableObject(int Reserved)
	{
		super(Reserved);
		commonInit();
	}

	/**
	 * Passes the current column count as the insert position and 1 as the amount. With 3 columns
	 * this sends (3, 1) and the cache becomes 4.
	 */
	public void addColumn()
	{

		Object [] Params = new Object[2];
		Params[0] = new Integer(numOfCols);
		Params[1] = new Integer(1);

		NFXPort.Call(instanceID,Params,"AddCols");

		numOfCols++;
	}


	public void addRow()
	{
		Object [] Params = new Object[2];
		Params[0] = new Integer(numOfRows);
		Params[1] = new Integer(1);

		NFXPort.Call(instanceID,Params,"AddRows");

		numOfRows++;
	}

	/**
	 * While the native AttachJavaObj call receives this object, instanceID is zero; it is restored
	 * from savedID afterwards.
	 */
	private final void attachToCDrawObj()
	{

		Object [] Params = new Object[1];
		int savedID = instanceID;
		instanceID = 0;
		Params[0] = this;
		NFXPort.Call(savedID,Params,"AttachJavaObj");
          instanceID = savedID;

	}

	/**
	 * These two hooks run between the counts and the superclass state, so a subclass's extra data
	 * sits in the middle of the stream.
	 */
	public void childReadExternal(ObjectInput me) 
	{
	}

	public void childWriteExternal(ObjectOutput me) 
	{
	}

	// Resets the dimensions and attaches this Java object to the native draw object.
	private void commonInit() 
	{

		numOfRows = 0;
		numOfCols = 0;
		Object [] Params = new Object[1];
		Params[0] = this;
		int savedID = instanceID;
		instanceID = 0;

		NFXPort.Call(savedID,Params,"AttachJavaObj");

          instanceID = savedID;
		// The cache was zeroed first, so if the native table reports no rows or columns, the
		// counts stay 0.
		getNumberOfRows();
		getNumberOfColumns();
	}

	public void deleteCol(int col) throws ColumnOutOfRangeException
	{

		// The index is checked against the cached count, not against the native table.
		if ( col >= numOfCols )
			throw new ColumnOutOfRangeException("Cannot delete the given column index.");

		Object [] Params = new Object[2];
		Params[0] = new Integer(col);
		Params[1] = new Integer(1);

		NFXPort.Call(instanceID,Params,"DelCols");
		
		numOfCols--;
	}

	public void deleteRow(int row) throws RowOutOfRangeException 
	{
		if ( row >= numOfRows )
			throw new RowOutOfRangeException("Cannot delete the given row index.");

		Object [] Params = new Object[2];
		Params[0] = new Integer(row);
		Params[1] = new Integer(1);

		NFXPort.Call(instanceID,Params,"DelRows");

		numOfRows--;
	}

	public String generateHTML()
	{

		return null;
	}

	public TableCell getCell(int row, int col) throws TableCellOutOfRangeException
	{
		// All four bounds are checked. In a 2x3 table, getCell(1,2) succeeds and getCell(2,0)
		// throws.
		if (!((row < 0) || (col < 0) ||
			(row >= numOfRows) || (col >= numOfCols)))
		{
			// Builds a lightweight handle to this table plus its coordinates; no native call is
			// made here.
			TableCell cell = new TableCell(this);
			cell.row = row;
			cell.column = col;

			return cell;
		}
		else
		{
			throw new TableCellOutOfRangeException("Given bad coordinates.");

		}
	}

	public TableColumn getColumn(int col) throws ColumnOutOfRangeException 
	{
		if (col >= numOfCols)
		{
			throw new ColumnOutOfRangeException("Invalid row number");
		}

		TableColumn column = new TableColumn(this);

		column.col = col;

		return column;
	}

	public int getNumberOfColumns()
	{
		int cols = NFXPort.CallInt(instanceID,null,"GetColCount");
		// A zero or negative native result keeps the cached value. After SetDimensions(2,3), a
		// reported 0 still returns 3.
		if ( cols> 0 ) numOfCols = cols;
		return numOfCols;
	}

	public int getNumberOfRows()
	{
		int rows = NFXPort.CallInt(instanceID,null,"GetRowCount");

		if ( rows> 0 ) numOfRows = rows;
		return numOfRows;
	}

	public TableRow getRow(int row) throws RowOutOfRangeException
	{
		if (row >= numOfRows)
		{
			throw new RowOutOfRangeException("Invalid row number");
		}

		TableRow aRow = new TableRow(this);
		aRow.row = row;

		return aRow;
	}

	public final void readExternal(ObjectInput me) throws java.io.IOException
	{
		// The order must match writeExternal: rows first, then columns.
		numOfRows	= me.read();
		numOfCols	= me.read();

		childReadExternal(me);
		super.readExternal(me);
	}

	public void setBorder(int border)
	{
		// A negative border is clamped, so -2 sends 0.
		if ( border < 0 ) border = 0;
		Object [] Params = new Object[1];
		Params[0] = new Integer(border);

		NFXPort.Call(instanceID,Params,"SetBorder");


	}

	public void setCellPadding(int cellPadding)
	{
		Object [] Params = new Object[1];
		Params[0] = new Integer(cellPadding);

		NFXPort.Call(instanceID,Params,"SetCellPadding");

	}

	public void setCellSpacing(int cellSpacing)
	{
		Object [] Params = new Object[1];
		Params[0] = new Integer(cellSpacing);

		NFXPort.Call(instanceID,Params,"SetCellSpacing");

		
	}

	public void SetDimensions(int rows, int columns)
		throws RowOutOfRangeException, ColumnOutOfRangeException
	{
		// Both values must be positive, and the cache is updated before the native call.
		if(rows <= 0)
			throw new RowOutOfRangeException("Invalid number of rows");
		if(columns <= 0)
			throw new ColumnOutOfRangeException("Invalid number of columns");

		numOfRows = rows;
		numOfCols = columns;

		Object [] Params = new Object[2];
		Params[0] = new Integer(rows);
		Params[1] = new Integer(columns);

		NFXPort.Call(instanceID,Params,"SetDimensions");

	}


	public void SetOrientation(int orientation)
	{
		Object [] Params = new Object[1];
		Params[0] = new Integer(orientation);

		NFXPort.Call(instanceID,Params,"SetOrientation");

	}


	public final void writeExternal(ObjectOutput me) throws java.io.IOException
	{
		// write(int) stores only the low eight bits of each count.
		me.write(numOfRows);
		me.write(numOfCols);

		childWriteExternal(me);
		super.writeExternal(me);
	}
}
