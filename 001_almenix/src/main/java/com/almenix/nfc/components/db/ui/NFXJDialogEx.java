package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.tagtext.ui.NFXJDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base dialog with OK and Cancel buttons along the bottom and a subclass panel in the centre.
 */
public abstract class NFXJDialogEx extends NFXJDialog {
	String dialogKey;
	String resourceFileName = "resources.properties";
	ResourceBundle resources = null;
	ResourceBundle globalResources = null;
	boolean initialized = false;
	public NFXJDialogEx(String dialogKey){
		super();
		this.dialogKey = dialogKey;
	}	
	public NFXJDialogEx(ResourceBundle resources){
		super();
		this.resources = resources;
	}
	/**
	 * Runs only once per dialog. Button and dialog sizes come from resource strings, so a missing
	 * or non-numeric value throws here.
	 */
	protected void init() throws Exception {
		if (initialized) return;
		JButton jButtonOK = new JButton();
		jButtonOK.setText(getLocalizedMessage("label.ok"));
		int width = Integer.parseInt(getLocalizedMessage("button.width"));
		int height = Integer.parseInt(getLocalizedMessage("button.height"));
		jButtonOK.setPreferredSize(new Dimension(width,height));
		jButtonOK.setMaximumSize(new Dimension(width,height));
		jButtonOK.setMinimumSize(new Dimension(width,height));
		jButtonOK.addMouseListener(new DialogOkMouseListener(this));
		JButton jButtonCancel = new JButton();
		jButtonCancel.setText(getLocalizedMessage("label.cancel"));
		jButtonCancel.addMouseListener(new DialogCancelMouseListener(this));
		JPanel panel = new JPanel();
		FlowLayout layout = new FlowLayout();
		layout.setAlignment(FlowLayout.RIGHT);
		panel.setLayout(layout);
		panel.add(jButtonOK);
		panel.add(jButtonCancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel,BorderLayout.SOUTH);
		getContentPane().add(getDialogContentPane(),BorderLayout.CENTER);
		setSize(Integer.parseInt(getLocalizedMessage("dialog.width")),Integer.parseInt(getLocalizedMessage("dialog.height")));
		setResizable(false);
		setTitle(getLocalizedMessage("dialog.title"));
		initialized = true;
	}

	/**
	 * Loaded lazily from the properties file next to this class and keyed by dialogKey; on an IO
	 * error it stays null and is retried on the next call.
	 */
	protected ResourceBundle getGlobalResources(){
		if (globalResources == null)
			try {
				globalResources = new PrefixedResourceBundle(this.getClass().getResourceAsStream(resourceFileName),dialogKey);
			} catch (IOException e) {
				e.printStackTrace();
			}
		return globalResources;
	}

	protected ResourceBundle getResources(){
		return getGlobalResources();
	}

	/**
	 * With no bundle, the key itself is returned. A key that is missing in both forms throws
	 * MissingResourceException.
	 */
	protected String getLocalizedMessage(String key){
		if (getGlobalResources() != null){
			// dialog-specific key first, then the shared one
			try {
				return getGlobalResources().getString(dialogKey+"."+key);
			} catch (MissingResourceException ex) {
				return getGlobalResources().getString(key);
			}
		} else
			return key;
	}
	abstract protected JComponent getDialogContentPane();
	protected void onOK(MouseEvent event){
		dispose();
	}
	protected void onCancel(MouseEvent event){
		dispose();
	}	
}
