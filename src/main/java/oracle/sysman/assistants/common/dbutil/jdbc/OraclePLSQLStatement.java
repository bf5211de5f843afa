/*
 * Reads a PL/SQL block up to the block delimiter and runs it. For ORACLE or EBR targets it then
 * checks all_objects that the named object is VALID. If the check fails, the object's all_errors
 * rows are gathered into a DatabaseObjectCreationException. The object name, the object type and
 * the engine's effective user, all in upper case, are the parameters of both queries.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * Oracle PL/SQL specific statement type. This statement type is used
 * to process blocks of PL/SQL that create database objects.
 */
class OraclePLSQLStatement extends ANSISQLStatementType
{
  private String m_objectType;
  private String m_objectName;

  /**
   * Counts VALID objects that match name, type and owner without regard to case, and execute
   * accepts only a count of exactly one.
   */
  private static final String IS_OBJECT_VALID_QUERY = 
    "SELECT count(*) FROM all_objects WHERE " +
    "upper(object_name) = ? " +
    "  AND upper(object_type) = ? " +
    "  AND upper(owner) = ? " +
    "  AND upper(status) = 'VALID'";

  /**
   * Compares name, type and owner without upper(), so it matches only because execute passes the
   * parameters in upper case. Rows come back in sequence order.
   */
  private static final String ERROR_QUERY =
    "SELECT line, position, text FROM all_errors WHERE " +
    "name = ? " +
    "  AND type = ? " +
    "  AND owner = ? " +
    "ORDER BY sequence";
 
  OraclePLSQLStatement(String name, String type, char[] delimiters, char blockDelimiter, String dbType)
  {
    m_objectName = name;
    m_objectType = type;
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
    m_dbType = dbType;    
  }
  
  OraclePLSQLStatement(char[] delimiters, char blockDelimiter, String dbType)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
    m_dbType = dbType;
  }

  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException
  {
    // Looks for the single block delimiter rather than the statement delimiters that the other
    // statement types use.
    findTerminator(reader, m_blockDelimiter);
    setCleanedSQLString(reader, out);
  }

  /**
   * Executes a PL/SQL statement using the JDBCEngine supplied.
   * @param engine JDBCEngine to use to run the PL/SQL block
   * @throws SQLFatalErrorException Thrown if executing the statement
   * results in a non-recoverable error.
   * @throws InterruptedException
   * @throws DatabaseObjectCreationException Thrown if the database object
   * does not get created.
   */
  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException,
           DatabaseObjectCreationException
  {
    // Runs the block through the executeSql overload that takes false, and the check below starts
    // only after this call returns.
    engine.executeSql(getSQLStatement(), false);

    if ("ORACLE".equalsIgnoreCase(m_dbType) || "EBR".equalsIgnoreCase(m_dbType))
    {
      String[] params = new String[3];
      params[0] = getObjectName().toUpperCase();
      params[1] = getObjectType().toUpperCase();
      params[2] = engine.getEffectiveUser().toUpperCase();

      boolean isValid = false;
      // If this system property is FALSE, in any case, the query is skipped and the object counts
      // as valid. Any other value, or no value at all, runs the query.
      String validateObjects = System.getProperty(JDBCEngine.VALIDATE_CREATED_OBJECTS);
      if ("FALSE".equalsIgnoreCase(validateObjects))
      {
        isValid = true;
      }
      else
      {
        ArrayList result = engine.executeQuery(IS_OBJECT_VALID_QUERY, params);
        // Rows before RESULT_ARRAYLIST_OFFSET are column headings, so a data row exists only when
        // the size is above that offset. Otherwise isValid stays false.
        if (result.size() > JDBCEngine.RESULT_ARRAYLIST_OFFSET)
        {
          String[] row = (String[])result.get(JDBCEngine.RESULT_ARRAYLIST_OFFSET); // Strip the column headings
          String count = row[0];

          if (count != null)
          {
            try
            {
              int countInt = Integer.parseInt(count);
              // A count of 0, a count of 2 or more, or a value that is not a number all leave
              // isValid false.
              if (countInt == 1)
                isValid = true;
            }
            catch (NumberFormatException e)
            {
              isValid = false;
            }
          }
        }
      }

      if (!isValid)
      {
        ArrayList result = engine.executeQuery(ERROR_QUERY, params);
        // The exception is built only when all_errors returned at least one row after the
        // headings.
        if (result.size() > JDBCEngine.RESULT_ARRAYLIST_OFFSET)
        {
          DatabaseObjectCreationException e =
            new DatabaseObjectCreationException(getObjectType(),
                                                getObjectName());

          String[] row = null;
          for (int i = JDBCEngine.RESULT_ARRAYLIST_OFFSET; i < result.size(); i++)
          {
            row = (String[])result.get(i); // Strip the column headings
            e.add(row[0], row[1], row[2]);
          }
          
          // A handler that returns true swallows the failure. With no handler, or when the handler
          // returns false, the exception is thrown.
          if(engine.getSQLErrorHandler() == null || !engine.getSQLErrorHandler().handleError(e.getUserMessage()))
            throw e;
        }
      }
    }
  }

  String getObjectType()
  {
    return m_objectType;
  }

  String getObjectName()
  {
    return m_objectName;
  }

  public String toString()
  {
    return "PL/SQL Statement - Object Type:" + m_objectType +
      " Object Name:" + m_objectName ;
  }

}
