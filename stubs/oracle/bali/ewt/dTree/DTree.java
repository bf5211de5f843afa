/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a tree of DTreeItems, shown by a JTree. Every change of selection, by mouse,
 * keys or setSelection, is first offered to the selection manager's vetoable
 * listeners as a "selection" change; after a veto the listeners hear the
 * change back (old and new swapped) and the selection stays. A change that
 * goes through fires a "selection" property change.
 */
package oracle.bali.ewt.dTree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DTree extends JComponent
{
  private final VetoableChangeSupport m_vetoSupport = new VetoableChangeSupport(this);
  private final EventListenerList m_listeners = new EventListenerList();
  private final JTree m_tree = new JTree((TreeModel) null);
  private DTreeSimpleRoot m_root;
  private boolean m_settingSelection;

  public DTree()
  {
    setLayout(new BorderLayout());
    add(m_tree, BorderLayout.CENTER);
    m_tree.setRootVisible(false);
    m_tree.setShowsRootHandles(true);
    m_tree.setSelectionModel(new VetoingSelectionModel());
    m_tree.setCellRenderer(new DefaultTreeCellRenderer()
    {
      public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                    boolean leaf, int row, boolean focus)
      {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
        if (value instanceof DTreeSimpleChild)
          setIcon(((DTreeSimpleChild) value).m_icon);
        return this;
      }
    });
    m_tree.addTreeWillExpandListener(new TreeWillExpandListener()
    {
      public void treeWillExpand(TreeExpansionEvent e)
      {
        for (DTreeExpansionListener listener : m_listeners.getListeners(DTreeExpansionListener.class))
          listener.dTreeItemExpanding(event(e));
      }

      public void treeWillCollapse(TreeExpansionEvent e)
      {
        for (DTreeExpansionListener listener : m_listeners.getListeners(DTreeExpansionListener.class))
          listener.dTreeItemCollapsing(event(e));
      }
    });
    m_tree.addTreeExpansionListener(new TreeExpansionListener()
    {
      public void treeExpanded(TreeExpansionEvent e)
      {
        for (DTreeExpansionListener listener : m_listeners.getListeners(DTreeExpansionListener.class))
          listener.dTreeItemExpanded(event(e));
      }

      public void treeCollapsed(TreeExpansionEvent e)
      {
        for (DTreeExpansionListener listener : m_listeners.getListeners(DTreeExpansionListener.class))
          listener.dTreeItemCollapsed(event(e));
      }
    });
  }

  private DTreeItemEvent event(TreeExpansionEvent e)
  {
    return new DTreeItemEvent(this, (DTreeItem) e.getPath().getLastPathComponent());
  }

  public void setRoot(DTreeItem root)
  {
    m_root = (DTreeSimpleRoot) root;
    m_root.m_tree = this;
    m_tree.setModel(new Model());
    m_tree.expandPath(new TreePath(m_root));
  }

  public DTreeItem getRoot()
  {
    return m_root;
  }

  public void addDTreeExpansionListener(DTreeExpansionListener listener)
  {
    m_listeners.add(DTreeExpansionListener.class, listener);
  }

  /** Holds the vetoable listeners of the selection. */
  public VetoableChangeSupport getSelectionManager()
  {
    return m_vetoSupport;
  }

  /** The selected items, in one range each. */
  public DTreeSelection getSelection()
  {
    return selectionOf(m_tree.getSelectionPaths());
  }

  private static DTreeSelection selectionOf(TreePath[] paths)
  {
    DTreeSelection selection = new DTreeSelection();
    for (int i = 0; paths != null && i < paths.length; i++)
    {
      DTreeItem item = (DTreeItem) paths[i].getLastPathComponent();
      if (item.getParent() != null)
        selection.addRange(new DTreeRange(item.getParent(), item.getIndex(), 1));
    }
    return selection;
  }

  public void setSelection(DTreeSelection selection) throws PropertyVetoException
  {
    DTreeSelection old = getSelection();
    offer(old, selection);
    m_settingSelection = true;
    try
    {
      DTreeItem[] items = selection.getItems();
      TreePath[] paths = new TreePath[items.length];
      for (int i = 0; i < items.length; i++)
        paths[i] = pathOf(items[i]);
      m_tree.setSelectionPaths(paths);
    }
    finally
    {
      m_settingSelection = false;
    }
    firePropertyChange("selection", old, selection);
  }

  /** Offers a change of selection to the vetoable listeners. */
  private void offer(DTreeSelection old, DTreeSelection selection) throws PropertyVetoException
  {
    PropertyChangeEvent event = new PropertyChangeEvent(this, "selection", old, selection);
    VetoableChangeListener[] listeners = m_vetoSupport.getVetoableChangeListeners();
    try
    {
      for (VetoableChangeListener listener : listeners)
        listener.vetoableChange(event);
    }
    catch (PropertyVetoException veto)
    {
      PropertyChangeEvent back = new PropertyChangeEvent(this, "selection", selection, old);
      for (VetoableChangeListener listener : listeners)
      {
        try
        {
          listener.vetoableChange(back);
        }
        catch (PropertyVetoException ignored)
        {
        }
      }
      throw veto;
    }
  }

  private static TreePath pathOf(DTreeItem item)
  {
    List<DTreeItem> items = new ArrayList<DTreeItem>();
    for (DTreeItem at = item; at != null; at = at.getParent())
      items.add(0, at);
    return new TreePath(items.toArray());
  }

  void expand(DTreeItem item, boolean expanded)
  {
    if (expanded)
      m_tree.expandPath(pathOf(item));
    else
      m_tree.collapsePath(pathOf(item));
  }

  void itemChanged(DTreeItem item)
  {
    DTreeItem parent = item.getParent();
    fire(new TreeModelEvent(this, pathOf(parent), new int[] { item.getIndex() }, new Object[] { item }), 0);
  }

  void itemAdded(DTreeSimpleParent parent, int index)
  {
    fire(new TreeModelEvent(this, pathOf(parent), new int[] { index }, new Object[] { parent.getItem(index) }), 1);
    if (parent == m_root || parent.m_expanded)
      m_tree.expandPath(pathOf(parent));
  }

  void itemsRemoved(DTreeSimpleParent parent, int index, List<DTreeSimpleChild> items)
  {
    int[] indices = new int[items.size()];
    for (int i = 0; i < indices.length; i++)
      indices[i] = index + i;
    fire(new TreeModelEvent(this, pathOf(parent), indices, items.toArray()), 2);
  }

  private void fire(TreeModelEvent event, int kind)
  {
    Model model = (Model) m_tree.getModel();
    for (TreeModelListener listener : model.m_modelListeners.getListeners(TreeModelListener.class))
    {
      if (kind == 0)
        listener.treeNodesChanged(event);
      else if (kind == 1)
        listener.treeNodesInserted(event);
      else
        listener.treeNodesRemoved(event);
    }
  }

  /** The JTree's view of the items. */
  private class Model implements TreeModel
  {
    final EventListenerList m_modelListeners = new EventListenerList();

    public Object getRoot() { return m_root; }
    public Object getChild(Object parent, int index) { return ((DTreeItem) parent).getItem(index); }
    public int getChildCount(Object parent) { return ((DTreeItem) parent).getItemCount(); }
    public boolean isLeaf(Object node) { return !(node instanceof DTreeSimpleParent); }
    public void valueForPathChanged(TreePath path, Object value) { }
    public int getIndexOfChild(Object parent, Object child) { return ((DTreeItem) child).getIndex(); }
    public void addTreeModelListener(TreeModelListener l) { m_modelListeners.add(TreeModelListener.class, l); }
    public void removeTreeModelListener(TreeModelListener l) { m_modelListeners.remove(TreeModelListener.class, l); }
  }

  /** Offers each change of selection that the user makes before it is made. */
  private class VetoingSelectionModel extends DefaultTreeSelectionModel
  {
    VetoingSelectionModel()
    {
      setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    public void setSelectionPaths(TreePath[] paths)
    {
      if (m_settingSelection || m_root == null)
      {
        super.setSelectionPaths(paths);
        return;
      }
      DTreeSelection old = DTree.this.getSelection();
      DTreeSelection selection = selectionOf(paths);
      if (!old.equals(selection))
      {
        try
        {
          offer(old, selection);
        }
        catch (PropertyVetoException veto)
        {
          return;
        }
      }
      super.setSelectionPaths(paths);
      DTree.this.firePropertyChange("selection", old, selection);
    }
  }
}
