/*
 * Serializable holder for one field value of any type. It starts as an empty String, and setValue
 * accepts null.
 */
package com.almenix.nfx.wizard;

import java.io.Serializable;

public class WizardFieldModel implements Serializable {

	private Object dmValue = new String("");

	public WizardFieldModel() {
	}

	public WizardFieldModel(Object pValue) {
		dmValue = pValue;
	}

	public Object getValue() {
		return dmValue;
	}

	public void setValue(Object pValue) {
		dmValue = pValue;
	}

}
