package com.almenix.nfx.ui;

import com.almenix.nfx.ui.event.TabChangeEvent;
import com.almenix.nfx.ui.event.TabChangeListener;
import com.almenix.nfx.ui.event.TabCompletionEvent;
import com.almenix.nfx.ui.event.TabCompletionListener;

import java.awt.Window;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The base class for the editor panels: a tab of a TabbedEditorDialog, or a dialog's content.
 */
public abstract class TabEditorJPanel extends JPanel implements TabChangeListener {
   Object editedElement;
   ResourceBundle resources = null;
   /**
    * Holds TabCompletionListeners in the order added; duplicates are not checked, so a listener
    * added twice is notified twice.
    */
   ArrayList completionListeners = new ArrayList();
   
   /**
    * ctor
    */
   public TabEditorJPanel(ResourceBundle resources)
   {
      // The edited element stays null until setEditedElement is called.
      this.resources = resources;
   }

   /**
    * The edited element is set before the subclass builds itself.
    */
   public TabEditorJPanel(ResourceBundle resources, Object editedElement)
   {
      this.resources = resources;
      this.editedElement = editedElement;
   }

   /**
    * Set the edited element field for the editor
    */
   public void setEditedElement(Object editedElement) {
      this.editedElement = editedElement;
   }
   
   /** 
    return the edited element field for the editor 
   */
   public Object getEditedElement() {
      return editedElement;
   }

   /**
    * Will do dynamic data binding. 
    * @param bUpdate true if you have to update the current expressio, false
    * if you have to populate the panel.
    */
   public abstract void doDataUpdate(boolean bUpdate);
   
   /**
    * Will be called upon OK pressed; false keeps the dialog open.
    */
   public abstract boolean onOK();

   /**
    * Will be called on CANCEL
    */
   public void onCancel() {
   }
   
   /**
    * Whether the tab holds all it needs; the dialog enables the tabs after it only then.
    */
   public boolean isCompleted() {
      // By default a tab never holds back the tabs after it.
      return true;
   }

   /**
    * The tab is left (state 0) or has just been selected (state 1).
    */
   public void stateChanged(TabChangeEvent e) {
   }

   /**
    * A null listener is accepted here and throws only when listeners are notified.
    */
   public void addTabCompletionListener(TabCompletionListener l) {
      completionListeners.add(l);
   }

   public void notifyTabCompletionListeners(TabCompletionEvent e) {
      // The size is read on every pass, so a listener added during notification is notified as
      // well.
      for (int i = 0; i < completionListeners.size(); i++)
         ((TabCompletionListener) completionListeners.get(i)).stateChanged(e);
   }

   /**
    * The dialog this panel is a tab of, or null.
    */
   public TabbedEditorDialog getTabbedDialog() {
      // Null when the panel is not inside a TabbedEditorDialog, for instance as a plain dialog's
      // content or before it is added.
      return (TabbedEditorDialog) SwingUtilities.getAncestorOfClass(TabbedEditorDialog.class, this);
   }

   /**
    * Gives the focus back to the window holding this panel (after a message box).
    */
   public void focusParent() {
      Window w = SwingUtilities.getWindowAncestor(this);
      // Null while the panel is not yet in a window; then nothing happens.
      if (w != null)
         w.toFront();
   }
   
   // gets the resource bundle for the dialog
   protected ResourceBundle getResources() {
      return resources;
   }
   
   // will perform  localization 
   protected String getLocalizedMessage(String msgKey) {
      String retVal = null ;
      
      // A key missing from the bundle throws. With no bundle the key itself comes back.
      if (getResources() !=null) {
         retVal = getResources().getString(msgKey);
      } else 
         retVal = msgKey;
      
      return retVal;
   }

}
