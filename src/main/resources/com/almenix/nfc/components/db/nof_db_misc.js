// Browser side of the published database pages: the record set navigators (RSNavElement links call
// GetRSN('<iterator>').First() ...) and the sort links (Sort, SortToggle). Each reloads the page with
// the paging or sort values in the query string, where the server code reads them.
window.NOF_RSN_ARRAY = window.NOF_RSN_ARRAY || {};

function NOF_Reload(params) {
    var query = window.location.search.replace(/^\?/, "");
    var pairs = query == "" ? [] : query.split("&");
    for (var name in params) {
        var kept = [];
        for (var i = 0; i < pairs.length; i++)
            if (pairs[i].split("=")[0] != name)
                kept.push(pairs[i]);
        kept.push(name + "=" + encodeURIComponent(params[name]));
        pairs = kept;
    }
    window.location.search = "?" + pairs.join("&");
}

// name: the iterator's name; startRow: 1-based first row shown; maxRows: rows a page (0 or less: all); count: rows in all
function RSNavigator(name, startRow, maxRows, count) {
    this.name = name;
    this.startRow = startRow;
    this.maxRows = maxRows;
    this.count = count;
}

RSNavigator.prototype.go = function (row) {
    if (this.maxRows <= 0 || row == this.startRow || row < 1 || row > this.count)
        return;
    var params = {};
    params["NOF_StartRow_" + this.name] = row;
    NOF_Reload(params);
};
RSNavigator.prototype.First = function () { this.go(1); };
RSNavigator.prototype.Previous = function () { this.go(Math.max(1, this.startRow - this.maxRows)); };
RSNavigator.prototype.Next = function () { this.go(this.startRow + this.maxRows); };
RSNavigator.prototype.Last = function () { this.go(Math.floor((this.count - 1) / this.maxRows) * this.maxRows + 1); };

function GetRSN(name) {
    return window.NOF_RSN_ARRAY[name];
}

// Sorts the record set rs by field in the direction dir (ASC or DESC)
function Sort(rs, dir, field) {
    var params = {};
    params["NOF_SORT_ORDER_" + rs] = field;
    params["NOF_SORT_DIR_" + rs] = dir;
    NOF_Reload(params);
}

// Sorts the record set rs by field the other way round from dir, the direction shown now
function SortToggle(rs, dir, field) {
    Sort(rs, dir == "ASC" ? "DESC" : "ASC", field);
}
