/*
 * Three-tab editor for a Connector with connection, database and recordset tabs, each built lazily
 * on first request. init makes the connection tab feed ConnectionEvents to the database tab and
 * listens for completion of the first two tabs. Through that, each later tab is enabled only while
 * the tab before it reports completion. On OK the superclass commits the tabs and the connector
 * refreshes its connections. Closing the window closes the DBMetaData held by the connection tab.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.metadata.DBMetaData;
import com.almenix.nfx.ui.TabEditorJPanel;
import com.almenix.nfx.ui.TabbedEditorDialog;
import com.almenix.nfx.ui.event.TabCompletionEvent;
import com.almenix.nfx.ui.event.TabCompletionListener;

import java.awt.event.WindowEvent;
import java.text.MessageFormat;

public class ConnectorDialog extends TabbedEditorDialog implements TabCompletionListener
{
    /**
     * Tab indices, matching the order in which init adds the tabs.
     */
    public static final int CONNECTOR_TAB = 0;
    public static final int DATABASE_TAB = 1;
    public static final int RECORDSET_TAB = 2;
    
    /**
     * Keys that getProperty answers from the tab panels instead of the superclass.
     */
    public static final String CATALOG_PROPERTY = "SchemaCatalog";
    public static final String DBMETADATA_PROPERTY = "DBMetaData";
    
    private static final String DIALOG_NAME = "connectorDlg";
    
    /** Tabs */
    private ConnectionTabPanel  connPanel = null;
    private DatabaseTabPanel    dbPanel = null;
    private RecordsetsTabPanel  rsPanel = null;
        
    private boolean             isConnectionChanged = false;
    
    
    public ConnectorDialog()
    {
        super(DIALOG_NAME, ComponentSettings.getResources(DIALOG_NAME));
    }
    
    public void init() throws Exception
    {
        // Tabs must be added in the order of the index constants, since enableTab is called with
        // those indices.
        addTab(getConnectionTab(), getLocalizedMessage("label.connection"));

        addTab(getDatabaseTab(), getLocalizedMessage("label.database"));
        addTab(getRecordsetTab(), getLocalizedMessage("label.recordsets"));

        // Add listeners
        ((ConnectionTabPanel)getConnectionTab()).addConnectionInfoListener((ConnectionListener)getDatabaseTab());
        
        // The recordset tab is not registered, so its completion never reaches stateChanged.
        getConnectionTab().addTabCompletionListener(this);
        getDatabaseTab().addTabCompletionListener(this);
        
        // Runs after all three tabs exist; getEditedElement must already hold a Connector for the
        // title below.
        super.init();
        
        Object [] formatttingArgs = new Object[1];
        formatttingArgs[0] = ((Connector)getEditedElement()).getNameAttr();
        // The connector name fills placeholder {0} of the localized title pattern.
        setTitle(MessageFormat.format(getLocalizedMessage("dialog.title"), formatttingArgs));
    }
    
    
    /**
     * Lazily creates the database tab.
     */
    protected TabEditorJPanel getDatabaseTab()
    {
        // If construction fails, the exception is reported and null is returned, and the next call
        // tries again.
        if (dbPanel == null)
        {
            try
            {
                dbPanel = new DatabaseTabPanel(getResources(), getEditedElement());
            }
            catch(Exception e)
            {
                new ExceptionHandlerImpl().handleException(e);
            }
        }

        return dbPanel;
    }

    /**
     * Lazily creates the recordsets tab.
     */
    protected TabEditorJPanel getRecordsetTab()
    {
        if (rsPanel == null)
        {
            try
            {
                rsPanel = new RecordsetsTabPanel(getResources(), getEditedElement());
            }
            catch(Exception e)
            {
                new ExceptionHandlerImpl().handleException(e);
            }
        }
        return rsPanel;
    }

    /**
     * Lazily creates the connection tab.
     */
    protected TabEditorJPanel getConnectionTab()
    {
        if (connPanel == null)
        {
            try
            {
                connPanel = new ConnectionTabPanel(getResources(), getEditedElement());
            }
            catch(Exception e)
            {
                new ExceptionHandlerImpl().handleException(e);
            }
        }

        return connPanel;
    }

    protected void doDataUpdate(boolean fromDialog)
    {
        super.doDataUpdate(fromDialog);
        // After the superclass update, a tab stays disabled while the tab before it is not
        // completed.
        if(!getConnectionTab().isCompleted())
            enableTab(DATABASE_TAB, false);
        if(!getDatabaseTab().isCompleted())
            enableTab(RECORDSET_TAB, false);
    }
    
    // TabCompletionListener implementation
    public void stateChanged(TabCompletionEvent e)
    {
        Object source = e.getSource();
        
        if(source == getDatabaseTab())
        {
            // State 0 counts as completed; any other state disables the next tab.
            enableTab(RECORDSET_TAB,  (e.getState() == 0));
        }
        else if(source == getConnectionTab())
        {
            enableTab(DATABASE_TAB, (e.getState() == 0));
            
            // State 1 from the connection tab also disables recordsets; any other state re-enables
            // recordsets only if that tab reports completion, and otherwise leaves them as they
            // are.
            if(e.getState() == 1)
                enableTab(RECORDSET_TAB,  false);
            else if(getRecordsetTab().isCompleted())
                enableTab(RECORDSET_TAB,  true);
        }
    }

    public boolean onOK()
    {
        // The superclass result is ignored; updateConnections runs and true is returned
        // regardless.
        super.onOK();
        
        ((Connector)getEditedElement()).updateConnections();
        
        return true;
    }

    public Object getProperty(Object key)
    {
        // The key must be non-null, since equals is called on it.
        if(key.equals(DBMETADATA_PROPERTY))
            return ((ConnectionTabPanel)getConnectionTab()).getDBMetaData();
        else
        if(key.equals(CATALOG_PROPERTY))
            return ((DatabaseTabPanel)getDatabaseTab()).getCatalog();
            
        return super.getProperty(key);
    }
    
    protected void processWindowEvent(WindowEvent e)
    {
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            // Metadata is closed before the superclass handles the close; a null result is
            // skipped.
            DBMetaData md = (DBMetaData)getProperty(DBMETADATA_PROPERTY);
            
            if(md != null)
                md.close();
        }
        
        super.processWindowEvent(e);
    }
}
