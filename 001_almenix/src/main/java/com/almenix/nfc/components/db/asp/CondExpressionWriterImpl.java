package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.ValueEvalExpImpl;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.ExpressionWriter;

/**
 * Writes a JScript boolean expression from the included elements, each in parentheses and joined
 * by && or ||.
 */
public class CondExpressionWriterImpl implements ExpressionWriter
{

	public void write(StringBuffer buff, Expression expression)
	{
        ExpressionElement[] elem = expression.getElements();
        for(int i=0;i<elem.length;i++){
             if(!elem[i].isIncluded())continue;
             // The joining operator depends on the position index, not on the included count, so
             // the output starts with && or || whenever element 0 is excluded.
             if(i!=0)buff.append("AND".equals(elem[i].getLogicOperator())?"&&":"||");
             buff.append(" (");
             String op = elem[i].getOperator();
             // The operand always goes through the value evaluator; the value does so only when
             // its type is 2.
             String var = ValueEvalExpImpl.getInstance().getValueOf(elem[i].getOperand());
             String val = elem[i].getValue();
             int type = ExpressionElement.getValueType(val);
             if (type == 2){
             	val = ValueEvalExpImpl.getInstance().getValueOf(val);
             }
             if("EQ".equals(op))buff.append(var).append(" == ").append(val);
             else if("NOT_EQ".equals(op))buff.append(var).append(" != ").append(val);
             else if("LT".equals(op))buff.append(var).append(" < ").append(val);
             else if("LTE".equals(op))buff.append(var).append(" <= ").append(val);
             else if("GT".equals(op))buff.append(var).append(" > ").append(val);
             else if("GTE".equals(op))buff.append(var).append(" >= ").append(val);
             else if("EMPTY".equals(op))buff.append(" NOF_IsEmpty (").append(var).append(")");
             else if("NOT_EMPTY".equals(op))buff.append(" !NOF_IsEmpty (").append(var).append(")");
             else{ // string operations
                // For string operations a type-0 value is single-quoted so it becomes a JScript
                // string literal for match().
                if(type == 0){
                    val = "'" + val +"'";
                }
                // match() treats the value as a regular expression, so STARTS_WITH and ENDS_WITH
                // anchor it with ^ and $.
                if("CONTAINS".equals(op))buff.append(var + ".match(" + val +")");
                else if("STARTS_WITH".equals(op))buff.append(var + ".match(\"^\"+" + val +")");
                else if("ENDS_WITH".equals(op))buff.append(var + ".match(" + val +"+\"$\")");
                else if("NOT_CONTAINS".equals(op))buff.append("!" + var + ".match(" + val + ")");
                else buff.append(" 'invalid op' IS 'invalid op' ");
            }
            buff.append(") ");
        }
    }

}
