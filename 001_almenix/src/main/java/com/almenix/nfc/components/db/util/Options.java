/*
 * Pairs two comma-separated resource bundle entries, one holding labels and one holding values, by
 * position into a list of Option objects. A null bundle yields an empty list.
 */
package com.almenix.nfc.components.db.util;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class Options 
{
    public static ArrayList getOptions(ResourceBundle bundle, String showLabel, String showValue)
    {
        ArrayList ret = new ArrayList();
        if (bundle != null)
        {
            String labels = bundle.getString(showLabel);
            String values = bundle.getString(showValue);
            if (labels != null && values != null)
            {
                // The limit of 30 caps the split at 30 pieces, and the last piece keeps any
                // remaining commas. If there are more labels than values, valuesArr[i] throws;
                // extra values are ignored.
                String[] labelsArr = labels.split(",", 30);
                String[] valuesArr = values.split(",", 30);
                for (int i=0;i<labelsArr.length; i++)
                {
                    ret.add(new Option(valuesArr[i], labelsArr[i]));
                }
            }
        }
        
        return ret;
    }
}
