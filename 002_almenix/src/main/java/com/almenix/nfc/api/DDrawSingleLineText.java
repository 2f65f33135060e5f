package com.almenix.nfc.api;

/**
 * <p>
 * The public interface for an editable single line
 * text field on a page.
 * </p>
 * <p>
 * An field receives focus if the user tabs to a field
 * or if the user clicks in the field.
 * </p>
 *
 */
public class DDrawSingleLineText extends DDrawObj {
	/**
	 * Initializes a new instance of the DDrawSingleLineText.
	 */
	public DDrawSingleLineText() {
		super(0);	// 0 keeps DDrawObj from creating a native object of its own
		instanceID =
			NFXPort.newInstance(
				"NFX.DDrawSingleLineText",
				"{6C82A61D-53D1-11D2-AAF9-00C04FA34D44}");
	}

	private DDrawSingleLineText(int objectID) {
		super(objectID);
	}

	/**
	 * The default text displayed in the field.
	 */
	public String getText() {
		return NFXPort.CallString(instanceID, null, "get(Text)");
	}

	/**
	 * The default text displayed in the field.
	 */
	public void setText(String text) {
		Object args[] = new Object[1];
		args[0] = text;
		NFXPort.Call(instanceID, args, "set(Text)");
		return;
	}

	/**
	 * The read-only property defines whether the text can be
	 * edited or not.
	 */
	public boolean getReadOnly() {
		return NFXPort.CallBool(instanceID, null, "get(ReadOnly)");
	}

	/**
	 * The read-only property defines whether the text can be
	 * edited or not.
	 */
	public void setReadOnly(boolean bReadOnly) {
		Object args[] = new Object[1];
		args[0] = new Boolean(bReadOnly);
		NFXPort.Call(instanceID, args, "set(ReadOnly)");
		return;
	}

	/**
	 * The width the size the object should initially be. For multi-line text, set the size to
	 * be the number of columns (approximately the n number average character widths). For
	 * single line text, set the size to the number of characters.
	 */
	public int getVisibleWidth() {
		// For single-line text this counts characters.
		return NFXPort.CallInt(instanceID, null, "get(VisibleWidth)");
	}

	/**
	 * The width the size the object should initially be. For multi-line text, set the size to
	 * be the number of columns (approximately the n number average character widths). For
	 * single line text, set the size to the number of characters.
	 */
	public void setVisibleWidth(int visibleWidth) {
		Object args[] = new Object[1];
		args[0] = new Integer(visibleWidth);
		NFXPort.Call(instanceID, args, "set(VisibleWidth)");
		return;
	}

	/**
	 * The maximum number of characters allowed.
	 */
	public int getMaxLength() {
		return NFXPort.CallInt(instanceID, null, "get(MaxLength)");
	}

	/**
	 * The maximum number of characters allowed.
	 */
	public void setMaxLength(int maxLength) {
		Object args[] = new Object[1];
		args[0] = new Integer(maxLength);
		NFXPort.Call(instanceID, args, "set(MaxLength)");
		return;
	}

	/**
	 * Determines whether to display all characters as asterisks.
	 */
	public boolean getPasswordProtected() {
		return NFXPort.CallBool(instanceID, null, "get(PasswordProtected)");
	}

	/**
	 * Determines whether to display all characters as asterisks.
	 */
	public void setPasswordProtected(boolean bPasswordProtected) {
		Object args[] = new Object[1];
		args[0] = new Boolean(bPasswordProtected);
		NFXPort.Call(instanceID, args, "set(PasswordProtected)");
		return;
	}
	
	/**
	 * The element's name on the HTML form, if it's part of a form
	 */
	public String getFormElementName()
	{
		// The native property is named "FormName", not "FormElementName".
		return NFXPort.CallString(instanceID, null, "get(FormName)");
	}
	/**
	 * The element's name on the HTML form, if it's part of a form
	 */
	public void setFormElementName(String formName)
	{
		Object args[] = new Object[1];
		args[0] = formName;
		NFXPort.Call(instanceID, args, "set(FormName)");
		return;
	}
	static final long serialVersionUID = -8104604372296737737L;
}
