package com.almenix.nfc.api;

import java.awt.AWTEvent;
import java.awt.event.WindowEvent;

/**
* NFXJDialog mimics a traditional JDialog, the core difference being that it employs the NFC message pump. 
* NFXJDialog forwards its window events to the NFC framework through NFXPort's NFXEvent method. 
*/ 

public class NFXJDialog extends javax.swing.JDialog
{
	public boolean isDone = false;
	/**
* NFXJDialog employs a similar protocol to the java.awt.Dialog constructors. 
*/ 
	public NFXJDialog(java.awt.Frame frame)
	{	//The given frame is not used; a new Frame becomes the owner.
		super(new java.awt.Frame(),false);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}
	
	/**
* NFXJDialog employs a similar protocol to the java.awt.Dialog constructors. 
*/ 	
	public NFXJDialog(java.awt.Frame frame, String title)
	{	//The given frame is not used; a new Frame becomes the owner.
		super(new java.awt.Frame(),title);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}
	
	/**
* Overrides dispose and sets the isDone flag to true.
*/ 
	public void dispose()
	{	super.dispose();
		this.isDone = true;
	}
	
	/**
* Ignores the given exception.
*/ 
	private void handleException(Throwable exception)
	{
		return;
	}
	/**
* Overrides processWindowEvent so that events may be forwarded to the NFC framework.
*/ 
	protected void processWindowEvent(WindowEvent event)
	{	if (event.getID() == java.awt.event.WindowEvent.WINDOW_CLOSED)
		{
			NFXPort.NFXEvent(NFXPort.NFXEventWindowClose, null);
			this.isDone = true;
		}
		else if (event.getID() == java.awt.event.WindowEvent.WINDOW_CLOSING) //force an immediate dispose
		{	
			this.dispose();
			return;
		}
		else if (event.getID() == java.awt.event.WindowEvent.WINDOW_OPENED)
			NFXPort.NFXEvent(NFXPort.NFXEventWindowOpen, null);

		super.processWindowEvent(event);
	}
	
	/** 
* Overrides show() so that NFC messages keep being pumped while the dialog is open.
* API calls made meanwhile are queued and run by the pump until the dialog is done.
*/
	public void show()
	{
		super.show();
		NFXPort.cueApiCalls = true;
		while (!this.isDone)
			NFXPort.pumpNFX();
		NFXPort.pumpNFX();	
		NFXPort.cueApiCalls = false;
	}

}
