package oracle.sysman.assistants.common.dbutil.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.assistants.common.dbutil.SQLCheckpoint;
import oracle.sysman.assistants.common.util.LoggingManager;

/**
 * This <code>CheckpointJDBCEngine</code> class extends the <code>JDBCEngine</code>
 * It also adds a SQLCheckpoint property which is used to check a statement
 * which will later be used in the case of failure recovery.
 */
public class CheckpointJDBCEngine extends JDBCEngine
{
    /*----------------------------------------------------------------------------------------------------------------------------
          D A T A   M E M B E R S
      ----------------------------------------------------------------------------------------------------------------------------*/

    /** Contains the SQLcheckpoint. */
    private static SQLCheckpoint m_checkpoint = null;
    /**
     * Both checkpoints are static: every constructor and setter replaces them for all instances
     * and for the static runSql methods.
     */
    private static SQLCheckpoint m_resumeCheckpoint = null;


    /*----------------------------------------------------------------------------------------------------------------------------
	  C O N S T R U C T O R S  			
	  ----------------------------------------------------------------------------------------------------------------------------*/
    
    /**
	 * Constructor.
	 * @param connectString The JDBC connect string.
	 * @param checkpoint The information about last SQL statement executed successfully.
	 */
	public CheckpointJDBCEngine(String connectString, SQLCheckpoint checkpoint)
	{
		// This constructor leaves m_resumeCheckpoint as set by any earlier instance or setter.
		super(connectString);
        
        m_checkpoint = checkpoint;
	}

    /**
	 * Constructor.
	 * @param driver The JDBC driver implementation.
	 * @param connectString The JDBC connect string.
	 * @param checkpoint The information about last SQL statement executed successfully.
	 */
	public CheckpointJDBCEngine(String driver, String connectString, SQLCheckpoint checkpoint)
	{
		super(driver, connectString);
        
        m_checkpoint = checkpoint;
	}


	public CheckpointJDBCEngine(String connectString, SQLCheckpoint checkpoint, SQLCheckpoint resumeCheckpoint)
	{
		super(connectString);
        
        m_checkpoint = checkpoint;
		m_resumeCheckpoint = resumeCheckpoint;
	}

    /**
	 * Constructor.
	 * @param driver The JDBC driver implementation.
	 * @param connectString The JDBC connect string.
	 * @param checkpoint The information about last SQL statement executed successfully.
	 * @param resumeCheckpoint The statements to skip when resuming execution.
	 */
	public CheckpointJDBCEngine(String driver, String connectString, SQLCheckpoint checkpoint, SQLCheckpoint resumeCheckpoint)
	{
		super(driver, connectString);
        
        m_checkpoint = checkpoint;
		m_resumeCheckpoint = resumeCheckpoint;
	}

    public void setCheckpoint(final SQLCheckpoint checkpoint)
    {
        m_checkpoint = checkpoint;
    }
    
    public SQLCheckpoint getCheckpoint()
    {
        return m_checkpoint;
    }

    public void setResumeCheckpoint(final SQLCheckpoint resumeCheckpoint)
    {
        m_resumeCheckpoint = resumeCheckpoint;
    }
    
    public SQLCheckpoint getResumeCheckpoint()
    {
        return m_resumeCheckpoint;
    }
    
    /**
     * Records the statement in the checkpoint.
     */
    protected void doCheckpoint(int lineNumber, String line, String file)
    {
        // m_checkpoint must be set before any statement is recorded, here and in runSql.
        m_checkpoint.addStatement(lineNumber, line, file);
    }

    protected void callRunSql(final String sql, final Connection conn, final String[] params) throws SQLException
    {
        // The checkpoint records the engine's current script file and input line for this
        // statement.
        runSql(sql, conn, params, getCurrentFileName(), getInputLineNumber());
    }

    protected void callRunSql(final String sql, final String[] params) throws SQLException
    {
        runSql(sql, m_connection, params, getCurrentFileName(), getInputLineNumber());
    }
    
    
    public static void runSql(String sql, Connection conn) throws SQLException
    {
        // Without a script position, the statement is recorded with a null file name and line -1.
        runSql(sql, conn, new String[0], null, -1);
    }
    
    public static void runSql(String sql, Connection conn, String [] params, String fileName, int lineNumber) throws SQLException 
    {
        final String alterStmtStr = "alter session set";
        final String alterStmtStrCaps = "ALTER SESSION SET";
        boolean alterStmt = false;

        // This fires while one skip entry remains, that is, for the last statement passed over
        // without execution.
        if(m_resumeCheckpoint != null && m_resumeCheckpoint.getNumStatements() == 1)
        {
            LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, ":Resuming  execution from file:" + fileName + ", line:" + lineNumber + "\n" + sql);
            System.out.println("DEMO:Resuming  execution from file:" + fileName + ", line:" + lineNumber + "\n" + sql);
        }

        // Only an exact lower-case or upper-case prefix with no leading whitespace matches; "Alter
        // session set" does not.
        if(sql.startsWith(alterStmtStr) ||sql.startsWith(alterStmtStrCaps) )
        {
           alterStmt = true;
        }
            
        // Each call while resuming consumes one skip entry. Only ALTER SESSION SET is executed
        // again, because session settings do not carry over to a new connection.
        if(m_resumeCheckpoint != null && m_resumeCheckpoint.getNumStatements()>0)
        {
            m_resumeCheckpoint.removeStatement();
            if(alterStmt)
            {
                JDBCEngine.runSql(sql, conn, params);
            }
        }
        else
        {
            JDBCEngine.runSql(sql, conn, params);
        }

        // Skipped statements are recorded too, so the checkpoint keeps counting the whole
        // sequence. A failing statement throws before this line and is not recorded.
        m_checkpoint.addStatement(lineNumber, fileName);
    }

    /** This method runs the statement on the engine's connection and records it in the checkpoint.
	 *  While resuming, statements already executed are skipped except ALTER SESSION SET.
	 * @param sqlStmt	The SQL statement to execute. 
	 * @throws SQLException
	 */	
    protected void callRunSqlStatement(final String sqlStmt, boolean bPrepareStatement) throws SQLException
    {
        runSqlStatement(sqlStmt, m_connection, bPrepareStatement, getCurrentFileName(), getInputLineNumber());
    }
    
    /** This method runs the statement and records it in the checkpoint.
	 *  While resuming, statements already executed are skipped except ALTER SESSION SET.
	 * @param sqlStmt	The SQL statement to execute.
	 * @param conn		The JDBC connection to be used. 
	 * @throws SQLException
	 */	
    protected void callRunSqlStatement(final String sqlStmt, Connection conn, boolean bPrepareStatement) throws SQLException
    {
        runSqlStatement(sqlStmt, conn, bPrepareStatement, getCurrentFileName(), getInputLineNumber());
    }
    
    /** This method runs the statement as a prepared statement and records it in the checkpoint.
	 * @param sql The sql statement to execute
	 * @throws SQLException
     */
    public static void runSqlStatement(String sql, Connection conn)
                                throws SQLException
    {
        // This always uses a prepared statement and records no script position.
        runSqlStatement(sql, conn, true, null, -1);
    }
    
    /** This method runs the statement and records it in the checkpoint.
	 *  While resuming, statements already executed are skipped except ALTER SESSION SET.
	 * @param sql The sql statement to execute
	 * @throws SQLException
     */
    public static void runSqlStatement(String sql, Connection conn, boolean bPrepareStatement, String fileName, int lineNumber)
                                throws SQLException
    {
        final String alterStmtStr = "alter session set";
        final String alterStmtStrCaps = "ALTER SESSION SET";
        boolean alterStmt = false;

        // The ALTER SESSION SET test and the skip/replay rules are the same as in runSql above.
        if(sql.startsWith(alterStmtStr) ||sql.startsWith(alterStmtStrCaps) )
        {
           alterStmt = true;
        }
        
        if(m_resumeCheckpoint != null && m_resumeCheckpoint.getNumStatements() == 1)
        {
            LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, ":Resuming  execution from file:" + fileName + ", line:" + lineNumber + "\n" + sql);
            System.out.println("DEMO:Resuming  execution from file:" + fileName + ", line:" + lineNumber + "\n" + sql);
        }
        
        if(m_resumeCheckpoint != null && m_resumeCheckpoint.getNumStatements()>0)
        {
            m_resumeCheckpoint.removeStatement();
            if(alterStmt)
            {
                JDBCEngine.runSqlStatement(sql, conn, bPrepareStatement);
            }
        }
        else
        {
            JDBCEngine.runSqlStatement(sql, conn, bPrepareStatement);
        }
        // As in runSql, this is reached for skipped and executed statements alike, but not when
        // execution throws.
        m_checkpoint.addStatement(lineNumber, fileName);
    }

}
