/*
 * The constructor reads the whole Reader into one string. nextToken then scans it with a position
 * index and a line counter. It skips blanks and comments, then hands off to idTerm, quoted or
 * number for names, literals and numbers, or matches a one- or two-character operator. Once the
 * end of input or a clause keyword is reached, the ended flag latches and every later call returns
 * EOF without reading.
 */
package com.almenix.nfc.components.db.parser.sql;

import antlr.CommonToken;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Hand-written lexer for SQLParser. Token codes come from SQLTokenTypes; keywords are taken from
 * SQLParser._tokenNames (every entry written as "\"word\""), matched case-insensitively.
 * WHERE, ORDER BY, GROUP BY and HAVING end the part the parser reads: from there on only EOF is
 * returned, as the parser's follow sets expect.
 */
public class SQLLexer implements TokenStream, SQLTokenTypes {
    /**
     * Maps the word without its quotes to the array index, which is used as the token type.
     * Look-ups lower-case the text first, so only keys stored in lower case can ever match.
     */
    private static final Map KEYWORDS = new HashMap();
    static {
        for (int i = 0; i < SQLParser._tokenNames.length; i++) {
            String n = SQLParser._tokenNames[i];
            // Only quoted entries starting with a letter become keywords; other names in the array
            // are left out.
            if (n.length() > 2 && n.charAt(0) == '"' && Character.isLetter(n.charAt(1))) {
                KEYWORDS.put(n.substring(1, n.length() - 1), new Integer(i));
            }
        }
        // These four words are mapped after the loop, overriding any loop entry, so that
        // nextToken's check for clause-ending types sees them; "having" maps to GROUP2.
        KEYWORDS.put("where", new Integer(WHERE));
        KEYWORDS.put("order", new Integer(ORDER));
        KEYWORDS.put("group", new Integer(GROUP));
        KEYWORDS.put("having", new Integer(GROUP2));
    }
    private static final int POWER = 58; // the "**" literal has no constant in SQLTokenTypes

    /**
     * The whole input stays in memory; pos indexes the next unread char and line counts newlines
     * passed, starting at 1.
     */
    private final String in;
    private int pos = 0;
    private int line = 1;
    /**
     * Latched by end of input or a clause keyword, after which nextToken only returns EOF.
     */
    private boolean ended = false;

    public SQLLexer(Reader reader) {
        StringBuffer sb = new StringBuffer();
        try {
            char[] buf = new char[1024];
            for (int n; (n = reader.read(buf)) > 0; ) sb.append(buf, 0, n);
        } catch (IOException e) {
            // Read failures surface as an unchecked exception carrying the IOException's text.
            throw new IllegalArgumentException(e.toString());
        }
        in = sb.toString();
    }

    /**
     * One-based lookahead: la(1) is the char at pos. Past the end it yields (char) -1, which is no
     * letter, digit or quote, so every test simply fails there.
     */
    private char la(int k) { int p = pos + k - 1; return p < in.length() ? in.charAt(p) : (char) -1; }
    private static boolean idStart(char c) { return Character.isLetter(c) || c == '_' || c == '#' || c == '@' || c == '$'; }
    private static boolean idPart(char c) { return idStart(c) || Character.isDigit(c); }

    /**
     * Stamps the line as it is when the token ends, so a literal spanning lines reports its last
     * line.
     */
    private Token tok(int type, String text) { CommonToken t = new CommonToken(type, text); t.setLine(line); return t; }

    public Token nextToken() throws TokenStreamException {
        if (ended) return tok(Token.EOF_TYPE, "");
        skipBlanks();
        if (pos >= in.length()) { ended = true; return tok(Token.EOF_TYPE, ""); }
        char c = la(1);
        int start = pos;
        // B'0101' and X'1F' before identifiers
        if ((c == 'b' || c == 'B' || c == 'x' || c == 'X') && la(2) == '\'') {
            // Skips the B or X so that quoted starts on the opening quote; X'1F' yields HEXSTR
            // with text 1F.
            pos++;
            String s = quoted('\'');
            return tok(c == 'b' || c == 'B' ? BINSTR : HEXSTR, s);
        }
        if (idStart(c) || c == '"' || c == '[') {
            StringBuffer sb = new StringBuffer();
            idTerm(sb);
            // Joins dotted parts only when a name follows the dot, e.g. dbo.[Order Details]
            // becomes dbo."Order Details"; a dot before a digit or blank is left alone.
            while (la(1) == '.' && (idStart(la(2)) || la(2) == '"' || la(2) == '[')) { pos++; sb.append('.'); idTerm(sb); }
            String text = sb.toString();
            // Dotted, quoted or bracketed text is never a keyword, so [select] stays an ID.
            Integer kw = text.indexOf('.') < 0 && text.charAt(0) != '"' ? (Integer) KEYWORDS.get(text.toLowerCase()) : null;
            if (kw == null) return tok(ID, text);
            int t = kw.intValue();
            if (t == ORDER || t == GROUP) {
                // only "order by" / "group by" end the statement; a table may be called Order
                int save = pos; skipBlanks();
                // "by" counts only when followed by end of input or a non-name char: "order byx"
                // leaves ORDER as an ID.
                boolean by = pos + 2 <= in.length() && in.substring(pos, pos + 2).equalsIgnoreCase("by") && (pos + 2 == in.length() || !idPart(la(3)));
                // Restores pos so that, when no BY follows, the next text is lexed normally.
                pos = save;
                if (!by) return tok(ID, text);
            }
            if (t == WHERE || t == ORDER || t == GROUP || t == GROUP2) {
                // the parser reads SELECT ... FROM ... only: the rest is skipped and EOF returned
                ended = true;
                return tok(Token.EOF_TYPE, "");
            }
            return tok(t, text);
        }
        // A leading dot followed by a digit, as in .5, also starts a number.
        if (Character.isDigit(c) || (c == '.' && Character.isDigit(la(2)))) return number();
        if (c == '\'') return tok(STRING_LITERAL, quoted('\''));
        // Consumes the operator char first, so la(1) in each case looks at the char after it.
        pos++;
        switch (c) {
            case '(': return tok(LPAREN, "(");
            case ')': return tok(RPAREN, ")");
            case ',': return tok(COMMA, ",");
            case '*': if (la(1) == '*') { pos++; return tok(POWER, "**"); } return tok(STAR, "*");
            case '/': return tok(SLASH, "/");
            case '+': return tok(PLUS, "+");
            case '-': return tok(MINUS, "-");
            case '=': return tok(EQ, "=");
            // A lone | (or ! below) breaks out and becomes EVERYTHING_ELSE.
            case '|': if (la(1) == '|') { pos++; return tok(CONCAT, "||"); } break;
            case '<': if (la(1) == '=') { pos++; return tok(LE, "<="); }
                      if (la(1) == '>') { pos++; return tok(NE, "<>"); } return tok(LT, "<");
            case '>': if (la(1) == '=') { pos++; return tok(GE, ">="); } return tok(GT, ">");
            case '!': if (la(1) == '=') { pos++; return tok(NE, "!="); } break;
            case '?': return tok(QUESTION, "?");
            case '{': return tok(LCURLY, "{");
            case '}': return tok(RCURLY, "}");
            case ';': return tok(SEMI, ";");
        }
        return tok(EVERYTHING_ELSE, in.substring(start, pos)); // the parser rejects it
    }

    private void skipBlanks() {
        while (pos < in.length()) {
            char c = la(1);
            // Counting each newline here keeps token lines right; a -- comment stops before its
            // newline so this branch counts it.
            if (c == '\n') { line++; pos++; }
            else if (Character.isWhitespace(c)) pos++;
            else if (c == '-' && la(2) == '-') { while (pos < in.length() && la(1) != '\n') pos++; }
            else if (c == '/' && la(2) == '*') {
                int end = in.indexOf("*/", pos + 2);
                for (int i = pos; i < (end < 0 ? in.length() : end); i++) if (in.charAt(i) == '\n') line++;
                pos = end < 0 ? in.length() : end + 2;
            }
            else break;
        }
    }

    /** One name part: plain, "quoted" (quotes kept) or [bracketed] (turned into "quoted"). */
    private void idTerm(StringBuffer sb) throws TokenStreamException {
        char c = la(1);
        if (c == '"') { sb.append('"').append(quoted('"')).append('"'); return; }
        if (c == '[') {
            int end = in.indexOf(']', pos);
            // An unclosed bracket fails the token stream instead of reading to the end.
            if (end < 0) throw new TokenStreamIOException(new IOException("unterminated [name] at line " + line));
            // Bracket content is copied as is, with no escape handling; the first ] ends the name.
            sb.append('"').append(in.substring(pos + 1, end)).append('"');
            pos = end + 1;
            return;
        }
        while (pos < in.length() && idPart(la(1))) sb.append(in.charAt(pos++));
    }

    /** Reads q...q with qq as an escaped q; returns the text between the quotes. */
    private String quoted(char q) throws TokenStreamException {
        StringBuffer sb = new StringBuffer();
        pos++; // opening quote
        while (true) {
            // Reaching the end before a closing quote fails the token stream.
            if (pos >= in.length()) throw new TokenStreamIOException(new IOException("unterminated literal at line " + line));
            char c = in.charAt(pos++);
            if (c == q) {
                // A doubled quote is one literal quote: 'it''s' gives it's.
                if (la(1) == q) { sb.append(q); pos++; continue; }
                return sb.toString();
            }
            if (c == '\n') line++;
            sb.append(c);
        }
    }

    private Token number() {
        int start = pos;
        boolean real = false;
        while (Character.isDigit(la(1))) pos++;
        // A dot followed by a letter is not consumed, so 1.e stops at 1; 12.50 gives REAL 12.50.
        if (la(1) == '.' && !idStart(la(2))) { real = true; pos++; while (Character.isDigit(la(1))) pos++; }
        // An exponent needs a digit after e, or a sign and then a digit: 1e5 is REAL, while 1e
        // gives INT 1 followed by an ID.
        if ((la(1) == 'e' || la(1) == 'E') && (Character.isDigit(la(2)) || ((la(2) == '+' || la(2) == '-') && Character.isDigit(la(3))))) {
            // Steps over the e and the sign or first digit, then reads the remaining digits.
            real = true; pos += 2; while (Character.isDigit(la(1))) pos++;
        }
        return tok(real ? REAL : INT, in.substring(start, pos));
    }
}
