package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * <p>Title: OracleConnectStatement sub-class</p>
 * <p>Description: Implements a "connect"-type statement.
 * </p>
 */
class OracleConnectStatement extends ANSISQLStatementType
{

	/**
	 * Main constructor.
	 * <p>
	 * @param delimiters     an array of char holding the delimiter chars
	 * @param blockDelimiter the char holding the specific block-sql delimiter character
	 */
	OracleConnectStatement(char[] delimiters, char blockDelimiter)
	{
		m_delimiters = delimiters;
		m_blockDelimiter = blockDelimiter;
	}

	/**
	 * implementation not yet supported
	 *
	 * @param reader the SQLReader for source file
	 * @param out the Writer for output file
	 *
	 * @exception IOException always, as CONNECT is not supported
	 */
	public void extractSQLStatement(SQLScriptReader reader, PrintWriter out)
	throws IOException
	{
		// Any CONNECT in a script stops extraction with this exception; execute() does nothing.
		throw new IOException("CONNECT statement not yet supported");
	}

	/**
	 * implementation not yet supported; does nothing
	 */
	public void execute(JDBCEngine engine)
		throws SQLFatalErrorException,
		       InterruptedException
	{

	}

	/**
	 * Display statement type to caller
	 *
	 * @return String
	 */
	public String toString()
	{
		return "CONNECT Statement";
	}
}
