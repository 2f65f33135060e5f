package com.almenix.nfc.components.db.metadata;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * The sample tables of the DSN 3DCool (stubs/odbc.ini: the local server's fusion_sample), made once a run;
 * nothing is dropped, so test runs of other work trees may share the server.
 */
public class OdbcSampleDatabase {

	/**
	 * Read and set only under the class lock; it is set only after both tables and all rows are
	 * in, so a create that throws is tried again by the next caller.
	 */
	private static boolean made;

	public static synchronized void create() throws Exception {
		if (made) {
			return;
		}
		Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		try (Connection c = DriverManager.getConnection("jdbc:odbc:;DSN=3DCool;", "", "");
		     Statement s = c.createStatement()) {
			// IF NOT EXISTS and INSERT IGNORE let every run, and runs of other work trees, repeat
			// this without failing on what is already there.
			s.execute("CREATE TABLE IF NOT EXISTS customers (id INT PRIMARY KEY, name VARCHAR(40), city VARCHAR(40))");
			s.execute("CREATE TABLE IF NOT EXISTS orders (id INT PRIMARY KEY, customer_id INT, amount DECIMAL(8,2))");
			insert(c, "INSERT IGNORE INTO customers VALUES (?, ?, ?)", 1, "Ana", "Lisboa", 2, "Ben", "Berlin", 3, "Carla", "Madrid");
			insert(c, "INSERT IGNORE INTO orders VALUES (?, ?, ?)", 10, 1, 25.5, 11, 1, 12, 12, 3, 99.9);
		}
		made = true;
	}

	/**
	 * Values come in rows of three: value i goes to parameter i % 3 + 1, and every third value
	 * executes the row, e.g. nine values give three inserts. Values after the last full three are
	 * bound but never executed.
	 */
	private static void insert(Connection c, String sql, Object... values) throws Exception {
		try (PreparedStatement p = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				p.setObject(i % 3 + 1, values[i]);
				if (i % 3 == 2) {
					p.executeUpdate();
				}
			}
		}
	}
}
