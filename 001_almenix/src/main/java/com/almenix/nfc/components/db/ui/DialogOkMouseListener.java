/*
 * Forwards every mouse click on the component it is attached to into the dialog's onOK, passing
 * the event along.
 */
package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseEvent;

class DialogOkMouseListener extends java.awt.event.MouseAdapter {
	NFXJDialogEx dialog;

	DialogOkMouseListener(NFXJDialogEx dialog) {
		this.dialog = dialog;
	}
	public void mouseClicked(MouseEvent e) {
		dialog.onOK(e);
	}
}
