/*
 * One condition term: a logic operator joining it to the previous term, an operand, an operator
 * code from OperatorConstants, and a value. getOperandType and getValueType classify the operand
 * and value by their runtime class. assign fills the element by reflection from a source whose
 * getters return strings. getInstanceObject turns "type.name" descriptors into scoped Variables,
 * plain Fields or RecordsetFields. It throws FieldNotBoundException when the table needed for a
 * field is not available yet.
 */
package com.almenix.nfc.components.db.util;

import com.almenix.nfc.components.db.Recordset;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 *	An expression element has the form: {logicOperator} {operand} {operator} {value}	
 * 
 *
 */
@SuppressWarnings("serial")
public class ExpressionElement implements Serializable {
    static final long serialVersionUID = 4096626523549586254L;
    
    /**
     * Codes returned by getValueType.
     */
    public static final int VALUE_TYPE_LITERAL  = 0;
    public static final int VALUE_TYPE_VARIABLE = 1;
    public static final int VALUE_TYPE_FIELD    = 2;
    
    /**
     * Codes returned by getOperandType; NUMERIC applies only to a Field that reports itself
     * numeric.
     */
    public static final int OPERAND_TYPE_NUMERIC  = 0; 
    public static final int OPERAND_TYPE_STRING   = 1;
    public static final int OPERAND_TYPE_VARIABLE = 2;
    
    private String logicOperator = "";
    private Object operand = null;
    private String operator = "";
    private Object value = null;
    
    public ExpressionElement() {
    }
    
    public ExpressionElement (String logicOperator, Object operand, String operator, Object value) {
        this.logicOperator = logicOperator;
        this.operand = operand;
        this.operator = operator;
        this.value = value;
    }
    
    public String getLogicOperator() {
        return logicOperator;
    }
    
    public void setLogicOperator(String logicOperator) {
        this.logicOperator = logicOperator;
    }
    
    public Object getOperand() {
        return operand;
    }
    
    public void setOperand(Object operand) {
        this.operand = operand;
    }
    
    public String getOperator() {
        return operator;
    }
    
    public void setOperator(String operator) {
        this.operator = operator;
    }
    
    public void setValue (Object value) {
        this.value = value;
    }
    
    public Object getValue () {
        return this.value;
    }
    
    /** 
     * Serialization hook, uses default serialization
     */
    private void writeObject (ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }
    
    /**
     * De-serialization hook, uses default de-serialization
     */
    private void readObject (ObjectInputStream in) throws IOException,ClassNotFoundException {
        in.defaultReadObject();
    }
    
    public String toString () {
		return logicOperator + ", " +
				operand + ", " +
				operator + ", " +
				value;
	}
    
    public int getOperandType () {
		// Stays STRING for a non-numeric Field, a null operand or any other object.
		int opType = OPERAND_TYPE_STRING;
		if (operand instanceof Field) {
			if (((Field)operand).isNumeric()) { 
				opType = OPERAND_TYPE_NUMERIC;
			} // else, remains the default type
		} else if (operand instanceof Variable) {
			opType = OPERAND_TYPE_VARIABLE;
		}
		return opType;
	}
    
	public int getValueType () {
		// A value that is neither a Variable nor a Field, including null, counts as a literal.
		if (value instanceof Variable) {
			return VALUE_TYPE_VARIABLE;
		} else if (value instanceof Field) {
			return VALUE_TYPE_FIELD;
		} else {
			return VALUE_TYPE_LITERAL;
		}
		
	}
	
	public Object clone () {
		// Shallow copy: operand and value are shared with the original.
		ExpressionElement clone = new ExpressionElement();
		clone.setLogicOperator(logicOperator);
		clone.setOperand(operand);
		clone.setOperator(operator);
		clone.setValue(value);
		return clone;
	}
	
	/**
	 * Assign from 'source' to this object.
	 * Method is invoked from the Expression.assign()
	 * 
	 * @param source	the client expression
	 */
	public void assign (Object source, Object rsToTableMap)
								throws NoSuchFieldException, NoSuchMethodException, 
										InvocationTargetException, IllegalAccessException, 
										FieldNotBoundException {

		Class srcClass = source.getClass();
		
		// get the logic operator
		Method method = srcClass.getMethod("getLogicOperator", (Class[])null);
		logicOperator = (String)method.invoke(source, (Object[])null);
	
		// get the operator
		method = srcClass.getMethod("getOperator", (Class[])null);
		operator = (String)method.invoke(source, (Object[])null);
		
		// get the value
		method = srcClass.getMethod("getValue", (Class[])null);
		String srcValue = (String)method.invoke(source, (Object[])null);
		
		if (srcValue != null) {
			// A quoted literal loses only its outer quotes: "'ab'c'" becomes "ab'c".
			if (srcValue.matches("^\'.*\'$")) { // quoted literal
				value = srcValue.substring(1, srcValue.length()-1);
			} else if (srcValue.matches("^-?[0-9]+(\\.[0-9]+)?$")) { // numeric literal
				value = srcValue;
			} else {							// variable or field
				// With isOperand false, anything that is not exactly "type.name" comes back
				// unchanged as a literal string.
				value = getInstanceObject(srcValue, rsToTableMap, false);
			}
		}
		
		// get the operand
		method = srcClass.getMethod("getOperand", (Class[])null);
		String srcOperand = (String)method.invoke(source, (Object[])null);
		// Resolved after the value, so a FieldNotBoundException raised for the value leaves the
		// operand unassigned.
		operand = getInstanceObject(srcOperand, rsToTableMap, true);
    }
	
	private Object getInstanceObject (String descriptor, Object tablesInfo, boolean isOperand) throws FieldNotBoundException {
		// "Session.userId" splits into two parts; "a.b.c" gives three, and "price" gives one.
		String parts[] = descriptor.split("\\.");
		
		String type = "";
		String name = "";
		
		if ((parts.length!=2) && !isOperand) {return descriptor;}
		
		if (parts.length == 2) {
			type = parts[0];
			name = parts[1];
		} else {
			// An operand that is not two-part becomes a bare field name with an empty type, so
			// "price" and "a.b.c" are both looked up by their whole text.
			name = descriptor;
		}
		
		Object retObject = null;
		
		// Scope prefixes are matched case-sensitively; "session.x" falls through to the recordset
		// branch.
		if (type.equals("Session")) {
			retObject = new Variable(name, "Session");
		} else if (type.equals("Form")) {
			retObject = new Variable(name, "Form");
		} else if (type.equals("URL")) {
			retObject = new Variable(name, "URL");
		} else if (type.equals("CGI")) {
			retObject = new Variable(name, "CGI");
		} else if (type.equals("Cookie")) {
			retObject = new Variable(name, "Cookie");
		} else if (type.equals("Server")) {
			retObject = new Variable(name, "Server");
		} else if (type.equals("Application")) {
			retObject = new Variable(name, "Application");
		} else {
	    	// An empty type keeps the recordset name "", which later selects a plain Field rather
	    	// than a RecordsetField.
	    	String rsName = type.equals("")?type:Recordset.getUniqueRSName(type);
	    	Table table = null; 
	    	
	    	if (tablesInfo == null) {
	    		// recordsets not assigned yet
	    		throw new FieldNotBoundException("RS not initialized yet", rsName);
	    		
	    	} else {
				table = tablesInfo instanceof Table? 
								(Table)tablesInfo : (Table)((Hashtable)tablesInfo).get(rsName);
				if (table != null) {
					Field field = table.getField(name);
					// A name missing from the table raises nothing; the method returns null.
					if (field != null) {
						if (!rsName.equals("")) {
							retObject = new RecordsetField(rsName, field);
						} else { // plain field - no Recordset
							retObject = field;
						}
					}
				} else {
		    		// the recordset may be assigned later 
		    		throw new FieldNotBoundException("RS not initialized yet", rsName);
				}
	    	}
		}
		if (retObject instanceof Variable) {
			// Every Variable created here is registered in VariablesRepository before it is
			// returned.
			VariablesRepository.add((Variable)retObject);
		}
		return retObject;
	}
}
