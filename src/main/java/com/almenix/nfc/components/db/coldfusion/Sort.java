package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

/**
 * Implements a ColdFusion version of a {@link com.almenix.nfc.components.db.Sort
 * Sort} tag handler. The purpose of this tag is to define a sort order to a
 * particular 
 * {@link com.almenix.nfc.components.db.Recordset Recordset} tag.
 *
 */
public class Sort extends com.almenix.nfc.components.db.Sort {
    /**
    * Returns the set into which to the tag name is to be translated.
    *
    * @return The set into which the tag name is to be translated.
    */
    public ResourceBundle getTagTemplate() {
        return CFDbTag.getTagTemplate(getTagName());
    }
    
    /**
     * Returns the appropriate TagLibraryInfo class for the translation stage.
     */
    public TagLibraryInfo getTagLibrary() {
        return CFDbTag.getTagLibraryS();
    }

    /**
     * Returns a ColdFusion replacement for the requestValueParam parameter.
     * If the parameter is not defined, the reversed default order is used.
     *
     * @param requestValueParam The parameter's name.
     * @return A ColdFusion replacement for the requestValueParam parameter.
     */
    protected String getRequestValue(String requestValueParam) {
        StringBuffer sb = new StringBuffer();
            // The name is inserted unescaped, both as the isDefined string and between # signs, so
            // it must be a plain ColdFusion variable reference; a quote or # in it would change
            // the generated markup.
            sb.append("<cfif isDefined(\""+requestValueParam+"\")>");
            sb.append("<cfoutput>#"+requestValueParam+"#</cfoutput>");
            
            sb.append("<cfelse>");
            // The fallback order is computed once during translation and written as literal text,
            // so it is the same on every request.
            sb.append("<cfoutput>"+reverseOrder(getDefaultOrder())+"</cfoutput>");
            
            sb.append("</cfif>");
        return sb.toString();
    }
    
    /**
     * Returns the name of the language.
     *
     * @return The name of the language.
     */
    protected String getLanguage() {
        return "ColdFusion";
    }
}
