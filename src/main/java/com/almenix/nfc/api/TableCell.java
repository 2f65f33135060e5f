/*
 * Represents one cell of a native table. Every getter and setter reads the table's instance ID
 * afresh and passes it to NFXPort, along with this cell's row and column and a command name. Only
 * the table is stored by the constructor, so row and column must be assigned before any call.
 */
package com.almenix.nfc.api;

import java.io.Serializable;

public class TableCell implements Serializable {

    /**
     * Both default to 0 and are read on every native call, so one handle tracks whatever position
     * they currently hold.
     */
    protected int row;
    protected int column;
    protected DTableObject table;

    /**
     * Sent as the SetEditMode argument; only these two values are used here.
     */
    protected static final int MODE_READWRITE = 0;
    protected static final int MODE_READONLY = 1;

    static final long serialVersionUID = 981201000L;

    protected TableCell(DTableObject aTable) {
        table = aTable;
    }

    public FontAttributes getFontAttributes() {
        int tableId = table.getInstanceID();
        FontAttributes fontAtt = new FontAttributes();

        // The native call returns one int holding all flags; for example 0x11 sets bold and
        // subscript, and 5 sets bold and strikeout.
        int attribs = NFXPort.CallInt(tableId, new Object[] { new Integer(row), new Integer(column) }, "GetCellAttrib");

        // Attribute bit flags as reported by the native cell
        fontAtt.bold = ((attribs & 1) != 0);
        fontAtt.italic = ((attribs & 2) != 0);
        fontAtt.strikeout = ((attribs & 4) != 0);
        fontAtt.underline = ((attribs & 8) != 0);
        fontAtt.subscript = ((attribs & 0x10) != 0);
        fontAtt.superscript = ((attribs & 0x20) != 0);

        return fontAtt;
    }

    public String getText() {
        int tableId = table.getInstanceID();

        // Text is fetched from the native table on each call rather than cached here.
        return NFXPort.CallString(tableId, new Object[] { new Integer(row), new Integer(column) }, "GetText");
    }

    protected void setBold(boolean value) {
        int tableId = table.getInstanceID();

        NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Boolean(value) }, "MakeBold");
    }

    /**
     * Each flag goes out as its own native call, so all six attributes are overwritten, including
     * those left false in fo.
     */
    public void setFontAttributes(FontAttributes fo) {
        setBold(fo.bold);
        setItalic(fo.italic);
        setStrikeout(fo.strikeout);
        setSubscript(fo.subscript);
        setSuperscript(fo.superscript);
        setUnderline(fo.underline);
    }

    protected void setItalic(boolean value) {
        int tableId = table.getInstanceID();

        NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Boolean(value) }, "MakeItalic");
    }

    /**
     * True maps to MODE_READONLY (1), and false maps to MODE_READWRITE (0).
     */
    public void setReadOnly(boolean value) {
        int tableId = table.getInstanceID();

        if (value)
            NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Integer(MODE_READONLY) }, "SetEditMode");
        else
            NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Integer(MODE_READWRITE) }, "SetEditMode");
    }

    protected void setStrikeout(boolean value) {
        int tableId = table.getInstanceID();

        NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Boolean(value) }, "MakeStrikeout");
    }

    protected void setSubscript(boolean value) {
        int tableId = table.getInstanceID();

        NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Boolean(value) }, "MakeSubscript");
    }

    protected void setSuperscript(boolean value) {
        int tableId = table.getInstanceID();

        NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Boolean(value) }, "MakeSuperScript");
    }

    public void setText(String text) {
        int tableId = table.getInstanceID();

        NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), text }, "SetTextAt");
    }

    protected void setUnderline(boolean value) {
        int tableId = table.getInstanceID();

        NFXPort.Call(tableId, new Object[] { new Integer(row), new Integer(column), new Boolean(value) }, "MakeUnderline");
    }
}
