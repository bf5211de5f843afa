/*
 * French strings for datafile and tablespace input errors, packaged as a ListResourceBundle. The
 * class does no checking itself: other code detects a bad directory, size or disk group and asks
 * the bundle for the matching key. The bundle is selected for French locales by its _fr suffix,
 * and the base class answers from the table getContents returns.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  StorageMsg_fr is a French ListResourceBundle for Storage Interface
 */

public class StorageMsg_fr extends ListResourceBundle
{
  /**
   * Called by the base class, not by callers, the first time a key is looked up. The rows are
   * copied into a map at that point, so this method is not on the path of every lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row order carries no meaning, since lookups go by key through the base class map. The message
   * under TABLESPACE_LENGTH_ERROR states a 30-character limit as text only; nothing here enforces
   * it.
   */
  public final Object[][] contents =
  {
      {   "TABLESPACE_NAME_ERROR"                      ,
          "Entrez un nom de tablespace unique et une longueur valides."
      },
      {   "TABLESPACE_LENGTH_ERROR"                    ,
          "La longueur du nom du tablespace doit \u00EAtre inf\u00E9rieure \u00E0 30 caract\u00E8res."
      },
      {   "NO_DATAFILE_ERROR"                          ,
          "Pour la cr\u00E9ation d'un tablespace, vous devez ajouter au moins un fichier de donn\u00E9es."
      },
      {   "DIRECTORY_ERROR"                            ,
          "Entrez un r\u00E9pertoire valide."
      },
      {   "FILE_NAME_ERROR"                            ,
          "Entrez un nom de fichier valide."
      },
      {   "RAW_DEVICE_ERROR"                           ,
          "Entrez un chemin de raw device valide."
      },
      {   "NO_DISKGROUP_ERROR"                         ,
          "Pour cr\u00E9er un fichier de donn\u00E9es \u00E0 l'aide d'ASM (Automatic Storage Management), vous devez s\u00E9lectionner un groupe de disques. Assurez-vous que les groupes de disques requis existent et sont mont\u00E9s."
      },
      {   "SIZE_ERROR"                                 ,
          "La taille du fichier de donn\u00E9es ne peut pas \u00EAtre NULL ou \u00E9gale \u00E0 z\u00E9ro. Entrez une taille de fichier de donn\u00E9es valide."
      },
      {   "MAX_SIZE_ERROR"                             ,
          "Entrez la taille maximale du fichier de donn\u00E9es."
      },
      {   "INCREMENT_ERROR"                            ,
          "Entrez la valeur d'incr\u00E9ment automatique du fichier de donn\u00E9es."
      },
      {   "INVALID_INC_ERROR"                          ,
          "La taille d'incr\u00E9ment doit \u00EAtre inf\u00E9rieure \u00E0 la taille maximale du fichier de donn\u00E9es."
      },
      {   "INVALID_MAX_ERROR"                          ,
          "La taille du fichier de donn\u00E9es doit \u00EAtre inf\u00E9rieure \u00E0 la taille maximale du fichier de donn\u00E9es."
      }
  };
}
