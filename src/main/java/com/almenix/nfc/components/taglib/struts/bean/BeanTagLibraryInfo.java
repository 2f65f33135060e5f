/*
 * Describes the bean tag library. One resource bundle, loaded once at class load, serves as both
 * the settings and every tag's template. The top and head tags are created on first request and
 * then reused by that instance.
 */
package com.almenix.nfc.components.taglib.struts.bean;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class BeanTagLibraryInfo extends TagLibraryInfo {

    private static final ResourceBundle settings;
    private Tag topTag = null;
    private Tag headTag = null;

    static {
        // An instance is built only to read its package name, so the bundle base becomes that
        // package followed by ".struts-bean".
        BeanTagLibraryInfo taglib = new BeanTagLibraryInfo();
String pck = taglib.getClass().getPackage().getName();
pck = pck + ".struts-bean";
        settings = ResourceBundle.getBundle(pck);
    }

    BeanTagLibraryInfo() {
    }

    protected ResourceBundle getSettings() {
        return settings;
    }

    /**
     * The tag name is not used, so every tag receives the same bundle.
     */
    public ResourceBundle getTemplate(String tagName) {
        return settings;
    }

    public Tag getTopTag() {
        if (topTag == null) {
            topTag = new BeanTopTag();
        }
        return topTag;
    }

    public Tag getHeadTag() {
        if (headTag == null) {
            headTag = new BeanHeadTag();
        }
        return headTag;
    }
}
