/*
 * Stand-in for Oracle's ODL levels, which no registry serves: the ODL message
 * types as java.util.logging levels, and the map from any level to an ODL
 * message type and its level number (1, 16 or 32).
 */
package oracle.core.ojdl.logging;

import java.util.logging.Level;

import oracle.core.ojdl.MessageType;

public class ODLLevel extends Level
{
  private static final long serialVersionUID = 1L;

  public static final ODLLevel INTERNAL_ERROR = new ODLLevel("INTERNAL_ERROR", 1100);
  public static final ODLLevel ERROR = new ODLLevel("ERROR", 1000);
  public static final ODLLevel WARNING = new ODLLevel("WARNING", 900);
  public static final ODLLevel NOTIFICATION = new ODLLevel("NOTIFICATION", 800);
  public static final ODLLevel TRACE = new ODLLevel("TRACE", 500);

  protected ODLLevel(String name, int value)
  {
    super(name, value);
  }

  /**
   * Returns the ODL message type of a level and puts its ODL level number
   * (1 most important, 32 least) into level[0].
   */
  public static MessageType getMsgTypeAndLevel(Level level, int[] out)
  {
    int value = level.intValue();
    MessageType type;
    int odlLevel = 1;
    if (value >= INTERNAL_ERROR.intValue())
      type = MessageType.INTERNAL_ERROR;
    else if (value >= ERROR.intValue())
      type = MessageType.ERROR;
    else if (value >= WARNING.intValue())
      type = MessageType.WARNING;
    else if (value >= NOTIFICATION.intValue())
      type = MessageType.NOTIFICATION;
    else if (value >= Level.CONFIG.intValue())
    {
      type = MessageType.NOTIFICATION;
      odlLevel = 16;
    }
    else
    {
      type = MessageType.TRACE;
      if (value < Level.FINER.intValue())
        odlLevel = 32;
      else if (value < TRACE.intValue())
        odlLevel = 16;
    }
    if (out != null && out.length > 0)
      out[0] = odlLevel;
    return type;
  }
}
