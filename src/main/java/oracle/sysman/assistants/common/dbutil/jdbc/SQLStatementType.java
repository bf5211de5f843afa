package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * Defines the interface for creating SQL Statements.  Each SQL Statement type supported by
 * the RCU should implement this class.
 * 
 *
 */
public interface SQLStatementType {

    /**
     * In the implementations shown, extractSQLStatement fills both statement strings and must run
     * before execute. The exception copy keeps the text before variable substitution. This
     * constant is shared by every implementer.
     */
    public static final boolean TRACE_TOKENS = false;    
    
    /**
     * Extracts the SQL statement from the SQLScriptReader
     * 
     * @param reader - extractor of statements.
     * @param out - describes the stream where data is collected.
     * @throws java.io.IOException - when fails to write the data to the stream.
     */
    void extractSQLStatement(SQLScriptReader reader, PrintWriter out)
                                throws java.io.IOException;
    
    /**
     * Executes the statement
     * @param engine - the engine that executes the statement.
     */
    void execute(JDBCEngine engine)
        throws SQLFatalErrorException, InterruptedException, DatabaseObjectCreationException;

    /* 
     * returns the SQLStatement 
     * 
     * @return the SQL Statement managed by the type.
     */
    String getSQLStatement();
    
    /**
     * Sets the SQLStatement
     * 
     * @param s - the String to be set.
     */
    void setSQLStatement(String s);
    
   /**
    * Returns the original sql statement, with its substitution
    * variables, for use in case of exception.
    */
   String getSQLStatementForException();
   
   /**
   * Sets the SQLStatementForException
   * 
   * @param s - the String to be set.
   */
   void setSQLStatementForException(String s);
}
