/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a tree item that holds items.
 */
package oracle.bali.ewt.dTree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DTreeSimpleParent extends DTreeSimpleChild
{
  final List<DTreeSimpleChild> m_items = new ArrayList<DTreeSimpleChild>();
  boolean m_expanded;

  public DTreeSimpleParent(String label, Icon icon)
  {
    super(label, icon);
  }

  public void addItem(DTreeSimpleChild item)
  {
    item.m_parent = this;
    m_items.add(item);
    DTree tree = tree();
    if (tree != null)
      tree.itemAdded(this, m_items.size() - 1);
  }

  public void removeItems(int index, int count)
  {
    List<DTreeSimpleChild> removed = new ArrayList<DTreeSimpleChild>(m_items.subList(index, index + count));
    m_items.subList(index, index + count).clear();
    DTree tree = tree();
    if (tree != null)
      tree.itemsRemoved(this, index, removed);
    for (DTreeSimpleChild item : removed)
      item.m_parent = null;
  }

  public int getItemCount()
  {
    return m_items.size();
  }

  public DTreeItem getItem(int index)
  {
    return m_items.get(index);
  }

  public void setExpanded(boolean expanded)
  {
    m_expanded = expanded;
    DTree tree = tree();
    if (tree != null)
      tree.expand(this, expanded);
  }
}
