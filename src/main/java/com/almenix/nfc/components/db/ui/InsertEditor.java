/*
 * Dialog that edits an element through one TableSelectorPanel. doEdit stores the element, builds
 * the dialog, loads the panel and shows it. onOK saves the panel and disposes the dialog.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfx.ui.NFXJDialogEx;

import javax.swing.JComponent;

public class InsertEditor extends NFXJDialogEx {

  private TableSelectorPanel tableSelectorPanel;

  private Object editedElement;

  private static final String DIALOG_NAME = "insertDlg";

  public InsertEditor() {
    super(DIALOG_NAME, ComponentSettings.getResources(DIALOG_NAME));
  }

  public int doEdit(final Object editedElement) {
    setEditedElement(editedElement);
    try {
      init();

      this.tableSelectorPanel.doDataUpdate(false);
    } catch (final Exception e) {
      new ExceptionHandlerImpl().handleException(e);
    }

    activate();

    return 1;
  }

  protected JComponent getDialogContentPane() {

    if (this.tableSelectorPanel == null) {
      // If building the panel fails, the error is reported and the field stays null, so null is
      // returned as the content pane.
      try {
        this.tableSelectorPanel = new TableSelectorPanel(getResources(), getEditedElement());
      } catch (final Exception e) {
        new ExceptionHandlerImpl().handleException(e);
      }
    }
    return this.tableSelectorPanel;
  }

  /**
   * A failed save is reported, but the dialog still closes and OK still returns true.
   */
  protected boolean onOK() {

    try {
      this.tableSelectorPanel.doDataUpdate(true);
    } catch (final Exception excp) {
      new ExceptionHandlerImpl().handleException(excp);
    }

    dispose();

    return true;
  }

  public void setEditedElement(final Object editedElement) {
    this.editedElement = editedElement;
  }

  public Object getEditedElement() {
    return this.editedElement;
  }
}
