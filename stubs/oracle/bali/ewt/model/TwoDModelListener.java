/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * what a TwoDModel tells its listeners.
 */
package oracle.bali.ewt.model;

import java.util.EventListener;

public interface TwoDModelListener extends EventListener
{
  void rowsAdded(TwoDModelEvent event);
  void rowsRemoved(TwoDModelEvent event);
  void invalidateCells(TwoDModelEvent event);
  void invalidateColumns(TwoDModelEvent event);
  void invalidateRows(TwoDModelEvent event);
}
