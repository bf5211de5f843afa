/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a change of items of a OneDModel.
 */
package oracle.bali.ewt.model;

import java.util.EventObject;

public class OneDModelEvent extends EventObject
{
  /** A change of items (id 2003). */
  public OneDModelEvent(Object source, int id, int start, int count)
  {
    super(source);
  }
}
