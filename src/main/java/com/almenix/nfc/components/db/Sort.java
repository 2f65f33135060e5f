/*
 * Renders and configures a sort control for one field of a named recordset. doStartTag writes a
 * one-row table holding the label. It either wraps the label in a SortToggle JavaScript link or,
 * when both image wrappers exist, adds separate ascending and descending image links that call
 * Sort. All settings live in tag attributes, and each list-valued attribute has display and
 * internal value sets plus index accessors that map a list position to the stored string. The
 * image and alt setters keep two lazily built TextImageElement wrappers in step with their
 * attributes, and onPublish replaces the image attributes with published IDs before delegating to
 * the superclass.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DSite;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.util.InspectorAdapter;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.util.FieldsUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Sort extends DBTag {
   static final long serialVersionUID = 9172072296512868832L;

   /**
   * Default font size of label text
   */
   public static final String DEFAULT_FONT_SIZE = "-1";

   /**
   * descending sort order
   */
   public static final String SORT_ORDER_DESC = "DESC";

   /**
   * ascending sort order
   */
   public static final String SORT_ORDER_ASC = "ASC";

   /**
   * Attribute name for the "Recordset" attribute
   */
   public static final String ATTR_RSNAME = "Recordset";

   /**
   * Attribute name for the "DataField" attribute
   */
   public static final String ATTR_DATAFIELD = "DataField";

   /**
   * Attribute name for the "LabelText" attribute
   */
   public static final String ATTR_LABELTEXT = "LabelText";

   /**
   * Attribute name for the "LabelFormatting" attribute
   */
   public static final String ATTR_LABEL_FORMATTING = "LabelFormatting";

   /**
   * Attribute name for the "LabelColor" attribute
   */
   public static final String ATTR_LABEL_COLOR = "LabelColor";

   /**
   * Attribute name for the "LabelFace" attribute
   */
   public static final String ATTR_LABEL_FACE = "LabelFace";

   /**
   * Attribute name for the "LabelBold" attribute
   */
   public static final String ATTR_LABEL_BOLD = "LabelBold";

   /**
   * Attribute name for the "LabelItalic" attribute
   */
   public static final String ATTR_LABEL_ITALIC = "LabelItalic";

   /**
   * Attribute name for the "LabelSize" attribute
   */
   public static final String ATTR_LABEL_SIZE = "LabelSize";

   /**
   * Attribute name for the "DefaultOrder" attribute
   */
   public static final String ATTR_DEFAULT_SORTORDER = "DefaultOrder";

   /**
   * Attribute name for the "LabelStyle" attribute
   */
   public static final String ATTR_LABEL_CSS_STYLE = "LabelStyle";

   /**
   * Attribute name for the "DescendingImage" attribute
   */
   public static final String ATTR_DESCENDING_IMAGE = "DescendingImage";

   /**
   * Attribute name for the "DescendingAlt" attribute
   */
   public static final String ATTR_DESCENDING_ALT = "DescendingAlt";

   /**
   * Attribute name for the "AscendingImage" attribute
   */
   public static final String ATTR_ASCENDING_IMAGE = "AscendingImage";

   /**
   * Attribute name for the "AscendingAlt" attribute
   */
   public static final String ATTR_ASCENDING_ALT = "AscendingAlt";

   /**
    * Constructs a new Sort object.
    */
    public Sort() {
      super("Sort");
   }

   /**
   * image used for ascending sort order
   */
   private transient TextImageElement ascendingImage = null;

   /**
   * image used for descending sort order
   */
   private transient TextImageElement descendingImage = null;

   /**
    * The data field value set is built only for its side effects. It reaches getRecordset through
    * getRecordsetObj, so a connector holding exactly one recordset gets it selected at install
    * time. Any failure goes to the exception handler instead of aborting the install.
    */
   public String onInstall(DAssetManager assetManager, String name) {
      String retval = super.onInstall(assetManager, name);
      getDataFieldDisplayValueSet();
      return retval;
   }

   public String getDescendingImage() {
      return getAttribute(ATTR_DESCENDING_IMAGE);
   }

   /**
    * The wrapper getter creates the descending wrapper if needed. Setting this attribute or its
    * alt text is therefore one of the ways doStartTag switches from the toggle link to the image
    * links, which needs both wrappers.
    */
   public void setDescendingImage(String value) {
      setAttribute(ATTR_DESCENDING_IMAGE, value);
      getDescendingImageWrapper().setImageSrc(value);
   }

   public String getAscendingImage() {
      return getAttribute(ATTR_ASCENDING_IMAGE);
   }

   /**
    * Works like setDescendingImage; the wrapper is created after the attribute is stored, so a new
    * wrapper reads the value just set.
    */
   public void setAscendingImage(String value) {
      setAttribute(ATTR_ASCENDING_IMAGE, value);
      getAscendingImageWrapper().setImageSrc(value);
   }

   public String getDescendingAlt()
   {
      return getAttribute(ATTR_DESCENDING_ALT);
   }

   public void setDescendingAlt(String decendingAlt)
   {
      setAttribute(ATTR_DESCENDING_ALT, decendingAlt);
      getDescendingImageWrapper().setAlt(decendingAlt);
   }

   public String getAscendingAlt()
   {
      return getAttribute(ATTR_ASCENDING_ALT);
   }

   public void setAscendingAlt(String ascendingAlt)
   {
      setAttribute(ATTR_ASCENDING_ALT, ascendingAlt);
      getAscendingImageWrapper().setAlt(ascendingAlt);
   }

   public String getLabelText() {
      return getAttribute(ATTR_LABELTEXT);
   }

   public void setLabelText(String labelText) {
      setAttribute(ATTR_LABELTEXT, labelText);
   }

   public SetProperty getLabelFormattingDisplayValueSet() {
      return getAttributeDisplayValueSet(ATTR_LABEL_FORMATTING);
   }

   public SetProperty getLabelFormattingInternalValueSet() {
      return getAttributeInternalValueSet(ATTR_LABEL_FORMATTING);
   }

   /**
    * The index selects an entry of the internal value set, and that string becomes the stored
    * value. An index outside the array throws ArrayIndexOutOfBoundsException, as in the other
    * set*Index methods that read valueSet directly.
    */
   public void setLabelFormattingIndex(int index) {
      setLabelFormatting(getLabelFormattingInternalValueSet().valueSet[index]);
   }

   /**
    * Unlike the bold, face, italic, size and order index getters, which search the internal value
    * set, this one searches the display value set for the stored value.
    */
   public int getLabelFormattingIndex() {
      return getAttributeValueIndex(getLabelFormattingDisplayValueSet(), getLabelFormatting());
   }

   public String getLabelFormatting() {
      return getAttribute(ATTR_LABEL_FORMATTING);
   }

   public void setLabelFormatting(String value) {
      setAttribute(ATTR_LABEL_FORMATTING, value);
   }

   /**
   * Returns the site's css style names, preceded by an empty entry.
   */
   public SetProperty getLabelStyleDisplayValueSet() {
      // A new DSite is asked for the names on every call. The result has one more entry than the
      // site list, with "" at position 0 meaning no style. For site names {"x", "y"} it is {"",
      // "x", "y"}, so index 2 stores "y" and index 0 clears the style.
      String styleNames[] = (new DSite()).getCssStyleNames();
      String cssNames[] = new String[styleNames.length+1];
      cssNames[0] = "";
      for (int i= 0; i < styleNames.length; i++) {
         String styleName = styleNames[i];
         cssNames[i+1] = styleName;
      }
      return new SetProperty(cssNames);
   }

   public SetProperty getLabelStyleInternalValueSet() {
      // Display and internal lists are the same array, so the chosen index stores the style name
      // itself.
      return getLabelStyleDisplayValueSet();
   }

   public void setLabelStyleIndex(int index) {
      setLabelStyle(getLabelStyleInternalValueSet().valueSet[index]);
   }

   public int getLabelStyleIndex() {
      return getAttributeValueIndex(getLabelStyleDisplayValueSet(), getLabelStyle());
   }

   public String getLabelStyle() {
      return getAttribute(ATTR_LABEL_CSS_STYLE);
   }

   public void setLabelStyle(String value) {
      setAttribute(ATTR_LABEL_CSS_STYLE, value);
   }

   public String getLabelColor() {
      return getAttribute(ATTR_LABEL_COLOR);
   }

   public void setLabelColor(String value) {
      setAttribute(ATTR_LABEL_COLOR, value);
   }

   public SetProperty getLabelBoldDisplayValueSet()
    {
        return getAttributeDisplayValueSet(ATTR_LABEL_BOLD);
    }

    public SetProperty getLabelBoldInternalValueSet()
    {
        return getAttributeInternalValueSet(ATTR_LABEL_BOLD);
    }

   public void setLabelBoldIndex(int index)
   {
      setLabelBold(getLabelBoldInternalValueSet().valueSet[index]);
   }

   public int getLabelBoldIndex() {
      return getAttributeValueIndex(getLabelBoldInternalValueSet(), getLabelBold());
   }

   public String getLabelBold() {
      return getAttribute(ATTR_LABEL_BOLD);
   }

   public void setLabelBold(String value) {
      setAttribute(ATTR_LABEL_BOLD, value);
   }

   public String getLabelFace() {
      return getAttribute(ATTR_LABEL_FACE);
   }

   public void setLabelFace(String value) {
      setAttribute(ATTR_LABEL_FACE, value);
   }

   public SetProperty getLabelFaceDisplayValueSet() {
      return getAttributeDisplayValueSet(ATTR_LABEL_FACE);
   }

   public SetProperty getLabelFaceInternalValueSet() {
      return getAttributeInternalValueSet(ATTR_LABEL_FACE);
   }

   public void setLabelFaceIndex(int index){
      setLabelFace(getLabelFaceInternalValueSet().valueSet[index]);
   }

   public int getLabelFaceIndex() {
      return getAttributeValueIndex(getLabelFaceInternalValueSet(), getLabelFace());
   }

   public SetProperty getLabelItalicDisplayValueSet() {
      return getAttributeDisplayValueSet(ATTR_LABEL_ITALIC);
    }

   public SetProperty getLabelItalicInternalValueSet() {
      return getAttributeInternalValueSet(ATTR_LABEL_ITALIC);
    }

   public void setLabelItalicIndex(int index){
      setLabelItalic(getLabelItalicInternalValueSet().valueSet[index]);
   }

   public int getLabelItalicIndex() {
      return getAttributeValueIndex(getLabelItalicInternalValueSet(), getLabelItalic());
   }

   public String getLabelItalic() {
      return getAttribute(ATTR_LABEL_ITALIC);
   }

   public void setLabelItalic(String value) {
      setAttribute(ATTR_LABEL_ITALIC, value);
   }

   /**
   * @param order current sort order
   * @return "DESC" for "ASC", otherwise "ASC"
   */
    protected String reverseOrder(String order) {
      // Anything other than exactly "ASC", including null or lower-case "asc", yields "ASC";
      // calling equals on the constant keeps a null order from throwing.
      return SORT_ORDER_ASC.equals(order) ? SORT_ORDER_DESC : SORT_ORDER_ASC;
   }

   public SetProperty getDefaultOrderDisplayValueSet() {
      return getAttributeDisplayValueSet(ATTR_DEFAULT_SORTORDER);
    }

    public SetProperty getDefaultOrderInternalValueSet() {
      return getAttributeInternalValueSet(ATTR_DEFAULT_SORTORDER);
    }

    public void setDefaultOrderIndex(int index) {
      setDefaultOrder(getDefaultOrderInternalValueSet().valueSet[index]);
    }

    public int getDefaultOrderIndex() {
      return getAttributeValueIndex(getDefaultOrderInternalValueSet(), getDefaultOrder());
    }

    public String getDefaultOrder() {
      return getAttribute(ATTR_DEFAULT_SORTORDER);
    }

    public void setDefaultOrder(String value) {
      setAttribute(ATTR_DEFAULT_SORTORDER, value);
    }

    public String getLabelSize() {
      String size = getAttribute(ATTR_LABEL_SIZE);
      // A missing or empty size reads as DEFAULT_FONT_SIZE ("-1"), so this getter never returns
      // null or an empty string, and doStartTag always writes a size in HTML mode.
      if (size == null || "".equals(size)) {
         size = DEFAULT_FONT_SIZE;
      }
      return size;
    }

    public void setLabelSize(String value){
      setAttribute(ATTR_LABEL_SIZE, value);
   }

   public SetProperty getLabelSizeDisplayValueSet() {
      return getAttributeDisplayValueSet(ATTR_LABEL_SIZE);
   }

   public SetProperty getLabelSizeInternalValueSet() {
      return getAttributeInternalValueSet(ATTR_LABEL_SIZE);
    }

    public void setLabelSizeIndex(int index){
      setLabelSize(getLabelSizeInternalValueSet().valueSet[index]);
    }

    public int getLabelSizeIndex() {
      // Because getLabelSize substitutes "-1", an unset size is looked up as "-1" in the internal
      // value set.
      return getAttributeValueIndex(getLabelSizeInternalValueSet(), getLabelSize());
    }

    public String getDataField(){
      return getAttribute(ATTR_DATAFIELD);
    }

    public String getPublishedDataField(){
      String dataField = getDataField();
      // Returns the alias name that Field derives from the stored, possibly qualified, data field.
      dataField = Field.getAliasNameFromQualifiedName(dataField);
      return dataField;
   }

    public void setDataField(String value){
      setAttribute(ATTR_DATAFIELD, value);
      // Setting the field also overwrites the label text with the field name, so a custom label
      // must be set after the field.
      setLabelText(value);
   }

   public SetProperty getDataFieldDisplayValueSet() {
      // Lists the recordset's fields as strings in the order FieldsUtil.sortForDisplay gives for
      // the connector's catalog. With no recordset the set is empty. If anything throws, the
      // handler gets the exception and the entries gathered so far are returned.
      String[] sArray = new String[0];
      ArrayList valueSet = new ArrayList();
      try {
         RSObject rs = getRecordsetObj();
         if (rs != null) {
            ArrayList fields = FieldsUtil.sortForDisplay(rs.getFieldsList(), getConnector().getCatalog());
            for (int i = 0; i < fields.size(); i++) {
               valueSet.add(fields.get(i).toString());
            }
         }
      } catch (Exception e) {
         getExceptionHandler().handleException(e);
      }
      String[] list = (String[]) valueSet.toArray(sArray);
      return new SetProperty(list);
    }

    public void setDataFieldIndex(int index){
      // The list is rebuilt on each call, so the index refers to the current field order. On an
      // empty list the call does nothing; otherwise an out-of-range index throws.
      SetProperty sp = getDataFieldDisplayValueSet();
      if (sp.valueSet != null && sp.valueSet.length > 0) {
         setDataField(sp.valueSet[index]);
      }
   }

   public int getDataFieldIndex() {
        // Returns the position of the stored field in the freshly built list, or -1 when the list
        // is empty or holds no equal entry, as for an unset field.
        String currentValue = getDataField();
        SetProperty sp = getDataFieldDisplayValueSet();
        if (sp.valueSet != null && sp.valueSet.length > 0) {
            for (int i = 0; i < sp.valueSet.length; i++) {
               if (sp.valueSet[i].equals(currentValue)) {
                  return i;
               }
            }
        }
        return -1;
    }

   /**
   * @return RSObject
   */
   protected RSObject getRecordsetObj() {
      Connector conn = getConnector();
      // Returns null when there is no connector. Otherwise the connector resolves the name from
      // getRecordset, which may first pick the only recordset.
      return conn != null ? conn.getRecordsetByName(getRecordset()) : null;
   }

   public String getRecordset() {
      String rsName = getAttribute(ATTR_RSNAME);
      // When no recordset is named and the connector has exactly one, that name is stored and the
      // connector is told of the selection with null as the old name. The value returned is still
      // the one read before, null or "", so callers see the chosen name only from the next call
      // on.
      if (rsName == null || "".equals(rsName)) {
         Connector conn = getConnector();
         List rsList = conn.getRecordsetsList();
         if (rsList.size() == 1) {
            RSObject rs = (RSObject) rsList.get(0);
            setAttribute(ATTR_RSNAME, rs.getName());

            // let the connector know the current recordset
            conn.recordsetSelectionChanged(null, rs.getName());
         }
      }
      return rsName;
   }

    public void setRecordset(String value) {
      try {
         boolean valueChanged = false;
         // The old value comes from getRecordset, which can itself auto-select a recordset first.
         // The attribute is stored whether or not it changed. The connector hears of the change
         // only when the name differs and a connector exists. A null value makes equals throw
         // before anything is stored, and that Throwable goes to the exception handler.
         String oldValue = getRecordset();
         if (!value.equals(oldValue)) {
            valueChanged = true;
         }
         setAttribute(ATTR_RSNAME, value);
         if (valueChanged) {
            Connector conn = getConnector();
           if (conn != null) {
                conn.recordsetSelectionChanged(oldValue, value);
            }
        }
      } catch (Throwable t) {
         getExceptionHandler().handleException(t);
      }
    }

    public SetProperty getRecordsetDisplayValueSet() {
        String[] sArray = new String[0];
        ArrayList al = new ArrayList();
        // Names come in the connector's recordset order; without a connector the set is empty.
        Connector connector = getConnector();
        if (connector != null) {
            ArrayList recordsets = connector.getRecordsetsList();
            for (int i = 0; i < recordsets.size(); i++) {
                al.add(((RSObject) recordsets.get(i)).getName());
            }
        }
        String[] list = (String[]) al.toArray(sArray);
        return new SetProperty(list);
    }

    public void setRecordsetIndex(int index) {
        SetProperty sp = getRecordsetDisplayValueSet();
        // Ignores the call when no recordsets exist; otherwise the index is a position in
        // getRecordsetDisplayValueSet.
        if (sp.valueSet != null && sp.valueSet.length > 0) {
            setRecordset(sp.valueSet[index]);
        }
    }

    public int getRecordsetIndex() {
        // Returns -1 when no name equals the value getRecordset returned. On a call where
        // getRecordset auto-selects, that value is still the old null or empty name.
        String currentValue = getRecordset();
        SetProperty sp = getRecordsetDisplayValueSet();
        for (int i = 0; i < sp.valueSet.length; i++) {
            if (sp.valueSet[i].equals(currentValue)) {
                return i;
            }
        }
        return -1;
    }

   /**
   * Returns the language.
   * @return String
   */
   protected abstract String getLanguage();

   /**
   * Returns the ascending image wrapper, creating it on first use
   * @return TextImageElement
   */
   protected TextImageElement getAscendingImageWrapper()
   {
      // The wrapper is created once per instance and seeded from the current alt and image
      // attributes; later changes reach it only through the setters. The field is transient, so
      // after deserialization it is null again until this getter runs.
      if (ascendingImage == null) {
         ascendingImage = createImageWrapper("Ascending");
         ascendingImage.setAlt(getAscendingAlt());
         ascendingImage.setImageSrc(getAscendingImage());
      }
      return ascendingImage;
   }

   /**
   * Returns the descending image wrapper, creating it on first use
   * @return TextImageElement
   */
   protected TextImageElement getDescendingImageWrapper()
   {
      // Same lifecycle as the ascending wrapper, built on first use from the descending
      // attributes.
      if (descendingImage == null) {
         descendingImage = createImageWrapper("Descending");
         descendingImage.setAlt(getDescendingAlt());
         descendingImage.setImageSrc(getDescendingImage());
      }
      return descendingImage;
   }

   protected TagAttributeInfo[] getCurrentTagAttributes() {
      // The array has 14 slots. HTML formatting fills all of them: 4 common, 5 HTML label
      // settings, and 5 image and order settings. Any other formatting puts one CSS style entry in
      // place of the five HTML ones, fills 10 slots and leaves the last 4 null.
      TagAttributeInfo allAttributes[] = new TagAttributeInfo[14];
      int i = 0;
      allAttributes[i++] = getAttributeInfoByName(ATTR_RSNAME);
      allAttributes[i++] = getAttributeInfoByName(ATTR_DATAFIELD);
      allAttributes[i++] = getAttributeInfoByName(ATTR_LABELTEXT);
      allAttributes[i++] = getAttributeInfoByName(ATTR_LABEL_FORMATTING);

      // The label attributes offered follow the current formatting, matching the two rendering
      // paths in doStartTag.
      if ("HTML".equals(getLabelFormatting())) {
         allAttributes[i++] = getAttributeInfoByName(ATTR_LABEL_COLOR);
         allAttributes[i++] = getAttributeInfoByName(ATTR_LABEL_FACE);
         allAttributes[i++] = getAttributeInfoByName(ATTR_LABEL_BOLD);
         allAttributes[i++] = getAttributeInfoByName(ATTR_LABEL_ITALIC);
         allAttributes[i++] = getAttributeInfoByName(ATTR_LABEL_SIZE);
      }
      else {
         allAttributes[i++] = getAttributeInfoByName(ATTR_LABEL_CSS_STYLE);
      }
      allAttributes[i++] = getAttributeInfoByName(ATTR_DESCENDING_IMAGE);
      allAttributes[i++] = getAttributeInfoByName(ATTR_DESCENDING_ALT);
      allAttributes[i++] = getAttributeInfoByName(ATTR_ASCENDING_IMAGE);
      allAttributes[i++] = getAttributeInfoByName(ATTR_ASCENDING_ALT);
      allAttributes[i++] = getAttributeInfoByName(ATTR_DEFAULT_SORTORDER);
      return allAttributes;
   }

   /**
   * Leaves the attribute order unchanged.
   */
   protected void sortAttributesList(TagAttributeInfo[] attrsArray) {

   }

   public void onPublish(DAssetManager asm, int context, String publishProfileName) {

      // Publishing is skipped only when an image attribute is exactly "". A null attribute takes
      // the publishing branch, where the getters create both wrappers.
      if ("".equals(getDescendingImage()) || "".equals(getAscendingImage())) {
         //do nothing;
      }
      else {
         // removeAssets runs before either wrapper publishes, and the superclass onPublish is
         // called last in every case.
         removeAssets();
         int newID = -1;
         newID = getDescendingImageWrapper().onPublish(asm, context);
         // A result of -1 keeps the old attribute. Any other ID replaces it as a decimal string,
         // e.g. 42 becomes "42", and the setter also pushes it into the wrapper as its image
         // source.
         if (newID != -1) {
            setDescendingImage(newID +"");
         }
         newID = getAscendingImageWrapper().onPublish(asm, context);
         if (newID != -1) {
            setAscendingImage(newID + "");
         }
      }
      super.onPublish(asm, context, publishProfileName);
   }

   /**
   * @param name name of the image
   * @return TextImageElement wrapper for the image
   */
   protected TextImageElement createImageWrapper(String name) {
      // Each wrapper belongs to this tag and is named by its caller, "Ascending" or "Descending".
      TextImageElement img = new TextImageElement(this, name);
      img.setIsImage(true);
      return img;
   }

   /**
   * Returns the processed request value
   * @return String request value
   */
   protected abstract String getRequestValue(String requestValue);

   /**
    * Leaves both arrays untouched, so this tag contributes no start or end tag parameters.
    */
   protected void addStartEndTagParam(CStringArray aNames, CStringArray aTypes) {
   }

   /**
   * Returns the end tag text; empty for this tag.
   *
   * @return String
   */
   protected String endTagAsString() {
      return "";
   }

   public int doStartTag() {
      // Builds the whole control in one buffer and writes it as a single line; the label cell
      // appears only for a non-empty label. In HTML formatting bold wraps first, then italic, then
      // font. For example, label "Name" with bold and italic values that isYesValue accepts, size
      // unset, and empty face and color gives <font size="-1" ><i><b>Name</b></i></font>.
      StringBuffer sb = new StringBuffer();
      {
         String labelText = getLabelText();

         sb.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
         sb.append("<tr>");
         if (labelText != null && labelText.length() > 0) {
            sb.append("<td>");
            StringBuffer bufLabelText = new StringBuffer(labelText);
            if ("HTML".equals(getLabelFormatting()))
            {
               if (isYesValue(getLabelBold()))
               {
                  bufLabelText.insert(0, "<b>");
                  bufLabelText.append("</b>");
               }
               if (isYesValue(getLabelItalic()))
               {
                  bufLabelText.insert(0, "<i>");
                  bufLabelText.append("</i>");
               }
               // getLabelSize never returns null or "", so this condition always holds and the
               // font tag is always added in HTML mode.
               if ((getLabelSize() != null && getLabelSize().length() > 0) ||
                  (getLabelFace() != null && getLabelFace().length() > 0) ||
                  (getLabelColor() != null && getLabelColor().length() > 0))
               {
                  StringBuffer font = new StringBuffer("<font ");
                  if (!"".equals(getLabelSize())) {
                     font.append("size=\"" + getLabelSize() + "\" ");
                  }
                  if (!"".equals(getLabelFace())) {
                     font.append("face=\"" + getLabelFace() + "\" ");
                  }
                  if (!"".equals(getLabelColor())) {
                     // The stored color is passed through InspectorAdapter.convertBGRtoHex before
                     // it is written.
                     font.append("color=\"" + InspectorAdapter.convertBGRtoHex(getLabelColor()) + "\"");
                  }
                  font.append(">");
                  bufLabelText.insert(0, font.toString());
                  bufLabelText.append("</font>");
               }
            }
            else
            {
               // Any formatting other than "HTML", including unset, takes this CSS path and wraps
               // the label in a span when a style is set; ".title" becomes class="title".
               String labelStyle = getLabelStyle();
               if (labelStyle != null && labelStyle.length() > 0)
               {
                  // strip the leading dot from the css class name
                  if (labelStyle.startsWith(".")) {
                     labelStyle = labelStyle.substring(1);
                  }
                  bufLabelText.insert(0, "<span class=\"" + labelStyle + "\">");
                  bufLabelText.append("</span>");
               }
            }
            // with both image wrappers present the label is plain text, the images carry the sort links
            if (this.ascendingImage != null && this.descendingImage != null)
            {
               // The fields are read directly rather than through the getters. Wrappers not yet
               // built in this instance, as after deserialization or before any image or alt
               // setter has run, therefore leave the label as a link.
               sb.append(bufLabelText.toString());
            }
            else
            {
               // SortToggle gets the recordset name, the value getRequestValue returns for
               // "NOF_SORT_DIR_" plus that name (for recordset "rs1", the key "NOF_SORT_DIR_rs1"),
               // and the data field.
               sb.append("<a href=\"javascript:SortToggle('" +
                     getRecordset() + "', '" +
                     getRequestValue("NOF_SORT_DIR_" + getRecordset()) + "','" +
                     getDataField() + "')\" ");
               // Here the style is used as stored, without the leading-dot stripping done for the
               // span above.
               String labelStyle = getLabelStyle();
               if (labelStyle != null && labelStyle.length() > 0)
               {
                  sb.append("class=\"" + labelStyle + "\"");
               }
               sb.append(">");
               // add labeltext to the javascript link
               sb.append(bufLabelText.toString());
               sb.append("</a>");
            }
            sb.append("</td>");
         }

         // sort image links, shown when both image wrappers are present
         if (this.ascendingImage != null && this.descendingImage != null)
         {
            // These locals shadow the fields. Both fields are non-null here, so the getters return
            // them unchanged and the null checks below always pass.
            TextImageElement ascendingImage = getAscendingImageWrapper();
            if (ascendingImage != null)
            {
               // Each image link calls Sort with a fixed direction, "ASC" here and "DESC" below,
               // for this recordset and field.
               sb.append("<td>&nbsp;<a href=\"javascript:Sort('" +
                                   getRecordset() + "', 'ASC','" +
                                   getDataField() + "')\">");
               sb.append(ascendingImage.toHtml());
               sb.append("</a></td>");
            }
            TextImageElement descendingImage = getDescendingImageWrapper();
            if (descendingImage != null)
            {
               sb.append("<td>&nbsp;<a href=\"javascript:Sort('" +
                                   getRecordset() + "', 'DESC','" +
                                   getDataField() + "')\">");
               sb.append(descendingImage.toHtml());
               sb.append("</a></td>");
            }
         }

         sb.append("</tr>");
         sb.append("</table>");
         getTagWriter().println(sb.toString());
      }
      return SKIP_BODY;
   }

   protected boolean isReadyForPublish() {
      String labelText = getLabelText();
      String ascPath = getAscendingImage();
      String descPath = getDescendingImage();

      // Whitespace-only values count as missing. If exactly one image is set, publishing fails
      // with a mismatch error. With no images and no label it fails with the no-label error. Every
      // other combination passes.
      boolean isLabelTextPresent = (labelText != null && labelText.trim().length() > 0);
      boolean isAscPathPresent = (ascPath != null && ascPath.trim().length() > 0);
      boolean isDescPathPresent = (descPath != null && descPath.trim().length() > 0);

      // if only one of the images is not set, notify user of the problem
      if (isAscPathPresent != isDescPathPresent) {
         // The two flags differ here, so exactly one of these branches runs, each formatting a
         // localized message with the data field as its argument.
         if (!isDescPathPresent) {
            onPublishError(MessageFormat.format(getLocalizedMessage("sort.mismatched.arrows.no.asc"), new String[]{getDataField()}), false);
         }
         if (!isAscPathPresent) {
            onPublishError(MessageFormat.format(getLocalizedMessage("sort.mismatched.arrows.no.desc"), new String[]{getDataField()}), false);
         }
         return false;
      }
      // if the label text is not present and the images are not present, notify user of the problem.
      if (!isLabelTextPresent &&
            ((isAscPathPresent != isDescPathPresent) ||
            (!isAscPathPresent && !isDescPathPresent))) {
         onPublishError(MessageFormat.format(getLocalizedMessage("sort.no.label"), new String[]{getDataField()}), false);
         return false;
      }
      return true;
   }

}
