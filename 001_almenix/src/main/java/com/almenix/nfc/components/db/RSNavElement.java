/*
 * Base for navigation elements named First, Previous, Next and Last, carrying a showResultsNo flag
 * for subclasses; toHtml(String) ignores its argument and returns the inherited toHtml().
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagSupport;

public abstract class RSNavElement extends TextImageElement
{
	public static final String FIRST_NAME = "First";
	public static final String PREVIOUS_NAME = "Previous";
	public static final String NEXT_NAME = "Next";
	public static final String LAST_NAME = "Last";

	protected boolean showResultsNo;

	public RSNavElement()
	{

	}

	public RSNavElement(TagSupport parent, String name, boolean showResultsNo)
	{
		super(parent, name);
		this.showResultsNo = showResultsNo;
	}

	public void setShowResultsNo(boolean show)
	{
		showResultsNo = show;
	}

	public String toHtml(String dummy)
	{
		return super.toHtml();
	}
}
