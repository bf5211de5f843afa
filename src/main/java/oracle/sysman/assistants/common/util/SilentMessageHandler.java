/*
 * Answers prompts without user interaction, so a run needs no one at the screen. Every message is
 * first written to a log: appended to the given file, or, with no file, printed to standard output
 * and sent to LoggingManager. For anything but INFO, showMessage then picks a button from the
 * choice set and the continue-on-non-fatal-errors flag. Warnings get the positive option only when
 * that flag is set. Errors always get the negative one.
 */
package oracle.sysman.assistants.common.util;

import java.io.FileOutputStream;
import java.io.PrintWriter;

public class SilentMessageHandler extends MessageHandler
{
  private String m_tempLogFile = null;

  public SilentMessageHandler(String logFile)
  {
    super("");
    m_tempLogFile = logFile;
  }

  public SilentMessageHandler()
  {
    super("");
  }

  @Override
  public void setContinueOnNonFatalErrors(boolean flag)
  {
    m_continueOnNonFatalErrors = flag;
  }

  @Override
  public int showMessage(String error, String title, int messageType, int msgChoice, int defChoice)
  {
    writeToLog(error);
    // INFO messages, and choice sets not listed below, return the caller's defChoice unchanged.
    if(messageType != INFO)
    {
      // pick the answer for the given choice set without asking the user
      switch(msgChoice)
	  {
	  	case OK_CANCEL :
          if(!m_continueOnNonFatalErrors)
            defChoice = CANCEL_PRESSED;
          else
            defChoice = messageType == WARNING ? OK_PRESSED : CANCEL_PRESSED;
	  	break;
      
        case IGNORE_ABORT :
          if(!m_continueOnNonFatalErrors)
            defChoice = ABORT_PRESSED;
          else
            defChoice = messageType == WARNING ? IGNORE_PRESSED : ABORT_PRESSED;
        break;
   
        case YES_NO :
          if(!m_continueOnNonFatalErrors)
            defChoice = NO_PRESSED;
          else
            defChoice = messageType == WARNING ? YES_PRESSED : NO_PRESSED;
        break;
   
        // RETRY_ABORT, RETRY_IGNORE and RETRY_CONTINUE ignore the flag and the message type, and
        // never choose retry.
        case RETRY_ABORT :
          defChoice = ABORT_PRESSED;
        break;
  
        case RETRY_IGNORE :
          defChoice = IGNORE_PRESSED;
        break;
  
        case IGNORE_ABORT_SKIP :
          if(!m_continueOnNonFatalErrors)
            defChoice = ABORT_PRESSED;
          else
            defChoice = messageType == WARNING ? IGNORE_PRESSED : ABORT_PRESSED;
        break;
   
        case RETRY_CONTINUE :
          defChoice = CONTINUE_PRESSED;
        break;

        case CONTINUE_ABORT :
          if(!m_continueOnNonFatalErrors)
            defChoice = ABORT_PRESSED;
          else
            defChoice = messageType == WARNING ? CONTINUE_PRESSED : ABORT_PRESSED;
        break;
   
        case SKIP_ABORT :
          if(!m_continueOnNonFatalErrors)
            defChoice = ABORT_PRESSED;
          else
            defChoice = messageType == WARNING ? SKIP_PRESSED : ABORT_PRESSED;
        break;

        case ABORT_RETRY_IGNORE :
          if(!m_continueOnNonFatalErrors)
            defChoice = ABORT_PRESSED;
          else
            defChoice = messageType == WARNING ? IGNORE_PRESSED : ABORT_PRESSED;
        break;
        
		default :
		break;
	  }
    }
    return defChoice;
  }

  private void writeToLog(String message)
  {
	  try
	  {
        // A new writer opens the file in append mode for each message and closes it, so earlier
        // output is kept and each line is flushed at once.
        if(m_tempLogFile != null)
		{
		  PrintWriter logWriter = new PrintWriter(new FileOutputStream(m_tempLogFile, true));
		  logWriter.println(message);
		  logWriter.flush();
		  logWriter.close();	
		}
		else
		{
          // If log file name is not specified log to the command window	
   		  System.out.println(message);	
		  LoggingManager.getLogger().log(LoggingManager.LEVEL_NOTIFICATION, message);
		}
	  }
	  catch(Exception e)
	  {
		System.out.println("Error writing into silent log " + e.getMessage());	
		LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "Error writing into silent log ", e);
	  }
  }
  
  /* Return the logfile name */
  public String getLogfileName()
  {
	  return m_tempLogFile;
  }

  @Override
  public int inlineMessage(int severity, String message, boolean canAppend)
  {
    // The message is only logged; the return value is always 0.
    writeToLog(message);
	return 0;  
  }
}
