package oracle.sysman.assistants.common.dbutil.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * This class takes the responsibility which was earlier present in
 * com.oracle.sysman.oemagent.DBLoginInfo. It gives the implementations of
 * getConnection()(Both overloaded) methods.
 */

public class ConnectionHelper
{

    /**
     * Returns the connection using a connection factory.
     * 
     * @param driver java.sql.Driver
     * @param url jdbc url
     * @param prop properties such as user / pwd
     */
    public static Connection getConnection(String driver,
                                           String url,
                                           Properties prop) throws SQLException
    {
        // Replaces the shared factory. The url must already be a complete JDBC URL, because this
        // path does not add a prefix.
        ConnectionFactory f = ConnectionFactory.getSharedFactory(driver);
        return f.createConnection(url, prop);

    }

    /**
     * Calls another getConnection method with the role set to null
     * <p>
     * <b>Method Name:</b> getConnection<br>
     * <b>Purpose:</b> Connects to the database identified by the given service
     * in the normal role using the userName and password passed, with the
     * given driver.
     * </p>
     * 
     * @param service connection service name Note: This parameter can be a TNS
     *            or JDBC connect string. E.g.: o "jdbc:oracle:oci:@tns"
     *            connects using JDBC OCI o "jdbc:oracle:thin:@host:port:sid"
     *            connects using JDBC Thin o "tns" connects using JDBC Thin.
     *            Constructs a JDBC connect string.
     * @param username User name
     * @param password Password
     * @return a valid instance of java.sql.Connection if successful
     */
    public static Connection getConnection(String driver,
                                           String service,
                                           String username,
                                           String password) throws SQLException
    {
        //Passing 'null' here will make ConnectionFactory connect to only
        //the normal role !
        return getConnection(driver, service, username, password, null);
    }

    /**
     * Connects to the database identified by the given service in the given
     * role using the userName and password passed, with the given driver.
     * 
     * @param role - User role to connect with If not null, should be one of -
     *            internal, sysdba, sysoper etc. Setting it to - normal or null
     *            will cause the connection to happen with only "normal"
     *            authentication.
     * @return a valid instance of java.sql.Connection if successful
     */
    //NOTE: This is an overloaded method with an additional parameter - Role
    public static Connection getConnection(String driver,
                                           String service,
                                           String username,
                                           String password,
                                           String role) throws SQLException
    {
        // load the db driver
        ConnectionFactory f = ConnectionFactory.getSharedFactory(driver);
        // Goes through the factory's service-name path, which adds the URL prefix, tries thick
        // JDBC when that is configured, and localizes known errors.
        return f.createConnection(service, username, password, role);
    }
}
