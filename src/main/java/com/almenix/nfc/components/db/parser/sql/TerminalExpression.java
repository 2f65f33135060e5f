/*
 * Leaf expression wrapping a single Value; getName is inherited and returns null.
 */
package com.almenix.nfc.components.db.parser.sql;

import com.almenix.nfc.components.db.parser.value.Value;

/**
 * A terminal expression, e.g., a value.
 *
 */
public class TerminalExpression extends Expression {
	private Value value;

    public TerminalExpression() {}

	public TerminalExpression(Value value) {
		this.value = value;
	}
}
