/*
 * Reads one script line holding a SQL*Plus command that this runner does not support and stores
 * that line as the statement. It then logs the line and a skip notice, and execute does nothing
 * with it.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

class OracleNotSupportedSQLPlusStatement extends ANSISQLStatementType
{
  OracleNotSupportedSQLPlusStatement(char[] delimiters, char blockDelimiter)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
  }


  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    // Only one line is read, so a command that goes on over more lines leaves the rest in the
    // reader for the next statement.
    String skipLine = reader.readLine();
    setSQLStatement(skipLine);
    // A null line (end of input) or an empty line is still stored but is not logged.
    if(skipLine != null && skipLine.length() > 0){
      String currentString = dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
        " rcu:" + "Extracted SQL Statement: ["+ skipLine +"]";
      out.println(currentString);
      out.println(dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
                  " rcu:" + "Skipping Unsupported Statement");
      out.flush();
    }
  }

  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
  }

  public String toString()
  {
    return "Oracle RCU NotSupported SQLPlus Statement";
  }
}
