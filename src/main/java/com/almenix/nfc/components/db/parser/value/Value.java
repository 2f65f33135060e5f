/*
 * The common abstract supertype for every parser value class here; it declares no members.
 */
package com.almenix.nfc.components.db.parser.value;

public abstract class Value 
{    
    
}
