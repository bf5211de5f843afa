package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import oracle.sysman.assistants.common.dbutil.ProgressListener;
import oracle.sysman.assistants.common.dbutil.SQLEngine;
import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;
import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.rsc.CommonMsg;
import oracle.sysman.assistants.common.util.LoggingManager;
import oracle.sysman.assistants.common.util.PasswordUtils;

/**
 *  Facility to execute SQL scripts and SQL statements over JDBC. Errors that occur
 *  while running a script are passed to an optional error handler.
 *  <p>
 *  The class also has a main() method, so that it can be used stand-alone.
 *  </p>
 */
public class JDBCEngine implements SQLEngine {
    public static final String ORACLE_JDBC_DRIVER = "oracle.jdbc.driver.OracleDriver";
    public static final String ORACLE_DATABASE    = "ORACLE";
    public static final String MS_SQL_SERVER      = "SQLSERVER";
    public static final String EBR_DATABASE       = "EBR";
    public static final String MS_SQL_SERVER_JDBC_DRIVER = "weblogic.jdbc.sqlserver.SQLServerDriver";
    public static final String IBM_DB2_JDBC_DRIVER = "weblogic.jdbc.db2.DB2Driver";
    public static final String IBM_DB2            = "IBMDB2";
    public static final String MY_SQL_JDBC_DRIVER = "com.mysql.jdbc.Driver";
    public static final String MY_SQL             = "MYSQL";
    public static final String SPOOL_FILE = "SPOOL_FILE";
    public static final String RCU_DBMS_OUTPUT_IN_SEPARATE_FILE = "RCU_DBMS_OUTPUT_IN_SEPARATE_FILE";
    
    

	/**
	 * Always retried, whatever m_oraErrCodeToRetry holds; see isORAerrorCodeMatches.
	 */
	public final static String BROKEN_CONNECTION =
        "17410";

    public final static String[] DEFAULT_ORA_ERROR_TO_RETRY = new String[] {
        BROKEN_CONNECTION };

    public final static long RECONNECT_DELAY = 60000; //1 minute
    public final static short RECONNECT_ATTEMPTS = 2;
    /**
     * These statics are shared by every engine, and the instance setters below write them too.
     */
    public static String[] m_oraErrCodeToRetry = DEFAULT_ORA_ERROR_TO_RETRY;
    public static long m_connectionDelayTimeToReconnect = RECONNECT_DELAY;
    public static short m_reconnectAttempt = RECONNECT_ATTEMPTS;
    
    public final static String CAN_CONTINUE_IF_LOG_LEVEL_IS_PERFORMANCE = 
        "canContinueIfLogLevelIsPerformance";
    
    //To set the query interval seconds
    public final static String RCU_QUERY_TIMEOUT = "RCU_QUERY_TIMEOUT";
    //To validate newly created objects 
    public final static String VALIDATE_CREATED_OBJECTS = "VALIDATE_CREATED_OBJECTS";
    public static String m_dbmsOutputToSeparateFile = null; 
    private static final String SERVICE_NAME = "service_name";
    private static final String SID = "sid";    
    /**
     * Static flags, shared by every engine in the process.
     */
    private static boolean m_canLog = true;
    private static boolean m_inline = false;
    private static boolean m_trimBlocks = false;
    private static boolean m_rememberVarAcrossFiles = false;
    private HashMap<String, Integer> m_traceModuleMap = null;
    private ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class.getName(),
            Locale.getDefault());
    private static String IOExp = "Io exception: Got minus one from a read call";
    /**
     * Interval of time to wait for a statement to execute.
     */
    private static int s_queryTimeout = 0;
    /**
     * Three header rows come before the data rows in executeQuery results.
     */
    public static final int RESULT_ARRAYLIST_OFFSET = 3;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_DATE = 2;
    private static final int READ_FILE_BUFFERSIZE = 1024 * 32;
    /**
     * Passed to m_input.mark before the statement type is probed.
     */
    static final int MARK_RESET_READAHEAD_LIMIT = 1024 * 32;
    // Protected data members
    
    protected String             m_driver;
    protected String             m_connectString;
    protected Connection         m_connection;
    protected SQLErrorHandler    m_errHandler;
    protected ProgressListener   m_progressListener;
    protected SQLScriptReader            m_input;
    /**
     * Static writers, reassigned by every runSqlStatement and parseNexecuteScript call on any
     * engine.
     */
    protected static PrintWriter       m_output;
    protected static PrintWriter       m_dbmsoutput;
    protected static PrintWriter       m_error;
    protected int                m_statementCount = 0;
    protected int                m_errorCount = 0;
    protected boolean            m_executeSQL = true;
    /**
     * NOT_EXTRACTING means no statement extraction is in progress. Any other value is the line
     * where the current one began.
     */
    protected static final int   NOT_EXTRACTING = -1;
    protected static int         m_extractingFromLine = NOT_EXTRACTING;
    protected static String      m_extractingFile = null;
    protected static String        m_lastStatementExtracted;

    // Data members for Suspend/Resume functionality

    private boolean              m_bEchoOn = false;
    /**
     * Volatile because other threads set these through suspendEngine, resumeEngine and
     * interruptEngine while the engine runs.
     */
    private volatile boolean        m_bSuspended = false;
    private volatile boolean        m_bInterrupted = false;
    private Object               CancelMonitor = new Object();
    private static  PrintWriter spoolWriter= null;
    private static PrintWriter m_dbmsOutputSpoolWriter;
    private String               m_spoolFile = null;
    private String               m_user = null;
    private String               m_password = null;
    private String               m_role = null;
    private String               m_effectiveUser = null;
    private boolean              m_bContinueOnError = false;
    /**
     * Alter session statements recorded by runSql and runSqlStatement, replayed after a reconnect
     * in the retry paths.
     */
    protected static  Vector<String>        m_alterStatements = new Vector<String>();
    
    static {
        //
        //  Obtain system environment variables and look for RCU_JDBC_TRIM_BLOCKS.
        //
        String strTrimBlocks = null;

        Map<String, String> map = System.getenv();
        Set<String> keys = map.keySet();
        Iterator<String> i = keys.iterator();
        String key;
        // The variable name is matched ignoring case. Only a value of "TRUE", in any case, turns
        // trimming on, and setTrimBlocks can still change it later.
        while (i.hasNext()) {
            key = i.next();
            if (key.equalsIgnoreCase("RCU_JDBC_TRIM_BLOCKS"))
                strTrimBlocks = map.get(key);
        }
        
        if (strTrimBlocks != null) {
        	if(strTrimBlocks.equalsIgnoreCase("TRUE"))
            m_trimBlocks = true;
        }

    }

    // ----------------------------------------------------------------------
    // CONSTRUCTOR
    // ----------------------------------------------------------------------

    /**
     *  Create an engine instance with the specified JDBC connection.
     *  Caller is responsible for opening and closing the connection.
     */
    public          JDBCEngine(Connection conn)
    {
        // m_driver and m_connectString stay null with this constructor, and reconnect() and the
        // retry paths pass them to getConnection.
        m_connection = conn;
        LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Using connection provided by caller:" + conn);
    }


    /**
     *  Create an engine instance that connects
     *  to the specified connect string
     *  using the internal Oracle JDBC driver.
     */
    public          JDBCEngine(String strConnectString)
    {
        m_driver = ORACLE_JDBC_DRIVER;
        m_connectString = strConnectString;
    }


    /**
     *  Create an engine instance that connects
     *  to the specified connect string
     *  using the specified JDBC driver.
     */
    public          JDBCEngine(String strDriver, String strConnectString)
    {
        m_driver = strDriver;
        m_connectString = strConnectString;
    }

    // ----------------------------------------------------------------------
    // PUBLIC METHODS
    // ----------------------------------------------------------------------
    /**
     * Method to set the reconnect attempt parameters
     * @param reconnectAttempt
     * @param connectionDelayTimeToReconnect
     * @param oraErrCodeToRetry
     */
    public void setReconnectionParameters(short reconnectAttempt,
        long connectionDelayTimeToReconnect, String[] oraErrCodeToRetry) {

        // An instance method, but it writes static fields, so it changes the retry settings of
        // every engine.
        this.m_reconnectAttempt = reconnectAttempt;
        this.m_connectionDelayTimeToReconnect = connectionDelayTimeToReconnect;
        this.m_oraErrCodeToRetry = oraErrCodeToRetry;
    }

    
    /**
     * see if logger is enabled, doing extra call to log or for getting additional information
     * from the database
     * @param enableLogger
     */
    public void setEnableLogger(boolean enableLogger) {
        
        m_canLog = enableLogger;
    }
    /**
     * return true if the logger is enabled
     * @return
     */
    public boolean isLoggerEnabled() {
        return m_canLog;
    }
    /**
     * set trim blocks
     * @param trimBlocks
     */
    public void setTrimBlocks(boolean trimBlocks) {
    	m_trimBlocks = trimBlocks;
    }
    /**
     * Return true if trim blocks is enabled
     * @return
     */
    public boolean getTrimBlocks() {
    	return m_trimBlocks ;
    }
    /**
     * set the inline
     * @param inline
     */
    public void setIsInline(boolean inline) {
    	m_inline = inline;
    }
    /**
     * Return true iff is inline
     * @return
     */
    public boolean isInline() {
    	return m_inline;
    }
     /**
     * set whether substituted variables are kept across script files.
     * @param rememberVarAcrossFiles
     */
    public void setRemembervarAcrossFiles(boolean rememberVarAcrossFiles) {
    	m_rememberVarAcrossFiles = rememberVarAcrossFiles;
    }
    /**
     * Return true if substituted variables are kept across script files
     * @return
     */
    public boolean isRememberVarAcrossFile() {
    	return m_rememberVarAcrossFiles ;
    }

    /**
     * Method to set the ORA error codes that lead to a reconnect attempt
     * @param oraErrCodeToRetry
     */
    public void setReconnectOnORAerrorCode(String[] oraErrCodeToRetry) {

        this.m_oraErrCodeToRetry = oraErrCodeToRetry;
    }


    /**
     * Method to set the delay before a reconnect attempt
     * @param connectionDelayTimeToReconnect
     */
    public void setConnDlyTimeToReconnect(long connectionDelayTimeToReconnect) {

        this.m_connectionDelayTimeToReconnect = connectionDelayTimeToReconnect;
    }

    /**
     * Method to set the number of reconnect attempts
     * @param reconnectAttempt
     */
    public void setReconnectAttempt(short reconnectAttempt) {

        this.m_reconnectAttempt = reconnectAttempt;
    }

    /**
     *  Set the error handler that will be called whenever a SQL error occurs while executing a statement.
     *  Null handler can be set.
     *  @param  errHandler  the error handler to set
     */
    public void setSQLErrorHandler(SQLErrorHandler errHandler)
    {
        m_errHandler = errHandler;
    }   

    /**
     *  Return the error handler currently set, or null if none is set.
     *  @return the error handler
     */
    public SQLErrorHandler getSQLErrorHandler()
    {
        return m_errHandler;
    }
    
    /**
     * Set the progress listener
     * @param handler the handler to be set as ProgressListener
     */
    public void setProgressListener(ProgressListener handler)
    {
        m_progressListener = handler;
    }

    /**
     * Return the progress listener currently being used
     * @return the ProgressListener being used  
     */
    public ProgressListener getProgressListener()
    {
        return m_progressListener;
    }
    
    public String 
    getUser()
    {
    	return m_user;
    }

    public String 
    getEffectiveUser()
    {
    	return m_effectiveUser;
    }
    
    /**
     *  Set the effective user, independently of the user that connected.
     */
    public void setEffectiveUser(String user)
    {
        // Each connect call sets it back to the connecting user.
        m_effectiveUser = user;
    }


    /**
     * Return true if the connection is in autocommit.
     * @exception SQLFatalErrorException
     */
    public boolean getAutoCommit()
        throws SQLFatalErrorException
    {
        // m_connection must have been set by a constructor or by connect(); otherwise this throws
        // NullPointerException. Only the message of the SQLException is kept.
        try {
            return m_connection.getAutoCommit();
        } catch (SQLException e) {
            throw new SQLFatalErrorException(e.getMessage());
        }
    }


    /**
     * Sets autocommit of the connection
     * @exception SQLFatalErrorException
     */
    public void setAutoCommit(boolean bAutocommit)
        throws SQLFatalErrorException
    {
        try {
            m_connection.setAutoCommit(bAutocommit);
        } catch (SQLException e) {
            throw new SQLFatalErrorException(e.getMessage());
        }
    }

 
    /**
     * Set the maximum time to wait for login to complete.
     * This is a static property.
     * Note: The default login timeout is defined by the driver
     * @param seconds the number of seconds to wait for connect to complete.
     */ 
    public static void setLoginTimeout(int seconds)
    {
        // DriverManager's timeout is global to the JVM, not per engine.
        DriverManager.setLoginTimeout(seconds);
    }

    /**
     * Get the login timeout.
     * @return the maximum number of seconds to wait for login to complete.
     */ 
    public static int getLoginTimeout()
    {
        return DriverManager.getLoginTimeout();
    }
    
    public static void setDbmsOutputToSeparateFile(String strDbmsOuputInSeparateFile)
    {
    	m_dbmsOutputToSeparateFile = strDbmsOuputInSeparateFile;
    }
    
    public static String getDbmsOutputToSeparateFile()
    {
    	return m_dbmsOutputToSeparateFile;
    }
    

    /**
     * Connect to the database using the given connect string and the driver set.
     * @param strConnString database connect string
     * @param strDBUser db user name.
     * @param strPassword db password.
     * @param isConnectAsOwner whether connecting as owner (logged only)
     */
   public void
    connect(String strConnString, String strDBUser, String strPassword, boolean isConnectAsOwner)
        throws SQLFatalErrorException, InterruptedException
    {
        try {
            m_connectString = strConnString;
            LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Connecting to database: " + "user:" + strDBUser +
                    ", connectString:" + maskPwd(m_connectString),	"Connecting as Owner: " + isConnectAsOwner);
            // Only the connect string is masked in the log, and the password is not written.
            m_connection = getConnection( m_driver, m_connectString, strDBUser, strPassword, null);
            m_user = strDBUser;
            m_password = strPassword;
            m_effectiveUser = strDBUser;
        }
        catch (SQLException e)
        {
            throw new SQLFatalErrorException(e.getMessage());
        }
    }
    /**
     * Connect to the database if a driver and connect string have been set.
     * @param strDBUser db user name.
     * @param strPassword db password.
     */
   public void
    connect(String strDBUser, String strPassword)
        throws SQLFatalErrorException, InterruptedException
    {
        try {
        	LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Connecting to database: " + "user:" + strDBUser +
                    ", connectString:" + maskPwd(m_connectString));
            // m_role keeps whatever an earlier connect with a role stored, and reconnect() uses
            // it.
            m_connection = getConnection( m_driver, m_connectString, strDBUser, strPassword, null);
            m_user = strDBUser;
            m_password = strPassword;
            m_effectiveUser = strDBUser;
        }
        catch (SQLException e)
        {
            throw new SQLFatalErrorException(e.getMessage());
        }
    }


    /**
     * Connect to the database if a driver and connect string have been set.
     * @param strDBUser db user name.
     * @param strPassword db password.
     * @param sRole database role (for example, sysdba)
     */
   public void
    connect(String strDBUser, String strPassword, String sRole)
        throws SQLFatalErrorException, InterruptedException
    {
        try {
        	LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Connecting to database: " + "user:" + strDBUser + ", role:" + sRole +
                    ", connectString:" + maskPwd(m_connectString));
            m_connection = getConnection( m_driver, m_connectString, strDBUser, strPassword, sRole);
            m_user = strDBUser;
            m_effectiveUser = strDBUser;
            m_password = strPassword;
            m_role = sRole;
        }
        catch (SQLException e)
        {
        	// A read failure with this message is reported with the localized host/port message
        	// instead of the driver text.
        	if(e.getMessage().indexOf(IOExp)!=-1)
        	{
        		throw new SQLFatalErrorException(rbundle.getString("DB_INVALID_HOST_PORT"));
        	}
            throw new SQLFatalErrorException(e.getMessage());
        }
    }

    //Providing a API to write the logs to the external logger.
    public static void setExternalLogger(Logger logger) {
    	LoggingManager.setExternalLogger(logger);
    }
    
    //Method masks the password while rcu is doing database connection
    public static String maskPwd(String connStr) {      
    	// Returns null unchanged for null input. When a password key is present, everything from
    	// the first '=' after the key to the end of the string is masked. Otherwise the text
    	// between the first '/' and the first '@' is masked. Any exception while cutting the
    	// string masks the whole value.
    	if(connStr != null) {
    		String lowerParam = connStr.toLowerCase();
    		String maskingStr = "*****";
    		// Masking the password as specified by keys mentioned in this array
    		String [] passwordTokens = {"password","pwd"};
    		String detectKey = null;
    		try {
    			// Keys are tried in this order against the lower-cased copy, so "password" wins
    			// over "pwd" when both appear. The positions found in the copy are then used to
    			// cut the original string.
    			for (String str : passwordTokens) {
    				if (lowerParam.contains(str)) {
    					detectKey = str;
    					break;
    				}   
    			}
    			if (detectKey != null) {
    				int passwordDetect = lowerParam.indexOf(detectKey);
    				int passWordDetectStartIndex = lowerParam.indexOf("=", passwordDetect);
    				int passWordDetectEndIndex = lowerParam.length();
    				// Example: "url;user=app;password=abc" becomes "url;user=app;password=*****".
    				// Everything after the '=' is masked, including any settings that follow the
    				// password. If no '=' follows the key, indexOf gives -1, the cut starts at 0,
    				// and the whole string becomes "*****".
    				String detectPassword = connStr.substring(passWordDetectStartIndex+1, passWordDetectEndIndex);
    				// String.replace masks every occurrence of the cut text, not only the one
    				// after the key.
    				connStr = connStr.replace(detectPassword, maskingStr);
    				return connStr;
    			} else {
    				int passWordDetectStartIndex = connStr.indexOf("/");
    				int passWordDetectEndIndex = connStr.indexOf("@");
    				if((passWordDetectStartIndex != -1) && (passWordDetectEndIndex != -1)) {
    					String detectPassword = connStr.substring(passWordDetectStartIndex+1, passWordDetectEndIndex );
    					connStr = connStr.replace(detectPassword, maskingStr);
    				}
    			}
    		} catch (Exception exp) {				
    			connStr = maskingStr;
    		}
    	}
    	return connStr;
    }

    /**
     * Reconnect to the database if a driver and connect string have been set.
     * Connection has to be made in advance!
     */
    public void reconnect() throws SQLFatalErrorException, InterruptedException
    {
        try {
        	if(m_canLog)
        	{
        		LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Reconnecting to database.");
        	}
            done();
            m_connection = getConnection( m_driver, m_connectString, m_user, m_password, m_role);
        }
        catch (SQLException e)
        {
            throw new SQLFatalErrorException(e.getMessage());
        }
        catch (IOException ioe) {
            throw new SQLFatalErrorException(ioe.getMessage());
        }
    }
    
    /**
     * Return the connection currently in use.
     */
    public Connection getCurrentConnection()
    {
        return m_connection;
    }

    
    private static final void waitToEstablishConnection() {
        try {
            Thread.sleep(m_connectionDelayTimeToReconnect);
        }
        catch (InterruptedException a) {
            // Restores the interrupt flag so the caller can see it. The sleep just ends early and
            // the reconnect goes ahead.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Replays, on a fresh connection, the session settings recorded by runSql and runSqlStatement,
     * so a reconnect in the retry paths keeps them. The list is static and shared by all engines.
     */
    protected static void
    rerunAlterSessionStatements(Connection conn) throws SQLException {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Rerunning alter statements");
        // The list is copied and emptied before replaying because runSql adds every "alter session
        // set" statement back to m_alterStatements. Without the clear, each replay would double
        // the list.
        String stmts[] = m_alterStatements.toArray(
            new String[m_alterStatements.size()]);
        m_alterStatements.removeAllElements();
        for ( int i=0;i<stmts.length;i++) {
            LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Rerunning alter statement [" + i + "]:" + stmts[i]);
            // The first failing statement stops the replay with an SQLException. The statements
            // not yet replayed are then no longer in the list.
            JDBCEngine.runSql(stmts[i], conn);
        }
    }

   protected void
   callRunSql(String sql,Connection conn,String[] params)
   throws SQLException {
       JDBCEngine.runSql(sql, conn,params);
   }

   protected void
   callRunSql(String sql, String[] params)
   throws SQLException {
       JDBCEngine.runSql(sql, m_connection,params);
   }

    /**
     * Executes the specified SQL script
     * @param strScriptFile script to parse and execute
     * @param strParams arguments passed
     */
    
    public void
    executeScript(String strScriptFile, String[] strParams)
        throws SQLFatalErrorException, InterruptedException
    {
        // The whole file runs as one callable statement and is not split into statements;
        // parseNexecuteScript does the splitting.
        try {
            String sql = JDBCEngine.getFileContent(strScriptFile);

            int noOfAttempt = 1;
            try
            {
            	callRunSql(sql,m_connection,strParams);
            	// The listener is told only about successful runs.
            	if(m_progressListener != null){  	                                        
                    m_progressListener.statementExecuted(getCurrentFileName(),sql);  
                }
            }
            catch (SQLException e) {
                // The loop tests the first error's code on every pass, not the code of a retry's
                // failure. So once the first error matches, up to m_reconnectAttempt retries are
                // made. With the defaults (2 attempts, 60000 ms delay), a lost connection costs up
                // to two minutes of waiting before the error is reported.
                while (noOfAttempt <= m_reconnectAttempt &&
                       isORAerrorCodeMatches(String.valueOf(e.getErrorCode())))
                {
                	if(m_canLog)
                	{
                		LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Number of Retry attempt:" +
                            noOfAttempt + " SQL Error Msg: " + e.getMessage());
                	}
                    noOfAttempt++;
                    // The delay is static and shared by all engines.
                    JDBCEngine.waitToEstablishConnection();
                    try {
                        JDBCUtil.close(m_connection);
                        m_connection = getConnection( m_driver, m_connectString, m_user, m_password, m_role);
                        // Session settings are replayed before the script runs again, so it sees
                        // the same session state as the first attempt.
                        JDBCEngine.rerunAlterSessionStatements(m_connection);
                        callRunSql(sql, m_connection,strParams);
                        if(m_progressListener != null){  	                                        
                            m_progressListener.statementExecuted(getCurrentFileName(),sql);  
                        }
                        return;
                    }
                    catch (SQLException ex) {
                        // onException throws SQLFatalErrorException, ending the retries, unless
                        // the error handler accepts the error or continue-on-error is set.
                        onException(ex);
                        if(m_canLog)
                        {
                        	LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,"Number of Retry attempt:" + noOfAttempt,ex);
                        }
                    }
                }
                // Reached when the first error is not retryable or every retry failed. The first
                // error, not the last one, is reported.
                onException(e);
            }
        }
        catch (IOException e) {
            throw new  SQLFatalErrorException(e.getMessage());
        }
    }
    
    /**
     * Executes the specified SQL script.
     * @param strScriptFile script to parse and execute
     */
    public void
    executeScript(String strScriptFile)
        throws SQLFatalErrorException, InterruptedException
    {
    	String strParams[] = new String[]{};
        executeScript(strScriptFile,strParams);
    }
       
	
    /**
     * Executes the specified SQL statement
     * @param strStatement statement to execute
     */
    public void
    executeSql(String strStatement)
        throws SQLFatalErrorException, InterruptedException
    {
        executeSql(strStatement, true);
    }

    protected void
    callRunSqlStatement(String strStatement, Connection conn, boolean prepareStatement)
    throws SQLException {
        JDBCEngine.runSqlStatement(strStatement, conn, prepareStatement);
    }

    protected void
    callRunSqlStatement(String strStatement, boolean prepareStatement)
    throws SQLException {
        JDBCEngine.runSqlStatement(strStatement, m_connection, prepareStatement);
    }

    /**
     * Executes the specified SQL statement
     * @param strStatement statement to execute
     * @param bUsePreparedStatement
     */
    public void
    executeSql(String strStatement, boolean bUsePreparedStatement)
       throws SQLFatalErrorException, InterruptedException
    {
        // Uses the same retry scheme as executeScript(String, String[]), for a single statement.
        int noOfAttempt = 1;
        try
        {              
        	callRunSqlStatement(strStatement,m_connection, bUsePreparedStatement);	
        	if(m_progressListener != null){  	                                        
                m_progressListener.statementExecuted(getCurrentFileName()
        								  ,strStatement);  
            }
        }  
        catch (SQLException e) {

            // As in executeScript, the condition always tests the first error.
            while (noOfAttempt <= m_reconnectAttempt &&
                   isORAerrorCodeMatches(String.valueOf(e.getErrorCode())))
            {
            	if(m_canLog)
            	{
            		LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"Number of Retry attempt:" +
                        noOfAttempt + " SQL Error Msg: " + e.getMessage());
            	}
                noOfAttempt++;
                JDBCEngine.waitToEstablishConnection();
                try {
                    JDBCUtil.close(m_connection);
                    m_connection = getConnection( m_driver, m_connectString, m_user, m_password, m_role);
                    JDBCEngine.rerunAlterSessionStatements(m_connection);
                    callRunSqlStatement(strStatement,m_connection, bUsePreparedStatement);
                    if(m_progressListener != null){  	                        
                            m_progressListener.statementExecuted(getCurrentFileName(),
                    												  strStatement);  
                    }
                    return;
                }
                catch (SQLException ex) {
                    onException(ex);
                }
            }
            onException(e);
           
        }
    }
    
    private final void
    onException(SQLException ex)
    throws SQLFatalErrorException {

        if (m_output != null)
            m_output.println("JDBC SQLException - ErrorCode: " +
            ex.getErrorCode() + "SQLState:" + ex.getSQLState() + " Message: " + ex.getMessage());
        String statementToLog = m_lastStatementExtracted;
        if( m_lastStatementExtracted != null ){  
        	statementToLog = JDBCEngine.maskPassword(m_lastStatementExtracted);
        }
        if (m_errHandler != null &&
           (m_errHandler.handleError(ex, getCurrentFileName(), statementToLog)))
        {
            if (m_output != null)
            {         
            	m_output.println("JDBC SQLException handled by error handler");

                m_output.println("\n");
            }
            if(m_canLog)
            {
            	LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"SQLException: " + ex.getMessage() + " handled by handler");
            }
        }
        else
        {   
        	if(m_canLog)
        		LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,"SQLException: " + ex.getMessage(),ex);
            if(!(isContinueOnError()))
            {
               throw new SQLFatalErrorException(ex);
            } 
            if (m_output != null)
                m_output.println("Ignoring the error and Continuing to the next sql statement");            
        }
    }
   
    /**
     * Checks whether the actual ORA Err messages is present in the
     *  array of error code that will lead to reconnect attempt if 
     *  matched
     *
     * @param actualErrStr String
     * @return boolean
     */
    private static final boolean isORAerrorCodeMatches(String actualErrStr) {

    	LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"Error to check : " + actualErrStr);
        boolean flag = false;

        // Matching is by substring, not equality. The broken-connection code is always retried,
        // whatever m_oraErrCodeToRetry holds. A configured "28" would match codes 28, 1028 and
        // 2800 alike.
        if (actualErrStr != null &&
           (actualErrStr.indexOf(JDBCEngine.BROKEN_CONNECTION) != -1)) {
            return true;
        }

        // A null list leaves only the broken-connection code retryable. Null entries in the list
        // are skipped.
        if (m_oraErrCodeToRetry == null) {
            return flag;
        }

        for (int i = 0; i < m_oraErrCodeToRetry.length; i++) {
        	LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"Error array to retry: " + m_oraErrCodeToRetry[i]);
            if ((m_oraErrCodeToRetry[i] != null) &&
               (actualErrStr.indexOf(m_oraErrCodeToRetry[i]) != -1)) {
                flag = true;
                break;
            }

        }
        return flag;
    }

    /**
     * Executes the specified SQL statements. 
     * @param statements statements to execute
     */
    public void
    executeSql(String[] statements)
        throws SQLFatalErrorException, InterruptedException
    {
        // Each statement goes through executeSql(String) with its own retries. An unhandled error
        // stops the rest.
        for (int i = 0; i < statements.length; i++)
            executeSql(statements[i]);
    }
    

    /**
     * Close the internal connection.
     */
    public void done() throws java.io.IOException
    {
        // Clears the static replay list before closing, so closing any engine discards the session
        // settings recorded by every engine. reconnect() calls this, so its new connection does
        // not get those settings back.
        m_alterStatements.removeAllElements();
        JDBCUtil.close(m_connection);
    }

    /**
     * Execute a SQL query on the current connection and return the results.
     * Should be executed only on a query which fetches a relatively small number of rows.
     * See {@link #executeQuery(Connection, String, String[])} for the layout of the result.
     * 
     * @param strSQLStatement SQL Query in form of a String.
     * @param inValues String[] containing values of the bind variables.
     * @return Result set of the query in form of an ArrayList
     */
    public ArrayList
    executeQuery(String strSQLStatement, String[] inValues)
        throws SQLFatalErrorException, InterruptedException
    {
       return executeQuery(m_connection, strSQLStatement, inValues);
    }


    /**
     * Parse nothing; read a SQL file and run its whole content as one call on an Oracle
     * connection, retrying on a reconnectable error. The connection is closed afterwards.
     * @param fileName file holding the SQL to run
     * @param hostName database connect string
     * @param username database user name
     * @param password user database password
     * @param role database role (for example, sysdba)
     * @param strParams values of the bind variables
     */
    public static void
    runSqlFromFileOnOracle(String fileName,
        String hostName, String username, String password, String role, String strParams[])
        throws SQLException, IOException
    {
        // The connection opened below is closed in the finally block, including one replaced
        // during a retry.
        Connection conn = null;

        String sql = getFileContent(fileName);

        conn = getOracleConnection(hostName, username, password, role);
        int noOfAttempt = 1;
        try {
            // If a retry succeeds, its return still passes through the finally block, which closes
            // the retry's connection.
            runSql(sql, conn,strParams);
        }
        catch (SQLException e) {
            while (noOfAttempt <= m_reconnectAttempt &&
                   isORAerrorCodeMatches(String.valueOf(e.getErrorCode()))) 
                   {
            	if(m_canLog)
            	{
            		LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"Number of Retry attempt:" + noOfAttempt +
                        " SQL Error Msg: "                +
                        e.getMessage());
            	}
                noOfAttempt++;
                JDBCEngine.waitToEstablishConnection();
                try {
                    JDBCUtil.close(conn);
                    conn = getOracleConnection(hostName, username, password, role);
                    JDBCEngine.rerunAlterSessionStatements(conn);
                    runSql(sql, conn,strParams);
                    return;
                }
                catch (SQLException ex) {
                	if(m_canLog)
                	{
                		LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,
                            "Number of Retry attempt:" + noOfAttempt,
                            ex);
                	}
                }
            }
            // After the retries, the first error is rethrown. Errors from the retries are only
            // logged.
            throw e;
        }
        finally {
            JDBCUtil.close(conn);
        }
        }

    public static void
    runSql(String sql, Connection conn)
    throws SQLException {

        JDBCEngine.runSql(sql, conn, new String[]{});
    }
    public static void
    runSql(String sql, Connection conn, String[] strParams)
    throws SQLException {

        final String alterStmtStr = "alter session set";
        final String alterStmtStrCaps = "ALTER SESSION SET";

        // Only an exact lower-case or upper-case prefix is recorded; "Alter session set" or
        // leading whitespace is not. The statement is recorded before it runs, so it is replayed
        // on reconnect even if it fails here.
        if (sql.startsWith(alterStmtStr) || sql.startsWith(alterStmtStrCaps)) {
        	LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"Adding alter statement to list:" + sql);
            m_alterStatements.add(sql);
        }

        CallableStatement stmt = null;
        try {
            stmt = conn.prepareCall(sql);
            stmt.clearParameters();
            // Zero, the default, means no timeout in JDBC.
            stmt.setQueryTimeout(s_queryTimeout);
            // Parameters bind 1-based as strings, in order. A null strParams throws
            // NullPointerException.
            for(int i=0;i< strParams.length;i++){
                stmt.setString(i+1, strParams[i]);
            }
            stmt.execute();
        }
        finally {
            JDBCUtil.close(stmt);
        }
    }

    public static void
        runSqlStatement(String sql, Connection conn)
        throws SQLException {

        JDBCEngine.runSqlStatement(sql, conn, true);
    }

    public static void
        runSqlStatement(String sql, Connection conn, boolean bPrepareStatement)
        throws SQLException {

        Statement stmt = null;
    	DbmsOutput dbmsOutput = null;
      	if(m_trimBlocks)
		{
			// Trimming happens before the alter-session prefix check below, so with trimming on,
			// leading whitespace does not hide an alter statement.
			sql = sql.trim();
		}
        // print the identifying statement to output
        SimpleDateFormat dateFormat =	new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        
        String message = dateFormat.format(new Date(System.currentTimeMillis())) + " rcu:Executing SQL statement: " + sql;
        
        // The static writers are reassigned on every call. With a spool open, DBMS output goes to
        // the separate DBMS spool writer, which is null unless a separate file was requested.
        if (spoolWriter != null) {
            m_output = spoolWriter;
            m_dbmsoutput = m_dbmsOutputSpoolWriter;
            m_error =spoolWriter;
        }
        else {
            // Without a spool, fresh writers wrap System.out and System.err on each call.
            m_output = new PrintWriter (System.out);
            m_dbmsoutput = new PrintWriter (System.out);
            m_error = new PrintWriter (System.err);
        }
        // Statements that may carry a password are not printed
        if (m_output != null 
                && m_inline 
                && !message.contains("identified by") 
                && !message.contains("IDENTIFIED BY") 
                && !message.contains("Identified By") 
                && LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_ERROR 
                && LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_WARNING)  {
        	// Printed only in inline mode and when the log level is neither error nor warning.
        	m_output.println(message);
        }

        final String alterStmtStr = "alter session set";
        final String alterStmtStrCaps = "ALTER SESSION SET";

        if (sql.startsWith(alterStmtStr) || sql.startsWith(alterStmtStrCaps)) {
            m_alterStatements.add(sql);
            LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"Adding alter statement to list:" + sql);
        }
        // The product name decides whether DBMS output is captured. Only ORACLE and EBR get it,
        // compared ignoring case.
        String database_name = conn.getMetaData().getDatabaseProductName();
    	String param = System.getProperty(RCU_DBMS_OUTPUT_IN_SEPARATE_FILE);
        try {
        	if (database_name.equalsIgnoreCase(ORACLE_DATABASE) || database_name.equalsIgnoreCase(EBR_DATABASE)) {
        		// DBMS output goes to the separate writer when the system property is "true" or
        		// the static flag is "true" or "stdout". Otherwise it is mixed into the main
        		// output.
        		if(param != null && param.equalsIgnoreCase("true"))
        		  dbmsOutput = new DbmsOutput(conn , m_dbmsoutput , m_error,m_dbmsOutputSpoolWriter);
        		else {
        			String flag = getDbmsOutputToSeparateFile();
        			if(flag != null &&(flag.equalsIgnoreCase("true") || flag.equalsIgnoreCase("stdout")))
        				dbmsOutput = new DbmsOutput(conn , m_dbmsoutput , m_error,m_dbmsOutputSpoolWriter);
        			else
        				dbmsOutput = new DbmsOutput(conn , m_output , m_error,spoolWriter);
        		}
                    
                    dbmsOutput.enable(1000000);
            }
            if (bPrepareStatement) {
                stmt = conn.prepareStatement(sql);
                stmt.setQueryTimeout(s_queryTimeout);
                ((PreparedStatement)stmt).execute();               
            }
            else {
                stmt = conn.createStatement();
                // With escape processing off, JDBC escape syntax in braces is sent to the database
                // unchanged.
                stmt.setEscapeProcessing(false);
                stmt.setQueryTimeout(s_queryTimeout);
                stmt.execute(sql);
            }
        }
        finally {
            JDBCUtil.close(stmt);
            if (database_name.equalsIgnoreCase(ORACLE_DATABASE) || database_name.equalsIgnoreCase(EBR_DATABASE)){
                try {
                    // DBMS output is shown even when the statement failed. Errors while showing it
                    // are only logged, so they do not replace the statement's own exception.
                    dbmsOutput.show();  
                }
                catch (SQLException exp) {
            		LoggingManager.getLogger().log(LoggingManager.LEVEL_WARNING,"Error in dbmsOutput: " + exp);
                }                         
                dbmsOutput.close();
            }                
        }
    }


    /**
     * Get a database connection from an Oracle database. The standard Oracle JDBC driver
     * will be used.
     * @param hostname database connect string
     * @param username database user name
     * @param password user database password
     * @param role database role (for example, sysdba)
     * @return database connection
     * @exception SQLException if the connection could not be obtained
     */
    public static Connection
    getOracleConnection(String hostname, String username,
                       String password, String role)
        throws SQLException
    {
        String driver = ORACLE_JDBC_DRIVER;
        return getConnection(driver, hostname, username, password, role);
    }

    
    /**
     * Get a database connection using the specified JDBC driver.
     * @param driver database driver
     * @param connString database connect string
     * @param username database user name
     * @param password user database password
     * @param role database role (for example, sysdba)
     * @return database connection
     * @exception SQLException if the connection could not be obtained
     */
    public static Connection
    getConnection(String driver, String connString,
                  String username, String password, String role) throws SQLException {

        Connection conn = ConnectionHelper.getConnection(driver, connString, username, password, role);
        
        // A null connection is only logged, and only when logging is enabled. It is returned to
        // the caller as is.
        if ((conn == null) && (m_canLog)) 
        	LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,"ERROR ** NULL CONNECTION");
        		
        return conn;
    }

    
    /**
     * Get the file contents of the specified file.
     * @param fileName  name of the file to read
     */
    public static String
    getFileContent(String fileName) throws IOException
    {
        StringBuffer buf = new StringBuffer();
        String crlf = "\n";      
        // FileReader uses the platform default charset.
        try (FileReader fData = new FileReader(fileName))
        {
            char[] barray = new char[READ_FILE_BUFFERSIZE];
            int iCnt = 0;
            int totalCnt = 0;
            while ( (iCnt = fData.read(barray, 0, READ_FILE_BUFFERSIZE)) >= 0)
            {
                buf.append(barray, 0, iCnt);
                totalCnt += iCnt;
            } // end while
            buf.setLength(totalCnt);
        }
        // A newline is always appended, so an empty file yields "\n".
        return buf.toString() + crlf; 
    }
    
    /**
     * Execute a SQL query and return the results.  You should execute only
     * on a query that will return a relatively small number of rows.
     * The first three rows (indices 0-2) of the result are headers.
     * The real result data starts at index RESULT_ARRAYLIST_OFFSET (3).
     *
     * <BR>row(0) = query description (an empty String).
     * <BR>row(1) = all col names in String[].
     * <BR>row(2) = all col types (TYPE_TEXT, TYPE_NUMBER or TYPE_DATE) in int[].
     * <BR>row(3, 4, 5, ...) = actual data returned from the query, 1 row per String array.
     *
     * @param connIn Connection with which to execute the query.
     * @param strSQLStatement SQL Query String, optionally with '?'
     * @param inValues String[] of the values of the bind variables
     * @return result set of the query as an ArrayList described above
     */
    public static ArrayList
    executeQuery(Connection connIn, String strSQLStatement, String[] inValues)
        throws SQLFatalErrorException, InterruptedException
    {
        java.sql.PreparedStatement stmt = null;
        ResultSet result = null;
        ResultSetMetaData metaData = null;
        // A query with two columns and one row yields four elements: "", the names, the types,
        // then the row's String[2].
        ArrayList executeQueryResults = new ArrayList();

        try {
            stmt = connIn.prepareStatement(strSQLStatement);

            // A null inValues means no binds. Otherwise values bind 1-based as strings.
            if (inValues != null) {
                for (int i = 0; i < inValues.length; i++) {
                    stmt.setString(i + 1, inValues[i]);
                }
            }
            result = stmt.executeQuery();
            metaData = result.getMetaData();

            int columnCount = metaData.getColumnCount();
            String[] columnNames = new String[columnCount];
            int[] columnTypes = new int[columnCount];

            //  convert JDBC type to TYPE_TEXT, TYPE_NUMBER or TYPE_DATE
            for (int i = 0; i < columnCount; i++) {
                columnNames[i] = metaData.getColumnName(i + 1);

                int jdbcDataType = metaData.getColumnType(i + 1);

                // Only NUMERIC counts as a number; INTEGER, DECIMAL and other numeric JDBC types
                // are reported as TYPE_TEXT. DATE and TIMESTAMP map to TYPE_DATE.
                if (jdbcDataType == java.sql.Types.NUMERIC) {
                    columnTypes[i] = TYPE_NUMBER;
                } else if ((jdbcDataType == java.sql.Types.DATE) ||
                          (jdbcDataType == java.sql.Types.TIMESTAMP)) {
                    columnTypes[i] = TYPE_DATE;
                } else {
                    columnTypes[i] = TYPE_TEXT;
                }
            }

            String queryDesc = ""; // queryDescription

            executeQueryResults.add(queryDesc);
            executeQueryResults.add(columnNames);
            executeQueryResults.add(columnTypes);

            String[] resultRow = null;
            int i = 0;

            while (result.next()) {
                resultRow = new String[columnCount];

                for (i = 0; i < columnCount; i++) {
                    // Every value is read with getString, so SQL NULL becomes a null element.
                    resultRow[i] = result.getString(i + 1);
                }

                executeQueryResults.add(resultRow);
            }
        } catch (SQLException e) {
        	if(m_canLog)
        	{
        		LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,"SQLException: " + e.getMessage() + " SQL is " + strSQLStatement,e);
        	}
            // Only the message is kept, and the SQLException itself is not attached.
            throw new SQLFatalErrorException(e.getMessage());
        } finally {
            JDBCUtil.close(stmt,result);
        }

        return executeQueryResults;
    }   
    
    
    /**
     * Parse a SQL script file and execute the SQL statements/PL/SQL block inside 
     * the file. The SQLScriptReader parses the script 
     * file. Each identified SQL statement is then executed on the connection, using 
     * whatever interface is appropriate.
     * @param sqlFile script file to run
     * @param conn connection to use
     */
    public static void
    parseNexecuteScript(String sqlFile, Connection conn)
        throws InterruptedException, SQLFatalErrorException,
               SQLNotTerminatedException
    {
    // The throwaway engine uses the caller's connection with the Oracle dialect and does not close
    // it.
    JDBCEngine engine = new JDBCEngine(conn);
    engine.parseNexecuteScript(sqlFile, ORACLE_DATABASE);
    }
    /**
     * Parse a SQL script file and execute the SQL statements/PL/SQL block inside 
     * the file. The SQLScriptReader parses the script 
     * file. Each identified SQL statement is then executed on the connection, using 
     * whatever interface is appropriate.
     * @param scriptCmd script filename to run with the cmd arguments
     */
    public void
    parseNexecuteScript(String scriptCmd, String dbType)
        throws InterruptedException, SQLFatalErrorException,
               SQLNotTerminatedException
    {
        String scriptFile = SQLScriptReader.getOnlyScriptFileName(scriptCmd);
        // The counters cover only this run.
        m_errorCount = 0;
        m_statementCount = 0;
        
        try {
            
            HashMap<String,String> substVarMap = null;
            // Substitution variables must be taken from the previous reader before m_input is
            // replaced below.
            if(isRememberVarAcrossFile() && (m_input != null)){
               substVarMap = m_input.getSubstVariablesMap();
            }
            if(m_canLog)
            {
            	LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION,"ParseNexecute Script: " + scriptFile);
            }
            m_input  = SQLScriptReader.getSQLScriptReader(dbType, scriptFile);
            if(isRememberVarAcrossFile() && (m_input != null) && (substVarMap != null)){
               m_input.setSubstVariablesMap(substVarMap);
            }
            m_input.parseCmdLineVariablesWithFileName(scriptCmd);
            // Output goes to an open spool first. Otherwise the SPOOL_FILE system property opens a
            // spool in append mode, which stays open after this run. Otherwise output goes to
            // standard output and error.
            if (spoolWriter != null) {
                m_output =spoolWriter;
                m_error =spoolWriter;
            }
            else {
            	String JDBCEngineSpoolFile = System.getProperty(SPOOL_FILE);
            	if(JDBCEngineSpoolFile != null)
            	{
            		setSpool(JDBCEngineSpoolFile);
            		m_output = spoolWriter;
            		m_error = spoolWriter;
            	}
            	else
            	{
            		m_output = new PrintWriter (System.out);
            		m_error = new PrintWriter (System.err);
            	}
            }
            m_input.outputTo(m_output,m_error);
            m_input.setEcho(isEchoOn());
            
            // Interruption is checked before each statement, and a suspended engine waits between
            // statements.
            while (!isInterrupted() && executeNextSQLStatement(dbType)) {
                checkSuspended();
            }

            // Thrown after the loop, so an interrupt always ends the run with InterruptedException
            // rather than a normal return.
            if (isInterrupted())
                throw new java.lang.InterruptedException("JDBCEngine interrupted");

        } 
        catch (SQLFatalErrorException e) {
            // something fatal has gone wrong propagate it up the line
            if (m_output != null)
                m_output.println(e.getMessage());
            // m_errorCount is incremented only on these paths that end the run. Errors accepted by
            // the handler are not counted.
            m_errorCount++;
            throw e;
        } catch (FileNotFoundException e) {
            if (m_output != null)
                m_output.println(e.getMessage());
            m_errorCount++;
            throw new SQLFatalErrorException(e);
        } catch (EOFException e) {
            // Ignore this -- normal way to finish scanning a program
        } catch (IOException e) {         
            if (m_output != null)
                m_output.println(e.getMessage());
            m_errorCount++;
            throw new SQLFatalErrorException(e);
        } catch (DatabaseObjectCreationException e) {
            m_errorCount++;
            if (m_output != null)
                m_output.println(e.getLongText());
                throw new SQLFatalErrorException(e.getLongText());
        }finally {
            try {
                if(m_input != null) {
                    // Closing errors are ignored so they cannot replace the exception that ended
                    // the run.
                    m_input.close();
                }
            }
            catch (IOException ioe) {
            }
        }
        // A static extraction line still set here means input ended after a statement began but
        // before it was fully extracted. The check also runs after an EOFException.
        if (m_extractingFromLine != NOT_EXTRACTING)
            throw new SQLNotTerminatedException(m_extractingFile,
                                                m_extractingFromLine);
    }

    /**
     * Run a statement from the input stream, identified by a statement parser.
     * @throws InterruptedException  thrown if the operation was cancelled
     * @throws SQLFatalErrorException
     *           thrown if an SQL error occurred and no error handler was set
     * @throws DatabaseObjectCreationException
     *           thrown if a CREATE command was executed and no error handler was set
     *           to handle certain Oracle error codes
     */
    private boolean
    executeNextSQLStatement(String dbType)
        throws SQLFatalErrorException, DatabaseObjectCreationException,
               java.io.IOException, java.lang.InterruptedException
    {
        SQLStatementType parser = getNextSQLStatement(dbType);
        checkSuspended();

        boolean statementFound = (parser != null);
        if (statementFound)
        {
            m_statementCount++;
            boolean runCompleted = false;
            
            try
            {
                // With m_executeSQL off (TEST mode), the statement is parsed and counted but not
                // run, and it still counts as completed.
                if (m_executeSQL)
                {
                    
                    long startTime = 0 ;
                    long endTime = 0 ;
                    long time = 0;
                    // Timing is measured and printed only at the performance log level.
                    if(LoggingManager.getLogger().getLevel() ==  LoggingManager.LEVEL_PERFORMANCE) {
                	startTime = System.currentTimeMillis();
                            
                    }
                    
                    parser.execute(this);
                    
                    if(LoggingManager.getLogger().getLevel() ==  LoggingManager.LEVEL_PERFORMANCE){
                    	endTime = System.currentTimeMillis();
                    	time = endTime - startTime;
                    	m_output.println("Execution time = "+ time + " milliseconds.");
                    }
                    
                    
                }
                runCompleted = true;
            }
            catch (SQLFatalErrorException e)
            {
                // Errors are swallowed only at the performance log level; see canContinueOnError.
                // runCompleted stays false, so the error is still reported in the finally block.
                if (!canContinueOnError(e))
                    throw e;
            }
            
            catch (DatabaseObjectCreationException e)
            {
                if (!canContinueOnError(e))
                    throw e;
            }
            finally{
                // Reached for any exception, including ones that are rethrown.
                if (!runCompleted)
                {
                    String errorStr = "Error encountered executing SQL " +
                        "statement " + " FileName: '" + getCurrentFileName() +
                        "'" + " LineNumber: '" + getInputLineNumber() + "'";
                    m_output.println(errorStr);

                    String statementToLog = m_lastStatementExtracted;

                    if (m_lastStatementExtracted != null) {
                        statementToLog = JDBCEngine.maskPassword(m_lastStatementExtracted);
                    }
                    
                    m_output.println("SQL Statement: [" + statementToLog +
                                     "]");
                    m_output.flush();
                    if(m_canLog)
                    {
                    	LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,errorStr + " Script log file: " + m_spoolFile);
                    }
                }
            }
        }
        return statementFound;
    }

    private final boolean canContinueOnError(Exception e){
        String flagStr = System.getProperty(CAN_CONTINUE_IF_LOG_LEVEL_IS_PERFORMANCE);
        // An absent property counts as true. Any other value is true only if it reads "true",
        // ignoring case.
        boolean flag = (flagStr == null ? true : new Boolean(flagStr).booleanValue());
        if(flag && LoggingManager.getLogger().getLevel() ==  LoggingManager.LEVEL_PERFORMANCE){
            m_output.println(e.getMessage());
            return true;
        }
        return false;
    }
    
    private int getModuleNumForFile(String filename){
    	 if(m_traceModuleMap == null){
    		m_traceModuleMap = new HashMap<String, Integer>();
    	}
    	Integer i = m_traceModuleMap.get(filename);
    	if(i == null){
    		// Module numbers start at 0 and follow the order in which this engine first sees each
    		// file.
    		i = m_traceModuleMap.size();
    		m_traceModuleMap.put(filename,i);
    		m_output.println("Creating new tracing module: '" + i + "' for File Name: '" + filename + "'");
    		m_output.flush();
    	}
    	return i;
    }
    
    /**
     *  Skip past comments and locate the next statement. The statement type
     *  is identified first, then the statement is extracted from the input.
     */
    private SQLStatementType
    getNextSQLStatement(String dbType)
        throws java.io.IOException, java.lang.InterruptedException
    {
        SQLStatementType parser = null;

        m_input.skipComments();
        
        // The start line is recorded before probing, so input that ends inside a statement is
        // reported at its first line. It is cleared only after extraction and the module tagging
        // succeed.
        m_extractingFromLine = getInputLineNumber();
        m_extractingFile = getCurrentFileName();
        // The probe reads ahead to identify the statement type, then reset returns to this mark so
        // the extractor starts at the statement's beginning.
        m_input.mark(MARK_RESET_READAHEAD_LIMIT);
        try {
            parser = SQLStatementTypeHelper.getSQLStatementType(m_input, dbType);
            if (parser == null) {
                //  No other statement types, don't pass it to the engine
                m_extractingFromLine = NOT_EXTRACTING;
                m_extractingFile = null;
                // The extraction state was cleared just above, so an unknown statement type ends
                // the run as an IOException rather than as an unterminated statement.
                throw new IOException("Could not identify SQL statement type");
            }
        }
        finally {
            m_input.reset();
        }
        checkSuspended();

        // Saving is on only while the statement is extracted. The finally block turns it off even
        // on failure.
        m_input.setSaving(true);
        try
        {
            SimpleDateFormat dateFormat =	new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            m_output.println(dateFormat.format(new Date(System.currentTimeMillis())) + " rcu:Extracting Statement from File Name: '" 
            	+ m_extractingFile  + "'" + "Line Number: " + m_extractingFromLine);
            parser.extractSQLStatement(m_input, m_output);
            // Kept static for error output. onException and executeNextSQLStatement mask it before
            // printing.
            m_lastStatementExtracted = parser.getSQLStatementForException();
            if(m_lastStatementExtracted != null && m_lastStatementExtracted.length() > 0) {
                m_output.println(dateFormat.format(new Date(System.currentTimeMillis())) + " rcu:Statement Type: '" + parser.toString() + "'");
            }
            m_output.flush();
            if(LoggingManager.getLogger().getLevel() ==  LoggingManager.LEVEL_PERFORMANCE){
                int moduleNum = getModuleNumForFile(m_extractingFile);
                if (m_executeSQL) {
                    String setModuleStatement = "begin " +
                           "DBMS_APPLICATION_INFO.SET_MODULE(module_name=>'" + moduleNum +
                           "',action_name=>'" + m_extractingFromLine + "');" +
                           "end;";
                    try{                   
                        executeSql(setModuleStatement);
                    }
                    catch (SQLFatalErrorException ignore){
                    }
                }
            }
            m_extractingFromLine = NOT_EXTRACTING;
            m_extractingFile = null;
        }
        
        finally {
            m_input.setSaving(false);
        }
        return parser;
    }

    /**
     * Method to search the password pattern in the sql statement and masks it.
     * @param statement
     * @return
     */
    public static String maskPassword(String statement) {

        String retStr = statement;
        if (statement == null)
            return statement;

        // Only these three exact casings are searched. The index > 0 test below also skips a match
        // at position 0.
        int index = statement.indexOf("identified by");

        if (index == -1) {
            index = statement.indexOf("IDENTIFIED BY");
        }
        if (index == -1) {
            index = statement.indexOf("Identified By");
        }


        if (index > 0) {
            // Masking applies only when the first word is "create" or "alter" and the second word
            // is "user". Words are cut at spaces.
            int tempIndex = statement.indexOf(" ");
            String temp = statement.substring(0, tempIndex);
             if (temp.equalsIgnoreCase("create") || temp.equalsIgnoreCase("alter")) {
                 temp = statement.substring(tempIndex);
                 temp = temp.trim();
                 tempIndex = temp.indexOf(" ");
                 temp = temp.substring(0, tempIndex);
                 if (temp.equalsIgnoreCase("user")) {
                     // Each tab and newline becomes exactly one space, so the index found above
                     // still points at the same place.
                     statement = statement.replaceAll("\n"," ");
                     statement = statement.replaceAll("\t"," ");
                     // index + 14 skips "identified by" (13 characters) and the character after
                     // it. Example: "create user app identified by secret default tablespace
                     // users" becomes "create user app identified by ****** default tablespace
                     // users".
                     String str1 = statement.substring(0, index + 14);
                     str1 = str1 + "******";
                     String str2 = statement.substring(index + 14);
                     str2 = str2.trim();
                     int index1 = str2.indexOf(" ");
                     if (index1 == -1) {
                         // With no space after the password, the cut is made at ';': "alter user
                         // app identified by secret;" becomes "alter user app identified by
                         // ******;".
                         index1 = str2.indexOf(";");
                     }
                     if (index1 != -1) {
                         retStr = str1 + str2.substring(index1);
                     } else {
                         retStr = str1 + str2;
                     }
                 }
             }
         }

        return retStr;
    }
    

    /**
     * Return true iff the engine was asked to interrupt processing
     * @return true iff the engine was asked to interrupt processing
     * @exception java.lang.InterruptedException
     *   an interrupt has been detected
     */
    private boolean isInterrupted() throws java.lang.InterruptedException
    {
        return m_bInterrupted;
    }
    
    /**
     * Suspends execution until another thread signals workflow should
     * proceed. Sets the interrupted flag if the wait is interrupted.
     */
    private void checkSuspended()
    {
        // This unsynchronized read is a cheap first check. The flag is volatile and is read again
        // under the monitor.
        if (m_bSuspended)
        {
            synchronized (CancelMonitor)
            {
                try
                {
                    // The loop guards against spurious wakeups.
                    while (m_bSuspended)
                        CancelMonitor.wait();
                }
                catch (java.lang.InterruptedException ex)
                {
                    // An interrupt while waiting ends the wait and marks the engine interrupted.
                    // The thread's interrupt status is not restored.
                    m_bInterrupted = true;
                }
            }
        }
    }

    /**
     * Interrupt the engine so it quits running
     */
    public void interruptEngine()
    {
        // The flag is set before resuming, so the woken thread sees it and stops.
        m_bInterrupted = true;

        // Also reset the suspended flag, so that the engine
        // does not wait on the monitor forever
        if (m_bSuspended)
            resumeEngine();
    }


    /**
     * Tells this thread to suspend executing the workflow.
     */
    public void suspendEngine()
    {
        // Takes effect at the next checkSuspended, between statements, not inside one.
        m_bSuspended = true;
    }


    /**
     * Tells this thread that it should proceed in executing the workflow.
     */
    public void resumeEngine()
    {
        synchronized (CancelMonitor)
        {
            // The flag is changed under the monitor, so a waiter cannot miss it between its check
            // and wait().
            m_bSuspended = false;
            // notify wakes one waiting thread.
            CancelMonitor.notify();
        }
    }

    /**
     * Return the ECHO ON/OFF flag
     */
    public boolean isEchoOn()
    {
        return m_bEchoOn;
    }

    /**
     * Turn the ECHO ON/OFF
     */
    public void setEchoOn(boolean bEchoOn)
    {
        m_bEchoOn = bEchoOn;
    }

    /**
     * Return the execute SQL flag
     */
    public boolean isExecuteSQL()
    {
        return m_executeSQL;
    }

    /**
    * Turn the execute SQL flag
    */
    public void setExecuteSQL(boolean bExec)
    {
        m_executeSQL = bExec;
    }

    /**
    * Return the nested SQL file tracing flag
    */    
    public boolean isNestTracing()
    {
        // m_input exists only once parseNexecuteScript has run. Before that this throws
        // NullPointerException, as do setNestTracing and getScriptInvocationCount.
        return m_input.isNestTracing();
    }


    /**
     * Set the flag for whether to trace nested SQL file (@file) with line numbers
     */
    public void setNestTracing(boolean bNestTracing)
    {
    	m_input.setNestTracing(bNestTracing);
    }

    /**
     * Return the current line number we're processing
     */
    public int getInputLineNumber()
    {
        if (m_input != null)
            return m_input.getLineNumber();               
        return -1;
    }

    /**
    * Return the current file we're processing; return null if not currently in a file
     */
    public String getCurrentFileName()
    {
        if (m_input != null)
            return m_input.getCurrentFileName();            
        return null;
    }        
    
    /**
     * number of times @file script was called from another script
     */
    public int getScriptInvocationCount()
    {
        return m_input.getInvocationCount();
    }

    
    /**
    * Return the number of errors that occured during this last execution of
     * parseNexecuteScript
     */
    public int getErrorCount()
    {
        return m_errorCount;
    }


    /**
    * Return the number of statements that were tried during this last execution of
     * parseNexecuteScript
     */
    public int getStatementCount()
    {
        return m_statementCount;
    }

    public void setSpool(String fileName) throws java.io.IOException {

        this.setSpool(fileName,true);
        }

    /**
    * Stop spooling output
     */
    public void spoolOff()
        throws java.io.IOException
    {
        if (spoolWriter != null)
        {
            try {
                    spoolWriter.flush();
                    spoolWriter.close();
                
                	if(m_dbmsOutputSpoolWriter != null)
                    {
                        // close the dbmsoutput writer
                    	m_dbmsOutputSpoolWriter.flush();
                    	m_dbmsOutputSpoolWriter.close();
                    }
                }
            finally{
                    // Cleared in finally, so a failing close still ends spooling. The writers are
                    // static, so this stops spooling for every engine.
                    spoolWriter = null;
                    m_dbmsOutputSpoolWriter = null;
                    m_spoolFile = null;
            }
        }
    }
    
    public String getSpoolFileName() {
    	return m_spoolFile;
    }

    /**
    * Begin spooling all output to the named file. If null, stop spooling.
     * If the file cannot be created, the spool file is placed in the temp directory.
     */
    public void setSpool(String fileName, boolean bAppend) throws java.io.IOException {

        // Any open spool is closed first. A null name just stops spooling.
        spoolOff();

        if (fileName == null)
            return;

        m_spoolFile = fileName;
        OutputStream ostmSpool = null;
        OutputStream ostmdbmsoutput = null;
        String dbmsOutputSpoolFile = null;
        String loc = null;
        // Example: "/logs/run.log" gives "/logs/run_dbmsOutput.log", and "run" gives
        // "run_dbmsOutput". The test is > 0, so in a name like ".log", whose only dot is first,
        // the suffix goes at the end.
        if(fileName.lastIndexOf(".") >0)
        {
    	   loc = fileName.substring(0,fileName.lastIndexOf("."));
    	   dbmsOutputSpoolFile = loc+"_dbmsOutput."+fileName.substring((fileName.lastIndexOf(".")+1));
        }
        else
        {
    	   dbmsOutputSpoolFile = fileName+"_dbmsOutput";
        }
    	        
		String param = System.getProperty(RCU_DBMS_OUTPUT_IN_SEPARATE_FILE);         
        try{
            ostmSpool = new FileOutputStream(fileName, bAppend);
            spoolWriter = new PrintWriter(ostmSpool);
            
            // A separate DBMS output file is opened only when the system property or the static
            // flag is "true". "stdout" or any other value leaves the DBMS writer null.
            if(param != null && param.equalsIgnoreCase("true") || 
            		"TRUE".equalsIgnoreCase(getDbmsOutputToSeparateFile())){
            	ostmdbmsoutput = new FileOutputStream(dbmsOutputSpoolFile,bAppend);
            	m_dbmsOutputSpoolWriter = new PrintWriter(ostmdbmsoutput); 
            }else if(param != null && param.equalsIgnoreCase("stdout") 
            		|| "STDOUT".equalsIgnoreCase(getDbmsOutputToSeparateFile())){
            	m_dbmsOutputSpoolWriter = null;
            }
            
        } catch (Exception e) {
            // On any failure, the spool falls back to the temp directory under the file's last
            // name segment. No separate DBMS file is opened there, and a failure here propagates
            // as IOException.
            int startLocation = fileName.lastIndexOf(File.separator) + 1;
            String poolLocation = System.getProperty("java.io.tmpdir") + File.separator + fileName.substring(startLocation);
            
            m_spoolFile = poolLocation;
            ostmSpool = new FileOutputStream(poolLocation, bAppend);
            spoolWriter = new PrintWriter(ostmSpool);
            if(m_canLog)
            {
	            LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"Could not create spool writer for spool file. Log location:" + fileName);
	            LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE,"Changing location to temp dir. New Location:" + poolLocation);
            }
        }
        // Applied to the path actually used, including the temp-directory fallback.
        LoggingManager.changePermissions("640", m_spoolFile);        
    }

    private boolean
    isContinueOnError(){
        return m_bContinueOnError;
    }

    public void
    setContinueOnError(boolean bContinue){
        m_bContinueOnError = bContinue;
    }

    
    public static String getConnectString(String serviceName, String hostName, String port, String strDatabaseType) {
        return getConnectString(serviceName,hostName, port, strDatabaseType, false);
    }
    /**
     * Form the Connect String for making the connection to DB
     * @param ServiceName
     * @param HostName
     * @param Port
     * @return
     */
    public static String getConnectString(String serviceName, String hostName, String port, String strDatabaseType, boolean isEZConnect) {

        String service_sid = SERVICE_NAME;
        // isEZConnect selects the "sid" key instead of "service_name".
        if(isEZConnect) {
            service_sid = SID; 
        } 
        
        String connectionStr = null;

        if (strDatabaseType.equalsIgnoreCase(MS_SQL_SERVER)) {
            // serviceName is not used for SQL Server.
            connectionStr =
                    "jdbc:weblogic:sqlserver://" + hostName + ":" + port;
        } else if (strDatabaseType.equalsIgnoreCase(IBM_DB2)) {
            connectionStr =
                    "jdbc:weblogic:db2://" + hostName + ":" + port + ";DatabaseName=" +  serviceName;
        } else if (strDatabaseType.equalsIgnoreCase(MY_SQL)) {
            connectionStr =
                    "jdbc:mysql://" + hostName + ":" + port + "/" + serviceName;
        } 
        else {
            // Any other type, including ORACLE, gets a descriptor. Example: ("svc", "db1", "1521",
            // "ORACLE") gives
            // "(description=(address=(host=db1)(protocol=tcp)(port=1521))(connect_data=(service_name=svc)(server=dedicated)))".
            connectionStr =
                    "(description=(address=(host=" + hostName + ")" + "(protocol=tcp)(port=" + port + "))" +
                    "(connect_data=(" + service_sid + "=" + serviceName +")" +
                    "(server=dedicated)))"; 
        }

        return connectionStr;
    }

    /**
     * This method constructs the connect string based on the list of host names
     * and corresponding port number, service name specified and the database type 
     * @param serviceName
     * @param hostNames
     * @param ports
     * @param strDatabaseType
     * @return
     */
    public static String getConnectString(String serviceName, String hostNames[], String ports[], String strDatabaseType) {
        return getConnectString(serviceName,hostNames, ports, strDatabaseType, false);
    }
    
    /**
     * This method constructs the connect string based on the list of host names
     * and corresponding port number, service name specified and the database type
     * <pre>
     * e.g connect string for Oracle database with two host names specified
     * 
     * (description=(address_list=
        (address = (protocol = tcp) (host=dbhost1.example)(port = 1521))
        (address = (protocol = tcp) (host=dbhost2.example)(port = 1521))
        (failover = on)
        (load_balance = on)
        )(connect_data=(service_name=svcname)
        )
        )
        
    </pre>
     * @param serviceName
     * @param hostNames
     * @param ports
     * @param strDatabaseType
     * @return
     */
    public static String getConnectString(String serviceName, String hostNames[], String ports[], String strDatabaseType,
            boolean isEZConnect) {
        
        String service_sid = SERVICE_NAME;
        if(isEZConnect) {
            service_sid = SID; 
        }        
        StringBuffer connectionStr = new StringBuffer();
        
        // Only ORACLE and EBR are handled, and any other type returns an empty string. hostNames
        // and ports are parallel arrays, and ports must be at least as long as hostNames.
        if  (strDatabaseType.equalsIgnoreCase(ORACLE_DATABASE)
                || strDatabaseType.equalsIgnoreCase(EBR_DATABASE) 
                ) {
        
            connectionStr.append("(description=(address_list=\n");
    
            for(int i=0;i<hostNames.length;i++){
                connectionStr.append("(address = (protocol = tcp)" + 
                                    " (host=").append(hostNames[i]).append(")").append("(port = " + ports[i] + "))");    
            }
            
            connectionStr.append("(failover = on)\n" + "(load_balance = on)\n" +  ")"+
                 "(connect_data=(" + service_sid + "=").append(serviceName).append(")\n)\n)");
        }        
        
         return connectionStr.toString();
    }
    

    public static char[] promptForPassword(String promptMsgId, String promptAgainMsgId, String msgId,
                                           boolean isPasswordReadFromFile) {   

        char password[] = null;
        String errorMsg = null;
        try {
            if (!isPasswordReadFromFile) {
                // The MsgId parameters are printed as text, so callers pass resolved messages. In
                // file mode nothing is printed before reading.
                System.out.println(promptMsgId);
            }
            password = PasswordUtils.getPassword(System.in, isPasswordReadFromFile);
            
            // One retry is allowed. A second empty or missing password returns null.
            if (password == null || password.length == 0) {                
                if (!isPasswordReadFromFile) {
                    System.out.println(promptAgainMsgId);
                    System.out.println(promptMsgId);
                }             
                password = PasswordUtils.getPassword(System.in,isPasswordReadFromFile);
             
                if ( password == null || password.length == 0 ) {                                      
                    if (msgId != null) {
                        errorMsg = msgId;
                        System.out.println(errorMsg);
                    }
                    return null;
                }
            }  
        } catch (IOException ioe) {                
            if (msgId != null) {
                errorMsg = msgId;
                System.out.println(errorMsg);
            }                
            // A read failure also returns null.
            return null;
        }
        
        return password;
    }    
    /**
     * Print the usage of this tool
     */
    private static final void usage()
    {
        System.out.println("Usage:");
        System.out.println("  oracle.sysman.assistants.common.dbutil.jdbc.JDBCEngine <user>/<password>@<service> <JDBC_BLOCK|JDBC_SCRIPT|SQLSERVER_SCRIPT|DB2_SCRIPT|MYSQL_SCRIPT> <SQL-script-file> (This usage will be depricated soon. Please use the following usage)");
        System.out.println("  oracle.sysman.assistants.common.dbutil.jdbc.JDBCEngine <user>@<service> <JDBC_BLOCK|JDBC_SCRIPT|SQLSERVER_SCRIPT|DB2_SCRIPT|MYSQL_SCRIPT> <SQL-script-file> [-f < filename]" +
        		"(In this, user will be prompted for the password.To pass the database password via file, use -f < filename option as the last parameter.)");
        System.out.println("or:");
        System.out.println("  oracle.sysman.assistants.common.dbutil.jdbc.JDBCEngine TEST <JDBC_BLOCK|JDBC_SCRIPT|SQLSERVER_SCRIPT|DB2_SCRIPT|MYSQL_SCRIPT> <SQL-script-file> ");
        System.out.println("service should be in following format:");
        System.out.println("Oracle: <hostname>:<port>:<service_name> or the entire connect descriptor");
        System.out.println("SQL Server: <hostname>:<port>:<databaseName> or the entire connect descriptor");
        System.out.println("DB2: <hostname>:<port>:<databaseName> or the entire connect descriptor");
        System.out.println("MySQL: <hostname>:<port>:<databaseName> or the entire connect descriptor");
        System.out.println("Variables that RCU JDBCEngine  picks up from the environment:");
        System.out.println("<Log Name:LOG_NAME. Please provide the absolute path of the file.>");
        System.out.println("<Log level:LOG_LEVEL(Default is TRACE) - [SEVERE|ERROR|NOTIFICATION|TRACE]>");
        System.out.println("<Log Formatter:LOG_FORMATTER>");
        System.out.println("<Spool File:" + SPOOL_FILE + ">(Please specify the absolute path of the file. This will allow all the log statements related to execution of the specified file to be printed in the spool file else all the log statements will be printed on the console)");
    }

    /**
     * Executable version which lets the SQL script engine be run on the command line.
     */
    public static void
    main(String args[]) throws SQLException
    {
        final int COMMAND      = 0;
        // COMMAND and CREDENTIALS share index 0: the first argument is either TEST or
        // user[/password]@service.
        final int CREDENTIALS  = 0;
        final int SCRIPT_TYPE  = 1;
        final int SQL_SCRIPT_FILE   = 2;
        final int MINIMUM_ARGS = 3;
        // the trailing "-f" option
        final int NUM_OPTION_PARAMETERS = 1;
        boolean traceArgs = false;
        String driver = ORACLE_JDBC_DRIVER;
        if (args.length < MINIMUM_ARGS)
        {
            System.err.println(">>>Insufficient arguments specified!");
            usage();
            // Exits with status 0, here and on the other early exits.
            System.exit(0);
        }


        ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class.getName(),
            Locale.getDefault());
        String dbUserName="";
        String dbPassword="";
        String uname_pwd="";
        String szconnect="";
        boolean isPasswordReadFromFile = false;
        
        boolean testing = false;
        String command = args[COMMAND].toUpperCase(Locale.US);
        String scriptType = args[SCRIPT_TYPE].toUpperCase(Locale.US);
        if("SQLSERVER_SCRIPT".equalsIgnoreCase(scriptType)){
            driver = MS_SQL_SERVER_JDBC_DRIVER;
        }
        else if("DB2_SCRIPT".equalsIgnoreCase(scriptType)){
            driver = IBM_DB2_JDBC_DRIVER;
        } else if("MYSQL_SCRIPT".equalsIgnoreCase(scriptType)){
            driver = MY_SQL_JDBC_DRIVER;
        } 
        if (command.equals("TEST"))
        {
            testing = true;
        }
        else { 
            StringTokenizer stTkn = new StringTokenizer(args[CREDENTIALS], "@");
            try
            {
                uname_pwd = stTkn.nextToken();
                // Only a '/' after the first character splits user and password. "/x" is taken as
                // a user name, and the password is prompted for.
                if ( uname_pwd.indexOf("/")>0){
                    dbUserName = uname_pwd.substring(0, uname_pwd.indexOf("/"));
                    dbPassword = uname_pwd.substring(uname_pwd.indexOf("/")+1);
                }
                else {
                    dbUserName = uname_pwd;

                    String dbPasswordPrompt = rbundle.getString("DB_PASSWORD_PROMPT");
                    String dbPasswordPromptAgain = rbundle.getString("DB_PASSWORD_PROMPT_AGAIN");
                    String dbPasswordNeeded = rbundle.getString("DB_PASSWORD_NEEDED");  
                    String fileOption = null;
                    
                    // -f counts only as the last argument and only when the password is prompted
                    // for. With an inline password, a trailing -f is passed on as a script
                    // parameter.
                    if (args.length > (MINIMUM_ARGS)){
                        fileOption = args[args.length - 1];
                        if(fileOption != null && fileOption.equals("-f"))
                        {
                            isPasswordReadFromFile = true;
                        }                  
                    }
                    char pwd[] =
                        promptForPassword(dbPasswordPrompt, dbPasswordPromptAgain,
                                          dbPasswordNeeded,isPasswordReadFromFile);
                    if (pwd == null) {          
                        System.err.println(rbundle.getString("INVALID_DB_PASSWORD"));
                        System.exit(0);
                    }
                    else 
                        dbPassword = String.valueOf(pwd);
                }
                

                // Get the database connect string
                szconnect = "";
                
                // The service is everything after the first '@'. With no '@' it stays empty.
                if (stTkn.hasMoreTokens())
                    szconnect = args[CREDENTIALS].substring(args[CREDENTIALS].indexOf("@") + 1);
                    
                // For Oracle script types, the service text is used as given.
                StringTokenizer stTkn1 = new StringTokenizer(szconnect, ":", false);
                int nTknNum = stTkn1.countTokens();
                
                if("SQLSERVER_SCRIPT".equalsIgnoreCase(scriptType))
                {
                    if(szconnect.contains(";")){
                        // connect string already complete, hence do nothing
                    }else if( nTknNum == 3 ) {
                            szconnect = stTkn1.nextToken() + ":" + stTkn1.nextToken() + ";DatabaseName=" + stTkn1.nextToken();
                    } else if(nTknNum == 2) {
                        szconnect = stTkn1.nextToken() + ":" + stTkn1.nextToken();
                    }
                    if(szconnect.startsWith("//")) 
                        szconnect = "jdbc:weblogic:sqlserver:" + szconnect;
                    else
                        szconnect = "jdbc:weblogic:sqlserver://" + szconnect;
               }
               else if("DB2_SCRIPT".equalsIgnoreCase(scriptType))
               {
                   if( nTknNum == 3 ) {
                            szconnect = stTkn1.nextToken() + ":" + stTkn1.nextToken() + ";DatabaseName=" + stTkn1.nextToken();
                    }
                    if(szconnect.startsWith("//")) 
                        szconnect = "jdbc:weblogic:db2:" + szconnect;
                    else
                        szconnect = "jdbc:weblogic:db2://" + szconnect;
               }  
               else if("MYSQL_SCRIPT".equalsIgnoreCase(scriptType) && !szconnect.startsWith("jdbc:"))
               {
                   if( nTknNum == 3 ) {
                            szconnect = stTkn1.nextToken() + ":" + stTkn1.nextToken() + "/" + stTkn1.nextToken();
                    }
                    if(szconnect.startsWith("//")) 
                        szconnect = "jdbc:mysql:" + szconnect;
                    else
                        szconnect = "jdbc:mysql://" + szconnect;
               }                     
               
            }
            catch (NoSuchElementException ex)
            {
                // Reached when the credentials argument is empty or holds only '@' characters.
                System.err.println(">>>Invalid Service format");
                System.err.println(">>>  Required format is name/password[@host:port:service]");
                System.exit(0);
            }
        }
        String sqlScriptFile = args[SQL_SCRIPT_FILE];
        String strParams[] = null;
        
        int len = 0;
        if(isPasswordReadFromFile)
        {
            // Example: "app@dbh:1521:svc JDBC_SCRIPT run.sql p1 -f" yields strParams {"p1"},
            // leaving out the trailing -f.
            strParams = new String[args.length - MINIMUM_ARGS - NUM_OPTION_PARAMETERS];
            len = args.length  - NUM_OPTION_PARAMETERS;
        }
        else
        {
            strParams = new String[args.length - MINIMUM_ARGS];
            len = args.length;
        }
        if (args.length > MINIMUM_ARGS)
        {
            int j=0;
            for (int i = MINIMUM_ARGS; i < len; i++)
            {
                strParams[j]= args[i];
               j++;
            }
        }
        JDBCEngine exec = new JDBCEngine(driver,szconnect);
        try
        {
            int queryTimeOutInterval =-1;
           try 
           {
        	   // An unset variable makes parseInt throw NumberFormatException, so the timeout
        	   // keeps its default of 0. Only positive values are applied.
        	   queryTimeOutInterval = Integer.parseInt(System.getenv(RCU_QUERY_TIMEOUT));
           } 
           catch (NumberFormatException exp) 
           {
        	   queryTimeOutInterval = -1;
           }
           if(queryTimeOutInterval > 0)
             JDBCEngine.setQueryTimeOutInterval(queryTimeOutInterval);

            // The property only has to be present; its value is not read.
            if (System.getProperty("CONTINUE_ON_ERRORS") != null) {
                exec.setContinueOnError(true);
            }

            boolean reportErrors = true;
            boolean echoOn = true;

            if (testing)
            {
                // TEST mode opens no connection, and statements are parsed but not run.
                exec.setExecuteSQL(false);
                reportErrors = false;
                echoOn = false;
            }
            else {
                // A user named sys, in any case, connects with the sysdba role.
                if(dbUserName.equalsIgnoreCase("sys")) 
                {
                    exec.connect(dbUserName, dbPassword, "sysdba");
                }
                else 
                {
                    exec.connect(dbUserName, dbPassword);
                }
            }
            
            if ("JDBC_SCRIPT".equals(scriptType)) {
            	
                // Parameters are appended to the file name, separated by spaces, and the script
                // reader parses them back.
                for(int i=0;i<strParams.length;i++)
                {
                    sqlScriptFile = sqlScriptFile + " " + strParams[i];
                }
                exec.parseNexecuteScript(sqlScriptFile, ORACLE_DATABASE);
    
                if (exec.getErrorCount() == 0) {
                    System.out.println("Completed SQL script execution normally.");
                }
                else {
                    System.out.println("SQL script execution encountered errors.");
                }
                System.out.println( exec.getScriptInvocationCount() + " scripts were processed");
            } else if("SQLSERVER_SCRIPT".equals(scriptType)) {
                for(int i=0;i<strParams.length;i++)
                {
                    sqlScriptFile = sqlScriptFile + " " + strParams[i];
                }  
                 System.out.println("params=" + sqlScriptFile);
                 exec.parseNexecuteScript(sqlScriptFile, MS_SQL_SERVER);  
                if (exec.getErrorCount() == 0) {
                    System.out.println("Completed SQL script execution normally.");
                }
                else {
                    System.out.println("SQL script execution encountered errors.");
                }
            } else if("DB2_SCRIPT".equals(scriptType)){
                for(int i=0;i<strParams.length;i++)
                {
                    sqlScriptFile = sqlScriptFile     + " " + strParams[i];
                }  
                System.out.println("params=" + sqlScriptFile);
                exec.parseNexecuteScript(sqlScriptFile, IBM_DB2);  
                if (exec.getErrorCount() == 0) {
                    System.out.println("Completed SQL script execution normally.");
                }
                else {
                    System.out.println("SQL script execution encountered errors.");
                }
                 
            } else if("MYSQL_SCRIPT".equals(scriptType)){
                for(int i=0;i<strParams.length;i++)
                {
                    sqlScriptFile = sqlScriptFile + " " + strParams[i];
                }  
                System.out.println("params=" + sqlScriptFile);
                exec.parseNexecuteScript(sqlScriptFile, MY_SQL);  
                if (exec.getErrorCount() == 0) {
                    System.out.println("Completed SQL script execution normally.");
                }
                else {
                    System.out.println("SQL script execution encountered errors.");
                }
                 
            }  
            else {
                // Other script types, such as JDBC_BLOCK, run the whole file as one call with the
                // parameters as bind values.
                exec.executeScript(sqlScriptFile, strParams);    
            }
        }
        catch (SQLFatalErrorException ex)
        {
            // Errors are printed, and main still returns normally.
            System.err.println(">>>A SQL Error occurred!: " + ex.getMessage());
            ex.printStackTrace();
        }
        catch (SQLNotTerminatedException ex)
        {
            System.err.println(">>>SQL statement was not correctly terminated!");
            System.err.println(">>> File:             " + ex.getFile());
            System.err.println(">>> Start line number " + ex.getStartLineNumber());
            ex.printStackTrace();
        }
        catch (java.lang.InterruptedException ex)
        {
            System.err.println(">>>Execution interrupted!");
            ex.printStackTrace();
        }
    }

    /** 
     * This method will set the interval of time (in seconds) to wait for a Statement to execute.
     * @param queryTimeOutInterval:This int value will indicate the timeout interval in seconds.
     */
     public static void setQueryTimeOutInterval(int queryTimeOutInterval) {
    	 // Static, so it applies to every statement run afterward by any engine. Zero means no
    	 // limit.
    	 s_queryTimeout = queryTimeOutInterval;
     }
    
    public static int getQueryTimeOutInterval() {
    	 return s_queryTimeout;
     }
}
