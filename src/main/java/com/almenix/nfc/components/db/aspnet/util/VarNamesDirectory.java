/*
 * Builds the names of generated variables by joining a fixed prefix, an underscore and a query,
 * iterator or recordset name. Each getter depends only on its argument, so one name always maps to
 * the same variable name.
 */
package com.almenix.nfc.components.db.aspnet.util;

public class VarNamesDirectory 
{
    public static final String CONNECTOR_NAME = "NOF_DB_CONN";
    public static final String STATEMENT_CTR = "NOF_ASPDB_STATEMENT";
    public static final String STARTROW_VAR_PREFIX = "NOF_StartRow";
    public static final String MAXVISIBLEROW_VAR_PREFIX = "NOF_MaxVisibleRows";
    public static final String RECORDCOUNT_VAR_PREFIX = "NOF_RecordCount";
	public static final String ITERCOUNTER_VAR_PREFIX = "NOF_IterCounter";
	public static final String RECORDSET_VAR_PREFIX = "NOF_Recordset";

    public VarNamesDirectory() {}
    
    /**
     * For example, queryName "orders" gives "NOF_StartRow_orders"; a null queryName is appended by
     * StringBuffer as the text "null".
     */
    public static String getStartRowVarName(String queryName) {
        return new StringBuffer().append(VarNamesDirectory.STARTROW_VAR_PREFIX)
                .append("_").append(queryName).toString();
    }
    
    public static String getMaxVisibleRowsVarName(String queryName) {
        return new StringBuffer().append(VarNamesDirectory.MAXVISIBLEROW_VAR_PREFIX)
                .append("_").append(queryName).toString();
    }
    
    /**
     * Keyed by the iterator's name rather than a query's, so two iterators over one query get
     * separate counters.
     */
    public static String getIteratorCounterName(String iteratorName) {
        return new StringBuffer().append(VarNamesDirectory.ITERCOUNTER_VAR_PREFIX)
                .append("_").append(iteratorName).toString();
    }
    
    public static String getRecordsCountVarName(String queryName) {
        return new StringBuffer().append(VarNamesDirectory.RECORDCOUNT_VAR_PREFIX)
                .append("_").append(queryName).toString();
    }
    
    /**
     * Same scheme with the recordset prefix, for example "main" gives "NOF_Recordset_main".
     */
    public static String getRecordsetVarName(String recordsetName) {
		return new StringBuffer().append(VarNamesDirectory.RECORDSET_VAR_PREFIX)
				.append("_").append(recordsetName).toString();
	}       
}
