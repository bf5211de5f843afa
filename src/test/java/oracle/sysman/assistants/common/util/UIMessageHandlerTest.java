/*
 * Drives UIMessageHandler's message dialogs on a display and checks its inline validation pane.
 * showMessage with a button set does not return until a button is pressed. So each question is
 * asked on its own thread, while the test thread waits for the JDialog through SwingDriver, clicks
 * a button on the event thread and joins the asker to read its answer. The inline pane is reached
 * statically through getInlineMessagePane, so its contents are state shared outside any one
 * handler.
 */
package oracle.sysman.assistants.common.util;

import static oracle.sysman.assistants.common.util.SwingDriver.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.Test;

/** Message dialogs and the inline validation pane. */
public class UIMessageHandlerTest
{
  @Test
  public void eachButtonSetAnswersTheButtonPressed() throws Exception
  {
    // button set, the label pressed, the answer expected
    Object[][] cases = {
        { MessageHandler.OK_CANCEL, "Cancel", MessageHandler.CANCEL_PRESSED },
        { MessageHandler.OK, "OK", MessageHandler.OK_PRESSED },
        { MessageHandler.IGNORE_ABORT, "Abort", MessageHandler.ABORT_PRESSED },
        { MessageHandler.YES_NO, "Yes", MessageHandler.YES_PRESSED },
        { MessageHandler.RETRY_ABORT, "Retry", MessageHandler.RETRY_PRESSED },
        { MessageHandler.RETRY_IGNORE, "Ignore", MessageHandler.IGNORE_PRESSED },
        { MessageHandler.IGNORE_ABORT_SKIP, "Skip", MessageHandler.SKIP_PRESSED },
        { MessageHandler.RETRY_CONTINUE, "Continue", MessageHandler.CONTINUE_PRESSED },
        { MessageHandler.CONTINUE_ABORT, "Abort", MessageHandler.ABORT_PRESSED },
        { MessageHandler.SKIP_ABORT, "Skip", MessageHandler.SKIP_PRESSED },
        { MessageHandler.ABORT_RETRY_IGNORE, "Retry", MessageHandler.RETRY_PRESSED } };
    // A null owner is passed, so the dialogs have no parent window; the title comes out as RCU -
    // Error for a FATAL message.
    UIMessageHandler handler = new UIMessageHandler(null, "RCU");
    for (Object[] c : cases)
    {
      // Starts at -1, so an asker that never returned shows as -1 in the failure message.
      AtomicInteger answer = new AtomicInteger(-1);
      Thread asking = new Thread(() -> answer.set(handler.showMessage("Schema exists.", null, MessageHandler.FATAL,
          (Integer) c[0], MessageHandler.OK_PRESSED)));
      asking.start();
      JDialog dialog = window(JDialog.class);
      assertEquals("RCU - Error", onEdt(dialog::getTitle));
      onEdt(() -> { button(dialog.getContentPane(), (String) c[1]).doClick(); return null; });
      // The time limit keeps a dialog that stays open from hanging the test; the assertion then
      // fails instead.
      asking.join(10000);
      assertEquals("button set " + c[0], c[2], answer.get());
    }

    // Escape, as the close button, leaves the question open
    AtomicInteger answer = new AtomicInteger(-1);
    Thread asking = new Thread(() -> answer.set(handler.showMessage("Drop the schema?", MessageHandler.CONFIRMATION,
        MessageHandler.YES_NO, MessageHandler.NO_PRESSED)));
    asking.start();
    JDialog dialog = window(JDialog.class);
    onEdt(() -> {
      JButton yes = (JButton) button(dialog.getContentPane(), "Yes");
      // The Escape key is sent straight to the Yes button as a key press, without relying on
      // keyboard focus.
      yes.dispatchEvent(new KeyEvent(yes, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
      return null;
    });
    // Half a second gives a wrongly closing dialog time to let the asker finish; isShowing then
    // proves the dialog stayed open.
    asking.join(500);
    assertTrue(onEdt(dialog::isShowing));
    onEdt(() -> { button(dialog.getContentPane(), "No").doClick(); return null; });
    asking.join(10000);
    assertEquals(MessageHandler.NO_PRESSED, answer.get());
  }

  @Test
  public void inlineMessagesFillAndEmptyThePane() throws Exception
  {
    UIMessageHandler handler = new UIMessageHandler(null, "RCU");
    onEdt(() -> {
      // Both calls add to the pane: afterwards it holds two components, the second a JLabel with
      // the warning's text.
      handler.inlineMessage(1, "Enter a schema prefix.", false);
      handler.showMessage("The prefix is too long.", MessageHandler.WARNING, true);
      return null;
    });
    assertEquals(2, (int) onEdt(() -> UIMessageHandler.getInlineMessagePane().getComponentCount()));
    assertEquals("The prefix is too long.", onEdt(() -> ((JLabel) UIMessageHandler.getInlineMessagePane().getComponent(1)).getText()));
    // This call leaves a single component, so it replaces the earlier two rather than adding a
    // third.
    onEdt(() -> { handler.inlineMessage(2, "Only this.", false); return null; });
    assertEquals(1, (int) onEdt(() -> UIMessageHandler.getInlineMessagePane().getComponentCount()));
    // clearValidationMessage empties the pane completely.
    onEdt(() -> { UIMessageHandler.clearValidationMessage(); return null; });
    assertEquals(0, (int) onEdt(() -> UIMessageHandler.getInlineMessagePane().getComponentCount()));
  }
}
