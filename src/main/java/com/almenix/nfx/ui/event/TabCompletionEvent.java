package com.almenix.nfx.ui.event;

import java.util.EventObject;

/**
 * A tab tells whether it is complete (state 0) or not (state 1), so the dialog can enable the tabs after it.
 */
public class TabCompletionEvent extends EventObject {
	int state;

	/**
	 * state is stored as given; nothing limits it to 0 or 1.
	 */
	public TabCompletionEvent(Object source, int state) {
		super(source);
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
