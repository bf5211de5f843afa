package oracle.sysman.assistants.common.dbutil;

import java.io.Serializable;

/**
 * The line number is stored as text. The int overloads store its decimal form, e.g. 12 becomes
 * "12".
 */
public class StatementCheckpoint implements Serializable
{
  static final long serialVersionUID = -1175814224865233750L;
  protected String m_lineNumber = null;
  protected String m_line = null;
  protected String m_fileName = null;
    
  public StatementCheckpoint()
  {
  }

  /**
   * Copies three string references. Strings cannot change, so the copy is independent.
   */
  public StatementCheckpoint(StatementCheckpoint value)
  {
    m_lineNumber = value.getLineNumber();
    m_line = value.getLine();
    m_fileName = value.getFileName();
  }

  /**
   * assigns line number and file name
   * @param lineNumber
   * @param fileName
   */
  public StatementCheckpoint(String lineNumber, String fileName)
  {
    m_lineNumber = lineNumber;
    m_fileName = fileName;
  }
  
  public StatementCheckpoint(String lineNumber, String line, String fileName)
  {
    m_lineNumber = lineNumber;
    m_line = line;
    m_fileName = fileName;
  }
  
  public StatementCheckpoint(int lineNumber, String fileName)
  {
    setLineNumber(lineNumber);
    m_fileName = fileName;
  }

  public StatementCheckpoint(int lineNumber, String line, String fileName)
  {
    setLineNumber(lineNumber);
    m_line = line;
    m_fileName = fileName;
  }

  /**
   * @return the m_fileName
   */
  public String getFileName()
  {
    return m_fileName;
  }
  /**
   * @param m_fileName the m_fileName to set
   */
  public void setFileName(String value)
  {
    this.m_fileName = value;
  }
  /**
   * @return the m_lineNumber
   */
  public String getLineNumber()
  {
    return m_lineNumber;
  }
  
  /**
   * @return the m_lineNumber in an int format
   */
  public int getLineNumberInt()
  {
    // Null or non-numeric text gives -1, e.g. "12a". A stored "-1" gives the same value.
    int number = -1;
    try
    {
      number = Integer.parseInt(m_lineNumber);
    }
    catch (NumberFormatException nfe)
    {
      number = -1;
    }
    return number;
  }
  
  /**
   * @param m_lineNumber the m_lineNumber to set
   */
  public void setLineNumber(String value)
  {
    this.m_lineNumber = value;
  }
  /**
   * @param m_lineNumber the m_lineNumber to set
   */
  public void setLineNumber(int value)
  {
    this.m_lineNumber = String.valueOf(value);
  }
  /**
   * @return the m_line
   */
  public String getLine()
  {
    return m_line;
  }
  /**
   * @param m_line the m_line to set
   */
  public void setLine(String value)
  {
    this.m_line = value;
  }
}
