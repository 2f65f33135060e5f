/*
 * Writes the comma-separated value list of an SQL INSERT, one entry per insertable column. Each
 * entry breaks out of the surrounding script string literal to concatenate the form value prepared
 * for that column.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Variable;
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
      Field field = (Field) insertableColumns.get(i);
      String fieldName = field.getName();
      strBuffer.append(" \" + ");
      // The value comes from prepareSQLParameter, given a Form variable named after the column and
      // the column's numeric flag.
      strBuffer.append(VariablesInstantiatorImpl.getInstance().prepareSQLParameter(new Variable(fieldName, "Form"), field.isNumeric()));
      strBuffer.append(" + \"");
    }
  }
}
