/*
 * Drives JDBCEngine through its public calls against the databases at the Scripts URLs. It covers
 * scripts run with an error handler and spool, parameterized queries and fatal errors, and a
 * failing script resumed from a saved checkpoint. Each test first clears the tables it creates
 * through Scripts.clean, so reruns start from the same state.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.assistants.common.dbutil.SQLCheckpoint;
import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;
import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

import org.junit.Test;

/** JDBCEngine and CheckpointJDBCEngine as a caller uses them. */
public class JDBCEngineApiTest
{
  /**
   * Returns the same engine, so construction and connection fit in one expression.
   */
  private static JDBCEngine connect(JDBCEngine engine) throws Exception
  {
    engine.connect("rcu", "rcu");
    return engine;
  }

  @Test
  public void scriptsQueriesSpoolAndErrorHandler() throws Exception
  {
    Scripts.clean("DROP TABLE api_t");
    Scripts scripts = new Scripts();
    JDBCEngine oracle = connect(new JDBCEngine(JDBCEngine.MY_SQL_JDBC_DRIVER, Scripts.ORACLE_URL));
    File spool = scripts.file("spool.log");
    oracle.setSpool(spool.getPath());
    SQLErrorHandler handler = new SQLErrorHandler();
    // The script below runs on past DROP TABLE no_such_table, which this handler is expected to
    // absorb and note in the spool, as the assertion on the log checks.
    handler.addIgnorableError("ORA-1051");
    oracle.setSQLErrorHandler(handler);

    oracle.executeSql("CREATE TABLE api_t (id NUMBER(5) PRIMARY KEY, name VARCHAR2(10))");
    oracle.parseNexecuteScript(scripts.write("o.sql", "INSERT INTO api_t VALUES (1, 'one');",
        "DROP TABLE no_such_table;", "BEGIN", "  INSERT INTO api_t VALUES (2, 'two');", "END;", "/"), JDBCEngine.ORACLE_DATABASE);
    JDBCEngine mysql = connect(new JDBCEngine(JDBCEngine.MY_SQL_JDBC_DRIVER, Scripts.MYSQL_URL));
    // The text after the path is the script's argument, so &1 becomes 3 and the row (3, 'three')
    // is inserted.
    mysql.parseNexecuteScript(scripts.write("m.sql", "INSERT INTO api_t VALUES (&1, 'three');") + " 3", JDBCEngine.MY_SQL);

    // The result holds five entries, and the test expects the column names at index 1 and the rows
    // with ids 2 and 3 at indexes 3 and 4.
    ArrayList<?> rows = oracle.executeQuery("SELECT id, name FROM api_t WHERE id > ? ORDER BY id", new String[] { "1" });
    assertArrayEquals(new String[] { "id", "name" }, (String[]) rows.get(1));
    assertEquals(5, rows.size());
    assertArrayEquals(new String[] { "2", "two" }, (String[]) rows.get(3));
    assertArrayEquals(new String[] { "3", "three" }, (String[]) rows.get(4));
    String log = Files.readString(spool.toPath());
    assertTrue(log, log.contains("JDBC SQLException handled by error handler"));

    try
    {
      // Id 1 already exists and its error is not ignorable, so it comes out as a
      // SQLFatalErrorException.
      oracle.executeSql("INSERT INTO api_t VALUES (1, 'again')");
      fail("a duplicate key is not in the ignorable list");
    }
    catch (SQLFatalErrorException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("Duplicate entry"));
    }
    oracle.done();
    mysql.done();
  }

  @Test
  public void anErrorThatIsNoBrokenConnectionFailsAtOnce() throws Exception
  {
    JDBCEngine engine = connect(new JDBCEngine(JDBCEngine.MY_SQL_JDBC_DRIVER, Scripts.MYSQL_URL));
    long start = System.currentTimeMillis();
    try
    {
      // The time bound checks that this failure is thrown at once rather than waited on.
      engine.executeSql("SELECT ?");  // the driver's error code 0 for the unbound parameter
      fail();
    }
    catch (SQLFatalErrorException e)
    {
      assertTrue(System.currentTimeMillis() - start < 10000);
    }
    try
    {
      // The static call throws the SQLException to the caller, and the message names the missing
      // table.
      JDBCEngine.runSqlFromFileOnOracle(new Scripts().write("f.sql", "INSERT INTO no_such_table VALUES (1)"),
          Scripts.ORACLE_URL, "rcu", "rcu", null, new String[0]);
      fail("the error reaches the caller");
    }
    catch (SQLException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("no_such_table"));
    }
  }

  @Test
  public void checkpointResumeSkipsTheStatementsAlreadyDone() throws Exception
  {
    Scripts.clean("DROP TABLE ck", "DROP TABLE ck_missing");
    Scripts scripts = new Scripts();
    String script = scripts.write("ck.sql", "CREATE TABLE ck (id INT PRIMARY KEY);", "INSERT INTO ck VALUES (1);",
        "INSERT INTO ck VALUES (2);", "INSERT INTO ck_missing VALUES (1);", "INSERT INTO ck VALUES (3);");
    SQLCheckpoint checkpoint = new SQLCheckpoint();
    CheckpointJDBCEngine engine = new CheckpointJDBCEngine(JDBCEngine.MY_SQL_JDBC_DRIVER, Scripts.MYSQL_URL, checkpoint);
    connect(engine);
    try
    {
      engine.parseNexecuteScript(script, JDBCEngine.MY_SQL);
      fail();
    }
    catch (SQLFatalErrorException e)
    {
    }
    // The fourth statement fails, so the checkpoint has counted only the three that succeeded.
    assertEquals(3, checkpoint.getNumStatements());
    String saved = scripts.file("ck.checkpoint").getPath();
    checkpoint.setDBPassword("rcu");
    SQLCheckpoint.writeObject(checkpoint, saved);
    // The password set on the checkpoint is not read back from the saved file.
    assertNull("the password stays out of the file", SQLCheckpoint.readObject(saved).getDBPassword());

    Scripts.clean("CREATE TABLE ck_missing (id INT)");
    // The resumed engine gets a fresh checkpoint plus the saved one as its resume point, so the
    // first three statements are skipped; rerunning them would fail on the primary key.
    CheckpointJDBCEngine resumed = new CheckpointJDBCEngine(JDBCEngine.MY_SQL_JDBC_DRIVER, Scripts.MYSQL_URL,
        new SQLCheckpoint(), SQLCheckpoint.readObject(saved));
    connect(resumed);
    resumed.parseNexecuteScript(script, JDBCEngine.MY_SQL);
    assertEquals("1\n2\n3\n", Scripts.rows("SELECT id FROM ck ORDER BY id"));
    assertEquals("1\n", Scripts.rows("SELECT id FROM ck_missing"));
    // The resume checkpoint's count is back to zero after the run.
    assertEquals(0, resumed.getResumeCheckpoint().getNumStatements());
  }
}
