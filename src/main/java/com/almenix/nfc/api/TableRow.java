/*
 * Handle for one row of a native table. The instance ID is cached when the handle is built. Each
 * height call first checks row against the current row count.
 */
package com.almenix.nfc.api;

public class TableRow {

    protected int row;
    protected int tableInstanceID;
    protected DTableObject table;

    protected TableRow(DTableObject t) {
        table = t;
        tableInstanceID = table.getInstanceID();
    }

    public int getRowHeight() throws RowNoLongerGoodException {
        // Shrinking the table can turn an earlier valid handle into one that throws here.
        if (row >= table.getNumberOfRows())
            throw new RowNoLongerGoodException();

        return NFXPort.CallInt(tableInstanceID, new Object[] { new Integer(row) }, "GetRowHeight");
    }

    public void setRowHeight(int height) throws RowNoLongerGoodException {
        if (row >= table.getNumberOfRows())
            throw new RowNoLongerGoodException();

        NFXPort.Call(tableInstanceID, new Object[] { new Integer(row), new Integer(height) }, "SetRowHeight");
    }
}
