/*
 * Supplies Korean strings for the storage and tablespace screens as a ListResourceBundle picked
 * for a Korean locale under the StorageString base name. The inherited getString looks a key up in
 * the pairs taken once from getContents and, if the key is absent, in the parent bundle. A key
 * unknown to the whole chain raises MissingResourceException.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * The "_ko" suffix matches the Korean language code that ResourceBundle appends to the base name
 * when it searches for candidate bundles.
 */
public class StorageString_ko
  extends ListResourceBundle
{
  /**
   *
   * @return array of objects
   */
  public Object[][] getContents()
  {
    // Returns the array built once per instance by the field initializer, so repeated calls
    // allocate nothing.
    return contents;
  }

  /**
   * Rows are key/value pairs whose keys must be Strings. getString casts each value to String, and
   * every value here is a String literal. The Hangul literals depend on the source encoding used
   * at compile time.
   */
  public final Object[][] contents = {
    {"MANAGE_TABLESPACE", " 테이블스페이스 관리(&M)"},
    {"MANAGE_TABLESPACE_TITLE", "테이블스페이스 관리"},
    {"ADD_TABLESPACE_BUTTON", "추가(&A)"},
    {"REMOVE_TABLESPACE_BUTTON", "제거(&R)"},
    {"TABLESPACES", "테이블스페이스"},
    {"NAME_HEADER", "이름"},
    {"TYPE_HEADER", "유형"},
    {"SIZEMB_HEADER", "크기(MB)"},
    {"FREEMB_HEADER", "사용 가능한 공간(MB)"},
    {"TEMPORARY", "임시"},
    {"PERMANENT", "영구"},
    {"NAME_LABEL", "이름(&N):"},
    {"TYPE_LABEL", "유형:"},
    {"TABLESAPCE_NAME_HELP", "테이블스페이스 이름은 30자 미만이어야 합니다.                                          "},
    {"TABLESPACE_TYPE_TEMP", "임시(&T)"},
    {"TABLESPACE_TYPE_PERM", "영구(&P)"},
    {"TABLESPACE_BIGFILE_LABEL", "Bigfile 테이블스페이스 사용(&B)"},
    {"TABLESPACE_SEGMENTSPACE_LABEL", "자동 세그먼트 공간 관리 사용(&A)"},
    {"TABLESPACE_BLOCK_SIZE", "블록 크기(KB)(&S): "},
    {"DB2_TABLESPACE_PAGE_SIZE", "페이지 크기(KB)(&S): "},
    {"DB2_TABLESPACE_CONTAINERS", "컨테이너"},
    {"DEFAULT_VALUE", "<기본값>"},
    {"TABLESPACE_DATAFILES", "데이터 파일"},
    {"TABLESPACE_DATAFILES_SIZE", "크기"},
    {"TABLESPACE_DATAFILES_NAME", "파일 이름"},
    {"TABLESPACE_DATAFILES_LOCATION", "파일 위치"},
    {"TABLESPACE_DATAFILES_UNIT", "단위"},
    {"TABLESPACE_BLOCK_SIZE_UNIT", "KB"},
    {"REMOVE_DATAFILE", "데이터 파일 제거"},
    /* menu items */
    {"ADD_MENUITEM", "데이터 파일 추가"},
    {"REMOVE_MENUITEM", "데이터 파일 제거"},
    {"EDIT_MENUITEM", "데이터 파일 편집"},
    {"STORAGE_TYPE", "저장 영역 유형:"},
    {"MESSAGE_LABEL", "메시지(&M)"},
    {"STORAGE_TYPE_LABEL", "저장 영역 유형(&T):"},
    {"DISKGROUP_LABEL", "디스크 그룹(&D):"},
    {"FILE_NAME_LABEL", "파일 이름(&N):"},
    {"RAW_DEVICE_LABEL", "원시 장치(&R):"},
    {"FILE_DIRECTORY_LABEL", "파일 디렉토리(&D):"},
    {"SIZE_LABEL", "크기(&S):"},
    {"AUTOEXTEND_ON", "데이터 파일이 가득 차면 자동으로 확장(자동 확장)(&A)"},
    {"INCREMENT", "증분(&I)"},
    {"MAXIMUM_SIZE", "최대 크기"},
    {"VALUE", "값(&V)"},
    {"UNLIMITED", "무제한(&U)"},
    {"OK_BUTTON", "확인(&O)"},
    {"CANCEL_BUTTON", "취소(&C)"},
    {"EDIT_DATAFILE_DIALOG_TITLE", "데이터 파일 편집"},
    {"ADD_DATAFILE_DIALOG_TITLE", "데이터 파일 추가"},
    {"VIEW_DATAFILE_DIALOG_TITLE", "데이터 파일 보기"},
    {"EDIT_CONTAINER_DIALOG_TITLE", "컨테이너 편집"},
    {"ADD_CONTAINER_DIALOG_TITLE", "컨테이너 추가"},
    {"VIEW_CONTAINER_DIALOG_TITLE", "컨테이너 보기"},
    {"FILE_SYSTEM", "파일 시스템"},
    {"ASM", "Automatic Storage Management"},
    {"RAW", "원시 장치"}
  };


}
