/*
 * Base class for the bean library's tags. Every instance shares one static BeanTagLibraryInfo,
 * which serves as the tag library and supplies each tag's template, looked up by the name given to
 * the constructor.
 */
package com.almenix.nfc.components.taglib.struts.bean;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.tagtext.TemplateTag;

import java.util.ResourceBundle;

public abstract class BeanTag extends TemplateTag {

    private static BeanTagLibraryInfo tagLib = new BeanTagLibraryInfo();
    
    public BeanTag(String tagName) {
        super(tagName);
    }

    public ResourceBundle getTagTemplate() {
        return tagLib.getTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return tagLib;
    }

}
