package oracle.sysman.assistants.common.util;

import oracle.sysman.assistants.rcu.backend.xmldata.beans.PrereqBean;

/**
 * 
 * This is utility class for generating SQLs for Prerequisite's Method
 */
public class PrereqSQLGenerator {

   /** String literals from SQL constraints */
   public static final String SELECT = "SELECT";
   public static final String FROM = "FROM";
   public static final String WHERE = "WHERE";
  
  /**
   * Generate SQL From the Prerequiste type and identifier.
   * 
   * @param bean
   * 
   * @return
   */
   public static String generateSQL (PrereqBean bean) {
      StringBuffer sqlStatement = new StringBuffer();
      
      // Add the query of the prerequisite type
      sqlStatement.append(bean.getPrereqType().getQuery());
      
      // The type's query is a prefix. CUSTOMSQL appends the identifier as is; DBVERSION appends
      // nothing; every other type appends it lowercased in single quotes, e.g. "Foo" becomes
      // 'foo'. The identifier must be non-null for all but DBVERSION.
      if ( bean.getPrereqType() == PrereqType.CUSTOMSQL)
      {
        // Custom SQL is appended as is
        sqlStatement.append(bean.getIdentifier());
      }
      else if ( bean.getPrereqType() != PrereqType.DBVERSION)
      {
      // Add the quoted identifier to sql
      sqlStatement.append("'" + bean.getIdentifier().toLowerCase() + "'");
      }
      
      return sqlStatement.toString();
   }
  
}
