/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the selected items of a DTree; two selections of the same items are equal.
 */
package oracle.bali.ewt.dTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTreeSelection
{
  private final List<DTreeItem> m_items = new ArrayList<DTreeItem>();

  public DTreeSelection()
  {
  }

  public void addRange(DTreeRange range)
  {
    m_items.addAll(Arrays.asList(range.m_items));
  }

  /** The selected items, never null. */
  public DTreeItem[] getItems()
  {
    return m_items.toArray(new DTreeItem[0]);
  }

  public boolean equals(Object other)
  {
    return other instanceof DTreeSelection && ((DTreeSelection) other).m_items.equals(m_items);
  }

  public int hashCode()
  {
    return m_items.hashCode();
  }
}
