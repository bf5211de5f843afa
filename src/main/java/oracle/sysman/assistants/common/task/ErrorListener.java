package oracle.sysman.assistants.common.task;

/**
 * ErrorListener Interface
 * 
 * All classes interested in error processing should implement this interface.
 * 
 */
public interface ErrorListener 
{
	/**
	 * This method should be implemented to perform Error Handling. Usually some
	 * cleanup activities can be done in this method
	 */
	public void gotError();

	/**
	 * Method to handle Fatal Errors
	 * @param errParamList error param list needed for formatting the error msg.
	 */
	public void handleFatalError(String[] errParamList);

	/**
	 * Method to handle Non ignorable errors
	 *
	 * @param errParamList error param list needed for formatting the error msg.
	 */
	public boolean handleNonIgnorableError(String[] errParamList);
}
