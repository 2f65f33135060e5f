/*
 * Visitor that casts each visited object to TagSupport, sets on it the view type given at
 * construction, then calls updateView; any other object type throws ClassCastException.
 */
package com.almenix.nfc.api.util;

import com.almenix.nfc.api.tagtext.TagSupport;

/**
 * Class for updating a tag's view type
 * 
 */
public class ViewTypeUpdaterVisitor implements Visitor {

         String viewType = null;


         public ViewTypeUpdaterVisitor(String viewType){
                  this.viewType = viewType;
         }

         public void visit(Object obj){
                  TagSupport tagSup = (TagSupport)obj;
                  tagSup.setTagViewType(viewType);
                  tagSup.updateView();
         }
}
