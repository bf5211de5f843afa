/*
 * One test drives the tablespace dialog over TestStorageDAO as a user would: it selects tree
 * items, adds a tablespace, fills the datafile dialog, renames the tablespace, presses OK, Remove
 * and Cancel, and checks the DAO afterwards. Every read or change of Swing state goes through
 * onEdt, and each click that opens a modal dialog goes through later, so the test thread can go on
 * to find and fill that window. The helper methods find widgets by type, and m_tree must be set
 * before the tree helpers are used. A second test only builds DatafileDialogs over DAOs that
 * report another database type or no ASM.
 */
package oracle.sysman.assistants.common.storage;

import static oracle.sysman.assistants.common.util.SwingDriver.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.NumberTextField;
import oracle.sysman.assistants.common.util.UpperCaseField;

import org.junit.Test;

/** The "Manage Tablespaces" dialog over TestStorageDAO, driven as a user would. */
public class StoragePageTest
{
  private StoragePage m_page;
  /**
   * Set by manageTablespaces once the dialog shows and looked up again after OK; item, select,
   * selectedItem and selected all read it.
   */
  private DTree m_tree;

  /**
   * Reads one column of a grid model top to bottom, turning each cell into text with
   * String.valueOf, so an empty cell reads "null".
   */
  private static List<String> column(TwoDModel model, int column)
  {
    List<String> values = new ArrayList<String>();
    for (int row = 0; row < model.getRowCount(); row++)
      values.add(String.valueOf(model.getData(column, row)));
    return values;
  }

  /**
   * Searches the children of the root's first item, the Tablespaces folder, by label; when no
   * label matches, it returns the folder itself.
   */
  private DTreeItem item(String label) throws Exception
  {
    return onEdt(() -> {
      DTreeItem tablespaces = m_tree.getRoot().getItem(0);
      for (int i = 0; i < tablespaces.getItemCount(); i++)
        if (tablespaces.getItem(i).getLabel().equals(label))
          return tablespaces.getItem(i);
      return tablespaces;
    });
  }

  /** Clicks a tree item, as the mouse does. */
  private void select(String label) throws Exception
  {
    DTreeItem item = item(label);
    onEdt(() -> {
      List<Object> path = new ArrayList<Object>();
      for (DTreeItem at = item; at != null; at = at.getParent())
        path.add(0, at);
      // The selection is set on the JTree inside the DTree, so the page reacts to it the way it
      // does to a mouse click.
      find(m_tree, JTree.class, t -> true).setSelectionPath(new TreePath(path.toArray()));
      return null;
    });
  }

  private DTreeItem selectedItem() throws Exception
  {
    return onEdt(() -> m_tree.getSelection().getItems()[0]);
  }

  private String selected() throws Exception
  {
    return onEdt(() -> m_tree.getSelection().getItems()[0].getLabel());
  }

  private Grid grid(Class<? extends StorageAttributePanel> panel) throws Exception
  {
    // Finds the given panel class in the page, then the first SpreadTable inside it, and returns
    // that table's grid.
    return onEdt(() -> find(find(m_page.getContentPane(), panel, p -> true), SpreadTable.class, t -> true).getGrid());
  }

  /** Fills the datafile dialog that an add or edit button opened, and presses its OK. */
  private void datafile(String button, String name, String directory, int size, boolean autoExtend) throws Exception
  {
    // The button is matched by its action command, and it is clicked through later because the
    // datafile dialog it opens is modal.
    later(() -> find(m_page.getContentPane(), javax.swing.JButton.class, b -> button.equals(b.getActionCommand())).doClick());
    DatafileDialog dialog = window(DatafileDialog.class);
    onEdt(() -> {
      JComboBox<?> type = field(dialog, "m_storageType");
      // Index 0 is the file system storage type, which is the type whose name and directory fields
      // are filled below.
      type.setSelectedIndex(0);  // file system
      ((JTextField) field(dialog, "m_name")).setText(name);
      ((JTextField) field(dialog, "m_directory")).setText(directory);
      ((NumberTextField) field(dialog, "m_size")).setNumber(size);
      ((JCheckBox) field(dialog, "m_autoExtend")).setSelected(autoExtend);
      // OK is also clicked through later, so this EDT task returns before the modal dialog closes;
      // closed then waits for it.
      later(() -> button(dialog, "OK").doClick());
      return null;
    });
    closed(dialog);
  }

  @Test
  public void manageTablespaces() throws Exception
  {
    TestStorageDAO dao = new TestStorageDAO();
    m_page = onEdt(() -> new StoragePage(new JFrame(), dao));
    // runDialog is called through later because the page is a modal dialog and would hold the
    // thread until it closes; window then waits for it to appear.
    later(() -> {
      m_page.setPreferredSize(700, 450);
      m_page.runDialog();
    });
    window(StoragePage.class);
    m_tree = onEdt(() -> find(m_page.getContentPane(), DTree.class, t -> true));

    // the tree and the summary of all three tablespaces
    assertEquals("Tablespaces", selected());
    assertEquals("[TEST1, TEST2, TEST3]", onEdt(() -> {
      List<String> labels = new ArrayList<String>();
      for (int i = 0; i < m_tree.getRoot().getItem(0).getItemCount(); i++)
        labels.add(m_tree.getRoot().getItem(0).getItem(i).getLabel());
      return labels.toString();
    }));
    TwoDModel summary = grid(TablespaceSummaryPanel.class).getModel();
    // The rows are sorted before comparing because only the set of names is checked, not the order
    // the summary shows them in.
    assertEquals("[TEST1, TEST2, TEST3]", column(summary, 0).stream().sorted().toList().toString());
    // The TEST2 row is found by name; column 1 holds its type and column 2 its size.
    int test2 = column(summary, 0).indexOf("TEST2");
    assertEquals("Temporary", summary.getData(1, test2));
    assertEquals(200, summary.getData(2, test2));

    // the details of one
    select("TEST2");
    // The name field is picked by isShowing because the page holds more than one UpperCaseField.
    UpperCaseField name = onEdt(() -> find(m_page.getContentPane(), UpperCaseField.class, f -> f.isShowing()));
    assertEquals("TEST2", onEdt(name::getText));
    Grid datafiles = grid(TablespaceDetailPanel.class);
    // Column 1 of the datafile grid holds the file's full path.
    assertEquals("[/tmp/b.dbf]", column(datafiles.getModel(), 1).toString());

    // a new tablespace, its datafile added and edited
    onEdt(() -> { button(m_page.getContentPane(), "Add").doClick(); return null; });
    assertEquals(StorageDAO.NEW_TABLESPACE, selected());
    datafile("ADD_ACTION", "new01.dbf", "/u01/oradata", 50, true);
    // The grid joins directory and name into one path: "/u01/oradata" and "new01.dbf" give
    // "/u01/oradata/new01.dbf".
    assertEquals("[/u01/oradata/new01.dbf]", column(datafiles.getModel(), 1).toString());
    onEdt(() -> {
      // A press at x 100, y 5 lands in the first datafile row, so the Edit button that follows
      // opens on that file.
      datafiles.dispatchEvent(new MouseEvent(datafiles, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 5, 1, false));
      return null;
    });
    datafile("EDIT_ACTION", "new02.dbf", "/u02/oradata", 70, false);
    assertEquals("[/u02/oradata/new02.dbf]", column(datafiles.getModel(), 1).toString());
    // Column 2 holds the size, now the 70 typed into the edit dialog.
    assertEquals(70, datafiles.getModel().getData(2, 0));

    // an empty or duplicate name is refused and the selection stays
    DTreeItem created = selectedItem();
    // The new tablespace still has no name, so moving to TEST3 is refused and the same tree item
    // stays selected.
    select("TEST3");
    assertSame(created, selectedItem());
    onEdt(() -> { name.setText("test1"); return null; });
    // The field upper-cases what is typed, and the tree label follows it, so "test1" shows as
    // "TEST1", which duplicates an existing name.
    assertEquals("TEST1", created.getLabel());
    select("TEST3");
    assertSame(created, selectedItem());

    // OK updates the model
    onEdt(() -> { name.setText("NEWTS"); return null; });
    onEdt(() -> { button(m_page.getContentPane(), "OK").doClick(); return null; });
    StorageDatafileBean file = dao.getTablespace("NEWTS").getDatafilesList().get(0);
    assertEquals("/u02/oradata/new02.dbf", file.getName());
    assertEquals(70, file.getSize());
    assertFalse(file.isAutoExtend());

    // Remove deletes it, Cancel closes
    m_tree = onEdt(() -> find(m_page.getContentPane(), DTree.class, t -> true));
    select("NEWTS");
    onEdt(() -> { button(m_page.getContentPane(), "Remove").doClick(); return null; });
    // Remove takes NEWTS out of the DAO at once.
    assertNull(dao.getTablespace("NEWTS"));

    // collapsing the tablespaces disables Add and Remove, expanding enables Add
    onEdt(() -> { m_tree.getRoot().getItem(0).setExpanded(false); return null; });
    assertFalse(onEdt(() -> button(m_page.getContentPane(), "Add").isEnabled()));
    onEdt(() -> { m_tree.getRoot().getItem(0).setExpanded(true); return null; });
    assertTrue(onEdt(() -> button(m_page.getContentPane(), "Add").isEnabled()));
    onEdt(() -> { button(m_page.getContentPane(), "Cancel").doClick(); return null; });
    closed(m_page);
  }

  @Test
  public void datafileDialogOffersTheStorageTypesOfItsDatabase() throws Exception
  {
    StorageTablespaceBean tablespace = new TestStorageDAO().getTablespace("TEST1");
    TestStorageDAO db2 = new TestStorageDAO()
    {
      public String getDatabaseType() { return "IBMDB2"; }
    };
    // The first dialog reports the database as IBMDB2; building it must not throw.
    onEdt(() -> new DatafileDialog(tablespace.getDatafilesList().get(0), tablespace, db2, false));

    TestStorageDAO rawOnly = new TestStorageDAO()
    {
      public boolean isDBUsingASM() { return false; }
    };
    // The default TestStorageDAO is used first, then rawOnly, whose isDBUsingASM returns false.
    onEdt(() -> new DatafileDialog(new StorageDatafileBean(), tablespace, new TestStorageDAO(), true));
    DatafileDialog dialog = onEdt(() -> new DatafileDialog(new StorageDatafileBean(), tablespace, rawOnly, true));
    onEdt(() -> { ((JComboBox<?>) field(dialog, "m_storageType")).setSelectedIndex(1); return null; });  // raw
    // With raw storage chosen on a database that has no ASM, the disk group list must stay hidden.
    assertFalse(onEdt(() -> ((JComboBox<?>) field(dialog, "m_diskGroups")).isVisible()));
  }
}
