/*
 * Static helpers that prepare lists of Field objects for display. resolveNameCollision flags a
 * field to show its qualified name when a field with the same name, ignoring case, exists in
 * another table represented in the list. sortForDisplay runs that step and then orders the list by
 * toString. The public entry points catch any Throwable, log it and return the input list.
 * reuseList chooses between changing the caller's list in place and working on clones.
 * getUpdatedField returns its argument unchanged.
 */
package com.almenix.nfc.components.db.util;

import com.almenix.nfc.api.util.Logger;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class FieldsUtil {

    public static ArrayList sortForDisplay (ArrayList fields, Catalog catalog) {
        return FieldsUtil.sortForDisplay(fields, false, catalog);
    }
    
    public static ArrayList sortForDisplay (ArrayList fields, boolean reuseList, Catalog catalog) {
        try {
            return _sortForDisplay(fields, reuseList, catalog);
        } catch (Throwable t) {
            Logger.LogException(t);
            // With reuseList true, changes made before the failure remain in the returned list.
            return fields;
        }
    }

    private static ArrayList _sortForDisplay(ArrayList fields, boolean reuseList, Catalog catalog) {
        ArrayList workList;

        if (reuseList) {
            workList = fields;
            // Collision flags are set before the sort, so they are already in place when toString
            // values are compared.
            FieldsUtil.resolveNameCollision(workList, true, catalog);
        } else {
            workList = new ArrayList();
            for (int i=0; i<fields.size(); i++) {
                // The work list holds clones, so the order of the caller's list is left as it was.
                workList.add(((Field)fields.get(i)).clone());
            }
            FieldsUtil.resolveNameCollision(workList, true, catalog);
        }
        
        boolean sorted = false;
        
        // Bubble sort: passes repeat until one makes no swap. For example, b,a,c becomes a,b,c
        // after the first pass, and the second pass ends the loop. An empty or one-element list
        // skips the inner loop and returns at once.
        while (!sorted) {
            sorted = true;
            
            for (int i=0; i<=workList.size()-2; i++) {
                Field fCurrent = (Field)workList.get(i);
                Field fNext = (Field)workList.get(i+1);
                
                // String.compareTo is case-sensitive, so "Zip" sorts before "age".
                if (fCurrent.toString().compareTo(fNext.toString()) > 0) {
                    // swap elements
                    Field aux = fCurrent;
                    workList.set(i, fNext);
                    workList.set(i+1, aux);
                    sorted = false;
                }
            }
        }
        return workList;
    }
    
   /**
    * Check the input list of fields for field name collision.
    * If name collision is detected, the fields will be set to 
    * display their qualified name -> 'tableName.fieldName' 
    * 
    * @param  fields
    * @return list of fields with updated 'useQualifiedName' property
    */
    public static ArrayList resolveNameCollision (ArrayList fields, Catalog catalog) {
        return resolveNameCollision(fields, false, catalog);
    }
    
    public static ArrayList resolveNameCollision (ArrayList fields, boolean reuseList, Catalog catalog) {
        try {
            return _resolveNameCollision(fields, reuseList, catalog);
        } catch (Throwable t) {
            Logger.LogException(t);
            return fields;
        }
    }

    private static ArrayList _resolveNameCollision(ArrayList fields, boolean reuseList, Catalog catalog) {
        ArrayList workList;

        if (reuseList) {
            workList = fields;
        } else {
            workList = new ArrayList();
            for (int i=0; i<fields.size(); i++) {
                workList.add(((Field)fields.get(i)).clone());
            }
        }
        
        // Keyed by table name, so two Table objects with the same name count as one, and the first
        // one seen is kept.
        Hashtable seenTables = new Hashtable();
        
        for (int i=0; i<workList.size(); i++) {
            Table table = ((Field)workList.get(i)).getTable();
            
            Table seenTable = (Table)seenTables.get(table.getName());
            // register each table once, by name
            if (seenTable == null) {
                seenTables.put(table.getName(), table);
            }
        }
        
        // With a single table, or an empty list, no collision is possible and the fields come back
        // unflagged.
        if (seenTables.size() > 1) {
            for (int i=0; i<workList.size(); i++) {
                
                Field field = (Field)workList.get(i);
                boolean isNameCollision = false;
                
                Enumeration e = seenTables.elements();
                while (e.hasMoreElements()) {
                    Table table = (Table)e.nextElement();
                    
                    // The field's own table is skipped. Every catalog field of each other table is
                    // checked, not just the fields in the list: for orders.id and customers.name,
                    // a customers.id column in the catalog flags orders.id.
                    if (!field.getTable().equals(table)) {
                        Field fieldsArr[] = catalog.getFields(table.getName());
                        
                        if (fieldsArr == null) {
                            // Caught by the public wrapper, which logs it and returns the original
                            // list.
                            throw new IllegalStateException(table.getName() + " is not part of the catalog!");
                        }
                        
                        for (int j=0; j<fieldsArr.length; j++) {
                            if (field.getName().compareToIgnoreCase(fieldsArr[j].getName()) == 0) {
                                isNameCollision = true;
                                break;
                            }
                        }
                    }
                }
                if (isNameCollision) {
                    // The flag is only ever set to true here, so a field that was already
                    // qualified stays qualified.
                    field.setUseQualifiedName(true);
                }
            }
        }
        return workList;
    }
    
    /**
     * Return the field updated with schema information from the catalog.
     * Currently the field is returned unchanged.
     * 
     * @param  field	- field holding schema information
     * @param  catalog  - the catalog used as schema information source
     * @return the field
     */
    public static Field getUpdatedField (Field field, Catalog catalog) {
    	// Never returns null for a non-null field, so Expression.synchronizeWithSchema keeps every
    	// element.
    	return field;
    }
}
