/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a dialog with a content area over a row of custom and standard buttons.
 * runDialog() shows it modal and answers whether code closed it (dispose())
 * rather than Cancel or the close box. Once shown, it grows by as much room
 * as its content comes to ask for more, as when a wrapping label or a message
 * shows.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

public class JEWTDialog extends JDialog
{
  private static final int BUTTON_CANCEL = 2;
  private static final int BUTTON_DISMISS = 16;

  private final EventListenerList m_listeners = new EventListenerList();
  private final List<JButton> m_customButtons = new ArrayList<JButton>();
  private final JButton m_cancelButton = new JButton("Cancel");
  private Component m_content;
  private int m_buttonMask = BUTTON_CANCEL;
  private Dimension m_maximumInitialSize;
  private Dimension m_asked;  // the most that the content has asked for
  private boolean m_cancelled;

  public JEWTDialog()
  {
    this((Frame) null);
  }

  public JEWTDialog(Frame owner)
  {
    super(owner);
    init();
  }

  public JEWTDialog(Dialog owner)
  {
    super(owner);
    init();
  }

  private void init()
  {
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    m_cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        ActionEvent event = new ActionEvent(JEWTDialog.this, ActionEvent.ACTION_PERFORMED, "CANCEL");
        for (ActionListener listener : m_listeners.getListeners(ActionListener.class))
          listener.actionPerformed(event);
        cancel();
      }
    });
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        m_cancelled = true;
      }
    });
    layOut();
  }

  private void cancel()
  {
    m_cancelled = true;
    dispose();
  }

  /** Puts the content over the buttons, whatever layout the content pane was given. */
  private void layOut()
  {
    Container pane = getContentPane();
    pane.removeAll();
    pane.setLayout(new BorderLayout()
    {
      public void layoutContainer(Container target)
      {
        super.layoutContainer(target);
        EventQueue.invokeLater(JEWTDialog.this::grow);  // laid out, wrapped text knows its height
      }
    });
    if (m_content != null)
      pane.add(m_content, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (JButton button : m_customButtons)
      buttons.add(button);
    if ((m_buttonMask & (BUTTON_CANCEL | BUTTON_DISMISS)) != 0)
      buttons.add(m_cancelButton);
    pane.add(buttons, BorderLayout.SOUTH);
    pane.revalidate();
    pane.repaint();
  }

  /** Grows by as much as the content and the buttons ask for more than they have since runDialog() sized it. */
  private void grow()
  {
    if (m_asked == null)
      return;
    Dimension wanted = getRootPane().getPreferredSize();
    int width = Math.max(0, wanted.width - m_asked.width), height = Math.max(0, wanted.height - m_asked.height);
    m_asked.setSize(m_asked.width + width, m_asked.height + height);
    if (width > 0 || height > 0)
      setSize(getWidth() + width, getHeight() + height);
  }

  public void setContent(Component content)
  {
    m_content = content;
    layOut();
  }

  /** A button of the caller's, before the standard ones; it fires to its own listeners. */
  public void addCustomButton(JButton button)
  {
    m_customButtons.add(button);
    layOut();
  }

  /** 2: a Cancel button; 16: a dismiss button; 0: no standard buttons. Each closes the dialog. */
  public void setButtonMask(int mask)
  {
    m_buttonMask = mask;
    layOut();
  }

  /** The text of the Cancel or dismiss button; an ampersand marks its mnemonic. */
  public void setCancelButtonText(String text)
  {
    int amp = text.indexOf('&');
    m_cancelButton.setText(text.replace("&", ""));
    if (amp >= 0 && amp + 1 < text.length())
      m_cancelButton.setMnemonic(Character.toUpperCase(text.charAt(amp + 1)));
  }

  /** Hears the standard buttons. */
  public void addActionListener(ActionListener listener)
  {
    m_listeners.add(ActionListener.class, listener);
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
  }

  public void setMinimumSize(int width, int height)
  {
    setMinimumSize(new Dimension(width, height));
  }

  public void setMaximumInitialSize(int width, int height)
  {
    m_maximumInitialSize = new Dimension(width, height);
  }

  /**
   * Shows the dialog modal, packed and centred when it has no size yet, and
   * waits until it closes.
   *
   * @return true when code closed it, false on Cancel or the close box
   */
  public boolean runDialog()
  {
    m_cancelled = false;
    setModal(true);
    if (getWidth() == 0 || getHeight() == 0)
    {
      pack();
      pack();  // again, now that wrapping text knows its width and so its height
      setLocationRelativeTo(getOwner());
    }
    if (m_maximumInitialSize != null)
      setSize(Math.min(getWidth(), m_maximumInitialSize.width), Math.min(getHeight(), m_maximumInitialSize.height));
    m_asked = getRootPane().getPreferredSize();
    setVisible(true);
    // an owner that was never shown only parented the dialog: let it go, so that a program can end
    Window owner = getOwner();
    if (owner != null && !owner.isVisible())
    {
      boolean showing = false;
      for (Window window : owner.getOwnedWindows())
        showing |= window.isShowing();
      if (!showing)
        owner.dispose();
    }
    return !m_cancelled;
  }
}
