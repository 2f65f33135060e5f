package com.almenix.nfx.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class OdbcDsnListTest {

	/** The build's surefire points ODBCINI at stubs/odbc.ini. */
	@Test
	public void listsTheDataSourcesOfTheOdbcIniFile() {
		DataSourceDesc[] list = OdbcDsnLoader.getDsnList();
		assertEquals("[3DCool]", Arrays.toString(list));
		assertEquals("MariaDB", list[0].getType());
	}
}
