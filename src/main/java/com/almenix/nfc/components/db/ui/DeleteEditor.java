/*
 * Dialog that edits the target table and the WHERE conditions of a delete Query. doEdit stores the
 * query, builds the dialog, loads the current values into the conditions panel, then shows it. The
 * content pane has a combo with the catalog's tables, sorted by name, above a
 * DeleteConditionalsPanel. Each user pick in the combo records the table name and sends a
 * TableSelectionEvent to that panel. doDataUpdate(true) writes the chosen name back to the query
 * and lets the panel save its conditions.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.Query;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfx.ui.NFXJDialogEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class DeleteEditor extends NFXJDialogEx implements ActionListener {

  private JPanel jPanel;

  private Object editedElement;

  /**
   * Blocks actionPerformed while the combo is being filled. Adding the first item to an empty
   * combo selects it and fires an action event.
   */
  boolean isComboInitializing = true;

  private Catalog catalog;

  private String selectedTableName;

  private DeleteConditionalsPanel conditionsPanel;

  private static final String DIALOG_NAME = "deleteDlg";

  public DeleteEditor() {
    super(DIALOG_NAME, ComponentSettings.getResources(DIALOG_NAME));
  }

  /**
   * Errors from building or loading go to the exception handler, but the dialog is still
   * activated. The method returns 1 either way.
   */
  public int doEdit(final Object editedElement) {
    setEditedElement(editedElement);
    try {
      init();
      doDataUpdate(false);
    } catch (final Exception e) {
      new ExceptionHandlerImpl().handleException(e);
    }
    activate();

    return 1;
  }

  /**
   * Loaded on first use from the edited query's connector, then cached for the life of the dialog.
   */
  protected Catalog getCatalog() {
    if (this.catalog == null) {
      final Query query = (Query) getEditedElement();
      this.catalog = query.getConnector().getCatalog();
    }

    return this.catalog;

  }

  protected JComponent getDialogContentPane() {
    if (this.jPanel == null) {

      this.jPanel = new JPanel();
      this.jPanel.setLayout(new BorderLayout());

      this.conditionsPanel = new DeleteConditionalsPanel(getResources());
      // The edited element must already be a Query, so doEdit sets it before init builds this
      // pane.
      final Expression exp = ((Query) this.editedElement).getExpression();
      this.conditionsPanel.setEditedElement(exp);

      JLabel tableLabel;
      tableLabel = new JLabel();

      JComboBox tablesComboBox = null;

      tablesComboBox = new JComboBox();
      tablesComboBox.setEditable(false);
      tablesComboBox.addActionListener(this);

      final Table[] tables = getCatalog().getTables();

      // Bubble sort by table name, done in place on the array from the catalog. It repeats passes
      // until a pass makes no swap; for example [b, a, c] becomes [a, b, c] in one pass and is
      // confirmed in the next. compareTo is case-sensitive, so "Zeta" sorts before "alpha".
      if (tables.length > 1) {
        boolean sorted = false;

        while (!sorted) {
          sorted = true;
          for (int i = 0; i <= tables.length - 2; i++) {
            if (tables[i].getName().compareTo(tables[i + 1].getName()) > 0) {
              final Table temp = tables[i];
              tables[i] = tables[i + 1];
              tables[i + 1] = temp;
              sorted = false;
            }
          }
        }
      }

      this.isComboInitializing = true;

      for (int i = 0; i < tables.length; i++) {
        tablesComboBox.addItem(tables[i].getName());
      }
      // From here on, selections fire events, so the selection below records selectedTableName and
      // notifies the conditions panel.
      this.isComboInitializing = false;

      final String tableName = ((Query) getEditedElement()).getTableName();
      // An empty or missing table name selects the first entry; a name absent from the list
      // fires no event, so the first entry is then selected explicitly.
      if (tableName != null && !tableName.equals("")) {
        tablesComboBox.setSelectedItem(tableName);
        if (this.selectedTableName == null && tablesComboBox.getItemCount() > 0) {
          tablesComboBox.setSelectedIndex(0);
        }
      } else {
        if (tablesComboBox.getItemCount() > 0) {
          tablesComboBox.setSelectedIndex(0);

        }

      }

      final JPanel tablePanel = new JPanel();
      tablePanel.setLayout(null);

      // These resource values must parse as integers, or parseInt throws NumberFormatException.
      final int dialogWidth = Integer.parseInt(getLocalizedMessage("dialog.width"));
      final int panelHeight = Integer.parseInt(getLocalizedMessage("tablePanel.height"));
      tablePanel.setPreferredSize(new Dimension(dialogWidth, panelHeight));
      tablePanel.setMinimumSize(new Dimension(dialogWidth, panelHeight));

      tableLabel.setText(getLocalizedMessage("label.colon.from"));
      tableLabel.setHorizontalAlignment(SwingConstants.RIGHT);

      Integer.parseInt(getLocalizedMessage("dualpane.panel.row.1.y"));
      final int firstColX = 0;
      final int firstColWidth = Integer.parseInt(getLocalizedMessage("deleteConditionalsPanel.column.1.width"));
      final int secondColX = Integer.parseInt(getLocalizedMessage("deleteConditionalsPanel.column.2.x"));
      final int secondColWidth = Integer.parseInt(getLocalizedMessage("deleteConditionalsPanel.column.2.width"));

      // The label is placed 2 pixels lower than the combo and is 3 pixels shorter, which lines up
      // their text.
      tableLabel.setBounds(new Rectangle(firstColX + 6, 17, firstColWidth, 20));

      tablesComboBox.setBounds(new Rectangle(secondColX, 15, secondColWidth, 23));

      tablePanel.add(tableLabel, null);
      tablePanel.add(tablesComboBox, null);

      // The table row keeps its preferred height at the top, and the conditions panel fills the
      // rest.
      this.jPanel.add(tablePanel, BorderLayout.NORTH);
      this.jPanel.add(this.conditionsPanel, BorderLayout.CENTER);
    }

    return this.jPanel;
  }

  /**
   * Only combo events after filling update the selection. Every event is still passed to the
   * superclass handler.
   */
  public void actionPerformed(final ActionEvent e) {
    if (!this.isComboInitializing) {
      if (e.getSource() instanceof JComboBox) {
        final JComboBox comboBox = (JComboBox) e.getSource();
        this.selectedTableName = (String) comboBox.getSelectedItem();
        // The catalog table named by the selection is passed on, so the conditions panel can
        // refresh its field choices.
        this.conditionsPanel.selectionChanged(new TableSelectionEvent(this, getCatalog().getTable(
                this.selectedTableName)));
      }
    }
    super.actionPerformed(e);
  }

  /**
   * With false, only the panel loads from the model. With true, the table name is saved first. If
   * no selection event has fired yet, null is written as the name.
   */
  public void doDataUpdate(final boolean fromDialog) {
    if (fromDialog) {
      ((Query) this.editedElement).setTableName(this.selectedTableName);

    }
    this.conditionsPanel.doDataUpdate(fromDialog);
  }

  public void setEditedElement(final Object editedElement) {
    this.editedElement = editedElement;
  }

  public Object getEditedElement() {
    return this.editedElement;
  }

}
