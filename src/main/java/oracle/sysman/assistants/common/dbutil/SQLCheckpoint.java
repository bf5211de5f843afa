/*
 * Records where a run of SQL statements stands and which database it runs against, so the run can
 * be saved to a file and picked up again. The current file name, line number and statement text
 * are not kept in separate fields. They are read from and written to one StatementCheckpoint,
 * m_currentStatement. Each addStatement call appends an entry to a queue and moves that current
 * position to the new entry. removeStatement drops the head of the queue once that statement has
 * run. writeObject and readObject persist the whole object through Java serialization, except the
 * password, which is transient.
 */
package oracle.sysman.assistants.common.dbutil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class SQLCheckpoint implements Serializable
{
  static final long serialVersionUID = -6266176149999497194L;
  protected String                    m_currentFileName = null;
  protected String                    m_currentLineNumber = null;
  protected StatementCheckpoint       m_currentStatement = new StatementCheckpoint();
  protected String                    m_dbHost = null;
  /**
   * -1 marks a port that was never set; reset restores it, and getDBPortStr then returns "-1".
   */
  protected short                     m_dbPort = -1;
  protected String                    m_dbService = null;
  protected String                    m_dbConnectString = null;
  protected String                    m_dbUser = null;
  protected String                    m_edition = null;
  /**
   * Transient, so writeObject never stores the password, and a checkpoint returned by readObject
   * has it null until it is set again.
   */
  protected transient char m_dbPassword[] = null;
  protected String                    m_dbRole = null;
  protected String                    m_databaseType = null;
  protected boolean                   m_unicodeSupport = true;
  protected boolean                   m_skipCleanupOnFailure = false;

  /**
   * Queue of statements still to run, oldest first: addStatement appends at the end and
   * removeStatement drops index 0.
   */
  protected ArrayList<StatementCheckpoint>             m_statementList = new ArrayList<>();

  public SQLCheckpoint()
  {
  }

  public SQLCheckpoint(SQLCheckpoint checkpoint)
  {
    m_currentFileName = checkpoint.getCurrentFileName();
    m_currentLineNumber = checkpoint.getCurrentLineNumber();
    // The current statement is copied into a new object, so the two checkpoints can change their
    // current position independently.
    m_currentStatement = new StatementCheckpoint(checkpoint.getCurrentStatement());
    m_dbHost = checkpoint.getDBHost();
    m_dbPort = checkpoint.getDBPort();
    m_dbService = checkpoint.getDBService();
    m_dbConnectString = checkpoint.getDBConnectString();
    m_dbUser = checkpoint.getDBUser();
    m_edition = checkpoint.getEditionName();
    // The password array itself is shared with the source checkpoint, not cloned.
    m_dbPassword = checkpoint.getDBPassword();
    m_dbRole = checkpoint.getDBRole();
    m_databaseType = checkpoint.getDatabaseType();
    m_unicodeSupport = checkpoint.getUnicodeSupport();
    m_skipCleanupOnFailure = checkpoint.getSkipCleanupOnFailure();
    ArrayList<StatementCheckpoint> statementList = checkpoint.getStatementList();
    // The entries are the same StatementCheckpoint objects as in the source; only the list holding
    // them is new.
    for (int i = 0; i < statementList.size(); i++)
    {
      m_statementList.add(i, statementList.get(i));
    }
  }

  /**
   * Clears position, host, port, service, user, password, role and the queue; connect string,
   * edition, database type and the unicode and cleanup flags keep their values.
   */
  public void reset()
  {
    m_currentFileName = null;
    m_currentLineNumber = null;
    m_currentStatement = new StatementCheckpoint();
    m_dbHost = null;
    m_dbPort = -1;
    m_dbService = null;
    m_dbUser = null;
    m_dbPassword = null;
    m_dbRole = null;
    m_statementList.clear();
  }

  /**
   * return the up-to-date list of remaining statements
   * @return
   */
  public ArrayList<StatementCheckpoint> getStatementList()
  {
    // Returns the live list, so changes made by callers alter this checkpoint's queue.
    return m_statementList;
  }

  /**
   * Besides queuing the entry, this makes the statement's line number the current one. A null file
   * name or null text leaves the current value unchanged, so it carries over from earlier calls.
   */
  public void addStatement(StatementCheckpoint statement)
  {
    m_statementList.add(statement);
    setCurrentLineNumber(statement.getLineNumber());
    if (statement.getFileName() != null)
      setCurrentFileName(statement.getFileName());
    if (statement.getLine() != null)
      setCurrentLine(statement.getLine());
  }

  public void addStatement(String lineNumber)
  {
    m_statementList.add(new StatementCheckpoint(lineNumber, getCurrentFileName()));
    setCurrentLineNumber(lineNumber);
  }

  public void addStatement(String lineNumber, String fileName)
  {
    m_statementList.add(new StatementCheckpoint(lineNumber, fileName));
    setCurrentLineNumber(lineNumber);
    if (fileName != null)
      setCurrentFileName(fileName);
  }
  
  public void addStatement(String lineNumber, String line, String fileName)
  {
    m_statementList.add(new StatementCheckpoint(lineNumber, line, fileName));
    setCurrentLineNumber(lineNumber);
    if (fileName != null)
      setCurrentFileName(fileName);
    if (line != null)
      setCurrentLine(line);
  }
  
  /**
   * The int overloads store the number as its decimal string, so 12 and "12" produce equal line
   * numbers.
   */
  public void addStatement(int lineNumber, String fileName)
  {
    m_statementList.add(new StatementCheckpoint(lineNumber, fileName));
    setCurrentLineNumber(lineNumber);
    if (fileName != null)
      setCurrentFileName(fileName);
  }

  public void addStatement(int lineNumber)
  {
    m_statementList.add(new StatementCheckpoint(lineNumber, getCurrentFileName()));
    setCurrentLineNumber(lineNumber);
  }

  public void addStatement(int lineNumber, String line, String fileName)
  {
    m_statementList.add(new StatementCheckpoint(lineNumber, line, fileName));
    setCurrentLineNumber(lineNumber);
    if (fileName != null)
      setCurrentFileName(fileName);
    if (line != null)
      setCurrentLine(line);
  }

  public int getNumStatements()
  {
    return m_statementList.size();
  }

  /**
   * removes first statement in the statement list. 
   * Should be called whenever a statement is executed.
   */
  public void removeStatement()
  {
    // Throws IndexOutOfBoundsException on an empty list; call only when getNumStatements() is
    // above zero.
    m_statementList.remove(0);
  }

  /**
   * empty the statement list
   */
  public void clearStatements()
  {
    m_statementList.clear();
  }

  /**
   * @return the currentStatement
   */
  public StatementCheckpoint getCurrentStatement()
  {
    return m_currentStatement;
  }

  /**
   * @param currentStatement the currentStatement to set
   */
  public void setCurrentStatement(StatementCheckpoint value)
  {
    this.m_currentStatement = value;
  }

  /**
   * @return the currentFileName
   */
  public String getCurrentFileName()
  {
    // File name, line number and text all live in m_currentStatement, so setCurrentStatement
    // replaces all three at once.
    return m_currentStatement.getFileName();
  }

  /**
   * @param currentFileName the currentFileName to set
   */
  public void setCurrentFileName(String value)
  {
    m_currentStatement.setFileName(value);
  }

  /**
   * clears the currentFileName
   */
  public void resetCurrentFileName()
  {
    m_currentStatement.setFileName(null);
  }

  /**
   * @return the currentLineNumber
   */
  public String getCurrentLineNumber()
  {
    return m_currentStatement.getLineNumber();
  }
  
  public int getCurrentLineNumberInt()
  {
    // Returns -1 when the stored line number is null or not a whole number.
    return m_currentStatement.getLineNumberInt();
  }

  /**
   * @param currentLineNumber the currentLineNumber to set
   */
  public void setCurrentLineNumber(String value)
  {
    m_currentStatement.setLineNumber(value);
  }
  
  public void setCurrentLineNumber(int value)
  {
    m_currentStatement.setLineNumber(value);
  }
  
  public String getCurrentLine()
  {
    return m_currentStatement.getLine();
  }

  public void setCurrentLine(String value)
  {
    m_currentStatement.setLine(value);
  }
  /**
   * @return the dbHost
   */
  public String getDBHost()
  {
    return m_dbHost;
  }

  /**
   * @param dbHost the dbHost to set
   */
  public void setDBHost(String value)
  {
    this.m_dbHost = value;
  }

  /**
   * @return the dbPort
   */
  public short getDBPort()
  {
    return m_dbPort;
  }

  /*
   * return the dbPort in string format
   */
  public String getDBPortStr()
  {
    return String.valueOf(m_dbPort);
  }

  /**
   * @param dbPort the dbPort to set
   */
  public void setDBPort(short value)
  {
    m_dbPort = value;
  }

  public void setDBPort(String value)
  {
    try
    {
      // Values outside the short range, such as 70000, throw NumberFormatException just as
      // non-numeric text does, and the port keeps its earlier value.
      m_dbPort = Short.parseShort(value);
    }
    catch (NumberFormatException nfe)
    {
      // Fail silently, the port is left unchanged.
    }
  }

  /**
   * @return the dbService
   */
  public String getDBService()
  {
    return m_dbService;
  }

  /**
   * @param dbService the dbService to set
   */
  public void setDBService(String value)
  {
    m_dbService = value;
  }

  /**
   * @param _dbConnectString to set
   */
  public void setDBConnectString(String connectString)
  {
    m_dbConnectString = connectString;
  }

  /**
   * @return m_dbConnectString
   */
  public String getDBConnectString()
  {
    return m_dbConnectString;
  }
  
  /**
   * @return the dbUser
   */
  public String getDBUser()
  {
    return m_dbUser;
  }

  /**
   * @param dbUser the dbUser to set
   */
  public void setDBUser(String value)
  {
    m_dbUser = value;
  }
  
  /**
   * @return the edition name
   */
  public String getEditionName()
  {
    return m_edition;
  }

  /**
   * @param _edition the edition name
   */
  public void setEditionName(String value)
  {
    m_edition = value;
  }

  /**
   * @return the dbPassword
   */
  public char[] getDBPassword()
  {
    return m_dbPassword;
  }

  /*
   * return the dbPassword in string format
   */
  public String getDBPasswordStr()
  {
    // The null check returns null instead of passing a null array to String.valueOf.
    return m_dbPassword == null ? null : String.valueOf(m_dbPassword);
  }

  /**
   * @param dbPassword the dbPassword to set
   */
  public void setDBPassword(String value)
  {
    // value must not be null, or toCharArray throws NullPointerException.
    m_dbPassword = value.toCharArray();
  }

  /**
   * @param dbPassword the dbPassword to set
   */
  public void setDBPassword(char value[])
  {
    m_dbPassword = value;
  }

  /**
   * @return the dbRole
   */
  public String getDBRole()
  {
    return m_dbRole;
  }

  /**
   * @param dbRole the dbRole to set
   */
  public void setDBRole(String value)
  {
    m_dbRole = value;
  }
  
  public String getDatabaseType()
  {
    return m_databaseType;
  }

  public void setDatabaseType(String type)
  {
    m_databaseType = type;
  }
  
  public boolean getUnicodeSupport()
  {
    return m_unicodeSupport;
  }

  public void setUnicodeSupport(boolean flag)
  {
    m_unicodeSupport = flag;
  }
  
  public boolean getSkipCleanupOnFailure()
  {
    return m_skipCleanupOnFailure;
  }

  public void setSkipCleanupOnFailure(boolean flag)
  {
    m_skipCleanupOnFailure = flag;
  } 

  public static void writeObject(SQLCheckpoint checkpoint, String location) throws IOException
  {
    // Both streams close when the block ends, even on failure, and an existing file at location is
    // overwritten.
    try (FileOutputStream fileStr = new FileOutputStream(location);
         ObjectOutputStream objStr = new ObjectOutputStream(fileStr))
    {
      objStr.writeObject(checkpoint);
    }
  }
  
  public static SQLCheckpoint readObject(String location) throws IOException, ClassNotFoundException
  {
    try (FileInputStream fis = new FileInputStream(location);
         ObjectInputStream objInStr = new ObjectInputStream(fis))
    {
      // The cast throws ClassCastException if the file holds another serialized type; the returned
      // checkpoint's password is null because the field is transient.
      return (SQLCheckpoint) objInStr.readObject();
    }
  }
  
  public static void main(String args[])
  {
    SQLCheckpoint checkpoint = new SQLCheckpoint();
    checkpoint.setCurrentFileName("a.sql");
    checkpoint.setCurrentLineNumber(1);
    checkpoint.setCurrentLine("drop table mytable");
    StatementCheckpoint stat = new StatementCheckpoint(1, "a.sql");
    checkpoint.addStatement(stat);
    stat = new StatementCheckpoint(2, "a.sql");
    checkpoint.addStatement(stat);
    stat = new StatementCheckpoint(3, "a.sql");
    checkpoint.addStatement(stat);
    stat = new StatementCheckpoint(4, "a.sql");
    checkpoint.addStatement(stat);
  }
}
