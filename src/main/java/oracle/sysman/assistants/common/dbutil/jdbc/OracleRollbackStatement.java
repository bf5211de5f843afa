/*
 * Handles a ROLLBACK script command. It reads one line and stores the fixed text ROLLBACK, and
 * execute later sends that text to the engine as ordinary SQL.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;

class OracleRollbackStatement extends ANSISQLStatementType
{
  OracleRollbackStatement(char[] delimiters, char blockDelimiter)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
  }

  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	String rollback = reader.readLine();
	// Logs only at trace or performance level, unlike the reconnect and define statements, which
	// log at every level except error and warning.
	if (LoggingManager.getLogger().getLevel() == LoggingManager.LEVEL_TRACE
	    || LoggingManager.getLogger().getLevel() == LoggingManager.LEVEL_PERFORMANCE) {
			out.println(dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
                  " rcu:Extracted SQL Statement: ["+ rollback +"]");
			out.flush();		
	}
    // The rest of the line that was read is dropped, so the database always gets a plain ROLLBACK.
    setSQLStatement("ROLLBACK");
  }

  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
    engine.executeSql(getSQLStatement());
  }

  public String toString()
  {
    return "ROLLBACK Statement";
  }
}
