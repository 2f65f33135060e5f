package com.almenix.nfc.api.tagtext;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DLayout;
import com.almenix.nfc.api.DRect;

/**
 * TagViewer is a customized facade class to
 * the nFusion DDrawObj in order to fine-tune
 * the visual mechanism of this tag.
 */

public interface TagViewer  {

    /**
     * Retrieves this view's delegate tag
     * @return TagSupport the tag instance for which
     * this viewer object displays a visual representation
     */
    public TagSupport getViewedTag();

    /**
     * Sets this objects delegate tag
     * @param viewedTag the tag instance for which
     * this viewer object displays a visual representation
     */
    public void setViewedTag(TagSupport viewedTag); 

    /**
     * Initializes this viewer that will be 
     * subequently added to the visual page model
     * @param layout the visual page model 
     * @param rect the drawn rectangle
     */
    public void init(DLayout layout, DRect rect);

    /**
     * is called to mark this tag as invalid,
     * in order for the viewer to be repainted
     */
    public void invalidate();

    /**
     * Retrieves the DrawObj that represents this viewer
     * @return DDrawObj the drawing object
     */
    public DDrawObj getDrawObj();

    /**
     * Sets a new DrawObj instance obtained from a read source
     * @param obj the drawing object that holds all
     * memeber values of this viewer instance
     */
    public void setDrawObj(DDrawObj obj);
}
