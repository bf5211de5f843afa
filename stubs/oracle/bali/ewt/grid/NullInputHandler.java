/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a handler that does nothing.
 */
package oracle.bali.ewt.grid;

public class NullInputHandler extends CellInputHandler
{
  private static final NullInputHandler HANDLER = new NullInputHandler();

  private NullInputHandler()
  {
  }

  public static CellInputHandler getCellInputHandler()
  {
    return HANDLER;
  }
}
