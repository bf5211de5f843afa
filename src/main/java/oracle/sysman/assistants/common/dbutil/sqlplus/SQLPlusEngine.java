/*
 * Runs SQL statements, queries and scripts by writing text to a sqlplus child process's stdin and
 * reading its stdout on a separate reader thread. For each command, executeImpl writes the command
 * and then a settings block that makes sqlplus print the END_OF_SQL marker. The caller then blocks
 * until readSqlOutput, on the reader thread, reaches that marker. The two sides hand off through
 * m_bWriteDone and m_bReadDone with wait/notify on this object. Output lines become query rows, go
 * to an optional spool file, and are checked for error prefixes that the SQLErrorHandler judges.
 * When the reader ends, the next command restarts the process and replays the last connect;
 * initialize must come first and done last.
 */
package oracle.sysman.assistants.common.dbutil.sqlplus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.assistants.common.dbutil.SQLEngine;
import oracle.sysman.assistants.common.dbutil.SQLErrorHandler;
import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;

/**
 * SQLPlusEngine is used to execute SQL, query DB, or execute SQL scripts.
 * 
 * Use this class to execute SQL DDL statements or query DB. Any other 
 * statements that produce output will not work with this engine (expects 
 * results or errors).
 * 
 *  	SQLPlusEngine engine = new SQLPlusEngine(sqlplusHome);
 *   	engine .setServerSID(mySID);
 *   	engine .setServerOracleHome(myOracleHome);
 *  	engine .initialize();
 *  	engine .setSpool( logFile);
 *  	engine .connect(user,passwd);
 *  	
 *  	String res[] = engine .executeQuery("select count(name) from v$datafile");
 *  	String res2[] = engine .executeQuery("select count(value) from v$parameter where name='control_files'");
 *  	engine .executeSql("create table abc (c1 number)");
 *  	If DBA role 
 *  		engine .startup();
 *  		engine .shutdown();
 *  	engine .executeScript(script);
 *   	engine .done();
 * 
 * 
 * */
public class SQLPlusEngine implements Runnable, SQLEngine
{
  /**
   * Default cap on process restarts between counter resets; the constructor lets the
   * MAX_REINIT_COUNT system property replace it.
   */
  public static final int MAX_REINIT_COUNT = 10;
  private static final String USER_PSWD_SEPARATOR = "/";
  /**
   * Stands in for the password in connect and alter user text written to the spool and the SQL
   * log.
   */
  private static final String PASSWORD_MASK = "******";
  private static final String ALTER = "ALTER";
  private static final int ALTER_LEN = ALTER.length();
  private static final String CONNECT = "CONNECT";
  private static final int CONNECT_LEN = CONNECT.length();
  /**
   * Prefix that makes sqlplus run a script file; getLogCommand also uses it to spot script calls
   * whose arguments it hides.
   */
  private static final String SCRIPT_EXECUTION_SYMBOL = "@";

  /**
   * Decides for each batch of error lines whether the read goes on; without a handler every error
   * line ends the read as fatal.
   */
  private SQLErrorHandler m_errHandler;
  private Process m_sqlEngineProcess;
  private BufferedReader m_sqlEngineReader;
  private InputStream m_errStream;
  private Thread m_readerThread;
  private PrintWriter m_sqlEngineWriter;
  private PrintWriter m_sqlLogWriter;
  /**
   * Client install: bin/sqlplus is launched from it, its lib directory goes first on the library
   * path, and it is ORACLE_HOME when a connect string is set.
   */
  protected String m_sqlplusHome;
  protected String m_oracleHome;
  private String m_sid;
  /**
   * Set by getLogCommand or getPreDefaultSettings when the current command carries a password, so
   * the reader passes each spooled line through getLogCommand; executeImpl clears it once the
   * output has been read.
   */
  private boolean m_bPasswordSpool = false;
  /**
   * Spool lines are buffered until more than this many are pending or an error arrives, then
   * written out before the marker is reached.
   */
  private final int FLUSH_LINE_THRESHOLD = 20;
  /**
   * True while a connect command runs, so a restart in the middle of it does not replay the
   * previous connect ahead of the new one.
   */
  private boolean m_bInConnect = false;
  /**
   * m_bDoneCalled stops the reader from reading and makes done return at once on a second call;
   * m_bReaderDone marks a reader that has ended, so the next command restarts the process.
   */
  private boolean m_bDoneCalled = false;
  private boolean m_bReaderDone = false;
  private boolean m_bInterrupted = false;
  /**
   * Set by the reader thread when it starts and cleared when it ends; initialize polls it and
   * creates a new reader thread only while it is false.
   */
  private volatile boolean m_bReaderStarted = false;
  /**
   * Handoff flags: executeImpl sets m_bWriteDone after writing and waits for m_bReadDone;
   * readSqlOutput waits for m_bWriteDone, then sets m_bReadDone and clears m_bWriteDone when the
   * command's output is over.
   */
  private volatile boolean m_bReadDone = false;
  private volatile boolean m_bWriteDone = false;
  /**
   * Fatal state of the last read; m_sErrorString holds its error lines joined by newlines for the
   * exception that executeImpl throws.
   */
  private boolean m_bFatalErrorOccured = false;
  private String m_sErrorString = "";

  private static final String lineSeparator = System.getProperty("line.separator");
  private static final String fileSeparator = System.getProperty("file.separator");
  /**
   * Rows of the running query, filled by the reader thread and emptied by executeQuery after each
   * call.
   */
  private Vector m_lastQueryResult = new Vector(0);

  /**
   * While true, the reader keeps output lines as query rows and executeImpl sends the
   * begin-of-result settings before the command.
   */
  private boolean m_bExecQuery = false;

  private boolean m_bsubStepSkippedStatus = false;

  /**
   * When set, connect appends "@" and this value, and the process is started without ORACLE_SID.
   */
  protected String m_connectString;
  /**
   * Last successful connect with the plain password, replayed after a restart; the masked form is
   * what the SQL log gets.
   */
  protected String m_connectCommand;
  protected String m_maskConnectCommand;
  protected String m_userName;
  protected String m_password;
  protected String m_role;
  /**
   * Remembered so that a restart turns echo back on.
   */
  protected boolean m_bEchoOn = false;

  private PrintWriter m_spoolWriter;
  private String m_spoolFile = null;

  /**
   * Lock and condition for suspendEngine and resumeEngine, kept apart from the engine's own
   * monitor.
   */
  private Object CancelMonitor = new Object();
  /**
   * Restarts since the last reset; compared with m_maxReInitCount in executeImpl and reset by each
   * public execute and connect method.
   */
  private int m_reInitCount = 0;
  private int m_maxReInitCount = MAX_REINIT_COUNT;
  /**
   * Written by suspendEngine and resumeEngine on the caller's thread and read by the reader
   * thread, hence volatile.
   */
  private volatile boolean m_bReaderSuspended = false;
  
  /**
   * Prompt text that sqlplus prints through show sqlprompt after every command; a line containing
   * it tells the reader the command's output is complete.
   */
  protected static final String END_OF_SQL = "SQL_ENGINE_END_OF_SQL";

  private final String ENV_PROPERTY_FILE = "oracle/sysman/assistants/util/sqlEngine/sqlEngine.env";
  private static final String DEFAULT_SQL_PROMPT = "SQL>";
  private static final int DEFAULT_SQL_PROMPT_LEN = DEFAULT_SQL_PROMPT.length();
  /**
   * removeHeaderFeedback treats the first line containing this text after its first character as
   * the end of everything that comes before the query rows.
   */
  private static final String BEGIN_OF_QUERY_RESULT_MARKER = "BEGIN_OF_RESULT";

  /**
   * Sent ahead of a query so the marker line separates the earlier output from the rows; the last
   * entry restores the default prompt.
   */
  private static final String[] BEGIN_OF_QUERY_RESULT_SETTINGS = { "set sqlprompt 'BEGIN_OF_RESULT'",
                                                                  "show sqlprompt",
                                                                  "set sqlprompt 'SQL>'" };
  /**
   * Sent after every command: headings, page breaks and feedback are off so only rows remain, and
   * the last three entries print the END_OF_SQL marker and restore the prompt.
   */
  private static final String[] SILENT_DEFAULT_SETTINGS = { "set heading off",
                                                           "set pagesize 0",
                                                           "set feedback off",
                                                           "set linesize 2048",
                                                           "set sqlprompt '" + SQLPlusEngine.END_OF_SQL + "'",
                                                           "show sqlprompt",
                                                           "set sqlprompt '" + DEFAULT_SQL_PROMPT + "'" };
  /**
   * Same ending marker, but headings and feedback stay on for the non-silent process that detailed
   * script logging uses.
   */
  private static final String[] NON_SILENT_DEFAULT_SETTINGS = { "set heading on",
                                                               "set pagesize 0",
                                                               "set feedback on",
                                                               "set linesize 2048",
                                                               "set sqlprompt '" + SQLPlusEngine.END_OF_SQL + "'",
                                                               "show sqlprompt",
                                                               "set sqlprompt '" + DEFAULT_SQL_PROMPT + "'" };

  /**
   * Static, so every engine in the JVM shares it; it chooses the -S flag and which default
   * settings block is sent.
   */
  private static boolean m_silentMode = true;
  /**
   * System property name; when it is set, executeScript runs each script in a fresh non-silent
   * process.
   */
  public static final String DETAILED_SCRIPT_LOG = "DETAILED_SCRIPT_LOG" ;
  /**
   * System property naming a file to which initialize appends; every command sent is then logged
   * there with passwords masked.
   */
  public static final String SQL_LOG_FILE_PROPERTY = "SQL_LOG_FILE" ;
  
  /**
   * Mode values for shutdown(int).
   */
  public static final int SHUTDOWN_MODE_IMMEDIATE = 0 ;
  public static final int SHUTDOWN_MODE_ABORT = 1 ;
  public static final int SHUTDOWN_MODE_NORMAL = 2 ;
  
  
  /**
   * Creates an engine that runs SQL*Plus from the given home.
   */
  public SQLPlusEngine(
    String sqlplusHome
  ) throws IOException
  {
    // Only records the client home and the restart cap; no process starts until initialize.
    m_sqlplusHome = sqlplusHome;
    m_maxReInitCount = SQLPlusEngine.MAX_REINIT_COUNT;

    // Check of maxReinit count is set through system property
    String maxReInitCountStr = System.getProperty("MAX_REINIT_COUNT");
    // A value that does not parse as an integer falls back to the default; a parsed number is used
    // without any range check.
    if (maxReInitCountStr != null)
    {
      try
      {
        m_maxReInitCount = Integer.parseInt(maxReInitCountStr);
      }
      catch (Exception ex)
      {
        m_maxReInitCount = SQLPlusEngine.MAX_REINIT_COUNT;
      }
    }
  }

  public int getReInitCount()
  {
    return m_reInitCount;
  }

  /**
   * Called at the start of each public execute and connect method, so the restart cap applies
   * within one call.
   */
  public void resetReInitCount()
  {
    m_reInitCount = 0;
  }

  /**
   * Called by executeImpl right before each restart.
   */
  public void incrementReInitCount()
  {
    m_reInitCount++;
  }

  public void setServerOracleHome(String home)
  {
    m_oracleHome = home;
  }

  public void setServerSID(String sid)
  {
    m_sid = sid;
  }

  public void setConnectString(String connectString)
  {
    m_connectString = connectString;
  }

  /**
   * Starts a sqlplus process with its reader and stderr threads and opens the optional SQL log. It
   * then waits until the reader thread runs and sends the default settings. reInitialize goes
   * through it as well. It clears m_bReaderDone and m_bDoneCalled first, so the settings commands
   * do not trigger another restart or get skipped by the reader.
   */
  public void initialize() throws IOException
  {
    m_bReaderDone = false;
    m_bDoneCalled = false;

    // With neither target set the process would have nothing to reach, so this fails before
    // anything is started.
    if (m_connectString == null && m_sid == null)
    {
      throw new IOException("Error:SQLPlusEngine:connect-Either SID or ConnectString should be provided.");
    }

    String[] command = getCmmdParams();

    try
    {
      ProcessBuilder processBuilder = new ProcessBuilder(command);
      setEnvParams(processBuilder);
      m_sqlEngineProcess = processBuilder.start();
    }
    catch (Exception ex1)
    {
      // The message carries the full command line and the cause, as in "EXEC_ERROR: /h/bin/sqlplus
      // -S /NOLOG : <cause>", with "NULL" when the cause has no message.
      String args[] = new String[2];

      StringBuffer cmdBuf = new StringBuffer();
      for (int i = 0; i < command.length; i++)
      {
        cmdBuf.append(command[i] + " ");
      }

      args[0] = cmdBuf.toString();

      args[1] = ex1.getMessage() == null ? "NULL" : ex1.getMessage();

      throw new IOException(MessageFormat.format("EXEC_ERROR: {0}: {1}", (Object[]) args));
    }

    m_sqlEngineReader = new BufferedReader(new InputStreamReader(m_sqlEngineProcess.getInputStream()));
    
    // A reader thread that is still running keeps serving the new reader stream; a new thread is
    // made only after the old one has cleared m_bReaderStarted on ending.
    if (!m_bReaderStarted)
    {
      m_readerThread = new Thread(this);
      m_readerThread.start();  
    }
    
    // read the stderr so that stderr stream does not fill up when sqlplus starts
    // polluting error stream
    m_errStream = m_sqlEngineProcess.getErrorStream();
    ErrorStreamReader errReaderThread = new ErrorStreamReader(m_errStream);
    new Thread(errReaderThread).start();

    // reset the writer thread
    OutputStream child_out = m_sqlEngineProcess.getOutputStream();
    m_sqlEngineWriter = new PrintWriter(child_out);
    // Appends to the file named by SQL_LOG_FILE with a header line; if the file cannot be opened,
    // the engine carries on without a log.
    String logFile = System.getProperty(SQL_LOG_FILE_PROPERTY) ;
    if (logFile != null)
    {
      try 
      {
        m_sqlLogWriter = new PrintWriter(new FileOutputStream(logFile, true));
      }
      catch (Exception ex)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "Exception.  ", ex);
        m_sqlLogWriter = null ;
      }
      if (m_sqlLogWriter != null)
      {
        Calendar calndr = Calendar.getInstance() ;
        m_sqlLogWriter.println(lineSeparator + lineSeparator + "New SqlEngine ----- " + calndr.getTime().toString() + lineSeparator );
        m_sqlLogWriter.flush();
      }
    }

    // Polls every 10 ms until run() sets the flag; an interrupt is recorded but does not end the
    // wait, and the recorded flag later makes the settings step fail with an IOException.
    synchronized(this)
    {
      // since thread is started, there should be a prompt or some kind of return data.
      while(!m_bReaderStarted)
      {
        try
        {
          wait(10);
        }
        catch (InterruptedException ex)
        {
          m_bInterrupted = true ;
        }
      }        
    }

    // Runs through executeImpl like any command, so the reader thread's first reads answer it.
    setDefaultEngineSettings();
  }

  /**
   * Builds the sqlplus command line, with "-S" in silent mode.
   */
  protected String[] getCmmdParams()
  {
    // Gives, for example, "/h/bin/sqlplus -S /NOLOG": /NOLOG starts sqlplus without logging in, so
    // connect happens later, and -S suppresses the banner and prompts.
    String[] cmmdLocation = null;

    if (m_silentMode)
    {
      cmmdLocation = new String[3];
      cmmdLocation[0] = m_sqlplusHome + File.separator + "bin" + File.separator + "sqlplus";
      cmmdLocation[1] = "-S";
      cmmdLocation[2] = "/NOLOG";
    }
    else
    {
      cmmdLocation = new String[2];
      cmmdLocation[0] = m_sqlplusHome + File.separator + "bin" + File.separator + "sqlplus";
      cmmdLocation[1] = "/NOLOG";
    }

    return cmmdLocation;
  }
  
  /**
   * Fills the child's environment with the home and SID for the chosen target, a library path, the
   * locale, and an NLS language value derived from the JVM's default locale.
   */
  private void setEnvParams(ProcessBuilder processBuilder)
  {
    Map<String, String> envMap = processBuilder.environment();
    
    String defLocale = Locale.getDefault().toString();
    String lang = null;
    // Each check is a substring test on the locale string and the first match wins; for example
    // "ja_JP" gives JAPANESE_JAPAN, and any unlisted locale gives AMERICAN_AMERICA.
    if (defLocale.indexOf("en") > -1 && defLocale.indexOf("US") > -1)
    {
      lang="AMERICAN_AMERICA";
    }
    else if (defLocale.indexOf("de") > -1 && defLocale.indexOf("DE") > -1)
    {
      lang="GERMAN_GERMANY";
    }
    else if (defLocale.indexOf("ko") > -1 && defLocale.indexOf("KR" ) > -1)
    {
      lang="KOREAN_KOREA";
    }
    else if (defLocale.indexOf("fr") > -1 && defLocale.indexOf("FR") > -1)
    {
      lang="FRENCH_FRANCE";
    }
    else if (defLocale.indexOf("zh") > -1 && defLocale.indexOf("CN") > -1)
    {
      lang="SIMPLIFIED CHINESE_CHINA";
    }
    else if (defLocale.indexOf("zh") > -1 && defLocale.indexOf("TW") > -1)
    {
      lang="TRADITIONAL CHINESE_TAIWAN";
    }
    else if (defLocale.indexOf("ja") > -1 && defLocale.indexOf("JP") > -1)
    {
      lang="JAPANESE_JAPAN";
    }
    else if (defLocale.indexOf("pt") > -1 && defLocale.indexOf("BR") > -1)
    {
      lang="BRAZILIAN PORTUGUESE_BRAZIL";
    }
    else if (defLocale.indexOf("es") > -1 && defLocale.indexOf("ES") > -1)
    {
      lang="SPANISH_SPAIN";
    }
    else if (defLocale.indexOf("it") > -1 && defLocale.indexOf("IT") > -1)
    {
      lang="ITALIAN_ITALY";
    }
    else
    {
      lang="AMERICAN_AMERICA";
    }
    
    lang = "\"" + lang + "\""; //Double quote the value

    // With a connect string, the client's own home is used and no SID is set, because the connect
    // string names the target.
    if (m_connectString != null)
    {
      envMap.put("ORACLE_HOME", m_sqlplusHome);
    }
    else
    {
      envMap.put("ORACLE_HOME", m_oracleHome);
      envMap.put("ORACLE_SID", m_sid);
    }
    
    String ldLibPath = envMap.get("LD_LIBRARY_PATH");
    if (ldLibPath == null)
    {
      ldLibPath = "";
    }
    // The client's lib directory goes first; for example, home /h and no inherited value give
    // "/h/lib:".
    ldLibPath = m_sqlplusHome + File.separator + "lib:" + ldLibPath;
    envMap.put("LD_LIBRARY_PATH", ldLibPath);
    
    // LANG and LC_ALL get the Java locale string itself, such as "de_DE".
    envMap.put("LANG", defLocale);
    envMap.put("LC_ALL", defLocale);
    envMap.put("\"NLS_LANG\"", lang);
  }

  /**
   * Builds the environment entries (ORACLE_HOME, ORACLE_SID, LD_LIBRARY_PATH)
   * for Sql*Plus.
   * */
  private String[] getEnvParams()
  {
    // Returns "NAME=value" strings; unlike setEnvParams it takes the library path from the
    // LD_LIBRARY_PATH system property, not the environment, and leaves it out when blank.
    Vector envVec = new Vector(7);
    if (m_connectString != null)
    {
      envVec.addElement("ORACLE_HOME=" + m_sqlplusHome);
    }
    else
    {
      envVec.addElement("ORACLE_HOME=" + m_oracleHome);
      envVec.addElement("ORACLE_SID=" + m_sid);
    }
    String ldLibraryPath = System.getProperty("LD_LIBRARY_PATH");
    if (ldLibraryPath != null && !ldLibraryPath.trim().equals(""))
    {
      envVec.addElement("LD_LIBRARY_PATH=" + ldLibraryPath);
    }

    String[] env = new String[envVec.size()];
    envVec.copyInto(env);

    return env;
  }



  /**
   * reInitialize restarts the sqlplus process after the reader has
   * finished, reopening the spool file if one was set.
   */
   private void reInitialize() throws IOException, InterruptedException, SQLFatalErrorException
   {
    // The spool writer is closed before the restart and reopened in append mode afterwards, so the
    // restart's settings output is not spooled and earlier spool text is kept.
    if (m_spoolWriter != null)
    {
      m_spoolWriter.flush();    
      m_spoolWriter.close();
      m_spoolWriter = null;
    }
    
   	closeResources();
   	
   	m_bInterrupted = false;
   	m_bReadDone = false;
   	m_bWriteDone = false;
    m_bFatalErrorOccured = false;
    m_sErrorString = "";  
    m_bReaderSuspended = false;
   	 
    // Query mode is off during the restart so the settings output is neither collected as rows nor
    // preceded by begin-of-result lines; the caller's mode is put back at the end.
    boolean bOldExecQuery = m_bExecQuery;
    m_bExecQuery = false;
   	//re-initialize process with old params
   	initialize();
    if ( m_spoolFile != null)
    { 
      OutputStream spool_out =   new FileOutputStream(m_spoolFile, true);
      try
      {
        m_spoolWriter = new PrintWriter(spool_out);
      }
      catch (Exception ex)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Exception. ", ex);
        m_spoolWriter = null;
      }      
    }
    
    m_bExecQuery = bOldExecQuery;
   }

  protected String[] getBeginQuerySettings()
  {
    return BEGIN_OF_QUERY_RESULT_SETTINGS;
  }

  /**
   * Follows the static silent flag, so it reflects whatever mode executeScript has set at that
   * moment.
   */
  protected String[] getDefaultSettings()
  {
    if (m_silentMode)
    {
      return SILENT_DEFAULT_SETTINGS;
    }
    return NON_SILENT_DEFAULT_SETTINGS;
  }

  /**
   * Acts only in query mode. It drops leading lines up to and including the first non-empty line
   * that has BEGIN_OF_RESULT after its first character. For example, ["x", "p BEGIN_OF_RESULT",
   * "5"] becomes ["5"]. When no such line exists, every line is removed. The vector is changed in
   * place and returned, and outside query mode it comes back unchanged.
   */
  protected Vector removeHeaderFeedback(Vector stripHeader)
  {
    // remove query header feed
    while (inQuery() && (stripHeader.size() > 0))
    {
      String line = (String) stripHeader.elementAt(0);
      stripHeader.removeElementAt(0);
      if (line.length() > 0)
      {
        if (line.indexOf(BEGIN_OF_QUERY_RESULT_MARKER) > 0)
        {
          break;
        }
      }
    }
    return stripHeader;
  }

  public String getSID()
  {
    return m_sid;
  }

  protected boolean inQuery()
  {
    return m_bExecQuery;
  }

  /**
   * Returns one trimmed string per output row, or an empty array when there are none; the row
   * buffer is emptied and query mode cleared even when the command throws, so the next call starts
   * clean.
   */
  public String[] executeQuery(
    String sql
  ) throws SQLFatalErrorException, InterruptedException
  {
    // Reset the re-initialize counter so that it will
    // not reach max limit in next sql execution.
    resetReInitCount();

    m_bExecQuery = true;
    try
    {
      executeImpl(sql);
      String[] res = new String[m_lastQueryResult.size()];
      for (int i = 0; i < m_lastQueryResult.size(); i++)
      {
        res[i] = (String) m_lastQueryResult.elementAt(i);
        res[i] = res[i].trim();
      } // trim blank from query return
      return res;
    }
    finally
    {
      m_lastQueryResult.removeAllElements(); // clean up the result vector
      // let's clean up memory, too.
      m_lastQueryResult.trimToSize();
      m_bExecQuery = false;

    }
  }

  /**
   * Splits each row on whitespace into columns: "A 12" gives {"A","12"}, and a value containing
   * spaces becomes several columns, so rows can differ in length; no rows gives null, not an empty
   * array.
   */
  public String[][] getResultFromQuery(
    String sql
  ) throws SQLFatalErrorException, InterruptedException
  {
    String[] result = executeQuery(sql);
    if (result.length == 0)
    {
      return null;
    }
    String[][] rowsColResult = new String[result.length][];
    for (int i = 0; i < result.length; i++)
    {
      StringTokenizer entries = new StringTokenizer(result[i]);
      int nColumns = entries.countTokens();
      rowsColResult[i] = new String[nColumns];

      for (int j = 0; j < nColumns; j++)
      {
        rowsColResult[i][j] = entries.nextToken().trim();
      }

    }
    return rowsColResult;
  }

  /**
   * Executes the given connect command.
   * */
  protected void connect(
    String connectCommand
  ) throws SQLFatalErrorException, InterruptedException
  {
    // Reset the re-initialize counter so that it will
    // not reach max limit in next sql execution.
    resetReInitCount();

    // Runs a caller-built connect command with m_bInConnect set, so a restart during it does not
    // replay an older connect, and stores it for later restarts only when it succeeds.
    try
    {
      m_bInConnect = true;
      executeImpl(connectCommand);
      m_connectCommand = connectCommand;
    }
    finally
    {
      m_bInConnect = false;
    }
  }

  /**
   * connect.
   * 
   * @throws SQLFatalErrorException
   * @throws InterruptedException
   */
  public void connect(
    String userName,
    String password
  ) throws SQLFatalErrorException, InterruptedException
  {
    // Connects with no role.
    connect(userName, password, null);
  }

  public void connect(
    String userName,
    String password,
    String role
  ) throws SQLFatalErrorException, InterruptedException
  {
    // Reset the re-initialize counter so that it will
    // not reach max limit in next sql execution.
    resetReInitCount();

    m_bInConnect = true;
    String user = userName;
    
    String connectCommand = null;
    String maskConnectCommand = null;
    String logConnectCommand = null;

    try
    {

      /*
       * Convert to upper case only if it is SYS or SYSTEM. Any other user name is left as it is.
       */
      if ("SYS".equalsIgnoreCase(user) || "SYSTEM".equalsIgnoreCase(user))
      {
        user = user.toUpperCase(Locale.US);
      }
      if (m_connectString != null)
      {
        connectCommand = "connect " + user + USER_PSWD_SEPARATOR + password + "@" + m_connectString;
        maskConnectCommand = new StringBuilder().append("connect ").append(user).append(USER_PSWD_SEPARATOR).append(PASSWORD_MASK).append("@").append(m_connectString).toString();
      }
      else
      {
        connectCommand = "connect " + user + USER_PSWD_SEPARATOR + password;
        maskConnectCommand = new StringBuilder().append("connect ").append(user).append(USER_PSWD_SEPARATOR).append(PASSWORD_MASK).toString();
      }

      if (role != null && (role.equalsIgnoreCase("SYSDBA") || role.equalsIgnoreCase("SYSOPER")))
      {
        connectCommand += " as " + role;
        maskConnectCommand += " as " + role;
      }

      logConnectCommand = "connect " + user + "@" + m_connectString;
      if (role != null && (role.equalsIgnoreCase("SYSDBA") || role.equalsIgnoreCase("SYSOPER")))
      {
        logConnectCommand += " as " + role;
      }
      
      LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "executing " + logConnectCommand);
      
      executeImpl(connectCommand);
    }
    finally
    {
      m_bInConnect = false;
    }

    m_connectCommand = connectCommand;
    m_maskConnectCommand = maskConnectCommand;
    m_userName = user;
    m_password = password;
    m_role = role;
  }

  /**
   * Keeps only the trimmed text after the last occurrence of the prompt: "SQL> SQL> 5" gives "5";
   * a null prompt or a line without it comes back unchanged.
   */
  protected String removePrompt(
    String parseString,
    String stripPrompt
  )
  {
    int lastOccurence;
    if (stripPrompt != null)
    {
      if ((lastOccurence = parseString.lastIndexOf(stripPrompt)) != -1)
      {
        String newParseString = parseString.substring(lastOccurence + stripPrompt.length()).trim();
        return newParseString;
      }
    }
    return parseString;
  }

  /**
   * catchPrompt. Although we try to access the prompt for the Engine, at present we just return the default SQL Prompt
   * ("SQL>")
   */
  protected String catchPrompt(
    String parseString
  )
  {
    // check for default sql prompt ("SQL>") in parseString.
    if (parseString.indexOf(DEFAULT_SQL_PROMPT) != -1)
    {
      // Matches the default prompt anywhere in the line; otherwise null is returned and the reader
      // tries again on its next line.
      return DEFAULT_SQL_PROMPT;
    }
    return null;
  }

  public void executeScript(
    String script,
    String args[]
  ) throws SQLFatalErrorException, InterruptedException
  {
    // Reset the re-initialize counter so that it will
    // not reach max limit in next sql execution.
    resetReInitCount();

    try
    {
      if ( null != System.getProperty(DETAILED_SCRIPT_LOG) )
      {
        String spool = getSpoolFileName() ;
        done() ;
        if ( spool != null)
          setSpool(spool, true) ;
        m_silentMode = false ;
      }
      // For example, script "/s/x.sql" with {"a","b"} is sent as "@/s/x.sql a b;".
      StringBuffer command = new StringBuffer(SCRIPT_EXECUTION_SYMBOL + script);
      for (int i = 0; i < args.length; i++)
      {
        command.append(" " + args[i]);
      }
      executeImpl(command + ";");
      if ( null != System.getProperty(DETAILED_SCRIPT_LOG))
      {
        String spool = getSpoolFileName() ;
        done() ;
        if ( spool != null)
          setSpool(spool, true) ;
        m_silentMode = true ;
        setDefaultEngineSettings();
      }
    }
    catch (IOException ex)
    {
      if (m_errHandler != null && m_errHandler.handleError(ex.getMessage()))
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "IOException ", ex);
        return;
      }
      // Now throwing exception
      throw new SQLFatalErrorException(ex.getMessage());
    }
    finally
    {
      m_silentMode = true;
    }
  }

  /**
   * Runs the script with no arguments.
   */
  public void executeScript(
    String script
  ) throws SQLFatalErrorException, InterruptedException
  {
    executeScript(script, new String[0]);
  }

  /**
   * Spools in append mode to spoolFile, which stays the spool target after the script.
   */
  public void executeScript(
    String script,
    String spoolFile
  ) throws SQLFatalErrorException, IOException, InterruptedException
  {
    setSpool(spoolFile);
    executeScript(script);
  }

  /**
   * Reader thread function
   */
  public void run()
  {
    // Reader thread body: setting m_bReaderStarted under the monitor releases initialize's
    // polling, then each loop reads one command's output until the engine is interrupted, the
    // stream ends or the reader is marked done; an IOException ends the thread with the
    // interrupted flag set.
    String parseString;
    
    synchronized(this)
    {
      m_bReaderStarted = true;
      parseString = null;
    }
    
    do
    {
      try
      {
        parseString = readSqlOutput();
      }
      catch (IOException ex)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "IOException ", ex);
        m_bInterrupted = true;
        break;
      }
    } while (!m_bInterrupted && parseString != null && !m_bReaderDone);
  }

  /**
   * Reads the output of the last command until the end-of-sql marker,
   * collecting query results, spooling output and handling errors.
   */
  public synchronized String readSqlOutput() throws IOException
  {

    // Holds the engine's monitor except while waiting. It waits for a written command, then reads
    // lines until the END_OF_SQL marker, end of stream, a fatal error or done(). It returns the
    // last line read or null. A null return or a fatal error marks the reader finished, which
    // stops run() and makes the next executeImpl restart the process.
    Vector errorTrace = new Vector(5);
    String parseString = null;
    String prompt = null;

    //Wait until done with Write
    try
    {
      // wait() releases the monitor so executeImpl can write; an interrupt here ends this call
      // with null and the interrupted flag set.
      while(!m_bWriteDone)
      {
        wait();
      }
    }
    catch (InterruptedException ex)
    {
      m_bInterrupted = true;
      return parseString;
    }

    checkReaderSuspended();
    
    m_bFatalErrorOccured = false;
    m_sErrorString = "";  
    Vector spoolTextList = new Vector();
    boolean bNotify = false;
    boolean bHeaderRemoved = false;

    // done() sets m_bDoneCalled before sending exit, so the reader stops without reading that
    // command's output and returns null.
    while (!m_bInterrupted && !m_bDoneCalled && ((parseString = m_sqlEngineReader.readLine()) != null))
    {
      // The prompt is latched from the first line containing "SQL>" in this read; from then on,
      // everything up to the last prompt is cut from each line.
      if (prompt == null)
      {
        prompt = catchPrompt(parseString);
      }
      parseString = removePrompt(parseString, prompt);

      if (m_readerThread.isInterrupted())
      {
        m_bInterrupted = true;
        break;
      }
      checkReaderSuspended();
      
      if (m_spoolWriter != null)
      {
        spoolTextList.addElement(parseString);
      }

      // The marker line is removed from the spool buffer again and never reaches the query rows,
      // because the loop breaks before rows are collected.
      if ((parseString.trim()).indexOf(END_OF_SQL) != -1)
      {
        bNotify = true;

        if (spoolTextList.size() > 0)
          spoolTextList.setSize(spoolTextList.size() - 1);
      }

      // ERROR; a repeated error line is not collected again
      if (hasError(parseString)
          && ((errorTrace.size() <= 0) || !parseString.equals(errorTrace.lastElement())))
      {
        // A new error line is only buffered, and it stays in the spool buffer too; the handler
        // sees the batch when a non-error line or the same error line again arrives, such as the
        // marker line.
        errorTrace.addElement(parseString);
        continue;
      }

      // For example, the 21st pending line triggers a write of all 21; header removal runs once
      // per read, before the first write.
      if (m_spoolWriter != null
          && ((errorTrace.size() > 0) || (spoolTextList.size() > FLUSH_LINE_THRESHOLD)))
      {
        // remove header/feedback date if not already done
        if (!bHeaderRemoved)
        {
          bHeaderRemoved = true;
          spoolTextList = removeHeaderFeedback(spoolTextList);
        }

        // if error found or spool buffer reach threshold, flush them to
        // spool writer
        int size = spoolTextList.size();
        for (int i = 0; i < size; i++)
        {
          if (m_bPasswordSpool)
          {
            m_spoolWriter.println(getLogCommand((String) spoolTextList.elementAt(i)));
          }
          else
          {
            m_spoolWriter.println(spoolTextList.elementAt(i));
          }
        }
        m_spoolWriter.flush();
        for (int i = 0; i < size; i++)
        {
          spoolTextList.removeElementAt(0);
        }
      }

      // A handler that accepts the errors lets the read go on but discards the rows and stops
      // collecting; no handler, or a rejected batch, ends the read as fatal with the joined text
      // kept for executeImpl.
      if (errorTrace.size() > 0) // got error
      {
        boolean bFatalError = false;
        String[] errors = new String[errorTrace.size()];

        errorTrace.copyInto(errors);
        errorTrace.removeAllElements();
        if (m_errHandler != null)
        {
          if (!m_errHandler.handleError(errors))
          {
            bFatalError = true;
          }
          else
          // error was ignored. drop the result of the last query
          {
            m_lastQueryResult.removeAllElements();
            m_bExecQuery = false; // stop query if query object. Do not return any more values.
          }
        }
        else
        {
          bFatalError = true;
        }
        if (bFatalError)
        {
          m_bFatalErrorOccured = true;
          parseString = null;
          StringBuffer strBuf = new StringBuffer();
          for (int j = 0; j < errors.length; j++)
          {
            strBuf.append(errors[j] + "\n");
          }
          m_sErrorString = strBuf.toString();

          break;
        }
      }

      if (bNotify)
        break;

      // Reached only for lines that are neither error lines nor the marker, so only those become
      // rows.
      if (m_bExecQuery)
      {
        m_lastQueryResult.addElement(parseString.trim());
      }
    }

    // Skipped when a handled error has already turned query mode off and emptied the rows.
    if (m_bExecQuery)
    {
      m_lastQueryResult = removeHeaderFeedback(m_lastQueryResult, true);
      
    }

    if (m_spoolWriter != null)
    {
      // remove header/feedback date if not already done
      if (!bHeaderRemoved)
      {
        spoolTextList = removeHeaderFeedback(spoolTextList);
      }

      for (int i = 0; i < spoolTextList.size(); i++)
      {
        if (m_bPasswordSpool)
        {
          m_spoolWriter.println(getLogCommand((String) spoolTextList.elementAt(i)));
        }
        else
        {
          m_spoolWriter.println(spoolTextList.elementAt(i));
        }
      }
      m_spoolWriter.flush();
    }

    // End of stream or a fatal error leaves the process unusable; clearing m_bReaderStarted lets
    // initialize start a new reader thread on the restart.
    if (parseString == null || m_bFatalErrorOccured)
    {
      m_bReaderDone = true;
      m_bReaderStarted = false;
    }
    
    // Wakes executeImpl once this command's read is over; clearing m_bWriteDone makes the next
    // call here wait for the next command.
    if (m_bInterrupted || bNotify || m_bReaderDone || m_bFatalErrorOccured)
    {
      m_bReadDone = true;
      m_bWriteDone = false;
      
      notify();
    }


    return parseString;
  }

  /**
   * Forces the next executeImpl to restart the process before sending its command.
   */
  protected void setReaderDone()
  {
    m_bReaderDone = true;
  }

  /**
   * The flag is not used; both forms strip in the same way.
   */
  protected Vector removeHeaderFeedback(
    Vector stripHeader,
    boolean bOnQuery
  )
  {
    return removeHeaderFeedback(stripHeader);
  }

  /*
   * correct logic for error is not obvious, since listener logs .. what to do ??
   */
  private boolean hasError(
    String line
  )
  {
    // Only a line that starts with one of these prefixes counts, so error text preceded by
    // anything else is read as normal output.
    if (line.startsWith("ORA-") ||
        line.startsWith("MGR-") ||
        line.startsWith("PLS-") ||
        line.startsWith("PL/SQL:"))
    {
      return true;
    }
    return false;
  }

  /**
   * Each entry runs as its own command with its own settings block and marker, and the first
   * exception stops the remaining entries.
   */
  private synchronized void executeImpl(
    String commands[]
  ) throws SQLFatalErrorException, InterruptedException
  {
    for (int i = 0; i < commands.length; i++)
    {
      executeImpl(commands[i]);
    }
  }

  /**
   * Sends one command and blocks until the reader thread has read its output. A finished reader
   * first causes a restart, capped by m_maxReInitCount, and the saved connect and echo are
   * replayed ahead of the command. After the read, an interrupt or fatal error closes the process
   * and is rethrown. The spool name is kept so the next call's restart reopens it. A null command
   * does nothing.
   */
  private synchronized void executeImpl(
    String commands
  ) throws SQLFatalErrorException, InterruptedException
  {
    if (commands == null)
    {
      return;
    }

    String[] defaultSettings = getDefaultSettings();

    if (m_bInterrupted)
    {
      throw new InterruptedException() ;
    }

    String[] beginQuerySettings;
    Vector preDefaultSettings = null;
    
    // The count is checked before it is incremented, so with the default cap of 10 restarts run at
    // counts 0 to 10 and the twelfth attempt since the last reset throws.
    if (m_bReaderDone)
    {
      try
      {
        if (getReInitCount() > m_maxReInitCount)
        {
          throw new SQLFatalErrorException("Error initializing sqlplus.");
        }
        incrementReInitCount();
        reInitialize();
        preDefaultSettings = getPreDefaultSettings();
      }
      catch (IOException e)
      {
        throw new SQLFatalErrorException(e.toString());
      }
    }
   
    if (preDefaultSettings != null)
    {
      for (int i = 0; i < preDefaultSettings.size(); i++)
      {
        m_sqlEngineWriter.println(preDefaultSettings.elementAt(i));
      }
    }
    
    if (m_bExecQuery)
    {
      beginQuerySettings = getBeginQuerySettings();
      for (int i = 0; i < beginQuerySettings.length; i++)
      {
        m_sqlEngineWriter.println(beginQuerySettings[i]);
      }
    }
   
    // A command without a terminator gets one, so "select 1 from dual" is sent as "select 1 from
    // dual;"; a command ending in "/" is left as is.
    commands = commands.trim();
    if (!(commands.endsWith("/") ||  commands.endsWith(";")))
    {
      commands += ";";
    }
    
    m_sqlEngineWriter.println(commands);
 
    // The block ends by printing the END_OF_SQL marker, which is how the reader knows this
    // command's output is complete.
    for (int i = 0; i < defaultSettings.length; i++)
    {
      m_sqlEngineWriter.println(defaultSettings[i]);
    }

    m_sqlEngineWriter.flush();
    
    // Runs before the reader is woken, so a password found here sets m_bPasswordSpool in time for
    // the spooled echo; the SQL log gets the masked text.
    String logCommand = getLogCommand(commands);
    if (m_sqlLogWriter != null)
    {
      m_sqlLogWriter.println(logCommand);
      for (int i = 0; i < defaultSettings.length; i++)
      {
        m_sqlLogWriter.println(defaultSettings[i]);
      }
      m_sqlLogWriter.flush();
    }
    
    // m_bReadDone is cleared before notify and waited on in a loop, so a flag left from the
    // previous read cannot end this wait early.
    m_bReadDone = false;
    m_bWriteDone = true;

    // Wake up Thread
    notify();
    
    //wait until reader is done reading result.
    try
    {
      while(!m_bReadDone)
      {
        wait();
      }
    }
    catch (InterruptedException ex)
    {
      m_bInterrupted = true;
    }
    
    // The password flag covers a single command only.
    m_bPasswordSpool = false;
    
    try
    {
      processPostExec();
    }      
    catch (IOException ioex)
    {
      throw new SQLFatalErrorException(ioex.getMessage()) ;
    }
  
    // done() clears m_spoolFile through spoolOff, so the name is put back for reInitialize to
    // reopen; an exception from closing is appended to the error text rather than replacing it.
    if (m_bInterrupted || m_bFatalErrorOccured )
    {
      try
      {
        String spool =   m_spoolFile;
        done();
        if ( spool != null)
        { 
          m_spoolFile = spool;
        }
      }
      catch (Exception ex)
      {
        m_sErrorString += ("\n" + ex.getMessage());
      }

      if(m_bInterrupted)
      {
        //everything was canceled. throw interrupted exception.
        throw new InterruptedException();
      }

      if (m_bFatalErrorOccured)
      {
        throw new SQLFatalErrorException(m_sErrorString);
      }
    }    
      
  }
  
  /**
   * Returns the text to log or spool for a command, with passwords replaced by PASSWORD_MASK and
   * script arguments hidden; other commands come back trimmed. Whenever it masks a password it
   * sets m_bPasswordSpool, which the reader relies on.
   */
  private String getLogCommand(String commands)
  {
    // check if this is a connect command, then we need to spool in
    // '<user>/******' format.
    commands = commands.trim();
    if (commands.regionMatches(true, 0, CONNECT, 0, CONNECT_LEN))
    {
      // With no slash, or nothing but CONNECT before it as in "connect / as sysdba", there is no
      // password to hide.
      int index = commands.indexOf(USER_PSWD_SEPARATOR);
      if (index == -1)
      {
        return commands;
      }
      String userStr = commands.substring(0, index);
      if (userStr.trim().equalsIgnoreCase(CONNECT))
      {
        return commands;
      }

      StringTokenizer entries = new StringTokenizer(commands, "\n\t " + USER_PSWD_SEPARATOR, true);
      int nTokens = entries.countTokens();

      StringBuffer logCommand = new StringBuffer();
      boolean bPasswordToken = false;
      for (int i = 0; i < nTokens; i++)
      {
        String token = entries.nextToken();
        if (bPasswordToken)
        {
          if (token.trim().length() > 0)
          {
            bPasswordToken = false;
            token = PASSWORD_MASK;
            m_bPasswordSpool = true;
          }
        }
        else
        {
          if (token.equals(USER_PSWD_SEPARATOR))
          {
            bPasswordToken = true;
          }
        }
        logCommand.append(token);
      } 
      return logCommand.toString();
    }
    else if (commands.regionMatches(true, 0, ALTER, 0, ALTER_LEN))
    {
      // Only "alter user" with more than two tokens is rebuilt, with single spaces and the token
      // after "identified by" masked, e.g. "alter user u identified by pw" gives "alter user u
      // identified by ******"; any other ALTER text comes back as given.
      StringBuffer logCommand = new StringBuffer();
      StringTokenizer entries = new StringTokenizer(commands);
      int nTokens = entries.countTokens();
      if (nTokens > 2)
      {
        String alter = entries.nextToken();
        logCommand.append(alter + " ");
        String user = entries.nextToken();
        logCommand.append(user + " ");

        if (user.equalsIgnoreCase("user"))
        {
          boolean bPasswordToken = false;
          boolean bIdentifiedToken = false;
          for (int j = 2; j < nTokens; j++)
          {
            String token = entries.nextToken();
            if (bPasswordToken)
            {
              bPasswordToken = false;
              token = PASSWORD_MASK;
              m_bPasswordSpool = true;
            }
            else if (token.equalsIgnoreCase("identified"))
            {
              bIdentifiedToken = true;
            }
            else if (token.equalsIgnoreCase("by") && bIdentifiedToken)
            {
              bPasswordToken = true;
            }
            else
            {
              bIdentifiedToken = false;
            }
            logCommand.append(token + " ");
          }
        }
        else
        {
          logCommand.setLength(0);
        }
      }

      if (logCommand.length() == 0)
      {
        logCommand.append(commands);
      }

      return logCommand.toString().trim();
    }
    else if (commands.startsWith(SCRIPT_EXECUTION_SYMBOL) && commands.indexOf(" ") > 0)
    {
      // Keeps the script path and a count: "@/s/x.sql a b;" becomes "@/s/x.sql << 2 arguments
      // passed >>".
      StringTokenizer entries = new StringTokenizer(commands);
      int nTokens = entries.countTokens();
      int arguments = nTokens -1 ;

      StringBuffer logCommand = new StringBuffer();
      String argumentReplacement = " << " + arguments + " arguments passed >>";
      
      String script = entries.nextToken();
      logCommand.append(script) ;
      logCommand.append(argumentReplacement) ;

      return logCommand.toString().trim() ;
    }
    else
    {
      return commands;
    }
  }

  
  /**
   * Commands to replay after a restart: the connect command (when not
   * connecting) and echo setting. Masked versions go to the SQL log.
   */
  protected Vector getPreDefaultSettings()
  {
    // Outside a connect, the stored connect command is replayed and m_bPasswordSpool is set so its
    // echo is masked in the spool; during a connect it is skipped because the new one follows. The
    // SQL log gets the masked forms.
    Vector preDefs = new Vector();
    Vector logPreDefs = new Vector();
    if (!m_bInConnect)
    {
      preDefs.addElement(m_connectCommand);
      logPreDefs.addElement(m_maskConnectCommand);
      m_bPasswordSpool = true;
    }
    if (m_bEchoOn)
    {
      preDefs.addElement("set echo on;");
      logPreDefs.addElement("set echo on;");
    }
    if ( m_sqlLogWriter != null)
    {
      for (int i = 0; i < logPreDefs.size(); i++)
      {
        m_sqlLogWriter.println(logPreDefs.elementAt(i));
      }
    }

    return preDefs;
  }

  /**
   * Hook run after each command's output is read; an IOException here becomes a
   * SQLFatalErrorException in executeImpl.
   */
  protected void processPostExec() throws IOException
  { 
  }

  /**
   * Runs one statement; executeImpl appends ";" when no terminator is present.
   */
  public void executeSql(
    String sqlStmt
  ) throws SQLFatalErrorException, InterruptedException
  {
    // Reset the re-initialize counter so that it will
    // not reach max limit in next sql execution.
    resetReInitCount();
  
    executeImpl(sqlStmt);
  }

  public void executeSql(
    String sqlStmt[]
  ) throws SQLFatalErrorException, InterruptedException
  {
    // Reset the re-initialize counter so that it will
    // not reach max limit in next sql execution.
    resetReInitCount();

    executeImpl(sqlStmt);
  }


  /**
   * Closes any current spool, then opens the file, appending or truncating per bAppend; a null
   * name only turns spooling off. The name is kept for reInitialize, and a file that cannot be
   * opened throws IOException to the caller.
   */
  public void setSpool(String spoolFile, boolean bAppend) throws IOException
  {
    spoolOff();
    if ( null == spoolFile)
      return ;
    if ( m_sqlLogWriter != null)
    {
      m_sqlLogWriter.println("Old Spool to [" + m_spoolFile + "]" );
      m_sqlLogWriter.println("New spool to ["+ spoolFile +"] appendable? = "+ bAppend);
      m_sqlLogWriter.flush();
    }
    m_spoolFile =  spoolFile;
    OutputStream spool_out =
        new FileOutputStream(spoolFile, bAppend);
    try
    {
    m_spoolWriter = new PrintWriter(spool_out);
    }
    catch (Exception ex)
    {
    LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "could not cretae spool writer for spool file", ex);
    m_spoolWriter = null;
    }
  }

  public String getSpoolFileName()
  {
    return m_spoolFile;
  }


  public void setSpool(String spoolFile) throws IOException
  {
    setSpool( spoolFile, true) ;
  }



  /**
   * The name is cleared with the writer, so after spoolOff a restart does not reopen the file.
   */
  public void spoolOff() throws IOException
  {
    if (m_spoolWriter != null)
    {
      try
      {
        m_spoolWriter.flush();
        m_spoolWriter.close();
      }
      finally
      {
        if ( m_sqlLogWriter != null)
        {
          m_sqlLogWriter.println("Setting spool off = " + m_spoolFile );
          m_sqlLogWriter.flush();
        }
        m_spoolWriter = null;
        m_spoolFile = null ;
      }
    }
  }

   /**
    * The flag makes getPreDefaultSettings replay "set echo on" after a restart.
    */
   public void setEchoOn() throws SQLFatalErrorException, InterruptedException
   {
    m_bEchoOn = true;
    executeImpl("set echo on;");
   }
   
   public void startup() throws SQLFatalErrorException, InterruptedException
   {
 	  startup("");
   }
     
   /**
    * The option is appended as is: "mount" gives "startup mount;", and the empty default gives
    * "startup ;".
    */
   public void startup(String option) throws SQLFatalErrorException, InterruptedException
   {
    executeImpl("startup " + option + ";");
   }
   
   public void shutdown() throws SQLFatalErrorException, InterruptedException
   {
     shutdown("");
   }
   
   /**
    * Any value other than the three constants falls back to shutdown with no option.
    */
   public void shutdown( int mode) throws SQLFatalErrorException, InterruptedException
   {
    switch (mode)
    {
    case SHUTDOWN_MODE_IMMEDIATE:
      shutdown("immediate") ;
      break ;
    case SHUTDOWN_MODE_ABORT :
      shutdown("abort") ;
      break ;
    case SHUTDOWN_MODE_NORMAL :
      shutdown("normal") ;
      break ;
    default:
      shutdown() ;
      break ;
    }
   }
   
   public void shutdown(String option) throws SQLFatalErrorException, InterruptedException
   {
 	executeImpl("shutdown " + option + ";");
   }

   public void setEchoOff() throws SQLFatalErrorException, InterruptedException
   {
    m_bEchoOn = false;
    executeImpl("set echo off;");
   }

  public void setSQLErrorHandler(
    SQLErrorHandler errhdlr
  )
  {
    m_errHandler = errhdlr;
  }
  
  public SQLErrorHandler getSQLErrorHandler()
  {
    return m_errHandler;
  }
  
  public String getUser()
  {
    return m_userName;
  }
  
  /**
   * Returns at once on a second call for the same process. Exit is sent only while the reader is
   * alive, with m_bDoneCalled set first so the reader stops without waiting for output. The
   * process is then destroyed and its streams closed. Exceptions from spoolOff and exit are
   * ignored, and initialize clears the flag again.
   */
  public void done() throws IOException
  {
    if (m_bDoneCalled)
    {
      return;
    }
    
    try
    {
      spoolOff();
    }
    catch (IOException ioex)
    {
      //do nothing.
    }
    
    if (!m_bReaderDone)
    {
      try
      {
        m_bDoneCalled = true;
        executeImpl("exit;");
      }
      catch (Exception ex)
      {
        //do nothing.
      }
    }
    
    closeResources();
  }
  
  /**
   * Close failures on the stdout reader and stderr stream are ignored so the rest still get
   * closed; the SQL log writer is closed too and reopened by the next initialize.
   */
  private void closeResources()
  {
    if (m_sqlEngineProcess != null)
    {
      m_sqlEngineProcess.destroy();
    }
    if (m_sqlEngineWriter != null)
    {
      m_sqlEngineWriter.close();
    }
    if ( m_sqlLogWriter != null)
    {
      m_sqlLogWriter.close() ;
    }
    if (m_sqlEngineReader != null) 
    {
      try
      {
        m_sqlEngineReader.close();
      }
      catch (IOException ex)
      {
        ; // do nothing 
      }
    }

    if (m_errStream != null) 
    {
      try
      {
        m_errStream.close();
      }
      catch (IOException ex)
      {
        ; // do nothing 
      }
    }
  }
    
  /**
   * Parks the reader thread on CancelMonitor while suspended; readSqlOutput keeps the engine's
   * monitor meanwhile, so other synchronized methods wait too, and an interrupt ends the wait and
   * marks the engine interrupted.
   */
  private void checkReaderSuspended()
  {
    if (m_bReaderSuspended)
    {
      synchronized (CancelMonitor)
      {
        try
        {
          while (m_bReaderSuspended)
          {
            CancelMonitor.wait();
          }
        }
        catch (InterruptedException ex)
        {
          m_bInterrupted = true;
        }
      }
    }
  }

  /**
   * Interrupts the reader thread and closes the process's stdout so a blocked read returns or
   * fails, then sets the interrupted flag, which makes later executeImpl calls throw
   * InterruptedException.
   */
  public  void interruptEngine()
  {
    m_readerThread.interrupt();
    try
    {
      m_sqlEngineProcess.getInputStream().close();
    }
    catch (IOException ex)
    {
      LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "Exception ", ex);
    }
    m_bInterrupted = true;
  }

  /**
   * Takes effect at the reader's next check, at the start of a read or after each line.
   */
  public  void suspendEngine()
  {
    m_bReaderSuspended = true;
  }

  /**
   * The flag is cleared under CancelMonitor before notify, so the reader's wait loop sees it when
   * it wakes.
   */
  public  void resumeEngine()
  {
    synchronized (CancelMonitor)
    {
      m_bReaderSuspended = false;
      CancelMonitor.notify();
    }
  }

  public boolean isEngineInterrupted()
  {
    return m_bInterrupted;
  }

  /**
   * Each setting runs as its own command through the array form of executeImpl; any failure,
   * including an interrupt, is rethrown as IOException with the same message.
   */
  protected void setDefaultEngineSettings() throws IOException
  {
    try
    {
      executeImpl(getDefaultSettings());
    }
    catch (Exception ex)
    {
      throw new IOException(ex.getMessage());
  }
  }


  /**
   * substitution for SQL statement
   * Each "%s" in the statement is replaced by the bindings in order,
   * first to last. Occurrences beyond the number of bindings are removed.
   *
   * @param sqlStatement
   * @param bindings 
   * @return String
   */
static public String doSQLSubstitution(String sqlStatement, String[] bindings)
{
  // For example, "select %s from %s where c='%s'" with {"a","t"} gives "select a from t where
  // c=''". Extra bindings are ignored, values are inserted without quoting or escaping, and null
  // bindings return the statement unchanged.
  if (bindings != null)
  {
    StringBuffer newStr = new StringBuffer();
    int startPos = 0, subPos = 0, whichSub = 0;

    subPos = sqlStatement.indexOf("%s", startPos);
    while (subPos != -1)
    {
      newStr.append(sqlStatement.substring(startPos, subPos));
      if (whichSub < bindings.length)     
      {
        newStr.append(bindings[whichSub]);
      }
      startPos = subPos + 2;
      subPos = sqlStatement.indexOf("%s", startPos);
      whichSub ++;
    } 
    newStr.append(sqlStatement.substring(startPos));
    sqlStatement = newStr.toString();
  }
  return sqlStatement ;
}

  /**
   * Each stderr line goes to whichever spool writer the engine holds at that moment, or is dropped
   * when there is none; the thread ends at end of stream or on any exception and closes its reader
   * either way.
   */
  class ErrorStreamReader implements Runnable
  {

    private BufferedReader m_reader ;

    ErrorStreamReader(InputStream in)
    {
      m_reader = new BufferedReader( new InputStreamReader(in) );
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
      try
      {
        String err ;
        while (true)
        {
           err = m_reader.readLine() ;
           if ( err == null)
             break ;
           if (m_spoolWriter != null)
           {
             m_spoolWriter.println(err) ;
           }
          
        }
        m_reader.close() ;
      }
      catch (Exception ex)
      {
        //do nothing. 
      }
      finally
      {
        try
        {
          if ( m_reader != null)
          {
            m_reader.close() ;
          }
        }
        catch( IOException ioex)
        {
          ioex.printStackTrace();
        }
        
        m_reader = null ;
      }
    }
    
  }
  /**
   * Manual driver: the arguments give the client home, server home, SID and connect string, and
   * "null" skips a setter. It connects, starts the database when a probe query does not return
   * DB_RUNNING, and runs rdbmsup.sql from the server home when one is given. It then logs a few
   * query results, and always calls done and exits.
   */
  public static void main(String[] args)
  {
    SQLPlusEngine engine = null;
    if (args.length < 4)
    {
      System.out.println("Args: <sqlplus home> <serverOracleHome> <serverSID> <connectString>");
      System.out.println("     sqlplus home: sqlplusHome of caller");
      System.out.println("     oracle home: oracle home of server (pass \"null\" if connectString is provided)");
      System.out.println("             sid: SID of server (pass \"null\" if connectString is provided)");
      System.out.println("    connectString: Connect String (optional if server Oracle Home and server SID are provided)");
      System.exit(0);
    }
    try
    {
      engine = new SQLPlusEngine(args[0]);
      if (!args[1].equalsIgnoreCase("null"))
      {
        engine.setServerOracleHome(args[1]);
      }
      if (!args[2].equalsIgnoreCase("null"))
      {
        engine.setServerSID(args[2]);
      }
      if (!args[3].equalsIgnoreCase("null"))
      {
        engine.setConnectString(args[3]);
      }
      // Accepting every error means error lines never end a read as fatal; a failing query just
      // returns no rows.
      engine.setSQLErrorHandler(new SQLErrorHandler()
      {
        public boolean handleError(
          String errorStr
        )
        {
          String[] err = { errorStr };
          return handleError(err);
        }

        public boolean handleError(
          String[] errorStr
        )
        {
          for (int i = 0; i < errorStr.length; i++)
          {
            LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "ignoring following error: " + errorStr[i]);
          }
          return true;
        }

        public Hashtable getIgnorableErrors()
        {
          return null;
        }
        
        public Hashtable getFatalErrors()
        {
          return null;
        }

        public void handleSubStep(
            boolean skippedStatus
        )
        {
        }
        
      });
      System.out.println("Before engine.initialize()");
      engine.initialize();
      engine.setSpool("sql.log", true);
      System.out.println("Before engine.connect()");
      engine.connect("system", "manage");
      boolean bDBRunning = false;

      try
      {
        // An accepted error empties the result, so a database that cannot answer leads to startup
        // below.
        String[] value = engine.executeQuery("select  'DB_RUNNING' from dual;");
        if (value != null && value.length > 0)
        {
          if (value[0].equals("DB_RUNNING"))
          {
            bDBRunning = true;
          }
        }
      }
      catch (SQLFatalErrorException ex)
      {
        // bDBRunning is false in case of exceptions
      }
      if (!bDBRunning)
      {
        engine.startup();
      }
      engine.setEchoOn();
      if (!args[1].equalsIgnoreCase("null"))
      { // run rdbmsup.sql
        engine.setSpool("rdbmsup.log");
        engine.executeScript(args[1] + File.separator + "rdbms" + File.separator + "admin" + File.separator
            + "rdbmsup.sql");
        engine.setSpool("sql.log", true);
      }
      String[] res = engine.executeQuery("select count(name) from v$datafile;");
      for (int i = 0; i < res.length; i++)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "datafile count[ " + i + "]=" + res[i]);
      }
      res = engine.executeQuery("select * from v$version");
      for (int i = 0; i < res.length; i++)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "version [ " + i + "]" + res[i]);
      }
      res = engine.executeQuery("select name from v$controlfile;");
      for (int i = 0; i < res.length; i++)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "controlfile [ " + i + "]" + res[i]);
      }
      res = engine.executeQuery("select value from v$parameter where name='control_files1';");
      for (int i = 0; i < res.length; i++)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "control_files [" + i + "]" + res[i]);
      }
      res = engine.executeQuery("select count(value) from v$parameter where name='control_files1';");
      for (int i = 0; i < res.length; i++)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "control_files [ " + i + "]" + res[i]);
      }
      engine.spoolOff();
    }
    catch (Exception e)
    {
      LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "Error ", e);
    }
    finally
    {
      try
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Executing done");
        if (engine != null)
        {
          engine.done();
        }
      }
      catch (Exception e)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "Error in finally ", e);
      }
      System.exit(0);
    }
  }

}
