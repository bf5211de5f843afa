package oracle.sysman.assistants.common.wizard;

import javax.swing.JPanel;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.assistants.common.util.UIMessageHandler;

/**
 * A wizard page that validates itself on leave through updateModel. It builds its content once and
 * reinitializes whenever setInitNeeded has re-armed it.
 */
public abstract class WizardPageExt extends ImageWizardPage implements WizardValidateListener{
    // a check whether or not initializePage needs to be called.
    // We only call initializePage once to init the page UI to its
    // initial state.
    private boolean m_initNeeded = true;
    /**
     * Guards onCreatePage, which runs once per true value. m_initNeeded separately guards
     * initializePage and can be re-armed.
     */
    private boolean m_firstTime = true;

    protected WizardPageExt() {
        // Starts with an empty panel that onCreatePage is expected to fill.
        super(new JPanel(), null, null);

        // The page listens to its own validation events, so every exit attempt goes through
        // updateModel.
        this.addWizardValidateListener(this);
    }

    /**
     * Override this to create the WizardPage. 
     */
    protected abstract void onCreatePage();

    /**
    * Creation of the page
    * Defines the content
    */
    public synchronized void createPage(){
        // setFirstTime(true) re-arms this, so the next selection builds the page again.
        if (m_firstTime) {
            this.onCreatePage();
            m_firstTime = false;
        }
    }

    /**
     * This method is called when switching the wizard panes. If the data in
     * the wizard page is valid, then the method will return true. If, however,
     * the data is invalid, then this method will return false.
     * 
     * @return true if update is successful, false otherwise
     */
    protected abstract boolean updateModel();

    /**  
    * Override this to perform operations that initialize the pane.  
    * This method will be called once before displaying the pane the a user.
    * This method will also be called if <CODE>setInitNeeded</CODE> has been 
    * called (again, before the pane is next display.
    */
    protected abstract void initializePage();

    /** 
     *  Override this method to provide a help ID for the WizardPageExt.
     */
    protected abstract String getHelpID();

    /**
     * This method is called by the wizard when the page has the focus. 
     */
    protected void onSetActive() {
        // The flag is cleared only after initializePage returns, so an exception leaves it set for
        // the next activation.
        if (isInitNeeded()) {
            this.initializePage();
            m_initNeeded = false;
        }
    }

    /**
     * Sets an indication that initializePage() should be called the next
     * time we attempt to display this pane.
     */
    public void setInitNeeded() {
        m_initNeeded = true;
    }

    /**
     *  Method to check the state of the initNeeded flag
     * 
     * @return the flag indicating that initialization is needed.
     */
    public boolean isInitNeeded() {
        return m_initNeeded;
    }

    /**
     * This method indicates whether this page is either a real step in the 
     * wizard or a sub-step.
     * 
     * @return true for a real step.
     */
    public boolean isStep() {
        return true;
    }
  
    /**
     * Method to check the state of the firstTime flag
     * 
     * @return the flag indicating if this is the firstTime this menu
     *         has been accessed.
     */
    public boolean isFirstTime() {
        return m_firstTime;
    }  

    public void setFirstTime(boolean firstTime) {
        m_firstTime = firstTime;
    }
    
    /**
     * Called when the WizardPageExt is attempting to exit. (e.g., when
     * <CODE>Next</CODE>, <CODE>Previous</CODE>, <CODE>Finish</CODE>, or 
     * <CODE>Cancel</CODE> buttons are pressed.) Users of the <CODE>
     * WizardExt</CODE> are given the opportunity to reject page validation. 
     * 
     * @param we the wizard event
     */
    public void wizardValidatePage(WizardEvent we){
        // A false result cancels the event and keeps the user on this page. The event is assumed
        // to implement Cancelable.
        if (!updateModel()) {
            ((Cancelable)we).cancel();
        } else {
            // Clears any earlier message only after the model has accepted the data.
            UIMessageHandler.clearValidationMessage();
        }
    }

    /**
     * Get the wizard control related to the page.
     * @return The wizard.
     */
    protected WizardExt getWizard() {
        // The page must already be added to a WizardExt. Before that, or under another parent,
        // this cast fails.
        return (WizardExt)getParent();
    }

    /**
     * Get the pointer to the wizard, to retrieve the m_navigator object
     * @return The wizard navigator.
     */
    protected WizardNavigator getNavigator() {
        return getWizard().getWizardNavigator();
    }

    /**
     * Method to be called to perform processing when proceeding to the next page. 
     * By default, does nothing.
     * 
     * @return true if the next button action should be forwarded to the wizard, 
     *         false to disable it.
     */
    public boolean doNext() {
        return true;
    }

    /**
     * Method to be called to perform processing when going back to the previous page. 
     * By default, clears the validation message.
     * 
     * @return true if the previous button action should be forwarded to the wizard, 
     *         false to disable it.
     */
    public boolean doPrevious() {
        // Clears the message before going back, so it does not carry over to the previous page.
        UIMessageHandler.clearValidationMessage();
        return true;
    }

    /**
     * Method to be called to perform processing when  help has been requested 
     * for that particular page. 
     * 
     * @return always true
     */
    public boolean doHelp() {
        return true;
    }
    
    public void updateTitle() {
        ((WizardExt)this.getParent()).setTitle(this);
    }
    
    public void reinitializeNextPage(){
        // The next page, if present, must be a WizardPageExt. It is marked to run initializePage
        // when it is next shown.
        WizardPageExt wizPage = (WizardPageExt)getWizard().getNextPage(this);
        if (wizPage != null) {
            wizPage.setInitNeeded();
        }
    }
}
