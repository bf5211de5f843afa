package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * This is a class for extracting DML statements from the SQL Server equivalent of an ascii SQL File.
 * The class extends the SQLServerStatementType class to allow similar methods in the class
 * to be used for other databases
 */
class SQLServerDMLStatement extends SQLServerStatementType {
    public SQLServerDMLStatement()
    {
    }

    /**
     * Extracts the DML statement from the reader
     * @param reader - the reader that is extracting the SQL statement
     * @param out - logging information that tracks the SQL statements
     */
    public void extractSQLStatement(SQLScriptReader reader, PrintWriter out)
        throws java.io.IOException
  {
      // Order matters: the lines up to GO are read first. Then the saved text is trimmed, stripped
      // of its terminator and substituted.
      findTerminatingGo(reader);
      setCleanedSQLString(reader, out);
  }

  /**
   * executes the DML statement
   * @param engine - the JDBC Engine for connecting to the database
   */
  public void execute(JDBCEngine engine)
        throws SQLFatalErrorException, InterruptedException {
      String stmt = getSQLStatement();
      // Null or empty statements are not sent to the engine.
      if ((stmt != null) && (stmt.length()>0)) {

         engine.executeSql(getSQLStatement());

      }
  }
  
  /**
   * This method returns the String to display when the class is called via toString();
   * 
   * @return a string to be printed.
   */
  public String toString(){
    return "DML Statement";
  }


}
