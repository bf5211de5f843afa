/*
 * Attaches the assistant's grid helpers to real SpreadTables and drives them with mouse and key
 * events. The first test wires a two-column users table with single selection in column 0 and a
 * masked password in column 1. It then checks row header counts, selection, masking and editing.
 * The second test joins a check box painter and handler on a component tree cell with a listener,
 * so that a click and a typed space both reach it.
 */
package oracle.sysman.assistants.common.util;

import static oracle.sysman.assistants.common.util.SwingDriver.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPasswordField;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.table.SpreadTable;
import oracle.sysman.assistants.common.util.ctree.CheckInputHandler;
import oracle.sysman.assistants.common.util.ctree.CheckPainterExt;
import oracle.sysman.assistants.common.util.ctree.CompTreeObject;
import oracle.sysman.assistants.common.util.ctree.CompTreeTwoDModel;
import oracle.sysman.assistants.common.util.ctree.HCellHandlerJoiner;

import org.junit.Test;

/** The painters, cell input handlers and models that an assistant attaches to a grid. */
public class GridHelpersTest
{
  /** A table of users: a Boolean "default" column and a password column. */
  static class Users extends SpreadTableModel
  {
    /**
     * Each row is an array of the selection flag and the password text; column0 reads the flags
     * from here.
     */
    final List<Object[]> m_rows = new ArrayList<Object[]>();

    /**
     * The row header model is passed to the superclass, which keeps its item count in step with
     * addRows and removeRows.
     */
    Users(NullOneDModel rowModel) { super(rowModel); }
    protected void createHeaderArray() { }
    public int getColumnCount() { return 2; }
    public int getRowCount() { return m_rows.size(); }
    public Object getData(int column, int row) { return m_rows.get(row)[column]; }
    /**
     * invalidateCell makes the grid repaint the changed cell.
     */
    public void setData(int column, int row, Object data) { m_rows.get(row)[column] = data; invalidateCell(column, row); }
    public int getItemCount() { return 2; }
    /**
     * Item 0 and item 1 are the column headers, Default and Password.
     */
    public Object getData(int item) { return item == 0 ? "Default" : "Password"; }
    public void setData(int item, Object data) { }

    void add(boolean selected, String password)
    {
      m_rows.add(new Object[] { selected, password });
      // A row is stored first and then announced, so listeners that read it find it there.
      addRows(m_rows.size() - 1, 1);
    }
  }

  private static BufferedImage render(Grid grid) throws Exception
  {
    return onEdt(() -> {
      BufferedImage shot = new BufferedImage(grid.getWidth(), grid.getHeight(), BufferedImage.TYPE_INT_RGB);
      // Paints the grid onto an image, so pixels can be compared without a screen capture.
      grid.paint(shot.getGraphics());
      return shot;
    });
  }

  private static List<Object> column0(Users users)
  {
    List<Object> values = new ArrayList<Object>();
    for (Object[] row : users.m_rows)
      values.add(row[0]);
    return values;
  }

  @Test
  public void gridOfUsers() throws Exception
  {
    NullOneDModel rowHeaders = new NullOneDModel(0);
    Users users = new Users(rowHeaders);
    // users serves as both the cell model and the column header model.
    SpreadTable table = new SpreadTable(users, users, rowHeaders);
    Grid grid = table.getGrid();
    onEdt(() -> {
      Layout.setGenericSpreadTableProperties(table);
      grid.setColumnInputHandler(0, SingleSelectionInputHandler.getCellInputHandler());
      grid.setColumnPainter(1, new PasswordPainter());
      grid.setColumnInputHandler(1, PasswordFieldInputHandler.createPasswordFieldInputHandler());
      JFrame frame = new JFrame();
      frame.add(table);
      return null;
    });
    users.add(true, "secret");
    users.add(false, "hidden");
    users.add(false, "");
    // Three adds give three row headers through addRows.
    assertEquals(3, rowHeaders.getItemCount());
    // Column 1 is 80 pixels wide, so the pixel checks below compare x from 80 to 159, column 1
    // only.
    assertEquals(80, grid.getColumnWidth(1));
    onEdt(() -> { JFrame frame = (JFrame) table.getTopLevelAncestor(); frame.pack(); frame.setVisible(true); return null; });
    window(JFrame.class);

    // one Boolean row set
    press(grid, 5, 2);
    // An empty EDT task returns only after the events queued before it, so the model is read after
    // the press is handled.
    onEdt(() -> null);
    assertEquals(Arrays.asList(false, false, true), column0(users));
    // Pressing the selected row again keeps it selected, rather than clearing it.
    press(grid, 5, 2);
    onEdt(() -> null);
    assertEquals(Arrays.asList(false, false, true), column0(users));

    // the password is painted masked, as its stars would be
    BufferedImage masked = render(grid);
    onEdt(() -> { grid.setColumnPainter(1, new TextPainter()); users.setData(1, 0, "******"); return null; });
    BufferedImage stars = render(grid);
    for (int y = 0; y < grid.getRowHeight(0); y++)
      for (int x = 80; x < 160; x++)
        assertEquals(stars.getRGB(x, y), masked.getRGB(x, y));

    // a typed key edits the password cell, Enter commits it
    press(grid, 90, 1);
    onEdt(() -> {
      // A typed character opens the password editor; Enter in the visible JPasswordField commits
      // its text, "x", in place of the old one.
      grid.dispatchEvent(new KeyEvent(grid, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
      JPasswordField field = find(grid, JPasswordField.class, JPasswordField::isVisible);
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
      return null;
    });
    assertEquals("x", users.getData(1, 1));

    // The row is removed from the list and then announced, which drops the row header count to 2.
    users.m_rows.remove(2);
    users.removeRows(2, 1);
    assertEquals(2, rowHeaders.getItemCount());
    NullOneDModel unshownHeaders = new NullOneDModel(0);
    // The count follows addRows even though this model is shown by no table.
    new Users(unshownHeaders).add(true, "");  // no table listens to this model
    assertEquals(1, unshownHeaders.getItemCount());
    onEdt(() -> { ((JFrame) table.getTopLevelAncestor()).dispose(); return null; });
  }

  @Test
  public void dependentsHearTheComponentTree() throws Exception
  {
    List<String> heard = new ArrayList<String>();
    DependentsListener dependents = new DependentsListener()
    {
      public void handleDependents(MouseEvent event, Grid grid, int col, int row) { heard.add("mouse " + row); }
      public void handleDependents(KeyEvent event, Grid grid, int col, int row) { heard.add("key " + row); }
    };
    // A one-by-one tree model whose only cell holds the component.
    CompTreeTwoDModel model = new CompTreeTwoDModel(1, 1);
    CompTreeObject only = new CompTreeObject("mds", "Metadata", false, true);
    model.setData(0, 0, only);
    SpreadTable table = new SpreadTable(model, null, null);
    HCellHandlerJoiner tree = new HCellHandlerJoiner(new CheckPainterExt(null), CheckInputHandler.getCellInputHandler(),
        new TextPainter(), null, dependents);
    // The table gets a size and a layout, so the cell has an area that the press can hit.
    onEdt(() -> { table.getGrid().setColumnInputHandler(0, tree); table.setSize(300, 100); table.doLayout(); return null; });
    // The click checks the component and reaches the listener as a mouse event for row 0.
    press(table.getGrid(), 5, 0);
    onEdt(() -> {
      // The space key goes to the joiner directly, toggling the check back and reaching the
      // listener as a key event.
      tree.keyTyped(new KeyEvent(table.getGrid(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ' '), table.getGrid(), 0, 0);
      return null;
    });
    assertEquals("[mouse 0, key 0]", heard.toString());
    assertFalse(only.isSelected());  // checked by the click, unchecked by the space bar
  }
}
