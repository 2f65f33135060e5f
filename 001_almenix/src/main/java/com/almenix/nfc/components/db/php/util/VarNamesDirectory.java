package com.almenix.nfc.components.db.php.util;

/**
 * Services that generate names for different variables.
 */
public class VarNamesDirectory {
   /**
    * Every generated name is "$" + prefix + "_" + suffix, e.g. getStartRowVarName("rs1") gives
    * "$NOF_StartRow_rs1".
    */
   public static final String CONNECTOR_NAME = "NOF_DB_CONN";
   public static final String STARTROW_VAR_PREFIX = "NOF_StartRow";
   public static final String MAXVISIBLEROW_VAR_PREFIX = "NOF_MaxVisibleRows";
   public static final String RECORDCOUNT_VAR_PREFIX = "NOF_RecordCount";
   public static final String ITERCOUNTER_VAR_PREFIX = "NOF_IterCounter";
   public static final String RECORDSET_VAR_PREFIX = "NOF_Recordset"; 
   
   /**
    * Generates the name for the variable that
    * represents the start row for listing a
    * recordset.
    */
   public static String getStartRowVarName(String recordsetName) {
      // No check on recordsetName; it must already be a valid PHP identifier part, or the
      // generated variable is broken.
      StringBuffer tempVar = new StringBuffer();
      tempVar.append("$"+STARTROW_VAR_PREFIX+"_"+recordsetName);
      return tempVar.toString();
   }

   /**
    * Generates the name for the variable that
    * represents the number of visible rows.
    */
   public static String getMaxVisibleRowsVarName(String recordsetName) {
      StringBuffer tempVar = new StringBuffer();
      tempVar.append("$"+MAXVISIBLEROW_VAR_PREFIX+"_"+recordsetName);
      return tempVar.toString();
   }

   /**
    * Generates the name for the counter variable inside a listing,
    * that is used for limit of queries and other stuff
    */
   public static String getIteratorCounterName(String itemsControlID) {
      // Keyed by the items control ID rather than the recordset, so two listings over one
      // recordset keep separate counters.
      return "$"+ITERCOUNTER_VAR_PREFIX+"_"+itemsControlID;
   }
   
   /**
    * Generates the name for the recordcount php variable
    * associated to a recordset.
    */
   public static String getRecordsCountVarName(String recordsetName) {
      return "$"+RECORDCOUNT_VAR_PREFIX+"_"+recordsetName;
   }
   
   /**
    * Generates the name for the recordset variable
    */
   public static String getRecordsetVarName(String recordsetName) {
      return "$"+RECORDSET_VAR_PREFIX+"_"+recordsetName;
   }

   /**
    * Generates the name for the connector variable.
    * @return the name for the connector variable.
    */
   public static String getConnectorVarName() {
      // One fixed connector variable is shared by all generated statements on a page.
      return "$"+CONNECTOR_NAME;
   }
}
