package oracle.sysman.assistants.rcu.backend;

/**
 * The model of a Repository Creation Utility run, as far as this library
 * reads it: the context of the task that is running.
 */
public class RCUModel
{
  private TaskContext m_taskContext = new TaskContext();

  public TaskContext getTaskContext()
  {
    return m_taskContext;
  }
}
