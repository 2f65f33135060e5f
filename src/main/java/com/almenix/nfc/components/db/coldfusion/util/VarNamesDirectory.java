/*
 * Derives per-query variable names by joining a fixed prefix, an underscore and the query name.
 */
package com.almenix.nfc.components.db.coldfusion.util;

public class VarNamesDirectory{
  
   public static final String STARTROW_VAR_PREFIX = "NOF_StartRow";
   public static final String MAXVISIBLEROW_VAR_PREFIX = "NOF_MaxVisibleRows";
   public static final String RECORDCOUNT_VAR_PREFIX = "NOF_RecordCount";

  

  /**
   * Example: query "orders" gives "NOF_StartRow_orders"; a null name yields "NOF_StartRow_null".
   */
  public static String getStartRowVarName(String queryName){
    return STARTROW_VAR_PREFIX + "_" + queryName;
  }

  public static String getMaxVisibleRowsVarName(String queryName){
    return MAXVISIBLEROW_VAR_PREFIX + "_" + queryName;
  }

  public static String getRecordsCountVarName(String queryName){
    return RECORDCOUNT_VAR_PREFIX + "_" + queryName;    
  }

}
