/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * shows the messages of its validation components, each with the icon of its severity.
 */
package oracle.bali.ewt.validate;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ValidationMessagePane extends JPanel
{
  private final List<ValidationComponent> m_components = new ArrayList<ValidationComponent>();

  public ValidationMessagePane()
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }

  public void addValidationComponent(ValidationComponent component)
  {
    m_components.add(component);
    for (ValidationMessage message : component.model().messages())
    {
      add(new JLabel(message.m_text,
          UIManager.getIcon(message.m_severity == 1 ? "OptionPane.errorIcon" : "OptionPane.warningIcon"),
          JLabel.LEFT));
    }
    revalidate();
    repaint();
  }

  public void removeAllValidationComponents()
  {
    m_components.clear();
    removeAll();
    revalidate();
    repaint();
  }
}
