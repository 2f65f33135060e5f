/*
 * Adapts the shared sort tag to PHP: it takes its template and library from PHPDbTag and reports
 * its language as PHP.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Sort extends com.almenix.nfc.components.db.Sort {


    public Sort() {}

    public ResourceBundle getTagTemplate() {
        return PHPDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return PHPDbTag.getTagLibraryS();
    }

    protected String getLanguage() {
        return "PHP";
    }


    /**
     * Emits PHP that echoes the named query-string parameter, escaped with htmlspecialchars and
     * ENT_QUOTES, when that parameter is not empty.
     */
    protected String getRequestValue(String requestValueParam) {
        StringBuffer sb = new StringBuffer();
        sb.append((new StringBuffer()).append("<?php if (!NOF_IsEmpty($NOF_REQUEST->QueryString(\"").append(requestValueParam).append("\"))) ").toString());
        sb.append((new StringBuffer()).append("echo htmlspecialchars($NOF_REQUEST->QueryString(\"").append(requestValueParam).append("\"), ENT_QUOTES); ").toString());
        sb.append("else ");
        // The fallback is reversed in Java while the page is generated, so it appears as fixed
        // text in the PHP output.
        sb.append((new StringBuffer()).append("echo \"").append(reverseOrder(getDefaultOrder())).append("\";").toString());
        sb.append("?>");
        return sb.toString();
    }

}
