package com.almenix.nfx.util;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Très simple dialog screen for displaying information.  Used
 * for general purpose exception handling.
 * for testing small applets and screens.
 */
@SuppressWarnings("deprecation")
public class MsgBox extends JDialog implements ActionListener {

	private JButton      		dmBtnOk    		 		= null				;
	private String		 		dmMsg	   		 		= ""				;	// Msg to be displayed
	
	private static final String dmBtnLabelOk 	 		= "OK"				;
	
	private int          		dmStandardWidth 		= 460		   		;  	// If single line
	private int          		dmStandardHeight		= 110				;  	// All use a decent height
	private static final int    dmStandardPad			= 60				; 	// add pad + width of string in pixels
	
	private int                 dmMaxWidth           = 780              ;   // If message is too large
	/**
	 * Simple contructor to create the dialog.
	 * @param pFrame The parent frame.  Font and such and obtained from this parent
	 * @param pTitle The title for the window
	 * @param msg The textual message to display
	 */
	public MsgBox(Frame pFrame, String pTitle, String msg) {
		super(pFrame, pTitle);
		
		dmMsg = msg;
		
		createControls();
		addListeners();
 
 	}
	
	/**
	 * Simple contructor to create the dialog.
	 * @param pFrame The parent frame.  Font and such and obtained from this parent
	 * @param pTitle The title for the window
	 * @param msg The textual message to display
     * @param width The width you can optionally supply. Will be overridden if string length is longer.
     * @param height The height you can optionally supply. 
	 */
	public MsgBox(Frame pFrame, String pTitle, String msg, int width, int height) {
		super(pFrame, pTitle);
		
		dmMsg 	= msg;
		dmStandardWidth  = width;
		dmStandardHeight = height;
		
		createControls();
		addListeners();
 
 	}	
 	
 	/**
 	 * Simple method to setup the controls
 	 */
 	protected void createControls() {
		
		getContentPane().setLayout(new BorderLayout());

		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());

		setBackground(Color.lightGray);
        getContentPane().add(p);
 		
 		// Set default size to hold single line, if more lines, then just enlarge the view.
 		int realMsgSize = toPixels(dmMsg);
 		// Width the label needs: text width in the dialog font plus 60 pixels of padding. For
 		// example, 300 pixels of text gives 360.
 		int neededWidth = realMsgSize + dmStandardPad;
 		
 		Insets insets = getInsets();
 
        // Messages that fit within 780 pixels, less the horizontal insets, go on a single centered
        // label. Longer ones switch to the wrapping text pane below.
        if (neededWidth < (dmMaxWidth - (insets.left + insets.right)))
        {
            // Let it be made bigger if needed, but never narrower than the standard width
            setSize(Math.max (neededWidth, dmStandardWidth) , dmStandardHeight);
            JLabel msg = new JLabel (dmMsg, SwingConstants.CENTER);
            msg.setBackground( Color.lightGray );
            p.add("Center",(Component) msg) ;
    }
        else
        {
            // Message is too long display in multiline
            setSize (dmStandardWidth, dmStandardHeight + (dmStandardHeight/2));
          
            JTextPane  exceptionText  = new JTextPane ();
            exceptionText.setText(dmMsg);
            
            exceptionText.setBackground ( Color.lightGray ) ;
            
            // The selection color matches the background, so selecting text shows no highlight.
            exceptionText.setSelectionColor ( Color.lightGray ) ;
            exceptionText.setEditable (false);

            
            // With no horizontal scrollbar, the text pane wraps to the viewport width and only
            // scrolls vertically.
            JScrollPane  exceptionPanel = new JScrollPane (exceptionText,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            
            exceptionPanel.setBorder (BorderFactory.createEmptyBorder());

            p.add("Center", exceptionPanel) ;
        }
 		
		// Handle the Location
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centering uses the standard width and height, not the size set above.
		this.setLocation(screenSize.width/2-dmStandardWidth/2, screenSize.height/2-dmStandardHeight/2);
		
        // create panel
        JPanel pnlButtons = new JPanel ();
        pnlButtons.setBackground ( Color.lightGray ) ;
        pnlButtons.setBorder ( new EmptyBorder (0,0,0,0) );
        pnlButtons.setOpaque (false);
	
		pnlButtons.setLayout(new FlowLayout());
        
        ((FlowLayout) pnlButtons.getLayout()).setHgap(18);
 
        // FlowLayout sizes the button from its preferred size, so the fixed 24x36 overrides the
        // label's own size.
        dmBtnOk   = new JButton (dmBtnLabelOk )
        {
            public static final long serialVersionUID = 401860532962072344L;
    
            public Dimension getPreferredSize() { 
                return new Dimension (24,36) ;
             }
    
            public Dimension getMinimumSize() {
                return new Dimension (24,36) ;
             }
         };

        dmBtnOk.setEnabled (true);

        dmBtnOk.setBorderPainted (true);

        pnlButtons.add(dmBtnOk);
     	
        p.add("South", pnlButtons);
	}
 
	/** 
	* Add all the listeners	
	*/
	
	protected void addListeners() {
 		// Closing the window goes through the nested listener to windowClosing, which disposes the
 		// dialog.
 		addWindowListener ( new WindowListener (this) ) ;
  		dmBtnOk.addActionListener(this);
 	}

	/**
	 * Returns the number of pixels that would be needed to write the String
	 * to the frame.
	 */
	protected int toPixels(String aString) {
		// Pixel width of the whole string in the dialog's font, or the labels' font while the dialog has none.
		return this.getFontMetrics(getFont() != null ? getFont() : UIManager.getFont("Label.font")).charsWidth(aString.toCharArray(), 0, aString.length());
	}

	/**
	 * Needed to convert from Close to Dispose
	 */
	public void windowClosing(WindowEvent e) {
		dispose();
 	}
 

	/** 
	*  Process the button press 
	*/

	public void actionPerformed(ActionEvent e) {
		// Any Throwable raised while handling the press is swallowed, so a failure never
		// propagates out of the event thread.
		try {
			Object	source	= e.getSource();
			Object	ob		= null;
      
			//----------------------------------------
			// OK button handler
			//----------------------------------------
			if (source == dmBtnOk) {
				dispose();
			}
		} catch(Throwable handleErr) {
 		}
	}
  
 
	public static void main (String args[]) {
		
		String lnf = "javax.swing.plaf.windows.WindowsLookAndFeel";
		
		try {
			// If the look and feel cannot be loaded, the failure is ignored and the current look
			// and feel stays.
			UIManager.setLookAndFeel(lnf);		
		}catch(Throwable err) {
  		}
	
		ComponentExceptionHandler cex = new ComponentExceptionHandler(new Frame());
		
		try { 
			throw new ExternalError("You Screwed Up", "Stuff sgfg dsf sfg dsg  ag  sfasfafd d  afdsaff g ds adfafdasfd dfgdsgf this is the END");
  		}catch(Throwable t) {
  			cex.handleException(t);
 		}

	}

	static class WindowListener extends WindowAdapter {

        private final MsgBox msgBox;

        WindowListener(MsgBox msgbox) {
            msgBox = msgbox;
        }

        public void windowClosing(WindowEvent windowevent)
        {
            // Only closing events from the dialog this listener was built for are forwarded.
            if(windowevent.getSource() == msgBox)
            {
                msgBox.windowClosing(windowevent);
            }
        }
	}	

}
