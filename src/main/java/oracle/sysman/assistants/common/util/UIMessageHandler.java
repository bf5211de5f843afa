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
    
  /**
   * One pane shared by every handler instance; inlineMessage and clearValidationMessage on any
   * instance change the same pane.
   */
  private static final ValidationMessagePane m_validationMessagePane = new ValidationMessagePane();

  // various pieces of information for the message
  private Frame m_topFrame;
  /**
   * Loaded per instance with the default locale at construction; all button labels and type
   * subtitles come from here.
   */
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
    // -1 is the value of JOptionPane.PLAIN_MESSAGE, so a msgType outside the four cases shows no
    // icon and keeps the bare title.
    int messageType = -1;
    switch (msgType)
    {
    case INFO:
      messageType = JOptionPane.INFORMATION_MESSAGE;
      title+= " - "+ rbundle.getString("INFO_SUBTITLE");
      break;
    case WARNING:
      messageType = JOptionPane.WARNING_MESSAGE;
      title+= " - "+ rbundle.getString("WARNING_SUBTITLE");
      break;
    case FATAL:
      messageType = JOptionPane.ERROR_MESSAGE;
      title+= " - "+ rbundle.getString("FATAL_SUBTITLE");
      break;
    case CONFIRMATION:
      messageType = JOptionPane.QUESTION_MESSAGE;
      title+= " - "+ rbundle.getString("CONFIRMATION_SUBTITLE");
      break;
    }

    String[] options = null;
    int[] optionValues = null;
    int defaultOptionIndex = 0;
    // options and optionValues are parallel: the button at index i returns optionValues[i]. The
    // default is index 0 unless defChoice names a later button; a defChoice outside the set also
    // leaves index 0. msgChoice must be one of these cases, since options is dereferenced below.
    switch (msgChoice)
    {
    case OK_CANCEL: // OK / Cancel
      options = new String[] {rbundle.getString("OK_LABEL"),
                              rbundle.getString("CANCEL_LABEL")};
      optionValues = new int[] {OK_PRESSED, CANCEL_PRESSED};
      if (defChoice == CANCEL_PRESSED)
        defaultOptionIndex = 1;
      break;
    case OK: // OK
      options = new String[] {rbundle.getString("OK_LABEL")};
      optionValues = new int[] {OK_PRESSED};
      break;
    case IGNORE_ABORT: // Ignore / Abort
      options = new String[] {rbundle.getString("IGNORE_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {IGNORE_PRESSED, ABORT_PRESSED};
      if (defChoice == ABORT_PRESSED)
        defaultOptionIndex = 1;
      break;
    case YES_NO: // Yes / No
      options = new String[] {rbundle.getString("YES_LABEL"),
                              rbundle.getString("NO_LABEL")};
      optionValues = new int[] {YES_PRESSED, NO_PRESSED};
      if (defChoice == NO_PRESSED)
        defaultOptionIndex = 1;
      break;
    case RETRY_ABORT: // Retry / Abort
      options = new String[] {rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {RETRY_PRESSED, ABORT_PRESSED};
      if (defChoice == ABORT_PRESSED)
        defaultOptionIndex = 1;
      break;
    case RETRY_IGNORE: // Retry / Ignore
      options = new String[] {rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("IGNORE_LABEL")};
      optionValues = new int[] {RETRY_PRESSED, IGNORE_PRESSED};
      if (defChoice == IGNORE_PRESSED)
        defaultOptionIndex = 1;
      break;
    case IGNORE_ABORT_SKIP: // Ignore / Abort / Skip
      options = new String[] {rbundle.getString("IGNORE_LABEL"),
                              rbundle.getString("ABORT_LABEL"),
                              rbundle.getString("SKIP_LABEL")};
      optionValues = new int[] {IGNORE_PRESSED, ABORT_PRESSED, SKIP_PRESSED};
      if (defChoice == ABORT_PRESSED)
        defaultOptionIndex = 1;
      if (defChoice == SKIP_PRESSED)
        defaultOptionIndex = 2;
      break;
    case RETRY_CONTINUE: // Retry / Continue
      options = new String[] {rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("CONTINUE_LABEL")};
      optionValues = new int[] {RETRY_PRESSED, CONTINUE_PRESSED};
      if (defChoice == CONTINUE_PRESSED)
        defaultOptionIndex = 1;
      break;
    case CONTINUE_ABORT: // Continue / Abort
      options = new String[] {rbundle.getString("CONTINUE_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {CONTINUE_PRESSED, ABORT_PRESSED};
      if (defChoice == ABORT_PRESSED)
        defaultOptionIndex = 1;
      break;
    case SKIP_ABORT: // Skip / Abort
      options = new String[] {rbundle.getString("SKIP_LABEL"),
                              rbundle.getString("ABORT_LABEL")};
      optionValues = new int[] {SKIP_PRESSED, ABORT_PRESSED};
      if (defChoice == ABORT_PRESSED)
        defaultOptionIndex = 1;
      break;
    case ABORT_RETRY_IGNORE: // Abort / Retry / Ignore
      options = new String[] {rbundle.getString("ABORT_LABEL"),
                              rbundle.getString("RETRY_LABEL"),
                              rbundle.getString("IGNORE_LABEL")};
      optionValues = new int[] {ABORT_PRESSED, RETRY_PRESSED, IGNORE_PRESSED};
      if (defChoice == RETRY_PRESSED)
          defaultOptionIndex = 1;
      if (defChoice == IGNORE_PRESSED)
          defaultOptionIndex = 2;
      break;
    }
  JOptionPane alert = new JOptionPane(error, messageType);
  // as the window's close button, Escape leaves the dialog open until a button is chosen
  alert.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "none");
  alert.setOptions(options);
  // The initial value is the same label string offered in options, so the pane preselects that
  // button.
  alert.setInitialValue(options[defaultOptionIndex]);
  // A non-blank subtitle that differs from m_title replaces the type suffix added above, giving
  // "m_title : subtitle" instead of "m_title - type".
  if((subtitle!=null) && (subtitle.trim().length()!=0) && !(subtitle.trim().equals(m_title)))
    title = m_title +" : "+subtitle;
  JDialog dialog = alert.createDialog(this.m_topFrame, title);
	dialog.setSize(new Dimension(480,200));
  // With closing disabled and Escape unbound, the dialog can be left only through one of the
  // buttons.
  dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
  String[] text;
  int[] mnemonic;
  
  // Mnemonics are matched on exact button text against these literals, parallel to the key codes
  // below; a button whose localized label differs from all of them gets no mnemonic.
  text = new String[]{"Yes","No","OK","Cancel","Ignore","Stop"};
  mnemonic = new int[] {KeyEvent.VK_Y,
                        KeyEvent.VK_N,
                        KeyEvent.VK_O,
                        KeyEvent.VK_C,
                        KeyEvent.VK_I,
                        KeyEvent.VK_S};
  addMnemonicsToButtons(dialog,  text, mnemonic);
  
  int selectedOptionIndex = 0;
  // The dialog from createDialog is modal, so this blocks until a button is pressed.
  dialog.setVisible(true);
 
  // getValue holds the chosen label and labels are compared with equals; if nothing matches, index
  // 0 stays and the first option's value is returned.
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

     // text and mnemonic are parallel, so mnemonic needs at least as many entries as text. If a
     // label matches several entries, the last one wins.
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

  /**
   * Returns all descendants in depth-first order, each parent before its children; the root itself
   * is not included, and a null root gives an empty array.
   */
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
      // Without canAppend the pane holds only this message afterwards.
      if (!canAppend)
          getInlineMessagePane().removeAllValidationComponents();
      getInlineMessagePane().addValidationComponent(getRCUValidationComponent(severity,  message));
      // Always returns 0, whatever the severity and whether the pane was cleared.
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
