/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the item that expands or collapses.
 */
package oracle.bali.ewt.dTree;

import java.util.EventObject;

public class DTreeItemEvent extends EventObject
{
  private final DTreeItem m_item;

  public DTreeItemEvent(Object source, DTreeItem item)
  {
    super(source);
    m_item = item;
  }

  public DTreeItem getItem()
  {
    return m_item;
  }
}
