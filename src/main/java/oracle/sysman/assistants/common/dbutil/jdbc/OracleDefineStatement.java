package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.assistants.common.dbutil.SQLFatalErrorException;
import oracle.sysman.assistants.common.util.LoggingManager;

/** 
 * DEFINE type statement. 
 */
class OracleDefineStatement extends ANSISQLStatementType
{
  OracleDefineStatement(char[] delimiters, char blockDelimiter, String dbType)
  {
    m_delimiters = delimiters;
    m_blockDelimiter = blockDelimiter;
    m_dbType = dbType;
  }

  /**
   * For ORACLE and EBR the statement is exactly the next line; other database types read up to a
   * terminator. Then either SET ... DEFINE switches variable replacement, or a DEFINE name = value
   * is stored in the reader's substitution map.
   */
  public void extractSQLStatement(SQLScriptReader reader, PrintWriter out) throws IOException
  {
    String statement = null;
    boolean flowControl = false;
    
    if (!"ORACLE".equalsIgnoreCase(m_dbType) && !"EBR".equalsIgnoreCase(m_dbType))
    {
      // Only one or two delimiter characters are searched for; any other count skips the
      // terminator search.
      if (m_delimiters.length == 1)
        findTerminator(reader, m_delimiters[0]);
      else if (m_delimiters.length == 2)
        findTerminator(reader, m_delimiters[0], m_delimiters[1]);
      
      setCleanedSQLString(reader, out);  
      
      statement = getSQLStatement();
    
      // substring(3) skips a three-character keyword, so "SET PATH = X" gives "PATH = X" after
      // trim. Only all-upper or all-lower keywords are matched.
      boolean afterPath = ((statement.substring(3).trim()).startsWith("PATH") || (statement.substring(3).trim()).startsWith("path"));
      boolean afterSchema = ((statement.substring(3).trim()).startsWith("SCHEMA") || (statement.substring(3).trim()).startsWith("schema"));
      // SET PATH and SET SCHEMA are marked as flow control, so they are never stored as
      // definitions; execute runs them instead.
      if ((statement.indexOf("SET ") > -1 || statement.indexOf("set ") > -1) && afterPath || (statement.indexOf("SET ") > -1 || statement.indexOf("set ") > -1) && afterSchema)
		flowControl = true;
    }
    else
    {
      // Trimmed so that the trailing ";" test below also sees a semicolon followed by spaces.
      statement = reader.readLine().trim();
      setSQLStatement(statement);
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
      if ( LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_ERROR
            && LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_WARNING)
      {
        String currentString = dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
          " rcu:Extracted SQL Statement: [" + statement + "]";
        out.println(currentString);
        out.flush();
      }
    }
    
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    if ( LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_ERROR
        && LoggingManager.getLogger().getLevel() != LoggingManager.LEVEL_WARNING)
    {
      String currentString = dateFormat.format(new java.util.Date(System.currentTimeMillis())) +
        " rcu:Extracted SQL Statement: [" + statement + "]";
      out.println(currentString);
      out.flush();
    }
    
    // Any SET ... DEFINE line switches replacement: "OFF" or "off" after the first character
    // disables it, so "SET DEFINE OFF" disables and "SET DEFINE ON" enables.
    if ((statement.indexOf("SET ") > -1 || statement.indexOf("set ") > -1) && (statement.indexOf("DEFINE ") > -1 || statement.indexOf("define ") >-1))
    {
      //If replace variable is off. turn the replacevariable flag off
      if ((statement.indexOf("OFF") > 0) || (statement.indexOf("off") > 0))
        reader.setReplaceVariables(false);
      else
        reader.setReplaceVariables(true);
    }
    else
    {
      //We saw a DEFINE statment now process it.
      //
      //Define statement looks like DEFINE name = ??? [, DEFINE name = ???, ...];
      //??? could be
      //1. An unquoted string. The string may consist of any characters you can use in 
      //   an identifier except spaces, %, >= , and >. For example 123CC56B is a valid 
      //   unquoted string but not--A PHRASE.
      //2. A quoted string. You specify a quoted string by enclosing it in either double 
      //   quotes or single quotes similar to string literal.
      //3. A number.
      //4. Empty string.
      
      if (!"ORACLE".equalsIgnoreCase(m_dbType) && !"EBR".equalsIgnoreCase(m_dbType))
      {
       if (!flowControl)
       {
        //WE only process DEFINE statements later when we substitute 
        //variables enabled and variable declarations definitions exist
        if (statement.indexOf("=") < 0)
          return; //just ignore this DEFINE statement
        
        // Drops one trailing terminator, so "DEFINE A = 1;" becomes "DEFINE A = 1".
        if (statement.endsWith("@") || statement.endsWith(";") || statement.endsWith("/"))
          statement = statement.substring(0, statement.length()-1);
        // Removing six characters keeps the space after DEFINE, which the trim below removes.
        // Other forms lose only a three-character keyword.
        if (statement.startsWith("DEFINE ") || statement.startsWith("define "))
          statement = statement.substring(6);
        else
          statement = statement.substring(3); // For MySQL 
        
        // Splits on the first '=', so the value may itself hold '='. "A = x=y" gives variable "A"
        // and value "x=y".
        int indexOfEqual = statement.indexOf("=");
        String variable = statement.substring(0, indexOfEqual);
        variable = variable.trim();
        //overwrite variable value.
        String value = statement.substring(indexOfEqual+1);
        value = value.trim();
        
        // Quotes are stripped only when both ends are quote characters, and the two need not
        // match, so 'abc" gives abc.
        if ((value.startsWith("\"") || value.startsWith("'"))
            &&
            (value.endsWith("\"") || value.endsWith("'")))
        {
          //definitely a quoted string
          value = value.substring(1, value.length()-1);
        }
        else
        {
          //the value is either an unquoted string that does not contain space(s)
          //or a number, or empty string.
        }

        //implement per variable substitution for DEFINE statement
        boolean subsOn = reader.isReplaceVariablesEnabled();        
        // Substitution is forced on so that earlier variables inside the value are expanded even
        // after SET DEFINE OFF. The previous setting is restored below.
        if (!subsOn)
        {
          //if substitution is not turned on, turn it on and substitute
          reader.setReplaceVariables(true);
        }
        value = reader.substituteVariables(value);
        if (!subsOn)
        {
          //if substitution is not turned on, make sure that we set it back
          reader.setReplaceVariables(subsOn);
        }
                        
        // A later DEFINE of the same name overwrites the earlier value.
        reader.m_substVariableMap.put(variable, value);
       }
       }
       else
       {    	
           //WE only process DEFINE statements later when we substitute 
           //variables enabled and variable declarations definitions exist
           if (statement.indexOf("=") < 0)
             return; //just ignore this DEFINE statement
           
           // In this branch only ";" is stripped, and the statement must start with the
           // six-character DEFINE keyword.
           if (statement.endsWith(";"))
               statement = statement.substring(0, statement.length()-1);
           
           statement = statement.substring(6);
           
           int indexOfEqual = statement.indexOf("=");
           String variable = statement.substring(0, indexOfEqual);
           variable = variable.trim();
           //overwrite variable value.
           String value = statement.substring(indexOfEqual+1);
           value = value.trim();
           
           if ((value.startsWith("\"") || value.startsWith("'"))
               &&
               (value.endsWith("\"") || value.endsWith("'")))
           {
             //definitely a quoted string
             value = value.substring(1, value.length()-1);
           }
           else
           {
             //the value is either an unquoted string that does not contain space(s)
             //or a number, or empty string.
           }

           //implement per variable substitution for DEFINE statement
           boolean subsOn = reader.isReplaceVariablesEnabled();        
           if (!subsOn)
           {
             //if substitution is not turned on, turn it on and substitute
             reader.setReplaceVariables(true);
           }
           value = reader.substituteVariables(value);
           if (!subsOn)
           {
             //if substitution is not turned on, make sure that we set it back
             reader.setReplaceVariables(subsOn);
           }
                           
           reader.m_substVariableMap.put(variable, value);
       }
             
    }
  }

  /**
   * Definitions do nothing at run time. Only SET PATH or SET SCHEMA with '@' as block delimiter,
   * and any SET statement on MySQL, are sent to the database.
   */
  public void execute(JDBCEngine engine)
    throws SQLFatalErrorException, InterruptedException
  {
    if (m_blockDelimiter == '@')
    {
      //execute "SET PATH ..." or "SET SCHEMA ..."
      boolean afterPath = ((getSQLStatement().substring(3).trim()).startsWith("PATH") || (getSQLStatement().substring(3).trim()).startsWith("path"));
      boolean afterSchema = ((getSQLStatement().substring(3).trim()).startsWith("SCHEMA") || (getSQLStatement().substring(3).trim()).startsWith("schema"));
      if ((getSQLStatement().indexOf("SET ") > -1 || getSQLStatement().indexOf("set ") > -1) && afterPath || (getSQLStatement().indexOf("SET ") > -1 || getSQLStatement().indexOf("set ") > -1) && afterSchema)
      {
        engine.executeSql(getSQLStatement());  
      }
    }
    
    if ("MYSQL".equalsIgnoreCase(m_dbType))
    {
        //execute any "SET ..." statement
        if (getSQLStatement().indexOf("SET ") > -1 || getSQLStatement().indexOf("set ") > -1)
        {
          engine.executeSql(getSQLStatement());          
        }       
    }      
  }

  public String toString()
  {
    return "DEFINE Statement";
  }
}
