/*
 * Shows a PropertyEditor's custom editor component in a non-resizable dialog with Ok and Cancel
 * buttons, and records which button closed it. initialize sizes the dialog from the component's
 * preferred size, then createGUI places the children at absolute coordinates, then initConnections
 * registers this object as the action and window listener. createGUI must come first because
 * initConnections attaches listeners to the buttons it creates. Callers read getResult once the
 * dialog has been disposed.
 */
package com.almenix.nfc.api;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyEditor;

/**
 * This is a utility class, used internally by the framework to be generic about displaying custom property editors
 */
public class CustomEditorDialog extends NFXDialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	public static final int HBORDER = 40;
	public static final int TOP_BORDER = 40;
	public static final int BUTTON_AREA = 80;
	private java.awt.Button cancelButton = null;
	private Component editorComponent = null;
	private java.awt.Button okButton = null;
	/**
	 * Starts true, and closing the window through windowClosing never changes it, so closing the
	 * window reports the same result as Ok.
	 */
	private boolean result = true;

public CustomEditorDialog(PropertyEditor editor, java.awt.Frame owner) {
	super(owner);
	editorComponent = editor.getCustomEditor();
	setResizable(false);
	initialize();
}

public CustomEditorDialog(PropertyEditor editor, java.awt.Frame owner, String title) {
	super(owner, title);
	editorComponent = editor.getCustomEditor();
	setResizable(false);
	initialize();
}

public void actionPerformed(java.awt.event.ActionEvent e) {
	// The two checks are independent, but an event source can match only one button.
	if (e.getSource() == okButton) 
		okPressed(e);
	if (e.getSource() == cancelButton) 
		cancelPressed(e);
}

private void disposeOnClose(java.awt.event.WindowEvent e) {
	try {
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void okPressed(java.awt.event.ActionEvent e) {
	try {
		result = true;
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void cancelPressed(java.awt.event.ActionEvent e) {
	try {
		result = false;
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Reads the dialog size, so it relies on initialize having called setSize first.
 */
protected void createGUI() {
	java.awt.Dimension thisSize = getSize();
	java.awt.Dimension componentSize = editorComponent.getPreferredSize();
	okButton = new java.awt.Button(); 
	okButton.setName("OKButton");
	// Buttons sit TOP_BORDER pixels above the bottom edge. For a 280x220 dialog, Ok is placed at
	// (80,180) and Cancel at (180,180), and each button is 80x28.
	okButton.setBounds(thisSize.width - 200, thisSize.height - TOP_BORDER, 80, 28);
	okButton.setLabel("Ok");
	cancelButton = new java.awt.Button(); 
	cancelButton.setName("CancelButton");
	cancelButton.setBounds(thisSize.width - 100, thisSize.height - TOP_BORDER, 80, 28);
	cancelButton.setLabel("Cancel");
	editorComponent.setBounds(HBORDER, TOP_BORDER, componentSize.width, componentSize.height);
	// The null layout keeps the setBounds positions from being overridden by a layout manager.
	setLayout(null);
	add(editorComponent, editorComponent.getName());
	add(okButton, okButton.getName());
	add(cancelButton, cancelButton.getName());
}

public boolean getResult() {
	return result;
}

private void handleException(Throwable exception) {
}

private void initConnections()  {
	addWindowListener(this);
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
}

private void initialize() {
	setName("CustomEditorDialog");
	Dimension componentSize = editorComponent.getPreferredSize();
	// For a 200x100 editor, the dialog becomes 280 wide (200+2*40) and 220 tall (100+40+80).
	setSize(componentSize.width + HBORDER * 2, componentSize.height + TOP_BORDER + BUTTON_AREA);
	createGUI();
	initConnections();
}

public void windowActivated(java.awt.event.WindowEvent e) {
}

public void windowClosed(java.awt.event.WindowEvent e) {
}

public void windowClosing(java.awt.event.WindowEvent e) {
	// Only events from this dialog trigger disposal.
	if (e.getSource() == this) 
		disposeOnClose(e);
}

public void windowDeactivated(java.awt.event.WindowEvent e) {
}

public void windowDeiconified(java.awt.event.WindowEvent e) {
}

public void windowIconified(java.awt.event.WindowEvent e) {
}

public void windowOpened(java.awt.event.WindowEvent e) {
}
}
