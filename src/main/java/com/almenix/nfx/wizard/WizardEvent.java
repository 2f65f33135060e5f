/*
 * Event carrying one of three type codes: 1 page complete, 2 page modified, 3 selection changed.
 * The constructor does not check the value.
 */
package com.almenix.nfx.wizard;

public class WizardEvent {

	public static final int TYPE_PAGE_COMPLETE = 1;
	public static final int TYPE_PAGE_MODIFIED = 2;
	public static final int TYPE_SELECTION_CHANGED = 3;

	private int dmType;

	public WizardEvent(int pType) {
		dmType = pType;
	}

	public final int getType() {
		return dmType;
	}
}
