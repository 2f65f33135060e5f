/*
 * Adapts the abstract WHERE-clause writer to PHP: it supplies a values instantiator and uses PHP's
 * dot as the string concatenation operator.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.components.db.php.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.AbstractSQLWhereExpWriterImpl;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

public class SQLWhereExpWriterImpl extends AbstractSQLWhereExpWriterImpl
{

    public SQLWhereExpWriterImpl()
    {
    }

    public VariablesInstantiator getValueInstantiator()
    {
        // Returns a new instance on each call, while the set and values writers use getInstance().
        return new VariablesInstantiatorImpl();
    }

    public String getStringAddOperator()
    {
        return ".";
    }
}
