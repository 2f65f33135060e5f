/*
 * Shared look and size values for wizard screens. It holds the font family, style and size, the
 * frame, panel, control, button and image dimensions, and the English labels for the Cancel, Back,
 * Next and Finish buttons. Changing a value here changes it for every screen that reads it.
 */
package com.almenix.nfx.wizard;

import java.awt.Font;

public class WizardConstants {

	//
	//FONTS
	//
	public final static String FONT_FAMILY = "MS Sans Serif";
	public final static int FONT_STYLE = Font.PLAIN;
	public final static int FONT_SIZE = 8;

	//
	//DIMENSIONS
	//
	public static final int FRAME_WIDTH = 470;
	public static final int FRAME_HEIGHT = 318;
	public static final int PANEL_INSETS = 10;
	public static final int CONTROL_INSETS = 10;
	public static final int CONTROL_INSETS_SMALL = 2;
	public static final int BUTTON_WIDTH = 80;
	public static final int BUTTON_HEIGHT = 23;
	public static final int BUTTON_SPACE = 8;
	public static final int IMAGE_WIDTH = 70;
	public static final int IMAGE_HEIGHT = 230;
	public static final int TEXT_PANEL_HEIGHT = 66;

	//
	//NLS TEXT
	//
	public static final String WIZARD_PB_CANCEL = "Cancel";
	public static final String WIZARD_PB_PREVIOUS = "< Back";
	public static final String WIZARD_PB_NEXT = "Next >";
	public static final String WIZARD_PB_FINISH = "Finish";

}
