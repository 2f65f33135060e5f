package com.almenix.nfc.components.db.asp.util;

import com.almenix.nfc.components.db.util.ValueEvalExp;

public class ValueEvalExpImpl implements ValueEvalExp {

    private static ValueEvalExpImpl instance = null;

    //----------------------------------
    // public Methods
    //----------------------------------    

    /**
     * returns unique instance of this object
     *
     * @return ValueEvalExp
     */
    public static ValueEvalExp getInstance() {
        // Lazy creation is not synchronized, so two threads calling at once may each build an
        // instance; the class keeps no state, so either serves.
        if (instance == null) {
            instance = new ValueEvalExpImpl();
        }
        return instance;
    }

    /* (non-Javadoc)
     * xxx.yyy or yyy
     */
    public String getExpression(String val) {
        StringBuffer result = new StringBuffer();
        // Wraps the translated value, e.g. "Form.city" becomes "
        // NOF_GetSQLValue(NOF_REQUEST.Form("city"))", with a leading space.
        result.append(" NOF_GetSQLValue(").append(getValueOf(val)).append(")");
        return result.toString();
    }

    /**
    * Gets correct expression of a value
    *
    * @param val 
    * @return String
    */
    public String getValueOf(String val) {
        // see if value is defined without referencing any Recordset
        String[] parts = val.split("\\.");
        // Only exactly one dot counts as a qualified name; "a.b.c" and names with no dot are
        // returned unchanged.
        if (parts.length != 2) {
            return val;
        }
        String prefix = parts[0];
        String fname = parts[1];
        // Prefix matching is case-sensitive, so "session.x" falls through to the recordset branch.
        if (prefix.equals("Session")) {
            return "NOF_REQUEST.Session(\"" + fname + "\")";
        } else if (prefix.equals("Form")) {
            return "NOF_REQUEST.Form(\"" + fname + "\")";
        } else if (prefix.equals("URL")) {
            return "NOF_REQUEST.QueryString(\"" + fname + "\")";
        } else if (prefix.equals("CGI")) {
            // "CGI" and "Server" both map to NOF_REQUEST.Server.
            return "NOF_REQUEST.Server(\"" + fname + "\")";
        } else if (prefix.equals("Cookie")) {
            return "NOF_REQUEST.Cookies(\"" + fname + "\")";
        } else if (prefix.equals("Server")) {
            return "NOF_REQUEST.Server(\"" + fname + "\")";
        } else if (prefix.equals("Application")) {
            return "NOF_REQUEST.Application(\"" + fname + "\")";
        } else {
            // otherwise simply translate into recordset name
            return prefix + ".getFieldValue(\"" + fname + "\")";

        }

    }

}
