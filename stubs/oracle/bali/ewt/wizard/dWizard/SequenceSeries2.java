/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the pages of a wizard, in the order they are shown.
 */
package oracle.bali.ewt.wizard.dWizard;

import java.util.Arrays;
import java.util.List;

import oracle.bali.ewt.wizard.WizardPage;

public class SequenceSeries2
{
  final List<WizardPage> m_pages;

  public SequenceSeries2(WizardPage... pages)
  {
    m_pages = Arrays.asList(pages);
  }
}
