/*
 * Modal dialog that edits one table column, a Field, through a name text field and a combo box of
 * java.sql.Types codes. doDataUpdate(false) copies the field's name and type into the controls.
 * onOK validates the name and rejects a name and type already present in the field's table; only
 * then does doDataUpdate(true) write the controls back and returnCode become 0. Document events on
 * the name field keep OK enabled while text is present, and Enter in the field runs the same onOK
 * path.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.util.Option;
import com.almenix.nfc.components.db.util.Validator;
import com.almenix.nfx.ui.EditorJDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * @exclude
 */

public class ColumnEditor extends EditorJDialog implements ActionListener, DocumentListener
{
    private JTextField      nameTF = new JTextField();
    private JComboBox       typeCB = new JComboBox();
    private Table           table;

    /**
     * Types offered by the combo box, in this order; a loaded field whose type has no equal Option
     * among these items leaves the combo selection unchanged.
     */
    private int sqlTypes [] = 
        {
        java.sql.Types.ARRAY,      
        java.sql.Types.BIGINT,     
        java.sql.Types.BINARY,     
        java.sql.Types.BIT,      
        java.sql.Types.BLOB,                
        java.sql.Types.BOOLEAN,
        java.sql.Types.CHAR,
        java.sql.Types.CLOB,                
        java.sql.Types.DATALINK,            
        java.sql.Types.DATE,              
        java.sql.Types.DECIMAL,
        java.sql.Types.DISTINCT,
        java.sql.Types.DOUBLE,
        java.sql.Types.FLOAT,       
        java.sql.Types.INTEGER,           
        java.sql.Types.JAVA_OBJECT,
        java.sql.Types.LONGVARBINARY,    
        java.sql.Types.LONGVARCHAR,      
        java.sql.Types.NULL,         
        java.sql.Types.NUMERIC,   
        java.sql.Types.OTHER,           
        java.sql.Types.REAL,            
        java.sql.Types.REF,            
        java.sql.Types.SMALLINT,        
        java.sql.Types.STRUCT,        
        java.sql.Types.TIME,               
        java.sql.Types.TIMESTAMP,        
        java.sql.Types.TINYINT,         
        java.sql.Types.VARBINARY,         
        java.sql.Types.VARCHAR};
    
    
    public ColumnEditor()
    {
        super("columnEditorDlg", ComponentSettings.getResources("columnEditorDlg"));
        setLocationRelativeTo(getParent());
        // Modal, so showing the dialog blocks the caller until it is disposed.
        setModal(true);
    }

    protected JComponent getDialogContentPane()
    {
        JPanel panel = new JPanel();
        // Null layout: every child below is placed with fixed pixel bounds.
        panel.setLayout(null);

        JLabel nameLabel = new JLabel(getLocalizedMessage("label.colon.name"));
        nameLabel.setBounds(new Rectangle(10, 18, 43, 24));
        nameTF.setText("");
        nameTF.setBounds(new Rectangle(57, 19, 142, 23));
        nameTF.addActionListener(this);
        nameTF.getDocument().addDocumentListener(this);
        
        typeCB.setBounds(new Rectangle(213, 18, 130, 23));
        // Each Option pairs the type code as decimal text, for example "12" for VARCHAR, with the
        // label from Field.typeToString; doDataUpdate passes getValue straight to setType.
        for(int i=0; i<sqlTypes.length; i++)
            typeCB.addItem(new Option(""+sqlTypes[i], Field.typeToString(sqlTypes[i])));
        
        panel.add(nameLabel, null);
        panel.add(nameTF, null);
        panel.add(typeCB, null);
        
        return panel;
    }

    public void doDataUpdate(boolean fromDialog)
    {
        // True writes the controls into the edited Field; false loads the Field into the controls.
        // The edited element must be a Field, or the casts throw.
        if(fromDialog)
        {
            ((Field) getEditedElement()).setName(nameTF.getText());
            ((Field) getEditedElement()).setType((String)((Option)typeCB.getSelectedItem()).getValue());

        }
        else
        {
            String name = ((Field) getEditedElement()).getName();
            nameTF.setText(name);
            // OK starts disabled for a null or empty name; the document listeners take over after
            // that.
            getOKButton().setEnabled(name != null && !name.equals(""));
            int type = ((Field) getEditedElement()).getType();
            // A new Option is built here, so selection depends on Option equality with the combo
            // items; JComboBox ignores an object that equals none of them.
            typeCB.setSelectedItem(new Option(""+type, Field.typeToString(type)));
        }
    }

    /** ActionListener implementation */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        // Enter in the name field is treated as pressing OK; the event still goes on to the
        // superclass handler.
        if(source == nameTF)
            onOK();
        
        super.actionPerformed(e);
    }

    public void insertUpdate(DocumentEvent e)
    {
        // Any insertion enables OK even if the name is not yet acceptable; the name is checked
        // only in isInputValid when OK runs.
        getOKButton().setEnabled(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
        // Only an empty field disables OK; deleting some characters keeps it enabled.
        if("".equals(nameTF.getText()))
            getOKButton().setEnabled(false);
    }

    public void changedUpdate(DocumentEvent e)
    {}

    protected boolean isInputValid()
    {
        String name = nameTF.getText(); 
        
        int validateCode = Validator.validateDBObjectName(name);
        // Validator returns 0 for an acceptable name and a non-zero code otherwise; that code
        // selects the warning text, and the dialog stays open.
        if(validateCode != 0)
        {
            JOptionPane.showMessageDialog(null, Validator.getErrorString(validateCode), getLocalizedMessage("label.attention"), JOptionPane.WARNING_MESSAGE);
            return false;
        }
        
        return true;
    }
    
    protected boolean onOK()
    {
        if(isInputValid())
        {
            // Validation runs first, so a bad name is reported before any duplicate check.
            if(isDuplicateColumn())
            {
                JOptionPane.showMessageDialog(null, getLocalizedMessage("label.duplicateColumn"), getLocalizedMessage("label.attention"), JOptionPane.WARNING_MESSAGE);
                return false;
            }

            // Write-back, dispose and returnCode 0 happen only after both checks pass; on any
            // failure false is returned and the Field is untouched.
            doDataUpdate(true);
            dispose();
            returnCode = 0;
            return true;
        }
        else return false;
    }
    
    private boolean isDuplicateColumn()
    {
        // Builds a temporary Field from the current controls and compares it with Field.equals
        // against each field of the edited field's table, stopping at the first match; the result
        // rests entirely on how Field.equals is defined.
        Field field = (Field) getEditedElement();
        Field[] fields = field.getTable().getFields();
        boolean isDuplicate = false;
        Field newField = new Field();
        newField.setName(nameTF.getText());
        newField.setType((String)((Option)typeCB.getSelectedItem()).getValue());

        for(int i=0; i<fields.length; i++)
        {
            if(newField.equals(fields[i]))
            {
                isDuplicate = true;
                break;
            }
        }

        return isDuplicate;
    }
}
