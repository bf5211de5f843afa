/*
 * Stand-in for WebLogic's DB2 JDBC driver, which no registry serves:
 * jdbc:weblogic:db2:// URLs, handed on to PostgreSQL, with the DB2 clauses
 * that PostgreSQL lacks rewritten: a query's FOR READ ONLY, and the kind of
 * constraint that ALTER TABLE ... DROP FOREIGN KEY|UNIQUE|CHECK names.
 */
package weblogic.jdbc.db2;

import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.jdbc.StandInDriver;

public class DB2Driver extends StandInDriver
{
  static
  {
    try
    {
      DriverManager.registerDriver(new DB2Driver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public DB2Driver()
  {
    super("db2");
  }

  protected String rewrite(String sql)
  {
    return sql.replaceAll("(?i)\\s+FOR\\s+READ\\s+ONLY\\s*$", "")
              .replaceAll("(?i)\\sDROP\\s+(FOREIGN\\s+KEY|UNIQUE|CHECK)\\s", " DROP CONSTRAINT ");
  }
}
