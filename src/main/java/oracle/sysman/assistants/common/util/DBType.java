package oracle.sysman.assistants.common.util;

/**
 * Enum class to define different database types like Oracle, SQLServer and
 * IBMDB2
 */
public class DBType
{
  /**
   * String Types
   **/
  public static final String ORACLE_STR    = "ORACLE";

  public static final String SQLSERVER_STR = "SQLSERVER";

  public static final String IBMDB2_STR    = "IBMDB2";

  public static final String EBR_STR       = "EBR";

  public static final String MYSQL_STR     = "MYSQL";

  /** Type for the DBType enum class */
  private String             type          = ORACLE_STR;

  /** Oracle Database Type */
  public static final DBType ORACLE        = new DBType(ORACLE_STR);

  /** SQLServer Database Type */
  public static final DBType SQLSERVER     = new DBType(SQLSERVER_STR);

  /** IBMDB2 Database Type */
  public static final DBType IBMDB2        = new DBType(IBMDB2_STR);

  /** Edition Enabled Database Type */
  public static final DBType EBR           = new DBType(EBR_STR);
  
  /** MYSQL Database Type */
  public static final DBType MYSQL         = new DBType(MYSQL_STR);
  /**
   * Constructor
   * 
   * @param typeName
   */
  private DBType(String typeName)
  {
    type = typeName;
  }

  /**
   * Gets the type
   * 
   * @return String
   */
  @Override
  public String toString()
  {
    return type;
  }

  /**
   * Get the type for the value passed.
   * 
   * @param value
   * @return DBType
   */
  public static final DBType getType(String value)
  {
    // A null value gives null, not the ORACLE default.
    if (value == null)
    {
      return null;
    }
    // Matching is exact and case-sensitive. "ORACLE" and every unrecognized string, such as
    // "mysql", map to ORACLE.
    if (value.equals(SQLSERVER_STR))
    {
      return SQLSERVER;
    }
    else if (value.equals(IBMDB2_STR))
    {
      return IBMDB2;
    }
    else if (value.equals(EBR_STR))
    {
      return EBR;
    }
    else if (value.equals(MYSQL_STR))
    {
      return MYSQL;
    }
    return ORACLE;

  }
}
// EOF
