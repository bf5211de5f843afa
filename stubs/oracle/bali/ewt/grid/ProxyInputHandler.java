/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * passes each call on to another handler.
 */
package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class ProxyInputHandler extends CellInputHandler
{
  private final CellInputHandler m_handler;

  public ProxyInputHandler(CellInputHandler handler)
  {
    m_handler = handler == null ? NullInputHandler.getCellInputHandler() : handler;
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    m_handler.mousePressed(event, grid, column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    m_handler.keyTyped(event, grid, column, row);
  }

  public void focusGained(AWTEvent why, Grid grid, int column, int row)
  {
    m_handler.focusGained(why, grid, column, row);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return m_handler.getEditControl(grid, column, row);
  }

  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    return m_handler.getEditControlBounds(grid, column, row);
  }

  public boolean isDirty(Grid grid, int column, int row)
  {
    return m_handler.isDirty(grid, column, row);
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    m_handler.startEdit(grid, column, row, data);
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    return m_handler.commitEdit(grid, column, row);
  }
}
