/*
 * Dialog subclass that supplies the PHP connection tab panel as its connection editor.
 */
package com.almenix.nfc.components.db.php.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfx.ui.TabEditorJPanel;

public class ConnectorDialog extends com.almenix.nfc.components.db.ui.connector.ConnectorDialog
{


    private ConnectionTabPanel panel = null;


    public ConnectorDialog()
    {
        super();
    }



    protected TabEditorJPanel getConnectionTab()
    {
        // Built on first request. If the constructor throws, the exception goes to the handler,
        // null is returned and the next call tries again.
        if (panel == null)
        {
            try
            {
                panel = new ConnectionTabPanel(getResources(), getEditedElement());
            }
            catch (Exception e)
            {
                new ExceptionHandlerImpl().handleException(e);
            }
        }
        return panel;
    }


}
