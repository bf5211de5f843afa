/*
 * Defines the String keys shared by the StorageString bundles, one public static final field per
 * entry, each equal to its own field name. The bundles build their rows from these fields and
 * callers pass the same fields to getString, so a key spelled here is the one every language
 * bundle must contain. Adding a key means adding a field here and a row to StorageString and to
 * each translation. A locale bundle without the row falls back to the base English text.
 */
package oracle.sysman.assistants.common.rsc;

/**
 * Only constants live here; as compile-time constants their values are copied into the classes
 * that use them, so a changed value takes effect there only after those classes are recompiled.
 */
public class StorageStringID
{

  // Insert Manage Tablespaces Frame

  public static final String MANAGE_TABLESPACE = "MANAGE_TABLESPACE";
  /**
   * Two keys for one phrase: in the base bundle MANAGE_TABLESPACE reads " &Manage Tablespaces",
   * with a leading space and an '&', while the title form carries neither.
   */
  public static final String MANAGE_TABLESPACE_TITLE = "MANAGE_TABLESPACE_TITLE";
  public static final String ADD_TABLESPACE_BUTTON = "ADD_TABLESPACE_BUTTON";
  public static final String REMOVE_TABLESPACE_BUTTON = "REMOVE_TABLESPACE_BUTTON";
  public static final String TABLESPACES = "TABLESPACES";
  public static final String NAME_HEADER = "NAME_HEADER";
  public static final String TYPE_HEADER = "TYPE_HEADER";
  public static final String SIZEMB_HEADER = "SIZEMB_HEADER";
  public static final String FREEMB_HEADER = "FREEMB_HEADER";
  public static final String TEMPORARY = "TEMPORARY";
  public static final String PERMANENT = "PERMANENT";

  // Insert Tablespace Panel Strings

  public static final String NAME_LABEL = "NAME_LABEL";
  public static final String TYPE_LABEL = "TYPE_LABEL";

  /**
   * The field name and its value share this spelling, and the value must stay the same wherever
   * the key is typed as a literal rather than through this field.
   */
  public static final String TABLESAPCE_NAME_HELP = "TABLESAPCE_NAME_HELP";
  public static final String TABLESPACE_TYPE_TEMP = "TABLESPACE_TYPE_TEMP";
  public static final String TABLESPACE_TYPE_PERM = "TABLESPACE_TYPE_PERM";

  public static final String TABLESPACE_BIGFILE_LABEL = "TABLESPACE_BIGFILE_LABEL";
  public static final String TABLESPACE_SEGMENTSPACE_LABEL = "TABLESPACE_SEGMENTSPACE_LABEL";
  public static final String TABLESPACE_BLOCK_SIZE = "TABLESPACE_BLOCK_SIZE";
  /**
   * The DB2_ keys have their own rows in each bundle, next to the block-size label.
   */
  public static final String DB2_TABLESPACE_PAGE_SIZE = "DB2_TABLESPACE_PAGE_SIZE";
  public static final String DB2_TABLESPACE_CONTAINERS = "DB2_TABLESPACE_CONTAINERS";
  
  public static final String DEFAULT_VALUE = "DEFAULT_VALUE";

  // Insert Data Files Panel Strings

  public static final String TABLESPACE_DATAFILES = "TABLESPACE_DATAFILES";
  public static final String TABLESPACE_DATAFILES_SIZE = "TABLESPACE_DATAFILES_SIZE";
  public static final String TABLESPACE_DATAFILES_NAME = "TABLESPACE_DATAFILES_NAME";
  public static final String TABLESPACE_DATAFILES_LOCATION = "TABLESPACE_DATAFILES_LOCATION";
  public static final String TABLESPACE_DATAFILES_UNIT = "TABLESPACE_DATAFILES_UNIT";
  public static final String TABLESPACE_BLOCK_SIZE_UNIT = "TABLESPACE_BLOCK_SIZE_UNIT";

  // Popup menu items for Data Files Frame

  public static final String REMOVE_DATAFILE = "REMOVE_DATAFILE";
  public static final String ADD_MENUITEM = "ADD_MENUITEM";
  public static final String REMOVE_MENUITEM = "REMOVE_MENUITEM";
  public static final String EDIT_MENUITEM = "EDIT_MENUITEM";

  // Insert Values for Add Data File Dialog

  public static final String STORAGE_TYPE = "STORAGE_TYPE";
  public static final String MESSAGE_LABEL = "MESSAGE_LABEL";
  public static final String STORAGE_TYPE_LABEL = "STORAGE_TYPE_LABEL";
  public static final String DISKGROUP_LABEL = "DISKGROUP_LABEL";
  public static final String FILE_NAME_LABEL = "FILE_NAME_LABEL";
  public static final String RAW_DEVICE_LABEL = "RAW_DEVICE_LABEL";
  public static final String FILE_DIRECTORY_LABEL = "FILE_DIRECTORY_LABEL";
  public static final String SIZE_LABEL = "SIZE_LABEL";
  public static final String AUTOEXTEND_ON = "AUTOEXTEND_ON";
  public static final String INCREMENT = "INCREMENT";
  public static final String MAXIMUM_SIZE = "MAXIMUM_SIZE";
  public static final String VALUE = "VALUE";
  public static final String UNLIMITED = "UNLIMITED";
  public static final String OK_BUTTON = "OK_BUTTON";
  public static final String CANCEL_BUTTON = "CANCEL_BUTTON";
  /**
   * Add, edit and view titles come in one set for datafiles and one for containers.
   */
  public static final String EDIT_DATAFILE_DIALOG_TITLE = "EDIT_DATAFILE_DIALOG_TITLE";
  public static final String ADD_DATAFILE_DIALOG_TITLE = "ADD_DATAFILE_DIALOG_TITLE";
  public static final String VIEW_DATAFILE_DIALOG_TITLE = "VIEW_DATAFILE_DIALOG_TITLE";
  public static final String EDIT_CONTAINER_DIALOG_TITLE = "EDIT_CONTAINER_DIALOG_TITLE";
  public static final String ADD_CONTAINER_DIALOG_TITLE = "ADD_CONTAINER_DIALOG_TITLE";
  public static final String VIEW_CONTAINER_DIALOG_TITLE = "VIEW_CONTAINER_DIALOG_TITLE";
  /**
   * Keys for the three storage type names; the German bundle keeps the English text for ASM and
   * RAW, while the Spanish one translates both.
   */
  public static final String FILE_SYSTEM = "FILE_SYSTEM";
  public static final String ASM = "ASM";
  public static final String RAW = "RAW";
  
}
