/*
 * Runs SQL Server and DB2 scripts through JDBCEngine, checks how each dialect keys its errors for
 * an SQLErrorHandler, and checks that DB2DropUtil removes a schema with its objects. The helper
 * methods open their own connection through the DB2 driver class, so they can set up tables and
 * read rows back independently of the engine under test.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.common.dbutil.ErrorListener;
import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;

import org.junit.Test;

/** SQL Server and DB2 scripts and DB2DropUtil, on PostgreSQL through the stand-in drivers. */
public class SQLServerDB2Test
{
  /**
   * The host:port:database form that JDBCEngine's main program takes after user/password@.
   */
  private static final String HOST_PORT_DB = "127.0.0.1:5432:rcu";

  private static Connection db2() throws Exception
  {
    Class.forName(JDBCEngine.IBM_DB2_JDBC_DRIVER);
    return DriverManager.getConnection("jdbc:weblogic:db2://127.0.0.1:5432;DatabaseName=rcu", "rcu", "rcu");
  }

  private static void run(String... statements) throws Exception
  {
    // Statements run in order on one connection, and any failure stops the rest.
    try (Connection conn = db2(); Statement stmt = conn.createStatement())
    {
      for (String sql : statements)
        stmt.execute(sql);
    }
  }

  private static String rows(String query) throws Exception
  {
    // Collects the first column of each row, one value per line.
    StringBuilder text = new StringBuilder();
    try (Connection conn = db2(); Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(query))
    {
      while (rs.next())
        text.append(rs.getString(1)).append('\n');
    }
    return text.toString();
  }

  @Test
  public void sqlServerScriptWithBatchesVariablesAndIncludes() throws Exception
  {
    run("DROP TABLE IF EXISTS ss_t");
    Scripts scripts = new Scripts();
    scripts.write("inc.sql", "INSERT INTO ss_t VALUES (3, 'included')", "GO");
    // Both :setvar and :SETVAR define variables; $(v1) takes the first program argument, 42, and
    // :r includes the file named by $(incfile).
    String main = scripts.write("main.sql", "-- a SQL Server script", ":setvar tname ss_t",
        "CREATE TABLE $(tname) (id INT, name VARCHAR(20))", ":SETVAR label arg",
        "INSERT INTO $(tname) VALUES (1, 'one');", "INSERT INTO $(tname) VALUES ($(v1), '$(label)')", "GO",
        ":setvar label", ":setvar incfile inc.sql", ":r $(incfile)");
    String out = Scripts.run(JDBCEngine.class, "rcu/rcu@" + HOST_PORT_DB, "SQLSERVER_SCRIPT", main, "42");
    assertTrue(out, out.contains("Completed SQL script execution normally."));
    // The query joins id and name with a space, hence the replace on the expected rows: 1 one, 3
    // included, 42 arg.
    assertEquals("1|one\n3|included\n42|arg\n".replace("|", " "),
        rows("SELECT id || ' ' || name FROM ss_t ORDER BY id"));

    String bad = scripts.write("bad.sql", "INSERT INTO no_such_table VALUES (1)", "GO");
    long start = System.currentTimeMillis();
    out = Scripts.run(JDBCEngine.class, "rcu/rcu@" + HOST_PORT_DB, "SQLSERVER_SCRIPT", bad);
    assertTrue(out, out.contains(">>>A SQL Error occurred!"));
    // The failing batch must be reported within ten seconds.
    assertTrue(System.currentTimeMillis() - start < 10000);
  }

  @Test
  public void db2ScriptWithStatementsEndedByAt() throws Exception
  {
    run("DROP SCHEMA IF EXISTS bar10 CASCADE");
    // Each statement ends at '@', even when it spans lines like the split INSERT, and SET SCHEMA
    // puts db2_t into bar10.
    String main = new Scripts().write("main.sql", "SET SCHEMA BAR10@", "SET PATH = SYSTEM PATH, BAR10@",
        "CREATE TABLE db2_t (id INT, name VARCHAR(20))@",
        "INSERT INTO db2_t", "  VALUES (1, 'one')@", "INSERT INTO db2_t VALUES (2, 'two')@");
    String out = Scripts.run(JDBCEngine.class, "rcu/rcu@" + HOST_PORT_DB, "DB2_SCRIPT", main);
    assertTrue(out, out.contains("Completed SQL script execution normally."));
    assertEquals("one\ntwo\n", rows("SELECT name FROM bar10.db2_t ORDER BY id"));
  }

  @Test
  public void errorsAreKeyedAsTheDialectNamesThem() throws Exception
  {
    // Each row gives the driver class, URL subprotocol, dialect, statement terminator, the error
    // key to ignore, and the prefix expected on the one error heard.
    String[][] dialects = {
        { JDBCEngine.MS_SQL_SERVER_JDBC_DRIVER, "sqlserver", JDBCEngine.MS_SQL_SERVER, "\nGO", "SQLServer-2714", "SQLServer-208: " },
        { JDBCEngine.IBM_DB2_JDBC_DRIVER, "db2", JDBCEngine.IBM_DB2, "@", "DB2-601", "DB2-204: " } };
    for (String[] dialect : dialects)
    {
      run("DROP TABLE IF EXISTS err_t", "CREATE TABLE err_t (id INT)");
      // The CREATE fails on the existing table and is ignored, the INSERT adds 7, and the SELECT
      // on the missing table is the one error passed to the listener.
      String script = new Scripts().write("err.sql", "CREATE TABLE err_t (id INT)" + dialect[3],
          "INSERT INTO err_t VALUES (7)" + dialect[3], "SELECT id FROM no_such_table" + dialect[3]);
      JDBCEngine engine = new JDBCEngine(dialect[0], "jdbc:weblogic:" + dialect[1] + "://127.0.0.1:5432;DatabaseName=rcu");
      engine.connect("rcu", "rcu");
      SQLErrorHandler handler = new SQLErrorHandler();
      handler.addIgnorableError(dialect[4]);
      List<String> heard = new ArrayList<String>();
      handler.setErrorListener(new ErrorListener()
      {
        public void gotError() { }
        // Both callbacks record the first error line, and the test expects the run to finish
        // having heard exactly one.
        public boolean handleNonIgnorableError(String[] errors) { heard.add(errors[0]); return true; }
        public void handleFatalError(String[] errors) { heard.add(errors[0]); }
      });
      engine.setSQLErrorHandler(handler);
      engine.parseNexecuteScript(script, dialect[2]);
      engine.done();
      assertEquals("7\n", rows("SELECT id FROM err_t"));
      assertEquals(heard.toString(), 1, heard.size());
      assertTrue(heard.get(0), heard.get(0).startsWith(dialect[5]));
    }
  }

  @Test
  public void dropCompReposDropsEveryObjectThenTheSchema() throws Exception
  {
    // The schema holds tables linked by a foreign key, unique and check constraints, a view, an
    // index, a sequence, a composite type used by a table, and a function.
    run("DROP SCHEMA IF EXISTS dev CASCADE", "CREATE SCHEMA dev",
        "CREATE TABLE dev.parent (id INT PRIMARY KEY, code VARCHAR(5) UNIQUE)",
        "CREATE TABLE dev.child (id INT, parent_id INT REFERENCES dev.parent (id), CHECK (id > 0))",
        "CREATE VIEW dev.kids AS SELECT c.id FROM dev.child c JOIN dev.parent p ON p.id = c.parent_id",
        "CREATE INDEX child_parent ON dev.child (parent_id)", "CREATE SEQUENCE dev.ids",
        "CREATE TYPE dev.pair AS (a INT, b INT)", "CREATE TABLE dev.pairs (p dev.pair)",
        "CREATE FUNCTION dev.answer() RETURNS INT LANGUAGE SQL AS 'SELECT 42'");
    try (Connection conn = db2())
    {
      // The schema is named in upper case, though it was created unquoted and so in lower case.
      new DB2DropUtil().dropCompRepos(conn, "DEV");
    }
    // No schema named dev may remain afterwards.
    assertEquals("", rows("SELECT nspname FROM pg_namespace WHERE nspname = 'dev'"));
  }
}
