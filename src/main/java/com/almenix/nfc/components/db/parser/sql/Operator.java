/*
 * Defines integer codes for SQL operators, join kinds and set combinations, and turns a code back
 * into its SQL text for display, as JoinedTables.getName does.
 */
package com.almenix.nfc.components.db.parser.sql;

/**
 * A operator used in the expressions of this class.
 *
 */
public abstract class Operator {
    public static final int ALL          = 1;
    public static final int AND          = 2;
    public static final int ANY          = 3;
    public static final int BETWEEN      = 4;
    public static final int CONCAT       = 5;
    public static final int JOIN_CROSS   = 6;
    public static final int DIVIDE       = 7;
    public static final int EQ           = 8;
    public static final int COMBINE_EXCEPT = 9; // EXCEPT
    public static final int EXISTS       = 10;
    public static final int EXP          = 11;
    public static final int FALSE        = 12;
    public static final int JOIN_FULL    = 13;
    public static final int GE           = 14;
    public static final int GT           = 15;
    public static final int IN           = 16;
    public static final int JOIN_INNER   = 17;
    public static final int COMBINE_INTERSECT = 18; // INTERSECT
    public static final int LE           = 19;
    public static final int JOIN_LEFT    = 20;
    public static final int LIKE         = 21;
    public static final int LT           = 22;
    public static final int MINUS        = 23;
    public static final int NE           = 24;
    public static final int NOT          = 25;
    public static final int NULL         = 26;
    public static final int OR           = 27;
    public static final int PLUS         = 28;
    public static final int JOIN_RIGHT   = 29;
    public static final int COMPARE      = 30;
    public static final int TIMES        = 31;
    public static final int TRUE         = 32;
    public static final int COMBINE_UNION = 33; // UNION
    public static final int UNKNOWN      = 34;
    public static final int PATTERN      = 35; // pattern in MATCH
    public static final int UNIQUE       = 36;

    /**
     * The array is indexed directly by code, so entry order must match the constants: index 8
     * holds "=" for EQ and index 36 holds "UNIQUE". Slot 0 is a placeholder because no code is 0.
     */
    static String [] expStrings = {
	"<bogus: 0>",
	"ALL", // 1
	"AND", // 2
	"ANY", // 3
	"BETWEEN", // 4
	"||", // 5
	"CROSS", // 6
	"/", // 7
	"=", // 8
	"EXCEPT", // 9
	"EXISTS", // 10
	"**", // 11
	"FALSE",
	"FULL",
	">=", // 14
	">",
	"IN", // 16
	"INNER", // 17
	"INTERSECT", // 18
	"<=", // 19
	"LEFT", // 20
	"LIKE", // 21
	"<",
	"-",
	"<>", // 24
	"NOT", //25
	"NULL",
	"OR",
	"+",
	"RIGHT",  // 29
	"COMPARE",
	"*",
	"TRUE", // 32
	"UNION",
	"UNKNOWN",
	"PATTERN",
	"UNIQUE"
    };

    /**
     * 256 lies past the end of expStrings, so toString(JOIN_NATURAL) yields "<bogus: 256>" rather
     * than a name.
     */
    public static final int JOIN_NATURAL = 256;

    public static String toString(int op) {
        // An out-of-range code, such as the -1 that JoinedTables and TwoPartExpression default to,
        // raises an index exception here and falls through to "<bogus: " plus the number, so the
        // result is never null.
        try {
            return expStrings[op];
        } catch (Exception e) {
            return "<bogus: " + op + ">";
        }
    }
}
