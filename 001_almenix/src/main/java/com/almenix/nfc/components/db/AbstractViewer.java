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

/**
 * The base tag viewer class
 * 
 */
public abstract class AbstractViewer implements TagViewer, Serializable {

    static final long serialVersionUID = 1;

	/**
	 * drawObj is serialized, but viewedTag and the handler are transient. After deserialization
	 * viewedTag is null until setViewedTag is called.
	 */
	DDrawObj drawObj = null; 

    private String currentView = "";

    private transient TagSupport viewedTag = null;

	private transient ExceptionHandlerImpl defaultExcpHandler = null;

    /**
     * Constructor
     */
    public AbstractViewer() {}

    public AbstractViewer(TagSupport viewedTag) {
		this.viewedTag = viewedTag;
	}
	
	/**
     * @return	the view tag
     */
    public TagSupport getViewedTag() {
		return this.viewedTag;
	}
	
	/**
     * Sets the view tag
     * @param	viewedTag	The view tag
     */
    public void setViewedTag(TagSupport viewedTag) {
		this.viewedTag = viewedTag;
	}
	
	/**
     * Returns the drawing object for the specific view.
     * @return	drawing object
     */
    protected abstract DDrawObj createDrawObject();
	
	/**
     * Initializes the viewer
     * @param	layout	The layout 
     * @param	rect	The rectangle
     */
    public void init(DLayout layout, DRect rect) {
    	try {
	        // The draw object must exist before invalidate(), which calls Invalidate on it.
	        drawObj = createDrawObject();
            currentView = viewedTag.getTagViewType();
	        layout.AddObject(drawObj);
            // invalidate() records the view type again, so currentView is set twice here.
            invalidate();
        } catch (Throwable e) {
			// Any failure, including a null viewedTag or layout, goes to the message-box handler
			// rather than to the caller.
			getExceptionHandler().handleException(e);
        }
    }
    
    /**
     * Invalidates the view and records the current view type
     */
    public void invalidate() {
        try {
            // currentView is recorded before the redraw is requested.
            currentView = viewedTag.getTagViewType();
            drawObj.Invalidate(false);
		} catch (Throwable e) {
			getExceptionHandler().handleException(e);
        }
     }

	/**
     * Called when the object is serialized
     * @param   outputStream  The outputbuffer
     * @throws IOException Thrown if there is a problem saving the buffer
     */
    private void writeObject(java.io.ObjectOutputStream outputStream) throws IOException {
        outputStream.defaultWriteObject();
    }

    /**
     * Called to deserialize the object
     * @param   inputStream  The inputbuffer
     * @throws IOException Thrown if there is a problem reading into the buffer
     */
    private void readObject(java.io.ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
    }

    /**
     * This method is used to get a reference to the Drawing object
     *
     * @return  The Drawing object
     */
     public DDrawObj getDrawObj() {
          return drawObj;
     }

     /** Set the drawing object */
     public void setDrawObj(DDrawObj drawObj) {
          this.drawObj = drawObj;
     }

	/**
	* @return	an instance of the default exceptionHandler
	*/
	public ExceptionHandler getExceptionHandler(){
		// Created lazily because the field is transient and is null after deserialization.
		if (defaultExcpHandler == null){
			// 2: show exceptions in a message box
			defaultExcpHandler = new ExceptionHandlerImpl(2);
		}
		return defaultExcpHandler;
	}
}
