/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a frame that shows a wizard.
 */
package oracle.bali.ewt.wizard;

import javax.swing.JFrame;

import oracle.bali.ewt.wizard.dWizard.DWizard;

public class WizardFrame extends JFrame
{
  public WizardFrame(DWizard wizard)
  {
    setContentPane(wizard);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /** Packs and centres the frame when it is first shown. */
  public void setVisible(boolean visible)
  {
    if (visible && !isDisplayable())
    {
      pack();
      setLocationRelativeTo(null);
    }
    super.setVisible(visible);
  }
}
