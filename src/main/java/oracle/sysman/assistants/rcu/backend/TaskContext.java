package oracle.sysman.assistants.rcu.backend;

/**
 * The state of the running task: whether the user has halted its host
 * command action.
 */
public class TaskContext
{
  private volatile boolean m_hostCommandActionSuspended = false;

  public boolean isHostCommandActionSuspended()
  {
    return m_hostCommandActionSuspended;
  }

  public void setHostCommandActionFlag(boolean suspended)
  {
    m_hostCommandActionSuspended = suspended;
  }
}
