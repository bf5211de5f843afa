package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * <p>Title: OracleDDLStatement sub-class</p>
 * <p>Description: Implements the Oracle-specific DDL statement.
 * </p>
 */
class OracleDDLStatement extends ANSISQLStatementType
{
	/**
	 * Instantiate
	 */
	OracleDDLStatement()
	{
	}

	/**
	 * Constructs a new instance of the DDL SQL statement
	 * @param delimiter The delimiter characters for the statement
	 * @param blockDelimiter the block-sql delimiter character
	 *
	 */

	OracleDDLStatement(char[] delimiter, char blockDelimiter)
	{
		m_delimiters = delimiter;
		m_blockDelimiter = blockDelimiter;
	}

	/**
	 * Read SQL Statement from SQL file extracting delimited
	 * strings and writing them to the output file.
	 * <p>
	 * @param reader the SQLReader for source file
	 * @param out the Writer for output file
	 *
	 * @exception IOException if I/O error reading file Just propagate the IOException
	 *            if end-of-file encountered prior to terminating delimiter.
	 */
	public void extractSQLStatement(SQLScriptReader reader, PrintWriter out)
	throws IOException
	{
		// Only one- or two-element delimiter arrays are searched for. For any other length, the
		// terminator search is skipped entirely.
		if(m_delimiters.length == 1)
			findTerminator(reader, m_delimiters[0]);
		else if(m_delimiters.length == 2)
			findTerminator(reader, m_delimiters[0], m_delimiters[1]);
		setCleanedSQLString(reader, out); //cleanup the string buffer
	}

	/**
	 * Execute the DDL statement using JDBCEngine source
	 *
	 * @param engine the engine to be linked to
	 *
	 * @exception SQLFatalErrorException if the statement fails
	 */
	public void execute(JDBCEngine engine)
		throws SQLFatalErrorException,
		       InterruptedException
	{
		engine.executeSql(getSQLStatement());
		// if a "ALTER SESSION SET CURRENT_SCHEMA = username" is executed, then we 
		// must set the scripts effective user to the user it just became ...
		String upperCaseSql = getSQLStatement().toUpperCase(Locale.US);
		if (	upperCaseSql.startsWith("ALTER")
			  && upperCaseSql.indexOf("SESSION")>0
			  && upperCaseSql.indexOf("CURRENT_SCHEMA")>0 )
		{
			// The new user is taken from the original-case statement after the first '='. For
			// "ALTER SESSION SET CURRENT_SCHEMA = app_user", that gives " app_user" with its
			// leading space. An '=' at the very end sets no user.
			int index=upperCaseSql.indexOf("=");
			if ((index>0) && (upperCaseSql.length()>index+1))
			{
				engine.setEffectiveUser(getSQLStatement().substring(index+1));
			}
		}
	}

	/**
	 * Display statement type to caller
	 *
	 * @return String
	 */
	public String toString()
	{
		return "DDL Statement";
	}
}
