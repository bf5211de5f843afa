package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * <p>Title: OracleDMLStatement sub-class</p>
 * <p>Description: Implements the Oracle-specific DML statement.
 * </p>
 */
class OracleDMLStatement extends ANSISQLStatementType
{
	/**
	 * This leaves the delimiters unset, for subclasses that assign them in their own constructors.
	 */
	OracleDMLStatement()
	{
	}

	OracleDMLStatement(char[] delimiters, char blockDelimiter)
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
		// As in the DDL type, only one- or two-element delimiter arrays are searched for.
		if(m_delimiters.length == 1)
			findTerminator(reader, m_delimiters[0]);
		else if(m_delimiters.length == 2)
			findTerminator(reader, m_delimiters[0], m_delimiters[1]);
		setCleanedSQLString(reader, out); //cleanup the string buffer
	}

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
		return "DML Statement";
	}

}
