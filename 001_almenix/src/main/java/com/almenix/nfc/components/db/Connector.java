package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.components.db.ui.MDVariablesEditor;

public abstract class Connector extends DBTag {
	
	public static final String ATTR_NAME = "Name";

	public static final String ATTR_DATASOURCE = "DataSource";

	public static final String ATTR_DRIVER= "driver";

	public static final String ATTR_URL = "url";

	public static final String ATTR_USER = "User";

	public static final String ATTR_PASSWORD = "Password";

	public static final String ATTR_VAR = "var";

	public static final String ATTR_SCOPE = "scope";
	/**
	 * Index order matters because setScopeIndex and getScopeIndex map positions to these values.
	 */
	public static final String[] ATTR_SCOPE_STRINGARRAY_VALUESET = { "page", "application", "session" };	
	/**
	 * This value set is static and not final, so it is shared by all connectors.
	 */
	public static SetProperty ATTR_SCOPE_VALUESET = new SetProperty(ATTR_SCOPE_STRINGARRAY_VALUESET);

    public static final String ATTR_SCHEMAEDITOR = "SchemaEditor";
    public static final String[] ATTR_SCHEMAEDITOR_STRINGARRAY_VALUESET = {"Double click here to edit"};
    public static SetProperty ATTR_SCHEMAEDITOR_VALUESET = new SetProperty(ATTR_SCHEMAEDITOR_STRINGARRAY_VALUESET);

	/**
	 * Default constructor
	 */
	public Connector() {
		super("Connector");
	}

    /**
    * @return value of the 'Name' attr
    */
    public String getNameAttr() {
        return getAttribute(ATTR_NAME);
    }

    /**
    * @param   s  value for the 'Name' attr
    */
    public void setNameAttr(String s) {
        setAttribute(ATTR_NAME, s);
    }

    /**
    * @return value of the 'DataSource' attr
    */
    public String getDataSource() {
        return getAttribute(ATTR_DATASOURCE);
    }

    /**
    * @param   s  value for the 'DataSource' attr
    */
    public void setDataSource(String s) {
        setAttribute(ATTR_DATASOURCE, s);
    }

    /**
    * @return value of the 'driver' attr
    */
    public String getDriver() {
        return getAttribute(ATTR_DRIVER);
    }

    /**
    * @param   s  value for the 'driver' attr
    */
    public void setDriver(String s) {
        setAttribute(ATTR_DRIVER, s);
    }

    /**
    * @return value of the 'url' attr
    */
    public String getUrl() {
        return getAttribute(ATTR_URL);
    }

    /**
    * @param   s  value for the 'url' attr
    */
    public void setUrl(String s) {
        setAttribute(ATTR_URL, s);
    }

    /**
    * @return value of the 'User' attr
    */
    public String getUser() {
        return getAttribute(ATTR_USER);
    }

    /**
    * @param   s  value for the 'User' attr
    */
    public void setUser(String s) {
        setAttribute(ATTR_USER, s);
    }

    /**
	* @return value of the 'Password' attr
    */
    public String getPassword() {
        return getAttribute(ATTR_PASSWORD);
    }

    /**
    * @param   s  value for the 'Password' attr
    */
    public void setPassword(String s) {
        setAttribute(ATTR_PASSWORD, s);
    }

    /**
    * @return value of the 'var' attr
    */
    public String getVar() {
        return getAttribute(ATTR_VAR);
    }

    /**
    * @param   s  value for the 'var' attr
    */
    public void setVar(String s) {
        setAttribute(ATTR_VAR, s);
    }

    public SetProperty getScopeValueSet() {
        return ATTR_SCOPE_VALUESET;
    }

    public void setScopeIndex(int pi) {
        // Throws ArrayIndexOutOfBoundsException unless pi is 0 to 2.
        setScope(ATTR_SCOPE_VALUESET.valueSet[pi]);
    }

    public int getScopeIndex() {
        String val = getScope();
        for (int i=0; i<ATTR_SCOPE_VALUESET.valueSet.length; i++) {
            if (ATTR_SCOPE_VALUESET.valueSet[i].equals(val))
                return i;
        }
        // -1 means the stored scope is null or not one of the three values.
        return -1;
    }

    /**
    * @return value of the 'scope' attr
    */
    public String getScope() {
        return getAttribute(ATTR_SCOPE);
    }

    /**
    * @param   s  value for the 'scope' attr
    */
    public void setScope(String s) {
        setAttribute(ATTR_SCOPE, s);
    }

    public SetProperty getSchemaEditorValueSet() {
        return ATTR_SCHEMAEDITOR_VALUESET;
    }

    public void setSchemaEditorIndex(int pi) {
        // Only index 0 is valid, because the set holds a single prompt string.
        setSchemaEditor(ATTR_SCHEMAEDITOR_VALUESET.valueSet[pi]);
    }

    public int getSchemaEditorIndex() {
        String val = getSchemaEditor();
        for (int i=0; i< ATTR_SCHEMAEDITOR_VALUESET.valueSet.length; i++) {
            if (ATTR_SCHEMAEDITOR_VALUESET.valueSet[i].equals(val))
                return i;
        }
        return -1;
    }

    /**
    * @return value of the 'SchemaEditor' attr
    */
    public String getSchemaEditor() {
        return getAttribute(ATTR_SCHEMAEDITOR);
    }

    /** 
     * @param   s  value for the 'SchemaEditor' attr
     */
    public void setSchemaEditor(String s) {
        // The attribute is stored before the check, so it changes even when the editor does not
        // open.
        setAttribute(ATTR_SCHEMAEDITOR, s);
        String val = getDataSource();
        // The variables editor needs a data source. With a blank one the user only gets an alert.
        if (val != null && !val.equals("")) { 
            new MDVariablesEditor().doEdit(this);
        } else {
            new DMessageBox().Alert("DataSource was left blank!");
        } 
    }

    /**
     * {@inheritDoc}
     * @see TagSupport#onInstall(DAssetManager, String)
     */
    public String onInstall(DAssetManager assetManager, String selectedText) {

        // Only one connector is allowed per page. A duplicate drop is cancelled and unnamed, and
        // it returns before the superclass install, so its asset manager is never recorded.
        if (! this.isUnique() ) {
            this.setDropCanceled( true );
            this.setName("");
            DMessageBox dMB = new DMessageBox();
            dMB.Alert("Cannot have more then one connector per page!");
            return "";
        }
       
        return super.onInstall( assetManager, selectedText);
    }

    /**
     * {@inheritDoc}
     * @see TagSupport#addTagViewParam(CStringArray, CStringArray)
     */
    protected void addTagViewParam(CStringArray suggestedParams, CStringArray enumeratedParams) {}

    /**
     * {@inheritDoc}
     * @see TagSupport#addStartEndTagParam(CStringArray, CStringArray)
     */
    protected void addStartEndTagParam(CStringArray suggestedParams, CStringArray enumeratedParams) {}

    /**
     * {@inheritDoc}
     * @see TagSupport#sortAttributesList(TagAttributeInfo[])
     */
    protected void sortAttributesList( TagAttributeInfo[] attrs ) {}

    /**
     * {@inheritDoc}
     * @see TagSupport#getCurrentTagAttributes()
     */
    protected TagAttributeInfo[] getCurrentTagAttributes() {
        // Only these four attributes are exposed. Name, driver, url, var and scope stay hidden.
        TagAttributeInfo result[] = new TagAttributeInfo[] {
            getAttributeInfoByName(Connector.ATTR_DATASOURCE),
            getAttributeInfoByName(Connector.ATTR_USER),
            getAttributeInfoByName(Connector.ATTR_PASSWORD),
            getAttributeInfoByName(Connector.ATTR_SCHEMAEDITOR)
        };
        return result;
    }

    /**
     * {@inheritDoc}
	  * @see TagSupport#isReadyForPublish()
     */
    protected boolean isReadyForPublish() {
        String val = this.getDataSource();
        // A connector with a null or empty data source is never published.
        if (val == null || val.equals("") ) {
            new DMessageBox().Alert("DataSource was left blank.");
			return false;
        } 
		return true;
    }
}
