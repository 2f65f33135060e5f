/*
 * Asks the user, for each imported connector name, whether to keep the existing connector or
 * overwrite it, and returns one flag per name. The constructor fills a rows-by-three array (name,
 * use-existing, overwrite), and the table model wraps that same array by reference, so table edits
 * land where doEdit later reads them. doEdit builds the layout through init, calls activate, then
 * copies column 1 into the result. Boolean columns are drawn and edited with radio buttons, and
 * the model's setValueAt keeps the two flags of a row opposite. show pumps NFXPort until isDone is
 * set.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.NFXPort;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfx.ui.NFXJDialogEx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

/********************************************************
 * class ConnectorsImportDialog                         *
 * --------------------------------------				*
 *  	shows a Table with radiobuttons for the			*
 *		connectors. User is able to select whether			*
 * 		to use or overwrite each existing connector.		*
 * 														*	
 * *******************************************************/ 
public class ConnectorsImportDialog extends NFXJDialogEx
{
    	private JPanel contentPanel;
    	/**
    	 * One row per connector: index 0 is the name String, 1 the use-existing Boolean, 2 the
    	 * overwrite Boolean; the model edits it in place and doEdit reads it.
    	 */
    	private Object[][] data ;
    	private JTable   table;
    	/**
    	 * Row count fixed at construction; it sizes the array doEdit returns.
    	 */
    	private int connectorsNo;
       
	//constructor takes the connector names; each row holds a name and the two radio flags

   	public ConnectorsImportDialog(String[] connectorNames)
	{
	    		super("connectorsImportDlg", ComponentSettings.getResources("connectorsImportDlg"));
	    		connectorsNo = connectorNames.length;
	    		data = new Object[connectorsNo][3];
	    		for (int n=0; n< connectorNames.length ; n++)
				{
		    			data[n][0]=connectorNames[n];
		    			// Every row starts as use-existing, so an untouched table makes doEdit
		    			// return all true.
		    			data[n][1] = new Boolean(true);
		    			data[n][2] = new Boolean(false);
	    		}
	}
	public JComponent getDialogContentPane()		 
	{
	    	// Built once and cached, so repeated calls return the same panel and table.
	    	if (contentPanel == null)
	    	{
			contentPanel = new JPanel(new BorderLayout());
		    		String[] columnNames = new String[3];
		    		columnNames[0]= getLocalizedMessage("label.connectorNames");
		    		columnNames[1]=getLocalizedMessage("label.useexisting.connectors");
		    		columnNames[2]=getLocalizedMessage("label.overwriteexisting.connectors");    								 
		    		// The model receives the dialog's own data array, not a copy, which is why
		    		// doEdit sees the user's edits.
		    		ConnectorsImportTableModel dBModel = new ConnectorsImportTableModel(columnNames, data);
 	    		table = new JTable(dBModel);
            //Boolean columns are shown as radio buttons

		    		table.setDefaultRenderer(Boolean.class, 
			                   new RadioButtonCellRenderer());
		    		table.setDefaultEditor(Boolean.class, 
		                    new RadioButtonCellEditor());
		    		table.setRowSelectionAllowed(false);
		    		table.setColumnSelectionAllowed(false);
	                table.getColumnModel().getColumn(1).setPreferredWidth(40);
	                table.getColumnModel().getColumn(2).setPreferredWidth(40);

		   		JScrollPane scrollPane = new JScrollPane();
					scrollPane.setVerticalScrollBarPolicy(  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		    		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		    		scrollPane.getViewport().setBackingStoreEnabled(true);
		    		// Matching the viewport to the table background keeps the empty area below the
		    		// last row the same colour as the rows.
		    		scrollPane.getViewport().setBackground(table.getBackground());
				scrollPane.setViewportView(table);
		    		JLabel lab = new JLabel(getLocalizedMessage("connectorsImportDlg.dialog.head"));
		    		JPanel iPanel = new JPanel(new BorderLayout());					
		   		iPanel.add(Box.createVerticalStrut(10),BorderLayout.NORTH);
		   		iPanel.add(lab,BorderLayout.CENTER);
		   		iPanel.add(Box.createVerticalStrut(10),BorderLayout.SOUTH);
		    		contentPanel.add(iPanel,BorderLayout.NORTH);
		    		contentPanel.add(scrollPane,BorderLayout.CENTER);
	    	}
		return contentPanel;
   	}
	protected void init()		 
	{
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(Box.createHorizontalStrut(10),BorderLayout.WEST);
		getContentPane().add(getDialogContentPane(),BorderLayout.CENTER);
		getContentPane().add( Box.createHorizontalStrut(10),BorderLayout.EAST );
		// Sizes come from localized resources, so a non-numeric value makes Integer.parseInt throw
		// NumberFormatException here.
		int dialogWidth = Integer.parseInt( getLocalizedMessage( "dialog.width" ) ) ;
		int buttonWidth = Integer.parseInt( getLocalizedMessage( "button.width" ) ) ;
		int buttonHeight = Integer.parseInt( getLocalizedMessage( "button.height" ) ) ;
   
		JPanel buttonsPanel = new JPanel();
  	 	getOKButton().setMinimumSize(new Dimension(buttonWidth,buttonHeight));
  	 	getOKButton().setPreferredSize(new Dimension(buttonWidth,buttonHeight));
  	 	buttonsPanel.add(getOKButton());
    	
  	 	// The panel is 10 pixels taller than the button to leave a margin around it.
  	 	buttonsPanel.setMinimumSize(  new Dimension(dialogWidth, buttonHeight + 10));
  	 	buttonsPanel.setPreferredSize(new Dimension(dialogWidth, buttonHeight + 10));
		getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
   	 	setSize(dialogWidth, Integer.parseInt( getLocalizedMessage( "dialog.height" ) ) );
   	 	setResizable(false);
   	 	setTitle(getLocalizedMessage("dialog.title"));
	}
	/**
	 * Returns one flag per constructor name, in the same order: true means use the existing
	 * connector, false means overwrite it.
	 */
	public boolean[] doEdit()
	{
	      init();
	      activate();
	      boolean[] userChoice = new boolean[connectorsNo];
	      for (int n=0; n < connectorsNo; n++)
	    	  userChoice[n] = ( (Boolean)data[n][1]).booleanValue();
	      return userChoice;
    	}
    	//override base class show() method to hook the NFC event loop
	public void  show()
	{
	    	super.show();
	    	// The flag is true only while the pump loop below runs and is reset once isDone ends
	    	// it.
	    	NFXPort.cueApiCalls = true;
	    	// The do-while pumps at least once even if isDone is already true.
	    	do
			{
				NFXPort.pumpNFX();
			}
			while(!isDone);
		NFXPort.cueApiCalls = false;
	}
	//dispose the dialog when the window is being closed
	protected void processWindowEvent(WindowEvent we)
	{
	    	if(we.getID() == WindowEvent.WINDOW_CLOSING) 
		{
			dispose();
		}
	}
	protected class RadioButtonCellRenderer extends DefaultTableCellRenderer  
	{
	    	private JRadioButton rb;
	    	public RadioButtonCellRenderer()
	    	{
		   		rb = new JRadioButton();
	    	}
	    	public Component getTableCellRendererComponent(JTable table,
															Object value,
															boolean isSelected,
															boolean hasFocus,
															int row,
															int column) 
			{
				// The superclass call is made only to get the background for the current selection
				// and focus state; its own component is discarded.
				Component c = super.getTableCellRendererComponent(
		                     table, value, isSelected, hasFocus, row, column);
				rb.setBackground(c.getBackground());
				// The cast assumes a Boolean cell, which holds because only the Boolean columns
				// use this renderer.
				rb.setSelected(((Boolean) value).booleanValue());
				rb.setHorizontalAlignment(JRadioButton.CENTER);
		   		return rb;
	    	}
	}
	protected class RadioButtonCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener 
	{
	    	private JRadioButton rb;
	    	private Boolean value;

	    	public RadioButtonCellEditor()
			{
			rb = new JRadioButton();
			// The editor listens to its own button so a click ends editing at once.
			rb.addActionListener(this);
	    	}
	    	public void actionPerformed(ActionEvent e) 
			{
	        	// A JRadioButton outside a ButtonGroup toggles on each click, so clicking a
	        	// selected cell gives false; fireEditingStopped then makes the JTable pass this
	        	// value to the model's setValueAt.
	        	if (e.getSource() == rb)  value = new Boolean (rb.isSelected());
	        	fireEditingStopped();
	    	}
	    	//implement TableCellEditor
	    	public Object getCellEditorValue() 
			{
		    	return value;
	    	}

	    	public Component getTableCellEditorComponent( JTable table,
                                          					Object value,
						                                  	boolean isSelected,
						                                  	int row,
						                                  	int col)
			{
				// Seeding value with the cell's current Boolean means getCellEditorValue returns
				// the unchanged value if no click arrives.
				this.value =(Boolean) value;
				rb.setSelected(((Boolean) value).booleanValue());
				rb.setHorizontalAlignment(JRadioButton.CENTER);
				rb.setBackground(table.getBackground());
				return rb;
	    	}
	}
	protected class ConnectorsImportTableModel extends AbstractTableModel 
	{
	    	private String[] columnNames;
	    	private Object[][] data;
	    
	    	public ConnectorsImportTableModel(String[] colmns, Object[][] data) 
			{
				this.columnNames = colmns;
				this.data = data;
	    	}
	    	public int getColumnCount() 
		    {
				return columnNames.length;
	    	}
	    	public int getRowCount() 
		    {
				return data.length;
	    	}
	    	public String getColumnName(int col) 
			{
				return columnNames[col];
	    	}
	    	public Object getValueAt(int row, int col) 
			{
				return data[row][col];
	    	}
	    	public Class getColumnClass(int c) 
			{
		    	// The class is taken from row 0, giving String for column 0 and Boolean for
		    	// columns 1 and 2, which routes those two columns to the radio renderer and
		    	// editor.
		    	return getValueAt(0, c).getClass();
	    	}
	    	//Forbid edit of Col0, allow editing of columns 1 and 2
	    	public boolean isCellEditable(int row, int col) 
			{
		    	return (col > 0); 
	    	}
	    	/**
	    	 * Example: setting row 3, column 2 to true stores true there, then sets column 1 to
	    	 * false and notifies both cells, so exactly one radio in a row stays selected.
	    	 */
	    	public void setValueAt(Object value, int row, int col)  
			{
				data[row][col] = value;
				boolean isOn = ((Boolean)value ).booleanValue();
				if (col == 1)
				{
				    	data[row][2] = new Boolean(!isOn);
			    		fireTableCellUpdated(row, 2);
				}
				else
				{
				    	data[row][1] = new Boolean(!isOn);
			    		fireTableCellUpdated(row, 1);
			
				}
		    	// The edited cell is refreshed after its partner so both repaint.
		    	fireTableCellUpdated(row, col);
	    	}
	}



}
