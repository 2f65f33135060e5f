/*
 * Ordered list of ExpressionElement terms that together form one condition. Elements are appended
 * in order. getElements hands out an array snapshot, and clone copies the list through each
 * element's own clone. assign rebuilds the list by reflection from any object exposing
 * getElements(), whose items expose isIncluded(). Elements that resolve are kept, and unresolved
 * recordset dependencies are gathered and reported together at the end. synchronizeWithSchema
 * removes elements whose field cannot be refreshed from a catalog.
 */
package com.almenix.nfc.components.db.util;

import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class Expression implements Serializable {
    static final long serialVersionUID = 4225665198917216673L;
    private ArrayList expElements;
    
    public Expression () {
    	expElements = new ArrayList();
    }
    
    public Expression (int size) {
    	this();
    	for (int i=0; i<size; i++) {
    		// Placeholders hold empty operator strings and a null operand and value until they are
    		// filled in.
    		expElements.add(new ExpressionElement());
    	}
    }
    
    public ExpressionElement[] getElements () {
        // Returns a new array, so reordering it does not touch the list, but the element objects
        // themselves are shared.
        return (ExpressionElement[])expElements.
        						toArray(new ExpressionElement[expElements.size()]);
    }
    
    public String toString () {
		String s = "";
		for (int i=0; i< expElements.size(); i++) {
			// One line per element, each ending in a newline; an empty expression yields "".
			s += expElements.get(i).toString() + "\n";
		}
		return s;
	}
    
    public void add (ExpressionElement newElement) {
		expElements.add(newElement);
	}
    
    public void clear () {
		expElements.clear();
	}
    
    public boolean isEmpty () {
		return expElements.isEmpty();
	}
    
    public Object clone () {
    	Expression clone = new Expression(0);
    	for (int i=0; i<expElements.size(); i++) {
    		// ExpressionElement.clone copies references, so the cloned elements share their
    		// operand and value objects with the originals.
    		clone.add((ExpressionElement)((ExpressionElement)expElements.get(i)).clone());
    	}
    	return clone;
    }

    
    /**
     * Synchronize expression's fields with schema information. The fields used
     * in the expression might be invalidated at design time and they need to
     * be updated with information from the catalog  
     * 
     * @param catalog - the catalog holding schema information
     */
    public void synchronizeWithSchema (Catalog catalog) {
		for (int i=0; i<expElements.size(); i++) {
			boolean isValid = true;
			ExpressionElement element = (ExpressionElement) expElements.get(i);
			
			// Only one side is refreshed: if the operand is a Field, a Field value is not
			// examined.
			if (element.getOperand() instanceof Field) {
				Field field = FieldsUtil.getUpdatedField((Field)element.getOperand(), catalog);
				if (field == null) {
					isValid = false;
				} else {
					element.setOperand(field);
				}
			} else if (element.getValue() instanceof Field) {
				Field field = FieldsUtil.getUpdatedField((Field)element.getValue(), catalog);
				if (field == null) {
					isValid = false;
				} else {
					element.setValue(field);
				}
			} 
			
			if (!isValid) {
				expElements.remove(i);
				// Stepping back makes the loop revisit this index, which now holds the next
				// element; removing index 1 of 3 moves the old index 2 into slot 1.
				i--;
			}
		}
	}
    
    /**
     * Assign the expression elements from 'source'.
     * Each included element from the expression is assigned in turn
     * using its own assign() method
     * 
     * @param source	the client expression
     */
    @SuppressWarnings("unchecked")
	public void assign (Object source, Object rsToTableMap)
    		throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException,
    				IllegalAccessException, UnresolvedExpressionException {

    	// Cleared before anything is read, so after an exception the list holds only the elements
    	// resolved up to that point.
    	expElements.clear();
    	
		Class srcClass = source.getClass();
        Method method = srcClass.getMethod("getElements", (Class[])null);
        Object[] elements = (Object[])method.invoke(source, (Object[])null);
		
        ArrayList dependencies = new ArrayList();
        
        for (int i=0; i<elements.length; i++) {
        	method = elements[i].getClass().getMethod("isIncluded", (Class[])null);
        	Boolean isIncluded = (Boolean)method.invoke(elements[i], (Object[])null);
        	if (isIncluded) {
				ExpressionElement element = new ExpressionElement();
				
				try {
					element.assign(elements[i], rsToTableMap);
					expElements.add(element);
				} catch (FieldNotBoundException nbe){
					// Dependencies are de-duplicated with equals, and the loop goes on, so every
					// missing recordset is reported at once.
					Object depend = nbe.getDependency();
					if (!dependencies.contains(depend)) {
						dependencies.add(depend);
					}
				}
			}
		}
		
        if (dependencies.size()>0) {
        	// Thrown only after every element has been tried; elements that did resolve stay in
        	// the list.
        	throw new UnresolvedExpressionException ("Not all elements were resolved", dependencies);
        }
    }
}
