/*
 * Supplies French text for storage and tablespace dialogs as key/value pairs that
 * ResourceBundle.getBundle returns for the StorageString base name under a French locale. The
 * ListResourceBundle base calls getContents on the first lookup, loads the pairs into its own map
 * and answers getString and getKeys from it. Keys absent here are sought in the parent bundle of
 * the same base name.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class by the base name plus the "_fr" suffix and creates it through
 * the implicit public no-argument constructor, so both must stay as they are.
 */
public class StorageString_fr
  extends ListResourceBundle
{
  /**
   *
   * @return array of objects
   */
  public Object[][] getContents()
  {
    // Hands back the field itself, not a copy. The base class reads it once and caches the pairs,
    // so later edits to the array do not change lookups.
    return contents;
  }

  /**
   * Each row is a String key followed by its value, and keys and values must be non-null. Values
   * are returned verbatim, so the leading space in MANAGE_TABLESPACE and every '&' stay in the
   * text the caller gets.
   */
  public final Object[][] contents = {
    {"MANAGE_TABLESPACE", " &Gérer les tablespaces"},
    {"MANAGE_TABLESPACE_TITLE", "Gérer les tablespaces"},
    {"ADD_TABLESPACE_BUTTON", "&Ajouter"},
    {"REMOVE_TABLESPACE_BUTTON", "Enleve&r"},
    {"TABLESPACES", "Tablespaces"},
    {"NAME_HEADER", "Nom"},
    {"TYPE_HEADER", "Type"},
    {"SIZEMB_HEADER", "Taille (Mo)"},
    {"FREEMB_HEADER", "Libre (Mo)"},
    {"TEMPORARY", "Temporaire"},
    {"PERMANENT", "Permanent"},
    {"NAME_LABEL", "&Nom :"},
    {"TYPE_LABEL", "Type :"},
    {"TABLESAPCE_NAME_HELP", "Le nom du tablespace doit compter moins de 30 caractères.                                          "},
    {"TABLESPACE_TYPE_TEMP", "&Temporaire"},
    {"TABLESPACE_TYPE_PERM", "&Permanent"},
    {"TABLESPACE_BIGFILE_LABEL", "Utilisez un tablespace &bigfile"},
    {"TABLESPACE_SEGMENTSPACE_LABEL", "Utiliser la gestion &automatique des espaces de segment"},
    {"TABLESPACE_BLOCK_SIZE", "&Taille de bloc (ko) : "},
    {"DB2_TABLESPACE_PAGE_SIZE", "Taille de p&age (ko) : "},
    {"DB2_TABLESPACE_CONTAINERS", "Conteneurs"},
    {"DEFAULT_VALUE", "<Par défaut>"},
    {"TABLESPACE_DATAFILES", "Fichiers de données"},
    {"TABLESPACE_DATAFILES_SIZE", "Taille"},
    {"TABLESPACE_DATAFILES_NAME", "Nom du fichier"},
    {"TABLESPACE_DATAFILES_LOCATION", "Emplacement du fichier"},
    {"TABLESPACE_DATAFILES_UNIT", "Unité"},
    {"TABLESPACE_BLOCK_SIZE_UNIT", "ko"},
    {"REMOVE_DATAFILE", "Enlever le fichier de données"},
    /* menu items */
    {"ADD_MENUITEM", "Ajouter un fichier de données"},
    {"REMOVE_MENUITEM", "Enlever le fichier de données"},
    {"EDIT_MENUITEM", "Modifier un fichier de données"},
    {"STORAGE_TYPE", "Type de stockage :"},
    {"MESSAGE_LABEL", "&Messages"},
    {"STORAGE_TYPE_LABEL", "&Type de stockage :"},
    {"DISKGROUP_LABEL", "Groupe de &disques :"},
    {"FILE_NAME_LABEL", "&Nom de fichier :"},
    {"RAW_DEVICE_LABEL", "&Raw device :"},
    {"FILE_DIRECTORY_LABEL", "Répertoire &de fichiers :"},
    {"SIZE_LABEL", "&Taille :"},
    {"AUTOEXTEND_ON", "Etendre &automatiquement le fichier de données quand il est plein (AUTOEXTEND)"},
    {"INCREMENT", "&Incrément :"},
    {"MAXIMUM_SIZE", "Taille maximale"},
    {"VALUE", "&Valeur"},
    {"UNLIMITED", "&Illimité"},
    {"OK_BUTTON", "&OK"},
    {"CANCEL_BUTTON", "&Annuler"},
    {"EDIT_DATAFILE_DIALOG_TITLE", "Modifier un fichier de données"},
    {"ADD_DATAFILE_DIALOG_TITLE", "Ajouter un fichier de données"},
    {"VIEW_DATAFILE_DIALOG_TITLE", "Visualiser le fichier de données"},
    {"EDIT_CONTAINER_DIALOG_TITLE", "Modifier un conteneur"},
    {"ADD_CONTAINER_DIALOG_TITLE", "Ajouter un conteneur"},
    {"VIEW_CONTAINER_DIALOG_TITLE", "Visualiser le conteneur"},
    {"FILE_SYSTEM", "Système de fichiers"},
    {"ASM", "Automatic Storage Manager"},
    {"RAW", "Raw devices"}
  };


}
