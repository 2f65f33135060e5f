/*
 * Defines an iterator tag over a named recordset on the page, with its own name, start row and
 * records-per-page attributes. The recordset choice is offered as a list rebuilt on each call from
 * the NameAttr of every recordset tag found on the page. The tag's type is exposed through a
 * start/end parameter. Before publishing, only the start tag checks that the iterator name and the
 * recordset are both set.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.BeanInspector;
import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.Property;
import com.almenix.nfc.components.db.util.Validator;

import java.util.ArrayList;

public abstract class RecordSetIterator extends DBTag
{
	public static final String ATTR_NAME = "Name";
	public static final String ATTR_RECORDSET = "Recordset";
	public static final String ATTR_STARTROW = "StartRow";
	public static final String ATTR_RECORDSPERPAGE = "RecordsPerPage";

	public RecordSetIterator()
	{
		super("RecordSetIterator");
	}

	/////////////////////////////////////////////////////////////////////
	// Properties
	/////////////////////////////////////////////////////////////////////
	public String getNameAttr()
	{
		return getAttribute(ATTR_NAME);
	}

	public void setNameAttr(String name)
	{
		// A name that fails validation, or one already held by a tag of this class, shows an alert
		// and leaves the stored name unchanged.
		if (!Validator.validateVariableName(name))
		{
			new DMessageBox().Alert(Validator.getErrorString(Validator.INVALID_VARNAME));
			return;
		}
		// make sure the name is not used yet
		Property[] searchPattern = {new Property("NameAttr", name)};
		if (findTag(getClass(), searchPattern).length != 0)
			new DMessageBox().Alert("An iterator with the same name already exists!");
		else
			setAttribute(ATTR_NAME, name);
	}

	public String getRecordset()
	{
		return getAttribute(ATTR_RECORDSET);
	}

	public void setRecordset(String s)
	{
		setAttribute(ATTR_RECORDSET, s);
	}

	public SetProperty getRecordsetValueSet()
	{
		Property[] searchPattern = new Property[1];
		// Names follow the order in which findTag returns the tags, so two recordsets named rs1
		// and rs2 give the list {rs1, rs2}; with none found, the list is empty.
		TagSupport[] objects = findTag(((DBTagLibraryInfo) getTagLibrary()).getRecordsetImpl());
		String[] names = {};
		ArrayList a = new ArrayList();
		for (int i = 0; i < objects.length; i++)
		{
			BeanInspector bi = new BeanInspector(objects[i]);
			String nameAttr = (String) bi.getByName("NameAttr");
			a.add(nameAttr);
		}
		names = (String[]) a.toArray(names);
		return new SetProperty(names);
	}

	public void setRecordsetIndex(int i)
	{
		SetProperty values = getRecordsetValueSet();
		// Does nothing when no recordset exists on the page. The list is rebuilt here, so the
		// index refers to the tags as they are now.
		if (values.valueSet == null || values.valueSet.length <= 0) return;
		setRecordset(values.valueSet[i]);
	}

	public int getRecordsetIndex()
	{
		String current = getRecordset();

		SetProperty values = getRecordsetValueSet();
		// Returns -1 when the stored name is unset or no longer matches any recordset tag.
		for (int i = 0; i < values.valueSet.length; i++)
			if (values.valueSet[i].equals(current)) return i;
		return -1;
	}

	public String getStartRow()
	{
		return getAttribute(ATTR_STARTROW);
	}

	public void setStartRow(String s)
	{
		setAttribute(ATTR_STARTROW, s);
	}

	public String getRecordsPerPage()
	{
		return getAttribute(ATTR_RECORDSPERPAGE);
	}

	public void setRecordsPerPage(String n)
	{
		setAttribute(ATTR_RECORDSPERPAGE, n);
	}

	public String getType()
	{
		return getTagType();
	}

	public void setType(String type)
	{
		setTagType(type);
	}

	/////////////////////////////////////////////////////////////////////
	// Overrides
	/////////////////////////////////////////////////////////////////////
	protected void addStartEndTagParam(CStringArray names, CStringArray values)
	{
		// Adds a Type parameter whose value is a Set(...) spec listing the localized start and end
		// labels, separated by a bar.
		names.Set("Type");
		values.Set("Set(" + getLocalizedMessage("tag.type.start") + "|" + getLocalizedMessage("tag.type.end") + ")");
	}

	protected boolean isReadyForPublish()
	{
		boolean rc = true;
		// Only the start tag is checked; an end tag is always ready.
		if (isStart)
		{
			String name = getNameAttr();
			String recordsetName = getRecordset();
			if (recordsetName == null || recordsetName.equals("") || name == null || name.equals(""))
			{
				new DMessageBox().Alert("Some fields were left blank. You need to supply the iterator name.\nThen select the recordset to be iterated over.");
				rc = false;
			}
		}
		return rc;
	}
}
