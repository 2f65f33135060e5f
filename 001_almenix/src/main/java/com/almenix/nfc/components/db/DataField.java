/*
 * An abstract tag bound to one field of a named recordset: the Recordset attribute names a
 * recordset tag, and the DataField attribute names one of that recordset's fields. getRecordsetObj
 * finds the recordset tag by name, getDataFieldValueSet reads its FieldsList to offer field
 * choices, and getRecordsetValueSet lists the names of all recordset tags. The index getters and
 * setters translate between positions in those lists and the stored names. The field list depends
 * on whichever recordset the Recordset attribute names at the time of the call, so choose the
 * recordset before the field.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.BeanInspector;
import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.Property;

import java.util.ArrayList;

public abstract class DataField extends DBTag {

    public final static String ATTR_NAME = "Name";

    public final static String ATTR_DATAFIELD = "DataField";
    public final static String ATTR_RSNAME = "Recordset";

    public DataField() {
	super("DataField");
    }

    public DataField(String theName) {
	super(theName);
    }

    public String getDataField() {
	return getAttribute(ATTR_DATAFIELD);
    }

    public void setDataField(String dataField) {
	setAttribute(ATTR_DATAFIELD, dataField);
    }

    /**
     * Builds the list of field names from the FieldsList property of the named recordset, read
     * through BeanInspector. If there is no matching recordset or it has no FieldsList, the result
     * is an empty set.
     */
    public SetProperty getDataFieldValueSet() {
	String[] valueSetStringArray = {};
	ArrayList valueSetVector = new ArrayList();
	try {
	    Recordset recordsetObj = getRecordsetObj();

	    if (recordsetObj != null) {
            BeanInspector recordsetObjInspector = new BeanInspector(recordsetObj);
            ArrayList fieldsListVector = (ArrayList) recordsetObjInspector.getObjectByName("FieldsList");
		if (fieldsListVector != null) {
		    for (String fieldsListObj : (ArrayList<String>) fieldsListVector) {
			    valueSetVector.add((String) fieldsListObj);
			}
		}
	    }
	}
	catch (Exception e) {
	    getExceptionHandler().handleException(e);
	}

	// An empty starting array makes toArray return a String array sized to the list, so the result
	// is never null.
	valueSetStringArray = (String[]) valueSetVector.toArray(valueSetStringArray);
	return new SetProperty(valueSetStringArray);
    }

    /**
     * The index must lie between 0 and the value-set length minus one. When the recordset yields
     * no fields, the DataField attribute is left unchanged.
     */
    public void setDataFieldIndex(int index) {
	SetProperty dataFieldValueSet = getDataFieldValueSet();
	if (dataFieldValueSet.valueSet != null && dataFieldValueSet.valueSet.length > 0) {
	    setDataField(dataFieldValueSet.valueSet[index]);
	}
    }

    /**
     * Returns the position of the current DataField in the freshly built field list. It returns -1
     * when the field is absent, when no field is set, or when the list is empty.
     */
    public int getDataFieldIndex() {
	String currentValue = getDataField();
	SetProperty dataFieldValueSet = getDataFieldValueSet();
	if (dataFieldValueSet.valueSet != null && dataFieldValueSet.valueSet.length > 0) {
	    for (int i = 0; i < dataFieldValueSet.valueSet.length; i++) {
		if (dataFieldValueSet.valueSet[i].equals(currentValue)) {
		    return i;
		}
	    }
	}
	return -1;
    }

    /**
     * Looks up recordset tags whose NameAttr equals this tag's Recordset attribute.
     */
    protected Recordset getRecordsetObj() {
	Property[] theProperties = new Property[1];
	theProperties[0] = new Property("NameAttr", getRecordset());

	TagSupport[] recordsetObjArray = findTag(
                ((DBTagLibraryInfo) getTagLibrary()).getRecordsetImpl(), theProperties);

	// A recordset is returned only on a unique match, so zero matches or duplicate names both
	// yield null.
	if (recordsetObjArray.length == 1) {
	    return (Recordset) recordsetObjArray[0];
	}
	return null;
    }

    public String getRecordset() {
	return getAttribute(ATTR_RSNAME);
    }

    public void setRecordset(String theName) {
	setAttribute(ATTR_RSNAME, theName);
    }

    /**
     * Collects the NameAttr of every recordset tag in discovery order. These positions are the
     * indexes used by setRecordsetIndex and getRecordsetIndex.
     */
    public SetProperty getRecordsetValueSet() {
	Property[] theProperties = new Property[1];
	TagSupport[] recordsetObjArray = 
	findTag( ((DBTagLibraryInfo) getTagLibrary()).getRecordsetImpl() );

	String[] valueSetStringArray = {};
	ArrayList valueSetVector = new ArrayList();
	for (int i = 0; i < recordsetObjArray.length; i++) {
	    BeanInspector recordsetObjInspector = new BeanInspector(recordsetObjArray[i]);
	    valueSetVector.add((String) recordsetObjInspector.getByName("NameAttr"));
	}

	valueSetStringArray = (String[]) valueSetVector.toArray(valueSetStringArray);
	return new SetProperty(valueSetStringArray);
    }

    public void setRecordsetIndex(int index) {
	SetProperty recordsetValueSet = getRecordsetValueSet();
	if (recordsetValueSet.valueSet != null && recordsetValueSet.valueSet.length > 0) {
	    setRecordset(recordsetValueSet.valueSet[index]);
	}
    }

    /**
     * For example, with recordsets ["rsA", "rsB"] and Recordset set to "rsB", this returns 1. An
     * unmatched name returns -1.
     */
    public int getRecordsetIndex() {
	String currentValue = getRecordset();
	SetProperty recordsetValueSet = getRecordsetValueSet();
	for (int i = 0; i < recordsetValueSet.valueSet.length; i++) {
	    if (recordsetValueSet.valueSet[i].equals(currentValue)) {
		return i;
	    }
	}
	return -1;
    }

    /**
     * A null or empty DataField shows an alert and blocks publishing. Otherwise the decision is
     * left to the superclass checks.
     */
    @Override
    protected boolean isReadyForPublish() {
	String dataFieldValue = getDataField();
	String recordsetValue = getRecordset();

	if (dataFieldValue == null || dataFieldValue.equals("")) {
            new DMessageBox().Alert("DataField or Recordset was left blank.");
	    return false;
	}

	return super.isReadyForPublish();
    }

    /**
     * Both tag-text hooks return empty strings, so this tag contributes no start or end text
     * through them.
     */
    @Override
    protected String startTagAsString() {
	return "";
    }

    @Override
    protected String endTagAsString() {
	return "";
    }

    @Override
    protected void addStartEndTagParam(
		CStringArray currentTagAttributeName, CStringArray currentTagAttributeValue) {
    }

    @Override
    protected void sortAttributesList(TagAttributeInfo[] currentTagAttributes) {
    }
}// end of DataField class
