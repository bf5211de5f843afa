/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a modal dialog that shows a wizard.
 */
package oracle.bali.ewt.wizard;

import java.awt.Frame;

import javax.swing.JDialog;

import oracle.bali.ewt.wizard.dWizard.DWizard;

public class WizardDialog extends JDialog
{
  public WizardDialog(Frame owner, DWizard wizard)
  {
    super(owner, true);
    setContentPane(wizard);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  public void setWizardTitle(String title)
  {
    setTitle(title);
  }

  /** Shows the dialog, packed and centred, until it closes. */
  public void runDialog()
  {
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
  }
}
