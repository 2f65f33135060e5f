package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.components.db.asp.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

/**
 * Writes a JScript boolean expression from the elements, each in parentheses and joined by && or
 * ||.
 */
public class CondExpressionWriterImpl implements ExpressionWriter
{

	public void write(StringBuffer buff, Expression expression)
	{
        ExpressionElement[] elem = expression.getElements();
        VariablesInstantiator vi = VariablesInstantiatorImpl.getInstance();
        for(int i=0;i<elem.length;i++){
             if(i!=0)buff.append("AND".equals(elem[i].getLogicOperator())?"&&":"||");
             buff.append(" (");
             String op = elem[i].getOperator();
             // The operand always goes through the variables instantiator; the value does so unless
             // it is a literal, which is quoted unless the operand is numeric.
             String var = vi.instantiateDynamicValue(elem[i].getOperand());
             String val = String.valueOf(elem[i].getValue());
             int type = elem[i].getValueType();
             boolean quoted = type == ExpressionElement.VALUE_TYPE_LITERAL && elem[i].getOperandType() != ExpressionElement.OPERAND_TYPE_NUMERIC;
             if (type != ExpressionElement.VALUE_TYPE_LITERAL){
             	val = vi.instantiateDynamicValue(elem[i].getValue());
             } else if (quoted){
             	val = "'" + val + "'";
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
                // For string operations a literal is single-quoted so it becomes a JScript string
                // literal for match().
                if(type == ExpressionElement.VALUE_TYPE_LITERAL && !quoted){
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
