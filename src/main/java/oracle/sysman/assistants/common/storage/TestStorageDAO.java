/*
 * In-memory StorageDAO that keeps three fixed tablespaces in a HashMap keyed by name and answers
 * the rest of the interface with constant values or null. Tablespace lookups, additions and
 * removals all go through the same map. A change made by one call therefore shows in later
 * getTablespaceNames and getTablespace calls. The constructor seeds TEST1 (Permanent, 100 MB),
 * TEST2 (Temporary, 200 MB) and TEST3 (Permanent, 300 MB), each with one datafile under /tmp. The
 * class also reports that ASM is in use, with disk groups DG1 and DG2.
 */
package oracle.sysman.assistants.common.storage;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.assistants.common.util.MessageHandler;

class TestStorageDAO implements StorageDAO
{
    /**
     * Keyed by tablespace name; put replaces any bean already stored under the same key, so a
     * duplicate name keeps only the latest bean.
     */
    HashMap<String, StorageTablespaceBean> m_tablespaces = new HashMap<String, StorageTablespaceBean>();

    public TestStorageDAO()
    {
        // EXISTING Tablespace
        StorageTablespaceBean test1 = new StorageTablespaceBean();
        test1.setTablespaceName("TEST1");
        // Only TEST1 and its datafile have setExisting(true) called; TEST2 and TEST3 keep whatever
        // the beans default to.
        test1.setExisting(true);
        test1.setType("Permanent");

        StorageDatafileBean bean1 = new StorageDatafileBean();
        bean1.setName("/tmp/a.dbf");
        bean1.setSize(100);
        bean1.setSizeUnit("MB");
        bean1.setExisting(true);
        test1.setDatafile(bean1);

        StorageTablespaceBean test2 = new StorageTablespaceBean();
        test2.setTablespaceName("TEST2");
        test2.setType("Temporary");

        StorageDatafileBean bean2 = new StorageDatafileBean();
        bean2.setName("/tmp/b.dbf");
        bean2.setSize(200);
        bean2.setSizeUnit("MB");
        test2.setDatafile(bean2);

        StorageTablespaceBean test3 = new StorageTablespaceBean();
        test3.setTablespaceName("TEST3");
        test3.setType("Permanent");

        StorageDatafileBean bean3 = new StorageDatafileBean();
        bean3.setName("/tmp/c.dbf");
        bean3.setSize(300);
        bean3.setSizeUnit("MB");
        test3.setDatafile(bean3);

        // Keys are read back from the beans, so each name must be set before these puts.
        m_tablespaces.put(test1.getTablespaceName(), test1);
        m_tablespaces.put(test2.getTablespaceName(), test2);
        m_tablespaces.put(test3.getTablespaceName(), test3);

    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.common.storage.StorageDAO#getASMDiskgroups()
     */
    public String[] getASMDiskgroups()
    {
        String[] diskgroups = { "DG1", "DG2" };
        return diskgroups;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.common.storage.StorageDAO#isDBUsingASM()
     */
    public boolean isDBUsingASM()
    {
        return true;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.common.storage.StorageDAO#isRawFeasible()
     */
    public boolean isRawFeasible()
    {
        return true;
    }

    public String[] getTablespaceNames()
    {
        // The array is sized from the key count so toArray fills it in place; order follows
        // HashMap iteration, not insertion, so TEST1 to TEST3 may come back in any order.
        String[] names = new String[m_tablespaces.keySet().size()];
        m_tablespaces.keySet().toArray(names);

        return names;
    }

    public String getDatabaseType()
    {
        return "ORACLE";
    }

    public void mapOldNewTablespaceName(String oldTablespaceName, String newTablespaceName)
    {
    }

    public String getOldTablespaceName(String newTablespaceName)
    {
        return null;
    }

    public String getNewTablespaceName(String oldTablespaceName)
    {
        return null;
    }

    public String[] getDatabaseNames()
    {
        return null;
    }

    public StorageDatabaseBean getDatabase(String databaseName)
    {
        return null;
    }

    public StorageTablespaceBean getTablespace(String tablespaceName)
    {
        // An unknown name gives null, as HashMap.get does.
        return m_tablespaces.get(tablespaceName);
    }

    public ArrayList getDatafilesOfTablespace(String tablespaceName)
    {
        return null;
    }

    public void removeTablespace(String tablespaceName)
    {
        // Removing a name that is not present leaves the map unchanged.
        m_tablespaces.remove(tablespaceName);
    }

    public MessageHandler getMessageHandler()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.common.storage.StorageDAO#createNewTablespace()
     */
    public void createNewTablespace()
    {
        // The new bean has no name set; it is stored under NEW_TABLESPACE, so a second call
        // replaces the first new bean.
        StorageTablespaceBean tbsBean = new StorageTablespaceBean();
        tbsBean.setExisting(false);
        addTablespace(NEW_TABLESPACE, tbsBean);
    }

    public int getDatabaseBlockSize()
    {
        // 8 is one of the values listed by getTablespaceBlockSizes.
        return 8;
    }

    public String[] getTablespaceBlockSizes()
    {
        return new String[] { "2", "4", "8", "16", "32" };
    }

    public String getDefaultDatafileLocation()
    {
        return "/tmp";
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.common.storage.StorageDAO#addTablespace(java.lang.String, oracle.sysman.assistants.common.storage.StorageTablespaceBean)
     */
    public void addTablespace(String tablespaceName, StorageTablespaceBean tablespaceBean)
    {
        // The key is taken from the argument, not from the bean, so it may differ from the bean's
        // own tablespace name.
        m_tablespaces.put(tablespaceName, tablespaceBean);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.common.storage.StorageDAO#getDDL()
     */
    public String[] getDDL()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.assistants.common.storage.StorageDAO#updateModel()
     */
    public boolean updateModel()
    {
        return true;
    }

}
