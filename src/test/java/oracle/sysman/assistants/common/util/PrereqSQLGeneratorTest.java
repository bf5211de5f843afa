/*
 * Checks that generateSQL builds each prerequisite type's SQL from the type's base query.
 * INITPARAM and DBOBJECT append the identifier lowercased in single quotes, so COMPATIBLE becomes
 * 'compatible'. DBVERSION ignores the identifier, and CUSTOMSQL appends it unchanged.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.Assert.*;

import oracle.sysman.assistants.rcu.backend.xmldata.beans.PrereqBean;

import org.junit.Test;

public class PrereqSQLGeneratorTest
{
  private static String sql(PrereqType type, String identifier)
  {
    PrereqBean bean = new PrereqBean();
    bean.setPrereqType(type);
    bean.setIdentifier(identifier);
    return PrereqSQLGenerator.generateSQL(bean);
  }

  @Test
  public void eachTypeBuildsItsQuery()
  {
    assertEquals(PrereqType.INITPARAM.getQuery() + "'compatible'", sql(PrereqType.INITPARAM, "COMPATIBLE"));
    assertEquals(PrereqType.DBOBJECT.getQuery() + "'dbms_lob'", sql(PrereqType.DBOBJECT, "DBMS_LOB"));
    assertEquals(PrereqType.DBVERSION.getQuery(), sql(PrereqType.DBVERSION, "10.2"));
    assertEquals(PrereqType.CUSTOMSQL.getQuery() + "select 1 from dual", sql(PrereqType.CUSTOMSQL, "select 1 from dual"));
    // getPrereqType maps a constant's toString back to that same constant.
    assertSame(PrereqType.DBOPTION, PrereqType.getPrereqType(PrereqType.DBOPTION.toString()));
  }
}
