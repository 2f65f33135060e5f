/*
 * Shows any Throwable passed to handleException in a MsgBox owned by a Frame. When no frame is
 * given, a hidden Frame is created to own the dialogs. An ExternalError shows its own title and
 * error text in a fixed-size box. Any other Throwable shows a fixed notice and its full stack
 * trace in a resizable box titled "Internal Error".
 */
package com.almenix.nfx.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class ComponentExceptionHandler implements ExceptionHandler {

	private Frame dmParent = null;

	public ComponentExceptionHandler(Frame parent) {
		dmParent = parent;
		// A null parent is replaced with an invisible Frame, so MsgBox always gets an owner.
		if (dmParent == null) {
			dmParent = new Frame();
			dmParent.setVisible(false);
		}
	}

	public void handleException(Throwable t) {
		// A failure while building or showing the dialog is swallowed, so handleException never
		// throws.
		try {
			String lMsg = "";
			String lTitle = "Internal Error";
			String lStack = "";

			if (t instanceof ExternalError) {
				ExternalError lExError = (ExternalError) t;
				lMsg = lExError.getError();
				lTitle = lExError.getTitle();

				MsgBox lDlg = new MsgBox(dmParent, lTitle, lMsg);

				lDlg.setResizable(false);

				lDlg.setVisible(true);
			}
			else {
				// The stack trace is captured in memory through a PrintWriter. The flush must come
				// before toByteArray, or buffered text would be missing from the message.
				ByteArrayOutputStream iow = new ByteArrayOutputStream();
				PrintWriter pw = new PrintWriter(iow);

				t.printStackTrace(pw);
				pw.flush();

				lMsg =
					lMsg
						+ "NOTE: BELOW THE DEBUGGING TRACE WILL NOT BE INCLUDED"
						+ '\n';
				lMsg =
					lMsg
						+ "IN THE PRODUCTION VERSION!!! A GENERIC MESSAGE SUCH AS,"
						+ '\n';
				lMsg =
					lMsg
						+ "'An Internal Error has Ocurred', WILL BE DISPLAYED."
						+ '\n';
				lMsg = lMsg + '\n';
				lMsg = lMsg + new String(iow.toByteArray());

				MsgBox lDlg = new MsgBox(dmParent, lTitle, lMsg);

				lDlg.setResizable(true);

				lDlg.setVisible(true);
			}

		} catch (Throwable t2) {
		}
	}

}
