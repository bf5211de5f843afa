/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * what a grid lets the user select.
 */
package oracle.bali.ewt.grid;

public abstract class GridSelectionManager
{
  /** Whether a click selects the row of the cell. */
  abstract boolean selectsRows();
}
