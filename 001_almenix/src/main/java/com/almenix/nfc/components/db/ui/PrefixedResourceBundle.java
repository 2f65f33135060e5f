package com.almenix.nfc.components.db.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;

/**
 * When a key is missing, it is looked up again as prefix.key.
 */
class PrefixedResourceBundle extends PropertyResourceBundle {

	String prefix;
	boolean resolving;
	
	public PrefixedResourceBundle(InputStream is, String prefix) throws IOException {
		super(is);
		this.prefix = prefix;
	}
	
	public Object handleGetObject(String prop) {
		Object obj = super.handleGetObject(prop);
		// The resolving flag stops the fallback lookup from recursing back into itself.
		if ( obj == null && ! resolving ) {
			resolving = true;
			try {
				obj = super.getString(prefix + "." + prop);
			}
			catch ( MissingResourceException mre ) {
			}
			finally {
				resolving = false;
			}
		}
		
		return obj;
	}

}
