/*
 * Confirmation dialog that asks whether a view change should be applied, applied to the page, or
 * cancelled, and reports the choice as an int. init builds an absolutely positioned panel whose
 * texts and pixel sizes all come from the resource bundle. Each button stores its option code in
 * returnValue and then disposes the dialog. showDialog calls the inherited activate and
 * doMessagesLoop, then returns returnValue, which stays CLOSE_OPTION unless a button was pressed.
 */
package com.almenix.nfc.api.tagtext.ui;

import com.almenix.nfx.ui.NFXJDialog;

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
    private JButton applyPageButton = null;
    private JButton cancelButton = null;
    private JLabel  descriptionLabel1 = null;
    private JLabel  descriptionLabel2 = null;
    private JLabel  descriptionLabel3 = null;

    private ResourceBundle resources = null;

    /**
     * Package-visible result slot, written only by the three button listeners; it starts as
     * CLOSE_OPTION.
     */
    int returnValue = CLOSE_OPTION;

    public TagViewChangeConfirmationDlg(Frame owner, ResourceBundle resources) {
        super(owner);
        this.resources = resources;
    }

    public int showDialog() {
        activate();
        doMessagesLoop();
        return returnValue;
    }

    public void init() {
        setTitle(getLocalizedMessage("viewchange.dialog.title"));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(screenSize.width / 2 - 247, screenSize.height / 2 - 178);
        JPanel mainPanel = new JPanel();
        // A null layout means every child needs explicit bounds, because no layout manager sizes
        // or places anything.
        mainPanel.setLayout(null);
        // Each size is read from the bundle as a string and parsed, so a non-numeric value throws
        // NumberFormatException here.
        int lrMargin = Integer.parseInt(getLocalizedMessage("confirmation.dialog.lrmargin"));
        int tpMargin = Integer.parseInt(getLocalizedMessage("confirmation.dialog.lrmargin"));
        int bSpacing = Integer.parseInt(getLocalizedMessage("confirmation.dialog.button.spacing"));
        int bWidth = Integer.parseInt(getLocalizedMessage("confirmation.dialog.button.width"));
        int bHeight = Integer.parseInt(getLocalizedMessage("confirmation.dialog.button.height"));
        int dHeight = Integer.parseInt(getLocalizedMessage("confirmation.dialog.height"));
        int iWidth = Integer.parseInt(getLocalizedMessage("confirmation.dialog.label.width"));

        // add labels position them and set buttons
        mainPanel.add(descriptionLabel1 = new JLabel(getLocalizedMessage("viewchange.dialog.description1")));
        // Labels sit in 20-pixel rows below the top margin; with tpMargin 10 they land at y 10, 30
        // and 50, and the buttons at y 90 leave a 20-pixel gap.
        descriptionLabel1.setBounds(lrMargin, tpMargin, iWidth, 20);

        mainPanel.add(descriptionLabel2 = new JLabel(getLocalizedMessage("viewchange.dialog.description2")));
        descriptionLabel2.setBounds(lrMargin, tpMargin + 20, iWidth ,20);

        mainPanel.add(descriptionLabel3 = new JLabel(getLocalizedMessage("viewchange.dialog.description3")));
        descriptionLabel3.setBounds(lrMargin, tpMargin + 40, iWidth, 20);

        mainPanel.add(applyButton = new JButton(getLocalizedMessage("viewchange.dialog.applyButton")));
        applyButton.setBounds(lrMargin, tpMargin + 80, bWidth, bHeight);
        applyButton.setMargin(new Insets(1, 1, 1, 1));
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Set before dispose so the choice is recorded by the time the dialog closes.
                returnValue = APPLY_OPTION;
                dispose();
            }
        });

        mainPanel.add(applyPageButton = new JButton(getLocalizedMessage("viewchange.dialog.applyToPageButton")));
        // Buttons step right by width plus spacing; with lrMargin 10, bWidth 80 and bSpacing 5
        // this one starts at x 95 and Cancel at x 180.
        applyPageButton.setBounds(lrMargin + bSpacing + bWidth, tpMargin + 80, bWidth, bHeight);
        applyPageButton.setMargin(new Insets(1, 1, 1, 1));
        applyPageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                returnValue = APPLY_PAGE_OPTION;
                dispose();
            }
        });

        mainPanel.add(cancelButton = new JButton(getLocalizedMessage("label.cancel")));
        cancelButton.setBounds(lrMargin + 2*(bSpacing + bWidth), tpMargin + 80, bWidth, bHeight);
        cancelButton.setMargin(new Insets(1, 1, 1, 1));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                returnValue = CANCEL_OPTION;
                dispose();
            }
        });
        setContentPane(mainPanel);
        pack();
        // Overrides whatever size pack chose: the width is the label width plus both side margins,
        // and the height comes straight from the bundle.
        setSize(iWidth + 2*lrMargin, dHeight);
        setResizable(false);
    }

    /**
     * Without a bundle the key itself is returned as the text, so labels and buttons show their
     * keys.
     */
    private String getLocalizedMessage(String resourceKey) {
        if(resources != null)
            return resources.getString(resourceKey);
        else
            return resourceKey;
    }
}
