/*
 * Swing table model that runs SQL over a JDBC connection and holds the whole result in memory for
 * a JTable. The constructor marks the connection read-only and creates one Statement, which every
 * query and the row limit share. executeQuery replaces the column names, column classes and row
 * vectors, then fires a change event so views reload. The getters read those vectors; cells are
 * not editable and setValueAt ignores writes. close releases the statement but leaves the
 * connection to its owner.
 */
package com.almenix.nfc.components.db.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DataViewerTableModel extends AbstractTableModel {
  /**
   * Column labels in JDBC order, one per result column. Their count is the model's column count.
   */
  private Vector columnNames;

  /**
   * Class objects that line up index for index with columnNames. JTable uses them to pick a
   * renderer.
   */
  private Vector columnTypes;

  /**
   * Rows as Vectors of cell objects, indexed first by row and then by column.
   */
  private Vector data;

  private Connection connection;

  private Statement statement;

  private ResultSet resultSet;

  private ResultSetMetaData metaData;

  public DataViewerTableModel(final Connection conn) throws SQLException {
    this.connection = conn;
    this.data = new Vector();
    this.columnTypes = new Vector();
    this.columnNames = new Vector();

    // This is set once here, so it applies to every query this model runs on the shared statement.
    conn.setReadOnly(true);

    this.statement = conn.createStatement();
  }

  public void viewAll(final String tableName) throws SQLException {
    executeQuery("SELECT * FROM " + tableName);
  }

  public void viewColumn(final String tableName, final String columnName) throws SQLException {
    executeQuery("SELECT " + columnName + " FROM " + tableName);
  }

  public void executeQuery(final String query) throws SQLException {
    int cols;

    // clear old vectors
    this.data = new Vector();
    this.columnTypes = new Vector();
    this.columnNames = new Vector();

    // Any limit passed to setMaxRows caps how many rows this returns.
    this.resultSet = this.statement.executeQuery(query);

    this.metaData = this.resultSet.getMetaData();

    cols = this.metaData.getColumnCount();

    for (int i = 0; i < cols; i++) {
      // Get the column names
      this.columnNames.addElement(this.metaData.getColumnLabel(i + 1)); // JDBC
      // is
      // 1-based
    }

    for (int i = 0; i < cols; i++) {
      int type;
      try {
        // If the type cannot be read, -1 matches no case, so the column falls back to
        // Object.class.
        type = this.metaData.getColumnType(i + 1);
      } catch (final SQLException e) {
        type = -1;
      }

      // Only the listed JDBC types get a specific class. For example, a DECIMAL column is not
      // listed, so it maps to Object.class and gets the generic renderer.
      switch (type) {
        case Types.BIGINT:
          this.columnTypes.addElement(Long.class);
          break;

        case Types.DOUBLE:
        case Types.FLOAT:
          this.columnTypes.addElement(Double.class);
          break;

        case Types.INTEGER:
        case Types.SMALLINT:
        case Types.TINYINT:
          this.columnTypes.addElement(Integer.class);
          break;

        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
          this.columnTypes.addElement(String.class);
          break;

        case Types.DATE:
          this.columnTypes.addElement(java.sql.Date.class);
          break;

        default:
          this.columnTypes.addElement(Object.class);
          break;
      }
    }

    // Every row is copied out before the result set closes. A large table is therefore held in
    // memory in full.
    while (this.resultSet.next()) {
      final Vector row = new Vector();

      for (int i = 0; i < cols; i++) {
        final Object o = this.resultSet.getObject(i + 1);
        row.addElement(o);
      }
      this.data.addElement(row);
    }

    this.resultSet.close();
    // JTable treats a null event as a structure change, so it rebuilds its columns as well as its
    // rows.
    fireTableChanged(null); // notify everyone that we have a new table.
  }

  public Class getColumnClass(final int column) {
    Class c = (Class) this.columnTypes.elementAt(column);
    if (c == null) {
      c = Object.class;
    }

    return c;
  }

  public int getColumnCount() {
    return this.columnNames.size();
  }

  public String getColumnName(final int column) {
    String s;

    s = (String) this.columnNames.elementAt(column);

    if (s == null) {
      s = "";
    }

    return s;
  }

  public int getRowCount() {
    return this.data.size();
  }

  public boolean isCellEditable(final int row, final int col) {
    return false;
  }

  /**
   * The limit stays on the shared statement for all later queries, and JDBC reads 0 as no limit.
   * If the driver rejects the value, it is dropped silently.
   */
  public void setMaxRows(final int maxRows) {
    try {
      this.statement.setMaxRows(maxRows);
    } catch (final SQLException e) {
    }
  }

  public Object getValueAt(final int row, final int column) {
    final Vector aRow = (Vector) this.data.elementAt(row);
    return aRow.elementAt(column);
  }

  public void setValueAt(final Object aValue, final int row, final int column) {
  }

  /**
   * Only the statement is closed. The connection stays open for whoever passed it in.
   */
  public void close() {
    try {
      this.statement.close();
    } catch (final Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Closes the statement when the model is collected, in case close was never called.
   */
  protected void finalize() throws Throwable {
    close();
    super.finalize();
  }
}
