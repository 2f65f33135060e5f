/*
 * Calls removeSelectedFields on the schema editor panel for every mouse click on the component
 * this listener is registered with.
 */
package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseEvent;

class SchemaEditorMouseListener extends java.awt.event.MouseAdapter {
	SchemaEditorPanel panel;
	
	SchemaEditorMouseListener( SchemaEditorPanel panel) {
		this.panel = panel;
	}
	
	public void mouseClicked( MouseEvent e) {
		panel.removeSelectedFields();
	}

}
