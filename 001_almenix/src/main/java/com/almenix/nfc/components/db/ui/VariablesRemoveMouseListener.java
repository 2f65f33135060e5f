/*
 * Turns each mouse click into VariablesPanel.removeSelectedVariables, which returns early while
 * the remove button is disabled.
 */
package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseEvent;

class VariablesRemoveMouseListener extends java.awt.event.MouseAdapter {
	VariablesPanel panel;
	
	VariablesRemoveMouseListener( VariablesPanel panel) {this.panel = panel;}
	
	public void mouseClicked( MouseEvent e) {panel.removeSelectedVariables();}
	
}
