/*
 * Wraps a catalog, table or field for a tree node, classifying it by runtime type and carrying an
 * enabled flag that starts true. The catalog counts as root and a field as leaf, and toString
 * gives the label the tree shows.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;

public class SchemaUserObject {
	private Object userObject;
	private boolean isEnabled;


	public SchemaUserObject(Object userObject) {
		this.userObject = userObject;
		isEnabled = true;
	}


	public boolean isCatalog() {
		return (userObject instanceof Catalog);
	}


	public boolean isField() {
		return (userObject instanceof Field);
	}


	public boolean isTable() {
		return (userObject instanceof Table);
	}


	public Object getUserObject() {
		return userObject;
	}


	public void setUserObject(Object object) {
		this.userObject = object;
	}


	/**
	 * Root and leaf are decided by the wrapped object's type, not by position in a tree.
	 */
	public boolean isRoot() {
		return isCatalog();
	}

	public boolean isLeaf() {
		return isField();
	}


	public boolean isEnabled() {
		return isEnabled;
	}


	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}


	public String toString() {
		return userObject.toString();
	}
}
