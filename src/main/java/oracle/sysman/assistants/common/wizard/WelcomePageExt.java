package oracle.sysman.assistants.common.wizard;

import java.awt.Component;

import oracle.bali.ewt.wizard.WelcomeWizardPage;

/**
 * The welcome page of an assistant's wizard. WizardExt calls doHelp() when
 * Help is pressed on it; an assistant overrides it to show its help.
 */
public class WelcomePageExt extends WelcomeWizardPage
{
  public WelcomePageExt(Component content, String label)
  {
    super(content, label);
  }

  public boolean doHelp()
  {
    return true;
  }
}
