/*
 * Ties a component to a native layout object, known by an integer handle, whose size is read
 * through NFXPort, and keeps an AWT Frame that NFXPort builds for that handle. getFrame creates
 * the frame lazily and reFrame replaces it. onRepaint resizes and re-lays out the frame only when
 * the reported bounds differ from the last size it applied. A nonzero handle must be set before
 * getFrame is reached.
 */
package com.almenix.nfc.api;

import java.awt.Dimension;
import java.awt.Frame;

// Source File Name:   LayoutComponent.java

// Referenced classes of package com.almenix.nfc.api:
//            ComponentApp, NFXPort
public class LayoutComponent extends ComponentApp
{

    public LayoutComponent()
    {
        NFXLayoutFrame = null;
    }

    public void setLayoutObject(int in_NFXLayoutObject)
    {
        NFXLayoutObject = in_NFXLayoutObject;
    }

    public int getLayoutObject()
    {
        return NFXLayoutObject;
    }

    public int getXBound()
    {
        return NFXPort.getXBound(NFXLayoutObject);
    }

    public int getYBound()
    {
        return NFXPort.getYBound(NFXLayoutObject);
    }

    public Dimension getBounds()
    {
        return new Dimension(getXBound(), getYBound());
    }

    public Frame getFrame()
        throws NullPointerException
    {
        // A zero handle means no layout object is attached, so no frame can be built for it.
        if(NFXLayoutObject == 0)
            throw new NullPointerException();
        if(NFXLayoutFrame == null)
            NFXLayoutFrame = NFXPort.createLayoutFrame(NFXLayoutObject);
        return NFXLayoutFrame;
    }

    public void reFrame(int newHandle)
        throws NullPointerException
    {
        // The new frame is built before the handle is stored, so if creation throws, the old
        // handle stays in place.
        NFXLayoutFrame = NFXPort.createLayoutFrame(newHandle);
        NFXLayoutObject = newHandle;
        // Zeroing the cached size makes the next onRepaint with nonzero bounds resize the new
        // frame.
        cacheHeight = 0;
        cacheWidth = 0;
    }

    public void onRepaint()
    {
        Dimension size = getBounds();
        // Skips layouts that report no size, for example 0 by 0, before getFrame is reached.
        if(size.width + size.height == 0)
            return;
        // Example: with bounds 300x200 and a cache of 0x0, the frame is set to 300x200, laid out
        // and validated. A later repaint at 300x200 does nothing.
        if(cacheWidth != size.width || cacheHeight != size.height)
        {
            cacheWidth = size.width;
            cacheHeight = size.height;
            getFrame().setSize(cacheWidth, cacheHeight);
            getFrame().doLayout();
            getFrame().validate();
        }
    }

    public void setHTML(String in_Html)
    {
        // Sends event code 9 carrying the layout handle first, then the set-layout-HTML event
        // carrying the text.
        NFXPort.NFXEvent(9, new Integer(NFXLayoutObject));
        NFXPort.NFXEvent(NFXPort.NFXEventSetLayoutHTML, in_Html);
    }

    private int NFXLayoutObject;
    private Frame NFXLayoutFrame;
    /**
     * Transient, so serialization skips them and they come back as zero, which forces a resize on
     * the first repaint.
     */
    private transient int cacheWidth = 0;
    private transient int cacheHeight = 0;
    static final long serialVersionUID = 2581766928753076253L;

}
