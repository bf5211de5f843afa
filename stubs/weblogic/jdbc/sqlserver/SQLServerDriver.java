/*
 * Stand-in for WebLogic's SQL Server JDBC driver, which no registry serves:
 * jdbc:weblogic:sqlserver:// URLs, handed on to PostgreSQL.
 */
package weblogic.jdbc.sqlserver;

import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.jdbc.StandInDriver;

public class SQLServerDriver extends StandInDriver
{
  static
  {
    try
    {
      DriverManager.registerDriver(new SQLServerDriver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public SQLServerDriver()
  {
    super("sqlserver");
  }
}
