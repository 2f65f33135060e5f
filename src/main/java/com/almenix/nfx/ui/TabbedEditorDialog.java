package com.almenix.nfx.ui;

import com.almenix.nfx.ui.event.TabChangeEvent;
import com.almenix.nfx.ui.event.TabChangeListener;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A tabbed dialog provides a general container for tabbed panels.  Each tab contains a TabEditorJPanel
 * of a particular type. Provision is made for getting and setting the data displayed by child panels
 * and also handling OK or Cancel button events.
 * When the selected tab changes, the registered TabChangeListeners hear that the tab left has state 0
 * and the tab entered state 1; the dialog itself, as a listener, hands each event on to its tab.
 * @see TabEditorJPanel
 * 
 */
public abstract class TabbedEditorDialog extends EditorJDialog implements TabChangeListener {

	JTabbedPane tabbedPane = null;
	/**
	 * Listeners are called in the order they were added, and the constructor adds the dialog
	 * itself first.
	 */
	ArrayList tabChangeListeners = new ArrayList();
	Hashtable properties = new Hashtable();
	/**
	 * This is the tab last reported as entered. It is null until the first selection change and
	 * tells which tab was left.
	 */
	TabEditorJPanel selectedTab = null;

	public TabbedEditorDialog(String dialogKey, ResourceBundle resources) {
		super(dialogKey, resources);
		addTabChangeListener(this);
	}
	
	/**
	 * The tabbed pane is created on first request and serves as the dialog content; every tab must
	 * be a TabEditorJPanel for the casts below.
	 */
	protected JComponent getDialogContentPane() {
		if (tabbedPane == null ) {
			tabbedPane = new JTabbedPane( );
			// JTabbedPane fires this on every selection change, including when the first tab added
			// becomes selected.
			tabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					onTabSelected();
				}
			});
		}
		return tabbedPane;
	}
	
	protected void addTab(TabEditorJPanel panel, String tabLabel) {
		((JTabbedPane)getDialogContentPane()).addTab(tabLabel, panel);
	}
	
	public void enableTab(int index, boolean enabled) {
		((JTabbedPane)getDialogContentPane()).setEnabledAt(index, enabled);
	}
	
	public void addTabChangeListener(TabChangeListener l) {
		tabChangeListeners.add(l);
	}
	
	/** Hands the event on to the tab it is about. */
	public void stateChanged(TabChangeEvent e) {
		((TabEditorJPanel)e.getSource()).stateChanged(e);
	}
	
	private void onTabSelected() {
		TabEditorJPanel left = selectedTab;
		selectedTab = (TabEditorJPanel)tabbedPane.getSelectedComponent();
		// A repeated event for the same tab fires nothing, and this also covers both tabs being
		// null.
		if (left == selectedTab)
			return;
		// On the first selection there is no tab that was left, so only the entered event (state
		// 1) fires.
		if (left != null)
			fireTabChange(new TabChangeEvent(left, 0));
		if (selectedTab != null)
			fireTabChange(new TabChangeEvent(selectedTab, 1));
	}
	
	private void fireTabChange(TabChangeEvent e) {
		for ( int i = 0; i < tabChangeListeners.size(); i++ ) {
			((TabChangeListener)tabChangeListeners.get(i)).stateChanged(e);
		}
	}
	
	/** Values the tabs share while the dialog is open. */
	public Object getProperty(Object key) {
		return properties.get(key);
	}
	
	public void setProperty(Object key, Object value) {
		properties.put(key, value);
	}
	
	/* Load or save the data of every tab
	 * 
	 */
	protected void doDataUpdate(boolean save) {
		
		JTabbedPane tabPane = (JTabbedPane)getDialogContentPane();
		// Tabs are updated in tab order, for both load and save.
		for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
			((TabEditorJPanel)tabPane.getComponentAt(i)).doDataUpdate(save);
		}
	}
	
	/**
	 * Each tab's onOK runs before the dialog is disposed; a tab answering false keeps it open.
	 * The dialog is disposed once the current event is done, so that what a subclass does after
	 * super.onOK() still reaches the host through the dialog's message loop.
	 */
	protected boolean onOK() {
		JTabbedPane tabPane = (JTabbedPane)getDialogContentPane();
		for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
			// The first tab answering false stops the loop, so later tabs' onOK is not called and
			// returnCode is left unchanged.
			if (!((TabEditorJPanel)tabPane.getComponentAt(i)).onOK())
				return false;
		}
		returnCode = 0;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				dispose();
			}
		});
		return true;
	}
	
	protected boolean onCancel() {
		JTabbedPane tabPane = (JTabbedPane)getDialogContentPane();
		// Every tab hears of the cancel and cannot veto it; the base class handles it afterwards.
		for ( int i = 0; i < tabPane.getTabCount(); i++ ) {
			((TabEditorJPanel)tabPane.getComponentAt(i)).onCancel();
		}
		return super.onCancel();
	}

}
