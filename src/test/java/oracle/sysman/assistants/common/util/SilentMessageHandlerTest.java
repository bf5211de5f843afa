/*
 * Checks that the silent handler answers with no user present, and writes every message, with or
 * without buttons, as its own line to the log file given to its constructor. The choice depends on
 * the button set, the severity and the continue flag; for ignore and abort, the default answer
 * passed does not decide it.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SilentMessageHandlerTest
{
  @Test
  public void answersByButtonSetAndLogsTheMessage() throws Exception
  {
    File log = File.createTempFile("silent", ".log");
    SilentMessageHandler handler = new SilentMessageHandler(log.getPath());
    // Without the continue flag, a warning offering Ignore and Abort is aborted, even with Ignore
    // as the default; the same holds for Skip and Abort below.
    assertEquals(MessageHandler.ABORT_PRESSED, handler.showMessage("first", MessageHandler.WARNING,
        MessageHandler.IGNORE_ABORT, MessageHandler.IGNORE_PRESSED));
    assertEquals(MessageHandler.ABORT_PRESSED, handler.showMessage("skip?", MessageHandler.WARNING,
        MessageHandler.SKIP_ABORT, MessageHandler.SKIP_PRESSED));
    handler.setContinueOnNonFatalErrors(true);
    assertTrue(handler.getContinueOnNonFatalErrors());
    // With the flag set, the same kind of warning is ignored even with Abort as the default, while
    // the FATAL message below is still aborted.
    assertEquals(MessageHandler.IGNORE_PRESSED, handler.showMessage("second", MessageHandler.WARNING,
        MessageHandler.IGNORE_ABORT, MessageHandler.ABORT_PRESSED));
    assertEquals(MessageHandler.ABORT_PRESSED, handler.showMessage("third", MessageHandler.FATAL,
        MessageHandler.IGNORE_ABORT, MessageHandler.IGNORE_PRESSED));
    assertEquals(MessageHandler.OK_PRESSED, handler.showMessage("info", MessageHandler.INFO,
        MessageHandler.OK_CANCEL, MessageHandler.OK_PRESSED));
    handler.showMessage("inline", MessageHandler.FATAL);
    assertEquals("first\nskip?\nsecond\nthird\ninfo\ninline\n", Files.readString(log.toPath()));
  }
}
