/*
 * Supplies TextArea's viewer, which draws through a new multi-line text object from
 * createDrawObject.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawMultiLineText;
import com.almenix.nfc.api.DDrawObj;

public class TextAreaViewer extends AbstractViewer
{
static final long serialVersionUID = 2607220245652234152L;
protected DDrawObj createDrawObject()
   {
   return new DDrawMultiLineText();
   }
}
