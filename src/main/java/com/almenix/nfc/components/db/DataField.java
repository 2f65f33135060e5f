/*
 * Binds a page element to one field of a named recordset that a connector on the page owns. The
 * Recordset and DataField attributes hold the names. The display value sets build choice lists
 * from the connector, and the index methods map list positions to those names. Paste, finalize,
 * recordset changes and assign report old and new recordset names to the connector through
 * recordsetSelectionChanged. Before publishing, isReadyForPublish checks that the recordset exists
 * and contains the field.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.util.FieldsUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class representing a field on the page bound to a particular
 * field from a recordset. (for example String, Hidden).
 *
 */
public abstract class DataField extends DBTag {
	static final long serialVersionUID = -3851952412967225047L;

	// -----------------------------------------
	// constants
  // -----------------------------------------

  public static final String ATTR_NAME = "Name";
  public static final String ATTR_DATAFIELD = "DataField";
  public static final String ATTR_RSNAME = "Recordset";

  // -----------------------------------------
  // implementation
  // -----------------------------------------

  /**
	 * Template tag constructor
	 */
  public DataField() {
		super("DataField");
	}

  public DataField(String tag) {
    super(tag);
  }

  /**
   * super.onInstall runs first so the connector check and asset manager are in place. Building the
   * field list then goes through getRecordset, which can auto-assign a sole recordset.
   */
  public String onInstall(DAssetManager pAssMan, String pInstallArg) {
    String retVal = super.onInstall(pAssMan, pInstallArg);
    getDataFieldDisplayValueSet();
    return retVal;
  }

  // DataField property
  public String getDataField() {
    return getAttribute( ATTR_DATAFIELD );
  }

  public String getPublishedDataField(){
    String field = getDataField();
    field = Field.getAliasNameFromQualifiedName(field);
    return field;
  }

  public void setDataField(String pDataField) {
    setAttribute( ATTR_DATAFIELD, pDataField );
  }

  /** Returns SetProperty containing names of fields from currently chosen recordset */
  public SetProperty getDataFieldDisplayValueSet() {
    // The empty array only types toArray's result. With no recordset, or after an exception goes
    // to the handler, the set is empty.
    String[] tList = new String[0];
    ArrayList alDisplay = new ArrayList();
    try {
      RSObject rsObj = getRecordsetObj();
      if (rsObj != null) {
        // Field names are sorted against the connector's catalog, and each entry is the field's
        // toString, so getDataFieldIndex matches stored names against these strings.
        ArrayList fields = FieldsUtil.sortForDisplay(rsObj.getFieldsList(), getConnector().getCatalog());

        for (int i = 0; i < fields.size(); i++) {
          alDisplay.add(fields.get(i).toString());
        }
      }
    } catch (Exception exc) {
      getExceptionHandler().handleException(exc);
    }
    tList = (String[])alDisplay.toArray(tList);
    return new SetProperty(tList);
  }

  /** Does the same job as setDataField only as an index in display value set */
  public void setDataFieldIndex(int theIndex) {
    SetProperty dataFieldSP = getDataFieldDisplayValueSet();
    if (dataFieldSP != null && dataFieldSP.valueSet != null &&
        dataFieldSP.valueSet.length > 0) {
      // theIndex is used directly, so it must lie within the current list.
      setDataField(dataFieldSP.valueSet[theIndex]);
    }
  }

  /** Does the same job as getDataField only as an index in display value set */
  public int getDataFieldIndex() {
    // Returns the position of the stored name in the list, or -1 when it is absent or the list is
    // empty. For example, with fields ["id","name"] and DataField "name" it returns 1.
    String dataField = getDataField();
    SetProperty dataFieldSP = getDataFieldDisplayValueSet();
    if (dataFieldSP != null && dataFieldSP.valueSet != null &&
        dataFieldSP.valueSet.length > 0) {
      for (int i = 0; i < dataFieldSP.valueSet.length; i++) {
        if (dataFieldSP.valueSet[i].equals(dataField)) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Fetches current RecordsetObj and returns it if found
   * @return RecordsetObj - the recordset object or null
   */
  protected RSObject getRecordsetObj() {
    Connector conn = getConnector();
    // Null when there is no connector; otherwise it is whatever the connector's lookup for the
    // current recordset name gives.
    return (conn != null) ? conn.getRecordsetByName(getRecordset()) : null;
  }

  /**
   * When no recordset is stored and the connector has exactly one, that name is stored and the
   * connector is told it is now selected. With two or more recordsets nothing changes. The value
   * returned is the one read before any assignment, so the first call returns the empty value and
   * later calls return the stored name.
   */
  public String getRecordset() {
    String recordset = getAttribute(ATTR_RSNAME);
    if (recordset == null || "".equals(recordset)) {
      // field has no recordset assigned yet;
      // if there is one and only one recordset, use it
      Connector conn = getConnector();
      List rsList = conn.getRecordsetsList();
      if (rsList.size() == 1) {
        RSObject rs = (RSObject)rsList.get(0);
        setAttribute(ATTR_RSNAME, rs.getName());
        // force fields refresh
        conn.recordsetSelectionChanged(null, rs.getName());
      }
    }
    return recordset;
  }

  public void setRecordset(String pRecordsetName) {
    try {
      boolean valueChanged = false;

      // Reading the old name can itself auto-assign a sole recordset.
      String oldRecordsetName = getRecordset();
      // A null name throws here, so the attribute is left unchanged and the error reaches the
      // handler below.
      if (!pRecordsetName.equals(oldRecordsetName)) {
        // value changed
        valueChanged = true;
      }
      setAttribute(ATTR_RSNAME, pRecordsetName);
      if (valueChanged) {
        Connector connector = getConnector();
        if (connector != null) {
          // The connector is told only on a real change, old name first, so it can move the usage
          // from one recordset to the other.
          connector.recordsetSelectionChanged(oldRecordsetName, pRecordsetName);
        }
      }
    } catch (Throwable thr) {
        getExceptionHandler().handleException(thr);
    }
  }

  public SetProperty getRecordsetDisplayValueSet() {
    String[] resList = new String[0];
    ArrayList al = new ArrayList();

    Connector connector = getConnector();
    if (connector != null) {
      // Names follow the connector's list order, which fixes the indexes used by the index
      // methods.
      ArrayList recordsets = connector.getRecordsetsList();
      for (int i = 0; i < recordsets.size(); i++) {
        al.add(((RSObject)recordsets.get(i)).getName());
      }
    }

    resList = (String[])al.toArray(resList);
    return new SetProperty(resList);
  }

  /** Does the same job as setRecordset only as an index in display value set */
  public void setRecordsetIndex(int theIndex) {
    SetProperty rsys = getRecordsetDisplayValueSet();
    if (rsys != null && rsys.valueSet != null && rsys.valueSet.length > 0) {
      setRecordset(rsys.valueSet[theIndex]);
    }
  }

  /** Does the same job as getRecordset only as an index in display value set */
  public int getRecordsetIndex() {
    String recordset = getRecordset();
    SetProperty rsys = getRecordsetDisplayValueSet();
    for (int i = 0; i < rsys.valueSet.length; i++) {
      if (rsys.valueSet[i].equals(recordset)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The error key is chosen in order: no recordset object gives the recordset error, while an
   * empty field name, a missing field list or a name matching no field gives the datafield error.
   * Without a connector no error is raised and the base check decides.
   */
  protected boolean isReadyForPublish() {
    String errMsg = null;
    String fieldName = getDataField();
    Connector connector = getConnector();
    if (connector != null) {
      RSObject rsObject = getRecordsetObj();
      if (rsObject == null) {
        errMsg = "label.publish.error.recordset";
      } else {
        if (fieldName == null || fieldName.equals("")) {
          errMsg = "label.publish.error.datafield";
        } else {
          // check if such field exists
          ArrayList fields = rsObject.getFieldsList();
          if (fields != null) {
            boolean found = false;
            Field field;
            for (int i = 0; i < fields.size(); i++) {
              field = (Field)fields.get(i);
              // Matching uses equalsByName rather than the display strings from
              // getDataFieldDisplayValueSet.
              if (field.equalsByName(fieldName)) {
                found = true;
                break;
              }
            }
            if (!found) {
              errMsg = "label.publish.error.datafield";
            }
          } else {
            errMsg = "label.publish.error.datafield";
          }
        }
      }
    }
    if (errMsg != null) {
      // The key is localized and shown as a warning, and publishing of this tag is skipped.
      onPublishError(errMsg);
      return false;
    }
    return super.isReadyForPublish();
  }

  // abstract members
  // ---------------------------------------------------------------------------
  protected String startTagAsString() {
    // Both tag strings are empty, so this base type emits no markup of its own.
    return "";
  }

  protected String endTagAsString() {
    return "";
  }

   protected void addStartEndTagParam( CStringArray pTagInstancePropertiesNames,
                                      CStringArray pTagInstancePropertiesValues ) {
  }

  protected void sortAttributesList( TagAttributeInfo[] allAttributes ) {
  }

  /**
   * Tells the connector that this field now uses its recordset.
   */
  public boolean onPaste() {
    Connector conn = getConnector();
    if (conn != null) {
      // A pasted field counts as a new use: the change is from no recordset to its own.
      conn.recordsetSelectionChanged("", getRecordset());
    }
    return super.onPaste();
  }

  public void onFinalize() {
    Connector conn = getConnector();
    if (conn != null) {
      // The reverse of onPaste: the use is dropped before the base class removes the tag's assets.
      conn.recordsetSelectionChanged(getRecordset(), "");
    }
    super.onFinalize();
  }

  public void assign(Object source) throws NoSuchFieldException,
      NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    super.assign(source);
    // After the attributes are copied, the recordset name is replaced by the unique name Recordset
    // gives for it, and setRecordset notifies the connector if that name differs.
    String uniqueRSName = Recordset.getUniqueRSName(getRecordset());
    setRecordset(uniqueRSName);
  }
}
