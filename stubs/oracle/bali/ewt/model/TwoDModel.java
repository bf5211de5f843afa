/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a model of cells in columns and rows.
 */
package oracle.bali.ewt.model;

public interface TwoDModel
{
  void addModelListener(TwoDModelListener listener);
  void removeModelListener(TwoDModelListener listener);
  int getColumnCount();
  int getRowCount();
  Object getData(int column, int row);
  void setData(int column, int row, Object data);
}
