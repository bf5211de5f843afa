/*
 * Builds a two-column SpreadTable of component rows, with a check tree in column 0 and schema name
 * fields in column 1, shows it in a frame and drives it with synthetic mouse presses through
 * SwingDriver. Checking a parent must check its children. Unchecking the children one at a time
 * must leave the parent partly, then fully, unchecked. Rows whose name is disabled must be painted
 * in the inactive text colour, and an edited field must write back to the model on Enter. painted
 * renders the grid offscreen and scans one cell's pixels for a colour.
 */
package oracle.sysman.assistants.common.util.ctree;

import static oracle.sysman.assistants.common.util.SwingDriver.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.table.SpreadTable;

import org.junit.Test;

/** A component tree: a parent with two children, a disabled component, and a parent with a disabled child. */
public class CompTreeTest
{
  /** Whether a cell of the painted grid holds a pixel of a color. */
  static boolean painted(Grid grid, int column, int row, Color color) throws Exception
  {
    // Only two columns are handled: column 0 starts at x 0, and any other column is taken to start
    // right after column 0's width.
    int left = column == 0 ? 0 : grid.getColumnWidth(0);
    BufferedImage image = onEdt(() -> {
      BufferedImage shot = new BufferedImage(grid.getWidth(), grid.getHeight(), BufferedImage.TYPE_INT_RGB);
      grid.paint(shot.getGraphics());
      return shot;
    });
    // A row's top is taken as row times that row's height, which assumes equal row heights. One
    // pixel is skipped at top and bottom, so with height 20, row 2 is scanned from y 41 to 58.
    for (int y = row * grid.getRowHeight(row) + 1; y < (row + 1) * grid.getRowHeight(row) - 1; y++)
      for (int x = left; x < left + grid.getColumnWidth(column); x++)
        if (image.getRGB(x, y) == color.getRGB())
          return true;
    return false;
  }

  @Test
  public void checksFollowParentsAndChildren() throws Exception
  {
    // The last argument is false only for Portal and B2B; the painting checks below take each
    // row's enabled state from isNameEnabled.
    CompTreeObject database = new CompTreeObject("db", "Database", false, true);
    CompTreeObject metadata = new CompTreeObject("mds", "Metadata", false, true);
    CompTreeObject audit = new CompTreeObject("iau", "Audit", false, true);
    CompTreeObject portal = new CompTreeObject("portal", "Portal", false, false);
    CompTreeObject soa = new CompTreeObject("soa", "SOA", false, true);
    CompTreeObject b2b = new CompTreeObject("b2b", "B2B", false, false);
    // Links are set in both directions, since pressing a parent below changes its children and
    // pressing a child changes its parent's state.
    database.setChildren(new CompTreeObject[] { metadata, audit });
    metadata.setParent(database);
    audit.setParent(database);
    soa.setChildren(new CompTreeObject[] { b2b });
    b2b.setParent(soa);
    // Two columns by six rows, one row for each entry of the rows array.
    CompTreeTwoDModel model = new CompTreeTwoDModel(2, 6);
    CompTreeObject[] rows = { database, metadata, audit, portal, soa, b2b };
    for (int row = 0; row < rows.length; row++)
    {
      model.setData(0, row, rows[row]);
      model.setData(1, row, new CompFieldObject(rows[row].getId(), "DEV_" + rows[row].getId().toUpperCase(),
          rows[row].isNameEnabled()));
    }
    SpreadTable table = new SpreadTable(model, null, null);
    Grid grid = table.getGrid();
    // Column 0 uses one joiner as both painter and input handler. It combines the check painter
    // and check input handler with a text painter wrapped in GridDisablingPainter.
    HCellHandlerJoiner tree = new HCellHandlerJoiner(new CheckPainterExt(null), CheckInputHandler.getCellInputHandler(),
        new GridDisablingPainter(new TextPainter()), null);
    TextFieldInputHandlerExt schema = new TextFieldInputHandlerExt(new TextPainter());
    onEdt(() -> {
      table.setColumnWidth(0, 500);
      table.setColumnWidth(1, 200);
      grid.setColumnPainter(0, tree);
      grid.setColumnInputHandler(0, tree);
      grid.setColumnPainter(1, schema);
      grid.setColumnInputHandler(1, schema);
      JFrame frame = new JFrame();
      frame.add(table);
      frame.pack();
      frame.setVisible(true);
      return null;
    });
    // Waits until the frame is showing, so the grid is laid out before pixels and coordinates are
    // used.
    window(JFrame.class);

    // x 5 is at the left edge of the tree column, where a press toggles the row's check; press
    // puts y five pixels into the row.
    press(grid, 5, 0);
    assertTrue(database.isSelected() && metadata.isSelected() && audit.isSelected());
    // Unchecking one of Database's two children leaves Database partly selected; unchecking the
    // other clears it entirely.
    press(grid, 5, 1);
    assertFalse(metadata.isSelected());
    assertTrue(database.isPartialSelected() && !database.isSelected());
    press(grid, 5, 2);
    assertFalse(database.isPartialSelected() || database.isSelected());

    // a disabled name or field is drawn in the inactive colour, the others in the grid's
    Color inactive = UIManager.getColor("textInactiveText");
    for (int row = 0; row < rows.length; row++)
    {
      for (int column = 0; column < 2; column++)
      {
        boolean enabled = rows[row].isNameEnabled();
        // Each cell must show the grid's foreground exactly when its row is enabled, so a disabled
        // row has no pixel of that colour in either column.
        assertEquals(rows[row] + " in column " + column, enabled, painted(grid, column, row, grid.getForeground()));
        assertTrue(rows[row] + " in column " + column, enabled || painted(grid, column, row, inactive));
      }
    }

    // x 520 is past column 0's 500 pixels, so this press lands in row 0's schema field and opens
    // its text editor.
    press(grid, 520, 0);
    JTextField field = onEdt(() -> find(grid, JTextField.class, JTextField::isVisible));
    assertEquals("DEV_DB", onEdt(field::getText));
    onEdt(() -> {
      field.setText("PROD_DB");
      // Enter commits the edit. assertEquals with a String expected passes only if the model's
      // cell now holds the String itself.
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
      return null;
    });
    assertEquals("PROD_DB", model.getData(1, 0));
    // Row 3 is Portal, whose field is disabled: pressing it opens no editor, and the one open
    // before is hidden.
    press(grid, 520, 3);
    assertFalse(onEdt(field::isVisible));
    // Disposes the frame, so later tests do not find it among the showing windows.
    onEdt(() -> { ((JFrame) table.getTopLevelAncestor()).dispose(); return null; });
  }
}
