package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * A tabbed dialog provides a general container for tabbed panels.  Each tab contains an EditorJPanel
 * of a particular type. Provision is made for getting and setting the data displayed by child panels
 * and also handling OK or Cancel button events.
 * @see EditorJPanel
 * 
 */
public abstract class TabbedDialog extends NFXJDialogEx {

	JTabbedPane tabbedPane = null;

	public TabbedDialog(String nameOfDialogMessage) {
		super(nameOfDialogMessage);
	}

	public TabbedDialog(ResourceBundle settings) {
		super(settings);
	}
	
	/**
	 * The tabbed pane is created on first request and serves as the dialog content; every tab must
	 * be an EditorJPanel for the casts below.
	 */
	protected JComponent getDialogContentPane() {
		if (tabbedPane == null ) {
			tabbedPane = new JTabbedPane( );
		}
		return tabbedPane;
	}
	
	protected void addPanel(EditorJPanel panel, String tabLabel) {
		getDialogContentPane().add(panel, tabLabel);
	}
	
	protected void addChangeListener(ChangeListener l) {
		((JTabbedPane)getDialogContentPane()).addChangeListener(l);
	}
	
	/* Load or save the data of every tab, then dispose the dialog
	 * 
	 */
	protected void doDataUpdate(boolean save) {
		
		JTabbedPane tabPane = (JTabbedPane)getDialogContentPane();
		for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
			((EditorJPanel)tabPane.getComponentAt(i)).doDataUpdate(save);
		}
		dispose();
	}
	
	/**
	 * Each tab's onOK runs before the dialog is disposed.
	 */
	protected void onOK(MouseEvent e) {
		JTabbedPane tabPane = (JTabbedPane)getDialogContentPane();
		for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
			((EditorJPanel)tabPane.getComponentAt(i)).onOK();
		}
		dispose();
	}
	
	protected void onCancel(MouseEvent e) {
		JTabbedPane tabPane = (JTabbedPane)getDialogContentPane();
		for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
			((EditorJPanel)tabPane.getComponentAt(i)).onCancel();
		}
		dispose();
	}

}
