/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a body under a live title component, such as a check box, in a frame.
 */
package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TitledPane extends JPanel
{
  public TitledPane(Component title, Component body)
  {
    super(new BorderLayout());
    JPanel frame = new JPanel(new BorderLayout());
    frame.setBorder(BorderFactory.createEtchedBorder());
    frame.add(body, BorderLayout.CENTER);
    add(title, BorderLayout.NORTH);
    add(frame, BorderLayout.CENTER);
  }
}
