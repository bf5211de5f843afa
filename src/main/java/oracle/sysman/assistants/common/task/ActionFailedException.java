package oracle.sysman.assistants.common.task;

/**
 * This exception is thrown if an action of a task fails.
 */

public class ActionFailedException extends Exception
{
  private static final long serialVersionUID = 1L;
  
  public ActionFailedException()
  {
    super();
  }
  
  public ActionFailedException(String s)
  {
    super(s);    
  }
  
  public ActionFailedException(Throwable cause)
  {
    super(cause);    
  }
}   // !--- End Class ActionFailedException
