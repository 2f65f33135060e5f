/*
 * A Field copied from another and tagged with a recordset name, which toString puts in front:
 * "rs.id", or "rs.orders.id" when qualified naming applies.
 */
package com.almenix.nfc.components.db.metadata;

/**
 * A field that belongs to a named recordset
 */
public class RecordsetField extends Field
{
    static final long serialVersionUID =  -7284574943423536377L; 
	private String recordsetName;
	
	public RecordsetField(String recordsetName, Field field)
	{
		this.recordsetName = recordsetName;
		assign(field);
	}
	
	public void setRecordsetName(String recordsetName)
	{
		this.recordsetName = recordsetName;
	}
	
	public String getRecordsetName()
	{
		return recordsetName;
	}
	
	public String toString()
	{
		return recordsetName + "." + super.toString();
	}
	
	public Object clone()
	{
		return new RecordsetField(recordsetName, this);
	}
	
	/**
	 * returns the name used in publish
	 */
	public String getPublishName()
	{
		// Qualified fields publish under the table_name alias, others under the bare name.
		if (getUseQualifiedName()) 
		{
			return getAliasName();
		}
		else
		{
			return getName();
		}
	}
}
