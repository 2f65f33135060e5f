package com.almenix.nfx.ui;

import com.almenix.nfc.api.NFXPort;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * A modeless dialog whose show() blocks by pumping NFX events until the dialog has been disposed.
 */
public class NFXJDialog extends JDialog {
	
	public boolean isDone;

	public NFXJDialog()
	{
		// With no owner given, a new invisible Frame serves as the owner.
		super(new Frame(), false);
        init();
	}

	public NFXJDialog(Frame owner)
	{
		super(owner, false);
		init();
	}
	public NFXJDialog(Frame owner, String title)
	{
		super(owner, title);
		init();
	}

	//------------------------------------------------------------
	// Initialize
	//------------------------------------------------------------
	private void init()
	{
		isDone = false;
		// Lets processWindowEvent receive window events without a registered listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}

	//------------------------------------------------------------
	// Dispose
	//------------------------------------------------------------
	public void dispose()
	{
		super.dispose();
		isDone = true;
	}

	//------------------------------------------------------------
	// Window Processing
	//------------------------------------------------------------
	protected void processWindowEvent(WindowEvent e)
	{
		if( e.getID() == WindowEvent.WINDOW_CLOSED )
		{
			// Sends NFXEventWindowClose when the window has closed and NFXEventWindowOpen when it opens.
			NFXPort.NFXEvent(NFXPort.NFXEventWindowClose,null);
			isDone = true;
		}
		else if( e.getID() == WindowEvent.WINDOW_CLOSING )
		{
			// The window listeners see the closing first (a wizard takes it as Cancel), then it
			// disposes, which produces WINDOW_CLOSED.
			super.processWindowEvent(e);
			dispose();
			return;
		}
		else if( e.getID() == WindowEvent.WINDOW_OPENED )
		{
			NFXPort.NFXEvent(NFXPort.NFXEventWindowOpen,null);
		}
		super.processWindowEvent(e);
	}

	//------------------------------------------------------------
	// Show 
	//------------------------------------------------------------
	public void show()
	{
		super.show();
		requestFocusInWindow();
		doMessagesLoop();
	}

	/**
	 * Shows the dialog and waits until it is done, through show(), where subclasses hook in:
	 * callers read the user's choice right after it.
	 */
	public void activate()
	{
		show();
	}

	/**
	 * Pumps NFX events until the dialog is done.
	 */
	public void doMessagesLoop()
	{
		// pump events until the dialog is done
		NFXPort.cueApiCalls = true;
		while(isDone == false)
			NFXPort.pumpNFX();

		// One extra pump after isDone handles events queued by the close itself.
		NFXPort.pumpNFX();
		NFXPort.cueApiCalls = false;
	}
}
