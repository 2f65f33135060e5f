/*
 * Builds a two-card editor tab for a Connector: one card takes a data source name, user and
 * password, the other a free connection string, and each card has its own profile combo and
 * connection-type combo. init loads the default profile, fills the combos, builds both cards and
 * shows the one matching the connector's type. Text fields are copied into cached strings by
 * doDataUpdate, and those cached strings feed the lazily built ODBCMetaData and, on onOK, the
 * connector itself. The flags itemEventsDisabled and isInitialising are shared by all the
 * listeners, so programmatic selection changes and the initial build do not trigger reloads or
 * metadata connections.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.DFusion;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.DSite;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.metadata.DBMetaData;
import com.almenix.nfc.components.db.metadata.ODBCMetaData;
import com.almenix.nfc.components.db.util.ConnectStringParser;
import com.almenix.nfc.components.db.util.Option;
import com.almenix.nfx.ui.event.TabCompletionEvent;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

/**
 * Acts as its own ItemListener for the two connection-type combos and as its own ActionListener
 * for the test, clear and browse buttons; profile combos use the separate
 * ProfileItemChangeListener.
 */
public class ConnectionTabPanel extends com.almenix.nfx.ui.TabEditorJPanel implements ItemListener, java.awt.event.ActionListener {

  /**
   * Used both as the CardLayout card name and as the Option value in the type combos, so the value
   * the user picks can be passed straight to activatePanel.
   */
  public static final String CUSTOMSTRING_PANEL = "CS";
  public static final String DSN_PANEL = "DSN";

  /**
   * Replaced by a fresh combo in getDSNPanel when engine selection is enabled; otherwise this
   * instance is never added to a panel.
   */
  protected javax.swing.JComboBox dsnEngineTypeCB = new javax.swing.JComboBox();
  protected javax.swing.JLabel dsnLabel = new javax.swing.JLabel();
  protected javax.swing.JTextField dsnTF = new javax.swing.JTextField();
  /**
   * DSN, userName, password and connectString are committed copies of the text fields; they change
   * only in doDataUpdate, the clear methods and onCustomStringChanged, and they are what
   * updateDBMetaData and onOK read.
   */
  protected String DSN = "";
  protected String userName = "";  
  protected String password = "";
  protected String connectorName = ""; 
  protected String dsnEngineType = "";

  protected javax.swing.JLabel userNameLabel = new javax.swing.JLabel();
  protected javax.swing.JTextField userNameTF = new javax.swing.JTextField();
  protected javax.swing.JLabel passwordLabel = new javax.swing.JLabel();
  protected javax.swing.JPasswordField passwordTF = new javax.swing.JPasswordField();
  protected javax.swing.JTextField connectionStringTF = new javax.swing.JTextField();
  /**
   * While true, both item listeners ignore selection events, so the code can set combo indices
   * without the profile reloading or the card switching again.
   */
  protected boolean itemEventsDisabled = false;
  protected JComboBox dsnPanelConnectionTypeCB = new javax.swing.JComboBox();
  protected JComboBox csPanelConnectionTypeCB = new javax.swing.JComboBox();
  protected JButton dsnPanelTestBtn= new javax.swing.JButton();
  protected JButton csPanelTestBtn = new javax.swing.JButton();
  protected JButton browseBtn = new javax.swing.JButton();
  protected JButton dsnPanelClearBtn = new javax.swing.JButton();
  protected JButton csPanelClearBtn = new javax.swing.JButton();
  protected javax.swing.JComboBox dsnPanelProfileCB = new javax.swing.JComboBox();
  protected javax.swing.JComboBox csPanelProfileCB = new javax.swing.JComboBox();
  
  protected String  connectString = "";
  /**
   * True when the DSN card is active; it decides which update, OK and metadata path runs.
   */
  protected boolean isDSN;
  /**
   * Holds ConnectionListener objects; notifyConnectionInfoListeners walks it in insertion order.
   */
  private java.util.Vector connectionInfoListeners = new java.util.Vector();
  private javax.swing.JPanel dsnPanel;
  private javax.swing.JPanel csPanel;
  protected CardLayout cardLayout1 = new CardLayout();
  /**
   * Built lazily and rebuilt on each connection notification; the previous instance is closed
   * before it is replaced.
   */
  protected DBMetaData dbMetaData;
  /**
   * Keeps updateDBMetaData from opening a connection while the constructor is still building the
   * panel.
   */
  protected boolean isInitialising;
  /**
   * Shared by both profile combos, so a choice in either card runs the same reload.
   */
  private ProfileItemChangeListener profileListener = new ProfileItemChangeListener();


  public ConnectionTabPanel(ResourceBundle settings, Object editedElement) throws Exception {
    super(settings, editedElement);
    init();  
  }

  /**
   * Order matters: the profile combos need the connector's profile name, the type combos must be
   * filled before activatePanel (it does nothing while either is empty), and both cards must be
   * added to the CardLayout before one is shown.
   */
  protected void init() throws Exception { try {
    isInitialising = true;
    Connector connector = (Connector)getEditedElement();
    
    // Starts from the default profile, so isDSN and connectorName reflect it rather than whatever
    // profile was loaded before.
    connector.loadProfile("__default__");
    isDSN = connector.getConnectionType().equals("DSN");
    connectorName = connector.getNameAttr();

    // Guards the profile combos while they are filled and given their initial selection.
    itemEventsDisabled = true;
    initProfileCombo();
    itemEventsDisabled = false;
    initConnectionTypeCombo();
    csPanelTestBtn.setText(getLocalizedMessage("label.test"));
    csPanelTestBtn.addActionListener(this);
    dsnPanelTestBtn.setText(getLocalizedMessage("label.test"));
    dsnPanelTestBtn.addActionListener(this);
    dsnPanelClearBtn.setText(getLocalizedMessage("label.clear"));
    dsnPanelClearBtn.addActionListener(this);
    csPanelClearBtn.setText(getLocalizedMessage("label.clear"));
    csPanelClearBtn.addActionListener(this);
    browseBtn.addActionListener(this);
    // Each edit in these fields re-reports tab completion through onInsertUpdate and
    // onRemoveUpdate.
    dsnTF.getDocument().addDocumentListener(new ConnectionPanel_TextField_DocumentAdapter(this, dsnTF));
    connectionStringTF.getDocument().addDocumentListener(new ConnectionPanel_TextField_DocumentAdapter(this, connectionStringTF));

    this.setLayout(cardLayout1);
    this.add(CUSTOMSTRING_PANEL, getCustomStringPanel());
    this.add(DSN_PANEL, getDSNPanel());
    // Because isInitialising is still true, the notification sent from activatePanel reaches
    // listeners without building metadata.
    activatePanel(isDSN ? DSN_PANEL : CUSTOMSTRING_PANEL); 
    isInitialising = false;
    }
    catch (Exception e) {
      new ExceptionHandlerImpl().handleException(e);
    }
  }

  /**
   * Prefix for the layout keys read below; a subclass that returns another name picks up its own
   * column and button widths from the bundle.
   */
  protected String getTabName() {
    return "default";
  }
  
  /**
   * Reads the width from the resource bundle; a missing or non-numeric entry throws
   * NumberFormatException to the caller.
   */
  protected int getFirstColumnWidth() {
    return Integer.parseInt(getLocalizedMessage(getTabName() + ".dsnPanel.column.1.width"));
  }
  
  protected int getSecondColumnWidth() {
    return Integer.parseInt(getLocalizedMessage(getTabName() + ".dsnPanel.column.2.width"));
  }
  
  protected int getButtonsWidth() {
    return Integer.parseInt(getLocalizedMessage(getTabName() + ".button.width"));
  }
  
  /**
   * Lays the card out by absolute coordinates (null layout) computed from bundle values. It is
   * built once and cached in csPanel, and any exception is passed to ExceptionHandlerImpl, after
   * which csPanel is returned as it stands.
   */
  protected JPanel getCustomStringPanel() { try {
    if (csPanel == null) {
      csPanel = new JPanel();
      csPanel.setLayout(null);
      csPanel.setName(CUSTOMSTRING_PANEL);
      
      final int CONTROLS_HEIGHT = Integer.parseInt(getLocalizedMessage("controls.height"));
      final int TEXT_HEIGHT = Integer.parseInt(getLocalizedMessage("text.height"));
      final int BUTTON_WIDTH= getButtonsWidth();
      final int VSPACE = Integer.parseInt(getLocalizedMessage("vertical.space"));
      final int HSPACE = Integer.parseInt(getLocalizedMessage("horizontal.space"));
      final int RIGHT_MARGIN = Integer.parseInt(getLocalizedMessage("margin.right"));
      final int PANEL_WIDTH = Integer.parseInt(getLocalizedMessage("panel.width"));
      final int FIRST_COLUMN_STARTX = Integer.parseInt(getLocalizedMessage("margin.left")) ;
      final int FIRST_ROW_STARTY = Integer.parseInt(getLocalizedMessage("margin.top"));
      final int FIRST_COLUMN_WIDTH = getFirstColumnWidth();
      final int FIRST_ROW_HEIGHT = CONTROLS_HEIGHT;
      // With margin.left 10, a first column of 80 and horizontal.space 5, the second column starts
      // at x = 95.
      final int SECOND_COLUMN_STARTX = FIRST_COLUMN_STARTX + FIRST_COLUMN_WIDTH + HSPACE;
      final int SECOND_COLUMN_WIDTH = getSecondColumnWidth();
      final int SECOND_ROW_STARTY = FIRST_ROW_STARTY  + FIRST_ROW_HEIGHT + VSPACE;
      // Buttons are right-aligned: with panel.width 400, margin.right 10 and a button width of 80,
      // they start at x = 310.
      final int THIRD_COLUMN_STARTX = PANEL_WIDTH - RIGHT_MARGIN - BUTTON_WIDTH;
      final int THIRD_ROW_STARTY = SECOND_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;
      final int FOURTH_ROW_STARTY = THIRD_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;
      
      
      JLabel profileLabel = new JLabel();
      profileLabel.setText(getLocalizedMessage("label.colon.profile"));
      profileLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FIRST_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      csPanelClearBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, FIRST_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
      csPanelProfileCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      csPanelProfileCB.setPreferredSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      csPanelProfileCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX, FIRST_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      
      JLabel typeLabel = new JLabel();
      typeLabel.setText(getLocalizedMessage("label.colon.type"));
      typeLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, SECOND_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      csPanelConnectionTypeCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      csPanelConnectionTypeCB.setPreferredSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      csPanelConnectionTypeCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX, SECOND_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      
      JLabel stringLabel = new JLabel();
      stringLabel.setText(getLocalizedMessage("label.colon.string"));
      stringLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, THIRD_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      // The string field stretches from the second column to the right margin, spanning the button
      // column.
      connectionStringTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX, THIRD_ROW_STARTY, PANEL_WIDTH - RIGHT_MARGIN - SECOND_COLUMN_STARTX, CONTROLS_HEIGHT));
      
      csPanelTestBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, FOURTH_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
      csPanelTestBtn.setText(getLocalizedMessage("label.test"));
      
      csPanel.add(profileLabel, null);
      csPanel.add(csPanelProfileCB, null);
      csPanel.add(csPanelClearBtn, null);

      csPanel.add(typeLabel, null);
      csPanel.add(csPanelConnectionTypeCB, null);
      
      csPanel.add(stringLabel, null);
      csPanel.add(connectionStringTF, null);
      
      csPanel.add(csPanelTestBtn, null);
    }
  } catch (Exception e) {
    new ExceptionHandlerImpl().handleException(e);
  }

    return csPanel;
  }


  /**
   * Default supplies no engine names; a subclass overriding this also needs
   * enginesSelectionEnabled to return true for the combo to be shown.
   */
  protected ArrayList initEnginesCombo() {
    return null;
  }

  /**
   * When true, getDSNPanel inserts an editable engine row and the engine value is read and written
   * in dsnDoDataUpdate and dsnOnOK.
   */
  protected boolean enginesSelectionEnabled() {
    return false;
  }
  
  /**
   * Builds the DSN card once, using the same bundle-driven absolute layout as the custom-string
   * card, and caches it in dsnPanel; exceptions are passed to ExceptionHandlerImpl and the field
   * is returned as it stands.
   */
  protected JPanel getDSNPanel() { try {
    if (dsnPanel == null) {
      dsnPanel = new javax.swing.JPanel();
      
      dsnPanel.setLayout(null);
      dsnPanel.setName(DSN_PANEL);
      
      final int CONTROLS_HEIGHT = Integer.parseInt(getLocalizedMessage("controls.height"));
      final int TEXT_HEIGHT = Integer.parseInt(getLocalizedMessage("text.height"));
      final int BUTTON_WIDTH= getButtonsWidth();
      final int VSPACE = Integer.parseInt(getLocalizedMessage("vertical.space"));
      final int HSPACE = Integer.parseInt(getLocalizedMessage("horizontal.space"));
      final int RIGHT_MARGIN = Integer.parseInt(getLocalizedMessage("margin.right"));
      final int PANEL_WIDTH = Integer.parseInt(getLocalizedMessage("panel.width"));
      final int PANEL_HEIGHT = Integer.parseInt(getLocalizedMessage("dialog.height"));
      final int FIRST_COLUMN_STARTX = Integer.parseInt(getLocalizedMessage("margin.left")) ;
      final int FIRST_ROW_STARTY = Integer.parseInt(getLocalizedMessage("margin.top"));
      final int FIRST_COLUMN_WIDTH = getFirstColumnWidth();
      final int FIRST_ROW_HEIGHT = CONTROLS_HEIGHT;
      final int SECOND_COLUMN_STARTX = FIRST_COLUMN_STARTX + FIRST_COLUMN_WIDTH + HSPACE;
      final int SECOND_COLUMN_WIDTH = getSecondColumnWidth();
      int SECOND_ROW_STARTY = FIRST_ROW_STARTY  + CONTROLS_HEIGHT + VSPACE;
      final int THIRD_COLUMN_STARTX = PANEL_WIDTH - RIGHT_MARGIN - BUTTON_WIDTH;
      int THIRD_ROW_STARTY = SECOND_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
      int FOURTH_ROW_STARTY = THIRD_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
      int FIFTH_ROW_STARTY = FOURTH_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
      
      
      JLabel profileLabel = new JLabel();
      profileLabel.setText(getLocalizedMessage("label.colon.profile"));
      profileLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FIRST_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      dsnPanelProfileCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      dsnPanelProfileCB.setPreferredSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      dsnPanelProfileCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX, FIRST_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      dsnPanelClearBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, FIRST_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
      
      JLabel typeLabel = new JLabel();
      typeLabel.setText(getLocalizedMessage("label.colon.type"));
      typeLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, SECOND_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      dsnPanelConnectionTypeCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      dsnPanelConnectionTypeCB.setPreferredSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      dsnPanelConnectionTypeCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX, SECOND_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      
      // The engine row takes the third-row slot, and every later row then moves down one step, so
      // the DSN row lands where the user row would otherwise be.
      if (enginesSelectionEnabled()) {
        JLabel engineTypeLabel = new JLabel();
        // A new combo replaces the field's instance, so this must happen before any code keeps a
        // reference to dsnEngineTypeCB.
        dsnEngineTypeCB = new JComboBox();
        engineTypeLabel.setText(getLocalizedMessage("label.colon.engineType"));
        engineTypeLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, THIRD_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
        dsnEngineTypeCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
        dsnEngineTypeCB.setPreferredSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
        dsnEngineTypeCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX, THIRD_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
        dsnEngineTypeCB.setEditable(true);
        ArrayList options = initEnginesCombo();
        for (int i = 0; options!=null && i<options.size(); i++) {
          dsnEngineTypeCB.addItem(options.get(i));
        }
      
        dsnPanel.add(engineTypeLabel, null);
        dsnPanel.add(dsnEngineTypeCB, null);
        // In an editable combo the typed text lives in the editor's document, so completion
        // tracking is attached there rather than to the combo.
        JTextField editor = (JTextField)dsnEngineTypeCB.getEditor().getEditorComponent();
        editor.getDocument().addDocumentListener(new ConnectionPanel_TextField_DocumentAdapter(this, editor));
        
        // Each start position moves down by one row height plus spacing, e.g. with controls.height
        // 20 and vertical.space 5 every later row moves 25 pixels lower.
        SECOND_ROW_STARTY = SECOND_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
        THIRD_ROW_STARTY = THIRD_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
        FOURTH_ROW_STARTY = FOURTH_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
        FIFTH_ROW_STARTY = FIFTH_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
      }
      
      
      dsnLabel.setText(getLocalizedMessage("label.colon.dsn"));
      dsnLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, THIRD_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      dsnTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX, THIRD_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      
      
      userNameLabel.setText(getLocalizedMessage("label.colon.user"));
      userNameLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FOURTH_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      userNameTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX, FOURTH_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      
      passwordLabel.setText(getLocalizedMessage("label.colon.password"));
      passwordLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FIFTH_ROW_STARTY , FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
      passwordTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX, FIFTH_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      
      browseBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, THIRD_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
      browseBtn.setText(getLocalizedMessage("label.button.browse"));
      dsnPanelTestBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, FIFTH_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
      

      dsnPanel.add(dsnPanelProfileCB, null);
      dsnPanel.add(dsnPanelClearBtn, null);
      dsnPanel.add(profileLabel, null);
    
      dsnPanel.add(typeLabel, null);
      dsnPanel.add(dsnPanelConnectionTypeCB, null);
      
      dsnPanel.add(dsnLabel, null);
      dsnPanel.add(dsnTF, null);

      dsnPanel.add(passwordLabel, null);
      dsnPanel.add(passwordTF, null);

      dsnPanel.add(userNameTF, null);
      dsnPanel.add(userNameLabel, null);

      dsnPanel.add(browseBtn, null);
      dsnPanel.add(dsnPanelTestBtn, null);
    }
  } catch (Exception e) {
    new ExceptionHandlerImpl().handleException(e);
  }
    return dsnPanel;
  }

  /**
   * updates the edited element page controls with 
   * new changes
   */
  public void doDataUpdate(boolean fromDialog) { try {
    // Delegates to the active card; any failure is reported through ExceptionHandlerImpl rather
    // than thrown to the caller.
    if (isDSN) {
      dsnDoDataUpdate(fromDialog);
    }
    else {
      csDoDataUpdate(fromDialog);
    }
  }
  catch (Throwable t) {
    new ExceptionHandlerImpl().handleException(t);
  }
  }

  /**
   * When fromDialog is false the fields are first reloaded from the connector. In both cases the
   * fields are then committed into the cached strings, and a connection event is sent only for a
   * dialog-driven update that changed something.
   */
  protected void dsnDoDataUpdate(boolean fromDialog) {
    if (! fromDialog) {
      Connector connector = (Connector) getEditedElement();
      
      dsnTF.setText(connector.getDataSource());
      userNameTF.setText(connector.getUser());
      passwordTF.setText(connector.getPassword());
      
      if (enginesSelectionEnabled()) {
        dsnEngineTypeCB.setSelectedItem(connector.getDBEngine());
      }
    }
    
    // This logic controls the metadata connection.
    
    boolean changed = false;
    
    // The short-circuit only stops later comparisons once a change is found; the assignments after
    // each comparison still run, so every cached value is refreshed.
    changed = changed || ! DSN.equals(dsnTF.getText());
    DSN = dsnTF.getText();
    changed = changed || ! userName.equals(userNameTF.getText());
    userName = userNameTF.getText();
    changed = changed || ! password.equals(passwordTF.getText());
    password = passwordTF.getText();
    
    // The engine is read from the combo editor so a typed name that is not in the list still
    // counts.
    if (enginesSelectionEnabled()) {
      changed = changed || ! dsnEngineType.equals(dsnEngineTypeCB.getEditor().getItem());
      dsnEngineType = (String) dsnEngineTypeCB.getEditor().getItem();
    }
    
    // A reload from the connector (fromDialog false) never notifies here, even if the values
    // differ from the cache.
    if (fromDialog && changed) {
      int connectionType = isDSN ? ConnectionEvent.DSN_TYPE : ConnectionEvent.CS_TYPE;
      notifyConnectionInfoListeners(new ConnectionEvent(this, connectString, ConnectionEvent.DSN_TYPE));
    }
  }
  
  /**
   * Same pattern as the DSN update but with the connection string only: optional reload, then
   * commit, then notify if changed during a dialog update.
   */
  protected void csDoDataUpdate(boolean fromDialog) {
    if (! fromDialog) {
      Connector connector = (Connector) getEditedElement();
      connectionStringTF.setText(connector.getConnectionString());
    }

    // This logic controls the metadata connection.
    
    boolean changed = false;
    
    changed = changed || ! connectString.equals(connectionStringTF.getText());
    connectString = connectionStringTF.getText();
    
    if (fromDialog && changed) {
      notifyConnectionInfoListeners(new ConnectionEvent(this, connectString, ConnectionEvent.CS_TYPE));
    }
  }
  
  /**
   * Can still return null if called while the panel is initialising, since updateDBMetaData builds
   * nothing then.
   */
  public DBMetaData getDBMetaData() {
    if (dbMetaData == null) {
      updateDBMetaData();
    }
    
    return dbMetaData;
  }

  /**
   * Closes any previous metadata object and opens a new one from the cached values, not the text
   * fields, so doDataUpdate must run first for fresh input to be used.
   */
  private void updateDBMetaData() {
    // dbMetaData lazy evaluation
    if (!isInitialising) {
      if (dbMetaData != null) {
        dbMetaData.close();
      }
  
      // A DSN named Sales becomes the connect string "DSN=Sales;" with the cached user and
      // password; the custom-string path passes empty credentials.
      if (isDSN) { 
        dbMetaData = new ODBCMetaData(connectorName, "DSN=" + DSN + ";", userName, password);  
      } else {
        dbMetaData = new ODBCMetaData(connectorName, connectString, "", "");
      }
    }
  }
  
  /**
   * && binds tighter than ||, so this reads as (DSN card and DSN filled) or (custom card and
   * string filled); the other card's fields do not count.
   */
  public boolean isCompleted() {
    return isDSN && ! "".equals(dsnTF.getText()) || ! isDSN && ! "".equals(connectionStringTF.getText());
  }

  /**
   * Commits the fields, writes the active card's values into the connector and saves the profile;
   * it always returns true.
   */
  public boolean onOK() {
    doDataUpdate(true);
    
    if (isDSN) {
      dsnOnOK();
    }
    else {
      csOnOK();
    }
    ((Connector) getEditedElement()).saveProfile();
    return true;
  }
  
  protected void dsnOnOK() {
    Connector connector = (Connector) getEditedElement();
    connector.setConnectionType("DSN");
    connector.setDataSource(DSN);
    connector.setUser(userName);
    connector.setPassword(password);
    connector.setDBEngine(dsnEngineType);
  }
  
  protected void csOnOK() {
    Connector connector = (Connector) getEditedElement();
    connector.setConnectionType("DIRECT");
    connector.setConnectionString(connectString);
 }
  
  
  /**
   * A state of 0 commits the current field values, which can notify listeners if they changed.
   */
  public void stateChanged(com.almenix.nfx.ui.event.TabChangeEvent e) { 
    if (e.getState() == 0) {
      doDataUpdate(true);
    }
  }
  
  /**
   * Fills both profile combos with a default entry followed by one entry per publish server, then
   * selects the connector's current profile in both. The listener is attached only after the
   * selection is made, so filling does not trigger a reload.
   */
  protected void initProfileCombo() { 
    Connector connector = (Connector) getEditedElement();
    String lastProfile = connector.getProfileName();
    JComboBox[] combos = new JComboBox[]{csPanelProfileCB, dsnPanelProfileCB};

    String[] serverNames = new DSite().getPublishServerNames();
    // Declared outside the loop and never reset; since both combos get the same server list, both
    // end up with the same index.
    int selectedIndex = 0;
    
    for (int i = 0; i < combos.length; i++) {
      JComboBox profileCB = combos[i];
      
      // The default entry takes index 0, so a server at array position j sits at index j + 1.
      profileCB.addItem(new Option("__default__", getLocalizedMessage("label.default")));
            
      for (int j = 0; j < serverNames.length; j++) {
        String serverName = serverNames[j];
        profileCB.addItem(new Option(serverName, serverName));
        if (serverName.equals(lastProfile)) {
          // With servers {"A", "B"} and profile "B", index 2 is selected; a profile matching no
          // server leaves index 0, the default.
          selectedIndex = j + 1;
        }
      }
      
      // The chosen index is set on both profile combos.
      profileCB.setSelectedIndex(selectedIndex);
      profileCB.addItemListener(profileListener);
     }
  }

  /**
   * Both combos list DSN at index 0 and the custom string at index 1; activatePanel relies on that
   * order.
   */
  protected void initConnectionTypeCombo() {
    dsnPanelConnectionTypeCB.addItem(new Option(DSN_PANEL, getLocalizedMessage("label.dsn")));
    dsnPanelConnectionTypeCB.addItem(new Option(CUSTOMSTRING_PANEL, getLocalizedMessage("label.customString")));
    dsnPanelConnectionTypeCB.addItemListener(this);
    
    csPanelConnectionTypeCB.addItem(new Option(DSN_PANEL, getLocalizedMessage("label.dsn")));
    csPanelConnectionTypeCB.addItem(new Option(CUSTOMSTRING_PANEL, getLocalizedMessage("label.customString")));
    csPanelConnectionTypeCB.addItemListener(this);
  }
  
  /**
   * Routes each button to its handler, and each branch runs only when its enabled check passes.
   */
  public void actionPerformed(java.awt.event.ActionEvent e) {
    Object source = e.getSource();
    
    if        (source == csPanelTestBtn && csPanelTestBtn.isEnabled()) {
      onTest();
    } else if (source == dsnPanelTestBtn && dsnPanelTestBtn.isEnabled()) {
      onTest();
    } else if (source == browseBtn && browseBtn.isEnabled()) {
      onBrowse();
    } else if (source == dsnPanelClearBtn && dsnPanelClearBtn.isEnabled()) {
      onClearProfileDSN();
    } else if (source == csPanelClearBtn && csPanelProfileCB.isEnabled()) {
      onClearProfileCS();
    }
  }

  /**
   * When the user picks the other type in a card's combo, the target card's profile combo is set
   * to the current profile index, then that card is shown. If the indices differ, that selection
   * also reaches the profile listener, which reloads the profile.
   */
  public void itemStateChanged(java.awt.event.ItemEvent event) {
  
    if (!itemEventsDisabled && event.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
      // Copies toward the card being opened: picking DSN takes the custom-string card's profile
      // index.
      if (((Option)event.getItem()).getValue().equals(DSN_PANEL)) {
        dsnPanelProfileCB.setSelectedIndex(csPanelProfileCB.getSelectedIndex());
      }
      else {
        csPanelProfileCB.setSelectedIndex(dsnPanelProfileCB.getSelectedIndex());
      }
      activatePanel((String)((Option)event.getItem()).getValue());
    }
  }
  
  /**
   * Empties the fields and cached values of both cards so a newly loaded profile does not inherit
   * stale entries.
   */
  protected void clearAllControls() { 
    onClearProfileCS();
    onClearProfileDSN();
  }
  // <--***------------------ INNER CLASS  ------------------>

  private class ProfileItemChangeListener implements ItemListener {
    /**
     * Loads the chosen profile into the connector, works out its type (a null type counts as DSN),
     * mirrors the selection into the matching card's profile combo, then clears, reloads and shows
     * that card.
     */
    public void itemStateChanged(java.awt.event.ItemEvent e) {
      if (!itemEventsDisabled && e.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
        try { 
          Option selectedItem = (Option)e.getItem();
          String profileName = (String)selectedItem.getValue();
          Connector connector = (Connector) getEditedElement();
          
          if (connector != null && profileName != null) {
            connector.loadProfile(profileName);
            // Suppressed so mirroring the selection into the other combo does not reenter this
            // listener.
            itemEventsDisabled = true;
            
            if (connector.getConnectionType() == null || "DSN".equals(connector.getConnectionType())) {
              isDSN = true;
              dsnPanelProfileCB.setSelectedItem(selectedItem);
            }
            else { 
              isDSN = false;
              csPanelProfileCB.setSelectedItem(selectedItem);
            }

            // Events are enabled again before activatePanel, which disables them itself while it
            // resets the type combos.
            itemEventsDisabled = false;
            // Clearing first means any field the profile leaves empty shows blank instead of the
            // previous profile's value.
            clearAllControls();
            doDataUpdate(false);
            activatePanel(isDSN ? DSN_PANEL : CUSTOMSTRING_PANEL);
          }
        } catch(Throwable t) { new ExceptionHandlerImpl().handleException(t);}
      }
    }
  }
  
  private void alert(String s) { 
    new DMessageBox().Alert(s);
  }

  /**
   * Switches the visible card and resets each type combo to show its own card's type: DSN (index
   * 0) on the DSN card, custom string (index 1) on the other. It then tells connection listeners
   * and tab completion listeners about the new state.
   */
  protected void activatePanel(String panelID) {
    // Does nothing until both type combos are filled, so a call made before
    // initConnectionTypeCombo has no effect.
    if (dsnPanelConnectionTypeCB.getItemCount() > 0 && csPanelConnectionTypeCB.getItemCount() > 0) {
    
      isDSN = panelID.equals(DSN_PANEL);
  
      itemEventsDisabled = true;
      // Done with events disabled so these programmatic selections do not call itemStateChanged
      // and switch cards again.
      dsnPanelConnectionTypeCB.setSelectedIndex(0);
      csPanelConnectionTypeCB.setSelectedIndex(1);
      cardLayout1.show(this, panelID);
      itemEventsDisabled = false;
    
      int connectionType = isDSN ? ConnectionEvent.DSN_TYPE : ConnectionEvent.CS_TYPE;
      notifyConnectionInfoListeners(new ConnectionEvent(this, connectString, connectionType));
      // Reports 0 when the active card's required field is filled and 1 when it is empty.
      notifyTabCompletionListeners(
        new TabCompletionEvent(this, isCompleted() ? 0 : 1));
    }    
  }
 
  /**
   * Commits the fields first so the metadata used for the test reflects what is on screen, then
   * reports success or failure in a dialog.
   */
  protected void onTest() {
    doDataUpdate(true);
    
    // A null result, possible during initialisation, would make the next line throw.
    DBMetaData md = getDBMetaData();
    if (!md.testConnection()) {
      JOptionPane.showMessageDialog(this
        , getLocalizedMessage("label.connection.failed")
        , getLocalizedMessage("label.connectionTest")
        , JOptionPane.WARNING_MESSAGE);
   } else {
      JOptionPane.showMessageDialog(this
        , getLocalizedMessage("label.connection.success")
        , getLocalizedMessage("label.connectionTest")
        , JOptionPane.INFORMATION_MESSAGE);
    }
    focusParent();
  }

  /**
   * Clears both the field and its cached copy; clearing only the field would leave the old value
   * for the next metadata build.
   */
  protected void onClearProfileCS() {
    connectionStringTF.setText("");
    connectString = "";
  }
  
  protected void onClearProfileDSN() {
    passwordTF.setText("");
    password = "";
    userNameTF.setText("");
    userName = "";
    dsnTF.setText("");
    DSN = "";
  }
  
  
  /**
   * Asks DFusion for a connect string and does nothing more than restore focus when the result is
   * empty. A string with a non-empty DSN value updates the DSN fields in place; any other string
   * is treated as a custom string and the custom-string card is shown.
   */
  protected void onBrowse() {
    String newString = new DFusion().getDBConnectString();
    
    if (!newString.equals(""))  {
      
      // Check for DSN, or just custom string
    
      Hashtable parameters = ConnectStringParser.parse(newString); 
      // Looks up the DSN, UID and PASSWORD keys in the parsed table; a missing UID or PASSWORD is
      // treated as an empty string.
      String dsn = ((String) parameters.get("DSN"));
      
      if (dsn != null && ! dsn.equals("")) {
      
        boolean connectionChanged = false;
        // The data source name is compared ignoring case, so "sales" and "SALES" count as
        // unchanged, while user and password use exact comparisons.
        if (dsn.compareToIgnoreCase(dsnTF.getText()) != 0) {
          dsnTF.setText(dsn);
          connectionChanged = true;
        }
        
        String userName = (String) parameters.get("UID");
        if (userName == null) {
          userName = "";
        }
        if (! userName.equals(userNameTF.getText())) {
          userNameTF.setText(userName);
          connectionChanged = true;
        }
        
        String password = (String) parameters.get("PASSWORD");
        if (password == null) {
          password = "";
        }
        if (! password.equals(passwordTF.getText())) {
          passwordTF.setText(password);
          connectionChanged = true;
        }
        
        // Metadata is rebuilt only when some field actually changed; the DSN card is not switched
        // to here.
        if (connectionChanged ) {
          updateDBMetaData();
        }
      }
      else { //CustomString
        // Sets the field and cached string before activatePanel, so its event carries the new
        // string.
        onCustomStringChanged(newString);
        activatePanel(CUSTOMSTRING_PANEL);
      }
    }
    
    focusParent();
  }

  /**
   * replaceFirst takes a regular expression, and ";" has no special meaning in it, so the first
   * "ODBC;" anywhere is removed: "ODBC;DRIVER=x" becomes "DRIVER=x".
   */
  protected void onCustomStringChanged(String newString) {
    connectString = newString.replaceFirst("ODBC;", "");     
    connectionStringTF.setText(connectString);
  }

  /**
   * The source field is ignored; completion is always judged from the active card.
   */
  public void onInsertUpdate(Object source) {
    notifyTabCompletionListeners(new TabCompletionEvent(this, isCompleted() ? 0 : 1));
  }
  
  public void onRemoveUpdate(Object source) {
    notifyTabCompletionListeners(new TabCompletionEvent(this, isCompleted() ? 0 : 1));
  }
  
  /**
   * A listener added twice is stored twice and is called twice per event.
   */
  public void addConnectionInfoListener(ConnectionListener listener) {
    connectionInfoListeners.add(listener);
  }

  public void removeConnectionInfoListener(ConnectionListener listener) {
    connectionInfoListeners.remove(listener);
  }
  
  /**
   * Rebuilds the metadata before calling listeners, so a listener that calls getDBMetaData gets
   * the connection for the new values.
   */
  public void notifyConnectionInfoListeners(ConnectionEvent event) {
    updateDBMetaData();
  
    Enumeration e = connectionInfoListeners.elements();
    while (e.hasMoreElements()) {
      ((ConnectionListener) e.nextElement()).valueChanged(event);
    }
  }
  
  /**
   * Forwards text insertions and removals from one field to the panel; the stored source is passed
   * along, though the panel's handlers do not use it.
   */
  protected class ConnectionPanel_TextField_DocumentAdapter implements DocumentListener {
    private ConnectionTabPanel adaptee;
    private JTextField source;
  
    public ConnectionPanel_TextField_DocumentAdapter(ConnectionTabPanel adaptee, JTextField source) {
      this.adaptee = adaptee;
      this.source = source;
    }
  
    public void insertUpdate(javax.swing.event.DocumentEvent e) {
      adaptee.onInsertUpdate(source);
    }
  
    public void removeUpdate(javax.swing.event.DocumentEvent e) {
      adaptee.onRemoveUpdate(source);
    }
  
    /**
     * Left empty because changedUpdate reports attribute changes only, which do not alter the text
     * that completion depends on.
     */
    public void changedUpdate(javax.swing.event.DocumentEvent e) {
    }
  }

}
