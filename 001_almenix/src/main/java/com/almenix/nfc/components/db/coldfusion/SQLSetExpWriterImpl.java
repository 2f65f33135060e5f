package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.components.db.coldfusion.util.ValueEvalExp;
import com.almenix.nfc.components.db.util.SQLSetExpressionWriter;

import java.util.ArrayList;

/**
 * <p>Title: ColdFusion SQL writer for UPDATE statements </p>
 */
public class SQLSetExpWriterImpl implements SQLSetExpressionWriter{

  public void write(StringBuffer sb, ArrayList fields){
    String fieldName;
    int size=fields.size();

    for(int i=0;i<size;i++){

      if( i != 0){
        sb.append(", ");
      }
      fieldName=(String)fields.get(i);
      sb.append(fieldName).append(" = ");
      sb.append(ValueEvalExp.getExpression("Form."+fieldName));

    }
  }
}
