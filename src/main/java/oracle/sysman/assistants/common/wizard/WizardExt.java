package oracle.sysman.assistants.common.wizard;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.ewt.wizard.WelcomeWizardPage;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardFrame;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.dWizard.DWizard;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.sysman.assistants.common.rsc.CommonMsg;
import oracle.sysman.assistants.common.util.LoggingManager;
import oracle.sysman.assistants.common.util.MessageHandler;
import oracle.sysman.assistants.common.util.UIMessageHandler;
import oracle.sysman.assistants.rcu.ui.pages.FinishPage;

/**
 * A DWizard that listens to its own events. WizardPageExt pages are built when they are first
 * selected, each can veto Next and Previous, and leaving by cancel or by closing with the
 * navigator's approval ends the JVM.
 */
public class WizardExt extends DWizard implements WizardListener {
	private static final long serialVersionUID = 4010344307783023099L;

	/** 
     * Name of file that is used to determine whether a user wants
     * the welcome page displayed when the wizard is started.
     */
    public static final String SKIP_WELCOME_PAGE_FILENAME = ".skipWelcomePage";

    // Contains information about the sequence of wizard pages
    private WizardNavigator m_navigator;

    // The outer window (e.g., a WizardFrame or WizardDialog) that hosts this wizard
    private Window m_wizardWindow;

    /**
     * The WizardExt constructor checks the screen resolution, offers to exit
     * if it is too small, and sets up the wizard.
     * 
     * @param navigator: the container for the wizard navigation sequence
     */
    public WizardExt(WizardNavigator navigator) {
        // Make the navigator available for later use (when we need to know
        // the title of the wizard, for example.)
        m_navigator = navigator;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        double screenWidth = screenSize.getWidth();
        double screenHeight = screenSize.getHeight();
        if ((screenWidth < 1024) || (screenHeight < 760)) {
            // This runs when either dimension is below 1024x760, for example at 1280x720. It runs
            // inside the constructor, so m_navigator has to be assigned before this point because
            // doWizardCancel reads its display name.
            doWizardCancel();
        }
        setImageWizardPageSupported(false);
        setRoadmapVisible(true);
        setValidationMessagePane(UIMessageHandler.getInlineMessagePane());
        // The wizard listens to itself, so wizardSelectionChanged drives page creation and titles.
        this.addWizardListener(this);
    }

    /**
     * Provide access to the navigator.
     */
    public WizardNavigator getWizardNavigator() {
        return m_navigator;
    }

    /**
     * Save an Object for later display of the wizard's window.
     * 
     * @param window: the Frame or Dialog that contains the DWizard
     */
    public void setWizardWindow(Window window) {
        // Only a WizardDialog gets its title here. A WizardFrame's title is set per page in
        // setTitle and wizardSelectionChanged.
        if (window instanceof WizardDialog) {
            ((WizardDialog)window).setWizardTitle(m_navigator.getDisplayName());
        }
        m_wizardWindow = window;
    }

    /**
     * Retrieves the Frame or Dialog that contains the DWizard
     * 
     * @return The Window that contains the DWizard
     */
    public Window getWizardWindow() {
        return m_wizardWindow;
    }

    /**
     * Called when a wizard is completed. Override this to include custom
     * completion handling.
     * 
     * @param e  WizardEvent
     */
    public void wizardFinished(WizardEvent e) {
    }

    /**
     * Called when a wizard is canceled. Override this to include custom
     * cancellation handling.
     * 
     * @param e  WizardEvent
     */
    public void wizardCanceled(WizardEvent e) {
    }

    /**
     * Called when the WizardEvent enters a new state. Override this to save
     * information.
     *
     * @param e  WizardEvent
     */
    public void wizardApplyState(WizardEvent e) {
    	// we never have to deal with this
    }

    /**
     * Called whenever the selected page of the wizard is changed.
     * 
     * @param e  WizardEvent
     */
    public synchronized void wizardSelectionChanged(WizardEvent e) {
        WizardPage page = e.getPage();

    	// Selection events without a page are ignored.
    	if (page == null) {
    	    return;
    	}

        // determine the kind of page we have
        if (page instanceof WizardPageExt) {
            WizardPageExt wizPage = (WizardPageExt)page;
            // Content is validated only on the first selection, after createPage has filled the
            // empty panel. Later selections reuse the laid-out content.
            boolean validateControls = false;

            // create the page if it doesn't exist
            if (wizPage.isFirstTime()) {
                wizPage.createPage();   // creates the wizpage
                validateControls = true;
            } 

            // notify the page that it has the focus
            wizPage.onSetActive();
            // The title is set after onSetActive, so a page that changes its label during
            // initialization shows the new label.
            setTitle(wizPage);
            if (validateControls) {
                wizPage.getContent().validate();
            }
        }
        else {
            // it is not a WizardPageExt (WelcomePageExt if not instance of this also)
            // but we can still set the dialog(frame) title
            if (m_wizardWindow instanceof WizardFrame) {
                ((WizardFrame)m_wizardWindow).setTitle(m_navigator.getDisplayName() + 
                            " - " + page.getLabel());
            }
        }
    }
   
    
    /**
     * Method to get the size of the Wizard Frame
     * It checks whether the screen resolution is sufficient for the wizard.
     * 
     * @return 0 if the screen resolution is insufficient, 1 otherwise.
     */
  
    public int getDefaultWizardSize() {
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        double screenWidth = screenSize.getWidth();
        double screenHeight = screenSize.getHeight();

    	if ((screenWidth < 1024) && (screenHeight < 760)) {
    		return 0;
    		
    	}
    	return 1;
    }
    
    public void doWizardCancel() {
		ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class
				.getName(), Locale.getDefault());
		UIMessageHandler messageHandler = new UIMessageHandler(null,
                m_navigator.getDisplayName());
    	// Abort is the default answer. Any other answer returns and leaves the wizard running at
    	// the low resolution.
    	int iConform = messageHandler.showMessage(rbundle.getString(
				"WIZARD_EXIT_MSG"), MessageHandler.CONFIRMATION, MessageHandler.CONTINUE_ABORT, MessageHandler.ABORT_PRESSED);
	    
		if (iConform != MessageHandler.ABORT_PRESSED) {
			return;
		}
		// The window is disposed and the wizard cancelled before the JVM exits with status 0.
		LoggingManager.getLogger().log(ODLLevel.NOTIFICATION,"Insufficient Screen Resoulution");
	    cleanup();
	    super.doCancel();
	    System.exit(0);
    	
    }

    /**
     * Method to allow individual welcome page and wizard pages
     * to implement their own doNext() implementations.
     */
    protected void doNext() {
        // check if we're getting a Welcome Page of Wizard page

        if (!(getPageAt(getCurrentPageIndex()) instanceof WizardPageExt)) {
            // it is not a WizardPageExt
            try {
                // this cast may fail; the exception is ignored below
                WelcomeWizardPage wizPage =
                        (WelcomeWizardPage)getPageAt(getCurrentPageIndex());
                // if user selects the skip welcome page next time
                // create the marker file
                if (wizPage.isSkipNextTime()) {
                	// Replace the file separator with "_" to build a flat file name
                	String str =System.getProperty("RCU_HOME").replace(File.separator, "_");

                	// The marker name carries RCU_HOME with separators flattened. For example,
                	// RCU_HOME /u01/rcu on Unix gives ".skipWelcomePage_u01_rcu" in the temp
                	// directory. If RCU_HOME is unset, the exception is swallowed below and no
                	// marker is written.
                	File skipWelcomeFile = new File(System.getProperty("java.io.tmpdir") + File.separator + SKIP_WELCOME_PAGE_FILENAME+ str);
					// If the marker already exists, createNewFile leaves it as it is.
					skipWelcomeFile.createNewFile();

                }
            }
            catch (Exception e) {
                // do nothing
            }

            // This runs whether or not the cast or the marker file succeeded.
            super.doNext();
        }
        else {
            // it is a WizardPageExt
            WizardPageExt wizPage =
                    (WizardPageExt)getPageAt(getCurrentPageIndex());

            // allow the page having control as to whether to
            // continue
            if (wizPage.doNext()) {
                // continue
                // Let WizardListener methods take care of everything

                super.doNext();
            }
        }
    }

    /**
     * Method to allow individual welcome page and wizard pages
     * to implement their own doPrevious() implementations.
     */
    @Override
	protected void doPrevious() {
        // Pages that are not WizardPageExt go back without a veto.
        if (!(getPageAt(getCurrentPageIndex()) instanceof WizardPageExt)) {
            super.doPrevious();
        }
        else {
            WizardPageExt wizPage =
                    (WizardPageExt)getPageAt(getCurrentPageIndex());
            if (wizPage.doPrevious()) {
                // Stepping back from the FinishPage reinstalls the inline message pane that the
                // constructor set.
                if (wizPage instanceof FinishPage) { 
                	setValidationMessagePane(UIMessageHandler.getInlineMessagePane());
                }
                super.doPrevious();
            }
        }
    }

    /**
     * Cancel the wizard
     */
    public void doCancel() {
		ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class
				.getName(), Locale.getDefault());
		UIMessageHandler messageHandler = new UIMessageHandler(null,
                m_navigator.getDisplayName());
	   	// OK is the default answer. Any other answer keeps the wizard open.
	   	int iConform = messageHandler.showMessage(rbundle.getString(
				"CONFIRM_EXIT_MSG"), MessageHandler.CONFIRMATION, MessageHandler.OK_CANCEL, MessageHandler.OK_PRESSED);
	    
		if (iConform != MessageHandler.OK_PRESSED) {
			return;
		}
        LoggingManager.getLogger().log(ODLLevel.NOTIFICATION,"User Canceled the operation");
	    // The cleanup result is only logged. The wizard exits whether or not it succeeded.
	    boolean bCleanOperationSuccess = m_navigator.onCleanUp();
	    LoggingManager.getLogger().log(ODLLevel.NOTIFICATION,"User cleanup the tablespaces: " + bCleanOperationSuccess) ;

        cleanup();

        super.doCancel();
        System.exit(0);
    }

    /**
     * When final page is reached the navigator may perform cleanup
     * operations before exiting, via WizardNavigator.onFinish
     */
    protected void doFinish() {
        // When onFinish returns true, the window is disposed and the wizard cancelled.
        // super.doFinish still runs in both cases.
        if (m_navigator.onFinish()) {
            cleanup();
            super.doCancel();
        }

        super.doFinish();
    }


    /**
     * Support consistent behavior of the close button on the
     * Finish Page
     */
    protected void doClose() {
        // Only when onClose returns true does the JVM exit. Otherwise the window is still disposed
        // and the wizard cancelled, but the process keeps running.
        if (m_navigator.onClose()) {
            cleanup();
            super.doCancel();
            System.exit (0);
        }

        cleanup();
        super.doCancel();
    }

    /**
     * Provide support for help.
     * This method must be in Wizard Extension class so that any help button can be pressed during 
     * any period running any wizard page
     */
    protected void doHelp() {
        // determine whether this is a Welcome Page or Wizard Page

        if (!(getPageAt(getCurrentPageIndex()) instanceof WizardPageExt)) {
            // Every page that is not a WizardPageExt is assumed to be a WelcomePageExt. Any other
            // page type fails this cast.
            WelcomePageExt wizPage =
                (WelcomePageExt)getPageAt(getCurrentPageIndex());
            wizPage.doHelp();
        }
        else {
           WizardPageExt wizPage = (WizardPageExt)getPageAt(getCurrentPageIndex());
           wizPage.doHelp();
        }
    }

    /**
     * Handle the cleanup of the wizard window.
     */
    protected void cleanup() {
        // No window may have been set yet, so cleanup is a no-op then.
        if (m_wizardWindow != null) {
            m_wizardWindow.dispose();
        }
    }

    /**
     * Update the wizard (frame) title
     * 
     * @param wizPage
     */
    protected void setTitle(WizardPageExt wizPage) {
        if (m_wizardWindow instanceof WizardFrame) {
            
            String titlePage = wizPage.getLabel();
            String titleWizard = m_navigator.getDisplayName();
            String stepNofM = getPageNofM(wizPage);
                        
            // The title takes the form "<display name> - <step text> : <page label>".
            String newTitle = titleWizard + " - "
                        + stepNofM + " : " + titlePage;

            ((WizardFrame)m_wizardWindow).setTitle(newTitle);
        }
    }

    /**
     * get the piece of resource "Step N of M" string.
     * @param wizPage
     * @return X, where wizPage is on N and M is pages count in this sequence
     */
    private String getPageNofM(WizardPageExt wizPage) {
        Object[] msgArgs = new Object[2];
        msgArgs[0] = new Integer(getCurrentPageIndex());
        // A welcome page is detected only at index 0. With one, the current index is used as is
        // and it is left out of the total. For example, index 2 of 6 pages gives 2 of 5. Without
        // one, index 2 gives 3 of 6.
        if (!(getPageAt(0) instanceof WizardPageExt)) {
            msgArgs[1] = new Integer(getPageCount()-1);  //from total counts exclude welcome page
        }
        else {
            msgArgs[0] = new Integer(getCurrentPageIndex() + 1);  //no welcome page takes index 0
            msgArgs[1] = new Integer(getPageCount());
        }
            
        ResourceBundle rc = ResourceBundle.getBundle(CommonMsg.class.getName(), Locale.getDefault());
        return MessageFormat.format(rc.getString("STEP_N_OF_M"), msgArgs);

    }

}
