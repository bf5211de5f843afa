package oracle.sysman.assistants.common.dbutil.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Closes JDBC resources quietly: each method takes null and swallows the
 * SQLException of the close.
 */
public class JDBCUtil
{
  public static void close(Connection conn)
  {
    try
    {
      if (conn != null)
        conn.close();
    }
    catch (SQLException e)
    {
    }
  }

  public static void close(Statement stmt)
  {
    close(stmt, null);
  }

  public static void close(Statement stmt, ResultSet result)
  {
    try
    {
      if (result != null)
        result.close();
    }
    catch (SQLException e)
    {
    }
    try
    {
      if (stmt != null)
        stmt.close();
    }
    catch (SQLException e)
    {
    }
  }
}
