/*
 * Checks that a checkpoint records statements again after reset(), and that the copy constructor
 * carries the connection fields while a line change on the copy leaves the original alone.
 */
package oracle.sysman.assistants.common.dbutil;

import static org.junit.Assert.*;

import org.junit.Test;

/** A checkpoint after reset(), and a copy of one. */
public class SQLCheckpointTest
{
  @Test
  public void aResetCheckpointTakesStatementsAndACopyStandsApart()
  {
    SQLCheckpoint checkpoint = new SQLCheckpoint();
    checkpoint.addStatement(1, "a.sql");
    checkpoint.reset();
    checkpoint.addStatement(2, "b.sql");
    assertEquals("b.sql", checkpoint.getCurrentFileName());

    checkpoint.setDBConnectString("db:1521/orcl");
    checkpoint.setEditionName("E1");
    checkpoint.setDatabaseType("ORACLE");
    checkpoint.setSkipCleanupOnFailure(true);
    SQLCheckpoint copy = new SQLCheckpoint(checkpoint);
    copy.setCurrentLineNumber(3);
    // The original still reports 2, as a string, after the copy was set to 3.
    assertEquals("2", checkpoint.getCurrentLineNumber());
    assertEquals("db:1521/orcl", copy.getDBConnectString());
    assertEquals("E1", copy.getEditionName());
    assertEquals("ORACLE", copy.getDatabaseType());
    assertTrue(copy.getSkipCleanupOnFailure());
  }
}
