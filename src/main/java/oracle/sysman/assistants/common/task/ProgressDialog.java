package oracle.sysman.assistants.common.task;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.WindowUtils;
import oracle.sysman.assistants.common.util.UIUtils;

/**
 * A <code>ProgressDialog</code> is a <code>JEWTDialog</code> that can be used to
 * show the progress of a set of tasks. This delegates operations to a
 * <code>ProgressPanel</code>.
 * 
 */

public class ProgressDialog extends JEWTDialog implements ActionListener
{
    /**
     * The Progress panel
     */
    private ProgressPanel m_progressPanel = null;

    /**
     * Constructor that take Dialogue an its associated TaskExecuter as params
     * 
     * @param context
     *            - the taskExecuter
     * @param frame
     *            - the parent frame
     * @param isBusyBar
     *            - true indicates if busyBar with indeterminate progress is
     *            desired
     * @param showBtn
     *            - flag passed on to the progress panel
     */
    public ProgressDialog(TaskExecuter context, Frame frame, boolean isBusyBar, boolean showBtn)
    {
        super(frame);
        initialize(context, isBusyBar, showBtn);
    }

    /**
     * Constructor that take Dialogue an its associated TaskExecuter as params
     * 
     * @param context
     *            - the taskExecuter
     * @param dialog
     *            - the parent dialog
     * @param isBusyBar
     *            - true indicates if busyBar with indeterminate progress is
     *            desired.
     * @param showBtn
     *            - flag passed on to the progress panel
     */
    public ProgressDialog(TaskExecuter context, Dialog dialog, boolean isBusyBar, boolean showBtn)
    {
        super(dialog);
        initialize(context, isBusyBar, showBtn);
    }

    /**
     * Initialize. This also creates the Stop Button
     * 
     * @param context
     *            - the taskExecuter
     * @param isBusyBar
     *            - true if a busy bar with indeterminate progress is shown
     */
    private void initialize(TaskExecuter context, boolean isBusyBar, boolean showBtn)
    {
        m_progressPanel = new ProgressPanel();
        m_progressPanel.initialize(context, isBusyBar, showBtn);
        // The panel's container becomes this dialog. The panel then waits for it to be visible,
        // runs it in startProgressor and disposes it on OK.
        m_progressPanel.setParentDialog(this);
         
        // Add Stop Button Also
        m_progressPanel.setStopButton(new JButton(m_progressPanel.getResourceBundle().getString("STOP_LABEL")));
        // The button's name, not its label, holds the STOP_LABEL text.
        // ProgressPanel.actionPerformed compares this name to choose Stop or OK handling, and
        // endProgressor later renames it.
        m_progressPanel.getStopButton().setName(m_progressPanel.getResourceBundle().getString("STOP_LABEL"));
        UIUtils.setMnemonic(m_progressPanel.getStopButton(), m_progressPanel.getResourceBundle().getString("STOP_LABEL"));
        // The dialog receives the button's events and forwards every one to the panel.
        m_progressPanel.getStopButton().addActionListener(this);
        addCustomButton(m_progressPanel.getStopButton());

        setButtonMask(0);

        setContent(m_progressPanel);
        WindowUtils.centerWindow(this);
    }

    /**
     * @return returns Object implementing Task Executing Thread's progress
     */
    public Progressor getProgressor()
    {
        // The panel is returned as the Progressor, so the task executor drives the UI through it.
        return m_progressPanel;
    }

    /** 
     * This method gets notified about the actions performed on the Buttons on the bottom of the window
     * 
     * @param ae
     *            The ActionEvent which provides the Button that triggered the action.
      */
    public void actionPerformed(ActionEvent ae)
    {
        m_progressPanel.actionPerformed(ae);         
    }
}
