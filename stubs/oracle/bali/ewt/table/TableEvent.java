/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a change of a table's column or row sizes.
 */
package oracle.bali.ewt.table;

import java.util.EventObject;

public class TableEvent extends EventObject
{
  public TableEvent(Object source)
  {
    super(source);
  }
}
