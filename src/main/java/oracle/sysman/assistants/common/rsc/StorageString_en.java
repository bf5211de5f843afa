package oracle.sysman.assistants.common.rsc;

/**
 * English resources for all storage related pages; same as the base bundle.
 */


public class StorageString_en extends StorageString
{   
}
