/*
 * Turns a parsed filter Expression into the text of a SQL WHERE clause. Each element contributes
 * one comparison, joined to the previous one by its own logic operator. Variable values are
 * prepared as ColdFusion parameters, string literals are single-quoted, and the operator name
 * picks a SQL comparison, a set test or a LIKE pattern.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.components.db.coldfusion.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.ExpressionWriter;

/**
 * <p>Title: ColdFusion SQL stmt writer</p>
 *
 */
public class SQLWhereExpWriterImpl implements ExpressionWriter {


  public void write(StringBuffer sb, Expression e){

    ExpressionElement ele[]=e.getElements();
    String operand;
    String op;
    String value;

    int valueType;
    boolean numeric;
    int first=0;

    for(int i=0; i<ele.length; i++){
      //append logic operator except the first element
      if (i != first){
        sb.append(" "+ele[i].getLogicOperator()+ " ");
      }
      op=ele[i].getOperator();
      operand=ele[i].getOperand().toString();
      value=String.valueOf(ele[i].getValue());
      numeric=ele[i].getOperandType()==ExpressionElement.OPERAND_TYPE_NUMERIC;

      valueType=ele[i].getValueType();
      //variable: evaluated by ColdFusion; a literal string is quoted
      if (valueType==ExpressionElement.VALUE_TYPE_VARIABLE){
        value=new VariablesInstantiatorImpl(false).prepareSQLParameter(ele[i].getValue(), numeric);
      }
      else if (valueType==ExpressionElement.VALUE_TYPE_LITERAL && !numeric){
        value="'"+value.replaceAll("'", "''")+"'";
      }
      //numeric
      if ( "EQ".equals(op)){
        sb.append(operand).append(" = ").append(value);
      }
      else if ("NOT_EQ".equals(op)){
       sb.append(operand).append(" <> ").append(value);
      }
      else if ("LT".equals(op)){
        sb.append(operand).append(" < ").append(value);
      }
      else if ("LTE".equals(op)){
        sb.append(operand).append(" <= ").append(value);
      }
      else if ("GT".equals(op)){
        sb.append(operand).append(" > ").append(value);
      }
      else if ("GTE".equals(op)){
        sb.append(operand).append(" >= ").append(value);
      }
      //set of nums or values
      else if ("IN".equals(op)){
        //set op is used for both numbers and strings;
        sb.append(operand).append(" IN (").append(value).append(")");
      }
      else if ("NOT IN".equals(op)){
        //set op is used for both numbers and strings;
        sb.append(operand).append(" NOT IN (").append(value).append(")");
      }
      else{
        //here comes only strings
        //strip the quotes of string values
        if (value.startsWith("'")){
          value=value.substring(1,value.length()-1);
        }

        if  ("CONTAINS".equals(op)){
          sb.append(operand).append(" LIKE '%").append(value).append("%'");
        }
        else if  ("NOT_CONTAINS".equals(op)){
          sb.append(operand).append(" NOT LIKE '%").append(value).append("%'");
        }
        else if ("STARTS_WITH".equals(op)){
          sb.append(operand).append(" LIKE '").append(value).append("%'");
        }
        else if ("ENDS_WITH".equals(op)){
          sb.append(operand).append(" LIKE '%").append(value).append("'");
        }
        else  {
          //invalid operator
          sb.append(" 'invalid op' IS 'invalid op' ");
        }
      }
    }//for
  }
}
