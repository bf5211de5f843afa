package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * The SQLScriptReader class is an abstract that encapsulates the reading of 
 * scripted SQL commands. The subclasses of SQLScriptReader each support a different
 * database type and provide tokenizers that are specialized for the syntax
 * of the SQL for that database type.
 */
public abstract class SQLScriptReader extends NestedInputReader{
  
  /**
   * True only while skipBlockComments is inside a comment body, and include lines are not
   * recognised then. The finally block clears it even when the comment never closes.
   */
  protected static final boolean TRACING = false;
  private boolean m_inBlockComment = false;

  /**
   * defines the map to handles vsubstition vraiables.
   */
  protected HashMap<String, String>  m_substVariableMap = new HashMap<String, String>();
  
  /**
   * Saved variable replacement settings, one per nested script.
   */
  protected Stack<Boolean> m_defineSettings = new Stack<Boolean>();
  
  /**
   * Flag for enabling/disabling variable subtitution.
   */
  protected boolean m_replaceVariables = true;
  
/** Abstract constructor: Creates an SQLScriptReader for the specified
   * file.
   */
  protected SQLScriptReader(String fileName) throws FileNotFoundException, UnsupportedEncodingException{
		  super(fileName);
  } 

/** Create an SQLScriptReader for the specified FileReader.*/
  protected SQLScriptReader(FileReader in)
  {
    super(in);
  }
/** Create an SQLScriptReader for the specified BufferedReader.*/
  protected SQLScriptReader(BufferedReader in)
  {
    super(in);
  }
/** Create an SQLScriptReader for the specified LineNumberReader.*/
  protected SQLScriptReader(LineNumberReader in)
  {
    super(in);
  }

/** Test the current line to see if it is an include (actually "nested script")
   * file control statement.
   */
  public boolean isIncludeFile(String line, String[] returnVals)
  {
    // returnVals needs at least three slots. On a match, slot 0 gets the resolved path and slots 1
    // and 2 are set to null. Otherwise returnVals is left untouched.
    boolean isInclude = false;

    //we won't do any file control statements while in a comment
    if(!m_inBlockComment){
      String trimmedLine = line.trim();

      int offset = -1;
      
      String[] includePatterns = getIncludeSyntaxPatterns();
      // The first pattern that begins the trimmed line wins. A pattern listed after a shorter
      // pattern that is its own prefix is never reached.
      for(int i = 0; i < includePatterns.length; ++i){
        if(trimmedLine.startsWith(includePatterns[i])){
          offset = includePatterns[i].length();
          break;
        }
      }
      
      // An empty pattern gives offset 0 and is treated as no match.
      if(offset > 0){
        
        // getScriptFileName gets the text after the pattern, e.g. " setup.sql a b" for ":r
        // setup.sql a b". The SQL Server reader also records the arguments as variables there.
        String filename = getScriptFileName(trimmedLine.substring(offset));
        
        // relative names are resolved against the current script's directory,
        // then converted to a canonical form
        File file = new File(filename);
        
        if (!file.isAbsolute())
        {
        	String path = getCurrentDirectory();
        	file = new File(path,  filename);
        }
        
        try {
          // If canonicalisation fails, the uncanonicalised path is kept.
          filename = file.getCanonicalPath();
         }
        catch (java.io.IOException e) {}

        isInclude = true;

        returnVals[0] = filename;
        returnVals[1] = null;
        returnVals[2] = null;
      }
    }
    return isInclude;
  }
  
  public void doPostPushProcessing(){
    // Each nested script starts with substitution enabled. The caller's setting is saved here and
    // restored by doPostPopProcessing. Pushes and pops must pair, since popping an empty Stack
    // throws EmptyStackException.
    m_defineSettings.push(m_replaceVariables);
    m_replaceVariables = true;
  }
  
  public void doPostPopProcessing(){
    m_replaceVariables = m_defineSettings.pop();
  }
  
  protected abstract String[] getIncludeSyntaxPatterns();
  
  protected abstract  String getScriptFileName(  String scriptCmd );
  
  protected abstract void parseCmdLineVariablesWithFileName(String scriptCmd);

  /**
   * Takes the first whitespace-separated token and adds .sql only when it has no dot anywhere.
   * "setup a b" gives "setup.sql", while "v1.0/setup" is kept as is. Blank input makes nextToken
   * throw NoSuchElementException.
   */
  protected static String getOnlyScriptFileName(String scriptCmd){
    StringTokenizer cmdTokenizer = new StringTokenizer(scriptCmd);
    String filename = cmdTokenizer.nextToken();
    if(filename.indexOf('.') == -1)
        filename += ".sql";
    
    return filename;
  }
 
  /**
   * Returns the state of variable replacement.
   * 
   * @return true when replacement is enabled.
   */
  protected boolean isReplaceVariablesEnabled(){
    return m_replaceVariables;
  }
  
  /**
   * Set the state of variable replacement.
   * 
   * @param value Enable replacement when true, disable when false.
   */
  protected void setReplaceVariables(boolean value){
    m_replaceVariables = value;
  }
  

  /**
   * Read and return the next character from the script. Throws
   * EOFException when it runs out of input.
   */
  protected char readChar() throws IOException
  {
    // Turns end of input into EOFException so the comment scanners need no separate end checks.
    // Callers reading at the end of a script must expect it.
    int ch = read();

    if(ch == -1)
      throw new EOFException();
    else
      return (char)ch;
  }

  /**
   * Skip C-style block comments.  The current position
   * is left unchanged when no comment is found.
   * Returns the number of comments skipped.
   */
  public int skipBlockComments() throws IOException{
    int count = 0;

    for(;;){
      char ch;
      boolean found = false;

      // The reset below needs everything read since here to stay within 55000 characters. That is
      // the leading whitespace plus at most two characters.
      mark(55000);

      while(!found){
        ch = readChar();

        if(Character.isWhitespace(ch))
          continue;

        if(ch == '/'){
          ch = readChar();

          if(ch == '*')
            found = true;
        }

        break;
      }

      if(!found){
        // Rewinds over the skipped whitespace too, so a failed probe consumes nothing.
        reset();
        return count;
      }

      m_inBlockComment = true;
      try{
        // scan to the closing "*/"; a run of '*' may precede the '/'
        ch = readChar();
        for(;;){
          while(ch != '*')
            ch = readChar();

          ch = readChar();
          if(ch == '/')
            break;
        }

        ++count;
      }
      finally{
        m_inBlockComment = false;
      }
    }
  }

  /**
   * Skip single-line comments in the style of the current platform.
   * The current position is left unchanged when no comment is found.
   * @returns the number of comments skipped.
   */
  public abstract int skipLineComments() throws IOException;

  /**
   * Skip comments.  The current position
   * is left unchanged when no comment is found.
   * @returns the number of comments (of any style) skipped.
   */
  public int skipComments() throws IOException{
    int totalCount = 0;
    for(;;){
      // Block and line comments are tried in turn until a full pass skips neither, so they may be
      // interleaved in any order.
      int countBlocksSkipped = skipBlockComments();
      int countLinesSkipped = skipLineComments();
      int count = countBlocksSkipped + countLinesSkipped;
      if(count == 0)
      {
        return totalCount;
      }
      totalCount += count;
    }
  }
  
  /**
   * Stores the command line parameters in the variable map under "1", "2", ...
   */
  public void addCmdLineParams(String[] params){
    for (int i = 0 ; i < params.length; i++){
      // Entries already under the same keys are overwritten. Keys beyond params.length are left in
      // place.
      m_substVariableMap.put(String.valueOf(i+1), params[i]);
    }
  }
  
  /**
   * Subst variables on the line using the params passed when the statement was invoked vs. predefined variables.
   * 
   * @param line The line to be substituted.
   */
  public abstract  String substituteVariables(String line);
    
  

  /**
   * Return an SQLScriptReader for the File specified by the "script"
   * parameter. If the reader cannot be opened because of an unsupported
   * encoding, a FileReader using the platform encoding is used instead.
   *
   * @param dbType the name of the database type for this reader: SQLSERVER,
   *      IBMDB2, MYSQL or ORACLE; any other value gets an ANSI SQL reader.
   * @param script the file name used to open the reader
   * @return == a Scripting reader that will observe the conventions of the 
   * specified database type
   * 
   * @see FileReader#FileReader(String fileName) 
   */
  public static SQLScriptReader getSQLScriptReader(String dbType, String script) 
  throws FileNotFoundException, UnsupportedEncodingException{
    
    try{
      if("SQLSERVER".equalsIgnoreCase(dbType))
        return new SQLServerScriptReader(script);
      else if("IBMDB2".equalsIgnoreCase(dbType))
        return new DB2SQLScriptReader(script);
      else if ("MYSQL".equalsIgnoreCase(dbType))
    	  return new MySQLScriptReader(script);
      else if ("ORACLE".equalsIgnoreCase(dbType))
        return new OracleSQLScriptReader(script);

      // any other type gets the generic ANSI parser
      return new ANSISQLScriptReader(script);
    }
    catch(UnsupportedEncodingException uee){
      // Same dispatch as above, but over a FileReader with the platform default encoding. A
      // missing file still raises FileNotFoundException.
      if("SQLSERVER".equalsIgnoreCase(dbType))
        return new SQLServerScriptReader(new FileReader(script));
      else if("IBMDB2".equalsIgnoreCase(dbType))
        return new DB2SQLScriptReader(new FileReader(script));
      else if ("MYSQL".equalsIgnoreCase(dbType))
    	  return new MySQLScriptReader(new FileReader(script));
      else if ("ORACLE".equalsIgnoreCase(dbType))
        return new OracleSQLScriptReader(new FileReader(script));

      // any other type gets the generic ANSI parser
      return new ANSISQLScriptReader(new FileReader(script));
    }
  }   
  

  // test driver
  public static void main(String[] args){

    String file = "test.sql";
    if(args.length > 0)
      file = args[0];

    boolean eof = false;
    String line;
    try{
      SQLScriptReader nestedInput = SQLScriptReader.getSQLScriptReader("ORACLE", file);

      for(;;){      
         nestedInput.skipComments();

         if(null == (line = nestedInput.readLine())){
           eof = true;
           break;
         }
         
         int level = nestedInput.getInvocationLevel();

         // One space of indent per nesting level.
         for(int i = 0; i < level; i++){
           System.out.print(" ");
         }

         System.out.print(nestedInput.getCurrentFileName());
         System.out.print(":" + nestedInput.getLineNumber() + ": ");
         System.out.println("[" + line + "]");
       }
    }
    catch(FileNotFoundException  e){
       System.err.println(">>>File not found!");
       System.err.println(">>>" + e.getMessage());
   }
   catch(EOFException e){
     // At the end of the input, skipComments reads past the last characters and throws
     // EOFException, so this is the usual way the loop ends.
     eof = true;
   }
   catch(IOException e){
     System.err.println(">>>I/O Exception!");
     System.err.println(">>>" + e.getMessage());
   }

   if(eof)
     System.out.println("[EOF]");
  }

  /**
   * Sets the map of SubstVariables.
   * 
   * @param varMap are the variables used for subst.
   *
   */
  public void setSubstVariablesMap(HashMap<String, String> varMap){
    // Keeps the given map itself, not a copy, so later define and include processing updates the
    // caller's map.
    m_substVariableMap = varMap;
  }
  
  /**
   * Gets the SubstVariables Map.
   * 
   * @return the map of variables.
   *
   */
  public HashMap<String, String> getSubstVariablesMap(){
    // Returns the live map, so changes made through it affect later substitution.
    return m_substVariableMap;
  }
  
}
