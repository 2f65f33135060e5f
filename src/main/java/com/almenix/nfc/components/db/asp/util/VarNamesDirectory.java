package com.almenix.nfc.components.db.asp.util;

public class VarNamesDirectory {

    public static final String CONNECTOR_NAME = "NOF_DB_CONN";
    public static final String STATEMENT_CTR = "NOF_ASPDB_STATEMENT";
    public static final String STARTROW_VAR_PREFIX = "NOF_StartRow";
    public static final String MAXVISIBLEROW_VAR_PREFIX = "NOF_MaxVisibleRows";
    public static final String RECORDCOUNT_VAR_PREFIX = "NOF_RecordCount";
    public static final String ITERCOUNTER_VAR_PREFIX = "NOF_IterCounter";
    public static final String RECORDSET_VAR_PREFIX = "NOF_Recordset";

    //----------------------------------
    // public Methods
    //----------------------------------    

    /**
    * Returns start row var name in server code
    *
    * @param id
    * @return String
    */
    public static String getStartRowVarName(String id) {
        // Each name is the prefix, an underscore and the id, e.g. id "rs1" gives
        // "NOF_StartRow_rs1"; ids must differ to keep the variables apart.
        return STARTROW_VAR_PREFIX + "_" + id;
    }

    /** 
    * Returns maxVisibleRows var name in server code
    *
    * @param name 
    * @return String
    */
    public static String getMaxVisibleRowsVarName(String name) {
        return MAXVISIBLEROW_VAR_PREFIX + "_" + name;
    }

    /**
     * Returns iterator counter var name in server code
     *
     * @param recName 
     * @return String
     */
    public static String getIteratorCounterName(String recName) {
        return ITERCOUNTER_VAR_PREFIX + "_" + recName;
    }

    /**
      * Returns internal var name thet holds number of records in the
      * recordset in server code
      *
      * @param name 
      * @return String
      */
    public static String getRecordsCountVarName(String name) {
        return RECORDCOUNT_VAR_PREFIX + "_" + name;
    }

    /**
    * Returns internal var name that holds recordset object.
    *
    * @param name 
    * @return String
    */
    public static String getRecordsetVarName(String name) {
        // Gives the variable holding the recordset object, e.g. "Orders" gives
        // "NOF_Recordset_Orders".
        return RECORDSET_VAR_PREFIX + "_" + name;
    }

}
