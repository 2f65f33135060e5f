package com.almenix.nfc.components.db.ui.connector;

/**
 * Objects that wants to receive a notification when a set of fields is changed 
 * should implement this interface.
 * The object that implements the <code>FieldSelectionListener</code> interface
 * gets this notification by registering itself with a notifier.
 * Notification is bound to the {@link FieldSelectionEvent} class.
 */
public interface FieldSelectionListener {
	/**
	 * Notifies a listener.
	 * @param e Object that describes the event.
	 */
	public void valueChanged(FieldSelectionEvent e);
}
