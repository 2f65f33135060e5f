/*
 * Checks variable names and turns error numbers into messages.
 */
package com.almenix.nfc.components.db.util;

public class Validator 
{
    static public int INVALID_VARNAME = 0;
    
    static public boolean validateVariableName(String _name)
    {
        boolean ret = false;
        
        // The name must be an ASCII letter followed by word characters: a1_b passes, while 1a, the
        // empty string and null fail.
        if (_name != null)
        {
            // use re to test for valid variable name
            ret = _name.matches("^[a-zA-Z]\\w*$");
        }
        return ret;
    }

    static public String getErrorString(int errorNo)
    {
        if (errorNo == INVALID_VARNAME)
        {
            return "Invalid name. It needs to start with a letter and contain\n"+
                "only digits, letters and underscores.";
        }
        
        // Any number other than INVALID_VARNAME gets this generic message.
        return "Error " + errorNo + " error occured.";
    }
}
