package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * This is a class for extracting DDL statements from the SQL Server equivalent of an ascii SQL File
 * The class extends the SQLServerStatementType class to allow similar methods in the class
 * to be used for other databases
*/
class SQLServerDDLStatement extends SQLServerStatementType {

    public SQLServerDDLStatement()
    {
    }

    /**
     * Extracts the DDL statement from the reader
     * @param reader - the reader that is extracting the SQL statement
     * @param out - logging information that tracks the SQL statements
     */
    public void extractSQLStatement(SQLScriptReader reader, PrintWriter out)
        throws java.io.IOException
  {
      // The lines up to GO must be read before setCleanedSQLString takes the saved text.
      findTerminatingGo(reader);
      setCleanedSQLString(reader, out);
  }
  
  /**
   * executes the DDL statement
   * @param engine - the JDBC Engine for connecting to the database
   */

  public void execute(JDBCEngine engine)
        throws SQLFatalErrorException, InterruptedException {
      String statementStr = getSQLStatement();
      
      // Empty statements are not sent to the engine.
      if ((statementStr != null) && (statementStr.length()>0)) {
         engine.executeSql(getSQLStatement());
         
         String upperCaseSql = getSQLStatement().toUpperCase();
         // Runs only after executeSql returns. For ALTER ... SESSION ... CURRENT_SCHEMA, the raw
         // text after the first '=' becomes the effective user, untrimmed. "ALTER SESSION SET
         // CURRENT_SCHEMA=DEV" gives "DEV", while "= DEV" gives " DEV".
         if (upperCaseSql.startsWith("ALTER") && (upperCaseSql.indexOf("SESSION") > 0) &&
              (upperCaseSql.indexOf("CURRENT_SCHEMA") > 0) ) {
              int index = upperCaseSql.indexOf("=");
              if (index>0 && upperCaseSql.length() > index+1) {
                  engine.setEffectiveUser(getSQLStatement().substring(index+1));
              }
         }  
      }
  }
  
  /**
   * This method returns the String to display when the class is called via toString();
   * 
   * @return a string to be printed.
   */
  
  public String toString(){
    return "DDL Statement";
  }

}
