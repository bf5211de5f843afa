/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a wizard: a roadmap of its pages' labels, the current page, the validation
 * message pane, and the buttons Help, Back, Next, Finish and Cancel, which call
 * doHelp, doPrevious, doNext, doFinish and doCancel. Closing its window calls
 * doClose. Next offers the page's validation, stays when it was cancelled, and
 * else moves on; each page shown, the first one too, fires
 * wizardSelectionChanged.
 */
package oracle.bali.ewt.wizard.dWizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import oracle.bali.ewt.validate.ValidationMessagePane;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;

public class DWizard extends JPanel
{
  private final EventListenerList m_listeners = new EventListenerList();
  private final DefaultListModel<String> m_roadmapModel = new DefaultListModel<String>();
  private final JList<String> m_roadmap = new JList<String>(m_roadmapModel);
  private final JPanel m_page = new JPanel(new BorderLayout());
  private final JPanel m_south = new JPanel(new BorderLayout());
  private final JButton m_help = new JButton("Help");
  private final JButton m_back = new JButton("< Back");
  private final JButton m_next = new JButton("Next >");
  private final JButton m_finish = new JButton("Finish");
  private final JButton m_cancel = new JButton("Cancel");
  private List<WizardPage> m_pages = Collections.emptyList();
  private int m_current = -1;

  public DWizard()
  {
    super(new BorderLayout());
    m_roadmap.setEnabled(false);
    m_roadmap.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    m_roadmap.setPreferredSize(new Dimension(160, 300));
    add(m_roadmap, BorderLayout.WEST);
    m_page.setPreferredSize(new Dimension(560, 360));
    add(m_page, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new BorderLayout());
    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
    left.add(m_help);
    JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    right.add(m_back);
    right.add(m_next);
    right.add(m_finish);
    right.add(m_cancel);
    buttons.add(left, BorderLayout.WEST);
    buttons.add(right, BorderLayout.EAST);
    m_south.add(buttons, BorderLayout.SOUTH);
    add(m_south, BorderLayout.SOUTH);
    m_help.addActionListener(e -> doHelp());
    m_back.addActionListener(e -> doPrevious());
    m_next.addActionListener(e -> doNext());
    m_finish.addActionListener(e -> doFinish());
    m_cancel.addActionListener(e -> doCancel());
  }

  public void addNotify()
  {
    super.addNotify();
    Window window = SwingUtilities.getWindowAncestor(this);
    if (window != null)
    {
      window.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          doClose();
        }
      });
    }
  }

  /** Whether pages may show an image beside their content. */
  public void setImageWizardPageSupported(boolean supported)
  {
  }

  public void setRoadmapVisible(boolean visible)
  {
    m_roadmap.setVisible(visible);
  }

  public void setValidationMessagePane(ValidationMessagePane pane)
  {
    BorderLayout layout = (BorderLayout) m_south.getLayout();
    if (layout.getLayoutComponent(BorderLayout.CENTER) != null)
      m_south.remove(layout.getLayoutComponent(BorderLayout.CENTER));
    m_south.add(pane, BorderLayout.CENTER);
    m_south.revalidate();
  }

  public void addWizardListener(WizardListener listener)
  {
    m_listeners.add(WizardListener.class, listener);
  }

  /** Takes the pages of a sequence and shows the first. */
  public void setSequence(SequenceSeries2 sequence)
  {
    m_pages = sequence.m_pages;
    m_roadmapModel.clear();
    for (WizardPage page : m_pages)
    {
      page.setParent(this);
      m_roadmapModel.addElement(page.getLabel());
    }
    show(0);
  }

  public WizardPage getPageAt(int index)
  {
    return m_pages.get(index);
  }

  public int getCurrentPageIndex()
  {
    return m_current;
  }

  public int getPageCount()
  {
    return m_pages.size();
  }

  /** The page after a page, or null. */
  public WizardPage getNextPage(WizardPage page)
  {
    int index = m_pages.indexOf(page);
    return index >= 0 && index + 1 < m_pages.size() ? m_pages.get(index + 1) : null;
  }

  private void show(int index)
  {
    m_current = index;
    WizardPage page = m_pages.get(index);
    m_page.removeAll();
    m_page.add(page.getContent(), BorderLayout.CENTER);
    m_roadmap.setSelectedIndex(index);
    m_back.setEnabled(index > 0);
    m_next.setEnabled(index + 1 < m_pages.size());
    m_finish.setEnabled(index + 1 == m_pages.size());
    fire(page, 3);
    for (int i = 0; i < m_pages.size(); i++)
      m_roadmapModel.set(i, m_pages.get(i).getLabel());
    m_page.revalidate();
    m_page.repaint();
  }

  /** 0 finished, 1 cancelled, 3 selection changed. */
  private void fire(WizardPage page, int kind)
  {
    WizardEvent event = new WizardEvent(this, page);
    for (WizardListener listener : m_listeners.getListeners(WizardListener.class))
    {
      if (kind == 0)
        listener.wizardFinished(event);
      else if (kind == 1)
        listener.wizardCanceled(event);
      else
        listener.wizardSelectionChanged(event);
    }
  }

  protected void doNext()
  {
    if (m_current + 1 < m_pages.size() && m_pages.get(m_current).validatePage())
      show(m_current + 1);
  }

  protected void doPrevious()
  {
    if (m_current > 0)
      show(m_current - 1);
  }

  protected void doFinish()
  {
    if (m_current >= 0 && m_pages.get(m_current).validatePage())
      fire(m_pages.get(m_current), 0);
  }

  protected void doCancel()
  {
    fire(m_current >= 0 ? m_pages.get(m_current) : null, 1);
  }

  protected void doClose()
  {
    doCancel();
  }

  protected void doHelp()
  {
  }
}
