package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Query;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.MetaData;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.util.Expression;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog that edits the table and condition of a delete query.
 */
public class DeleteEditor extends  NFXJDialogEx implements ActionListener {
   JPanel contentPanel = null;
   ExpressionBuilderPanel expressionPanel;
   Object editedElement;
   /**
    * Starts true so selection events fired while the combo is being filled are ignored until
    * population ends.
    */
   boolean populatingTables = true;
   Catalog catalog = null;
   SQLExpressionElementProviderImpl elementProvider;
   String selectedTableName;
   
   /**
    * ctor
    */
   public DeleteEditor()
   {
      super("deleteDlg");
   }
   
   /**
    * A onstructor that allows for an initial bundle to be used
    * to get resources in order to populate dialog with data.
    */
   public DeleteEditor(ResourceBundle res)
   {
      super(res);
   }
   
   /** 
    * Override for customized editing of a given element.
    * This method can ask questions to the user, initialize fields, etc.
    * Should be followed by <code>show</code> to display the dialog.
    * @param elmData the data to edit.
    */
   public int doEdit(Object elmData) { 
      // The element must be set first: getDialogContentPane and getCatalog cast it to Query.
      setEditedElement(elmData);
      try {
         // initialize controls
         init();
         // populate
         expressionPanel.doDataUpdate(false);
      } catch(Exception ex) {
         // Init errors are reported but the dialog is still shown.
         new ExceptionHandlerImpl().handleException(ex);
      }
      
      // configure values
      show();
      // Always returns 1, whatever happens during editing.
      return 1;
   }
   
   protected Catalog getCatalog()
   {
     // Cached after the first lookup, so a later change of the query's data source is not seen by
     // this dialog.
     if (catalog==null)
        catalog = MetaData.getCatalog(((Query)getEditedElement()).getConnector().getDataSource());
     return catalog;  
   }
   
   /**
    * Provide a dialog content pane.
    */
    protected JComponent getDialogContentPane() {
      // Built once; later calls return the same panel.
      if (contentPanel == null) {
         // main panel
         contentPanel = new JPanel();
         BorderLayout bdLay = new BorderLayout();
         contentPanel.setLayout(bdLay);

         // editor panel: the expression builder
         expressionPanel = new ExpressionBuilderPanel(getResources(), true);
         // editedElement must be a Query with an Expression before this runs.
         Expression expression = (Expression)((Query)editedElement).getExpression();
         // set element provider
         elementProvider = new SQLExpressionElementProviderImpl();
         expressionPanel.setValuesProvider(elementProvider);
         expressionPanel.setOperandProvider(elementProvider);
         // set the edited expression
         expressionPanel.setEditedElement(expression);
         
         // composite the dialog
         JLabel lblTableName = new JLabel();
         lblTableName.setText(getLocalizedMessage("label.tableName"));
         Object value = null;
         JComboBox tableNames = new JComboBox();
         tableNames.setEditable(false);
         // Added before items are filled in; populatingTables keeps those events from reaching the
         // provider.
         tableNames.addActionListener(this);
         
         // pupulate table names
         Table[] tables = getCatalog().getTables();
         // sort
         if (tables.length>1)
         {
            // Bubble sort by name, ascending and case-sensitive; it stops after a pass with no
            // swaps.
            boolean sorted = false;
            while (!sorted) {
               sorted = true;
               for (int ii=0;ii<=tables.length-2;ii++)
               {
                  if (tables[ii].getName().compareTo(tables[ii+1].getName())>0)
                  {
                     Table swapTb = tables[ii];
                     tables[ii] = tables[ii+1];
                     tables[ii+1] = swapTb;
                     sorted = false;
                  }
               }   
            }
         }
         populatingTables = true;
         for (int ii=0;ii<tables.length;ii++) 
            tableNames.addItem(tables[ii].getName());
         // Cleared before the selection below so that selecting the table reaches actionPerformed
         // and sets selectedTableName.
         populatingTables = false;
         
         String tableName = ((Query)getEditedElement()).getTableName();
         // With no saved table name, the first table is chosen if there is one; with an empty
         // catalog nothing is selected and selectedTableName stays null.
         if (tableName == null || tableName.equals("")) {
            if (tableNames.getItemCount()>0) 
               tableNames.setSelectedIndex(0);
         } else {
            // If the saved name is not in the list, the selection does not change and no event
            // fires, so the first table is selected explicitly instead.
            tableNames.setSelectedItem(tableName);
            if (selectedTableName == null && tableNames.getItemCount()>0)
               tableNames.setSelectedIndex(0);
         }

         
         // add controls
         JPanel pnlTbNames = new JPanel();
         FlowLayout fLayout = new FlowLayout();
         fLayout.setAlignment(FlowLayout.LEFT);
         pnlTbNames.setLayout(fLayout);
         // These bounds are ignored by FlowLayout, which sizes the controls itself.
         lblTableName.setBounds(new java.awt.Rectangle(19, 13, 93, 18));
         tableNames.setBounds(new java.awt.Rectangle(113, 11, 156, 22));
         pnlTbNames.add(lblTableName);
         pnlTbNames.add(tableNames);

         contentPanel.add(pnlTbNames, BorderLayout.NORTH);
         contentPanel.add(expressionPanel, BorderLayout.CENTER);
      }
      return contentPanel;
   }
            
   /**
    * Band to table selection
    * @param e the event
    */
   public void actionPerformed(ActionEvent e) {
      // Ignores events fired while the combo is being filled, before elementProvider and the
      // catalog are in use.
      if (!populatingTables && e.getSource() instanceof JComboBox) {
         JComboBox cmbSender = (JComboBox) e.getSource();
         int selectedIndex = cmbSender.getSelectedIndex();
         selectedTableName = (String)cmbSender.getSelectedItem();
         elementProvider.selectionChanged(
            new EventObject(getCatalog().getTable(selectedTableName)));
         // refresh
         expressionPanel.refreshControls();
      }
   }
   
   /**
    * Will update the Expression object
    * @param mouseEvt parm
    */
    protected void onOK(MouseEvent mouseEvt) {
      // setup a record delete
      try {
         ((Query)editedElement).setTableName(selectedTableName);
         // The table name is written before the expression is saved; a null selectedTableName is
         // stored as is.
         expressionPanel.doDataUpdate(true);
      } catch(Exception ex) {
         new ExceptionHandlerImpl().handleException(ex);
      }
      
      this.dispose();
    }

    /**
     * Will abort the dialog
     * @param mouseEvt parm
     */
    protected void onCancel(MouseEvent mouseEvt) {
      dispose();
    }
    
   /**
    * Set the edited element field for the editor
    */
   public void setEditedElement(Object editedElement) {
      this.editedElement = editedElement;
   }
   
   /** 
    return the edited element field for the editor 
   */
   public Object getEditedElement() {
      return editedElement;
   }
}
