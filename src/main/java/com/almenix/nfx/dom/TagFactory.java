package com.almenix.nfx.dom;

public class TagFactory
{
    public TagFactory()
    {
    }

    /**
     * Looks up a class named after the tag in this package; if none loads, a plain Tag is returned
     * instead.
     */
    public static Tag createTag( Document doc, String name, int level )
    throws java.lang.InstantiationException, java.lang.IllegalAccessException
    {
        Tag     t = null;
        Class   c = null;
        
        // Determine the class name to use for the tag name.
        String className = getClassNameForTag( name );
        
        // There is not always a class for the tag name - for these,
        // just use the default tag
        try
        {
            c = Class.forName("com.almenix.nfx.dom." + className);
        }
        catch (Throwable t2)
        {
            return new Tag( doc, name, level);
        }

        // A found class must have a public no-argument constructor and be a Tag, or this throws.
        t = (Tag)c.newInstance();
        if (t != null)
        {
            t.setDocument(doc);
            t.setLevel(level);
            // Only fills in the name when the subclass did not set one itself.
            if ((t.getName() == null) || (t.getName().length() == 0))
            {
                t.setName(name);
            }
        }
        return t;
    }

    public static String getClassNameForTag( String name )
    {
        // Tag words are separated by underscores, such as body_ta.
        // The class name is formed from the letters of the tag name:
        // the first letter and the first letter after each underscore
        // are capitalized, the others are lower case, and "Tag" is
        // appended.  For example: body_ta becomes BodyTaTag.
        
        int ix = 0;
        boolean bLastCharDelimited = false;
        // Copy the name to a char array for easy input processing
        char[] nameChars = new char[64];
        name.getChars(0, name.length(), nameChars, 0);
        // Determine the size of the class name
        for (int i = 0; i < nameChars.length; i++)
        {
            // Digits and other non-letters are dropped from the class name.
            if (Character.isLetter(nameChars[i]))
            {
                ix++;
            }
        }
        // Create a new char array for the class name.  The output will always
        // be the same size or smaller than the tag name.
        char[] tagChars = new char[ix];
        ix = 0;
        // Generate the char array
        for (int i = 0; i < nameChars.length; i++)
        {
            if (Character.isLetter(nameChars[i]))
            {
                if (!bLastCharDelimited)
                {
                    tagChars[ix] = Character.toLowerCase(nameChars[i]);
                }
                else
                {
                    tagChars[ix] = Character.toUpperCase(nameChars[i]);
                }
                ix++;
            }
            // Only an underscore immediately before a letter capitalizes it, so "a__b" gives "AB"
            // only by way of the second underscore.
            bLastCharDelimited = (nameChars[i] == DomConstants.DELIMITER_TAG_WORD);
        }
        // capitalize the first letter of the tag name
        tagChars[0] = Character.toUpperCase(tagChars[0]);
        return new String(tagChars) + "Tag";
    }
}
