/*
 * Binds one expression row's include check box and four combo boxes to a single ExpressionElement.
 * syncWithElement copies the state in either direction. The two refresh methods rebuild a combo's
 * items from the keys of a Hashtable and keep the current selection where they can. setElement
 * must be called before syncing does anything.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.util.ExpressionElement;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

class ExpressionRowControls {

	JCheckBox includeCheckBox;
	OptionComboBox logicCombo;
	JComboBox operandCombo;
	OptionComboBox operatorCombo;
	QuotedComboBox valueCombo;
	/**
	 * Stays null until setElement is called, and while it is null syncWithElement returns at once.
	 */
	ExpressionElement element = null;
	
	public ExpressionRowControls(JCheckBox includeCheckBox,
            					OptionComboBox logicCombo,
            					JComboBox operandCombo,
            					OptionComboBox operatorCombo,
            					QuotedComboBox valueCombo) {
		super();
	    this.includeCheckBox = includeCheckBox;
		this.logicCombo = logicCombo;
		this.operandCombo = operandCombo;
		this.operatorCombo = operatorCombo;
		this.valueCombo = valueCombo;	
	}
	
	public void setElement(ExpressionElement e) {
		element = e;
	}
	
	/**
	 * The include check box is left out on purpose, so a disabled row can still be switched back
	 * on.
	 */
	public void setControlsEnabled(boolean enabled) {
		logicCombo.setEnabled(enabled);
		operandCombo.setEnabled(enabled);
		operatorCombo.setEnabled(enabled);
		valueCombo.setEnabled(enabled);
	}
	
	/**
	 * With toElement true the controls are read into the element, and the value combo quotes
	 * free-typed non-numeric text. With false the element is pushed into the controls, and the
	 * four combos are first enabled or disabled to match its include flag.
	 */
	public void syncWithElement(boolean toElement) {
		if ( element == null ) return;  // no element is bound
		
		if (toElement) {
			element.setIsIncluded(includeCheckBox.isSelected());
			element.setLogicOperator((String)logicCombo.getValue());
			element.setOperand((String)operandCombo.getSelectedItem());
			element.setOperator((String)operatorCombo.getValue());
			element.setValue((String)valueCombo.getValue());
		}
		else {
			if ( element.isIncluded() ) {
				setControlsEnabled(true);
			}else {
				setControlsEnabled(false);
			}
			includeCheckBox.setSelected(element.isIncluded());
			logicCombo.setValue(element.getLogicOperator());
			operandCombo.setSelectedItem(element.getOperand());
			operatorCombo.setValue(element.getOperator());
			valueCombo.setValue(element.getValue());	
			}
	}
	/**
	 * Items come in the Hashtable's enumeration order, not sorted.
	 */
	public void refreshValues(Hashtable values) {
		String v = (String)valueCombo.getValue();  // save the current value
		valueCombo.removeAllItems();
		Enumeration keys = values.keys();
		while ( keys.hasMoreElements() ) {
			valueCombo.addItem((String)keys.nextElement());
		}
		// with no values, add and remove a placeholder item
		if ( values.size() == 0 ) {
			valueCombo.addItem("~~~~~~~~~~");
			valueCombo.removeItemAt(0);
		}
		// QuotedComboBox.setValue strips matched outer quotes, so a saved "'abc'" selects the item
		// abc.
		valueCombo.setValue(v);  // restore the original value if possible
		valueCombo.repaint();
	}
	
	/**
	 * A null previous selection is not restored, which leaves whatever the combo picks after the
	 * refill.
	 */
	public void refreshOperands(Hashtable values) {
		String o = (String)operandCombo.getSelectedItem();  // save the current value
		operandCombo.removeAllItems();
		Enumeration keys = values.keys();
		while ( keys.hasMoreElements() ) {
			operandCombo.addItem((String)keys.nextElement());
		}
		if ( o != null ) {
			operandCombo.setSelectedItem(o);  // restore the original value if possible
		}
	}

}
