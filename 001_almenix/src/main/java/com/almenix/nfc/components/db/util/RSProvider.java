/*
 * Finds recordset tags starting from a given tag. It casts the tag's library to DBTagLibraryInfo
 * and passes that library's recordset implementation to findTag.
 */
package com.almenix.nfc.components.db.util;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.DBTagLibraryInfo;

public class RSProvider 
{
    TagSupport tagSupport;
    
    public RSProvider(TagSupport _tagSupport)
    {
        tagSupport = _tagSupport;
        
    }
    
    public TagSupport[] getRecordsets()
    {
        // Throws ClassCastException if the tag's library is not a DBTagLibraryInfo.
        TagSupport[] ret = tagSupport.findTag(((DBTagLibraryInfo) tagSupport.getTagLibrary()).getRecordsetImpl());
        
        return ret;
    }
}
