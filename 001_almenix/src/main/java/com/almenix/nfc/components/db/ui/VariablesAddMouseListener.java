/*
 * Turns each mouse click into VariablesPanel.addVariable, which returns early while the add button
 * is disabled.
 */
package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseEvent;

class VariablesAddMouseListener extends java.awt.event.MouseAdapter {
	VariablesPanel panel;
	
	VariablesAddMouseListener( VariablesPanel panel) {this.panel = panel;}
	
	public void mouseClicked( MouseEvent e) {panel.addVariable();}	

}
