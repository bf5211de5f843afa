/*
 * Reports an SQL string that never reached a terminator and carries the script file and the line
 * where that statement began.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

/**
 * Exception indicating that an SQL string was not terminated
 */
public final class SQLNotTerminatedException extends Exception 
{
  private static final long serialVersionUID = 8798197314590295085L;
  private String m_file;
  private int m_startLineNumber;
 
  public SQLNotTerminatedException(String file, int startLineNumber)
  {
    // The message stays null, so the file and line show up only through the getters or through
    // toString.
    super();
    m_file = file;
    m_startLineNumber = startLineNumber;
  }
  
  public String getFile() 
  {
    return m_file;
  }
  
  public int getStartLineNumber()
  {
    return m_startLineNumber;
  }
  
  public String toString()
  {
    String msg = super.toString();
    msg += " File: " + m_file;
    msg += " Start Line Number: " + m_startLineNumber;
    return msg;
  }
}
