/*
 * Builds the value list of an SQL INSERT held in a PHP double-quoted string. Each Field
 * contributes only a concatenated PHP expression for its same-named Form variable, prepared by
 * VariablesInstantiatorImpl, with the string closed before it and reopened after it.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.php.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.SQLValuesExpressionWriter;

import java.util.ArrayList;

public class SQLValuesExpWriterImpl implements SQLValuesExpressionWriter
{

    public SQLValuesExpWriterImpl()
    {
    }

    public void write(StringBuffer buff, ArrayList params)
    {
        for(int i = 0; i < params.size(); i++)
        {
            // A separator goes before every item except the first, and an empty list writes
            // nothing.
            if(i != 0)
                buff.append(", ");
            Field item = (Field)params.get(i);
            String name = item.getName();
            buff.append(" \" . ");
            // Column names are not written here, only the prepared values, in the list's order.
            String value =  VariablesInstantiatorImpl.getInstance().prepareSQLParameter(new Variable(name, "Form"), item.isNumeric());
            buff.append(value);
            buff.append(" . \"");
        }

    }
}
