/*
 * Dialog that edits the expression of a ConditionalClause through one GeneralConditionalsPanel.
 * doEdit stores the clause, builds the dialog, loads the clause into the panel and shows it. onOK
 * saves the panel back and disposes the dialog.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.ConditionalClause;
import com.almenix.nfx.ui.NFXJDialogEx;

import javax.swing.JComponent;

public class ExpressionEditor extends NFXJDialogEx {
  GeneralConditionalsPanel ebPanel;

  Object editedElement;

  private static final String DIALOG_NAME = "condExpressionDlg";

  public ExpressionEditor() {
    super(DIALOG_NAME, ComponentSettings.getResources(DIALOG_NAME));
  }

  public int doEdit(final Object editedElement) {
    setEditedElement(editedElement);
    try {
      init();

      this.ebPanel.doDataUpdate(false);

    } catch (final Exception e) {
      new ExceptionHandlerImpl().handleException(e);
    }
    activate();

    return 1;
  }

  protected JComponent getDialogContentPane() {
    // Built once. The edited element must be a ConditionalClause, or the cast fails.
    if (this.ebPanel == null) {
      this.ebPanel = new GeneralConditionalsPanel(getResources());
      this.ebPanel.setEditedElement((ConditionalClause) this.editedElement);

    }
    return this.ebPanel;
  }

  /**
   * A failed save is reported, but the dialog still closes and OK returns true.
   */
  protected boolean onOK() {

    try {
      this.ebPanel.doDataUpdate(true);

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
