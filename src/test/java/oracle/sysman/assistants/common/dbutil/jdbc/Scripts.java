package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Test helper: script files in a temporary folder, the programs' output, and
 * the tables that they leave on the MariaDB server that .ci/run starts.
 */
public class Scripts
{
  public static final String HOST_PORT_DB = "127.0.0.1:3306:rcu";
  public static final String MYSQL_URL = "jdbc:mysql://127.0.0.1:3306/rcu?useSSL=false";
  /**
   * MYSQL_URL already has a '?', so the session setting is appended with '&'.
   */
  public static final String ORACLE_URL = MYSQL_URL + "&sessionVariables=sql_mode=ORACLE";

  private final File m_dir;

  public Scripts() throws IOException
  {
    // Each instance has its own new folder, so tests can reuse file names such as inc.sql.
    m_dir = Files.createTempDirectory("sql").toFile();
  }

  /** Writes a file into the folder and returns its path. */
  public String write(String name, String... lines) throws IOException
  {
    File file = new File(m_dir, name);
    // Each line is written followed by a line separator, the last line included.
    Files.write(file.toPath(), java.util.Arrays.asList(lines));
    return file.getPath();
  }

  public File file(String name)
  {
    return new File(m_dir, name);
  }

  /** Runs a program's main and returns what it printed to stdout and stderr. */
  public static String run(Class<?> program, String... args) throws Exception
  {
    // Both streams go into one buffer. They are restored in finally, also when main throws, which
    // invoke() wraps in an InvocationTargetException.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    PrintStream capture = new PrintStream(bytes, true);
    System.setOut(capture);
    System.setErr(capture);
    try
    {
      program.getMethod("main", String[].class).invoke(null, (Object) args);
    }
    finally
    {
      System.setOut(out);
      System.setErr(err);
    }
    return bytes.toString();
  }

  public static Connection connect(String url) throws SQLException
  {
    return DriverManager.getConnection(url, "rcu", "rcu");
  }

  /** Runs statements on the server, ignoring their errors (for clean-up). */
  public static void clean(String... statements) throws SQLException
  {
    // Uses the Oracle-mode URL so Oracle-style statements parse. Each statement's error is
    // swallowed on its own, so later ones still run.
    try (Connection conn = connect(ORACLE_URL); Statement stmt = conn.createStatement())
    {
      for (String sql : statements)
      {
        try { stmt.execute(sql); } catch (SQLException e) { }
      }
    }
  }

  /** The rows of a query, one "a|b" a line, each line ended by a newline. */
  public static String rows(String query) throws SQLException
  {
    StringBuilder text = new StringBuilder();
    // SQL NULL comes back as the text "null".
    try (Connection conn = connect(MYSQL_URL); Statement stmt = conn.createStatement();
         ResultSet rs = stmt.executeQuery(query))
    {
      int columns = rs.getMetaData().getColumnCount();
      while (rs.next())
      {
        for (int i = 1; i <= columns; i++)
          text.append(i > 1 ? "|" : "").append(rs.getString(i));
        text.append('\n');
      }
    }
    return text.toString();
  }
}
