/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the value of a column-0 cell of a hierarchical grid.
 */
package oracle.bali.ewt.grid.hGrid;

public class HDataObject
{
  private final Object m_data;

  HDataObject(Object data)
  {
    m_data = data;
  }

  public Object getData()
  {
    return m_data;
  }

  public String toString()
  {
    return String.valueOf(m_data);
  }
}
