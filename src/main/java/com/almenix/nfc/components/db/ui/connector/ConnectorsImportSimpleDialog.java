/*
 * Asks one keep-or-overwrite question for all connectors, using two radio buttons in a ButtonGroup
 * placed at absolute positions. doEdit builds the controls through init, calls activate, then
 * reports whether use-existing is selected. show pumps NFXPort until isDone is set, the same way
 * the table-based dialog does.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.NFXPort;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfx.ui.NFXJDialogEx;

import java.awt.Rectangle;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

//Like ConnectorsImportDialog, but uses two grouped radiobuttons instead of a table

public class ConnectorsImportSimpleDialog extends NFXJDialogEx
{
    private JPanel contentPanel;
    
    private JRadioButton overwriteRB =   new JRadioButton();
    private JRadioButton useExistingRB = new JRadioButton();

    public ConnectorsImportSimpleDialog() 
    {
	super("connectorsImportSimpleDlg", ComponentSettings.getResources("connectorsImportSimpleDlg"));

    }
    public JComponent getDialogContentPane() 
    {
	return null;
    }

    protected void init() 
    {
	// With a null layout, every component added below must get explicit bounds or it will not be
	// visible.
	getContentPane().setLayout(null);

	int dialogWidth = Integer.parseInt( getLocalizedMessage( "dialog.width" ) ) ;
	
	JLabel lab = new JLabel(getLocalizedMessage("connectorsImportSimpleDlg.dialog.head"));
	lab.setBounds(new Rectangle(13, 11, 426, 40));
	useExistingRB.setText(getLocalizedMessage("label.useexisting.connectorsLong"));
	useExistingRB.setBounds(new Rectangle(26, 60, dialogWidth, 23));
	overwriteRB.setText(getLocalizedMessage("label.overwriteexisting.connectorsLong"));
	overwriteRB.setBounds(new Rectangle(26, 82, dialogWidth, 23));
	// The 95-pixel button starts 45 pixels left of centre; with a width of 400 it spans x 155 to
	// 250.
	getOKButton().setBounds(new Rectangle(dialogWidth/2-45, 113, 95, 25));
	ButtonGroup bg1 = new ButtonGroup();
	// The ButtonGroup makes the two buttons exclusive, and use-existing is the default choice.
	useExistingRB.setSelected(true);
	bg1.add(useExistingRB);
	bg1.add(overwriteRB);
	getContentPane().add(lab, null);
	getContentPane().add(useExistingRB, null);
	getContentPane().add(overwriteRB, null);
	getContentPane().add(getOKButton(), null);
	setSize(dialogWidth, Integer.parseInt( getLocalizedMessage( "dialog.height" ) ) );
	setResizable(false);
	setTitle(getLocalizedMessage("dialog.title"));
    }
    
    public boolean doEdit()
    {
	init();
	activate();
	// True means keep existing connectors; false means the user chose overwrite.
	return useExistingRB.isSelected();
	
    }
    //override base class show() method to hook the NFC event loop
    
    public void  show()
    {
	super.show();
	// The flag is true only while the pump loop runs and is reset once isDone ends it.
	NFXPort.cueApiCalls = true;
	do
	{
	    NFXPort.pumpNFX();
	}
	while(!isDone);
	NFXPort.cueApiCalls = false;
    }
    protected void processWindowEvent(WindowEvent we)
    {
	if (we.getID() == WindowEvent.WINDOW_CLOSING)
	{
	    dispose();
	}
    }
}
