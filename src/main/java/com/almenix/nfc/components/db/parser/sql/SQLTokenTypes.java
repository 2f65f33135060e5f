/*
 * Integer token types for SQL text: LITERAL_ entries are keywords, and the others are punctuation,
 * literal forms and lexical rules. Every number here is distinct, and the numbering is separate
 * from the Operator codes.
 */
package com.almenix.nfc.components.db.parser.sql;

public interface SQLTokenTypes {
	/**
	 * 1 and 3 match the ANTLR library's end-of-file and null-tree-lookahead types; this grammar's
	 * own types start at 4.
	 */
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int LPAREN = 4;
	int COMMA = 5;
	int LITERAL_from = 6;
	int LITERAL_for = 7;
	int RPAREN = 8;
	int LITERAL_values = 9;
	int LITERAL_select = 10;
	int LITERAL_table = 11;
	int LITERAL_using = 12;
	int LITERAL_on = 13;
	int LITERAL_as = 14;
	int LITERAL_and = 15;
	int LITERAL_all = 16;
	int LITERAL_distinct = 17;
	int STAR = 18;
	int LITERAL_or = 19;
	int CONCAT = 20;
	int LITERAL_is = 21;
	int LITERAL_like = 22;
	int LITERAL_between = 23;
	int LITERAL_in = 24;
	int LITERAL_unique = 25;
	int LITERAL_exists = 26;
	int LITERAL_true = 27;
	int LITERAL_false = 28;
	int LITERAL_null = 29;
	int LITERAL_unknown = 30;
	int SLASH = 31;
	int LT = 32;
	/**
	 * Comparison tokens differ from Operator codes; for example, EQ is 33 here but Operator.EQ is
	 * 8, so a token type must be translated before Operator.toString is used.
	 */
	int EQ = 33;
	int NE = 34;
	int GT = 35;
	int GE = 36;
	int LE = 37;
	int LITERAL_any = 38;
	int LITERAL_some = 39;
	int PLUS = 40;
	int MINUS = 41;
	int LITERAL_inner = 42;
	int LITERAL_left = 43;
	int LITERAL_right = 44;
	int LITERAL_full = 45;
	int LITERAL_outer = 46;
	int LITERAL_cross = 47;
	int LITERAL_join = 48;
	int LITERAL_union = 49;
	int LITERAL_natural = 50;
	int LITERAL_corresponding = 51;
	int LITERAL_by = 52;
	int ID = 53;
	int LITERAL_except = 54;
	int LITERAL_intersect = 55;
	int LITERAL_not = 56;
	int LITERAL_escape = 57;
	/**
	 * No constant takes 58, so the keyword numbers jump from LITERAL_escape at 57 to LITERAL_avg
	 * at 59.
	 */
	int LITERAL_avg = 59;
	int LITERAL_max = 60;
	int LITERAL_count = 61;
	int LITERAL_min = 62;
	int LITERAL_sum = 63;
	int LITERAL_case = 64;
	int LITERAL_when = 65;
	int LITERAL_then = 66;
	int LITERAL_else = 67;
	int LITERAL_end = 68;
	int LITERAL_date = 69;
	int STRING_LITERAL = 70;
	int LITERAL_time = 71;
	int LITERAL_timestamp = 72;
	int LITERAL_default = 73;
	int INT = 74;
	int REAL = 75;
	int BINSTR = 76;
	int HEXSTR = 77;
	int LITERAL_second = 78;
	int LITERAL_year = 79;
	int LITERAL_minute = 80;
	int LITERAL_month = 81;
	int LITERAL_char = 82;
	int LITERAL_hour = 83;
	int LITERAL_insert = 84;
	int WS = 85;
	int WHERE = 86;
	int WHERE2 = 87;
	int ORDER = 88;
	int ORDER2 = 89;
	int GROUP = 90;
	int GROUP2 = 91;
	int SL_COMMENT = 92;
	int NL = 93;
	int ML_COMMENT = 94;
	int QUESTION = 95;
	int LCURLY = 96;
	int RCURLY = 97;
	int SEMI = 98;
	int DIGIT = 99;
	int EXP = 100;
	int INT_OR_REAL = 101;
	int HEXDIGIT = 102;
	int IDCHAR = 103;
	int IDCHAR2 = 104;
	int SIMPID = 105;
	int CASEID = 106;
	int IDTERM = 107;
	int EVERYTHING_ELSE = 108;
}
