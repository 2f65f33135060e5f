/*
 * Calls addField on the schema editor panel for every mouse click on the component this listener
 * is registered with.
 */
package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseEvent;

class SchemaEditorEditMouseListener extends java.awt.event.MouseAdapter {
	SchemaEditorPanel panel;
	
	SchemaEditorEditMouseListener( SchemaEditorPanel panel) {
		this.panel = panel;
	}
	
	public void mouseClicked( MouseEvent e) {
		panel.addField();
	}

}
