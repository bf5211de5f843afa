/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a run of items under one parent.
 */
package oracle.bali.ewt.dTree;

public class DTreeRange
{
  final DTreeItem[] m_items;

  public DTreeRange(DTreeItem parent, int first, int count)
  {
    m_items = new DTreeItem[count];
    for (int i = 0; i < count; i++)
      m_items[i] = parent.getItem(first + i);
  }
}
