/*
 * Builds the text of a SQL WHERE condition from an Expression's elements and appends it to the
 * caller's buffer. Subclasses supply two things: the operator that joins string pieces, and a
 * ValueEvalExp that turns variable values into text. Elements that are not included are skipped.
 * Every included element except the first is prefixed with its logic operator. Each element's
 * operator code picks either a comparison form or a LIKE pattern form.
 */
package com.almenix.nfc.components.db.util;

public abstract class AbstractSQLWhereExpWriterImpl  implements ExpressionWriter
{
    
    
    /**
     * Called once for each variable value. The comparison and IN branches use getExpression; the
     * pattern branches use getValueOf on the element's raw value.
     */
    abstract public ValueEvalExp getValueEvalExp();
    
    /**
     * Read once per write call and reused for every element.
     */
    abstract public String getStringsAddOperator();
    
    public void write(StringBuffer buf, Expression exp)
    {
        ExpressionElement[] ee = exp.getElements();
        // The default of 0 is harmless when nothing is included, because the second loop then
        // appends nothing.
        int firstExp = 0;
        // loop through and get first expression
        for(int e = 0; e < ee.length; e++)
        {
            if (ee[e].isIncluded())
            {
                firstExp = e;
                break;
            }
        }
        String strAddOperator = getStringsAddOperator();
            
        for(int e = 0; e < ee.length; e++)
        {
            if (ee[e].isIncluded())
            {
                // For elements [excluded, A, B], A is written bare and B is written as " <B's
                // logic operator> B".
                if (e != firstExp)
                    buf.append(" " + ee[e].getLogicOperator() + " ");
                
                String op =  ee[e].getOperator();
                String operand =  ee[e].getOperand();
                String value =  ee[e].getValue();
                // getValueType returns 1 for 'abc' in single quotes, 0 for -3.5, 2 for a bare word
                // such as abc, and 1 for null.
                int valueType = ExpressionElement.getValueType(value);

                // value contains a variable
                if (valueType == 2)
                {
                    // With strAddOperator "+" and getExpression returning X, the value becomes `"
                    // + X + "`: it closes a double-quoted string, concatenates X and reopens the
                    // string.
                    value = "\" " + strAddOperator + " " + 
                        getValueEvalExp().getExpression(value) + " " + 
                        strAddOperator + " \"";
                }
                
                if ("EQ".equals(op))
                {
                    buf.append(operand + " = " + value);
                }
                else if ("NOT_EQ".equals(op))
                {
                    buf.append(operand + " <> " + value);
                }
                else if ("LT".equals(op))
                {
                    buf.append(operand + " < " + value);
                }
                else if ("LTE".equals(op))
                {
                    buf.append(operand + " <= " + value);
                }
                else if ("GT".equals(op))
                {
                    buf.append(operand + " > " + value);
                }
                else if ("GTE".equals(op))
                {
                    buf.append(operand + " >= " + value);
                }
                else if ("IN".equals(op))
                {
                    // The value goes inside the parentheses unchanged, so it must already be a
                    // list in SQL form.
                    buf.append(operand + " IN (" + value + ")");
                }
                else if ("NOT IN".equals(op))
                {
                    buf.append(operand + " NOT IN (" + value + ")");
                }
                else
                {
                    // substitute values if necessary
                    if (valueType == 2)
                    {
                        // value is a variable
                        value = getValueEvalExp().getValueOf(ee[e].getValue());
                    }
                    else if (valueType == 0)
                    {
                        // numeric value gets quoted
                        value = "\"" + value + "\"";
                    }
                    
                    // The value is recomputed before the pattern is built. A variable is replaced
                    // by getValueOf(raw value), a number gets double quotes, and a single-quoted
                    // string is left as is. For operator "+" and the number 5, this gives col LIKE
                    // '%"+"5"+"%'.
                    if ("CONTAINS".equals(op))
                    {
                        buf.append(operand + " LIKE '%\"" + strAddOperator + "");
                        buf.append(value + strAddOperator + "\"%'");
                    }
                    else if ("NOT_CONTAINS".equals(op))
                    {
                        buf.append(operand + " NOT LIKE '%\"" + strAddOperator + "");
                        buf.append(value + strAddOperator + "\"%'");
                    }
                    else if ("STARTS_WITH".equals(op))
                    {
                        // The only difference from CONTAINS is the missing leading %.
                        buf.append(operand + " LIKE '\"" + strAddOperator + "");
                        buf.append(value + strAddOperator + "\"%'");
                    }
                    else if ("ENDS_WITH".equals(op))
                    {
                        // The only difference from CONTAINS is the missing trailing %.
                        buf.append(operand + " LIKE '%\"" + strAddOperator + "");
                        buf.append(value + strAddOperator + "\"'");
                    }
                    else
                    {
                        // An unmatched operator code writes this fixed text rather than throwing,
                        // so the rest of the condition is still built.
                        buf.append(" 'invalid op' IS 'invalid op' ");
                    }
                }
            }
        }
    }

}
