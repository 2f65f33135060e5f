/*
 * Builds the fixed header of a wizard page and leaves a content panel below it that subclasses
 * fill. The header has an optional bevelled icon on the west and, above the content, a canvas that
 * draws the page's bullet text in bold followed by its info text, word-wrapped. Both the icon and
 * the canvas are built from the page model: the constructor builds them once, and setModel
 * rebuilds them, so the no-argument constructor shows neither until a model is set. The nested
 * canvas paints its text once into an offscreen image, wrapping it with toLines and clipIndexOf.
 */
package com.almenix.nfx.wizard;

import com.almenix.nfx.util.ExceptionHandler;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.util.Enumeration;
import java.util.Vector;

public class WizardPageView extends JPanel {

     public static final long serialVersionUID = 3940761407543192668L;


    private WizardPage dmWizardPage;
    private JPanel dmImagePanel;
    private JPanel dmPagePanel;
 
    private JPanel dmTextPanel;
    private JPanel dmContentPanel;
 
    private ImageCanvas dmTextCanvas;
    /**
     * Left gap between the icon and the page panel. It is 0 with no icon and 10 once
     * createImagePanel finds an icon, and it also narrows the text canvas.
     */
    private int dmPagePanelLeftInset = 0;
    
    /**
     * Constructor for wizard page.
     * A page is all the top stuff that stays the same as you move from page so page
     * Including a text panel with a bullet and information.
     * You can subclass this for adding other information that is static
     */
    public WizardPageView() {
        createControls();
    }
    
    public WizardPageView(WizardPage wp) {
        dmWizardPage = wp;
        createControls();
    }

    private void createControls()
    {

        setLayout(new BorderLayout());
        // Runs while dmPagePanel is still null, so it only sets the inset; the border built next
        // applies it.
        createImagePanel();

        dmPagePanel = new JPanel();
        dmPagePanel.setLayout(new BorderLayout());

        dmPagePanel.setBorder(BorderFactory.createEmptyBorder(0, dmPagePanelLeftInset, 0, 0));
 
        add("Center", dmPagePanel);
        // Must follow creating dmPagePanel, because the canvas is added to it.
        createTextCanvas();
        dmContentPanel = new JPanel();
        dmContentPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        dmPagePanel.add("Center", dmContentPanel);

    }
    
    private void createImagePanel()
    {
        if(getModel() == null)
            return;
        if(getModel().getIcon() != null)
        {
            dmImagePanel = new JPanel();
            dmImagePanel.setLayout(new BorderLayout());
            dmImagePanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.gray));
            dmImagePanel.add(new JLabel(getModel().getIcon()));
            dmPagePanelLeftInset = 10;
            // Only true when called again from setModel after the panels exist.
            if(dmPagePanel != null)
                dmPagePanel.setBorder(BorderFactory.createEmptyBorder(0, dmPagePanelLeftInset, 0, 0));
            add("West", dmImagePanel);
        } else
        if(dmImagePanel != null)
        {
            remove(dmImagePanel);
            dmPagePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        }
    }

    private void createTextCanvas()
    {
        WizardPage wp = null;
        if((wp = getModel()) == null)
            return;
        // The old canvas is removed before the early return below, so a model with neither text
        // leaves no canvas at all.
        if(dmTextCanvas != null)
            dmPagePanel.remove(dmTextCanvas);
        if(wp.getBulletText() == null && wp.getInfoText() == null)
            return;
        // The width starts from 470, loses twice the wizard view's left inset, 20, the icon gap,
        // and another 70 when there is an icon. For example, an inset of 4 with an icon gives 470
        // - 8 - 20 - 10 - 70 = 362. This requires the page's wizard to have a view.
        int canvasWidth = 470 - wp.getWizard().getView().getInsets().left * 2 - 20 - dmPagePanelLeftInset;
        if(wp.getIcon() != null)
            canvasWidth -= 70;
        dmTextCanvas = new ImageCanvas(this, canvasWidth, 66);
        dmTextCanvas.repaint();
        dmPagePanel.add("North", dmTextCanvas);
    }

    public void validate()
    {
        // Holds the AWT tree lock while laying out, as Container.validate does.
        synchronized (getTreeLock())
        {
            validateTree();
        }
    }

    /**
     * isValid() answers whether the page is valid, not its layout, so Swing would never lay this
     * view out; it is laid out here each time it is validated.
     */
    protected void validateTree()
    {
        doLayout();
        for (int i = 0; i < getComponentCount(); i++)
        {
            getComponent(i).validate();
        }
    }

    public WizardPage getWizardPage()
    {
        return dmWizardPage;
    }
    
    public WizardPage getModel()
    {
        return dmWizardPage;
    }

    public void setModel(WizardPage wp)
    {
        dmWizardPage = wp;
        createImagePanel();
        createTextCanvas();
    }

    public Wizard getWizard() {
        if(dmWizardPage != null)
            return dmWizardPage.getWizard();
        else
            return null;
    }

    public ExceptionHandler getExceptionHandler()
    {
        // Delegates to the model, so a model must be set.
        return dmWizardPage.getExceptionHandler();
    }
    
    public void setDirty(boolean newDirtyValue)
    {
        dmWizardPage.setDirty(newDirtyValue);
    }

    protected JPanel getContentPanel()
    {
        return dmContentPanel;
    }
    
    public boolean isValid()
    {
        return true;
    }

    /**
     * Cuts the string into at most maxLines pieces, each fitting maxWidth. It stops early when
     * clipIndexOf returns -1, either at the end of the string or when the next word alone is too
     * wide, and any text after that point is dropped.
     */
    private Vector toLines (String aString, int maxWidth, int maxLines, FontMetrics fmf)
    {
        Vector theVect = new Vector();
        int startIndex = 0;
        int theWidth = 0;
        int numLines = 1;
        int clipWidth;
        while((clipWidth = clipIndexOf(aString, startIndex, maxWidth, fmf)) != -1) {
            theVect.addElement(aString.substring(startIndex, startIndex + clipWidth));
            // The extra 1 skips the space the line broke on; after a final piece it moves past the
            // end, which makes the next clipIndexOf call return -1.
            startIndex += clipWidth + 1;
            if(numLines == maxLines)
                break;
            numLines++;
        }
        return theVect;
    }

    /**
     * Returns the length, counted from startIndex, of the next piece that fits. For "aa bb cc"
     * where "aa bb " fits but the whole string does not, "aa " and "bb " are added, the search
     * finds no further space, and it returns 5, which gives "aa bb".
     */
    private int clipIndexOf(String aString, int startIndex, int maxWidth, FontMetrics fmf)
    {
        int totalWidth = 0;
        int lastIndex = 0;
        int checkIndex = 0;
        String atemp = aString;
        if(startIndex >= aString.length())
            return -1;
        if(startIndex > 0)
            atemp = atemp.substring(startIndex);
        // If the remainder fits whole, this returns its length.
        if(fmf.charsWidth(atemp.toCharArray(), 0, atemp.length()) <= maxWidth)
            return atemp.length();
        do
        {
            String oneMoreWord;
            if((checkIndex = atemp.indexOf(" ", lastIndex)) == -1)
                break;
            oneMoreWord = atemp.substring(lastIndex, checkIndex + 1);
            totalWidth += fmf.charsWidth(oneMoreWord.toCharArray(), 0, oneMoreWord.length());
            if(totalWidth > maxWidth)
                break;
            lastIndex = checkIndex + 1;
        } while(true);
        // When even the first word is too wide, lastIndex is still 0 and this returns -1.
        return lastIndex - 1;
    }


    /**
     * Fixed-size canvas that reports the same dimension as its minimum, maximum and preferred
     * size.
     */
    static class ImageCanvas extends Canvas implements ImageObserver {
        private final WizardPageView pageView;
        private int dmTextYInc ;
        private int dmWidth    ;
        private int dmHeight   ;
        private Image dmImage    ;
        private boolean dmPainted  ;

        // Constructor
        public ImageCanvas(WizardPageView wizardpageview, int i, int j)
        {
            pageView = wizardpageview;
            dmTextYInc = 12;
            dmPainted = false;
            dmWidth = i;
            dmHeight = j;
        }

        /**
         * drawText uses this width as the wrap width.
         */
        public Dimension getMinumumSize()
        {
            return new Dimension(dmWidth, dmHeight);
        }

        public Dimension getMaximumSize()
        {
            return new Dimension(dmWidth, dmHeight);
        }

        public Dimension getPreferredSize()
        {
            return new Dimension(dmWidth, dmHeight);
        }

        public boolean imageUpdate(Image image, int i, int j, int k, int l, int i1)
        {
            return true;
        }

        /**
         * Clears the image, then draws the bullet lines in bold 14-point type and the info lines
         * in plain 12-point type, 12 pixels apart. With a canvas height of 66, only about five
         * lines fall inside it.
         */
        private void drawText(Graphics g)
        {
            g.setColor(super.getBackground());
            g.fillRect(0, 0, dmWidth, dmHeight);
            int ypos = 0;
            Dimension sz = getSize();
            g.setColor(Color.black);
            Font f = new Font("Helvetica", 0, 12);
            Font fb = new Font("Helvetica", 1, 14);
            FontMetrics fmf = Toolkit.getDefaultToolkit().getFontMetrics(f);
            FontMetrics fmb = Toolkit.getDefaultToolkit().getFontMetrics(fb);
            g.setFont(fb);
            String bulletText = pageView.getModel().getBulletText();
            int realWidth = getMinumumSize().width;
            Vector bString = pageView.toLines(bulletText == null ? "" : bulletText, realWidth, 999, fmb);
            for(Enumeration anEnumeration = bString.elements(); anEnumeration.hasMoreElements();)
            {
                // The baseline moves before drawing, so the first line sits at y = 12.
                ypos += dmTextYInc;
                g.drawString((String)anEnumeration.nextElement(), 0, ypos);
            }

            String lastBulletString = bString.isEmpty() ? "" : (String)bString.lastElement();
            int lastBulletSize = fmb.charsWidth(lastBulletString.toCharArray(), 0, lastBulletString.length());
            String infoText;
            if(bulletText == null)
            {
                infoText = pageView.getModel().getInfoText();
            } else
            if(lastBulletSize < realWidth)
            {
                g.setFont(f);
                infoText = " - " + pageView.getModel().getInfoText();
                int infoWidth = realWidth - lastBulletSize;
                String firstInfoString = (String)pageView.toLines(infoText, infoWidth, 1, fmf).lastElement();
                g.drawString(firstInfoString, lastBulletSize, ypos);
                // Drops the piece already drawn plus the space after it; min keeps the index in
                // range when the whole info text fit.
                infoText = infoText.substring(Math.min(firstInfoString.length() + 1, infoText.length()));
            } else
            {
                infoText = bulletText;
            }

            @SuppressWarnings("unchecked")
			Vector iString = pageView.toLines(infoText, realWidth, 999, fmf);
            for(Enumeration anEnumeration = iString.elements(); anEnumeration.hasMoreElements();)
            {
                ypos += dmTextYInc;
                g.drawString((String)anEnumeration.nextElement(), 0, ypos);
            }

        }

        public void paint(Graphics g)
        {
            // createImage may return null until the canvas is displayable, so painting is skipped
            // until then.
            if(dmImage == null)
                dmImage = createImage(dmWidth, dmHeight);
            if(dmImage != null)
            {
                Graphics og = dmImage.getGraphics();
                // The text is drawn into the image only once per canvas; later repaints just copy
                // the image. setModel shows new text by building a new canvas.
                if(!dmPainted && pageView.getModel() != null)
                {
                    drawText(og);
                    dmPainted = true;
                }
                g.drawImage(dmImage, 0, 0, this);
            }
        }
    }
}
