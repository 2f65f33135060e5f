/*
 * Turns a condition expression into a server-side script boolean expression, appending one
 * parenthesized test per element.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.components.db.aspnet.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

public class CondExpressionWriterImpl implements ExpressionWriter {
	public void write(StringBuffer buf, Expression e) {
		ExpressionElement[] el = e.getElements();
        VariablesInstantiator varsInstantiator = VariablesInstantiatorImpl.getInstance();
		for (int i=0; i < el.length; i++) {
			// The first element takes no joining operator, "AND" gives &&, and any other logic
			// operator gives ||.
			if (i != 0)
				buf.append("AND".equals(el[i].getLogicOperator()) ?
					"&&" : "||");
			buf.append(" (");
			String op = el[i].getOperator();
            
            String operand = varsInstantiator.instantiateDynamicValue(el[i].getOperand());
			String value = "";
            // Numeric operands take literal values unquoted, and all others are single-quoted. For
            // example, x GT 5 numeric gives " (x > 5) ".
            boolean numericOp = (el[i].getOperandType() == ExpressionElement.OPERAND_TYPE_NUMERIC);

			int valueType =  el[i].getValueType();
            // VALUE_TYPE_VARIABLE: dynamic value that must be instantiated
            if (valueType == ExpressionElement.VALUE_TYPE_VARIABLE) {
                // Variable values are instantiated as dynamic expressions and never quoted here.
                value = varsInstantiator.instantiateDynamicValue(el[i].getValue());
            } else
    			value = numericOp ?
	    			el[i].getValue().toString() :
		    		"'"+el[i].getValue().toString() + "'";

			if ("EQ".equals(op))
				buf.append(operand + " == " +value);
			else if ("NOT_EQ".equals(op))
				buf.append(operand + " != " +value);
			else if ("LT".equals(op))
				buf.append(operand + " < " +value);
			else if ("LTE".equals(op))
				buf.append(operand + " <= " +value);
			else if ("GT".equals(op))
				buf.append(operand + " > " +value);
			else if ("GTE".equals(op))
				buf.append(operand + " >= " +value);
			else if ("EMPTY".equals(op))
				buf.append(" NOF_IsEmpty (" + operand  + ")");
			else if ("NOT_EMPTY".equals(op))
				buf.append(" !NOF_IsEmpty (" + operand  + ")");
			else {
            
            // Pattern operators always get a quoted literal, even for numeric operands, because
            // match needs a string. For example, STARTS_WITH ab gives x.match("^"+'ab').
            value = valueType != ExpressionElement.VALUE_TYPE_VARIABLE ?
                "'"+el[i].getValue().toString() + "'" :
                value;

				if ("CONTAINS".equals(op))
					buf.append(operand + ".match(" + value + ")");
				else if ("STARTS_WITH".equals(op))
					buf.append(operand + ".match(\"^\"+" + value + ")");
				else if ("ENDS_WITH".equals(op))
					buf.append(operand + ".match(" + value + "+\"$\")");
				else if ("NOT_CONTAINS".equals(op))
					buf.append("!" + operand + ".match(" + value + ")");
				else {
					// An unrecognized operator writes fixed placeholder text in place of a test.
					buf.append(" 'invalid op'" + " IS " + "'invalid op' ");
				}
			}
			buf.append(") ");
		}
	}
}
