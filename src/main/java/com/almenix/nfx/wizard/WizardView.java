/*
 * Non-modal dialog that hosts a wizard: page views sit as named cards in a CardLayout, and a
 * bottom row holds fixed-size Cancel, Back, Next and Finish buttons. Back and Next hand control to
 * the Wizard's previousPage and nextPage. Finish, Cancel and closing the window set the wizard's
 * ok flag, destroy the wizard and dispose the dialog. The wizard drives the view back through
 * addPageView, showPageView and the enable methods. Any throwable raised while handling a button
 * goes to the wizard's exception handler, or is printed when there is none.
 */
package com.almenix.nfx.wizard;

import com.almenix.nfx.ui.NFXJDialog;
import com.almenix.nfx.ui.EtchedTopBorder;
import com.almenix.nfx.util.ExceptionHandler;
import com.almenix.nfx.util.ExternalError;
import com.almenix.nfx.util.InternalError;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WizardView extends NFXJDialog implements ActionListener {
  
    private Wizard dmWizard;

    /**
     * Dialog size; the three-argument constructor uses 470 by 318, the same figures the centring
     * and the page header width assume.
     */
    private int dmWidth = 470;
    private int dmHeight = 318;

    private WizardButton dmBtnBack = null;
    private WizardButton dmBtnNext = null;
    private WizardButton dmBtnFinish = null;
    private WizardButton dmBtnCancel = null;

    private JPanel dmMainPanel = null;
    private JPanel dmButtonPanel = null;

    private JPanel dmPagePanel;
    private CardLayout dmPagePanelCardLayout;

    public WizardView(Wizard wizard, Frame owner, String title) {
         super(owner, title);
         this.dmWizard = wizard;
         this.dmWidth = 470;
         this.dmHeight = 318;

         createControls();
    }

	public WizardView(Wizard wizard, Frame owner, String title, int width, int height) {
         super(owner, title);
         this.dmWizard = wizard;
         this.dmWidth = width;
         this.dmHeight = height;

         createControls();
    }

    private void createControls() {
         
        this.setResizable(true);
        this.setModal(false);

        this.setSize(dmWidth, dmHeight);

        this.setFont(new Font("Helvetica", Font.PLAIN, 12));

        dmMainPanel = new JPanel();
        dmMainPanel.setLayout(new BorderLayout());
		// Gives the dialog's content a 10px margin on all sides.
		dmMainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.getContentPane().add(dmMainPanel);

        this.addWindowListener(new WindowListener(this));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 470 by 318 area on the screen; on a 1920x1080 screen the top-left corner lands
        // at (725, 381).
        this.setLocation((screenSize.width/2) - (470/2), (screenSize.height/2) - (318/2));

         // CENTER: page panel and page views.

        dmPagePanel = new JPanel();
        dmPagePanelCardLayout = new CardLayout();
        dmPagePanel.setLayout(dmPagePanelCardLayout);
		// Leaves a 10px gap between the page area and the button row.
		dmPagePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        dmMainPanel.add(dmPagePanel, "Center");

        // SOUTH: button panel.

		dmButtonPanel = new JPanel();
		dmButtonPanel.setLayout(new BoxLayout(dmButtonPanel,BoxLayout.X_AXIS));
		dmButtonPanel.setBorder(new EtchedTopBorder(1));

		java.awt.Insets insets = this.getInsets();
		
		// Left spacer that pushes the buttons right: four 80px buttons make 320, and two 8px gaps
		// make 16. With width 470 and side insets summing to 8, the spacer is 470 - 8 - 30 - 16 -
		// 320 = 96px.
		int spaceWidth = dmWidth - (insets.left + insets.right) - 30 - 16 - (320);
		dmButtonPanel.add(Box.createRigidArea(new Dimension(spaceWidth, 23)));

        dmBtnCancel = new WizardButton(this, "Cancel");
        dmBtnCancel.setMnemonic(dmBtnCancel.getText().charAt(0));
        dmBtnCancel.setEnabled(true);
        dmBtnCancel.addActionListener(this);
        dmButtonPanel.add(dmBtnCancel);
		dmButtonPanel.add(Box.createRigidArea(new Dimension(8, 23)));

        dmBtnBack = new WizardButton(this, "< Back");
        // Set explicitly because the label's first character is '<'.
        dmBtnBack.setMnemonic('B');
        // Back, Next and Finish start disabled until the wizard enables them.
        dmBtnBack.setEnabled(false);
        dmBtnBack.addActionListener(this);
        dmButtonPanel.add(dmBtnBack);

        dmBtnNext = new WizardButton(this, "Next >");
        dmBtnNext.setMnemonic(dmBtnNext.getText().charAt(0));
        dmBtnNext.setEnabled(false);
        dmBtnNext.addActionListener(this);
        dmButtonPanel.add(dmBtnNext);
		dmButtonPanel.add(Box.createRigidArea(new Dimension(8, 23)));

        dmBtnFinish = new WizardButton(this, "Finish");
        dmBtnFinish.setMnemonic(dmBtnFinish.getText().charAt(0));
        dmBtnFinish.setEnabled(false);
        dmBtnFinish.addActionListener(this);
        dmButtonPanel.add(dmBtnFinish);

		dmMainPanel.add("South", dmButtonPanel);
    }   

    public ExceptionHandler getExceptionHandler() {
        return dmWizard.getExceptionHandler();
    }

    public CardLayout getCardLayout() {
        return dmPagePanelCardLayout;
    }

    public JButton getBackButton() {
        return dmBtnBack;
    }

    public JButton getNextButton() {
        return dmBtnNext;
    }

    public JButton getFinishButton() {
        return dmBtnFinish;
    }

    public JButton getCancelButton() {
        return dmBtnCancel;
    }

    public void initialize() throws InternalError, ExternalError {
        // Shows the first card added, in the order of addPageView calls.
        dmPagePanelCardLayout.first(dmPagePanel);
    }

    /**
     * The name is the card key that showPageView later selects.
     */
    public void addPageView(String name, WizardPageView wizardPageView) {
        dmPagePanel.add(name, wizardPageView);
    }

    public void removePageView(WizardPageView wizardPageView) {
        dmPagePanelCardLayout.removeLayoutComponent(wizardPageView);
    }

    public void showPageView(String name) {
        dmPagePanelCardLayout.show(dmPagePanel, name);
    }

    /**
     * Each enable method only toggles its button and does not check the page's state.
     */
    public void enableNext(boolean status) {
        dmBtnNext.setEnabled(status);
    }

    public void enablePrevious(boolean status) {
        dmBtnBack.setEnabled(status);
    }

    public void enableFinish(boolean status) {
        dmBtnFinish.setEnabled(status);
    }

	/**
	 * Closing the window is treated like Cancel.
	 */
	public void windowClosing(WindowEvent event) {		
        dmWizard.setOk(false);                           
		dmWizard.destroy();
		WizardView.this.dispose();
    }   

    /**
     * Buttons are told apart by identity; each branch returns, and a source matching no button
     * does nothing.
     */
    public void actionPerformed(ActionEvent e) {
        try { 
            Object object = e.getSource();
			WizardPageView wizardPageView = null;

            if (object == dmBtnBack) {
                dmWizard.previousPage();
                return;
            } 

            if (object == dmBtnNext) {
                dmWizard.nextPage();
                return;
            } 

            // setOk(true) runs only if finish returns normally; when finish throws, the catch
            // below handles it, and the dialog stays open with the wizard not destroyed.
            if (object == dmBtnFinish) {
                dmWizard.finish();
                dmWizard.setOk(true);
                dmWizard.destroy();
				WizardView.this.dispose();
                return;
            }

            if (object == dmBtnCancel) {
                dmWizard.setOk(false);
                dmWizard.destroy();
				WizardView.this.dispose();
                return;
            }
        } catch (java.lang.Throwable exception) {
            if (dmWizard.getExceptionHandler() != null) {
                dmWizard.getExceptionHandler().handleException(exception);
            } else {
                exception.printStackTrace();
            }
        }                     
    }

    /**
     * Forwards to WizardView.windowClosing only those closing events whose source is this dialog.
     */
    static class WindowListener extends WindowAdapter {

		private final WizardView owner;			

		WindowListener(WizardView owner) {
			super();
			this.owner = owner;
		}			

		public void windowClosing(WindowEvent e) {
			if (e.getSource() == owner) {
				owner.windowClosing(e);
			}
		}			

	}				
	

	/**
	 * Preferred, minimum and maximum sizes are all 80x23, so BoxLayout gives every button the same
	 * size.
	 */
	static class WizardButton extends JButton {

    	private final WizardView owner;				

		WizardButton(WizardView owner, String name) { 
			super(name);
			this.owner = owner;
		}

		public Dimension getPreferredSize() { return new Dimension(80, 23); }
		public Dimension getMinimumSize() { return new Dimension(80, 23); }
		public Dimension getMaximumSize() { return new Dimension(80, 23); }

	}
				
					
}
