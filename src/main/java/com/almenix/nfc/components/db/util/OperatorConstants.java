/*
 * String codes for comparison operators, stored in ExpressionElement.operator and compared with
 * equals by the SQL writer.
 */
package com.almenix.nfc.components.db.util;

public class OperatorConstants {
    //'operator' codes
    public static final String EMPTY = "EMPTY";
    public static final String NOT_EMPTY = "NOT_EMPTY";
    public static final String EQ = "EQ";
    public static final String NOT_EQ = "NOT_EQ";
    public static final String LT = "LT";
    public static final String LTE = "LTE";
    public static final String GT = "GT";
    public static final String GTE = "GTE";
	public static final String IS = "IS";
	public static final String IS_NOT = "IS_NOT";
    public static final String CONTAINS = "CONTAINS";
    public static final String STARTS_WITH = "STARTS_WITH";
    public static final String ENDS_WITH = "ENDS_WITH";
    public static final String NOT_CONTAINS = "NOT_CONTAINS";
    public static final String IN = "IN";
    /**
     * Unlike the other codes, this value contains a space, so a stored operator must use exactly
     * "NOT IN" to match.
     */
    public static final String NOT_IN = "NOT IN";
}
