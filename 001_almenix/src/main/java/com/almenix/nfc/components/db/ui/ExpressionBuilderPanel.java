package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.util.CondOperandProvider;
import com.almenix.nfc.components.db.util.CondValuesProvider;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.Options;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A panel that builds expressions using interdependent combo boxes.
 */
public class ExpressionBuilderPanel extends EditorJPanel implements ChangeListener {
   public final static int CTRLROW_VERT_SPACING = 20;
   public final static int CTRLROW_HORZ_SPACING = 18;
   public final static int CTRLROW_HEIGHT = 20;
   public final static int CTRLS_LEFTX = 10;
   public final static int CTRLS_LEFTY = 37;
   public final static int CHECKBOX_WIDTH = 16;
   public final static int LOGIC_WIDTH = 53;
   public final static int VARIABLES_WIDTH = 142;
   public final static int OPERATORS_WIDTH = 137;
   public final static int VALUES_WIDTH = 142;
   /**
    * X positions run left to right, each adding the previous width plus 18 spacing: logic at 44,
    * variables at 115, operators at 275, values at 430.
    */
   public final static int LOGIC_XOFFSET = CTRLS_LEFTX+CHECKBOX_WIDTH+CTRLROW_HORZ_SPACING;
   public final static int VARIABLES_XOFFSET = LOGIC_XOFFSET+LOGIC_WIDTH+CTRLROW_HORZ_SPACING;
   public final static int OPERATORS_XOFFSET = VARIABLES_XOFFSET+VARIABLES_WIDTH+CTRLROW_HORZ_SPACING;
   public final static int VALUES_XOFFSET = OPERATORS_XOFFSET+OPERATORS_WIDTH+CTRLROW_HORZ_SPACING;
   // logic operators display constants
   public final static String LOGIC_OP_LABELS  = "LogicOp.labels";
   public final static String LOGIC_OP_VALUES  = "LogicOp.values";
   public final static String OPERATORS_LABELS = "Operators.labels";
   public final static String OPERATORS_VALUES = "Operators.values";
   // how many elements in expression
   public final static int EXP_ELEMENTS_NO = 5;
   // some controls
   boolean initFlag = false;
   ArrayList rows;
   ArrayList logicOperators;
   ArrayList operatorLabels;
   Expression expression = null;
   CondValuesProvider valuesProvider;
   CondOperandProvider operandProvider;
   /**
    * When true, row 0 has no checkbox and no logic combo, and is forced to be included with AND.
    */
   boolean firstRowAlwaysIncluded = true;
   
   /**
    * ctor
    * @param res the resource bundle to use
    * @param firstRowIncluded true if forced to included
    */
   public ExpressionBuilderPanel(ResourceBundle res, boolean firstRowIncluded) {
      super(res);
      // set if the first row has to be always included
      this.firstRowAlwaysIncluded = firstRowIncluded;
      // array for rows
      rows = new ArrayList();
      logicOperators = new ArrayList();
      operatorLabels = new ArrayList();
      
      try {
         // Construction errors are reported, so the panel may come out with fewer than five rows.
         buildControls();
      } catch(Exception ex) {
         new ExceptionHandlerImpl().handleException(ex);
      }
   }
   
   //Component initialization
   private void buildControls() throws Exception  {
      setLayout(null);
        
      // create labels:
      JLabel label1 = new JLabel();
      label1.setText(getLocalizedMessage("label.logicOperator"));
      label1.setBounds(new Rectangle(LOGIC_XOFFSET, 10, 46, 15));
      JLabel label2 = new JLabel();
      label2.setText(getLocalizedMessage("label.operand"));
      label2.setBounds(new Rectangle(VARIABLES_XOFFSET, 8, 119, 14));
      JLabel label3 = new JLabel();
      label3.setText(getLocalizedMessage("label.operator"));
      label3.setBounds(new Rectangle(OPERATORS_XOFFSET, 7, 88, 17));
      JLabel label4 = new JLabel();
      label4.setText(getLocalizedMessage("label.value"));
      label4.setBounds(new Rectangle(VALUES_XOFFSET, 8, 129, 13));
      
      // build controls
      for (int ii=0;ii<EXP_ELEMENTS_NO;ii++) 
         buildRow(ii); 
      // add to them to the panel
      add(label4, null);
      add(label1, null);
      add(label2, null);
      add(label3, null);
   }
   
   void setValuesProvider(CondValuesProvider provider)
   {
      this.valuesProvider = provider;
   }
   
   void setOperandProvider(CondOperandProvider provider)
   {
      this.operandProvider = provider;   
   }
   
   /**
    * Binds the expression's elements to the rows of controls
    * and populates the controls from them.
    * @param editedElement the expression to edit
    */
   public void setEditedElement(Expression editedElement) {
      this.expression = editedElement;
      // The expression must hold at least EXP_ELEMENTS_NO elements, or indexing throws.
      ExpressionElement[] elements = expression.getElements();
      if (firstRowAlwaysIncluded) {
         elements[0].setIsIncluded(true);
         elements[0].setLogicOperator("AND");
      }
      // copy all to rows
      for (int ii=0;ii<EXP_ELEMENTS_NO;ii++)
         ((ExpressionRowControls)rows.get(ii)).setElement(elements[ii]); 
      // refresh them
      doDataUpdate(false);
   }
   
   protected ArrayList getOperatorsList()
   {
      return Options.getOptions(getResources(), OPERATORS_LABELS, OPERATORS_VALUES);
   }
   
   /**
    * Will do exchange data and populate/update objects
    * @param bSave true if you have to update, false if you have to populate
    */
   public void doDataUpdate(boolean bSave) {
      // On populate, options are refreshed before the rows read their elements, so saved values
      // can find a matching option.
      if (!bSave) refreshControls();
	  // update rows
	  for (int ii=0;ii<EXP_ELEMENTS_NO;ii++)
	  {
	     ExpressionRowControls rowControls = (ExpressionRowControls)rows.get(ii);
	     rowControls.syncWithElement(bSave);
	  }
   }
   
   /**
    * Refresh controls values and options
    */
   public void refreshControls() {
	  // update rows
	  for (int ii=0;ii<EXP_ELEMENTS_NO;ii++)
	  {
		 // refresh the values
		 if (valuesProvider != null)
		 {
		    // get values
		    Hashtable values = valuesProvider.getValuesOptions();
		    // set values
		    ((ExpressionRowControls)rows.get(ii)).refreshValues(values); 
		 }
		 // refresh operands
		 if (operandProvider != null)
		 {
			// Providers are asked again for each of the five rows, so the option tables are
			// rebuilt each time.
			Hashtable operands = operandProvider.getOperandOptions();
			// set values
			((ExpressionRowControls)rows.get(ii)).refreshOperands(operands); 
		 }
	  }
   }
    
   // builds one row of controls
   void buildRow(int rowNo) {
	  // get row offset
	  int rowYOffSet = rowNo*CTRLROW_VERT_SPACING*2;
	  // get new checkbox
	  JCheckBox checkBox = new JCheckBox();
	  // check always included flag
	  if (!firstRowAlwaysIncluded || rowNo!=0) {
		 // place it
		 checkBox.setText("");
		 // Rows sit 40 pixels apart (2 × 20); e.g. row 2 has its top at 37 + 80 = 117.
		 checkBox.setBounds(new Rectangle(CTRLS_LEFTX, CTRLS_LEFTY+rowYOffSet,
			 CHECKBOX_WIDTH, CTRLROW_HEIGHT));
		 // The listener is attached only when a checkbox is placed, so the fixed first row cannot
		 // be toggled.
		 checkBox.addItemListener(new ExpressionItemListener(rowNo, this));
		 
		 // add to panel
		 this.add(checkBox, null);
	  }
	  
	  // get new combo
	  OptionComboBox logicOpsCombo = new OptionComboBox();
	  
	  // place it
	  logicOpsCombo.setBounds(new Rectangle(LOGIC_XOFFSET, CTRLS_LEFTY+rowYOffSet,
		 LOGIC_WIDTH, CTRLROW_HEIGHT));
	  // add options
	  logicOperators = Options.getOptions(getResources(), 
		 LOGIC_OP_LABELS, LOGIC_OP_VALUES);
	  // add
	  for (int ii=0;ii<logicOperators.size();ii++)
		 logicOpsCombo.addItem(logicOperators.get(ii));
	  // add to panel
	  if (rowNo!=0) this.add(logicOpsCombo, null);

	  // get new combo
	  JComboBox variablesCombo = new JComboBox();
	  
	  // place it
	  variablesCombo.setBounds(new Rectangle(VARIABLES_XOFFSET, CTRLS_LEFTY+rowYOffSet,
		 VARIABLES_WIDTH, CTRLROW_HEIGHT));
	  // add to panel
	  this.add(variablesCombo, null);

	  // get new combo
	  OptionComboBox optionsCombo = new OptionComboBox();
	  
	  // place it
	  optionsCombo.setBounds(new Rectangle(OPERATORS_XOFFSET, CTRLS_LEFTY+rowYOffSet,
		 OPERATORS_WIDTH, CTRLROW_HEIGHT));
	  // add options
	  operatorLabels = getOperatorsList();
	  // now add all options
	  for (int ii=0;ii<operatorLabels.size();ii++)
		 optionsCombo.addItem(operatorLabels.get(ii));
	  
	  // add to panel
	  this.add(optionsCombo, null);

	  // get new combo
	  QuotedComboBox quotedCombo = new QuotedComboBox();
	  
	  // place it
	  quotedCombo.setBounds(new Rectangle(VALUES_XOFFSET, CTRLS_LEFTY+rowYOffSet,
		 VALUES_WIDTH, CTRLROW_HEIGHT));
	  // make it editable
	  quotedCombo.setEditable(true);
	  // add to panel
	  this.add(quotedCombo, null);
	  // remember the row's controls
	  rows.add(new ExpressionRowControls(checkBox, logicOpsCombo, variablesCombo, optionsCombo, quotedCombo));
   }
     
   // check the status of the checkbox
   void onRowToggled(int rowNo, ItemEvent e) {
	  // detect state change
	  if (e.getStateChange() == ItemEvent.SELECTED) {
		 ((ExpressionRowControls)rows.get(rowNo)).setControlsEnabled(true);
	  } else if (e.getStateChange() == ItemEvent.DESELECTED) {
		 ((ExpressionRowControls)rows.get(rowNo)).setControlsEnabled(false);
	  }
   }
   
   /**
    * Will update the value controls given that we changed page.
    * @param e the modified event
    */
   public void stateChanged(ChangeEvent e) {
      // Refreshes only when this panel becomes the selected tab, picking up changes made on other
      // tabs.
      if (e.getSource() instanceof JTabbedPane &&
         ((JTabbedPane)e.getSource()).getSelectedComponent() == this ) {
         refreshControls();
      }
   }

   /**
    * Overrides EditorJPanel.onOK
    */
   public void onOK() {
      doDataUpdate(true);
   }   
   
   /**
    * Overrides EditorJPanel.onCancel
    */
   public void onCancel() {
      // do not do anything
   }   
   
}
