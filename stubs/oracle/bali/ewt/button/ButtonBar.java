/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a row of buttons.
 */
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ButtonBar extends JPanel
{
  public ButtonBar()
  {
    super(new FlowLayout(FlowLayout.CENTER, 5, 5));
  }

  /** SwingConstants.LEFT, CENTER or RIGHT. */
  public void setAlignment(int alignment)
  {
    ((FlowLayout) getLayout()).setAlignment(alignment == SwingConstants.LEFT ? FlowLayout.LEFT
        : alignment == SwingConstants.RIGHT ? FlowLayout.RIGHT : FlowLayout.CENTER);
    revalidate();
  }
}
