package oracle.sysman.assistants.common.storage;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeExpansionListener;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemEvent;
import oracle.bali.ewt.dTree.DTreeRange;
import oracle.bali.ewt.dTree.DTreeSelection;
import oracle.bali.ewt.dTree.DTreeSimpleChild;
import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf2.OracleLookAndFeel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.util.WindowUtils;
import oracle.sysman.assistants.common.util.LoggingManager;
import oracle.sysman.assistants.common.util.UIMessageHandler;
import oracle.sysman.assistants.common.util.UIUtils;

/**
 * Tablespace tree on the left and card-layout details on the right. A selection change is vetoed
 * while the shown detail panel does not validate.
 */
public class StoragePage extends JEWTDialog implements ActionListener, DTreeExpansionListener, PropertyChangeListener,
    VetoableChangeListener
{
  private static final long  serialVersionUID = 4604020432801916705L;

  private DTree              m_tree;

  private JPanel             m_detailPanel;

  private StorageAttributePanel m_currentDetailPanel;

  private PushButton         m_addButton;

  private PushButton         m_removeButton;

  private PushButton         m_OKButton;

  private StorageDAO         m_storageDAO;

  private ImageIcon          m_tblspIcon;

  /**
   * True once OK has committed the model, false while a new tablespace is being edited. It decides
   * whether onCreatePage builds an OK button and whether cleanupUnfinishedTbs removes anything.
   */
  private boolean            m_flag           = false;

  /**
   * Remembers the vetoed event so that the reverting event that follows can be recognised.
   */
  private PropertyChangeEvent m_prevChangeEvent;

  /**
   * The card names double as component indices, parsed in propertyChange. They must match the
   * order in which onCreatePage adds the panels.
   */
  private static String      TABLESPACE_SUMMARY_PANEL = "0";            // NOT 
                                                                      // translatable.

  private static String      TABLESPACE_DETAIL_PANEL  = "1";            // NOT 
                                                                      // translatable.

  private static String      OK_ACTION                = "OK";           // NOT 
                                                                      // translatable.

  /**
   * creates a StoragePage object
   */
  public StoragePage(Frame frame, StorageDAO storageDAO)
  {
    super(frame);
    m_storageDAO = storageDAO;
    onCreatePage();
  }
  
  /**
   * Creates a StoragePage object
   */
  public StoragePage(Dialog dialog, StorageDAO storageDAO)
  {
    super(dialog);
    m_storageDAO = storageDAO;
    onCreatePage();
  }  
  
  public DTree createTree()
  {
    LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Entering.");
    
    Image tblspGif = ImageUtils.getImageResource(this.getClass(), "images/tblspace.gif");         // NOT 
                                                                                                                     // translatable.
    m_tblspIcon = new ImageIcon(tblspGif);
    ImageIcon disableTblspIcon = new ImageIcon(ImageUtils.createDisabledImage(tblspGif));
    
    // tree with root node, the tablespaces section and its items.
    m_tree = new DTree();
    DTreeSimpleRoot simpleRoot = new DTreeSimpleRoot();
    m_tree.setRoot(simpleRoot);
    DTreeSimpleParent parent = null;
    DTreeSimpleChild subSection = null;

    parent = new DTreeSimpleParent(StorageResource.getString("TABLESPACES"), new ImageIcon());          // NOT 
                                                                                                                 // translatable.

    simpleRoot.addItem(parent);

    StorageTablespaceBean bean = null;

    // getTablespaceNames must not return null. The array it returns is sorted in place.
    String[] names = m_storageDAO.getTablespaceNames();

    // Sort the array
    Arrays.sort(names);
    
    for (int i = 0; i < names.length; i++)
    {
      bean = m_storageDAO.getTablespace(names[i]);
      if (bean != null)
      {
        // Existing tablespaces get the greyed icon; only ones not yet created get the normal icon.
        if (bean.isExisting())
        {
          subSection = new DTreeSimpleChild(bean.getTablespaceName(), disableTblspIcon);
        }
        else
        {
          subSection = new DTreeSimpleChild(bean.getTablespaceName(), m_tblspIcon);
        }
        parent.addItem(subSection);
      }
    }

    parent.setExpanded(true);

    // set selection to the first non-root node
    try
    {
      // Selects index 0 under the root, the TABLESPACES section. The listeners are added after
      // this, so the initial selection is not validated and fires no propertyChange here.
      DTreeRange range = new DTreeRange(simpleRoot, 0, 1);
      DTreeSelection selection = new DTreeSelection();
      selection.addRange(range);
      m_tree.setSelection(selection);
      m_tree.getSelectionManager().addVetoableChangeListener(this);
      m_tree.addPropertyChangeListener(this);
      m_tree.addDTreeExpansionListener(this);
    }
    catch (PropertyVetoException e)
    {
      LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "PropertVeto", e);
    }

    return m_tree;
  }

  protected void onCreatePage()
  {
    LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Entering.");
    
    // Also rerun after OK. It builds a fresh tree and fresh detail panels, and registers this
    // object on the new tree again.
    m_tree = createTree();
    // the dTree needs the EWTScrollPane wrapper for its items to expand
    // automatically
    EWTScrollPane treeScrollPane = new EWTScrollPane(m_tree);

    m_addButton = new PushButton();
    
    UIUtils.setMnemonic(m_addButton, StorageResource.getString("ADD_TABLESPACE_BUTTON"));

    m_removeButton = new PushButton();
    UIUtils.setMnemonic(m_removeButton, StorageResource.getString("REMOVE_TABLESPACE_BUTTON"));
    m_removeButton.setRightmost(true);
    m_addButton.setLeftmost(true);
    m_addButton.addActionListener(this);
    m_removeButton.addActionListener(this);
    // Lets Remove take a click even while a focused field's input would not verify.
    m_removeButton.setVerifyInputWhenFocusTarget(false);
    ButtonBar buttons = new ButtonBar();
    buttons.add(m_addButton);
    buttons.add(m_removeButton);

    JPanel leftPane = new JPanel();
    leftPane.setLayout(new BorderLayout());
    leftPane.add(treeScrollPane, BorderLayout.CENTER);
    leftPane.add(buttons, BorderLayout.SOUTH);

    // Skipped on the rerun after OK because m_flag is then true, so the existing OK button is kept
    // and not added twice.
    if (!m_flag)
    {
      m_OKButton = new PushButton();
      UIUtils.setMnemonic(m_OKButton, StorageResource.getString("OK_BUTTON"));
      m_OKButton.setActionCommand(OK_ACTION);
      m_OKButton.addActionListener(this);
      addCustomButton(m_OKButton);
      m_OKButton.setEnabled(false);
      addActionListener(this);
    }

    // detail panel layout
    m_detailPanel = new JPanel();
    // Summary is added first and detail second, giving indices 0 and 1 to match the card names.
    m_detailPanel.setLayout(new CardLayout());

    // register detail panels
    m_currentDetailPanel = new TablespaceSummaryPanel(m_storageDAO);
    m_detailPanel.add(m_currentDetailPanel, TABLESPACE_SUMMARY_PANEL);
    m_detailPanel.add(new TablespaceDetailPanel(m_storageDAO), TABLESPACE_DETAIL_PANEL);

    JSplitPane splitPane = new JSplitPane();
    splitPane.setLeftComponent(leftPane);
    splitPane.setRightComponent(m_detailPanel);
    splitPane.setResizeWeight(1.0);
    // The divider stays at 170 pixels. Size 0 leaves nothing to drag, and weight 1.0 gives any
    // extra width to the tree side.
    splitPane.setDividerLocation(170);
    splitPane.setDividerSize(0);
    splitPane.setSize(750, 450);
    setContent(splitPane);

    setButtonMask(16);

    setTitle(StorageResource.getString("MANAGE_TABLESPACE_TITLE"));
  }

  public void cleanupUnfinishedTbs()
  {
    // Only an unconfirmed new tablespace is removed; after OK nothing is.
    if (!m_flag)
      m_storageDAO.removeTablespace(m_storageDAO.NEW_TABLESPACE);
  }
  
  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();
    // The tree always has a selection object; an empty one leaves item null.
    DTreeItem[] items = m_tree.getSelection().getItems();
    DTreeItem item = null;
    if (items.length >= 1)
    {
      item = items[0];
    }

    if (source == m_OKButton)
    {
      // An invalid panel leaves the model untouched and the OK button enabled.
      if (m_currentDetailPanel.validatePage())
      {
        m_OKButton.setEnabled(false);
        // Set before onCreatePage so that the rebuild does not create another OK button.
        m_flag = true;
        m_storageDAO.updateModel();

        // set node item selections back so that user not thinking to add another NEW_TABLESPACE
        // node
        // that he/she can modify
        onCreatePage();

        // after OK click back the root's item handled by dTreeItemExpanded()
        m_addButton.setEnabled(true);
        
        if (m_storageDAO.getMessageHandler() != null && m_storageDAO.getMessageHandler() instanceof UIMessageHandler)
        {
          UIMessageHandler messageHandler = (UIMessageHandler) m_storageDAO.getMessageHandler();
          // Reset messages area
          messageHandler.clearValidationMessage();
        }
      }
    }
    else if (source == m_addButton)
    {
      m_OKButton.setEnabled(true);
      m_addButton.setEnabled(false);
      m_flag = false;
      if (item != null)
      {
        // A selected tablespace child stands for its TABLESPACES section.
        if (!(item instanceof DTreeSimpleParent) && item instanceof DTreeSimpleChild)
        {
          item = item.getParent();
        }
        // Only the TABLESPACES section accepts new entries; the label is compared with the
        // localized resource string.
        if (item.getLabel().toUpperCase().equalsIgnoreCase(StorageResource.getString("TABLESPACES")))
        {
          if (m_currentDetailPanel.validatePage())
          {
            m_storageDAO.createNewTablespace();

            // add a new tablespace node unless the last node already is one
            if (item.getItemCount() > 0)
            {
              // Avoids a second NEW_TABLESPACE node when the last child already is one.
              if (!item.getItem(item.getItemCount() - 1).getLabel().equals(m_storageDAO.NEW_TABLESPACE))
              {
                DTreeSimpleChild subSection = new DTreeSimpleChild(m_storageDAO.NEW_TABLESPACE, m_tblspIcon);
                ((DTreeSimpleParent) item).addItem(subSection);
              }
            }
            else
            {
              DTreeSimpleChild subSection = new DTreeSimpleChild(m_storageDAO.NEW_TABLESPACE, m_tblspIcon);
              ((DTreeSimpleParent) item).addItem(subSection);
            }

            item.setExpanded(true);

            // activate the selection of the new added tablespace item from the tablespace section
            // (tablespaces)
            try
            {
              // Selects the last child, the new node. This goes through vetoableChange, and the
              // current panel has just passed validation.
              DTreeRange range = new DTreeRange(item, item.getItemCount() - 1, 1);
              DTreeSelection selection = new DTreeSelection();
              selection.addRange(range);
              m_tree.setSelection(selection);
            }
            catch (PropertyVetoException e)
            {
              LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "PropertVeto", e);
            }
          }
        }
      }
    }
    else if (source == m_removeButton)
    {
      m_addButton.setEnabled(true);
      m_OKButton.setEnabled(false);
      if (item != null)
      {
        // remove a node item from the tree
        if (m_storageDAO.getTablespace(item.getLabel()) != null)
        {
          m_storageDAO.removeTablespace(item.getLabel());
        }
        else
        {
          m_storageDAO.removeTablespace(m_storageDAO.NEW_TABLESPACE);
        }
        // Assumes a child node: propertyChange disables Remove when the section node is selected.
        DTreeSimpleParent parent = (DTreeSimpleParent) item.getParent();
        parent.removeItems(item.getIndex(), 1);

        try
        {
          // set back the root's item selection
          // remove the VetoableChangeListener first, 
          m_tree.getSelectionManager().removeVetoableChangeListener(this);
          DTreeRange range = new DTreeRange(m_tree.getRoot(), 0, 1);
          DTreeSelection selection = new DTreeSelection();
          selection.addRange(range);
          m_tree.setSelection(selection);
        }
        catch (PropertyVetoException e)
        {
          LoggingManager.getLogger().log(LoggingManager.LEVEL_ERROR, "PropertVeto", e);
        }
        finally
        {
          // add back the VetoableChangeListener
          m_tree.getSelectionManager().addVetoableChangeListener(this);
        }
      }
    }
  }

  /**
   * This method is called before expanding a node in the tree node. It is the expansion event
   * from the tree manager 
   */
  public void dTreeItemExpanding(DTreeItemEvent evt)
  {
  }

  /**
   * This method is called after expanding a node in the tree node.
   */
  public void dTreeItemExpanded(DTreeItemEvent evt)
  {
    DTreeItem item = evt.getItem();
    // Item 0 of the root is the TABLESPACES section.
    if (item == m_tree.getRoot().getItem(0))
    {
      m_addButton.setEnabled(true);
    }
  }

  /**
   * This method is called before collapsing a node in the tree node.
   * It is the collapsing event from the tree manager. 
   */
  public void dTreeItemCollapsing(DTreeItemEvent evt)
  {
  }

  /**
   * This method is called after collapsing a node in the tree node.
   */
  public void dTreeItemCollapsed(DTreeItemEvent evt)
  {
    DTreeItem item = evt.getItem();
    if (item == m_tree.getRoot().getItem(0))
    {
      m_addButton.setEnabled(false);
      m_removeButton.setEnabled(false);
    }
  }

  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
  {
    // OK is enabled on every selection attempt, including ones vetoed below.
    m_OKButton.setEnabled(true);
    String propertyName = evt.getPropertyName();
    if ("selection".equals(propertyName))
    {
      // determine whether the oldValue and newValue are swapped or different so
      //  the vetoable events can be sent
      if (m_prevChangeEvent != null && m_prevChangeEvent.getOldValue().equals(evt.getNewValue())
          && m_prevChangeEvent.getNewValue().equals(evt.getOldValue()))
      {
        // the old and new values have been swapped so set back the prev change event variable
        //  and no need to call validate
        m_prevChangeEvent = null;
      }
      else if (!m_currentDetailPanel.validatePage())
      {
        m_prevChangeEvent = evt;
        throw new PropertyVetoException("Tablespace is invalid", evt);
      }
    }

  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    DTreeItem[] items = m_tree.getSelection().getItems();
    if (items.length >= 1)
    {
      CardLayout layout = (CardLayout) m_detailPanel.getLayout();

      // force the panel to revalidate
      m_detailPanel.invalidate();

      // show the right panel depending on the selected item
      String panelID = null;
      if (items[0].getLabel().toUpperCase().equalsIgnoreCase(StorageResource.getString("TABLESPACES")))
      {
        // disable the remove button for tablespace item node.
        m_removeButton.setEnabled(false);
        panelID = TABLESPACE_SUMMARY_PANEL;
      }
      else
      {
        panelID = TABLESPACE_DETAIL_PANEL;
        // disabled the remove button for non-new tablespace item

        StorageTablespaceBean bean = m_storageDAO.getTablespace(items[0].getLabel());
        if (bean != null && bean.isExisting())
        {
          m_OKButton.setEnabled(false);
          m_removeButton.setEnabled(false);
        }
        else
        {
          m_OKButton.setEnabled(true);
          m_removeButton.setEnabled(true);
        }
      }
      // "0" gives the summary panel at index 0 and "1" gives the detail panel at index 1.
      m_currentDetailPanel = (StorageAttributePanel) m_detailPanel.getComponent(new Integer(panelID));
      // populate data into the right panel if the item is a known tablespace
      if (panelID == TABLESPACE_SUMMARY_PANEL || m_storageDAO.getTablespace(items[0].getLabel()) != null)
      {
        m_currentDetailPanel.populateData(items[0]);
      }
      layout.show(m_detailPanel, panelID);
    }
  }

  public static void main(String args[])
  {
    try
    {
      UIManager.setLookAndFeel(new OracleLookAndFeel());
    }
    catch (UnsupportedLookAndFeelException e)
    {
      e.printStackTrace();
    }

    // Standalone launch backed by TestStorageDAO.
    StorageDAO dao = new TestStorageDAO();

    StoragePage page = new StoragePage(new JFrame(), dao);
    page.setPreferredSize(700, 450);
    page.pack();
    WindowUtils.centerWindow(page);
    page.runDialog();
  }
}
