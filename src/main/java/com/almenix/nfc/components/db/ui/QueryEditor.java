/*
 * Tabbed dialog for a Query. The first tab is a TableSelectorPanel for the table, and the second
 * wraps an UpdateConditionalsPanel that holds the query's expression. The selector registers the
 * conditions panel as a TableSelectionListener, so a new table choice reaches the WHERE tab.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.Query;
import com.almenix.nfx.ui.TabEditorJPanel;
import com.almenix.nfx.ui.TabbedEditorDialog;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.Box;

public class QueryEditor extends TabbedEditorDialog {
  private TableSelectorPanel tableSelectorPanel;

  private UpdateConditionalsPanel conditionsPanel;

  private static final String DIALOG_NAME = "queryDlg";

  public QueryEditor() {
    super(DIALOG_NAME, ComponentSettings.getResources(DIALOG_NAME));
  }

  protected void init() throws Exception {
    final TableSelectorPanel tePanel = new TableSelectorPanel(getResources(), getEditedElement());
    tePanel.setEditedElement(getEditedElement());
    addTab(tePanel, getLocalizedMessage("label.schemaSelector"));
    // The conditions panel must exist before getConditionalsPanel runs, because the wrapper adds
    // this field directly.
    this.conditionsPanel = new UpdateConditionalsPanel(getResources());
    this.conditionsPanel.setEditedElement(((Query) getEditedElement()).getExpression());

    addTab(getConditionalsPanel(), getLocalizedMessage("label.whereClause"));
    tePanel.addTableSelectionListener(this.conditionsPanel);

    // Called after both tabs are added.
    super.init();
  }

  private TabEditorJPanel getConditionalsPanel() {
    // Each call builds a new wrapper around the same conditions panel, so it should be called once
    // per init.
    return new ConditionalsPanel(getResources());
  }

  private class ConditionalsPanel extends TabEditorJPanel {
    ConditionalsPanel(final ResourceBundle resources) {
      super(resources);
      setLayout(new BorderLayout());
      add(Box.createVerticalStrut(13), BorderLayout.NORTH);
      add(QueryEditor.this.conditionsPanel, BorderLayout.CENTER);
      add(Box.createHorizontalStrut(10), BorderLayout.EAST);
    }

    public void doDataUpdate(final boolean fromDialog) {
      QueryEditor.this.conditionsPanel.doDataUpdate(fromDialog);
    }

    /**
     * Saves the conditions and always accepts OK.
     */
    public boolean onOK() {
      QueryEditor.this.conditionsPanel.doDataUpdate(true);
      return true;
    }
  }
}
