/*
 * TextImageElement describes one part of a parent tag's output, which is either an image or styled
 * caption text, and its name is a prefix for the parent's attribute names. getAttributes picks
 * which of the parent's prefixed attribute infos apply to the current mode. onPublish moves the
 * image asset into the publish directory and records its URL. toHtml renders the element as an img
 * tag or as nested bold, italic and font tags; in image mode it uses the URL set by onPublish, so
 * onPublish must run first.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.InspectorAdapter;

public class TextImageElement {

    /**
     * A backslash-separated path passed to the asset manager as the publish directory; subclasses
     * can replace it through getImagesPublishDirectory.
     */
    protected static String IMAGES_DIRECTORY = "assets\\images\\dbcomp";

    protected TagSupport parent;

    /**
     * This prefix is joined to suffixes such as Caption or ImageSrc to form the parent's attribute
     * names, so a name of Header gives HeaderCaption.
     */
    protected String name = "";
    protected boolean isVisible = true;
    protected boolean isImage = false;

    protected boolean isBold = false;
    protected boolean isItalic = false;
    /**
     * The font fields start empty and must stay non-null, because toHtml calls equals on them.
     */
    protected String fontFace = "";
    protected String fontSize = "";
    protected String fontColor = "";
    protected String caption = "";

    protected String beforeCaption = "";
    protected String afterCaption = "";

    protected String imageSrc;

    /**
     * This stays null until onPublish runs for an image element.
     */
    protected String imageURL;

    public TextImageElement() {
    }

    public TextImageElement(TagSupport parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public void setParent(TagSupport parent) {
        this.parent = parent;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setIsVisible(boolean value) {
        this.isVisible = value;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public void setIsImage(boolean value) {
        this.isImage = value;
    }

    public boolean isImage() {
        return this.isImage;
    }

    public void setIsItalic(boolean value) {
        this.isItalic = value;
    }

    public boolean isItalic() {
        return this.isItalic;
    }

    public void setIsBold(boolean value) {
        this.isBold = value;
    }

    public boolean isBold() {
        return this.isBold;
    }

    public void setImageSrc(String value) {
        this.imageSrc = value;
    }

    public void setFontFace(String value) {
        this.fontFace = value;
    }

    public void setFontColor(String value) {
        this.fontColor = value;
    }

    public void setFontSize(String value) {
        this.fontSize = value;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * parent must be set whenever the element is visible. Image mode returns two entries, text
     * mode returns seven, and a hidden element returns an empty array.
     */
    public TagAttributeInfo[] getAttributes() {
        TagAttributeInfo[] attrInfo = null;

        if (isVisible()) {
            if (isImage()) {
                attrInfo = new TagAttributeInfo[2];
                attrInfo[1] = parent.getAttributeInfoByName(this.name + "ImageSrc");
            } else {
                attrInfo = new TagAttributeInfo[7];
                
                attrInfo[1] = parent.getAttributeInfoByName(this.name + "Caption");
                attrInfo[2] = parent.getAttributeInfoByName(this.name + "FontColor");
                attrInfo[3] = parent.getAttributeInfoByName(this.name + "FontFace");
                attrInfo[4] = parent.getAttributeInfoByName(this.name + "FontItalic");
                attrInfo[5] = parent.getAttributeInfoByName(this.name + "FontBold");
                attrInfo[6] = parent.getAttributeInfoByName(this.name + "FontSize");

            }
            // Both array sizes reserve slot 0 for the Image attribute, so it is filled after the
            // branch.
            attrInfo[0] = parent.getAttributeInfoByName(this.name + "Image");          
        } else {
            attrInfo = new TagAttributeInfo[0];
        }
        return attrInfo;
    }

    public int onPublish(DAssetManager dasset, int publishmode) {
        if (isImage()) {
            // imageSrc must hold a decimal asset ID, or parseInt throws NumberFormatException.
            int assetID = Integer.parseInt(imageSrc);
            // The name is read before RemoveAsset so it can be used to add the asset twice. Only
            // the ID from the second add, into the Image folder, is kept and used for the URL.
            String imageName = dasset.GetAssetName(assetID);

            // remove
            dasset.RemoveAsset(assetID);

            // add to the SubDir folder, using the image dir
            assetID = dasset.AddAsset(imageName, "SubDir", getImagesPublishDirectory());

            // add to the Image folder
            assetID = dasset.AddAsset(imageName, "Image", getImagesPublishDirectory());

            // publish mode 1 uses the absolute location, others the relative one
            if (publishmode == 1)
            {
               imageURL = dasset.GetAssetLocation(assetID, publishmode, 0);
               // Any pipe character in the location becomes a colon, so C|/site becomes C:/site.
               imageURL = imageURL.replace('|', ':');
            }
            else
               imageURL = dasset.GetAssetRelativeLocation(assetID, publishmode, 0);

            return assetID; 
        }
        // Text elements publish no asset and return -1.
        return -1;
    }

    /**
     * A hidden element renders as an empty string in either mode.
     */
    public String toHtml() {
        if (!isVisible()) {
            return "";
        }

        if (isImage()) {
            // If onPublish has not run, imageURL is null and the src attribute reads null.
            return "<img alt=\"\" border=\"0\" src=\"" + imageURL + "\">";
        } else {
            StringBuffer sb = new StringBuffer();
            // The tags open bold first, then italic, and close in reverse order at the end, so
            // they nest as <b><i><font>...</font></i></b>.
            if (isBold()) {
                sb.append("<b>");
            }
            if (isItalic()) {
                sb.append("<i>");
            }
            sb.append("<font");
            if (!fontFace.equals("")) {
                sb.append(" face=\"" + fontFace + "\"");
            }
            if (!fontColor.equals("")) {
                // fontColor is stored in BGR order and converted to hex for the HTML color
                // attribute.
                sb.append(" color=\"#").append(InspectorAdapter.convertBGRtoHex(fontColor)).append("\"");
            }
            if (!fontSize.equals("")) {
                sb.append(" size=\"" + fontSize + "\"");
            }
            sb.append(">");
            // The caption sits between the optional before and after texts, all inside the font
            // tag.
            sb.append(beforeCaption);
            sb.append(caption);
            sb.append(afterCaption);
            sb.append("</font>");
            if (isItalic()) {
                sb.append("</i>");
            }
            if (isBold()) {
                sb.append("</b>");
            }

            return sb.toString();
        }
    }

    public void setBeforeCaption(String value) {
        this.beforeCaption = value;
    }

    public void setAfterCaption(String value) {
        this.afterCaption = value;
    }

    /**
     * The directory where image assets are published; by default this is IMAGES_DIRECTORY.
     */
    protected String getImagesPublishDirectory() {
        return IMAGES_DIRECTORY;
    }
}
