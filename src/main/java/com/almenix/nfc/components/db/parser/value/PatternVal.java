/*
 * A pattern value that stores a pattern string and the single escape character used with it.
 */
package com.almenix.nfc.components.db.parser.value;

import java.sql.SQLException;

public class PatternVal extends Value 
{    
    public static final String defaultEscape = "\\";
    String pattern;
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    char escape = 0;
    
    public PatternVal() {}
    public PatternVal(String pattern, String esc) throws SQLException
    {
        this.pattern = pattern;
        // Only the first character of esc is kept, so "\\x" gives a backslash; an empty esc makes
        // charAt throw.
        if (esc == null)
            throw new SQLException("invalid escape");
        escape = esc.charAt(0);
    }
}
