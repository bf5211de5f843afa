/*
 * Simplified Chinese messages for tablespace and datafile validation, served as a
 * ListResourceBundle that getBundle reaches by the _zh_CN suffix for a zh_CN locale. getContents
 * gives the base class its array of twelve key/message pairs. The base class builds a map on first
 * access and answers getString from it.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  StorageMsg_zh_CN is a Simplified Chinese ListResourceBundle for Storage Interface
 */

public class StorageMsg_zh_CN extends ListResourceBundle
{
  /**
   * Not meant for direct use; lookups go through the map the base class builds from this result.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Values are Unicode escape sequences, so the file compiles to the same strings under any source
   * encoding. The keys are the part to read here, and they must stay identical to the other
   * locales' keys.
   */
  public final Object[][] contents =
  {

      {   "TABLESPACE_NAME_ERROR"       ,"\u8F93\u5165\u6709\u6548\u5E76\u4E14\u552F\u4E00\u7684\u8868\u7A7A\u95F4\u540D\u79F0\u548C\u957F\u5EA6\u3002" },
      {   "TABLESPACE_LENGTH_ERROR"     ,"\u8868\u7A7A\u95F4\u540D\u79F0\u7684\u957F\u5EA6\u5E94\u5C0F\u4E8E 30 \u4E2A\u5B57\u7B26\u3002" },
      {   "NO_DATAFILE_ERROR"           ,"\u521B\u5EFA\u8868\u7A7A\u95F4\u9700\u8981\u60A8\u6DFB\u52A0\u81F3\u5C11\u4E00\u4E2A\u6570\u636E\u6587\u4EF6\u3002" },
      {   "DIRECTORY_ERROR"             ,"\u8F93\u5165\u6709\u6548\u7684\u76EE\u5F55\u3002" },
      {   "FILE_NAME_ERROR"             ,"\u8F93\u5165\u6709\u6548\u7684\u6587\u4EF6\u540D\u3002" },
      {   "RAW_DEVICE_ERROR"            ,"\u8F93\u5165\u6709\u6548\u7684\u88F8\u8BBE\u5907\u8DEF\u5F84\u3002" },
      {   "NO_DISKGROUP_ERROR",
          "\u8981\u4F7F\u7528\u81EA\u52A8\u5B58\u50A8\u7BA1\u7406 (ASM) \u521B\u5EFA\u6570\u636E\u6587\u4EF6, \u9700\u8981\u9009\u62E9\u4E00\u4E2A\u78C1\u76D8\u7EC4\u3002\u8BF7\u68C0\u67E5\u6240\u9700\u7684\u78C1\u76D8\u7EC4\u662F\u5426\u5B58\u5728\u5E76\u4E14\u662F\u5426\u5DF2\u52A0\u8F7D\u3002"},
      {   "SIZE_ERROR"                   ,"\u6570\u636E\u6587\u4EF6\u5927\u5C0F\u4E0D\u80FD\u4E3A\u7A7A\u503C\u6216\u4E3A\u96F6\u3002\u8BF7\u8F93\u5165\u6709\u6548\u7684\u6570\u636E\u6587\u4EF6\u5927\u5C0F\u3002" },
      {   "MAX_SIZE_ERROR"               ,"\u8F93\u5165\u6570\u636E\u6587\u4EF6\u6700\u5927\u5927\u5C0F\u3002" },
      {   "INCREMENT_ERROR"             ,"\u8F93\u5165\u6570\u636E\u6587\u4EF6\u7684\u81EA\u52A8\u589E\u91CF\u503C\u3002" },
      {   "INVALID_INC_ERROR"           ,"\u589E\u91CF\u5927\u5C0F\u5FC5\u987B\u5C0F\u4E8E\u6570\u636E\u6587\u4EF6\u6700\u5927\u5927\u5C0F\u3002" },
      {   "INVALID_MAX_ERROR"           ,"\u6570\u636E\u6587\u4EF6\u5927\u5C0F\u5FC5\u987B\u5C0F\u4E8E\u6570\u636E\u6587\u4EF6\u6700\u5927\u5927\u5C0F\u3002" }
  };
}
