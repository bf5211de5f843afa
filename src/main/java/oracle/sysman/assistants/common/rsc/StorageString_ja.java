/*
 * Provides the Japanese labels for the storage and tablespace dialogs through the
 * ListResourceBundle mechanism, selected when the StorageString bundle is requested for a Japanese
 * locale. Inherited lookup methods load the pairs from getContents on first use and defer to the
 * parent bundle for missing keys.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle loads this class by name, so the "_ja" suffix and the implicit public constructor
 * are what make it reachable.
 */
public class StorageString_ja
  extends ListResourceBundle
{
  /**
   *
   * @return array of objects
   */
  public Object[][] getContents()
  {
    // Returns the same array on every call, so a caller that changes its rows alters the one array
    // this bundle instance holds.
    return contents;
  }

  /**
   * The values contain Japanese characters written directly in the source, so the file must be
   * compiled with the encoding it was saved in or the strings will be garbled. Sequences such as
   * "(&M)" are plain text to ListResourceBundle and are returned unchanged.
   */
  public final Object[][] contents = {
    {"MANAGE_TABLESPACE", " 表領域の管理(&M)"},
    {"MANAGE_TABLESPACE_TITLE", "表領域の管理"},
    {"ADD_TABLESPACE_BUTTON", "追加(&A)"},
    {"REMOVE_TABLESPACE_BUTTON", "削除(&R)"},
    {"TABLESPACES", "表領域"},
    {"NAME_HEADER", "名前"},
    {"TYPE_HEADER", "タイプ"},
    {"SIZEMB_HEADER", "サイズ(MB)"},
    {"FREEMB_HEADER", "空き領域(MB)"},
    {"TEMPORARY", "一時"},
    {"PERMANENT", "永久"},
    {"NAME_LABEL", "名前(&N):"},
    {"TYPE_LABEL", "タイプ:"},
    {"TABLESAPCE_NAME_HELP", "表領域名は30文字未満にする必要があります。                                          "},
    {"TABLESPACE_TYPE_TEMP", "一時(&T)"},
    {"TABLESPACE_TYPE_PERM", "永久(&P)"},
    {"TABLESPACE_BIGFILE_LABEL", "大型ファイル表領域の使用(&B)"},
    {"TABLESPACE_SEGMENTSPACE_LABEL", "自動セグメント領域管理の使用(&A)"},
    {"TABLESPACE_BLOCK_SIZE", "ブロック・サイズ(KB)(&S): "},
    {"DB2_TABLESPACE_PAGE_SIZE", "ページ・サイズ(&S)(KB): "},
    {"DB2_TABLESPACE_CONTAINERS", "コンテナ"},
    {"DEFAULT_VALUE", "<デフォルト>"},
    {"TABLESPACE_DATAFILES", "データファイル"},
    {"TABLESPACE_DATAFILES_SIZE", "サイズ"},
    {"TABLESPACE_DATAFILES_NAME", "ファイル名"},
    {"TABLESPACE_DATAFILES_LOCATION", "ファイルの場所"},
    {"TABLESPACE_DATAFILES_UNIT", "単位"},
    {"TABLESPACE_BLOCK_SIZE_UNIT", "KB"},
    {"REMOVE_DATAFILE", "データファイルの削除"},
    /* menu items */
    {"ADD_MENUITEM", "データファイルの追加"},
    {"REMOVE_MENUITEM", "データファイルの削除"},
    {"EDIT_MENUITEM", "データファイルの編集"},
    {"STORAGE_TYPE", "記憶域のタイプ:"},
    {"MESSAGE_LABEL", "メッセージ(&M)"},
    {"STORAGE_TYPE_LABEL", "記憶域のタイプ(&T):"},
    {"DISKGROUP_LABEL", "ディスク・グループ(&D):"},
    {"FILE_NAME_LABEL", "ファイル名(&N):"},
    {"RAW_DEVICE_LABEL", "RAWデバイス(&R):"},
    {"FILE_DIRECTORY_LABEL", "ファイル・ディレクトリ(&D):"},
    {"SIZE_LABEL", "サイズ(&S):"},
    {"AUTOEXTEND_ON", "フルになった場合に自動的にデータファイルを拡張(AUTOEXTEND)(&A)"},
    {"INCREMENT", "増分(&I):"},
    {"MAXIMUM_SIZE", "最大サイズ"},
    {"VALUE", "値(&V)"},
    {"UNLIMITED", "無制限(&U)"},
    {"OK_BUTTON", "&OK"},
    {"CANCEL_BUTTON", "取消(&C)"},
    {"EDIT_DATAFILE_DIALOG_TITLE", "データファイルの編集"},
    {"ADD_DATAFILE_DIALOG_TITLE", "データファイルの追加"},
    {"VIEW_DATAFILE_DIALOG_TITLE", "データファイルの表示"},
    {"EDIT_CONTAINER_DIALOG_TITLE", "コンテナの編集"},
    {"ADD_CONTAINER_DIALOG_TITLE", "コンテナの追加"},
    {"VIEW_CONTAINER_DIALOG_TITLE", "コンテナの表示"},
    {"FILE_SYSTEM", "ファイルシステム"},
    {"ASM", "自動ストレージ管理"},
    {"RAW", "RAWデバイス"}
  };


}
