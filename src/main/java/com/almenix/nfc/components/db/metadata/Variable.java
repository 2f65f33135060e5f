/*
 * Names a web variable with an optional scope such as Form, URL or Session, given by the string
 * constants.
 */
package com.almenix.nfc.components.db.metadata;

import java.io.Serializable;

/**
 * It represents a web variable
 * 
 */
public class Variable implements Serializable
{
    static final long serialVersionUID =  4142081473586658534L;
	public static final String SESSION	 = "Session";
	public static final String FORM 	 = "Form";	
	public static final String URL 		 = "URL";
	public static final String CGI		 = "CGI";
	public static final String COOKIE	 = "Cookie";
	public static final String SERVER	 = "Server";	
	public static final String APPLICATION = "Application";
	
	private String name = "";
	private String type = "";
	
	public Variable()
	{
	}
	
	public Variable(String name, String type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}		
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public String getType()
	{
		return type;
	}
	
	public boolean equals(Object o)
	{
		// A String is compared with the toString form, so Variable("id", "URL") equals "URL.id";
		// another Variable must match name and type exactly, case included.
		if (o instanceof String) 
		{
			return o.equals(toString());
		}
		else if (o instanceof Variable)
		{
			Variable v = (Variable)o;
			return (v != null) && name.equals(v.getName()) && type.equals(v.getType());
		} 
		
		return false;
	}
	
	public String toString()
	{
		// An empty type prints just the name, with no dot.
		return type.equals("") ? name : type + "." + name;
	}
}
