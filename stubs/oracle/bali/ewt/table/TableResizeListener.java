/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * listens to the resizing of a table's columns and rows.
 */
package oracle.bali.ewt.table;

import java.util.EventListener;

public interface TableResizeListener extends EventListener
{
  void columnResizing(TableEvent event);
  void columnResized(TableEvent event);
  void rowResizing(TableEvent event);
  void rowResized(TableEvent event);
}
