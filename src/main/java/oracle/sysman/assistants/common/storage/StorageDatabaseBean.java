package oracle.sysman.assistants.common.storage;

/**
 * Bean-info class for the database information. It holds the the database name
 */
public class StorageDatabaseBean implements Cloneable
{
  /** Holds database_name */
  private String  m_dataBaseName;

  /** Flag indicating whether the database exists */
  private boolean m_existing = false;

  /**
   * Default constructor
   */
  public StorageDatabaseBean()
  {
  }

  /**
   * The existing flag stays false; call setExisting for a database already present.
   */
  public StorageDatabaseBean(String dataBaseName)
  {
    super();
    m_dataBaseName = dataBaseName;
  }

  public void setDataBaseName(String dataBaseName)
  {
    m_dataBaseName = dataBaseName;
  }

  public String getDataBaseName()
  {
    return m_dataBaseName;
  }

  public boolean isExisting()
  {
    return m_existing;
  }

  public void setExisting(boolean bExists)
  {
    m_existing = bExists;
  }

  /**
   * Object.clone already copies both fields; the name String is shared with the clone.
   */
  public Object clone() throws CloneNotSupportedException
  {
    StorageDatabaseBean clonedBean = (StorageDatabaseBean) super.clone();

    clonedBean.m_existing = this.m_existing;

    return clonedBean;
  }
}
