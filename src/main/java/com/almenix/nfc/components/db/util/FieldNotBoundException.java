package com.almenix.nfc.components.db.util;

/**
 *  Internal exception used by Expression.assign() to signal that a field object
 *  which is part of the assigned expression does not have a valid reference at the
 *  time assign() was invoked. The unresolved dependency is carried along so the
 *  caller can collect it.
 *
 */
public class FieldNotBoundException extends Exception {
	
	/**
	 * The unresolved recordset name, which may be "". Expression.assign collects these and reports
	 * them together.
	 */
	private Object dependency;
	
	public FieldNotBoundException (String msg, Object dependency) {
		super(msg);
		this.dependency = dependency;
	}
	
	public Object getDependency () {
		return dependency;
	}
}
