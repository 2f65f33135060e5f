/*
 * Appends script that refreshes the Parameters collection of NOF_DB_CONN and then assigns each
 * listed form field, in list order, to a parameter.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.ValueEvalExpImpl;
import com.almenix.nfc.components.db.util.SQLParametersWriter;

import java.util.ArrayList;

public class SQLParametersWriterImpl implements SQLParametersWriter{

  public SQLParametersWriterImpl() {
  }

  public void write(StringBuffer strBuffer, ArrayList sqlParameters) {
    String connVarName = "NOF_DB_CONN";
    
    strBuffer.append(connVarName + ".Parameters.Refresh();");
    // Parameter index follows list position, so the second field fills Parameters(1); an empty
    // list leaves only the Refresh call.
    for(int i =0; i < sqlParameters.size(); i++) {
      String fieldName = (String) sqlParameters.get(i);
      strBuffer.append(connVarName + ".Parameters(" + i + ") = ");
      
      strBuffer.append(ValueEvalExpImpl.getInstance().getExpression("Form." + fieldName));
      strBuffer.append(";");
    }    
  }
}
