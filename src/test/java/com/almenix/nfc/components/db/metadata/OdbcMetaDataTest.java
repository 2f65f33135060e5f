package com.almenix.nfc.components.db.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** ODBCMetaData against the local server's sample database (the DSN 3DCool of stubs/odbc.ini). */
public class OdbcMetaDataTest {

	@BeforeClass
	public static void sampleDatabase() throws Exception {
		OdbcSampleDatabase.create();
	}

	@Test
	public void mainPrintsTheTablesAndColumnsOfTheDsn() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush makes every println reach the buffer before the comparison; the finally puts
		// the console back even when main throws.
		System.setOut(new PrintStream(out, true));
		try {
			ODBCMetaData.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// Expected: "true", then each table's name, its columns one per line after a tab, and a
		// dashed line closing each table.
		assertEquals("true\ncustomers\n\tid\n\tname\n\tcity\n-----------------\n"
			+ "orders\n\tid\n\tcustomer_id\n\tamount\n-----------------\n", out.toString());
	}

	/** A custom connect string (no DSN) as the PHP connection tab builds it: DRIVER, SERVER, UID and PASSWORD. */
	@Test
	public void readsThroughTheConnectStringOfThePhpTab() {
		ODBCMetaData md = new ODBCMetaData("php",
			"DRIVER={MySQL ODBC 3.51 Driver};SERVER=localhost;DATABASE=fusion_sample;UID=fusion;PASSWORD=fusion;", "", "");
		// The last error message becomes the assertion message, so a refused connection shows its
		// cause.
		assertTrue(md.getLastErrorMessage(), md.testConnection());
		assertEquals(3, md.getColumns("orders").size());
		md.close();
	}
}
