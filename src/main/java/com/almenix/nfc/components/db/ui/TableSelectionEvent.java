package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.metadata.Table;

import java.util.EventObject;

/**
 * A table has been chosen (TableSelectorPanel, DeleteEditor); the table may be null.
 */
public class TableSelectionEvent extends EventObject {
  /**
   * This is set once at construction and may be null.
   */
  private final Table table;

  public TableSelectionEvent(final Object source, final Table table) {
    super(source);
    this.table = table;
  }

  public Table getTable() {
    return this.table;
  }
}
