package oracle.sysman.assistants.common.task;

/**
 * Class to listen to specific Events such as the <code>completePercent()</code>, <code>atTask()</code>.
 *  
 */

public interface ProgressListener
{
    /**
     * Passes the percentage completed
     * 
     * @param percentage
     *            the percentage completed
     */
    public void progressCompletePercent(int percentage);

    /**
     * Passes the name of the task currently in progress
     * 
     * @param taskname
     *            the name of the task
     */
    public void atTask(String taskname);

    /** Event which indicates that the progress has been started */
    public void progressStarted();

    /** Event which indicates that the progress has ended */
    public void progressEnded();
}
