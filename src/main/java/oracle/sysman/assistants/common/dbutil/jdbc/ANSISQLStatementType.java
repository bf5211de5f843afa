package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;

/**
 *          <p/>
 *          This abstract class defines the methods for extracting and executing SQL statement
 */

public abstract class ANSISQLStatementType implements SQLStatementType
{
	/*----------------------------------------------------------------------------------------------------------------------------
	  D A T A   M E M B E R S
	  ----------------------------------------------------------------------------------------------------------------------------*/

	/** Contains the delimiters. */
	protected char[] m_delimiters = null;

	/** Contains the block delimiter. */
	protected char m_blockDelimiter;

    /** Contains the database type. */
    protected String m_dbType = null;

    private String m_sqlStatement;

    private String m_sqlStatementForException;


	/*----------------------------------------------------------------------------------------------------------------------------
	  S T A T I C   M E T H O D S
	  ----------------------------------------------------------------------------------------------------------------------------*/

	/**
	 * This method reads the leading tokens of a SQL statement from the script reader and creates the corresponding object.
	 * @param reader The <code>SQLScriptReader</code> object that is used to read a statement.
	 * @param delimiter The delimiters that can end a SQL statement.
	 * @param blockDelimiter The delimiter that can end a block statement.
	 * @param dbType Database type.
	 * @return The SQL Statement object.
	 * @throws IOException
	 * @see ANSISQLStatementType
	 */
	public static ANSISQLStatementType getOracleSQLStatementType(SQLScriptReader reader, char[] delimiter, char blockDelimiter, final String dbType) throws IOException
	{
		// The tokenizer consumes characters from the reader. Only the leading tokens, at most 15,
		// are read here to pick the statement class.
		final StreamTokenizer st = new StreamTokenizer(reader);
		st.slashStarComments(true);
		st.slashSlashComments(false);
		st.eolIsSignificant(false);
		// Clearing the numeric attribute and then making digits word characters keeps names such
		// as "T1" or "V$X2" as one TT_WORD instead of a parsed number.
		st.ordinaryChars('0', '9');
		st.wordChars('0', '9');
		st.wordChars('.', '.');
		st.wordChars('@', '@');
        st.wordChars('_', '_');
		st.wordChars('#', '#'); // SYS.LT# like object names
		st.wordChars('$', '$'); // DBMS_ALERT_INFO_$SID like object names
		st.wordChars('%', '%');
		st.wordChars('/', '/');
		st.ordinaryChars('(', ')');
		st.ordinaryChar('=');
		st.ordinaryChar('+');
		st.ordinaryChar('-');
		st.ordinaryChar('*');
		st.ordinaryChar('/');
		st.ordinaryChar('|');
		st.ordinaryChar('<');
		st.ordinaryChar('>');
		st.ordinaryChar('!');
		st.ordinaryChar(';');
        st.ordinaryChar('@');
		
		boolean maybePLSQL = false;
		boolean maybeDDL = false;
		String objectType = null;
		String objectName = null;
 
		// PROVISIONAL means the class depends on later tokens (after CREATE, SET, PACKAGE or
		// TYPE). IDENTIFIED means the next name or quoted word is taken as the object name.
		final int TYPE_UNIDENTIFIED = 0;
		final int TYPE_PROVISIONAL  = 1;
		final int TYPE_IDENTIFIED   = 2;

		int typeIdentified = TYPE_UNIDENTIFIED;
		int token = 0;
		int tokenCount = 0;
		ANSISQLStatementType stmt = null;

		token_parser:
		while(++tokenCount <= 15)
		{
			token = st.nextToken();
            
			switch(token)
			{
				case StreamTokenizer.TT_EOF:
					// When the reader is exhausted before any keyword, EOFException is thrown
					// rather than null being returned.
					throw new EOFException();
				case StreamTokenizer.TT_WORD:
					// Locale.US upper-casing keeps keyword matches independent of the default
					// locale, for example the Turkish dotted and dotless i.
					final String word = st.sval.toUpperCase(Locale.US);

					if(tokenCount == 1)
					{
						// if the first token is "DML"
						if(isStartDMLToken(word))
							stmt = new OracleDMLStatement(delimiter, blockDelimiter);
						// if the first token is "DEFINE" word
						else if(word.equals("DEFINE"))
                            stmt = new OracleDefineStatement(delimiter, blockDelimiter, dbType);
						// if the first token is "BEGIN" or "DECLARE" keyword
						else if(word.equals("BEGIN") || word.equals("DECLARE"))
							stmt = new OracleBeginBlockStatement(delimiter, blockDelimiter);
						else if(word.equals("DELETE"))
							stmt = new OracleDeleteStatement(delimiter, blockDelimiter);
						else if(word.equals("HOST"))
							stmt = new HostJavaStatement(delimiter, blockDelimiter);
						else if(word.equals("RECONNECT"))
							stmt = new OracleReconnectStatement(delimiter, blockDelimiter);
						// if the first token is "COMMIT" word
						else if(word.equals("COMMIT"))
							stmt = new OracleCommitStatement(delimiter, blockDelimiter);
						// if the first token is "ROLLBACK" word
						else if(word.equals("ROLLBACK"))
							stmt = new OracleRollbackStatement(delimiter, blockDelimiter);
						
						else if(word.equals("CALL") &&
                            ( "IBMDB2".equalsIgnoreCase(dbType) || "MYSQL".equalsIgnoreCase(dbType) ))
							stmt = new OraclePLSQLStatement(delimiter, blockDelimiter, dbType);
						// if the first token is "TRANSFER" word
						else if(word.equals("TRANSFER"))
							stmt = new OracleDDLStatement(delimiter, blockDelimiter);
						// if the first token is "CREATE" keyword
						else if(word.equals("CREATE"))
						{
							// This is DDL unless a FUNCTION, PROCEDURE, TRIGGER, PACKAGE or TYPE
							// keyword follows.
							maybePLSQL = true;
							maybeDDL = true;
							typeIdentified = TYPE_PROVISIONAL;
							stmt = new OracleDDLStatement(delimiter, blockDelimiter);
						}
						// if the first token is "DROP" word
						else if(word.equals("DROP"))
							stmt = new OracleDropStatement(delimiter, blockDelimiter);
						// if the first token is "SET" word
						else if(word.equals("SET"))
                        {
                            stmt = new OracleDefineStatement(delimiter, blockDelimiter, dbType);
                            // For MySQL, every SET is a define statement with no further
                            // look-ahead.
                            if("MYSQL".equalsIgnoreCase(dbType))
                            {
                                break token_parser;
                            }
                            //
							// Handle "set scan on define on" here by guessing it is a "define" set statement.
							//
							// Going forward set sate variable which is same as "define"
							typeIdentified = TYPE_PROVISIONAL;
							// The "SET" marker is consumed when the next word arrives, unless that
							// word is DEFINE, SCHEMA or PATH.
							objectType = word;
                        }
                        else if(word.equals("PROMPT")
                            || word.equals("SHOW")
                            || word.equals("SPOOL")
                            || word.equals("WHENEVER")
                            || word.equals("BREAK")
                            || word.equals("EXIT"))
                        {
                            stmt = new OracleNotSupportedSQLPlusStatement(delimiter, blockDelimiter);
                            break token_parser;
                        }
						else // may be a DDL statement
							stmt = new OracleDDLStatement(delimiter, blockDelimiter);

						// only CREATE and SET need the following tokens
						if(typeIdentified != TYPE_PROVISIONAL)
							break token_parser;
                        
					} // if tokenCount == 1

                    // use the first keyword as type statement
					else if(word.equals("DEFINE"))
					{
						typeIdentified = TYPE_IDENTIFIED;
						objectType = null;
                        stmt = new OracleDefineStatement(delimiter, blockDelimiter, dbType);
					}
					else if(word.equals("SCHEMA"))
					{
						typeIdentified = TYPE_IDENTIFIED;
						objectType = null;

						//reset type statement for ';' terminated DDL statements.
						//
						if(!maybeDDL)
                            stmt = new OracleDefineStatement(delimiter, blockDelimiter, dbType);
						else
						{
							stmt = new OracleDDLStatement(delimiter, blockDelimiter);
						}

						maybeDDL = false;
					}
					else if(word.equals("PATH"))
					{
						typeIdentified = TYPE_IDENTIFIED;
						objectType = null;
                        stmt = new OracleDefineStatement(delimiter, blockDelimiter, dbType);
					}
					else if(word.equals("FUNCTION")
							|| word.equals("PROCEDURE")
							|| word.equals("TRIGGER"))
					{
						// Only the first object-type keyword after CREATE counts; later ones leave
						// objectType unchanged.
						if(maybePLSQL && objectType == null)
						{
							objectType = word;
							typeIdentified = TYPE_IDENTIFIED;
						}
					}
					else if(word.equals("PACKAGE") || word.equals("TYPE"))
					{
						// PACKAGE and TYPE stay provisional because BODY may follow.
						if(maybePLSQL && objectType == null)
						{
							objectType = word;
							typeIdentified = TYPE_PROVISIONAL;
						}
					}
					else if(word.equals("BODY"))
					{
						if(typeIdentified == TYPE_PROVISIONAL && 
                            (objectType.equals("PACKAGE") || objectType.equals("TYPE")))
						{
							// PACKAGE BODY or TYPE BODY
							objectType += " BODY";
							typeIdentified = TYPE_IDENTIFIED;
						}
					}
					else if(!(word.equals("OR") || word.equals("REPLACE")))
					{
						// Any other SET option, such as "SET SERVEROUTPUT ON", is unsupported for
						// ORACLE and EBR and is treated as a define statement for every other
						// type.
						if(objectType != null && objectType.equals("SET"))
						{
							objectType = null;
                            if("ORACLE".equalsIgnoreCase(dbType) || "EBR".equalsIgnoreCase(dbType))
                                stmt = new OracleNotSupportedSQLPlusStatement(delimiter, blockDelimiter);
                            else
	                            stmt = new OracleDefineStatement(delimiter, blockDelimiter, dbType);
                            typeIdentified = TYPE_IDENTIFIED;
                            break token_parser;
                        }
                        // After "CREATE TABLE t" the word TABLE becomes objectName; objectType
                        // stays null, so the result remains DDL.
                        if(typeIdentified == TYPE_PROVISIONAL)
                        {
                            typeIdentified = TYPE_IDENTIFIED;
                        }
                        
						if(typeIdentified == TYPE_IDENTIFIED)
						{
							objectName = word;
							break token_parser;
						}
					}

					break; // break if (token == StreamTokenizer.TT_WORD)
                // A quoted identifier arrives with its quotes removed and its case kept, unlike
                // the upper-cased words above.
                case '"':
					if(typeIdentified == TYPE_PROVISIONAL)
					{
						typeIdentified = TYPE_IDENTIFIED;
					}
                    //
					// In SQL/PL tokenizer, double-quoted character is considered a single word.
                    //
					if (typeIdentified == TYPE_IDENTIFIED)
					{
						objectName = st.sval;
						break token_parser;
					}
                    break;
                default:
					// Any other character, such as '(' or ';', ends a provisional parse.
					if(typeIdentified == TYPE_PROVISIONAL)
					{
						typeIdentified = TYPE_IDENTIFIED;
						break token_parser;
					}
            } // switch(token)

		} // while tokenCount

		// The PL/SQL statement replaces the fallback only when an object type was recorded and
		// resolved.
		if(objectType != null && typeIdentified == TYPE_IDENTIFIED)
		{
			stmt = new OraclePLSQLStatement(objectName, objectType, delimiter, blockDelimiter, dbType);
		} 

		return stmt;
	}

	/**
	 * This method finds the terminating semi-colon.
	 * @param reader
	 */
	protected void findTerminatingSemicolon(SQLScriptReader reader) throws IOException
	{
		findTerminator(reader, ';', '/');
	}

	/**
	 * This method finds the terminating slash.
	 * @param reader
	 */
	protected void findTerminatingSlash(SQLScriptReader reader) throws IOException
	{
		findTerminator(reader, '/');
	}

	/**
	 * This method finds the given terminator.
	 * @param reader
	 * @param terminator
	 */
	public void findTerminator(SQLScriptReader reader, char terminator) throws IOException
	{
		findTerminator(reader, terminator, terminator);
	}

	/**
	 * This method find the terminating delimiter.
	 * @param reader
	 * @param terminator
	 * @param altTerminator
	 */
	public void findTerminator(SQLScriptReader reader, char terminator, char altTerminator) throws IOException
	{
		final StreamTokenizer st = new StreamTokenizer(reader);
		// After resetSyntax every character is ordinary; only '-' is a word character, so "--"
		// arrives as one word and letters arrive one at a time. Slash-star comments are still
		// skipped even though '/' is ordinary.
		st.resetSyntax();
		st.slashStarComments(true);
		st.slashSlashComments(false);
		st.eolIsSignificant(true);
		st.wordChars('-', '-');
		// Quotes must stay ordinary so each one comes back as a single token and the string state
		// is tracked here instead of inside the tokenizer.
		st.ordinaryChar('"');
		st.ordinaryChar('\'');
		st.ordinaryChar(' ');
		st.ordinaryChar('\t');
		st.ordinaryChar(';');
		st.ordinaryChar('/');
		st.ordinaryChar('@');

		boolean inString = false;
		boolean inDelimitedIdentifier = false;
		boolean inLineComment = false;
		// This starts false, so a '/' on the first line read is not taken as a terminator.
		boolean lastTokenWasEOL = false;
		boolean withinSingleQuotes = false;
		int token = 0;
		int tokenCount = 0;
		boolean found = false;

		while(!found)
		{
			++tokenCount;

			token = st.nextToken();

			switch(token)
			{
				case StreamTokenizer.TT_EOF:
					throw new EOFException();

				case '"':
					lastTokenWasEOL = false;

					if(!inLineComment && !inString)
						inDelimitedIdentifier = !inDelimitedIdentifier;

					break;

				case '\'':
					lastTokenWasEOL = false;

					if(!inLineComment)
					{
						if(!inDelimitedIdentifier)
							inString = !inString;

						st.slashStarComments(withinSingleQuotes);
						withinSingleQuotes = !withinSingleQuotes;
					}

					break;

				case '/':
					// A '/' terminates only as the first non-blank character on a line and when
					// followed by whitespace, a newline or EOF. The token read to check this is
					// consumed, not pushed back.
					if((terminator == '/' || altTerminator == '/') && !inLineComment && !inString && !inDelimitedIdentifier && lastTokenWasEOL)
					{
						token = st.nextToken();
						if(Character.isWhitespace(token) ||
                           token == '\n' ||
                           token == StreamTokenizer.TT_EOF)
						{
							found = true;
						}
						else
							lastTokenWasEOL = false;
					}
					else
						lastTokenWasEOL = false;

					break;

				case ';':
					lastTokenWasEOL = false;

					// A ';' ends the statement only outside strings, quoted identifiers and "--"
					// comments.
					if(!inLineComment && !inString && !inDelimitedIdentifier && (terminator == ';' || altTerminator == ';'))
					{
						found = true;
					}

					break;

				case '@':
					lastTokenWasEOL = false;

					if(!inLineComment && !inString && !inDelimitedIdentifier && (terminator == '@' || altTerminator == '@'))
					{
						found = true;
					}

					break;

				case StreamTokenizer.TT_WORD:
					lastTokenWasEOL = false;

					// Words are runs of '-', so "--" and "---" open a line comment, while a single
					// minus does not.
					if(!inLineComment && !inString && !inDelimitedIdentifier && st.sval.startsWith("--"))
					{
						inLineComment = true;
					}

					break;
				case '\n':
					lastTokenWasEOL = true;
					inLineComment = false;

					break;

				default:
					final char tokenChar = (char)token;
					// Spaces, tabs and '\r' keep lastTokenWasEOL, so an indented "/" or a CRLF
					// line still ends the statement.
					if(!Character.isWhitespace(tokenChar))
						lastTokenWasEOL = false;

					break;
			}
		}
	}

	/**
	 * This method determines is the given token is a DML statement
	 * @param token
	 * @return true to indicate the given token is a DML statement
	 */
	private static boolean isStartDMLToken(String token)
	{
		if(token.equalsIgnoreCase("INSERT") || token.equalsIgnoreCase("UPDATE"))
			return true;
		return false;
	}

	/**
	 * This method determines is the given token is a PL/SQL statement
	 * @param token
	 * @return true to indicate the current token is a PL/SQL token
	 */
	private static boolean isPLSQLToken(String token)
	{
		if(token.equals("PROCEDURE") || token.equals("PACKAGE") || token.equals("FUNCTION") || token.equals("BODY") || token.equals("TRIGGER") || token.equals("TYPE"))
			return true;
            
		return false;
	}


	/*----------------------------------------------------------------------------------------------------------------------------
	  M E T H O D S
	  ----------------------------------------------------------------------------------------------------------------------------*/

	/**
	 * This method extracts the next logical SQL statement from the reader.
	 * @param reader The <code>SQLScriptReader</code> object that is used to extract the statement.
	 * @param out The <code>PrintWriter</code> object that is used for output.
	 * @throws IOException
	 */
	public abstract void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException;

	/**
	 * This method executes the statement.
	 * @param engine The JDBCEngine to use to execute the statement.
	 * @throws SQLFatalErrorException, InterruptedException, DatabaseObjectCreationException
	 */
	public abstract void execute(JDBCEngine engine) throws SQLFatalErrorException, InterruptedException, DatabaseObjectCreationException;

	protected void setCleanedSQLString(SQLScriptReader reader, final PrintWriter out)
	{
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		// The saved text must hold at least the delimiter: the last character after trim is
		// dropped, so "select 1 from dual;" becomes "select 1 from dual".
		String statement = reader.getSavedString().trim(); // getting the saved string and trim the trailing and leading white spaces
		statement = statement.substring(0, statement.length()-1); // remove the delimiter

        if ( LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_ERROR
             && LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_WARNING
             && (statement != null) && (statement.length() > 0) )
        {
            out.println(dateFormat.format(new Date(System.currentTimeMillis())) + " rcu:" + "Extracted SQL Statement: [" + statement + "]");
            out.flush();
        }
		// The exception text is kept before substitution, so error messages show the "&name"
		// references rather than their values.
		setSQLStatementForException(statement);

        statement = reader.substituteVariables(statement);

		setSQLStatement(statement);
    }


    /**
	 * This method gets the SQL statement.
	 */
	public String getSQLStatement()
	{
		return m_sqlStatement;	
	}

    public void setSQLStatement(String s)
    {
        m_sqlStatement = s;
    }

    public String getSQLStatementForException()
    {
        return m_sqlStatementForException;
    }
        
    public void setSQLStatementForException(String s)
    {
        m_sqlStatementForException = s;
    }
}
