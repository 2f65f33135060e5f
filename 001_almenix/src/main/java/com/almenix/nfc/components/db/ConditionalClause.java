package com.almenix.nfc.components.db;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.components.db.ui.ExpressionEditor;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;
import com.almenix.nfc.components.db.util.ExpressionWriter;

public abstract class ConditionalClause extends DBTag {
	
	/**
	 * Tag types are string codes, compared with equals against getType().
	 */
	public static final String TAGTYPE_IF = "0";	
	public static final String TAGTYPE_ELSEIF = "1";	
	public static final String TAGTYPE_ELSE = "2";	
	public static final String TAGTYPE_ENDIF = "3";	

    /** number of rows for the expressionEditor */
	public static final int MAX_ELEMENTS = 5;
	
	public static final String ATTR_EXPRESSIONCUSTOM = "ExpressionCustom";	

	public static final String ATTR_EXPRESSIONWIZARD = "ExpressionWizard";	
	public static final String[] ATTR_EXPRESSIONWIZARD_STRINGARRAY_VALUESET = { "Double click here to edit" };	
	public static SetProperty ATTR_EXPRESSIONWIZARD_VALUESET =
		new SetProperty(ATTR_EXPRESSIONWIZARD_STRINGARRAY_VALUESET);
	
	/**
	 * Created lazily by getExpression and may be null before that call.
	 */
	private Expression expression;

	protected String tagType = TAGTYPE_IF;

	/**
	 * Default constructor
	 */
	public ConditionalClause() {
		super("ConditionalClause");
	}

	/**
	 * Lets subclasses register under a tag name other than "ConditionalClause".
	 */
	public ConditionalClause(String s) {
		super(s);
	}

    /**
    * @return  the expression instance.
    */
    public Expression getExpression() {
        if (expression == null) {
            expression = new Expression(MAX_ELEMENTS);
        }
        return expression;
    }
	
    /**
    * @param   exp  the condition expression.
    */
	public void setExpression(Expression exp) {
		expression = exp;
	}

    /**
    * @return value of the 'ExpressionCustom' attr
    */
    public String getExpressionCustom() {
        return getAttribute(ATTR_EXPRESSIONCUSTOM);
    }

    /**
    * @param   s  value for the 'ExpressionCustom' attr
    */
    public void setExpressionCustom(String s) {
        setAttribute(ATTR_EXPRESSIONCUSTOM, s);
    }

    public SetProperty getExpressionWizardValueSet() {
        return ATTR_EXPRESSIONWIZARD_VALUESET;
    }

    public void setExpressionWizardIndex(int pi) {
        // Only index 0 is valid, because the set holds a single prompt string.
        setExpressionWizard(ATTR_EXPRESSIONWIZARD_VALUESET.valueSet[pi]);
    }

    public int getExpressionWizardIndex() {
        String val = getExpressionWizard();
        for (int i=0; i<ATTR_EXPRESSIONWIZARD_VALUESET.valueSet.length; i++) {
            if (ATTR_EXPRESSIONWIZARD_VALUESET.valueSet[i].equals(val))
                return i;
        }
        return -1;
    }

    /**
    * @return value of the 'ExpressionWizard' attr
    */
    public String getExpressionWizard() {
        return getAttribute(ATTR_EXPRESSIONWIZARD);
    }

    /**
    * @param   s  value for the 'ExpressionWizard' attr
    */
    public void setExpressionWizard(String s) {
        try {
            // The editor runs before the attribute is stored, and any failure is reported to the
            // handler rather than thrown. The attribute is set either way.
            new ExpressionEditor().doEdit(this);
        } catch (Throwable e) {
			getExceptionHandler().handleException(e);
        }
        setAttribute(ATTR_EXPRESSIONWIZARD, s);
    }

	/**
	  * Writes the expression
	  */
	public void writeExpression(StringBuffer sb) {
		// if expression is customized use the custom expression
		// as long as it is not null or empty
		String exp = getExpressionCustom();  
		// A non-empty custom expression always takes precedence over the wizard expression.
		if (exp != null && !exp.equals("")) {
			sb.append(exp);
		}
		// else use the test expression to write the "if" condition
		else {
			// The writer class comes from the tag library, so getTagLibrary must return a
			// DBTagLibraryInfo.
			Class cls = ((DBTagLibraryInfo)this.getTagLibrary()).getCondExpressionWriterImpl();
			ExpressionWriter expWriter = null;
			try { 
				// If instantiation fails, the error is reported and nothing is written to sb.
				expWriter = (ExpressionWriter)cls.newInstance();
			} catch (InstantiationException e) {
                this.getExceptionHandler().handleException(e);
			} catch (IllegalAccessException e) {
                this.getExceptionHandler().handleException(e);
			}
			if (expWriter != null) {
				// This reads the field directly rather than getExpression(), so the writer gets
				// null if no expression was ever created.
				expWriter.write(sb, expression);
			}
		}
	}

	/**
	  * @return   the type of the conditional tag
	  */
	public String getType() {
		return tagType;
	}

	/**
	  * @param   s  sets the conditional tag type
	  */
	public void setType(String s) {
		tagType = s;
	}

	/**
	  * {@inheritDoc}
	  * @see TagSupport#addStartEndTagParam(CStringArray, CStringArray)
	  */
	protected void addStartEndTagParam(CStringArray suggestedParams, CStringArray enumeratedParams) {
        suggestedParams.Set("Type");
        // Lists the type names If, ElseIf, Else and EndIf, which correspond to codes 0 to 3.
        enumeratedParams.Set("Set(If|ElseIf|Else|EndIf");
	}

    /**
     * {@inheritDoc}
	  * @see TagSupport#getCurrentTagAttributes()
     */
    protected TagAttributeInfo[] getCurrentTagAttributes() {
        TagAttributeInfo retval[] = null;
        
        // Else and EndIf take no condition, so they expose no attributes.
        if (!ConditionalClause.TAGTYPE_ELSE.equals(tagType) &&
            !ConditionalClause.TAGTYPE_ENDIF.equals(tagType)) { 
        
            TagAttributeInfo tmp[] = {
                getAttributeInfoByName(ConditionalClause.ATTR_EXPRESSIONCUSTOM),
                getAttributeInfoByName(ConditionalClause.ATTR_EXPRESSIONWIZARD)};
            retval = tmp;
        } else {
            TagAttributeInfo tmp[] = { };
            retval = tmp;
		}

        return retval;
    }

    /**
     * {@inheritDoc}
     * @see TagSupport#isReadyForPublish()
     * @return if TagType is Else or EndIf then true. if not, if ExpressionCustom 
     * is undefined and if test expression is empty pops a message and returns false 
     */
    protected boolean isReadyForPublish() {
        
        // Else and EndIf need no condition, so they can always be published.
        if (ConditionalClause.TAGTYPE_ELSE.equals(this.getType()) ||
            ConditionalClause.TAGTYPE_ENDIF.equals(this.getType())) {
            return true;    
        } 

        String expr = this.getExpressionCustom();
        // Blocks publishing only when both the custom text and every wizard element are empty.
        if ((expr == null || expr.equals("")) && isConditionEmpty()) {
            
			new DMessageBox().Alert("No test condition was provided!");
			return false;
        }
        
		return true;
    }
	
	/**
	 * @return true if all test condition fields are empty 
	 */
	protected boolean isConditionEmpty() {
		
		boolean retval = true; 
		ExpressionElement[] elements = getExpression().getElements();
		// The loop stops at the first included element.
		for (int i=0, I=elements.length; i < I; i++) {
			if (elements[i].isIncluded()) {
				retval = false;
				break;
			}
		}
		return retval;
	}
	
}
