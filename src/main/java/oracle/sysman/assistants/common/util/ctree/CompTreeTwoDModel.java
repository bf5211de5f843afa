package oracle.sysman.assistants.common.util.ctree;

import oracle.bali.ewt.grid.hGrid.HArrayTwoDModel;

/**
 * <code>CompTreeTwoDModel</code> extends <code>HArrayTwoDModel</code> for
 * the component tree grid.
 */
public class CompTreeTwoDModel extends HArrayTwoDModel
{
  /**
   * Tree model for the component grid; it adds a whole-column repaint.
   */
  public CompTreeTwoDModel(int uniqueColumnCount, int uniqueRowCount)
  {
    super(uniqueColumnCount, uniqueRowCount);
  }

  /**
   * Called from CheckInputHandler, it is used to make the UI updations
   * because of autoSelection between parent-children nodes.
   */
  public void sendCellInvalidateEvent(int column, int row)
  {
    // Invalidates every row of the given column (altered cell event 2007)
    fireModelEvent(2007, column, 1, 0, this.getRowCount());
  }
}
