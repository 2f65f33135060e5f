package com.almenix.nfc.api.tagtext;

/**
 * Information on a scripting variable a tag defines; TagExtraInfo.getVariableInfo returns these
 * (none by default).
 */
public class VariableInfo {
}
