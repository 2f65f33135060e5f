/*
 * A panel for editing a condition Expression as an ordered list of elements, each made of logic
 * operator, operand, operator and value. Combo boxes in a lazily built selection panel feed
 * createSourceElement, whose elements are added to or replace rows of the inherited preview list,
 * and a renderer shows each row through a localized MessageFormat pattern. doDataUpdate(false)
 * loads the expression and the combo contents into the UI, and doDataUpdate(true) writes the rows
 * back into the expression. getSelectionPanel and getPreviewPanel must have run before loading,
 * since they create the combos and the list model. Subclasses supply the operands, the values and
 * the edited expression.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.api.util.Logger;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.Option;
import com.almenix.nfc.components.db.util.Options;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

public abstract class AbstractConditionalsPanel extends AbstractDualPaneListPreviewPanel implements ItemListener 
{
    /**
     * Resource keys for the label and value lists that Options.getOptions pairs into the
     * logic-operator and operator choices.
     */
    private static final String LOGIC_OP_LABELS = "LogicOp.labels";
    private static final String LOGIC_OP_VALUES = "LogicOp.values";
    private static final String OPERATORS_LABELS = "Operators.labels";
    private static final String OPERATORS_VALUES = "Operators.values";

    /**
     * These stay empty until the first getSelectionPanel call reads them from the resource bundle.
     */
    protected String VARIABLES_NONE = "";
    protected String VARIABLES_CUSTOM = "";
    protected String VARIABLES_SEPARATOR = "";

    private JPanel selectionPanel;
    /**
     * Cache filled by getOperators; the local variable of the same name in getSelectionPanel
     * shadows it but is given the same list.
     */
    private java.util.ArrayList operatorOptions;
    private java.util.ArrayList logicOperatorsOptions;
    
    /**
     * Map from option value to localized label, used by the renderer and the double-click handler
     * to turn stored values back into display labels.
     */
    protected java.util.Hashtable localizedOperators;
    protected java.util.Hashtable localizedLogicOperators;       
    
    protected JComboBox logicCB;
    protected JComboBox shortOperandsCB;
    protected JComboBox longOperandsCB;
    protected JComboBox operatorsCB;
    protected JComboBox valuesCB;
    
    /**
     * Kept false while the combos are refilled, so the item events fired by removeAllItems and
     * addItem do not open the variables editor.
     */
    private boolean isItemEventEnabled;
    
    
    public AbstractConditionalsPanel(java.util.ResourceBundle resources,            
            String name)
    {
        super(resources,name);
    }   

    /**
     * Builds the panel once, with a null layout and absolute bounds: row 0 holds logicCB and
     * shortOperandsCB, with longOperandsCB on the same row; row 1 holds operatorsCB; row 2 holds
     * valuesCB.
     */
    protected JComponent getSelectionPanel()
    {
        if (selectionPanel == null)
        {
           VARIABLES_NONE = getResources().getString("label.variables.none");
           VARIABLES_CUSTOM = getResources().getString("label.customValueEditor");
           VARIABLES_SEPARATOR = getResources().getString("label.variables.separator");
            
            selectionPanel = new JPanel();
            selectionPanel.setLayout(null);
                                   
            shortOperandsCB = new JComboBox();            
            // Both widths come from resource keys prefixed with the panel name; a missing key or a
            // non-numeric value throws here.
            int operatorsCBWidth = Integer.parseInt(getResources().getString(name + ".operatorsCB.width"));
            int logicCBWidth = Integer.parseInt(getResources().getString(name + ".logicCB.width"));
            
            // The short combo starts 10 pixels right of the logic combo and fills the rest of the
            // column, so with a column width of 300 and a logic width of 60 it sits at x 70 with
            // width 230.
            shortOperandsCB.setBounds(new Rectangle(logicCBWidth+10, 0, SECOND_COLUMN_WIDTH -logicCBWidth - 10, CONTROLS_HEIGHT));
            selectionPanel.add(shortOperandsCB, null);
            
            logicCB = new JComboBox();  
            localizedLogicOperators = new java.util.Hashtable();
            java.util.ArrayList logicOperators = getLogicOperators();
            for (int i = 0; i < logicOperators.size(); i ++)
            {
                logicCB.addItem(logicOperators.get(i));
                Option option = (Option)logicOperators.get(i);
                // Each logic option's value is mapped to its label so that stored values can be
                // shown localized later.
                localizedLogicOperators.put(option.getValue(), option.getLabel());
            }
            logicCB.setBounds(new Rectangle(0, 0, logicCBWidth, CONTROLS_HEIGHT));
            selectionPanel.add(logicCB, null);
            
            longOperandsCB = new JComboBox();
            // It covers the same row as logicCB and shortOperandsCB;
            // updateLogicAndOperandsControls makes only one of the two layouts visible.
            longOperandsCB.setBounds(new Rectangle(0, 0, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
            selectionPanel.add(longOperandsCB, null);
            
            operatorsCB = new JComboBox();
            
            localizedOperators = new java.util.Hashtable();
            java.util.ArrayList operatorOptions = getOperators();
            for (int i = 0; i < operatorOptions.size(); i ++)
            {
                operatorsCB.addItem(operatorOptions.get(i));
                Option option = (Option)operatorOptions.get(i);                
                localizedOperators.put(option.getValue(), option.getLabel());
            }
            
            operatorsCB.setBounds(new Rectangle(0, CONTROLS_HEIGHT + VSPACE, operatorsCBWidth, CONTROLS_HEIGHT));           
            selectionPanel.add(operatorsCB, null);
            
            valuesCB = new JComboBox();
            
            // The vertical step is one control height plus VSPACE per row, so this third row sits
            // at y = 2 × (CONTROLS_HEIGHT + VSPACE).
            valuesCB.setBounds(new Rectangle(0, 2 * (CONTROLS_HEIGHT + VSPACE), SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));           
            // valuesCB is the only source that isVariablesEditorLauncherEvent accepts.
            valuesCB.addItemListener(this);
            
            
            // Editable, so the user can type a custom value; createSourceElement reads the
            // editor's item rather than the selected item for that reason.
            valuesCB.setEditable(true);
            
            selectionPanel.add(operatorsCB, null);
            selectionPanel.add(valuesCB, null);            
        }
        return selectionPanel;
    }    
    
    /**
     * Built from the resource bundle on the first call and reused after that.
     */
    protected java.util.ArrayList getLogicOperators()
    {
        if (logicOperatorsOptions == null)
        {
            logicOperatorsOptions = Options.getOptions(getResources(), LOGIC_OP_LABELS, LOGIC_OP_VALUES);
        }
        return logicOperatorsOptions;
    }
    
    /**
     * Built from the resource bundle on the first call and reused after that.
     */
    protected java.util.ArrayList getOperators()
    {

        if (operatorOptions == null)
        {
            operatorOptions = Options.getOptions(getResources(), OPERATORS_LABELS, OPERATORS_VALUES);
        }
        return operatorOptions;
    }

    /**
     * Any failure while opening the editor is handed to ExceptionHandlerImpl rather than
     * propagating into the Swing event thread.
     */
    public void itemStateChanged(ItemEvent e) 
    {
        try
        {
            if (isVariablesEditorLauncherEvent(e))
            {
                showVariablesEditor();
            }
        }
        catch (Throwable t)
        {
            new ExceptionHandlerImpl().handleException(t);
        }

    }
    
    // Selecting the last entry of the values list opens the variables editor.
    protected boolean isVariablesEditorLauncherEvent(ItemEvent e)
    {
        // SELECTED alone is tested because a selection change also fires a DESELECTED event for
        // the previous item; the launcher is assumed to be the last item getValuesList supplies.
        return 
        isItemEventEnabled() &&
        e.getSource() == valuesCB &&
        e.getStateChange() == ItemEvent.SELECTED &&
        valuesCB.getSelectedIndex() == valuesCB.getItemCount()-1;
    }
    
    /**
     * A return code of 0 from doEdit is taken to mean the variables list changed.
     */
    protected void showVariablesEditor()
    {
        VariablesEditor panel = new VariablesEditor();
        int retCode = panel.doEdit(null);
        onVariablesListChanged(retCode == 0);
    }
    
    /**
     * On a change the values combo is rebuilt; otherwise its text is cleared so that the launcher
     * entry does not stay as the chosen value.
     */
    protected void onVariablesListChanged(boolean changed)
    {
        if (changed)
        {
            loadValuesList();
        }
        else
        {
            valuesCB.setSelectedItem("");
        }
    }

    /**
     * Relies on the model created by the inherited getPreviewPanel.
     */
    protected boolean isPreviewEmpty()
    {
        return model.size() == 0;
    }
    
    
    protected boolean isSourceSelectionEmpty()
    {
        // Counts as empty only when nothing is selected and the combo has no items, so a filled
        // combo with no selection counts as non-empty.
        return getActiveOperandsComboBox().getSelectedIndex() == -1 && getActiveOperandsComboBox().getItemCount() <= 0;
    }
    
    /**
     * Add needs an operand source; Apply also needs a selected preview row to overwrite.
     */
    protected void setSourceButtonsState()
    {
        getAddButton().setEnabled(!isSourceSelectionEmpty());
        getApplyButton().setEnabled(!isSourceSelectionEmpty() && !isPreviewSelectionEmpty());
    }
    
    protected void loadOperandsList()
    {
        // The same operand objects go into both combos, so either combo can show any operand while
        // events stay off.
        setItemEventEnabled(false);
        longOperandsCB.removeAllItems();
        shortOperandsCB.removeAllItems();
        
        java.util.ArrayList operands = getOperandsList();
        for (int i = 0; i < operands.size(); i ++)
        {
            longOperandsCB.addItem(operands.get(i));
            shortOperandsCB.addItem(operands.get(i));
        }  
        setItemEventEnabled(true);
    }
    
    /**
     * Subclasses supply the operand items, which may be Option instances or plain objects.
     */
    protected abstract java.util.ArrayList getOperandsList();
    /**
     * Subclasses supply the value items; the last item is treated as the variables-editor
     * launcher.
     */
    protected abstract java.util.ArrayList getValuesList();
    
    
    protected void loadValuesList()
    {
        setItemEventEnabled(false);
        valuesCB.removeAllItems();
        
        java.util.ArrayList values = getValuesList();
        
        for (int i = 0; i < values.size(); i ++)
        {
            valuesCB.addItem(values.get(i));
        }
        setItemEventEnabled(true);
    }
    
    
    /**
     * Replaces the preview rows with the edited expression's elements, each wrapped in a
     * ListElement for display.
     */
    protected void initializePreviewPane()
    {
        model.clear();
        ExpressionElement[] ee = getEditedExpression().getElements();
        for (int i = 0; i < ee.length; i ++)
        {
            model.addElement(new ListElement(ee[i]));
        }
    }
    
    
    
    /**
     * Appends an element built from the current controls; a failure while building it is reported
     * and no row is added, but the controls are still refreshed.
     */
    protected void onAdd()
    {
        try
        {
            model.addElement(new ListElement(createSourceElement()));
        }
        catch (Throwable t)
        {
            new ExceptionHandlerImpl().handleException(t);
        }
        // Adding the first row switches the view from the long operand combo to the logic and
        // short operand combos.
        updateLogicAndOperandsControls();
    }
    
    private ExpressionElement createSourceElement()
    {
        // Read even for the first row while logicCB is hidden; the renderer blanks the logic
        // operator at index 0. A null selection fails here and is caught by the caller.
        String logicOperator = (String)((Option)logicCB.getSelectedItem()).getValue();
        
        // An Option is stored by its value; any other item is stored as it is.
        Object operand = getActiveOperandsComboBox().getSelectedItem();
        
        if (operand instanceof Option)
        {
            operand = ((Option)operand).getValue();
        }
        
        String operator = (String)((Option)operatorsCB.getSelectedItem()).getValue();
        
        // The editor item also holds typed text that matches no entry, so custom values are kept
        // as the typed string.
        Object value = valuesCB.getEditor().getItem();
        if (value instanceof Option )
            value = ((Option)value).getValue();
        
        return new ExpressionElement(logicOperator, operand, operator, value);
    }
    
    /**
     * Needs a preview selection; removing the last row sends the view back to the long operand
     * combo.
     */
    protected void onRemove()
    {
        int index = previewList.getSelectedIndex();
        
        if (index == -1)
            throw new IllegalStateException("Preview list has no selection!");
        
        model.removeElementAt(index);            
        updateLogicAndOperandsControls();       
        setSourceButtonsState();        
    }  
    
    /**
     * Replaces the selected row in place with an element built from the current controls, then
     * selects and scrolls to the new row.
     */
    protected void onApply()
    {
        int index = previewList.getSelectedIndex();
        
        if (index == -1)
            throw new IllegalStateException("Preview list has no selection!");
        
        ListElement newElement = new ListElement(createSourceElement());
        
        model.setElementAt(newElement, index);
        // The new row is found by equality; ListElement does not override equals, so the match is
        // by reference to the element just set.
        previewList.setSelectedValue(newElement, true);
        setPreviewButtonsState();        
        setSourceButtonsState();        
    }
    
    /**
     * The first condition has no logic operator, so the full-width combo is used while the preview
     * is empty and the short one after that.
     */
    protected JComboBox getActiveOperandsComboBox()
    {
        if (isPreviewEmpty())
        {
            return longOperandsCB;
        }
        
        return shortOperandsCB;
    }
    
    
    protected void updateLogicAndOperandsControls()
    {
        try
        {
            // Removing the listener from both combos before adding it to one leaves a single
            // registration on the visible combo, however often this runs.
            longOperandsCB.removeItemListener(this);
            shortOperandsCB.removeItemListener(this);
            if (isPreviewEmpty())
            {
                // hide and show are the older forms of setVisible(false) and setVisible(true).
                logicCB.hide();
                shortOperandsCB.hide();
                longOperandsCB.show();
                longOperandsCB.addItemListener(this);
            }
            else
            {
                longOperandsCB.hide();
                logicCB.show();
                shortOperandsCB.show();
                shortOperandsCB.addItemListener(this);
            }
            repaint();
        }
        catch (Throwable t)
        {
             new ExceptionHandlerImpl().handleException(t);
        }
    }
    
    
    /**
     * false fills the UI from the expression, true writes the preview rows back into it.
     */
    public void doDataUpdate(boolean fromDialog)
    {
        if (!fromDialog)
        {
            // The order matters: the preview must be filled before updateLogicAndOperandsControls
            // and setSourceButtonsState, since both look at whether it is empty.
            synchronizeWithSchema();            
            
            initializePreviewPane();
            loadOperandsList();
            loadValuesList();
            updateLogicAndOperandsControls();        
            setSourceButtonsState();
        }
        else
        {
            Expression exp = getEditedExpression();
            // The expression is emptied and refilled in preview order, so rows moved in the list
            // keep their new positions.
            exp.clear();
            for (int i = 0; i < model.size(); i ++)
            {
                ListElement element = (ListElement)model.getElementAt(i);
                exp.add(element.getExpressionElement());
            }
        }
    }

    /**
     * An empty hook that subclasses can override; it runs before the preview is rebuilt.
     */
    protected void synchronizeWithSchema()
    {
    }
    
    protected abstract Expression getEditedExpression();

    /**
     * Lets the superclass build the list on the first call, then turns off horizontal scrolling
     * and sets the renderer; every call sets a new renderer instance.
     */
    protected javax.swing.JComponent getPreviewPanel()
    {
        super.getPreviewPanel();
        previewScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        previewList.setCellRenderer(new CustomListRenderer());        
        return previewScrollPane;
    }
    /**
     * Wraps an ExpressionElement so the list model holds it; toString hands off to the element,
     * and equality stays by reference.
     */
    private class ListElement
    {
        private ExpressionElement element;
        
        ListElement(ExpressionElement element)
        {
            this.element = element;
        }
        
        public ExpressionElement getExpressionElement()
        {
            return element;
        }
        
        public String toString()
        {
            return element.toString();
        }
    }
    
    /**
     * One JLabel is reused for every row; only its colours, text and tooltip change between calls.
     */
    private class CustomListRenderer extends javax.swing.JLabel implements javax.swing.ListCellRenderer
    {
        private java.util.ArrayList operatorOptions;
        private java.util.ArrayList logicOperators;
        private String previewPattern;
        
        public CustomListRenderer()
        {
            setOpaque(true);
            logicOperators = getLogicOperators();
            operatorOptions = Options.getOptions(getResources(), OPERATORS_LABELS, OPERATORS_VALUES);
            previewPattern = getResources().getString("conditionalsPanel.previewPattern");
        }
        
        public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus)
        {
            if (isSelected) 
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else 
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
        
            try
            {
                ExpressionElement ee = ((ListElement)value).getExpressionElement();
                
                // Pattern arguments: {0} the localized logic operator, blank for the first row;
                // {1} the operand; {2} the localized operator; {3} the value. For example, a
                // pattern "{0} {1} {2} {3}" on row 1 with the labels "and" and ">" and operand
                // "age" and value "18" gives "and age > 18".
                Object[] args = 
                {                                                    
                    index == 0 ? "" : localizedLogicOperators.get(ee.getLogicOperator()),
                    ee.getOperand(),
                    localizedOperators.get(ee.getOperator()),
                    ee.getValue(),
                };
                // The tooltip repeats the text because horizontal scrolling is off, so the tooltip
                // is where a long row can still be read in full.
                setToolTipText(MessageFormat.format(previewPattern, args));
                setText(MessageFormat.format(previewPattern, args));
            }
            catch (Throwable t)
            {
                // A row that fails to format is logged and shown as "err:" plus the message,
                // instead of stopping the list from painting.
                Logger.LogException(t);
                setToolTipText("err:"+ t.getMessage());
                setText("err:"+ t.getMessage());
            }            
            return this;
        }
    }

    protected void setItemEventEnabled(boolean b)
    {
        isItemEventEnabled = b;
    }

    protected boolean isItemEventEnabled()
    {
        return isItemEventEnabled;
    }
    
    /**
     * Loads the double-clicked row back into the controls for editing; each control gets a new
     * Option, so whether a non-editable combo moves depends on how Option compares with its
     * entries, while the editable valuesCB takes the new Option as it is.
     */
    protected void onPreviewListDblClick()
    {
        ListElement le = (ListElement)previewList.getSelectedValue();
        if (le != null)
        {
             ExpressionElement expElement = le.getExpressionElement();

             getActiveOperandsComboBox().setSelectedItem(
                             new Option(expElement.getOperand()));

             operatorsCB.setSelectedItem(
                      new Option(expElement.getOperator(), (String)localizedOperators.get(expElement.getOperator())));                  

             valuesCB.setSelectedItem(new Option(expElement.getValue()));

             logicCB.setSelectedItem(
                 new Option(expElement.getLogicOperator(), (String)localizedLogicOperators.get(expElement.getLogicOperator())));

        }
    }
     
}
