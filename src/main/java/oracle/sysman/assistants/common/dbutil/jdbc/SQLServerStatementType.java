package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;

/**
 * This class is used to manage the reading of a file in to SQL Server Database Statements
 *
 */
public abstract class SQLServerStatementType implements SQLStatementType {

    /**
     * This is the text chopped off the end of the saved statement: "GO" after a GO line, otherwise
     * empty.
     */
    private String m_terminator = "GO"; 
    
    private String m_sqlStatement;
    private String m_sqlStatementForException;

    public static SQLServerStatementType getSQLServerSQLStatementType(SQLScriptReader reader)
                throws java.io.IOException 
    {
        SQLServerStatementType stmt = null;
        // Reads one line only to choose the type, and returns null at end of input.
        String currentLine = reader.readLine();
        String trimmedCurrentLine = currentLine == null ? null : currentLine.trim();
        if(trimmedCurrentLine == null)
            return stmt;
        // Blank lines and :setvar in all lower or all upper case go to the define type.
        // Transaction lines match in those two cases only, so "Begin Transaction" becomes DDL.
        if(trimmedCurrentLine.length() == 0 || trimmedCurrentLine.startsWith(":setvar") || trimmedCurrentLine.startsWith(":SETVAR"))
            stmt = new SQLServerDefineStatement();
        else
        if(trimmedCurrentLine.startsWith("begin transaction") || trimmedCurrentLine.startsWith("BEGIN TRANSACTION") || trimmedCurrentLine.startsWith("commit transaction") || trimmedCurrentLine.startsWith("COMMIT TRANSACTION"))
            stmt = new SQLServerTransactionStatement();
        else
            stmt = new SQLServerDDLStatement();
        return stmt;
    }    
    
    /**
     * Gets the ending GO from the SQLStatement
     * 
     * @param reader - the script reader that is reading in the DDL 
     * @throws java.io.IOException
     */
    protected void findTerminatingGo(SQLScriptReader reader) throws java.io.IOException 
    {
        char sqlTerminator[] = new char[2];
        char sqlTerminator2[] = new char[1];
        
        sqlTerminator[0] = 'g';
        sqlTerminator[1] = 'o';
        sqlTerminator2[0] = '/';
        
        // read in the sql statement
        findTerminator(reader, sqlTerminator, sqlTerminator2);
    }

    protected void findTerminatingSlash(SQLScriptReader reader) throws java.io.IOException 
    {
        char sqlTerminator[] = new char[1];
        sqlTerminator[0] = '/';

        // read in the sql statement
        findTerminator(reader, sqlTerminator);
    }

    /**
     * Gets the ending terminator from the statement.
     * 
     * @param reader - the script reader that is reading in the SQL Statement
     * @param terminator - the terminator to be found.
     * @throws java.io.IOException
     */
    private void findTerminator(SQLScriptReader reader, char terminator[])
      throws java.io.IOException 
    {
        findTerminator(reader, terminator, terminator);
    }

    /**
     * Reads lines until a GO line or a ":setvar" line is reached.
     */
    private void findTerminator(SQLScriptReader reader, char terminator[], char altTerminator[])
      throws java.io.IOException 
    {
        // Reads until a line that trims to GO in any case, a :setvar line, or end of input. "GO --
        // done" does not end the statement.
        String currentLine = reader.readLine();
        String trimmedCurrentLine = currentLine == null ? "" : currentLine.trim();
        boolean found = false;
        while(!found && currentLine != null) 
        {
            // Resets to the mark set before this line, so the :setvar line is read again as the
            // next statement. For the first line, that is the caller's mark.
            if(trimmedCurrentLine.startsWith(":setvar") || trimmedCurrentLine.startsWith(":SETVAR"))
            {
                // leave the :setvar line to be read as the next statement
                reader.reset();
                break;
            }
            if(trimmedCurrentLine.equalsIgnoreCase("GO"))
                break;
            // Marked before each read so a :setvar line can be pushed back. A line longer than
            // MARK_RESET_READAHEAD_LIMIT cannot be pushed back.
            reader.mark(JDBCEngine.MARK_RESET_READAHEAD_LIMIT);
            currentLine = reader.readLine();
            trimmedCurrentLine = currentLine == null ? "" : currentLine.trim();
        }
        // Only a stop on a GO line leaves "GO" to chop. A stop at :setvar or end of input chops
        // nothing.
        m_terminator = "GO";
        if(trimmedCurrentLine.startsWith(":setvar") || trimmedCurrentLine.startsWith(":SETVAR") || trimmedCurrentLine.length() == 0)
            m_terminator = "";
    }
    
    /**
     * Extracts the SQL statement.
     * 
     * @param reader - the script reader that is reading in the SQL Statement
     * @param out - the PrintWriter where all of the SQL executed is logged
     * @throws java.io.IOException
     */
    public abstract void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws java.io.IOException;
    
    /**
     * executes the SQL statement
     * @param engine - the JDBC Engine for connecting to the database
     */
    public abstract void execute(JDBCEngine engine) throws SQLFatalErrorException, InterruptedException, 
                DatabaseObjectCreationException;    
    
    protected void setCleanedSQLString(SQLScriptReader reader, PrintWriter out) 
    {
        // Assumes the trimmed saved text ends with the terminator: "CREATE TABLE t (x INT)\nGO"
        // becomes "CREATE TABLE t (x INT)\n".
        String statement = reader.getSavedString().trim();
        // chop the terminating GO off the end
        statement = statement.substring(0, statement.length() - m_terminator.length());

        if ((LoggingManager.getLogger().getLevel() == LoggingManager.LEVEL_TRACE) 
            || (LoggingManager.getLogger().getLevel() == LoggingManager.LEVEL_PERFORMANCE)) {
            out.flush();
        }
        
        // The text before substitution is kept for error messages, so this must come before
        // substituteVariables.
        setSQLStatementForException(statement);
        statement = reader.substituteVariables(statement);
        out.flush();
        setSQLStatement(statement);
    }
    
    /**
     * gets SQLStatement
     */
    public String getSQLStatement() {
      return m_sqlStatement;
    }
    
    /**
     * Sets the DDL statement
     * 
     * @param s - the SQL that is to be set.
     */    
    public void setSQLStatement(String s) {
      m_sqlStatement = s;
    }

    /**
     * gets SQLStatement for exception
     */
    public String getSQLStatementForException() {
      return m_sqlStatementForException;
    }
    
    /**
     * Sets the DDL statement for exception
     * 
     * @param s - the SQL that is to be set.
     */    
    public void setSQLStatementForException(String s) {
      m_sqlStatementForException = s;
    }
}
