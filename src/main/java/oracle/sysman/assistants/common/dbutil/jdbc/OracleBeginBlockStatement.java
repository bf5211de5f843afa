package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * <p>Title: OracleBeginBlockStatement sub-class</p>
 * <p>Description: Implements a begin/end block-type statement.
 * </p>
 */
class OracleBeginBlockStatement extends OracleDMLStatement
{
	/**
	 * Main constructor.
	 * <p>
	 * @param delimiters     an array of char holding the delimiter chars
	 * @param blockDelimiter the char holding the specific block-sql delimiter character
	 */
	OracleBeginBlockStatement(char[] delimiters, char blockDelimiter)
	{
		// The delimiters are kept but not used by extractSQLStatement(). The block delimiter alone
		// ends a block.
		m_delimiters = delimiters;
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
		// find the end of the block
		findTerminator(reader, m_blockDelimiter);
		// The end of the block is searched for with the block delimiter only, so statement
		// delimiters inside the block do not end it.
		setCleanedSQLString(reader, out); //cleanup the string buffer
	}

	/**
	 * Display statement type to caller
	 *
	 * @return String
	 */
	public String toString()
	{
		return "BEGIN/END Anonymous Block";
	}
}
