/*
 * Defines a query tag whose SQL comes either from a custom SQL attribute or from wizard results
 * held in plain fields: an Expression, a table name and a list of field names. Setting the
 * SQLWizard property stores it, runs QueryEditor on this tag and then calls the onWizardOK hook,
 * where subclasses build the query. Before publishing, the tag needs custom SQL, or both a table
 * name and at least one field. getConnector looks up the single connector tag on the page.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.ui.QueryEditor;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class Query extends DBTag
{
	public static final int MAX_ELEMENTS = 5;
	public static final String ATTR_SQL = "SQLCustom";
	public static final String ATTR_SQLWIZ = "SQLWizard";
	public static final String[] ATTR_SQLWIZ_STRINGARRAY_VALUESET = {"Double click here to edit"};
	public static SetProperty ATTR_SQLWIZ_VALUESET = new SetProperty(ATTR_SQLWIZ_STRINGARRAY_VALUESET);

	// instance fields
	private Expression expression = new Expression(MAX_ELEMENTS);
	/**
	 * Table name and fields list are plain fields rather than attributes set through setAttribute.
	 */
	private String tableName;
	private ArrayList fieldsList;

	public Query()
	{
		super("Query");
	}

	public Query(String tagName)
	{
		super(tagName);
	}

	/////////////////////////////////////////////////////////////////////
	// Properties
	/////////////////////////////////////////////////////////////////////
	public Expression getExpression()
	{
		return expression;
	}

	public void setExpression(Expression expression)
	{
		this.expression = expression;
	}

	public String getSQLCustom()
	{
		return getAttribute(ATTR_SQL);
	}

	public void setSQLCustom(String s)
	{
		setAttribute(ATTR_SQL, s);
	}

	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(String s)
	{
		tableName = s;
	}

	public SetProperty getSQLWizardValueSet()
	{
		return ATTR_SQLWIZ_VALUESET;
	}

	/**
	 * The value list has one entry, so 0 is the only valid index; selecting it goes through
	 * setSQLWizard and opens the editor.
	 */
	public void setSQLWizardIndex(int i)
	{
		setSQLWizard(ATTR_SQLWIZ_VALUESET.valueSet[i]);
	}

	public int getSQLWizardIndex()
	{
		String current = getSQLWizard();
		for (int j = 0; j < ATTR_SQLWIZ_VALUESET.valueSet.length; j++)
			if (ATTR_SQLWIZ_VALUESET.valueSet[j].equals(current)) return j;
		return -1;
	}

	public String getSQLWizard()
	{
		return getAttribute(ATTR_SQLWIZ);
	}

	public void setSQLWizard(String ignored)
	{
		// setting this property opens the query wizard
		setAttribute(ATTR_SQLWIZ, ignored);
		// If the editor throws, onWizardOK is skipped and the exception goes to the handler, but
		// the attribute has already been stored.
		try
		{
			new QueryEditor().doEdit(this);
			onWizardOK();
		}
		catch (Throwable e)
		{
			getExceptionHandler().handleException(e);
		}
	}

	/**
	 * Called after the QueryEditor has run; the implementor generates the
	 * query from the wizard panel settings
	 */
	protected void onWizardOK()
	{}

	public ArrayList getFieldsList()
	{
		// Created on first use, so callers get an empty list rather than null.
		if (fieldsList == null) fieldsList = new ArrayList();
		return fieldsList;
	}

	public void setFieldsList(ArrayList fieldsList)
	{
		this.fieldsList = fieldsList;
	}

	public String getFieldsJoinedByComma()
	{
		String ret = "";
		Iterator iter = getFieldsList().iterator();
		while (iter.hasNext())
			ret += iter.next() + ",";
		// Drops the trailing comma: fields a and b give "a,b", and an empty list gives "".
		if (ret.length() > 0) ret = ret.substring(0, ret.length() - 1);
		return ret;
	}


	public Connector getConnector()
	{
		TagSupport[] connectors = findTag(((DBTagLibraryInfo) getTagLibrary()).getConnectorImpl());
		// Finding no connector or more than one both show an alert and return null, so callers
		// must check for null.
		if (connectors.length != 1)
		{
			new DMessageBox().Alert("Could not find a db connector on page!");
			return null;
		}
		return (Connector) connectors[0];
	}

	/////////////////////////////////////////////////////////////////////
	// Overrides
	/////////////////////////////////////////////////////////////////////
	protected void addStartEndTagParam(CStringArray names, CStringArray values)
	{}

	protected void sortAttributesList(TagAttributeInfo[] attributes)
	{
	}

	protected TagAttributeInfo[] getCurrentTagAttributes()
	{
		TagAttributeInfo ti[] = new TagAttributeInfo[2];
		ti[0] = getAttributeInfoByName(Query.ATTR_SQLWIZ);
		ti[1] = getAttributeInfoByName(Query.ATTR_SQL);
		return ti;
	}

	protected boolean isConditionEmpty()
	{
		// see if it's empty
		boolean empty = true;
		// The result stays true when no element is marked included, which also covers an
		// expression with no elements.
		ExpressionElement ees[] = getExpression().getElements();
		for (int i = 0; i < ees.length; i++)
			if (ees[i].isIncluded())
			{
				empty = false;
				break;
			}
		return empty;
	}

	protected boolean isReadyForPublish()
	{
		boolean rc = true;
		String custom = getSQLCustom();
		// Non-empty custom SQL is enough on its own; otherwise a table name and at least one field
		// are both needed. For example, custom null, table "t" and fields [id] passes, while the
		// same with an empty fields list fails.
		if ((custom == null || custom.equals("")) && (getFieldsList().size() == 0 || tableName == null || tableName.equals("")))
		{
			new DMessageBox().Alert("Some values were left blank. Select a table name and fields list\nvia the wizard or provide a custom SQL");
			rc = false;
		}
		return rc;
	}
}
