<%
// Server side of the pages the ASP.NET database components publish (JScript .NET), included at the
// top of the page by the Connector: the statement and record set objects the generated code uses
// over the page's ODBC connection NOF_DB_CONN, and the helpers it calls.

function NOF_IsEmpty(value) : Boolean {
	return value == null || String(value) == "";
}

// A value for an SQL statement: a number as it is (NULL if it is none), anything else quoted.
function NOF_PrepareSQLParameter(value, isNumeric : Boolean) : String {
	if (isNumeric)
		return NOF_IsEmpty(value) || isNaN(Number(value)) ? "NULL" : String(Number(value));
	return value == null ? "NULL" : "'" + String(value).replace(/'/g, "''") + "'";
}

// The rows of a query, read at once; a cursor moves over them.
expando function NOF_ASPDB_RECORDSET(table : System.Data.DataTable) {
	this.table = table;
	this.position = 0;
	this.EOF = function() : Boolean { return this.position >= this.table.Rows.Count; };
	this.MoveNext = function() { this.position++; };
	this.Move = function(position) { this.position = Math.max(0, Number(position)); };
	this.getCurrentPosition = function() : int { return this.position; };
	this.getRecordsCount = function() : int { return this.table.Rows.Count; };
	this.getFieldValue = function(name : String) {
		if (this.EOF())
			return "";
		var value = this.table.Rows[this.position][name];
		return value == System.DBNull.Value ? "" : value;
	};
}

expando function NOF_ASPDB_STATEMENT() {
	// maxRows 0 or less reads every row
	this.executeQuery = function(sql : String, maxRows) {
		var table : System.Data.DataTable = new System.Data.DataTable();
		var adapter : OdbcDataAdapter = new OdbcDataAdapter(sql, NOF_DB_CONN);
		if (maxRows > 0)
			adapter.Fill(0, maxRows, [table]);
		else
			adapter.Fill(table);
		return new NOF_ASPDB_RECORDSET(table);
	};
	// returns the count of rows changed
	this.executeUpdate = function(sql : String) : int {
		return (new OdbcCommand(sql, NOF_DB_CONN)).ExecuteNonQuery();
	};
	this.executeInsert = this.executeUpdate;
}
%>
