/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a model of a list of items, such as a table's headers.
 */
package oracle.bali.ewt.model;

public interface OneDModel
{
  void addModelListener(OneDModelListener listener);
  void removeModelListener(OneDModelListener listener);
  int getItemCount();
  Object getData(int index);
  void setData(int index, Object data);
}
