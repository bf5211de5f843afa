package oracle.sysman.assistants.common.task;

import oracle.sysman.assistants.common.util.MessageHandler;

/**
 * This interface should be implemented by classes who would like to perform
 * task execution functionality.
 * 
 */
public interface TaskExecuter
{
    // methods for MessageHandler
    /**
     * Get message handler for this UI
     * 
     * @return the message handler
     */
    public MessageHandler getMessageHandler();

    /**
     * suspend execution of all TaskExecuter's Tasks
     * 
     *  
     */
    public void suspendExecution();

    /**
     * resume suspended execution of all of TaskExecuter's Tasks
     * 
     *  
     */
    public void resumeExecution();

    /**
     * Resume suspended execution of all of TaskExecuter's Tasks 
     * ( without giving control to resume Thread )
     * 
     *  
     */
    public void resumeThread();
    
    /**
     * stop the current set of tasks
     * 
     *  
     */
    public void cancelExecution();
    
    /**
     * @return The Log location
     */
    public String getLoggingFolder();
    
}
