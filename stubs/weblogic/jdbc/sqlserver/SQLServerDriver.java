/*
 * Stand-in for WebLogic's SQL Server JDBC driver, which no registry serves:
 * jdbc:weblogic:sqlserver:// URLs, handed on to PostgreSQL, whose errors
 * come back as [SQLServer] ones, with SQL Server's error numbers.
 */
package weblogic.jdbc.sqlserver;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;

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
    super("sqlserver", "SQLServer", Map.of("42P07", 2714, "42710", 2714,  // the object already exists
        "42P01", 208, "42704", 208,                                          // no such object
        "23505", 2627, "42703", 207, "42601", 102));                         // duplicate key, no such column, syntax
  }
}
