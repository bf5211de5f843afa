package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;

/**
 * This is a class for extracting :setvar statements from the SQL Server equivalent of an ascii SQL File
 * The class extends the SQLServerStatementType class to allow similar methods in the class
 * to be used for other databases
 * 
 *
 */
class SQLServerDefineStatement extends SQLServerStatementType {

  /**
   * creates a new Definestatement instance.
   */
  public SQLServerDefineStatement()
  {
  }

  /**
   * Extracts the SQL statement from the reader
   * @param reader - the reader that is extracting the SQL statement
   * @param out - logging information that tracks the SQL statements
   */
  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out)
      throws java.io.IOException
{
    
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    // Reads exactly one line, so a :setvar cannot continue onto the next line.
    String define = reader.readLine().trim();
    
    String message = 
        dateFormat.format(new Date (System.currentTimeMillis()))
                    +" "
                    +"rcu:Extracted SQL Statement: [" 
                    + define
                    + "]";

    out.println(message);
    
    // ensure we really have a define statement.
    if (define.indexOf(" ") < 0) {
      // A line without a space is logged and ignored. This includes the blank lines that
      // getSQLServerSQLStatementType also routes here.
      return;
    }

    // Format is ":setvar tag value"
    
    // strip any ending ; from the statement
    if (define.endsWith(";")) {
      // The ';' is stripped before the prefix, so ":setvar x 1;" stores "1".
      define = define.substring(0, define.length() - 1);
    }
    
    // strip the command prefix
    // ":setvar tag value" becomes "tag value"
    define = define.substring(":setvar".length() + 1);
    
    // pull out the tag
    int index = define.indexOf(" ");
    if (index < 0) {
      // ":setvar tag" without a value removes the variable
      reader.m_substVariableMap.remove(define);
      return;
    }
    // The prefix is cut by length, so ":SETVAR" works the same. The name runs to the first space,
    // so ":setvar ver  1.0" gives name "ver" and, after the trim, value "1.0".
    String name = define.substring(0, index);
    
    // pull out the value.
    String value = define.substring(index + 1 ).trim();
    
    // strip any matching prefix/suffix from the value.
    if (value.startsWith("\"") && value.endsWith("\"")) {
      // Only a pair of enclosing double quotes is removed: "\"a b\"" becomes "a b".
      value = value.substring(1, value.length() - 1);
    }
    
    // Substitution happens now, against the variables defined so far. With base=/opt, "$(base)/x"
    // is stored as "/opt/x", and later changes to base do not affect it.
    value = reader.substituteVariables(value);
    reader.m_substVariableMap.put(name, value);
}

/**
 * Nothing to execute; the variable is stored while the statement is extracted.
 * @param engine - the JDBC Engine for connecting to the database
 */

public void execute(JDBCEngine engine)
      throws SQLFatalErrorException, InterruptedException 
{
}

/**
 * This method returns the String to display when the class is called via toString();
 * 
 * @return a string to be printed.
 */

public String toString(){
  return "DEFINE Statement";
}

}
