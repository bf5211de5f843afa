/*
 * Stand-in for Oracle's sqlplus, which is not to be had here. It reads
 * commands from stdin the way SQLPlusEngine writes them, runs each SQL
 * statement for real on the Oracle stand-in (MariaDB in sql_mode=ORACLE,
 * reached through the URL of sqlplus.properties) and prints the rows, one a
 * line with no headings, and the errors as ORA- lines.
 */
package sqlplus;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLPlus
{
  /**
   * The fourth group, the role after AS, is never read, so "connect ... as sysdba" connects as a
   * plain user here, unlike SQL*Plus.
   */
  private static final Pattern CONNECT =
      Pattern.compile("(?i)conn(?:ect)?\\s+([^/\\s]+)/([^@\\s;]*)(?:@(\\S+?))?(?:\\s+as\\s+(\\w+))?\\s*;?");
  private static final Pattern ARGUMENT = Pattern.compile("&&?(\\d+)\\.?");
  private static final Pattern BLOCK_START =
      Pattern.compile("(?i)(begin|declare)\\b.*|create\\s+(or\\s+replace\\s+)?(procedure|function|package|trigger|type)\\b.*");

  private final Properties m_settings = new Properties();
  private final PrintWriter m_out = new PrintWriter(System.out, true);
  private PrintWriter m_spool;
  private Connection m_conn;
  private String m_prompt = "SQL>";
  private StringBuilder m_buffer = new StringBuilder();
  private boolean m_block;
  private String m_last;

  public static void main(String[] args) throws IOException
  {
    SQLPlus sqlplus = new SQLPlus();
    try (FileInputStream in = new FileInputStream(System.getProperty("sqlplus.home") + "/sqlplus.properties"))
    {
      sqlplus.m_settings.load(in);
    }
    sqlplus.run(new BufferedReader(new InputStreamReader(System.in)));
  }

  private void run(BufferedReader in) throws IOException
  {
    String line;
    // No prompt is printed before each line read, unlike SQL*Plus, which echoes its prompt even
    // when commands are piped in.
    while ((line = in.readLine()) != null)
    {
      if (!command(line))
        break;
    }
    if (m_conn != null)
    {
      try { m_conn.close(); } catch (SQLException e) { }
    }
  }

  /** Prints a line to stdout and to the spool. */
  private void print(String line)
  {
    m_out.println(line);
    if (m_spool != null)
      m_spool.println(line);
  }

  /** Handles one input line; false after exit. */
  private boolean command(String line) throws IOException
  {
    String text = line.trim();
    if (m_buffer.length() == 0 && !m_block)
    {
      String lower = text.toLowerCase(Locale.US);
      String word = lower.split("[\\s;]+", 2)[0];
      // WHENEVER lines are skipped, so a failing statement never ends the session here, as
      // WHENEVER SQLERROR EXIT would in SQL*Plus.
      if (text.isEmpty() || lower.startsWith("--") || word.equals("rem") || word.equals("whenever"))
        return true;
      if (word.equals("exit") || word.equals("quit"))
        return false;
      if (word.equals("set"))
      {
        // Only SQLPROMPT is honoured; every other SET option, such as HEADING or FEEDBACK, is
        // accepted and ignored.
        Matcher prompt = Pattern.compile("(?i)set\\s+sqlprompt\\s+'([^']*)'.*").matcher(text);
        if (prompt.matches())
          m_prompt = prompt.group(1);
        return true;
      }
      if (lower.startsWith("show sqlprompt"))
      {
        print("sqlprompt \"" + m_prompt + "\"");
        return true;
      }
      if (word.equals("prompt"))
      {
        print(text.substring(6).trim());
        return true;
      }
      if (word.equals("spool"))
      {
        spool(text.substring(5).replace(";", "").trim());
        return true;
      }
      if (word.equals("conn") || word.equals("connect"))
      {
        connect(text);
        return true;
      }
      if (word.startsWith("@"))
      {
        script(text.substring(text.startsWith("@@") ? 2 : 1).replace(";", "").trim().split("\\s+"));
        return true;
      }
      // STARTUP and SHUTDOWN never act on the database here; they only print a fixed ORA- line.
      if (word.equals("startup"))
      {
        print(m_conn == null ? "ORA-01031: insufficient privileges"
                             : "ORA-01081: cannot start already-running ORACLE - shut it down first");
        return true;
      }
      if (word.equals("shutdown"))
      {
        print("ORA-01031: insufficient privileges");
        return true;
      }
      if (text.equals("/"))
      {
        if (m_last != null)
          execute(m_last);
        return true;
      }
      m_block = BLOCK_START.matcher(text).matches();
    }

    if (text.equals("/"))
    {
      execute(m_buffer.toString());
    }
    else if (!m_block && text.endsWith(";"))
    {
      m_buffer.append(line, 0, line.lastIndexOf(';'));
      execute(m_buffer.toString());
    }
    else
    {
      m_buffer.append(line).append('\n');
    }
    return true;
  }

  private void connect(String text)
  {
    Matcher m = CONNECT.matcher(text);
    if (!m.matches())
    {
      print("SP2-0306: Invalid option.");
      return;
    }
    String database = m.group(3) != null ? m.group(3) : System.getenv("ORACLE_SID");
    String url = MessageFormat.format(m_settings.getProperty("url"), database == null ? "" : database);
    try
    {
      if (m_conn != null)
        m_conn.close();
      // Oracle's user names are not case-sensitive; the stand-in's users are in lower case
      m_conn = DriverManager.getConnection(url, m.group(1).toLowerCase(Locale.US), m.group(2));
    }
    catch (SQLException e)
    {
      m_conn = null;
      error(e);
    }
  }

  private void spool(String target) throws IOException
  {
    if (m_spool != null)
      m_spool.close();
    m_spool = null;
    if (!target.equalsIgnoreCase("off"))
      m_spool = new PrintWriter(new FileWriter(target.contains(".") ? target : target + ".lst"), true);
  }

  /** Runs the lines of a script file as if they were typed, with &1, &2 ... set to its arguments. */
  private void script(String[] words) throws IOException
  {
    String name = words[0].contains(".") ? words[0] : words[0] + ".sql";
    BufferedReader in;
    try
    {
      in = new BufferedReader(new FileReader(name));
    }
    catch (IOException e)
    {
      print("SP2-0310: unable to open file \"" + name + "\"");
      return;
    }
    try (BufferedReader lines = in)
    {
      String line;
      while ((line = lines.readLine()) != null)
      {
        Matcher argument = ARGUMENT.matcher(line);
        StringBuilder substituted = new StringBuilder();
        while (argument.find())
        {
          int n = Integer.parseInt(argument.group(1));
          // An &n with no matching argument stays in the line as written, where SQL*Plus would
          // prompt for its value.
          argument.appendReplacement(substituted, Matcher.quoteReplacement(n > 0 && n < words.length ? words[n] : argument.group()));
        }
        line = argument.appendTail(substituted).toString();
        if (!command(line))
          System.exit(0);
      }
    }
  }

  /** Runs a statement and prints its rows, or its error. */
  private void execute(String sql)
  {
    m_buffer = new StringBuilder();
    m_block = false;
    m_last = sql;
    if (m_conn == null)
    {
      print("SP2-0640: Not connected");
      return;
    }
    try (Statement stmt = m_conn.createStatement())
    {
      // No feedback is printed, neither "no rows selected" nor a row count after DML, unlike
      // SQL*Plus's default.
      if (stmt.execute(sql))
      {
        ResultSet rs = stmt.getResultSet();
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next())
        {
          StringBuilder row = new StringBuilder();
          for (int i = 1; i <= columns; i++)
          {
            String value = rs.getString(i);
            row.append(i > 1 ? " " : "").append(value == null ? "" : value);
          }
          print(row.toString());
        }
      }
    }
    catch (SQLException e)
    {
      error(e);
    }
  }

  /** Prints a database error the way Oracle names it. */
  private void error(SQLException e)
  {
    int code;
    switch (e.getErrorCode())
    {
      case 1146: case 1051: code = 942; break;   // table or view does not exist
      case 1050: code = 955; break;              // name is already used by an existing object
      case 1062: code = 1; break;                // unique constraint violated
      case 1045: code = 1017; break;             // invalid username/password
      case 1064: code = 900; break;              // invalid SQL statement
      default: code = e.getErrorCode();
    }
    print(String.format("ORA-%05d: %s", code, e.getMessage()));
  }
}
