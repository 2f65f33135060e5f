/*
 * Conditions panel for a general conditional clause. The operand list offers the fields of every
 * recordset used by the connector tag found from the edited tag, then a separator, the registered
 * variables and a custom entry. The value list offers none, the variables and custom. Choosing the
 * last entry of either list opens the variables editor. The panel remembers which list opened it,
 * and afterward it reloads both lists and restores or resets the selection.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.ConditionalClause;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.DBTagLibraryInfo;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.FieldsUtil;
import com.almenix.nfc.components.db.util.Option;
import com.almenix.nfc.components.db.util.Options;

import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class GeneralConditionalsPanel extends AbstractConditionalsPanel {
  private static final String NAME = "generalConditionalsPanel";

  private static final int OPERANDS_LAUNCHER = 0;

  private static final int VALUES_LAUNCHER = 1;

  /**
   * Rebuilt by every call to getOperandsList, so it always reflects the current recordsets and
   * variables.
   */
  private ArrayList operandFields;

  private ArrayList values;

  /**
   * Records which combo last opened the variables editor, so onVariablesListChanged knows which
   * selection to repair.
   */
  private int variablesEditorLauncher;

  /**
   * Saved when the values list opens the editor, because reloading the operand list drops its
   * selection.
   */
  private Object savedOperandsSelectedItem;

  private static final String OPERATORS_LABELS = NAME + ".Operators.labels";

  private static final String OPERATORS_VALUES = NAME + ".Operators.values";

  private ArrayList operatorOptions;

  public GeneralConditionalsPanel(final ResourceBundle resources) {
    super(resources, NAME);
    init();
  }

  protected void initializeDimensions() {
    // Overrides the parent's first row position before super.initializeDimensions uses it.
    FIRST_ROW_Y = 20;
    FIRST_COLUMN_WIDTH = getDimensionFromResource(NAME + ".column.1.width");
    SECOND_COLUMN_X = getDimensionFromResource(NAME + ".column.2.x");

    super.initializeDimensions();
  }

  protected ArrayList getOperators() {
    if (this.operatorOptions == null) {
      // Labels and values come from two parallel resource lists. They are built once and then
      // cached.
      this.operatorOptions = Options.getOptions(getResources(), OPERATORS_LABELS, OPERATORS_VALUES);
    }

    return this.operatorOptions;
  }

  protected ArrayList getOperandsList() {

    this.operandFields = new ArrayList();
    final TagSupport inspector = (TagSupport) getEditedElement();

    final Class connectorClass = ((DBTagLibraryInfo) inspector.getTagLibrary()).getConnectorImpl();
    final TagSupport[] tsArray = inspector.findTag(connectorClass);

    final ArrayList rsFields = new ArrayList();

    // Fields are added only when exactly one connector tag is found. With none or several, the
    // list starts at the separator.
    if (tsArray.length == 1) {
      final Connector connector = (Connector) tsArray[0];

      final ArrayList rs = connector.getRecordsetsInUseList();

      for (int i = 0; i < rs.size(); i++) {
        final RSObject rSet = (RSObject) rs.get(i);

        final ArrayList fields = rSet.getFieldsList();
        ArrayList list = new ArrayList();
        for (int j = 0; j < fields.size(); j++) {
          list.add(new RecordsetField(rSet.getName(), (Field) fields.get(j)));
        }
        // Fields are sorted within each recordset, while the recordsets keep the connector's
        // order.
        list = FieldsUtil.sortForDisplay(list, true, connector.getCatalog());
        for (int j = 0; j < list.size(); j++) {
          rsFields.add(list.get(j));
        }
      }
    }

    for (int i = 0; i < rsFields.size(); i++) {
      this.operandFields.add(new Option(rsFields.get(i)));
    }

    this.operandFields.add(VARIABLES_SEPARATOR);

    final ArrayList variables = VariablesRepository.getVariables();
    for (int i = 0; i < variables.size(); i++) {
      this.operandFields.add(new Option((Variable) variables.get(i)));
    }

    // The custom entry must stay last, because the launch check compares the selection with the
    // final index.
    this.operandFields.add(VARIABLES_CUSTOM);

    return this.operandFields;

  }

  protected ArrayList getValuesList() {

    this.values = new ArrayList();

    this.values.add(VARIABLES_NONE);

    final ArrayList variables = VariablesRepository.getVariables();
    for (int i = 0; i < variables.size(); i++) {
      this.values.add(new Option((Variable) variables.get(i)));
    }

    this.values.add(VARIABLES_CUSTOM);

    return this.values;
  }

  protected Expression getEditedExpression() {
    return ((ConditionalClause) getEditedElement()).getExpression();
  }

  protected boolean isSourceSelectionEmpty() {
    // && binds before ||, so this is true when the combo is empty with nothing selected, or when
    // the separator is selected.
    return (getActiveOperandsComboBox().getSelectedIndex() == -1) && (getActiveOperandsComboBox().getItemCount() <= 0)
            || VARIABLES_SEPARATOR.equals(getActiveOperandsComboBox().getSelectedItem());
  }

  public void itemStateChanged(final ItemEvent e) {
    if (e.getSource() == getActiveOperandsComboBox()) {
      setSourceButtonsState();
    }
    super.itemStateChanged(e);
  }

  protected boolean isVariablesEditorLauncherEvent(final ItemEvent e) {
    if (e.getSource() == getActiveOperandsComboBox()) {
      // The operand combo asks for the editor only on a SELECTED event of its last item while item
      // events are on. For example, 3 fields, a separator, 2 variables and custom make 7 items, so
      // index 6 launches it.
      final boolean isLaunchRequest = isItemEventEnabled() &&
              e.getSource() == getActiveOperandsComboBox() &&
              e.getStateChange() == ItemEvent.SELECTED &&
              getActiveOperandsComboBox().getSelectedIndex() == getActiveOperandsComboBox().getItemCount() - 1;
      if (isLaunchRequest) {
        this.variablesEditorLauncher = OPERANDS_LAUNCHER;
      }
      return isLaunchRequest;
    } else {
      // Value-list events use the parent's test. On a launch, the current operand is saved so it
      // can be restored after the reload.
      final boolean isLaunchRequest = super.isVariablesEditorLauncherEvent(e);
      if (isLaunchRequest) {
        this.variablesEditorLauncher = VALUES_LAUNCHER;
        this.savedOperandsSelectedItem = getActiveOperandsComboBox().getSelectedItem();
      }
      return isLaunchRequest;
    }
  }

  protected void onVariablesListChanged(final boolean changed) {
    if (changed) {
      // Values load before operands; both are rebuilt from the repository so new or removed
      // variables appear.
      loadValuesList();
      loadOperandsList();

      if (this.variablesEditorLauncher == VALUES_LAUNCHER) {
        if (this.savedOperandsSelectedItem != null) {
          getActiveOperandsComboBox().setSelectedItem(this.savedOperandsSelectedItem);
        } else {
          // If no operand was saved, selection falls back to the first entry.
          getActiveOperandsComboBox().setSelectedIndex(0);
        }
      }
    } else {
      // If nothing changed, the launching combo moves off its custom entry, so choosing custom
      // again fires a new SELECTED event.
      if (this.variablesEditorLauncher == OPERANDS_LAUNCHER) {
        getActiveOperandsComboBox().setSelectedItem(VARIABLES_SEPARATOR);
      } else {
        this.valuesCB.setSelectedItem(VARIABLES_NONE);
      }
    }
  }

  protected void synchronizeWithSchema() {
    // Uses the active connector's catalog, not the connector found through the edited tag.
    getEditedExpression().synchronizeWithSchema(Connector.getActiveConnector().getCatalog());
  }
}
