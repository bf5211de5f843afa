/*
 * Supplies the Simplified Chinese texts for the same keys as the pt_BR and zh_TW bundles, as a
 * ListResourceBundle that getBundle selects for the zh_CN locale. The base class pulls the pairs
 * through getContents on the first lookup and caches them. A key missing here is sought in the
 * parent bundles, zh and then the base bundle, where they exist.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

public class StorageString_zh_CN extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the live contents array rather than a copy; it is read once, so the
   * pairs must be complete before the first getString.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are {key, value} pairs that getString returns verbatim; here the & and its Latin letter
   * sit in parentheses after the Chinese text, e.g. "确定(&O)" for OK_BUTTON, and
   * TABLESAPCE_NAME_HELP keeps its run of trailing spaces.
   */
  public final Object[][] contents = {

    { "MANAGE_TABLESPACE", " 管理表空间(&M)" },
    { "MANAGE_TABLESPACE_TITLE", "管理表空间" },
    { "ADD_TABLESPACE_BUTTON", "添加(&A)" },
    { "REMOVE_TABLESPACE_BUTTON", "删除(&R)" },

    { "TABLESPACES", "表空间" },

    { "NAME_HEADER", "名称" },
    { "TYPE_HEADER", "类型" },
    { "SIZEMB_HEADER", "大小 (MB)" },
    { "FREEMB_HEADER", "空闲 (MB)" },

    { "TEMPORARY", "临时" },
    { "PERMANENT", "永久" },

    { "NAME_LABEL", "名称(&N):" },
    { "TYPE_LABEL", "类型:" },

    { "TABLESAPCE_NAME_HELP",
      "表空间名称的长度应小于 30 个字符。                                          " },

    { "TABLESPACE_TYPE_TEMP", "临时(&T)" },
    { "TABLESPACE_TYPE_PERM", "永久(&P)" },
    { "TABLESPACE_BIGFILE_LABEL", "使用大文件表空间(&B)" },
    { "TABLESPACE_SEGMENTSPACE_LABEL", "使用自动段空间管理(&A)" },

    { "TABLESPACE_BLOCK_SIZE", "块大小 (KB)(&S):" },
    { "DB2_TABLESPACE_PAGE_SIZE", "页面大小 (KB)(&S):" },
    { "DB2_TABLESPACE_CONTAINERS", "容器" },

    { "DEFAULT_VALUE", "<默认>" },

    { "TABLESPACE_DATAFILES", "数据文件" },
    { "TABLESPACE_DATAFILES_SIZE", "大小" },
    { "TABLESPACE_DATAFILES_NAME", "文件名" },
    { "TABLESPACE_DATAFILES_LOCATION", "文件位置" },
    { "TABLESPACE_DATAFILES_UNIT", "单位" },

    { "TABLESPACE_BLOCK_SIZE_UNIT", "KB" },

    { "REMOVE_DATAFILE", "删除数据文件"},

    { "ADD_MENUITEM", "添加数据文件"},
    { "REMOVE_MENUITEM", "删除数据文件"},
    { "EDIT_MENUITEM", "编辑数据文件"},

    { "STORAGE_TYPE", "存储类型:" },

    { "MESSAGE_LABEL", "消息(&M)" },
    { "STORAGE_TYPE_LABEL", "存储类型(&T):" },
    { "DISKGROUP_LABEL", "磁盘组(&D):" },
    { "FILE_NAME_LABEL", "文件名(&N):" },
    { "RAW_DEVICE_LABEL", "裸设备(&R)" },
    { "FILE_DIRECTORY_LABEL", "文件目录(&D):" },
    { "SIZE_LABEL", "大小(&S):" },
    { "AUTOEXTEND_ON", "数据文件满后自动扩展 (AUTOEXTEND)(&A)" },
    { "INCREMENT", "增量(&I):" },
    { "MAXIMUM_SIZE", "最大大小" },
    { "VALUE", "值(&V)" },
    { "UNLIMITED", "无限制(&U)" },

    { "OK_BUTTON", "确定(&O)" },
    { "CANCEL_BUTTON", "取消(&C)" },

    { "EDIT_DATAFILE_DIALOG_TITLE", "编辑数据文件" },
    { "ADD_DATAFILE_DIALOG_TITLE", "添加数据文件" },
    { "VIEW_DATAFILE_DIALOG_TITLE", "查看数据文件" },

    { "EDIT_CONTAINER_DIALOG_TITLE", "编辑容器" },
    { "ADD_CONTAINER_DIALOG_TITLE", "添加容器" },
    { "VIEW_CONTAINER_DIALOG_TITLE", "查看容器" },

    //constants for device type
    { "FILE_SYSTEM", "文件系统" },
    { "ASM", "自动存储管理" },
    { "RAW", "裸设备" }

  };

}
