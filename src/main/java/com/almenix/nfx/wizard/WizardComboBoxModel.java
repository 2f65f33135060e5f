/*
 * Combo box model that adds one selected item to WizardListModel's list. Setting the selection
 * fires a contents-changed event with indexes -1, -1. toProperty returns the selection when it is
 * a String, and otherwise the comma-joined list.
 */
package com.almenix.nfx.wizard;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;

import java.io.Serializable;

public class WizardComboBoxModel
	extends WizardListModel
	implements Serializable, ComboBoxModel {

	private Object dmCurrentValue;

	public WizardComboBoxModel() {
		super();
	}

	public WizardComboBoxModel(DefaultListModel pModel) {
		super(pModel);

		// Copying from another combo model also carries over its selection.
		if (pModel instanceof WizardComboBoxModel) {
			setSelectedItem(((WizardComboBoxModel) pModel).getSelectedItem());
		}

	}

	public void setSelectedItem(Object pAnObject) {
		dmCurrentValue = pAnObject;
		fireContentsChanged(this, -1, -1);
	}

	public Object getSelectedItem() {
		return dmCurrentValue;
	}

	public String toProperty() {

		String sb = "";

		if (dmCurrentValue != null && dmCurrentValue instanceof String) {

			sb = (String)dmCurrentValue;
		}
		else {

			// A null or non-String selection falls back to joining every list element.
			sb = super.toProperty();

		}
		return sb;
	}

}
