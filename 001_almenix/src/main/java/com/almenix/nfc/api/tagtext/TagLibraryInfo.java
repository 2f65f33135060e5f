/*
 * Exposes a tag library's identity and display settings, read from a property bundle that each
 * subclass supplies through getSettings. Name, vendor and version come from that bundle and also
 * form the per-library folder where user preferences are kept as an XMLEncoder file.
 * getTagViewInfo builds the view information once, taking syntax colors from the bundle and the
 * view type from saved preferences, or from the bundle when none are saved. saveUserPreference
 * rewrites that file and pushes the new view type into the cached view information.
 */
package com.almenix.nfc.api.tagtext;

import com.almenix.nfc.api.BeanInspector;
import com.almenix.nfc.api.DFusion;
import com.almenix.nfc.api.util.LibraryInfoSettings;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public abstract class TagLibraryInfo {
    public static final String KEY_LIB_VENDOR = "lib.vendor";
    public static final String KEY_LIB_TLIB_VERSION = "lib.tlibVersion";
    public static final String KEY_LIB_CONTAINER_VERSION = "lib.containerVersion";
    public static final String KEY_LIB_NAME = "lib.name";
    public static final String KEY_LIB_PREFIX_STRING = "lib.prefixString";
    public static final String KEY_LIB_SYN_TAG_COLOR = "lib.syntax.color.tag";
    public static final String KEY_LIB_SYN_ATTRNAME_COLOR = "lib.syntax.color.attrname";
    public static final String KEY_LIB_SYN_ATTRVALUE_COLOR = "lib.syntax.color.attrvalue";
    public static final String KEY_LIB_TAG_VIEW = "lib.tag.view";
    public static final String KEY_LIB_PUBLISH_PAGEEXT = "lib.publish.pageExtension";

    /**
     * Maps lib.tag.view values to view type codes; the lookup is case-sensitive, so "Full" finds
     * nothing.
     */
    public static final HashMap tagViewTypesMap = new HashMap();

    static {
        tagViewTypesMap.put("icon", "0");
        tagViewTypesMap.put("nameonly", "1");
        tagViewTypesMap.put("full", "2");
    }

    public abstract ResourceBundle getTemplate(String templateName);
    protected abstract ResourceBundle getSettings();

    public abstract Tag getHeadTag();
    public abstract Tag getTopTag();

    public boolean equals( TagLibraryInfo tagLibInfo_p )
    {
        return (tagLibInfo_p != null &&
                getName().equals(tagLibInfo_p.getName()) &&
                getVendor().equals(tagLibInfo_p.getVendor()) &&
                getVersion().equals(tagLibInfo_p.getVersion()) );
    }

    public String getProperty( String key )
    {
        // Starts as "" so callers always get a non-null string; a missing vendor or name gives an
        // empty folder name in the preferences path.
        String result = "";
        try {
            // The cast requires the subclass to return a PropertyResourceBundle; handleGetObject
            // returns null for an absent key instead of throwing.
            PropertyResourceBundle prop = (PropertyResourceBundle) getSettings();
            if( prop != null && prop.handleGetObject( key ) != null )
                result = (String) prop.handleGetObject( key );
        } catch ( MissingResourceException mre) {
            mre.printStackTrace();
        }
        return result;
    }

    public String getName()
    {
        return getProperty( KEY_LIB_NAME );
    }

    public String getRequiredVersion()
    {
        return getProperty( KEY_LIB_CONTAINER_VERSION );
    }

    public String getVersion()
    {
        return getProperty( KEY_LIB_TLIB_VERSION );
    }

    public String getPrefixString()
    {
        return getProperty( KEY_LIB_PREFIX_STRING );
    }

    public String getVendor()
    {
        return getProperty( KEY_LIB_VENDOR );
    }

    public String toString() {
        return "Name: " + getName() + " Vendor: " + getVendor() + " Version: " + getVersion();
    }

    private String lookupViewType(){
        // A missing property comes back as "", which is not a map key, so the lookup gives null
        // and the type falls back to "0"; for example "full" gives "2", but "Icons" gives "0".
        String type = (String) tagViewTypesMap.get( getProperty( KEY_LIB_TAG_VIEW ));
        if (type == null || type.equals(""))
            type = "0";

        return type;
    }

    public TagViewInfo getTagViewInfo()
    {
        // Built only on the first call; after that, only applyViewSettings changes the cached
        // object.
        if ( tagViewInfo == null )
        {
            // Load Settings and bind TagViewInfoImpl values
            LibraryInfoSettings settings = loadSettings();
            // A saved preference takes priority over the bundle's lib.tag.view.
            String viewType = settings != null ? settings.getViewType() : lookupViewType();
            tagViewInfo = new TagViewInfoImpl (  getProperty( KEY_LIB_SYN_ATTRVALUE_COLOR ),
                                                 getProperty( KEY_LIB_SYN_ATTRNAME_COLOR ),
                                                 getProperty( KEY_LIB_SYN_TAG_COLOR ),
                                                 viewType );
        }

        // Return currently cached view information for the entire set of tags.
        return tagViewInfo;
    }

    private TagViewInfoImpl tagViewInfo = null;

    private void applyViewSettings( LibraryInfoSettings info )
    {
        // When the view information has not been built yet, nothing is updated here, because the
        // next getTagViewInfo reads the saved file anyway.
        if (info != null &&  tagViewInfo != null )
        {
            tagViewInfo.setViewType( info.getViewType() );
        }
    }

    public void saveUserPreference( String name, String value )
    {
        try
        {
            // The current file is loaded first so that saving one value keeps the values saved
            // earlier.
            LibraryInfoSettings settings = loadSettings();

            // if settings are null instantiate new settings
            if (settings == null)
                settings =  new LibraryInfoSettings();

            // set the settings
            BeanInspector insp = new BeanInspector( settings );
            insp.setByName( name, value );

            // persist the settings
            XMLEncoder encoder = new XMLEncoder( new BufferedOutputStream( new FileOutputStream( getPreferencesFileName() )));
            encoder.writeObject( settings );
            // Closing the encoder flushes the buffered stream; the file is complete only after
            // this call.
            encoder.close();
            // Keeps the cached view type in step with the file without reloading it.
            applyViewSettings( settings );
        }
        catch (Exception e)
        {
            // Any failure, including a folder that cannot be created, is only printed, and the
            // caller is not told.
            e.printStackTrace();
        }
    }

    private LibraryInfoSettings loadSettings()
    {
        LibraryInfoSettings settings = null;
        try
        {
            XMLDecoder decoder = new XMLDecoder( new BufferedInputStream( new FileInputStream( getPreferencesFileName())));
            // If the file holds some other object, the cast fails, the general catch below handles
            // it, and null is returned as if no file existed.
            settings = (LibraryInfoSettings) decoder.readObject();
            decoder.close();
        }
        catch (FileNotFoundException e)
        {
            // no preferences file saved yet
        } catch( Exception ex) {
            ex.printStackTrace();
        }
        // Null means no usable preferences, and callers then fall back to bundle values or a fresh
        // LibraryInfoSettings.
        return settings;
    }

    /**
     * Static and not final, so assigning it changes the file name for every library.
     */
    protected static String LIBRARY_PREFERENCES_FILENAME = "preferences.xml";
    public static final String LIBRARY_PREFERENCES_TOPDIR = "TagLibs";

    protected String getPreferencesFileName()
            throws IOException, SecurityException
    {
        DFusion drsys = new DFusion();
        // Build the per-library directory path and create it if missing.

        String dirpath = drsys.GetProperty("nfx.profilespath") + drsys.GetProperty("file.separator") + LIBRARY_PREFERENCES_TOPDIR
                + drsys.GetProperty("file.separator") + getVendor() + drsys.GetProperty("file.separator") + getName() + drsys.GetProperty("file.separator")
                + getVersion();
        File dbpathFile = new File(dirpath);
        // mkdirs creates any missing parent folders; for vendor V, name N and version 1.0 the
        // folder ends in TagLibs/V/N/1.0 below nfx.profilespath.
        if (!dbpathFile.exists() && !dbpathFile.mkdirs()) {
            throw new IOException("Could not create " + dirpath);
        }
        // then add filename.
        return dirpath + drsys.GetProperty("file.separator") + LIBRARY_PREFERENCES_FILENAME;
    }

}
