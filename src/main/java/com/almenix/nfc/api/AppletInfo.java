/*
 * Copies an applet's parameter info table into three parallel arrays and serves its entries by
 * index. The constructor fills the arrays once from getParameterInfo, taking columns 0, 1 and 2 of
 * each row.
 */
package com.almenix.nfc.api;

import java.applet.Applet;

/**
 * This class is used for displaying information about applet
 * parameters.
 *
 */

public class AppletInfo {
  Applet applet;
  String paramNames[];	    // Parameter name
  String paramInfo1[];	    // Parameter description
  String paramInfo2[];	    // Parameter values

  protected AppletInfo(Applet theApplet) {
				applet = theApplet;
				String theInfo[][] = applet.getParameterInfo();
				// When the applet gives no table, the arrays stay null, so getParameterCount
				// returns 0 and every getter returns null.
				if (theInfo != null) {
			  	paramNames = new String[theInfo.length];
			  	paramInfo1 = new String[theInfo.length];
			  	paramInfo2 = new String[theInfo.length];
			  	for (int i = 0;i < theInfo.length;i++) {
							paramNames[i] = theInfo[i][0];
							paramInfo1[i] = theInfo[i][1];
							paramInfo2[i] = theInfo[i][2];
						}
		  	}
	}

  public int getParameterCount () {
		if (paramNames != null)
	  	return paramNames.length;
	    else
	  	return 0;
  }

  /**
   * With two rows, index 2 fails the length test and yields null.
   */
  public String getParamInfo1 (int i) {
	if (paramInfo1 != null && paramInfo1.length > i)
	    return paramInfo1[i];
	return null;
  }

  public String getParamInfo2 (int i) {
	if (paramInfo2 != null && paramInfo2.length > i)
	    return paramInfo2[i];
	return null;
  }

  public String getParamName (int i) {
	if (paramNames != null && paramNames.length > i)
	    return paramNames[i];
	return null;
  }

}
