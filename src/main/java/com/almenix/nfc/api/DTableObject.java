/*
 * Wraps a native table drawing object and keeps Java-side copies of its row and column counts.
 * Each edit sends a named call through NFXPort with boxed integer arguments and then adjusts the
 * cached counts, which the range checks in the delete and get methods rely on. Both constructors
 * end in commonInit, which links this Java object to its native instance and then loads the counts
 * from it. Serialization writes the two counts, then the subclass hook's data, then the parent's
 * data, and reads them back in the same order.
 */
package com.almenix.nfc.api;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DTableObject extends DDrawObj {

    /**
     * Cached row count: set from native queries and SetDimensions, and moved by one on each add or
     * delete.
     */
    protected int numOfRows;
    protected int numOfCols;
    static final long serialVersionUID = -9029476248036564043L;

    /**
     * Appends one column at index numOfCols, so a 3-column table sends AddCols(3, 1) and the cache
     * becomes 4.
     */
    public void addColumn() {
        Object obj[] = new Object[2];
        obj[0] = new Integer(numOfCols);
        obj[1] = new Integer(1);
        NFXPort.Call(instanceID, obj, "AddCols");
        numOfCols++;
    }

    public void addRow() {
        Object obj[] = new Object[2];
        obj[0] = new Integer(numOfRows);
        obj[1] = new Integer(1);
        NFXPort.Call(instanceID, obj, "AddRows");
        numOfRows++;
    }

    private final void attachToCDrawObj() {
        Object obj[] = new Object[1];
        int tempInstanceID = instanceID;
        // The native call receives this object while its instanceID reads 0; the real ID is put
        // back as soon as the call returns.
        instanceID = 0;
        obj[0] = this;
        NFXPort.Call(tempInstanceID, obj, "AttachJavaObj");
        instanceID = tempInstanceID;
    }

    /**
     * Starts both cached counts at zero, then registers this Java object with its native instance
     * using the same clear-then-restore of instanceID as attachToCDrawObj, and then loads the
     * cached counts from the native table.
     */
    private void commonInit() {
        // Counts start at zero so that they stay zero when the native table reports none.
        numOfCols = numOfRows = 0;
        Object obj[] = new Object[1];
        obj[0] = this;
        int tempInstanceID = instanceID;
        instanceID = 0;
        NFXPort.Call(tempInstanceID, obj, "AttachJavaObj");
        instanceID = tempInstanceID;
        // Runs after the attach step so the queries go to an instance already linked to this
        // object.
        getNumberOfRows();
        getNumberOfColumns();
    }

    public void deleteCol(int colIndex) throws ColumnOutOfRangeException {
        // Only indexes at or past the cached count are rejected here.
        if (colIndex >= numOfCols) {
            throw new ColumnOutOfRangeException("Cannot delete the given column index.");
        }
        Object obj[] = new Object[2];
        obj[0] = new Integer(colIndex);
        obj[1] = new Integer(1);
        NFXPort.Call(instanceID, obj, "DelCols");
        numOfCols--;
    }

    public void deleteRow(int rowIndex) throws RowOutOfRangeException {
        if (rowIndex >= numOfRows) {
            throw new RowOutOfRangeException("Cannot delete the given row index.");
        }
        Object obj[] = new Object[2];
        obj[0] = new Integer(rowIndex);
        obj[1] = new Integer(1);
        NFXPort.Call(instanceID, obj, "DelRows");
        numOfRows--;
    }

    public String generateHTML() {
        return null;
    }

    public TableCell getCell(int row, int col) throws TableCellOutOfRangeException {
        // Checks both coordinates against zero and against the cached counts before building the
        // cell handle.
        if (row < 0 || col < 0 || row >= numOfRows || col >= numOfCols) {
            throw new TableCellOutOfRangeException("Given bad coordinates.");
        } else {
            // The cell holds a reference to this table plus its coordinates; no native call is
            // made here.
            TableCell tblCell = new TableCell(this);
            tblCell.row = row;
            tblCell.column = col;
            return tblCell;
        }
    }

    public TableColumn getColumn(int colIndex) throws ColumnOutOfRangeException {
        if (colIndex >= numOfCols) {
            throw new ColumnOutOfRangeException("Invalid row number");
        } else {
            TableColumn tblCol = new TableColumn(this);
            tblCol.col = colIndex;
            return tblCol;
        }
    }

    public int getNumberOfColumns() {
        int retVal = NFXPort.CallInt(instanceID, null, "GetColCount");
        // A zero or negative reply leaves the cached count unchanged.
        if (retVal > 0) {
            numOfCols = retVal;
        }
        return numOfCols;
    }

    public int getNumberOfRows() {
        int retVal = NFXPort.CallInt(instanceID, null, "GetRowCount");
        if (retVal > 0) {
            numOfRows = retVal;
        }
        return numOfRows;
    }

    public TableRow getRow(int rowIndex) throws RowOutOfRangeException {
        if (rowIndex >= numOfRows) {
            throw new RowOutOfRangeException("Invalid row number");
        } else {
            TableRow tblRow = new TableRow(this);
            tblRow.row = rowIndex;
            return tblRow;
        }
    }

    public void setBorder(int lineWidth) {
        // Negative widths are clamped, so setBorder(-2) sends SetBorder(0).
        if (lineWidth < 0) {
            lineWidth = 0;
        }
        Object obj[] = new Object[1];
        obj[0] = new Integer(lineWidth);
        NFXPort.Call(instanceID, obj, "SetBorder");
    }

    public void setCellPadding(int padding) {
        Object obj[] = new Object[1];
        obj[0] = new Integer(padding);
        NFXPort.Call(instanceID, obj, "SetCellPadding");
    }

    public void setCellSpacing(int spacing) {
        Object obj[] = new Object[1];
        obj[0] = new Integer(spacing);
        NFXPort.Call(instanceID, obj, "SetCellSpacing");
    }

    public void SetDimensions(int rows, int col) throws RowOutOfRangeException, ColumnOutOfRangeException {
        if (rows <= 0) {
            throw new RowOutOfRangeException("Invalid number of rows");
        }
        if (col <= 0) {
            throw new ColumnOutOfRangeException("Invalid number of columns");
        }
        // The cache is updated before the native call, so it holds the new size even if that call
        // has no effect.
        numOfRows = rows;
        numOfCols = col;
        Object obj[] = new Object[2];
        obj[0] = new Integer(numOfRows);
        obj[1] = new Integer(numOfCols);
        NFXPort.Call(instanceID, obj, "SetDimensions");
    }

    public void SetOrientation(int orient) {
        Object obj[] = new Object[1];
        obj[0] = new Integer(orient);
        NFXPort.Call(instanceID, obj, "SetOrientation");
    }

    public DTableObject() {
        // The parent is given ID 0 and the real instance is created afterwards, because commonInit
        // needs instanceID set.
        super(0);
        instanceID = NFXPort.newInstance("NFX.DTableObject.13000000.1", "{3CD2EF0C-0779-40BD-8127-BCD2FC3133BA}");
        commonInit();
    }

    public void childReadExternal(ObjectInput in) {
    }

    public void childWriteExternal(ObjectOutput out) {
    }

    public final void readExternal(ObjectInput in) throws IOException {
        // ObjectOutput.write(int) stores one byte and read returns 0 to 255, so each count travels
        // as a single byte.
        numOfRows = in.read();
        numOfCols = in.read();
        // The subclass hook must run between the counts and the parent data to match
        // writeExternal's order.
        childReadExternal(in);
        super.readExternal(in);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        out.write(numOfRows);
        out.write(numOfCols);
        childWriteExternal(out);
        super.writeExternal(out);
    }

    /**
     * Wraps an existing native instance by ID instead of creating a new one.
     */
    protected DTableObject(int in_instanceID) {
        super(in_instanceID);
        commonInit();
    }

}
