/*
 * Conditional tag that marks one branch of an If/ElseIf/Else/EndIf chain, chosen by tagType. A
 * condition is either a custom expression string kept as an attribute or an Expression object
 * edited through the expression editor. writeExpression prefers the custom string and otherwise
 * renders the Expression with the writer class supplied by the tag library. Else and EndIf carry
 * no condition, so they expose no attributes and always pass the publish check. assign copies the
 * type and expression from another tag object by reflection, and registers recordset references it
 * cannot yet resolve.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.components.db.ui.ExpressionEditor;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.UnresolvedExpressionException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

public abstract class ConditionalClause extends DBTag {

	static final long serialVersionUID = 2374147928680159011L;

	/**
	 * Type codes are strings whose values follow the order of the Set(If|ElseIf|Else|EndIf) list
	 * declared in addStartEndTagParam.
	 */
	public static final String TAGTYPE_IF = "0";
	public static final String TAGTYPE_ELSEIF = "1";	
	public static final String TAGTYPE_ELSE = "2";	
	public static final String TAGTYPE_ENDIF = "3";
	
	public static final String ATTR_EXPRESSIONCUSTOM = "ExpressionCustom";
	public static final String ATTR_EXPRESSIONWIZARD = "ExpressionWizard";
	
	/**
	 * Created on demand by getExpression, so it may be null until that method runs.
	 */
	private Expression expression;
	
	protected String tagType = TAGTYPE_IF;
	
	public ConditionalClause() {
        super("ConditionalClause");
    }
	
	public ConditionalClause(String name) {
		super(name);
	}
	
	public Expression getExpression() {
		if (expression == null)
			expression = new Expression();
		return expression;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}
	
	public String getExpressionCustom() {
		return getAttribute(ATTR_EXPRESSIONCUSTOM);
	}
	
	public void setExpressionCustom(String value) {
		setAttribute(ATTR_EXPRESSIONCUSTOM, value);
	}
	
	public String getExpressionWizard() {
        return getAttribute(ATTR_EXPRESSIONWIZARD);
	}
	
	/**
	 * The passed value is ignored; setting this property triggers onCustomEdit instead of storing
	 * an attribute.
	 */
	public void setExpressionWizard(String value) {
		onCustomEdit();
	}

	/**
	 * Editor failures are reported to the exception handler instead of being thrown to the caller.
	 */
	protected void doCustomEdit() {
		try {
			ExpressionEditor expEd = new ExpressionEditor();
			expEd.doEdit(this);
		} catch (Throwable t) {
			getExceptionHandler().handleException(t);
		}
	}
	
	/**
	 * A non-empty custom string always wins; otherwise a new writer is created through its
	 * no-argument constructor on each call, and if creation fails nothing is appended.
	 */
	public void writeExpression(StringBuffer sb) {
		String customExpression = getExpressionCustom();
		if (customExpression != null && !customExpression.equals("")) {
			sb.append(customExpression);
		} else {
			Class writerClass = ((DBTagLibraryInfo)getTagLibrary()).getCondExpressionWriterImpl();
			ExpressionWriter writer = null;
			try {
				writer = (ExpressionWriter)writerClass.newInstance();
			} catch (InstantiationException ie) {
                getExceptionHandler().handleException(ie);
			} catch (IllegalAccessException iae) {
                getExceptionHandler().handleException(iae);
			} 
			if (writer != null)
				writer.write(sb, expression);
		}
	}
    
    public String getType() {
        return tagType;
    }
    
    public void setType(String tagType) {
        this.tagType = tagType;
    }
	
	protected void addStartEndTagParam(CStringArray aNames, CStringArray aTypes) {
		aNames.Set(this.getAttributeDisplayLabel("Type"));
		aTypes.Set("Set(If|ElseIf|Else|EndIf)");
	}

	/**
	 * Else and EndIf get an empty array; If and ElseIf get the custom and wizard attributes in
	 * that order.
	 */
	protected TagAttributeInfo[] getCurrentTagAttributes() {
        if (TAGTYPE_ELSE.equals(tagType) || TAGTYPE_ENDIF.equals(tagType)) {
           return new TagAttributeInfo[0]; 
        } else {
        	TagAttributeInfo[] all = new TagAttributeInfo[2];
        	all[0] = this.getAttributeInfoByName(ATTR_EXPRESSIONCUSTOM);
        	all[1]= this.getAttributeInfoByName(ATTR_EXPRESSIONWIZARD);    
            return all;
        }
    }

    protected boolean isConditionEmpty() {
		return getExpression().isEmpty();
	}

	 /**
	  * A condition counts as missing only when the custom string is empty and the Expression is
	  * empty; the publish error is then reported under the given message key.
	  */
	 protected boolean isReadyForPublish() {
	 	if (TAGTYPE_ELSE.equals(getType()) || TAGTYPE_ENDIF.equals(getType()))
	 		return true;
		String customExpression = getExpressionCustom();
		if (customExpression == null || customExpression.equals(""))
			if (isConditionEmpty()) {
				onPublishError("label.publish.error.incompleteCondition");
				return false;
			}
	 	return true;
	}
    
    /**
     * The source must expose a public no-argument getExpression; references are resolved against
     * the map the caller supplies instead of the global recordset map used by assign.
     */
    public void lateBindExpression(Object source, Object rsToTableMap) throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        //uses reflection to access the expression for all newer tag types
        Class srcClass = source.getClass();      
        Method method = srcClass.getMethod("getExpression", null);
        Object srcExpression = method.invoke(source, null);
        try {
            getExpression().assign(srcExpression, rsToTableMap);
        } catch (UnresolvedExpressionException uee) {
            //this should NEVER happen here
            AssertionError assertion = new AssertionError("Inconsistent query state!");
            assertion.initCause(uee);
            throw assertion;
        }
    }
    
	/**
	 * Base attributes are copied first, then the type, then the expression. Unresolved references
	 * are registered with Recordset rather than thrown, and the custom expression is copied last,
	 * becoming null when the source has none.
	 */
	public void assign(Object source) throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		//uses reflection to access the type and expression for all newer tag types
		super.assign(source, false);
		Class srcClass = source.getClass();
		Method method = srcClass.getMethod("getType", null);
		setType((String)method.invoke(source, null));
		
		method = srcClass.getMethod("getExpression", null);
		Object srcExpression = method.invoke(source, null);
		try {
		    getExpression().assign(srcExpression, Recordset.getRecordsetsToTableMap());
		} catch (UnresolvedExpressionException uee) {
		    Recordset.registerUnresolvedDependency(this, source, uee.getDependencies());
		}
		
        Hashtable srcAttributes = this.getAttributesFromSource(source);
        this.setAttribute(ATTR_EXPRESSIONCUSTOM, (String)srcAttributes.get(ATTR_EXPRESSIONCUSTOM));
	}	
}
