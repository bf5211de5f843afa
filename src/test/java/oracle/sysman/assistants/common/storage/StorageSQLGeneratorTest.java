/*
 * Checks the SQL that StorageSQLGenerator writes from the tablespaces of TestStorageDAO and of a
 * hand-built DB2 tablespace, including the exact spacing of each statement. It also checks that
 * StorageDatafileBean converts a size to megabytes independent of the default locale.
 */
package oracle.sysman.assistants.common.storage;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class StorageSQLGeneratorTest
{
  /**
   * Builds a datafile with the size given in MB, the unit every statement below expects.
   */
  private static StorageDatafileBean datafile(String name, int size)
  {
    StorageDatafileBean bean = new StorageDatafileBean();
    bean.setName(name);
    bean.setSize(size);
    bean.setSizeUnit("MB");
    return bean;
  }

  @Test
  public void oracleCreateForNewAndAlterForModifiedTablespaces() throws Exception
  {
    TestStorageDAO dao = new TestStorageDAO();
    String[] sql = StorageSQLGenerator.generateSQL(dao);
    // Sorted before comparing because only the set of statements is checked, not the order in
    // which the generator returns them.
    Arrays.sort(sql);
    // The DAO's tablespaces give a CREATE for TEST3 and a TEMPORARY CREATE with a TEMPFILE for
    // TEST2, and no statement for TEST1.
    assertArrayEquals(new String[] {
        "CREATE  TABLESPACE \"TEST3\" EXTENT MANAGEMENT LOCAL  AUTOALLOCATE  SEGMENT SPACE MANAGEMENT  AUTO  DATAFILE '/tmp/c.dbf' SIZE 300M",
        "CREATE  TEMPORARY  TABLESPACE \"TEST2\" EXTENT MANAGEMENT LOCAL  TEMPFILE '/tmp/b.dbf' SIZE 200M" }, sql);

    StorageTablespaceBean test1 = dao.getTablespace("TEST1");
    test1.setModified(true);
    test1.setDatafile(datafile("/tmp/a2.dbf", 50));
    // Once TEST1 is marked modified and given an extra file, asking for TEST1 alone gives a single
    // ALTER that adds only the new file.
    assertArrayEquals(new String[] { "ALTER TABLESPACE \"TEST1\" ADD DATAFILE '/tmp/a2.dbf' SIZE 50M" },
        StorageSQLGenerator.generateSQL(dao, new String[] { "TEST1" }));
  }

  @Test
  public void db2CreateListsEveryContainer() throws Exception
  {
    StorageTablespaceBean tablespace = new StorageTablespaceBean();
    tablespace.setTablespaceName("DEV_TS");
    tablespace.setType("REGULAR");
    tablespace.setDatafile(datafile("/c1", 100));
    tablespace.setDatafile(datafile("/c2", 200));
    TestStorageDAO dao = new TestStorageDAO()
    {
      public String getDatabaseType()
      {
        return "IBMDB2";
      }
    };
    // For DB2 the name is not quoted, each file becomes a FILE container with its size in "M", and
    // the list ends with AUTORESIZE YES.
    assertEquals("CREATE  REGULAR  TABLESPACE DEV_TS MANAGED BY DATABASE  USING ( FILE '/c1' 100 M, FILE '/c2' 200 M) AUTORESIZE YES",
        StorageSQLGenerator.getCreateTablespaceSQL(tablespace, dao).toString());
    // A SYSTEMP type is written as a TEMPORARY tablespace.
    tablespace.setType("SYSTEMP");
    assertTrue(StorageSQLGenerator.getCreateTablespaceSQL(tablespace, dao).toString().startsWith("CREATE  TEMPORARY  TABLESPACE"));
  }

  @Test
  public void datafileSizesInMegabytes()
  {
    StorageDatafileBean datafile = datafile("/d1", 100);
    assertEquals(100f, datafile.getSizeMBfloat(), 0f);
    datafile.setSizeUnit("KB");
    datafile.setSize(512);
    Locale locale = Locale.getDefault();
    // A German default locale uses a decimal comma; 512 KB divided by 1024 must still read as 0.5
    // MB.
    Locale.setDefault(Locale.GERMANY);
    try
    {
      assertEquals(0.5f, datafile.getSizeMBfloat(), 0f);
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }
}
