package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

import oracle.sysman.assistants.common.util.LoggingManager;

/**
 * This class implements the interface of the SQLScriptReader to support Script files for execution on
 * a Microsoft SQL Server Database 
*/
public class SQLServerScriptReader extends SQLScriptReader {

	  /** Create an SQLServerScriptReader with the specified file. */
	  public SQLServerScriptReader(String fileName) throws FileNotFoundException, UnsupportedEncodingException
	  {
	      super(fileName);
	  }
	  
		  /** Create an SQLServerScriptReader with the specified FileReader. */
		  public SQLServerScriptReader(FileReader in)
		  {
		    super(in);
		  }
		  /** Create an SQLServerScriptReader with the specified BufferedReader. */
		  public SQLServerScriptReader(BufferedReader in)
		  {
		    super(in);
		  }
		  /** Create an SQLServerScriptReader with the specified LineNumberReader. */
		  public SQLServerScriptReader(LineNumberReader in)
		  {
		    super(in);
		  }
		  

	  /**
	   * Nested scripts are included with ":r".
	   */
	  protected  String[] getIncludeSyntaxPatterns()
	  {
	    // Matched case-sensitively against the start of the trimmed line, so ":R" is not an
	    // include.
	    String[] includePatterns = { ":r" };
	    
	    return includePatterns;
	  }

	  protected void parseCmdLineVariablesWithFileName(String scriptCmd){
	    StringTokenizer cmdTokenizer = new StringTokenizer(scriptCmd);
	    
	    // skip forward to strip the filename and all white space
	    cmdTokenizer.nextToken();

      // The first token is the file name and is skipped. The rest are -v pairs, name=value tokens
      // or plain values.
      int varNumber = 1;
	    while(cmdTokenizer.hasMoreTokens()){
	      String currentTok = cmdTokenizer.nextToken();

        // The token after "-v" must contain '='. The value may be empty, as in "-v x=".
        if(currentTok.equalsIgnoreCase("-v")){
	        String variable  = cmdTokenizer.nextToken();
	      
	        int index = variable.indexOf("=");
	      
	        String name = variable.substring(0, index);
	        String value = "";
	      
	        if(variable.length() > index + 1)
	          value = variable.substring(index + 1);
	       
	        index = value.indexOf("$(");
	       
	        if (index > -1) {
	          // A value containing "$(" copies another variable's current value. The name is read
	          // from position 2 to the last character, so the value must be exactly "$(a)". A
	          // missing a stores null.
	          String nextVariable = value.substring(2, value.length() - 1);
	          m_substVariableMap.put(name, m_substVariableMap.get(nextVariable));
	        }
	        else
	          m_substVariableMap.put(name, value);
	        
	      } else if (currentTok.indexOf("=") > 0) {  // name=value
          // Same rules as the -v form, without the flag.
          int index = currentTok.indexOf("=");
          String name = currentTok.substring(0, index);
          String value = "";
          
          if (currentTok.length() > index + 1)
            value = currentTok.substring(index + 1);
          
          index = value.indexOf("$(");
          if (index > -1) {
            String variable  = value.substring(2, value.length() - 1);
            m_substVariableMap.put(name, m_substVariableMap.get(variable));
          }
          else
              m_substVariableMap.put(name, value);
        } else{ // plain values are mapped to v1, v2, ...
          // Only plain tokens are numbered, so "x a=1 y" gives v1=x and v2=y.
          String varName = "v" + varNumber;
          m_substVariableMap.put(varName, currentTok);
          ++varNumber;
        }
	      
	    }

	  }
	  
	  /**
	   * Subst variables on the line using the params passed when the statement was invoked vs. predefined variables.
	   * 
	   * @param line The line to be substituted.
	   */
	  public String substituteVariables(String line){
	    int varIndex = -1;
	    
	    // Each "$(" needs a later ')'. The search restarts one past the replaced spot, so a value
	    // that holds "$(name)" is expanded as well. With a=1 and b=2, "$(a)-$(b)" becomes "1-2".
	    // Unknown names stay as written.
	    for(varIndex = line.indexOf("$(") ; varIndex > -1 ;  varIndex = line.indexOf("$(", varIndex+1)){
	      StringBuffer statement = new StringBuffer();
	      
	      int startIndex = varIndex + 2;
	      int endIndex = line.indexOf(')', startIndex);
	             
	      // get name of the current SubstVariable in scope
	      String varName = line.substring(startIndex, endIndex);
	      
	      String varValue = null;
	      
	      if((varValue = m_substVariableMap.get(varName)) != null){
	        statement.append(line.substring(0, varIndex));
	        statement.append(varValue);
	        statement.append(line.substring(endIndex + 1));
	        line = statement.toString(); 
	      }
	    }
	    return line;
	  }
	  
	  /** Return the script file name from an include command, appending .sql when
	   * no extension is given, and record the command's variables.
	   */
	  protected String getScriptFileName(String scriptCmd){
	    
	    LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Retrieving fileName from: " + scriptCmd);
	    
	    StringTokenizer cmdTokenizer = new StringTokenizer(scriptCmd);
	    
	    // The file name may use $(name) variables, which are substituted before the extension
	    // check.
	    String filename = substituteVariables(cmdTokenizer.nextToken());
	   
	    // check to see if the FileName does not have an extension, if none is given append .sql
	    if(filename.indexOf('.') == -1)
	        filename += ".sql";
	    
	    LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "FileName: " + filename);
	    
	    // The include's arguments go into this reader's variable map and overwrite same-named
	    // entries.
	    parseCmdLineVariablesWithFileName(scriptCmd);

	    return filename;
	  }

	  /**
	   * Skip single-line comments starting with "--".  The current position
	   * is left unchanged when no comment is found.
	   *
	   * @returns the number of comments skipped.
	   */
	  public int skipLineComments() throws IOException
	  {
	    int count = 0;

	    for(;;)
	    {
	      char ch = 0;
	      boolean found = false;

	      // The reset below needs the leading whitespace plus two characters to stay within 8192
	      // characters.
	      mark(8 * 1024);

	      while(!found)
	      {
	        ch = readChar();

	        if(Character.isWhitespace(ch))
	          continue;

	        // A single '-' is not a comment, and the reset restores it.
	        if(ch == '-')
	        {
	          ch = readChar();
            //SQLServer comments start with -- so test for -- only.
            if(ch == '-')
	          {
	            found = true;
	          }
	        }

	        break;
	      }

	      if(!found)
	      {
	        reset();
	        return count;
	      }

	      // Skip the rest of the line
	      do
	      {
	        // A comment on a last line with no newline ends in EOFException.
	        ch = readChar();
	      } while(ch != '\n');

	      ++count;

	    }
	  }

}
