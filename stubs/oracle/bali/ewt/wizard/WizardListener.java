/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * hears a wizard finish, cancel, apply and change page.
 */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

public interface WizardListener extends EventListener
{
  void wizardFinished(WizardEvent event);
  void wizardCanceled(WizardEvent event);
  void wizardApplyState(WizardEvent event);
  void wizardSelectionChanged(WizardEvent event);
}
