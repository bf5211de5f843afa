package oracle.sysman.assistants.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.XMLFormatter;

import oracle.core.ojdl.MessageType;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.assistants.common.rsc.CommonMsg;

/**
 * Holds the one shared Logger and the FileHandler that writes to it. The logger, the log directory
 * and the external-logger flag are static, so they outlive any single initialize call.
 */
public class LoggingManager {
	
	public static final String LOG_LEVEL="LOG_LEVEL";
	public static final String LOG_NAME="LOG_NAME";
	public static final String LOG_LOCATION="LOG_LOCATION";
	public static final String LOG_USE_PARENT_HANDLER="LOG_USE_PARENT_HANDLER";
	public static final String LOG_FORMATTER="LOG_FORMATTER";
	public static final String LOG_LOGGER_NAME="LOG_LOGGER_NAME";
	
	public static final Level LEVEL_INTERNAL_ERROR = oracle.core.ojdl.logging.ODLLevel.INTERNAL_ERROR;
	public static final Level LEVEL_ERROR = oracle.core.ojdl.logging.ODLLevel.ERROR;
	public static final Level LEVEL_WARNING = oracle.core.ojdl.logging.ODLLevel.WARNING;
	public static final Level LEVEL_NOTIFICATION = oracle.core.ojdl.logging.ODLLevel.NOTIFICATION;
	public static final Level LEVEL_TRACE = oracle.core.ojdl.logging.ODLLevel.TRACE;
	public static final Level LEVEL_PERFORMANCE = Level.FINEST;  // no ODL PERFORMANCE level is used, so FINEST stands in for it
	
	public static final String ERROR = "ERROR";
	public static final String INTERNAL_ERROR = "INTERNAL_ERROR";
	public static final String NOTIFICATION = "NOTIFICATION";
	public static final String TRACE = "TRACE";
	public static final String WARNING = "WARNING";
	public static final String PERFORMANCE = "PERFORMANCE";
	/**
	 * Prefix of the fallback directory made under java.io.tmpdir when the requested log file
	 * cannot be opened. It is followed by a yyyy-MM-dd_HH-mm time stamp.
	 */
	public static final String DIR_PREFIX = "logdir.";
		
	// Attributes
	
	private static LoggingManager m_loggingMgr = null;
	
	/**
	 * Stays null until initialize or setExternalLogger runs; getLogger relies on that to start a
	 * default initialization.
	 */
	private static Logger s_logger = null; 
	
	private FileHandler m_fileHandler = null;
	
	private String m_logfileSpec = null;
	private String m_defaultLogfileName = "rcu.log";
	private String m_propertyFile = null;
	
	private Properties m_properties = new Properties();
	private ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class.getName(), Locale.getDefault());

	private static String m_logDirectory = null;
	
	private String m_initErrorMsg = null;
	
	private static boolean isExternalLogger = false;
	
	public static final  String getLogDirectory()
	{
		return m_logDirectory;
	}
	
	private LoggingManager() 
	{
	}

	/**
	 * Initializes the logger from the settings in a properties file.
	 * 
	 * @throws IOException
	 */
	public void initialize(String propertyFile) throws IOException
	{
		
		m_propertyFile = propertyFile;
		
		// load properties
		File file = new File(m_propertyFile);

		// If the file is missing or cannot be read, the keys stay unset and every setting below
		// falls back to its default.
		if (file.exists()) { // if file exists
			try {
				// load...
				try (FileInputStream in = new FileInputStream(m_propertyFile)) {
					m_properties.load(in);
				}
			} catch (IOException e) {
				// need to process errors in the property file
				System.out.println("LoggingManager: Error while trying to read Properties file!");
			}
		}
		
		String logfileName = m_properties.getProperty(LOG_NAME);
		
		if ( logfileName == null)
			logfileName = m_defaultLogfileName;

		String logfile = logfileName;
		
		String loglocation = m_properties.getProperty(LOG_LOCATION);
		
		if ( loglocation != null)
		{
			logfile = loglocation + File.separator + logfileName;
			
			// create log dir if it does not exist
			File logdir = new File(loglocation);
			
			if ( !logdir.exists())
				logdir.mkdirs();
			
			// The other initialize sets this again from the composed path, or to the temp
			// directory on fallback.
			m_logDirectory = loglocation;
		}
 		
 		Level level = LEVEL_NOTIFICATION;   // set the default log level to notification
 		
 		String loglevel = m_properties.getProperty(LOG_LEVEL);
		
		// Matching ignores case. Any unrecognised value, not just NOTIFICATION, gives
		// NOTIFICATION.
		if ( loglevel != null)
 		{
 			if ( loglevel.equalsIgnoreCase(ERROR))
 				level = ODLLevel.ERROR;
 			else if ( loglevel.equalsIgnoreCase(INTERNAL_ERROR))
 				level = ODLLevel.INTERNAL_ERROR;
 			else if ( loglevel.equalsIgnoreCase(WARNING))
 				level = ODLLevel.WARNING;
 			else if ( loglevel.equalsIgnoreCase(TRACE))
 				level = ODLLevel.TRACE;
 			else if ( loglevel.equalsIgnoreCase(PERFORMANCE))
 				level = LEVEL_PERFORMANCE;
 			else
 				level = ODLLevel.NOTIFICATION;
 		}
 			 		
 		// Use console handler?
 		String useParentHandlerStr = m_properties.getProperty(LOG_USE_PARENT_HANDLER);
 		
 		// Only "true", in any case, turns parent handlers on; a missing or other value leaves them
 		// off.
 		boolean useParentHandler = Boolean.valueOf(useParentHandlerStr).booleanValue();
 		
 		// Use a specific message formatter?
 		
 		String formatterStr = m_properties.getProperty(LOG_FORMATTER);
 		
 		// Use a specific logger object name?
 		
 		String loggerName = m_properties.getProperty(LOG_LOGGER_NAME, "oracle.product.component");
		
 		// With LOG_LOCATION set, logfile is location + separator + name; without it, it is the
 		// bare name in the working directory. No banner is passed.
 		initialize(logfile, level, useParentHandler, formatterStr, loggerName, null);
	}
	
	

	/**
	 * If no the first argument is not provided a log file with a name of rcu.log will be created.
	 * 
	 * @param messageLevel
	 * @param formatterClass
	 * @throws IOException
	 */
	   public void initialize(String logfile, 
		        				   Level messageLevel,  // if null use TRACE
		        				   boolean useConsoleHandler,
		        				   String formatterClass,   // if null use XMLFormatter
		        				   String loggerName,
		        				   String productBanner
		        				   ) throws IOException
	   {
		   
		   // Logger.getLogger returns the existing logger for a known name, so handlers added by
		   // earlier calls stay attached.
		   s_logger = Logger.getLogger(loggerName);
		   // Drops any logger set through setExternalLogger, so close will close the file handler
		   // again.
		   isExternalLogger = false;
   		
			if (messageLevel != null)
				s_logger.setLevel(messageLevel);
			else
				s_logger.setLevel(ODLLevel.TRACE);  // Log everything!
		 

			// Written to the log once setup ends. Each gets its path appended only in the matching
			// case, and exactly one of logMsg2 and logMsg3 is cleared.
			String logMsg1 = "Log dir does not exist. Creating logdir:";
			String logMsg2 = "Log file does not exist. Creating log file:";
			String logMsg3 = "Log file exists. Appending to log file:";
		
			try {
			
				if ( logfile == null)
	 				logfile = m_defaultLogfileName;  // anonymous log file name rcu.log
				else
	 			{			
					int index = logfile.lastIndexOf(File.separator);  // if a path that is not current directory is specified, create folders if they don't exist
	 				// index > 0 skips a bare name in the working directory and a path whose only
	 				// separator is the first character, e.g. "/rcu.log".
	 				if (index > 0)
	 				{
	 					String loglocation = logfile.substring(0,index);
	
	 					File logdir = new File(loglocation);
	 					
	 					if ( !logdir.exists())
	 					{
	 						logdir.mkdirs();
	 						
	 						logMsg1 = logMsg1 + loglocation;
	 					}
	 					
	 					m_logDirectory = loglocation;
	 				}
	 			}
				 
				//  Create a file handler that appends log output to a file 
				// If the log file exists, open
				// else create a new log file
				
				try
				{
					File lck = new File(logfile+".lck");
					
					if ( lck.exists())
					{
						throwException(logfile);
					}
					
					File lFile = new File(logfile);
					
					if ( lFile.exists())
					{
						logMsg3 = logMsg3 + logfile;
						logMsg2 = "";
					}
					else {
						logMsg2 = logMsg2 + logfile;
						logMsg3 = "";						
					}
					
					// Append to an existing log
					m_fileHandler = new FileHandler( logfile,/*allLogInOneFile*/ true );					
				}
				catch ( IOException ioe)
				{
					//  log file cannot be opened, try writing to the temp directory
					
					logMsg1 = "Log dir does not exist. Creating logdir:";
					// These resets drop any path the first attempt appended.
					logMsg2 = "Log file does not exist. Creating log file:";
					logMsg3 = "Log file exists. Appending to log file:";
					
					String origLogfile = logfile;
					
					String tempDir = System.getProperty("java.io.tmpdir");
					
					// Minute resolution: runs in the same minute share one fallback directory and
					// append to the same rcu.log.
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm");
					String dateStr = dateFormat.format(new Date(System.currentTimeMillis()));

					// build the location of the log dir
					String loglocation = tempDir + File.separator + DIR_PREFIX + dateStr;

					File logdir = new File(loglocation);

					if ( !logdir.exists())
					{
						logdir.mkdirs();

						logMsg1 = logMsg1 + loglocation;
					}

					logfile = loglocation + File.separator + m_defaultLogfileName;
					
					String[] params = new String[2];
					
					params[0] = origLogfile;
					params[1] = logfile;
					
					// {0} is the requested file and {1} the fallback file.
					String msgStr = MessageFormat.format(rbundle.getString("LOG_INIT_ERROR"), params);
					
					// Replaces any lock message set during the first attempt; a lock found below
					// appends to this one.
					m_initErrorMsg = msgStr;

					// Write an error message to the console
					System.out.println(msgStr);

					
					// If the .lck file is there then fail

					File lck = new File(logfile+".lck");

					// A lock here throws out of this catch to the outer one, which falls back to
					// the console.
					if ( lck.exists())
					{
						throwException(logfile); 
					}
					
					File lFile = new File(logfile);
					
					if ( lFile.exists())
					{
						logMsg3 = logMsg3 + logfile;
						logMsg2 = "";
					}
					else {
						logMsg2 = logMsg2 + logfile;
						logMsg3 = "";						

					}
					
					// Append to an existing log
					m_fileHandler = new FileHandler( logfile,/*allLogInOneFile*/ true );					
					
					// Overrides the directory taken from the requested path.
					m_logDirectory = loglocation;	  // reset log directory

				}

				
				// The class needs a public no-argument constructor and must extend Formatter. Any
				// failure goes to the outer catch.
				if ( formatterClass != null)
					  m_fileHandler.setFormatter( (Formatter)Class.forName(formatterClass).newInstance() );
				else
					 m_fileHandler.setFormatter( new XMLFormatter() );  // set the default to XML
					
					
				s_logger.setUseParentHandlers(useConsoleHandler);

				//  Associate file handler with log
				s_logger.addHandler( m_fileHandler );
				
				m_logfileSpec = logfile;
				
	            // Owner read/write and group read; applied only on Linux and Solaris.
	            changePermissions("640", logfile);
											
			}
			catch ( Exception ex )
			{
				//  if something is really wrong with the environment then use console handler so that log messages can still be written	
				
				System.out.println("*************************************************************************");
				System.out.println("* Failed to initialize logger and using the console for logging instead *");
				System.out.println("*************************************************************************");
				
				// m_logfileSpec is set only on success, so getLogFileSpec returns null here unless
				// an earlier call set it.
				ConsoleHandler consoleHandler = new ConsoleHandler();
		        s_logger.addHandler(consoleHandler);
			}
			
			// One-element array used as an out parameter for the numeric level returned with the
			// type.
			int msgLevel[] = new int[1];
			
			MessageType msgType = ODLLevel.getMsgTypeAndLevel(s_logger.getLevel(), msgLevel); 
		    
			// If logMsg2 is defined then logMsg3 will be empty and vice versa
			
			s_logger.log(ODLLevel.NOTIFICATION, logMsg1);
			
			// logMsg2 is cleared only when the log file already existed. If setup failed early,
			// both keep their bare prefixes and logMsg2 is written.
			if ( logMsg2.length() > 0)
				s_logger.log(ODLLevel.NOTIFICATION, logMsg2);
			else
				s_logger.log(ODLLevel.NOTIFICATION, logMsg3);
			
			s_logger.log(ODLLevel.NOTIFICATION, "LOG_LEVEL_IS" + " - " + msgType.toString()+":"+msgLevel[0]);
			
			if ( productBanner != null)
			{
				s_logger.log(ODLLevel.NOTIFICATION, productBanner);				
			}
			
			
			//  Log the environment
			
			String hostName = null;
			
			try {
				// Any lookup failure leaves hostName null, which is logged as "null".
				hostName = InetAddress.getLocalHost().getHostName();
			}
			catch ( Exception ex)
			{
				
			}
			s_logger.log(ODLLevel.NOTIFICATION, "HOSTNAME: " + hostName);			
	        
			s_logger.log(ODLLevel.NOTIFICATION, "OSINFO: " + System.getProperty("os.arch") + ' ' + System.getProperty("os.version") + ' ' + System.getProperty("os.name"));
	        s_logger.log(ODLLevel.NOTIFICATION, "JREINFO: " + System.getProperty("java.version") + ' ' + System.getProperty("java.home"));
	        s_logger.log(ODLLevel.NOTIFICATION, "USERNAME: " + System.getProperty("user.name"));
	        s_logger.log(ODLLevel.NOTIFICATION, "USERDIR: " + System.getProperty("user.dir"));
	        s_logger.log(ODLLevel.NOTIFICATION, "User country: " + System.getProperty("user.country"));
	        s_logger.log(ODLLevel.NOTIFICATION, "User language: " + System.getProperty("user.language"));       
	        s_logger.log(ODLLevel.NOTIFICATION, "Java class path: " + System.getProperty("java.class.path"));       
	        s_logger.log(ODLLevel.NOTIFICATION, "Java library path: " + System.getProperty("java.library.path"));       	        
		   
	}
	   
	private final void throwException(String logLocation) throws IOException
	{
			// Messages pile up one per line when both the requested and the fallback file are
			// locked.
			if ( m_initErrorMsg == null)
				m_initErrorMsg = rbundle.getString("LOGGER_EXIT") + " " + logLocation+".lck";
			else
				m_initErrorMsg = m_initErrorMsg + "\n" + rbundle.getString("LOGGER_EXIT") + " " + logLocation+".lck";
			
			System.out.println("\n**************************************************");
	    	System.out.println(m_initErrorMsg);
	    	System.out.println("**************************************************");
		
	    	// Inside initialize this is caught to try the temp directory; from the fallback it
	    	// reaches the outer catch.
	    	throw new IOException(m_initErrorMsg);
	}
	   
    /**
     * Returns any error message associated with not being able to open the log
     * @return
     */
    public String getLoggerInitError()
    {
    	return m_initErrorMsg;
    }
	   
	/**
	 * Get the one and only LoggingManager. This must be initialized first.
	 * 
	 * @return
	 * @see initialize()
	 */
	public static LoggingManager getInstance(){
		// Creating the instance does not set up logging; getLogger does that on first use.
		if(m_loggingMgr == null){
			m_loggingMgr = new LoggingManager();
		}
		return m_loggingMgr;
	}
	
	public static Logger getLogger()
	{
		// With no prior initialize, logging goes at TRACE to rcu.log in the working directory.
		if ( s_logger == null)
		{
			getInstance();
		
			// The user forgot to initialize the logger so, let them write to the file 'rcu.log'
			try {
				m_loggingMgr.initialize(null, ODLLevel.TRACE, /*logToConsole*/false, null, "oracle.product.component", null);
			} catch ( IOException ioe)
			{
				System.out.println("Failed to initialize loggeri.");				
			}
		}

		return s_logger;
	}
	
	/**
	 * Requires initialize, getLogger or setExternalLogger to have run first, since s_logger is
	 * null before that.
	 */
	public void setLevel(Level level)
	{
		s_logger.setLevel(level);
	}
		
	
	/**
	 * Returns the canonical path of the log file, or the path as given if it cannot be resolved.
	 * 
	 * @return the log file path
	 */
	public String getLogFileSpec()
	{			
		// Also null before any initialize.
		if (m_logfileSpec == null)  // logging went to the console
			return null;
		try {
			File file = new File(m_logfileSpec);  // get canonical path name
			
			return file.getCanonicalPath();
		}
		catch ( IOException ioe)
		{
			return m_logfileSpec;
		}	
		
	}
	
	/**
	 * Flush any log messages to the file
	 */
	public void flush()
	{
		if ( m_fileHandler != null)
			m_fileHandler.flush();
	}
	
	public void close()
    {
        if ( m_fileHandler != null)
        {
            // After setExternalLogger the file handler is left open; a later initialize clears the
            // flag.
            if ( isExternalLogger == false)
                m_fileHandler.close();
        }
    }
	
	/**
	 * @param permissions
	 * @param file
	 */
	public static void changePermissions ( String permissions, String file) {
		if (file == null || permissions == null)
			return;
       
		// os.name must equal Linux or Solaris, ignoring case. waitFor blocks until chmod exits,
		// and any failure leaves the permissions as they were.
		String osname = System.getProperty("os.name");
	      
		// Only on Linux & Solaris
		if (osname.equalsIgnoreCase("Linux") || 
	    		osname.equalsIgnoreCase("Solaris")) {
	    	  try { 
	    		  Runtime.getRuntime().exec(new String[] {"chmod", permissions, file}).waitFor();
	    	  } catch (Exception e) {
	      
	    	  }
		}  // End if
	}	// End changePermissions method
	
	
	/**
	 * Sets the specified logger externally, which should not be auto closed by the rcu logging code.
	 * @param externalLogger
	 */
	public static void setExternalLogger(Logger externalLogger) 
	{
	    // A null logger is ignored and the current one kept. The instance is created so flush and
	    // close can be called.
	    if ( externalLogger != null)
	    {
	        if ( m_loggingMgr == null)
	            getInstance();
	        s_logger=externalLogger;
	        isExternalLogger = true;
	    }
	}
}
