/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a page of a wizard: its label and content. Its parent is the wizard that shows it.
 */
package oracle.bali.ewt.wizard;

import java.awt.Component;

import javax.swing.event.EventListenerList;

import oracle.bali.ewt.wizard.dWizard.DWizard;

public class WizardPage
{
  private final Component m_content;
  private final EventListenerList m_listeners = new EventListenerList();
  private String m_label;
  private DWizard m_parent;

  public WizardPage(Component content, String label)
  {
    m_content = content;
    m_label = label;
  }

  public String getLabel()
  {
    return m_label;
  }

  /** The label shown in the wizard's roadmap and title. */
  public void setLabel(String label)
  {
    m_label = label;
  }

  public Component getContent()
  {
    return m_content;
  }

  /** The wizard that shows the page. */
  public DWizard getParent()
  {
    return m_parent;
  }

  /** Set by the wizard that shows the page. */
  public void setParent(DWizard wizard)
  {
    m_parent = wizard;
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    m_listeners.add(WizardValidateListener.class, listener);
  }

  /**
   * Offers the page's validation to its listeners.
   *
   * @return false when one of them cancelled the event
   */
  public boolean validatePage()
  {
    WizardEvent event = new WizardEvent(m_parent, this);
    for (WizardValidateListener listener : m_listeners.getListeners(WizardValidateListener.class))
      listener.wizardValidatePage(event);
    return !event.isCancelled();
  }
}
