package oracle.sysman.assistants.common.dbutil;

/**
 * This exception is thrown if a SQL file execution leads to a fatal
 * error that would stop the processing of the file.
 */

public class SQLFatalErrorException extends Exception
{
  private static final long serialVersionUID = -4119054234664469275L;
  
  public SQLFatalErrorException()
  {
    super();
  }
  
  public SQLFatalErrorException(String s)
  {
    super(s);    
  }
  
  /**
   * Keeps the underlying failure available through getCause().
   */
  public SQLFatalErrorException(Throwable cause)
  {
    super(cause);    
  }
}   // !--- End Class SQLFatalErrorException
