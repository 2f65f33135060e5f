package com.almenix.nfc.components.db.ui;

import javax.swing.JComboBox;

class QuotedComboBox extends JComboBox {

	public QuotedComboBox() {
		
	}
	
	/**
	 * A value in single quotes is shown without its surrounding quotes.
	 */
	public void setValue( Object value ) {
		if ( value != null && ((String)value).matches("^'.*'$")) {
			// this value is quoted - strip off the matched quotes for editing
			String t = (String)value;
			setSelectedItem(t.substring(1,t.length()-1));
		}else{
			setSelectedItem(value);
		}		
	}
	
	/**
	 * Only typed text (index -1) is quoted, and only when it is not all digits and not already
	 * quoted. For example, abc becomes 'abc' and 42 stays 42.
	 */
	public Object getValue( ) {
		String val = (String)getSelectedItem();
		if ( val != null ) {
			if ( getSelectedIndex() == -1 ) {
				// if not digits, then quote the value
				if ( !val.matches("^[0-9]+$") ) {
					// don't quote values already surrounded by quotes
					if ( !val.matches("^'.*'$")) {
						return  "'"+val+"'";
					}
				}
			}
		}
		return val;
	}
	
	
	


}
