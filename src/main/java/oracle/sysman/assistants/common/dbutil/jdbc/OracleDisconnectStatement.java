/*
 * Stands for a DISCONNECT script command that this runner cannot process: extracting it fails at
 * once with an IOException, and execute does nothing.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

class OracleDisconnectStatement extends ANSISQLStatementType
{
  OracleDisconnectStatement(char[] delimiters, char blockDelimiter)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
  }

  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException
  {
    // Reading stops at this command, and no statement text is stored for it.
    throw new IOException("DISCONNECT not yet supported");
  }

  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
  }

  public String toString()
  {
    return "DISCONNECT Statement";
  }
}
