package com.almenix.nfc.api;

/**
 * The AppInfoKey interface holds the keys used to look up
 * application information values.
 */

public interface AppInfoKey {

/** Operating system key. */
  public static final String OS_NAME = "os.name";
/** The file separator key. Misspelled alias of <code>FILE_SEPARATOR</code>. */
  public static final String FILE_SEPERATOR = "file.separator";
/** The file separator key. */
  public static final String FILE_SEPARATOR = "file.separator";
/** Application version key. */
  public static final String APP_VERSION = "app.version";
/** Application state key. */
  public static final String APP_STATE = "app.state";
/** Application Name Key. */
  public static final String APP_NAME = "app.name";
/** NFX API key. */
  public static final String NFX_API = "nfx.api";

/** Application version Key. */
  public static final int APP_VERSION_KEY = 1;
/** NFX version Key. */
  public static final int NFX_VERSION_KEY = 2;
/** Operating System Type Key. */
  public static final int OS_TYPE_KEY = 3;
/** Application State Key.*/
  public static final int APP_STATE_KEY = 4;
/** Application Type Key. */
  public static final int APP_TYPE_KEY = 5;
/** Tables */
  public static final int TABLES_KEY = 6;

}
