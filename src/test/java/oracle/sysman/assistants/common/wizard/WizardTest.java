/*
 * Drives a wizard, built from WizardPageExt pages by a WizardNavigator, in a WizardFrame and in a
 * WizardDialog, pressing its buttons by label on the event thread. The page hooks, the help action
 * and the cleanup append to m_calls, so the recorded order of init and validate calls is checked
 * as well. Titles join the navigator's display name with the page, and a page's step number is
 * counted without the welcome page. The dialog test installs a security manager that records an
 * exit call and throws, so the test JVM keeps running.
 */
package oracle.sysman.assistants.common.wizard;

import static oracle.sysman.assistants.common.util.SwingDriver.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardFrame;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;

import org.junit.Test;

/** A caller's wizard: a welcome page and two pages, in a frame and in a dialog. */
public class WizardTest
{
  /**
   * JUnit makes a new instance for each test, so each test starts with this list empty.
   */
  final List<String> m_calls = new ArrayList<String>();

  /** A page that refuses to be left until it is allowed. */
  class Page extends WizardPageExt
  {
    /**
     * While false, updateModel returns false and Next stays on the page.
     */
    boolean m_valid;

    Page(String label)
    {
      setLabel(label);
    }

    protected void onCreatePage() { ((javax.swing.JPanel) getContent()).add(new JLabel(getLabel())); }
    /**
     * Records the validation; the returned flag decides whether the wizard may leave the page.
     */
    protected boolean updateModel() { m_calls.add("validate " + getLabel()); return m_valid; }
    protected void initializePage() { m_calls.add("init " + getLabel()); }
    protected String getHelpID() { return getLabel(); }
  }

  class Navigator extends WizardNavigator
  {
    /**
     * The welcome page's doHelp is overridden only to record that Help was pressed.
     */
    final WelcomePageExt m_welcome = new WelcomePageExt(new JLabel("Welcome"), "Welcome")
    {
      public boolean doHelp() { m_calls.add("help"); return true; }
    };
    final Page m_schema = new Page("Schema");
    final Page m_summary = new Page("Summary");

    /**
     * Welcome comes first here, yet the titles number only the two later pages, as 1 of 2 and 2 of
     * 2.
     */
    public SequenceSeries2 getNavigationSequence() { return new SequenceSeries2(m_welcome, m_schema, m_summary); }
    public String getDisplayName() { return "Repository Creation"; }
    public boolean onCleanUp() { m_calls.add("cleanup"); return true; }
  }

  /**
   * Finds the button by its text anywhere in the wizard and clicks it on the event thread. A click
   * that opens a modal dialog must go through later instead, since onEdt would wait for the dialog
   * to close.
   */
  private void press(Navigator navigator, String label) throws Exception
  {
    onEdt(() -> { button(navigator.getWizard(), label).doClick(); return null; });
  }

  /**
   * The frame is made the wizard's window before launch, and both steps run on the event thread.
   */
  private static WizardFrame launchInAFrame(Navigator navigator) throws Exception
  {
    WizardFrame frame = onEdt(() -> new WizardFrame(navigator.getWizard()));
    onEdt(() -> { navigator.getWizard().setWizardWindow(frame); navigator.launch(); return null; });
    return frame;
  }

  @Test
  public void inAFrame() throws Exception
  {
    Navigator navigator = onEdt(Navigator::new);
    WizardFrame frame = launchInAFrame(navigator);
    assertEquals("Repository Creation - Welcome", onEdt(frame::getTitle));
    press(navigator, "Help");
    press(navigator, "Next >");
    assertEquals("Repository Creation - Step 1 of 2 : Schema", onEdt(frame::getTitle));
    press(navigator, "Next >");
    // The refused Next leaves the wizard on index 1, the Schema page.
    assertEquals(1, navigator.getWizard().getCurrentPageIndex());
    navigator.m_schema.m_valid = true;
    press(navigator, "Next >");
    assertEquals("Repository Creation - Step 2 of 2 : Summary", onEdt(frame::getTitle));
    press(navigator, "< Back");
    assertEquals("Repository Creation - Step 1 of 2 : Schema", onEdt(frame::getTitle));
    press(navigator, "Next >");
    navigator.m_summary.m_valid = true;
    press(navigator, "Finish");
    // Finish closes the frame; on this path no cleanup is recorded.
    closed(frame);
    // Help gives help, and the first Next gives init Schema. The refused and the allowed Next give
    // two validate Schema, then init Summary. Back records nothing, and the next Next validates
    // Schema again without a second init. Finish validates Summary.
    assertEquals("[help, init Schema, validate Schema, validate Schema, init Summary, validate Schema, validate Summary]",
        m_calls.toString());
  }

  @Test
  public void stepsCountFromOneWithoutAWelcomePage() throws Exception
  {
    Navigator navigator = onEdt(() -> new Navigator()
    {
      // Without the welcome page, Schema is the first page and is still Step 1 of 2.
      public SequenceSeries2 getNavigationSequence() { return new SequenceSeries2(m_schema, m_summary); }
    });
    WizardFrame frame = launchInAFrame(navigator);
    assertEquals("Repository Creation - Step 1 of 2 : Schema", onEdt(frame::getTitle));
    navigator.m_schema.m_valid = true;
    press(navigator, "Next >");
    assertEquals("Repository Creation - Step 2 of 2 : Summary", onEdt(frame::getTitle));
    onEdt(() -> { frame.dispose(); return null; });
  }

  @Test
  public void inADialogCancelAsksAndCleansUp() throws Exception
  {
    List<Integer> exits = new ArrayList<Integer>();
    // checkPermission allows everything, so only exit is intercepted; an exit records its status
    // and throws instead of ending the JVM.
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(Permission permission) { }
      public void checkExit(int status) { exits.add(status); throw new SecurityException("exit " + status); }
    });
    try
    {
      Navigator navigator = onEdt(Navigator::new);
      WizardDialog dialog = onEdt(() -> new WizardDialog((Frame) null, navigator.getWizard()));
      onEdt(() -> { navigator.getWizard().setWizardWindow(dialog); return null; });
      // Launching a modal dialog blocks until the dialog closes, so launch goes through later
      // while the test waits for the window.
      later(navigator::launch);
      window(WizardDialog.class);
      // In a dialog the title is the display name alone, unlike the frame's step titles.
      assertEquals("Repository Creation", onEdt(dialog::getTitle));

      // Cancel opens a modal confirmation, so it is also clicked through later.
      later(() -> button(navigator.getWizard(), "Cancel").doClick());
      JDialog confirm = window(JDialog.class, d -> d != dialog);
      assertEquals("Repository Creation - Confirmation", onEdt(confirm::getTitle));
      // Cancelling the confirmation closes only the confirmation; the wizard stays showing.
      onEdt(() -> { button(confirm.getContentPane(), "Cancel").doClick(); return null; });
      closed(confirm);
      assertTrue(onEdt(dialog::isShowing));

      later(() -> button(navigator.getWizard(), "Cancel").doClick());
      JDialog again = window(JDialog.class, d -> d != dialog && d != confirm);
      // OK on the second confirmation closes the wizard, runs onCleanUp and asks to exit with
      // status 0, which the security manager records.
      onEdt(() -> { button(again.getContentPane(), "OK").doClick(); return null; });
      closed(dialog);
      assertEquals("[cleanup]", m_calls.toString());
      assertEquals("[0]", exits.toString());
    }
    finally
    {
      // Removes the recording manager even when an assertion above failed.
      System.setSecurityManager(null);
    }
  }
}
