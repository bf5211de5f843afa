/*
 * Supplies Simplified Chinese text for the CommonMsg message bundle: ResourceBundle.getBundle
 * picks this class when the requested locale is zh_CN, and ListResourceBundle builds its key
 * lookup from the rows that getContents returns. Keys not defined here are looked up in the parent
 * bundles of the getBundle chain, so every key must be spelled exactly as the callers and the
 * other CommonMsg bundles spell it.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * The class name has to stay the CommonMsg base name plus the _zh_CN suffix, because getBundle
 * finds locale variants by that naming rule.
 */
public class CommonMsg_zh_CN extends ListResourceBundle
{
  /**
   * Hands back the same array on every call; ListResourceBundle reads it once, when it first needs
   * to look up a key.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and values with {0} or {1} are MessageFormat patterns filled
   * by argument index, so STEP_N_OF_M with 2 and 5 gives 步骤 2 (共 5 步). MAS_REG_TASK1,
   * MAS_REG_TASK2 and LOGGER_EXIT have no placeholder, so any value they frame is joined on
   * outside this bundle, and their edge spaces are part of the text. The *_ACC values stay as key
   * names rather than translated words.
   */
  public final Object[][] contents = { {"STEP_N_OF_M", "步骤 {0} (共 {1} 步)"},
    
    {"OK_LABEL", "确定"},
    {"CANCEL_LABEL", "取消"}, 
    {"IGNORE_LABEL", "忽略"},
    {"ABORT_LABEL", "停止"}, 
    {"YES_LABEL", "是"}, 
    {"NO_LABEL", "否"},
    {"RETRY_LABEL", "重试"},
    {"SKIP_LABEL", "跳过"},
    {"CONTINUE_LABEL", "继续"},
      
    {"INFO_SUBTITLE",            "信息"},
    {"WARNING_SUBTITLE",         "警告"},
    {"FATAL_SUBTITLE",           "错误"},
    {"CONFIRMATION_SUBTITLE",    "确认"},
    {"CONFIRM_EXIT_MSG",         "是否确实要退出?"},
    {"WIZARD_EXIT_MSG",          "为了使 RCU 正常工作, 建议使用高于 800x600 的显示分辨率。"},
    
    {"PROGRESS_OK_LABEL",  "确定(&O)"},
    {"STOP_LABEL",         "停止(&S)"},
    {"PROGRESS_STATUS",    "状态:"},
    {"LOGS_LOCATION",       "当前操作的日志文件位于 {0}"},
    {"CANCEL_OPERATION_PROGRESS", "是否确实要停止当前操作?"},
    {"PROGRESS_PENDING",    "暂挂"},
    {"PROGRESS_SUCCEEDED",  "成功"},
    {"PROGRESS_FAILED",     "失败"},
    {"PROGRESS_SKIPPED",    "跳过"},
    {"PROGRESS_INPROGRESS", "正在进行"},
    {"OPERATION_STOPPED",   "操作已停止。单击“确定”可返回向导。"},

    {"DB_INVALID_HOST_PORT"     ,"无法使用提供的详细资料连接到数据库。\n请输入有效的主机名和端口, 或者检查监听程序是否已启动且正在运行。"},
    {"DB_INVALID_SID"           ,"SID 或服务名无效。\n请输入有效的 SID 或服务名。"},
    {"DB_INVALID_USER_DETAILS"  ,"用户名/口令无效。\n请输入有效的用户名/口令"},
    {"DB_INVALID_DATABASE"      ,"不支持指定的数据库。"},
    {"DB_INVALID_SERVICE"       ,"服务名无效。"},
    {"DB_INVALID_DBROLE"        ,"数据库角色无效。\n请指定正确的数据库角色"},
    {"DB_INVALID_HOST"          ,"服务器名称/端口号无效。请指定正确的服务器名称/端口号"},
    {"DB_INVALID_USER_PASSWORD" ,"用户名/口令无效。请输入有效的用户名/口令"},
    


    {"RCU-7000", "引用的变量 \"{0}\" 未定义。"},
    {"LOGIN_TIMEOUT_ERROR", "连接到数据库时超时。当前超时值为 {0} 秒。"},
    {"DB_PASSWORD_PROMPT", "请输入数据库口令。"},
    {"DB_PASSWORD_PROMPT_AGAIN", "必须输入数据库口令才能继续。"},
    {"DB_PASSWORD_NEEDED", "错误: 应提供数据库口令。"},
    {"INVALID_DB_PASSWORD", "数据库口令无效。数据库口令不能为空值或空字符串。"},
    {"MAS_REG_TASK1", "将"},
    {"MAS_REG_TASK2", " 注册到 MAS"},
    {"MAS_DEREG_TASK", "注销 "},
    {"MAS_REQUIRED_VALUES", "提供注册方案所需的所有值。"},
    {"MAS_INVALID_SCHEMA", "这不是有效的方案类型。"},
    {"MAS_SCHEMA_DEREGISTER", "无法注销此方案。指定的方案不存在。"},
    {"MAS_SCHEMA_DEREGISTER_WARNING", "无法注销方案: {0}\n该方案具有关联的中间层"},
    {"LOGGER_EXIT", "RCU 的另一个实例正在运行。请关闭该实例, 然后重试。\n如果没有, 请删除以下文件, 然后重试 - 位置:"},
    {"LOG_INIT_ERROR", "无法使用位置 {0} 初始化日志记录程序\n使用以下位置初始化日志记录程序: {1}"},
    
    {"HOUR"          ,"小时"},
    {"HOURS"         ,"小时"},
    {"MINUTE"        ,"分钟"},
    {"MINUTES"       ,"分钟"},
    {"SECOND"        ,"秒"},
    {"SECONDS"       ,"秒"},
    {"TIME_HOUR"     ,"(小时)"},
    {"TIME_MINUTE"   ,"(分钟)"},
    {"TIME_SECOND"   ,"(秒)"},
    {"TIME_MILI_SECOND"  ,"(毫秒)"},
    
    {"COPY_ACTION"       ,"复制"},    
    {"CUT_ACTION"        ,"剪切"},    
    {"PASTE_ACTION"      ,"粘贴"},
    {"SELECT_ALL_ACTION" ,"全选"},
    {"DELETE_ACTION"     ,"删除"},
    

    {"COPY_ACC"       ,"ctrl C"},    
    {"CUT_ACC"        ,"ctrl X"},    
    {"PASTE_ACC"      ,"ctrl V"},
    {"SELECT_ALL_ACC" ,"ctrl A"},
    {"DELETE_ACC"     ,"ctrl D"},
  };

}
