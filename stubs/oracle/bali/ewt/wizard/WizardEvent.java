/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * what a wizard tells its listeners about a page; a validate listener can cancel it.
 */
package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

public class WizardEvent extends EventObject implements Cancelable
{
  private final WizardPage m_page;
  private boolean m_cancelled;

  public WizardEvent(Object source, WizardPage page)
  {
    super(source == null ? page : source);
    m_page = page;
  }

  public WizardPage getPage()
  {
    return m_page;
  }

  public void cancel()
  {
    m_cancelled = true;
  }

  boolean isCancelled()
  {
    return m_cancelled;
  }
}
