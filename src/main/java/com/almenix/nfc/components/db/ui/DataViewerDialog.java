/*
 * Shows database rows from the given connection in a table, in one of three views: a whole table,
 * a single column, or the result of an SQL query. The constructor builds a DataViewerTableModel
 * and the layout, and sets built only if both succeed; each view method returns at once when it is
 * false. Each view method stores its context and arguments, so the Refresh button can replay the
 * same view with the row limit typed into the editable combo box. The model is closed by the Close
 * button or a window close, and any error is logged, shown in a message box and followed by
 * dispose().
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.Logger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 
 * This class defines components of Table, Column and Query
 * Viewer. It is implemented using Data Viewer Table Model.
 *
 */
public class DataViewerDialog extends JDialog implements ActionListener{
	/**
	 * The last view method called stores one of these values in currentViewContext, and onRefresh
	 * switches on it to repeat that view.
	 */
	private static final int VIEWTABLE_CONTEXT=0;
	private static final int VIEWCOLUMN_CONTEXT=1;
	private static final int VIEWQUERY_CONTEXT=2;
	
	private DataViewerTableModel dataTableModel;
	private JTable  dataTable;
	private JScrollPane scrollPane;
	private JButton closeBtn, refreshBtn;
	private JPanel buttonsPanel;
	private JComboBox resultsNoCB;
	
	/**
	 * A query or table view with more than this many columns turns auto-resize off, so columns
	 * keep their widths and the as-needed horizontal scroll bar can appear. For example, 9 columns
	 * gives AUTO_RESIZE_OFF and 8 gives AUTO_RESIZE_SUBSEQUENT_COLUMNS.
	 */
	private int colsScrollTreshold=8;
	private ResourceBundle resources;
	private String ID_ALL;
	
	private int TEXT_HEIGHT=20;
	private int CONTROLS_HEIGHT=23;
	private int FIRST_ROW_Y=6;
	private String tableName, fieldName;
	private String sql;
	
	private int currentViewContext, maxRecordsNo;
	/**
	 * Stays false when the model or init() throws, which leaves the dialog disposed and makes
	 * every view method a no-op.
	 */
	private boolean built;
	
	

	/**
	 * Any failure while creating the model or building the UI is reported and the dialog is
	 * disposed; the view methods then show nothing.
	 */
	public DataViewerDialog(ResourceBundle resources, Connection connection) {
		super();		
		this.resources=resources;
		
	    try {
		    this.dataTableModel=new DataViewerTableModel(connection);
		    init();
		    built=true;
	    }
	    catch(Throwable t) {
	    	handleException(t);
	    }
	}
	private void init() {
		// The initial row limit is given to the model before the model is attached to the table,
		// and it is shown as the combo box's starting value.
		maxRecordsNo=Integer.parseInt(resources.getString("dataviewerDlg.dialog.maxRecordsNo"));
		
		// margins and dimensions
		int rightMargin=Integer.parseInt(resources.getString("dataviewerDlg.dialog.rightMargin"));
		int leftMargin=Integer.parseInt(resources.getString("dataviewerDlg.dialog.leftMargin"));
		int topMargin=Integer.parseInt(resources.getString("dataviewerDlg.dialog.topMargin"));
	
		
		int displayLabelWidth=Integer.parseInt(resources.getString("dataViewerDlg.displayLabel.width"));
		int returnCBWidth=Integer.parseInt(resources.getString("dataViewerDlg.displayCB.width")); 
		int recordsLabelWidth=Integer.parseInt(resources.getString("dataViewerDlg.recordsLabel.width")); 
		int bottomPanelHeight=Integer.parseInt(resources.getString("dataViewerDlg.bottomPanel.height"));
		int dialogWidth=Integer.parseInt(resources.getString("dataviewerDlg.dialog.width"));
		int buttonWidth=Integer.parseInt(resources.getString("dataViewerDlg.button.width"));
		

		ID_ALL=resources.getString("dataViewerDlg.displayRecords.all");
		
		scrollPane=new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().setBackingStoreEnabled(true);
		
		dataTable=new JTable();
		dataTable.setShowGrid(false);

       
		dataTableModel.setMaxRows(maxRecordsNo);
		dataTable.setModel(dataTableModel);	
		dataTable.createDefaultColumnsFromModel();
		scrollPane.getViewport().setBackground(dataTable.getBackground());
		
		scrollPane.setViewportView(dataTable);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(Box.createVerticalStrut(topMargin),BorderLayout.NORTH);
		getContentPane().add(Box.createHorizontalStrut(rightMargin),BorderLayout.EAST);
		getContentPane().add(scrollPane,BorderLayout.CENTER);
		getContentPane().add(Box.createHorizontalStrut(leftMargin),BorderLayout.WEST);
		
		
		buttonsPanel=new JPanel();
		buttonsPanel.setLayout(null);
		
		// The bottom controls are moved further in than the content margins; this comes after the
		// struts were added, so the struts keep the resource values.
		leftMargin+=2;
		rightMargin+=4;
		closeBtn=new JButton(resources.getString("label.close"));
		closeBtn.addActionListener(this);
		// Right-aligns Close: x = dialogWidth - buttonWidth - rightMargin. With a width of 600, a
		// button of 80 and a right margin of 10 (14 after the +4), x is 506.
		closeBtn.setBounds(dialogWidth-buttonWidth-rightMargin,FIRST_ROW_Y,buttonWidth,CONTROLS_HEIGHT);
		
		JLabel displayLabel=new JLabel();
		resultsNoCB=new JComboBox();
		JLabel recordsLabel=new JLabel();
	
		
		displayLabel.setText(resources.getString("label.display"));
		// Labels sit 2 px below the row so their TEXT_HEIGHT text lines up with the taller
		// CONTROLS_HEIGHT controls.
		displayLabel.setBounds(new Rectangle(leftMargin,FIRST_ROW_Y+2,displayLabelWidth,TEXT_HEIGHT));
		resultsNoCB.setBounds(new Rectangle(leftMargin+displayLabelWidth+3,FIRST_ROW_Y,returnCBWidth,CONTROLS_HEIGHT));
		
		resultsNoCB.setEditable(true);
		int predefValNo= Integer.parseInt(resources.getString("dataViewerDlg.displayRecords.predefValsNo"));
		
		// Predefined entries are read from keys numbered 1 to predefValNo; a count of 0 adds none.
		for (int i=1;i<=predefValNo;i++) {
			
			resultsNoCB.addItem(resources.getString("dataViewerDlg.displayRecords.predefVal."+i));
		}
		resultsNoCB.setSelectedItem(""+maxRecordsNo);
		
		recordsLabel.setText(resources.getString("label.records"));
		// The records label starts 10 px past the label and combo widths; since the combo starts 3
		// px after the label, this leaves a 7 px gap after the combo.
		Rectangle rect=new Rectangle(leftMargin+returnCBWidth+displayLabelWidth+10,FIRST_ROW_Y+2,recordsLabelWidth,TEXT_HEIGHT);
		recordsLabel.setBounds(rect);
	
		refreshBtn=new JButton(resources.getString("label.refresh"));
		refreshBtn.setBounds(new Rectangle(rect.x+rect.width+5,FIRST_ROW_Y,buttonWidth,CONTROLS_HEIGHT));
		refreshBtn.addActionListener(this);
		
		buttonsPanel.add(displayLabel,null);
		buttonsPanel.add(resultsNoCB,null);
		buttonsPanel.add(refreshBtn,null);
		buttonsPanel.add(recordsLabel,null);
		buttonsPanel.add(closeBtn,null);
		
	    // The panel uses a null layout and computes no size of its own, so these sizes set the
	    // height of the south region.
	    buttonsPanel.setMinimumSize(new Dimension(dialogWidth,bottomPanelHeight));// this defines width for dialog
		buttonsPanel.setPreferredSize(new Dimension(dialogWidth,bottomPanelHeight));

		getContentPane().add(buttonsPanel,BorderLayout.SOUTH);
		
		setSize(dialogWidth,Integer.parseInt(resources.getString("dataviewerDlg.dialog.height")));
		setResizable(false);
		setLocationRelativeTo(null);
		
	}
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==closeBtn && closeBtn.isEnabled()) {
			if (this.dataTableModel!=null)
			    this.dataTableModel.close();
			dispose();
		}
		else if (e.getSource()==refreshBtn && refreshBtn.isEnabled()) {
			
			onRefresh();		
		
		}
	}
	private void onRefresh() {
		// Reads the editor's text rather than the selected item, so a number typed but not
		// committed with Enter is still used.
		String value=(String)resultsNoCB.getEditor().getItem();
		int rowsNo=0;
		try {
			rowsNo=Integer.parseInt(value);
			// Negative input and text that does not parse both end up as 0 before being passed to
			// the model.
			if (rowsNo<0) rowsNo=0;
		}
		catch(NumberFormatException nfe) {
			// if parsing doesn't succeed rows no stays 0
		}
		dataTableModel.setMaxRows(rowsNo);
		maxRecordsNo=rowsNo;
		
		// Reruns the last view with the stored table, column or SQL, now using the new row limit.
		switch (currentViewContext) {
         case VIEWTABLE_CONTEXT: viewTable(tableName);break;
         case VIEWCOLUMN_CONTEXT: viewColumn(tableName,fieldName);break;
         case VIEWQUERY_CONTEXT: viewQuery(this.sql);break;
         
		}
	}
	public void viewQuery(String sql) {		
		if (!built) return;
		currentViewContext=VIEWQUERY_CONTEXT;
		this.sql=sql;
		setTitle(resources.getString("label.sqlTest"));
		
		
		try {
			// The header is put back each time because viewColumn removes it from the scroll pane.
			scrollPane.setColumnHeaderView(dataTable.getTableHeader());
		    dataTableModel.executeQuery(sql);
		    
			if (dataTableModel.getColumnCount()>colsScrollTreshold) {
				dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
			else {
				dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			}
		    dataTable.repaint();
		
		    // Showing a modal dialog blocks the caller until the dialog is hidden or disposed.
		    setModal(true);
	        setVisible(true);
        }
        catch(SQLException e) {
        	handleException(e);
        }
     
		
	}
	public void viewTable(String tableName) {
		if (!built) return;
		this.tableName=tableName;
		
		currentViewContext=VIEWTABLE_CONTEXT;
		setTitle(tableName);

		try {
			scrollPane.setColumnHeaderView(dataTable.getTableHeader());
		    dataTableModel.viewAll(tableName);
			if (dataTableModel.getColumnCount()>colsScrollTreshold) {
				dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
			else {
				dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			}
		    dataTable.repaint();
		
		    setModal(true);
	        setVisible(true);
		}
        catch(SQLException e) {
        	handleException(e);
        }
	}
	public void viewColumn(String tableName, String columnName) {
		if (!built) return;
		this.tableName=tableName;
		this.fieldName=columnName;
		
		currentViewContext=VIEWCOLUMN_CONTEXT;
		setTitle(tableName);
		// The single-column view shows no column header, and it always uses subsequent-column
		// auto-resize whatever the column count.
		scrollPane.setColumnHeaderView(null);
        
		try {
            dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		    dataTableModel.viewColumn(tableName,columnName);
		    dataTable.repaint();
		
		    setModal(true);
	        setVisible(true);
		}
        catch(SQLException e) {
        	handleException(e);
         }
	}
	private void handleException(Throwable t) {
    	Logger.LogException(t);
    	// Falls back to a generic resource message when the exception has no message, so the box
    	// is never shown with null text.
    	String errorMsg=(t.getMessage()!=null) ? t.getMessage() : resources.getString("label.error.genericError");
        JOptionPane.showMessageDialog(null,errorMsg,resources.getString("label.error"),JOptionPane.ERROR_MESSAGE);
        // Disposing here also closes the dialog when the error came from a view or a refresh.
        this.dispose(); 
	}
	protected void processWindowEvent(WindowEvent e) {
		// The model is closed here on a window close, and by the Close button. Disposing through the Close button or
		// through handleException does not reach this method.
		if (e.getID()==WindowEvent.WINDOW_CLOSING) {
			if (this.dataTableModel!=null)
			    this.dataTableModel.close();
		}
		super.processWindowEvent(e);
	}
}
