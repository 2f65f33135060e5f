/*
 * Shows a fixed-size 400 by 134 error dialog with one centered text label and an OK button at
 * absolute positions, and widens itself to fit long text. Every constructor calls initialize,
 * which lazily builds the label and button, adds them, and registers the dialog as its own window,
 * action and key listener. Both the OK button and closing the window end in dispose. Most handlers
 * report their own failures by opening another Message on a new Frame, while Throwables passed to
 * handleException are dropped.
 */
package com.almenix.nfc.api;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

// Source File Name:   Message.java

public class Message extends NFXDialog
    implements ActionListener, WindowListener
{

    public Message(Frame parent)
    {
        super(parent);
        initialize();
    }

    public Message(Frame parent, String title)
    {
        super(parent, title);
        initialize();
        // initialize sets the title to Error, so the caller's title has to be applied after it.
        setTitle(title);
    }

    public Message(Frame parent, String title, boolean modal)
    {
        super(parent, title);
        initialize();
        setTitle(title);
    }

    public Message(Frame parent, boolean modal)
    {
        super(parent);
        initialize();
    }

    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // Only events from the OK button are acted on; other sources are ignored.
            if(e.getSource() == getOkButton())
                okPressed(e);
        }
        catch(Exception exception)
        {
            Message mess = new Message(new Frame());
            mess.setMessage("Message.actionPerformed failed: " + exception.getMessage());
            mess.setModal(true);
            mess.show();
        }
    }

    private void disposeOnClose(WindowEvent e)
    {
        try
        {
            dispose();
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void okPressed(ActionEvent e)
    {
        try
        {
            onOK();
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private Button getOkButton()
    {
        // Built on first use and cached, so initialize, the listeners and setMessage all work on
        // the same button. Font style 1 is bold.
        if(ivjButton1 == null)
            try
            {
                ivjButton1 = new Button();
                ivjButton1.setName("Button1");
                ivjButton1.setFont(new Font("dialog", 1, 12));
                ivjButton1.setBounds(170, 89, 69, 30);
                ivjButton1.setLabel("OK");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        return ivjButton1;
    }

    private Label getMessageLabel()
    {
        // Cached the same way as the OK button. The placeholder text stays until setMessage
        // replaces it.
        if(ivjLabel1 == null)
            try
            {
                ivjLabel1 = new Label();
                ivjLabel1.setName("Label1");
                ivjLabel1.setFont(new Font("dialog", 1, 12));
                ivjLabel1.setText("Error message goes here");
                ivjLabel1.setBounds(10, 37, 400, 27);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        return ivjLabel1;
    }

    /**
     * Its body is empty, so any Throwable routed here is discarded without notice.
     */
    private void handleException(Throwable exception)
    {
    }

    private void initConnections()
    {
        try
        {
            addWindowListener(this);
            getOkButton().addActionListener(this);
        }
        catch(Exception exception)
        {
            Message mess = new Message(new Frame());
            mess.setMessage("Message.InitConnections failed: " + exception.getMessage());
            mess.setModal(true);
            mess.show();
        }
    }

    private void initialize()
    {
        try
        {
            // The same listener goes on both the dialog and the button, so the key is heard
            // whichever one has focus.
            EnterListener el = new EnterListener(this, "onOK");
            addKeyListener(el);
            getOkButton().addKeyListener(el);
            setName("Message");
            setName("Message");
            setTitle("Error");
            // A null layout makes the bounds set in the getters and setMessage decide where each
            // component sits.
            setLayout(null);
            setSize(400, 134);
            setResizable(false);
            // Components are added under the names set in their getters, Label1 and Button1.
            add(getMessageLabel(), getMessageLabel().getName());
            add(getOkButton(), getOkButton().getName());
            initConnections();
        }
        catch(Exception exception)
        {
            Message mess = new Message(new Frame());
            mess.setMessage("message.initialize failed" + exception.getMessage());
            mess.setModal(true);
            mess.show();
        }
    }

    public static void main(String args[])
    {
        try
        {
            Message aMessage = new Message(new Frame());
            aMessage.setModal(true);
            try
            {
                // A window-closer helper is loaded by name and built with this dialog as its
                // Window argument. Any failure, including a missing class, is ignored and the
                // dialog still shows.
                Class c = Class.forName("uvm.abt.edit.WindowCloser");
                Class p[] = new Class[1];
                // The Window class lookup is cached in a static field after the first call.
                p[0] = windowClass != null ? windowClass : (windowClass = classOf("java.awt.Window"));
                c.getConstructor(p).newInstance(new Object[] {
                    aMessage
                });
            }
            catch(Throwable e) { }
            aMessage.setVisible(true);
        }
        catch(Throwable t)
        {
            System.err.println("Exception occurred in main() of java.awt.Dialog");
        }
    }

    public void onOK()
    {
        try
        {
            dispose();
        }
        catch(Exception exception)
        {
            Message mess = new Message(new Frame());
            mess.setMessage("message.onOk failed" + exception.getMessage());
            mess.setModal(true);
            mess.show();
        }
    }

    public void setMessage(String mess)
    {
        try
        {
            Label label1 = getMessageLabel();
            int lineLength = 400;
            Font f = label1.getFont();
            FontMetrics fontMetrics = label1.getFontMetrics(f);
            // The label is at least 400 wide and the dialog is 50 wider. Example: text measuring
            // 520 pixels gives a 570-wide dialog and a 520-wide label, while text measuring 150
            // gives 450 and 400.
            int newLength = fontMetrics.stringWidth(mess);
            if(newLength < lineLength)
                newLength = lineLength;
            Dimension size = getSize();
            size.width = newLength + 50;
            setSize(size);
            size = label1.getSize();
            size.width = newLength;
            label1.setSize(size);
            // Alignment 1 is Label.CENTER.
            label1.setAlignment(1);
            label1.setText(mess);
        }
        catch(Exception exception)
        {
            Message mess2 = new Message(new Frame());
            mess2.setMessage("message.Setmessage failed: " + exception.getMessage());
            mess2.setModal(true);
            mess2.show();
        }
    }

    public void show()
    {
        super.show();
    }

    public void windowActivated(WindowEvent arg1)
    {
        // Moving focus to OK on every activation lets the key listener and the button respond
        // without a click.
        getOkButton().requestFocus();
    }

    public void windowClosed(WindowEvent arg1)
    {
    }

    public void windowClosing(WindowEvent e)
    {
        try
        {
            // Only a close request for this dialog itself disposes it.
            if(e.getSource() == this)
                disposeOnClose(e);
        }
        catch(Exception exception)
        {
            Message mess = new Message(new Frame());
            mess.setMessage("Message.windowclosing failed" + exception.getMessage());
            mess.setModal(true);
            mess.show();
        }
    }

    public void windowDeactivated(WindowEvent arg1)
    {
    }

    public void windowDeiconified(WindowEvent arg1)
    {
    }

    public void windowIconified(WindowEvent arg1)
    {
    }

    public void windowOpened(WindowEvent arg1)
    {
    }

    // The dialog is always shown non-modal, whatever is requested.
    public void setModal(boolean b)
    {
        super.setModal(false);
    }

    /**
     * Turns a failed class lookup into NoClassDefFoundError, so callers get an unchecked error
     * instead of a checked exception.
     */
    static Class classOf(String clsName)
    {
        Class cls;
        try
        {
            cls = Class.forName(clsName);
        }
        catch(ClassNotFoundException cnf)
        {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
        return cls;
    }

    static final long serialVersionUID = 7137063381856868334L;
    private Button ivjButton1 = null;
    private Label ivjLabel1 = null;
    static Class windowClass;
}
