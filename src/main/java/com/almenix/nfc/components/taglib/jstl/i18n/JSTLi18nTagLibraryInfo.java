/*
 * Loads the i18n tag library's settings bundle once per class, and creates the top and head tags
 * on their first request, then reuses them for that instance.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class JSTLi18nTagLibraryInfo extends TagLibraryInfo
{
    private static final ResourceBundle settings;
    static {
        JSTLi18nTagLibraryInfo info = new JSTLi18nTagLibraryInfo();
        // Bundle name is this package plus ".jstl-i18n"; if it is absent, getBundle throws and
        // class initialization fails.
        settings = ResourceBundle.getBundle(info.getClass().getPackage().getName() + ".jstl-i18n");
    }

    private Tag topTag = null;
    private Tag headTag = null;
    
    JSTLi18nTagLibraryInfo()
    {
    }

    protected ResourceBundle getSettings() 
    {
        return settings;
    }
    
    /**
     * The template name is ignored; every call returns the shared settings bundle.
     */
    public ResourceBundle getTemplate(String template)
    {
        return settings;
    }


    
    public Tag getTopTag()
    {
        if (topTag == null) {
            topTag = new JSTLi18nTopTag();
        }
        return topTag;
    }
    
    public Tag getHeadTag()
    {
        if (headTag == null) {
            headTag = new JSTLi18nHeadTag();
        }
        return headTag;
    }
    

}
