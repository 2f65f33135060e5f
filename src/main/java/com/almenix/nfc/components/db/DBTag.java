package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.DPage;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.tagtext.TemplateTag;

import java.util.ResourceBundle;

/**
 * A base class for the database tags in this package.
 */
public abstract class DBTag extends TemplateTag {

	static final long serialVersionUID = 3820653872034199287L;

	// -----------------------------------------
	// constants
  // -----------------------------------------
	static int MAXASSETSNO = 50;

  private static final String INSPECTOR_RESOURCE_FILE = "inspector";

	// -----------------------------------------
	// variables
	// -----------------------------------------

	/** Holds an instance of ResourceBundle for Messages administration */
	private static ResourceBundle messages;

  /** Holds an instance of inspector localization resourcebundle **/
  private static ResourceBundle inspectorRes;

  /** Determines if the tag has been published or not */
  private boolean published;

  /** Assets (images, style sheets) registered by this tag */
  private int[] assetControl;  // list of the ids of assets registered with DAssetManager
  /**
   * Number of slots in assetControl that are in use; it is reset to zero by removeAssets.
   */
  private int assetCount;    // current count of assets

  /** A reference to the asset manager of the pagebuilder */
  private DAssetManager assMan;

  // -----------------------------------------
  // constructor and initialization routines
  // -----------------------------------------

  public DBTag() {
		super();
		init();
	}

	public DBTag(String pTagName) {
		super(pTagName);
		init();
	}


  /** Run upon construction */
	private void init() {
    published = false;
    assetCount = 0;
    assetControl = new int[MAXASSETSNO];
	}


  // -----------------------------------------
  // implementation
  // -----------------------------------------

  /** Returns the localized true value */
  private static String getYesValue() {
    // Loads the message bundle lazily on first use.
    return internalGetResources().getString("label.inspector.yes");
  }

  /** Returns the localized false value */
  private static String getNoValue() {
    return internalGetResources().getString("label.inspector.no");
  }

	/** Convenience method checking if value is true */
	public static boolean isYesValue(String expr) {
		// Accepts both the literal "yes" and the localized label; a null expr throws.
		return (expr.equals("yes") || expr.equals(getYesValue()));
	}

	/** Convenience method checking if value is false */
	public static boolean isNoValue(String expr) {
		// Accepts both the literal "no" and the localized label; a null expr throws.
		return (expr.equals("no") || expr.equals(getNoValue()));
	}

  /**
   * Removes all assets previously added using addAsset, once the tag has
   * been published.
   */
  protected void removeAssets() {
    // Assets are removed from the manager only after a publish, but the local count is always
    // cleared.
    if (published && assMan != null) {
      for (int z = 0; z < assetCount; z++) {
        assMan.RemoveAsset(assetControl[z]);
      }
    }
    assetCount = 0;
  }

  /**
   * Registers an asset with the asset manager and remembers its id.
   *
   * @param srcFile - The asset file, relative to the code base.
   * @return the asset id, or -1 if there is no asset manager
   */
  protected int addAsset(String srcFile, String target, String targetDirectory) {
    // Without an asset manager nothing is recorded and the caller gets -1.
    int retval = -1;
    if (assMan != null) {
      retval = assMan.AddAsset(getTagViewer().getDrawObj().getCodeBase() +
          srcFile, target, targetDirectory);
      assetControl[assetCount] = retval;

      // The id is stored before the count is incremented, so the count always equals the number of
      // stored ids.
      assMan.SetPublishAssetMode(assetControl[assetCount++], 453);
    }

    return retval;
  }

  protected DAssetManager getAssetManager() {
    return assMan;
  }

  /**
   * Handles a tag being finalized.
   * Removes all assets if any.
   */
  public void onFinalize() {
    removeAssets();
    super.onFinalize();
  }

  /**
   * Updates text transferred to the tag viewer control
   */
  protected void addTagViewParam(CStringArray storedNamesArray, CStringArray storedValuesArray) {
  }


  /**
   * Returns a connector if the tag belongs to one
   * @return Connector - the connector instance or null
   */
  public Connector getConnector() {
    // A connector is returned only when exactly one is found; none or several both give null.
    TagSupport[] ext = findTag(((DBTagLibraryInfo)getTagLibrary()).getConnectorImpl());
    if (ext.length == 1) {
      return (Connector)ext[0];
    } else {
      return null;
    }
	}

  /**
   * Once on the page, a recordset chosen at install (before the tag was placed) counts as in use.
   */
  public void onDrop(com.almenix.nfc.api.DLayout aLayout, com.almenix.nfc.api.DRect aRect, int fDrop) {
    super.onDrop(aLayout, aRect, fDrop);
    Connector conn = fDrop == 1 ? getConnector() : null;
    if (conn != null) conn.recordsetSelectionChanged(null, null);
  }

  /**
   * Checks if a connector is present and performs default edit action
   */
  public void onCustomEdit() {
    if (getConnector() == null ) {
      new DMessageBox().Warning(getLocalizedMessage("label.error.connectorNotFound"));
      return;
    }
    doCustomEdit();
  }

  /**
   * Performs default edit action. Child classes override this mehod in
   * most cases
   */
  protected void doCustomEdit() {
    // by default do nothing
  }

  /**
   * Installs the tag. Sets the name to an empty value and cancels the drop
   * if no connector is present.
   */
  public String onInstall(DAssetManager pAssMan, String pInstallArg) {
    // The name is cleared before the connector check so the dropped tag starts unnamed.
    setName("");
    Class connClass = ((DBTagLibraryInfo)getTagLibrary()).getConnectorImpl();
    // The connector tag itself may be dropped without an existing connector.
    if (!connClass.equals(getClass())) {
      if (getConnector() == null) {
        new DMessageBox().Warning(getLocalizedMessage("label.placeAConnector"));
        setDropCanceled(true);
      }
    }
    // The manager is stored even when the drop is canceled.
    assMan = pAssMan;
    return super.onInstall(pAssMan, pInstallArg);
  }

  /**
   * Treats the <code>Name</code> attribute as a keyword
   */
  protected boolean isKeyword(String attrName) {
    if ("Name".equals(attrName)) {
      return true;
    }
    return super.isKeyword(attrName);
  }

  static Class iconViewerClass;

  protected Class getTagViewerImpl() {
    // Caches the viewer class after the first load.
    return (iconViewerClass == null)?iconViewerClass = loadClass("com.almenix.nfc.components.db.IconViewer"):iconViewerClass;
  }

  public void onPublish(DAssetManager publishAssetMgr, int publishMode, String publishProfileName) {
    // Takes the publish manager first so that assets from an earlier publish are removed through
    // it.
    assMan = publishAssetMgr;
    removeAssets();
    if (isReadyForPublish()) {
      super.onPublish(publishAssetMgr, publishMode, publishProfileName);
    }
    // Set even when the tag was not ready, so a later removal still goes through the manager.
    published = true;
  }

  // errorKey is a key in the resourcebundle
  protected void onPublishError(String errorKey) {
    onPublishError(errorKey, true);
  }

  // String is either a key in resourcebundle or a literal value
  protected void onPublishError(String msg, boolean isLocalized) {
    String errMsg = null;
    if (isLocalized) {
      errMsg = getLocalizedMessage(msg);
    } else {
      errMsg = msg;
    }
    warning(errMsg);
  }

  // adds Page name to the tag name and shows a message dialog
  protected void warning(String message) {
    String origName = getName();
    if (origName != null && !origName.equals("")) {
      // Temporarily prefixes the page name so the dialog shows where the problem is, then restores
      // the original name.
      setName(new DPage().getName() + " - " + origName);
    } else {
      setName(new DPage().getName());
    }
    new DMessageBox().Warning(message);
    setName(origName);
  }

  protected boolean isReadyForPublish() {
    return true;
  }

	public void onCopy() {
    // Points to the same array, so the loop copies each id onto itself and only asks the manager
    // to copy the assets.
    int[] oldAssetControl = assetControl;
    for (int i = 0; i < assetCount; i++) {
      assetControl[i] = oldAssetControl[i];
      // Negative ids, such as the -1 from addAsset, are skipped.
      if (assetControl[i] >= 0 && assMan != null) {
          assMan.CopyAsset(assetControl[i]);
      }
    }
  }

  protected ResourceBundle getResources() {
    return internalGetResources();
  }

  // Returns resourcebundle for inspector localization strings
  protected ResourceBundle getInspectorResources() {
    // A failed load is handed to the exception handler and null is returned; the load is retried
    // on the next call.
    if (inspectorRes == null) {
      try  {
        inspectorRes = ComponentSettings.getResources("",
            INSPECTOR_RESOURCE_FILE);
      } catch (Throwable exc) {
          getExceptionHandler().handleException(exc);
      }
    }
    return inspectorRes;
	}

  private static ResourceBundle internalGetResources() {
    if (messages == null) {
      messages = ComponentSettings.getResources("DBLib");
    }
    return messages;
  }

	static Class loadClass(String clsName) {
	  try {
	    try {
	      return Class.forName(clsName);
	    } catch(ClassNotFoundException e) {
	      // Turns a missing class into a NoClassDefFoundError that keeps the cause.
	      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
	    }
	  } catch(Throwable throwable) {
	    throw rethrowUnchecked(throwable);
	  }
	}

	/**
	 * Unchecked cast trick that rethrows any Throwable without declaring it.
	 */
	private static <T extends Throwable>  RuntimeException rethrowUnchecked(Throwable throwable) throws T {
	    throw (T)throwable;
	}
}
