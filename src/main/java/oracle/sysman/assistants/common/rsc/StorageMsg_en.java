package oracle.sysman.assistants.common.rsc;

/**
 *  StorageMsg_en is an English ListResourceBundle for Storage Interface
 */

public class StorageMsg_en extends StorageMsg
{

  /**
   * Adds no entries, so every English message is the one StorageMsg supplies.
   */
  public StorageMsg_en()
  {
    super();
  }
}
