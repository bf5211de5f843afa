/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a TwoDModel that keeps its cells in an array of rows.
 */
package oracle.bali.ewt.model;

import java.util.ArrayList;
import java.util.List;

public class ArrayTwoDModel extends AbstractTwoDModel
{
  private final int m_columns;
  private final List<Object[]> m_rows = new ArrayList<Object[]>();

  public ArrayTwoDModel(int columns, int rows)
  {
    m_columns = columns;
    for (int i = 0; i < rows; i++)
      m_rows.add(new Object[columns]);
  }

  public int getColumnCount()
  {
    return m_columns;
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  public Object getData(int column, int row)
  {
    return m_rows.get(row)[column];
  }

  public void setData(int column, int row, Object data)
  {
    m_rows.get(row)[column] = data;
    fireModelEvent(2007, column, 1, row, 1);
  }

  public void addRows(int start, int count)
  {
    for (int i = 0; i < count; i++)
      m_rows.add(start, new Object[m_columns]);
    fireModelEvent(2004, 0, 0, start, count);
  }

  public void removeRows(int start, int count)
  {
    m_rows.subList(start, start + count).clear();
    fireModelEvent(2005, 0, 0, start, count);
  }
}
