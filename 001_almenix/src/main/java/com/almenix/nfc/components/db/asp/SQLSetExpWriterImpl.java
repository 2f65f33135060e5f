package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.ValueEvalExpImpl;
import com.almenix.nfc.components.db.util.SQLSetExpressionWriter;

import java.util.ArrayList;

public class SQLSetExpWriterImpl implements SQLSetExpressionWriter {

  public SQLSetExpWriterImpl() {
  }

  public void write(StringBuffer strBuffer, ArrayList updatableColumns) {
    for(int i = 0; i < updatableColumns.size(); i++) {
      if(i != 0) {
        strBuffer.append(", ");
      }
      
      String fieldName = (String) updatableColumns.get(i);
      strBuffer.append(fieldName);
      strBuffer.append(" =  \" + ");
      strBuffer.append(ValueEvalExpImpl.getInstance().getExpression("Form." + fieldName)); 
      strBuffer.append(" + \"");

    }
  }
}
