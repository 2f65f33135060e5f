package com.almenix.nfc.components.db.metadata;

/**
 * This is a extension of the Field Object class that
 * adds the asc or desc thing to the field name
 */
public class OrderByField extends Field
{
    static final long serialVersionUID =  -3613818984054442242L;
    private boolean isAscending;
    
    public OrderByField()
    {
    }
    
	public OrderByField(String name)
	{
		this(name, true);
    }
    
	/**
	 * The type keeps Field's VARCHAR default because the no-argument super constructor runs first.
	 */
	public OrderByField(String name,  boolean isAscending)
	{
		this.isAscending = isAscending;
		setName(name);		 
	}
	public boolean isSortAscending()
	{
		return isAscending;
	}
	
	public void setIsSortAscending(boolean isAscending)
	{
		this.isAscending =isAscending;
	}
	
	/**
	 * Rebuilt by hand so the sort direction is carried to the copy.
	 */
	public Object clone()
	{
		OrderByField newField = new OrderByField(getName(), isAscending);
		newField.setTable(getTable());
		newField.setUseQualifiedName(getUseQualifiedName());
		return newField;
	}

}
