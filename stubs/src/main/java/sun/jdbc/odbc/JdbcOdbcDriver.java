/*
 * Stand-in for the JDBC-ODBC bridge driver, which JDK 8 and later no longer ship.
 * It reads the ODBC connect string of a "jdbc:odbc:;KEY=value;..." URL, takes the keys of a DSN=
 * from an odbc.ini file (the setting -Dodbc.ini=FILE, else $ODBCINI, else ~/.odbc.ini, then
 * /etc/odbc.ini; the connect string's keys win), and hands the connection on to MariaDB Connector/J
 * (a MySQL or MariaDB ODBC driver) or the PostgreSQL JDBC driver, which do the work.
 */
package sun.jdbc.odbc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdbcOdbcDriver implements Driver {

	private static final String PREFIX = "jdbc:odbc:";
	// KEY=value or KEY={value}, separated by ';'
	private static final Pattern ATTRIBUTE = Pattern.compile("([^=;]+)=(\\{[^}]*\\}|[^;]*)");

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Map<String, String> keys = parse(url.substring(PREFIX.length()));
		String dsn = keys.get("DSN");
		if (dsn != null && !dsn.isEmpty()) {
			Map<String, String> dataSource = dataSource(dsn);
			if (dataSource == null) {
				throw new SQLException("Data source name not found: " + dsn, "IM002");
			}
			dataSource.putAll(keys);
			keys = dataSource;
		}
		String driver = value(keys, "DRIVER").toLowerCase();
		String scheme;
		Properties properties = new Properties();
		// Unlike the real bridge, which hands the connect string to the native ODBC driver
		// manager, this stub chooses a JDBC driver from the DRIVER name alone. Only MySQL, MariaDB
		// and PostgreSQL names connect, and any other driver fails here with SQLState IM002.
		if (driver.contains("mysql") || driver.contains("maria")) {
			scheme = "jdbc:mariadb://";
			// as over ODBC, metadata calls without a catalog read the connection's database
			properties.setProperty("nullDatabaseMeansCurrent", "true");
		} else if (driver.contains("postgres") || driver.contains("psql")) {
			scheme = "jdbc:postgresql://";
		} else if (driver.isEmpty()) {
			throw new SQLException("Data source name not found and no default driver specified", "IM002");
		} else {
			throw new SQLException("No JDBC driver for the ODBC driver '" + value(keys, "DRIVER") + "'", "IM002");
		}
		String server = value(keys, "SERVER", "SERVERNAME", "HOST");
		String port = value(keys, "PORT");
		properties.setProperty("user", or(info.getProperty("user"), value(keys, "UID", "USER", "USERNAME")));
		properties.setProperty("password", or(info.getProperty("password"), value(keys, "PWD", "PASSWORD")));
		return DriverManager.getConnection(scheme + (server.isEmpty() ? "localhost" : server)
			+ (port.isEmpty() ? "" : ":" + port) + "/" + value(keys, "DATABASE", "DB"), properties);
	}

	static Map<String, String> parse(String connectString) {
		Map<String, String> keys = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		Matcher m = ATTRIBUTE.matcher(connectString);
		while (m.find()) {
			String value = m.group(2).trim();
			if (value.startsWith("{")) {
				value = value.substring(1, value.length() - 1);
			}
			keys.put(m.group(1).trim(), value);
		}
		return keys;
	}

	/** The keys of the section [dsn] of the first odbc.ini file that has one, else null. */
	static Map<String, String> dataSource(String dsn) throws SQLException {
		String[] files = { System.getProperty("odbc.ini", System.getenv("ODBCINI")),
			System.getProperty("user.home") + "/.odbc.ini", "/etc/odbc.ini" };
		for (String file : files) {
			if (file == null || !new File(file).isFile()) {
				continue;
			}
			try (BufferedReader in = new BufferedReader(new FileReader(file))) {
				Map<String, String> keys = null;
				for (String line; (line = in.readLine()) != null;) {
					line = line.trim();
					if (line.startsWith("[")) {
						if (keys != null) {
							return keys;
						}
						if (line.replaceAll("^\\[|\\].*$", "").trim().equalsIgnoreCase(dsn)) {
							keys = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
						}
					} else if (keys != null && line.indexOf('=') > 0 && !line.startsWith(";") && !line.startsWith("#")) {
						keys.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
					}
				}
				if (keys != null) {
					return keys;
				}
			} catch (IOException e) {
				throw new SQLException("Cannot read " + file, "IM002", e);
			}
		}
		return null;
	}

	private static String value(Map<String, String> keys, String... names) {
		for (String name : names) {
			if (keys.get(name) != null && !keys.get(name).isEmpty()) {
				return keys.get(name);
			}
		}
		return "";
	}

	private static String or(String given, String fallback) {
		return given == null || given.isEmpty() ? fallback : given;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
