/*
 * Two tests drive SQLPlusEngine against the sqlplus program under stubs/sqlplus on the rcu
 * database. The first starts the engine's main in a child JVM and reads the sql.log and rcu.log
 * files it leaves in its working folder. The second calls the engine's API in order: connect
 * string and error handler, initialize, spool, connect, then statements, scripts and queries, and
 * finally done. Its handler lists only ORA-00942 as ignorable, so a missing table passes while a
 * duplicate key raises SQLFatalErrorException.
 */
package oracle.sysman.assistants.common.dbutil.sqlplus;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;
import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.dbutil.jdbc.Scripts;

import org.junit.Test;

/** SQLPlusEngine driving the stand-in sqlplus of stubs/sqlplus on the Oracle stand-in. */
public class SQLPlusEngineTest
{
  /**
   * The basedir property, or ".." when it is unset, locates stubs/sqlplus; both tests pass this
   * path to the engine as its sqlplus home.
   */
  private static final String HOME = new File(System.getProperty("basedir", ".."), "stubs/sqlplus").getPath();

  @Test
  public void smokeRunOfTheProgram() throws Exception
  {
    File dir = Files.createTempDirectory("sqlplus").toFile();
    // A fresh temporary working folder keeps sql.log and rcu.log from earlier runs out of the
    // checks, and redirectErrorStream merges stderr into the one stream read below.
    Process program = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
        SQLPlusEngine.class.getName(), HOME, "null", "null", "rcu").directory(dir).redirectErrorStream(true).start();
    // Draining the output before waitFor keeps the child from blocking on a full pipe.
    program.getInputStream().readAllBytes();
    assertEquals(0, program.waitFor());
    String spool = Files.readString(new File(dir, "sql.log").toPath());
    assertTrue(spool, spool.startsWith("DB_RUNNING\n"));
    String log = Files.readString(new File(dir, "rcu.log").toPath());
    // (?s) lets .* cross line ends; the log must show a datafile count of at least 1 and a version
    // line naming MariaDB.
    assertTrue(log, log.matches("(?s).*datafile count\\[ 0\\]=[1-9][0-9]*<.*version \\[ 0\\]MariaDB .*"));
    assertFalse(log, log.contains("ignoring following error"));
  }

  @Test
  public void sqlQueriesScriptsSpoolAndErrors() throws Exception
  {
    // Drops a table left by an earlier run, so the CREATE below does not fail; clean ignores the
    // error when no such table exists.
    Scripts.clean("DROP TABLE sp_t");
    Scripts scripts = new Scripts();
    SQLPlusEngine engine = new SQLPlusEngine(HOME);
    engine.setConnectString("rcu");
    SQLErrorHandler handler = new SQLErrorHandler();
    handler.addIgnorableError("ORA-00942");
    engine.setSQLErrorHandler(handler);
    engine.initialize();
    engine.setSpool(scripts.file("spool.log").getPath());
    engine.connect("rcu", "rcu");

    engine.executeSql("CREATE TABLE sp_t (id NUMBER(5) PRIMARY KEY, name VARCHAR2(10))");
    engine.executeSql(new String[] { "INSERT INTO sp_t VALUES (1, 'one')", "INSERT INTO sp_t VALUES (2, 'two');" });
    // The PL/SQL block ends with "/", and the DROP then raises ORA-00942, which the handler
    // ignores, so the script runs to its end.
    engine.executeScript(scripts.write("s.sql", "BEGIN", "  INSERT INTO sp_t VALUES (3, 'three');", "END;", "/",
        "DROP TABLE no_such_table;"));
    // &1 and &2 take the array's values in order, so the statement inserts (4, 'four').
    engine.executeScript(scripts.write("args.sql", "INSERT INTO sp_t VALUES (&1, '&2');"), new String[] { "4", "four" });
    // executeQuery gives one string per row, with the columns joined by a space.
    assertArrayEquals(new String[] { "1 one", "2 two", "3 three", "4 four" },
        engine.executeQuery("SELECT id, name FROM sp_t ORDER BY id"));
    String[][] rows = engine.getResultFromQuery("SELECT name, id FROM sp_t WHERE id = 3");
    assertArrayEquals(new String[] { "three", "3" }, rows[0]);

    try
    {
      // Id 1 already exists, and ORA-00001 is not on the handler's list, so the error is fatal.
      engine.executeSql("INSERT INTO sp_t VALUES (1, 'again')");
      fail("a unique key violation is not ignorable");
    }
    catch (SQLFatalErrorException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("ORA-00001: "));
    }
    // count(*) gives one row, so this shows the engine still answers queries after the fatal
    // error.
    assertEquals(1, engine.executeQuery("SELECT count(*) FROM sp_t WHERE id = 1").length);
    engine.done();
    String spool = Files.readString(scripts.file("spool.log").toPath());
    // The spool is read only after done; the ignored error is still written there, since ignoring
    // it only keeps it from being fatal.
    assertTrue(spool, spool.contains("ORA-00942: "));
  }
}
