/*
 * Runs a DELETE statement by handing its stored text, unchanged, to the JDBC engine.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

class OracleDeleteStatement extends OracleDMLStatement
{
  OracleDeleteStatement(char[] delimiters, char blockDelimiter)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
  }

  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
    // The text is sent as is, and no result or row count is kept here.
    engine.executeSql(getSQLStatement());
  }

  public String toString()
  {
    return "DELETE Statement";
  }
}
