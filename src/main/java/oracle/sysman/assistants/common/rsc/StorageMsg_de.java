/*
 * Supplies German text for the storage error keys. Java's ResourceBundle lookup can load this
 * class for a German locale because of its _de suffix, and then calls getContents once to build a
 * key-to-message table. Callers fetch text with getString using keys such as SIZE_ERROR. A key not
 * listed here is looked up in the parent bundle, and if no bundle has it, a
 * MissingResourceException is thrown.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  StorageMsg_de is a German ListResourceBundle for Storage Interface
 */

public class StorageMsg_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when its lookup table is first needed, which is after
   * construction, so the instance field below is already set.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its message. Keys must match the other locales exactly, and a
   * null key or value makes the table build fail with a NullPointerException.
   */
  public final Object[][] contents =
  {
      {   "TABLESPACE_NAME_ERROR"                    ,
          "Geben Sie einen g\u00fcltigen und eindeutigen Tablespace-Namen und eine g\u00fcltige und eindeutige Tablespace-L\u00e4nge ein."
      },
      {   "TABLESPACE_LENGTH_ERROR"                  ,
          "Der Name des Tablespace muss weniger als 30 Zeichen umfassen."
      },
      {   "NO_DATAFILE_ERROR"                        ,
          "Beim Erstellen eines Tablespace m\u00fcssen Sie mindestens eine Datendatei hinzuf\u00fcgen."
      },
      {   "DIRECTORY_ERROR"                          ,
          "Geben Sie ein g\u00fcltiges Verzeichnis ein."
      },
      {   "FILE_NAME_ERROR"                          ,
          "Geben Sie einen g\u00fcltigen Dateinamen ein."
      },
      {   "RAW_DEVICE_ERROR"                         ,
          "Geben Sie einen g\u00fcltigen Raw Device-Pfad ein."
      },
      {   "NO_DISKGROUP_ERROR",
          "Um eine Datendatei mit Automatic Storage Management (ASM) zu erstellen, m\u00fcssen Sie eine Datentr\u00e4gergruppe w\u00e4hlen. Pr\u00fcfen Sie, ob die erforderlichen Datentr\u00e4gergruppen vorhanden und gemountet sind."
      },
      {   "SIZE_ERROR"                               ,
          "Die Gr\u00f6\u00dfe der Datendatei muss angegeben werden und darf nicht Null (0) sein. Geben Sie eine g\u00fcltige Datendateigr\u00f6\u00dfe ein."
      },
      {   "MAX_SIZE_ERROR"                           ,
          "Geben Sie die maximale Gr\u00f6\u00dfe der Datendatei ein."
      },
      {   "INCREMENT_ERROR"                          ,
          "Geben Sie den Auto-Inkrement-Wert f\u00fcr die Datendatei ein."
      },
      {   "INVALID_INC_ERROR"                        ,
          "Die Inkrementgr\u00f6\u00dfe muss kleiner sein als die maximale Gr\u00f6\u00dfe der Datendatei."
      },
      {   "INVALID_MAX_ERROR"                        ,
          "Die Gr\u00f6\u00dfe der Datendatei muss kleiner sein als die maximale Gr\u00f6\u00dfe der Datendatei."
      }
  };
}
