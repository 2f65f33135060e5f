<%
// Server side of the pages the ASP database components publish (JScript, ADO), included at the top
// of the page by the Connector: the request wrapper, the statement and record set objects the
// generated code uses over the page's connection NOF_DB_CONN, and the helpers it calls.

function NOF_IsEmpty(value) {
	return value == null || String(value) == "" || String(value) == "undefined";
}

// A value for an SQL statement: a number as it is (NULL if it is none), anything else quoted.
function NOF_PrepareSQLParameter(value, isNumeric) {
	if (isNumeric)
		return NOF_IsEmpty(value) || isNaN(Number(value)) ? "NULL" : String(Number(value));
	return value == null ? "NULL" : "'" + String(value).replace(/'/g, "''") + "'";
}

// The request's collections by the names the generated code uses; a value missing gives "".
function NOF_RequestValue(collection, name) {
	var value = collection(name);
	if (value == null || (typeof(value) == "object" && value.Count == 0))
		return "";
	return String(value);
}
var NOF_REQUEST = {
	Form: function(name) { return NOF_RequestValue(Request.Form, name); },
	QueryString: function(name) { return NOF_RequestValue(Request.QueryString, name); },
	Server: function(name) { return NOF_RequestValue(Request.ServerVariables, name); },
	Cookies: function(name) { return String(Request.Cookies(name)); },
	Session: function(name) { return NOF_RequestValue(function(n) { return Session(n); }, name); },
	Application: function(name) { return NOF_RequestValue(function(n) { return Application(n); }, name); }
};

// The rows of a query (a static, client side ADO record set); a cursor moves over them.
function NOF_ASPDB_RECORDSET(rs) {
	this.rs = rs;
	this.EOF = function() { return this.rs.EOF; };
	this.MoveNext = function() { if (!this.rs.EOF) this.rs.MoveNext(); };
	// row: the 1-based row to stand on
	this.Move = function(row) {
		if (this.rs.RecordCount <= 0)
			return;
		this.rs.MoveFirst();
		if (Number(row) > 1)
			this.rs.Move(Number(row) - 1);
	};
	this.getRecordsCount = function() { return Math.max(0, this.rs.RecordCount); };
	this.getFieldValue = function(name) {
		if (this.rs.EOF)
			return "";
		var value = this.rs.Fields(name).Value;
		return value == null ? "" : value;
	};
	// another cursor over the same rows, from the first
	this.clone = function() {
		var copy = new NOF_ASPDB_RECORDSET(this.rs.Clone());
		copy.Move(1);
		return copy;
	};
}

function NOF_ASPDB_STATEMENT() {
	// maxRows 0 or less reads every row
	this.executeQuery = function(sql, maxRows) {
		var rs = Server.CreateObject("ADODB.Recordset");
		rs.CursorLocation = 3; // adUseClient
		if (maxRows > 0)
			rs.MaxRecords = maxRows;
		rs.Open(sql, NOF_DB_CONN, 3, 1); // adOpenStatic, adLockReadOnly
		return new NOF_ASPDB_RECORDSET(rs);
	};
	this.executeUpdate = function(sql) {
		NOF_DB_CONN.Execute(sql, null, 1 | 128); // adCmdText, adExecuteNoRecords
	};
	this.executeInsert = this.executeUpdate;
}
%>
