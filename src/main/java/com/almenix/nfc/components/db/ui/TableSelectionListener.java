/*
 * Callback interface for a new table choice. QueryEditor registers its conditions panel as one on
 * the table selector.
 */
package com.almenix.nfc.components.db.ui;

import java.util.EventListener;

public interface TableSelectionListener extends java.util.EventListener {
  public void selectionChanged(final TableSelectionEvent event);
}
