package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DDrawSingleLineText;

/**
 * this is the viewerTag for the edittextbox element
 */
public class TextBoxViewer extends AbstractViewer 
{
	static final long serialVersionUID = -7003381069300221255L;	
	/**
	 * @see com.almenix.nfc.components.db.AbstractViewer#createDrawObject()
	 */
	protected DDrawObj createDrawObject()
	{
		// The viewer draws this element as one line of text.
		return ((DDrawObj)(new DDrawSingleLineText()));
	}
}
