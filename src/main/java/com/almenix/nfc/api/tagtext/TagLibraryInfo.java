/*
 * Describes a tag library from a resource bundle of lib.* settings and keeps per-user preferences
 * for it in an XML file. Subclasses supply the bundle and the top, head and template resources.
 * getProperty reads every setting and turns a missing key into an empty string. The vendor, name
 * and version read this way form both the identity used by equals and the directory that holds the
 * preferences file. getTagViewInfo builds the view info once, and saveUserPreference rewrites the
 * file and updates the cached view type.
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
     * Maps the lib.tag.view setting to a view code; for example "full" gives VIEW_TYPE_FULL.
     */
    public static final HashMap tagViewTypesMap = new HashMap();
    /**
     * The last path segment of the preferences file; it is not final, so subclasses can change it.
     */
    protected static String LIBRARY_PREFERENCES_FILENAME = "preferences.xml";
    public static final String LIBRARY_PREFERENCES_TOPDIR = "TagLibs";
    /**
     * Built on the first getTagViewInfo call and later updated in place by resetTagViewInfo.
     */
    private TagViewInfoImpl viewInfo = null;

    static {
        tagViewTypesMap.put("icon", TagViewInfo.VIEW_TYPE_ICON);
        tagViewTypesMap.put("nameonly", TagViewInfo.VIEW_TYPE_NAMEONLY);
        tagViewTypesMap.put("full", TagViewInfo.VIEW_TYPE_FULL);
    }

    protected abstract ResourceBundle getSettings();

    public abstract Tag getTopTag();

    public abstract Tag getHeadTag();

    public abstract ResourceBundle getTemplate(String templateName);

    /**
     * Two libraries match when their name, vendor and version strings are equal. Missing keys read
     * as "", so two libraries that lack all three keys compare equal.
     */
    public boolean equals(TagLibraryInfo tagLibraryInfo) {
        return tagLibraryInfo != null && getName().equals(tagLibraryInfo.getName()) && getVendor().equals(tagLibraryInfo.getVendor()) && getVersion().equals(tagLibraryInfo.getVersion());
    }

    public String getProperty(String propertyName) {
        String value = "";
        try {
            // The cast throws ClassCastException, which is not caught here, if a subclass returns
            // another kind of ResourceBundle. handleGetObject looks only in this bundle, not in
            // its parents.
            PropertyResourceBundle propertyResourceBundle = (PropertyResourceBundle) getSettings();
            if (propertyResourceBundle != null && propertyResourceBundle.handleGetObject(propertyName) != null) {
                value = (String) propertyResourceBundle.handleGetObject(propertyName);
            }
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getName() {
        return getProperty("lib.name");
    }

    public String getRequiredVersion() {
        return getProperty("lib.containerVersion");
    }

    public String getVersion() {
        return getProperty("lib.tlibVersion");
    }

    public String getPrefixString() {
        return getProperty("lib.prefixString");
    }

    public String getVendor() {
        return getProperty("lib.vendor");
    }

    public String toString() {
        return new StringBuffer().append("Name: ").append(getName()).append(" Vendor: ").append(getVendor()).append(" Version: ").append(getVersion()).toString();
    }

    /**
     * Unknown, empty or missing lib.tag.view values fall back to VIEW_TYPE_ICON, the icon view.
     */
    private String getTagViewTypeProperty() {
        String viewType = (String) tagViewTypesMap.get(getProperty("lib.tag.view"));
        if (viewType == null || viewType.equals("")) {
            viewType = TagViewInfo.VIEW_TYPE_ICON;
        }
        return viewType;
    }

    public TagViewInfo getTagViewInfo() {
        if (this.viewInfo == null) {
            LibraryInfoSettings userSettings = loadUserPreferences();
            // A readable preferences file decides the view type even over lib.tag.view, while the
            // colours always come from the settings bundle.
            String viewType = userSettings != null ? userSettings.getViewType() : getTagViewTypeProperty();
            this.viewInfo = new TagViewInfoImpl(getProperty(KEY_LIB_SYN_ATTRVALUE_COLOR), getProperty(KEY_LIB_SYN_ATTRNAME_COLOR), getProperty(KEY_LIB_SYN_TAG_COLOR), viewType);
        }
        return this.viewInfo;
    }

    private void resetTagViewInfo(LibraryInfoSettings libraryInfoSettings) {
        // With no cached info nothing changes here, and the next getTagViewInfo call reads the
        // saved file anyway.
        if (libraryInfoSettings != null && this.viewInfo != null) {
            this.viewInfo.setViewType(libraryInfoSettings.getViewType());
        }
    }

    public void saveUserPreference(String name, String value) {
        try {
            // Starting from the saved settings keeps the other stored fields, since setByName
            // changes only the named property and the whole object is written back.
            LibraryInfoSettings userSettings = loadUserPreferences();
            if (userSettings == null) {
                userSettings = new LibraryInfoSettings();
            }
            BeanInspector beanInspector = new BeanInspector(userSettings);
            beanInspector.setByName(name, value);
            // Replaces the file with the full settings object; getPreferencesFileName also creates
            // the missing directories first.
            XMLEncoder xMLEncoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(getPreferencesFileName())));
            xMLEncoder.writeObject(userSettings);
            xMLEncoder.close();
            // Runs only after a successful write, so the cached view type follows what is on disk.
            resetTagViewInfo(userSettings);
        } catch (Exception e) {
            // Any failure before the write, such as a directory that cannot be created, leaves the
            // file unchanged and only prints the trace.
            e.printStackTrace();
        }
    }

    private LibraryInfoSettings loadUserPreferences() {
        LibraryInfoSettings libraryInfoSettings = null;
        try {
            XMLDecoder xMLDecoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(getPreferencesFileName())));
            libraryInfoSettings = (LibraryInfoSettings) xMLDecoder.readObject();
            xMLDecoder.close();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return libraryInfoSettings;
    }

    protected String getPreferencesFileName() throws IOException, SecurityException {
        DFusion dFusion = new DFusion();
        // Builds profilespath/TagLibs/vendor/name/version from DFusion properties. For vendor V,
        // name L and version 2, the path ends in TagLibs, V, L, 2 joined by the platform
        // separator. An empty property leaves an empty segment.
        String profilePath = new StringBuffer().append(dFusion.GetProperty("nfx.profilespath")).append(dFusion.GetProperty("file.separator")).append("TagLibs").append(dFusion.GetProperty("file.separator")).append(getVendor()).append(dFusion.GetProperty("file.separator")).append(getName()).append(dFusion.GetProperty("file.separator")).append(getVersion()).toString();
        File file = new File(profilePath);
        // mkdirs also creates missing parents. exists is checked first because mkdirs returns
        // false when the directory is already there, which would otherwise raise the IOException.
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException(new StringBuffer().append("Could not create ").append(profilePath).toString());
        }
        return new StringBuffer().append(profilePath).append(dFusion.GetProperty("file.separator")).append(LIBRARY_PREFERENCES_FILENAME).toString();
    }
}
