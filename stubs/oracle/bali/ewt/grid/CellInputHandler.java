/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * what a cell of a grid does with the mouse and keys, and how it is edited. The
 * grid calls the handler of the cell's column; each method here does nothing.
 */
package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class CellInputHandler
{
  protected CellInputHandler()
  {
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
  }

  /** The cell became the focus cell, by the mouse or the keys. */
  public void focusGained(AWTEvent why, Grid grid, int column, int row)
  {
  }

  /** The component that edits the cell, or null when it is not edited. */
  public Component getEditControl(Grid grid, int column, int row)
  {
    return null;
  }

  /** Where the edit control goes in the cell, or null for the whole cell. */
  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    return null;
  }

  public boolean isDirty(Grid grid, int column, int row)
  {
    return false;
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
  }

  /** The edited value. */
  public Object commitEdit(Grid grid, int column, int row)
  {
    return null;
  }
}
