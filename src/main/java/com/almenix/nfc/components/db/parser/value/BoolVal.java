/*
 * A boolean value object whose stored flag is read through isTrue; the two shared constants can be
 * reused instead of new instances.
 */
package com.almenix.nfc.components.db.parser.value;

public class BoolVal extends Value 
{
    /**
     * A BoolVal made with the no-argument constructor holds false, the default for a boolean
     * field.
     */
    boolean val;
    public final static BoolVal trueBoolean = new BoolVal(true);
    public final static BoolVal falseBoolean = new BoolVal(false);
    public BoolVal() {}
    public BoolVal(boolean val)
    {
        this.val = val;
    }
    public boolean isTrue()
    {
        return val;
    }
}
