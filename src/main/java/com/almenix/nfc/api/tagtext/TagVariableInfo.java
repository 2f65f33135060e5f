package com.almenix.nfc.api.tagtext;

/**
 * TagVariableInfo
 *
 * Describes a tag variable
 */

public class TagVariableInfo {

    private String nameGiven;
    private String nameFromAttribute;
    private String className;
    private boolean declare;
    private int scope;

    public TagVariableInfo(String nameGiven,
                           String nameFromAttribute,
                           String className,
                           boolean declare,
                           int scope) {
        this.nameGiven = nameGiven;
        this.nameFromAttribute = nameFromAttribute;
        this.className = className;
        // scope is stored as given with no range check.
        this.declare   = declare;
        this.scope     = scope;
    }

    // the name of the variable
    public String getNameGiven() {return this.nameGiven;};

    // the name which contains the actual name of the variable
    // for dynamic values; otherwise set to null
    public String getNameFromAttribute() {return this.nameFromAttribute;};

    // the result type of the variable
    public String getClassName() {
        return this.className;
    }

    // true if the variable is newly declared, false if it exists
    public boolean getDeclare() {return this.declare;};

    // the lexical scope of the variable
    public int getScope() {return this.scope;};
}
