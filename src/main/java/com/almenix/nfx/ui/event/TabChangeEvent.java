package com.almenix.nfx.ui.event;

import java.util.EventObject;

/**
 * A tab of a TabbedEditorDialog is left (state 0) or has just been selected (state 1).
 */
public class TabChangeEvent extends EventObject {
	int state;

	/**
	 * source must be a TabEditorJPanel, because TabbedEditorDialog.stateChanged casts it to one.
	 */
	public TabChangeEvent(Object source, int state) {
		super(source);
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
