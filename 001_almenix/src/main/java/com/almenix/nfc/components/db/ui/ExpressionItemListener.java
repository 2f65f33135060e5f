package com.almenix.nfc.components.db.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Provides an implementation of the default ItemListener that allows a state change
 * notification of one of the components in a row to be synchronized to the local copy
 * of the current row data (ExpressionElement).
 *
 * @see ItemListener
 */
class ExpressionItemListener implements ItemListener {
	
	int index;
	ExpressionBuilderPanel panel;
	/**
	 * Creates a new ExpressionItemListener on the specified panel for the indicated row index
	 * 
	 * @param targetRow the row index of the expression display associated with this listener
	 * @param parent the panel containing the row
	 */
	ExpressionItemListener(int targetRow, ExpressionBuilderPanel parent) {
		index = targetRow;
		panel = parent;
	}
	/**
	 * Notifies this listener that the state of a tracked component has changed
	 * 
	 * @param e the event that occurred
	 */
	public void itemStateChanged(ItemEvent e) {
		
		panel.onRowToggled(index,e);
		
	}
}
