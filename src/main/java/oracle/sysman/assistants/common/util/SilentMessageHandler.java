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
    if(messageType != 0)
    {
      // pick the answer for the given choice set without asking the user
      switch(msgChoice)
	  {
	  	case 0 :
          if(!m_continueOnNonFatalErrors)
            defChoice = 1;
          else
            defChoice = messageType == 1 ? 0 : 1;
	  	break;
      
        case 2 :
          if(!m_continueOnNonFatalErrors)
            defChoice = 3;
          else
            defChoice = messageType == 1 ? 2 : 3;
        break;
   
        case 3 :
          if(!m_continueOnNonFatalErrors)
            defChoice = 5;
          else
            defChoice = messageType == 1 ? 4 : 5;
        break;
   
        case 4 :
          defChoice = 3;
        break;
  
        case 5 :
          defChoice = 2;
        break;
  
        case 6 :
          if(!m_continueOnNonFatalErrors)
            defChoice = 3;
          else
            defChoice = messageType == 1 ? 2 : 3;
        break;
   
        case 7 :
          defChoice = 8;
        break;

        case 8 :
          if(!m_continueOnNonFatalErrors)
            defChoice = 3;
          else
            defChoice = messageType == 1 ? 8 : 3;
        break;
   
        case 9 :
          if(!m_continueOnNonFatalErrors)
            defChoice = 3;
          else
            defChoice = messageType == 1 ? 7 : 3;
        break;

        case 10 :
          if(!m_continueOnNonFatalErrors)
            defChoice = 3;
          else
            defChoice = messageType == 1 ? 2 : 3;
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
    writeToLog(message);
	return 0;  
  }
}
