package oracle.sysman.assistants.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.rsc.CommonMsg;

/**
 * Base for showing messages; subclasses decide how a message box or inline message looks. The
 * type, button and pressed constants are separate sets with overlapping values, so a value only
 * means something with the parameter it is passed to.
 */
public abstract class MessageHandler {
    ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class.getName(), Locale.getDefault());
   
    /**
     * Only stored and returned here; subclasses decide what it changes.
     */
    protected boolean m_continueOnNonFatalErrors = false;
        
    // Different types of messages
    public final static int INFO = 0;
    public final static int WARNING = 1;
    public final static int FATAL = 2;
    public final static int CONFIRMATION = 3;
    
    // Different types of buttons that can be displayed on a message box
    public final static int OK_CANCEL = 0;
    public final static int OK = 1;
    public final static int IGNORE_ABORT = 2;
    public final static int YES_NO = 3;
    public final static int RETRY_ABORT = 4;
    public final static int RETRY_IGNORE = 5;
    public final static int IGNORE_ABORT_SKIP = 6;
    public final static int RETRY_CONTINUE = 7;
    public final static int CONTINUE_ABORT = 8;
    public final static int SKIP_ABORT = 9;
    public final static int ABORT_RETRY_IGNORE = 10;
    
    // What button the user selected
    public final static int OK_PRESSED = 0;
    public final static int CANCEL_PRESSED = 1;
    public final static int IGNORE_PRESSED = 2;
    public final static int ABORT_PRESSED = 3;
    public final static int YES_PRESSED = 4;
    public final static int NO_PRESSED = 5;
    public final static int RETRY_PRESSED = 6;
    public final static int SKIP_PRESSED = 7;
    public final static int CONTINUE_PRESSED = 8;
    
    protected String m_title = "";
    protected String m_subTitle = "";
    
    protected MessageHandler(String title) {
        super();
        m_title = title;
    }
    
    public void setContinueOnNonFatalErrors(boolean flag)
    {
    	m_continueOnNonFatalErrors = flag;
    }
    
    public boolean getContinueOnNonFatalErrors()
    {
    	return m_continueOnNonFatalErrors;
    }
    
    /**
     * Display message box (use inline message and 
     * let the implementing class decide how to represent this).
     * 
     * @param error String
     * @return int
     */
    public int showMessage(String error) {
        return showMessage(error, INFO);
    }
    
    /**
     * Display message box (use inline message and 
     * let the implementing class decide how to represent this).
     * 
     * @param error String
     * @param messageType int
     * @return int
     */
    public int showMessage(String error , int messageType)
    {
    	return showMessage(error, messageType, false);
    }
    
    /**
     * Display message box (use inline message and 
     * let the implementing class decide how to represent this).
     * 
     * @param error String
     * @param messageType int
     * @param canAppend boolean
     * @return int
     */
    public int showMessage(String error , int messageType, boolean canAppend)
    {
    	// Only FATAL gives severity 1. INFO, WARNING, CONFIRMATION and any unknown type all give
    	// 2, so inlineMessage cannot tell them apart.
    	int severity;
    	
    	// map the message type to the severity passed to inlineMessage
    	switch(messageType)
    	{
	    	case INFO:
	    		severity = 2;
	    		break;
	    	case WARNING:
	    		severity = 2;
	    		break;
	    	case FATAL:
	    		severity = 1;
	    		break;
	    	case CONFIRMATION:
	    		severity = 2;
	    		break;
	    	default:
	    		severity = 2;
	    		break;
    	}
    	
    	return inlineMessage(severity, error, canAppend);
    }
    
    /**
     * Display a message box with defaults
     * 
     * @param error String
     * @param messageType int
     * @return int
     */
    public int showMessage (String error, String subTitle, int messageType) {
        // Defaults to a single OK button with OK as the default choice.
        return showMessage(error , subTitle,  messageType, OK, OK_PRESSED);
    }
    
    public int showMessage(String error , int messageType, int msgChoice, int defChoice) {
        // Passes a null subtitle, so subclasses must accept one.
        return showMessage(error , null,  messageType, msgChoice, defChoice);
    }
    
    /**
     * Display a message box.
     * 
     * @param error String
     * @param subTitle String
     * @param messageType int
     * @return int
     */
    public abstract int showMessage(String error , String subTitle, int messageType, int msgChoice, int defChoice);
     
    /**
     * Display inline message (i.e. related to field) 
     * 
     * @param severity int
     * @param error String
     * @param canAppend boolean
     * @return int
     */
    public abstract int inlineMessage(int severity , String error, boolean canAppend);
    
    
}
