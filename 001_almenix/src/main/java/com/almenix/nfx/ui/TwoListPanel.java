/*
 * Lets the user choose items by transferring them between two lists with a pair of arrow buttons.
 * By default, > copies the left list's selected items to the right, skipping any already there,
 * and < deletes the right list's selected items; after setMoveSrcItems(true), both buttons move
 * items between the lists instead. Each button starts disabled, is enabled by a selection event in
 * its source list, and after each transfer stays enabled only if its source list still has a
 * selection. initControls must run before the models are set, because it creates the lists and
 * scroll panes the other init methods use.
 */
package com.almenix.nfx.ui;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.lang.reflect.Array;
import java.util.Enumeration;

public class TwoListPanel extends JPanel {
public static final long serialVersionUID = 2031965605338568938L;
private JLabel _lblLeftList = new JLabel();
private JLabel _lblRightList = new JLabel();

private JList _lstLeft;
private JList _lstRight;

private JButton _btnToLeft = new JButton("<");
private JButton _btnToRight = new JButton(">");

/**
 * These instances are replaced in initControls by subclasses that fix the preferred width.
 */
private JScrollPane _scpLeft = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
private JScrollPane _scpRight = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

/**
 * False: > copies and < removes. True: both buttons move items. Changed only through
 * setMoveSrcItems.
 */
private boolean _moveSrcItems = false;

/**
 * Preferred width in pixels of both list scroll panes, read at each layout by the overrides in
 * initControls.
 */
int _scrollPaneWidth = 108;

public TwoListPanel() {
    initControls();
    // Labels keep empty text with this constructor.
    _lstLeft.setModel(new OrderedListModel());
    _lstRight.setModel(new OrderedListModel());
    initLayout();
    initComponentListeners();
}

/**
 * The model types matter: copy and remove cast to OrderedListModel, while move casts to
 * DefaultListModel.
 */
public TwoListPanel(OrderedListModel olmLeft, String leftLabel, OrderedListModel olmRight, String rightLabel) {
    initControls();
    _lblLeftList.setText(leftLabel);
    _lblRightList.setText(rightLabel);
    _lstLeft.setModel(olmLeft);
    _lstRight.setModel(olmRight);
    initLayout();
    initComponentListeners();
}

protected void initControls() {
    _lstLeft = new JList();
    _lstRight = new JList();

    _scpLeft = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
		public static final long serialVersionUID = -3104510608740016337L;
		// The width is fixed; the height is the pane's current height, which is 0 before the first
		// layout, so the grid's BOTH fill decides the real height.
		public Dimension getPreferredSize() {
            return new Dimension(_scrollPaneWidth, super.getHeight());
        }
    };

    _scpRight = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
		public static final long serialVersionUID = 4018589358470838812L;
		public Dimension getPreferredSize() {
            return new Dimension(_scrollPaneWidth, super.getHeight());
        }
    };
}

protected void initLayout() {
    // Column 0 holds the left label and list, column 1 the buttons, column 2 the right label and
    // list; the lists span rows 1 and 2.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbcConstraint = new GridBagConstraints();
    this.setLayout(gbl);

    gbcConstraint.fill = GridBagConstraints.HORIZONTAL;
    AwtUtil.addComponent(this, _lblLeftList, gbl, gbcConstraint, 0, 0, 1, 1, 0.9, 0.0);

    gbcConstraint.fill = GridBagConstraints.HORIZONTAL;
    AwtUtil.addComponent(this, _lblRightList, gbl, gbcConstraint, 2, 0, 1, 1, 0.9, 0.0);

    gbcConstraint.fill = GridBagConstraints.BOTH;
    _scpLeft.setBorder(BorderFactory.createLoweredBevelBorder());
    _scpLeft.getViewport().setView(_lstLeft);
    AwtUtil.addComponent(this, _scpLeft, gbl, gbcConstraint, 0, 1, 1, 2, 0.9, 0.3);

    _btnToRight.setEnabled(false);
    gbcConstraint.fill = GridBagConstraints.NONE;
    // > sits at the bottom of row 1 and < at the top of row 2, so the pair meets midway between
    // the lists.
    gbcConstraint.anchor = GridBagConstraints.SOUTH;
    gbcConstraint.insets = new Insets(0, 3, 5, 3);
    AwtUtil.addComponent(this, _btnToRight, gbl, gbcConstraint, 1, 1, 1, 1, 0.0, 0.3);

    gbcConstraint.insets.bottom = 0;
    gbcConstraint.fill = GridBagConstraints.BOTH;
    gbcConstraint.anchor = GridBagConstraints.CENTER;
    gbcConstraint.insets = new Insets(0, 0, 0, 0);
    _scpRight.setBorder(BorderFactory.createLoweredBevelBorder());
    _scpRight.getViewport().setView(_lstRight);
    AwtUtil.addComponent(this, _scpRight, gbl, gbcConstraint, 2, 1, 1, 2, 0.9, 0.3);

    _btnToLeft.setEnabled(false);
    gbcConstraint.insets.top = 5;
    gbcConstraint.fill = GridBagConstraints.NONE;
    gbcConstraint.anchor = GridBagConstraints.NORTH;
    gbcConstraint.insets = new Insets(5, 3, 0, 3);
    AwtUtil.addComponent(this, _btnToLeft, gbl, gbcConstraint, 1, 2, 1, 1, 0.0, 0.3);

}

protected void initComponentListeners() {
    _btnToLeft.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            // The mode flag picks between deleting from the right list and moving items back to
            // the left.
            if (!_moveSrcItems)
                removeFromRight();
            else
                moveToLeft();
        }
    });

    _btnToRight.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            if (!_moveSrcItems)
                copyToRight();
            else
                moveToRight();
        }
    });

    _lstLeft.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent lse) {
            handleListSelection(lse);
        }
    });

    _lstRight.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent lse) {
            handleListSelection(lse);
        }
    });

}

public JLabel getLeftListLabel() {
    return _lblLeftList;
}

public JLabel getRightListLabel() {
    return _lblRightList;
}

public JList getLeftList() {
    return _lstLeft;
}

public JList getRightList() {
    return _lstRight;

}

public JButton getToRightButton() {
    return _btnToRight;
}

public JButton getToLeftButton() {
    return _btnToLeft;
}

protected void moveToRight() {
    moveFromTo(_lstLeft, _lstRight);
    // Both panes are validated because both lists change size.
    _scpLeft.validate();
    _scpRight.validate();
}

protected void moveToLeft() {
    moveFromTo(_lstRight, _lstLeft);
    _scpLeft.validate();
    _scpRight.validate();
}

protected void copyToRight() {
    copyFromTo(_lstLeft, _lstRight);
    // Only the right pane is validated, since copying leaves the left list unchanged.
    _scpRight.validate();
}

protected void removeFromRight() {
    removeFrom(_lstRight);
    _scpRight.validate();
}

protected void setMoveSrcItems(boolean moveItems) {
    _moveSrcItems = moveItems;
}

protected void moveFromTo(JList srcList, JList DestList) {
    int[] selIndicies = srcList.getSelectedIndices();

    if (selIndicies == null || Array.getLength(selIndicies) < 1)
        return;

    DefaultListModel srcModel = (DefaultListModel) srcList.getModel();
    DefaultListModel dstModel = (DefaultListModel) DestList.getModel();
    for (int i = 0; i < Array.getLength(selIndicies); i++) {
        // getSelectedIndices is ascending, and each removal shifts later items up by one, so i is
        // subtracted: for {1, 3, 4}, the removals happen at 1, then 2, then 2.
        Object moveObject = srcModel.getElementAt(selIndicies[i] - i);
        srcModel.removeElementAt(selIndicies[i] - i);
        // Moved items are appended to the destination in their source order.
        dstModel.addElement(moveObject);
    }
    // Each button stays enabled only if its source list still has a selection.
    _btnToRight.setEnabled(_lstLeft.getSelectedIndex() > -1);
    _btnToLeft.setEnabled(_lstRight.getSelectedIndex() > -1);
}

protected void copyFromTo(JList srcList, JList DestList) {
    int[] selIndicies = srcList.getSelectedIndices();

    if (selIndicies == null || Array.getLength(selIndicies) < 1)
        return;

    OrderedListModel srcModel = (OrderedListModel) srcList.getModel();
    OrderedListModel dstModel = (OrderedListModel) DestList.getModel();
    for (int i = 0; i < Array.getLength(selIndicies); i++) {
        // No offset is needed here, since copying removes nothing from the source.
        Object copyObject = srcModel.getElementAt(selIndicies[i]);

        boolean foundMatch = false;
        for (Enumeration e = dstModel.elements(); e.hasMoreElements();) {
            // Identity match: an equal but distinct object is still added.
            if (e.nextElement() == copyObject) {
                foundMatch = true;
            }
        }

        if (foundMatch == false)
            dstModel.addElement(copyObject);
    }
    _btnToRight.setEnabled(_lstLeft.getSelectedIndex() > -1);
    _btnToLeft.setEnabled(_lstRight.getSelectedIndex() > -1);
} // copy from to

protected void removeFrom(JList srcList) {
    int[] selIndicies = srcList.getSelectedIndices();

    if (selIndicies == null || Array.getLength(selIndicies) < 1)
        return;

    OrderedListModel srcModel = (OrderedListModel) srcList.getModel();
    for (int i = 0; i < Array.getLength(selIndicies); i++) {
        // Same index shift as in moveFromTo, because each removal moves later items up.
        Object copyObject = srcModel.getElementAt(selIndicies[i] - i);
        srcModel.removeElementAt(selIndicies[i] - i);
    }
    _btnToRight.setEnabled(_lstLeft.getSelectedIndex() > -1);
    _btnToLeft.setEnabled(_lstRight.getSelectedIndex() > -1);
}

protected void handleListSelection(ListSelectionEvent lse) {
    // Any selection event from a list enables its button, even one that clears the selection; only
    // a transfer disables it again.
    if (lse.getSource() == _lstLeft) {
        _btnToRight.setEnabled(true);
    }
    else if (lse.getSource() == _lstRight) {
        _btnToLeft.setEnabled(true);
    }
}

}; // TwoListPanel
