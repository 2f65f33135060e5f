/*
 * Turns a condition Expression into a PHP boolean expression appended to the given buffer. Each
 * element becomes one parenthesised test. Operands, and values of the variable type, go through
 * the VariablesInstantiator to become PHP expressions. Literal values are written bare for numeric
 * operands and double-quoted otherwise. Comparison operators map to PHP operators, EMPTY and
 * NOT_EMPTY call NOF_IsEmpty, and the text-match operators call ereg.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.components.db.php.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

public class CondExpressionWriterImpl implements ExpressionWriter {

	public void write(StringBuffer buffer, Expression expression) {
		ExpressionElement elements[] = expression.getElements();
		VariablesInstantiator varsInstantiator = VariablesInstantiatorImpl.getInstance();

		for (int i = 0; i < elements.length; i++) {
			// The join uses the logic operator stored on the later element, so element 0's
			// operator is never read. For three elements whose second is AND and third is OR, the
			// output is " (e0) && (e1) || (e2) ", evaluated with PHP's precedence of && over ||.
			if (i != 0)
				buffer.append("AND".equals(elements[i].getLogicOperator()) ? "&&" : "||");
			buffer.append(" (");
			String operator = elements[i].getOperator();
			String operand = varsInstantiator.instantiateDynamicValue(elements[i].getOperand());
			String value = "";
			// VALUE_TYPE_VARIABLE refers to a dynamic value
			boolean isNumericOperand = elements[i].getOperandType() == ExpressionElement.OPERAND_TYPE_NUMERIC;
			int valueType = elements[i].getValueType();
			if (valueType == ExpressionElement.VALUE_TYPE_VARIABLE) {
				value = varsInstantiator.instantiateDynamicValue(elements[i].getValue());
			} else {
				// A literal 5 on a numeric operand is written as 5. On a text operand it becomes
				// "5", so PHP compares it as a string.
				value = isNumericOperand ? elements[i].getValue().toString(): "\"" + elements[i].getValue().toString() + "\"";
			}

			if ("EQ".equals(operator))
				buffer.append(operand).append(" == ").append(value);
			else
			if ("NOT_EQ".equals(operator))
				buffer.append(operand).append(" != ").append(value);
			else
			if ("LT".equals(operator))
				buffer.append(operand).append(" < ").append(value);
			else
			if ("LTE".equals(operator))
				buffer.append(operand).append(" <= ").append(value);
			else
			if ("GT".equals(operator))
				buffer.append(operand).append(" > ").append(value);
			else
			if ("GTE".equals(operator))
				buffer.append(operand).append(" >= ").append(value);
			else
			if ("EMPTY".equals(operator))
				buffer.append(" NOF_IsEmpty (").append(operand).append(")");
			else
			if ("NOT_EMPTY".equals(operator))
				buffer.append(" !NOF_IsEmpty (").append(operand).append(")");
			else {
				// The pattern operators quote a literal value even for numeric operands, because
				// it is passed to ereg as a pattern string. Variable values are left as
				// instantiated.
				if (valueType != ExpressionElement.VALUE_TYPE_VARIABLE) 
					value = "\"" + elements[i].getValue().toString() + "\"";
				// STARTS_WITH and ENDS_WITH join a ^ or $ anchor to the value in PHP, so the value
				// abc gives ereg("^"."abc", operand). The value is read as a regular expression.
				if ("CONTAINS".equals(operator))
					buffer.append("ereg(" + value + ", " + operand + ")");
				else if ("STARTS_WITH".equals(operator))
					buffer.append("ereg(\"^\"." + value + ", " + operand + ")");
				else if ("ENDS_WITH".equals(operator))
					buffer.append("ereg(" + value + ".\"$\", " + operand + ")");
				else if ("NOT_CONTAINS".equals(operator))
					buffer.append("!ereg(" + value + ", " + operand + ")");
				else
					buffer.append(" 'invalid op' IS 'invalid op' ");
			}

			buffer.append(") ");
		}
	}

}
