/*
 * Models the navigation links (first, previous, next, last) of a recordset navigator and renders
 * each as an HTML anchor that calls a client-side script function. Attribute metadata is looked up
 * on the parent tag by prefixing the element name, so the attribute list a visible element exposes
 * depends on whether it shows an image and on the decoration mode.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;

public abstract class RSNavElement extends TextImageElement {

    public static final String FIRST_NAME    = "First";
    public static final String PREVIOUS_NAME = "Previous";
    public static final String NEXT_NAME     = "Next";
    public static final String LAST_NAME     = "Last";
    
    /**
     * When true, toHtml lets the subclass's doAfterCaption hook run before the caption is
     * rendered.
     */
    protected boolean showResultsNo;

    public RSNavElement() {
        
    }

    public RSNavElement(TagSupport parent, String name, boolean showResultsNo) {
        super(parent, name);
        this.showResultsNo = showResultsNo;
    }
    
    public void setShowResultsNo(boolean showResultsNo) {
        this.showResultsNo = showResultsNo;
    }
    
    /**
     * Builds the anchor around the inherited caption or image markup; for example, name "Next" and
     * result set "rs1" give an href of javascript: GetRSN('rs1').Next();
     */
    public String toHtml(String currentResultSet) {
        if(!isVisible()) {
            // when a nav element is not visible, it is not rendered
            return "";
        }

        StringBuffer sb = new StringBuffer();
        sb.append("<a href=\"javascript: GetRSN('" + currentResultSet + "')." + name + "();\"");
        
        // A target attribute is written only when the target is not the empty string.
        if("".equals(getTarget())) {
            sb.append(">");
        } else {
            sb.append(" target=\"" + getTarget() + "\">");
        }
        
        // The hook runs before super.toHtml(), so anything it changes on this element is already
        // in place when the inner markup is produced.
        if(showResultsNo) {
        	doAfterCaption(currentResultSet);
        }
        
        sb.append(super.toHtml());
        sb.append("</a>");
        
        return sb.toString();
        
    }
    
    /**
     * Returns attributes in a fixed slot order: 0 is Image; for image mode 1 is ImageSrc;
     * otherwise 1 Caption, 2 Formatting, then either one Style slot or five font slots (3 to 7)
     * when decoration is "HTML". Invisible elements expose an empty array.
     */
    public TagAttributeInfo[] getAttributes(String decoration) {
        TagAttributeInfo[] attrs = null;
        if(this.isVisible()) {
            if(this.isImage()) {
                attrs = new TagAttributeInfo[2];
                attrs[1] = parent.getAttributeInfoByName(name + "ImageSrc");
            } else {
            	if ("HTML".equals(decoration)) {
                	attrs = new TagAttributeInfo[8];
                    // Insertion of font properties.
                    attrs[3] = parent.getAttributeInfoByName(name + "FontColor");
                    attrs[4] = parent.getAttributeInfoByName(name + "FontFace");
                    attrs[5] = parent.getAttributeInfoByName(name + "FontItalic");
                    attrs[6] = parent.getAttributeInfoByName(name + "FontBold");
                    attrs[7] = parent.getAttributeInfoByName(name + "FontSize");
                }
                else {
                	attrs = new TagAttributeInfo[4];
                	attrs[3] = parent.getAttributeInfoByName(name + "Style");
                }
                attrs[1] = parent.getAttributeInfoByName(name + "Caption");
                attrs[2] = parent.getAttributeInfoByName(name + "Formatting");
            }
            attrs[0] = parent.getAttributeInfoByName(name + "Image");
        } else {
            attrs = new TagAttributeInfo[0];
        }
        
        return attrs;
    }

    protected abstract void doAfterCaption(String currentResultSet);
}
