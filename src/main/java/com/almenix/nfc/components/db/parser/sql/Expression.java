package com.almenix.nfc.components.db.parser.sql;

/**
 * A SQL expression.
 *
 */
public abstract class Expression {
	/** Applies the not operator to this expression */
	public void not() throws antlr.RecognitionException {
		// Subclasses that support negation override this; any other expression fails when negated.
		throw new antlr.RecognitionException("Not implemented for " + this.getClass().getName());
	}

	/** Returns the name of this expression. */
	public String getName() {
		// Null by default; subclasses with a name override this.
		return null;
	}
}
