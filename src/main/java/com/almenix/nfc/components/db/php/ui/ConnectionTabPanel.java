/*
 * Supplies the direct-connection tab of a database connector editor. It lays out host, engine,
 * database, user and password fields on a fixed-position panel, and keeps those fields, a set of
 * captured property values and a generated connection string in step. Text typed as a connection
 * string is parsed back into the fields by onCustomStringChanged. csDoDataUpdate either loads the
 * fields from the edited Connector or reads them back, and tells listeners when the string
 * changed. csOnOK writes the captured values to the Connector, so csDoDataUpdate must have run
 * first for those values to be current.
 */
package com.almenix.nfc.components.db.php.ui;

import com.almenix.nfc.components.db.php.Connector;
import com.almenix.nfc.components.db.ui.connector.ConnectionEvent;
import com.almenix.nfc.components.db.util.ConnectStringParser;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ConnectionTabPanel extends com.almenix.nfc.components.db.ui.connector.ConnectionTabPanel
{

    /**
     * UI controls
     */

    private JPanel  csPanel;
    private JTextField hostNameTF;
    private JComboBox csEngineTypeCB;
    private JTextField databaseTF;

    /**
     * Property values
     */

    private String database;
    /**
     * These fields and the inherited userName are filled only by csDoDataUpdate and emptied by
     * onClearProfileCS. csOnOK copies them to the Connector, so they can lag behind the text
     * fields until the next data update.
     */
    private String server;

    private String password;
    /**
     * Read from the combo's editor text, so a typed engine name counts as well as a listed one;
     * onClearProfileCS leaves it unchanged.
     */
    private String engineType;
    private javax.swing.JTextField userNameTF;
    private javax.swing.JPasswordField passwordTF;






    /**
     * Constructor
     * @param settings ResourceBundle
     * @param editedElement Object
     * @throws Exception
     */
    public ConnectionTabPanel(ResourceBundle settings, Object editedElement)
            throws Exception
    {
        super(settings, editedElement);
    }

    protected String getTabName(){return "php";}



    protected JPanel getCustomStringPanel()
    {

        // The panel is built once and cached, so later calls return the same instance and the
        // document listeners below are attached only once.
        if (csPanel == null)
        {
            csPanel = new JPanel();
            // With no layout manager, every component below needs explicit bounds, all derived
            // from localized numeric settings. Integer.parseInt throws NumberFormatException if a
            // setting is not a whole number.
            csPanel.setLayout(null);

            // Message values
            int CONTROLS_HEIGHT = Integer.parseInt(getLocalizedMessage("controls.height"));
            int TEXT_HEIGHT = Integer.parseInt(getLocalizedMessage("text.height"));
            int BUTTON_WIDTH = getButtonsWidth();
            int VSPACE = Integer.parseInt(getLocalizedMessage("vertical.space"));
            int HSPACE = Integer.parseInt(getLocalizedMessage("horizontal.space"));
            int RIGHT_MARGIN = Integer.parseInt(getLocalizedMessage("margin.right"));
            int PANEL_WIDTH = Integer.parseInt(getLocalizedMessage("panel.width"));

            int FIRST_COLUMN_STARTX = Integer.parseInt(getLocalizedMessage("margin.left"));
            int FIRST_ROW_STARTY = Integer.parseInt(getLocalizedMessage("margin.top"));
            int FIRST_COLUMN_WIDTH = getFirstColumnWidth();
            int FIRST_ROW_HEIGHT = CONTROLS_HEIGHT;

            int SECOND_COLUMN_STARTX = FIRST_COLUMN_STARTX + FIRST_COLUMN_WIDTH + HSPACE;
            int SECOND_COLUMN_WIDTH = getSecondColumnWidth();
            // Each row starts one control height plus the vertical gap below the previous one.
            // With margin.top 10, controls.height 20 and vertical.space 5, the seven rows start at
            // 10, 35, 60, 85, 110, 135 and 160.
            int SECOND_ROW_STARTY = FIRST_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;

            // The button column is aligned to the right edge: with panel.width 400, margin.right
            // 10 and a button width of 80, it starts at x 310.
            int THIRD_COLUMN_STARTX = PANEL_WIDTH - RIGHT_MARGIN - BUTTON_WIDTH;
            int THIRD_ROW_STARTY = SECOND_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
            int FOURTH_ROW_STARTY = THIRD_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
            int FIFTH_ROW_STARTY = FOURTH_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
            int SIXTH_ROW_STARTY = FIFTH_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
            int SEVENTH_ROW_STARTY = SIXTH_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;



            // first row
            JLabel profileLabel = new JLabel();
            profileLabel.setText(getLocalizedMessage("label.colon.profile"));
            profileLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FIRST_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));

            // The clear button, profile combo, connection-type combo and test button are inherited
            // components that are only positioned here.
            csPanelClearBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX,
                                                    FIRST_ROW_STARTY,
                                                    BUTTON_WIDTH,
                                                    CONTROLS_HEIGHT));
            csPanelProfileCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));

            csPanelProfileCB.setPreferredSize(new java.awt.Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));

            csPanelProfileCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX,
                                                     FIRST_ROW_STARTY,
                                                     SECOND_COLUMN_WIDTH,
                                                     CONTROLS_HEIGHT));



            // Second row
            JLabel typeLabel = new JLabel();
            typeLabel.setText(getLocalizedMessage("label.colon.type"));
            typeLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, SECOND_ROW_STARTY, SECOND_COLUMN_WIDTH, TEXT_HEIGHT));

            csPanelConnectionTypeCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
            csPanelConnectionTypeCB.setPreferredSize(new java.awt.Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
            csPanelConnectionTypeCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX,
                                                            SECOND_ROW_STARTY,
                                                            SECOND_COLUMN_WIDTH,
                                                            CONTROLS_HEIGHT));


            // Third row
            JLabel hostNameLabel = new JLabel();
            hostNameLabel.setText(getLocalizedMessage("label.colon.hostname"));
            hostNameLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX,THIRD_ROW_STARTY,FIRST_COLUMN_WIDTH,TEXT_HEIGHT));

            hostNameTF = new JTextField();
            hostNameTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX,THIRD_ROW_STARTY,SECOND_COLUMN_WIDTH,CONTROLS_HEIGHT));
            // The default host is set before its document listener is added further down, so this
            // text is not passed to the adapter.
            hostNameTF.setText("localhost");


            // Fourth row
            JLabel engineTypeLabel = new JLabel();
            engineTypeLabel.setText(getLocalizedMessage("label.colon.engineType"));
            engineTypeLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX,FOURTH_ROW_STARTY,FIRST_COLUMN_WIDTH,TEXT_HEIGHT));

            csEngineTypeCB = new JComboBox();
            csEngineTypeCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH,CONTROLS_HEIGHT));
            csEngineTypeCB.setPreferredSize(new java.awt.Dimension(SECOND_COLUMN_WIDTH,CONTROLS_HEIGHT));
            csEngineTypeCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX,FOURTH_ROW_STARTY,SECOND_COLUMN_WIDTH,CONTROLS_HEIGHT));
            // Editable so that an engine name not in the list can be typed; the editor text is
            // what csDoDataUpdate and isCompleted read.
            csEngineTypeCB.setEditable(true);
            csEngineTypeCB.addItem(getLocalizedMessage("label.combo.engineType.direct.1"));

            // The cast assumes the combo's editor component is a JTextField, as it is with the
            // standard Swing combo editor.
            JTextField editor = (JTextField)csEngineTypeCB.getEditor().getEditorComponent();

            // The adapter gets this panel and the editor whose document it listens to.
            editor.getDocument().addDocumentListener(new ConnectionPanel_TextField_DocumentAdapter(this, editor));



            // Fifth row
            JLabel databaseLabel = new JLabel();
            databaseLabel.setText(getLocalizedMessage("label.colon.database"));
            databaseLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX,FIFTH_ROW_STARTY,FIRST_COLUMN_WIDTH,TEXT_HEIGHT));

            databaseTF = new JTextField();
            databaseTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX,FIFTH_ROW_STARTY,SECOND_COLUMN_WIDTH,CONTROLS_HEIGHT));




            // Sixth row
            JLabel userNameLabel = new JLabel();
            userNameLabel.setText(getLocalizedMessage("label.colon.user"));
            userNameLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX,SIXTH_ROW_STARTY,FIRST_COLUMN_WIDTH,TEXT_HEIGHT));

            // Unlike host, engine and database, the user and password fields get no document
            // adapter, and isCompleted does not check them either.
            userNameTF = new javax.swing.JTextField();
            userNameTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX,SIXTH_ROW_STARTY,SECOND_COLUMN_WIDTH,CONTROLS_HEIGHT));



            // Seventh row
            JLabel passwordLabel = new JLabel();
            passwordLabel.setText(getLocalizedMessage("label.colon.password"));
            passwordLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX,SEVENTH_ROW_STARTY,FIRST_COLUMN_WIDTH,TEXT_HEIGHT));

            passwordTF = new javax.swing.JPasswordField();
            passwordTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX,SEVENTH_ROW_STARTY,SECOND_COLUMN_WIDTH,CONTROLS_HEIGHT));


            csPanelTestBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX,SEVENTH_ROW_STARTY,BUTTON_WIDTH,CONTROLS_HEIGHT));
            csPanelTestBtn.setText(getLocalizedMessage("label.test"));










            csPanel.add(profileLabel, null);
            csPanel.add(csPanelProfileCB, null);
            csPanel.add(csPanelClearBtn, null);

            csPanel.add(typeLabel, null);
            csPanel.add(csPanelConnectionTypeCB, null);

            csPanel.add(hostNameLabel,null);
            csPanel.add(hostNameTF,null);

            csPanel.add(engineTypeLabel,null);
            csPanel.add(csEngineTypeCB,null);

            csPanel.add(databaseLabel, null);
            csPanel.add(databaseTF, null);


            // The order of adding does not match the row order, but with a null layout the bounds
            // set above decide where each component appears.
            csPanel.add(passwordLabel, null);
            csPanel.add(passwordTF, null);

            csPanel.add(userNameLabel, null);
            csPanel.add(userNameTF, null);

            csPanel.add(csPanelTestBtn,null);


            // Listeners are attached only after the fields are built and given their initial text.
            hostNameTF.getDocument().addDocumentListener(new ConnectionPanel_TextField_DocumentAdapter(this, hostNameTF));

            
            databaseTF.getDocument().addDocumentListener(new ConnectionPanel_TextField_DocumentAdapter(this, databaseTF));

        }
        return csPanel;
    }



    /**
     * Returns a new list of three localized engine labels on each call, for the base class to use.
     */
    protected ArrayList initEnginesCombo()
    {
        ArrayList engines = new ArrayList();

        engines.add(getLocalizedMessage("label.combo.engineType.dsn.1"));
        engines.add(getLocalizedMessage("label.combo.engineType.dsn.2"));
        engines.add(getLocalizedMessage("label.combo.engineType.dsn.3"));
        return engines;
    }



    protected boolean enginesSelectionEnabled(){return true;}


    /**
     * Only the first "ODBC;" is removed before parsing. The values under the keys DATABASE, UID,
     * SERVER and PASSWORD are copied into the fields; the engine combo and the captured property
     * fields are not touched.
     */
    protected void onCustomStringChanged(String newString)
    {
        // remove ODBC provider name
        newString = newString.replaceFirst("ODBC;", "");
        Hashtable parameters = ConnectStringParser.parse(newString);


        String database = (String)parameters.get("DATABASE");
        String username = (String)parameters.get("UID");
        String server = (String)parameters.get("SERVER");
        String password = (String)parameters.get("PASSWORD");

        databaseTF.setText( database );
        userNameTF.setText( username  );
        hostNameTF.setText( server  );
        passwordTF.setText( password  );
        // The string is rebuilt only after the fields are set, because buildConnectionString
        // checks completeness through the fields and not through its arguments.
        connectString =  buildConnectionString(database, username, server, password);

    }



    /**
     * Custom string update
     * @param fromDialog boolean
     */
    protected void csDoDataUpdate(boolean fromDialog)
    {

        // Outside the dialog, the fields are first loaded from the Connector. In both cases, the
        // captured values are then read back from the fields.
        if (!fromDialog)
        {
            Connector connector =
                (Connector) getEditedElement();
            connectorName = connector.getNameAttr();
            databaseTF.setText(connector.getDatabase());
            userNameTF.setText(connector.getUser());
            hostNameTF.setText(connector.getHost());
            passwordTF.setText(connector.getPassword());
            csEngineTypeCB.setSelectedItem(connector.getDBEngine());

        }

        server = hostNameTF.getText();
        database = databaseTF.getText();
        userName = userNameTF.getText();
        password = passwordTF.getText();
        engineType = (String)csEngineTypeCB.getEditor().getItem();

        String oldValue = connectString;

        connectString = buildConnectionString(database, userName, server, password);

        // Listeners hear only of changes made in the dialog. Loading from the Connector rebuilds
        // the string without an event, and an unchanged string sends none either.
        if (fromDialog && !connectString.equals(oldValue))
        {
            notifyConnectionInfoListeners(
                new ConnectionEvent(this, connectString, ConnectionEvent.CS_TYPE));
        }
    }


    /**
     * Writes the captured values rather than the live field text, so it reflects the fields as of
     * the last csDoDataUpdate; the connection type is set to "DIRECT" in every case.
     */
    protected void csOnOK()
    {
        Connector connector =
            (Connector) getEditedElement();
        connector.setConnectionString(connectString);
        connector.setConnectionType("DIRECT");
        connector.setNameAttr(connectorName);
        connector.setHost(server);
        connector.setDBEngine(engineType);
        connector.setDatabase(database);
        connector.setUser(userName);
        connector.setPassword(password);

    }


    /**
     * Returns "" unless isCompleted holds for the current fields; the arguments are not checked
     * against it. Otherwise it joins a fixed driver entry with SERVER, DATABASE, UID and PASSWORD.
     * For example, server db1, database shop, user u and password p end in
     * "SERVER=db1;DATABASE=shop;UID=u;PASSWORD=p;". A null argument appears as the text "null".
     */
    private String buildConnectionString(String database,
                                         String username,
                                         String server,
                                         String password)
    {
        if (!isCompleted()) return "";
        StringBuffer sb = new StringBuffer();
        sb.append("DRIVER={MySQL ODBC 3.51 Driver};");
        sb.append("SERVER=" + server + ";");
        sb.append("DATABASE=" + database + ";");
        sb.append("UID=" + username + ";");
        sb.append("PASSWORD=" + password + ";");
        return sb.toString();

    }


    /**
     * Empties the four text fields and their captured values after the base class has cleared its
     * own state; the engine combo and engineType are left as they are.
     */
    protected void onClearProfileCS()
    {
        super.onClearProfileCS();
        hostNameTF.setText("");
        server = "";
        passwordTF.setText("");
        password = "";
        userNameTF.setText("");
        userName = "";
        databaseTF.setText("");
        database = "";
    }


    /**
     * In DSN mode, the inherited DSN field and the DSN engine editor must be non-empty. Otherwise,
     * the host, database and engine editor text must be non-empty, so host "localhost" with an
     * empty database gives false. The user name and password are not checked in either mode.
     */
    public boolean isCompleted()
    {

        return (isDSN && !"".equals(dsnTF.getText()) && !"".equals(dsnEngineTypeCB.getEditor().getItem()))
            || (!isDSN && !"".equals(hostNameTF.getText())
                && !"".equals(databaseTF.getText()) &&
                !"".equals(csEngineTypeCB.getEditor().getItem()));
    }







}
