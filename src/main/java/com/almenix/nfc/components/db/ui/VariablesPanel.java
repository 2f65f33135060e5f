package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.Option;
import com.almenix.nfc.components.db.util.Options;
import com.almenix.nfc.components.db.util.Validator;
import com.almenix.nfx.ui.TabEditorJPanel;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *  A GUI component used to add and remove Variable objects.
 * This component checks that a Variable name is valid and unique
 * before it is added to the list  
 * @see com.almenix.nfc.components.db.metadata.VariablesRepository
 *
 */
public class VariablesPanel extends TabEditorJPanel implements ActionListener, DocumentListener, ListSelectionListener
{
	private JTextField nameTextField = null;
	private DefaultListModel model = null;
	private JList namesList = null;
	private JButton addButton ;
	private JButton removeButton ;
	private boolean isComboInitializing = false;
	private ArrayList varsList = null;
	/**
	 * Starts empty; onAdd does nothing until a type has been chosen from the combo box.
	 */
	private String activeType = "";
	private ResourceBundle settings;
	private ArrayList varTypesOptions = new ArrayList();
	public static final String VARIABLE_TYPES_LABELS = "Variable.types.labels";
	public static final String VARIABLE_TYPES_VALUES = "Variable.types.values";
	
    /**
     * Creates and initializes this component. 
     * @param settings The resource bundle that configures this component.
	 */
	public VariablesPanel(ResourceBundle settings)
	{
		super(settings);
		this.settings = settings;
		try 
		{
			init();
		} 
		catch (Exception e) 
		{
			new ExceptionHandlerImpl().handleException(e);
		}
	}

	/**
	 *  Double check if variable name about to be added is valid and unique
	 * @param var The Variable object that is being evaluated
	 */
	private boolean isValidVar(Variable var) {
		// Check for valid var name
		int validateCode = Validator.validateVariableName(var.getName());
		// Any nonzero code is an error; its message is shown and the variable is rejected.
		if(validateCode != 0) {
			JOptionPane.showMessageDialog(null,Validator.getErrorString(validateCode),getLocalizedMessage("label.attention"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// Check if Var already in list
		boolean isValid = true;
		// Duplicates are found through Variable.equals; a duplicate is rejected with no message.
		for (int i = 0; i < varsList.size(); i++) {
			if(varsList.get(i).equals(var)) {
				isValid = false;
				break;
			}
		}
		return isValid;
	}

	/**
	 *  Add the Variable element whose type and Name are defined
	 * in the Variable editor to the List. 
	 */
	private void onAdd()
	{
		if(!addButton.isEnabled())
			return;
		// Without a type the Add action is ignored.
		if(activeType == null || activeType.equals(""))
			return;
		String name = nameTextField.getText();
		Variable newVar = new Variable(name,activeType);
		if(isValidVar(newVar)) {
			varsList.add(newVar);
			// The list shows "type.name", or just the name when the type is empty, matching
			// doDataUpdate.
			model.addElement(activeType.equals("") ? name : activeType+"."+name);
			nameTextField.setText("");
			namesList.setSelectedIndex(0);
			removeButton.setEnabled(true);
			addButton.setEnabled(false);
		}
	}

	/**
	 * Removes a variable from the List
	 */
	private void onRemove()
	{
		if(!removeButton.isEnabled())
			return;
	    if(!namesList.isSelectionEmpty())
	    {
	    	// varsList and model are kept index-aligned; selected indices come in ascending order,
	    	// and each earlier removal shifts later ones down by one, which offset makes up for.
	    	int [] selIndices = namesList.getSelectedIndices();
	    	namesList.getSelectedValues();
	    	int offset = 0;
			for (int i = 0; i < selIndices.length; i++)
			{
				varsList.remove(selIndices[i] - offset);
				model.removeElementAt(selIndices[i] - offset);
				offset ++;
			}
			if(varsList.size() <= 0) //Removed all variables
		    	removeButton.setEnabled(false);
		    else namesList.setSelectedIndex(0);
	    }
	}
	
	/**
	 * Reacts to the ActionEvents of this component:
	 * the selection of a type in the combo box,
	 * the Enter key in the name field or the clicking of the Add button, which add the new Variable to the List,
	 * and the clicking of the Remove button
	 */
	public void actionPerformed(ActionEvent e)
	{
		// The type combo fires while it is being filled in init; the flag ignores those events
		// until setSelectedIndex(0) picks the first type.
		if (!isComboInitializing && e.getSource() instanceof JComboBox) 
		{
			JComboBox cb = (JComboBox) e.getSource();
			// The Option value must be a String, or this cast throws.
			activeType = (String) ((Option)cb.getSelectedItem()).getValue();
			if(activeType != null)
				nameTextField.setEnabled(true);
		}
	    else if((e.getSource() instanceof JTextField)||(e.getSource() == addButton && addButton.isEnabled()))
		{
			onAdd();
		}
		else if (e.getSource() == removeButton && removeButton.isEnabled())
		{
			onRemove();
		}
	}

	public boolean onOK()
	{
		doDataUpdate(true);
		return true;
	}

	public void valueChanged(ListSelectionEvent e)
	{
		if(!namesList.isSelectionEmpty())
			removeButton.setEnabled(true);
	}

	public void insertUpdate(DocumentEvent e)
	{
		addButton.setEnabled(true);
	}

	public void removeUpdate(DocumentEvent e)
	{
		// Add is disabled only when the field is fully emptied; insertUpdate enables it on any
		// typing.
		if("".equals(nameTextField.getText()))
			addButton.setEnabled(false);
	}

	public void changedUpdate(DocumentEvent e){}
	
	/* =============  Private Methods =================================== */
	
	/**
	 * Builds the GUI
	 */
	private void init() throws Exception
	{
		setLayout(null);
		JLabel nameLabel = new JLabel();
		nameLabel.setText(getLocalizedMessage("label.colon.name"));
		nameLabel.setBounds(new Rectangle(10, 8, 50, 15));
		JComboBox typesComboBox = new JComboBox(); //holds the list of possible types for a Variable to be added
		varTypesOptions = Options.getOptions(settings,VARIABLE_TYPES_LABELS,VARIABLE_TYPES_VALUES);
		typesComboBox.setBounds(new Rectangle(10, 64, 210, 25));
		typesComboBox.addActionListener(this);
		isComboInitializing = true;
		for (int i = 0; i < varTypesOptions.size(); i++)
			typesComboBox.addItem(varTypesOptions.get(i));
		isComboInitializing = false;
		nameTextField = new JTextField();
		nameTextField.setText("");
		nameTextField.setBounds(new Rectangle(10, 30, 210, 25));
		nameTextField.addActionListener(this);
		nameTextField.getDocument().addDocumentListener(this);
		JScrollPane jScrollPane1 = new JScrollPane();
		jScrollPane1.setBounds(new Rectangle(10, 99, 210, 160));
		model = new DefaultListModel();
		namesList = new JList(model);
		namesList.addListSelectionListener(this);
		jScrollPane1.getViewport().add(namesList, null);
		addButton = new JButton();
		addButton.setBounds(new Rectangle(235, 29, 95, 25));
		addButton.setText(getLocalizedMessage("label.add"));
		addButton.setEnabled(false);
		addButton.addActionListener(this);
		removeButton = new JButton();
		removeButton.setBounds(new Rectangle(235, 235, 95, 25));
		removeButton.setText(getLocalizedMessage("label.remove"));
		removeButton.setEnabled(false);
		removeButton.addActionListener(this);
		add(nameLabel, null);
		add(nameTextField, null);
		add(addButton, null);
		add(jScrollPane1, null);
		add(removeButton, null);
		add(typesComboBox, null);
		// Fires actionPerformed after the flag is cleared, which sets activeType and enables the
		// name field; an empty type list makes this throw.
		typesComboBox.setSelectedIndex(0);
	}

	/**
	 * With fromDialog false, loads a copy of the repository into the list; with true, replaces the
	 * repository contents with the edited copy.
	 */
	public void doDataUpdate(boolean fromDialog)
	{
		if(fromDialog)
		{
			VariablesRepository.setVariables(varsList);
		}
		else
		{
			// Entries are appended to the model without clearing it first, so each load adds to
			// what is already shown.
			varsList = (ArrayList)VariablesRepository.getVariables().clone();
			for (int i = 0; i < varsList.size(); i++)
			{
				Variable var = (Variable)varsList.get(i);
				String name = var.getType().equals("") ? var.getName() : var.getType() + "." + var.getName();
				model.addElement(name);
			}
		}
	}

}
