/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * toggles a Boolean cell with a left click or the space bar. The toggle is
 * made once the event has been handled, as a click completes on release.
 */
package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class BooleanInputHandler extends CellInputHandler
{
  protected BooleanInputHandler()
  {
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    if ((event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
      toggleLater(grid, column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    if (event.getKeyChar() == ' ')
      toggleLater(grid, column, row);
  }

  private static void toggleLater(final Grid grid, final int column, final int row)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (grid.fireCancelableCellEvent(column, row, 2001))
          return;
        grid.getModel().setData(column, row, !Boolean.TRUE.equals(grid.getModel().getData(column, row)));
        grid.fireCellEvent(column, row, 2002);
      }
    });
  }
}
