/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * edits a cell in a text field: a click or a typed key starts the edit.
 */
package oracle.bali.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

public class TextFieldInputHandler extends CellInputHandler
{
  private final JTextField m_field = new JTextField();
  private String m_original;

  public TextFieldInputHandler()
  {
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    grid.startCellEdit(column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    char key = event.getKeyChar();
    if (key == KeyEvent.VK_TAB || key == KeyEvent.VK_ESCAPE || key == '\n' || key == '\r')
      return;
    grid.startCellEdit(column, row);
    m_field.setText(key == KeyEvent.VK_BACK_SPACE ? "" : String.valueOf(key));
    event.consume();
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return m_field;
  }

  public boolean isDirty(Grid grid, int column, int row)
  {
    return !m_field.getText().equals(m_original);
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    m_original = data == null ? "" : data.toString();
    m_field.setText(m_original);
    m_field.selectAll();
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    return m_field.getText();
  }
}
