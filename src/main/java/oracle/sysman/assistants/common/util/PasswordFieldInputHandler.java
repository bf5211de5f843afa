package oracle.sysman.assistants.common.util;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;

/**
* <p>
* Grid cell input handler for password fields.
* </p><p>
* Returns a JPasswordField component as the input control.
* </p>
* 
* @see javax.swing.JPasswordField
*/
public class PasswordFieldInputHandler 
extends CellInputHandler
{
	/**
	 * Shared instance from getCellInputHandler. createPasswordFieldInputHandler returns a new one
	 * on each call.
	 */
	private static PasswordFieldInputHandler m_InputHandler;
	
  /**
   * Return the password field component associated with this
   * input handler.
   * 
   * @return javax.swing.JPasswordField
   */
  public JPasswordField getPasswordField() {
    // getEditControl ignores its arguments, so placeholder values are enough.
    return (JPasswordField)getEditControl(null, -1, -1);
  }
  
  public void focusGained(AWTEvent why, Grid grid, int column, int row) {
    // if they got focus with a mouse gesture then turn on editing
    if(why instanceof MouseEvent)
      grid.startCellEdit(column, row);
  }
  
  /**
   * Typing text results in immediate editing of cell.
   */
  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    // These keys return without consuming the event, so the grid still handles them and no edit
    // starts.
    if (e.getKeyChar() == KeyEvent.VK_TAB
        || e.getKeyChar() == KeyEvent.VK_ESCAPE
        || e.getKeyChar() == '\n'
        || e.getKeyChar() == '\r')
    {
      return;
    }
    
    
    // Start editing
    grid.startCellEdit(column, row);
    
    // Get the text component, set the text
    JPasswordField control = getPasswordField();
    
    // Set the edited value; first key input represents the editing
    // value
    if(control.isEditable())
    {
      // Backspace clears the field rather than inserting a character.
      if (e.getKeyChar() == KeyEvent.VK_BACK_SPACE)
      {
    	  control.setText("");
    	  

    	  _dirty = true;
      }
      else
      {
	      String valueText = String.valueOf(e.getKeyChar());
	    	  
	      control.setText(valueText);
	      // Puts the caret after the typed character so the following keys append.
	      control.select(1, 1);
	      
	      _dirty = true;
      }
    }
    
    // Consume the event so it isn't processed on the edit control
    e.consume();
  }
  
  /**
   * Returns the JPasswordField edit control, creating it on first use.
   */
  public synchronized Component getEditControl(Grid grid, int column, int row)
  {
    if (m_passwordField == null)
    {
      m_passwordField = new JPasswordField();
      // Any document change, including setText, marks the cell dirty.
      m_passwordField.getDocument().addDocumentListener(new Dirty());
    }

    return m_passwordField;
  }

  /**
   * Returns the editor dirty flag.
   */
  public boolean isDirty(Grid grid, int column, int row)
  {
    return _dirty;
  }

  /**
   * Initialize the edit control and set the JPasswordField text.
   */
  public void startEdit(Grid grid, int column, int row, Object data)
  {
    JPasswordField field = getPasswordField();
    
    // data must be a String or null. setText fires the Dirty listener, so the flag has to be reset
    // after it.
    field.setText((String)data);
    if(data != null)
      field.selectAll();
    
    // Reset the default dirty value
    _dirty = false;
  }

  /**
   * Return the contents of the JPasswordField as the cell value.
   */
  public synchronized Object commitEdit(Grid grid, int column, int row)
  {
    JPasswordField edit = getPasswordField();
    // An empty field gives an empty string, never null.
    char[] data = edit.getPassword();
    
    return new String(data);
  }

  /**
   * On mouse down we start editing since there is no need to
   * double-click on a JPasswordField to do anything useful.
   */
  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    // Start editing first so that the base class can set the focus
    grid.startCellEdit(column, row);
    
    // Now set focus...
    super.mousePressed(e, grid, column, row);
  }
  
  /**
   * Return the shared password field cell input handler.
   * 
   * @return the password field cell input handler
   */
  public static CellInputHandler getCellInputHandler() {
    if(m_InputHandler==null) {
      m_InputHandler = createPasswordFieldInputHandler();
    }
    
    return m_InputHandler;
  }
  
  /**
   * Create a Password Field Input handler
   * @return
   */
  public static PasswordFieldInputHandler createPasswordFieldInputHandler() {
    return new PasswordFieldInputHandler();
  }

  private class Dirty implements DocumentListener
  {
    public void insertUpdate(DocumentEvent e)
    {
      _dirty = true;
    }

    public void removeUpdate(DocumentEvent e)
    {
      _dirty = true;
    }
    
    public void changedUpdate(DocumentEvent e) {
      _dirty = true;
    }
  }

  private JPasswordField m_passwordField;
  boolean _dirty;
}
