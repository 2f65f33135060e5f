/*
 * Swing panel that shows one WizardPage. It has an optional bevelled icon on the west and a header
 * canvas at the top of the page panel. The header draws the page's bullet text in bold, with its
 * info text run on after a dash. Below it sits an empty content panel for subclasses to fill
 * through getContentPanel. The header text is word-wrapped by toLines and clipIndexOf, measured
 * with font metrics, and painted once into an offscreen image. setModel rebuilds the icon panel
 * and header for a new page, which is how a view made with the no-argument constructor gets its
 * parts.
 */
package com.almenix.nfx.wizard;

import com.almenix.nfx.util.ExceptionHandler;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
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

    private WizardPage dmWizardPage;

    private JPanel dmImagePanel;
    private JPanel dmPagePanel;
    private JPanel dmTextPanel; 
    private JPanel dmContentPanel;
    private ImageCanvas dmTextCanvas; 

    /**
     * Left padding of the page panel: 0 without an icon and 10 once createImagePanel finds one; it
     * also narrows the header canvas.
     */
    private int dmPagePanelLeftInset = 0;

    public WizardPageView() {
        super();
        createControls();
    }

    public WizardPageView(WizardPage wizardPage) {
        super();
        dmWizardPage = wizardPage;
        createControls();
    }

	private void createControls() {

        this.setLayout(new BorderLayout());

        // Runs before dmPagePanel exists, so with an icon it only records the 10px inset, which
        // the page panel border below then uses.
        createImagePanel();

        // Page panel gets added inside this panel.

        // Need to perform an inner border by adding an inner panel
        // with border responsible for inner borders.

        // The text canvas gets added to the page panel

        // The content panel contains all the real user controls
        // and gets added to the center of the page panel.

        dmPagePanel = new JPanel();
        dmPagePanel.setLayout(new BorderLayout());
        dmPagePanel.setBorder(BorderFactory.createEmptyBorder(0, dmPagePanelLeftInset, 0, 0));
        this.add("Center", dmPagePanel);

        // Must follow the page panel's creation, since the canvas is added to its north edge.
        createTextCanvas();

        dmContentPanel = new JPanel();
        dmContentPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        dmPagePanel.add("Center", dmContentPanel);
    }

    private void createImagePanel() {

        WizardPage wizardPage = getModel();
        if (wizardPage == null) {
            return;
        }

        // Image viewport.

        if (getModel().getIcon() != null) {
            dmImagePanel = new JPanel();
            dmImagePanel.setLayout(new BorderLayout());
            dmImagePanel.setBorder(BorderFactory.createBevelBorder(1, Color.white, Color.gray));
            dmImagePanel.add(new JLabel(getModel().getIcon()));

            // Give some internal padding to inset image from text.

            dmPagePanelLeftInset = 10;
            if (dmPagePanel != null) {
                dmPagePanel.setBorder(BorderFactory.createEmptyBorder(0, dmPagePanelLeftInset, 0, 0));
            }

            this.add("West", dmImagePanel);
        } else {
            if (dmImagePanel != null) {
                remove(dmImagePanel);
                dmPagePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            }
        }
    }

    private void createTextCanvas() {

        WizardPage wizardPage = null;
        wizardPage = getModel();

        if (wizardPage == null) {
            return; 
        }

        if (dmTextCanvas != null) {
            dmPagePanel.remove(dmTextCanvas);
        }

        if ((wizardPage.getBulletText() == null) && (wizardPage.getInfoText() == null)) {
            return;
        }

        // Canvas width starts at 470 and loses twice the wizard view's left inset, then 20, then
        // the page panel inset, and 70 more with an icon; for example a left inset of 4 with an
        // icon gives 470 - 8 - 20 - 10 - 70 = 362.
        int width = 470 - (getWizard().getView().getInsets().left * 2) - 20 - dmPagePanelLeftInset;
        if (wizardPage.getIcon() != null) {
            width -= 70;
        }

        // At 66px high the canvas has room for five 12px text lines.
        dmTextCanvas = new ImageCanvas(this, width, 66);
        dmTextCanvas.repaint();
        dmPagePanel.add("North", dmTextCanvas);
    }

    // Can be used by inherited classes if needed

    public void validate() {
        // Holds the AWT tree lock, as Container.validate does, while laying out this panel and its
        // children.
        synchronized (getTreeLock()) {
            validateTree();
        }
    }

    /**
     * isValid() answers whether the page is valid, not its layout, so Swing would never lay this
     * view out; it is laid out here each time it is validated.
     */
    protected void validateTree() {
        doLayout();
        for (int i = 0; i < getComponentCount(); i++) {
            getComponent(i).validate();
        }
    }

	public WizardPage getWizardPage() {
		return dmWizardPage;
	}

    public WizardPage getModel() {
        return dmWizardPage;
    }

    /**
     * Calling this after construction rebuilds the icon panel and replaces the header canvas for
     * the new page.
     */
    public void setModel(WizardPage wizardPage) {
        dmWizardPage = wizardPage;
        createImagePanel();
        createTextCanvas();
    }

    public Wizard getWizard() {
        if (dmWizardPage != null) {
            return dmWizardPage.getWizard();
        }

        return null;
    } 

    /**
     * Needs a model; unlike getWizard, this method has no null check.
     */
    public ExceptionHandler getExceptionHandler() {
        return dmWizardPage.getExceptionHandler();
    } 

    public void setDirty(boolean isDirty) {
        dmWizardPage.setDirty(isDirty);
    }

    protected JPanel getContentPanel() {
        return dmContentPanel;
    }

    /**
     * Page views accept their input by default; subclasses override this, and WizardPage.isValid
     * returns the answer.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Splits text into at most lineCount lines no wider than width, using clipIndexOf for each
     * break and skipping the one character after each line. It stops early, keeping the lines
     * found so far, when the next word alone is wider than width.
     */
    private Vector toLines(String text, int width, int lineCount, FontMetrics fontMetrics) {

        Vector lines = new Vector();                     

        int offset = 0;
        int index = 0;
        int count = 1;                  

        while (true) {
            if (offset >= text.length()) {
                break;
            }
            index = clipIndexOf(text, offset, width, fontMetrics);
            if (index == -1) {           
                break;                     
            }
 
            lines.addElement(text.substring(offset, offset + index));       
            // The +1 steps over the space at the break, so the next line does not start with it.
            offset += (index + 1);     
            if (count == lineCount) {
                break;
            }
            count++;
        }

        return lines;
    }   

    /**
     * Returns the end index (exclusive), relative to offset, of the longest run of whole words
     * that fits width, or -1 when even the first word does not fit.
     */
    private int clipIndexOf(String text, int offset, int width, FontMetrics fontMetrics) {
                                       
        String completeText = text;
        int length = 0;
        int prevWordIndex = 0;
        int wordIndex = 0;                           
        int startIndex = 0; 
                                               
        if (offset > 0) {
            completeText = text.substring(offset);
        }                        

        if (fontMetrics.charsWidth(completeText.toCharArray(), 0, completeText.length()) <= width) {
            // The whole remainder fits, so the line runs to the end of the text.
            return completeText.length();
        }

        // Need to clip the following token.
        while (true) {
                                             
            // Adds each space-terminated word, space included, to the running width until one no
            // longer fits. A last word with no trailing space is never measured here, so it only
            // appears when the whole remainder fits, as checked above.
            wordIndex = completeText.indexOf(" ", prevWordIndex);
            if (wordIndex == -1) {
                break;
            }   
            {   
                String chunk = completeText.substring(prevWordIndex, wordIndex+1);
                length += fontMetrics.charsWidth(chunk.toCharArray(), 0, chunk.length());

                if (length > width) {
                    break;
                }                           
            }

            prevWordIndex = wordIndex+1;
        }                          

        // For example, with 10px characters and width 55, "ab cd ef" is 80px wide. "ab " makes 30
        // and "cd " makes 60, which breaks the loop, so prevWordIndex is 3 and 2 is returned, the
        // length of "ab". If no word fitted, prevWordIndex is still 0 and the result is -1.
        return prevWordIndex-1;
    }

    /**
     * Header canvas with a fixed size; its text is drawn once into an offscreen image, which later
     * paints simply copy.
     */
    static class ImageCanvas extends Canvas implements ImageObserver {

        private Image dmImage;
        private boolean dmPainted;
        private int dmTextYInc;
		private int dmWidth;
		private int dmHeight;
		private final WizardPageView owner;

        public ImageCanvas(WizardPageView owner, int width, int height) {
        	super();
        	this.owner = owner;
            // Baseline step between lines: each line moves y down by 12 before it is drawn, so the
            // first line sits at 12.
            dmTextYInc = 12;
            dmPainted = false;

            dmWidth = width;
            dmHeight = height;
        }

        public Dimension getMinumumSize() { return new Dimension(dmWidth, dmHeight); }
        public Dimension getMaximumSize() { return new Dimension(dmWidth, dmHeight); }
        public Dimension getPreferredSize() { return new Dimension(dmWidth, dmHeight); }
         
        /**
          Implements imageUpdate in ImageObserver Interface.
          */
        public boolean imageUpdate(Image img, int infoflags,
            int x, int y, int width, int height) {

            // Returning true asks for further updates of images drawn with this canvas as their
            // observer.
            return true;
        }

        /**
         * Clears the image to the background colour, then draws wrapped bullet text in 14pt bold
         * and info text in 12pt plain, all left-aligned from x 0.
         */
        private void drawText(Graphics graphics) {
            graphics.setColor(super.getBackground());
            graphics.fillRect(0, 0, dmWidth, dmHeight);

            int yPosition = 0;

            Dimension dim = getSize();
            graphics.setColor(Color.black);

            Font labelFont = new Font("Helvetica", Font.PLAIN, 12);
            Font textFont = new Font("Helvetica", Font.BOLD, 14);
            FontMetrics labelFontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(labelFont);
            FontMetrics textFontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(textFont);

            graphics.setFont(textFont);

            int lineCount = 999;
            String text = owner.getModel().getBulletText();

            int width = getMinumumSize().width;
            // With no bullet text, the loop below draws the info text alone, starting on the first
            // line.
            if (text == null) {
                text = owner.getModel().getInfoText();
            } else {
                Vector lines = owner.toLines(text, width, lineCount, textFontMetrics);
                for (Enumeration e = lines.elements(); e.hasMoreElements();) {
                    yPosition += dmTextYInc;
                    graphics.drawString((String)e.nextElement(), 0, yPosition);
                }

                String lastLine = (String)lines.lastElement();
                int length = textFontMetrics.charsWidth(lastLine.toCharArray(), 0, lastLine.length());

                // When the last bullet line leaves room, the start of " - " plus the info text is
                // fitted into that gap as one line and drawn on the same baseline just after it.
                // The rest of the info text, minus the piece shown and the space after it, flows
                // onto the following lines.
                if (length < width) {
                    graphics.setFont(labelFont);
                    text = " - " + owner.getModel().getInfoText();
                    lines = owner.toLines(text, width - length, 1, labelFontMetrics);
                    lastLine = (String)lines.lastElement();
                    graphics.drawString(lastLine, length, yPosition);
                    text = text.substring(Math.min(lastLine.length() + 1, text.length()));
                }
            }
                
            {
                Vector lines = owner.toLines(text, width, lineCount, labelFontMetrics);
                for (Enumeration e = lines.elements(); e.hasMoreElements();) {
                    yPosition += dmTextYInc;
                    graphics.drawString((String)e.nextElement(), 0, yPosition);
                }
            }
        }

        public void paint(Graphics graphics) {
             
            // Draw the text once into an offscreen image.
                        
            if (dmImage == null) {
                // createImage can return null while the canvas is not displayable, so creating the
                // image is retried on each paint.
                dmImage = createImage(dmWidth, dmHeight);
            }

            if (dmImage != null) {
                Graphics imageGraphics = dmImage.getGraphics();

                // Drawing happens only once; later paints reuse the image, so text changes appear
                // only through a new canvas, which createTextCanvas makes on setModel.
                if ((!dmPainted) && (owner.getModel() != null)) {        
                    drawText(imageGraphics); 
                    dmPainted = true;
                } 

                graphics.drawImage(dmImage, 0, 0, this);
            }
        }
    }
}
