/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a change of a TwoDModel: which columns or rows, or which cells.
 */
package oracle.bali.ewt.model;

import java.util.EventObject;

public class TwoDModelEvent extends EventObject
{
  /** A change of columns (id 2003) or rows (2004 added, 2005 removed, 2006 invalid). */
  public TwoDModelEvent(Object source, int id, int start, int count)
  {
    super(source);
  }

  /** A change of cells (id 2007). */
  public TwoDModelEvent(Object source, int id, int columnStart, int columnCount, int rowStart, int rowCount)
  {
    super(source);
  }
}
