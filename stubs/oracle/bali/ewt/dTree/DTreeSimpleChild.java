/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a tree item with a label and an icon; the tree shows its changes at once.
 */
package oracle.bali.ewt.dTree;

import javax.swing.Icon;

public class DTreeSimpleChild implements DTreeItem
{
  private String m_label;
  final Icon m_icon;
  DTreeSimpleParent m_parent;

  public DTreeSimpleChild(String label, Icon icon)
  {
    m_label = label;
    m_icon = icon;
  }

  public String getLabel()
  {
    return m_label;
  }

  public void setLabel(String label)
  {
    m_label = label;
    DTree tree = tree();
    if (tree != null)
      tree.itemChanged(this);
  }

  public DTreeItem getParent()
  {
    return m_parent;
  }

  public int getItemCount()
  {
    return 0;
  }

  public DTreeItem getItem(int index)
  {
    throw new IndexOutOfBoundsException("a child has no items");
  }

  public void setExpanded(boolean expanded)
  {
  }

  public int getIndex()
  {
    return m_parent == null ? -1 : m_parent.m_items.indexOf(this);
  }

  /** The tree that shows the item, or null. */
  DTree tree()
  {
    return m_parent == null ? null : m_parent.tree();
  }

  public String toString()
  {
    return m_label;
  }
}
