/*
 * Runs small shell scripts through ExternalProcessEngine; each is written to a temp file and made
 * executable, and all need /bin/sh. A prompt must be answered with y, and the command's output
 * must reach a log. A non-zero exit must become an IOException carrying the error output, and
 * setting the task context's host command flag must stop a long command.
 */
package oracle.sysman.assistants.common.util.hostcommand;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import oracle.sysman.assistants.common.util.LoggingManager;
import oracle.sysman.assistants.rcu.backend.RCUModel;

import org.junit.Test;

public class ExternalProcessEngineTest
{
  private static File script(String body) throws IOException
  {
    File f = File.createTempFile("host", ".sh");
    Files.writeString(f.toPath(), "#!/bin/sh\n" + body + "\n");
    f.setExecutable(true);
    return f;
  }

  @Test
  public void theProgramAnswersItsCommandsPromptWithY() throws Exception
  {
    // main is given no log path, so the answer is looked for in LoggingManager's log file.
    ExternalProcessEngine.main(new String[] { script("read a; echo program-answer=$a").getPath() });
    String log = Files.readString(new File(LoggingManager.getInstance().getLogFileSpec()).toPath());
    assertTrue(log.contains("program-answer=y"));
  }

  @Test
  public void answersThePromptAndLogsTheOutput() throws Exception
  {
    File log = File.createTempFile("host", ".log");
    ExternalProcessEngine.executeHostCommand(script("read a; echo answer=$a").getPath(), null,
        Collections.singletonList("y"), log.getPath(), new RCUModel());
    // trim drops the line end that echo adds.
    assertEquals("answer=y", Files.readString(log.toPath()).trim());
  }

  @Test
  public void nonZeroExitIsAnIOException() throws Exception
  {
    try
    {
      // Exit status 3 with broken on standard error must give an IOException whose message is that
      // error text.
      ExternalProcessEngine.executeHostCommand(script("echo broken >&2; exit 3").getPath());
      fail();
    }
    catch (IOException e)
    {
      assertEquals("broken", e.getMessage().trim());
    }
  }

  @Test
  public void suspendingTheTaskContextStopsTheCommand() throws Exception
  {
    RCUModel model = new RCUModel();
    new Thread(() -> {
      try { Thread.sleep(500); } catch (InterruptedException e) { }
      // Half a second in, the flag is set from another thread while executeHostCommand is blocked
      // on sleep 30.
      model.getTaskContext().setHostCommandActionFlag(true);
    }).start();
    long start = System.currentTimeMillis();
    try
    {
      ExternalProcessEngine.executeHostCommand("sleep 30", null, null, null, model);
      fail();
    }
    catch (IOException e)
    {
      // Returning within ten seconds rather than thirty shows the command was stopped; the
      // suspended state also reads false once the call has returned.
      assertTrue(System.currentTimeMillis() - start < 10000);
      assertFalse(model.getTaskContext().isHostCommandActionSuspended());
    }
  }
}
