/*
 * Turns values into hash-delimited expressions for SQL parameters and dynamic output, optionally
 * wrapping SQL parameters in cfoutput tags.
 */
package com.almenix.nfc.components.db.coldfusion.util;

import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

public class VariablesInstantiatorImpl implements VariablesInstantiator{

  /**
   * Defaults to true; only the boolean constructor turns wrapping off.
   */
  private boolean useCFOutput = true;

  public VariablesInstantiatorImpl() {
  }

  public VariablesInstantiatorImpl(boolean useCFOutput) {
    this.useCFOutput = useCFOutput;
  }


  /**
   * Example: "FORM.name", non-numeric, wrapping on gives "<cfoutput>'#FORM.name#'</cfoutput>";
   * numeric values get no quotes. A null value throws NullPointerException.
   */
  public String prepareSQLParameter(Object value, boolean numeric) {
    //code snippet:
      //<cfoutput>#FORM.name#</cfoutput>
      String evalFieldName = "#" + value.toString() + "#";

      StringBuffer sb = new StringBuffer();
    if (numeric) {
      sb.append(useCFOutput ?
                "<cfoutput>" + evalFieldName + "</cfoutput>" :
                evalFieldName);
    }
    else {
      sb.append(useCFOutput ?
                "<cfoutput>'" + evalFieldName + "'</cfoutput>" :
                "'" + evalFieldName + "'");
    }
    return sb.toString();
  }

  /**
   * A RecordsetField becomes "#recordset.publishName#"; anything else becomes its toString between
   * hashes.
   */
  public String instantiateDynamicValue(Object value) {
    if (value instanceof RecordsetField) {
      RecordsetField rsField = (RecordsetField)value;
      return "#" + rsField.getRecordsetName() + "." + rsField.getPublishName() + "#";
    }
    else {
      return "#" + value.toString() + "#";
    }
  }
}
