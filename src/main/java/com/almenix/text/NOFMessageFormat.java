/*
 * Formats a pattern with arguments through a new PatternFormatter on each call.
 */
package com.almenix.text;

public class NOFMessageFormat
{
public static String format(String pattern, Object[] args)
    {
    return new PatternFormatter(pattern).format(args, new StringBuffer()).toString();
    }
}
