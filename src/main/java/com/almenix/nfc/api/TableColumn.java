/*
 * Handle for one column of a native table. The table's instance ID is cached at construction.
 * Before each width call, col is compared against the table's live column count.
 */
package com.almenix.nfc.api;

public class TableColumn {
    protected int col;
    protected int tableInstanceID;
    protected DTableObject table;

    protected TableColumn(DTableObject t) {
        table = t;
        tableInstanceID = table.getInstanceID();
    }

    public int getColumnWidth() throws ColumnNoLongerGoodException {
        // With 3 columns, a col of 3 throws, since the valid indexes run from 0 to 2.
        if (col >= table.getNumberOfColumns())
            throw new ColumnNoLongerGoodException();

        return NFXPort.CallInt(tableInstanceID, new Object[] { new Integer(col) }, "GetColWidth");
    }

    public void setColumnWidth(int width) throws ColumnNoLongerGoodException {
        if (col >= table.getNumberOfColumns())
            throw new ColumnNoLongerGoodException();

        NFXPort.Call(tableInstanceID, new Object[] { new Integer(col), new Integer(width) }, "SetColWidth");
    }

}
