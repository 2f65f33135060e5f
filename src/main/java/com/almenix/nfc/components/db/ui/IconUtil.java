/*
 * Loads an icon from a classpath resource resolved against this class. If the resource is missing,
 * it prints a message and returns null.
 */
package com.almenix.nfc.components.db.ui;

import java.net.URL;

import javax.swing.ImageIcon;

public class IconUtil {
  public static ImageIcon createImageIcon(final String path) {
    final URL imgURL = IconUtil.class.getResource(path);
    if (imgURL != null) {
      return new ImageIcon(imgURL);
    } else {
      System.err.println("Couldn't find file: " + path);
      return null;
    }
  }
}
