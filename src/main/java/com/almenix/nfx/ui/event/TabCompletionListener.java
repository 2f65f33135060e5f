/*
 * Receives a tab's complete (0) or incomplete (1) events.
 */
package com.almenix.nfx.ui.event;

import java.util.EventListener;

public interface TabCompletionListener extends EventListener {
	void stateChanged(TabCompletionEvent e);
}
