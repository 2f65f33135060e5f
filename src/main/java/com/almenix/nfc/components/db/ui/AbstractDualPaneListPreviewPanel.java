/*
 * A base panel that adds a single-selection preview list, backed by a DefaultListModel inside a
 * scroll pane, to the two-pane layout. getPreviewPanel creates the model and list on first use, so
 * the other methods here need it to have run first. Selection changes call setPreviewButtonsState,
 * a left double-click calls onPreviewListDblClick, and the move methods swap the selected row with
 * a neighbour, wrapping at the ends.
 */
package com.almenix.nfc.components.db.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public abstract class AbstractDualPaneListPreviewPanel extends AbstractDualPanePanel implements ListSelectionListener
{
    protected DefaultListModel model;
    protected JList previewList;
    protected JScrollPane previewScrollPane;
    
    public AbstractDualPaneListPreviewPanel(java.util.ResourceBundle resources,            
            String name)
    {
        super(resources,name);
    }   
    
    public void valueChanged(ListSelectionEvent e) 
    {
        // Only events from the preview list refresh the buttons.
        if (e.getSource() == previewList)
        {
            setPreviewButtonsState();
        }
    }
    protected JComponent getPreviewPanel()
    {
        if (previewScrollPane == null)
        {
            model = new DefaultListModel();
            previewList = new JList(model);
            // One selection at a time, because the move, remove and apply actions each work on a
            // single index.
            previewList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            previewList.addListSelectionListener(this);
            previewList.addMouseListener(new MouseAdapter() 
                                         {
                                             public void mouseClicked(MouseEvent e) 
                                             {
                                                 // Only a left-button double-click counts;
                                                 // onPreviewListDblClick does nothing unless a
                                                 // subclass overrides it.
                                                 if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2))
                                                 {
                                                     onPreviewListDblClick();
                                                 }
                                             };
                                         }                                         
                                        );
            previewScrollPane = new JScrollPane();
            previewScrollPane.getViewport().add(previewList, null);
        }
        return previewScrollPane;
    }
    
    protected void onPreviewListDblClick() {}
    
    
    protected boolean isPreviewSelectionEmpty()
    {
        return previewList.isSelectionEmpty();
    }    
    
    /**
     * A move needs at least two rows; with one row the swap would exchange the row with itself.
     */
    protected boolean isMovePossible()
    {
        return model.size() > 1;
    }
    
    protected void onMoveUp()
    {
        final int index = previewList.getSelectedIndex();

        if (index == -1)
            throw new IllegalStateException("Preview list has no selection!");
        
        // Row 0 wraps to the last row, so in a 3-row list it is swapped with row 2 while row 1
        // stays where it is.
        final int newIndex = (index == 0 ? model.getSize()-1 : index -1);
        final Object obAtIndex = model.getElementAt(index);
        model.setElementAt(model.getElementAt(newIndex), index);
        model.setElementAt(obAtIndex, newIndex);
        // Reselects the moved object and scrolls to it, so repeated moves keep acting on the same
        // row.
        previewList.setSelectedValue(obAtIndex, true);
    }
    
    
    
    protected void onMoveDown()
    {
        final int index = previewList.getSelectedIndex();
        
        if (index == -1)
            throw new IllegalStateException("Preview list has no selection!");
        
        // The last row wraps to row 0, so in a 3-row list row 2 is swapped with row 0.
        final int newIndex = (index == model.getSize()-1 ? 0 : index +1);
        final Object obAtIndex = model.getElementAt(index);
        model.setElementAt(model.getElementAt(newIndex), index);
        model.setElementAt(obAtIndex, newIndex);
        previewList.setSelectedValue(obAtIndex, true);        
    }
}
