package oracle.sysman.assistants.common.task;

/**
 * This exception is thrown if a task fails to execute one of its actions.
 */

public class TaskExecutionException extends Exception
{
  private static final long serialVersionUID = 1L;
  
  public TaskExecutionException()
  {
    super();
  }
  
  public TaskExecutionException(String s)
  {
    super(s);    
  }
  
  public TaskExecutionException(Throwable cause)
  {
    super(cause);    
  }
}   // !--- End Class TaskExecutionException
