package com.almenix.nfx.util;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A dialog's view of a shared bundle: a key is looked up as prefix.key first, then as key.
 */
public class DialogResourceBundle extends ResourceBundle {

	String prefix;
	ResourceBundle bundle;
	
	/**
	 * GetBundle must be called before any lookup, because bundle stays null until then.
	 */
	public DialogResourceBundle(String prefix) {
		this.prefix = prefix;
	}
	
	/**
	 * Loads the shared bundle; a missing one throws MissingResourceException.
	 */
	public ResourceBundle GetBundle(String baseName) {
		bundle = ResourceBundle.getBundle(baseName);
		return this;
	}
	
	public Object handleGetObject(String prop) {
		Object obj = null;
		// dialog-specific key first, then the shared one
		if ( prefix != null && prefix.length() > 0 ) {
			try {
				// For prefix "dlg" and key "title", "dlg.title" is tried before "title".
				obj = bundle.getObject(prefix + "." + prop);
			}
			catch ( MissingResourceException mre ) {
			}
		}
		// Returning null lets ResourceBundle.getObject try the parent bundle and then throw
		// MissingResourceException.
		if ( obj == null ) {
			try {
				obj = bundle.getObject(prop);
			}
			catch ( MissingResourceException mre ) {
			}
		}
		
		return obj;
	}

	public Enumeration getKeys() {
		// These are the shared bundle's keys as stored, prefixed ones included.
		return bundle.getKeys();
	}

}
