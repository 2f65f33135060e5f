/*
 * Paints a two-line etched groove along only the top edge of a component. The upper line is one
 * colour and the lower line, one pixel down and one pixel shorter at each end, is the other.
 * Colours come from the constructor or, when null, are taken from the component's background each
 * time it is painted.
 */
package com.almenix.nfx.ui;

import javax.swing.border.AbstractBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * An etched border that only renders the top part of it.
 */
public class EtchedTopBorder extends AbstractBorder {

    public static final int RAISED = 0;
    public static final int LOWERED = 1;

    protected int etchType;
    protected Color highlight;
    protected Color shadow;


    public EtchedTopBorder() {
        this(LOWERED);
    }

    public EtchedTopBorder(int etchType) {
        this(etchType, null, null);
    }

    public EtchedTopBorder(Color highlight, Color shadow) {
        this(LOWERED, highlight, shadow);
    }

    public EtchedTopBorder(int etchType, Color highlight, Color shadow) {
        this.etchType = etchType;
        this.highlight = highlight;
        this.shadow = shadow;
    }

    public void paintBorder(Component c, Graphics g, int x, int y,
                            int width, int height) {
        int w = width;
        int h = height;

        g.translate(x,y);
        // LOWERED puts the shadow on the upper line; any other etchType value is painted as
        // raised, with the highlight on top.
        g.setColor(etchType == LOWERED? getShadowColor(c):getHighlightColor(c));
        g.drawLine(0, 0, w-2, 0);
        
        g.setColor(etchType == LOWERED? getHighlightColor(c):getShadowColor(c));
        g.drawLine(1, 1, w-3, 1);
        
        // Restores the origin so later painting with the same Graphics is not offset.
        g.translate(-x,-y);
    }

    /**
     * Reserves two pixels on the left and none at the top, bottom or right.
     */
    public Insets getBorderInsets(Component c)       {return new Insets(0, 2, 0, 0);}    
    public boolean isBorderOpaque() { return true; }
    
    public int getEtchType()      {return etchType;      }
    
    public Color getHighlightColor(Component c)
    {return (highlight != null ? highlight : c.getBackground().brighter()); }
    
    public Color getShadowColor(Component c)
    {return (shadow != null ? shadow : c.getBackground().darker()); }
    
}
