package com.almenix.nfc.api;

import java.awt.Color;

/**
 * The public interface for a text object.
 */
public class DDrawText extends DDrawObj {
	/**
	 * Single-bit format flags from bit 2 to bit 8, for values 4 through 256. Each on* method sends
	 * one flag.
	 */
	private static final int CSS_BOLD		= 1 << 2;
	private static final int CSS_ITALIC		= 1 << 3;
	private static final int CSS_SUPER		= 1 << 4;
	private static final int CSS_SUB		= 1 << 5;
	private static final int CSS_STRIKE		= 1 << 6;
	private static final int CSS_UNDERLINE	= 1 << 7;
	private static final int CSS_OVERLINE	= 1 << 8;

	/**
	 * Creates a new DDrawText object.
	 */
	public DDrawText() {
		super(0);	// 0 keeps DDrawObj from creating a native object of its own
		instanceID =
			NFXPort.newInstance(
				"NFX.DDrawText",
				"{BE64F8FB-73D8-11D0-B0E6-00A024CE387B}");
	}

	private DDrawText(int objectID) {
		super(objectID);
	}

	/**
	 * Sets the face to use to display the text object.
	 */
	public void setFontFace(String fontFace) {
		Object args[] = new Object[1];
		args[0] = fontFace;
		NFXPort.Call(instanceID, args, "set(FontFace)");
		return;
	}

	/**
	 * Gets the font face used to display the text object.
	 */
	public String getFontFace() {
		return NFXPort.CallString(instanceID, null, "get(FontFace)");
	}

	/**
	 * Sets the size to use to display the text object.
	 */
	public void setFontSize(NOFCssValue value) {
		// Only the string form crosses to the native side; a null value throws here.
		String temp = value.getString();

		Object args[] = new Object[1];
		args[0] = temp;
		NFXPort.Call(instanceID, args, "set(FontSize)");
		return;
	}

	/**
	 * Gets the size used to display the text object.
	 */
	public NOFCssValue getFontSize() {
		String temp = NFXPort.CallString(instanceID, null, "get(FontSize)");
		// A new wrapper is built on every call, so changing it does not change the text object.
		NOFCssValue result = new NOFCssValue();
		result.setString(temp);
		return result;
	}

	/**
	 * Sets the color used to display the text object.
	 */
	public void setFontColor(Color fontColor) {
		// A null color is ignored and the current color is kept.
		if (fontColor == null)
			return;

		// getRGB packs alpha into the high byte along with red, green and blue, and all of it is
		// sent.
		int temp = fontColor.getRGB();

		Object args[] = new Object[1];
		args[0] = new Integer(temp);
		NFXPort.Call(instanceID, args, "set(FontColor)");
		return;
	}

	/**
	 * Gets the color used to display the text object.
	 */
	public Color getFontColor() {
		Color  result =
			NOFCssStyle.getColorFromRGBValueInVC(
				NFXPort.CallInt(instanceID, null, "get(FontColor)"));
		return result;
	}

	/**
	 * Determines if the text object has a background image.
	 */
	public void setBackImageOn(boolean state) {
		Object args[] = new Object[1];
		args[0] = new Boolean(state);
		NFXPort.Call(instanceID, args, "set(BackImageOn)");
		return;
	}

	/**
	 * Gets the value indicating whether the text object has a background image.
	 */
	public boolean getBackImageOn() {
		return NFXPort.CallBool(instanceID, null, "get(BackImageOn)");
	}

	/**
	 * Sets the fully qualified file name of the background image.
	 */
	public void setBackImageFileName(String fileName) {
		Object args[] = new Object[1];
		args[0] = fileName;
		NFXPort.Call(instanceID, args, "set(BackImageFileName)");
		return;
	}

	/**
	 * Gets the fully qualified file name of the background image.
	 */
	public String getBackImageFileName() {
		return NFXPort.CallString(instanceID, null, "get(BackImageFileName)");
	}

	/**
	 * Sets the value indicating whether the text object should be sized to the layout size.
	 */
	public void setSizeTextToLayout(boolean state) {
		Object args[] = new Object[1];
		args[0] = new Boolean(state);
		NFXPort.Call(instanceID, args, "set(SizeTextToLayout)");
	}

	/**
	 * Gets the value indicating whether the text object should be sized to the layout size.
	 */
	public boolean getSizeTextToLayout() {
		return NFXPort.CallBool(instanceID, null, "get(SizeTextToLayout)");
	}

	/**
	 * Inserts ASCII text into the text object at the specified location.
	 */
	public void insertAsciiText(String text) {
		Object args[] = new Object[1];
		args[0] = text;
		NFXPort.Call(instanceID, args, "insertAsciiText");
	}

	/**
	 * Sets the ASCII text of the text object.
	 */
	public void setAsciiText(String text) {
		Object args[] = new Object[1];
		args[0] = text;
		NFXPort.Call(instanceID, args, "setAsciiText");
	}

	/**
	 * Gets the ASCII text of the text object.
	 */
	String getAsciiText() {
		// Package-private, unlike the matching setter.
		return NFXPort.CallString(instanceID, null, "getAsciiText");
	}

	/**
	 * Inserts the HTML text into the text object at the specified location.
	 */
	public void insertHTMLFormatText(String htmlText) {
		Object args[] = new Object[1];
		args[0] = htmlText;
		NFXPort.Call(instanceID, args, "insertHTMLFormatText");
	}

	/**
	 * Inserts data from a file into the text object.
	 */
	public void setDataFromFile(String fileName) {
		Object args[] = new Object[1];
		args[0] = fileName;
		NFXPort.Call(instanceID, args, "setDataFromFile");
	}

	/**
	 * Inserts a picture object into the text object at the specified location.
	 */
	public void insertPictureObject(String fileName) {
		Object args[] = new Object[1];
		args[0] = fileName;
		NFXPort.Call(instanceID, args, "insertPictureObject");
	}

	/**
	 * Set the current selection to be a link to the specified object.
	 */
	public void linkSelectedTextTo(int objectToLinkTo) {
		Object args[] = new Object[1];
		args[0] = new Integer(objectToLinkTo);
		NFXPort.Call(instanceID, args, "linkSelectedTextTo");
	}

	/**
	 * Sends one flag per call; the native side applies it to the current selection.
	 */
	private void setTextFormat(int nStyle) {
		Object args[] = new Object[1];
		args[0] = new Integer(nStyle);
		NFXPort.Call(instanceID, args, "setTextFormat");
	}

	/**
	 * Makes the text object's selection bold.
	 */
	public void onBold() {
		setTextFormat(CSS_BOLD);
	}

	/**
	 * Makes the text object's selection italic.
	 */
	public void onItalic() {
		setTextFormat(CSS_ITALIC);
	}

	/**
	 * Makes the text object's selection superscript.
	 */
	public void onSuperscript() {
		setTextFormat(CSS_SUPER);
	}

	/**
	 * Makes the text object's selection subscript.
	 */
	public void onSubscript() {
		setTextFormat(CSS_SUB);
	}

	/**
	 * Makes the text object's selection strike-through.
	 */
	public void onStrikethrough() {
		setTextFormat(CSS_STRIKE);
	}

	/**
	 * Makes the text object's selection underlined.
	 */
	public void onUnderline() {
		setTextFormat(CSS_UNDERLINE);
	}

	/**
	 * Adds an overline to the text object's selection.
	 */
	public void onOverline() {
		setTextFormat(CSS_OVERLINE);
	}

	/**
	 * Sets the text object's alignment.
	 */
	public void setAlignment(NOFCssAlign alignment) {
		int temp = alignment.get();

		Object args[] = new Object[1];
		args[0] = new Integer(temp);
		// Sent under the native name "setFontAlignment".
		NFXPort.Call(instanceID, args, "setFontAlignment");
		return;
	}

	/**
	 * true indents and false outdents; both go through the same native method.
	 */
	private void IndentText_(boolean bIndent) {
		Object args[] = new Object[1];
		args[0] = new Boolean(bIndent);
		NFXPort.Call(instanceID, args, "indentText");
	}

	/**
	 * Indents text object's selection.
	 */
	public void indentText() {
		IndentText_(true);
	}

	/**
	 * Outdents text object's selection.
	 */
	public void unIndentText() {
		IndentText_(false);
	}

	/**
	 * Sets the list bullet type for text object's selection.
	 */
	public void setListBulletType(NOFCssBullet bullet) {
		int temp = bullet.get();

		Object args[] = new Object[1];
		args[0] = new Integer(temp);
		NFXPort.Call(instanceID, args, "setListBulletType");
	}

	/**
	 * 0 selects the whole text object and 1 the current paragraph, as the two public callers pass.
	 */
	private NOFCssStyle getInlineCssStyle_(int nWhere) {
		Object args[] = new Object[1];
		args[0] = new Integer(nWhere);

		NOFCssStyle cs =
			(NOFCssStyle) NFXPort.CallObject(instanceID, args, "getInlineCssStyle");
		return cs;
	}

	/**
	 * Returns the inline CSS style of the text object.
	 */
	public NOFCssStyle getTextObjectInlineCssStyle() {
		return getInlineCssStyle_(0);
	}

	/**
	 * Returns the inline CSS style at the current paragraph.
	 */
	public NOFCssStyle getInlineCssStyleAtCurrentParagraph() {
		return getInlineCssStyle_(1);
	}

	/**
	 * Returns the Tag style contained in the object.
	 */
	public NOFCssTagStyle getTagStyle() {
		int b = NFXPort.CallInt(instanceID, null, "getTagStyle");

		return new NOFCssTagStyle(b);
	}

	/**
	 * Sets the Tag style for the object.
	 */
	public void setTagStyle(NOFCssTagStyle tagStyle) {
		int temp = tagStyle.get();

		Object args[] = new Object[1];
		args[0] = new Integer(temp);
		NFXPort.Call(instanceID, args, "setTagStyle");
		return;
	}

	private void applyCssStyle_(NOFCssStyle style, boolean isCaretPosition) {
		Object args[] = new Object[2];
		args[0] = style;
		// false applies the style to the whole object, true at the caret.
		args[1] = new Boolean(isCaretPosition);
		NFXPort.Call(instanceID, args, "applyCssStyle");
	}

	/**
	 * Apply the CSS style to the current object.
	 */
	public void applyCssStyle(NOFCssStyle style) {
		applyCssStyle_(style, false);
	}

	/**
	 * Apply the CSS style at the current caret position in the current object.
	 */
	public void applyCssStyleAtCaretPosition(NOFCssStyle style) {
		applyCssStyle_(style, true);
	}

	/**
	 * Finds the text in the object's body.
	 */
	public boolean findText(
		String text,
		boolean matchCase,
		boolean matchWholeWord) {
		Object args[] = new Object[3];
			args[0] = text;
			args[1] = new Boolean(matchCase);
			args[2] = new Boolean(matchWholeWord);
		// Returns the native result; the argument order is text, case, whole word.
		return NFXPort.CallBool(instanceID, args, "findText");
	}

	/**
	 * Returns the selection text, if any, of the current object.
	 */
	public String getSelText() {
		return NFXPort.CallString(instanceID, null, "getSelText");
	}

	/**
	 * Clears the selection text, if any, of the current object.
	 */
	public void clearSelText() {
		NFXPort.Call(instanceID, null, "clearSelText");
		return;
	}

	/**
	 * Replaces the selection text with new text.
	 */
	public void replaceSelText(String text) {
		Object args[] = new Object[1];
		args[0] = text;
		// Sent under the native name "replaceSel".
		NFXPort.Call(instanceID, args, "replaceSel");
		return;
	}

	/**
	 * Retrieves the current caret position object.
	 */
	public NOFTextCaret getTextCaret() {
		// The caret shares this object's native id and is not a separate native instance.
		return new NOFTextCaret(this, this.getInstanceID());
	}

}
