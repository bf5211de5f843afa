package oracle.sysman.assistants.common.task;

/**
 * Action Interface
 * Each UI operation is composed of a number of actions 
 */

public interface Action
{

    /**
     * Perform the action
     * 
     * @return true if successful false otherwise
     * @throws ActionFailedException
     *             if action fails
     */
    public boolean perform() throws ActionFailedException;

    /**
     * @return the percentage of progress for this action
     */
    public int getProgressPercentage();

    /**
     * @return the parent task
     */
    public Task getParentTask();

}
