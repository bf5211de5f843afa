/*
 * Stand-in for WebLogic's JDBC drivers, which no registry serves: a
 * java.sql.Driver that takes a jdbc:weblogic:<kind>://host:port;DatabaseName=db
 * URL and hands the connection on to PostgreSQL's JDBC driver. PostgreSQL
 * stands in for SQL Server and DB2 here. A subclass may rewrite the SQL of its
 * dialect that PostgreSQL lacks. Errors come back as the dialect's drivers give
 * them: the database named in the message, and the dialect's own error number
 * for PostgreSQL's SQLSTATE, which stays as it is.
 */
package weblogic.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public abstract class StandInDriver implements Driver
{
  private final String m_prefix;
  private final String m_name;
  private final Map<String, Integer> m_errorCodes;

  /**
   * @param kind the URL's kind, as in jdbc:weblogic:kind://
   * @param name the database's name in the messages of errors
   * @param errorCodes the dialect's error number for each SQLSTATE of PostgreSQL
   */
  protected StandInDriver(String kind, String name, Map<String, Integer> errorCodes)
  {
    m_prefix = "jdbc:weblogic:" + kind + "://";
    m_name = name;
    m_errorCodes = errorCodes;
  }

  /** Rewrites a statement of the dialect for PostgreSQL. */
  protected String rewrite(String sql)
  {
    return sql;
  }

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith(m_prefix);
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    String[] parts = url.substring(m_prefix.length()).split(";");
    String database = "";
    for (int i = 1; i < parts.length; i++)
    {
      String[] pair = parts[i].split("=", 2);
      if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("DatabaseName"))
        database = pair[1].trim();
    }
    Connection conn;
    try
    {
      conn = DriverManager.getConnection("jdbc:postgresql://" + parts[0] + "/" + database, info);
    }
    catch (SQLException e)
    {
      throw dialect(e);
    }
    return (Connection) wrap(conn, Connection.class);
  }

  /**
   * Hands the calls of a JDBC interface on to PostgreSQL's object: the SQL
   * that they take rewritten, the errors named as the dialect's, and the
   * statements that they make wrapped alike.
   */
  private Object wrap(Object target, Class<?> type)
  {
    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
      String name = method.getName();
      if ((name.equals("commit") || name.equals("rollback")) && args == null && ((Connection) target).getAutoCommit())
        return null;  // the dialect's drivers take these quietly in auto-commit mode
      if (args != null && args.length > 0 && args[0] instanceof String
          && (name.startsWith("prepare") || name.equals("nativeSQL") || name.startsWith("execute")))
        args[0] = rewrite((String) args[0]);
      Object result;
      try
      {
        result = method.invoke(target, args);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause() instanceof SQLException ? dialect((SQLException) e.getCause()) : e.getCause();
      }
      if (result != null && java.sql.Statement.class.isAssignableFrom(method.getReturnType()))
        return wrap(result, method.getReturnType());
      return result;
    });
  }

  /** PostgreSQL's error as the dialect's driver gives it. */
  private SQLException dialect(SQLException e)
  {
    return new SQLException("[" + m_name + "] " + e.getMessage(), e.getSQLState(),
        m_errorCodes.getOrDefault(e.getSQLState(), 0), e);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
