/*
 * Korean message table for the storage input checks, a ListResourceBundle that
 * ResourceBundle.getBundle can choose by its _ko suffix for a Korean locale. Its only job is
 * mapping the twelve shared error keys to Korean text. The base class calls getContents on the
 * first lookup, builds its map, and serves getString calls from it, falling back to the parent
 * bundle for absent keys.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  StorageMsg_ko is a Korean ListResourceBundle for Storage Interface
 */

public class StorageMsg_ko extends ListResourceBundle
{
  /**
   * Hands back the array held in the field below. Because it is an instance field, it is filled
   * during construction, before the base class can ask for it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Every value is written as Unicode escape sequences, which the Java compiler turns into
   * characters, so the source stays ASCII whatever encoding it is compiled with. The keys are
   * plain ASCII and must match those used by the other locales, or lookups fall through to the
   * parent bundle.
   */
  public final Object[][] contents =
  {

        {   "TABLESPACE_NAME_ERROR",
            "\uc801\ud569\ud558\uace0 \uace0\uc720\ud55c \ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4 \uc774\ub984 \ubc0f \uae38\uc774\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
        },
        {   "TABLESPACE_LENGTH_ERROR",
            "\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4 \uc774\ub984 \uae38\uc774\ub294 30\uc790 \ubbf8\ub9cc\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."
        },
        {   "NO_DATAFILE_ERROR",
            "\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4\ub97c \uc0dd\uc131\ud558\ub824\uba74 \ud558\ub098 \uc774\uc0c1\uc758 \ub370\uc774\ud130 \ud30c\uc77c\uc744 \ucd94\uac00\ud574\uc57c \ud569\ub2c8\ub2e4."
        },
        {   "DIRECTORY_ERROR",
            "\uc801\ud569\ud55c \ub514\ub809\ud1a0\ub9ac\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
        },
        {   "FILE_NAME_ERROR",
            "\uc801\ud569\ud55c \ud30c\uc77c \uc774\ub984\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
        },
        {   "RAW_DEVICE_ERROR",
            "\uc801\ud569\ud55c \uc6d0\uc2dc \uc7a5\uce58 \uacbd\ub85c\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
        },
        {   "NO_DISKGROUP_ERROR",
            "ASM(Automatic Storage Management)\uc744 \uc0ac\uc6a9\ud558\uc5ec \ub370\uc774\ud130 \ud30c\uc77c\uc744 \uc0dd\uc131\ud558\ub824\uba74 \ub514\uc2a4\ud06c \uadf8\ub8f9\uc744 \uc120\ud0dd\ud574\uc57c \ud569\ub2c8\ub2e4. \ud544\uc694\ud55c \ub514\uc2a4\ud06c \uadf8\ub8f9\uc774 \uc874\uc7ac\ud558\uba70 \ub9c8\uc6b4\ud2b8\ub418\uc5c8\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
        },
        {
            "SIZE_ERROR",
            "\ub370\uc774\ud130 \ud30c\uc77c \ud06c\uae30\ub294 \ub110 \ub610\ub294 0\uc77c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc801\ud569\ud55c \ub370\uc774\ud130 \ud30c\uc77c \ud06c\uae30\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
        },
        {
            "MAX_SIZE_ERROR",
            "\ucd5c\ub300 \ub370\uc774\ud130 \ud30c\uc77c \ud06c\uae30\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
        },
        {   "INCREMENT_ERROR",
            "\ub370\uc774\ud130 \ud30c\uc77c\uc5d0 \ub300\ud55c \uc790\ub3d9 \uc99d\ubd84 \uac12\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
        },
        {   "INVALID_INC_ERROR",
            "\uc99d\ubd84 \ud06c\uae30\ub294 \ucd5c\ub300 \ub370\uc774\ud130 \ud30c\uc77c \ud06c\uae30\ubcf4\ub2e4 \uc791\uc544\uc57c \ud569\ub2c8\ub2e4."
        },
        {   "INVALID_MAX_ERROR",
            "\ub370\uc774\ud130 \ud30c\uc77c \ud06c\uae30\ub294 \ucd5c\ub300 \ub370\uc774\ud130 \ud30c\uc77c \ud06c\uae30\ubcf4\ub2e4 \uc791\uc544\uc57c \ud569\ub2c8\ub2e4."
        }
    };
}
