/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * validates a page before the wizard leaves it.
 */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

public interface WizardValidateListener extends EventListener
{
  void wizardValidatePage(WizardEvent event);
}
