/*
 * Stand-in for Oracle's ODL MessageIdKeyResourceBundle, which no registry
 * serves: a bundle whose keys are the message ids themselves.
 */
package oracle.core.ojdl.logging;

import java.util.ListResourceBundle;

public abstract class MessageIdKeyResourceBundle extends ListResourceBundle
{
}
