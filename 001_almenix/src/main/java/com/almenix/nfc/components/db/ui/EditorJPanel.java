package com.almenix.nfc.components.db.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * The base class for all editor JPanel in this package.
 */
public abstract class EditorJPanel extends JPanel {
   Object editedElement;
   /**
    * Shared fallback bundle, looked up in this class's own package.
    */
   String globalBundleName = "global_dialog";
   ResourceBundle resources = null;
   ResourceBundle globalResources = null;
   
   /**
    * ctor
    */
   public EditorJPanel(ResourceBundle resources)
   {
      this.resources = resources;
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
    * Will be called upon OK pressed.
    */
   public abstract void onOK();

   /**
    * Will be called on CANCEL
    */
   public abstract void onCancel();
   
   // gets the resource bundle for the dialog
   protected ResourceBundle getResources() {
      return resources;
   }
   
   // will retrieve the global messages
   protected ResourceBundle getGlobalResources() {
      if (globalResources == null) {
         // Loaded lazily on first use; a missing bundle throws MissingResourceException at that
         // point.
         globalResources = ResourceBundle.getBundle(getClass().getPackage().getName()+"."+globalBundleName);
      }
      return globalResources;
   }
   
   // will perform  localization 
   protected String getLocalizedMessage(String msgKey) {
      String retVal = null ;
      
      // Looks in the dialog bundle first, then the global one; a key missing from both throws.
      // With no dialog bundle the key itself comes back.
      if (getResources() !=null) {
         // try here first  
         try {
            retVal = getResources().getString(msgKey);
         } catch(MissingResourceException e) {
            retVal = getGlobalResources().getString(msgKey);
         }
      } else 
         retVal = msgKey;
      
      return retVal;
   }

}
