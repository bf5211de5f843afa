package oracle.sysman.assistants.common.util;

// This class holds an individual error message from the execution of an
// installation script. The error has a type and an error string.

public class ScriptError
{
  // the field names of an error

  public static final String ERROR = "Error";
  /**
   * Field names of an error as they appear in the script output.
   */
  public static final String TYPE  = "Type";

  // the data about this error

  private String type = null;
  /**
   * Both fields stay null until they are set.
   */
  private String error = null;

  // method to get the type of the error
  public String getType()
  {
    return type;
  }

  // method to set the type of the error
  public void setType(String errType)
  {
    type = errType;
  }

  // method to get the actual error returned by the command
  public String getError()
  {
    return error;
  }

  // method to set the actual error returned by the command
  public void setError(String err)
  {
    error = err;
  }

  // method to return all data for this error in string format
  @Override
  public String toString()
  {
    // create the string that will be returned

    StringBuffer buffer = new StringBuffer();

    // Each field is preceded by a newline, e.g. "\nType = X\nError = Y". An unset field prints as
    // "null".
    buffer.append("\nType = " + type);
    buffer.append("\nError = " + error);

    return buffer.toString();
  }
}
