/*
 * Visitor that gives each visited tag one fixed view type and then refreshes its view; visiting an
 * object that is not a TagSupport throws ClassCastException.
 */
package com.almenix.nfc.api.util;

import com.almenix.nfc.api.tagtext.TagSupport;

public class ViewTypeUpdaterVisitor implements Visitor {

    String viewType = null;

    public ViewTypeUpdaterVisitor(String viewType) {
        this.viewType = viewType;
    }

    public void visit(Object o) {
        TagSupport tag = (TagSupport) o;
        tag.setTagViewType(viewType);
        tag.updateView();
    }
}
