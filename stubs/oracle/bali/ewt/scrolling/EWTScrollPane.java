/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a scroll pane.
 */
package oracle.bali.ewt.scrolling;

import java.awt.Component;

import javax.swing.JScrollPane;

public class EWTScrollPane extends JScrollPane
{
  public EWTScrollPane(Component view)
  {
    super(view);
  }
}
