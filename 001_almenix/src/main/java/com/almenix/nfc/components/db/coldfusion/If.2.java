package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.ConditionalClause;

import java.util.ResourceBundle;

/**
 * The Condition component.
 */
public class If extends ConditionalClause{

	static final long serialVersionUID = 2650765074867735791L;

	public If(){
		super("If");
	}

	
	// Implementation of Component interfaces
	public ResourceBundle getTagTemplate(){
		return CFDbTag.getTagTemplate(getTagName());
	}

	
	public TagLibraryInfo getTagLibrary(){
		return CFDbTag.getTagLibraryS();
	}
	

	public int doStartTag(){
		String type = getType();					
		// Type "0" opens cfif, "1" is cfelseif and "2" is cfelse; any other value, including null,
		// closes with /cfif.
		if ("0".equals(type)){	// 'if'
			StringBuffer sb = new StringBuffer();
			sb.append("<cfif ");			
			writeExpression(sb);			
			sb.append(">");
			getTagWriter().println(sb.toString());
			return 0;			
		}
		else if ("1".equals(type)) //elseif
			return elseif_doStartTag();
		else if ("2".equals(type)) //else
			return else_doStartTag();
		else {	//endif
			return endif_doStartTag();
		}
	}


	public int doEndTag(){	
		String type = getType();					
		if ("0".equals(type)){	// 'if'
			return 6;
		}
		else if ("1".equals(type)) //elseif
			return elseif_doEndTag();
		else if ("2".equals(type)) //else
			return else_doEndTag();
		else //endif
			return endif_doEndTag();		
	}
	
	
	public int elseif_doStartTag(){
		StringBuffer sb = new StringBuffer();
		sb.append("<cfelseif ");			
		writeExpression(sb);			
		sb.append(">");
		getTagWriter().println(sb.toString());		
		return 0;
	}	
	
	
	public int elseif_doEndTag(){
		return 6;
	}	

	
	public int else_doStartTag(){
		getTagWriter().println("<cfelse>");		
		return 0;
	}	


	public int else_doEndTag(){
		return 6;
	}	

		
	public int endif_doStartTag(){
		getTagWriter().println("</cfif>");		
		return 0;
	}


	public int endif_doEndTag(){
		return 6;
	}	
}
