package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Enables the DBMS_OUTPUT buffer of an Oracle session and prints the lines
 * that a statement put there to the output and to the spool.
 */
public class DbmsOutput
{
  private CallableStatement m_enable;
  private CallableStatement m_disable;
  private CallableStatement m_getLine;
  private PrintWriter m_out;
  private PrintWriter m_err;
  private PrintWriter m_spool;

  /**
   * @param conn the connection whose DBMS_OUTPUT buffer is read
   * @param out where the lines are printed, or null
   * @param err where a failure to disable the buffer is printed, or null
   * @param spool where the lines are spooled as well, or null
   */
  public DbmsOutput(Connection conn, PrintWriter out, PrintWriter err, PrintWriter spool) throws SQLException
  {
    m_out = out;
    m_err = err;
    m_spool = spool;
    m_enable = conn.prepareCall("begin dbms_output.enable(?); end;");
    m_disable = conn.prepareCall("begin dbms_output.disable; end;");
    m_getLine = conn.prepareCall("begin dbms_output.get_line(?, ?); end;");
    m_getLine.registerOutParameter(1, Types.VARCHAR);
    m_getLine.registerOutParameter(2, Types.INTEGER);
  }

  public void enable(int size) throws SQLException
  {
    m_enable.setInt(1, size);
    m_enable.executeUpdate();
  }

  /**
   * Prints every line of the buffer.
   */
  public void show() throws SQLException
  {
    while (true)
    {
      m_getLine.executeUpdate();
      if (m_getLine.getInt(2) != 0)
        break;
      String line = m_getLine.getString(1);
      if (m_out != null)
        m_out.println(line);
      if (m_spool != null && m_spool != m_out)
        m_spool.println(line);
    }
    if (m_out != null)
      m_out.flush();
    if (m_spool != null)
      m_spool.flush();
  }

  /**
   * Disables the buffer and closes the statements.
   */
  public void close()
  {
    try
    {
      m_disable.executeUpdate();
    }
    catch (SQLException e)
    {
      if (m_err != null)
        m_err.println("Error disabling DBMS_OUTPUT: " + e.getMessage());
    }
    JDBCUtil.close(m_enable);
    JDBCUtil.close(m_disable);
    JDBCUtil.close(m_getLine);
  }
}
