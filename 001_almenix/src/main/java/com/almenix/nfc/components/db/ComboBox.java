package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawComboBox;
import com.almenix.nfc.api.SetProperty;

public abstract class ComboBox extends DataField {
	
	public static final String ATTR_RECORDSET = "Recordset";	
	/**
	 * The only value in this set is the empty string.
	 */
	public static final String[] ATTR_RECORDSET_STRINGARRAY_VALUESET = { "" };	
	public static SetProperty ATTR_RECORDSET_VALUESET =
		new SetProperty(ATTR_RECORDSET_STRINGARRAY_VALUESET);
	
	public static final String ATTR_CONTROLSTYLE = "ControlStyle";	
	public static final String[] ATTR_CONTROLSTYLE_STRINGARRAY_VALUESET = { "DropDown", "ListBox" };	
	public static SetProperty ATTR_CONTROLSTYLE_VALUESET =
		new SetProperty(ATTR_CONTROLSTYLE_STRINGARRAY_VALUESET);
	
	public static final String ATTR_LINES = "Lines";

	static Class tagViewerClass = null;

	/**
	 * Default constructor
	 */
	public ComboBox() {
		super("ComboBox");
	}

    public SetProperty getControlStyleValueSet() {
        return ATTR_CONTROLSTYLE_VALUESET;
    }

    public void setControlStyleIndex(int pi) {
        // Throws ArrayIndexOutOfBoundsException unless pi is 0 or 1.
        setControlStyle(ATTR_CONTROLSTYLE_VALUESET.valueSet[pi]);
    }

    public int getControlStyleIndex() {
        String val = getControlStyle();
        for (int i=0; i<ATTR_CONTROLSTYLE_VALUESET.valueSet.length; i++) {
            if (ATTR_CONTROLSTYLE_VALUESET.valueSet[i].equals(val))
                return i;
        }
        // -1 means the stored style matches no known value, including when it is null.
        return -1;
    }

    /**
    * @return the ControlStyle combo or list box
    */
    public String getControlStyle() {
        return getAttribute(ATTR_CONTROLSTYLE);
    }

    /**
    * @param   ps  Sets the combo box in drop-down or list mode
    */
    public void setControlStyle(String ps) {
        setAttribute(ATTR_CONTROLSTYLE, ps);
        // This needs the tag viewer's draw object to be a DDrawComboBox and already created.
        // Otherwise the cast or the call fails.
        DDrawComboBox dw = (DDrawComboBox)this.getTagViewer().getDrawObj(); 
        // The attribute is set first, so isMultiLineList reads the new style.
        if (isMultiLineList()) {
            dw.setDropDown(false);
            dw.setMultipleSelections(true); 
        } else {
            dw.setDropDown(true);
            dw.setMultipleSelections(false); 
        }
    }

    /**
     * @return  true if going to behave like a multi-line list box.
     */
    protected boolean isMultiLineList() {
        // Index 1 is "ListBox" in the control-style value set.
        if (getControlStyleIndex() == 1) return true;
        return false;
    }

    /**
     * @return  the number of lines the combo box will display
     */
    public String getLines() {
        return getAttribute(ATTR_LINES);
    }

    /**
     * @param   s  sets the number of entries the combobox will display.
     */
    public void setLines(String s) {
        // Throws NumberFormatException before the attribute is stored if s is not an integer.
        int lines = Integer.parseInt(s);
        // The visible height is only applied in list-box mode with more than one line. Otherwise
        // only the attribute changes.
        if (lines > 1 && isMultiLineList()) {
            ((DDrawComboBox)this.getTagViewer().getDrawObj()).setVisibleHeight(lines); 
        }
        setAttribute(ATTR_LINES, s);
    }

	/**
	 * @return value of the 'Name' attr
	 */
	public String getNameAttr() {
  		return getAttribute("Name");
	}

	/**
	 * @param   s  value for the 'Name' attr
	 */
	public void setNameAttr(String s) {
  		setAttribute("Name", s);
	}
	
	/**
	  * {@inheritDoc}
	  * @see DataField#getTagViewer()
	  */
	protected Class getTagViewerImpl() {
        // The viewer class is resolved lazily by name and cached in a static field.
        return tagViewerClass == null ? (tagViewerClass = class$("com.almenix.nfc.components.db.ComboBoxViewer")) : tagViewerClass;
	}

    /** Loads a class by name */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, which most catch(Exception) blocks will not catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
