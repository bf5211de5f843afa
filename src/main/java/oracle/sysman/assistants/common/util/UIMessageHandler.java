package oracle.sysman.assistants.common.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import oracle.bali.ewt.validate.DefaultValidationMessageModel;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.validate.ValidationMessage;
import oracle.bali.ewt.validate.ValidationMessageModel;
import oracle.bali.ewt.validate.ValidationMessagePane;
import oracle.sysman.assistants.common.rsc.CommonMsg;

/**
 * This class implements UI version of MessageHandler
 *
 */
public class UIMessageHandler extends MessageHandler
{
    
  private static final ValidationMessagePane m_validationMessagePane = new ValidationMessagePane();

  // various pieces of information for the message
  private Frame m_topFrame;
  private ResourceBundle rbundle = ResourceBundle.getBundle(CommonMsg.class.getName(),Locale.getDefault());

  /**
   * Default constructor
   *
   * @param frame     the top level frame to be used as the owner
   *        of the message dialogs.
   * @param title     the title to use for the error message
   */
  public UIMessageHandler(Frame  frame,
                          String title)
  {
    super(title);
    m_topFrame = frame;
  }

  /**
   * Displays an error message, given the message string, the
   * message type, the message choice, and the default selection
   *
   * @param error     error message string
   * @param subtitle  subtitle appended to the dialog title
   * @param msgType   type of error message (0 information, 1 warning,
   *                  2 fatal, 3 confirmation)
   * @param msgChoice set of buttons to show (OK, ABORT, RETRY, etc.)
   * @param defChoice The default choice of the message
   * Returns the value of the chosen option
   */
  @Override
  @SuppressWarnings("nls")
  public int showMessage(String error, String subtitle, int msgType, int msgChoice, int defChoice)
  {
    String title = m_title;
    int messageType = -1;
    switch (msgType)
    {
    case 0:
      messageType = JOptionPane.INFORMATION_MESSAGE;
      title+= " - "+ rbundle.getString("INFO_SUBTITLE");
      break;
    case 1:
      messageType = JOptionPane.WARNING_MESSAGE;
      title+= " - "+ rbundle.getString("WARNING_SUBTITLE");
      break;
    case 2:
      messageType = JOptionPane.ERROR_MESSAGE;
      title+= " - "+ rbundle.getString("FATAL_SUBTITLE");
      break;
    case 3:
      messageType = JOptionPane.QUESTION_MESSAGE;
      title+= " - "+ rbundle.getString("CONFIRMATION_SUBTITLE");
      break;
    }

    String[] options = null;
    int[] optionValues = null;
    int defaultOptionIndex = 0;
    switch (msgChoice)
    {
    case 0: // OK / Cancel
      options = new String[] {rbundle.getString("OK_LABEL"),
                              rbundle.getString("CANCEL_LABEL")};
      optionValues = new int[] {0, 1};
      if (defChoice == 1)
        defaultOptionIndex = 1;
      break;
    case 1: // OK
      options = new String[] {rbundle.getString("OK_LABEL")};
      optionValues = new int[] {0};
      break;
    case 2: // Ignore / Abort
      options = new String[] {rbundle.getString("IGNORE_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {2, 3};
      if (defChoice == 3)
        defaultOptionIndex = 1;
      break;
    case 3: // Yes / No
      options = new String[] {rbundle.getString("YES_LABEL"),
                              rbundle.getString("NO_LABEL")};
      optionValues = new int[] {4, 5};
      if (defChoice == 5)
        defaultOptionIndex = 1;
      break;
    case 4: // Retry / Abort
      options = new String[] {rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {6, 3};
      if (defChoice == 3)
        defaultOptionIndex = 1;
      break;
    case 5: // Retry / Ignore
      options = new String[] {rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("IGNORE_LABEL")};
      optionValues = new int[] {6, 2};
      if (defChoice == 2)
        defaultOptionIndex = 1;
      break;
    case 6: // Ignore / Abort / Skip
      options = new String[] {rbundle.getString("IGNORE_LABEL"),
                              rbundle.getString("ABORT_LABEL"),
                              rbundle.getString("SKIP_LABEL")};
      optionValues = new int[] {2, 3, 7};
      if (defChoice == 3)
        defaultOptionIndex = 1;
      if (defChoice == 7)
        defaultOptionIndex = 2;
      break;
    case 7: // Retry / Continue
      options = new String[] {rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("CONTINUE_LABEL")};
      optionValues = new int[] {6, 8};
      if (defChoice == 8)
        defaultOptionIndex = 1;
      break;
    case 8: // Continue / Abort
      options = new String[] {rbundle.getString("CONTINUE_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {8, 3};
      if (defChoice == 3)
        defaultOptionIndex = 1;
      break;
    case 9: // Skip / Abort
      options = new String[] {rbundle.getString("SKIP_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {7, 3};
      if (defChoice == 3)
        defaultOptionIndex = 1;
      break;
    case 10: // Abort / Retry / Ignore
      options = new String[] {rbundle.getString("ABORT_LABEL"),
                              rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("IGNORE_LABEL")};
      optionValues = new int[] {3, 6, 2};
      if (defChoice == 6)
          defaultOptionIndex = 1;
      if (defChoice == 2)
          defaultOptionIndex = 2;
      break;
    }
  JOptionPane alert = new JOptionPane(error, messageType);
  // as the window's close button, Escape leaves the dialog open until a button is chosen
  alert.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "none");
  alert.setOptions(options);
  alert.setInitialValue(options[defaultOptionIndex]);
  if((subtitle!=null) && (subtitle.trim().length()!=0) && !(subtitle.trim().equals(m_title)))
    title = m_title +" : "+subtitle;
  JDialog dialog = alert.createDialog(this.m_topFrame, title);
	dialog.setSize(new Dimension(480,200));
  dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
  String[] text;
  int[] mnemonic;
  
  text = new String[]{"Yes","No","OK","Cancel","Ignore","Stop"};
  mnemonic = new int[] {KeyEvent.VK_Y,
                        KeyEvent.VK_N,
                        KeyEvent.VK_O,
                        KeyEvent.VK_C,
                        KeyEvent.VK_I,
                        KeyEvent.VK_S};
  addMnemonicsToButtons(dialog,  text, mnemonic);
  
  int selectedOptionIndex = 0;
  dialog.setVisible(true);
 
  for (int i = 0; i < options.length; i++)
  {
    if (options[i].equals(alert.getValue()))
    {
        selectedOptionIndex = i;
        break;
    }
  }
  return optionValues[selectedOptionIndex];
  }
  
  public static void addMnemonicsToButtons(Component parentComponent,
                                          String[] text, int[] mnemonic)
  {
     Component[] component = getAllSubComponents(parentComponent);
     AbstractButton b;
     String btnText;

     int count = component.length;
     int textCount = 0;
     for(int i=0;i<count;i++)
     {
         
         if(! (component[i] instanceof AbstractButton))
           continue;
       
         b = (AbstractButton)component[i];
         btnText=b.getText();
        
         if(btnText==null)
             btnText = "";
           
         textCount = text.length;

         for(int j=0;j<textCount;j++)
         {
           if(btnText.equals(text[j]))
             b.setMnemonic(mnemonic[j]);
         }
         
     }
  }

  public static Component[] getAllSubComponents(Component c)
  {
      Vector v = new Vector();
      addSubComponentsToVector(c, v);

      int count = v.size();
      Component[] children = new Component[count];
      for( int i=0;i<count;i++ )
        children[i] = (Component)v.elementAt(i);

      v.removeAllElements();
      return children;
  }

  private static void addSubComponentsToVector(Component c, Vector v)
  {
    if( c == null )
      return;

    if (c instanceof Container)
    {
        Component[] childrenComponents = ((Container)c).getComponents();
        for(int i=0; i<childrenComponents.length;i++)
        {
            v.addElement(childrenComponents[i]);
            if (childrenComponents[i] instanceof Container)
              addSubComponentsToVector(childrenComponents[i],v);
        }
    }
  }
  
  
  
  /**
   * This method returns the ValidationMessagePane which is used for 
   * displaying the messages inline.
   * 
   * @return  the ValidationMessagePane used to display inline messages.
   */
  public static ValidationMessagePane getInlineMessagePane()
  {
      return m_validationMessagePane;
  }
  
  private final static ValidationComponent getRCUValidationComponent(
          int severity, String message)
  {
      ValidationMessageModel validationMessageModel = new DefaultValidationMessageModel();
      validationMessageModel.addValidationMessage(new ValidationMessage(
              severity, message));

      // the message is carried by a validation component backed by a text field
      ValidationComponent validationComponent = new JTextValidationComponent(new JTextField());
      validationComponent.setValidationMessageModel(validationMessageModel);

      return validationComponent;
  }
  
  /**
   * Adds the message to the inline message pane, clearing the pane first
   * unless <code>canAppend</code> is set.
   */
  @Override
  public int inlineMessage(int severity, String message, boolean canAppend)
  {
      if (!canAppend)
          getInlineMessagePane().removeAllValidationComponents();
      getInlineMessagePane().addValidationComponent(getRCUValidationComponent(severity,  message));
      return 0;
  }

  /**
   * This method removes all the validation components present in the ValidationMessagePane. 
   */
  public final static void clearValidationMessage() 
  {
      getInlineMessagePane().removeAllValidationComponents();
  }

  public void setTopLevelFrame(Frame top)
  {
      this.m_topFrame = top;
  }
  public Frame getTopLevelFrame()
  {
      return m_topFrame;
  }
}
