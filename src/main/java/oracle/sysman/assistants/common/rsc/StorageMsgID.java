/*
 * Names the StorageMsg lookup keys as constants, so callers refer to a field instead of typing the
 * key string.
 */
package oracle.sysman.assistants.common.rsc;

public class StorageMsgID
{
  /**
   * Each constant's value equals its own name and one key in StorageMsg, so getString with any of
   * these fields finds its message.
   */
  public final static String TABLESPACE_NAME_ERROR = "TABLESPACE_NAME_ERROR";
  
  public final static String TABLESPACE_LENGTH_ERROR = "TABLESPACE_LENGTH_ERROR";
  
  public final static String FILE_NAME_ERROR = "FILE_NAME_ERROR";
  
  public final static String RAW_DEVICE_ERROR = "RAW_DEVICE_ERROR";
  
  public final static String DIRECTORY_ERROR = "DIRECTORY_ERROR";
  
  public final static String NO_DATAFILE_ERROR = "NO_DATAFILE_ERROR";
  
  public final static String NO_DISKGROUP_ERROR = "NO_DISKGROUP_ERROR";
  
  public final static String SIZE_ERROR = "SIZE_ERROR";
  
  public final static String MAX_SIZE_ERROR = "MAX_SIZE_ERROR";
  
  public final static String INCREMENT_ERROR = "INCREMENT_ERROR";
  
  public final static String INVALID_INC_ERROR = "INVALID_INC_ERROR";
  
  public final static String INVALID_MAX_ERROR = "INVALID_MAX_ERROR";
}
