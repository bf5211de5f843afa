/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the listeners of a TwoDModel and the firing of its events.
 */
package oracle.bali.ewt.model;

import javax.swing.event.EventListenerList;

public abstract class AbstractTwoDModel implements TwoDModel
{
  private final EventListenerList m_listeners = new EventListenerList();

  public void addModelListener(TwoDModelListener listener)
  {
    m_listeners.add(TwoDModelListener.class, listener);
  }

  public void removeModelListener(TwoDModelListener listener)
  {
    m_listeners.remove(TwoDModelListener.class, listener);
  }

  /** Tells the listeners of a change; id is one of TwoDModelEvent's ids. */
  protected void fireModelEvent(int id, int columnStart, int columnCount, int rowStart, int rowCount)
  {
    TwoDModelEvent event = new TwoDModelEvent(this, id, columnStart, columnCount, rowStart, rowCount);
    for (TwoDModelListener listener : m_listeners.getListeners(TwoDModelListener.class))
    {
      switch (id)
      {
        case 2004: listener.rowsAdded(event); break;
        case 2005: listener.rowsRemoved(event); break;
        case 2003: listener.invalidateColumns(event); break;
        case 2006: listener.invalidateRows(event); break;
        default: listener.invalidateCells(event);
      }
    }
  }
}
