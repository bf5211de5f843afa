/*
 * Stand-in for WebLogic's JDBC drivers, which no registry serves: a
 * java.sql.Driver that takes a jdbc:weblogic:<kind>://host:port;DatabaseName=db
 * URL and hands the connection on to PostgreSQL's JDBC driver. PostgreSQL
 * stands in for SQL Server and DB2 here. A subclass may rewrite the SQL of its
 * dialect that PostgreSQL lacks.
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
import java.util.Properties;
import java.util.logging.Logger;

public abstract class StandInDriver implements Driver
{
  private final String m_prefix;

  protected StandInDriver(String kind)
  {
    m_prefix = "jdbc:weblogic:" + kind + "://";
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
    Connection conn = DriverManager.getConnection("jdbc:postgresql://" + parts[0] + "/" + database, info);
    return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
        (proxy, method, args) -> {
          String name = method.getName();
          if ((name.equals("commit") || name.equals("rollback")) && args == null && conn.getAutoCommit())
            return null;  // the dialect's drivers take these quietly in auto-commit mode
          if (args != null && args.length > 0 && args[0] instanceof String
              && (name.startsWith("prepare") || name.equals("nativeSQL")))
            args[0] = rewrite((String) args[0]);
          Object result;
          try
          {
            result = method.invoke(conn, args);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          }
          if (name.equals("createStatement"))
            return statement((java.sql.Statement) result);
          return result;
        });
  }

  /** A statement whose SQL is rewritten before it runs. */
  private java.sql.Statement statement(java.sql.Statement stmt)
  {
    return (java.sql.Statement) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { java.sql.Statement.class }, (proxy, method, args) -> {
          if (args != null && args.length > 0 && args[0] instanceof String && method.getName().startsWith("execute"))
            args[0] = rewrite((String) args[0]);
          try
          {
            return method.invoke(stmt, args);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          }
        });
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
