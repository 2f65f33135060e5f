/*
 * Base class for tag viewers: a subclass supplies the draw object, and init creates it, records
 * the viewed tag's view type, adds the object to the layout and repaints it. Failures in init and
 * invalidate are passed to an exception handler instead of propagating. The viewed tag and the
 * handler are transient. After deserialization the tag must be set again, and the handler is
 * rebuilt on first use.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DLayout;
import com.almenix.nfc.api.DRect;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.tagtext.TagViewer;
import com.almenix.nfc.api.util.ExceptionHandler;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class AbstractViewer implements TagViewer, Serializable {

	static final long serialVersionUID = 1L;

	DDrawObj drawObj = null;

    private String currentView = "";

	/**
	 * Not serialized, so it is null after deserialization until setViewedTag is called; init reads
	 * it, and if it is missing the failure goes to the exception handler.
	 */
	private transient TagSupport viewedTag = null;
	
	/**
	 * Rebuilt by getExceptionHandler on first use, which also covers the null left after
	 * deserialization.
	 */
	private transient ExceptionHandlerImpl defaultExcpHandler = null;

    public AbstractViewer() {
    }

    public AbstractViewer(TagSupport viewedTag) {
        this.viewedTag = viewedTag;
    }

    public TagSupport getViewedTag() {
        return viewedTag;
    }

    public void setViewedTag(TagSupport viewedTag) {
        this.viewedTag = viewedTag;
    }

    protected abstract DDrawObj createDrawObject();

    /**
     * The draw object must exist before it is added to the layout and before invalidate, which
     * dereferences drawObj; aRect is not consulted.
     */
    public void init(DLayout layout, DRect aRect) {
        try {
            drawObj = createDrawObject();
            currentView = viewedTag.getTagViewType();
            layout.AddObject(drawObj);
            invalidate();
        } catch (Throwable t) {
			getExceptionHandler().handleException(t);
		}
    }

    /**
     * Before init, or after deserialization without setDrawObj, drawObj is null and the failure is
     * only reported to the handler.
     */
    public void invalidate() {
        try {
            drawObj.Invalidate(false);
        } catch (Throwable t) {
			getExceptionHandler().handleException(t);
		}
    }
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
	
	private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
		in.defaultReadObject();
	}
	
	public DDrawObj getDrawObj() {
		return drawObj;
	}

	public void setDrawObj(DDrawObj drawObj) {
		this.drawObj = drawObj;
	}
	
	public ExceptionHandler getExceptionHandler() {
		if (defaultExcpHandler == null)
			defaultExcpHandler = new ExceptionHandlerImpl(2);
		return defaultExcpHandler;
	}
}
