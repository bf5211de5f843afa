/*
 * Handles a RECONNECT script command. Extraction reads one line, logs it unless the logger is at
 * error or warning level, and stores the fixed text RECONNECT. Execute asks the engine to
 * reconnect.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;

class OracleReconnectStatement extends ANSISQLStatementType
{
  OracleReconnectStatement(char[] delimiters, char blockDelimiter)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
  }

  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    String reconnect = reader.readLine();
    if ( LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_ERROR
          && LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_WARNING)
    {
      out.println(dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
                  " rcu:Extracted SQL Statement: ["+ reconnect +"]");
      out.flush();
    }
    // The line that was read is only logged, and the stored statement is the bare keyword whatever
    // else that line held.
    setSQLStatement("RECONNECT");
  }

  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
    // The stored text is not sent to the database.
    engine.reconnect();
  }

  public String toString()
  {
    return "RECONNECT Statement";
  }
}
