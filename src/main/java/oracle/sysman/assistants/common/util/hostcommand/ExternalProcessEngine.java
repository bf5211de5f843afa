package oracle.sysman.assistants.common.util.hostcommand;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.common.util.ErrorHandler;
import oracle.sysman.assistants.common.util.LoggingManager;
import oracle.sysman.assistants.rcu.backend.RCUModel;

/**
 * This class implements the execution of a command on host machine
 * 
 */
public class ExternalProcessEngine
{
  
  /**
   * Static, so it is shared by every caller in the process. When set, it is notified before
   * failures leave executeHostCommand.
   */
  protected static ErrorHandler m_errorHandler = null;
  
  public static void setErrorHandler(ErrorHandler errorHandler)
  {
    m_errorHandler = errorHandler;
  }
  
  public static ErrorHandler getErrorHandler()
  {
    return m_errorHandler;
  }
  
  /**
	 * Helper method to execute the command at host level This is where the java
	 * issues a command at the os level
	 * @param command
	 *            Command to execute on host level
	 * @throws IOException
	 *             Exception thrown if error occurred while executing command on
	 *             host level
	 */
  public static void executeHostCommand(String command) throws IOException
  {
    // Runs with no environment override and no input lines; output is only traced.
    executeHostCommand(command, null, null);
  }

  public static void executeHostCommand(String command, String logFile) throws IOException
  {
    executeHostCommand(command, null, null, logFile, null);
  }
  
  public static void executeHostCommand(String command, String[] ctx, List<String> inputList) throws IOException
  {
    executeHostCommand(command, ctx, inputList, null, null);
  }
  
  public static void executeHostCommand(String command, String[] ctx, List<String> inputList, String logFile, RCUModel model)
      throws IOException
  {
    String actualCommand = command;
    // Lowercased so the platform checks below ignore case.
    String os = System.getProperty("os.name").toLowerCase();
    LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Platform: " + os);
    if (os.startsWith("windows") || os.equals("nt_alpha"))
    // on windows, run the command through the shell: <shell> /c <actual command>
    {
      LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Using cmd /c to execute the command");
      if (os.equals("windows 95")) // windows 95 uses command.com
      {
        actualCommand = "command.com /c " + actualCommand;
      }
      else
      // all other windows use cmd.exe /c
      {
        actualCommand = "cmd.exe /c " + actualCommand;
      }
    }
    // A null command runs nothing and reports nothing.
    if (command != null)
    {
      Process process;
      Runtime runtime = Runtime.getRuntime();
      try
      {
        if (ctx == null)
        {
          LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "execute command " + actualCommand);
          process = runtime.exec(actualCommand);
        }
        else
        {
          LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "execute command " + actualCommand);
          // ctx is passed to Runtime.exec as the environment, in name=value form. It replaces the
          // inherited environment instead of adding to it.
          process = runtime.exec(actualCommand, ctx);
        }
        /*
				 * Read the input and output streams simultaneously by creating
				 * separate threads for each stream
				 */
        StringBuffer inputBuffer = new StringBuffer();
        StringBuffer errorBuffer = new StringBuffer();
        // Each output stream is drained on its own thread. Otherwise a process that fills a pipe
        // buffer could block and never exit.
        ExternalProcessReader input = new ExternalProcessReader(process.getInputStream(), inputBuffer);
        Thread inputThread = new Thread(input);
        ExternalProcessReader error = new ExternalProcessReader(process.getErrorStream(), errorBuffer);
        Thread errorThread = new Thread(error);
        // handle the inputs also
        NativeInputHandler inputHandler = new NativeInputHandler(process.getOutputStream(), inputList);
        Thread inputHandlerThread = new Thread(inputHandler);
        // start the input handler first, then the stream readers
        inputHandlerThread.start();
        inputThread.start();
        errorThread.start();
        try
        {
          // Exit polling, and with it the suspend check, starts only after the input handler
          // thread has finished.
          inputHandlerThread.join();
          /*
					 * poll exitValue() to determine process exit status instead
					 * of calling process.waitFor(), so that a user halt can be
					 * detected while waiting.
					 */
          LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Waiting host action process to complete...");
          while (true)
          {
            // Checked on every pass, so a suspend request ends the wait. The catch below destroys
            // the process.
            if (model != null && model.getTaskContext().isHostCommandActionSuspended())
            {
              LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "*** User halted the host action cmd ***");
              throw new InterruptedException("User Halted the operation");
            }
            int processStatus;
            try
            {
              // exitValue throws IllegalThreadStateException while the process runs; the loop then
              // retries at once, with no pause.
              processStatus = process.exitValue();
            }
            catch (IllegalThreadStateException e)
            {
              continue;
            }
            LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Host action process has completed...");
            // Both readers are joined before the buffers are read, so the captured output is
            // complete.
            inputThread.join();
            errorThread.join();
            /*
						 * Confirm process completed successfully(with exit value
						 * = 0) We always want the stdout/stderror data. Hence
						 * writing it after threads are joined.
						 */
            if (processStatus != 0)
            {
              LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR,
                  "Execution failed " + inputBuffer.toString() + " error " + errorBuffer.toString());
              // report what the command wrote to stdout if there is any
              if (inputBuffer.length() != 0)
              {
                // On failure, non-empty stdout becomes the message ahead of stderr, and the
                // handler is not called here; the outer catch still reports it.
                throw new IOException(inputBuffer.toString());
              }
              // report what the command wrote to stderror
              if (errorBuffer.length() != 0)
              {
                if (m_errorHandler != null)
                {
                  m_errorHandler.handleError(errorBuffer.toString());
                }
                throw new IOException(errorBuffer.toString());
              }
              else
              {
                LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "process exited");
                if (m_errorHandler != null)
                {
                  m_errorHandler.handleError("Execution failed: process exited");
                }
                throw new IOException("Execution failed");
              }
            }
            break;
          }
          // Reached only on exit status 0. Stdout is logged and stderr of a successful run is
          // discarded.
          writeToLog(logFile, inputBuffer.toString());
        }
        catch (InterruptedException e)
        {
          // On a halt the process is killed, the model's host-command flag is cleared, and the
          // halt leaves as an IOException carrying the interruption message.
          process.destroy();
          if (model != null)
          {
            model.getTaskContext().setHostCommandActionFlag(false);
          }
          LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "PROCESS DESTROYED !");
          if (m_errorHandler != null)
          {
            m_errorHandler.handleError(e);
          }
          throw new IOException(e.getMessage());
        }
      }
      catch (IOException e)
      {
        if (m_errorHandler != null)
        {
          m_errorHandler.handleError(e);
        }
        throw e;
      }
    }
  }
  
  private static void writeToLog(String logFile, String output)
  {
    if (logFile == null)
    {
      LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "process completed, output: " + output);
    }
    else
    {
      try
      {
        // Opened in append mode, so output from repeated runs accumulates in one file. Any write
        // failure falls back to tracing the output.
        OutputStream logOut = new FileOutputStream(logFile, true);
        PrintWriter logWriter = new PrintWriter(logOut);
        logWriter.print(output);
        logWriter.flush();
        logWriter.close();
      }
      catch(Exception e)
      {
        LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "process completed, output: " + output);
      }
    }
  }
 
  /**
	 * Method to check the execution of the host command
	 * 
	 * @param args
	 */
  public static void main(
      String args[])
  {
    // Runs the first argument with a single input line "y".
    List<String> inputList = new ArrayList<String>();
    inputList.add("y");
    try
    {
      executeHostCommand(args[0], null, inputList);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "execution done");
  }
}
