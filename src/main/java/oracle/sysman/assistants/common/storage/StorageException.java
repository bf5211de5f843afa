package oracle.sysman.assistants.common.storage;

/**
 * This exception is thrown if a tablespace SQL cannot be generated from the storage data.
 */

public class StorageException extends Exception
{
  private static final long serialVersionUID = 1L;
  
  public StorageException()
  {
    super();
  }
  
  public StorageException(String s)
  {
    super(s);    
  }
  
  public StorageException(Throwable cause)
  {
    super(cause);    
  }
}   // !--- End Class StorageException
