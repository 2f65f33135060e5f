package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.ValueEvalExpImpl;
import com.almenix.nfc.components.db.util.SQLValuesExpressionWriter;

import java.util.ArrayList;

public class SQLValuesExpWriterImpl implements SQLValuesExpressionWriter {

  public SQLValuesExpWriterImpl() {
  }

  public void write(StringBuffer strBuffer, ArrayList insertableColumns) {
    for(int i = 0; i < insertableColumns.size(); i++) {
      if(i != 0) {
        strBuffer.append(", ");
      }
      String fieldName = (String) insertableColumns.get(i);
      strBuffer.append(" \" + ");
      strBuffer.append(ValueEvalExpImpl.getInstance().getExpression("Form." + fieldName));
      strBuffer.append(" + \"");
    }
  }
}
