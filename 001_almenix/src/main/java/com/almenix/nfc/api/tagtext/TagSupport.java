/*
 * Provides the behaviour shared by tag components placed on a page. It answers the host's
 * lifecycle callbacks (install, drop, paste, inspect, publish, finalize) and maps inspector
 * property reads and writes onto bean properties through a BeanInspector. Each tag is drawn
 * through a TagViewer. Tags of the same tag library on a page form a group: traverseSiblingTags
 * scans the placed page-view components, marks the first and last member, and can hand each member
 * to a Visitor. onPublish depends on that marking, so the first tag of a library also emits the
 * library's top and head tags before its own output. The viewer, writer, bean inspector, exception
 * handler and resource bundle are each created on first use.
 */
package com.almenix.nfc.api.tagtext;

import com.almenix.nfc.api.BeanInspector;
import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.ComponentApp;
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
 * TagSupport
 * 1.  Implements the Tag Interface and provides common code for Tag implementations.
 * 2.  Tag implementations will usually subclass TagSupport
 */

public abstract class TagSupport extends ComponentApp implements Tag {
    static final long serialVersionUID = 5263532359955245556L;

    /**
     * True for the start form of the tag and false for its end form; getTagType, onInspect and
     * onPublish read it.
     */
    public boolean isStart = true;

    /**
     * Created empty by getTagData on first access, or replaced as a whole by assign.
     */
    protected TagData tagData = null;
    protected String tagName = "";
    protected transient BeanInspector beanInspector = null;

    /**
     * Stays null until getTagViewType copies the library's default view type into it.
     */
    protected String viewType = null;

    private transient ArrayList observers = new ArrayList();
    private transient boolean hasChanged = false;

    public abstract TagLibraryInfo getTagLibrary();

    public abstract TagInfo getTagInfo();

    /**
     * Subclasses override this to produce the tag's output; onPublish calls it for start tags and
     * for the library's top and head tags.
     */
    public int doStartTag() {
        return 0;
    }

    /**
     * onPublish calls this instead of doStartTag when isStart is false.
     */
    public int doEndTag() {
        return 6;
    }

    /**
     * Only the parent link is cleared; the viewer, writer and other cached state are kept.
     */
    public void release() {
        parent = null;
    }

    public String getTagType() {
        return isStart ? START_TAG : END_TAG;
    }

    /**
     * Any value other than START_TAG makes this an end tag, including END_TAG and unknown strings;
     * a null type throws NullPointerException.
     */
    public void setTagType(String type) {
        if (type.equals(START_TAG)) {
            isStart = true;
        } else {
            isStart = false;
        }
    }

    /**
     * The default is taken from the tag library's view info the first time it is needed. After
     * that the cached value is returned, so a later change to the library default does not reach
     * this tag.
     */
    public String getTagViewType() {
        if (viewType == null) {
            viewType = getTagLibrary().getTagViewInfo().getViewType();
        }
        return viewType;
    }


    /**
     * Switch between the different view types for the tag
     */
    private static boolean viewUpdating = false;

    /**
     * Compares against getTagViewType(), which fills viewType lazily when it is still null.
     */
    public void setTagViewType(String viewType) {
        // Setting the current value again does nothing and shows no dialog.
        if (getTagViewType().equals(viewType)) {
            return;
        }

        // viewUpdating is static. While this method's dialog or visitor pass is running, calls on
        // this or any other tag only store the value and do not open a nested dialog.
        if (viewUpdating) {
            this.viewType = viewType;
            return;
        }

        // The finally block resets this, so a cancel, a close or an exception still allows the
        // dialog on later calls.
        viewUpdating = true;

        try {
            // The dialog gets a new parent Frame and this tag's resource bundle.
            TagViewChangeConfirmationDlg confDlg = new TagViewChangeConfirmationDlg(new Frame(), getResources());

            confDlg.init();
            int userSelection = confDlg.showDialog();

            // 2 = cancelled, -1 = dialog closed
            if ((userSelection == 2)
                || (userSelection == -1)) {
                return;
            }

            // Reached for any selection other than cancel or close; the current tag always takes
            // the new value here.
            this.viewType = viewType;

            // Remember user preference
            getTagLibrary().saveUserPreference("viewType", viewType);

            if (userSelection == 1) {
                // Apply to all tags of the library
                accept(new ViewTypeUpdaterVisitor(viewType));
            }
        } finally {
            viewUpdating = false;
        }
    }


    /****************************************************************************/
    /**
     * Navigation
     */
    private transient Tag parent = null;
    public Tag getParentTag() {
        return parent;
    }

    /**
     * release() clears this link again.
     */
    public void setParentTag(Tag tag) {
        parent = tag;
    }

    /**
     * TAG Writer handling e.g. TOP TAG, HEAD TAG
     */
    protected transient TagWriter out;
    /**
     * With no writer set, this defaults to an inline writer on the viewer's draw object. onPublish
     * instead installs top and head writers on the library's top and head tags.
     */
    public TagWriter getTagWriter() {
        if (out == null) {
            out = new TagInlineWriter(getTagViewer().getDrawObj());
        }
        return out;
    }

    public void setTagWriter(TagWriter writer) {
        out = writer;
    }

    /**
     * INFO
     */

    public String getTagName() {
        // gets the current tagName
        return tagName;
    }


    public TagData getTagData() {
        // returns the current TagData object
        // which contains the attributes as a Hashtable

        if (tagData == null) {
            tagData = new TagData();
        }
        return tagData;
    }

    /**
     * Created once per tag and bound to this instance; PropertyListener and onInspect use it to
     * read and write properties by name.
     */
    protected BeanInspector getBeanInspector() {
        if (beanInspector == null) {
            beanInspector = new BeanInspector(this);
        }

        return beanInspector;
    }

    /**
     * Visual representation
     */
    private TagViewer tagViewer = null;

    /**
     * The viewer class comes from getTagViewerImpl, so subclasses choose their viewer by
     * overriding that method. The instance is created once by reflection and bound to this tag
     * again on every call.
     */
    public TagViewer getTagViewer() {
        Class viewerImpl = getTagViewerImpl();

        if (tagViewer == null) {
            try {
                tagViewer = (TagViewer) viewerImpl.newInstance();
            } catch (InstantiationException ie) {
                getExceptionHandler().handleException(ie);
            } catch (IllegalAccessException iae) {
                getExceptionHandler().handleException(iae);
            }
        }
        tagViewer.setViewedTag(this);
        return tagViewer;
    }

    /**
     * The returned class needs an accessible no-argument constructor, because getTagViewer creates
     * it with newInstance.
     */
    protected Class getTagViewerImpl() {
        return TagViewerImpl.class;
    }


    /**
     * Initialisation and Drag & Drop handling
     */
    private boolean isDropCanceled = false;

    /**
     * Returns the display name with its first letter upper-cased, e.g. "table" becomes "Table".
     * Any failure, including an empty or null display name, is reported and marks the drop as
     * cancelled so onDrop does nothing; the localized error label is then returned.
     */
    public String onInstall(DAssetManager asm, String codebase) {
        try {
            String name = getTagInfo().getDisplayName();
            name = name.substring(0, 1).toUpperCase() + name.substring(1);
            return name;
        } catch (Throwable t) {
            getExceptionHandler().handleException(t);
            isDropCanceled = true;
            return getLocalizedMessage("label.error");
        }
    }

    public void onDrop(DLayout aLayout, DRect aRect, int fDrop) {
        if (isDropCanceled) {
            return;
        }

        // Only fDrop == 1 initialises the viewer and the page extension; any other value leaves
        // the tag as it is.
        if (fDrop == 1) {
            getTagViewer().init(aLayout, aRect);

            // Initialize page extension
            DPage dpage = new DPage();
            // The extension is filled from the library's lib.publish.pageExtension property only
            // when the page has none yet, so an existing extension is kept.
            if (dpage.getExtension().length() < 1) {
                String extension = getTagLibrary().getProperty("lib.publish.pageExtension");
                dpage.setExtension(extension);
            }
        }
    }

    /**
     * Retrieves the current attributes of the tag
     * @return  TagAttributeInfo[]
     */
    protected TagAttributeInfo[] getCurrentTagAttributes() {
        return getTagInfo().getAttributes();
    }

    /**
     * Sorts in place by attribute name in ascending String.compareTo order; null arrays and arrays
     * of fewer than two entries are left as they are. A pair with a null member is never swapped,
     * so nulls stay where they are, e.g. [c, null, a] is left unchanged.
     */
    protected void sortAttributesList(TagAttributeInfo[] attrsArray) {
        if ((attrsArray != null) && (attrsArray.length > 1)) {
            //      Bubble sort attribute list
            try {
                boolean sorted = false;

                // Passes repeat until one makes no swap. For example, [b, c, a] becomes [b, a, c],
                // then [a, b, c], and a third pass confirms the order.
                while (!sorted) {
                    sorted = true;
                    for (int i = 0; i < (attrsArray.length - 1); i++) {
                        if ((attrsArray[i] != null) && (attrsArray[i + 1] != null) &&
                            (attrsArray[i].getName().compareTo(attrsArray[i + 1].getName()) > 0)) {
                            TagAttributeInfo tai = attrsArray[i];
                            attrsArray[i] = attrsArray[i + 1];
                            attrsArray[i + 1] = tai;
                            sorted = false;
                        }
                    }
                }
            } catch (Exception e) {
                getExceptionHandler().handleException(e);
            }
        }
    }

    /**
     *
     * Initialise and Inspector handling
     */
    public void onInspect(CStringArray aNames, CStringArray aTypes) {
        // Fills the parallel name and type arrays that the inspector shows: configuration
        // parameters first, then, for start tags only, the sorted attributes. A "Set" attribute is
        // listed as Set(v1|v2|...) built from the SetProperty named <attribute>ValueSet, e.g.
        // values on and off give Set(on|off). Any other failure is reported and ends the listing.
        try {

            addConfigurationParameters(aNames, aTypes);

            // For End tag we don't show attributes
            if (!isStart) {
                // End tags therefore list only the tagType and tagViewType parameters.
                return;
            }

            //Add the regular attributes
            TagAttributeInfo[] attrsArray = getCurrentTagAttributes();

            if (attrsArray != null) {
                //      Bubble sort attribute list
                sortAttributesList(attrsArray);

                for (int i = 0; i < attrsArray.length; i++) {
                    TagAttributeInfo ta = attrsArray[i];

                    if (ta != null) {
                        aNames.Set(ta.getName());
                        if (ta.getTypeName().equals("Set")) {
                            StringBuffer sb = new StringBuffer();
                            sb.append("Set(");
                            // fetch the <name>ValueSet property
                            try {
                                // If the ValueSet property is missing or is not a SetProperty, the
                                // error is reported and the partial text is still closed, e.g.
                                // Set().
                                SetProperty sp = (SetProperty) (getBeanInspector().getObjectByName(ta.getName() + "ValueSet"));
                                for (int j = 0; j < sp.valueSet.length; j++) {
                                    sb.append(sp.valueSet[j]);
                                    if (j != sp.valueSet.length - 1) {
                                        sb.append("|");
                                    }
                                }
                            } catch (Exception e) {
                                getExceptionHandler().handleException(e);
                            }
                            sb.append(")");
                            aTypes.Set(sb.toString());
                        } else {
                            aTypes.Set(ta.getTypeName());
                        }
                    }
                }
            }
        } catch (Throwable t) {
            getExceptionHandler().handleException(t);
        }
    }

    /**
     * Subclasses can override this to change the parameter list; each name must be added together
     * with its type, because the two arrays are read as pairs.
     */
    protected void addConfigurationParameters(CStringArray aNames, CStringArray aTypes) {
        /**
         * Add tag specific parameter
         */

        // Tag Type : Start or End
        addStartEndTagParam(aNames, aTypes);

        /**
         * Add parameter, that apply to ALL tags
         */

        // View Type 
        addTagViewParam(aNames, aTypes);
    }

    protected void addStartEndTagParam(CStringArray aNames, CStringArray aTypes) {
        aNames.Set("tagType");

        aTypes.Set("Set(" + getLocalizedMessage("tag.type.start") + "|" + getLocalizedMessage("tag.type.end") + ")");
    }

    protected void addTagViewParam(CStringArray aNames, CStringArray aTypes) {
        aNames.Set("tagViewType");

        aTypes.Set("Set(" + getLocalizedMessage("tagview.type.icon") + "|" + getLocalizedMessage("tagview.type.nameOnly") + "|" + getLocalizedMessage("tagview.type.full") + ")");
    }

    /**
     * Attribute names that clash with members of the class. PropertyListener appends "Attr" to
     * them, so an attribute called class maps to the classAttr property.
     */
    static String[] keywords = {"name", "class"};
    protected boolean isKeyword(String attributeName) {
        for (int i = 0; i < keywords.length; i++) {
            if (keywords[i].equals(attributeName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Handles one inspector read or write. The name is remapped first: keywords get an "Attr"
     * suffix, and if the class has a public no-argument get<Name>Index method the "Index" suffix
     * is added (e.g. align becomes alignIndex when getAlignIndex exists). GET_VALUE returns the
     * bean value as a String. Any other direction is a write followed by a view refresh. Writes,
     * failures and non-String values all return an empty string.
     */
    public String PropertyListener(String name, String value, int dataDirection, int propIndex, IDInspector insp) {
        // method is called on the event of a property update e.g. from the Inspector
        try {
            //      Hack for resolution of names clashing with class' attributes
            if (isKeyword(name)) {
                name = name + "Attr";
            }

            // If a corresponding get<Name>Index() method exists, use the index property instead
            try {
                Class clazz = getClass();
                // getMethod throws when no such public method exists, and the empty catch then
                // leaves the name unchanged.
                clazz.getMethod("get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "Index", null);
                name = name + "Index";
            } catch (Exception e) {
                // NOP
            }


            if (dataDirection == GET_VALUE) {
                return (String) getBeanInspector().getByName(name);
            } else {
                // dataDirection is SET_VALUE
                getBeanInspector().setByName(name, value);

                updateView();
            }
        } catch (Throwable t) {
            getExceptionHandler().handleException(t);
        }
        return "";
    }

    /**
     * Updates the position and the size of the current tag in the page UI
     */
    public void updateView() {
        getTagViewer().invalidate();
    }

    /**
     * Position flags are recomputed first because only a sibling traversal updates them; without
     * this, isFirstOccurence could reflect an earlier page layout.
     */
    public void onPublish(DAssetManager asm, int context) {
        try {
            initPositionState();

            if (isFirstOccurence()) {
                // The casts require the library's top and head tags to be TagSupport instances.
                // Each one gets a writer on this tag's draw object and produces its start output,
                // once per page, ahead of the library's first tag.
                TagSupport tag = (TagSupport) getTagInfo().getTagLibrary().getTopTag();
                tag.setTagWriter(new TagTopWriter(getTagViewer().getDrawObj()));
                tag.doStartTag();

                tag = (TagSupport) getTagInfo().getTagLibrary().getHeadTag();
                tag.setTagWriter(new TagHeadWriter(getTagViewer().getDrawObj()));
                tag.doStartTag();
            }

            if (isStart) {
                doStartTag();
            } else {
                doEndTag();
            }
        } catch (Throwable t) {
            getExceptionHandler().handleException(t);
        }
    }

    /**
     * Applies the same page extension default as onDrop, then returns the result of the host's own
     * paste handling.
     */
    public boolean onPaste() {
        // Initialize page extension
        DPage dpage = new DPage();
        if (dpage.getExtension().length() < 1) {
            String extension = getTagLibrary().getProperty("lib.publish.pageExtension");
            dpage.setExtension(extension);
        }

        return super.onPaste();
    }


    /**
     * Navigation on the Tag Tree per Tag Library
     */
    private void traverseSiblingTags(Visitor visitor) {
        // Works in two passes. The first counts this library's tags among the placed page-view
        // components. The second numbers them in placement order, so only the first gets
        // isFirstOccurence and only the tagsCount-th gets isLastOccurence: with three tags the
        // flags are (true,false), (false,false), (false,true), and a single tag is both first and
        // last. Tags of other libraries keep their flags.
        DNode theDNode = new DNode();
        ComponentInfo compInfo = new ComponentInfo();
        ComponentData[] placedComps = compInfo.getPlacedComponents(FusionAttributes.PAGE_VIEW_COMPONENT, theDNode);

        int tagsCount = 0;
        for (int i = 0; i < placedComps.length; i++) {
            if (!(placedComps[i].getInstance() instanceof TagSupport)) {
                continue;
            }

            TagSupport tag = (TagSupport) placedComps[i].getInstance();
            if (!getTagInfo().getTagLibrary().equals(tag.getTagInfo().getTagLibrary())) {
                continue;
            }

            tagsCount++;
        }

        int count = 0;
        for (int i = 0; i < placedComps.length; i++) {
            if (!(placedComps[i].getInstance() instanceof TagSupport)) {
                continue;
            }

            TagSupport tag = (TagSupport) placedComps[i].getInstance();

            if (!getTagLibrary().equals(tag.getTagLibrary())) {
                continue;
            }

            tag.setIsFirstOccurence(++count == 1);
            tag.setIsLastOccurence(count == tagsCount);

            // With a null visitor the traversal only refreshes the flags, as initPositionState
            // uses it.
            if (visitor != null) {
                visitor.visit(tag);
            }
        }
    }

    private void initPositionState() {
        traverseSiblingTags(null);
    }

    /**
     * Visits every placed tag of this tag library after refreshing their first and last flags.
     */
    public void accept(Visitor visitor) {
        traverseSiblingTags(visitor);
    }

    /**
     * Only traverseSiblingTags sets this, so it may be out of date until onPublish, onFinalize or
     * accept runs a traversal.
     */
    protected boolean isFirstOccurence = false;

    public boolean isFirstOccurence() {
        return isFirstOccurence;
    }

    public void setIsFirstOccurence(boolean isFirstOccurence) {
        this.isFirstOccurence = isFirstOccurence;
    }

    protected boolean isLastOccurence = false;

    public boolean isLastOccurence() {
        return isLastOccurence;
    }

    public void setIsLastOccurence(boolean isLastOccurence) {
        this.isLastOccurence = isLastOccurence;
    }

    public boolean isDropCanceled() {
        return isDropCanceled;
    }

    public void setDropCanceled(boolean isDropCanceled) {
        this.isDropCanceled = isDropCanceled;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Linear search by exact name; returns null when no attribute matches.
     */
    public TagAttributeInfo getAttributeInfoByName(String name) {
        TagAttributeInfo[] taiArray = getTagInfo().getAttributes();
        for (int i = 0; i < taiArray.length; i++) {
            if (taiArray[i].getName().equals(name)) {
                return taiArray[i];
            }
        }
        return null;
    }


    /**
     * Exception Handling Schema
     */
    private transient ExceptionHandlerImpl defaultExcpHandler = null;

    public ExceptionHandler getExceptionHandler() {
        if (defaultExcpHandler == null) {
            defaultExcpHandler = new ExceptionHandlerImpl();
        }
        return defaultExcpHandler;
    }

    /**
     * I18N
     */

    private transient ResourceBundle messages = null;

    /**
     * Loaded once per tag from the RESOURCE_FILE_NAME bundle for the default locale.
     */
    protected ResourceBundle getResources() {
        if (messages == null) {
            messages = ResourceBundle.getBundle(RESOURCE_FILE_NAME);
        }
        return messages;
    }

    /**
     * getString throws MissingResourceException for an unknown key; in onInspect this is caught
     * and reported by its Throwable handler.
     */
    protected String getLocalizedMessage(String key) {
        ResourceBundle messages = getResources();

        if (messages != null) {
            return messages.getString(key);
        }

        return key;
    }

    /**
     * Values of the dataDirection argument of PropertyListener.
     */
    public static final int GET_VALUE = 1;
    public static final int SET_VALUE = 0;

    public static final String RESOURCE_FILE_NAME = "nof_nfc_taglib";

    /**
     * String forms of the tag type used by getTagType and setTagType.
     */
    public static final String START_TAG = "0";
    public static final String END_TAG = "1";

    /**
     * Acts only when this is the one tag of its library on the page. The page extension is then
     * taken from the library of the first other placed tag of any library, or set to an empty
     * string if there is none.
     */
    public void onFinalize() {
        initPositionState();
        if (isFirstOccurence && isLastOccurence) {
            DNode theDNode = new DNode();
            ComponentInfo compInfo = new ComponentInfo();
            ComponentData[] placedComps = compInfo.getPlacedComponents(FusionAttributes.PAGE_VIEW_COMPONENT, theDNode);

            String extension = "";
            DPage dpage = new DPage();
            dpage.getExtension();
            for (int i = 0; i < placedComps.length; i++) {
                if (!(placedComps[i].getInstance() instanceof TagSupport)) {
                    continue;
                }


                TagSupport tag = (TagSupport) placedComps[i].getInstance();
                if (this.equals(tag)) {
                    continue;
                }

                extension = tag.getTagLibrary().getProperty("lib.publish.pageExtension");
                break;
            }

            dpage.setExtension(extension);
        }
    }

    /**
     * Default Implementation for UNIQUE tags
     * If you need to deal with tag instances it means that you can have several instances at one page per the Tag Library
     * In this situation one should override this method and implement their own check
     */
    public boolean isUnique() {
        // True only when no placed component has exactly this tag's class; instances of subclasses
        // do not count, because the default search is not hierarchical.
        return findTag(this.getClass()).length == 0;
    }

    public TagSupport[] findTag(Class tagClass) {
        return findTag(tagClass, false);
    }

    public TagSupport[] findTag(Class tagClass, boolean hierarchical) {
        return findTag(tagClass, null, hierarchical);
    }


    public TagSupport[] findTag(Class tagClass, Property[] attributes) {
        return findTag(tagClass, attributes, false);
    }

    /**
     * Non-hierarchical mode matches components by exact class name, and hierarchical mode matches
     * any instance of tagClass or its subclasses. Each Property with a non-null value must equal
     * the component's bean value of that name, while a null value always matches, e.g.
     * {align=null} accepts every tag of the class. A missing attribute reads as null and so fails
     * any non-null requirement. Results keep placement order.
     */
    public static TagSupport[] findTag(Class tagClass, Property[] attributes, boolean hierarchical) {
        DNode theDNode = new DNode();
        ComponentInfo compInfo = new ComponentInfo();
        ComponentData[] placedComps = compInfo.getPlacedComponents(FusionAttributes.PAGE_VIEW_COMPONENT, theDNode);
        TagSupport[] tsArray = new TagSupport[0];
        ArrayList al = new ArrayList();
        for (int i = 0; i < placedComps.length; i++) {

            ComponentApp currentComp = placedComps[i].getInstance();
            Class instClass = currentComp.getClass();
            if ((!hierarchical) && (tagClass.getName().equals(instClass.getName()))
                    || (hierarchical && (tagClass.isInstance(currentComp)))) {
                // Tag is of the given class
                boolean isMatch = true;
                if (attributes != null) {
                    // Need to test all attributes
                    BeanInspector beanInsp = new BeanInspector(currentComp);
                    for (int j = 0; j < attributes.length; j++) {
                        String value = null;

                        try {
                            value = (String) beanInsp.getByName(attributes[j].name);
                        } catch (Exception e) {
                            // Attribute does not exist
                        }
                        if ((attributes[j].value == null) || (attributes[j].value.equals(value))) {
                            // No value required or the value matches
                            continue;
                        }
                        isMatch = false;
                        break;
                    }
                }
                if (isMatch) {
                    al.add(currentComp);
                }
            }
        }
        return (TagSupport[]) al.toArray(tsArray);
    }

    /**
     * This method assigns the data and behaviour from the object parameter
     * into this tag.
     * @param source
     */
    public void assign(Object source) throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Copies name, tag data, tag name and tag type from the source by reflection, so the
        // source only needs public getName, getTagData, getTagName and getTagType methods. The
        // Hashtable read from field a, declared on the returned data object's own class, is
        // wrapped in a new TagData. The viewer is then given DDrawObj.getLastRead(). Reflection
        // failures propagate as the declared checked exceptions.
        new DMessageBox();
        Class srcClass = source.getClass();


        Method method = srcClass.getMethod("getName", null);
        String name = (String) method.invoke(source, null);
        setName(name);

        method = srcClass.getMethod("getTagData", null);
        Object data = method.invoke(source, null);
        Field field = data.getClass().getDeclaredField("a");
        field.setAccessible(true);
        tagData = new TagData((Hashtable) field.get(data));


        method = srcClass.getMethod("getTagName", null);
        tagName = (String) method.invoke(source, null);
        method = srcClass.getMethod("getTagType", null);
        setTagType((String) method.invoke(source, null));
        // Get the TagViewer
        TagViewer tv = this.getTagViewer();
        tv.setDrawObj(DDrawObj.getLastRead());

    }

    /**
     * Shows the class's own declared field names, separated by commas, in an alert box.
     */
    private void showFieldsList(Class cls) {
        Field[] fields = cls.getDeclaredFields();
        String list = "";
        for (int i = 0; i < fields.length; i++) {
            list += (i == 0 ? "" : ", ") + fields[i].getName();
        }

        DMessageBox mb = new DMessageBox();
        mb.Alert(list);
    }


}
