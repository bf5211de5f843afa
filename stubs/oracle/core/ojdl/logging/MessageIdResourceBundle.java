/*
 * Stand-in for Oracle's ODL MessageIdResourceBundle, which no registry serves:
 * a bundle that names the message id of each of its keys.
 */
package oracle.core.ojdl.logging;

import java.util.ListResourceBundle;

public abstract class MessageIdResourceBundle extends ListResourceBundle
{
  public abstract String getMessageId(String key);
}
