package com.almenix.nfc.api;

import java.awt.AWTEvent;
import java.awt.event.WindowEvent;

/**
* NFXDialog mimics a traditional java.awt.Dialog, the core difference being that it employs the NFC message pump. 
* NFXDialog forwards its window events to the NFC framework through NFXPort's NFXEvent method. 
*/ 

public class NFXDialog extends java.awt.Dialog
{
	/**
	 * show() keeps pumping until this flag is true; dispose() and a WINDOW_CLOSED event set it.
	 */
	public boolean isDone = false;
	static final long serialVersionUID = 5696329721404075645L;
	/**
* NFXDialog employs a similar protocol to the java.awt.Dialog constructors. 
*/ 
	public NFXDialog(java.awt.Frame frame)
	{
		// Not modal here; show() blocks the caller with its own pump loop instead.
		super(frame,false);
		// processWindowEvent is only called when window events are enabled or a listener is added,
		// so this keeps forwarding working without listeners.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}
	
	/**
* NFXDialog employs a similar protocol to the java.awt.Dialog constructors. 
*/ 	
	public NFXDialog(java.awt.Frame frame, String title)
	{
		super(frame,title);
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
	{
		if (event.getID() == WindowEvent.WINDOW_CLOSED)
		{
			NFXPort.NFXEvent(NFXPort.NFXEventWindowClose, null);
			this.isDone = true;
		}
		else if (event.getID() == WindowEvent.WINDOW_CLOSING) //force an immediate close
		{	
			// Closing disposes at once, which sets isDone. It returns before super, so closing
			// listeners never see the event.
			this.dispose();
			return;
		}
		else if (event.getID() == WindowEvent.WINDOW_OPENED)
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
		// One more pump after isDone runs anything queued while the dialog closed, before queuing
		// is switched off.
		NFXPort.pumpNFX();	
		NFXPort.cueApiCalls = false;
	}

}
