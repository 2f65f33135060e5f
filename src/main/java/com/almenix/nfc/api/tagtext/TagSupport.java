package com.almenix.nfc.api.tagtext;

import com.almenix.nfc.api.BeanInspector;
import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.ComponentApp;
import com.almenix.nfc.api.ComponentAppV2;
import com.almenix.nfc.api.ComponentData;
import com.almenix.nfc.api.ComponentInfo;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DLayout;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.DNode;
import com.almenix.nfc.api.DPage;
import com.almenix.nfc.api.DRect;
import com.almenix.nfc.api.FusionAttributes;
import com.almenix.nfc.api.IDInspector;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.io.TagHeadWriter;
import com.almenix.nfc.api.io.TagInlineWriter;
import com.almenix.nfc.api.io.TagTopWriter;
import com.almenix.nfc.api.io.TagWriter;
import com.almenix.nfc.api.tagtext.ui.TagViewChangeConfirmationDlg;
import com.almenix.nfc.api.util.ExceptionHandler;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.api.util.Property;
import com.almenix.nfc.api.util.ViewTypeUpdaterVisitor;
import com.almenix.nfc.api.util.Visitor;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * TagSupport represents a convinience base class for tags. 
 *
 * <p>  Refer to the TagLibrary class for details 
 * on implementing tag libraries
 */
public abstract class TagSupport extends ComponentAppV2 implements Tag 
{
	static final long serialVersionUID = 1;

	/**
	 * holds tag start/end indicator 
	 */
	public boolean isStart = true;
	/**
	 * holds attributes
	 */
	protected TagData tagData = null;

	/**
	 * holds tagName
	 */
	protected String tagName = "";

    /**
     * holds a view type, see TagViewInfo for possible view types
     */
	protected String viewType = null;
	
	/**
     * holds an indicator, whether this is the first occurence of 
     * this tag on the page
     */
	protected boolean isFirstOccurence = false;

	/**
     * holds an indicator, whether this is the last occurence of 
     * this tag on the page
     */
	protected boolean isLastOccurence = false;

	/**
     * holds an indicator, whether 
     * the drop of this tag has been canceled
     */
	private boolean isDropCanceled = false;

    /**
     * holds a reference to the TagViewer 
     */
    private TagViewer tagViewer = null; 
 
     /**
     * store a flag indicating the action type used on invokation of the tag info
     */
    public final static int GET_VALUE = 1;

    /**
     * store a flag indicating the action type used on invokation of the tag info
     */
    public final static int SET_VALUE = 0;

    /**
     * holds a reference to the default tag message
     * resource file basename (lacking any locale - specific suffices)
     */
    public final static String RESOURCE_FILE_NAME = "nof_nfc_taglib"; 
 
    /**
     * Store a String representing a start tag for the tagType property
     */
    public final static String START_TAG = "0";
	 
    /**
     * Store a String representing an end tag for the tagType property
     */
    public final static String END_TAG = "1";

	/**
	 * a TagWriter for this tag streaming on
	 */
	protected transient TagWriter out ; 

    /**
     * a Helper reference to a BeanInspector which serves for
     * inspecting beans following the Java Bean specification
     */
    protected transient BeanInspector beanInspector = null; 
    
    /**
     * a Static flag to control concurrent modifications
     * originated by the view type update process
     */
    private static boolean viewUpdating = false;
    
    /**
     * holds the parent tag of this tag
     */
	private transient Tag parent = null;

    private transient ExceptionHandlerImpl defaultExcpHandler = null;

    /**
	 * holds messages
	 */
	private transient ResourceBundle messages = null;
						     
     /**
     * a list of observers interested in changes
     * occuring in the model of this visual tag
     */
    private transient ArrayList observers = new ArrayList(); 

    private transient boolean hasChanged = false;

    /**
     * attribute names which are mapped to a property
     * name with the suffix "Attr"
     */
    static String[] keywords = {"name","class"};

    /**
     * cached class of the default TagViewer implementation
     */
    static Class tagViewerImplClass;
    
    
    /**
     * Holds the library to which the receiver tag belongs 
     * @return TagLibrary the tag library
     */
	public abstract TagLibraryInfo  getTagLibrary();

    /**
     * Holds the descriptor which contains at least one visual info for the 
     * receiver tag
     * @return TagVisualInfo the tag visual info
     */
	public abstract TagInfo getTagInfo();

   /**
    * convinience implementation 
    * @return int 0
    */
    public int doStartTag() {
        return SKIP_BODY;
    }

   /**
    * convinience implementation returns 6
    * @return int 6
    */
    public int doEndTag() {
        return EVAL_PAGE;
    }

    public void release() 
    {
    	parent = null ;
    }

   /**
    * Returns the tagType property of this tag
    * @return String a tag type. Legal values include values
    * defined as constants in this class
    */
    public String getTagType() {
        return isStart?START_TAG:END_TAG;
    }

   /**
    * sets the tagType property of this tag to a given value
    * @param type String the new type value to be set, legal values should be one
    * of the constant values defined within this class
    */
    public void setTagType(String type) {
        if (type.equals(START_TAG))
        {
            isStart = true;
        }
        else 
        {
            isStart = false;
        }
    }

    /**
     * Returns a viewType value, that indicates the type in which
     * which this tag appears within the visual model.
     * @return String a viewType constant, part of the TagViewInfo interface
     */
    public String getTagViewType()
    {
        if (viewType == null)
        {
            viewType = this.getTagLibrary().getTagViewInfo().getViewType();
        }
        return viewType;
    }

    /**
     * Sets the specified viewType value.
     * This Method can change the view type of all
     * sibling tags of the same library on the page.
     * The method asks the user whether
     * the change should be applied to the sibling tags as well.
     * @param viewType a new String value
     */
    public void setTagViewType(String viewType)
    { 
        // Compares against getTagViewType, which fills the field lazily when it is still
        // null, so the library default is used as the current value.
        if (getTagViewType().equals(viewType)) return ;
        
        // Re-entrant calls coming from the ViewTypeUpdaterVisitor pass through here. They only
        // store the value, so the dialog is shown once and the visitor does not recurse over the
        // sibling tags again.
        if (viewUpdating) 
        {
            this.viewType = viewType;
            return; 
        }

        // The flag is static, so it blocks dialogs for every TagSupport instance in the JVM, not
        // just this one. The finally block always clears it, even when the user cancels or the
        // dialog throws.
        viewUpdating = true ;

        try 
        {
            
            TagViewChangeConfirmationDlg confDlg = 
            new TagViewChangeConfirmationDlg(new Frame(),getResources());
            confDlg.init();

            int userSelection = confDlg.showDialog();

            // A selection of 2 or -1 means cancel or closed. The field keeps its old value and no
            // preference is saved.
            if ( userSelection == 2 ||
                 userSelection == -1 )
            {
                return; 
            }
            this.viewType = viewType;

            getTagLibrary().saveUserPreference("viewType", viewType);
           
            
            // Selection 1 also applies the new view type to every tag of the same library on the
            // page. Any other accepted selection changes only this tag and the saved preference.
            if ( userSelection == 1 )
            {
                accept(new ViewTypeUpdaterVisitor(viewType));
            }
            
        }
        finally 
        {
            viewUpdating = false; 
        }
    }

    /**
     * Retrieves the parent tag for this  tag
     * @return Tag the parent tag or null
     */
    public Tag getParentTag()
    {
    	return parent;
    }

    /**
     * Sets the parent tag for this tag
     * @param tag the parent tag
     */
    public void setParentTag(Tag tag)
    {
    	this.parent = tag;
    }

    /**
     * Retrieves this tag's writer for streaming on
     * @return TagWriter the tag's writer
     */
	public TagWriter getTagWriter() 
	{
		if (out == null)
		{
            //create a default tag writer
			out  = new TagInlineWriter(getTagViewer().getDrawObj());
		}
		return out ;
	}

    /**
     * Sets the writer for streaming on this tag
     * @param writer a TagWriter instance
     */
	public void setTagWriter(TagWriter writer) 
	{
		out = writer ;
	}

    /**
     * Holds a name by which this tag can be displayed
     * @return String the tag name
     */
    public String getTagName()
    {
    	return tagName;
    }

    /**
     * Retrieves a representation of this tag's attributes common to all
     * tags used within the same Library (tag soup)
     * @return TagData the attribute set
     */
    public TagData getTagData()
    {
    	if (tagData == null)
    	{
    		tagData = new TagData(new Hashtable());
    	}
    	return tagData ;
    }

    /**
     * Retrieves a BeanInspector helper for inspecting this component
     * using introspection
     * @return BeanInspector the inspector instance that can be used to read/write
     * on this tag
     */
    protected BeanInspector getBeanInspector()
    {
        if (beanInspector == null)
        {
            beanInspector = new BeanInspector(this);
        }
        return beanInspector ;
    }

    /**
     * Retrieves a TagViewer instance which can be
     * used by nFusion to display this tag within
     * the visual page model.
     * <p> This method implements a lazy creator pattern
     * in that it creates a new TagViewImpl instance, if
     * none has been set or returns an existing one else.
     *
     * @return TagViewer the viewer for this tag
     */
    protected TagViewer getTagViewer()
    {
        Class viewerImpl = getTagViewerImpl();

        if (tagViewer == null)
        {
            try
            {
                // create new viewer
                tagViewer = (TagViewer)viewerImpl.newInstance();
            }
            catch (InstantiationException ie)
            {
                getExceptionHandler().handleException(ie);
            }
            catch (IllegalAccessException iae)
            {
                getExceptionHandler().handleException(iae);
            }
        }

        // The viewer is re-pointed at this tag on every call, not only on creation. If
        // instantiation failed above, tagViewer is still null here and this line throws
        // NullPointerException.
        tagViewer.setViewedTag(this);

        return tagViewer;
    }

    /**
     * Retrieves a reference to a TagViewer Class
     * @return Class the TagViewer class, initially created,
     * if none has been initialized
     */
    protected Class getTagViewerImpl()
    {
        // The viewer class is cached in a static field shared by all tags. Two threads may both
        // load it, which is harmless because both store the same Class. A missing class surfaces
        // as NoClassDefFoundError from loadClass.
        return tagViewerImplClass == null
               ?(tagViewerImplClass = loadClass(
                   "com.almenix.nfc.api.tagtext.TagViewerImpl"
               ))
               :tagViewerImplClass;
    }

    /**
     * Retrieves a component title for this component instance
     * @param asm the asset manager
     * @param codebase a String representation of the codebase that can be used to load
     * external resources
     * @return String the initial display name of this tag
     */
    public String  onInstall(DAssetManager asm, String codebase)
    {
		
        try 
        {
            // return the component's capitalized localized name
            String name = getTagInfo().getDisplayName();
            // Capitalizes only the first character, e.g. "table" becomes "Table". An empty display
            // name throws StringIndexOutOfBoundsException, which the catch below turns into a
            // canceled drop.
            return name.substring(0,1).toUpperCase() + name.substring(1);
        }
        catch (Throwable t)
        {
            getExceptionHandler().handleException(t);
            // Marks the install as failed so that onDrop later skips initializing the viewer for
            // this component.
            isDropCanceled = true;
        }

        // Any failure yields the localized error label as the component title instead of the tag
        // name.
        return getLocalizedMessage("label.error"); 
    }


    /**
     * Called when this component is dropped on a layout.
     */
    public void onDrop(DLayout aLayout, DRect aRect, int fDrop) {

        // skip the drop if the installation failed
        if (isDropCanceled) return ;
        
        // Only a drop flag of 1 initializes the viewer and checks the page extension; other flag
        // values do nothing.
        if ( fDrop == 1 ) {
                getTagViewer().init(aLayout, aRect);
            // check integrity of extension  
            DPage dpage = new DPage();
            // An empty page extension is replaced with the library's publish extension, so pages
            // holding tags get a usable extension.
            if (dpage.getExtension().length() < 1)
            {
                String extension = getTagLibrary().getProperty("lib.publish.pageExtension"); 
                dpage.setExtension(extension);
            }
        }
    }

    /**
     * Returns the attributes of this tag as a TagAttributeInfo array
     * derived from the receiver tag information descriptor
     * @return TagAttributeInfo[] the receiver tag's attribute info
     */
    protected TagAttributeInfo[] getCurrentTagAttributes() 
    {
        return getTagInfo().getAttributes();
    }


    /**
     * Retrieves a display label of a specific Attribute of the
     * given tag instance
     * @param attributeName a String containing the name of the specific attribute
     * @return String the display label
     */
    protected abstract String getAttributeDisplayLabel(String attributeName);

    /**
     * Retrieves the name of a specific Attribute of the
     * given tag instance.
     * 
     * @param attributeName a String containing the name of the specific attribute
     * @return String the attribute name
     */
    protected abstract String getAttributeName(String attributeName);
    

    /**
     * Sorts a given TagAttributeInfo array in the ascending order of their 
     * display labels
     * @param attrsArray TagAttributeInfo[] the array to sort
     */
    protected void sortAttributesList(TagAttributeInfo[] attrsArray)
    {
        // Null or single-element arrays are already sorted and are left untouched.
        if (attrsArray == null || attrsArray.length <= 1) return ;
        try 
        {
            boolean sorted = false ;

            // A bubble sort that repeats full passes until a pass makes no swap. It is O(n^2)
            // calls to getAttributeDisplayLabel, acceptable for short attribute lists.
            while(!sorted)
            {
                sorted = true ;
                for (int i = 0 ; i < attrsArray.length - 1; i ++)
                {
                    // A null entry is skipped rather than moved, so nulls stay in place and the
                    // elements on either side are never compared across them.
                    if (attrsArray[i] == null || attrsArray[i+1] == null) 
                    {
                        continue ;
                    }
                    String iName =  
                    getAttributeDisplayLabel(attrsArray[i].getName()) ;
                    String i1Name = 
                    getAttributeDisplayLabel(attrsArray[i + 1].getName());

                    // Comparison is case-sensitive String order, so uppercase labels sort before
                    // lowercase ones.
                    if (iName.compareTo(i1Name) > 0)
                    {
                        TagAttributeInfo tai = attrsArray[i];
                        attrsArray[i] = attrsArray[i + 1];
                        attrsArray[i + 1] = tai ;
                        sorted = false ; 
                    }
                }
            }
        }
        catch(Exception e)
        {
            getExceptionHandler().handleException(e); 
        }
    }

    /**
     * Implements a component's responsibility of providing a list of all parameters
     * that can be changed via the inspector
     * @param aNames the receptor for property names
     * @param aTypes the receptor for property types
     */
    public void onInspect(CStringArray aNames, CStringArray aTypes)
    {
        try
        {
            addConfigurationParameters(aNames, aTypes);

            // End tags expose only the configuration parameters (tagType, tagViewType), not the
            // tag attributes.
            if (!isStart) return ;

            TagAttributeInfo[] attrsArray = getCurrentTagAttributes();
            if (attrsArray != null)
            {
                sortAttributesList(attrsArray);

                for (int i = 0; i < attrsArray.length; i ++)
                {

                    TagAttributeInfo ta = attrsArray[i] ;
                    if (ta == null) continue ;

                    // aNames and aTypes are filled in parallel. Every name pushed here must be
                    // followed by exactly one type push, which both branches below guarantee.
                    aNames.Set(getAttributeDisplayLabel(ta.getName()));

                    // For "Set" attributes the choices come from a bean property named
                    // <attribute>DisplayValueSet. For example, "align" with values {left, right}
                    // yields the type "Set(left|right)".
                    if (ta.getTypeName().equals("Set"))
                    {
                        StringBuffer sb = new StringBuffer();
                        sb.append("Set(");
                        
                        // recover the names of any possible item set
                        try 
                        {
                            SetProperty sp = (SetProperty)
                            getBeanInspector().getObjectByName(ta.getName()+"DisplayValueSet");
                            for (int j = 0 ; j < sp.valueSet.length; j ++)
                            {
                                sb.append(sp.valueSet[j]);
                                if (j != (sp.valueSet.length - 1))
                                {
                                    sb.append("|");
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            getExceptionHandler().handleException(e);
                        }
                        // The closing parenthesis is appended even when the lookup failed, so the
                        // inspector receives "Set()" and the names and types arrays stay aligned.
                        sb.append(")");
                        aTypes.Set(sb.toString());
                    }
                    else
                    {
                        aTypes.Set(ta.getTypeName());
                    }
                }
            }

        }
        catch (Throwable t)
        {
            getExceptionHandler().handleException(t);
        }
    }

    /**
     * Adds a number of configuration parameters specific for this tag,
     * the ones that do not refer to the brutto display functionality for
     * all tags alike, nor app-specific parameters
     * @param aNames the receptor for property names
     * @param aTypes the receptor for property types
     */
    protected void addConfigurationParameters(CStringArray aNames, CStringArray aTypes)
    {
        addStartEndTagParam(aNames, aTypes);
        addTagViewParam(aNames, aTypes);

    }

    /**
     * Add the tagType parameter to the given list
     * @param aNames the receptor for property names
     * @param aTypes the receptor for property types
     */
    protected void addStartEndTagParam(CStringArray aNames, CStringArray aTypes)
    {
        aNames.Set("tagType");
        // The option order (start, end) should match START_TAG "0" and END_TAG "1". The
        // inspector's selection is presumably mapped back by position.
        aTypes.Set("Set("+getLocalizedMessage("tag.type.start")+"|"+
        getLocalizedMessage("tag.type.end")+")");
        
    }

    /**
     * Add the viewType parameter to the given list
     * @param aNames the receptor for property names
     * @param aTypes the receptor for property types
     */
    protected void addTagViewParam(CStringArray aNames, CStringArray aTypes)
    {
        aNames.Set("tagViewType");
        // The option order icon, nameOnly, full follows the TagViewInfo constants "0", "1", "2".
        aTypes.Set("Set("+getLocalizedMessage("tagview.type.icon")+"|"+
        getLocalizedMessage("tagview.type.nameOnly")+"|"+
        getLocalizedMessage("tagview.type.full")+")");
    }
    
    /**
     * Convinience method to check for attribute names
     * that could cause a reflection call to fail;
     * they are tested against the static <i>keywords</i> array
     * @param attributeName the name of the attribute as read
     * from an attribute declaration
     * @return boolean  whether this name is one of the keywords
     */
    protected boolean isKeyword(String attributeName)
    {
        for (int i = 0; i < keywords.length; i++)
        {
            if (keywords[i].equals(attributeName))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Handles all attribute calls to ensure that no java keywords as properties are invoked
      *
     * @param name a String containing the attribute name
     * @param value a String containing the new content for a Set value (for example)
     * @param dataDirection the direction of data transport. Legal values are GET_VALUE and SET_VALUE
     * @param propIndex the attribute's index (position). Not used now
     * @param insp the calling AppInspector
     * @return String the read value for GET_VALUE, else an empty string
     */
    public String PropertyListener(String name, String value, int dataDirection, int propIndex, IDInspector insp)
    {
        try
        {
                     
            // The inspector passes the display label; it is mapped back to the attribute name
            // before the reflective lookup.
            name = getAttributeName(name);
            
            // Names such as "class" clash with Java property accessors (getClass), so they map to
            // a property with the "Attr" suffix, e.g. "class" becomes "classAttr".
            if (isKeyword(name)) {
                name += "Attr";    
            }
            
            // handle set values as drop down menus
            try 
            {

                // if a method "get(name)Index" exists then the attribute will
                // be found within a set value
                Class beanClass = this.getClass();
                
                // An empty name throws here, but that is caught by the surrounding catch, and the
                // name is then used unchanged.
                String capitalized = name.substring(0,1).toUpperCase() + name.substring(1); 
                  
				// If getXxxIndex exists, the attribute is treated as a set value and the index
				// property is read or written instead. A missing method just leaves the name
				// unchanged.
				beanClass.getMethod("get"+ capitalized +"Index",null);
                name += "Index";
            }
            catch (Exception e)
            {
                // fine but do nothing here
            }

            
            if (dataDirection == GET_VALUE)
            {
                // The getter result is cast to String, so a non-String property fails with
                // ClassCastException, which is handled below and yields "".
                return (String)getBeanInspector().getByName(name);
            }
            else 
            {
                getBeanInspector().setByName(name, value) ;
                // The viewer is invalidated only after a successful set; a failing setByName skips
                // the repaint.
                updateView();
            }
        }
        catch (Throwable t)
        {
            getExceptionHandler().handleException(t);
        }
        // SET_VALUE and any failure both return an empty string.
        return "";
    }

    /**
     * Invalidates this tag in order for the change to
     * be reflected on the screen;
     * <i>updateView</i> should be called by
     * implementing subclasses of <i>PropertyListener</i>
     * if the content of an attribute changes in order to
     * cause the change of the display
     */
    public void updateView()
    {
        getTagViewer().invalidate();
    }

    /**
     * Publishes under the default profile when called in the older, two-argument form
     * (NFXComponentManager.publishNotification)
     */
    public void onPublish(DAssetManager asm, int context)
    {
        onPublish(asm, context, "__default__");
    }

    /**
     * Implements publish logic for this tag
     * @param asm the asset manager
     * @param context the context
     * @param publishProfileName a String representing the name of 
     * the publish action under which this callback was called 
     */
    public void onPublish(DAssetManager asm, int context, String publishProfileName)
    {
        try 
        {
            // Position flags must be refreshed before the first-occurrence check, because tags may
            // have been added, removed or moved since the last publish.
            initPositionState();

            // see if this is the first occurence of this tag
            // on the page
            // in this case forward this call also to the top and head tag
            if (isFirstOccurence())
            {
                // Only the first tag of the library on the page emits the library's top and head
                // tags. Each gets a writer for its own section, bound to this tag's draw object.
                TagSupport tag = (TagSupport)getTagInfo().getTagLibrary().getTopTag();
                tag.setTagWriter(new TagTopWriter(getTagViewer().getDrawObj()));					
                tag.doStartTag();
                tag = (TagSupport)getTagInfo().getTagLibrary().getHeadTag();
                tag.setTagWriter(new TagHeadWriter(getTagViewer().getDrawObj()));				
                tag.doStartTag();
            }
             
            // write on the page
            if (isStart)
                doStartTag();
            else
                doEndTag();

        }
        catch (Throwable t)
        {
           getExceptionHandler().handleException(t);
        }
    }
    
   /**
    * Called after paste is performed on this item.
    */
    public boolean onPaste() {
        // force the page extension to a valid value
        DPage dpage = new DPage();
        // Same extension guard as in onDrop, since a pasted tag bypasses the drop path.
        if (dpage.getExtension().length() < 1)
        {
            String extension = getTagLibrary().getProperty("lib.publish.pageExtension"); 
            dpage.setExtension(extension);
        }
        return super.onPaste() ;
    }
    
    
    /**
     * Implements a basic visitor mechanism for all sibling tags
     * belonging to the same library on the same page
     */
    private void traverseSiblingTags(Visitor visitor) 
    {
		DNode theDNode = new DNode();
		ComponentInfo compInfo = new ComponentInfo();
		ComponentData[] placedComps =
			compInfo.getPlacedComponents(FusionAttributes.PAGE_VIEW_COMPONENT, theDNode);

        int tagsCount = 0;
        // The first pass only counts tags of this library, so the second pass can tell which one
        // is last.
        for (int i = 0 ; i < placedComps.length; i ++)
        {
            if (placedComps[i].getInstance() instanceof TagSupport)
            {
                TagSupport tag =
    				(TagSupport) placedComps[i].getInstance();
                // The count compares getTagInfo().getTagLibrary() while the second loop compares
                // getTagLibrary(). Both must name the same library or the first and last flags
                // will disagree.
                if (this.getTagInfo().getTagLibrary().equals(
                    tag.getTagInfo().getTagLibrary())) tagsCount ++;
            }
        }

        // the count for the lib specific tag occurence
        int count = 0;
        // forward the position state and the visitor to all sibling tags
		for (int i = 0; i < placedComps.length; i++) 
        {
			if (placedComps[i].getInstance() instanceof TagSupport) 
	    	{
				TagSupport tag =
					(TagSupport) placedComps[i].getInstance();
			    // initiate the position of the tag instance
			    if (this.getTagLibrary().equals(tag.getTagLibrary()))
			    {
                    count++;
                    
        			// Occurrence order is the order returned by getPlacedComponents. For example,
        			// with three library tags the flags are first, middle, last. A single tag is
        			// both first and last.
        			tag.setIsFirstOccurence(count==1);
					tag.setIsLastOccurence(count==tagsCount);    
                    
                    if (visitor != null)
                        visitor.visit(tag);
			    }
            }
        }
    }

    /**
     * initiates the state of this tag according to its
     * position within the sibling tags (of the same library)
     */
    private void initPositionState() 
    {
		traverseSiblingTags(null);		
	}

    /**
     * places a visitor in this tag's component model to let the visitor
     * update the properties of this component according to its internal logic
     * @param visitor the visitor which is being subsumed between 
     * the components of the nFusion visual model
     */
	public void accept(Visitor visitor) {
           traverseSiblingTags(visitor);
	}

    /**
     * Returns whether this is the first occurence (in terms of layout)
     * of a tag instance among all tags belonging to the same library located
     * at the same nFusion page
     * @return boolean whether this tag is the first occurence
     * in layout on the page
     */
	public boolean isFirstOccurence() {
		return isFirstOccurence;
	}

    /**
     * Sets the indication of this tag being the first occurence
     * (in terms of layout) of a tag instance among all tags
     * belonging to the same library located
     * at the same nFusion page
     * @param isFirstOccurence whether this tag is the first occurence
     * in layout on the page
     */
	public void setIsFirstOccurence(boolean isFirstOccurence) {
		this.isFirstOccurence = isFirstOccurence;
	}

    /**
     * Returns whether this is the last occurence (in terms of layout)
     * of a tag instance among all tags belonging to the same library located
     * at the same nFusion page
     * @return boolean whether this tag is the last occurence
     * in layout on the page
     */
	public boolean isLastOccurence() {
		return isLastOccurence;
	}

    /**
     * Sets the indication of this tag being the last occurence
     * (in terms of layout) of a tag instance among all tags
     * belonging to the same library located
     * at the same nFusion page
     * @param isLastOccurence whether this tag is the last occurence
     * in layout on the page
     */
	public void setIsLastOccurence(boolean isLastOccurence) {
		this.isLastOccurence = isLastOccurence;
	}

	/**
	 * @return Returns whether the drop has been canceled.
	 */
	public boolean isDropCanceled() {
		return isDropCanceled;
	}
	/**
	 * @param isDropCanceled whether the drop has been canceled.
	 */
	public void setDropCanceled(boolean isDropCanceled) {
		this.isDropCanceled = isDropCanceled;
	}
	/**
	 * Returns whether this is a start tag
	 * @return boolean the start tag indication
	 */
	public boolean isStart() {
		return isStart;
	}

	/**
	 * Retrieves an attribute info according to the given name
	 * @param name a String containing the name of the attribute to which
	 * to retrieve the infos
	 * @return the matching TagAttributeInfo instance or null 
	 */
	public TagAttributeInfo getAttributeInfoByName(String name) {
		TagAttributeInfo[] taiArray = getTagInfo().getAttributes();

		for (int i = 0; i < taiArray.length; i ++)
		{
			if (taiArray[i].getName().equals(name))
            {
				return taiArray[i];
            }
		}
		return null ;
	}


    /**
     * Called to retrieve an exception handling strategy
     * advisable to be passed and / or directly used in this class
     * @return ExceptionHandler the requested strategy
    */
    public ExceptionHandler getExceptionHandler()
    {
        if (defaultExcpHandler == null)
        {
            defaultExcpHandler =
            new ExceptionHandlerImpl();
        }
        return defaultExcpHandler ;
    }

    /**
     * Get all localized messages found in the <i>nof_nfc_taglib</i> Resource Bundle
     * matching the current locale.
     * 
     * @return ResourceBundle the resource bundle
     */
    protected ResourceBundle getResources()
    {
        if (messages == null)
        {
            messages = ResourceBundle.getBundle(RESOURCE_FILE_NAME );
        }
        return messages;
    }
    
    /**
     * Get the Resource Bundle used for inspector messages.
     * 
     * @return ResourceBundle always null
     */
    protected ResourceBundle getInspectorResources()
    {
        return null;
    }

    
    /**
     * Get the localized message of 
     * this library specific tag for the current <i>Locale</i>.
     * Return the given key if no resource bundle is available
     * @param key the String that represents a specific message, part
     * of the <i>nof_nfc_taglib.properties</i>
     * message resource file of this tag library
     */
    protected String getLocalizedMessage(String key)
    {
    	ResourceBundle messages = getResources() ;
    	if (messages != null)
    	{
			return messages.getString(key);
    	}
    	
    	// default return is the key, this avoids possible null pointer exceptions
    	return key ;
    }
    

    public void onFinalize()
    {
        // Recomputes the first and last flags so the check below sees the current page.
        initPositionState();

        // if this is the only tag of its library on the page,
        // take the page extension from another tag on the page
        if (isFirstOccurence
            && isLastOccurence)
        {
			
			DNode theDNode = new DNode();
			ComponentInfo compInfo = new ComponentInfo();
			ComponentData[] placedComps =
				compInfo.getPlacedComponents(FusionAttributes.PAGE_VIEW_COMPONENT, theDNode);

			// Stays empty when no other TagSupport is on the page, so the extension is then set to
			// the empty string.
			String extension = "";

            DPage dpage = new DPage();
            
            dpage.getExtension();

			for (int i = 0; i < placedComps.length; i++) 
            {
				if (placedComps[i].getInstance() instanceof TagSupport) 
		    	{
					TagSupport tag =
						(TagSupport) placedComps[i].getInstance();
					
					// The first other TagSupport found supplies the extension, whichever library
					// it belongs to.
					if (!this.equals(tag))
					{
                    	extension = tag.getTagLibrary().getProperty("lib.publish.pageExtension"); 
						break;					
					}
                }
			} 

            dpage.setExtension(extension);
	
         }
    }

    

    /**
     * A convinience method for determining whether a given tag type
     * ist unique within the page through searching visual model and finding 
     * tag instances with the class of the 
     * instance of the receiver tag library 
     * @return boolean whether this tag type is unique within this page
     */
    public boolean isUnique() 
    {
        // This is true only when no instance of this exact class is placed on the page. An already
        // placed tag finds itself and so yields false.
        return findTag(this.getClass()).length == 0; 
    }

    /**
     * Returns tags located on the page whom's class
     * matches exactly the specified tag type (ie. Java Class)
     * The hierarchy is not checked for
     * @param tagClass the class of the tag to retrieve
     * @return TagSupport[] an array of matching tags
     * located on the same page
     */
    public TagSupport[] findTag(Class tagClass)
    {
        return findTag(tagClass, false);
    }

    /**
     * Returns tags located on the page belonging to the specified tag type (ie. Java Class)
     * The hierarchy can be checked for when setting the appropriate parameter true.
     * else only the same class is searched for
     * when searching for other tag types first use an
     * instanceof expression and than cast to TagSupport
     * @param tagClass the class of the tag to retrieve
     * @return TagSupport[] an array of matching tags
     * located on the same page
     */
    public TagSupport[] findTag(Class tagClass, boolean hierarchical)
    {
        return findTag(tagClass, null, hierarchical);
    }

    /**
     * Returns tags matching the specified type and attributes 
     * located on the page.
     * @param tagClass the class of the tag to retrieve
     * @param attributes can be valuated, namely these attributes name-value pairs
     * must match the ones stored in the tag instances retrieved
     * @return a TagSupport[] an array of matching tags
     * object that describe tags matching the type and the
     * attributes (if valuated) 
     * located on the same page
     */
    public TagSupport[] findTag(
    Class tagClass, Property[] attributes)
    {
        return findTag(tagClass, attributes, false);
    }
    
    /**
     * Returns tags matching the specified type and attributes 
     * located on the page.
     * The hierarchy can be checked for when setting the appropriate parameter true.
     * else only the same class is searched for
     * 
     * @param tagClass the class of the tag to retrieve
     * @param attributes can be valuated, namely these attributes name-value pairs
     * must match the ones stored in the tag instances retrieved
     * ie. color=blue, alignment=left...
     * @param hierarchical whether the type is only matched exatly or the
     * hierarchy can be checked for
     * @return a TagSupport[] an array of matching tags
     * object that describe tags matching the type and the
     * attributes (if valuated) 
     * located on the same page
     */
    public static TagSupport[] findTag(
    Class tagClass, Property[] attributes, boolean hierarchical) {

        DNode theDNode = new DNode();
        ComponentInfo compInfo = new ComponentInfo();
        ComponentData[] placedComps =
            compInfo.getPlacedComponents(FusionAttributes.PAGE_VIEW_COMPONENT, theDNode);
        
        TagSupport[] tsArray = new TagSupport[0];
                
        ArrayList al = new ArrayList();
        
        for (int i = 0; i < placedComps.length; i ++) 
        {
            
            ComponentApp currentComp = placedComps[i].getInstance();
            Class instClass = currentComp.getClass();

            // A non-hierarchical match compares class names rather than Class objects, so a
            // same-named class from another loader still matches. A hierarchical match also
            // accepts subclasses.
            if ((!hierarchical && tagClass.getName().equals(instClass.getName())) || 
            (hierarchical && tagClass.isInstance(currentComp)))
            {
                // if no attributes -> return all type matching tags ...
                boolean isMatch = true;

                if (attributes != null) 
                {
                    BeanInspector beanInsp = new BeanInspector(currentComp);

                    for (int j = 0 ; j < attributes.length; j ++)
                    {
                        // An unreadable property leaves value null. It then matches only
                        // attributes whose required value is null, since a null value means "any".
                        String value = null; 

                        try
                        {
                           value = (String)beanInsp.getByName(
                           attributes[j].name);
                        }
                        catch (Exception e)
                        {
                            // ignore, property is not expected
                        }

                        if (attributes[j].value != null && 
                        !attributes[j].value.equals(value))
                        {
                            isMatch  = false;
                            break;
                        }
                    }
                }

                if (isMatch)
                    al.add(currentComp);
            }
        }

        // An empty result yields a zero-length array, never null.
        return (TagSupport[])al.toArray(tsArray);
    }

    /**
     * Assigns a number of properties from another Component to this
     * nFusion tag, including the tag attributes of the source
     * @param source another instance of TagSupport or any other component
     * extending ComponentAppV2
     * @throws NoSuchFieldException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    public void assign(Object source) throws 
    NoSuchFieldException,
    NoSuchMethodException,
    InvocationTargetException,
    IllegalAccessException
    {
        assign(source, true);
    }
    
    /**
     * Assigns a number of properties from another Component to this
     * nFusion tag, <i>importAttributes</i> can be specifed, which regulates
     * wheather the tag attributes should be read from the source as well 
     * @param source another instance of TagSupport or any other component
     * extending ComponentAppV2
     * @param importAttributes whether the tag attributes should be read from the source as well 
     * @throws NoSuchFieldException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    public void assign(Object source, boolean importAttributes)  throws
    NoSuchFieldException,
    NoSuchMethodException,
    InvocationTargetException,
    IllegalAccessException
    {
        Method method;
        Class srcClass = source.getClass();
        
        // Reflection lets the source be any object with matching getters, not only a TagSupport. A
        // missing getter throws NoSuchMethodException.
        method = srcClass.getMethod("getTagName",null);
        tagName = (String)method.invoke(source, null);
        
        // The component name comes from this tag's own display name, not the source's. It is
        // capitalized like in onInstall.
        String displayName =
        getTagInfo().getDisplayName();
        String capitalized =
        displayName.substring(0,1).toUpperCase()
        + displayName.substring(1);
        
        // set the name, as well
        setName(capitalized);
                    
        if (importAttributes)
        {
            // get the attributes from the source
            Hashtable ht = getAttributesFromSource(source);
            // Replaces this tag's attribute data wholesale with the source's table; no merge
            // happens.
            tagData = new TagData(ht);
        }        
                
        // set the tag type
        method = srcClass.getMethod("getTagType",null);
        setTagType((String)method.invoke(source, null));
                
        // use the DrawObj to reflect this tags content on screen
        TagViewer tv = getTagViewer();
        // Binds the viewer to the most recently read draw object. This must run right after that
        // object is read, or another one may be bound.
        DDrawObj drawObj = DDrawObj.getLastRead();
        tv.setDrawObj(drawObj);
    }

    /**
     * Get a reference to a Hashtable containing attribute name value
     * pairs of the source object
     * @param source any object that holds a TagData instance as member
     * @return Hashtable a table containing TagDatas of the
     * source object
     * @throws NoSuchFieldException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    protected Hashtable getAttributesFromSource(Object source)  throws
    NoSuchFieldException,
    NoSuchMethodException,
    InvocationTargetException,
    IllegalAccessException
    {
        // get the tag data
        Method method = source.getClass().getMethod("getTagData",null);
        Object data =   method.invoke(source, null);
        // Reads the source data's declared field "attributes" by reflection. A different field
        // layout throws NoSuchFieldException to the caller.
        Field field = data.getClass().getDeclaredField("attributes");
        // get access to private fields
        field.setAccessible(true);

        return (Hashtable)field.get(data);
    }

    
    /**
     * Convinience method to display all fields of <i>cls</i>
     * using the Alert mechanism of nFusion
     * @param cls a Class whose fields are displayed
     */
    private void showFieldsList(Class cls)
    {
        Field[] fields = cls.getDeclaredFields();

        String list = "";
        
        for (int i = 0; i < fields.length; i ++) 
        {
            list += (i == 0)?"":", ";
            list += fields[i].getName();                
        }
        
        DMessageBox mb = new DMessageBox();
        mb.Alert(list);
    }
    
    /**
     * a shortcut to loading a class by
     * its name
     * @param className a String, being the class name
     * @return Class the corresponding class instance
     */	 
    static Class loadClass(String className)
    {
        try
        {
            // Uses this class's loader, so the viewer class must be visible to it.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Substitute the class not found exception with
            // an error carrying it as cause
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
