/*
 * Supplies Traditional Chinese text for the CommonMsg message bundle: getBundle selects this class
 * for the zh_TW locale, and ListResourceBundle builds its lookup table from the key/value rows
 * that getContents returns. It defines the same keys as the zh_CN variant, and any key absent here
 * is resolved through the parent bundle chain.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix on the CommonMsg base name is what lets getBundle match this class to that
 * locale.
 */
public class CommonMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the shared contents array itself; the lookup table is built from it on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Placeholders are matched by index, not by position in the text, so this pattern may put {1}
   * before {0}: STEP_N_OF_M with 2 and 5 yields 步驟 5 之 2. MAS_REG_TASK1 and MAS_REG_TASK2 are
   * fragments with no placeholder, so the value they surround is concatenated by the caller, and
   * the spaces at their ends belong to the output. The *_ACC entries keep key names such as Ctrl C
   * instead of translated words.
   */
  public final Object[][] contents = { {"STEP_N_OF_M", "步驟 {1} 之 {0}"},
    
    {"OK_LABEL", "確定"},
    {"CANCEL_LABEL", "取消"}, 
    {"IGNORE_LABEL", "忽略"},
    {"ABORT_LABEL", "停止"}, 
    {"YES_LABEL", "是"}, 
    {"NO_LABEL", "否"},
    {"RETRY_LABEL", "重試"},
    {"SKIP_LABEL", "略過"},
    {"CONTINUE_LABEL", "繼續"},
      
    {"INFO_SUBTITLE",            "資訊"},
    {"WARNING_SUBTITLE",         "警告"},
    {"FATAL_SUBTITLE",           "錯誤"},
    {"CONFIRMATION_SUBTITLE",    "確認"},
    {"CONFIRM_EXIT_MSG",         "確定要結束?"},
    {"WIZARD_EXIT_MSG",          "若要讓 RCU 正常運作, 建議使用 800x600 以上的顯示解析度."},

    {"PROGRESS_OK_LABEL",  "確定(&O)"},
    {"STOP_LABEL",         "停止(&S)"},
    {"PROGRESS_STATUS",    "狀態:"},
    {"LOGS_LOCATION", "目前作業的日誌檔位於 {0}"},
    {"CANCEL_OPERATION_PROGRESS", "確定要停止目前的作業?"},
    {"PROGRESS_PENDING",    "擱置中"},
    {"PROGRESS_SUCCEEDED",  "成功"},
    {"PROGRESS_FAILED",     "失敗"},
    {"PROGRESS_SKIPPED",    "已略過"},
    {"PROGRESS_INPROGRESS", "進行中"},
    {"OPERATION_STOPPED",   "作業停止. 請按「確定」返回精靈."},

    {"DB_INVALID_HOST_PORT"     ,"無法使用提供的詳細資訊連線至資料庫.\n請輸入有效的主機名稱和連接埠, 或檢查監聽器是否已啟動並在執行中."},
    {"DB_INVALID_SID"           ,"無效的 SID 或服務名稱.\n請輸入有效的 SID 或服務名稱."},
    {"DB_INVALID_USER_DETAILS"  ,"無效的使用者名稱/密碼.\n請輸入有效的使用者名稱/密碼."},
    {"DB_INVALID_DATABASE"      ,"不支援指定的資料庫."},
    {"DB_INVALID_SERVICE"       ,"無效的服務名稱."},
    {"DB_INVALID_DBROLE"        ,"無效的資料庫角色.\n請指定正確的資料庫角色."},
    {"DB_INVALID_HOST"          ,"無效的伺服器名稱/連接埠號碼. 請指定正確的伺服器名稱/連接埠號碼."},
    {"DB_INVALID_USER_PASSWORD" ,"無效的使用者名稱/密碼. 請輸入有效的使用者名稱/密碼."},
    
    
    {"RCU-7000", "未定義參照的變數 \"{0}\"."},
    {"LOGIN_TIMEOUT_ERROR", "連線至資料庫時發生逾時. 目前的逾時值為 {0} 秒."},
    {"DB_PASSWORD_PROMPT", "請輸入資料庫密碼."},
    {"DB_PASSWORD_PROMPT_AGAIN", "必須先輸入資料庫密碼才能繼續."},
    {"DB_PASSWORD_NEEDED", "錯誤: 必須輸入資料庫密碼."},
    {"INVALID_DB_PASSWORD", "「資料庫密碼」無效. 「資料庫密碼」不能為空值或空白字串."},
    {"MAS_REG_TASK1", "正在註冊 "},
    {"MAS_REG_TASK2", " 在 MAS"},
    {"MAS_DEREG_TASK", "正在取消註冊"},
    {"MAS_REQUIRED_VALUES", "提供註冊綱要的所有必要值."},
    {"MAS_INVALID_SCHEMA", "這不是有效的綱要類型."},
    {"MAS_SCHEMA_DEREGISTER", "無法取消註冊綱要. 指定的綱要不存在."},
    {"MAS_SCHEMA_DEREGISTER_WARNING", "無法取消註冊綱要: {0}\n它已經與中間層關聯."},
    {"LOGGER_EXIT", "有其他 RCU 執行處理正在執行中. 請關閉該執行處理, 然後再試一次. \n否則, 請刪除下列檔案, 然後再試一次 - 位置 :"},
    {"LOG_INIT_ERROR", "無法起始右列位置的日誌 :{0}\n正在使用下列位置起始日誌 :{1}"},
    
    {"HOUR"          ,"小時"},
    {"HOURS"         ,"小時"},
    {"MINUTE"        ,"分鐘"},
    {"MINUTES"       ,"分鐘"},
    {"SECOND"        ,"秒"},
    {"SECONDS"       ,"秒"},
    {"TIME_HOUR"     ,"(小時)"},
    {"TIME_MINUTE"   ,"(分鐘)"},
    {"TIME_SECOND"   ,"(秒)"},
    {"TIME_MILI_SECOND"  ,"(毫秒)"},
    
    {"COPY_ACTION"       ,"複製"},    
    {"CUT_ACTION"        ,"剪下"},    
    {"PASTE_ACTION"      ,"貼上"},
    {"SELECT_ALL_ACTION" ,"全選"},
    {"DELETE_ACTION"     ,"刪除"},
    

    {"COPY_ACC"       ,"Ctrl C"},    
    {"CUT_ACC"        ,"Ctrl X"},    
    {"PASTE_ACC"      ,"Ctrl V"},
    {"SELECT_ALL_ACC" ,"Ctrl A"},
    {"DELETE_ACC"     ,"Ctrl D"},


  };

}
