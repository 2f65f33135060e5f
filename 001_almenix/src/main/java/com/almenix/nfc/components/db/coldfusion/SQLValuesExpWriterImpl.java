package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.components.db.coldfusion.util.ValueEvalExp;
import com.almenix.nfc.components.db.util.SQLValuesExpressionWriter;

import java.util.ArrayList;

/**
 * <p>Title: ColdFusion SQL writer for INSERT statements </p>
 */
public class SQLValuesExpWriterImpl implements SQLValuesExpressionWriter {

  public void write(StringBuffer sb, ArrayList fields){
    String s;
    String fieldName;
    int size=fields.size();

    for(int i=0;i<size;i++){
      if( i != 0){
        sb.append(", ");
      }
      fieldName=(String)fields.get(i);
      s="#Form."+fieldName+"#";
      sb.append(fieldName).append(" = ");
      sb.append(ValueEvalExp.getExpression("Form."+fieldName));

    }
  }
}
