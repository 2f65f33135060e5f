/*
 * A marker value with one shared instance, valueDefault, standing for a default.
 */
package com.almenix.nfc.components.db.parser.value;

public class DefaultVal extends Value 
{
   public final static DefaultVal valueDefault = new DefaultVal();
}
