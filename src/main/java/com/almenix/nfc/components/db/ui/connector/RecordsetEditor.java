/*
 * A modal Swing dialog for editing a recordset's SQL query, either through a wizard of select,
 * where and order-by panels or as raw SQL text, plus a limit on returned rows. doEdit reads the
 * recordset's generation mode, builds the dialog, loads the recordset into both views and the
 * bottom panel, then blocks until OK or Cancel disposes it. The shared field sqlGenerationMode
 * decides which view sits in the centre, which view OK saves from and what the toggle link says;
 * typing into the SQL text switches it to EXPERT_MODE_MODIFIED. Sizes, labels and messages come
 * from the "recordsetDlg" resource bundle.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.api.util.Logger;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.DBMetaData;
import com.almenix.nfc.components.db.ui.DataViewerDialog;
import com.almenix.nfc.components.db.ui.OKVetoException;
import com.almenix.nfc.components.db.util.InvalidSQLSyntaxException;
import com.almenix.nfc.components.db.util.NullSQLException;
import com.almenix.nfc.components.db.util.SQLParsingException;
import com.almenix.nfc.components.db.util.SQLSelectParser;
import com.almenix.nfc.components.db.util.UnknownColumnException;
import com.almenix.nfc.components.db.util.UnknownTableException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/*
 * Recordset Editor
 */
public class RecordsetEditor extends JDialog {

    /**
     * Pixel layout values filled by initializeDimensions, partly read from the bundle and partly
     * derived from those reads; the panels' absolute bounds use them.
     */
    private int BUTTON_WIDTH;
    private int BUTTON_HEIGHT;
    private int CONTROLS_HEIGHT;
    private int TEXT_HEIGHT;
    
    private int VSPACE;
    private int HSPACE;
    private int SEPARATOR_LEFTMARGIN;
    private int SEPARATOR_HEIGHT;
    
    private int FIRST_ROW_Y;
    private int FIRST_COLUMN_WIDTH;
    
    private int SECOND_COLUMN_X;
    private int SECOND_COLUMN_WIDTH;
    
    private int THIRD_COLUMN_X;
    
    private int FOURTH_COLUMN_X;
    private int FOURTH_COLUMN_WIDTH;
    
    private int FIFTH_COLUMN_X;
    
    private int SWITCH_LABEL_WIDTH;
    
    private int THIRD_ROW_HEIGHT;
    private int THIRD_ROW_Y;
    
    private int SECOND_ROW_HEIGHT;
    
    private int FOURTH_ROW_Y;
    
    private int FIFTH_ROW_Y;
    
    private int SEPARATOR_WIDTH;
    
    private int FIRST_ROW_HEIGHT;
    
    /**
     * Root content pane with a BorderLayout: the bottom panel sits in SOUTH and the active view in
     * CENTER.
     */
    private JPanel mainPanel;
    
    /**
     * Both views are created lazily and kept for the dialog's lifetime, and only one is in CENTER
     * at a time; both are loaded when the dialog opens, so a switch shows current data.
     */
    private SQLEditorPanel sqlEditorPanel;
    private SQLWizardPanel sqlWizardPanel;
	private BottomPanel bottomPanel;

    /**
     * Passed to the wizard sub-panels, to SQL generation and to the SQL parser.
     */
    private Catalog sourceCatalog;
    private Connector connector;
    /**
     * Used here only to supply the connection for the Test button's query.
     */
    private DBMetaData md;
    
    // RSObject.WIZARD_MODE (SQL built in the wizard), EXPERT_MODE_ORIGINAL (the generated SQL
    // text) or EXPERT_MODE_MODIFIED (the SQL text changed by the user)
    private int sqlGenerationMode;
    
    /**
     * Set by doEdit before any panel is built, because the wizard sub-panels bind to it when they
     * are created.
     */
    private RSObject editedRS;

    // 0 = OK, 1 = cancel
    private int returnCode;

    /**
     * One button shared by two panels: it is placed in the bottom panel, its clicks are handled by
     * the SQL editor panel, and it is visible only in expert mode.
     */
    private JButton testBtn;

    private ResourceBundle resources;
    
    /**
     * The default constructor - creates an instance.
     */
    public RecordsetEditor(Connector connector, Catalog catalog, DBMetaData md ) {
        super();
        this.resources = ComponentSettings.getResources("recordsetDlg"); // controls' property names, tool-tips, and messages are here
        this.sourceCatalog = catalog;
        this.connector = connector; //source
        this.md = md;// for test
        
        // Placeholder only; doEdit replaces it with the recordset's own mode before the UI is
        // built.
        sqlGenerationMode = RSObject.WIZARD_MODE;
        // Starts as cancel, so closing the window or an exception in doEdit reports 1 unless onOK
        // ran.
        returnCode = 1;
    }
    
    private int getDimensionFromResource(String key){
        // Unlike getLocalizedMessage this has no fallback: resources must be non-null, a missing
        // key throws MissingResourceException and a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(resources.getString(key));
    }
    
    protected void initializeDimensions(){
        BUTTON_WIDTH = getDimensionFromResource("dualpane.panel.button.width");
        BUTTON_HEIGHT = getDimensionFromResource("dualpane.panel.button.height");
        CONTROLS_HEIGHT = getDimensionFromResource("dualpane.panel.controls.height");
        TEXT_HEIGHT = getDimensionFromResource("dualpane.panel.text.height");
        
        VSPACE = getDimensionFromResource("dualpane.panel.vspace");
        HSPACE = getDimensionFromResource("dualpane.panel.hspace");
        SEPARATOR_LEFTMARGIN = getDimensionFromResource("dualpane.panel.separator.leftmargin");
        SEPARATOR_HEIGHT = getDimensionFromResource("dualpane.panel.separator.height");
        
        FIRST_ROW_Y = getDimensionFromResource("dualpane.panel.row.1.y");
        FIRST_COLUMN_WIDTH = getDimensionFromResource("dualpane.panel.column.1.width");
        
        SECOND_COLUMN_X = getDimensionFromResource("dualpane.panel.column.2.x");
        SECOND_COLUMN_WIDTH = getDimensionFromResource("dualpane.panel.column.2.width");
        
        // Derived values depend on fields read above, so the order of these assignments matters;
        // e.g. SECOND_COLUMN_X 100, SECOND_COLUMN_WIDTH 200 and HSPACE 5 give 305, and
        // BUTTON_WIDTH 80 then puts FOURTH_COLUMN_X at 390.
        THIRD_COLUMN_X = SECOND_COLUMN_X + SECOND_COLUMN_WIDTH + HSPACE;
       
        FOURTH_COLUMN_X = THIRD_COLUMN_X + BUTTON_WIDTH + HSPACE;
        FOURTH_COLUMN_WIDTH = getDimensionFromResource("dualpane.panel.column.4.width");  
        
        FIRST_ROW_HEIGHT = getDimensionFromResource("recordsetDlg.1.height");
        SECOND_ROW_HEIGHT = getDimensionFromResource("recordsetDlg.2.height");
        THIRD_ROW_HEIGHT = getDimensionFromResource("recordsetDlg.3.height");
        
        // Uses THIRD_ROW_Y as the field holds it at this point; e.g. 0 + 100 + 2*5 + 2 = 112 with
        // THIRD_ROW_HEIGHT 100, VSPACE 5 and SEPARATOR_HEIGHT 2.
        FOURTH_ROW_Y = THIRD_ROW_Y + THIRD_ROW_HEIGHT + 2*VSPACE + SEPARATOR_HEIGHT;
        
        FIFTH_COLUMN_X = FOURTH_COLUMN_X + FOURTH_COLUMN_WIDTH + HSPACE;
        
        FIFTH_ROW_Y = FOURTH_ROW_Y + CONTROLS_HEIGHT + VSPACE;
        // Needs FIFTH_COLUMN_X, which needs FOURTH_COLUMN_WIDTH; e.g. 600 + 80 - 10 = 670.
        SEPARATOR_WIDTH = FIFTH_COLUMN_X + BUTTON_WIDTH - SEPARATOR_LEFTMARGIN;
        
        SWITCH_LABEL_WIDTH = getDimensionFromResource("recordsetDlg.switchlabel.width");
    }
    
/**
 * The initialization of the whole construct.
 */
    protected void init() throws Exception {
        // Must run before getMainPanel, since the panels built there read these fields for their
        // bounds.
        initializeDimensions();
        this.setContentPane(getMainPanel());
        // The size comes from the bundle, and the dialog is not resizable because the bottom and
        // editor panels place their controls at absolute positions.
        this.setSize(Integer.parseInt(getLocalizedMessage("dialog.width")), Integer.parseInt(getLocalizedMessage("dialog.height")));
        this.setResizable(false);
				
        this.setTitle(getLocalizedMessage("dialog.title"));
    }
/**
 * Returns the main panel holding the editing panel and the bottom panel.
 */
    private JPanel getMainPanel() {
        if (mainPanel == null){
            mainPanel = new JPanel();
            mainPanel.setLayout(new BorderLayout());
            
            mainPanel.add(getBottomPanel(), BorderLayout.SOUTH);
            
            // Only WIZARD_MODE opens the wizard, expert modes the SQL text editor. The mode must
            // be read from the recordset before this runs, as doEdit does.
            if(sqlGenerationMode == RSObject.WIZARD_MODE){
                showWizardMode();
            }else {
                showExpertMode();
            }
            
        }
        return mainPanel;
    }
    
/**
 * Returns the panel for editing the SQL text directly.
 */
    private SQLEditorPanel getSQLEditorPanel() {
        if (sqlEditorPanel == null){
            sqlEditorPanel = new SQLEditorPanel();
        }
        return sqlEditorPanel;
    }
    
    /**
 * Returns the panel for building the SQL with the wizard.
 */
    private SQLWizardPanel getSQLWizardPanel() {
        if (sqlWizardPanel == null){
            sqlWizardPanel = new SQLWizardPanel();
        }
        return sqlWizardPanel;
    }
    
/**
 * Returns the Test button.
 */
    private JButton getTestButton() {
        if (testBtn == null){
            testBtn = new JButton(getLocalizedMessage("label.test"));
        }
        return testBtn;
    }
    
    private void onEditorLinkClicked(){
        
        // From WIZARD_MODE or EXPERT_MODE_MODIFIED, the wizard's state is written to the
        // recordset and the SQL is regenerated from it, replacing the text in the editor; so in
        // EXPERT_MODE_MODIFIED this link reverts the user's edits.
        if(sqlGenerationMode == RSObject.WIZARD_MODE 
            ||  sqlGenerationMode == RSObject.EXPERT_MODE_MODIFIED){ 
            //to expert
            sqlGenerationMode = RSObject.EXPERT_MODE_ORIGINAL;
            // Writes the wizard's state into the recordset, which also sets the recordset's mode
            // to WIZARD_MODE; the local mode is already EXPERT_MODE_ORIGINAL, and that is what the
            // link label will show.
            getSQLWizardPanel().doDataUpdate(true);
            // SQL is generated after that write-back so the text reflects the latest wizard
            // choices; setSql suppresses document events, so loading it does not mark the text
            // modified.
            getSQLEditorPanel().setSql(editedRS.generateSQL(connector.getSQLWriter(), sourceCatalog));
            showExpertMode();
            
        } else if(sqlGenerationMode == RSObject.EXPERT_MODE_ORIGINAL){
            // Nothing is written to the recordset on this path; the wizard panels show whatever
            // state they last held.
            sqlGenerationMode = RSObject.WIZARD_MODE;
            showWizardMode();
        }
    }
    
    private void showExpertMode(){
        // A BorderLayout CENTER holds one component, so the other view is removed first; removing
        // a panel that is not in mainPanel has no effect. Callers must set sqlGenerationMode
        // before this, because updateLinkLabel reads it.
        mainPanel.remove(getSQLWizardPanel());
        mainPanel.add(getSQLEditorPanel(), BorderLayout.CENTER);
        // The Test button runs the editor's text, so it appears only with the editor view.
        getTestButton().show();
        getBottomPanel().updateLinkLabel();
        repaint();
    }

    private void showWizardMode(){
        mainPanel.remove(getSQLEditorPanel());
        mainPanel.add(getSQLWizardPanel(), BorderLayout.CENTER);
        getTestButton().hide();
        getBottomPanel().updateLinkLabel();
        repaint();
    }
    
    private BottomPanel getBottomPanel(){
    	if(bottomPanel == null){
    		bottomPanel = new BottomPanel();
    	}
    	return bottomPanel;
    }
    
/**
 * Shows the modal dialog for the given recordset and returns the result code.
 */
    public int doEdit(Object editedElement) {

        try {
            // A non-RSObject argument throws ClassCastException, which is handled below; the
            // dialog is then not shown and 1 is returned.
            this.editedRS = (RSObject)editedElement;
            // Read before init, because getMainPanel picks the initial view from this mode.
            sqlGenerationMode = editedRS.getSQLGenerationMode();
            init();
            // Loads the recordset into both views and the bottom panel; this needs the panels
            // built by init.
            doDataUpdate(false);
            setLocationRelativeTo(null);
            setModal(true);
            // setVisible on a modal dialog blocks until onOK or onCancel disposes it or the window
            // is closed, so the returnCode returned below reflects the user's choice.
            this.setVisible(true);
        } catch (Exception e) {
            new ExceptionHandlerImpl().handleException(e);
        }
        return returnCode;
    }
    
/**
 * Not used; always returns null.
 */
    protected JComponent getDialogContentPane() {
        return null;
    }

    /**
     * The shared contract of both views: doDataUpdate(false) copies editedRS into the controls,
     * doDataUpdate(true) writes the controls back, and onOK may refuse by throwing
     * OKVetoException.
     */
    private abstract class DialogJPanel extends JPanel{
        public abstract void doDataUpdate(boolean fromDialog);
        public abstract void onOK() throws OKVetoException;
    }
    
/**
 * The wizard panel that edits the RS object through select, where and order by panels.
 */
    private class SQLWizardPanel extends DialogJPanel {
        private DialogJPanel resultsPanel;
        
        private RecordsetSelectPanel selectPanel;
        private RecordsetWherePanel wherePanel;
        private RecordsetOrderbyPanel orderbyPanel;
        
        /**
         * Horizontal rules placed between the three sections and after the last one.
         */
        private JPanel separatorPanel1;
        private JPanel separatorPanel2;
        private JPanel separatorPanel3;
        
        SQLWizardPanel(){
            super();
            init();
        }
        
        private void init(){	
			// Read through getLocalizedMessage, so a missing bundle makes parseInt fail on the key
			// text.
			int dialogWidth = Integer.parseInt(getLocalizedMessage("recordsetDlg.dialog.width"));
			int leftMargin = Integer.parseInt(getLocalizedMessage("recordsetDlg.margin.left"));
			int rightMargin = Integer.parseInt(getLocalizedMessage("recordsetDlg.margin.left"));
			int separatorHeight = Integer.parseInt(getLocalizedMessage("recordsetDlg.separator.vheight"));

            separatorPanel1 = new SeparatorPanel(leftMargin, rightMargin, dialogWidth, separatorHeight);
            separatorPanel2 = new SeparatorPanel(leftMargin, rightMargin, dialogWidth, separatorHeight);
            separatorPanel3 = new SeparatorPanel(leftMargin, rightMargin, dialogWidth, separatorHeight);
            
            this.setLayout(new GridBagLayout());
            
            // A single-column grid with rows 0 to 5: select, separator, where, separator, order
            // by, separator; zero weights mean the rows do not stretch.
            this.add(getSelectPanel(), 
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH , 
                    new Insets(0, 0, 0, 0), 0, 0));
                    
            this.add(separatorPanel1, 
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH , 
                    new Insets(0, 0, 0, 0), 0, 0));              

            this.add(getWherePanel(), 
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH , 
                    new Insets(0, 0, 0, 0), 0, 0));
                
            this.add(separatorPanel2, 
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH , 
                    new Insets(0, 0, 0, 0), 0, 0));
                
            this.add(getOrderbyPanel(), 
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH , 
                    new Insets(0, 0, 0, 0), 0, 0));
            this.add(separatorPanel3, 
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH , 
                    new Insets(0, 0, 0, 0), 0, 0));
        }
        
        private RecordsetWherePanel getWherePanel(){
            if(wherePanel == null){
                // Each sub-panel is bound to editedRS when it is created, so the wizard must not
                // be built before doEdit sets the recordset.
                wherePanel = new RecordsetWherePanel(getResources(), sourceCatalog);
                wherePanel.setEditedElement(editedRS);
            }
            return wherePanel;
        }
        
        private RecordsetOrderbyPanel getOrderbyPanel(){
            if(orderbyPanel == null){
                orderbyPanel = new RecordsetOrderbyPanel(getResources(), sourceCatalog);
                orderbyPanel.setEditedElement(editedRS);
            }
            return orderbyPanel;
        }
        
        private RecordsetSelectPanel getSelectPanel(){
            if(selectPanel == null){
                selectPanel = new RecordsetSelectPanel(getResources(), sourceCatalog);
                selectPanel.setEditedElement(editedRS);
            }
            return selectPanel;
        }
        
        
        public void doDataUpdate(boolean fromDialog) {
            
            if(!fromDialog){
                // Only on a load are the order-by and where panels registered as field-selection
                // listeners of the select panel; saves skip this step.
                getSelectPanel().addFieldSelectionListener(getOrderbyPanel());
                getSelectPanel().addFieldSelectionListener(getWherePanel());
            }
            
            try{
                
                // An exception from any of the three panels goes to the handler and skips the
                // panels after it and the mode reset.
                getWherePanel().doDataUpdate(fromDialog);
                getSelectPanel().doDataUpdate(fromDialog);
                getOrderbyPanel().doDataUpdate(fromDialog);
                    
                // Any save through the wizard puts the recordset back into WIZARD_MODE.
                if(fromDialog){
                    editedRS.setSQLGenerationMode(RSObject.WIZARD_MODE);
                }
            }catch(Exception e){
                new ExceptionHandlerImpl().handleException(e);
            }
        }
        
        /**
         * Reloads only the select panel; the SQL editor calls this after parsing may have changed
         * the recordset's field list.
         */
        public void doSelectDataUpdate(boolean fromDialog) {
            getSelectPanel().doDataUpdate(fromDialog); 
        }
            
        /** Method that is called on OK button pressed
         */
        public void onOK() throws OKVetoException {
            // This never vetoes: any exception in doDataUpdate is handled inside it.
            doDataUpdate(true);
        }
    }
    
    
/**
 * The panel for editing the SQL text of the RS object directly.
 */
    private class SQLEditorPanel extends DialogJPanel implements ActionListener, DocumentListener {
        private JTextArea sqlTextarea;
        /**
         * Turns false only when the user cancels the parse-error prompt; onOK reads it to veto
         * closing.
         */
        private boolean isDataUpdateSuccess;
        /**
         * Switched off while the text is set from code, so that this does not count as a user
         * edit.
         */
        private boolean areSqlEventsEnabled;
        
        SQLEditorPanel(){
            super();
            init();            
            areSqlEventsEnabled = true;
        }
        
        private void init(){
            // Null layout: the label and text box are positioned using the dialog's layout fields.
            this.setLayout(null);
            
            int dialogWidth = Integer.parseInt(getLocalizedMessage("recordsetDlg.dialog.width"));
            int sqlBoxHeight = Integer.parseInt(getLocalizedMessage("sqlEditor.sqlbox.height"));
            int rightMargin = Integer.parseInt(getLocalizedMessage("recordsetDlg.margin.left"));
            int editorHeight = Integer.parseInt(getLocalizedMessage("sqlEditor.panel.height"));
            
            JLabel label = new JLabel(getLocalizedMessage("label.colon.sql"));
            label.setHorizontalAlignment(JLabel.RIGHT);
            // Right-aligned label ending HSPACE before the text box; e.g. SECOND_COLUMN_X 100,
            // FIRST_COLUMN_WIDTH 80 and HSPACE 5 put it at x 15, spanning to 95.
            label.setBounds(new Rectangle(SECOND_COLUMN_X - FIRST_COLUMN_WIDTH - HSPACE, 
                                            5,
                                            FIRST_COLUMN_WIDTH, 
                                            TEXT_HEIGHT));

            JScrollPane scrollPane = new JScrollPane();
            sqlTextarea = new JTextArea();
            sqlTextarea.setLineWrap(true);
            sqlTextarea.getDocument().addDocumentListener(this);
            scrollPane.getViewport().add(sqlTextarea, null);
            
            // The box spans from SECOND_COLUMN_X to rightMargin short of the dialog width; e.g.
            // 600 - 100 - 10 gives a width of 490.
            scrollPane.setBounds(new Rectangle(SECOND_COLUMN_X, 
                                        5, 
                                        dialogWidth - SECOND_COLUMN_X - rightMargin, 
                                        sqlBoxHeight));

            // The button sits in the bottom panel, but this panel handles its clicks because the
            // query it runs is this panel's text.
            getTestButton().addActionListener(this);
            
            int bottomPanelButtonWidth = Integer.parseInt(getLocalizedMessage("bottomPanel.buttons.width"));

            this.add(label, null);
            this.add(scrollPane, null);
    
            setPreferredSize(new Dimension(dialogWidth, editorHeight));
            setMinimumSize(new Dimension(dialogWidth, editorHeight));
        }
        
        public void actionPerformed(ActionEvent e){
            // Clicks are ignored while the button is disabled, which the document listeners below
            // control.
            if((e.getSource() == getTestButton()) && getTestButton().isEnabled()){     
                onTest();
            }
        }
        
        private void onTest(){
            try {
                // Runs the text as currently typed on md's connection; nothing is written to the
                // recordset.
                DataViewerDialog dv = new DataViewerDialog(getResources(), md.getConnection());
                    dv.viewQuery(sqlTextarea.getText());
            } catch (Exception e) {
                // Logged and shown to the user; the dialog stays open.
                handleException(e);
            }
        }

        private void onSqlModified(){
            // Any user edit marks the SQL as hand-modified, and the link then offers to revert to
            // the wizard's SQL.
            sqlGenerationMode = RSObject.EXPERT_MODE_MODIFIED;
            getBottomPanel().updateLinkLabel();
        }
        
        public void insertUpdate(DocumentEvent e){
            if(areSqlEventsEnabled){
                // Any insertion means the text is non-empty, so Test becomes available.
                getTestButton().setEnabled(true);
                
                onSqlModified();
            }
        }
        
        public void removeUpdate(DocumentEvent e){
            if(areSqlEventsEnabled){
                // Disabled only once the text is empty; deleting one character out of several
                // leaves Test enabled.
                if("".equals(sqlTextarea.getText())){
                    getTestButton().setEnabled(false);
                }
                onSqlModified();
            }
        }
        
        /**
         * Attribute changes do not alter the SQL text, so they are ignored.
         */
        public void changedUpdate(DocumentEvent e){
        
        }



        /** Method that is called from GUI
 */
        public void doDataUpdate(boolean fromDialog) {
            isDataUpdateSuccess = true;
            if (fromDialog) { // then set it to the editedRS
                String sql = sqlTextarea.getText();
                // Each CR and LF becomes one space, so "SELECT a\r\nFROM t" becomes "SELECT a
                // FROM t" with two spaces.
                sql = sql.replaceAll("\\r", " ").replaceAll("\\n", " "); //replace line breaks with spaces
                // The SQL and mode are stored before parsing, so they stay in the recordset even
                // if the user then cancels the prompt.
                editedRS.setSql(sql);

                // Stores the current mode (EXPERT_MODE_ORIGINAL after switching from the wizard,
                // EXPERT_MODE_MODIFIED once the text was typed into) so the next editor session
                // reopens in expert mode and shows the matching link text.
                editedRS.setSQLGenerationMode(sqlGenerationMode); //Wizard-generated/Wizard-changed by user

                // generate fields
                try {
                    SQLSelectParser parser = new SQLSelectParser(sourceCatalog);
                    // The parser returns a keyed table; its "Fields" entry replaces the
                    // recordset's field list. On failure that list keeps its previous value.
                    Hashtable parsedSQL = parser.parse(sql);
                    editedRS.setFieldsList((ArrayList)parsedSQL.get("Fields"));
                } catch(SQLParsingException spe){
		    // The exception's own message is the default; known subclasses are replaced by
		    // localized text, formatted with the unknown column or table name as argument.
		    String errorMsg = spe.getMessage();
		    if(spe instanceof UnknownColumnException){
		    	Object[] args = {((UnknownColumnException)spe).getColumn()};
		    	errorMsg = MessageFormat.format(getLocalizedMessage("sqlEditor.message.unknownColumn"), args);
		    }else if(spe instanceof UnknownTableException){
		    	Object[] args = {((UnknownTableException)spe).getTable()};
		    	errorMsg = MessageFormat.format(getLocalizedMessage("sqlEditor.message.unknownTable"), args);
		    }else if(spe instanceof InvalidSQLSyntaxException || spe instanceof NullSQLException){
		    	errorMsg = getLocalizedMessage("sqlEditor.message.invalidSyntax");
		    }
		    errorMsg = errorMsg + "\n\n" + getLocalizedMessage("sqlEditor.message.continue");
		    // Only CANCEL_OPTION vetoes; OK, or closing the prompt (CLOSED_OPTION), keeps the SQL
		    // as entered.
		    int choice = JOptionPane.showConfirmDialog(null, errorMsg, getLocalizedMessage("label.attention"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		    if(choice == JOptionPane.CANCEL_OPTION){
		    	isDataUpdateSuccess = false;
		    }else{
		    	// The wizard's select panel is reloaded from the recordset so it matches whatever
		    	// field list the recordset now holds.
		    	getSQLWizardPanel().doSelectDataUpdate(false);
		    }
                }
            
                
            } else {  // then set from the editedRS
                // Events are off so loading the stored text neither marks it modified nor changes
                // the Test button's state.
                areSqlEventsEnabled = false;
                sqlTextarea.setText(editedRS.getSql());
                areSqlEventsEnabled = true;
            }
        }
        
        /** Sets the SQL text without marking it as modified by the user
 */
        public void setSql(String sql){
            // Used after SQL is generated from the wizard, which keeps the mode at
            // EXPERT_MODE_ORIGINAL.
            areSqlEventsEnabled = false;
            sqlTextarea.setText(sql);
            areSqlEventsEnabled = true;
        }
            
        /** Method that is called on OK button pressed
 */
        public void onOK() throws OKVetoException {
            doDataUpdate(true);
            // A veto makes the dialog's onOK keep the dialog open.
            if(!isDataUpdateSuccess){
                throw new OKVetoException();
            }
        }
    }
    
/**
 * The Bottom Panel with OK, Cancel buttons
 */
    private class BottomPanel extends JPanel implements ActionListener  {
	    /**
	     * The editable row-limit box holds the predefined entries or a typed number; ID_ALL is the
	     * text shown for the unlimited value -1.
	     */
	    private javax.swing.JComboBox resultsNoCB;
	    private String ID_ALL;
        private javax.swing.JLabel toggleViewLabel;
        private javax.swing.JButton okBtn;
		private javax.swing.JButton cancelBtn;
    
        BottomPanel(){
            init();
        }
        
        public void actionPerformed(ActionEvent e){
            if((e.getSource() == okBtn) && okBtn.isEnabled()){
                // onOK here is the dialog's own onOK, which saves from the active view.
                onOK();
            }else if((e.getSource() == cancelBtn) && cancelBtn.isEnabled()){
                onCancel();
            }
        }

        private void init(){
            this.setLayout(null);
            
            int dialogWidth = Integer.parseInt(getLocalizedMessage("recordsetDlg.dialog.width"));
        	int leftMargin = Integer.parseInt(getLocalizedMessage("recordsetDlg.margin.left"));
        	int rightMargin = Integer.parseInt(getLocalizedMessage("recordsetDlg.margin.right"));
            
            int buttonWidth = Integer.parseInt(getLocalizedMessage("bottomPanel.buttons.width"));            
        	
            // The shared Test button takes the first row at SECOND_COLUMN_X, in line with the SQL
            // text box above.
            getTestButton().setBounds(new Rectangle(SECOND_COLUMN_X, 0, buttonWidth, BUTTON_HEIGHT));
            
            JLabel returnLabel = new JLabel();
            resultsNoCB = new JComboBox();
            JLabel recordsLabel = new JLabel();
            
            returnLabel.setText(getLocalizedMessage("label.return"));
            
            int returnWidth = Integer.parseInt(getLocalizedMessage("bottomPanel.returnLabel.width"));            
        	returnLabel.setBounds(new Rectangle(FOURTH_COLUMN_X, 2, returnWidth, TEXT_HEIGHT));

       		int returnCBWidth = Integer.parseInt(getLocalizedMessage("bottomPanel.returnCB.width"));            
        	// Controls in the first row are separated by 5 px gaps; e.g. FOURTH_COLUMN_X 390 and
        	// returnWidth 50 put the box at 445, and a box width of 60 puts the records label at
        	// 510.
        	resultsNoCB.setBounds(new Rectangle(FOURTH_COLUMN_X + returnWidth + 5, 0, returnCBWidth, CONTROLS_HEIGHT));

            resultsNoCB.setEditable(true);
            // Entries come from keys predefVal.1 to predefVal.N; when N is 0 the list is empty and
            // only typed values are possible.
            int predefValNo = Integer.parseInt(getLocalizedMessage("recordsetDlg.returnRecords.predefValsNo"));
            for(int i = 1; i<= predefValNo; i++){
                resultsNoCB.addItem(getLocalizedMessage("recordsetDlg.returnRecords.predefVal." + i));
            }
			ID_ALL = getLocalizedMessage("recordsetDlg.returnRecords.all");
            
            int recordsLabelWidth = Integer.parseInt(getLocalizedMessage("bottomPanel.recordsLabel.width"));            
            recordsLabel.setText(getLocalizedMessage("label.records"));
            recordsLabel.setBounds(new Rectangle(FOURTH_COLUMN_X + returnCBWidth + returnWidth + 10, 2, 
                recordsLabelWidth, TEXT_HEIGHT));
            
            int secondRowY = 30;
            toggleViewLabel = new JLabel();
            toggleViewLabel.setForeground(Color.blue);
            // The label must exist before paintToggleLink sets its text.
            paintToggleLink();
            toggleViewLabel.setBounds(new Rectangle(leftMargin, secondRowY, SWITCH_LABEL_WIDTH, BUTTON_HEIGHT));
            toggleViewLabel.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // Only the left mouse button toggles the view.
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        onEditorLinkClicked();
                    }   
                }
            });
             
            okBtn = new JButton();
            okBtn.setText(getLocalizedMessage("label.ok"));
            // Buttons are right-aligned with Cancel last; e.g. width 600, margin 10, button 80 and
            // HSPACE 5 put Cancel at 510 and OK at 425.
            okBtn.setBounds(new Rectangle(dialogWidth - rightMargin - 2*buttonWidth - HSPACE, secondRowY, 
                buttonWidth, BUTTON_HEIGHT));
			okBtn.addActionListener(this);

            cancelBtn = new JButton();
            cancelBtn.setText(getLocalizedMessage("label.cancel"));
            cancelBtn.setBounds(new Rectangle(dialogWidth - rightMargin - buttonWidth, secondRowY, 
                buttonWidth, BUTTON_HEIGHT));
			cancelBtn.addActionListener(this);

            this.add(getTestButton(), null);
            this.add(returnLabel, null);
			this.add(resultsNoCB, null);
            this.add(recordsLabel, null);
            
			this.add(toggleViewLabel, null);
			this.add(okBtn, null);
			this.add(cancelBtn, null);		
            
			int bottomPanelHeight = Integer.parseInt(getLocalizedMessage("bottomPanel.height"));  
			setPreferredSize(new Dimension(dialogWidth, bottomPanelHeight));
            setMinimumSize(new Dimension(dialogWidth, bottomPanelHeight));
        
        }
        
        void updateLinkLabel(){
        paintToggleLink();
        }
        
        void paintToggleLink(){
            String toolTip = "";
            String label = "";
            
            // Any other mode value leaves the label and tooltip empty.
            switch(sqlGenerationMode){
                case RSObject.WIZARD_MODE:
                    toolTip = getLocalizedMessage("tooltip.recordset.switchToExpertMode");
                    label = getLocalizedMessage("label.recordset.editInExpertMode");
                    break;
                case RSObject.EXPERT_MODE_ORIGINAL:
                    toolTip = getLocalizedMessage("tooltip.recordset.switchToInspectorMode");
                    label = getLocalizedMessage("label.recordset.editInInspectorMode");
                    break;
                case RSObject.EXPERT_MODE_MODIFIED:
                    toolTip = getLocalizedMessage("tooltip.recordset.revertToOriginal");
                    label = getLocalizedMessage("label.recordset.revertToOriginal");
                    break;
            }
             toggleViewLabel.setToolTipText(toolTip);
             // HTML underlining together with the blue foreground makes the label look like a
             // link.
             toggleViewLabel.setText("<html><u>" + label + "</u>");
        }
        
         public void doDataUpdate(boolean fromDialog) {
                if(fromDialog){
                    // The editor's text is read rather than the selected item, so a typed value
                    // counts even if it was never committed.
                    String value = (String)resultsNoCB.getEditor().getItem();
                    try{
                        int rowsNo = Integer.parseInt(value);
                        // "50" stores 50, "0" stores 0, and "-5" or anything below -1 stores -1,
                        // which means all rows.
                        if(rowsNo < -1){
                            editedRS.setMaxRows(-1);
                        } else {
                            editedRS.setMaxRows(rowsNo);
                        }
                    } catch (NumberFormatException nfe) {
                        // Non-numeric text, including the ID_ALL entry, is stored as -1.
                        editedRS.setMaxRows(-1);
                    }
                } else {
                    int rowsNo = editedRS.getMaxRows();
                    // -1 is shown as the ID_ALL entry; any other value is shown as its number,
                    // e.g. 25 as "25", even if that value is not in the list.
                    if(editedRS.getMaxRows() == -1){
                        resultsNoCB.setSelectedItem(ID_ALL);
                    } else {
                        resultsNoCB.setSelectedItem("" + rowsNo);
                    }   
                }
            }
    }
    
    private class SeparatorPanel extends JPanel{
    
        public SeparatorPanel(int leftMargin, int rightMargin, int width, int height){
        
            this.setLayout(null);
            setPreferredSize(new Dimension(width, height));
            setMinimumSize(new Dimension(width, height));            
			JSeparator sep1 = new JSeparator(JSeparator.HORIZONTAL);
			// The separator sits in the lower half of the panel between the margins; e.g. width
			// 500, margins 10 and 10 and height 20 give x 10, y 10, width 480 and height 10.
			Rectangle sepRect = new Rectangle(leftMargin, height/2, width - leftMargin -rightMargin, height/2);
            sep1.setBounds(sepRect);
            this.add(sep1, null);
        }
    }
    
    public void doDataUpdate(boolean fromDialog) {
        // On load both views are filled so either can be shown after a switch.
        if (!fromDialog){
            getSQLEditorPanel().doDataUpdate(fromDialog);
            getSQLWizardPanel().doDataUpdate(fromDialog);
        }else if (sqlGenerationMode == RSObject.WIZARD_MODE){
            getSQLWizardPanel().doDataUpdate(true);
        }else {
            getSQLEditorPanel().doDataUpdate(true);
        }
        getBottomPanel().doDataUpdate(fromDialog);
    }
    
    /************************************************************************************************
 * ****************************  UI Methods *****************************************************
 * *********************************************************************************************
 *
 */
    
/**
 * Method that is called on OK button pressed
 */
    public void onOK() {
    	// Stays true unless the active view vetoes; a veto skips the row-limit save and leaves the
    	// dialog open.
    	boolean isOK = true;
        try {
            if(sqlGenerationMode == RSObject.WIZARD_MODE){
                // Never vetoes; errors are handled inside the wizard.
                getSQLWizardPanel().onOK();
            }else{
                // Vetoes if the user cancels the SQL parse-error prompt.
                getSQLEditorPanel().onOK();
            }
            // The row limit is saved only after the active view has accepted.
            getBottomPanel().doDataUpdate(true);            
        }catch(OKVetoException e){
            isOK = false;
        }
        
        if(isOK){
            returnCode = 0;
            // Disposing ends the modal setVisible call in doEdit, which then returns 0.
            this.dispose();
        }
    }
    

/**
 * Method that is called on Cancel button pressed
 */
    private void onCancel() {
        // Cancel writes nothing new, but it does not undo changes already written to the
        // recordset, such as the wizard state saved when switching to expert mode.
        returnCode = 1;
		this.dispose();
    }
    
//*******************************************************************************************************
 /*         Localization methods      
 *         -------------------        
 */    
        private ResourceBundle getResources(){
            return resources;
        }
    
    private String getLocalizedMessage(String key){
        // Without a bundle the key itself is returned, so numeric lookups then fail in parseInt.
        if(resources != null){
            return resources.getString(key);
        }else{
            return key;
        }       
    }

    private void handleException(Throwable t){
        // Logged first, then shown in a modal error box.
        Logger.LogException(t);
    
        // A null message falls back to a generic localized error text.
        String errorMsg = (t.getMessage() != null)?t.getMessage():getLocalizedMessage("label.error.genericError");
        
        JOptionPane.showMessageDialog(null, errorMsg, getLocalizedMessage("label.error"), JOptionPane.ERROR_MESSAGE);
    }
    
}
