package com.almenix.nfc.api;

/**
 * Moves the cursor or selection of a text object by sending search requests to textObjInstID. The
 * move2 methods pass true, so the anchor moves and the selection collapses; the moveSelect2
 * methods pass false, so only the focus moves.
 */
public class NOFTextCaret
{
	protected transient DDrawText textObject = null;
	protected transient int	textObjInstID = 0;


	/**
	 * FindText range-checks these codes, so they must stay contiguous from findHOME to
	 * findNEXTLINE.
	 */
	private static final int findHOME		= 1;
	private static final int findEND		= 2;
	private static final int findPREVCHAR	= 3;
	private static final int findNEXTCHAR	= 4;
	private static final int findPREVWORD	= 5;
	private static final int findNEXTWORD	= 6;
	private static final int findPREVPARA	= 7;
	private static final int findNEXTPARA	= 8;
	private static final int findPREVLINE	= 9;
	private static final int findNEXTLINE	= 10;
	
	/**
	 * Skip values are bit flags, but FindText only checks 0 to skipLISTSTOP. A combination such as
	 * skipEMBEDSTOP with skipLINEBREAK (0x0C) passes; skipLISTSTOP with any other flag (0x41 or
	 * more) is rejected.
	 */
	private static final int skipDEFAULT		= 0x0000;
	private static final int skipFIELDSTOP		= 0x0001;
	private static final int skipLINKSTOP		= 0x0002;
	private static final int skipEMBEDSTOP		= 0x0004;
	private static final int skipLINEBREAK		= 0x0008;
	private static final int skipSPANSTOP		= 0x0010;
	private static final int skipPARA2STOP		= 0x0020;
	private static final int skipLISTSTOP		= 0x0040;
	
	/**
	 * With iDoc 0 every move is silently ignored.
	 */
	NOFTextCaret(DDrawText theText, int iDoc)
	{
		textObject = theText;
		textObjInstID = iDoc;
	}

/**
	Internal use only
*/ 
	private void FindText(int dir, int skip, boolean moveCursor)
	{
		// Out-of-range requests and an unset instance ID are dropped without an exception or
		// return value.
		if (!(dir < findHOME || dir > findNEXTLINE ||		// verify dir
			  skip < skipDEFAULT || skip > skipLISTSTOP))	// verify skip
		{
			// The values are passed by position, so the order must stay dir, skip, moveCursor.
			Object pParams[] = new Object[3];
			pParams[0] = new Integer(dir);
			pParams[1] = new Integer(skip);
			pParams[2] = new Boolean(moveCursor);
			if (textObjInstID != 0)
				NFXPort.Call(textObjInstID, pParams, "InternalSearchText");
		}
		else
			return;
	}

	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved to the Home of the document.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2Home()
	{
		FindText(findHOME,skipDEFAULT, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved to the end of the document.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2End()
	{
		FindText(findEND, skipDEFAULT, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection.
<ul>
<li>Anchor is moved back one character.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2PreviousCharacter()
	{
		// Character and word moves pass skipEMBEDSTOP; home, end, paragraph and line moves use
		// skipDEFAULT.
		FindText(findPREVCHAR, skipEMBEDSTOP, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved forward one character.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2NextCharacter()
	{
		FindText(findNEXTCHAR, skipEMBEDSTOP, true);
	}

	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved backward one word.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2PreviousWord()
	{
		FindText(findPREVWORD, skipEMBEDSTOP, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved forward one word.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2NextWord()
	{
		FindText(findNEXTWORD, skipEMBEDSTOP, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved backward one paragraph.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2PreviousParagraph()
	{
		FindText(findPREVPARA, skipDEFAULT, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved forward one paragraph.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2NextParagraph()
	{
		FindText(findNEXTPARA, skipDEFAULT, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved backward one line.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2PreviousLine()
	{
		FindText(findPREVLINE, skipDEFAULT, true);
	}
	
	
/**
	Moves the text cursor with respect to the current selection:
<ul>
<li>Anchor is moved forward one line.
<li>Focus will follow the Anchor point and therefore the selection is removed.
</ul>
*/ 
	public void move2NextLine()
	{
		FindText(findNEXTLINE, skipDEFAULT, true);
	}
	
	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves to the Home of the document.
</ul>
*/ 
	public void moveSelect2Home()
	{
		FindText(findHOME, skipDEFAULT, false);
	}
	
	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves to the End of the document.
</ul>
*/ 
	public void moveSelect2End()
	{
		FindText(findEND, skipDEFAULT, false);
	}
	
	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves backward one character.
</ul>
*/ 
	public void moveSelect2PreviousCharacter()
	{
		FindText(findPREVCHAR, skipEMBEDSTOP, false);


	}
	
	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves forward one character.
</ul>
*/ 
	public void moveSelect2NextCharacter()
	{
		FindText(findNEXTCHAR, skipEMBEDSTOP, false);
	}	
	
	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves backward one word.
</ul>
*/ 
	public void moveSelect2PreviousWord()
	{
		FindText(findPREVWORD, skipEMBEDSTOP, false);
	}
	
	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves forward one word.
</ul>
*/ 
	public void moveSelect2NextWord()
	{
		FindText(findNEXTWORD, skipEMBEDSTOP, false);
	}
	

/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves backward one paragraph.
</ul>
*/ 
	public void moveSelect2PreviousParagraph()
	{
		FindText(findPREVPARA, skipDEFAULT, false);
	}
	
	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves forward one paragraph.
</ul>
*/ 
	public void moveSelect2NextParagraph()
	{
		FindText(findNEXTPARA, skipDEFAULT, false);
	}

	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves backward one line.
</ul>
*/ 
	public void moveSelect2PreviousLine()
	{
		FindText(findPREVLINE, skipDEFAULT, false);
	}

	
/**
	Moves the text selection with respect to the current selection:
<ul>
<li>Anchor point does not move
<li>Focus moves forward one line.
</ul>
*/ 
	public void moveSelect2NextLine()
	{
		FindText(findNEXTLINE, skipDEFAULT, false);
	}
}
