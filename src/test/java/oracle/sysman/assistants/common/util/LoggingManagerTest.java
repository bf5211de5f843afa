package oracle.sysman.assistants.common.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoggingManagerTest
{
  @Test
  public void a_getLoggerWorksWithoutSetUp()
  {
    LoggingManager.getInstance();
    assertNotNull(LoggingManager.getLogger());
  }

  @Test
  public void c_initializeWithEveryKeyWritesRCUFormatterLines() throws Exception
  {
    File dir = Files.createTempDirectory("log").toFile();
    File props = new File(dir, "log.properties");
    Files.writeString(props.toPath(), "LOG_NAME=test.log\nLOG_LOCATION=" + dir + "/logs\nLOG_LEVEL=WARNING\n"
        + "LOG_FORMATTER=" + RCUFormatter.class.getName() + "\nLOG_LOGGER_NAME=oracle.rcu.backend\n"
        + "LOG_USE_PARENT_HANDLER=false\n");
    LoggingManager.getInstance().initialize(props.getPath());
    Logger logger = LoggingManager.getLogger();
    logger.log(LoggingManager.LEVEL_ERROR, "table {0} is missing", "T1");
    // The file sets the level to WARNING, so this trace message must be dropped; the pattern below
    // allows exactly one line, so it fails if this message is written.
    logger.log(LoggingManager.LEVEL_TRACE, "not written");
    // Flushes before the file is read, so the handler's output is already in the file.
    LoggingManager.getInstance().flush();

    assertEquals(dir + "/logs", LoggingManager.getLogDirectory());
    String text = Files.readString(new File(dir, "logs/test.log").toPath());
    // The line must hold a timestamp with milliseconds, then ERROR, then backend (the last part of
    // oracle.rcu.backend). Then come the test class and method joined by ::, the message with {0}
    // replaced by T1, and one line end.
    assertTrue(text, text.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} ERROR backend: "
        + getClass().getName() + "::c_\\w+: table T1 is missing\\R"));
  }

  @Test
  public void b_initializeWithoutKeysUsesTheDefaults() throws Exception
  {
    // Nothing is read from this missing file, so every value comes from the defaults asserted
    // below.
    LoggingManager.getInstance().initialize("no-such.properties");
    Logger logger = LoggingManager.getLogger();
    assertEquals("oracle.product.component", logger.getName());
    assertEquals(LoggingManager.LEVEL_NOTIFICATION, logger.getLevel());
    assertTrue(LoggingManager.getInstance().getLogFileSpec().endsWith("rcu.log"));
  }
}
