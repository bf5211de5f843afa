package oracle.sysman.assistants.common.task;

/**
 * Interface to the Thread which is responsible for updating the progress status
 * for each task
 * <p>
 * <p>
 * The adapter is responsible to updating the UI Appropriately. All
 * synchronization of UI should be done by adapter. The Model used to represent
 * the status of each task should be updated by the adapter.
 * <p>
 * 
 *  
 */
public interface Progressor
{
    /** Sets the title of the <code>Progressor</code>. If the <code>Progressor</code>
     *  is running inside a dialog, the title of that dialog should be set.
     * 
     * @param title Title of the <code>Progressor</code>
     * */
    public void setTitle(String title);

    /**
     * @param msg
     *            Operation Message
     */
    public void setOperationMessage(String msg);

    /**
     * This call tells the panel which tasks it is going to track.
     * 
     * @param tasks
     *            - collection of tasks this adapter is responsible for
     *  
     */
    public void initializeTasks(Task[] tasks);

    /**
     * increment the progress shown on progress bar by the specified
     * <code>unit</code>
     * <p>
     * 
     * @param unit
     *            number of units to increment the progress bar
     */
    public void progress(int unit);

    /**
     * Start the next task. Update the status of previous task
     * 
     * @param skipped
     *            - boolean that indicates if next task is to be skipped
     * @param completionskipped
     *            - boolean that indicates if this current task was skipped
     * @return id of previous task completed or -1 if current task is first
     * 
     */
    public int progressToNextTask(boolean skipped, boolean completionskipped);

    /**
     * Get the current task's progress for all its actions
     * 
     * @return the current task's progress
     * 
     */
    public int getCurrentTaskProgress();

    /**
     * Increments the limit up to which the timer advances the progress.
     * 
     * @param limit
     *            - Limit to be incremented
     * 
     */
    public void incrementTimerProgressLimit(int limit);

    /**
     * Increments the Elapsed time of the the particular task
     * 
     * @param index - Index of the particular task
     *  
     */
    public void incrementElapsedTime(int index);

    /**
     * Called to indicate that the Executing Thread has begun the tasks
     *  
     */
    public void startProgressor();

    /**
     * Called to indicate that the Executing Thread has completed the tasks
     *  
     */
    public void endProgressor();

    /**
     * Set the completion status of all the tasks.
     * 
     * @param progressDone
     *            boolean that indicates completion of all the tasks
     * 
     */
    public void setProgressDone(boolean progressDone);

    /**
     * Used by TaskExecuting Thread to notify any class which is interested in
     * getting notified about certain events.
     * <p>
     * Because this is set by the TaskExecuting Thread, there should not be any
     * UI synchronization required here.
     * <p>
     * Listeners are responsible for listening to certain events that are raised
     * by the TaskExecuting Thread - <code>progressStarted()/progressEnded()</code>
     * , <code>atTask()</code>, <code>completePercent()</code>
     * 
     * @param aProgressListener
     *            the listener which will be notified for specified events
     */
    public void setProgressListener(ProgressListener aProgressListener);

    /**
     * This method is used to Indicate to the user that the Progressor has
     * completed all the tasks
     * 
     * @param msg
     *            Completion Message
     */
    public void setCompletionMessage(String msg);

    /**
     * This method sets the message shown to the user when the Progressor
     * did not complete all the tasks normally
     * 
     * @param msg
     *            Failure Message
     */
    public void setFailureMessage(String msg);
}
