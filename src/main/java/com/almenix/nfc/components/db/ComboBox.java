/*
 * Combo box data field whose settings are stored as tag attributes and copied onto the
 * DDrawComboBox held by its viewer. Caption-field choices are built from the fields of the bound
 * recordset, sorted for display, and can be read or set by name or by position in that list. The
 * control style chooses between a single-line drop-down and a multi-line list that allows multiple
 * selections. The line count reaches the draw object only for the multi-line style. Control-style
 * value sets are cached in static fields, so they are computed once and shared by every instance.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawComboBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.util.FieldsUtil;

import java.util.ArrayList;

public abstract class ComboBox extends DataField {

    static final long serialVersionUID = -5872786910919535623L;

    public static final String ATTR_RECORDSET = "Recordset";
    /**
     * A value set holding one empty string.
     */
    public static final String[] ATTR_RECORDSET_STRINGARRAY_VALUESET = {""};
    public static SetProperty ATTR_RECORDSET_VALUESET =
        new SetProperty(ComboBox.ATTR_RECORDSET_STRINGARRAY_VALUESET);


    public static final String ATTR_CONTROLSTYLE = "ControlStyle";
    /**
     * Filled on first call to getControlStyleDisplayValueSet and then reused by every ComboBox.
     */
    public static SetProperty ATTR_CONTROLSTYLE_DISPLAY_VALUESET;
    public static SetProperty ATTR_CONTROLSTYLE_INTERNAL_VALUESET;

    public static final String ATTR_LINES = "Lines";
    
    public static final String ATTR_CAPTIONFIELD = "CaptionField";

    public ComboBox() {
        super("ComboBox");
    }

    public String getCaptionField() {
        return getAttribute(ATTR_CAPTIONFIELD);
    }

    public void setCaptionField(String value) {
        setAttribute(ATTR_CAPTIONFIELD, value);
    }

    /**
     * Rebuilt on every call; with no recordset, or when reading its fields fails, the result is an
     * empty set and the error is reported to the handler rather than thrown.
     */
    public SetProperty getCaptionFieldDisplayValueSet() {
        String[] sArray = new String[0];
        ArrayList valueSet = new ArrayList();
        try {
            RSObject rs = getRecordsetObj();
            if (rs != null) {
                ArrayList fields = FieldsUtil.sortForDisplay(rs.getFieldsList(), getConnector().getCatalog());
                for (int i = 0; i < fields.size(); i++)
                    valueSet.add(((Field)fields.get(i)).toString());
            }
        } catch (Exception e) {
            getExceptionHandler().handleException(e);
        }
        // Passing a zero-length String array makes toArray return a String[] sized to the list.
        String[] list = (String[])valueSet.toArray(sArray);
        return new SetProperty(list);
    }

    /**
     * The index refers to the freshly rebuilt display list; when that list is empty the caption
     * field is left unchanged.
     */
    public void setCaptionFieldIndex(int index) {
        SetProperty sp = getCaptionFieldDisplayValueSet();
        if (sp.valueSet != null && sp.valueSet.length > 0)
            setCaptionField(sp.valueSet[index]);
    }

    /**
     * Linear search by equals over the rebuilt list; -1 when the stored caption field is not among
     * the recordset's current fields.
     */
    public int getCaptionFieldIndex() {
        String currentValue = getCaptionField();
        SetProperty sp = getCaptionFieldDisplayValueSet();
        if (sp.valueSet != null && sp.valueSet.length > 0)
            for (int i = 0; i < sp.valueSet.length; i++)
                if (sp.valueSet[i].equals(currentValue))
                    return i;

        return -1;
    }

    /**
     * The stored caption may be a qualified field name; Field converts it to the alias name used
     * when publishing.
     */
    public String getPublishedCaptionField() {
        String labelField = getCaptionField();
        labelField = Field.getAliasNameFromQualifiedName(labelField);
        return labelField;
    }

    public SetProperty getControlStyleDisplayValueSet() {
        if (ATTR_CONTROLSTYLE_DISPLAY_VALUESET == null)
            ATTR_CONTROLSTYLE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_CONTROLSTYLE);

        return ATTR_CONTROLSTYLE_DISPLAY_VALUESET;
    }

    public SetProperty getControlStyleInternalValueSet() {
        if (ATTR_CONTROLSTYLE_INTERNAL_VALUESET == null)
            ATTR_CONTROLSTYLE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_CONTROLSTYLE);
        
        return ATTR_CONTROLSTYLE_INTERNAL_VALUESET;
    }
    
    /**
     * The index selects from the internal value set; for example, index 1 picks the value that
     * isMultiLineList treats as the multi-line list.
     */
    public void setControlStyleIndex(int index){
    	setControlStyle(getControlStyleInternalValueSet().valueSet[index]);
    }
    
    public int getControlStyleIndex(){
    	return getAttributeValueIndex(getControlStyleInternalValueSet(), getControlStyle());
    }

    public String getControlStyle() {
        return getAttribute(ATTR_CONTROLSTYLE);
    }

    /**
     * The attribute is stored before isMultiLineList runs, because that check reads the new value
     * back; the cast requires the viewer's draw object to be a DDrawComboBox, which ComboBoxViewer
     * creates.
     */
    public void setControlStyle(String value) {
        setAttribute(ATTR_CONTROLSTYLE, value);
        DDrawComboBox comboBox = (DDrawComboBox)getTagViewer().getDrawObj();
        // set properties on the draw combo box according to the ControlStyle
        if (isMultiLineList()) {
            comboBox.setDropDown(false);
            comboBox.setMultipleSelections(true);
        } else {
            comboBox.setDropDown(true);
            comboBox.setMultipleSelections(false);
        }
    }
    
    /**
     * Only index 1 of the internal style values counts as multi-line; index 0 or -1, when the
     * style is unset or unknown, gives the drop-down.
     */
    protected boolean isMultiLineList() {
        if (getControlStyleIndex() == 1)
            return true;
        return false;
    }

    public String getLines() {
        return getAttribute(ATTR_LINES);
    }

    /**
     * A non-numeric value throws NumberFormatException before the attribute is stored; for
     * example, "5" under the multi-line style sets the visible height to 5, while "1" or any value
     * under the drop-down style is only stored.
     */
    public void setLines(String value) {
        int lines = Integer.parseInt(value);
        if (lines > 1 && isMultiLineList()) {
            DDrawComboBox comboBox = (DDrawComboBox)getTagViewer().getDrawObj();
            comboBox.setVisibleHeight(lines);
        }
        setAttribute(ATTR_LINES, value);
    }

    public String getNameAttr() {
        return getAttribute("Name");
    }

    public void setNameAttr(String value) {
        setAttribute("Name", value);
    }

    /**
     * Names the viewer class that builds this tag's draw object.
     */
    protected Class getTagViewerImpl() {
        return ComboBoxViewer.class;
    }
}
