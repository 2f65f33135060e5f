/*
 * Contract for content that renders as a String or into a StringBuffer.
 */
package com.almenix.nfx.dom;

public interface Content
{
    public String toString();
    public void toStringBuffer(StringBuffer sb);
}
