package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.tagtext.TemplateTag;

public abstract class DBTag extends TemplateTag {

	/**
	 * Fixed array size per tag. addAsset does no bounds check, so the 51st asset added without a
	 * reset throws ArrayIndexOutOfBoundsException.
	 */
	static int assetCapacity = 50;

    /**
      * used to indicate the tag was published
      */
    private boolean published;

    /** 
      * keeps track of any assets added for this tag
      */
    private int[] assetIds;
    /**
      * the current count of assets
      */
    private int assetCount;

    /**
      * reference to the page's Asset Manager
      */
    private DAssetManager assetManager;

    /**
      * Constructs the {@link DBTag}
      */
    public DBTag() {
        resetAssetState();
	}

    /**
      * Constructs a {@link DBTag}
      *
      * @param  name    the tag name
      */
    public DBTag(String name) {
        super(name);
        resetAssetState();
    }

    /**
     * @return the indicator for a yes (true) value  
     */
	public static String getYesValue(){
        return "yes";
    }

    /**
     * @return the indicator for a no (false) value  
     */
	public static String getNoValue(){
        return "no";
    }

    private void resetAssetState() {
        // set flag to indicate the tag was not published
        published = false;
        assetCount = 0;
        assetIds = new int[assetCapacity];
    }

    /**
      * removes all the assets previously added.
      */
     protected void removeAssets() {        
        // Assets are only removed from the manager after a publish. The count is reset either way.
        if (published && assetManager != null) {
            for (int i=0; i < assetCount; i++) {
                assetManager.RemoveAsset(assetIds[i]);
            }
        }
        assetCount = 0;
    }

    /**
     *  Adds an asset relative to the code base and records its id
     */
     protected int addAsset(String fileName, String codeBase, String assetType) {
        int retval = -1;
        // Without an asset manager, which is set by onInstall or onPublish, nothing is added and
        // -1 is returned.
        if (assetManager != null) {
            // The path is the draw object's code base joined to fileName with no separator, so the
            // code base must end in one.
            String path = getTagViewer().getDrawObj().getCodeBase() + fileName;
            retval = assetManager.AddAsset(path, codeBase, assetType); 
            assetIds[assetCount] = retval;
            // The id is stored at the current slot, and the post-increment then advances the
            // count.
            assetManager.SetPublishAssetMode(assetIds[assetCount++], 453);
        }
        return retval;
    }

    /**
      * @return  the assetManager
      */
    protected DAssetManager getAssetManager(){
        return assetManager;
    }

    public void onFinalize() {
        // remove all assets added for this tag
        removeAssets();
        super.onFinalize();
    }

    /**
      * {@inheritDoc}
      * @param suggestedParams
      * @param enumeratedParams
      */
    protected void addTagViewParam(CStringArray suggestedParams, CStringArray enumeratedParams) {
    }
     
    public String onInstall(DAssetManager assetManager, String selectedText) {
        // for tags other then Connectors we must insure that 
        // a Connector has been already placed on the page.
        Class connectorClass = ((DBTagLibraryInfo)this.getTagLibrary()).getConnectorImpl();
        // Every non-connector tag needs exactly one connector on the page. The drop is cancelled,
        // but installation continues below.
        if (!connectorClass.equals(this.getClass()) && findTag(connectorClass).length != 1) {
            this.setName("");
            new DMessageBox().Alert("Please place a db connector first on page!");
            this.setDropCanceled(true);
        }
 
         // The manager is stored before super.onInstall so that addAsset works during install.
         this.assetManager = assetManager;

         return super.onInstall(assetManager, selectedText);
    }
	
	/**
	  * {@inheritDoc}
	  * @see com.almenix.nfc.api.tagtext.TagSupport#isKeyword(String)
	  */	
	protected boolean isKeyword(String attrName) {
		// Makes "Name" a keyword for every DB tag.
		if (Connector.ATTR_NAME.equals(attrName))
			return true;
		return super.isKeyword(attrName);
	}

	static Class iconViewerClass = null;

	/** 
	  * {@inheritDoc}
	  * @see com.almenix.nfc.api.tagtext.TagSupport#getTagViewer()
	  */
	protected Class getTagViewerImpl() {
		return iconViewerClass == null ? (iconViewerClass = class$("com.almenix.nfc.components.db.IconViewer")) : iconViewerClass;
	}

    /**
     *  {@inheritDoc}
     */
    public void onPublish( DAssetManager iAssetManager, int elementGenerationMode ) {
        assetManager = iAssetManager;
        // Assets from the previous publish are removed before new ones are added.
        removeAssets();
        if (isReadyForPublish()) {
            super.onPublish( iAssetManager, elementGenerationMode);
        }
        // Set even when publishing was skipped, so the next removeAssets acts on whatever was
        // recorded.
        published = true;
    }

	/**
	  * {@inheritDoc}
	  * @see TagSupport#isReadyForPublish()
	  * @return  true as default implementation
	  */
    protected boolean isReadyForPublish(){
        return true;
    }

    /**
     *  {@inheritDoc}
     */
    public void onCopy() {

        // copy any assets
        for (int i=0, temp[] = assetIds; i < assetCount; i++) {
            assetIds[i] = temp[i];

            // Negative ids come from failed AddAsset calls and are skipped.
            if (assetIds[i] >= 0 && assetManager != null) {
                // copy asset to the next version
                assetManager.CopyAsset(assetIds[i]);
            }
	    }
    }

   /** Loads a class by name */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
