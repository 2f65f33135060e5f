/*
 * Delete-dialog variant of the update conditions panel that reads its first-column width and
 * second-column x from its own resource keys.
 */
package com.almenix.nfc.components.db.ui;

import java.util.ResourceBundle;

public class DeleteConditionalsPanel extends UpdateConditionalsPanel {
  private static final String NAME = "deleteConditionalsPanel";

  public DeleteConditionalsPanel(final ResourceBundle resources) {
    super(resources, NAME);
    // Must be set before init so the parent lays out labels while it builds.
    this.useLabel = true;
    init();
  }

  protected void initializeDimensions() {
    FIRST_COLUMN_WIDTH = getDimensionFromResource(NAME + ".column.1.width");
    SECOND_COLUMN_X = getDimensionFromResource(NAME + ".column.2.x");

    // Called last so the parent derives its other dimensions from these two values.
    super.initializeDimensions();
  }
}
