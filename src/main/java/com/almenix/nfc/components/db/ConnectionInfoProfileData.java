/*
 * Holds a serializable snapshot of a ConnectionInfo's settings so they can be saved and later
 * written back. The ConnectionInfo constructor copies every setting out, and initConnectionInfo
 * pushes the same set back into a ConnectionInfo. A snapshot taken from one ConnectionInfo and
 * applied to another therefore leaves the second with the same settings. String fields start empty
 * and import starts on, and isValid decides whether the stored type has the value it requires.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.metadata.Catalog;

import java.io.Serializable;

/**
 * Serializable copy of the settings held by a {@link ConnectionInfo}.
 */
public class ConnectionInfoProfileData implements Serializable {
    
    /**
     * A fixed serialVersionUID lets saved profiles still deserialize after the class is
     * recompiled, as long as the fields stay compatible.
     */
    static final long serialVersionUID = 3685517461417981159L;

    /**
     * Leaves every default in place: empty strings, import on and a null catalog, so isValid
     * returns false.
     */
    public ConnectionInfoProfileData() {
    }

    /**
     * Only the type is set, so isValid stays false until the matching data source or connection
     * string is filled in.
     */
    public ConnectionInfoProfileData(String pConnectionType) {
        connectionType = pConnectionType;
    }
    
    /**
     * Takes each value that ci's getters return, including the catalog, without copying them
     * further.
     */
    public ConnectionInfoProfileData(ConnectionInfo ci) {
        catalog = ci.getCatalog();
        name = ci.getName();
        connectionType = ci.getConnectionType();
        connectionString = ci.getConnectionString();
        dataSource = ci.getDataSource();
        user = ci.getUser();
        password = ci.getPassword();
        database = ci.getDatabase();
        host = ci.getHost();
        dbEngine = ci.getDBEngine();
        isImportOn = ci.getIsImportOn();
    }
    
    /**
     * Mirrors the copying constructor setter for setter, so the two methods must be kept in step
     * when a setting is added.
     */
    public void initConnectionInfo(ConnectionInfo ci) {
        ci.setCatalog(catalog);
        ci.setName(name);
        ci.setConnectionType(connectionType);
        ci.setConnectionString(connectionString);
        ci.setDataSource(dataSource);
        ci.setUser(user);
        ci.setPassword(password);
        ci.setDatabase(database);
        ci.setHost(host);
        ci.setDBEngine(dbEngine);
        ci.setIsImportOn(isImportOn);
    }
    
	/**
	 * Writes one "key = value" line per setting; the catalog is not included.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("name = " + name 				+ "\n");
		buff.append("connectionType = " + connectionType		+ "\n");
		buff.append("connectionString = " + connectionString		+ "\n");
		buff.append("dataSource = " + dataSource 			+ "\n");
		buff.append("user = " + user 						+ "\n");
		buff.append("password = " + password 				+ "\n");
		buff.append("database = " + database 				+ "\n");
        buff.append("host = " + host 						+ "\n");
		buff.append("dbEngine = " + dbEngine 				+ "\n");
		buff.append("isImportOn = " + isImportOn 			+ "\n");
		return buff.toString();
	}

    public Catalog getCatalog() {
        return catalog;
    }
    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }
    public String getConnectionString() {
        return connectionString;
    }
    public void setConnectionString(String connectionString) {
        this.connectionString = connectionString;
    }
    public String getConnectionType() {
        return connectionType;
    }
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }
    public String getDatabase() {
        return database;
    }
    public void setDatabase(String database) {
        this.database = database;
    }
    public String getDataSource() {
        return dataSource;
    }
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }
    public String getDbEngine() {
        return dbEngine;
    }
    public void setDbEngine(String dbEngine) {
        this.dbEngine = dbEngine;
    }
    public String getHost() {
        return host;
    }
    public void setHost(String host) {
        this.host = host;
    }
    public boolean isImportOn() {
        return isImportOn;
    }
    public void setImportOn(boolean isImportOn) {
        this.isImportOn = isImportOn;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getUser() {
        return user;
    }
    public void setUser(String user) {
        this.user = user;
    }
    
    /** A DSN connection needs a data source, a direct one a connection string. */
    public boolean isValid() {
        // For example, type "DSN" with data source "odbc1" passes, while type "DIRECT" with an
        // empty connection string fails. Any type other than these two fails even when both values
        // are set.
        return ((connectionType != null && !connectionType.equals(""))
            && ((connectionType.equals("DSN") && dataSource != null && !dataSource.equals(""))
                || (connectionType.equals("DIRECT") && connectionString != null && !connectionString.equals("")))); 
    }

    /**
     * Empty defaults let isValid call equals without a null check unless a setter has stored null.
     */
    private String name = "";
    private String connectionType = "";
    private String connectionString = "";
    private String dataSource = "";
    private String user = "";
    private String password = "";
    private String database = "";
    private String host = "";
    private String dbEngine = "";
    private boolean isImportOn = true;

    /**
     * No initializer, so the catalog is null until it is copied or set. It is serialized along
     * with the other fields.
     */
    private Catalog catalog;

}
