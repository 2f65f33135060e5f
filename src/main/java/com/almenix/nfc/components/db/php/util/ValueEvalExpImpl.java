package com.almenix.nfc.components.db.php.util;

import com.almenix.nfc.components.db.util.ValueEvalExp;

/**
 * An implementaion of the {@link ValueEvalExp}
 * interface intended to produce PHP expressions
 * to gain acces to values from variables
 * 
 */
public class ValueEvalExpImpl implements ValueEvalExp {
   /**
    * Lazily created with no synchronization; two threads may each build an instance, which is
    * harmless since it holds no state.
    */
   private static ValueEvalExpImpl instance = null;
   
   /**
    * Returns a singleton instance of the class
    */
   public static ValueEvalExp getInstance() {
      if (instance==null) instance = new ValueEvalExpImpl(); 
      return instance;
   }
   
   // inherit documentation 
	public String getExpression(String humanReadableValue) {
	   // produces the PHP equivalent for the expression
	   StringBuffer expression = new StringBuffer();
	   // Wraps the resolved PHP expression in NOF_GetSQLValue(...), with a leading space kept in
	   // the output.
	   expression.append(" NOF_GetSQLValue(");
	   expression.append(getValueOf(humanReadableValue)+")");  
      return expression.toString();
	}

	// inherit documentation
	public String getValueOf(String humanReadableValue) {
	   // Only "Kind.name" with exactly one dot is translated; "abc" or "a.b.c" come back
	   // unchanged.
	   String[] parts = humanReadableValue.split("\\.");
	   if (parts.length!=2) return humanReadableValue;
	   String variable = parts[0];
	   String varName =  parts[1];
	   
	   // Prefixes match case-sensitively; any unknown prefix is taken as a recordset name, e.g.
	   // "rs.id" gives $rs->fields["id"]. CGI and Server both map to Server().
	   if (variable.equals("Session")) {
	      // a session variable:
		  return "$NOF_REQUEST->Session(\""+varName+"\")";
	   } else if (variable.equals("Form")) {
		 // a form variable:
		 return "$NOF_REQUEST->Form(\""+varName+"\")";
	   } else if (variable.equals("URL")) {
		 // a query string variable:
		 return "$NOF_REQUEST->QueryString(\""+varName+"\")";
	   } else if (variable.equals("CGI")) {
		   // a CGI variable:
		   return "$NOF_REQUEST->Server(\""+varName+"\")";
	   } else if (variable.equals("Cookie")) {
		   // a cookie variable:
		   return "$NOF_REQUEST->Cookies(\""+varName+"\")";
	   } else if (variable.equals("Application")) {
		   // a Application variable:
		   return "$NOF_REQUEST->Application(\""+varName+"\")";
	   } else if (variable.equals("Server")) {
		   // a server variable:
		   return "$NOF_REQUEST->Server(\""+varName+"\")";
	   } else {
		 // a recordset field		 
		 return "$"+variable+"->fields[\""+varName+"\"]";
	   }
	}
}
