package com.almenix.nfc.components.db.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One condition of an Expression: whether it is used, the logic operator joining it to the
 * previous used element, the operand, the operator name and the raw value text.
 */
public class ExpressionElement implements Serializable 
{
    
    
    /**
     * The SQL writer compares against the literals 0 and 2, so these numbers must not change.
     */
    public static final int VALUE_TYPE_NUMERIC = 0;
    public static final int VALUE_TYPE_STRING = 1;
    public static final int VALUE_TYPE_VARIABLE = 2;
    
    /**
     * Defaults are not included and empty strings. Fields are null only if the constructor or a
     * setter is given null.
     */
    boolean included = false;
    String logicOperator = "";
    String operand = "";
    String operator = "";
    String value = "";
    
    public ExpressionElement()
    {
        // do nothing
    }
    
    public ExpressionElement(boolean included, String logicOperator, String operand, String operator, String value)
    {
        this.included = included;
        this.logicOperator = logicOperator;
        this.operand = operand;
        this.operator = operator;
        this.value = value;
    }
    
     /**
     * Getter for property included.
     * @return Value of property included.
     */
    public boolean isIncluded() {
        return this.included;
    }
    
    /**
     * Setter for property included.
     * @param included New value of property included.
     */
    public void setIsIncluded(boolean included) {
        this.included = included;
    }
    
    /**
     * Getter for property logicOperator.
     * @return Value of property logicOperator.
     */
    public java.lang.String getLogicOperator() {
        return this.logicOperator;
    }
    
    /**
     * Setter for property logicOperator.
     * @param logicOperator New value of property logicOperator.
     */
    public void setLogicOperator(java.lang.String logicOperator) {
        this.logicOperator = logicOperator;
    }
    
    /**
     * Getter for property operand.
     * @return Value of property operand.
     */
    public java.lang.String getOperand() {
        return this.operand;
    }
    
    /**
     * Setter for property operand.
     * @param operand New value of property operand.
     */
    public void setOperand(java.lang.String operand) {
        this.operand = operand;
    }
    
    /**
     * Getter for property operator.
     * @return Value of property operator.
     */
    public java.lang.String getOperator() {
        return this.operator;
    }
    
    /**
     * Setter for property operator.
     * @param operator New value of property operator.
     */
    public void setOperator(java.lang.String operator) {
        this.operator = operator;
    }
    
    /**
     * Setter for property value.
     * @param value New value of property value.
     */
    public void setValue(java.lang.String value) 
    {
        this.value = value;
    }
    
    /**
     * Getter for property value.
     * @return Value of property value.
     */
    public java.lang.String getValue() 
    {
        return this.value;
    }

    /**
     * Both hooks keep the default field layout. No serialVersionUID is declared, so changing the
     * fields changes the stream format.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // WARNING: should be called only by ObjectOutputStream.writeObject()!
        // call default writer
        out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // WARNING: should be called only by ObjectInputStream.readObject()
        // call default reader
        in.defaultReadObject();
    }
    
    public String toString()
    {
        return included + ", " + logicOperator + ", " + operand + ", " + 
            operator + ", " + value;
    }
    
    /**
     * null gives STRING, 'abc' gives STRING, and -12 or 3.5 give NUMERIC. 1., .5, 1e3 and abc all
     * give VARIABLE.
     */
    public static int getValueType(String _value)
    {
        int ret = VALUE_TYPE_STRING;
        if (_value != null)
        {
            // A single apostrophe alone does not match, because the pattern needs an opening and a
            // closing quote.
            if (_value.matches("^'.*'$"))
                // string surrounded with single (apostrophe) quotes
                ret = VALUE_TYPE_STRING;
            else if (_value.matches("^-?[0-9]+(\\.[0-9]+)?$"))
            {
                // numeric value
                ret = VALUE_TYPE_NUMERIC;
            }
            else
            {
                ret = VALUE_TYPE_VARIABLE;
            }
        }
        return ret; 
    }
}
