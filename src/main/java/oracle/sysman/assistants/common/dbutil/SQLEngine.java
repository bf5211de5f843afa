/*
 * Contract for a SQL execution engine: connecting with credentials, running scripts or single and
 * batched statements, routing failures to an SQLErrorHandler, suspending, resuming or interrupting
 * work, and spooling results to a file. Execution calls signal a stop through
 * SQLFatalErrorException or InterruptedException.
 */
package oracle.sysman.assistants.common.dbutil;

import java.io.IOException;

public interface SQLEngine {    

  // Executing SQL
  public abstract void connect(String password, String userName)  throws SQLFatalErrorException, InterruptedException;   

  /**
   * Note the argument order: password comes before userName.
   */
  public abstract void connect(String password, String userName, String sysDBA)  throws SQLFatalErrorException, InterruptedException;    

  public abstract void executeScript(String script)  throws SQLFatalErrorException, InterruptedException;    

  public abstract void executeScript(String script, String variables[])  throws SQLFatalErrorException, InterruptedException;    

  public abstract void executeSql(String sqlStr)  throws SQLFatalErrorException, InterruptedException;

  public abstract void executeSql(String sqlStr[])  throws SQLFatalErrorException, InterruptedException;

  public abstract void done()  throws IOException;

  // SQL Error Handling
  public abstract void setSQLErrorHandler(SQLErrorHandler errHandler);   

  public abstract SQLErrorHandler getSQLErrorHandler();

  public abstract void suspendEngine();

  public abstract void resumeEngine();

  public abstract void interruptEngine();

  // Spooling of Results
  public abstract void setSpool(String fileName) throws IOException;

  public abstract void setSpool(String fileName, boolean append) throws IOException;

  public abstract void spoolOff() throws IOException;

  public abstract String getUser();

}
