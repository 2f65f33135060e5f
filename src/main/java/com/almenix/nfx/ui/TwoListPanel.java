/*
 * Builds a panel with two labelled lists side by side and two arrow buttons between them for
 * transferring selected items. In the default mode the right arrow copies the left selection into
 * the right list, skipping items already there, and the left arrow deletes the right selection.
 * After setMoveSrcItems(true), both arrows move items between the lists instead. Constructors must
 * call initControls before setting models and before initLayout, because the lists and scroll
 * panes are created there. Selection listeners enable the arrows, and each transfer resets them
 * from whatever selection remains.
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
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.util.Enumeration;

public class TwoListPanel extends JPanel {
        
    private JLabel     _lblLeftList = new JLabel();
    private JLabel     _lblRightList = new JLabel();
    private JList      _lstLeft;
    private JList      _lstRight;
    private JButton    _btnToLeft = new JButton("<");
    private JButton    _btnToRight = new JButton(">");
    private JScrollPane    _scpLeft = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    private JScrollPane    _scpRight = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    private boolean _moveSrcItems = false;    

    /**
     * Preferred width in pixels of both scroll panes; the overridden getPreferredSize pairs it
     * with the pane's current height, so the grid bag weights decide the height.
     */
    int    _scrollPaneWidth = 108;
    
    public TwoListPanel() 
    {
        this.initControls();
        _lstLeft.setModel(new OrderedListModel());
        _lstRight.setModel(new OrderedListModel());
        this.initLayout();
        this.initComponentListeners();
    }
        
    /**
     * The given models are installed directly, so the panel edits the caller's models in place;
     * lstNav feeds the left list and lstReport the right.
     */
    public TwoListPanel(OrderedListModel lstNav, String label1, OrderedListModel lstReport, String label2) 
    {
        this.initControls();
        _lblLeftList.setText(label1);
        _lblRightList.setText(label2);
        _lstLeft.setModel(lstNav);
        _lstRight.setModel(lstReport);
        this.initLayout();
        this.initComponentListeners();
    }
        
    protected void initControls() 
    {   
        _lstLeft = new JList();
        _lstRight = new JList();
        
        //scroll panes keep a fixed preferred width
        _scpLeft = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED){
            // Fixes the preferred width so both list columns stay the same width however wide
            // their items are.
            public Dimension getPreferredSize() 
            {
                return new Dimension(_scrollPaneWidth, super.getHeight());
            }
        };
        _scpRight = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED){
            public Dimension getPreferredSize() 
            {
                return new Dimension(_scrollPaneWidth, super.getHeight());
            }
        };
    }
        
    protected void initLayout() 
    {
        GridBagLayout gbl = new GridBagLayout();
        // One constraints object is reused for every add; each add stores a copy, so changing gbc
        // afterwards only affects components added later.
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);
        
        //set up grid bag constraints and grid bag layout
        gbc.fill = GridBagConstraints.HORIZONTAL;


        //Add the two labels
        //first the left one
        AwtUtil.addComponent (this,_lblLeftList, gbl, gbc, 0, 0, 1, 1, .9, 0.0);
        gbc.fill = GridBagConstraints.HORIZONTAL;        
        //then the right one
        AwtUtil.addComponent(this, _lblRightList, gbl, gbc, 2, 0, 1, 1, .9, 0.0);
        gbc.fill = GridBagConstraints.BOTH;
    
        //add the list boxes with scroll panes and the buttons between them

        _scpLeft.setBorder(BorderFactory.createLoweredBevelBorder());
        _scpLeft.getViewport().setView(_lstLeft);
        // Both lists span grid rows 1 and 2 so the two buttons in column 1 can sit one per row
        // between them.
        AwtUtil.addComponent(this, _scpLeft, gbl, gbc, 0, 1, 1, 2, .90, .30);

        // Starts disabled; only a selection event in the left list enables it.
        _btnToRight.setEnabled(false);
        gbc.fill = GridBagConstraints.NONE;
        // Anchored to the bottom of row 1 while the left arrow is anchored to the top of row 2, so
        // the pair meets at the vertical middle between the lists.
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.insets = new Insets(0, 3, 5, 3);
        AwtUtil.addComponent(this, _btnToRight, gbl, gbc, 1, 1, 1, 1, 0.0, 0.30);
        
        gbc.insets.bottom = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0, 0, 0, 0);
        _scpRight.setBorder(BorderFactory.createLoweredBevelBorder());
        _scpRight.getViewport().setView(_lstRight);    
        AwtUtil.addComponent(this, _scpRight, gbl, gbc, 2, 1, 1, 2, .90, .30);
        
        // Starts disabled until a selection is made in the right list.
        _btnToLeft.setEnabled(false);
        gbc.insets.top = 5;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(5, 3, 0, 3);
        AwtUtil.addComponent(this, _btnToLeft, gbl, gbc, 1, 2, 1, 1, 0.0, 0.30); 
    }

    protected void initComponentListeners()
    {
        _btnToLeft.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // In the default mode the left arrow deletes the right list's selection, because
                // copying never took the items out of the left list.
                if (!_moveSrcItems)
                {
                    removeFromRight();
                }
                else
                {
                    moveToLeft();
                }
            }
        });
        
        _btnToRight.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (!_moveSrcItems)
                {
                    copyToRight();
                }
                else 
                {
                    moveToRight();
                }
            }
        });
        
        _lstLeft.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                handleListSelection(e);
            }
        });

        _lstRight.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                handleListSelection(e);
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
        this.moveFromTo(_lstLeft, _lstRight);
        // Both panes are revalidated because a move changes the contents of both lists.
        _scpLeft.validate();
        _scpRight.validate();
    }
    
    protected void moveToLeft() {
        this.moveFromTo(_lstRight, _lstLeft);
        _scpLeft.validate();
        _scpRight.validate();
    }
        
    protected void copyToRight() {
        this.copyFromTo(_lstLeft, _lstRight);
        _scpRight.validate();
    }
    
    protected void removeFromRight() {
        removeFrom(_lstRight);
        _scpRight.validate();
    }

    /**
     * Sets whether the buttons move items between the lists instead of
     * copying them to and removing them from the right list.
     * @param move_src true to move items
     */
    protected void setMoveSrcItems(boolean move_src)
    {
        // Read on each button click, so switching modes takes effect on the next click.
        _moveSrcItems = move_src;
    }

    protected void moveFromTo(JList lstFrom, JList lstTo) {
        int selected[] = lstFrom.getSelectedIndices();
        Object item ;

        // A null or empty selection leaves both lists and the button states unchanged.
        if (selected == null)
        {
            return;
        }
        else if (Array.getLength(selected) < 1)
        {
            return;
        }
        
        // Only DefaultListModel is needed here; with OrderedListModels set to ordered, addElement
        // places each moved item in sorted position rather than at the end.
        DefaultListModel lmFrom = (DefaultListModel)lstFrom.getModel();
        DefaultListModel lmTo = (DefaultListModel)lstTo.getModel();

        for (int i = 0; i < Array.getLength(selected); i++) {
            // Selected indices are ascending and each removal shifts later ones down by one, hence
            // selected[i]-i; e.g. selections 2 and 5 remove index 2 and then index 4.
            item = lmFrom.getElementAt(selected[i]-i);
            lmFrom.removeElementAt(selected[i]-i);
            lmTo.addElement(item);
        }            
        
        //Update the state of the button for adding to the right list
        _btnToRight.setEnabled(_lstLeft.getSelectedIndex() > -1);
        //Update the state of the button for removing from the right list
        _btnToLeft.setEnabled(_lstRight.getSelectedIndex() > -1);
    }

    protected void copyFromTo(JList lstFrom, JList lstTo) {
        int selected[] = lstFrom.getSelectedIndices();
        Object item ;

        if (selected == null)
        {
            return;
        }
        else if (Array.getLength(selected) < 1)
        {
            return;
        }
        
        // Unlike moveFromTo, this requires OrderedListModel on both lists and throws
        // ClassCastException otherwise.
        OrderedListModel lmFrom = (OrderedListModel)lstFrom.getModel();
        OrderedListModel lmTo = (OrderedListModel)lstTo.getModel();

        for (int i = 0; i < Array.getLength(selected); i++) {
            // Indices are used unshifted because nothing is removed from the source list.
            item = lmFrom.getElementAt(selected[i]);
            //check if this element is already in the new list before adding it
            boolean bFound = false;
            Enumeration e = lmTo.elements();
            while (e.hasMoreElements()) {
                // Matches by identity, so an equal but distinct object is still added; for
                // example, two separate String instances with the same text both end up in the
                // target.
                if (e.nextElement() == item) {
                    bFound=true;
                }
            }
            if (!bFound) {
                lmTo.addElement(item);
            }
        }            
        
        //Update the state of the button for adding to the right list
        _btnToRight.setEnabled(_lstLeft.getSelectedIndex() > -1);
        //Update the state of the button for removing from the right list
        _btnToLeft.setEnabled(_lstRight.getSelectedIndex() > -1);
    }

    protected void removeFrom(JList lstFrom) {
        int selected[] = lstFrom.getSelectedIndices();

        if (selected == null)
        {
            return;
        }
        else if (Array.getLength(selected) < 1)
        {
            return;
        }

        OrderedListModel lmFrom = (OrderedListModel)lstFrom.getModel();

        for (int i = 0; i < Array.getLength(selected); i++) {
            lmFrom.getElementAt(selected[i]-i);
            // Same index shift as in moveFromTo: selections 1, 3 and 4 remove indices 1, 2 and 2.
            lmFrom.removeElementAt(selected[i]-i);
        }            
        
        //Update the state of the button for adding to the right list
        _btnToRight.setEnabled(_lstLeft.getSelectedIndex() > -1);
        //Update the state of the button for removing from the right list
        _btnToLeft.setEnabled(_lstRight.getSelectedIndex() > -1);
    }

    protected void handleListSelection(ListSelectionEvent e)
    {
        // Only ever enables a button; deselecting does not disable it, so the arrows are turned
        // off again only by the move, copy and remove methods.
        if (e.getSource() == _lstLeft)
        {
            _btnToRight.setEnabled(true);
        }
        else if (e.getSource() == _lstRight)
        {
            _btnToLeft.setEnabled(true);
        }
    }
}
