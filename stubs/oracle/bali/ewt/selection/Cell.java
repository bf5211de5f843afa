/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a cell of a grid.
 */
package oracle.bali.ewt.selection;

public class Cell
{
  public int column;
  public int row;

  public Cell(int column, int row)
  {
    this.column = column;
    this.row = row;
  }

  public boolean equals(Object other)
  {
    return other instanceof Cell && ((Cell) other).column == column && ((Cell) other).row == row;
  }

  public int hashCode()
  {
    return column * 31 + row;
  }
}
