package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.Recordset;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.CondOperandProvider;
import com.almenix.nfc.components.db.util.CondValuesProvider;
import com.almenix.nfc.components.db.util.RSProvider;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Provides options for DB operands by using the metadata
 * repository.
 */
public class CondExpressionElementProviderImpl implements 
      CondOperandProvider,
      CondValuesProvider {
   /**
    * Supplies the page's recordsets whose fields become options; must be non-null before
    * buildOptions runs.
    */
   RSProvider recordsetProvider = null;
   
   /**
    * Creates an instance of this class.
    * @param rsProvider the recordset provider.
    */
   public CondExpressionElementProviderImpl(RSProvider rsProvider)
   {
      this.recordsetProvider = rsProvider;      
   }
   
   // generalize: build a valueOf->label hashtable....
   Hashtable buildOptions()
   {
      // Keys are the option values and every label is empty; duplicates collapse, so a variable
      // and a field with the same dotted name appear once.
      Hashtable hashOpts = new Hashtable();
      
      // add the common variables
      ArrayList vars = VariablesRepository.getVariables();
      for (int ii=0;ii<vars.size();ii++)
      {
         Variable var = (Variable)vars.get(ii);
         String varName = var.getName();
         String typeName = var.getType();
         // add the values and label
         if (typeName.equals(""))
         {
            hashOpts.put(varName, "");
         } else {
            // Typed variables become "Type.name", the form ValueEvalExpImpl.getValueOf translates.
            hashOpts.put(typeName+"."+varName, "");
         }
      } 
      
      // get the recordsets in the page
      TagSupport[] tagRecordsets = recordsetProvider.getRecordsets();
      // now, get the fields associated each recordset:
      for (int xx=0;xx<tagRecordsets.length;xx++)
      {
         Recordset rs = (Recordset)tagRecordsets[xx];
         ArrayList list = rs.getFieldsList();
         
         // add the fields to the options list
         for (int ii=0;ii<list.size();ii++)
         {
            // Recordset fields are keyed "recordsetName.field", which getValueOf turns into
            // $recordsetName->fields["field"].
            hashOpts.put(rs.getNameAttr()+"."+(String)list.get(ii), "");
         }
      }
      return hashOpts;
   }
   
   /**
    * Hand back values
    */
   public Hashtable getValuesOptions() {
      // Rebuilt on every call so fields added to the page since the last call show up; values and
      // operands share the same options.
      return buildOptions();
   }

   /**
    * Hand back operands
    */
   public Hashtable getOperandOptions() {
      return buildOptions();
   }
}
