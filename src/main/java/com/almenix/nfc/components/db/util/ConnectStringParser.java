package com.almenix.nfc.components.db.util;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Splits "key=value;key=value" connect strings into their parts.
 */
public class ConnectStringParser {
    
    /**
     * Parses a connect string. 
     * 
     * @param  connectStr	the connect string
     * @return a hashtable containing the string's parts
     */
    public static Hashtable parse (String connectStr) {
        HashtableWrapper parameters = new HashtableWrapper();
        StringTokenizer settings = new StringTokenizer(connectStr, ";");
        
        // run through the tokens of the connection string
        // and add each detected parameter to a hashtable
        while (settings.hasMoreTokens()) {
            StringTokenizer info = new StringTokenizer(settings.nextToken(), "=");
            // A part with no '=' or with more than one '=' is dropped, for example "a=b=c". An
            // empty value such as "a=" gives only one token and is dropped too.
            if (info.countTokens() == 2) {
                parameters.put(info.nextToken(), info.nextToken());
            }
        }
        // A HashtableWrapper is returned, so looking up a missing key gives "" in place of null.
        return parameters;
    }
}
