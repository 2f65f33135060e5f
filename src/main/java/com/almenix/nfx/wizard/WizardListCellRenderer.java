/*
 * Renders every list cell by reusing this one label. The text comes from the value's toString;
 * selected cells are white on blue and others black on white.
 */
package com.almenix.nfx.wizard;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import java.awt.Color;
import java.awt.Component;

public class WizardListCellRenderer extends JLabel implements ListCellRenderer
{

	public WizardListCellRenderer() {
		super();
		// JLabel is not opaque by default, and without this the background colour would not be
		// painted.
		setOpaque(true);
	}

	public Component getListCellRendererComponent(
			JList pList,
		Object pValue,
		int pIndex,
		boolean isSelected,
		boolean cellHasFocus) {

		// A null value throws NullPointerException here.
		setText(pValue.toString());

		setBackground(isSelected ? Color.blue : Color.white);
		setForeground(isSelected ? Color.white : Color.black);

		return this;
	}

}
