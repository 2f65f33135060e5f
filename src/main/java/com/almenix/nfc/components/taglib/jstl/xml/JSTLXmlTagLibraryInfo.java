/*
 * Describes the JSTL XML tag library: it loads one resource bundle from this package when the
 * class is initialised, and hands out top and head tags that are created lazily.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class JSTLXmlTagLibraryInfo extends TagLibraryInfo {
    private static final ResourceBundle settings;

    static {
        JSTLXmlTagLibraryInfo info = new JSTLXmlTagLibraryInfo();
        // The base name is this package's name plus ".jstl-xml"; if that bundle is missing,
        // getBundle throws MissingResourceException and class initialisation fails.
        settings = ResourceBundle.getBundle(new StringBuffer().append(info.getClass().getPackage().getName())
                .append(".jstl-xml").toString());
    }

    JSTLXmlTagLibraryInfo() {}

    protected ResourceBundle getSettings() {
        return settings;
    }

    public ResourceBundle getTemplate(String page) {
        // The page is ignored, so every page gets the same static bundle.
        return settings;
    }

    private Tag topTag = null;

    public Tag getTopTag() {
        // Created on the first call and reused afterwards.
        if (topTag == null) {
            topTag = new JSTLXmlTopTag();
        }
        return topTag;
    }

    private Tag headTag = null;

    public Tag getHeadTag() {
        if (headTag == null) {
            headTag = new JSTLXmlHeadTag();
        }
        return headTag;
    }

}
