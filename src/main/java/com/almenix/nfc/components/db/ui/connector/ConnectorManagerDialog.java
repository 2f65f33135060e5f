/*
 * Chooser that either names a new Connector or picks one of its existing connections, with an
 * option to remove entries. doEdit stores the connector, builds the fixed layout in init, fills
 * the list through doDataUpdate(false) and shows the dialog. It then pumps NFXPort until the
 * inherited isDone flag is set. Two grouped radio buttons select the mode; typing in the name
 * field or pressing on the list switches the radio, and each switch recomputes whether OK and
 * Remove are enabled. On commit, doDataUpdate(true) writes the typed or selected name into the
 * connector with setNameAttr.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * @exclude
 */

public class ConnectorManagerDialog extends NFXJDialogEx implements ActionListener, DocumentListener
{
    /**
     * Set by doEdit; every handler below reads it through getEditedElement.
     */
    private Connector           editedElement;
    private JRadioButton        createNewRB = new JRadioButton();
    private JLabel              nameLabel = new JLabel();
    private JTextField          nameTF = new JTextField();
    private JRadioButton        insertExistingRB = new JRadioButton();
    private JScrollPane         scrollPane = new JScrollPane();
    private DefaultListModel    model = new DefaultListModel();
    /**
     * The list is backed by model, so adding or removing model entries updates the view directly.
     */
    private JList               connectorsLB = new JList(model);

    private JButton             removeBtn = new JButton();
    
    public ConnectorManagerDialog()
    {
        super("connectorManagerDlg", ComponentSettings.getResources("connectorManagerDlg"));
    }
    
    protected void init() throws Exception
    {
        // Null layout: children are placed with absolute bounds built from resource widths and
        // column positions plus fixed y offsets.
        getContentPane().setLayout(null);
        // These resources are parsed but the layout uses fixed sizes instead
        Integer.parseInt(getLocalizedMessage("controls.height"));
        Integer.parseInt(getLocalizedMessage("text.height"));
        // A non-numeric resource value makes init throw NumberFormatException, which doEdit
        // catches and reports.
        int LISTBOX_WIDTH = Integer.parseInt(getLocalizedMessage("connectorManagerDlg.listbox.width"));
        int TEXTFIELD_WIDTH = Integer.parseInt(getLocalizedMessage("connectorManagerDlg.textfield.width"));
        int BUTTON_WIDTH = Integer.parseInt(getLocalizedMessage("connectorManagerDlg.button.width"));
        int FIRST_COLUMN_X = Integer.parseInt(getLocalizedMessage("connectorManagerDlg.column.1.x"));
        int SECOND_COLUMN_X = Integer.parseInt(getLocalizedMessage("connectorManagerDlg.column.2.x"));
        int HSPACE = Integer.parseInt(getLocalizedMessage("connectorManagerDlg.horizontal.space"));

        Integer.parseInt(getLocalizedMessage("connectorManagerDlg.column.1.width"));

        JLabel nameLabel = new JLabel(getLocalizedMessage("label.colon.name"));

        createNewRB.setText(getLocalizedMessage("label.connector.createNew"));
        // Create-new is the starting mode.
        createNewRB.setSelected(true);
        createNewRB.addActionListener(this);

        nameLabel.setText(getLocalizedMessage("label.colon.name"));
        nameTF.addActionListener(this);
        nameTF.getDocument().addDocumentListener(this);

        nameTF.requestFocus();
        insertExistingRB.setRolloverEnabled(false);
        insertExistingRB.setText(getLocalizedMessage("label.connector.insertExisting"));
        insertExistingRB.addActionListener(this);

        // Grouping makes the two radio buttons exclusive, so selecting one clears the other.
        ButtonGroup group = new ButtonGroup();
        group.add(createNewRB);
        group.add(insertExistingRB);
        
        connectorsLB.addMouseListener(new MouseAdapter()
        {
            // Reacts on press: a second left press within the click interval confirms, and a
            // single left press switches to insert-existing mode.
            public void mousePressed(MouseEvent e)
            {
                // a double click on the list confirms the selection
                if(e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2)
                {
                    onOK();
                }
                else if(e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1)
                {
                    // Buttons are recomputed from the list selection before the radio is set;
                    // setSelected fires no action event, so this call is the only update.
                    onInsertExistingRadioSelected();
                    insertExistingRB.setSelected(true);
                }
            }
        });

        // Single selection keeps getSelectedIndex and getSelectedValue on the one entry that
        // onRemove and doDataUpdate use.
        connectorsLB.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        scrollPane.getViewport().add(connectorsLB, null);

        getOKButton().setText(getLocalizedMessage("label.ok"));

        removeBtn.setHorizontalAlignment(AbstractButton.LEFT);
        removeBtn.setIconTextGap(0);
        removeBtn.setText(getLocalizedMessage("label.remove"));
        removeBtn.addActionListener(this);

        getCancelButton().setText(getLocalizedMessage("label.cancel"));

        
        createNewRB.setBounds(new Rectangle(FIRST_COLUMN_X, 15, LISTBOX_WIDTH, 23));
        insertExistingRB.setBounds(new Rectangle(FIRST_COLUMN_X, 77, LISTBOX_WIDTH, 23));
        nameLabel.setBounds(new Rectangle(SECOND_COLUMN_X, 43, 39, 21));
        scrollPane.setBounds(new Rectangle(SECOND_COLUMN_X, 115, LISTBOX_WIDTH, 156));

        getOKButton().setBounds(new Rectangle(SECOND_COLUMN_X, 285, BUTTON_WIDTH, 25));
        // The buttons share one row at y 285, each shifted by BUTTON_WIDTH plus HSPACE; with
        // column x 20, width 80 and space 10, OK sits at 20, Remove at 110 and Cancel at 200.
        removeBtn.setBounds(new Rectangle(SECOND_COLUMN_X+BUTTON_WIDTH+HSPACE, 285, BUTTON_WIDTH, 25));
        getCancelButton().setBounds(new Rectangle(SECOND_COLUMN_X + 2*(BUTTON_WIDTH+HSPACE), 285, BUTTON_WIDTH, 25));

        // Unlike the other controls, the text field's x is fixed at 89 instead of coming from
        // resources.
        nameTF.setBounds(new Rectangle(89, 44, TEXTFIELD_WIDTH, 22));

        getContentPane().add(createNewRB, null);
        getContentPane().add(nameLabel, null);
        getContentPane().add(nameTF, null);
        getContentPane().add(scrollPane, null);
        getContentPane().add(insertExistingRB, null);
        getContentPane().add(getCancelButton(), null);
        getContentPane().add(getOKButton(), null);
        getContentPane().add(removeBtn, null);

        // Size comes from resources, and setResizable(false) keeps the absolute layout in place.
        setSize(Integer.parseInt(getLocalizedMessage("dialog.width")), Integer.parseInt(getLocalizedMessage("dialog.height")));

        setResizable(false);
        setTitle(getLocalizedMessage("dialog.title"));
    }

    public void doDataUpdate(boolean fromDialog)
    {
        if(fromDialog)
        {
            // The radio decides where the name comes from; in insert-existing mode the list's
            // selected value is used, which is null when nothing is selected.
            if(createNewRB.isSelected())
            {
                getEditedElement().setNameAttr(nameTF.getText());
            }
            else
            {
                getEditedElement().setNameAttr((String)connectorsLB.getSelectedValue());
            }
        }
        else
        {
            // Both buttons start disabled until a name is typed or a list entry is chosen.
            getOKButton().setEnabled(false);
            removeBtn.setEnabled(false);
            
            String[] connectionNames = getEditedElement().getAllConnections();
            // Appends one entry per name from getAllConnections, in the order returned.
            for(int i=0; i<connectionNames.length; i++)
                model.addElement(connectionNames[i]);
        }
    }

    private void onRemove()
    {
        int index = connectorsLB.getSelectedIndex(); 
        // -1 means no selection, and then nothing happens.
        if(index != -1)
        {
            int code = JOptionPane.showConfirmDialog(null, getLocalizedMessage("label.deleteItem"), getLocalizedMessage("label.attention"), JOptionPane.YES_NO_OPTION);
            if(code == JOptionPane.YES_OPTION)
            {
                // The connection is removed from the connector before its list entry, both by the
                // same selected name.
                getEditedElement().removeConnection((String)connectorsLB.getSelectedValue());
                model.remove(index);

                // If entries remain, the first is selected so OK and Remove, already enabled, keep
                // a target; an emptied list runs onInsertExistingRadioSelected, which disables
                // both buttons because nothing is selected.
                if(!model.isEmpty())
                    connectorsLB.setSelectedIndex(0);
                else
                    onInsertExistingRadioSelected();
            }
        }
    }
    
    public int doEdit(Connector editedElement)
    {
        setEditedElement(editedElement);
        
        try
        {
            // Layout is built before data is loaded, since doDataUpdate(false) fills the model and
            // disables buttons set up here; a failure in either is reported, and the dialog is
            // still shown.
            init();
            doDataUpdate(false);
        }
        catch(Exception e)
        {
            new ComponentExceptionHandler(null).handleException(e);
        }

        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);

        // Returns only after the pumping loop in show ends.
        show();

        // returnCode is the inherited field, read once the dialog has finished.
        return returnCode;
    }

    /** ActionListener implementation */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        // Enter in the name field confirms only while OK is enabled.
        if(source == nameTF && getOKButton().isEnabled())
            onOK();
        else
        if(source == createNewRB)
            onCreateNewRadioSelected();
        else
        if(source == insertExistingRB)
            onInsertExistingRadioSelected();
        else
        if(source == removeBtn && removeBtn.isEnabled())
        {
            onRemove();
        }
        
        // Every action, including those handled above, also reaches the superclass handler.
        super.actionPerformed(e);
    }

    private void onCreateNewRadioSelected()
    {
        // Enables OK exactly when the name field is non-empty; Remove is left as it was.
        if("".equals(nameTF.getText()))
            getOKButton().setEnabled(false);
        else
            getOKButton().setEnabled(true);
    }
    
    private void onInsertExistingRadioSelected()
    {
        // OK and Remove follow the list selection together.
        if(connectorsLB.isSelectionEmpty())
        {
            getOKButton().setEnabled(false);
            removeBtn.setEnabled(false);
        }
        else
        {
            getOKButton().setEnabled(true);
            removeBtn.setEnabled(true);
        }
    }
    
    public void insertUpdate(DocumentEvent e)
    {
        // Typing switches the mode to create-new; setSelected fires no action event, so OK is
        // recomputed here first.
        onCreateNewRadioSelected();
        createNewRB.setSelected(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
        // Deleting text only disables OK once the field is empty; the radio is not switched back.
        if("".equals(nameTF.getText()))
            getOKButton().setEnabled(false);
    }

    public void changedUpdate(DocumentEvent e)
    {}

    protected javax.swing.JComponent getDialogContentPane()
    {
        // Null because init builds the content pane directly.
        return null;
    }

    public void setEditedElement(Connector editedElement)
    {
        this.editedElement = editedElement;
    }

    public Connector getEditedElement()
    {
        return editedElement;
    }

    public void show()
    {
        // After super.show() returns, pumpNFX is called repeatedly with cueApiCalls set until the
        // inherited isDone flag is true, and then the flag is cleared; the loop runs at least
        // once.
        super.show();
        NFXPort.cueApiCalls = true;

        do
            NFXPort.pumpNFX();
        while(!isDone);

        NFXPort.cueApiCalls = false;
    }

    protected void processWindowEvent(WindowEvent e)
    {
        // Closing disposes the dialog and returns; no window event, closing or otherwise, is
        // passed to the superclass.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            dispose();
            return;
        }
    }
}
