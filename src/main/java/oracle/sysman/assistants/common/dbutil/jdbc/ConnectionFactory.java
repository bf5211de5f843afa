package oracle.sysman.assistants.common.dbutil.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.rsc.CommonMsg;
import oracle.sysman.assistants.common.util.LoggingManager;

/**
 * a utility class for connecting to an RDBMS.
 *
 */
public class ConnectionFactory
{

    /**
     * Holds the most recently created factory. Every getSharedFactory call replaces it, so it is
     * never reused between calls.
     */
    private static ConnectionFactory s_sharedFactory = null;

    /**
     * Localized texts that createConnection swaps in for known driver errors, looked up for the
     * JVM's default locale.
     */
    private ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class.getName(), Locale.getDefault());

    /**
     * System property name read by tryThickJDBC. When it is true, an OCI attempt follows the thin
     * attempts.
     */
    public static final String TRY_THICK_JDBC = "oracle.sysman.tryThickJDBC";

    /**
     * Fragments searched for in driver error messages. Matching is by substring, so a match
     * anywhere in the text counts.
     */
    public static final String INVALID_SID = "ORA-12505";
    public static final String INVALID_USER_DETAILS = "ORA-01017";
    public static final String INVALID_SERVICE = "ORA-12514";
    public static final String INVALID_DBROLE = "ORA-28009";
    public static final String INVALID_HOSTNAME_PORT = "Network Adapter";
    public static final String SOCKET_READ_ERROR = "Socket read timed out";
    public static final String INVALID_HOST = "Error establishing socket";
    public static final String INVALID_SERVER = "The requested instance is either invalid or not running.";

    public static final String INVALID_USER_PASSWORD = "Login failed for user";

    final static String JDBC_USER_PROP = "user";

    final static String JDBC_PASSWORD_PROP = "password";

    /**
     * Property name through which the Oracle driver receives the logon role, such as SYSDBA.
     */
    final static String JDBC_ROLE_PROP = "internal_logon";

    /**
     * Creates a new <code>ConnectionFactory</code> for the given driver and
     * stores it as the shared instance.
     */
    public static ConnectionFactory getSharedFactory(String driver)
    {
        // A new factory is built on every call, so the driver class is loaded again and the
        // previous shared instance is dropped.
        s_sharedFactory = new ConnectionFactory(driver);
        return s_sharedFactory;
    }

    /**
     * Constructs a new connection factory.
     *
     * @param driver - the JDBC driver class name
     */
    public ConnectionFactory(String driver)
    {
        // A missing driver is only logged. The failure then surfaces later as a SQLException from
        // DriverManager, when no registered driver accepts the URL.
        try
        {
            LoggingManager
                    .getLogger()
                    .log(LoggingManager.LEVEL_TRACE, "Driver: " + driver);
            Class.forName(driver);
        }
        catch (ClassNotFoundException e)
        {
            LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,
                    "Could not find driver: ",
                    e);
        }
    }

    /**
     * @param service - the service to which to connect
     * @param username - the username with which to connect
     * @param password - the password with which to connect
     * @param role - the datatbase role with which to connect
     */
    public Connection createConnection(
            String service,
            String username,
            String password,
            String role)
            throws SQLException
    {
        // Connection attempts run in sequence. The first success is returned, and each failure
        // after the first is chained onto the first exception.
        Connection conn = null;
        SQLException ex = null;

        Properties prop = createConnectionProperties(username, password, role);
        String url;

        //Try using service name
        try
        {
            url = getJDBCURL(service, false);

            conn = createConnection(url, prop);
        }
        catch (SQLException e)
        {
            ex = e;
        }

        if (conn != null)
            return conn;

        //Try using service name again
        try
        {
            url = getJDBCURL(service, false);

            conn = createConnection(url, prop);
        }
        catch (SQLException e)
        {
            if (ex != null)
                ex.setNextException(e);
            else
                ex = e;
        }

        if (conn != null)
            return conn;

        //Try thick jdbc
        if (tryThickJDBC())
        {
            try
            {
                url = getJDBCURL(service, true);

                conn = createConnection(url, prop);
            }
            catch (SQLException e)
            {
                if (ex != null)
                    ex.setNextException(e);
                else
                    ex = e;
            }
        }

        //All methods failed, throw excpetion
        if (conn == null && ex != null)
        {
            //Replace the message text with a localized one where known
            String errMsg = ex.getMessage();

            // The SID and service checks below are separate ifs, so a later match replaces their
            // text. From the role check on, only the first match in the else-if chain applies.
            if (ex.getMessage().indexOf(INVALID_SID) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_SID");
            }

            if (ex.getMessage().indexOf(INVALID_SERVICE) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_SERVICE");
            }

            if (ex.getMessage().indexOf(INVALID_DBROLE) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_DBROLE");
            }

            else if (ex.getMessage().indexOf(INVALID_USER_DETAILS) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_USER_DETAILS");
            }

            else if (ex.getMessage().indexOf(INVALID_HOSTNAME_PORT) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_HOST_PORT");
            }
            else if (ex.getMessage().indexOf(SOCKET_READ_ERROR) != -1)
            {
                //Message given for LoginTimeout
                int param = DriverManager.getLoginTimeout();

                // The login timeout is reported in seconds, as DriverManager returns it; 0 means
                // no limit was set.
                errMsg = MessageFormat.format(rbundle
                        .getString("LOGIN_TIMEOUT_ERROR"), Integer.valueOf(param));
            }
            else if (ex.getMessage().indexOf(INVALID_HOST) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_HOST");
            }
            else if (ex.getMessage().indexOf(INVALID_SERVER) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_HOST");
            }

            else if (ex.getMessage().indexOf(INVALID_USER_PASSWORD) != -1)
            {
                errMsg = rbundle.getString("DB_INVALID_USER_PASSWORD");
            }

            // Only the message is replaced. The SQLState and vendor code come from the first
            // failed attempt, and the chained exceptions are not carried over.
            throw new SQLException(errMsg, ex.getSQLState(), ex.getErrorCode());
        }

        return conn;
    }

    /**
     * This checks to see if the config is set to connect with Thick JDBC
     */
    public static boolean tryThickJDBC()
    {
        // True only when the system property is set to "true", ignoring case. If it is unset or
        // has any other value, the method returns false.
        return Boolean.getBoolean(TRY_THICK_JDBC);
    }

    /**
     * @param prop - a set of properties to pass to the connect method of the
     *            JDBC driver currently configured.
     */
    public Connection createConnection(String url, Properties prop)
            throws SQLException
    {
        //Mask the password before logging the url
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,
                "jdbcUrl = " + JDBCEngine.maskPwd(url));

        // Properties carry the user, password and role, so the password never appears in the URL.
        // The URL is still masked before logging.
        return DriverManager.getConnection(url, prop);
    }

    /**
     * Closes the ConnectionFactory. Currently does nothing.
     */
    public void close()
    {
    }

    /**
     * Called just before the garbage collector frees the
     * <code>ConnectionFactory</code> instance
     */
    @Override
    protected void finalize()
    {
    }

    /**
     * Creates JDBC connection properties from database connection properties.
     */
    public static Properties createConnectionProperties(
            String username,
            String password,
            String role)
    {
        // Null arguments are left out instead of being stored, since Properties rejects null
        // values.
        Properties prop = new Properties();

        if (username != null)
            prop.put(JDBC_USER_PROP, username);
        if (password != null)
            prop.put(JDBC_PASSWORD_PROP, password);
        // A role of "normal" in any case is omitted, so the driver performs an ordinary logon. For
        // example, role "SYSDBA" gives internal_logon=SYSDBA.
        if (role != null && !role.equalsIgnoreCase("normal"))
            prop.put(JDBC_ROLE_PROP, role);

        return prop;
    }

    public static String getJDBCURL(String service, boolean useThickJDBC)
    {
        //Create the connectURL
        String connectURL = service;

        // A full URL that already starts with "jdbc:" passes through unchanged regardless of the
        // flag. The prefix test is case-sensitive, and null returns null.
        if (connectURL != null && !connectURL.startsWith("jdbc:"))
        {
            if(useThickJDBC)
                connectURL = "jdbc:oracle:oci:@" + connectURL;
            else
                connectURL = "jdbc:oracle:thin:@" + connectURL;
        }

        return connectURL;
    }

    /**
     * Gets a thin JDBC connection to the database using the specified service
     * string. The role is not used.
     * @param driver the driver class name
     * @param service the service string that the user uses to connect to Oracle
     * @param username the target database user name
     * @param password the target database password
     * @return the connection
     */
    public static Connection getConnection(String driver,
                                           String service,
                                           String username,
                                           String password,
                                           String role) throws SQLException
    {

        // load the db driver
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,
                "Loading driver: " + driver);
        // As in the constructor, a missing driver is only logged here, and the connect call
        // reports the failure.
        try
        {
            Class.forName(driver);
        }
        catch (ClassNotFoundException e)
        {
            LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,
                    "Could not find driver: ",
                    e);
        }

        // The thin prefix is always added, even when service already starts with "jdbc:". The role
        // argument is not used.
        String jdbcUrl = "jdbc:oracle:thin:@" + service;
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,
                "jdbcUrl = " + JDBCEngine.maskPwd(jdbcUrl));
        return (DriverManager.getConnection(jdbcUrl, username, password));
    }

}
