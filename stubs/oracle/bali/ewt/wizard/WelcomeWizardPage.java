/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the welcome page of a wizard, with a check box to skip it next time.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class WelcomeWizardPage extends WizardPage
{
  private final JCheckBox m_skip = new JCheckBox("Skip this page next time");

  public WelcomeWizardPage(Component content, String label)
  {
    super(new JPanel(new BorderLayout()), label);
    ((JPanel) getContent()).add(content, BorderLayout.CENTER);
    ((JPanel) getContent()).add(m_skip, BorderLayout.SOUTH);
  }

  public boolean isSkipNextTime()
  {
    return m_skip.isSelected();
  }
}
