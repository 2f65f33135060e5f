package com.almenix.nfx.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * The AwtUtil class is used to provide utility methods to the Awt classes that are not
 * just set up at the time that a class is constructed.
 */

public class AwtUtil {
    
    private AwtUtil() {
    }
    
    /**
     * Adds a Component to a Container using grid bag constraints.
     * Nothing is added if the container does not use the given layout.
     * 
     * @param Container c the container that the component is added into.
     * @param Component comp the component to add to the container.
     * @param GridBagLayout gbl the layout we are using in the container.
     * @param GridBagConstraints gbc the constraints we are using in the layout.
     * @param int x x location in the grid for the component to be placed in.
     * @param int y y location in the grid for the component to be placed in.
     * @param int width how many cells wide the component being added is.
     * @param int height how many cells high the component being added is.
     * @param double weightx how weight is assigned to the component on x.
     * @param double weighty how weight is assigned to the component on y.
     */
    public static void addComponent(Container c, Component comp, GridBagLayout gbl, GridBagConstraints gbc, int x, int y,
                                    int width, int height, double weightx, double weighty) {
        // The constraints are applied only when gbl is the container's own layout, compared by
        // identity, so a call made before setLayout adds nothing and gives no error.
        if (gbl != c.getLayout()) {
            return;
        }
        // The same gbc is mutated and reused by callers; fill, anchor and insets are left as the
        // caller set them, so they carry over to every later add.
        gbc.gridx = x;//this specifies it's x,y location in the grid
        gbc.gridy = y;
        gbc.gridwidth = width; //how wide this component should span in the grid
        gbc.gridheight = height; //how high this component should span in the grid
        gbc.weightx = weightx; //determines if this component should be resized horizontally
        gbc.weighty = weighty; //determines if this component should be resized vertically
        // GridBagLayout copies the constraints when the component is added, which lets the caller
        // change gbc again right after.
        c.add(comp, gbc);
    }
    //end method addComponent
}
//end class AwtUtil
