/*
 * Supplies a connector dialog whose connection tab is the panel from this package, created on
 * first request with the dialog's resources and edited element.
 */
package com.almenix.nfc.components.db.coldfusion.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfx.ui.TabEditorJPanel;

public class ConnectorDialog extends com.almenix.nfc.components.db.ui.connector.ConnectorDialog {
        
        private ConnectionTabPanel panel = null;
  
	/**
	 * If construction throws, the exception goes to the handler and null is returned; the next
	 * call retries.
	 */
	protected TabEditorJPanel getConnectionTab() {
		if (panel == null) {
			try {
        			panel = new ConnectionTabPanel(getResources(), getEditedElement());
			}catch(Exception e){
				new ExceptionHandlerImpl().handleException(e);
			}
		}
		return panel;
	}
}
