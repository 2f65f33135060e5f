/*
 * Writes the comma-separated column assignments of an SQL SET list. Each value is spliced into a
 * surrounding script string literal by concatenation, and an empty column list appends nothing.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Variable;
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
      
      Field field = (Field) updatableColumns.get(i);
      String fieldName = field.getName();
      strBuffer.append(fieldName);
      // The text closes the open script literal, concatenates the prepared form value and reopens
      // the literal. For columns A and B the output reads A =  " + exprA + ", B =  " + exprB + ".
      strBuffer.append(" =  \" + ");
      strBuffer.append(VariablesInstantiatorImpl.getInstance().prepareSQLParameter(new Variable(fieldName, "Form"), field.isNumeric()));
      strBuffer.append(" + \"");

    }
  }
}
