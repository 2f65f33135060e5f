package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;

import java.util.ResourceBundle;

public class Connector extends com.almenix.nfc.components.db.Connector {

    public ResourceBundle getTagTemplate() {
        return CFDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return CFDbTag.getTagLibraryS();
    }

    public int doStartTag() {
        StringBuffer ret = new StringBuffer();

        try {
            // addAsset returns -1 when the script asset is not available; then the script tag is
            // written with an empty src.
            int id = addAsset("nof_db_misc.js", "JavaScript",
                    "assets\\lib\\cfm");
            String url = "";
            if (id != -1) {
                //construct html-valid URL
                url = getAssetManager().GetAssetRelativeLocation(id, 0, 0);
            }
            ret.append(
                    "<SCRIPT SRC=\"" + url
                            + "\"></SCRIPT>");
        } catch (Throwable e) {
            (new ExceptionHandlerImpl()).handleException(e);
        }
        

        getTagWriter().println(ret.toString());
        return 0;
    }

    public int doEndTag() {
        return 6;
    }

}
