package com.almenix.nfc.api;

/** This interface defines the activation state constants.
    *
    *   ActivateState.Restore	= 0;
    *   ActivateState.Drop		= 1;
    *   ActivateState.Paste		= 3;
    *   ActivateState.Undo		= 4;
    */
public interface ActivateState {
/**
 * Defined as 0.
 */
    public static final int Restore = 0;
/**
 * Defined as 1.
 */
    public static final int Drop = 1;

/**
 * Defined as 3.
 */
    public static final int Paste = 3;
/**
 * Defined as 4.
 */
    public static final int Undo = 4;

}
