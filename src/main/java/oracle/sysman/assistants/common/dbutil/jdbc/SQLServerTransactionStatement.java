package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.PrintWriter;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * This is a class for extracting transaction statements from the SQL Server equivalent of an ascii SQL File
 * The class extends the SQLServerStatementType class to allow similar methods in the class
 * to be used for other databases
*/
class SQLServerTransactionStatement extends SQLServerStatementType {

    public SQLServerTransactionStatement()
    {
    }

    /**
     * Extracts the transaction statement from the reader
     * @param reader - the reader that is extracting the SQL statement
     * @param out - logging information that tracks the SQL statements
     */
    public void extractSQLStatement(SQLScriptReader reader, PrintWriter out)
                              throws java.io.IOException {
        // Reads through GO before taking the saved text, as the other statement types do.
        findTerminatingGo(reader);
        setCleanedSQLString(reader, out);
    }
      
    /**
     * executes the Statement
     * @param engine - the JDBC Engine for connecting to the database
     */
    public void execute(JDBCEngine engine) 
        throws SQLFatalErrorException, InterruptedException {
        String statementStr = getSQLStatement();
        
        // The statement must already be extracted, since null is not checked here. An empty one is
        // skipped.
        if (statementStr.length() > 0) {
            // Auto-commit is turned off before BEGIN is sent and on again only after COMMIT is
            // sent. Only all lower or all upper case prefixes switch it.
            if (statementStr.startsWith("begin trans") || statementStr.startsWith("BEGIN TRANS"))
                engine.setAutoCommit(false);
            engine.executeSql(getSQLStatement());
            if (statementStr.startsWith("commit") || statementStr.startsWith("COMMIT"))
                engine.setAutoCommit(true);
        }
    }
    
    /**
     * This method returns the String to display when the class is called via toString();
     * 
     * @return a string to be printed.
     */
    
    public String toString(){
        return "TRANSACTION Statement";
    }
  

}
