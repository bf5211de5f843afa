/*
 * Holds the settings of one datafile and derives values from them. Sizes are kept as an int plus a
 * unit string, which getSizeMB, getSizeMBfloat and getFreeSpaceMB turn into megabytes. The
 * existing flag changes two results: getFreeSpaceMB reports stored free space instead of the full
 * size, and getName reports the stored path rather than the ASM prefix plus diskgroup. getFileName
 * and getDirectory split the stored path at its last separator.
 */
package oracle.sysman.assistants.common.storage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Bean-info class for a data file
 */
public class StorageDatafileBean implements Cloneable
{
  /**
   * Unit strings are matched case-sensitively with equals in getSizeMB and getSizeMBfloat, so a
   * lowercase unit falls through to the MB case.
   */
  public static final String MB           = "MB";               // NOT
                                                                // translatable.

  public static final String GB           = "GB";               // NOT
                                                                // translatable.

  public static final String KB           = "KB";               // NOT
                                                                // translatable.

  /** The storage type */
  private String             m_storageType  = StorageDAO.FILE_SYSTEM;

  /** ASM diskgroup name */
  private String             m_diskgroup;

  /** Holds the table space name */
  private String             m_tablespace   = "";

  /** Holds physical location name *or* ASM file alias */
  private String             m_name         = "";

  /** Size of the datafile */
  private int                m_size         = 100;

  /** Size unit, KB, MB, GB */
  private String             m_sizeUnit     = MB;

  /** Whether REUSE is set */
  private boolean            m_bReuse       = false;

  /** Whether AUTOEXTEND is on */
  private boolean            m_bAutoExtend  = false;

  /** The Increment */
  private int                m_increment    = 10 * 1024;

  /** Increment unit, KB, MB */
  private String             m_incrementUnit = KB;

  /** The maximum file size */
  private int                m_maxSize      = -1;

  /** Max file size unit, KB, MB */
  private String             m_maxSizeUnit  = MB;

  /** Free space, in units of MB */
  private int                m_freeSpaceMB  = 0;

  /** Whether the datafile exists or not */
  private boolean            m_existing;

  /** Whether MAXSIZE UNLIMITED */
  private boolean            m_unlimited    = true;

  public String getTablespace()
  {
    return m_tablespace;
  }

  public void setTablespace(String tablespace)
  {
    m_tablespace = tablespace;
  }

  public void setStorageType(String storageType)
  {
    m_storageType = storageType;
  }

  public String getStorageType()
  {
    return m_storageType;
  }

  public boolean isStorageTypeASM()
  {
    // Case-insensitive, so a type set as "asm" also counts; isStorageTypeRAW compares the same
    // way.
    return m_storageType.equalsIgnoreCase(StorageDAO.ASM);
  }

  public boolean isStorageTypeRAW()
  {
    return m_storageType.equalsIgnoreCase(StorageDAO.RAW);
  }

  public void setDiskgroup(String diskgroup)
  {
    m_diskgroup = diskgroup;
  }

  public String getDiskgroup()
  {
    return m_diskgroup;
  }
  
  public void setFreeSpaceMB(int freeSpaceMB)
  {
    m_freeSpaceMB = freeSpaceMB;
  }
  
  public int getFreeSpaceMB()
  {
    int sizeMB = 0;
    // A file not yet created is reported as entirely free, so its free space equals its size: a
    // new 2 GB file gives 2048.
    if (isExisting())
    {
      sizeMB = m_freeSpaceMB;
    }
    else
    {
      sizeMB = getSizeMB();
    }
    return sizeMB; 
  }

  /**
   * Integer conversion: any unit other than GB or KB is taken as MB, and KB sizes truncate, so
   * 1500 KB gives 1 and 512 KB gives 0.
   */
  public int getSizeMB()
  {
    int sizeMB = m_size; // assume m_sizeUnit==MB
    // Convert from whatever units it's currently in to MB.
    if (m_sizeUnit.equals(GB))
    {
      sizeMB = sizeMB * 1024;
    }
    else if (m_sizeUnit.equals(KB))
    {
      sizeMB = sizeMB / 1024;
    }
    return sizeMB;
  }

  /**
   * Keeps fractions only for KB sizes; other units return the whole-megabyte result of getSizeMB
   * widened to float.
   */
  public float getSizeMBfloat()
  {
    // US symbols force a '.' decimal separator so Float.parseFloat can read the formatted text
    // under any default locale.
    DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)); // NOT translatable.
    float sizeKB = m_size;
    // Example: 1500 KB gives 1500 / 1024 = 1.46484375, formatted to "1.465" and parsed back to
    // 1.465.
    if (!m_sizeUnit.equals(KB))
      return getSizeMB();
    // Divide by 1024, rounded to three decimals
    sizeKB = Float.parseFloat(df.format(sizeKB / 1024));
    return sizeKB;
  }  
  
  /**
   * A forward slash anywhere wins, a backslash is used only when no forward slash appears, and a
   * path with neither yields "/"; so "C:\data/a.dbf" splits on "/".
   */
  private String getFileSeparator(String path)
  {
    if (path.lastIndexOf("/") > -1)
    {
      return "/";
    }
    else if (path.lastIndexOf("\\") > -1)
    {
      return "\\";
    }

    return "/";
  }

  /**
   * Reads the stored path, not getName. Returns null for ASM files, for a path with no separator
   * and for a path ending in its separator; "/u01/data/users01.dbf" gives "users01.dbf".
   */
  public String getFileName()
  {
    String fileName = null;

    if (!isStorageTypeASM() )
    {
      String separator = getFileSeparator(m_name);
      int index = m_name.lastIndexOf(separator);
      if (index > -1)
      {
        if (index < m_name.length() - 1)
          fileName = m_name.substring(index + 1);
      }
    }

    return fileName;
  }

  /**
   * Returns null for ASM files, blank names or a path without a separator; "/u01/data/users01.dbf"
   * gives "/u01/data" and "/a.dbf" gives an empty string.
   */
  public String getDirectory()
  {
    String dirLocation = null;

    if (!isStorageTypeASM() && !m_name.trim().equals(""))
    {
      String separator = getFileSeparator(m_name);
      int index = m_name.lastIndexOf(separator);
      if (index > -1)
      {
        dirLocation = m_name.substring(0, index);
      }
    }

    return dirLocation;
  }

  /**
   * Returns an ASM diskgroup (that doesn't exist yet) as the name
   */
  public String getName()
  {
    // For a new ASM file the stored path is ignored: diskgroup "DATA" yields "+DATA". Existing ASM
    // files and other storage types return the stored path.
    if ( m_storageType.equalsIgnoreCase(StorageDAO.ASM) && !m_existing )
      return StorageDAO.ASM_PREFIX + m_diskgroup;
    else
      return m_name;
  }
  
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * The separator is picked from the directory alone and appended only when the trimmed directory
   * does not already end with it: ("a.dbf", "/u01/data") and ("a.dbf", "/u01/data/") both give
   * "/u01/data/a.dbf", and a directory with no separator gets "/".
   */
  public void setName(String filename, String directory)
  {
    String separator = getFileSeparator(directory);

    if (!directory.trim().endsWith(separator))
    {
      directory = directory + separator;
    }

    m_name = directory + filename;
  }

  public boolean isExisting()
  {
    return m_existing;
  }

  public void setExisting(boolean bExists)
  {
    m_existing = bExists;
  }

  public int getSize()
  {
    return m_size;
  }

  public void setSize(int size)
  {
    m_size = size;
  }

  public String getSizeUnit()
  {
    return m_sizeUnit;
  }

  public void setSizeUnit(String sizeUnit)
  {
    m_sizeUnit = sizeUnit;
  }

  public String getIncrementUnit()
  {
    return m_incrementUnit;
  }

  public void setIncrementUnit(String incrementUnit)
  {
    m_incrementUnit = incrementUnit;
  }

  public String getMaxSizeUnit()
  {
    return m_maxSizeUnit;
  }

  public void setMaxSizeUnit(String maxSizeUnit)
  {
    m_maxSizeUnit = maxSizeUnit;
  }

  public boolean isReuse()
  {
    return m_bReuse;
  }

  public void setReuse(boolean bReuse)
  {
    m_bReuse = bReuse;
  }

  public boolean isAutoExtend()
  {
    return m_bAutoExtend;
  }

  public void setAutoExtend(boolean bAutoExtend)
  {
    m_bAutoExtend = bAutoExtend;
  }

  public int getIncrement()
  {
    return m_increment;
  }

  public void setIncrement(int increment)
  {
    m_increment = increment;
  }

  public int getMaxSize()
  {
    return m_maxSize;
  }

  public void setMaxSize(int maxSize)
  {
    m_maxSize = maxSize;
  }

  /**
   * Compares tablespace, name, diskgroup, size, increment and maximum size with their units, and
   * the reuse and autoextend flags; storage type, free space, the existing flag and m_unlimited
   * are left out, so beans differing only in those are equal.
   */
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;

    if ((obj == null) || (obj.getClass() != this.getClass()))
      return false;

    StorageDatafileBean bean = (StorageDatafileBean) obj;

    return (((this.m_tablespace == bean.m_tablespace) || (this.m_tablespace != null && this.m_tablespace
        .equals(bean.m_tablespace)))
        && ((this.m_name == bean.m_name) || (this.m_name != null && this.m_name.equals(bean.m_name)))
        && ((this.m_diskgroup == bean.m_diskgroup) || (this.m_diskgroup != null && this.m_diskgroup
            .equals(bean.m_diskgroup)))
        && (this.m_size == bean.m_size)
        && ((this.m_sizeUnit == bean.m_sizeUnit) || (this.m_sizeUnit != null && this.m_sizeUnit
            .equals(bean.m_sizeUnit)))
        && (this.m_increment == bean.m_increment)
        && ((this.m_incrementUnit == bean.m_incrementUnit) || (this.m_incrementUnit != null && this.m_incrementUnit
            .equals(bean.m_incrementUnit)))
        && (this.m_maxSize == bean.m_maxSize)
        && ((this.m_maxSizeUnit == bean.m_maxSizeUnit) || (this.m_maxSizeUnit != null && this.m_maxSizeUnit
            .equals(bean.m_maxSizeUnit))) && (this.m_bReuse == bean.m_bReuse) && (this.m_bAutoExtend == bean.m_bAutoExtend));

  }

  /**
   * Object.clone already copies every field, including m_storageType, which is not reassigned
   * below; the fields hold only primitives and immutable strings, so the copy shares no mutable
   * state.
   */
  public Object clone() throws CloneNotSupportedException
  {
    StorageDatafileBean clonedBean = (StorageDatafileBean) super.clone();

    clonedBean.m_tablespace = this.m_tablespace;
    clonedBean.m_name = this.m_name;
    clonedBean.m_diskgroup = this.m_diskgroup;
    clonedBean.m_size = this.m_size;
    clonedBean.m_sizeUnit = this.m_sizeUnit;
    clonedBean.m_bReuse = this.m_bReuse;
    clonedBean.m_bAutoExtend = this.m_bAutoExtend;
    clonedBean.m_increment = this.m_increment;
    clonedBean.m_incrementUnit = this.m_incrementUnit;
    clonedBean.m_maxSize = this.m_maxSize;
    clonedBean.m_maxSizeUnit = this.m_maxSizeUnit;
    clonedBean.m_freeSpaceMB = this.m_freeSpaceMB;
    clonedBean.m_existing = this.m_existing;
    clonedBean.m_unlimited = this.m_unlimited;
    
    return clonedBean;
  }
}
