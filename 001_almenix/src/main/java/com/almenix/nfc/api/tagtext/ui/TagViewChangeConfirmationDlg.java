/*
 * Asks the user to confirm a tag view change and reports which of three choices (apply, apply to
 * page, cancel) was picked. The constructor only keeps the owner and the bundle, so init() must
 * run to build the absolutely positioned labels and buttons before showDialog(). showDialog()
 * blocks in the inherited show(), which pumps events until a dispose() marks the dialog done, then
 * returns the option that a button listener stored in selectedOption. Closing the window without
 * pressing a button leaves CLOSE_OPTION.
 */
package com.almenix.nfc.api.tagtext.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TagViewChangeConfirmationDlg extends NFXJDialog {
	
	public static final int APPLY_OPTION = 0;
	public static final int APPLY_PAGE_OPTION = 1;
	public static final int CANCEL_OPTION = 2;
	public static final int CLOSE_OPTION = -1;
	
	private JButton applyButton = null;
	private JButton applyToPageButton = null;
	private JButton cancelButton = null;
	private JLabel descriptionLabel1 = null;
	private JLabel descriptionLabel2 = null;
	private JLabel descriptionLabel3 = null;
	private ResourceBundle resourceBundle = null;
	
	/**
	 * Starts as CLOSE_OPTION because closing the window from its frame disposes the dialog without
	 * any listener writing here, so such a close returns -1.
	 */
	int selectedOption = CLOSE_OPTION;

	public TagViewChangeConfirmationDlg( Frame owner, ResourceBundle bundle ) {
		
		super( owner );
		resourceBundle = bundle;
	}

	/**
	 * Returns only once the dialog is done, because the inherited show() loops until dispose()
	 * sets isDone.
	 */
	public int showDialog() {
		show();
		return selectedOption;
	}
	
	public void init()
	{
		// set the dialog title
		setTitle( localize("viewchange.dialog.title") );
		
		// place it around the center of the screen
		Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize(); 
		// Offsets the top-left corner from the screen centre, so on a 1920x1080 screen the dialog
		// lands at (713, 362).
		setLocation( sSize.width / 2 - 247, sSize.height / 2 - 178 );
		
		// create a panel
		JPanel panel = new JPanel();
		panel.setLayout( null );
	
		
		// Layout sizes are read from the bundle as integers, so a missing key or a non-numeric
		// value throws here.
		int lrMargin = Integer.parseInt( localize( "confirmation.dialog.lrmargin" ) );
		int tbMargin = Integer.parseInt( localize( "confirmation.dialog.lrmargin" ) );
		int buttonSpace = Integer.parseInt( localize( "confirmation.dialog.button.spacing" ) );
		int ctlWidth = Integer.parseInt( localize( "confirmation.dialog.button.width" ) );
		int ctlHeight = Integer.parseInt( localize( "confirmation.dialog.button.height" ) );
		int dlgHeight = Integer.parseInt( localize( "confirmation.dialog.height" ) );
		int dlgWidth = Integer.parseInt( localize( "confirmation.dialog.label.width" ) );
		

		// Label description
		panel.add(descriptionLabel1 = new JLabel(localize("viewchange.dialog.description1")));
		descriptionLabel1.setBounds(lrMargin, tbMargin, dlgWidth, 20);
		panel.add(descriptionLabel2 = new JLabel(localize("viewchange.dialog.description2")));
		descriptionLabel2.setBounds(lrMargin, tbMargin + 20, dlgWidth, 20);
		panel.add(descriptionLabel3 = new JLabel(localize("viewchange.dialog.description3")));
		descriptionLabel3.setBounds(lrMargin, tbMargin + 40, dlgWidth, 20);

		// Add "Apply" button
		panel.add(applyButton = new JButton(localize("viewchange.dialog.applyButton")));
		applyButton.setBounds( lrMargin, tbMargin + 80, ctlWidth, ctlHeight );
		applyButton.setMargin( new Insets( 1, 1, 1, 1) );
		applyButton.addActionListener(
	            new ActionListener() {
	                public void actionPerformed(ActionEvent ae) {
					selectedOption = APPLY_OPTION;
					TagViewChangeConfirmationDlg.this.dispose();
				}
			});

		// Add "Apply to page" button
		panel.add(applyToPageButton = new JButton(localize("viewchange.dialog.applyToPageButton")));
		applyToPageButton.setBounds( lrMargin + buttonSpace + ctlWidth , tbMargin + 80, ctlWidth, ctlHeight);
		applyToPageButton.setMargin(new Insets(1, 1, 1, 1));
		applyToPageButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						selectedOption = APPLY_PAGE_OPTION;
						TagViewChangeConfirmationDlg.this.dispose();
					}
				});

		// Add "Cancel" button
		panel.add(cancelButton = new JButton(localize("button.cancel") ));
		// The buttons sit in one row, each shifted right by the button width plus the spacing;
		// with margin 10, spacing 5 and width 80 they start at x 10, 95 and 180.
		cancelButton.setBounds( lrMargin  + 2 * ( buttonSpace + ctlWidth ) , tbMargin + 80, ctlWidth, ctlHeight );
		cancelButton.setMargin( new Insets (1, 1, 1, 1) );
		cancelButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						selectedOption = CANCEL_OPTION;
						TagViewChangeConfirmationDlg.this.dispose();
					}
				});
		
		// set content pane and pack
		setContentPane( panel );
		pack();
		// Replaces the size that pack() chose with explicit values: the width is the label width
		// plus both margins, and the height comes from the bundle.
		setSize( dlgWidth + 2 * lrMargin, dlgHeight );
		setResizable( false );
	}


	/**
	 * Returns the localized string for a key, or the key itself if there is no bundle
	 */	
	private String localize( String label )
	{
		// When a bundle is set, a missing key throws MissingResourceException instead of falling
		// back to the key.
		return resourceBundle != null ? resourceBundle.getString( label ) : label;
	}

}
