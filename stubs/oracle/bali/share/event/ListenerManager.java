/*
 * Stand-in for Oracle's Bali share library, which no registry serves, on Swing:
 * keeps a list of listeners.
 */
package oracle.bali.share.event;

import java.util.Enumeration;
import java.util.Vector;

public class ListenerManager
{
  private final Vector<Object> m_listeners = new Vector<Object>();

  public ListenerManager()
  {
  }

  public void addListener(Object listener)
  {
    m_listeners.addElement(listener);
  }

  public void removeListener(Object listener)
  {
    m_listeners.removeElement(listener);
  }

  /** The listeners, or null when there are none. */
  public Enumeration<Object> getListeners()
  {
    return m_listeners.isEmpty() ? null : new Vector<Object>(m_listeners).elements();
  }
}
