/*
 * A floating-point value built from a double or by parsing a string; parse failures are reported
 * as SQLException.
 */
package com.almenix.nfc.components.db.parser.value;

import java.sql.SQLException;

public class DoubleVal extends Value 
{
    double val;
    public DoubleVal() {}
    public DoubleVal(double v)
    {
        val = v;
    }
    public DoubleVal(String ds) throws SQLException
    {
        try 
        {
            // Double.parseDouble accepts forms such as "1.5", "-2e3" or "NaN".
            val = Double.parseDouble(ds);
        }
        catch (NumberFormatException ne)
        {
            // The NumberFormatException is replaced, so its message does not reach the caller;
            // only "format error" does.
            throw new SQLException("format error");
        }
    }
    public final double doubleValue() 
    {
            return val;
    }
}
