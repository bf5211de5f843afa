/*
 * Supplies the Traditional Chinese texts for the storage, tablespace and datafile keys as a
 * ListResourceBundle that getBundle picks for the zh_TW locale. On the first lookup the base class
 * calls getContents and loads the pairs into a map, and later getString calls answer from it. Keys
 * absent here go to the parent bundles in the chain.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

public class StorageString_zh_TW extends ListResourceBundle
{
  /**
   * Returns the contents field itself; because the base class caches the pairs after its single
   * read, replacing rows later has no effect on lookups.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * A lookup such as getString("OK_BUTTON") on the bundle for new Locale("zh", "TW") returns
   * "確定(&O)" unchanged; unlike zh_CN, TABLESPACE_BLOCK_SIZE here has no (&S) part, so a value's
   * markers can differ from one locale to another.
   */
  public final Object[][] contents = {

    { "MANAGE_TABLESPACE", " 管理表格空間(&M)" },
    { "MANAGE_TABLESPACE_TITLE", "管理表格空間" },
    { "ADD_TABLESPACE_BUTTON", "新增(&A)" },
    { "REMOVE_TABLESPACE_BUTTON", "移除(&R)" },

    { "TABLESPACES", "表格空間" },

    { "NAME_HEADER", "名稱" },
    { "TYPE_HEADER", "類型" },
    { "SIZEMB_HEADER", "大小 (MB)" },
    { "FREEMB_HEADER", "可用 (MB)" },

    { "TEMPORARY", "暫時" },
    { "PERMANENT", "永久" },

    { "NAME_LABEL", "名稱(&N):" },
    { "TYPE_LABEL", "類型:" },

    { "TABLESAPCE_NAME_HELP",
      "表格空間名稱應少於 30 個字元.                                          " },

    { "TABLESPACE_TYPE_TEMP", "暫時(&T)" },
    { "TABLESPACE_TYPE_PERM", "永久(&P)" },
    { "TABLESPACE_BIGFILE_LABEL", "使用大型檔案表格空間(&B)" },
    { "TABLESPACE_SEGMENTSPACE_LABEL", "使用自動區段空間管理(&A)" },

    { "TABLESPACE_BLOCK_SIZE", "區塊大小 (KB):" },
    { "DB2_TABLESPACE_PAGE_SIZE", "頁面大小 (KB)(&S): " },
    { "DB2_TABLESPACE_CONTAINERS", "容器" },

    { "DEFAULT_VALUE", "<預設>" },

    { "TABLESPACE_DATAFILES", "資料檔" },
    { "TABLESPACE_DATAFILES_SIZE", "大小" },
    { "TABLESPACE_DATAFILES_NAME", "檔案名稱" },
    { "TABLESPACE_DATAFILES_LOCATION", "檔案位置" },
    { "TABLESPACE_DATAFILES_UNIT", "單位" },

    { "TABLESPACE_BLOCK_SIZE_UNIT", "KB" },

    { "REMOVE_DATAFILE", "移除資料檔"},

    { "ADD_MENUITEM", "新增資料檔"},
    { "REMOVE_MENUITEM", "移除資料檔"},
    { "EDIT_MENUITEM", "編輯資料檔"},

    { "STORAGE_TYPE", "儲存體類型:"},

    { "MESSAGE_LABEL", "訊息(&M)" },
    { "STORAGE_TYPE_LABEL", "儲存體類型(&T):"},
    { "DISKGROUP_LABEL", "磁碟群組(&D):"},
    { "FILE_NAME_LABEL", "檔案名稱(&N):"},
    { "RAW_DEVICE_LABEL", "原始裝置(&R):"},
    { "FILE_DIRECTORY_LABEL", "檔案目錄(&D):"},
    { "SIZE_LABEL", "大小(&S):"},
    { "AUTOEXTEND_ON", "填滿時自動擴充資料檔 (AUTOEXTEND)(&A)"},
    { "INCREMENT", "增量(&I):"},
    { "MAXIMUM_SIZE", "大小上限"},
    { "VALUE", "值(&V)"},
    { "UNLIMITED", "無限制(&U)"},

    { "OK_BUTTON", "確定(&O)" },
    { "CANCEL_BUTTON", "取消(&C)" },

    { "EDIT_DATAFILE_DIALOG_TITLE", "編輯資料檔"},
    { "ADD_DATAFILE_DIALOG_TITLE", "新增資料檔"},
    { "VIEW_DATAFILE_DIALOG_TITLE", "檢視資料檔"},

    { "EDIT_CONTAINER_DIALOG_TITLE", "編輯容器"},
    { "ADD_CONTAINER_DIALOG_TITLE", "新增容器"},
    { "VIEW_CONTAINER_DIALOG_TITLE", "檢視容器"},

    //constants for device type
    { "FILE_SYSTEM", "檔案系統" },
    { "ASM", "自動儲存體管理" },
    { "RAW", "原始裝置" }

  };

}
