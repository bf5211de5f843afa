/*
 * Runs JDBCEngine's main program and SQLScriptReader's main through Scripts.run, and checks both
 * the printed output and the rows left behind. Arguments go as connect string, script type and
 * script path, then the script arguments. A connect string without a password reads it from
 * standard input, and TEST reads the script without connecting. The scripts cover MySQL and Oracle
 * dialects, includes, DEFINE and &n substitution, blocks ended by '/', HOST commands, failing
 * statements and a JDBC_BLOCK file.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

/** The JDBCEngine program, run the way its users run it. */
public class JDBCEngineMainTest
{
  @Test
  public void mysqlScriptWithDefinesIncludesAndAProcedure() throws Exception
  {
    Scripts.clean("DROP TABLE dept", "DROP PROCEDURE add_dept");
    Scripts scripts = new Scripts();
    scripts.write("inc.sql", "INSERT INTO dept VALUES (&1, 'included');");
    // @@ includes resolve beside main.sql; the first include takes &1 from the program argument
    // 42, the second passes 43 as its own &1, and the extra x&undefined argument must not stop the
    // run.
    String main = scripts.write("main.sql",
        "-- a MySQL script",
        "CREATE TABLE dept (id INT PRIMARY KEY, name VARCHAR(30));",
        "DEFINE dname = 'Sales';",
        "INSERT INTO dept VALUES (1, '&dname');",
        "@@inc.sql",
        "@@inc.sql 43 x&undefined",
        "CREATE PROCEDURE add_dept(IN p_id INT)",
        "BEGIN",
        "  INSERT INTO dept VALUES (p_id, 'proc');",
        "END;",
        "/",
        "CALL add_dept(10)",
        "/");
    // The connect string is user/password@host:port:database, followed by the script type, the
    // script and its argument.
    String out = Scripts.run(JDBCEngine.class, "rcu/rcu@" + Scripts.HOST_PORT_DB, "MYSQL_SCRIPT", main, "42");
    assertTrue(out, out.contains("Completed SQL script execution normally."));
    // Ordered by id: 1 from DEFINE, 10 from the procedure call, and 42 and 43 from the two
    // includes.
    assertEquals("1|Sales\n10|proc\n42|included\n43|included\n", Scripts.rows("SELECT * FROM dept ORDER BY id"));
  }

  @Test
  public void passwordFromStdinAndAFullConnectDescriptor() throws Exception
  {
    Scripts.clean("DROP TABLE pwd_test");
    String script = new Scripts().write("pwd.sql", "CREATE TABLE pwd_test (id INT);", "INSERT INTO pwd_test VALUES (&1);");
    InputStream in = System.in;
    // The connect string names no password, so the password is read as one line from standard
    // input.
    System.setIn(new ByteArrayInputStream("rcu\n".getBytes()));
    try
    {
      String out = Scripts.run(JDBCEngine.class, "rcu@" + Scripts.MYSQL_URL, "MYSQL_SCRIPT", script, "5", "-f");
      assertTrue(out, out.contains("Completed SQL script execution normally."));
    }
    finally
    {
      // System.in is restored so that later tests do not read the replaced input.
      System.setIn(in);
    }
    assertEquals("5\n", Scripts.rows("SELECT * FROM pwd_test"));
  }

  @Test
  public void aFailingStatementTakesTheErrorPath() throws Exception
  {
    String script = new Scripts().write("bad.sql", "INSERT INTO no_such_table VALUES (1);", "CREATE TABLE never_made (id INT);");
    String out = Scripts.run(JDBCEngine.class, "rcu/rcu@" + Scripts.HOST_PORT_DB, "MYSQL_SCRIPT", script);
    assertTrue(out, out.contains("Error encountered executing SQL statement  FileName: '" + script + "' LineNumber: '1'"));
    assertTrue(out, out.contains(">>>A SQL Error occurred!"));
    assertFalse(out, out.contains("Completed SQL script execution normally."));
    // The statement after the failure never ran, so its table does not exist.
    assertEquals("", Scripts.rows("SHOW TABLES LIKE 'never_made'"));
  }

  @Test
  public void oracleScriptWithBlocksProceduresIncludesAndHost() throws Exception
  {
    Scripts.clean("DROP TABLE emp", "DROP PROCEDURE add_emp");
    Scripts scripts = new Scripts();
    scripts.write("inc.sql", "INSERT INTO emp VALUES (2, 'included');");
    String main = scripts.write("main.sql",
        "REM an Oracle script",
        "-- comments both ways",
        "CREATE TABLE emp (id NUMBER(10), name VARCHAR2(30));",
        "DEFINE ename = 'Scott'",
        "INSERT INTO emp VALUES (1, '&ename');",
        "@inc.sql",
        "BEGIN",
        "  INSERT INTO emp VALUES (3, 'block');",
        "END;",
        "/",
        "CREATE OR REPLACE PROCEDURE add_emp AS",
        "BEGIN",
        "  INSERT INTO emp VALUES (4, 'proc');",
        "END;",
        "/",
        "BEGIN",
        "  add_emp;",
        "END;",
        "/",
        "HOST touch &1");
    String marker = scripts.file("host.done").getPath();
    // The marker file path is &1, so the HOST line creates that file.
    String out = Scripts.run(JDBCEngine.class, "rcu/rcu@" + Scripts.ORACLE_URL, "JDBC_SCRIPT", main, marker);
    assertTrue(out, out.contains("Completed SQL script execution normally."));
    // Procedure statements are reported with their object type and with the name in upper case.
    assertTrue(out, out.contains("Statement Type: 'PL/SQL Statement - Object Type:PROCEDURE Object Name:ADD_EMP'"));
    assertEquals("1|Scott\n2|included\n3|block\n4|proc\n", Scripts.rows("SELECT * FROM emp ORDER BY id"));
    assertTrue(scripts.file("host.done").exists());
  }

  @Test
  public void aProcedureThatDoesNotCompileIsReported() throws Exception
  {
    Scripts.clean("DROP PROCEDURE broken");
    String script = new Scripts().write("broken.sql", "CREATE PROCEDURE broken AS", "BEGIN", "  INSERT INTOO nowhere;", "END;", "/");
    String out = Scripts.run(JDBCEngine.class, "rcu/rcu@" + Scripts.ORACLE_URL, "JDBC_SCRIPT", script);
    assertTrue(out, out.contains("Statement Type: 'PL/SQL Statement - Object Type:PROCEDURE Object Name:BROKEN'"));
    // The procedure that does not compile is reported as a SQL error.
    assertTrue(out, out.contains(">>>A SQL Error occurred!"));
    assertEquals("", Scripts.rows("SELECT object_name FROM all_objects WHERE object_name = 'broken'"));
  }

  @Test
  public void testModeReadsTheScriptWithoutAConnection() throws Exception
  {
    String script = new Scripts().write("t.sql", "CREATE TABLE test_mode (id INT);", "BEGIN", "  NULL;", "END;", "/");
    // TEST in place of a connect string parses and prints each statement but never connects, so no
    // table is created.
    String out = Scripts.run(JDBCEngine.class, "TEST", "JDBC_SCRIPT", script);
    assertTrue(out, out.contains("Extracted SQL Statement: [CREATE TABLE test_mode (id INT)]"));
    assertTrue(out, out.contains("Statement Type: 'BEGIN/END Anonymous Block'"));
    assertTrue(out, out.contains("Completed SQL script execution normally."));
    assertEquals("", Scripts.rows("SHOW TABLES LIKE 'test_mode'"));
  }

  @Test
  public void jdbcBlockRunsTheWholeFileAsOneCall() throws Exception
  {
    Scripts.clean("DROP TABLE blk", "CREATE TABLE blk (id INT, name VARCHAR(20))");
    // The file is sent as one block, and its ? markers are bound in order to the arguments 7 and
    // 8.
    String script = new Scripts().write("b.sql", "BEGIN", "  INSERT INTO blk VALUES (?, 'one');", "  INSERT INTO blk VALUES (?, 'two');", "END;");
    Scripts.run(JDBCEngine.class, "rcu/rcu@" + Scripts.ORACLE_URL, "JDBC_BLOCK", script, "7", "8");
    assertEquals("7|one\n8|two\n", Scripts.rows("SELECT * FROM blk ORDER BY id"));
  }

  @Test
  public void scriptReaderPrintsEachLineWithLevelFileAndNumber() throws Exception
  {
    Scripts scripts = new Scripts();
    String inc = scripts.write("inc.sql", "SELECT 2 FROM dual;");
    String main = scripts.write("main.sql", "-- comment", "SELECT 1 FROM dual;", "@inc.sql", "SELECT 3 FROM dual;");
    // Each line prints as file:line: [text]; lines of an included file are indented one space,
    // comment lines are left out, and the end prints [EOF].
    assertEquals(main + ":2: [SELECT 1 FROM dual;]\n " + inc + ":1: [SELECT 2 FROM dual;]\n"
        + main + ":4: [SELECT 3 FROM dual;]\n[EOF]\n", Scripts.run(SQLScriptReader.class, main));
    SQLScriptReader reader = new OracleSQLScriptReader(inc);
    char[] chars = new char[100];
    // read() returns the script text with its line ending, then -1 once the file is used up.
    assertEquals("SELECT 2 FROM dual;\n", new String(chars, 0, reader.read(chars, 0, 100)));
    assertEquals(-1, reader.read(chars, 0, 100));
  }
}
