/*
 * Forwards every mouse click on the component it is attached to into the dialog's onCancel,
 * passing the click event along.
 */
package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseEvent;

class DialogCancelMouseListener extends java.awt.event.MouseAdapter {
	
	NFXJDialogEx dialog;
	
	DialogCancelMouseListener(NFXJDialogEx dialog){
		this.dialog = dialog;
	}
	
	public void mouseClicked(MouseEvent e) {
		dialog.onCancel(e);
	}	

}
