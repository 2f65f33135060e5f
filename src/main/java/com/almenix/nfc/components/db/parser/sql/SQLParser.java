/*
 * Parses one SQL query string into a tree of relation and expression objects, by recursive descent
 * with two tokens of lookahead over tokens from SQLLexer. selectStatement is the entry point:
 * query handles set operations, queryPart picks either a join chain or a simple table or subquery,
 * and expressions descend through the or, and, not, comparison, additive, multiplicative, power
 * and unary levels down to primary. Each rule builds its node only when inputState.guessing is
 * zero, so the trial parses in joinExtras and in the IN branch of compareExprPart can rewind
 * without creating objects. Identifiers pass through sqlId, which uppercases unquoted parts, and
 * table names also pass through normalizeName, which reads the schemaname field.
 */
package com.almenix.nfc.components.db.parser.sql;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import com.almenix.nfc.components.db.parser.value.BinaryVal;
import com.almenix.nfc.components.db.parser.value.BoolVal;
import com.almenix.nfc.components.db.parser.value.DateVal;
import com.almenix.nfc.components.db.parser.value.DefaultVal;
import com.almenix.nfc.components.db.parser.value.DoubleVal;
import com.almenix.nfc.components.db.parser.value.IntVal;
import com.almenix.nfc.components.db.parser.value.LongVal;
import com.almenix.nfc.components.db.parser.value.NullVal;
import com.almenix.nfc.components.db.parser.value.ScaledIntVal;
import com.almenix.nfc.components.db.parser.value.StringVal;
import com.almenix.nfc.components.db.parser.value.TimeVal;
import com.almenix.nfc.components.db.parser.value.TimestampVal;

import java.io.StringReader;
import java.sql.SQLException;
import java.util.Vector;

// 
// SQLParser - Generates a parse tree from an SQL query statement.
// Token types are referred to by number; their names are listed in _tokenNames.

public class SQLParser extends LLkParser
       implements SQLTokenTypes
 {
	/**
	 * Wraps the text in a StringReader and an SQLLexer and asks the base parser for two tokens of
	 * lookahead, so every LA(1)/LA(2) test below sees at most the current and next token. Parsing
	 * starts only when a rule such as selectStatement is called.
	 */
	public SQLParser(String cmd) {
		super(new SQLLexer(new StringReader(cmd)), 2);
		tokenNames = _tokenNames;
	}

	//////////////////////////
	// Internal helpers
	//////////////////////////
	String normalizeName(String name) {
		// The dot count ignores dots inside double quotes, so a name like "a.b" in quotes still
		// counts as unqualified. For example, with schemaname "LIB" the name T becomes LIB.T,
		// while S.T and any name at all when schemaname is empty come back unchanged.
		if ((schemaname!=null)&&(schemaname.length()>0)&&(this.countDots(name)==0))
			return schemaname + "." + name;
		return name;
	}

	/**
	 * Text that starts with a double quote keeps its case, and anything else is uppercased, so abc
	 * becomes ABC while "abc" stays as written. The string must not be empty, because index 0 is
	 * always read.
	 */
	String normalizeCase(String s) {
		return (s.charAt(0)!='"')? s.toUpperCase(): s;
	}

	/**
	 * Returns the index of the first dot outside double quotes, or -1 if there is none. For
	 * a"x.y".b the quoted dot is skipped and the result is 6.
	 */
	int nextDot(String s) {
		boolean quote = false;

		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Each double quote flips the state, so a doubled quote inside a quoted name flips it
			// twice and leaves it unchanged.
			if (c == '"')
				quote = !quote;
			if (!quote && c == '.')
				return i;
		}
		return -1;
	}

	/**
	 * Uses the same quote tracking as nextDot but counts every unquoted dot instead of stopping at
	 * the first. For example, a."b.c".d gives 2.
	 */
	int countDots(String name) {
		int dotcount = 0;
		boolean quote = false;

		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == '"')
				quote = !quote;
			if (c == '.' && !quote)
				dotcount += 1;
		}
		return dotcount;
	}

	/**
	 * While this field is empty, normalizeName returns every name unchanged.
	 */
	private String schemaname = ""; // The schema (or 'library') that the SQL
									// statement applies to.

protected SQLParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  // The error reporting in the base parser reads tokenNames, so each constructor sets it to this
  // class's table.
  tokenNames = _tokenNames;
}

/**
 * Uses the same two-token lookahead as the String constructor.
 */
public SQLParser(TokenBuffer tokenBuf) {
  this(tokenBuf,2);
}

protected SQLParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public SQLParser(TokenStream lexer) {
  this(lexer,2);
}

/**
 * Shares token input with another parser, still with two tokens of lookahead.
 */
public SQLParser(ParserSharedInputState state) {
  super(state,2);
  tokenNames = _tokenNames;
}

	/**
	 * Top-level rule: it parses one query, and its result is null while guessing. Nothing here
	 * checks for EOF, so tokens left after the query are not read by this method.
	 */
	public final SelectStatement  selectStatement() throws RecognitionException, TokenStreamException {
		SelectStatement s;
		
		s=null;
		RelationExpression te=null;
		Vector ob=null;
		
		
		{
		te=query();
		// During a trial parse (guessing above zero) no tree is built, so the returned value stays
		// null.
		if ( inputState.guessing==0 ) {
			s = new SelectStatement(te);
		}
		}
		return s;
	}
	
	/**
	 * Parses a first query part, then folds each union, except or intersect that follows into a
	 * left-nested SetCombinationExpression. For example, A union B except C becomes
	 * combine(except, combine(union, A, B), C).
	 */
	public final RelationExpression  query() throws RecognitionException, TokenStreamException {
		RelationExpression item;
		
		item = null;
		int op = 0;
		String id = null;
		boolean all = false;
		boolean corresponding = false;
		RelationExpression item2 = null;
		Vector columns = null;
		
		
		item=queryPart();
		{
		_loop3:
		do {
			// A set keyword alone is not enough: the token after it must also be able to start the
			// optional modifiers or the next query part. Otherwise the loop stops and the keyword
			// is left for the caller.
			if ((LA(1)==49||LA(1)==54||LA(1)==55) && (_tokenSet_0.member(LA(2)))) {
				op=combine();
				if ( inputState.guessing==0 ) {
					// Clears the modifiers from the previous iteration, so an all or corresponding
					// on one set operation does not carry over to the next.
					all = false; corresponding = false; columns = null; item2 = null;
				}
				{
				switch ( LA(1)) {
				case 16:
				{
					// Token 16 is all. When it is absent, all stays false.
					match(16);
					if ( inputState.guessing==0 ) {
						all = true;
					}
					break;
				}
				case 4:
				case 9:
				case 10:
				case 11:
				case 51:
				case 53:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				{
				switch ( LA(1)) {
				case 4:
				case 9:
				case 10:
				case 11:
				case 53:
				{
					break;
				}
				case 51:
				{
					// A bare corresponding leaves columns null. Only corresponding by ( ... )
					// fills the column list.
					match(51);
					if ( inputState.guessing==0 ) {
						corresponding = true;
					}
					{
					switch ( LA(1)) {
					case 4:
					case 9:
					case 10:
					case 11:
					case 53:
					{
						break;
					}
					case 52:
					{
						// Token 52 is by, and it must be followed by a parenthesised identifier
						// list.
						match(52);
						match(4);
						columns=idList();
						match(8);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				item2=queryPart();
				if ( inputState.guessing==0 ) {
					// The tree built so far becomes the left operand, which is what makes chains
					// of set operations associate to the left.
					item = new SetCombinationExpression(op,all,item,item2,columns,corresponding);
				}
			}
			else {
				break _loop3;
			}
			
		} while (true);
		}
		return item;
	}
	
	/**
	 * Parses a parenthesised list of expressions and returns an empty ListExpression for (). A
	 * comma, from or for (tokens 5, 6, 7) may separate elements, and the separator is dropped, so
	 * f(a from b for c) yields the three elements a, b and c.
	 */
	public final ListExpression  listExpression() throws RecognitionException, TokenStreamException {
		ListExpression e;
		
		Expression f; e=new ListExpression();
		
		
		match(4);
		{
		switch ( LA(1)) {
		case 4:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 40:
		case 41:
		case 43:
		case 44:
		case 53:
		case 56:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			f=constructedExpression();
			if ( inputState.guessing==0 ) {
				e.addElement(f);
			}
			{
			_loop125:
			do {
				// The three separator tokens are consecutive type numbers, so one range test lets
				// the loop accept any of them.
				if (((LA(1) >= 5 && LA(1) <= 7))) {
					{
					switch ( LA(1)) {
					case 5:
					{
						match(5);
						break;
					}
					case 6:
					{
						match(6);
						break;
					}
					case 7:
					{
						match(7);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					f=constructedExpression();
					if ( inputState.guessing==0 ) {
						e.addElement(f);
					}
				}
				else {
					break _loop125;
				}
				
			} while (true);
			}
			break;
		}
		// Token 8 is ')', so an empty argument list skips straight to the closing match.
		case 8:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(8);
		return e;
	}
	
	/**
	 * Lowest expression level: a left-associative chain of orExprPart operands joined by token 20.
	 * Each step wraps the result in TwoPartExpression code 5, which is the same code addOperator
	 * returns for token 20. mathExpr also loops on token 20, so this loop only sees the token 20
	 * operators that the inner levels left unconsumed.
	 */
	public final Expression  constructedExpression() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Expression f; e = null;
		
		
		e=orExprPart();
		{
		_loop192:
		do {
			if ((LA(1)==20) && (_tokenSet_1.member(LA(2)))) {
				match(20);
				f=orExprPart();
				if ( inputState.guessing==0 ) {
					// Left fold: a, b, c joined by token 20 become TwoPartExpression(5,
					// TwoPartExpression(5, a, b), c).
					e = new TwoPartExpression(5, e, f);
				}
			}
			else {
				break _loop192;
			}
			
		} while (true);
		}
		return e;
	}
	
	/**
	 * Reads one or more identifiers separated by commas. Each one is normalised through sqlId and
	 * kept in source order.
	 */
	public final Vector  idList() throws RecognitionException, TokenStreamException {
		Vector v;
		
		String id; v = new Vector();
		
		
		id=sqlId();
		if ( inputState.guessing==0 ) {
			v.addElement(id);
		}
		{
		_loop107:
		do {
			if ((LA(1)==5)) {
				match(5);
				id=sqlId();
				if ( inputState.guessing==0 ) {
					v.addElement(id);
				}
			}
			else {
				break _loop107;
			}
			
		} while (true);
		}
		return v;
	}
	
	/**
	 * Consumes one identifier token and rebuilds its text. The part before each of the first two
	 * unquoted dots is case-normalised together with its dot, then the rest is case-normalised as
	 * a whole. For example, lib.tab.col becomes LIB.TAB.COL, and a.b.c.d becomes A.B. followed by
	 * normalizeCase("c.d"), which is C.D.
	 */
	public final String  sqlId() throws RecognitionException, TokenStreamException {
		String s;
		
		Token  id = null;
		s = null;
		StringBuffer sb = new StringBuffer();
		
		
		id = LT(1);
		match(53);
		if ( inputState.guessing==0 ) {
			// The test is i > 0 rather than i >= 0, so a name that starts with a dot is never
			// split and is case-normalised as a single piece.
			String n = id.getText(); int i = nextDot(n);
					if (i > 0) {
						sb.append(normalizeCase(n.substring(0, i) + "."));
						n = n.substring(i + 1); i = nextDot(n);
						if (i > 0) {
							sb.append(normalizeCase(n.substring(0, i) + "."));
							n = n.substring(i + 1);
						}
					}
					// Because normalizeCase looks only at the first character of each piece, a
					// quoted part keeps its case while the other dotted parts are uppercased.
					s = sb.append(normalizeCase(n)).toString();
		}
		return s;
	}
	
	/**
	 * Builds the select list in order, one SelectColumn per comma-separated expression.
	 */
	public final Vector  selectColumns() throws RecognitionException, TokenStreamException {
		Vector columns;
		
		SelectColumn column; columns = new Vector();
		
		
		column=selectColumn();
		if ( inputState.guessing==0 ) {
			columns.addElement(column);
		}
		{
		_loop141:
		do {
			// The comma must be followed by a token that can start an expression. Otherwise it is
			// left for the enclosing rule.
			if ((LA(1)==5) && (_tokenSet_1.member(LA(2)))) {
				match(5);
				column=selectColumn();
				if ( inputState.guessing==0 ) {
					columns.addElement(column);
				}
			}
			else {
				break _loop141;
			}
			
		} while (true);
		}
		return columns;
	}
	
	/**
	 * Parses one select-list expression with an optional alias. The alias may follow as (token 14)
	 * or come straight after the expression as an identifier, and it is normalised by sqlId.
	 */
	public final SelectColumn  selectColumn() throws RecognitionException, TokenStreamException {
		SelectColumn column;
		
		String id; column = null;
		Expression e;
		
		
		e=expression();
		if ( inputState.guessing==0 ) {
			column = new SelectColumn(e);
		}
		{
		// The alias branch is taken only when the token after as or after the identifier fits the
		// follow set. The second branch accepts the no-alias case, and anything else is a syntax
		// error.
		if ((LA(1)==14||LA(1)==53) && (_tokenSet_2.member(LA(2)))) {
			{
			switch ( LA(1)) {
			case 14:
			{
				match(14);
				break;
			}
			case 53:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			id=sqlId();
			if ( inputState.guessing==0 ) {
				column.setAlias(id);
			}
		}
		else if ((_tokenSet_2.member(LA(1))) && (_tokenSet_3.member(LA(2)))) {
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		}
		return column;
	}
	
	/**
	 * Parses a table reference followed by any number of joins, each wrapping the tree built so
	 * far as its left side. A ( followed by another ( or an identifier instead parses a
	 * parenthesised join and returns it unchanged.
	 */
	public final RelationExpression  joinQuery() throws RecognitionException, TokenStreamException {
		RelationExpression item;
		
		item = null;
		JoinedTables jt = null;
		int type = -1;
		RelationExpression rhs = null;
		
		
		{
		// Needs both tokens: an identifier or ( alone could also start other forms, so the second
		// token must fit the set for a table reference.
		if ((LA(1)==4||LA(1)==53) && (_tokenSet_4.member(LA(2)))) {
			item=tableRefLHS();
			{
			_loop41:
			do {
				if ((_tokenSet_5.member(LA(1))) && (_tokenSet_6.member(LA(2)))) {
					type=joinSpec();
					rhs=tableReference();
					if ( inputState.guessing==0 ) {
						// Both item and jt point to the new node. item becomes the left side of
						// any later join, and jt is handed to joinExtras to receive its condition.
						item = jt = new JoinedTables(type,item,rhs);
					}
					// joinExtras runs even while guessing. jt is not reassigned then, but its
					// setters are only called when guessing is zero.
					joinExtras(jt);
				}
				else {
					break _loop41;
				}
				
			} while (true);
			}
		}
		else if ((LA(1)==4) && (LA(2)==4 || LA(2)==53)) {
			// A nested joinQuery inside parentheses, so joins can be grouped to any depth.
			match(4);
			item=joinQuery();
			match(8);
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return item;
	}
	
	/**
	 * Parses the left table of a join: either a parenthesised full query or a table name qualified
	 * by normalizeName. It then takes an optional correlation name, with as optional, and an
	 * optional column list, and wraps the base in JoinTableReferenceSelect when a correlation name
	 * is present.
	 */
	public final RelationExpression  tableRefLHS() throws RecognitionException, TokenStreamException {
		RelationExpression item;
		
		item = null; Vector columns = null; String id = null; String id2 = null;
		
		
		switch ( LA(1)) {
		case 4:
		{
			match(4);
			item=query();
			match(8);
			break;
		}
		case 53:
		{
			// The name goes through sqlId for case and then normalizeName for the schema prefix,
			// in that order.
			id=sqlId();
			if ( inputState.guessing==0 ) {
				id = normalizeName(id); item = new JoinTableSelect(id);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		{
		// An identifier here counts as a correlation name only when the token after it fits the
		// set. Otherwise the reference ends and the identifier is left for the caller.
		if ((LA(1)==14||LA(1)==53) && (_tokenSet_7.member(LA(2)))) {
			{
			switch ( LA(1)) {
			case 14:
			{
				match(14);
				break;
			}
			case 53:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			id2=sqlId();
			{
			switch ( LA(1)) {
			// A ( right after the correlation name starts a list of column names for the derived
			// table.
			case 4:
			{
				match(4);
				columns=idList();
				match(8);
				break;
			}
			// These tokens may follow a table reference, so no column list is read and columns
			// stays null.
			case 1:
			case 5:
			case 6:
			case 7:
			case 8:
			case 12:
			case 13:
			case 14:
			case 15:
			case 19:
			case 20:
			case 42:
			case 43:
			case 44:
			case 45:
			case 47:
			case 48:
			case 49:
			case 50:
			case 53:
			case 54:
			case 55:
			case 65:
			case 66:
			case 67:
			case 68:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			if ( inputState.guessing==0 ) {
				// The base reference becomes the inner part of the new node, so the name and
				// column list apply to it.
				item = new JoinTableReferenceSelect(item,id2,columns);
			}
		}
		else if ((_tokenSet_2.member(LA(1))) && (_tokenSet_3.member(LA(2)))) {
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		}
		return item;
	}
	
	/**
	 * Returns the join kind code. A prefixed natural (token 50) ORs 256 into the code from
	 * joinType, so natural left outer join gives 20 | 256 = 276. cross join gives 6 and union join
	 * gives 33. In every branch the join keyword (token 48) must be matched.
	 */
	public final int  joinSpec() throws RecognitionException, TokenStreamException {
		int t;
		
		int type = 0; t = 0;
		
		
		{
		switch ( LA(1)) {
		case 42:
		case 43:
		case 44:
		case 45:
		case 48:
		case 50:
		{
			{
			switch ( LA(1)) {
			case 42:
			case 43:
			case 44:
			case 45:
			case 48:
			{
				break;
			}
			case 50:
			{
				match(50);
				if ( inputState.guessing==0 ) {
					// t stays 0 without natural, so the OR at the end leaves the joinType code
					// unchanged.
					t = 256;
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			type=joinType();
			match(48);
			if ( inputState.guessing==0 ) {
				type |= t;
			}
			break;
		}
		case 47:
		{
			match(47);
			match(48);
			if ( inputState.guessing==0 ) {
				// cross join goes straight to its code and never calls joinType, so natural cannot
				// be combined with it.
				type = 6;
			}
			break;
		}
		case 49:
		{
			match(49);
			match(48);
			if ( inputState.guessing==0 ) {
				// 33 is also the code combine returns for union.
				type = 33;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		return type;
	}
	
	/**
	 * The right side of a join is parsed as a full joinQuery, so it can itself be a parenthesised
	 * join or carry joins of its own.
	 */
	public final RelationExpression  tableReference() throws RecognitionException, TokenStreamException {
		RelationExpression item;
		
		item = null;
		
		
		item=joinQuery();
		return item;
	}
	
	/**
	 * Reads an optional join condition into jt: using ( names ) sets its using list and on expr
	 * sets its on-expression. When neither keyword appears, the join is left without one, as long
	 * as the next tokens can follow a join.
	 */
	public final void joinExtras(
		JoinedTables jt
	) throws RecognitionException, TokenStreamException {
		
		Expression predicate = null; Vector names = null;
		
		
		boolean synPredMatched28 = false;
		// The trial parse only matches the using keyword, and mark and rewind restore the token
		// position afterwards. The guessing counter is raised around it so that actions stay off
		// during the trial.
		if (((LA(1)==12) && (LA(2)==4))) {
			int _m28 = mark();
			synPredMatched28 = true;
			inputState.guessing++;
			try {
				{
				match(12);
				}
			}
			catch (RecognitionException pe) {
				synPredMatched28 = false;
			}
			// Rewind happens whether the trial succeeded or not, so the real parse below starts
			// again from the using token.
			rewind(_m28);
			inputState.guessing--;
		}
		if ( synPredMatched28 ) {
			match(12);
			match(4);
			names=idList();
			match(8);
			if ( inputState.guessing==0 ) {
				jt.setUsingList(names);
			}
		}
		else {
			boolean synPredMatched31 = false;
			// on must be followed by a token that can start an expression before the trial parse
			// is tried.
			if (((LA(1)==13) && (_tokenSet_1.member(LA(2))))) {
				int _m31 = mark();
				synPredMatched31 = true;
				inputState.guessing++;
				try {
					{
					match(13);
					}
				}
				catch (RecognitionException pe) {
					synPredMatched31 = false;
				}
				rewind(_m31);
				inputState.guessing--;
			}
			if ( synPredMatched31 ) {
				match(13);
				predicate=expression();
				if ( inputState.guessing==0 ) {
					jt.setOnExpression(predicate);
				}
			}
			else if ((_tokenSet_2.member(LA(1))) && (_tokenSet_3.member(LA(2)))) {
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
	}
	
	/**
	 * Chooses by the first token: values (9), select (10), or table (11) followed by a name. The
	 * name after table is normalised like a table name in tableRefLHS.
	 */
	public final RelationExpression  simpleTable() throws RecognitionException, TokenStreamException {
		RelationExpression item;
		
		item = null; String id = null;
		
		
		switch ( LA(1)) {
		case 9:
		{
			item=tableValueList();
			break;
		}
		case 10:
		{
			item=querySpec();
			break;
		}
		case 11:
		{
			match(11);
			id=sqlId();
			if ( inputState.guessing==0 ) {
				item = new JoinTableSelect(normalizeName(id));
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return item;
	}
	
	/**
	 * Parses values followed by one or more parenthesised rows and returns a list whose elements
	 * are themselves ListExpressions. For example, values (1,2),(3,4) gives a list of two
	 * two-element lists.
	 */
	public final ListExpression  tableValueList() throws RecognitionException, TokenStreamException {
		ListExpression e;
		
		ListExpression f; e = null;
		
		
		match(9);
		f=listExpression();
		if ( inputState.guessing==0 ) {
			e = new ListExpression();
			e.addElement(f);
		}
		{
		_loop168:
		do {
			// A comma continues the rows only when a ( follows it, so a comma followed by anything
			// else ends the row list.
			if ((LA(1)==5)&&(LA(2)==4)) {
				match(5);
				f=listExpression();
				if ( inputState.guessing==0 ) {
					e.addElement(f);
				}
			}
			else {
				break _loop168;
			}
			
		} while (true);
		}
		return e;
	}
	
	/**
	 * Parses select, an optional all or distinct, either a column list or *, and an optional from
	 * clause. With *, setColumns is never called. from is null when there is no from clause.
	 */
	public final SelectExpression  querySpec() throws RecognitionException, TokenStreamException {
		SelectExpression s;
		
		Expression having = null; Vector from = null; s = null;
		
		
		match(10);
		if ( inputState.guessing==0 ) {
			s = new SelectExpression();
		}
		{
		switch ( LA(1)) {
		case 16:
		{
			match(16);
			if ( inputState.guessing==0 ) {
				// Plain all is stored as distinct false, and without either keyword setDistinct is
				// not called.
				s.setDistinct(false);
			}
			break;
		}
		case 17:
		{
			match(17);
			if ( inputState.guessing==0 ) {
				s.setDistinct(true);
			}
			break;
		}
		case 4:
		case 18:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 40:
		case 41:
		case 43:
		case 44:
		case 53:
		case 56:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 4:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 40:
		case 41:
		case 43:
		case 44:
		case 53:
		case 56:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			Vector columns=selectColumns();
			if ( inputState.guessing==0 ) {
				s.setColumns(columns);
			}
			break;
		}
		// Token 18 is the star. It is consumed without producing columns.
		case 18:
		{
			match(18);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		// The from list is set even when it is null.
		from=selectFrom();
		if ( inputState.guessing==0 ) {
			s.setFrom(from);
		}
		return s;
	}
	
	/**
	 * Either a parenthesised query, which allows nested set operations inside, or one of the forms
	 * in simpleTable.
	 */
	public final RelationExpression  nonJoinQuery() throws RecognitionException, TokenStreamException {
		RelationExpression item;
		
		item = null;
		
		
		switch ( LA(1)) {
		case 4:
		{
			match(4);
			item=query();
			match(8);
			break;
		}
		case 9:
		case 10:
		case 11:
		{
			item=simpleTable();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return item;
	}
	
	/**
	 * Picks between a non-join query and a join chain from the first two tokens. A leading ( is
	 * ambiguous: when the second token fits set 8 the parenthesised query is chosen, and when it
	 * fits set 4 the join chain is chosen. If the second token is in both sets, the non-join
	 * branch wins because it is tested first.
	 */
	public final RelationExpression  queryPart() throws RecognitionException, TokenStreamException {
		RelationExpression item;
		
		item = null;
		
		
		if ((LA(1)==4||LA(1)==9||LA(1)==10||LA(1)==11) && (_tokenSet_8.member(LA(2)))) {
			item=nonJoinQuery();
		}
		else if ((LA(1)==4||LA(1)==53) && (_tokenSet_4.member(LA(2)))) {
			item=joinQuery();
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		return item;
	}
	
	/**
	 * Public entry for a full scalar or boolean expression. It forwards to the lowest precedence
	 * level.
	 */
	public final Expression  expression() throws RecognitionException, TokenStreamException {
		Expression e;
		
		e = null;
		
		
		e=constructedExpression();
		return e;
	}
	
	/**
	 * Returns null when there is no from clause, and otherwise a list of table references
	 * separated by commas. Both from and each comma must be followed by ( or an identifier to be
	 * consumed here.
	 */
	public final Vector  selectFrom() throws RecognitionException, TokenStreamException {
		Vector from;
		
		Expression item = null; from = null;
		
		
		if ((LA(1)==6) && (LA(2)==4||LA(2)==53)) {
			match(6);
			if ( inputState.guessing==0 ) {
				from = new Vector();
			}
			item=tableReference();
			if ( inputState.guessing==0 ) {
				from.addElement(item);
			}
			{
			_loop35:
			do {
				if ((LA(1)==5) && (LA(2)==4||LA(2)==53)) {
					match(5);
					item=tableReference();
					if ( inputState.guessing==0 ) {
						from.addElement(item);
					}
				}
				else {
					break _loop35;
				}
				
			} while (true);
			}
		}
		else if ((_tokenSet_2.member(LA(1))) && (_tokenSet_3.member(LA(2)))) {
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		// Callers get null, not an empty list, when the clause is absent.
		return from;
	}
	
	/**
	 * Left-associative chain of and (token 15) over not-level operands, each step wrapped as
	 * TwoPartExpression code 2.
	 */
	public final Expression  andExprPart() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Expression f; e = null;
		
		
		e=notExprPart();
		{
		_loop181:
		do {
			if ((LA(1)==15) && (_tokenSet_1.member(LA(2)))) {
				match(15);
				f=notExprPart();
				if ( inputState.guessing==0 ) {
					e = new TwoPartExpression(2, e, f);
				}
			}
			else {
				break _loop181;
			}
			
		} while (true);
		}
		return e;
	}
	
	/**
	 * Reads an optional leading not and applies it by calling not() on the comparison result, so
	 * not a = b negates the whole comparison rather than building a separate node.
	 */
	public final Expression  notExprPart() throws RecognitionException, TokenStreamException {
		Expression e;
		
		e = null; boolean not = false;
		
		
		not=negate();
		e=compareExprPart();
		if ( inputState.guessing==0 ) {
			if (not) e.not();
		}
		return e;
	}
	
	/**
	 * Left-associative chain of or (token 19) over and-level operands with code 27. Because or
	 * sits below and, a or b and c parses as a or (b and c).
	 */
	public final Expression  orExprPart() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Expression f; e = null;
		
		
		e=andExprPart();
		{
		_loop187:
		do {
			if ((LA(1)==19) && (_tokenSet_1.member(LA(2)))) {
				match(19);
				f=andExprPart();
				if ( inputState.guessing==0 ) {
					e = new TwoPartExpression(27, e, f);
				}
			}
			else {
				break _loop187;
			}
			
		} while (true);
		}
		return e;
	}
	
	/**
	 * Comparison level. It parses an arithmetic operand and then at most one suffix: is [not]
	 * truth value, [not] like, [not] between, [not] in, or a comparison operator with either an
	 * operand or an any/some/all subquery. The keywords unique (25) and exists (26) instead take a
	 * query directly, giving OnePartExpression codes 36 and 10.
	 */
	public final Expression  compareExprPart() throws RecognitionException, TokenStreamException {
		Expression e;
		
		int quantity = 0; boolean not = false; e = null; Expression rhs = null;
		
		
		switch ( LA(1)) {
		case 4:
		case 27:
		case 28:
		case 29:
		case 40:
		case 41:
		case 43:
		case 44:
		case 53:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			// The left operand is parsed at arithmetic level, so a + 1 = b compares a + 1 with b.
			e=mathExpr();
			{
			switch ( LA(1)) {
			// These tokens can end a comparison, so the operand is returned as is with no suffix.
			case 1:
			case 5:
			case 6:
			case 7:
			case 8:
			case 12:
			case 13:
			case 14:
			case 15:
			case 19:
			case 20:
			case 42:
			case 43:
			case 44:
			case 45:
			case 47:
			case 48:
			case 49:
			case 50:
			case 53:
			case 54:
			case 55:
			case 65:
			case 66:
			case 67:
			case 68:
			{
				break;
			}
			case 21:
			{
				// Token 21 is is, and its optional not is read before the truth value. For
				// example, x is not null gives OnePartExpression(26, x) with not() applied.
				match(21);
				{
				not=negate();
				int op=logicVal();
				if ( inputState.guessing==0 ) {
					e = new OnePartExpression(op, e);
							if (not) e.not();
				}
				}
				break;
			}
			case 22:
			case 23:
			case 24:
			case 56:
			{
				// Reached on like, between or in, or on not when one of those follows. negate
				// consumes the not and records it for the node built below.
				not=negate();
				{
				switch ( LA(1)) {
				case 22:
				{
					match(22);
					{
					Expression lhs=pattern();
					if ( inputState.guessing==0 ) {
						int op = 21;
								e = new TwoPartExpression(op, e, lhs);
								if (not) e.not();
					}
					}
					break;
				}
				case 23:
				{
					match(23);
					// Both bounds are parsed at arithmetic level, so the and between them is
					// matched here as a literal token instead of being taken as a logical and.
					Expression lhs=mathExpr();
					match(15);
					Expression mid=mathExpr();
					if ( inputState.guessing==0 ) {
						int op = 4;
								e = new ThreePartExpression(op, e, lhs, mid);
								if (not) e.not();
					}
					break;
				}
				case 24:
				{
					match(24);
					{
					// Decides whether in ( ... ) holds a value list or a subquery. A trial parse
					// of ( followed by singleExpr succeeds for x in (1, 2) and picks
					// listExpression. It fails for x in (select ...) because select cannot start a
					// single expression, and control falls to query.
					boolean synPredMatched64 = false;
					if (((LA(1)==4) && (_tokenSet_9.member(LA(2))))) {
						int _m64 = mark();
						synPredMatched64 = true;
						inputState.guessing++;
						try {
							{
							match(4);
							singleExpr();
							}
						}
						catch (RecognitionException pe) {
							synPredMatched64 = false;
						}
						rewind(_m64);
						inputState.guessing--;
					}
					if ( synPredMatched64 ) {
						rhs=listExpression();
					}
					else if ((_tokenSet_10.member(LA(1))) && (_tokenSet_11.member(LA(2)))) {
						// Also covers an in list written without a leading ( when the tokens fit
						// the query sets.
						rhs=query();
					}
					else {
						throw new NoViableAltException(LT(1), getFilename());
					}
					
					}
					if ( inputState.guessing==0 ) {
						e = new InExpression(e, rhs);
								if (not) e.not();
					}
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				break;
			}
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			{
				// Token types 32 to 37 map to comparison codes through comparisonOperator. The
				// token after the operator then decides between a plain operand and a quantified
				// subquery.
				int op=comparisonOperator();
				{
				switch ( LA(1)) {
				case 4:
				case 27:
				case 28:
				case 29:
				case 40:
				case 41:
				case 43:
				case 44:
				case 53:
				case 59:
				case 60:
				case 61:
				case 62:
				case 63:
				case 64:
				case 69:
				case 70:
				case 71:
				case 72:
				case 73:
				case 74:
				case 75:
				case 76:
				case 77:
				case 78:
				case 79:
				case 80:
				case 81:
				case 82:
				case 83:
				case 84:
				{
					Expression lhs=mathExpr();
					if ( inputState.guessing==0 ) {
						e = new TwoPartExpression(op, e, lhs);
					}
					break;
				}
				case 16:
				case 38:
				case 39:
				{
					// Tokens 16, 38 and 39 are all, any and some. The right side must then be a
					// full query, and its result goes into QuantifiedComparisonExpression.
					quantity=howManyOperator();
					rhs=query();
					if ( inputState.guessing==0 ) {
						e = new QuantifiedComparisonExpression(e, op, quantity, rhs);
					}
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			break;
		}
		case 25:
		{
			// The subquery is parsed by query, so a set operation is allowed inside it.
			match(25);
			rhs=query();
			if ( inputState.guessing==0 ) {
				e = new OnePartExpression(36, rhs);
			}
			break;
		}
		case 26:
		{
			match(26);
			rhs=query();
			if ( inputState.guessing==0 ) {
				e = new OnePartExpression(10, rhs);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return e;
	}
	
	/**
	 * Additive level: a left-associative chain over multiplicative operands with plus, minus or
	 * token 20. For example, a - b + c becomes TwoPartExpression(28, TwoPartExpression(23, a, b),
	 * c).
	 */
	public final Expression  mathExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		int op = 0; Expression f; e = null;
		
		
		e=multMathExpr();
		{
		_loop208:
		do {
			if ((LA(1)==20||LA(1)==40||LA(1)==41) && (_tokenSet_12.member(LA(2)))) {
				op=addOperator();
				f=multMathExpr();
				if ( inputState.guessing==0 ) {
					e = new TwoPartExpression(op, e, f);
				}
			}
			else {
				break _loop208;
			}
			
		} while (true);
		}
		return e;
	}
	
	/**
	 * Consumes an optional not (token 56) and reports whether it was there. Any other allowed
	 * start token is left in place and gives false.
	 */
	public final boolean  negate() throws RecognitionException, TokenStreamException {
		boolean not;
		
		not = false;
		
		
		switch ( LA(1)) {
		case 56:
		{
			match(56);
			if ( inputState.guessing==0 ) {
				not = true;
			}
			break;
		}
		case 4:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 40:
		case 41:
		case 43:
		case 44:
		case 53:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return not;
	}
	
	/**
	 * Maps the word after is to a node code: true gives 32, false 12, null 26 and unknown 34.
	 */
	public final int  logicVal() throws RecognitionException, TokenStreamException {
		int t;
		
		t = 0;
		
		
		switch ( LA(1)) {
		case 27:
		{
			match(27);
			if ( inputState.guessing==0 ) {
				t = 32;
			}
			break;
		}
		case 28:
		{
			match(28);
			if ( inputState.guessing==0 ) {
				t = 12;
			}
			break;
		}
		case 29:
		{
			match(29);
			if ( inputState.guessing==0 ) {
				t = 26;
			}
			break;
		}
		case 30:
		{
			match(30);
			if ( inputState.guessing==0 ) {
				t = 34;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return t;
	}
	
	/**
	 * Maps each of the six comparison tokens (types 32 to 37) to its expression code. Any other
	 * token is a syntax error.
	 */
	public final int  comparisonOperator() throws RecognitionException, TokenStreamException {
		int op;
		
		op = 0;
		
		
		switch ( LA(1)) {
		case 32:
		{
			match(32);
			if ( inputState.guessing==0 ) {
				op = 22;
			}
			break;
		}
		case 33:
		{
			match(33);
			if ( inputState.guessing==0 ) {
				op = 8;
			}
			break;
		}
		case 34:
		{
			match(34);
			if ( inputState.guessing==0 ) {
				op = 24;
			}
			break;
		}
		case 35:
		{
			match(35);
			if ( inputState.guessing==0 ) {
				op = 15;
			}
			break;
		}
		case 36:
		{
			match(36);
			if ( inputState.guessing==0 ) {
				op = 14;
			}
			break;
		}
		case 37:
		{
			match(37);
			if ( inputState.guessing==0 ) {
				op = 19;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return op;
	}
	
	/**
	 * Maps all to 1 and both any and some to 3, so those two keywords give the same node.
	 */
	public final int  howManyOperator() throws RecognitionException, TokenStreamException {
		int op;
		
		op = 0;
		
		
		switch ( LA(1)) {
		case 16:
		{
			match(16);
			if ( inputState.guessing==0 ) {
				op = 1;
			}
			break;
		}
		case 38:
		{
			match(38);
			if ( inputState.guessing==0 ) {
				op = 3;
			}
			break;
		}
		case 39:
		{
			match(39);
			if ( inputState.guessing==0 ) {
				op = 3;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return op;
	}
	
	/**
	 * Parses the operand after like, with an optional escape (token 57). Both forms use code 35,
	 * and they differ only in being a one-part or a two-part node.
	 */
	public final Expression  pattern() throws RecognitionException, TokenStreamException {
		Expression v;
		
		Expression esc = null; v = null;
		
		
		Expression pat=primary();
		{
		switch ( LA(1)) {
		case 1:
		case 5:
		case 6:
		case 7:
		case 8:
		case 12:
		case 13:
		case 14:
		case 15:
		case 19:
		case 20:
		case 42:
		case 43:
		case 44:
		case 45:
		case 47:
		case 48:
		case 49:
		case 50:
		case 53:
		case 54:
		case 55:
		case 65:
		case 66:
		case 67:
		case 68:
		{
			if ( inputState.guessing==0 ) {
				v = new OnePartExpression(35, pat);
			}
			break;
		}
		case 57:
		{
			match(57);
			esc=primary();
			if ( inputState.guessing==0 ) {
				v = new TwoPartExpression(35, pat, esc);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		return v;
	}
	
	/**
	 * Unary level: an optional leading plus or minus around a primary. The sign reuses
	 * addOperator's codes, 28 for plus and 23 for minus, and no wrapper node is made without a
	 * sign, so -5 becomes OnePartExpression(23, 5) while 5 stays a bare terminal.
	 */
	public final Expression  singleExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		int op = 0; e = null;
		
		
		switch ( LA(1)) {
		case 40:
		{
			match(40);
			if ( inputState.guessing==0 ) {
				op = 28;
			}
			break;
		}
		case 41:
		{
			match(41);
			if ( inputState.guessing==0 ) {
				op = 23;
			}
			break;
		}
		case 4:
		case 27:
		case 28:
		case 29:
		case 43:
		case 44:
		case 53:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		e=primary();
		if ( inputState.guessing==0 ) {
			// op is still 0 when there is no sign, which is how the unwrapped case is recognised.
			if (op != 0) e = new OnePartExpression(op, e);
		}
		return e;
	}
	
	/**
	 * Star gives 31 and slash gives 7.
	 */
	public final int  mulOperator() throws RecognitionException, TokenStreamException {
		int op;
		
		op = 0;
		
		
		switch ( LA(1)) {
		case 18:
		{
			match(18);
			if ( inputState.guessing==0 ) {
				op = 31;
			}
			break;
		}
		case 31:
		{
			match(31);
			if ( inputState.guessing==0 ) {
				op = 7;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return op;
	}
	
	/**
	 * Token 20 gives 5, plus gives 28 and minus gives 23. singleExpr uses the last two codes for
	 * unary signs.
	 */
	public final int  addOperator() throws RecognitionException, TokenStreamException {
		int op;
		
		op = 0;
		
		
		switch ( LA(1)) {
		case 20:
		{
			match(20);
			if ( inputState.guessing==0 ) {
				op = 5;
			}
			break;
		}
		case 40:
		{
			match(40);
			if ( inputState.guessing==0 ) {
				op = 28;
			}
			break;
		}
		case 41:
		{
			match(41);
			if ( inputState.guessing==0 ) {
				op = 23;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return op;
	}
	
	/**
	 * Returns the code for the join kind word before join. It defaults to 17 when join comes
	 * straight after, which is the same code as inner: left 20, right 29, full 13. outer (token
	 * 46) is optional after left, right or full and does not change the code.
	 */
	public final int  joinType() throws RecognitionException, TokenStreamException {
		int type;
		
		// This preset is the result when the join keyword itself is the next token and nothing is
		// matched here.
		type = 17;
		
		
		switch ( LA(1)) {
		case 42:
		{
			match(42);
			if ( inputState.guessing==0 ) {
				type = 17;
			}
			break;
		}
		case 43:
		case 44:
		case 45:
		{
			{
			switch ( LA(1)) {
			case 43:
			{
				match(43);
				if ( inputState.guessing==0 ) {
					type = 20;
				}
				break;
			}
			case 44:
			{
				match(44);
				if ( inputState.guessing==0 ) {
					type = 29;
				}
				break;
			}
			case 45:
			{
				match(45);
				if ( inputState.guessing==0 ) {
					type = 13;
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			{
			switch ( LA(1)) {
			case 48:
			{
				break;
			}
			case 46:
			{
				match(46);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			break;
		}
		case 48:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return type;
	}
	
	/**
	 * Maps union, except and intersect (tokens 49, 54, 55) to codes 33, 9 and 18 for
	 * SetCombinationExpression.
	 */
	public final int  combine() throws RecognitionException, TokenStreamException {
		int type;
		
		type = 0;
		
		
		switch ( LA(1)) {
		case 49:
		{
			match(49);
			if ( inputState.guessing==0 ) {
				type = 33;
			}
			break;
		}
		case 54:
		{
			match(54);
			if ( inputState.guessing==0 ) {
				type = 9;
			}
			break;
		}
		case 55:
		{
			match(55);
			if ( inputState.guessing==0 ) {
				type = 18;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return type;
	}
	
	/**
	 * Parses the innermost operands: typed literals, numbers, binary strings, aggregates, case,
	 * names and function calls, true, false, null, default, and parenthesised expressions or
	 * select subqueries. Each literal is wrapped in a TerminalExpression holding the matching
	 * value class.
	 */
	public final Expression  primary() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Token  t1 = null;
		Token  t4 = null;
		Token  t5 = null;
		Token  t6 = null;
		e = null; String id = null; ListExpression args = null;
		
		
		switch ( LA(1)) {
		case 69:
		case 71:
		case 72:
		{
			e=dateTimeLiteral();
			break;
		}
		case 70:
		{
			e=stringLiteralExpr();
			break;
		}
		case 74:
		{
			t1 = LT(1);
			match(74);
			if ( inputState.guessing==0 ) {
				try {
							// An integer literal takes the narrowest type that accepts it. 42 fits
							// an int, and 3000000000 is above 2147483647, so Integer.parseInt
							// throws and Long.parseLong takes over.
							IntVal x = new IntVal(Integer.parseInt(t1.getText()));
							e = new TerminalExpression(x);
				}
				catch (NumberFormatException ne1) {
					try {
								// Reached only for digits beyond the long range, which are then
								// offered to DoubleVal.
								LongVal x = new LongVal(Long.parseLong(t1.getText()));
								e = new TerminalExpression(x);
					}
					catch (NumberFormatException ne2) {
						try {
									// DoubleVal signals a rejected text with SQLException, and
									// that is the only case in which ScaledIntVal is tried.
									DoubleVal x = new DoubleVal(t1.getText());
									e = new TerminalExpression(x);
						}
						catch (SQLException ve) {
							try {
								// If this last form also throws, the value error is wrapped in
								// ParseException and leaves the parser.
								ScaledIntVal x = new ScaledIntVal(t1.getText());
								e = new TerminalExpression(x);
							}
							catch (SQLException ve1) {
								throw new ParseException(ve1);
							}
						}
					}
				}
			}
			break;
		}
		case 75:
		{
			t4 = LT(1);
			match(75);
			if ( inputState.guessing==0 ) {
				try {
							e = new TerminalExpression(new DoubleVal(t4.getText()));
				}
				catch (SQLException ve) {
					throw new ParseException(ve);
				}
			}
			break;
		}
		case 76:
		{
			t5 = LT(1);
			match(76);
			if ( inputState.guessing==0 ) {
				// Both BINSTR and HEXSTR tokens pass their raw text to BinaryVal, so the two forms
				// are told apart by that text alone.
				e = new TerminalExpression(new BinaryVal(t5.getText()));
			}
			break;
		}
		case 77:
		{
			t6 = LT(1);
			match(77);
			if ( inputState.guessing==0 ) {
				e = new TerminalExpression(new BinaryVal(t6.getText()));
			}
			break;
		}
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		{
			e=aggregateExpr();
			break;
		}
		case 64:
		{
			e=caseExpr();
			break;
		}
		case 43:
		case 44:
		case 53:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			e=functionExpr();
			break;
		}
		case 4:
		{
			// After (, a select makes a subquery through querySpec, and anything else is a full
			// expression. Either way a closing ) must follow.
			match(4);
			switch ( LA(1)) {
			case 10:
			{
				// Only a select spec is accepted here, so a set operation such as union inside
				// these parentheses is not part of the subquery.
				e=querySpec();
				break;
			}
			case 4:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 40:
			case 41:
			case 43:
			case 44:
			case 53:
			case 56:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 69:
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:
			case 82:
			case 83:
			case 84:
			{
				e=expression();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			match(8);
			break;
		}
		case 27:
		case 28:
		{
			e=booleanLiteral();
			break;
		}
		case 29:
		{
			match(29);
			if ( inputState.guessing==0 ) {
				// null and default become terminals with value objects, unlike the is null test,
				// which uses logicVal.
				e = new TerminalExpression(new NullVal());
			}
			break;
		}
		case 73:
		{
			match(73);
			if ( inputState.guessing==0 ) {
				e = new TerminalExpression(new DefaultVal());
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return e;
	}
	
	/**
	 * Multiplicative level: a left-associative chain of power-level operands joined by star or
	 * slash. The loop needs only one token of lookahead.
	 */
	public final Expression  multMathExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		int op = 0; e = null; Expression f = null;
		
		
		e=expMathExpr();
		{
		_loop203:
		do {
			if ((LA(1)==18||LA(1)==31)) {
				op=mulOperator();
				f=expMathExpr();
				if ( inputState.guessing==0 ) {
					e = new TwoPartExpression(op, e, f);
				}
			}
			else {
				break _loop203;
			}
			
		} while (true);
		}
		return e;
	}
	
	/**
	 * Power level: operands joined by ** (token 58) with code 11, folded from the left, so a ** b
	 * ** c becomes (a ** b) ** c.
	 */
	public final Expression  expMathExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Expression f = null; e = null;
		
		
		e=singleExpr();
		{
		_loop205:
		do {
			if ((LA(1)==58)) {
				match(58);
				f=singleExpr();
				if ( inputState.guessing==0 ) {
					e = new TwoPartExpression(11, e, f);
				}
			}
			else {
				break _loop205;
			}
			
		} while (true);
		}
		return e;
	}
	
	/**
	 * Parses avg, max, count, min or sum (codes 0, 3, 4, 2, 1), then an optional all or distinct,
	 * then an argument or * inside parentheses. For example, count(*) gives
	 * AggregateColumnExpression(4, true, null).
	 */
	public final Expression  aggregateExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		e = null; int op = -1; boolean all = true; Expression v = null;
		
		
		switch ( LA(1)) {
		case 59:
		{
			match(59);
			if ( inputState.guessing==0 ) {
				op = 0;
			}
			break;
		}
		case 60:
		{
			match(60);
			if ( inputState.guessing==0 ) {
				op = 3;
			}
			break;
		}
		case 61:
		{
			match(61);
			if ( inputState.guessing==0 ) {
				op = 4;
			}
			break;
		}
		case 62:
		{
			match(62);
			if ( inputState.guessing==0 ) {
				op = 2;
			}
			break;
		}
		case 63:
		{
			match(63);
			if ( inputState.guessing==0 ) {
				op = 1;
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		match(4);
		{
		switch ( LA(1)) {
		case 16:
		{
			match(16);
			if ( inputState.guessing==0 ) {
				all = true;
			}
			break;
		}
		case 17:
		{
			match(17);
			if ( inputState.guessing==0 ) {
				// all is true by default and when all is written. Only distinct sets it to false.
				all = false;
			}
			break;
		}
		case 4:
		case 18:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 40:
		case 41:
		case 43:
		case 44:
		case 53:
		case 56:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 4:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 40:
		case 41:
		case 43:
		case 44:
		case 53:
		case 56:
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		{
			v=expression();
			break;
		}
		case 18:
		{
			// The star leaves v null, which is how the node records a * argument.
			match(18);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(8);
		if ( inputState.guessing==0 ) {
			// The node is built only after the closing ), so a missing ) fails before any node
			// exists.
			e = new AggregateColumnExpression(op, all, v);
		}
		return e;
	}
	
	/**
	 * Parses case with no operand, then zero or more when/then pairs and an optional else, and
	 * stores everything in one flat list under the name case. For example, case when a then b else
	 * c end gives [a, b, c]. The list has odd length exactly when else is present.
	 */
	public final Expression  caseExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		e = null; ListExpression c = null; Expression ex = null;
		
		
		match(64);
		if ( inputState.guessing==0 ) {
			c = new ListExpression();
		}
		{
		_loop153:
		do {
			if ((LA(1)==65)) {
				match(65);
				ex=expression();
				if ( inputState.guessing==0 ) {
					c.addElement(ex);
				}
				match(66);
				ex=expression();
				if ( inputState.guessing==0 ) {
					c.addElement(ex);
				}
			}
			else {
				break _loop153;
			}
			
		} while (true);
		}
		{
		switch ( LA(1)) {
		case 67:
		{
			match(67);
			ex=expression();
			if ( inputState.guessing==0 ) {
				c.addElement(ex);
			}
			break;
		}
		case 68:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(68);
		if ( inputState.guessing==0 ) {
			// The case expression is represented as a function call named case whose arguments are
			// that flat list.
			e = new FunctionExpression("case", c);
		}
		return e;
	}
	
	/**
	 * Each of date, time and timestamp must be followed by a string literal token, and that
	 * token's text goes to DateVal, TimeVal or TimestampVal.
	 */
	public final Expression  dateTimeLiteral() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Token  d1 = null;
		Token  d2 = null;
		Token  d3 = null;
		e = null;
		
		
		switch ( LA(1)) {
		case 69:
		{
			match(69);
			d1 = LT(1);
			match(70);
			if ( inputState.guessing==0 ) {
				e = new TerminalExpression(new DateVal(d1.getText()));
			}
			break;
		}
		case 71:
		{
			match(71);
			d2 = LT(1);
			match(70);
			if ( inputState.guessing==0 ) {
				e = new TerminalExpression(new TimeVal(d2.getText()));
			}
			break;
		}
		case 72:
		{
			match(72);
			d3 = LT(1);
			match(70);
			if ( inputState.guessing==0 ) {
				e = new TerminalExpression(new TimestampVal(d3.getText()));
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return e;
	}
	
	/**
	 * Reads a name and, when ( follows, an argument list. A bare name becomes NameExpression and a
	 * name with parentheses becomes FunctionExpression, so f() gives a function with an empty
	 * argument list, not a name.
	 */
	public final Expression  functionExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		e = null; String id = null; ListExpression args = null;
		
		
		id=functionId();
		{
		switch ( LA(1)) {
		case 4:
		{
			args=listExpression();
			break;
		}
		case 1:
		case 5:
		case 6:
		case 7:
		case 8:
		case 12:
		case 13:
		case 14:
		case 15:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 47:
		case 48:
		case 49:
		case 50:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 58:
		case 65:
		case 66:
		case 67:
		case 68:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		if ( inputState.guessing==0 ) {
			// args is null only when no ( followed, since listExpression always returns a list,
			// even an empty one.
			if (args == null) e = new NameExpression(id);
				else e = new FunctionExpression(id,args);
		}
		return e;
	}
	
	/**
	 * Accepts an ordinary identifier normalised by sqlId, or one of several keyword tokens that
	 * may also name a function. Each keyword maps to a fixed lowercase name, so left and right can
	 * be used as function names as well as join words.
	 */
	public final String  functionId() throws RecognitionException, TokenStreamException {
		String id;
		
		id = null;
		
		
		switch ( LA(1)) {
		case 53:
		{
			id=sqlId();
			break;
		}
		case 78:
		{
			match(78);
			if ( inputState.guessing==0 ) {
				id = "second";
			}
			break;
		}
		case 79:
		{
			match(79);
			if ( inputState.guessing==0 ) {
				id = "year";
			}
			break;
		}
		case 80:
		{
			match(80);
			if ( inputState.guessing==0 ) {
				id = "minute";
			}
			break;
		}
		case 81:
		{
			match(81);
			if ( inputState.guessing==0 ) {
				id = "month";
			}
			break;
		}
		case 82:
		{
			match(82);
			if ( inputState.guessing==0 ) {
				id = "char";
			}
			break;
		}
		case 83:
		{
			match(83);
			if ( inputState.guessing==0 ) {
				id = "hour";
			}
			break;
		}
		case 84:
		{
			match(84);
			if ( inputState.guessing==0 ) {
				id = "insert";
			}
			break;
		}
		case 43:
		{
			match(43);
			if ( inputState.guessing==0 ) {
				id = "left";
			}
			break;
		}
		case 44:
		{
			match(44);
			if ( inputState.guessing==0 ) {
				id = "right";
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return id;
	}
	
	/**
	 * Wraps the text of a single string literal token in StringVal, without joining adjacent
	 * literals as stringLiteralExpr does.
	 */
	public final Expression  patternString() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Token  t1 = null;
		e = null;
		
		
		t1 = LT(1);
		match(70);
		if ( inputState.guessing==0 ) {
			e = new TerminalExpression(new StringVal(t1.getText()));
		}
		return e;
	}
	
	/**
	 * Uses the shared BoolVal.trueBoolean and BoolVal.falseBoolean values, not new objects.
	 */
	public final Expression  booleanLiteral() throws RecognitionException, TokenStreamException {
		Expression e;
		
		e = null;
		
		
		switch ( LA(1)) {
		case 27:
		{
			match(27);
			if ( inputState.guessing==0 ) {
				e = new TerminalExpression(BoolVal.trueBoolean);
			}
			break;
		}
		case 28:
		{
			match(28);
			if ( inputState.guessing==0 ) {
				e = new TerminalExpression(BoolVal.falseBoolean);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return e;
	}
	
	/**
	 * Joins adjacent string literal tokens into one value by appending their texts in order, so
	 * two literals in a row give one StringVal holding both texts.
	 */
	public final Expression  stringLiteralExpr() throws RecognitionException, TokenStreamException {
		Expression e;
		
		Token  t1 = null;
		Token  t2 = null;
		e = null; StringBuffer sb = new StringBuffer();
		
		
		t1 = LT(1);
		match(70);
		if ( inputState.guessing==0 ) {
			sb.append(t1.getText());
		}
		{
		_loop132:
		do {
			if ((LA(1)==70)) {
				t2 = LT(1);
				match(70);
				if ( inputState.guessing==0 ) {
					sb.append(t2.getText());
				}
			}
			else {
				break _loop132;
			}
			
		} while (true);
		}
		if ( inputState.guessing==0 ) {
			e = new TerminalExpression(new StringVal(sb.toString()));
		}
		return e;
	}
	
	/**
	 * Parses an INT token as a Java int. Text outside the int range makes Integer.parseInt throw
	 * NumberFormatException to the caller, with no fallback as in primary.
	 */
	public final int  integer() throws RecognitionException, TokenStreamException {
		int val;
		
		Token  t = null;
		val = 0;
		
		
		t = LT(1);
		match(74);
		if ( inputState.guessing==0 ) {
			val = Integer.parseInt(t.getText());
		}
		return val;
	}
	
	
	/**
	 * Indexed by token type: entry n names token type n in error messages, and it is the key to
	 * the type numbers used in the rules above.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"'('",
		"COMMA",
		"\"from\"",
		"\"for\"",
		"')'",
		"\"values\"",
		"\"select\"",
		"\"table\"",
		"\"using\"",
		"\"on\"",
		"\"as\"",
		"\"and\"",
		"\"all\"",
		"\"distinct\"",
		"STAR",
		"\"or\"",
		"CONCAT",
		"\"is\"",
		"\"like\"",
		"\"between\"",
		"\"in\"",
		"\"unique\"",
		"\"exists\"",
		"\"true\"",
		"\"false\"",
		"\"null\"",
		"\"unknown\"",
		"SLASH",
		"LT",
		"EQ",
		"NE",
		"GT",
		"GE",
		"LE",
		"\"any\"",
		"\"some\"",
		"PLUS",
		"MINUS",
		"\"inner\"",
		"\"left\"",
		"\"right\"",
		"\"full\"",
		"\"outer\"",
		"\"cross\"",
		"\"join\"",
		"\"union\"",
		"\"natural\"",
		"\"corresponding\"",
		"\"by\"",
		"an identifier",
		"\"except\"",
		"\"intersect\"",
		"\"not\"",
		"\"escape\"",
		"\"**\"",
		"\"avg\"",
		"\"max\"",
		"\"count\"",
		"\"min\"",
		"\"sum\"",
		"\"case\"",
		"\"when\"",
		"\"then\"",
		"\"else\"",
		"\"end\"",
		"\"date\"",
		"STRING_LITERAL",
		"\"time\"",
		"\"timestamp\"",
		"\"default\"",
		"INT",
		"REAL",
		"BINSTR",
		"HEXSTR",
		"\"second\"",
		"\"year\"",
		"\"minute\"",
		"\"month\"",
		"\"char\"",
		"\"hour\"",
		"\"insert\"",
		"WS",
		"WHERE",
		"WHERE2",
		"ORDER",
		"ORDER2",
		"GROUP",
		"GROUP2",
		"SL_COMMENT",
		"NL",
		"ML_COMMENT",
		"QUESTION",
		"LCURLY",
		"RCURLY",
		"SEMI",
		"DIGIT",
		"EXP",
		"INT_OR_REAL",
		"HEXDIGIT",
		"IDCHAR",
		"IDCHAR2",
		"SIMPID",
		"CASEID",
		"IDTERM",
		"EVERYTHING_ELSE"
	};
	
	/**
	 * Each token set is a BitSet over token types, built from these long words and used only for
	 * membership tests on LA(1) or LA(2).
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 11258999068495376L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	private static final long[] mk_tokenSet_1() {
		long[] data = { -495366271156617200L, 2097121L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 65227427807818210L, 30L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	private static final long[] mk_tokenSet_3() {
		long[] data = { -4504425334964238L, 2097151L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	private static final long[] mk_tokenSet_4() {
		long[] data = { 65227427807821810L, 30L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	private static final long[] mk_tokenSet_5() {
		long[] data = { 2177033022996480L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	private static final long[] mk_tokenSet_6() {
		long[] data = { 9425013673295888L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_6 = new BitSet(mk_tokenSet_6());
	private static final long[] mk_tokenSet_7() {
		long[] data = { 65227427807818226L, 30L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_7 = new BitSet(mk_tokenSet_7());
	private static final long[] mk_tokenSet_8() {
		long[] data = { -495366271156154864L, 2097121L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_8 = new BitSet(mk_tokenSet_8());
	private static final long[] mk_tokenSet_9() {
		long[] data = { -495366271156616944L, 2097121L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_9 = new BitSet(mk_tokenSet_9());
	private static final long[] mk_tokenSet_10() {
		long[] data = { 9007199254744592L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_10 = new BitSet(mk_tokenSet_10());
	private static final long[] mk_tokenSet_11() {
		long[] data = { -439172430882144270L, 2097151L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_11 = new BitSet(mk_tokenSet_11());
	private static final long[] mk_tokenSet_12() {
		long[] data = { -567423865295208432L, 2097121L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_12 = new BitSet(mk_tokenSet_12());
	
}
