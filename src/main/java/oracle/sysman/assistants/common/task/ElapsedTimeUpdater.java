package oracle.sysman.assistants.common.task;

/**
 * The goal of this class is to respond to a timer event, and update the elapsed
 * time in the TaskModel. In this way, only this Asynchronous thread is needed
 * to update the elapsed time. We don't have to make sure anymore, that each
 * task is capable to manage his own elapsed time. Everything will be managed by
 * this object, in an asynchronous way.
 */

class ElapsedTimeUpdater implements Runnable
{
    private TasksModel m_tModel = null;
    int                m_index  = 0;
    boolean            done     = false;

    /**
     * Synchronized method to set the done boolean
     */
    public synchronized void done()
    {
        done = true;
    }

    /**
     * Thread's run method
     */
    public void run()
    {
        while (!done)
            synchronized (this)
            {
                try
                {
                    // done() does not notify, so the loop ends at the next check, up to 100 ms
                    // later.
                    wait(100); /* Wait 100 milliseconds */
                }
                catch (InterruptedException e1)
                {
                }
                finally
                {
                    // Runs on every pass, whether the wait timed out or was interrupted. This
                    // includes the pass during which done() was called, so that pass adds one last
                    // tick.
                    m_tModel.incrementElapsedTime(m_index);
                }
            }
    }

    /**
     * Constructor
     * 
     * @param tModel
     *            - The tasks model
     * @param index
     *            - The task's current index
     */
    ElapsedTimeUpdater(TasksModel tModel, int index)
    {
        m_tModel = tModel;
        m_index = index;
    }

}
