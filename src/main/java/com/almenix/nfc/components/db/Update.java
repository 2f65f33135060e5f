package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.SQLSetExpressionWriter;

/**
 * this class is a base one for all update queries
 *
 */
public abstract class Update extends Query 
{
    static final long serialVersionUID =  9172072296512868832L;	
	public Update()
	{
		super("Update");
	}

	/**
	 * @see com.almenix.nfc.components.db.Query#getSqlStatement()
	 */
	public String getSqlStatement()
	{
		String sql = getSQLCustom();
		if (sql!=null&&!sql.equals(""))
		{
			return sql;
		}	

		StringBuffer sb = new StringBuffer();
				
		sb.append("UPDATE "+getTableName()+" SET ");

		// Writer classes come from the tag library and are created by reflection; if creation
		// fails the handler is told and the SET clause is left out, while a WHERE clause stops the statement.
		Class writerClass = ((DBTagLibraryInfo)getTagLibrary()).getSQLSetExpWriterImpl();
		SQLSetExpressionWriter setWriter = null;

		try
		{
			setWriter = (SQLSetExpressionWriter)writerClass.newInstance();						
		}
		catch(InstantiationException ie)
		{
			getExceptionHandler().handleException(ie);
		}
		catch(IllegalAccessException iae)
		{
			getExceptionHandler().handleException(iae);
		}
				
		if(setWriter != null)
		{
			setWriter.write(sb, getFieldsList());
		}
				
		// With no condition no WHERE clause is written, so the update affects every row.
		if(!isConditionEmpty())
		{
			writerClass = ((DBTagLibraryInfo)getTagLibrary()).getSQLWhereExpWriterImpl();
			ExpressionWriter writer = null;

			try
			{
				writer = (ExpressionWriter)writerClass.newInstance();						
			}
			catch(InstantiationException ie)
			{
				getExceptionHandler().handleException(ie);
			}
			catch(IllegalAccessException iae)
			{
				getExceptionHandler().handleException(iae);
			}

			if(writer != null)
			{
				sb.append(" WHERE ");
				writer.write(sb, getExpression());
			}
			else
			{
				throw new IllegalStateException("WHERE expression writer could not be created");
			}
		}

		return sb.toString();
	}
}
