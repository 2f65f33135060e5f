/*
 * Receives the 0 (left) and 1 (selected) tab change events.
 */
package com.almenix.nfx.ui.event;

import java.util.EventListener;

public interface TabChangeListener extends EventListener {
	void stateChanged(TabChangeEvent e);
}
