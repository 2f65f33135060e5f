/*
 * Keeps one process-wide Hashtable of metadata, loaded lazily from an XML file in the profile
 * directory and written back only when commit is called. getCache loads it on first access and set
 * and get go through getCache; reset swaps in an empty table without touching the file.
 */
package com.almenix.nfc.components.db.metadata;

import com.almenix.nfc.api.DFusion;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class Cache 
{

	public static final String METADATA_DIRNAME = "MetaData"; 
	public static final String METADATA_FILENAME = "cache.xml"; 

	private static Hashtable cacheTable = null;
	protected Cache()
	{
	}
	
	public static Hashtable getCache()
	{
		if (cacheTable == null) 
		{
			initialize();
		}
		return cacheTable;
	}
	
	public static void set(Object key, Object value)
	{
	     getCache().put(key, value);
	}
	
	public static Object get(Object key)
	{
	    return getCache().get(key);
	}
	
	public static void reset()
	{
		cacheTable = new Hashtable();
	}
	
	/**
	 * Writes the current table with XMLEncoder, replacing the file; any failure is printed and
	 * swallowed rather than thrown.
	 */
	public static void commit() throws IOException
	{
		try
		{
			XMLEncoder enc = new XMLEncoder (new BufferedOutputStream (new FileOutputStream (getStoreFileName()))); 
			enc.writeObject(cacheTable);
			enc.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void initialize()
	{
		try
		{
			XMLDecoder d = new XMLDecoder(new BufferedInputStream(new FileInputStream(getStoreFileName())));
			cacheTable = (Hashtable) d.readObject();
			d.close();
		}
		catch (FileNotFoundException fnfe)
		{
			// no cache stored yet
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
        // A missing file, a failed path lookup or unreadable content all end here with an empty
        // table, so getCache never returns null.
        if (cacheTable == null)
        {
            cacheTable = new Hashtable();
        }
	}	
	
	/**
	 * Builds the profile path from DFusion properties and creates the directories if needed;
	 * throws IOException when they cannot be created.
	 */
	private static String getStoreFileName() throws IOException , SecurityException
	{
		DFusion df =new DFusion(); 
		String profilePath =
			df.GetProperty("nfx.profilespath")
				+ df.GetProperty("file.separator")
				+ "Sample Vendor"
				+ df.GetProperty("file.separator")
				+ "DBLib"
				+ df.GetProperty("file.separator")
				+ METADATA_DIRNAME;

		File file = new File(profilePath);

		if(!file.exists())
		{
			if(!file.mkdirs())
			{
				throw new IOException("Could not create " + profilePath);
			}
		}
			
		return profilePath
			+ df.GetProperty("file.separator")
			+ METADATA_FILENAME;
	}	
}
