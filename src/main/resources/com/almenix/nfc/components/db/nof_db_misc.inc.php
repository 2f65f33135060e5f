<?php
// Server side of the pages the PHP database components publish: $NOF_REQUEST, through which the
// generated code reads request, session and server variables, and the helpers it calls. The
// connection ($NOF_DB_CONN) is an ADOdb connection made by the page.

class NOF_Request {
    function value($values, $name) {
        return isset($values[$name]) ? $values[$name] : "";
    }
    function QueryString($name) { return $this->value($_GET, $name); }
    function Form($name) { return $this->value($_POST, $name); }
    function Session($name) { return isset($_SESSION) ? $this->value($_SESSION, $name) : ""; }
    function Cookies($name) { return $this->value($_COOKIE, $name); }
    function Server($name) { return $this->value($_SERVER, $name); }
    // PHP keeps no application state: application variables are the page's globals
    function Application($name) { return $this->value($GLOBALS, $name); }
}

$NOF_REQUEST = new NOF_Request();

function NOF_IsEmpty($value) {
    return $value === null || $value === "";
}

// A value for an SQL statement: a number as it is (NULL if it is none), anything else quoted
// by the connection's driver.
function NOF_PrepareSQLParameter($value, $isNumeric) {
    global $NOF_DB_CONN;
    if ($isNumeric)
        return is_numeric($value) ? $value : "NULL";
    return $NOF_DB_CONN->qstr($value);
}

// The conditions of the If component match with ereg, which PHP 7 dropped.
if (!function_exists("ereg")) {
    function ereg($pattern, $string) {
        return preg_match("/" . str_replace("/", "\\/", $pattern) . "/", $string) == 1;
    }
}
?>
