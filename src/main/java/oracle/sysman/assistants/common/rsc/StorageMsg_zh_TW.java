/*
 * Supplies Traditional Chinese (zh_TW) text for twelve tablespace and datafile validation
 * messages, keyed by literal strings rather than StorageStringID constants;
 * ResourceBundle.getBundle selects it by its _zh_TW suffix.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

public class StorageMsg_zh_TW extends ListResourceBundle
{


  /**
   * contents
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once, on first lookup, and builds its key map from this array.
    return contents;
  }

  public final Object[][] contents =
  {
    // Insert Data Files Tab Errors
    {"TABLESPACE_NAME_ERROR",
     "輸入有效且唯一的表格空間名稱和長度."},
    {"TABLESPACE_LENGTH_ERROR",
     "表格空間名稱的長度應少於 30 個字元."},
    {"NO_DATAFILE_ERROR",
     "您必須至少新增一個資料檔, 才能建立表格空間."},
    {"DIRECTORY_ERROR",
     "輸入有效的目錄."},
    {"FILE_NAME_ERROR",
     "輸入有效的檔案名稱."},
    {"RAW_DEVICE_ERROR",
     "輸入有效的原始裝置路徑."},
    {"NO_DISKGROUP_ERROR",
     "若要使用「自動儲存體管理 (ASM)」來建立資料檔, 您必須選取一個磁碟群組. 請檢查所需的磁碟群組是否存在並且已掛載."},
    {"SIZE_ERROR",
     "資料檔大小不可為空值或零. 請輸入有效的資料檔大小."},
    {"MAX_SIZE_ERROR",
     "輸入資料檔大小上限."},
    {"INCREMENT_ERROR",
     "輸入資料檔的自動增量值."},
    {"INVALID_INC_ERROR",
     "增量大小必須小於資料檔大小上限."},
    {"INVALID_MAX_ERROR",
     "資料檔大小必須小於資料檔大小上限."}
  };
}
