package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.metadata.Field;

import java.util.EventObject;

/**
 * Field selection event. This event occurs when an object 
 * changes a selected fields set.
 */
public class FieldSelectionEvent extends EventObject {

	private Field[] modifiedFields;
	private boolean[] fieldsState;
	private Field[] newSelection;
		
/**
 * Constructs a field selection event.
 *
 * @param	source The object on which the Event initially occurred.
 * @param	modifiedFields Array of fields whose 'selection state' was modified.
 * @param	fieldsState Array of booleans. Each element describes select/deselect action (array is parallel to modifiedFields).
 * @param	newSelection Array of unique fields in a new selection.
 */
public FieldSelectionEvent(
	Object source, 			
	Field[] modifiedFields,
	boolean[] fieldsState,
	Field[] newSelection
	) {

	super(source);

	// The arrays are stored as given, without copying; fieldsState is expected to be parallel to
	// modifiedFields.
	this.modifiedFields = modifiedFields;
	this.fieldsState = fieldsState;
	this.newSelection = newSelection;
}

/**
 * Return an array of 'modified' fields.
 * @return An array of 'modified' fields.
 */
public Field[] getFields() {
	return modifiedFields;
}

/**
 * Returns <code>true</code> if field was added to selection and <code>false</code> if removed.
 * @return <code>true</code> if field was added to selection and <code>false</code> if removed.
 */
public boolean isAddedField(int i) {
	
	// Index must lie in 0 to fieldsState.length - 1; for a 3-element array, 3 throws
	// IndexOutOfBoundsException.
	if( i < 0 || i > fieldsState.length-1 ) {
		throw new IndexOutOfBoundsException();
	}
	return fieldsState[i];
}

/**
 * Returns an array of unique fields in a new selection.
 * @return An array of unique fields in a new selection.
 */
public Field[] getNewSelection() {
	return newSelection;
}	
}
