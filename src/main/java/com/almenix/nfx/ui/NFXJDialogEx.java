package com.almenix.nfx.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base dialog with OK and Cancel buttons along the bottom and a subclass panel in the centre.
 * returnCode is 0 once OK has been accepted, 1 otherwise.
 */
public abstract class NFXJDialogEx extends NFXJDialog implements ActionListener {
	String dialogKey;
	ResourceBundle resources = null;
	boolean initialized = false;
	JButton jButtonOK;
	JButton jButtonCancel;
	protected int returnCode = 1;
	public NFXJDialogEx(String dialogKey, ResourceBundle resources){
		super();
		this.dialogKey = dialogKey;
		this.resources = resources;
	}
	/**
	 * Runs only once per dialog. Dialog sizes come from resource strings, so a missing
	 * or non-numeric value throws here.
	 */
	protected void init() throws Exception {
		if (initialized) return;
		JPanel panel = new JPanel();
		FlowLayout layout = new FlowLayout();
		layout.setAlignment(FlowLayout.RIGHT);
		panel.setLayout(layout);
		panel.add(getOKButton());
		panel.add(getCancelButton());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel,BorderLayout.SOUTH);
		getContentPane().add(getDialogContentPane(),BorderLayout.CENTER);
		setSize(Integer.parseInt(getLocalizedMessage("dialog.width")),Integer.parseInt(getLocalizedMessage("dialog.height")));
		setResizable(false);
		setTitle(getLocalizedMessage("dialog.title"));
		initialized = true;
	}

	/** The OK button, labelled label.ok, also for subclasses that lay the dialog out in their own init(). */
	public JButton getOKButton(){
		if (jButtonOK == null) {
			jButtonOK = new JButton(getLocalizedMessage("label.ok"));
			jButtonOK.addActionListener(this);
		}
		return jButtonOK;
	}

	public JButton getCancelButton(){
		if (jButtonCancel == null) {
			jButtonCancel = new JButton(getLocalizedMessage("label.cancel"));
			jButtonCancel.addActionListener(this);
		}
		return jButtonCancel;
	}

	protected ResourceBundle getResources(){
		return resources;
	}

	/**
	 * With no bundle, the key itself is returned. The bundle looks the dialog-specific key up
	 * first, then the shared one; a key missing in both forms throws MissingResourceException.
	 */
	protected String getLocalizedMessage(String key){
		if (getResources() != null){
			return getResources().getString(key);
		} else
			return key;
	}
	abstract protected JComponent getDialogContentPane();

	/**
	 * Loads the dialog from the edited element (false) or stores it back (true).
	 */
	protected void doDataUpdate(boolean fromDialog){
	}

	/** The OK and Cancel buttons. */
	public void actionPerformed(ActionEvent event){
		if (event.getSource() == jButtonOK)
			onOK();
		else if (event.getSource() == jButtonCancel)
			onCancel();
	}

	protected boolean onOK(){
		doDataUpdate(true);
		returnCode = 0;
		dispose();
		return true;
	}
	protected boolean onCancel(){
		returnCode = 1;
		dispose();
		return true;
	}	
}
