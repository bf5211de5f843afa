package oracle.sysman.assistants.rcu.ui.pages;

import oracle.sysman.assistants.common.wizard.WizardPageExt;

/**
 * The last page of the Repository Creation Utility's wizard. Going back from
 * it puts the inline message pane back in the wizard.
 */
public abstract class FinishPage extends WizardPageExt
{
}
