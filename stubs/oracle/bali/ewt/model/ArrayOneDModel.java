/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a OneDModel that keeps its items in an array.
 */
package oracle.bali.ewt.model;

import javax.swing.event.EventListenerList;

public class ArrayOneDModel implements OneDModel
{
  private final Object[] m_items;
  private final EventListenerList m_listeners = new EventListenerList();

  public ArrayOneDModel(int count)
  {
    m_items = new Object[count];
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
    return m_items.length;
  }

  public Object getData(int index)
  {
    return m_items[index];
  }

  public void setData(int index, Object data)
  {
    m_items[index] = data;
    OneDModelEvent event = new OneDModelEvent(this, 2003, index, 1);
    for (OneDModelListener listener : m_listeners.getListeners(OneDModelListener.class))
      listener.invalidateItems(event);
  }
}
