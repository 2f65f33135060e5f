/*
 * Builds the VALUES list of an INSERT statement, one prepared parameter per field, in the order of
 * the field list.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.components.db.coldfusion.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.util.SQLValuesExpressionWriter;

import java.util.ArrayList;

/**
 * <p>Title: ColdFusion SQL writer for INSERT statements </p>
 */
public class SQLValuesExpWriterImpl implements SQLValuesExpressionWriter {

  public void write(StringBuffer sb, ArrayList fields){
    String fieldName;
    int size=fields.size();

    // Writes values only, comma separated, each taken from the Form variable named after the
    // field; an empty list appends nothing.
    for(int i=0;i<size;i++){
      if( i != 0){
        sb.append(", ");
      }
      Field field=(Field)fields.get(i);
      fieldName=field.getName();
      sb.append(new VariablesInstantiatorImpl(false).prepareSQLParameter(new Variable(fieldName,"Form"), field.isNumeric()));

    }
  }
}
