package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.OrderByField;
import com.almenix.nfc.components.db.ui.AbstractDualPaneListPreviewPanel;
import com.almenix.nfc.components.db.util.FieldsUtil;
import com.almenix.nfc.components.db.util.Option;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Dual pane panel for editing recordset order by fields.
 * The left panel contains select fields combo with a sort order combo.
 * The right panel contains preview list of the order by fields.
 */

public class RecordsetOrderbyPanel extends AbstractDualPaneListPreviewPanel
                                   implements ItemListener, FieldSelectionListener {

    // order by values
    private static final String ASC = "ASC";
    private static final String DESC = "DESC";

    /**
     * Recordset OrderBy panel identifier.
     * Used for reading localized labels.
     */
    private final static String NAME = "recordsetOrderbyPanel";

    private JPanel selectionPanel;
    private JComboBox orderByCB;
    private JComboBox sortOrderCB;

    private ArrayList orderbyFields;
    private ArrayList selectFields;
    private com.almenix.nfc.components.db.metadata.Catalog sourceCatalog;


    public RecordsetOrderbyPanel(ResourceBundle resources, com.almenix.nfc.components.db.metadata.Catalog sourceCatalog) {
        super(resources, NAME);
        // sourceCatalog is assigned after init(), so anything that runs during init() sees it as
        // null.
        init();
        this.sourceCatalog=sourceCatalog;
    }

    /**
     * This function provides implementation for
     * the abstract function AbstractDualPaneListPreviewPanel.getSelectionPanel().
     * From it's base class AbstractDualPaneListPreviewPanel.init() calls this function
     * to place its return value in the left panel of the dual pane panel.
     */
    protected JComponent getSelectionPanel() {
        // The panel is built lazily once and reused on later calls.
        if (selectionPanel == null) {
            selectionPanel = new JPanel();
            // The null layout means each control is placed only by its setBounds rectangle. The
            // sort combo sits one control height plus VSPACE below the field combo.
            selectionPanel.setLayout(null);

            orderByCB = new JComboBox();
            orderByCB.setBounds(new Rectangle(0, 0, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
            orderByCB.addItemListener(this); // enable/disable Add button based on current selection

            // build the options for the sort combo box
            sortOrderCB = new JComboBox();
            sortOrderCB.addItem( new Option(ASC, getLocalizedMessage("label.ascending")) );
            sortOrderCB.addItem( new Option(DESC, getLocalizedMessage("label.descending")) );

            // The sort combo width is read from the resource bundle key "<panel name>.sort.width"
            // and must parse as an int. Otherwise NumberFormatException is thrown while the panel
            // is built.
            int sortCBWidth = Integer.parseInt(
              getResources().getString(name + ".sort.width")
            );
            sortOrderCB.setBounds(
              new Rectangle(0, CONTROLS_HEIGHT + VSPACE, sortCBWidth, CONTROLS_HEIGHT)
            );
            selectionPanel.add(orderByCB, null);
            selectionPanel.add(sortOrderCB, null);
        }
        return selectionPanel;
    }
    
    private void loadOrderByCombo ()
    {
        // first clear the combo
        orderByCB.removeAllItems();
        
        // now traverse through the selection list
        // get the item from the list
        // set the elements inside this component
        for (int i = 0; i < selectFields.size(); i++) 
        {
            Field field = (Field)selectFields.get(i);
            // The selected flag is taken from the current preview model. initializePreviewPane
            // must run before this, or every field appears unselected.
            orderByCB.addItem(new ComboElement(field, isSelected(field)));
        }
    }


    /**
     * Returns 'true' if the field with the name listed in the element passed in
     * is already chosen to be included / preview in the panel. Else 'false'.
     */
    private boolean isSelected(Field field) {
        // A field counts as selected when the preview already holds an entry with the same name.
        // This flag is what disables Add, so a field cannot be added twice.
        return findFieldInPreview(field) != -1;
    }


    /**
     * Allows to "select" or "unselect" entry in the combo box.
     */
    private void setSelected(Field field, boolean selected) {
      
      // This loop is bounded by selectFields.size(), so it assumes the combo holds exactly one
      // element per select field, as loadOrderByCombo builds it. Every element with the same name
      // is updated.
      for (int i = 0; i < selectFields.size(); i++) {
        ComboElement element = (ComboElement)orderByCB.getItemAt(i);
        Field sourceField = element.getField();
        // Fields are matched by name, not by identity, because preview entries hold OrderByField
        // copies built from the combo fields.
        if (sourceField.equalsByName(field)) {
          element.setSelected(selected);
        }
      }
    }



    /**
     * Populates the preview list with the current order by fields.
     */
    private void initializePreviewPane() {
        // clear old values
        model.clear();
        for (int i = 0; i < orderbyFields.size(); i++) {
          model.addElement(new ListElement((OrderByField)orderbyFields.get(i)));
        }
    }

    /**
     * Provides handling when the "Remove" button is clicked.
     */
    protected void onRemove() {
        int index = previewList.getSelectedIndex();
        if (index == -1) {
          throw new IllegalStateException("Preview list has no selection!");
        }

        // model contains ListElements
        ListElement element = (ListElement)model.get(index);
        model.removeElementAt(index);

        // "unselect" this element in the combo box
        setSelected(element.getField(), false);

        // Add button may need to be set/reset when the combo list changes
        setSourceButtonsState();
    }



    /**
     * Provides handling when the "Add" button is clicked.
     */
    protected void onAdd() {
        int index = orderByCB.getSelectedIndex();
        if (index == -1) {
          throw new IllegalStateException("OrderBy combo has no selection!");
        }

        ComboElement element = (ComboElement)orderByCB.getItemAt(index);
        // An already selected field is ignored here, so Add never creates a duplicate entry even
        // if the button state is stale.
        if (!element.isSelected()) {
            OrderByField obField = createSourceField();
            ListElement newElement = new ListElement(obField);
            model.addElement(newElement);

            element.setSelected(true);
            previewList.setSelectedValue(newElement, true);
            getAddButton().setEnabled(false);
            setPreviewButtonsState();
        }
    }



    /**
     * Creates internal element from current combo selection.
     */
    private OrderByField createSourceField() {
      
        int index = orderByCB.getSelectedIndex();
        ComboElement element = (ComboElement)orderByCB.getItemAt(index);
        
        index = sortOrderCB.getSelectedIndex();
        boolean isSortAscending = true;
        // With no sort selection, the order defaults to ascending. Only the DESC value turns the
        // order descending.
        if (index != -1) {
          String sort = (String)((Option)sortOrderCB.getItemAt(index)).getValue();
          if (sort.equals(DESC) == true) {
            isSortAscending = false;
          }
        }
        OrderByField obField = new OrderByField(element.getField().getName(), isSortAscending);
        // The new order-by field copies the attributes of the select field on top of the name and
        // sort flag.
        obField.assign(element.getField());
        return obField;

    }




    /**
     * Provides handling when the "Apply" button is clicked.
     */
    protected void onApply() {

        // Apply replaces the selected preview row with the combo field and the current sort order.
        // Both the combo and the preview list must have a selection, or it throws
        // IllegalStateException.
        int index = orderByCB.getSelectedIndex();
        if (index == -1) {
          throw new IllegalStateException("OrderBy combo has no selection!");
        }

        int previewSelectedIndex = previewList.getSelectedIndex();
        if (previewSelectedIndex == -1) {
          throw new IllegalStateException("Preview list has no selection!");
        }

        ComboElement element = (ComboElement)orderByCB.getItemAt(index);
        // The old preview position of the combo field is looked up now, before the model is
        // changed, so that a duplicate entry can be removed after the replacement.
        int previewIndex =
          (element.isSelected()) ? findFieldInPreview(element.getField()) : -1;

        // 1. "Unselect" current selected element (using list selection attribute
        ListElement listElement = (ListElement)model.get(previewSelectedIndex);
        // The field being replaced is unselected in the combo first. If the combo field is that
        // same field, step 4 selects it again.
        setSelected(listElement.getField(), false);

        OrderByField obField = createSourceField();

        ListElement newElement = new ListElement(obField);
        // 2. Replace preview selected element in preview list
        model.setElementAt(newElement, previewSelectedIndex);
        previewList.setSelectedValue(newElement, true);

        // 3. If combo element was previously in the list, remove the
        // old entry (unless it was in the same index in which case it is
        // already replaced with a new preview element).
        if (previewIndex != -1 && previewIndex != previewSelectedIndex) {
          // Removing an index other than the replaced one keeps each field in the preview at most
          // once. The removal happens after setElementAt, so previewSelectedIndex is not shifted
          // when it is used.
          model.removeElementAt(previewIndex);
        }

        // 4. "Select" combo list element
        element.setSelected(true);

        // Add button may need to be updated when the combo list changes
        getAddButton().setEnabled(false);
        setPreviewButtonsState();
        setSourceButtonsState();
    }





    /**
     * Returns index of the preview element whose field has the same name as field.
     * If such element is not found -1 is returned.
     */
    private int findFieldInPreview(Field field) {
        int index = -1;
        for (int i = 0; i < model.size(); i++) {
          ListElement element = (ListElement)model.getElementAt(i);
          if (field.equalsByName(element.getField())) {
            index = i;
            break;
          }
        }
        return index;
    }



    /**
     * Called to synch up panel UI components and internal records data.
     */
    public void doDataUpdate(boolean fromDialog) {
        if (fromDialog) {
            // The dialog path rebuilds orderbyFields in preview-list order, so the order the user
            // sees is the ORDER BY order stored on the recordset.
            orderbyFields.clear();
            for (int i = 0; i < model.size(); i++) 
            {
                ListElement element = (ListElement)model.getElementAt(i);
                orderbyFields.add(element.getField());
            }
            getEditedRecordSet().setOrderbyFieldsList(orderbyFields);
        }
        else {
            // Do panel update from data 
            orderbyFields= getEditedRecordSet().getOrderbyFieldsList();
            // The non-dialog path sorts the select fields by catalog display order, then fills the
            // preview first and the combo second, because combo selection flags depend on the
            // preview.
            selectFields= FieldsUtil.sortForDisplay(getEditedRecordSet().getFieldsList (), sourceCatalog);
            initializePreviewPane();
            loadOrderByCombo ();
        }
    }



    /**
     * If the order by combo changes and the change is a result of being selected,
     * then enable / disable the Add button.
     */
    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED events are handled. The DESELECTED event that comes with every change is
        // ignored, so the button state is set once for each change.
        if (e.getSource() == orderByCB && e.getStateChange() == ItemEvent.SELECTED) {
          setSourceButtonsState();
        } 
    }
    
    /**
     * Implemetation of the FieldSelectionListener interface.
     * Called when the list of table fields changes (i.e. toggled as its
     * selected).
     */
    public void valueChanged (FieldSelectionEvent evt)
    {
      // retrieve the new selection
      Field[] fields= evt.getNewSelection();
      // first read in the selection
      selectFields.clear ();
      for (int i = 0; i < fields.length; i++) 
      {
        selectFields.add (fields [i]);
      }
      // sort the contents for display to conform with order of the fields
      selectFields= FieldsUtil.sortForDisplay (selectFields, sourceCatalog);
      // Preview entries for fields that have just been deselected are not removed here. Only the
      // combo is rebuilt, and its flags come from the unchanged preview.
      loadOrderByCombo ();
    }





    /**
     * Sets Add button state (enabled/disabled), based on the
     * current selection in the "source" controls (combo box).
     */
    private void setSourceButtonsState() {
      // retrieve the selected item and enable or disable the button
      ComboElement element = 
        (ComboElement)orderByCB.getSelectedItem ();
      // getSelectedItem returns null when the combo is empty, in which case Add is disabled.
      if (element != null && !element.isSelected())
        getAddButton().setEnabled(true);
      else
        getAddButton().setEnabled(false);
    }



    /**
     * Implementation called from the parent when updating buttons state.
     */
    protected boolean isSourceSelectionEmpty() {
      // An empty combo tells the parent there is nothing to add. This is the case, for example,
      // when no select fields are present.
      return orderByCB.getItemCount() <= 0;
    }




    /**
     * Inner class encapsulates an element for the left combo box.
     */
    private class ComboElement {
        /**
         * The selected flag mirrors whether this field is currently in the preview list. Add,
         * Remove and Apply keep it in sync.
         */
        private boolean isSelected = false;
        private Field field;

        ComboElement(Field field, boolean isSelected) {
            this.field = field;
            this.isSelected = isSelected;
        }

        boolean isSelected() { return isSelected; }

        void setSelected(boolean selected) { this.isSelected = selected; }

        Field getField() { return field; }

        public String toString() { return field.toString(); }
    }


    /**
     * Inner class encapsulates an element for the right preview list.
     */
    private class ListElement {
        private OrderByField field;

        ListElement(OrderByField field) {
            this.field = field;
        }

        OrderByField getField() { return field; }

        public String toString() {
          // The label is the field text followed by the localized sort direction in parentheses.
          String sort = (field.isSortAscending() == true) ?
            getLocalizedMessage("label.ascending") :
            getLocalizedMessage("label.descending") ;
          return field.toString() + " (" + sort + ")";
        }
    }



    /**
     * Returns recordset being edited, shared among sibling panels.
     */
    private com.almenix.nfc.components.db.RSObject getEditedRecordSet() {
        return (com.almenix.nfc.components.db.RSObject)getEditedElement();
    }

}
