package oracle.sysman.assistants.common.util;

/**
 * Enum class to define different action types like SQLPlus, HostCmd, JDBC,
 * JDBCSqlScript and Java
 */
public class ActionType
{
  /**
   * String Types
   **/
  public static final String SQLPLUS_STR         = "SQLPlus";

  public static final String HOSTCMD_STR         = "HostCmd";

  public static final String JDBC_STR            = "JDBC";

  public static final String JDBC_SCRIPT_STR     = "JDBCSqlScript";

  public static final String JAVA_STR            = "Java";

  /** Type for the action enum class */
  private String             type                = JDBC_SCRIPT_STR;

  /** SQL Plus Action Type */
  public static final ActionType SQLPLUS                 = new ActionType(SQLPLUS_STR);

  /** HostCmd Action Type */
  public static final ActionType HOSTCMD                 = new ActionType(HOSTCMD_STR);

  /** JDBC Action Type */
  public static final ActionType JDBC                    = new ActionType(JDBC_STR);

  /** JDBC Script Action Type */
  public static final ActionType JDBC_SCRIPT             = new ActionType(
                                                                JDBC_SCRIPT_STR);

  /** Java Action Type */
  public static final ActionType JAVA                    = new ActionType(JAVA_STR);

  /**
   * Constructor
   * 
   * @param typeName
   */
  private ActionType(String typeName)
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
   * @return ActionType
   */
  public static final ActionType getType(String value)
  {
    // A null value gives null, not the JDBC_SCRIPT default.
    if (value == null)
    {
      return null;
    }
    // Matching is exact and case-sensitive. Any other string, including "jdbcsqlscript" or an
    // empty string, maps to JDBC_SCRIPT.
    if (value.equals(HOSTCMD_STR))
    {
      return HOSTCMD;
    }
    else if (value.equals(JDBC_STR))
    {
      return JDBC;
    }
    else if (value.equals(SQLPLUS_STR))
    {
      return SQLPLUS;
    }
    else if (value.equals(JAVA_STR))
    {
      return JAVA;
    }
    // Default is JDBC Script
    return JDBC_SCRIPT;
  }
}
// EOF
