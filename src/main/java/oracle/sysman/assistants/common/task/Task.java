package oracle.sysman.assistants.common.task;

/**
 * Task Interface A task is composed of 1 or more actions 
 * e.g Tablespaces Gathering Data
 */

public interface Task 
{

    /**
     * Get the Display name for this task
     * 
     * @return the name of the task used for display
     */
    public String getDisplayName();

    /**
     * Get the actions that this task is composed of
     * 
     * @return the actions that this task is composed of
     */
    public Action[] getActions();

    /**
     * The no progress units for this particular task
     * 
     * @return the number of progress units
     */
    public int getProgressUnits();

    /**
     * @param progressor
     *            The Progressor to set.
     */
    public void setProgressor(Progressor progressor);

    /**
     * Updates the current progress with the given value.
     * 
     * @param progress
     *            percentage of work done (0-100) for this
     */
    public void updateProgress(int progress);

    /**
     * Updates the current progress by the given percentage that is calculated
     * in the Task.
     * 
     * @param percentage
     *            percentage of work done (0-100) for this
     */
    public void updateProgressByPercentage(int percentage);

    /**
     * Execute the task, sequentially executes all the actions associated with
     * this task
     * 
     * @throws TaskExecutionException
     *             thrown if task execution fails
     */
    public void execute() throws TaskExecutionException;

    /**
     * Log file name
     * 
     * @return the log file name
     */
    public String getLogFileName();

    /**
     * Gets the identifier of the component corresponding to this task
     * 
     * @return componentId
     */
    public String getComponentId();
}
