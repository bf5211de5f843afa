package oracle.sysman.assistants.common.dbutil.jdbc;

import java.util.ArrayList;
import java.util.List;

/**
 * This exception is thrown if a database object (a procedure, a package,
 * a trigger ...) was created with compilation errors.
 */
public class DatabaseObjectCreationException extends Exception
{
  private static final long serialVersionUID = 1L;

  /** The code of an object created with compilation errors, for the error handlers */
  public static final String ERROR_CODE = "ORA-24344";

  private List<String> m_errors = new ArrayList<String>();

  public DatabaseObjectCreationException(String objectType, String objectName)
  {
    super(objectType + " " + objectName + " created with compilation errors");
  }

  /**
   * Adds a compilation error.
   * @param line the line of the error in the object's source
   * @param position the column of the error
   * @param text the error text
   */
  public void add(String line, String position, String text)
  {
    m_errors.add(line + "/" + position + " " + text);
  }

  /**
   * @return the message with its error code, as the error handlers match it
   */
  public String getUserMessage()
  {
    return ERROR_CODE + ": " + getMessage();
  }

  /**
   * @return the message with every compilation error, one a line
   */
  public String getLongText()
  {
    StringBuffer text = new StringBuffer(getUserMessage());
    for (String error : m_errors)
      text.append(System.getProperty("line.separator")).append(error);
    return text.toString();
  }
}
