/*
 * Abstract tag component that ties a page tag to the connection settings stored under its Name
 * attribute. Those settings live in two tables: a static table shared by every instance, loaded
 * from Cache and committed back by writeObject, and a per-site table held in the site variable
 * DB_CONNECTIONS_VAR. Recordset lists are kept per connection name in the site variable
 * DB_RECORDSETS_VAR, and an in-use subset is rebuilt lazily from the recordset names that
 * DataField and RecordSetIterator tags reference. onInstall and the import handling run from
 * readObject create or merge connections and recordsets, asking the user through dialogs when
 * names clash. Any change to the connections sets a static dirty flag, and the next serialized
 * instance clears it once it has committed the cache.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.DPage;
import com.almenix.nfc.api.DSite;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.Logger;
import com.almenix.nfc.components.db.metadata.Cache;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.ui.connector.ConnectorManagerDialog;
import com.almenix.nfc.components.db.ui.connector.ConnectorNameEditor;
import com.almenix.nfc.components.db.ui.connector.ConnectorsImportDialog;
import com.almenix.nfc.components.db.ui.connector.ConnectorsImportSimpleDialog;
import com.almenix.nfc.components.db.util.ExpressionWriter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Connector extends DBTag {

    static final long serialVersionUID = -1198558812362446390L;

    /**
     * Profile that onPublish loads when the publish profile is not defined or fails validation.
     */
    public static final String DEFAULT_INTERNAL_PROFILENAME = "__default__";
    /**
     * Key under which the static connections table is read from and written to Cache.
     */
    public static final String CONNECTIONS_CACHE_KEY = "CONNECTIONS_CACHE_KEY";
    /**
     * getConnectionType reports an empty stored type as DSN, and isReadyForPublish needs a data
     * source for DSN but a connection string for any other type.
     */
    public static final String DSN_CONNECTIONTYPE = "DSN";
    public static final String DIRECT_CONNECTIONTYPE = "DIRECT";

    public static final String ATTR_NAME = "Name";
    public static final String ATTR_CONNECTIONTYPE = "ConnectionType";
    public static final String ATTR_CONNECTIONSTRING = "ConnectionString";
    public static final String ATTR_DATASOURCE = "DataSource";
    public static final String ATTR_USER = "User";
    public static final String ATTR_PASSWORD = "Password";
    public static final String ATTR_DATABASE = "Database";
    public static final String ATTR_HOST = "Host";
    public static final String ATTR_DBENGINE = "DBEngine";
    public static final String ATTR_ISIMPORTON = "IsImportOn";
    public static final String ATTR_SCOPE = "Scope";
    /**
     * Order matters: setScopeIndex and getScopeIndex use positions in this array, so page is 0,
     * application is 1 and session is 2.
     */
    public static final String[] ATTR_SCOPE_STRINGARRAY_VALUESET = { "page", "application", "session" };
    public static SetProperty ATTR_SCOPE_VALUESET = new SetProperty(ATTR_SCOPE_STRINGARRAY_VALUESET);

    /**
     * Shared name-to-ConnectionInfo table, loaded lazily by getConnections. The import methods
     * call getConnections() first and then use this field directly, so that call must stay ahead
     * of any direct use.
     */
    private static Hashtable connections;
    /**
     * Reloaded from the site variable on every getSiteConnections call; setConnectionsInSiteVars
     * writes back whatever this field holds, so getSiteConnections must run before each write.
     */
    private transient Hashtable siteConnections; // temporary holder of connections in site vars
    /**
     * Static, so any instance that marks the connections dirty makes the next serialized instance
     * commit the cache. It is cleared only once writeObject has committed the cache.
     */
    private static boolean isConnectionsDirty;

    /**
     * Overwritten on every getCatalog call, so it only reflects the most recent lookup.
     */
    private transient Catalog catalog;
    /**
     * Last list returned or set; the table in the DB_RECORDSETS_VAR site variable is where the
     * lists are kept per connection name.
     */
    private transient ArrayList recordsetsList;
    /**
     * Lazily built cache of in-use recordsets; null means getRecordsetsInUseList rebuilds it on
     * its next call.
     */
    private transient ArrayList inUseList;
    /**
     * Only the keys matter (recordset names, each mapped to Boolean.TRUE); unlike the lists it is
     * not transient, so it is serialized with the tag.
     */
    private Hashtable inUseNames;

    /**
     * Set by each constructor call; getActiveConnector returns it when findTag does not find
     * exactly one Connector.
     */
    private static Connector lastInstantiated;

    public Connector() {
        super("Connector");
        inUseNames = new Hashtable();
        lastInstantiated = this;
    }

    // Accessors
    public String getNameAttr() {
        return getAttribute(ATTR_NAME);
    }

    public void setNameAttr(String value) {
        setAttribute(ATTR_NAME, value);
    }

    /**
     * These accessors delegate to getConnectionInfo, which returns null when no connection is
     * registered under the Name attribute, so they need that entry to exist first.
     */
    public boolean isImportOn() {
        return getConnectionInfo().getIsImportOn();
    }

    public void setIsImportOn(boolean isImportOn) {
        getConnectionInfo().setIsImportOn(isImportOn);
    }

    public String getConnectionType() {
        String type = getConnectionInfo().getConnectionType();
        // An unset type counts as DSN, so a new connection is validated as a data-source
        // connection at publish time.
        if (type.equals("")) {
            type = DSN_CONNECTIONTYPE;
        }
        return type;
    }

    public void setConnectionType(String value) {
        getConnectionInfo().setConnectionType(value);
    }

    public String getConnectionString() {
        return getConnectionInfo().getConnectionString();
    }

    public void setConnectionString(String value) {
        getConnectionInfo().setConnectionString(value);
    }

    public String getDataSource() {
        return getConnectionInfo().getDataSource();
    }

    public void setDataSource(String value) {
        getConnectionInfo().setDataSource(value);
    }

    public String getUser() {
        return getConnectionInfo().getUser();
    }

    public void setUser(String value) {
        getConnectionInfo().setUser(value);
    }

    public String getPassword() {
        return getConnectionInfo().getPassword();
    }

    public void setPassword(String value) {
        getConnectionInfo().setPassword(value);
    }

    public String getDBEngine() {
        return getConnectionInfo().getDBEngine();
    }

    public void setDBEngine(String value) {
        getConnectionInfo().setDBEngine(value);
    }

    public String getHost() {
        String host = getConnectionInfo().getHost();
        // An empty host is reported as "localhost".
        if (host.equals("")) {
            host = "localhost";
        }
        return host;
    }

    public void setHost(String value) {
        getConnectionInfo().setHost(value);
    }

    public String getDatabase() {
        return getConnectionInfo().getDatabase();
    }

    public String getProfileName() {
        return getConnectionInfo().getCurrentProfileName();
    }

    public void setProfileName(String profile) {
        getConnectionInfo().setCurrentProfileName(profile);
    }

    /**
     * Saving a profile changes connection data held in the static table, so the dirty flag is set
     * to make the next writeObject commit the cache.
     */
    public void saveProfile() {
        ConnectionInfo current = getConnectionInfo();
        current.saveProfile();

        this.isConnectionsDirty = true; // force reset of the "persistent" connections cache
    }

    public void loadProfile(String profileName) {
        getConnectionInfo().loadProfile(profileName);
    }

    /**
     * The profile is chosen before super.onPublish runs, so publishing sees it. Example: if "prod"
     * is defined but isValid() returns false, the default profile is loaded instead; if "prod" is
     * not defined at all, the default is loaded directly.
     */
    public void onPublish(DAssetManager asm, int context, String publishProfileName) {
        // load the publish profile first
        if (getConnectionInfo().isProfileDefined(publishProfileName)) {
            getConnectionInfo().loadProfile(publishProfileName);
            if (!getConnectionInfo().isValid()) {
                // The publish profile failed validation - fall back to the default profile
                getConnectionInfo().loadProfile(DEFAULT_INTERNAL_PROFILENAME);
            }
        } else {
            // the publish profile is not defined - use the default profile
            getConnectionInfo().loadProfile(DEFAULT_INTERNAL_PROFILENAME);
        }
        super.onPublish(asm, context, publishProfileName);
    }

    public void setDatabase(String value) {
        getConnectionInfo().setDatabase(value);
    }

    public SetProperty getScopeValueSet() {
        return ATTR_SCOPE_VALUESET;
    }

    /**
     * Maps an index to a scope string, e.g. 2 gives "session"; an index outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setScopeIndex(int index) {
        setScope(ATTR_SCOPE_VALUESET.valueSet[index]);
    }

    /**
     * Linear search over the value set; returns -1 when the scope is unset or is not one of the
     * three values, since equals(null) is false.
     */
    public int getScopeIndex() {
        String currentValue = getScope();
        for (int i = 0; i < ATTR_SCOPE_VALUESET.valueSet.length; i++) {
            if (ATTR_SCOPE_VALUESET.valueSet[i].equals(currentValue)) {
                return i;
            }
        }
        return -1;
    }

    public String getScope() {
        return getAttribute(ATTR_SCOPE);
    }

    public void setScope(String value) {
        setAttribute(ATTR_SCOPE, value);
    }

    // Custom properties
    public String getEditor() {
        return getAttribute("Editor");
    }

    /**
     * The value is ignored: setting this property only opens the subclass's custom editor.
     */
    public void setEditor(String value) {
        onCustomEdit();
    }

    /**
     * The catalog comes from the current ConnectionInfo on each call. When it has none, a new
     * Catalog named after the connection is returned but is not stored back into the
     * ConnectionInfo; only setCatalog does that.
     */
    public Catalog getCatalog() {
        // cache the catalog of the current connection
        catalog = this.getConnectionInfo().getCatalog();
        if (catalog == null) {
            catalog = new Catalog(getNameAttr());
        }
        return catalog;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
        this.getConnectionInfo().setCatalog(catalog);
    }

    /**
     * On first access for a connection name, an empty list is stored in the site table and the
     * table is written back, so later calls return that same list.
     */
    public ArrayList getRecordsetsList() {
        Hashtable rsInfo = getRSFromSiteVars();
        recordsetsList = (ArrayList)rsInfo.get(getNameAttr());
        if (recordsetsList == null) {
            recordsetsList = new ArrayList();
            rsInfo.put(getNameAttr(), recordsetsList);
            setRSInSiteVars(rsInfo);
        }
        return recordsetsList;
    }

    /**
     * The in-use cache holds RSObjects from the old list, so it is dropped and rebuilt from
     * inUseNames against the new list.
     */
    public void setRecordsetsList(ArrayList recordsets) {
        this.recordsetsList = recordsets;
        Hashtable rsInfo = getRSFromSiteVars();
        rsInfo.put(getNameAttr(), recordsets);
        setRSInSiteVars(rsInfo);
        resetInUseList();
    }

    public RSObject getRecordsetByName(String name) {
        return getRSByName(name, getRecordsetsList());
    }

    /**
     * Returns the first recordset whose name matches, or null when none does.
     */
    private RSObject getRSByName(String name, ArrayList list) {
        for (int i=0; i<list.size(); i++) {
            if (((RSObject)list.get(i)).getName().equals(name)) {
                return (RSObject)list.get(i);
            }
        }
        return null;
    }

    /**
     * Returns a fresh empty table when the site variable is absent; the caller must pass it to
     * setRSInSiteVars for it to be kept.
     */
    private Hashtable getRSFromSiteVars() {
        Hashtable siteVars = (Hashtable)new DSite().getSiteVar("DB_RECORDSETS_VAR");
        if (siteVars == null) {
            siteVars = new Hashtable();
        }
        return siteVars;
    }

    private void setRSInSiteVars(Hashtable recordsets) {
        new DSite().setSiteVar("DB_RECORDSETS_VAR", recordsets);
    }

    private void resetInUseList() {
        inUseList = null;
    }

    /**
     * Keeps only names that are non-empty and found in the current list. Example: inUseNames holds
     * "rs1" and "rsX" and the list holds only rs1, giving [rs1]. Order follows Hashtable
     * enumeration, not tag order.
     */
    public ArrayList getRecordsetsInUseList() {
        if (inUseList == null) {
            inUseList = new ArrayList();

            RSObject rs;
            ArrayList list = getRecordsetsList();
            // rebuild inUseList
            Enumeration e = inUseNames.keys();
            while(e.hasMoreElements()) {
                String name = (String)e.nextElement();
                if (name != null && !name.equals("")) {
                    rs = getRSByName(name, list);
                    if (rs != null) {
                        inUseList.add(rs);
                    }
                }
            }
        }
        return inUseList;
    }

    /**
     * Replaces the name set from the recordset attributes of the DataField tags and of the tag
     * library's iterator implementation tags; duplicate names collapse into one key. The list
     * cache is then reset so it is rebuilt against the new names.
     */
    private void updateRecordsetsInUseList() {
        inUseNames = new Hashtable();

        // recordset attribute of DataField tags
        TagSupport[] datafields = findTag(DataField.class, true);
        for (int i=0; i<datafields.length; i++) {
            inUseNames.put(((DataField)datafields[i]).getRecordset(), Boolean.TRUE);
        }

        // recordset attribute of all RecordSetIterator tags
        TagSupport[] iterators = findTag(((DBTagLibraryInfo)getTagLibrary()).getRSIteratorImpl());
        for (int i=0; i<iterators.length; i++) {
            inUseNames.put(((RecordSetIterator)iterators[i]).getRecordset(), Boolean.TRUE);
        }

        resetInUseList();
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    /**
     * Called by setEditor and by onInstall right after a new connection is created.
     */
    public abstract void onCustomEdit();

    /**
     * Only the "Editor" attribute is offered as a tag attribute.
     */
    protected TagAttributeInfo[] getCurrentTagAttributes() {
        TagAttributeInfo[] allAttributes = new TagAttributeInfo[1];
        allAttributes[0] = getAttributeInfoByName("Editor");
        return allAttributes;
    }

    /**
     * Returns the capitalized display name on success, an empty string when another Connector is
     * found, and the localized error label when anything throws. A non-zero result from either
     * dialog cancels the drop.
     */
    public String onInstall(DAssetManager asm, String codebase) {

        // Runs first so a template marker with no DB site variables is removed before the
        // connector is set up.
        synchronizeSiteVars();

        String returnVal = "";

        // Check for uniqueness
        setName("");
        // The tag's own name is cleared just before this search, and any Connector it finds
        // cancels the drop with a warning.
        TagSupport[] tsArray = TagSupport.findTag(Connector.class, null, true);
        if (tsArray.length >= 1) {
            setDropCanceled(true);
            new DMessageBox().Warning(getLocalizedMessage("label.connectors.unique"));
        }
        else {
            try {
                // the returned name is the display name with a capitalized first letter
                String name = getTagInfo().getDisplayName();
                // Example: display name "connector" gives "Connector"; an empty display name
                // throws here and is handled by the catch block below.
                String capitalizedName = name.substring(0, 1).toUpperCase() + name.substring(1);
                returnVal = capitalizedName;
                // With no connections cached yet, the user only names a new one; otherwise the
                // manager dialog lets them pick or define one.
                if (getConnections().isEmpty()) {
                    ConnectorNameEditor connectionNameEditor = new ConnectorNameEditor();
                    if (connectionNameEditor.doEdit(this) != 0) {
                        setDropCanceled(true);
                    }
                    else {
                        createNewConnection();
                        onCustomEdit();
                    }
                }
                else {// already one or more connections defined
                    ConnectorManagerDialog connectorManagerDialog = new ConnectorManagerDialog();
                    if (connectorManagerDialog.doEdit(this) != 0) {
                        setDropCanceled(true);
                    }
                    else {
                        // The dialog can leave the Name attribute pointing at no registered
                        // connection, so one is created for it.
                        if (getConnectionInfo() == null) {
                            // no connection object exists yet
                            createNewConnection();
                            onCustomEdit();
                        }
                        // Registers the chosen connection in the site table under this tag's name
                        // and writes the table back to the site variable.
                        getSiteConnections().put(getNameAttr(), getConnectionInfo());
                        setConnectionsInSiteVars();
                    }
                }
            }
            catch (Throwable t) {
                setDropCanceled(true);
                getExceptionHandler().handleException(t);
                new DMessageBox().Warning(getLocalizedMessage("label.initializationFailed"));
                returnVal = getLocalizedMessage("label.error");
            }
        }
        return returnVal;
    }

    /**
     * The connector contributes no tag view parameters.
     */
    protected void addTagViewParam(CStringArray aNames, CStringArray aTypes) {
        return;
    }

    /**
     * The connector contributes no start or end tag parameters.
     */
    protected void addStartEndTagParam(CStringArray aNames, CStringArray aTypes) {
        return;
    }

    /**
     * Example: type DSN with an empty data source reports incompleteDataSource; type DIRECT with
     * an empty connection string reports incompleteCustomString. Either way publishing is refused.
     */
    protected boolean isReadyForPublish() {
        String type = getConnectionType();
        if (type.equals(DSN_CONNECTIONTYPE)) {
            String name = getDataSource();
            if (name == null || name.equals("")) {
                onPublishError("label.error.incompleteDataSource");
                return false;
            }
            return true;
        }
        else {
            // any other type needs a connection string
            String connString = getConnectionString();
            if (connString == null || connString.equals("")) {
                onPublishError("label.error.incompleteCustomString");
                return false;
            }
            return true;
        }
    }

    /**
     * Implemented by each concrete connector to build its own connect string.
     */
    protected abstract String getConnectString();

    /**
     * Loads from Cache only while the field is null; after that the same table is reused for every
     * instance and the cache is not reread.
     */
    private Hashtable getConnections() {
        if (connections == null) {
            connections = (Hashtable)Cache.get(CONNECTIONS_CACHE_KEY);// load cached connections
            if (connections == null) {
                connections = new Hashtable();
            }
        }
        return connections;
    }

    /**
     * Reads the site variable on every call and reassigns the field, so changes made elsewhere to
     * the site variable are picked up.
     */
    private Hashtable getSiteConnections() {
        siteConnections = (Hashtable)new DSite().getSiteVar("DB_CONNECTIONS_VAR");// load connections from site context
        if (siteConnections == null) {
            siteConnections = new Hashtable();
        }
        return siteConnections;
    }

    /**
     * The ConnectionInfo already sits in the static table, so only the site table is updated; the
     * flag makes the next writeObject commit the static table.
     */
    public void updateConnections() {
        getSiteConnections().put(getNameAttr(), getConnectionInfo());
        setConnectionsInSiteVars();

        isConnectionsDirty = true; // the persistent cache of connections is not up to date
    }

    /**
     * The static table is keyed by the name argument, while the site table is keyed by this tag's
     * Name attribute; createNewConnection passes the Name attribute, so both keys match there.
     */
    public void addConnection(String name, ConnectionInfo conn) {
        getConnections().put(name, conn);
        getSiteConnections().put(getNameAttr(), conn);
        setConnectionsInSiteVars();

        isConnectionsDirty = true; // the persistent cache of connections is not up to date
    }

    /**
     * Removes by the name argument from the static table but by this tag's Name attribute from the
     * site table.
     */
    public void removeConnection(String name) {
        getConnections().remove(name);
        getSiteConnections().remove(getNameAttr());
        setConnectionsInSiteVars();

        isConnectionsDirty = true; // the persistent cache of connections is not up to date
    }

    public ConnectionInfo getConnection(String name) {
        return (ConnectionInfo)getConnections().get(name);
    }

    /**
     * Both recordset names are ignored; the in-use set is always rebuilt from the tags.
     */
    public void recordsetSelectionChanged(String oldRS, String newRS) {
        updateRecordsetsInUseList();
    }

    /**
     * Keys in Hashtable order; returns an empty array when no connections exist.
     */
    public String[] getAllConnections() {
        ArrayList al = new ArrayList();
        Enumeration e = getConnections().keys();
        while (e.hasMoreElements()) {
            al.add(e.nextElement());
        }
        return (String[])al.toArray(new String[al.size()]);
    }

    /**
     * New connections are keyed by, and named after, the current Name attribute.
     */
    private void createNewConnection() {
        addConnection(getNameAttr(), new ConnectionInfo(getNameAttr()));
    }

    /**
     * Null when nothing is registered under the Name attribute; most accessors rely on it being
     * non-null.
     */
    protected ConnectionInfo getConnectionInfo() {
        return getConnection(getNameAttr());
    }

    private void setConnectionsInSiteVars() {
        new DSite().setSiteVar("DB_CONNECTIONS_VAR", siteConnections);
    }

    /**
     * Default fields are written first. Because the flag is static, whichever instance is
     * serialized first after a change commits the whole connections table, and later instances
     * skip the commit until something sets the flag again.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        if (isConnectionsDirty) {
            Cache.set(CONNECTIONS_CACHE_KEY, getConnections());
            Cache.commit();
            isConnectionsDirty = false;
        }
    }

    /**
     * Import handling runs after the fields are restored. Its failures are only logged, so
     * deserialization of the tag itself still succeeds.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        try {
            processImport();
        }
        catch (Throwable t) {
            Logger.LogException(t);
        }
    }

    private void synchronizeSiteVars() {
        // a template marker without any DB site vars is removed
        DSite site = new DSite();
        // Keys are scanned once; the marker is kept when either DB site variable is present.
        String[] keys = site.getSiteVarKeys();
        boolean isTemplate = false;
        boolean hasDB = false;
        for (int i=0; i<keys.length; i++) {
            if ("DB_CONNECTIONS_VAR".equals(keys[i]) || "DB_RECORDSETS_VAR".equals(keys[i])) {
                hasDB = true;
            }
            else if ("#NOFSYS_ISTEMPLATE".equals(keys[i])) {
                isTemplate = true;
            }
        }
        if (isTemplate) {
            if (!hasDB) {
                site.removeSiteVar("#NOFSYS_ISTEMPLATE");
            }
        }
    }

    /**
     * Import keys take priority over the template marker. Example:
     * "#NOFSYS_IMPORT_VAR_123_DB_CONNECTIONS_VAR" gives timestamp "123" and variable name
     * "DB_CONNECTIONS_VAR". The key match ignores case, but the variable name comparison does not.
     */
    private void processImport() {
        // imported site vars are keyed as #NOFSYS_IMPORT_VAR_<timestamp>_<var name>
        String pattern = "^#NOFSYS_IMPORT_VAR_(\\d+)_(.*)$";
        Pattern importKeyPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);

        Hashtable importTimeStamp = new Hashtable(); // a check for multiple connectors imported
        DSite site = new DSite();
        String[] keys = site.getSiteVarKeys();
        // Holds the timestamp of the last matching key of any kind, and that value is what
        // onInsertTemplate receives.
        String timeStamp = null;
        boolean isTemplate = false;
        boolean hasDB = false;
        for (int i=0; i<keys.length; i++) {
            Matcher matcher = importKeyPattern.matcher(keys[i]);
            if (matcher.matches()) {
                timeStamp = matcher.group(1);
                String varName = matcher.group(2);
                if (varName.equals("DB_CONNECTIONS_VAR") || varName.equals("DB_RECORDSETS_VAR")) {
                    importTimeStamp.put(timeStamp,Boolean.TRUE);
                }
                else if (varName.equals("DB_RUNTIME_VAR")) {
                    // Runtime variables are imported here, as soon as their key is seen during the
                    // scan.
                    VariablesRepository.importVariables(timeStamp);
                }
            }
            else if ("#NOFSYS_ISTEMPLATE".equals(keys[i])) {
                isTemplate = true;
            }
            else if ("DB_CONNECTIONS_VAR".equals(keys[i]) || "DB_RECORDSETS_VAR".equals(keys[i])) {
                hasDB = true;
            }
        }
        // Any imported connection or recordset key leads to the insert path; otherwise a template
        // with DB variables creates new connections, and a template without them only loses its
        // marker.
        if (importTimeStamp.size() > 0) {
            onInsertTemplate(timeStamp);
        }
        else if (isTemplate) {
            if (hasDB) {
                onCreateNewFromTemplate();
            }
            else {
                site.removeSiteVar("#NOFSYS_ISTEMPLATE");
            }
        }
    }

    /**
     * The site table holds the template's connections here. New names go straight into the static
     * table; clashing names are resolved by dialog. Neither the site table nor the recordsets are
     * changed, and the template marker is always removed at the end.
     */
    private void onCreateNewFromTemplate() {
        DSite site = new DSite();
        getConnections();
        Hashtable importedConns = getSiteConnections();
        ArrayList existingNames = new ArrayList();

        Enumeration e = importedConns.keys();
        String name;
        while (e.hasMoreElements()) {
            name = (String)e.nextElement();
            if (connections.get(name) != null) {
                // this connection already exists
                existingNames.add(name);
            }
            else {
                // import it as-is
                connections.put(name, importedConns.get(name));
                isConnectionsDirty = true;
            }
        }

        if (existingNames.size() == 1) {
            // only one name clashes
            // display the simple dialog
            ConnectorsImportSimpleDialog simpleDialog = new ConnectorsImportSimpleDialog();
            // true keeps the existing connection, false replaces it with the imported one.
            boolean useExisting = simpleDialog.doEdit();
            name = (String)existingNames.get(0);
            if (!useExisting) {
                // overwrite existing
                connections.put(name, importedConns.get(name));
                isConnectionsDirty = true;
            }
        }
        else if (existingNames.size() > 1) {
            // multiple names clash
            // display the multi dialog
            String[] names = (String[])existingNames.toArray(new String[existingNames.size()]);
            ConnectorsImportDialog importDialog = new ConnectorsImportDialog(names);
            // One flag per entry of names, in the same order, with the same meaning as in the
            // simple dialog.
            boolean[] useExisting = importDialog.doEdit();
            for (int i=0; i<names.length; i++) {
                if (!useExisting[i]) {
                    // overwrite existing
                    connections.put(names[i], importedConns.get(names[i]));
                    isConnectionsDirty = true;
                }
            }
        }

        // cleanup the template marker
        site.removeSiteVar("#NOFSYS_ISTEMPLATE");
    }

    /**
     * Merges the connections and recordset lists stored under the given import timestamp into the
     * static table and the site variables, then removes the import keys and the template marker.
     */
    private void onInsertTemplate(String timeStamp) {
        DSite site = new DSite();
        String importedConnKey = "#NOFSYS_IMPORT_VAR_" + timeStamp + "_" + "DB_CONNECTIONS_VAR";
        String importedRSKey = "#NOFSYS_IMPORT_VAR_" + timeStamp + "_" + "DB_RECORDSETS_VAR";

        getConnections();
        // Both site vars are expected to exist for the timestamp. If either is missing, the
        // lookups below throw.
        Hashtable importedConns = (Hashtable)site.getSiteVar(importedConnKey);
        Hashtable importedRecordsets = (Hashtable)site.getSiteVar(importedRSKey);
        // Current recordset lists are edited in this table and written back once, after all names
        // are processed.
        Hashtable currentRecordsets = getRSFromSiteVars();

        ArrayList existingNames = new ArrayList();
        Enumeration e = importedConns.keys();
        String name;
        while (e.hasMoreElements()) {
            name = (String)e.nextElement();
            // There may be no current recordset list under that name, so an empty one is stored
            // first.
            if (currentRecordsets.get(name) == null) {
                currentRecordsets.put(name, new ArrayList());
            }
            // Without a clash, both the connection and all of its recordsets are imported.
            if (connections.get(name) != null) {
                // this connection already exists
                existingNames.add(name);
            }
            else {
                // import it as-is
                insertConnections(name, (ConnectionInfo)importedConns.get(name));
                insertRecordsets(false, name, (ArrayList)importedRecordsets.get(name), (ArrayList)currentRecordsets.get(name));
            }
        }

        if (existingNames.size() == 1) {
            // only one name clashes
            // display the simple dialog
            ConnectorsImportSimpleDialog simpleDialog = new ConnectorsImportSimpleDialog();
            boolean useExisting = simpleDialog.doEdit();
            name = (String)existingNames.get(0);
            if (!useExisting) {
                insertConnections(name, (ConnectionInfo)importedConns.get(name));
            }
            // Recordsets are merged even when the existing connection is kept: missing ones are
            // added, while clashing ones are replaced only if the user chose to overwrite.
            insertRecordsets(useExisting, name, (ArrayList)importedRecordsets.get(name), (ArrayList)currentRecordsets.get(name));
        }
        else if (existingNames.size() > 1) {
            // multiple names clash
            // display the multi dialog
            String[] names = (String[])existingNames.toArray(new String[existingNames.size()]);
            ConnectorsImportDialog importDialog = new ConnectorsImportDialog(names);
            boolean[] useExisting = importDialog.doEdit();
            for (int i=0; i<names.length; i++) {
                if (!useExisting[i]) {
                    insertConnections(names[i], (ConnectionInfo)importedConns.get(names[i]));
                }
                insertRecordsets(useExisting[i], names[i], (ArrayList)importedRecordsets.get(names[i]), (ArrayList)currentRecordsets.get(names[i]));
            }
        }

        // update site vars in case the user has selected a name to overwrite
        setRSInSiteVars(currentRecordsets);
        // Reloads the site table into the field before the final write, so the write carries what
        // insertConnections already stored.
        getSiteConnections();
        setConnectionsInSiteVars();

        // cleanup all site vars the imported tag participate in
        site.removeSiteVar(importedConnKey);
        site.removeSiteVar(importedRSKey);
        site.removeSiteVar("#NOFSYS_ISTEMPLATE");
    }

    /**
     * Updates the static table, the site table and the dirty flag together, so an imported
     * connection is visible through both tables and is committed by the next writeObject.
     */
    private void insertConnections(String name, ConnectionInfo conn) {
        // import it as-is
        connections.put(name, conn);
        // The site entry goes under the imported connection name.
        getSiteConnections().put(name, conn);
        setConnectionsInSiteVars();

        isConnectionsDirty = true; // the persistent cache of connections is not up to date
    }

    /**
     * Edits currentRecordsets in place; j still holds the index of the clash after the break.
     * Example: current [a, b], imported [b', c]: with useExisting false the result is [a, b', c],
     * with true it is [a, b, c].
     */
    private void insertRecordsets(boolean useExisting, String name, ArrayList impRecordsets, ArrayList currentRecordsets) {
        for (int i=0; i<impRecordsets.size(); i++) {
            String impName = ((RSObject)impRecordsets.get(i)).getName();

            // find out if this recordset name exists
            boolean duplicate = false;
            int j;
            for (j=0; j<currentRecordsets.size(); j++) {
                if (impName.equals(((RSObject)currentRecordsets.get(j)).getName())) {
                    duplicate = true;
                    break;
                }
            }
            // if the recordset does not exist, import it
            if (!duplicate) {
                currentRecordsets.add(impRecordsets.get(i));
            }
            // or overwrite based on the selection
            else if (!useExisting) {
                currentRecordsets.set(j, impRecordsets.get(i));
            }
        }
    }

    /**
     * Creates the tag library's SQL where-expression writer by reflection; returns null when
     * instantiation or access fails, after the exception handler has been told.
     */
    public ExpressionWriter getSQLWriter() {

        Class writerClass = ((DBTagLibraryInfo)getTagLibrary()).getSQLWhereExpWriterImpl();
        ExpressionWriter writer = null;

        try {
            writer = (ExpressionWriter)writerClass.newInstance();
        }
        catch (InstantiationException i) {
            getExceptionHandler().handleException(i);
        }
        catch (IllegalAccessException i) {
            getExceptionHandler().handleException(i);
        }

        return writer;
    }

    /**
     * With exactly one Connector found, that tag is returned; with none or several, the most
     * recently constructed instance is returned.
     */
    public static Connector getActiveConnector() {
        TagSupport[] tsArray = TagSupport.findTag(Connector.class, null, true);
        if (tsArray.length == 1) {
            return (Connector)tsArray[0];
        }
        else {
            return lastInstantiated;
        }
    }

    /**
     * Maps an imported tag onto a connection by its data source. The tag name is prefixed with the
     * page name during the lookup and restored at the end. The Name attribute keeps the last name
     * tried, even when no connection is found.
     */
    public void assign(Object source) throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        super.assign(source, false);

        // retrieve the datasource for the Connector of the tree to be imported
        Hashtable srcAttributes = getAttributesFromSource(source);
        String ds = (String)srcAttributes.get(ATTR_DATASOURCE);
        // the name is prefixed with the page name while the import is processed
        String name = getName();
        setName(new DPage().getName()+" - "+name);

        if (ds != null && !ds.equals("")) {
            // set this here so that on update, find the correct ConnectionInfo object
            setNameAttr(ds);
            ConnectionInfo conn = getConnectionInfo();
            if (conn == null) {
                setNameAttr(ds+"_75");
                conn = getConnectionInfo();
                if (conn == null) {
                    String pattern = getLocalizedMessage("label.import.75.connectorNotSetup");
                    new DMessageBox().Warning(MessageFormat.format(pattern, new Object[] {ds, ds+"_75"}));
                }
            }
        }
        else {
            // Without a data source there is nothing to match, so the user is warned and the Name
            // attribute is left unchanged.
            new DMessageBox().Warning(getLocalizedMessage("label.import.75.emptyDataSource"));
        }

        // Restores the tag name that was saved before the page-name prefix was added.
        setName(name);
    }

}
