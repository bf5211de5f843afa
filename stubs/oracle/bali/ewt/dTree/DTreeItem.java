/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * an item of a DTree.
 */
package oracle.bali.ewt.dTree;

public interface DTreeItem
{
  String getLabel();
  DTreeItem getParent();
  int getItemCount();
  DTreeItem getItem(int index);
  void setExpanded(boolean expanded);
  /** The index of the item under its parent. */
  int getIndex();
}
