/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a OneDModel of empty items, such as blank row headers, whose count follows its table.
 */
package oracle.bali.ewt.model;

import javax.swing.event.EventListenerList;

public class NullOneDModel implements OneDModel
{
  private int m_count;
  private final EventListenerList m_listeners = new EventListenerList();

  public NullOneDModel(int count)
  {
    m_count = count;
  }

  public void addModelListener(OneDModelListener listener)
  {
    m_listeners.add(OneDModelListener.class, listener);
  }

  public void removeModelListener(OneDModelListener listener)
  {
    m_listeners.remove(OneDModelListener.class, listener);
  }

  public int getItemCount()
  {
    return m_count;
  }

  public Object getData(int index)
  {
    return null;
  }

  public void setData(int index, Object data)
  {
  }

  public void addItems(int start, int count)
  {
    m_count += count;
    changed(start);
  }

  public void removeItems(int start, int count)
  {
    m_count -= count;
    changed(start);
  }

  private void changed(int start)
  {
    OneDModelEvent event = new OneDModelEvent(this, 2003, start, m_count - start);
    for (OneDModelListener listener : m_listeners.getListeners(OneDModelListener.class))
      listener.invalidateItems(event);
  }
}
