/*
 * Stand-in for WebLogic's DB2 JDBC driver, which no registry serves:
 * jdbc:weblogic:db2:// URLs, handed on to PostgreSQL, whose errors come back as
 * [DB2] ones, with DB2's SQLCODEs. The DB2 statements that PostgreSQL lacks are
 * rewritten: a query's FOR READ ONLY, the kind of constraint that ALTER TABLE
 * ... DROP FOREIGN KEY|UNIQUE|CHECK names, and SET SCHEMA and SET PATH, which
 * set PostgreSQL's search path: the current schema first, then the path.
 */
package weblogic.jdbc.db2;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weblogic.jdbc.StandInDriver;

public class DB2Driver extends StandInDriver
{
  private static final Pattern SET_SCHEMA =
      Pattern.compile("(?i)\\s*SET\\s+(?:CURRENT\\s+)?SCHEMA\\s*=?\\s*([\\w$#@]+|\"[^\"]+\")\\s*");
  private static final Pattern SET_PATH = Pattern.compile("(?i)\\s*SET\\s+(?:CURRENT\\s+)?PATH\\s*=?\\s*(.+?)\\s*");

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
    super("db2", "DB2", Map.of("42P07", -601, "42710", -601,  // the object already exists
        "42P01", -204, "42704", -204,                          // no such object
        "23505", -803, "42703", -206, "42601", -104));         // duplicate key, no such column, syntax
  }

  protected String rewrite(String sql)
  {
    Matcher schema = SET_SCHEMA.matcher(sql);
    if (schema.matches())  // DB2 makes the schema when an object is first created in it
      return "CREATE SCHEMA IF NOT EXISTS " + schema.group(1) + "; SELECT set_config('search_path', "
          + "regexp_replace(current_setting('search_path'), '^[^,]*', '" + schema.group(1) + "'), false)";
    Matcher path = SET_PATH.matcher(sql);
    if (path.matches())
    {
      StringBuilder schemas = new StringBuilder();
      for (String name : path.group(1).split("\\s*,\\s*"))
      {
        if (!name.matches("(?i)SYSTEM\\s+PATH"))  // PostgreSQL searches its own catalog first anyway
          schemas.append(", ").append(name);
      }
      return "SELECT set_config('search_path', "
          + "regexp_replace(current_setting('search_path'), ',.*$', '') || '" + schemas + "', false)";
    }
    return sql.replaceAll("(?i)\\s+FOR\\s+READ\\s+ONLY\\s*$", "")
              .replaceAll("(?i)\\sDROP\\s+(FOREIGN\\s+KEY|UNIQUE|CHECK)\\s", " DROP CONSTRAINT ");
  }
}
