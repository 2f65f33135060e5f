/*
 * Ordered list model whose toProperty joins the elements with ", ". For example "a", "b", "c"
 * gives "a, b, c", and an empty list gives "". Every element must be a String.
 */
package com.almenix.nfx.wizard;

import com.almenix.nfx.ui.OrderedListModel;
import javax.swing.DefaultListModel;

import java.util.Enumeration;

public class WizardListModel extends OrderedListModel {

	public WizardListModel() {
		super();
	}

	public WizardListModel(DefaultListModel pModel) {
		super(pModel);
	}

	public String toProperty() {

		String sb = "";

		Enumeration e = elements();

		int ctr = 0;
		while (e.hasMoreElements()) {

			// The separator goes before every element except the first.
			if (ctr >0 ) {
				sb = sb + ", ";
			}

			sb = sb + ((String)e.nextElement());

			ctr++;
		}

		return sb;
	}

}
