/*
 * Database connection settings kept as named profiles in a Hashtable of ConnectionInfoProfileData,
 * with each property getter and setter delegating to the current profile. The current profile is
 * loaded on demand. The first access loads "__default__" unless another name was set, and loading
 * an undefined name creates and stores a new profile. The current profile name and data are
 * transient, so they are rebuilt from the table after deserialization. The single-value fields at
 * the end hold the older layout; readObject moves them into a default profile when it reads an
 * older serialized form.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.components.db.metadata.Catalog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * A class to encapsulate all the fields that represent connection metadata
 */
public class ConnectionInfo implements Serializable {
    static final long serialVersionUID = 7023629511743810492L;

    /**
     * Set to 2 for the profile layout; readObject treats any other value, including the 0 left
     * when the stream lacks this field, as the older layout.
     */
    private int classVersion;

    //added in version 2 (multiple profiles support)
    private Hashtable profiles; //table with profiles
    private transient String currentProfileName; //name of the current profile
    private transient ConnectionInfoProfileData currentProfileData; //data for the current profile

    private Catalog catalog;

    /**
     * After deserialization or setCurrentProfileName the data is null, so the first call reloads
     * it from the table by the current name.
     */
    public ConnectionInfoProfileData getCurrentProfileData(){
        if (currentProfileData == null)
            loadProfile(getCurrentProfileName());
        return currentProfileData;
    }

    public ConnectionInfo() {
       classVersion = 2;
    }

    /**
     * Loading the default profile stores it in the table before it is named, so the name lands in
     * the stored object.
     */
    public ConnectionInfo(String name) {
       classVersion = 2;
       getCurrentProfileData().setName(name);
    }

    public void setCatalog(Catalog catalog) {
        getCurrentProfileData().setCatalog(catalog);
    }

    public Catalog getCatalog() {
        return getCurrentProfileData().getCatalog();
    }

    public void setName(String name) {
        getCurrentProfileData().setName(name);
    }

    public String getName() {
        return getCurrentProfileData().getName();
    }

    public void setConnectionType(String connectionType) {
        getCurrentProfileData().setConnectionType(connectionType);
    }

    public String getConnectionType() {
        return getCurrentProfileData().getConnectionType();
    }

    public void setConnectionString(String connectionString) {
        getCurrentProfileData().setConnectionString(connectionString);
    }

    public String getConnectionString() {
        return getCurrentProfileData().getConnectionString();
    }

//Added for multiple profiles support

    public void setDataSource(String dataSource) {
      getCurrentProfileData().setDataSource(dataSource);
    }

    public String getDataSource() {
      return getCurrentProfileData().getDataSource();
    }

    public void setUser(String user) {
      getCurrentProfileData().setUser(user);
    }

    public String getUser() {
      return getCurrentProfileData().getUser();
    }

    public void setPassword(String password) {
      getCurrentProfileData().setPassword(password);
    }

    public String getPassword() {
      return getCurrentProfileData().getPassword();
    }

    public void setDatabase(String database) {
      getCurrentProfileData().setDatabase(database);
    }

    public String getDatabase() {
      return getCurrentProfileData().getDatabase();
    }

    public void setHost(String host) {
      getCurrentProfileData().setHost(host);
    }

    public String getHost() {
      return getCurrentProfileData().getHost();
    }

    public void setDBEngine(String dbEngine) {
      getCurrentProfileData().setDbEngine(dbEngine);
    }

    public String getDBEngine() {
      return getCurrentProfileData().getDbEngine();
    }
//------------------------------
    public void setIsImportOn(boolean isImportOn) {
      getCurrentProfileData().setImportOn(isImportOn);
    }

    public boolean getIsImportOn() {
       return getCurrentProfileData().isImportOn();
    }
//--------------------------

    public String getCurrentProfileName() {
        if (currentProfileName == null)
            currentProfileName = "__default__";
        return currentProfileName;
    }

    public void setCurrentProfileName(String name) {
        currentProfileName = name;
    }

    /**
     * An invalid profile is removed unless it is "__default__", which is kept even when invalid;
     * for example, an invalid profile "test" is dropped from the table.
     */
    public void saveProfile(){
        if (!getCurrentProfileData().isValid() && !"__default__".equals(getCurrentProfileName())){
            getProfiles().remove(getCurrentProfileName());
        } else {
            getProfiles().put(getCurrentProfileName(), getCurrentProfileData());
        }
    }

    /**
     * An undefined name gets a new profile built with "DSN"; the name and data are switched
     * without saving the previous profile.
     */
    public void loadProfile(String profileName){
        if (!isProfileDefined(profileName))
            getProfiles().put(profileName, new ConnectionInfoProfileData("DSN"));
        currentProfileName = profileName;
        currentProfileData = (ConnectionInfoProfileData)getProfiles().get(profileName);
    }

    public boolean isValid() {
        return getCurrentProfileData().isValid();
    }

    public void removeProfile(String profileName){
        getProfiles().remove(profileName);
    }

    /**
     * A missing key returns null, which marks the name as undefined.
     */
    public boolean isProfileDefined(String profileName){
        return (getProfiles().get(profileName) != null);
    }

    /**
     * The current profile data still refers to an object from the old table until loadProfile is
     * called.
     */
    public void setProfiles(Hashtable profiles){
      this.profiles = profiles;
    }

    public Hashtable getProfiles(){
      if (profiles == null)
        profiles = new Hashtable();
      return profiles;
    }

    private void alert(String s) {
        new DMessageBox().Alert(s);
    }

    /**
     * The catalog and older single-value fields are blanked on the live object before writing, so
     * only the version and profile table carry connection data in the stream.
     */
    private void writeObject(ObjectOutputStream os) throws IOException{
        catalog = null;
        name = "";
        connectionType = "";
        connectionString = "";
        dataSource = "";
        user = "";
        password = "";
        database = "";
        host = "";
        dbEngine = "";
        isImportOn = true;

        os.defaultWriteObject();
    }

    /**
     * Because the current profile fields are transient, they are rebuilt here only for older
     * streams; otherwise they stay null until the first profile access.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // For example, an older stream with name "Sales" becomes a "__default__" profile named
        // "Sales", and the single-value fields are then cleared.
        if (classVersion != 2) {
            System.out.println("Deserializing an older version of ConnectionInfo");
            classVersion = 2;
            profiles = new Hashtable();
            currentProfileData = new ConnectionInfoProfileData();
            currentProfileName = "__default__";

            currentProfileData.setCatalog(catalog);
            currentProfileData.setName(name);
            currentProfileData.setConnectionType(connectionType);
            currentProfileData.setConnectionString(connectionString);
            currentProfileData.setDataSource(dataSource);
            currentProfileData.setUser(user);
            currentProfileData.setPassword(password);
            currentProfileData.setDatabase(database);
            currentProfileData.setHost(host);
            currentProfileData.setDbEngine(dbEngine);
            currentProfileData.setImportOn(isImportOn);

            getProfiles().put(currentProfileName, currentProfileData);
            catalog = null;
            name = null;
            connectionType = null;
            connectionString = null;
            dataSource = null;
            user = null;
            password = null;
            database = null;
            host = null;
            dbEngine = null;
            isImportOn = true;
        } else {
            System.out.println("Deserializing an up to date ConnectionInfo");
        }
    }

    /**
     * Older single-value layout, read only by readObject during migration.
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

}
