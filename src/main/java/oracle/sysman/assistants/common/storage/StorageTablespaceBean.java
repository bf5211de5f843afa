/*
 * Holds one tablespace's settings and its list of datafiles, and derives the tablespace's total
 * and free megabytes by summing its named datafiles. The constructor creates the list empty, and
 * getDatafilesList and setDatafilesList share it by reference, so changes a caller makes show in
 * the bean. addADatafile appends a new row that hasExtraDatafile can detect, and the size sums
 * skip rows without a name. clone gives a copy whose list holds clones of each datafile, so the
 * copy can be edited without touching the original.
 */
package oracle.sysman.assistants.common.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a JavaBean that holds the attributes of a tablespace and its datafiles.
 */

public class StorageTablespaceBean implements Cloneable
{
  private String		m_type;
  private String        m_TablespaceName;
  private	boolean 	  m_bDefaultTemp;
  private	boolean 	  m_isModified;
  private	int 	  	  m_blockSize;
  private	int 	  	  m_extentSize;
  private	int 	  	  m_pageSize;
  private	int 	  	  m_maxSize;
  private	int 	  	  m_increaseSize;
  private	String 	  	  m_maxSizeUnit;
  private	String 	  	  m_increaseSizeUnit;
  private	String 	  	  m_autoReSize;
  private	String 	  	  m_pageSizeUnit;
  /**
   * Stays non-null after construction unless setDatafilesList is given null; setDatafile,
   * getDatafile, hasExtraDatafile and addADatafile all act on it directly.
   */
  private	List<StorageDatafileBean> m_datafilesList;
  private	boolean 	  m_bigfile;
  private boolean	 	  m_segmentspaceManagement;
  private boolean	  	  m_existing;

  public static final String TABLESPACE_PERM = "PERMANENT";
  public static final String TABLESPACE_TEMP = "TEMPORARY";
  public static final String MB = "MB";
  public static final String GB = "GB";
  public static final String KB = "KB";
  public static final  String YES = "YES";

  
  public String getTablespaceName()             { return m_TablespaceName; }
  public void   setTablespaceName( String name ){ m_TablespaceName = name; }

  public String getType() { return m_type; }
  public void   setType( String type ) { m_type = type; }
  
  /**
   * Case-insensitive, so a type of temporary also counts; a null type gives false.
   */
  public boolean isTemporary(){ return TABLESPACE_TEMP.equalsIgnoreCase(m_type);  }
  public boolean isDefaultTemp() {return m_bDefaultTemp; }
  public void setDefaultTemp(boolean bDefaultTemp) { m_bDefaultTemp = bDefaultTemp; }

  public boolean isModified() {return m_isModified; }
  public void setModified(boolean bModified) { m_isModified = bModified; }

  public boolean isExisting() {return m_existing; }
  public void setExisting(boolean bExists) { m_existing = bExists; }
  
  /**
   * Sums getSizeMB of each datafile whose name is non-null and not blank; e.g. files of 100 and 50
   * MB plus a blank-named row give 150, and an empty list gives 0.
   */
  public int getSizeMB()            
  {
 	 List dfList = getDatafilesList();
 	 int size = 0;
 	 Iterator datafileIter = dfList.listIterator();
 	 StorageDatafileBean dataFileAttrs;
	 while (datafileIter.hasNext())
	 {
		dataFileAttrs = (StorageDatafileBean) datafileIter.next();
	    if(dataFileAttrs.getName() != null && !dataFileAttrs.getName().trim().equals("") )
		{
			size = size + dataFileAttrs.getSizeMB();		
		}
	 }
     return size;           
  }

  /**
   * Same name filter as getSizeMB, summing free space instead, so blank-named rows never add to
   * the total.
   */
  public int getFreeSpaceMB()            
  {
 	List dfList = getDatafilesList();
 	Iterator datafileIter =dfList.listIterator();
 	StorageDatafileBean dataFileAttrs; 	
 	int freeMB = 0;
	 while (datafileIter.hasNext())
	 {
		dataFileAttrs = (StorageDatafileBean) datafileIter.next();
	    if(dataFileAttrs.getName() != null && !dataFileAttrs.getName().trim().equals("") )
		{
			freeMB = freeMB + dataFileAttrs.getFreeSpaceMB();
		}
	 }
     return freeMB;           
  }  
  
  public int 	getBlockSize()                { return m_blockSize; }
  public void 	setBlockSize( int blockSize ) { m_blockSize = blockSize; }

  public int 	getExtentSize()                { return m_extentSize; }
  public void   setExtentSize( int extentSize ) { m_extentSize = extentSize; }

  public int 	getPageSize()                { return m_pageSize; }
  public void   setPageSize( int pageSize ) { m_pageSize = pageSize; }

  public String	getAutoReSize()             { return m_autoReSize; }
  /**
   * Only the exact string 0 maps to NO; any other value, even NO itself, is stored as YES, and a
   * null argument throws NullPointerException.
   */
  public void   setAutoReSize( String autoReSize ) { 
	  String resize = YES;
	  if(autoReSize.equals("0")) resize = "NO";
	  m_autoReSize = resize; 
	  }
  
  public int 	getIncreaseSize()             { return m_increaseSize; }
  public void   setIncreaseSize( int increaseSize ){ m_increaseSize = increaseSize; }
  public String getIncreaseSizeUnit()            { return m_increaseSizeUnit; }
  public void   setIncreaseSizeUnit( String increaseSizeUnit ) { m_increaseSizeUnit = increaseSizeUnit; }

  public int 	getMaxSize()                {return m_maxSize; }
  public void   setMaxSize( int maxSize )   {m_maxSize = maxSize; }
  public String getMaxSizeUnit()            { return m_maxSizeUnit; }
  public void   setMaxSizeUnit( String maxSizeUnit ) { m_maxSizeUnit = maxSizeUnit; }

  public String getPageSizeUnit()            { return m_pageSizeUnit; }
  public void   setPageSizeUnit( String pageSizeUnit ) { m_pageSizeUnit = pageSizeUnit; }
  
  public boolean isBigfile(){ return m_bigfile; }
  /**
   * Turning bigfile on also turns automatic segment space management on; turning it off leaves
   * that setting as it was.
   */
  public void  setBigfile( boolean bigfile ) {
	  m_bigfile=bigfile;
	  if(bigfile) setAutomaticSegmentSpaceManagement(bigfile);
	  }

  public boolean isAutomaticSegmentSpaceManagement(){ return m_segmentspaceManagement; }
 
  public void setAutomaticSegmentSpaceManagement(boolean bAutosegmentspaceManagement)
  {  m_segmentspaceManagement = bAutosegmentspaceManagement; }

    
  /**
   * Returns the live list, not a copy.
   */
  public List<StorageDatafileBean> getDatafilesList()
	 { return m_datafilesList; }

	 /**
	  * Appends to the end of the list; earlier datafiles stay.
	  */
	 public void setDatafile( StorageDatafileBean datafile )
	 { m_datafilesList.add(datafile); }

	 /**
	  * Empties the list in place, so any other holder of the same list sees it empty too.
	  */
	 public void removeDatafilesList()
	 { m_datafilesList.clear(); }
	 
	 /**
	  * Stores the caller's list reference; later changes to that list show in this bean.
	  */
	 public void setDatafilesList( List<StorageDatafileBean> list )
	 { m_datafilesList= list; }
	 
	 //method to get a particular datafile from m_datafilesList
	 public StorageDatafileBean getDatafile(String name)
	 {
		  String key = null;
		  StorageDatafileBean bean = null;
		  
		  // Linear scan returning the first datafile whose name equals the argument, or null when
		  // none matches or the list is empty; every datafile's name must be non-null, since
		  // equals is called on it.
		  int size = m_datafilesList.size();	  
		  
		  for(int i = 0; i < size; i++ ){		  

			  key =  m_datafilesList.get(i).getName();
			  
			  if(key.equals(name))
			  {
				  bean = m_datafilesList.get(i);
				  break;	
			  }
		  }
		  return bean;
	 }  
  
  /**
   * True only when the list is non-empty and its last datafile's name is null or blank; an empty
   * list gives false.
   */
  public boolean hasExtraDatafile()
  {
	  boolean lastRowEmpty = false;

	  //check whether the filename of the last datafile is empty.
	  if(m_datafilesList.size() > 0)
	  {
		  StorageDatafileBean lastDatafile = m_datafilesList.get(m_datafilesList.size()-1);

		  if(lastDatafile.getName() == null || lastDatafile.getName().trim().equals(""))
		  {		  
			  lastRowEmpty = true;
		  }
	  }
	  return lastRowEmpty;
  }  

  //method to add a datafile to m_datafilesList
  public void addADatafile()
  {
	  // The new datafile is marked as not existing and appended last, the position
	  // hasExtraDatafile inspects.
	  StorageDatafileBean newDatafile = new StorageDatafileBean();
	  newDatafile.setExisting(false);
	  m_datafilesList.add(newDatafile);
  }


  /**
   *  Default constructor.
   */
  public StorageTablespaceBean()
  {
  	  // Defaults: permanent type, sizes of -1, MB units for max and increase size, KB for page
  	  // size, auto-resize YES, an empty datafile list and automatic segment space management on.
  	  m_type = TABLESPACE_PERM ;
  	  m_bDefaultTemp =false;
	  m_isModified =false;
	  m_blockSize = -1;
	  m_extentSize = -1;
      m_pageSize   = -1;
	  m_maxSize = -1;
	  m_increaseSize = -1; // default : not required  

      m_maxSizeUnit =MB; 
	  m_increaseSizeUnit = MB; // default
	  m_autoReSize = YES;
      m_pageSizeUnit = KB;
      
      m_datafilesList		= new ArrayList<StorageDatafileBean>();
	  m_segmentspaceManagement = true; // default
	  
  }

  
  @Override
  public Object clone() throws CloneNotSupportedException
  {
		// super.clone already copies every field, so the assignments below repeat that copy; only
		// the datafile list needs replacing, since the shallow copy would share it with this bean.
		StorageTablespaceBean clonedBean = (StorageTablespaceBean) super.clone();
		clonedBean.m_type = this.m_type;
		clonedBean.m_TablespaceName = this.m_TablespaceName;
		clonedBean.m_bDefaultTemp = this.m_bDefaultTemp;
		clonedBean.m_blockSize = this.m_blockSize ;
		clonedBean.m_extentSize = this.m_extentSize;
		clonedBean.m_bigfile = this.m_bigfile;
		clonedBean.m_existing =this.m_existing;
		
		// deep copy of the datafiles
		clonedBean.m_datafilesList = new ArrayList<StorageDatafileBean>();
		// Each datafile is cloned through its own clone method, so changing a datafile of the copy
		// leaves the original's untouched.
		for (int i=0; i < m_datafilesList.size(); i++)
		{
			StorageDatafileBean clonedDatafileBean = (StorageDatafileBean)(this.m_datafilesList.get(i)).clone();
			clonedBean.m_datafilesList.add(clonedDatafileBean);
		}
		return clonedBean;
  }
}
