package com.almenix.nfc.components.db.asp.util;

import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

/**
 * Implementation of VariablesInstantiator interface for ASP platform.
 */
public class VariablesInstantiatorImpl  implements VariablesInstantiator{

            /**
             * Created lazily in getInstance; there is no synchronization, so two threads calling
             * first at once may each build an instance.
             */
            private static VariablesInstantiatorImpl singleton=null;

           /** SingletonPattern: returns the shared instance, creating it on first use.
           *
           * @return the single VariablesInstantiatorImpl instance
           */
            public static VariablesInstantiator getInstance(){
           	 // The instance holds no state, so an extra instance made by a race behaves the same.
           	 if (singleton==null) singleton= new VariablesInstantiatorImpl();
        	     return singleton;
            }


	 /**
             *  prepares  parameter to be used in SQL query.
	      *  @param  paramStaticValue static (compile-time existing) value of the parameter
             *  @param  isNumeric true, if numeric parameter is expected to be passed
             *  @return the parameter value to be used in SQL query (call of NOF_PrepareSQLParameter).
             */
	  public  String prepareSQLParameter(Object paramStaticValue,boolean isNumeric) {
               StringBuffer result=new StringBuffer();

               // The value is resolved to an ASP expression first, so the generated call receives
               // request or field lookups rather than literal text.
               String paramValue= instantiateDynamicValue(paramStaticValue);
	         // The leading space keeps the call apart from preceding SQL text; the boolean is
	         // printed as "true" or "false" into the template.
	         result.append (" NOF_PrepareSQLParameter(").append(paramValue).append(", ").append(isNumeric).append(")");

		    return result.toString();
              }

	  /**
             *  return given parameter value (variable or recordset field) as obtained from request (code targeted to run under ASP paltform).
	      *  @param  paramStaticValue value of the parameter.  Parameter may be: Variable(session,form, cookie etc), RecordsetField
             *  @return the parameter value to be used in ASP template
             */
	 public String instantiateDynamicValue(Object paramStaticValue) {
               if (paramStaticValue instanceof Variable) {
			String varType = ((Variable) paramStaticValue).getType();
			String varName = ((Variable) paramStaticValue).getName();
	                // Type names are matched case-sensitively, so "session" falls through to the
	                // unknown marker.
	                if(varType.equals("Session")) return "NOF_REQUEST.Session(\"" + varName +"\")" ;
			if(varType.equals("Form")) return "NOF_REQUEST.Form(\"" + varName +"\")";
			if(varType.equals("URL"))  return "NOF_REQUEST.QueryString(\"" + varName +"\")";
			// Both "CGI" and "Server" map to the same server-variable lookup.
			if(varType.equals("CGI")) return "NOF_REQUEST.Server(\"" + varName +"\")";
			if(varType.equals("Cookie")) return  "NOF_REQUEST.Cookies(\"" + varName +"\")";
			if(varType.equals("Server")) return  "NOF_REQUEST.Server(\"" + varName +"\")";
			if(varType.equals("Application")) return  "NOF_REQUEST.Application(\"" + varName +"\")";
			// An unrecognized type yields a quoted marker, so generation continues without
			// throwing.
			return "'unknownVar'";
              }

	      // Anything that is not a Variable is assumed to be a RecordsetField; other types throw
	      // ClassCastException and null throws NullPointerException.
	      RecordsetField field=(RecordsetField)paramStaticValue;
	      return 	field.getRecordsetName() +".getFieldValue(\""+ field.getPublishName()+"\")";
           }




}
