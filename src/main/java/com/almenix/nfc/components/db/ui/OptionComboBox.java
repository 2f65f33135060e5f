/*
 * A combo box whose items must be Option objects. setValue selects the first item with an equal
 * value and otherwise keeps the selection, while getValue returns the selected option's value.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.util.Option;

import javax.swing.JComboBox;

class OptionComboBox extends JComboBox {

	public OptionComboBox() {
		
	}
	
	public void setValue( Object value ) {
		
		for ( int i = 0; i < getItemCount(); i++ ) {
			if ( ((Option)getItemAt(i)).getValue().equals((String)value)) {
				setSelectedItem(getItemAt(i));
				break;
			}
		}
	}
	
	public Object getValue( ) {
		return ((Option)getSelectedItem()).getValue();
	}
}
