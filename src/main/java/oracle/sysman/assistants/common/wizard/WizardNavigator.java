package oracle.sysman.assistants.common.wizard;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardFrame;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;

// This is a model for navigation logic of the wizard

public abstract class WizardNavigator {
 
    // The wizard for all pages
    private WizardExt m_wizard;

    /**
     * The WizardNavigator constructor creates a new WizardExt object.
     */
    protected WizardNavigator() {
        // Each navigator owns exactly one WizardExt, created here. The resolution check in its
        // constructor therefore runs when the navigator is constructed.
        m_wizard = new WizardExt(this);
    }

    /**
     * Return the value of the WizardSequence. Override this method to allow
     * the inserting of pages or sequences in the existing navigation logic.
     * For different navigation logic, create a completely new implementation
     * of this method.
     * 
     * @return The WizardSequence for this wizard
     */
    public abstract SequenceSeries2 getNavigationSequence();

    /** 
     * Return the value assigned to the wizard window's title.

     *  @return the title for the wizard window
     */
    public abstract String getDisplayName(); 

    
    /**
     * Return the wizard for this navigation model.  
     * Access to the wizard may be required when replacing the
     * wizard component of the window.
     * 
     * @return The DWizard for this model.
     */
    public WizardExt getWizard() {
        return m_wizard;
    }

    /**
     * Start the navigation sequence.
     * This method is called by launch().
     */
    public void startSequence() {
        // getNavigationSequence is called again on every start, so a subclass may return a new
        // sequence each time.
        m_wizard.setSequence(getNavigationSequence());
    }

    /**
     * Handles the launching of the wizard window in either modal 
     * (WizardDialog) or non-modal (WizardFrame) view.
     */
    public void launch() {
        startSequence();
        // setWizardWindow must be called before launch. Any window that is not a WizardFrame is
        // treated as a WizardDialog.
        if (m_wizard.getWizardWindow() instanceof WizardFrame) {
            m_wizard.getWizardWindow().setVisible(true);
        } else {
            ((WizardDialog)m_wizard.getWizardWindow()).runDialog();
        }
    }

    /**
     * Method that is called when the final page is reached. 
     * It can be overridden to initiate cleanup operations or dispose of the window

     * @return true if finished operation is to, finish 
     */
    public boolean onFinish() {
        // Returning true makes WizardExt dispose the window and cancel before finishing.
        return true;
    }

    /**
     * Method that is called when the close button is pressed on the 
     * last page of the wizard
     * @return true if closing is to take place 
     */
    public boolean onClose() {
        // Returning true makes WizardExt exit the JVM. Returning false still disposes the window.
        return true;
    }


    /**
     * Method that is called when the cancel button is pressed to 
     * exit the wizard
     * If the wizard required that the handling of data such as tablespace deletion, user deletion
     * be done when exiting, this should be overridden
     * @return true if cancel operation is to take place
     */
    public boolean onCleanUp() {
        // WizardExt only logs this result, and the exit after cancel happens either way.
        return true;
    }
   
}
