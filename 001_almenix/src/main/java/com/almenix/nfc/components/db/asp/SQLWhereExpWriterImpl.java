package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.ValueEvalExpImpl;
import com.almenix.nfc.components.db.util.AbstractSQLWhereExpWriterImpl;
import com.almenix.nfc.components.db.util.ValueEvalExp;

public class SQLWhereExpWriterImpl extends AbstractSQLWhereExpWriterImpl {

  public SQLWhereExpWriterImpl() {
  }

  public ValueEvalExp getValueEvalExp() {
    return new ValueEvalExpImpl();
  }
  
  public String getStringsAddOperator() {
    return "+";
  }  
}
