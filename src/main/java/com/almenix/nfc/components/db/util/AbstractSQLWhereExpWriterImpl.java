package com.almenix.nfc.components.db.util;

import com.almenix.nfc.components.db.metadata.Variable;

/**
 *	Abstract class for writing expressions defined in WHERE portion of SQL
 *  query. Subclasses need to provide the string used to perform string addition 
 *  on the target database system as well as describe how to instantiate variables
 *  used as operands of the expression. 
 *
 */
public abstract class AbstractSQLWhereExpWriterImpl 
								implements ExpressionWriter {
	
	/**
	 *	Return the class implementing interface VariablesInstantiator
	 *  used to process variable operands in an expression
	 */
	public abstract VariablesInstantiator getValueInstantiator ();
	
	/**
	 *	Return the string used to perform string addition on the target
	 *  database system.
	 */
	public abstract String getStringAddOperator ();
	
    /**
     * Elements are joined by their own logic operator, so the first element's logic operator is
     * never written. An empty expression appends nothing.
     */
    public void write (StringBuffer sb, Expression expression) {
        
        ExpressionElement[] elements = expression.getElements();
		String stringsAddOperator = getStringAddOperator();
		
		for (int i=0; i<elements.length; i++) {
			if (i != 0) {
				sb.append(" ").append(elements[i].getLogicOperator()).append(" ");
			}
			String operator = elements[i].getOperator();
			String operand = elements[i].getOperand().toString();
			String value = "";
			boolean isNumeric =  
							elements[i].getOperandType() == 
								ExpressionElement.OPERAND_TYPE_NUMERIC;
			// Numeric operands get no quotes, so a literal compared with a numeric field is
			// appended exactly as given.
			String quote = isNumeric?"":"\'";
			
			int valueType = elements[i].getValueType();
			if (valueType == ExpressionElement.VALUE_TYPE_VARIABLE) {
				// The variable value is spliced in by closing the surrounding double-quoted
				// string, joining with the add operator, and reopening it. With "+" this gives: "
				// + param + ".
				value = "\" " + stringsAddOperator + " " +
						getValueInstantiator().prepareSQLParameter ((Variable)elements[i].getValue(), isNumeric);
				value += " " + stringsAddOperator + " \"";
			} else {
				value = elements[i].getValue().toString();
				// Field references are written bare; only string literals are escaped and
				// single-quoted.
				if (valueType !=  ExpressionElement.VALUE_TYPE_FIELD &&
					!isNumeric) {
						value = quote + escape(value) + quote;
				}
			}
			
			if (OperatorConstants.EQ.equals(operator)) {
				sb.append(operand).append(" = ").append(value);
				
			} else if (OperatorConstants.NOT_EQ.equals(operator)) {
				sb.append(operand).append(" <> ").append(value);
				
			} else if (OperatorConstants.LT.equals(operator)) {
				sb.append(operand).append(" < ").append(value);
				
			} else if (OperatorConstants.LTE.equals(operator)) {
				sb.append(operand).append(" <= ").append(value);
				
			} else if (OperatorConstants.GT.equals(operator)) {
				sb.append(operand).append(" > ").append(value);
				
			} else if (OperatorConstants.GTE.equals(operator)) {
				sb.append(operand).append(" >= ").append(value);
			
			} else if (OperatorConstants.IN.equals(operator)) {
				sb.append(operand).append(" IN (").append(value).append(")");
				
			} else if (OperatorConstants.NOT_IN.equals(operator)) {
				sb.append(operand).append(" NOT IN (").append(value).append(")");
				
			} else {
				// pattern matching operators, written as LIKE clauses
				if (valueType == ExpressionElement.VALUE_TYPE_VARIABLE) {
					// Pattern operators throw away the value built above and build their own,
					// because the value is wrapped in the LIKE pattern text.
					value = getValueInstantiator().instantiateDynamicValue((Variable)elements[i].getValue());
				} else {
					value = "\"" + escape(elements[i].getValue().toString()) + "\"";
				}
				
				if (OperatorConstants.CONTAINS.equals(operator)) {
					// With "+" and value "abc" this writes: col LIKE '%"+"abc"+"%'.
					sb.append(operand).append(" LIKE '%\"" + stringsAddOperator + "");
					sb.append(value)
								.append("" + stringsAddOperator + "\"%'");
					
				} else if (OperatorConstants.NOT_CONTAINS.equals(operator)) {
					sb.append(operand).append(" NOT LIKE '%\"" + stringsAddOperator + "");
					sb.append(value)
								.append("" + stringsAddOperator + "\"%'");
					
				} else if (OperatorConstants.STARTS_WITH.equals(operator)) {
					sb.append(operand).append(" LIKE '\"" + stringsAddOperator + "");
					sb.append(value)
								.append("" + stringsAddOperator + "\"%'");
					
				} else if (OperatorConstants.ENDS_WITH.equals(operator)) {
					sb.append(operand).append(" LIKE '%\"" + stringsAddOperator + "");
					sb.append(value)
								.append("" + stringsAddOperator + "\"'");
					
				} else {
					// An unknown operator writes a placeholder condition in place of throwing, so
					// the rest of the clause is still built.
					sb.append(" 'invalid op' IS 'invalid op' ");
				}
			}
		}
    }
    
    /**
     *	Escape single quotes by doubling them and double quotes with '\'
     */
    private String escape(String toEscape) {
    	// replaceAll takes regular expressions, so the replacement "\\\\\"" yields a single
    	// backslash followed by a quote.
    	String reserved[] = new String[]{"'", "\""};
    	String escaped[] = new String[]{"''", "\\\\\""};
    	
    	for (int i=0; i<reserved.length; i++) {
			toEscape = toEscape.replaceAll(reserved[i], escaped[i]);
    	}
    	return toEscape;
    }
}
