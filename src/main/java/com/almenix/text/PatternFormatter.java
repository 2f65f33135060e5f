package com.almenix.text;

/**
 * Formats a tag template: each {n} is replaced by the n-th argument, a null or missing argument by
 * nothing. Everything else, quotes included, is copied as it stands, since templates are server
 * code.
 */
public class PatternFormatter
{
private String pattern;

public PatternFormatter(String pattern)
    {
    this.pattern = pattern;
    }

/**
 * Appends to sb and returns it. "{}", "{x}" and a '{' with no '}' are copied literally. For
 * example, "a{1}b" with {"x","y"} gives "ayb".
 */
public StringBuffer format(Object[] args, StringBuffer sb)
    {
    int i = 0;
    while (i < pattern.length())
        {
        char c = pattern.charAt(i);
        int end = c == '{' ? pattern.indexOf('}', i) : -1;
        if (end > i + 1 && pattern.substring(i + 1, end).matches("\\d+"))
            {
            // Digits beyond the int range make parseInt throw.
            int n = Integer.parseInt(pattern.substring(i + 1, end));
            if (args != null && n < args.length && args[n] != null)
                sb.append(args[n]);
            i = end + 1;
            }
        else
            {
            sb.append(c);
            i++;
            }
        }
    return sb;
    }
}
