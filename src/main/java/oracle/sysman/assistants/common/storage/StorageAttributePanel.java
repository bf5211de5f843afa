/*
 * Base for the storage dialog's detail panels: each holds the shared StorageDAO, fills itself from
 * a selected tree item and validates its input.
 */
package oracle.sysman.assistants.common.storage;

import javax.swing.JPanel;

import oracle.bali.ewt.dTree.DTreeItem;

/**
 * Abstract class for the details panel
 */
public abstract class StorageAttributePanel extends JPanel
{
  protected StorageDAO m_storageDAO = null;

  public StorageAttributePanel(StorageDAO storageDAO)
  {
    m_storageDAO = storageDAO;
  }

  public abstract void populateData(DTreeItem item);

  public abstract boolean validatePage();

}
