package com.almenix.nfx.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class OdbcDsnListTest {

	/** The build's surefire points ODBCINI at stubs/odbc.ini (the machine's system DSNs may follow). */
	@Test
	public void listsTheDataSourcesOfTheOdbcIniFile() {
		Map<String, String> types = new HashMap<>();
		for (DataSourceDesc dsn : OdbcDsnLoader.getDsnList()) {
			// Keyed by the DSN's name; a later entry with the same name replaces an earlier one.
			types.put(dsn.toString(), dsn.getType());
		}
		// Other DSNs may be listed too, so only the one from the file is checked.
		assertEquals("MariaDB", types.get("3DCool"));
	}
}
