/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the model of a hierarchical grid, whose column-0 cells hold HDataObjects.
 * Every row is shown, so a row's expanded data is its data.
 */
package oracle.bali.ewt.grid.hGrid;

import oracle.bali.ewt.model.ArrayTwoDModel;

public class HArrayTwoDModel extends ArrayTwoDModel
{
  public HArrayTwoDModel(int uniqueColumnCount, int uniqueRowCount)
  {
    super(uniqueColumnCount, uniqueRowCount);
  }

  public void setData(int column, int row, Object data)
  {
    super.setData(column, row, column == 0 && !(data instanceof HDataObject) ? new HDataObject(data) : data);
  }

  public Object getExpandedData(int column, int row)
  {
    return getData(column, row);
  }
}
