package oracle.sysman.assistants.common.task;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.sysman.assistants.common.rsc.CommonMsg;
import oracle.sysman.assistants.common.util.Layout;
import oracle.sysman.assistants.common.util.LoggingManager;
import oracle.sysman.assistants.common.util.MessageHandler;
import oracle.sysman.assistants.common.util.UIUtils;
import oracle.sysman.assistants.common.wizard.WizardPageExt;

/**
 * A <code>ProgressPanel</code> is <code>JPanel</code> that can be used to
 * show and update the progress.
 *  
 */

public class ProgressPanel extends JPanel implements Progressor, ActionListener
{

    /**
     * Delegate - the <code>JFrame</code> or <code>WizardPage</code> that will be
     * used internally
     */
    private Object            m_container;

    /**
     * The task executing thread
     */
    private TaskExecuter      m_context;

    /**
     * The progress bar
     */
    private JComponent        m_progressBar;

    /**
     * Cancel button
     */
    private JButton           m_cancelOKButton;

    /** JPanel that shows completion message */
    private JPanel            m_completionMsgPanel;

    /** Text area that shows the completion message */
    private MultiLineLabel    m_compMsg;

    /** Text area that shows the message if some tasks were skipped. */
    private MultiLineLabel    m_compFailureMsg;

    /** The tasks table */
    private SpreadTable       m_tasksTable;

    /**
     * The tasks data model
     */
    private TasksModel        m_ds;

    /**
     * The list of tasks managed by the task executing thread
     */
    private Task[]            m_tasks;

    /**
     * Current Task in Progress
     */
    private int               m_nCurrentTask         = -1;

    /**
     * Progress of the current Task
     */
    private int               m_currentTaskProgress  = 0;

    /** Upper bound up to which the timer advances the progress bar */
    private int               m_timerProgressLimit   = 0;

    /**
     * Progress is Done
     */
    private boolean           m_bProgressDone;

    /**
     * Show-button flag passed to initialize
     */
    private boolean           m_bShow;

    /**
     * The resource bundle for message formatting
     */
    private ResourceBundle    m_rbundle;

    /**
     * Completion Message
     */
    private String            m_completionMsg;

    /** Message to show if some tasks were skipped during the progress. */
    private String            m_failureMsg;

    /**
     * Operation Message
     */
    private String            m_operMsg;

    /**
     * Logging folder message
     */
    private String            m_logLocation;

    /** Boolean indicating if some tasks were skipped during the progress. */
    private boolean           m_atleastOneSkipped    = false;

    /**
     * True if Busy Bar has to be shown
     */
    private boolean           m_bBusyBar             = false;

    private EWTScrollPane     m_tasksTableScrollBox;

    private Timer             m_progressTimer        = null;

    public ProgressPanel()
    {

    }

    /**
     * Initialize the panel state and load the resource bundle
     * 
     * @param context
     *            - the TaskExecuter instance.
     * @param isBusyBar
     *            - boolean indicating if Busy Bar has to be shown.
     */
    public void initialize(TaskExecuter context, boolean isBusyBar, boolean showBtn)
    {
        // Must run before initializeTasks: onCreate and createTasksTable read the log folder,
        // bundle and busy-bar flag set here. A null log folder just omits the log-location label.
        m_context = context;
        m_logLocation = context.getLoggingFolder();
        m_bShow = showBtn;

        m_rbundle = ResourceBundle.getBundle(CommonMsg.class.getName(), Locale.getDefault());
        m_bBusyBar = isBusyBar;
    }

    public ResourceBundle getResourceBundle()
    {
        return m_rbundle;
    }

    public JButton getStopButton()
    {
        return m_cancelOKButton;
    }

    public void setStopButton(JButton stopButton)
    {
        m_cancelOKButton = stopButton;
    }

    /**
     * This method acts as an onCreate event for the widget.
     */
    private void onCreate()
    {
        // Both branches create a JProgressBar, and the busy bar is only made indeterminate. The
        // casts elsewhere depend on this.
        if (!m_bBusyBar)
            m_progressBar = new JProgressBar();
        else
        {
            m_progressBar = new JProgressBar();
            ((JProgressBar)m_progressBar).setIndeterminate(true);
        }

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        this.setLayout(gbl);

        // The operation message is read only here. Setting it after initializeTasks does not
        // change the layout.
        if (m_operMsg != null)
        {
            MultiLineLabel operationMsgLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), m_operMsg);
            Layout.addComponent(operationMsgLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                    0, 1, 1.0, 0.0, new Insets(0, 0, 0, 10));
        }

        m_tasksTable = createTasksTable();

        m_tasksTableScrollBox = new EWTScrollPane(m_tasksTable);
        Layout.addComponent(m_tasksTableScrollBox, this, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                0, 1, 1.0, 1.0, new Insets(5, 0, 10, 10));

        Layout.addComponent(m_progressBar, this, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                1.0, 0.0, new Insets(5, 0, 0, 10));

        if (m_logLocation != null)
        {
            String[] values = { m_logLocation };
            MultiLineLabel logfileMsgLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), MessageFormat.format(m_rbundle
                    .getString("LOGS_LOCATION"), (Object[])values));
            Layout.addComponent(logfileMsgLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                    0, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        }

        // The completion panel is built only if a completion message was already set.
        // endProgressor uses these labels whenever m_completionMsg is non-null, so set it before
        // initializeTasks.
        if (m_completionMsg != null)
        {
            m_completionMsgPanel = new JPanel();
            GridBagLayout gblCompMsg = new GridBagLayout();
            GridBagConstraints gbcCompMsg = new GridBagConstraints();
            m_completionMsgPanel.setLayout(gblCompMsg);

            m_compMsg = new MultiLineLabel(WordWrapper.getTextWrapper(), m_completionMsg);
            m_compFailureMsg = new MultiLineLabel(WordWrapper.getTextWrapper(), m_failureMsg);
            Layout.addComponent(m_compMsg, m_completionMsgPanel, gblCompMsg, gbcCompMsg, GridBagConstraints.HORIZONTAL,
                    GridBagConstraints.SOUTH, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 10));
            Layout.addComponent(m_compFailureMsg, m_completionMsgPanel, gblCompMsg, gbcCompMsg, GridBagConstraints.HORIZONTAL,
                    GridBagConstraints.SOUTH, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 10));
            // Hidden until endProgressor finishes a completed run.
            m_completionMsgPanel.setVisible(false);
            Layout.addComponent(m_completionMsgPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1,
                    -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));
        }
        // Must follow createTasksTable, because the bar's maximum comes from m_ds.getTotalUnits().
        initializeProgressBar();
    }

    /**
     * Sets up the progress bar and the timer that advances it.
     */
    private void initializeProgressBar()
    { 
        if (!m_bBusyBar) 
        {
            ((JProgressBar)m_progressBar).setMaximum(m_ds.getTotalUnits());
            ((JProgressBar)m_progressBar).setMinimum(0);
            ((JProgressBar)m_progressBar).setValue(0);
            ((JProgressBar)m_progressBar).setStringPainted(true);
        }

        // Each timer tick adds one unit while the bar is below m_timerProgressLimit. For example,
        // with the bar at 3 and the limit at 5, the bar reaches 5 after two seconds and then
        // stops.
        int delay = 1000; //milliseconds 

        /* Create the TimerTask for Progress Bar */
        ActionListener taskPerformer = new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                // The limit caps the timer's advance only. Direct calls to progress() can still go
                // beyond it.
                if(!m_bBusyBar && ((JProgressBar)m_progressBar).getValue() < m_timerProgressLimit)
                {
                    progress(1); // Update on progress
                }
            }
        };

        m_progressTimer = new Timer(delay, taskPerformer);

    } 

    /**
     * Creates the tasks table
     * 
     * @return the created tasks table
     */
    private SpreadTable createTasksTable()
    {
        // m_tasks and m_container are read here, so setParentDialog must be called before
        // initializeTasks.
        m_ds = new TasksModel(m_tasks, m_rbundle, m_container);
        SpreadTable table = new SpreadTable(m_ds, null, null);
        table.setRowHeaderVisible(false);
        table.setColumnHeaderVisible(false);
        table.setScrollByRow(true);

        short colWidth1 = 15;
        short colWidth2 = 354;
        short colWidth3 = 115;

        // German uses wider columns.
        if (m_rbundle.getLocale().getLanguage().equals("de"))
        {
            colWidth1 = 17;
            colWidth2 = 550;
            colWidth3 = 130;
        }

        table.setColumnWidth(0, colWidth1);
        table.setColumnWidth(1, colWidth2);
        table.setColumnWidth(2, colWidth3);

        Grid grid = table.getGrid();

        /* Make the Table Read-only */
        grid.setGridSelectionManager(GeneralGridSelectionManager.getNullGridSelectionManager());

        /* Number of Columns to show on the Body */
        grid.setPreferredColumnsOnScreen(3);

        // Column 0 is painted as an image, which holds the per-task status icon.
        table.getGrid().setColumnPainter(0, (new FixedAlignmentPainter(new ImagePainter(0))));

        grid.setDrawFocusCellHighlite(false);

        return table;
    }

    /**
     * @see Progressor#progressToNextTask(boolean, boolean)
     * 
     * @param bSkipped
     *            true if the current unit of work was skipped
     */
    public int progressToNextTask(boolean bSkipped, boolean bCompSkipped)
    {
        int retVal = -1;

        /** Set the Flag to indicate that we need to show atleast one message stating that few
         * tasks got skipped.  */
        if(bSkipped)
        {
            m_atleastOneSkipped = true;
        }

        // In a dialog, the calling thread polls every 10 ms until the dialog is visible. wait
        // releases the monitor while it polls.
        if (m_container instanceof JEWTDialog)
        {
            synchronized (this)
            {
                while (!((JEWTDialog)m_container).isVisible())
                {
                    LoggingManager.getLogger()
                            .log(LoggingManager.LEVEL_NOTIFICATION, "waiting for delegate to be visible");
                    try
                    {
                        wait(10);
                    }
                    catch (InterruptedException e)
                    {
                        // do nothing...
                    }
                }
            }
        }

        // The first call after a start has no finished task to update and returns -1. Later calls
        // mark the previous row done or skipped and return its index.
        if (m_nCurrentTask != -1) // not the 1st task
        {
            m_ds.updatePreviousTask(m_nCurrentTask, bSkipped);

            // Scrolls one row per call once the index passes the visible row count, so the current
            // row stays near the view.
            if (m_nCurrentTask > m_tasksTable.getOnScreenRowCount())
            {
                m_tasksTable.setFirstRowOnScreen(m_tasksTable.getFirstRowOnScreen() + 1);
            }

            retVal = m_nCurrentTask;
        }
        // Example with 3 tasks: the calls return -1, 0, 1 and 2. On the fourth call the index
        // reaches 3, so progress is marked done and the index resets to -1.
        m_nCurrentTask++;
        // The per-task counter restarts for each task.
        m_currentTaskProgress = 0;

        if (m_nCurrentTask == m_tasks.length)
        {
            m_nCurrentTask = -1; // for restart
            m_bProgressDone = true;
        }
        else
        {
            // The new row's image is initialized unless the task is skipped, or when bCompSkipped
            // is true.
            if (!bSkipped || bCompSkipped)
            {
                m_ds.initializeImage(m_nCurrentTask);
            }
        }
        // update ui
        if (m_container instanceof JEWTDialog)
        {
            ((JEWTDialog)m_container).validate();
            ((JEWTDialog)m_container).repaint();
        }
        else if (m_container instanceof WizardPageExt)
        {

            this.validate();
            this.repaint();
        }

        return retVal;
    }

    /** Increments the limit up to which the timer advances the progress bar */
    public void incrementTimerProgressLimit(int limit)
    {
        // The limit is cumulative across calls, and the timer never advances past the total.
        m_timerProgressLimit += limit;
    }

    /** 
     * Increments the Elapsed time of the the particular task
     * 
     */
    public void incrementElapsedTime(int index)
    {
        m_ds.incrementElapsedTime(index);
    }

    /**
     * @see Progressor#getCurrentTaskProgress()
     */
    public int getCurrentTaskProgress()
    {
        return m_currentTaskProgress;
    }

    /** ProgressAdapter's Delegate can be either <code>JFrame</code> or
     * <code>WizardDialog</code>. Setting the parent dialog
     * 
     * @param dialog 
     *
     */
    public void setParentDialog(Object dialog)
    {
        m_container = dialog;
    }
    
    /**
     * @see Progressor#startProgressor()
     */
    public void startProgressor()
    {
        // Resets the run state, so the same panel can track another run.
        m_bProgressDone = false;
        m_nCurrentTask = -1; // for restart
        m_atleastOneSkipped = false;

        // The timer is used only for a determinate bar.
        if (!m_bBusyBar) 
            m_progressTimer.start();

        if ( m_container != null && m_container instanceof JEWTDialog ) {
            ((JEWTDialog)m_container).runDialog();
        }
        else {
            this.validate();
            this.repaint();

        }
        // propagate the current time as start time.
        m_ds.setStartTime(System.currentTimeMillis(), 0);
        
    }

    /**
     * @see Progressor#endProgressor()
     */
    public void endProgressor()
    {
        // The timer is stopped first, so no tick advances the bar after the run ends.
        if (m_progressTimer.isRunning()) 
            m_progressTimer.stop();

        // The UI changes only when all tasks were passed, or progress was marked done through
        // setProgressDone.
        if (m_bProgressDone)
        {
            if (m_completionMsg != null)
            {
                // Only one of the two messages is ever visible.
                if(m_atleastOneSkipped){
                    m_compMsg.setVisible(false);
                    m_compFailureMsg.setVisible(true);                     
                }                
                else{
                    m_compMsg.setVisible(true);
                    m_compFailureMsg.setVisible(false);
                }

                m_cancelOKButton.requestFocus(true);
                // Renaming the button to PROGRESS_OK_LABEL switches actionPerformed to the dismiss
                // branch. Only the name and mnemonic change here, not the label.
                m_cancelOKButton.setName(m_rbundle.getString("PROGRESS_OK_LABEL"));
                UIUtils.setMnemonic(m_cancelOKButton, m_rbundle.getString("PROGRESS_OK_LABEL"));
                m_cancelOKButton.setEnabled(true);                

                ((JProgressBar)m_progressBar).setIndeterminate(false);
                ((JProgressBar)m_progressBar).setMaximum(1);
                ((JProgressBar)m_progressBar).setValue(1);
                // Showing the panel is queued on the event dispatch thread. The bar and button
                // changes above happen on the calling thread.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run()
                    {
                        m_completionMsgPanel.setVisible(true);
                        m_completionMsgPanel.validate();
                        m_completionMsgPanel.repaint();                        
                    }                    
                });                
            }
            else
            {
                // Destroy the modal dialog only if completion message is not provided
                // Incase completion message is provided click of OK button from user will
                // dispose the dialog
                if ( m_container != null && m_container instanceof JEWTDialog ) {
                    ((JEWTDialog)m_container).dispose();
                }
            }
        }
    }

    /**
     * @see Progressor#setProgressDone(boolean)
     * 
     * @param progressDone
     *            true to indicate completion of all the tasks
     */
    public void setProgressDone(boolean progressDone)
    {
        this.m_bProgressDone = progressDone;
    }

    /**
     * @see Progressor#progress(int)
     * 
     * @param unit
     *            number of progress units to increment
     */
    public void progress(int unit)
    {
        // A busy bar ignores units, and m_currentTaskProgress stays 0.
        if (!m_bBusyBar)
        {
            ((JProgressBar)m_progressBar).setValue(((JProgressBar)m_progressBar).getValue() + unit);
            m_currentTaskProgress += unit;
        }
    }

    /**
     * @see Progressor#setOperationMessage(java.lang.String)
     * 
     * @param msg
     *            Operation message
     */
    public void setOperationMessage(String msg)
    {
        m_operMsg = msg;
    }

    /**
     * @see Progressor#initializeTasks(Task[])
     * 
     * @param taskNames
     *            array of tasks to perform
     */
    public void initializeTasks(Task[] taskNames)
    {
        m_tasks = taskNames;

        // Builds the whole UI once. initialize, setParentDialog and the message setters must be
        // called before this.
        onCreate();
    }

    /**
     * @see Progressor#setCompletionMessage(java.lang.String)
     * 
     * @param msg
     *            Completion message
     */
    public void setCompletionMessage(String msg)
    {
        m_completionMsg = msg;
    }

    /**
     * @see Progressor#setFailureMessage(java.lang.String)
     * 
     * @param msg
     *            Failure message
     */
    public void setFailureMessage(String msg)
    {
        m_failureMsg = msg;
    }

    /** This method gets notified about the actions performed on the Buttons on the bottom of the window
     * 
     * @param ae
     *            The ActionEvent which provides the Button that triggered the action.
     */
    public void actionPerformed(ActionEvent ae)
    {
        Object source = ae.getSource();
        // The Stop and OK roles are told apart by the button's name, compared without regard to
        // case against the bundle strings.
        if (source == m_cancelOKButton && m_cancelOKButton.getName().equalsIgnoreCase(m_rbundle.getString("STOP_LABEL")))
        {
            // The button is disabled, so a second click cannot arrive while the question is open.
            // Execution is suspended before asking.
            m_cancelOKButton.setEnabled(false);

            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // OK and Stop buttons so far
            m_context.suspendExecution();

            // The default answer is No.
            int choice = m_context.getMessageHandler().showMessage(m_rbundle.getString("CANCEL_OPERATION_PROGRESS"), MessageHandler.WARNING,
                MessageHandler.YES_NO, MessageHandler.NO_PRESSED);

            if (choice == MessageHandler.YES_PRESSED)
            {
                if (m_compFailureMsg != null)
                {
                    m_compFailureMsg.setText(m_rbundle.getString("OPERATION_STOPPED"));
                }
                
                // The suspended executor is resumed before cancellation is requested.
                m_context.resumeThread();
                m_context.cancelExecution();
            }
            else
            {
                // On No, the cursor, the button and execution are all restored.
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                m_cancelOKButton.setEnabled(true);
                m_context.resumeExecution();
            }
        }
        else if (source == m_cancelOKButton && m_cancelOKButton.getName().equalsIgnoreCase(m_rbundle.getString("PROGRESS_OK_LABEL")))
        {
            // OK closes only a dialog container. For any other container it does nothing.
            if ( m_container != null && m_container instanceof JEWTDialog ) {
                ((JEWTDialog)m_container).dispose();
            }
        }
    }

    /** Nothing special to do with Progress Listener so far.
     * 
     */
    public void setProgressListener(ProgressListener progressListener)
    {
    }

    public void disableStop()
    {
        m_cancelOKButton.setEnabled(false);
    }

    /**
     * {@inheritDoc}
     */
    public void setTitle(String title)
    {
        // The title applies only to a dialog container and is ignored otherwise.
        if (m_container != null && m_container instanceof JEWTDialog)
        {
            ((JEWTDialog)m_container).setTitle(title);
        }
    }
}
