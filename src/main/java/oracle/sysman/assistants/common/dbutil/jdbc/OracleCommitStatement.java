package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;

/**
 * <p>Title: OracleCommitStatement sub-class</p>
 * <p>Description: Implements a "commit"-type statement.
 * </p>
 */
class OracleCommitStatement extends ANSISQLStatementType {

	/**
	 * Main constructor.
	 * <p>
	 * @param delimiters     an array of char holding the delimiter chars
	 * @param blockDelimiter the char holding the specific block-sql delimiter character
	 */
	OracleCommitStatement(char[] delimiters, char blockDelimiter)
	{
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
		SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS");

		/***  despite the delimeters variable, COMMIT is always given in a lone
		 line. Hence just read the line to find the COMMIT.
		 */
		String commit = reader.readLine();
		// The raw line is written out only at trace or performance logging level.
		if ( LoggingManager.getLogger().getLevel() == LoggingManager.LEVEL_TRACE  || LoggingManager.getLogger().getLevel() == LoggingManager.LEVEL_PERFORMANCE )
		{
			out.println(dateFormat.format(new Date(System.currentTimeMillis())) + " rcu:" + "Extracted SQL Statement: [" + commit + "]");
			out.flush();
		}
		setSQLStatement("COMMIT");
		return;

	}

	/**
	 * Execute COMMIT using JDBCEngine method
	 *
	 * @param engine The engine to be linked to
	 *
	 * @exception SQLFatalErrorException if the statement fails
	 */
	public void execute(JDBCEngine engine)
		throws SQLFatalErrorException,
		       InterruptedException
	{
		engine.executeSql(getSQLStatement());
	}

	/**
	 * Display statement type to caller
	 *
	 * @return String
	 */
	public String toString()
	{
		return "COMMIT Statement";
	}

}
