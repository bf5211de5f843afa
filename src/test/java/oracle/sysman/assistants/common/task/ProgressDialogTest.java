/*
 * Drives ProgressDialog through three tasks with a recording executer, from the first task to the
 * OK press that ends startProgressor. startProgressor runs on a thread of its own, because it
 * returns only after OK, while the test thread calls progressToNextTask and progress and reads the
 * table, bar and labels. Stop is pressed twice: answering No suspends and then resumes, while
 * answering Yes suspends, resumes the thread and cancels. Each step is checked against the list of
 * calls the executer records.
 */
package oracle.sysman.assistants.common.task;

import static oracle.sysman.assistants.common.util.SwingDriver.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.sysman.assistants.common.util.MessageHandler;
import oracle.sysman.assistants.common.util.UIMessageHandler;

import org.junit.Test;

/** A caller's three tasks run through the progress dialog. */
public class ProgressDialogTest
{
  /** A task of the caller's: a name and its progress units. */
  static class NamedTask implements Task
  {
    private final String m_name;

    NamedTask(String name) { m_name = name; }
    public String getDisplayName() { return m_name; }
    public Action[] getActions() { return new Action[0]; }
    public int getProgressUnits() { return 10; }
    public void setProgressor(Progressor progressor) { }
    public void updateProgress(int progress) { }
    public void updateProgressByPercentage(int percentage) { }
    public void execute() { }
    public String getLogFileName() { return null; }
    public String getComponentId() { return m_name; }
  }

  /** The caller's executer, which records what the dialog asks of it. */
  static class Executer implements TaskExecuter
  {
    /**
     * Every executer call the dialog makes is added here in order; the test compares the whole
     * list after each Stop.
     */
    final List<String> m_calls = new ArrayList<String>();

    public MessageHandler getMessageHandler() { return new UIMessageHandler(null, "Progress"); }
    public void suspendExecution() { m_calls.add("suspend"); }
    public void resumeExecution() { m_calls.add("resume"); }
    public void resumeThread() { m_calls.add("resumeThread"); }
    public void cancelExecution() { m_calls.add("cancel"); }
    /**
     * A long path, so the label showing it has to wrap onto more lines.
     */
    public String getLoggingFolder() { return "/tmp/rcu/logs/of/an/operation/whose/folder/wraps/onto/a/line/of/its/own"; }
  }

  /** Presses Stop and answers the question with a button. */
  private static void stop(ProgressDialog dialog, String answer) throws Exception
  {
    // Stop is clicked through later because the question it opens is modal; window then finds the
    // dialog that is not the progress dialog.
    later(() -> button(dialog.getContentPane(), "Stop").doClick());
    JDialog question = window(JDialog.class, d -> d != dialog);
    assertEquals("Progress - Warning", onEdt(question::getTitle));
    onEdt(() -> { button(question.getContentPane(), answer).doClick(); return null; });
    closed(question);
  }

  /** How many task rows the table shows in full, once the dialog has taken the room that it asks for. */
  private static int rowsShown(SpreadTable table) throws Exception
  {
    // Polls every 50 ms, at most 100 times or about 5 seconds, until the viewport height divided
    // by the row height shows all 3 rows.
    int rows = 0;
    for (int i = 0; i < 100 && rows < 3; i++)
    {
      Thread.sleep(50);
      rows = onEdt(() -> ((JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, table.getGrid())).getHeight()
          / table.getGrid().getRowHeight(0));
    }
    return rows;
  }

  @Test
  public void threeTasksRunToTheEnd() throws Exception
  {
    Executer executer = new Executer();
    ProgressDialog dialog = onEdt(() -> new ProgressDialog(executer, (Frame) null, false, true));
    Progressor progressor = dialog.getProgressor();
    progressor.setCompletionMessage("All done.");
    progressor.setFailureMessage("Some failed.");
    onEdt(() -> {
      progressor.initializeTasks(new Task[] { new NamedTask("Create schema"), new NamedTask("Load data"), new NamedTask("Grant") });
      return null;
    });
    // startProgressor gets a thread of its own because it returns only once OK is pressed; join
    // below waits for that.
    Thread ui = new Thread(progressor::startProgressor);
    ui.start();

    // Each call moves on to the next task; over the four calls in this test the returned values
    // are -1, 0, 1 and 2.
    assertEquals(-1, progressor.progressToNextTask(false, false));
    progressor.progress(10);
    SpreadTable table = onEdt(() -> find(dialog.getContentPane(), SpreadTable.class, t -> true));
    assertEquals("Create schema", table.getGrid().getModel().getData(1, 0));
    // Column 0 holds the marker of the running task, so it is set in row 0 and empty in row 1.
    assertNotNull(table.getGrid().getModel().getData(0, 0));  // the arrow of the running task
    assertNull(table.getGrid().getModel().getData(0, 1));
    // progress(10) sets the bar to 10.
    assertEquals(10, (int) onEdt(() -> find(dialog.getContentPane(), JProgressBar.class, b -> true).getValue()));
    assertEquals(3, rowsShown(table));
    assertNotNull(onEdt(() -> find(dialog.getContentPane(), MultiLineLabel.class,
        l -> l.getText().contains("/tmp/rcu/logs/"))));

    // Answering No leaves the run going: the executer is suspended, then resumed.
    stop(dialog, "No");
    assertEquals("[suspend, resume]", executer.m_calls.toString());
    assertEquals(0, progressor.progressToNextTask(false, false));
    // Column 2 of a finished task reads as an elapsed time ending in "seconds".
    assertTrue(String.valueOf(table.getGrid().getModel().getData(2, 0)).endsWith("seconds"));
    assertEquals(1, progressor.progressToNextTask(true, true));
    // Answering Yes suspends, resumes the waiting thread and then cancels, as the recorded calls
    // show.
    stop(dialog, "Yes");
    assertEquals("[suspend, resume, suspend, resumeThread, cancel]", executer.m_calls.toString());
    assertEquals(2, progressor.progressToNextTask(false, false));
    progressor.endProgressor();

    JButton ok = onEdt(() -> (JButton) button(dialog.getContentPane(), "OK"));
    // After the cancel the dialog shows the stopped message and an OK button, not a completion or
    // failure message.
    assertTrue(onEdt(() -> find(dialog.getContentPane(), MultiLineLabel.class, l -> l.getText().equals("Operation stopped. Click OK to return to the wizard.")).isShowing()));
    assertEquals(3, rowsShown(table));
    onEdt(() -> { ok.doClick(); return null; });
    // Waits up to 10 seconds for OK to let startProgressor return.
    ui.join(10000);
    assertFalse(ui.isAlive());
  }
}
