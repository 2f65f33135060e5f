package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.ui.InsertEditor;
import com.almenix.nfc.components.db.util.SQLValuesExpressionWriter;

/**
 * @tag Insert
 * @tagtitle Insert
 * @breadcrumbs :Tools:Insert
 * @tagdescription The Insert tag enables inserting information into the database.
 * This tag inserts a record in the current table as defined in previous Open tag.
 * All relevant fields must have previous Field tags enclosing them so that the tag
 * knows what values need to go into the table.  You can use the [SQL TaskWizard] view in edit mode to generate an Insert Tag.
 */

public abstract class Insert extends Query {

  static final long serialVersionUID = 2511241335580348021L;
  
  public Insert() 
  {
    super( "Insert" );
  }

  /**
  * @editor short
  */
  public void setSQLWizard( String value )
  {
     onCustomEdit();
  }
  
  protected void doCustomEdit()
  {
    try
    {
      InsertEditor qEd = new InsertEditor();
      qEd.doEdit( this );
    }
    catch( Throwable t )
    {
      getExceptionHandler().handleException( t );
    }
  }

  public String getSqlStatement()
  {

    String sql = this.getSQLCustom();

    // A non-empty custom SQL string always wins; null and "" both fall through to building the
    // statement from the table name and fields.
    if( sql != null && !sql.equals( "" ) )
      return sql;
    else
    {
    
      StringBuffer sb = new StringBuffer();
  
      sb.append( "INSERT INTO " + getTableName() );
  
      sb.append( " (" + getFieldsJoinedByComma() + ") VALUES (" );
  
      SQLValuesExpressionWriter setWriter = null;
      // The values writer class comes from the tag library, so the VALUES list format can differ
      // per library while column names are joined here.
      Class writerClass = ((DBTagLibraryInfo)getTagLibrary())
          .getSQLValuesExpWriterImpl();
  
      try
      {
        setWriter = (SQLValuesExpressionWriter)writerClass.newInstance();
      }
      catch( InstantiationException ie )
      {
        getExceptionHandler().handleException( ie );
      }
      catch( IllegalAccessException iae )
      {
        getExceptionHandler().handleException( iae );
      }
  
      // If the writer cannot be created the handler is notified but the statement is still
      // returned, ending in "VALUES ()" with no values.
      if( setWriter != null )
      {
        setWriter.write( sb, getFieldsList() );
      }
  
      sb.append( ")" );
  
      return sb.toString();
    }
  }
}
