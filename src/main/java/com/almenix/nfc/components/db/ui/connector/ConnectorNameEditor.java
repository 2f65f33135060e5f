/*
 * Dialog that renames a Connector through a single text field. doEdit stores the element, builds
 * the panel via init and loads the current name with doDataUpdate(false). It then shows the dialog
 * and pumps NFXPort until the inherited isDone flag is set, and returns returnCode. Document
 * events keep OK enabled only while the field has text. onOK(MouseEvent) writes the text back with
 * setNameAttr, sets returnCode to 0 and disposes.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.NFXPort;
import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfx.ui.NFXJDialogEx;
import com.almenix.nfx.util.ComponentExceptionHandler;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * @exclude
 */

public class ConnectorNameEditor extends NFXJDialogEx implements ActionListener, DocumentListener
{
    private JTextField          nameTF = new JTextField();
    /**
     * Held as Object but cast to Connector in doDataUpdate, so any other type throws
     * ClassCastException there.
     */
    private Object              editedElement;

    public ConnectorNameEditor()
    {
        super("connectorNameDlg", ComponentSettings.getResources("connectorNameDlg"));
    }

    protected JComponent getDialogContentPane()
    {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        
        // Heights and column widths come from resources; a non-numeric value throws
        // NumberFormatException out of this method.
        int CONTROLS_HEIGHT = Integer.parseInt(getLocalizedMessage("controls.height"));
        int TEXT_HEIGHT = Integer.parseInt(getLocalizedMessage("text.height"));

        int FIRST_COLUMN_WIDTH =  Integer.parseInt(getLocalizedMessage("connectorNameDlg.column.1.width"));
        int SECOND_COLUMN_WIDTH =  Integer.parseInt(getLocalizedMessage("connectorNameDlg.column.2.width"));
        
        JLabel nameLabel = new JLabel(getLocalizedMessage("label.colon.name"));
        nameLabel.setBounds(new Rectangle(10, 18, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
        nameTF.setText("");
        nameTF.setBounds(new Rectangle(57, 19, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
        nameTF.addActionListener(this);
        nameTF.getDocument().addDocumentListener(this);
        
        panel.add(nameLabel, null);
        panel.add(nameTF, null);
        
        return panel;
    }

    public void doDataUpdate(boolean fromDialog)
    {
        if(fromDialog)
        {
            ((Connector) getEditedElement()).setNameAttr(nameTF.getText());
        }
        else
        {
            String name = ((Connector) getEditedElement()).getNameAttr();
            nameTF.setText(name);
            getOKButton().setEnabled(name != null && !name.equals(""));
        }
    }

    public boolean onOK(MouseEvent evt)
    {
        // Writes the name back without any validation, then sets returnCode to 0 before disposing.
        doDataUpdate(true);
        returnCode = 0;
        dispose();
        return true;
    }

    public int doEdit(Object editedElement)
    {
        setEditedElement(editedElement);
        
        try
        {
            init();
            doDataUpdate(false);
        }
        catch(Exception e)
        {
            // A failure in init or in loading is reported, and the dialog is still shown.
            new ComponentExceptionHandler(null).handleException(e);
        }

        setLocationRelativeTo(null);

        // Blocks in the pump loop of show until isDone is set.
        show();

        return returnCode;
    }

    public void setEditedElement(Object editedElement)
    {
        this.editedElement = editedElement;
    }

    public Object getEditedElement()
    {
        return editedElement;
    }

    /** ActionListener implementation */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        // Enter confirms only while OK is enabled; the event then also reaches the superclass
        // handler.
        if(source == nameTF && getOKButton().isEnabled())
            onOK();
            
        super.actionPerformed(e);
    }

    public void insertUpdate(DocumentEvent e)
    {
        // Any insertion enables OK; only an emptied field disables it again.
        getOKButton().setEnabled(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
        if("".equals(nameTF.getText()))
            getOKButton().setEnabled(false);
    }

    public void changedUpdate(DocumentEvent e)
    {}

    public void show()
    {
        super.show();
        // cueApiCalls stays true only while pumping; the loop runs at least once after
        // super.show() returns.
        NFXPort.cueApiCalls = true;

        do
            NFXPort.pumpNFX();
        while(!isDone);

        NFXPort.cueApiCalls = false;
    }

    protected void processWindowEvent(WindowEvent e)
    {
        // Closing disposes the dialog and returns; window events are not passed to the superclass.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            dispose();
            return;
        }
    }
}
