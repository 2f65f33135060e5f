/*
 * Builds the PHP variable names used in generated code: each getter joins "$", a fixed prefix, "_"
 * and the given name, so getStartRowVarName("q1") yields "$NOF_StartRow_q1". Names for the same
 * query differ only by prefix, so one query can own several distinct variables.
 */
package com.almenix.nfc.components.db.php.util;

public class VarNamesDirectory {
	public static final String CONNECTOR_NAME = "NOF_DB_CONN";
	public static final String STARTROW_VAR_PREFIX = "NOF_StartRow";
	public static final String MAXVISIBLEROW_VAR_PREFIX = "NOF_MaxVisibleRows";
	public static final String RECORDCOUNT_VAR_PREFIX = "NOF_RecordCount";
	public static final String ITERCOUNTER_VAR_PREFIX = "NOF_IterCounter";
	public static final String RECORDSET_VAR_PREFIX = "NOF_Recordset";
	
	public static String getStartRowVarName(String queryName) {
		return "$" + STARTROW_VAR_PREFIX + "_" + queryName;
	}
	
	public static String getMaxVisibleRowsVarName(String queryName) {
		return "$" + MAXVISIBLEROW_VAR_PREFIX + "_" + queryName;
	}
	
	public static String getIteratorCounterName (String iteratorName) {
		return "$" + ITERCOUNTER_VAR_PREFIX + "_" + iteratorName;
	}
	
	public static String getRecordsCountVarName (String queryName) {
		return "$" + RECORDCOUNT_VAR_PREFIX + "_" + queryName;		
	}
	
	public static String getRecordsetVarName(String recordsetName){
		return "$" + RECORDSET_VAR_PREFIX + "_" + recordsetName;	
	} 
	
	/**
	 * The connector name has no "_" suffix, giving the single name "$NOF_DB_CONN" shared by all
	 * queries.
	 */
	public static String getConnectorVarName() {
		return "$" + CONNECTOR_NAME;
	}
	
	
}
