/*
 * Builds the connection tab whose DSN panel lays out a profile selector, data source name, user
 * name and password fields and three buttons by absolute coordinates. Every size and spacing is
 * read from localized strings and parsed as an integer, so each of those entries must hold a plain
 * whole number. The controls themselves are inherited and only positioned, labelled and added
 * here. Column and row origins are derived from margins, widths and spacings. The panel is built
 * on first request and reused afterwards.
 */
package com.almenix.nfc.components.db.coldfusion.ui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConnectionTabPanel extends com.almenix.nfc.components.db.ui.connector.ConnectionTabPanel {
  
  /**
   * Created lazily by getDSNPanel and kept, so the layout work runs once per tab instance.
   */
  private JPanel dsnPanel;
  
  public ConnectionTabPanel(ResourceBundle bundle, Object element) throws Exception{
    super(bundle, element);
  }

  protected String getTabName() {
    return "cfm";
  }
  
  /**
   * Returns the cached panel if present; otherwise builds it and positions each inherited control.
   */
  protected JPanel getDSNPanel() {
    if (dsnPanel == null){
      dsnPanel = new JPanel();
      // Null layout means the setBounds rectangles below decide placement; a layout manager would
      // override them.
      dsnPanel.setLayout(null);
      
      // Integer.parseInt throws NumberFormatException if a localized value is not an integer,
      // aborting panel construction.
      int CONTROLS_HEIGHT = Integer.parseInt(getLocalizedMessage("controls.height"));
      int TEXT_HEIGHT = Integer.parseInt(getLocalizedMessage("text.height"));
      int BUTTON_WIDTH = getButtonsWidth();
      int VSPACE = Integer.parseInt(getLocalizedMessage("vertical.space"));
      int HSPACE = Integer.parseInt(getLocalizedMessage("horizontal.space"));
      int RIGHT_MARGIN = Integer.parseInt(getLocalizedMessage("margin.right"));
      int PANEL_WIDTH = Integer.parseInt(getLocalizedMessage("panel.width"));
      int PANEL_HEIGHT = Integer.parseInt(getLocalizedMessage("dialog.height"));
      int FIRST_COLUMN_STARTX = Integer.parseInt(getLocalizedMessage("margin.left"));
      int FIRST_ROW_STARTY = Integer.parseInt(getLocalizedMessage("margin.top"));
      
      int FIRST_COLUMN_WIDTH = getFirstColumnWidth();
      int FIRST_ROW_HEIGHT = CONTROLS_HEIGHT; 
      // Example: margin.left 10, first column width 80, horizontal.space 5 gives a second column
      // at x 95.
      int SECOND_COLUMN_STARTX = FIRST_COLUMN_STARTX + FIRST_COLUMN_WIDTH + HSPACE;
      int SECOND_COLUMN_WIDTH = getSecondColumnWidth();
      // Example: margin.top 10, controls.height 20, vertical.space 5 gives rows at y 10, 35, 60
      // and 85.
      int SECOND_ROW_STARTY = FIRST_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;
      // Buttons are right-aligned: panel.width 400, margin.right 10, button width 80 puts them at
      // x 310.
      int THIRD_COLUMN_STARTX = PANEL_WIDTH - RIGHT_MARGIN - BUTTON_WIDTH;
      int THIRD_ROW_STARTY = SECOND_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;
      int FOURTH_ROW_STARTY = THIRD_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;
      
      JLabel profileLabel = new JLabel();
      profileLabel.setText(getLocalizedMessage("label.colon.profile"));
      profileLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FIRST_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
  
      // Minimum and preferred size are set as well as bounds, matching the second column width.
      dsnPanelProfileCB.setMinimumSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      dsnPanelProfileCB.setPreferredSize(new Dimension(SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
      dsnPanelProfileCB.setBounds(new Rectangle(SECOND_COLUMN_STARTX, FIRST_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
  
      // The clear button shares the first row with the profile selector; browse sits on the DSN
      // row and test on the password row.
      dsnPanelClearBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, FIRST_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
  
      dsnLabel.setText(getLocalizedMessage("label.colon.dsn"));
      dsnLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, SECOND_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
  
      dsnTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX, SECOND_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
  
      userNameLabel.setText(getLocalizedMessage("label.colon.user"));
      userNameLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, THIRD_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
  
      userNameTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX, THIRD_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
  
      passwordLabel.setText(getLocalizedMessage("label.colon.password"));
      passwordLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FOURTH_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
  
      passwordTF.setBounds(new Rectangle(SECOND_COLUMN_STARTX, FOURTH_ROW_STARTY, SECOND_COLUMN_WIDTH, CONTROLS_HEIGHT));
  
      browseBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, SECOND_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
      browseBtn.setText(getLocalizedMessage("label.button.browse"));
  
      dsnPanelTestBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, FOURTH_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
  
      //add controls
      dsnPanel.add(profileLabel, null);
      dsnPanel.add(dsnPanelProfileCB, null);
      dsnPanel.add(dsnPanelClearBtn, null);

      dsnPanel.add(dsnLabel, null);
      dsnPanel.add(dsnTF, null);

      dsnPanel.add(passwordLabel, null);
      dsnPanel.add(passwordTF, null);

      dsnPanel.add(userNameTF, null);
      dsnPanel.add(userNameLabel, null);

      dsnPanel.add(browseBtn, null);
      dsnPanel.add(dsnPanelTestBtn, null);          
    }
    return this.dsnPanel;
  }
  
   /**
    * Ignores panelID and always shows the card registered as "DSN".
    */
   protected void activatePanel(String panelID) {  
     cardLayout1.show(this, "DSN");  
  }
   
   protected void onCustomStringChanged(String newString) {
   }


}
