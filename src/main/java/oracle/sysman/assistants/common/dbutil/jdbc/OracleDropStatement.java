/*
 * Runs a DROP statement, handled as DDL, by passing its stored text straight to the JDBC engine.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

class OracleDropStatement extends OracleDDLStatement
{
  OracleDropStatement(char[] delimiters, char blockDelimiter)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
  }

  /**
   * Executes "drop" statement.
   * 
   * @param engine JDBCEngine
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
    // Uses the one-argument executeSql, while the PL/SQL statement type calls the overload that
    // takes an extra false flag.
    engine.executeSql(getSQLStatement());
  }

  public String toString()
  {
    return "DROP Statement";
  }
}
