/*
 * Declares the data source the storage dialog works against: lookups of tablespaces, databases and
 * datafiles by name, creation, removal and renaming of tablespaces, and queries for block sizes,
 * default datafile location, ASM diskgroups and generated DDL. Its constants name the storage
 * types a datafile bean compares against and the "+" prefix that StorageDatafileBean.getName puts
 * before an ASM diskgroup.
 */
package oracle.sysman.assistants.common.storage;

import java.util.ArrayList;

import oracle.sysman.assistants.common.util.MessageHandler;

/**
 * Data access object interface define the data stores. The interface is kept general for data
 * store purpose.
 */
public interface StorageDAO
{
  /**
   * StoragePage uses this string as the tree label of a tablespace still being added, and removes
   * the tablespace under this name on cleanup or when the selected label has no tablespace.
   */
  public static final String NEW_TABLESPACE   = "<New Tablespace>";   // NOT
                                                                      // translatable.

  public static final String ASM              = "ASM";                // NOT
                                                                      // translatable.

  public static final String OMF              = "OMF";                // NOT
                                                                      // translatable.

  public static final String FILE_SYSTEM      = "FILE_SYSTEM";        // NOT
                                                                      // translatable.

  public static final String RAW              = "RAW";                // NOT
                                                                      // translatable.

  public static final String ASM_PREFIX       = "+";                  // NOT
                                                                      // translatable.

  public static final String ASM_SEPARATOR    = "/";                  // NOT
                                                                      // translatable.

  public String[] getTablespaceNames();

  public String[] getDatabaseNames();

  public StorageDatabaseBean getDatabase(String databaseName);

  public StorageTablespaceBean getTablespace(String tablespaceName);

  /**
   * Raw ArrayList: the element type is set by the implementation, not by this signature.
   */
  public ArrayList getDatafilesOfTablespace(String tablespaceName);

  public void removeTablespace(String tablespaceName);

  public void mapOldNewTablespaceName(String oldName, String newName);

  public String getOldTablespaceName(String newName);

  public String getNewTablespaceName(String oldName);

  public MessageHandler getMessageHandler();
  
  /**
   * StoragePage calls this when Add is pressed and the current panel validates, before adding a
   * tree node labelled NEW_TABLESPACE.
   */
  public void createNewTablespace();

  public int getDatabaseBlockSize();

  public String[] getTablespaceBlockSizes();

  public String getDefaultDatafileLocation();

  public String[] getASMDiskgroups();
  
  public boolean isDBUsingASM();
  
  public boolean isRawFeasible();
  
  public void addTablespace(String tablespaceName, StorageTablespaceBean tsBean);
  
  public String[] getDDL();
  
  public String getDatabaseType();
  
  /**
   * StoragePage calls this on OK once the current detail panel validates, and ignores the returned
   * boolean.
   */
  public boolean updateModel();
}
