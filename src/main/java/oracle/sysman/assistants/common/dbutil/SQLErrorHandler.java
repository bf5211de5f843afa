/*
 * Decides whether SQL execution may continue after an error: true means go on, false means stop.
 * Messages are classified by the code before their first colon, using inherited ignorable and
 * fatal lists, and the decision is passed to an ErrorListener.
 */
package oracle.sysman.assistants.common.dbutil;

import java.sql.SQLException;

import oracle.sysman.assistants.common.util.ErrorHandler;
import oracle.sysman.assistants.common.util.LoggingManager;

public class SQLErrorHandler extends ErrorHandler
{
  @Override
  public boolean handleError(String aErrorStr[])
  {
    // The all-fatal flag is checked before the all-ignorable flag, so it wins when both are set.
    if (m_bAnyErrorFatal)
      return false;

    if (m_bAnyErrorIgnorable)
    {
      LoggingManager.getLogger().log( LoggingManager.LEVEL_TRACE, "ignoring all errors. ");
      return true;
    }

    for (int i = 0; i < aErrorStr.length; i++)
    {
      // For example, "ORA-00942: table missing" yields the code "ORA-00942"; lines without a colon
      // are skipped.
      int index = aErrorStr[i].indexOf(":");
      if (index != -1)
      {
        if (m_errorListener != null)
        {
          // gotError fires for every coded line, ignorable ones included.
          m_errorListener.gotError();
        }
        String error = aErrorStr[i].substring(0, index).trim();
        if (m_ignorableErrorList.contains(error))
        {
          continue;
        }
        else
        {
          if (m_errorListener == null)
            return false;

          if (m_fatalErrorList.contains(error))
          {
            m_errorListener.handleFatalError(aErrorStr);
            return false;
          }
          else
          {
            // The first code that is not ignorable decides the result, and any later lines are
            // left unexamined.
            return m_errorListener.handleNonIgnorableError(aErrorStr);
          }
        }
      }
    }

    return true;
  }

  public boolean handleError(SQLException exception)
  {
    return handleError(exception, null, null);
  }

  public boolean handleError(SQLException exception, String fileName, String line)
  {
    String oraPrefix = "ORA-";
    String sqlPrefix = "SQLServer-";
    String db2Prefix = "DB2";
    String prefix = null;

    String error = exception.getMessage();
    if (error != null && error.contains("SQLServer"))
    {
      prefix = sqlPrefix + exception.getErrorCode() + ": ";
    }
    else if (error != null && error.contains("DB2"))
    {
      prefix = db2Prefix + exception.getErrorCode() + ": ";
    }
    else
    {
      // For example, code 942 with the message "table missing" becomes "ORA-942: table missing"; a
      // message already starting with "ORA-" is used as it is.
      prefix = oraPrefix + exception.getErrorCode() + ": ";
    }
    if (error == null || !error.startsWith(oraPrefix)) // not an ORA error
      error = prefix + error;

    if (fileName != null)
      error += "File:" + fileName + "\n";
    if (line != null)
      error += "Statement:" + line + "\n";

    return handleError(error);
  }
}
