/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a push button that knows its place in a button bar.
 */
package oracle.bali.ewt.button;

import javax.swing.JButton;

public class PushButton extends JButton
{
  public PushButton()
  {
  }

  /** The button is the first of its bar. */
  public void setLeftmost(boolean leftmost)
  {
  }

  /** The button is the last of its bar. */
  public void setRightmost(boolean rightmost)
  {
  }
}
