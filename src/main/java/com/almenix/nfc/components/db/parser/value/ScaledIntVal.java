/*
 * A decimal value held as a BigDecimal, built from a BigDecimal, a long or a numeric string;
 * string parse failures become SQLException.
 */
package com.almenix.nfc.components.db.parser.value;

import java.math.BigDecimal;
import java.sql.SQLException;

public class ScaledIntVal extends Value 
{
        BigDecimal val;
    
    public ScaledIntVal() {}
        public ScaledIntVal(BigDecimal bd)
        {
            val = bd;
        }
        public ScaledIntVal(long s)
        {
                // Going through Long.toString makes the scale 0, so 12 is stored as exactly 12.
                val = new BigDecimal(Long.toString(s));
        }
    public ScaledIntVal(String v) throws SQLException 
    {
        try 
        {
                // Text such as "12.50" keeps its scale of 2; text such as "abc" throws
                // NumberFormatException.
                val = new BigDecimal(v);
        } catch (NumberFormatException e) 
        {
                // The parser's message is carried over into the SQLException.
                throw new SQLException(e.getMessage());
        }
    }
    
}
