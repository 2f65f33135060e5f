/*
 * Serializable holder of one radio button's selected flag; toProperty turns it into the text
 * "true" or "false".
 */
package com.almenix.nfx.wizard;

import java.io.Serializable;

public class WizardRadioButtonModel implements Serializable {

	private boolean dmSelected;

	public WizardRadioButtonModel(boolean selected) { 
		super();
		dmSelected = selected;
	}

	public boolean isSelected() {		
		return dmSelected;
	}

	public void setSelected(boolean selected) {
		dmSelected = selected;
	}

	public String toProperty() {
		return (isSelected()) ? "true" : "false";
	}
}
