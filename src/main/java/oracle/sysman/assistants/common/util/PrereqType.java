package oracle.sysman.assistants.common.util;

/**
 * This class is a type-safe enum that represents the PrereqType value of a prereq component, block, or checkrule.
 * Each PrereqType can also be associated with a query and a table name so that methods can be written to
 * run a query based upon the prereqType of a certain prereq block or check rule.
 */
public class PrereqType
{

    // the string values of all prereq types

    /** String value of prereq type: InitParameter */
    public static final String INITPARAM_STR = "InitParameter";

    /** String value of prereq type: DBOption */
    public static final String DBOPTION_STR = "DBOption";

    /** String value of prereq type: DBComponent */
    public static final String DBCOMPONENT_STR = "DBComponent";

    /** String value of prereq type: DBVersion */
    public static final String DBVERSION_STR = "DBVersion";

    /** String value of prereq type: DBObject */
    public static final String DBOBJECT_STR = "DBObject";

    /** String value of prereq type: TablespaceFreeMB */
    public static final String TABLESPACEFREEMB_STR = "TablespaceFreeMB";

    /** String value of prereq type: CustomSQL */
    public static final String CUSTOMSQL_STR = "CustomSQL";

    /** String value of prereq type: Java */
    public static final String JAVA_STR = "Java";

    /**
     * Value used to indicate that the prereq block is a soft prereq
     */
    public static final boolean SOFT_PREREQ_TRUE = true;

    /**
     * Value used to indicate that the prereq block is not a soft prereq
     */
    public static final boolean SOFT_PREREQ_FALSE = false;

    // the strings associated with each prereq type (query and table to query)

    /**
     * Table queried against for parameter checking
     */
    public static final String INITPARAM_TABLE = "v$parameter";

    /**
     * Partial query used for checking the value of a specified database parameter
     */
    public static final String INITPARAM_QUERY = "SELECT value FROM " + INITPARAM_TABLE + " WHERE lower(name) = ";

    /**
     * Table queried against for database option checking
     */
    public static final String DBOPTION_TABLE = "v$option";

    /**
     * Partial query used for checking if a database option value is TRUE or FALSE
     */
    public static final String DBOPTION_QUERY = "SELECT value FROM " + DBOPTION_TABLE + " WHERE lower(parameter) = ";

    /**
     * Table queried against for database component checking
     */
    public static final String DBCOMPONENT_TABLE = "dba_registry";

    /**
     * Partial query used for checking if a database component value is valid, invalid, etc.
     */
    public static final String DBCOMPONENT_QUERY = "SELECT STATUS FROM " + DBCOMPONENT_TABLE
            + " WHERE lower(COMP_ID) = ";

    /**
     * Table queried against for database version checking
     */
    public static final String DBVERSION_TABLE = "v$instance";

    /**
     * Query used for checking the database version
     */
    public static final String DBVERSION_QUERY = "SELECT version FROM " + DBVERSION_TABLE;

    /**
     * Table queried against for database object checking
     */
    public static final String DBOBJECT_TABLE = "dba_objects";

    /**
     * Partial query used for checking of an object's validity
     */
    public static final String DBOBJECT_QUERY = "SELECT OBJECT_NAME FROM " + DBOBJECT_TABLE
            + " WHERE status = 'VALID' AND lower(OBJECT_NAME) = ";

    /**
     * Table queried against for tablespace freespace checking (empty for this check)
     */
    public static final String TABLESPACEFREEMB_TABLE = "";

    /**
     * Partial query to check if the freespace for a tablespace is great enough (empty for this check)
     */
    public static final String TABLESPACEFREEMB_QUERY = "";

    /**
     * Table queried against for checking with custom SQL (empty for this check)
     */
    public static final String CUSTOMSQL_TABLE = "";

    /**
     * Query for custom SQL checking (empty for this check)
     */
    public static final String CUSTOMSQL_QUERY = "";

    // the default prereq type. CUSTOMSQL implies that there is no table or
    // query associated with the item (so that another prereq checking class
    // must handle the "prereq check")

    /** String specifying the type of this prereq type */
    private String prereqType = CUSTOMSQL_STR;

    /**
     * String specifying the table (in the database) queried against
     */
    private String prereqTable = CUSTOMSQL_TABLE;

    /**
     * String that is the database query associated with the prereq type
     */
    private String prereqQuery = CUSTOMSQL_QUERY;

    /**
     * Static prereq type instance: INITPARAM
     */
    public static final PrereqType INITPARAM = new PrereqType(INITPARAM_STR, INITPARAM_TABLE, INITPARAM_QUERY);

    /**
     * Static prereq type instance: DBOPTION
     */
    public static final PrereqType DBOPTION = new PrereqType(DBOPTION_STR, DBOPTION_TABLE, DBOPTION_QUERY);

    /**
     * Static prereq type instance: DBCOMPONENT
     */
    public static final PrereqType DBCOMPONENT = new PrereqType(DBCOMPONENT_STR, DBCOMPONENT_TABLE, DBCOMPONENT_QUERY);

    /**
     * Static prereq type instance: DBVERSION
     */
    public static final PrereqType DBVERSION = new PrereqType(DBVERSION_STR, DBVERSION_TABLE, DBVERSION_QUERY);

    /**
     * Static prereq type instance: DBOBJECT
     */
    public static final PrereqType DBOBJECT = new PrereqType(DBOBJECT_STR, DBOBJECT_TABLE, DBOBJECT_QUERY);

    /**
     * Static prereq type instance: TABLESPACEFREEMB
     */
    public static final PrereqType TABLESPACEFREEMB = new PrereqType(TABLESPACEFREEMB_STR, TABLESPACEFREEMB_TABLE,
            TABLESPACEFREEMB_QUERY);

    /**
     * Static prereq type instance: CUSTOMSQL
     */
    public static final PrereqType CUSTOMSQL = new PrereqType(CUSTOMSQL_STR, CUSTOMSQL_TABLE, CUSTOMSQL_QUERY);

    /**
     * Static prereq type instance: JAVA
     */
    public static final PrereqType JAVA = new PrereqType(JAVA_STR, CUSTOMSQL_TABLE, CUSTOMSQL_QUERY);

    /**
     * Constructor: PrereqType
     * 
     * @param type String indicating what type to build this PrereqType off of
     * @param table String indicating what table should be queried against
     * @param query String indicating what query should be run
     */

    private PrereqType(String type, String table, String query)
    {
        // Overwrites the CUSTOMSQL defaults set by the field initializers. The constructor is
        // private, so the eight constants above are the only instances and can be compared with
        // ==. Table and query are never null, but they are empty for TablespaceFreeMB, CustomSQL
        // and Java.
        prereqType = type;
        prereqTable = table;
        prereqQuery = query;
    }

    /**
     * Operation: toString
     * 
     * @return String The string value of this PrereqType
     */
    @Override
    public String toString()
    {
        // Returns the type string, e.g. "DBOption". Passing it back to getPrereqType gives the
        // same instance for every constant, including CUSTOMSQL, which is reached through the
        // fallthrough.
        return prereqType;
    }

    /**
     * Operation: getTableName
     * 
     * @return String The table that should be queried against in checking the prereqs for this PrereqType
     */
    public String getTableName()
    {
        // Empty for TABLESPACEFREEMB, CUSTOMSQL and JAVA. No table is queried for those types, so
        // the check has to be done elsewhere.
        return prereqTable;
    }

    /**
     * Operation: getQuery
     * 
     * @return String returns the partial query string (basically the portion constant to all queries of this type) for
     * this PrereqType
     */
    public String getQuery()
    {
        // Most queries end in "= " and need a quoted literal appended. For example,
        // INITPARAM_QUERY + "'processes'" gives "SELECT value FROM v$parameter WHERE lower(name) =
        // 'processes'". The column is lowercased, so the literal must be lowercase to match.
        // DBVERSION_QUERY is already complete, and three types return "".
        return prereqQuery;
    }

    /**
     * Operation: getPrereqType
     * 
     * @param value String value used to find out which prereq type object we should return
     * @return PrereqType the correct PrereqType contained in this enum based on the input value
     */
    public static final PrereqType getPrereqType(String value)
    {
        // A null value maps to INITPARAM, not CUSTOMSQL. Matching is exact and case-sensitive, so
        // "dboption" falls through to CUSTOMSQL. "CustomSQL" and every unknown string also end
        // there.
        if (value == null)
            return INITPARAM;

        else if (value.equals(INITPARAM_STR))
            return INITPARAM;
        else if (value.equals(DBOPTION_STR))
            return DBOPTION;
        else if (value.equals(DBCOMPONENT_STR))
            return DBCOMPONENT;
        else if (value.equals(DBVERSION_STR))
            return DBVERSION;
        else if (value.equals(DBOBJECT_STR))
            return DBOBJECT;
        else if (value.equals(TABLESPACEFREEMB_STR))
            return TABLESPACEFREEMB;
        else if (value.equals(JAVA_STR))
            return JAVA;

        // if the prereq was none of the above, then there is no table
        // or query associated with the prereq. so, we must return the
        // CUSTOMSQL type

        return CUSTOMSQL;
    } // end getPrereqType
}
