/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the invisible root of a DTree.
 */
package oracle.bali.ewt.dTree;

public class DTreeSimpleRoot extends DTreeSimpleParent
{
  DTree m_tree;

  public DTreeSimpleRoot()
  {
    super("", null);
  }

  DTree tree()
  {
    return m_tree;
  }
}
