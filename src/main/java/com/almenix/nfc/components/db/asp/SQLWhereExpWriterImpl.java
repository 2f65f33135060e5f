/*
 * Supplies the ASP-specific pieces that the shared WHERE expression writer needs: the singleton
 * variable instantiator, and + as the string concatenation operator of the generated script.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.AbstractSQLWhereExpWriterImpl;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

public class SQLWhereExpWriterImpl extends AbstractSQLWhereExpWriterImpl {

  public SQLWhereExpWriterImpl() {
  }

  public VariablesInstantiator getValueInstantiator() {
    return VariablesInstantiatorImpl.getInstance();
  }
  
  public String getStringAddOperator() {
    return "+";
  }  
}
