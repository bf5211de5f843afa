/*
 * Holds English messages for tablespace and datafile input checks as a base-name bundle, which
 * getBundle also uses as the last fallback for localized StorageMsg variants.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

public class StorageMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * None of these values has a placeholder, so each string comes back word for word. Every key
   * here matches a constant in StorageMsgID, so a key renamed here must be renamed there too.
   */
  public final Object[][] contents = { 
    {"TABLESPACE_NAME_ERROR",  "Enter a valid and unique tablespace name & length."},
    {"TABLESPACE_LENGTH_ERROR",  "Length of tablespace name should be less than 30 characters."},
    {"NO_DATAFILE_ERROR",  "Creating a tablespace require you adding atleast one datafile."},
    {"DIRECTORY_ERROR",  "Enter a valid directory."},
    {"FILE_NAME_ERROR",  "Enter a valid file name."},
    {"RAW_DEVICE_ERROR",  "Enter a valid raw device path."},
    {"NO_DISKGROUP_ERROR",  "To create a datafile using Automatic Storage Management(ASM) you need select a diskgroup. Check if the required diskgroups are existing and mounted."},
    {"SIZE_ERROR",  "Datafile size cannot be null or zero. Please enter valid datafile size."},
    {"MAX_SIZE_ERROR",  "Enter maximum datafile size."},
    {"INCREMENT_ERROR",  "Enter auto increment value for datafile."},    
    {"INVALID_INC_ERROR",  "Increment size has to be less than maximum datafile size."},
    {"INVALID_MAX_ERROR",  "Datafile size has to be less than maximum data file size."}  
  };

}
