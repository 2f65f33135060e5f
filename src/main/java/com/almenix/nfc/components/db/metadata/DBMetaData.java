package com.almenix.nfc.components.db.metadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * This class represents a connection with a 
 * DataBase by means of its JDBC connection. It needs the following:
 * <br>a lable
 * <br>JDBC driver class name
 * <br>DSN
 * <br>user and password
 */
public class DBMetaData
{
	private String label = "unnamed"; // the name given to this metadata
	private Connection connection = null;
	/////////////////////DB Settings
	private String driverName;//jdbc name
	private String url;
	private String user;
	private String passwd;
	//used to store the last error message
	private String  lastErrorMessage ="";

	public DBMetaData(String label, String driverName,  String url, String user,   String passwd)
	{
		this.label = label;
		this.driverName = driverName;
		this.url = url;
		this.user = user;
		this.passwd = passwd;
	}

	public String getLabel()
	{
		return label;
	}

	/** 
	 * Returns the current database connection.  If it does not exist, then on 
	 * is created and saved for futher use
	 */	
	public Connection getConnection() throws Exception
	{
		if (connection == null)
		{
			Class.forName(driverName);
		    connection = DriverManager.getConnection(url, user, passwd);
            connection.setReadOnly(true);
		}  
		return connection;
	}

// tests if the settings that a set on the metadata  are correctly(boolean string)
	public boolean testConnection()
	{
		boolean isValid = false ;
		try
		{
			isValid = getConnection() != null ;
		}
	    catch (Exception e)
	    {
			handleException(e);
	    }
		return isValid;
	}	
// returns a list with strings that represent the names of the tables found in this
// data base
    public Vector getTables()
    {
        Vector tableVector = new Vector();
        ResultSet rs = null;
        
        try 
        {
            DatabaseMetaData db = getConnection().getMetaData();
            String[] types = {"TABLE"};
            rs = db.getTables(null,null,null,types);
            while (rs.next())
            {
                String s = rs.getString("TABLE_NAME");
                tableVector.addElement(s);
            } 
        }
        catch (Exception e)
        {
            handleException(e);   
        }
        finally
        {
            try
            {
                if (rs != null) rs.close();                
            }
            catch (Throwable t)
            {
                
            }                
        }           
        return tableVector;
    }
    
    /**
     * Returns a vector with the columns of the given table
     */
    public Vector getColumns(String tableName)
    {
        Vector columns = new Vector();
        ResultSet rs = null;
        
        try
        {
            DatabaseMetaData db = getConnection().getMetaData();            
            // Columns 4 and 5 of the JDBC getColumns result are COLUMN_NAME and DATA_TYPE.
            rs = db.getColumns((String)null, (String)null, tableName, (String)null);
            
            while (rs.next())
            {                
                String name = rs.getString(4);
                int type = rs.getInt(5);                
                columns.addElement(new Field(name, type));               
            }
        }
        catch (Exception e)
        {            
            handleException(e);            
        }   
        finally
        {
            try
            {
                if (rs != null) rs.close();
                
            }
            catch (Throwable t)
            {
                
            }                
        }
        return columns;
    }

	public String getLastErrorMessage()
	{
		return lastErrorMessage;
	}
	
	/**
	 * Keeps only the most recent message; earlier ones are overwritten.
	 */
	private void handleException(Exception e)
	{
		lastErrorMessage = e.getLocalizedMessage();
		e.printStackTrace();
	}
	
	
	public void close()
	{
		try
		{
			if (connection != null ) connection.close();
		}
		catch (Throwable t)
		{
			
		}
	}
}
