/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a light-weight component that paints its interior.
 */
package oracle.bali.ewt;

import java.awt.Graphics;

import javax.swing.JComponent;

public class LWComponent extends JComponent
{
  protected void paintComponent(Graphics g)
  {
    paintInterior(g);
  }

  /** Paints what is inside the component's border. */
  public void paintInterior(Graphics g)
  {
  }
}
