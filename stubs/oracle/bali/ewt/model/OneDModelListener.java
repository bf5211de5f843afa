/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * what a OneDModel tells its listeners.
 */
package oracle.bali.ewt.model;

import java.util.EventListener;

public interface OneDModelListener extends EventListener
{
  void invalidateItems(OneDModelEvent event);
}
