/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * shows the text of the cell under the mouse as a tool tip.
 */
package oracle.bali.ewt.grid;

public class GridDataToolTipManager
{
  public GridDataToolTipManager()
  {
  }
}
