/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * hears items of a DTree expand and collapse.
 */
package oracle.bali.ewt.dTree;

import java.util.EventListener;

public interface DTreeExpansionListener extends EventListener
{
  void dTreeItemExpanding(DTreeItemEvent event);
  void dTreeItemExpanded(DTreeItemEvent event);
  void dTreeItemCollapsing(DTreeItemEvent event);
  void dTreeItemCollapsed(DTreeItemEvent event);
}
