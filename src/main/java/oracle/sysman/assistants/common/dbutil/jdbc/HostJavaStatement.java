/*
 * Turns one HOST line of a script into a host command and runs it. extractSQLStatement reads a
 * single line, logs it with a millisecond timestamp, substitutes script variables, strips the
 * keyword and one trailing semicolon, and stores the result with setSQLStatement. execute must
 * come after it, since it runs whatever was stored. An IOException from the command goes to the
 * engine's error handler, and becomes a SQLFatalErrorException when there is no handler or the
 * handler declines it.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;

import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;
import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;
import oracle.sysman.assistants.common.util.hostcommand.ExternalProcessEngine;

/**
 * The HOST statement: runs the rest of its line as a command on the host.
 */
class HostJavaStatement extends ANSISQLStatementType
{
  HostJavaStatement(char[] delimiters, char blockDelimiter)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
  }

  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    String host = reader.readLine();
    // The line is echoed only at levels other than error and warning, so quiet runs print nothing
    // here.
    if ( LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_ERROR
          && LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_WARNING)
    {
      out.println(dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
                  " rcu:Extracted SQL Statement: ["+ host +"]");
      out.flush();
    }
    // A null line, as at the end of input, becomes an empty command, which execute then skips.
    String command = reader.substituteVariables(host == null ? "" : host.trim());
    // strip the HOST keyword and a trailing delimiter
    if (command.toUpperCase().startsWith("HOST"))
      command = command.substring(4).trim();
    // Only one trailing semicolon is removed, so "host touch x;" ends as "touch x".
    if (command.endsWith(";"))
      command = command.substring(0, command.length() - 1).trim();
    setSQLStatement(command);
  }

  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
    String command = getSQLStatement();
    if (command.length() == 0)
      return;
    try
    {
      ExternalProcessEngine.executeHostCommand(command);
    }
    catch (IOException e)
    {
      SQLErrorHandler handler = engine.getSQLErrorHandler();
      if (handler == null || !handler.handleError(e))
        throw new SQLFatalErrorException(e);
    }
  }

  public String toString()
  {
    return "HOST Statement";
  }
}
