/*
 * A DBMetaData preset for the JDBC-ODBC bridge driver, whose URL is "jdbc:odbc:;" followed by the
 * caller's parameters; main lists each table and its tab-indented column names.
 */
package com.almenix.nfc.components.db.metadata;

import java.util.Vector;

/**
 * example of a  ODBC DBMetaDataa stub
 *
 */
public class ODBCMetaData extends DBMetaData
{
	public ODBCMetaData(String label, String parameters,  String user, String passwd)
	{
		super(label, 
		      "sun.jdbc.odbc.JdbcOdbcDriver",			
			  "jdbc:odbc:;" + parameters,
			  user, 
			  passwd);
	}
    
   public static void main(String[] arg)
   {
       ODBCMetaData md = new ODBCMetaData("test", "DSN=3DCool;", "", "");
       System.out.println(md.testConnection());
       // Tables are listed even when testConnection failed; on error getTables records the message
       // and returns an empty list.
       Vector tables = md.getTables();
       for (int i = 0; i < tables.size(); i++)
       {
           String tableName = (String)tables.elementAt(i);
           System.out.println(tableName);
           
           Vector columns = md.getColumns(tableName);
           for (int j = 0; j < columns.size(); j++)
           {
               System.out.println("\t"+((Field)columns.elementAt(j)).getName());
           }   
           System.out.println("-----------------");
       }
   }
}
