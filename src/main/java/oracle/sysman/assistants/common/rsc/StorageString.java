/*
 * Holds the default English text for the tablespace, datafile and container screens: frame and
 * button labels, table headers, popup menu items, and dialog labels and titles. Each row pairs a
 * StorageStringID constant with its display string, and ListResourceBundle reads the rows through
 * getContents. Under ResourceBundle.getBundle this base-named class is the last fallback. It
 * serves locales with no matching class, and a key absent from a locale bundle such as
 * StorageString_de is looked up here. Many values embed an '&' before one letter; it is stored as
 * is and left to the code that displays the string.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * StorageString.java - resources for all storage related pages.
 */


public class StorageString extends ListResourceBundle
{
  /**
   * contents
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this on first lookup and builds its key map from the returned
    // array; StorageString_en inherits this method and array unchanged.
    return contents;
  }

  /**
   * Row order does not matter, but each key must be a non-null String and appear once; the value
   * is what getString returns, e.g. getString(StorageStringID.SIZE_LABEL) gives "&Size:". Spacing
   * is kept too: MANAGE_TABLESPACE starts with a space and TABLESAPCE_NAME_HELP ends in a run of
   * spaces. A key missing from both this array and the locale bundle makes getString throw
   * MissingResourceException.
   */
  public final Object[][] contents =  {
    // Insert Manage Tablespaces Frame

    {StorageStringID.MANAGE_TABLESPACE , " &Manage Tablespaces"},
    {StorageStringID.MANAGE_TABLESPACE_TITLE , "Manage Tablespaces"},
    {StorageStringID.ADD_TABLESPACE_BUTTON , "&Add"},
    {StorageStringID.REMOVE_TABLESPACE_BUTTON , "&Remove"},
    {StorageStringID.TABLESPACES , "Tablespaces"},
    {StorageStringID.NAME_HEADER , "Name"},
    {StorageStringID.TYPE_HEADER , "Type"},
    {StorageStringID.SIZEMB_HEADER , "Size(MB)"},
    {StorageStringID.FREEMB_HEADER , "Free(MB)"},
    {StorageStringID.TEMPORARY , "Temporary"},
    {StorageStringID.PERMANENT , "Permanent"},

    // Insert Tablespace Panel Strings

    {StorageStringID.NAME_LABEL , "&Name:"},
    {StorageStringID.TYPE_LABEL , "Type:"},

    {StorageStringID.TABLESAPCE_NAME_HELP, "Tablespace name should be less than 30 characters.                                          "},
    {StorageStringID.TABLESPACE_TYPE_TEMP , "&Temporary"},
    {StorageStringID.TABLESPACE_TYPE_PERM , "&Permanent"},
    {StorageStringID.TABLESPACE_BIGFILE_LABEL , "Use &Bigfile Tablespace"},
    {StorageStringID.TABLESPACE_SEGMENTSPACE_LABEL , "Use &Automatic Segment Space Management"},
    {StorageStringID.TABLESPACE_BLOCK_SIZE , "Block &Size (KB): "},
    {StorageStringID.DB2_TABLESPACE_PAGE_SIZE , "Page &Size (KB): "},
    {StorageStringID.DB2_TABLESPACE_CONTAINERS , "Containers"},
    {StorageStringID.DEFAULT_VALUE , "<Default>"},

    // Insert Data Files Panel Strings

    {StorageStringID.TABLESPACE_DATAFILES , "Datafiles"},
    {StorageStringID.TABLESPACE_DATAFILES_SIZE , "Size"},
    {StorageStringID.TABLESPACE_DATAFILES_NAME , "File Name"},
    {StorageStringID.TABLESPACE_DATAFILES_LOCATION , "File Location"},
    {StorageStringID.TABLESPACE_DATAFILES_UNIT , "Unit"},
    {StorageStringID.TABLESPACE_BLOCK_SIZE_UNIT , "KB"},

    // Popup menu items for Data Files Frame

    {StorageStringID.REMOVE_DATAFILE , "Remove Datafile"},
    {StorageStringID.ADD_MENUITEM , "Add Datafile"},
    {StorageStringID.REMOVE_MENUITEM , "Remove Datafile"},
    {StorageStringID.EDIT_MENUITEM , "Edit Datafile"},

    // Insert Values for Add/Edit Data File Dialog

    {StorageStringID.STORAGE_TYPE , "Storage Type:"},
    {StorageStringID.MESSAGE_LABEL , "&Messages"},
    {StorageStringID.STORAGE_TYPE_LABEL , "Storage &Type:"},
    {StorageStringID.DISKGROUP_LABEL , "&Diskgroup:"},
    {StorageStringID.FILE_NAME_LABEL , "File &Name:"},
    {StorageStringID.RAW_DEVICE_LABEL , "&Raw Device:"},
    {StorageStringID.FILE_DIRECTORY_LABEL , "File &Directory:"},
    {StorageStringID.SIZE_LABEL , "&Size:"},
    {StorageStringID.AUTOEXTEND_ON , "&Automatically extend datafile when full (AUTOEXTEND)"},
    {StorageStringID.INCREMENT , "&Increment:"},
    {StorageStringID.MAXIMUM_SIZE , "Maximum Size"},
    {StorageStringID.VALUE , "&Value"},
    {StorageStringID.UNLIMITED , "&Unlimited"},
    {StorageStringID.OK_BUTTON , "&OK"},
    {StorageStringID.CANCEL_BUTTON , "&Cancel"},
    {StorageStringID.EDIT_DATAFILE_DIALOG_TITLE, "Edit Datafile"},
    {StorageStringID.ADD_DATAFILE_DIALOG_TITLE, "Add Datafile"},
    {StorageStringID.VIEW_DATAFILE_DIALOG_TITLE, "View Datafile"},
    {StorageStringID.EDIT_CONTAINER_DIALOG_TITLE, "Edit Container"},
    {StorageStringID.ADD_CONTAINER_DIALOG_TITLE, "Add Container"},
    {StorageStringID.VIEW_CONTAINER_DIALOG_TITLE, "View Container"},
    {StorageStringID.FILE_SYSTEM, "File System"},
    {StorageStringID.ASM, "Automatic Storage Management"},
    {StorageStringID.RAW, "Raw Devices"}
  };
}
