package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.Property;
import com.almenix.nfc.components.db.util.Validator;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for iterator tags that run in start/end pairs over a named recordset; tag type START_TAG
 * is a start tag and END_TAG an end tag.
 */
public abstract class RecordSetIterator extends DBTag 
{
	static final long serialVersionUID = -7658836996882093911L;

////////////////////////////////////////////////////////////////////////////////
//                 T  A  G         C  O  N  S  T  A  N  T  S		                    //
////////////////////////////////////////////////////////////////////////////////

	///////////////////////////////////////////////////////////////////////////////
	// Attribute Names
	///////////////////////////////////////////////////////////////////////////////
	public static final String ATTR_NAME = "Name";//$NON-NLS-1$
	public static final String ATTR_RSNAME = "Recordset";//$NON-NLS-1$
	public static final String ATTR_STARTROW = "StartRow";//$NON-NLS-1$
	public static final String ATTR_RECORDSPERPAGE = "RecordsPerPage";//$NON-NLS-1$

///////////////////////////////////////////////////////////////////////////////
//                   P R O P E R T Y    M E T H O D S                        //
///////////////////////////////////////////////////////////////////////////////
public RecordSetIterator()
{
	super("RecordSetIterator"); //$NON-NLS-1$
}

public String getNameAttr()
{
	return (getAttribute(ATTR_NAME));
}

/**
 * @param value Must be a valid name for a variable and cannot duplicate
 * a name already in use for this iterator type.
 */
public void setNameAttr(String value)
{
	// A nonzero code means the name failed validation; the attribute is then left unchanged and
	// only a warning is shown.
	int validationErrorCode = Validator.validateVariableName(value);
	if (validationErrorCode != 0)
	{
		new DMessageBox().Warning(Validator.getErrorString(validationErrorCode));
	}
	else if (isNameDuplicate(value))
	{
		new DMessageBox().Warning(getLocalizedMessage("label.validation.duplicateIterator")); //$NON-NLS-1$
	}
	else
	{	
		setAttribute(ATTR_NAME, value);
	}
}

/**
 * Checks to determine if the name passed in is already used by a sibling
 * iterator.
 */
private boolean isNameDuplicate(String value)
{
	// Looks for tags of this same concrete class whose NameAttr equals the value, so a tag that
	// already holds the name counts as a duplicate of itself.
	Property[] pkAttributes = new Property[1];
	pkAttributes[0] = new Property("NameAttr", value); //$NON-NLS-1$
	
	boolean isNameDuplicate = false;
	
	TagSupport[] tsArray = findTag(this.getClass(), pkAttributes);

	// Any match at all counts as a duplicate, including a non-empty result for a null value if
	// findTag matches it.
	if (tsArray.length != 0)
	{
		isNameDuplicate = true;
	}
	
	return isNameDuplicate;
}

public String onInstall(DAssetManager manager, String result)
{	
	result = super.onInstall(manager, result);

	if (!isDropCanceled()) 
	{
		try
		{
			initDefaultNames();

			// Counts every iterator on the page; an odd total means this drop completes a pair, so
			// the new tag becomes an end tag. For example, one start already present plus this one
			// gives 2, which is even, so it stays a start tag.
			TagSupport[] iterators = findTag(((DBTagLibraryInfo)getTagLibrary()).getRSIteratorImpl());
			
			if((iterators.length % 2) != 0)
			{
				// isStart defaults to true, need to assign tagtype to 'end' when the number
				// of iterators is odd
				setTagType(END_TAG);
			}
		}
		catch (Exception ex)
		{
			// Any failure during default naming only shows the exception class name; the install
			// result is still returned.
			new DMessageBox().Alert(ex.getClass().getName());
		}
	}
	    
    return result;
}

/**
 * When exactly one recordset exists in the current page being dropped onto, initDefaultNames will
 * assign the rsname attribute and it's own name attribute.
 */
private void initDefaultNames()
{
	// get the number of currently defined recordsets...if there is only one, it is
	// safe to auto assign it...
	Connector conn = getConnector();
	
	List rsList = conn.getRecordsetsList();
	
	// Names are filled in only when the choice is unambiguous; with zero or several recordsets the
	// attributes stay unset.
	if (rsList.size() == 1)
	{
		RSObject rs = (RSObject)rsList.get(0);
		
		setAttribute(ATTR_RSNAME, rs.getName());
		
		// force the connector to know that the selection has changed
		conn.recordsetSelectionChanged(null, rs.getName());
		// generate the iterator name
		String iteratorName = rs.getName() + "_Iterator";//$NON-NLS-1$
		
		// make sure the generated name is not already in use...user can
		// assign a customized name later...
		if (!isNameDuplicate(iteratorName))
		{
			// setNameAttr checks the duplicate rule again and still runs variable-name validation,
			// so a recordset name that does not make a valid variable leaves the name unset.
			setNameAttr(iteratorName);
		}			
	}
}

public String getRecordset()
{
	return(getAttribute(ATTR_RSNAME));
}

public void setRecordset(String value)
{
	boolean valueChanged = false;
	String oldValue = getRecordset();
	
	// Throws on a null value; oldValue may be null, which counts as a change.
	if (!value.equals(oldValue))
	{
		valueChanged = true;
	}
		
	// If a new recordset is assigned, make sure we use this
	// new name to assign the iterator name...
	String newName = getConnector().getRecordsetByName(value).getName() 
		+ "_Iterator";//$NON-NLS-1$
	
	// make sure the generated name is not already in use...user can
	// assign a customized name later...
	if (!isNameDuplicate(newName))
	{
		// Renames the iterator after the recordset on every call, even when the recordset is
		// unchanged, unless the derived name is already taken.
		setNameAttr(newName);
	}
	
	setAttribute(ATTR_RSNAME, value);
	
	// force the connector to know that the selection has changed
	if (valueChanged)
	{
		// The connector is told only on a real change, which keeps its selection bookkeeping from
		// counting the same recordset twice.
		getConnector().recordsetSelectionChanged(oldValue, value);	
	}
}

public SetProperty getRecordsetDisplayValueSet()
{
	String[] str = new String[0];
	ArrayList names = new ArrayList();
	Connector conn = getConnector();
	if (conn != null)
	{
		ArrayList recordsets = conn.getRecordsetsList();
		for (int i = 0; i < recordsets.size(); i++)
		{
			RSObject rs = (RSObject)recordsets.get(i);
			names.add(rs.getName());
		}
	}
	// With no connector the set is empty, never null.
	str = (String[]) names.toArray(str);
	return new SetProperty(str);	
}

public void setRecordsetIndex(int index)
{
	SetProperty sp = getRecordsetDisplayValueSet();

	// An index outside the list still throws; only an empty list is skipped.
	if ((sp.valueSet != null) && (sp.valueSet.length > 0))
	{
		setRecordset(sp.valueSet[index]);	
	}	
}

public int getRecordsetIndex()
{
	// Stays -1 when the current recordset is not in the connector's list, including when it is
	// unset.
	int index = -1;
	
	String currentValue = getRecordset();
	
	SetProperty sp = getRecordsetDisplayValueSet();

	for (int i = 0; i < sp.valueSet.length; i++)
	{
		if (sp.valueSet[i].equals(currentValue))
		{
			index = i;
			break;
		}
	}
	
	return index;
}

/**
 * Gets the startRow attribute of the Iterator tag
 * 
 * @return String object representing startRow attribute.
 */
public String getStartRow()
{
	return ( getAttribute(ATTR_STARTROW));
}

/**
 * This method set the StartRow attribute of a RecordsetIterator.
 * If the value is not a valid number or is lower than 1, an alert is shown
 * and the attribute is left unchanged.
 * 
 * @param value
 *            String representation of an integer the record you want to start at.
 *            Must be 1 or higher. 
 */
public void setStartRow(String value) throws java.lang.Exception
{
	try
	{
		int iValue = Integer.parseInt(value);
		if (iValue <= 0)
		{
			new DMessageBox().Alert(getLocalizedMessage(
			"iterator.startrow.invalid.number.value")); //$NON-NLS-1$
		}
		else
		{
			setAttribute(ATTR_STARTROW, value);
		}
	}
	catch (NumberFormatException ex)
	{
		new DMessageBox().Alert(getLocalizedMessage(
			"iterator.startrow.invalid.number.format")); //$NON-NLS-1$
	}
}

/**
 * Gets the RecordsPerPage attribute of the Iterator tag
 * 
 * @return String object representing RecordsPerPage attribute.
 */
public String getRecordsPerPage()
{
	return ( getAttribute(ATTR_RECORDSPERPAGE));
}

public void setRecordsPerPage(String value)
{
	setAttribute(ATTR_RECORDSPERPAGE, value);
}

public String getType()
{
	return getTagType();
}

public void setType(String tagType)
{
	setTagType(tagType);
}

protected void addStartEndTagParam(CStringArray names,
								   CStringArray types)
{
	names.Set(getAttributeDisplayLabel("Type")); //$NON-NLS-1$
	types.Set("Set("+ //$NON-NLS-1$
			  getLocalizedMessage("tag.type.start") //$NON-NLS-1$
			  + "|" + //$NON-NLS-1$
			  getLocalizedMessage("tag.type.end") //$NON-NLS-1$
			  + ")"); //$NON-NLS-1$
}

///////////////////////////////////////////////////////////////////////////////
//                             H E L P E R   M E T H O D S                   //
///////////////////////////////////////////////////////////////////////////////

protected boolean isReadyForPublish()
{
	boolean isReady = true;

	// Only start tags must carry a name and recordset; end tags skip straight to the pairing
	// check.
	if (isStart)
	{
		// make sure essential attributes are set
		String name = getNameAttr();
		String rs = getRecordset();
	
		if ( rs == null ||
			 rs.equals("") || //$NON-NLS-1$
			 name == null || 
			 name.equals("") )//$NON-NLS-1$
		{
			onPublishError("label.publish.error.incompleteIterator");//$NON-NLS-1$
			return false;
		}		
	}

	// make sure we have matching start and end tags...
	int startsFound = 0;
	int endsFound = 0;

	// get an array Iterator interfaces
	TagSupport[] iterators = findTag(
						((DBTagLibraryInfo)getTagLibrary()).getRSIteratorImpl());
	
	TagSupport iterator;
	RecordSetIterator rsIterator;
	String tagType;
	
	// Pairing is checked across the whole page on every tag's publish, not just between this tag
	// and its partner; types other than START_TAG and END_TAG are not counted.
	for (int i = 0; i < iterators.length; i++)
	{
		iterator = iterators[i];
		rsIterator = (RecordSetIterator) iterator;
		tagType = rsIterator.getTagType();
		
		if (START_TAG.equals(tagType))
		{
			startsFound++;
		}
		else if (END_TAG.equals(tagType))
		{
			endsFound++;	
		}
	}
	
	// if we don't have an equal number, we have an invalid combination of 
	// start and end tags
	if (startsFound != endsFound)
	{
		String message = MessageFormat.format(
				getLocalizedMessage("iterator.publish.unmatched.iterators"),  //$NON-NLS-1$
				new String[] { Integer.toString(startsFound), Integer.toString(endsFound) });
		onPublishError(message, false);
		return false;		
	}

	return isReady;
}

public boolean onPaste()
{
	// A pasted copy adds one more user of its recordset, so the connector is told it moved from
	// nothing to this recordset.
	getConnector().recordsetSelectionChanged("", getRecordset());	 //$NON-NLS-1$
	
	return super.onPaste();
}

public void onFinalize()
{
	// The reverse of onPaste: the tag's recordset is released before the base class finalizes.
	getConnector().recordsetSelectionChanged(getRecordset(), ""); //$NON-NLS-1$
	super.onFinalize();
}

public void assign(Object source) throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException, IllegalAccessException
{
	super.assign(source);
	
	// A copied iterator is pointed at a unique recordset name, which also regenerates its iterator
	// name through setRecordset.
	String rsName = Recordset.getUniqueRSName(getRecordset());
	
	setRecordset(rsName);
}

protected void sortAttributesList(TagAttributeInfo[] attributes)
{
	;
}

protected TagAttributeInfo[] getCurrentTagAttributes()
{
	// Fixed display order: Type, Recordset, Name, StartRow, RecordsPerPage. sortAttributesList is
	// a no-op so this order is kept.
	TagAttributeInfo[] allAttributes = new TagAttributeInfo[5];
	
	int i=0;
	allAttributes[i++] = this.getAttributeInfoByName("Type");  //$NON-NLS-1$
	allAttributes[i++] = this.getAttributeInfoByName("Recordset"); //$NON-NLS-1$
	allAttributes[i++] = this.getAttributeInfoByName("Name"); //$NON-NLS-1$
	allAttributes[i++] = this.getAttributeInfoByName("StartRow"); //$NON-NLS-1$
	allAttributes[i++] = this.getAttributeInfoByName("RecordsPerPage"); //$NON-NLS-1$

	return allAttributes;
}

}
