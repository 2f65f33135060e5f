package com.almenix.nfc.api;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;

/*
 * Key listener that, when ENTER is pressed, invokes the named no-argument
 * method on the client window by reflection.
 */
class EnterListener implements KeyListener {

	private Window client;

	private String actionMethodName;

	private Method actionMethod;


	EnterListener(Window win, String actionMethodName) {
		client = win;
		this.actionMethodName = actionMethodName;

	}
	public void keyPressed(java.awt.event.KeyEvent event) {
		int keyCode = event.getKeyCode();

		// Only the Enter key triggers the action; all other keys are ignored.
		if (keyCode != KeyEvent.VK_ENTER)
			return;

		// It is the condition of the listener that there is no parameter
		// passed to the found class method.
		Class [] tempClass =  {};
		try {
			// The method is looked up on every Enter press. It must be public and take no
			// arguments, since getMethod finds only public methods.
			actionMethod = client.getClass().getMethod(actionMethodName,tempClass);
		}
		catch (NoSuchMethodException e) {
			System.out.println("Enterlistener: method "+
					   actionMethodName+"() not found in class: "+
					   client.getClass().toString());
			// A missing method ends the whole process, not just this listener.
			System.exit(1);
		}
		Object tempObj[] = {};
		try
		{
			actionMethod.invoke(client,tempObj);
		}
		catch(Exception e)
		{
			System.out.println("Error invoking method: "+
					   actionMethod.toString()+" in EnterListener");
			e.printStackTrace();
			// Any failure in the invoked method, including an exception it throws, also ends the
			// process.
			System.exit(1);
		}
	}

	public void keyReleased(java.awt.event.KeyEvent event) {
	}

	public void keyTyped(java.awt.event.KeyEvent event) {
	}

}
