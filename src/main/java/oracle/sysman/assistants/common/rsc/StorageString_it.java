/*
 * Holds the Italian versions of the storage and tablespace labels, which ResourceBundle serves for
 * an Italian locale under the StorageString base name. Lookups go through the inherited
 * ListResourceBundle methods. These take the pairs from getContents once and fall back to the
 * parent bundle for any key not listed.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * The "_it" suffix on the class name is what ties it to the Italian locale during bundle lookup,
 * so renaming the class would make the loader pass it by.
 */
public class StorageString_it
  extends ListResourceBundle
{
  /**
   *
   * @return array of objects
   */
  public Object[][] getContents()
  {
    // The base class calls this lazily on the first lookup, after the field initializer below has
    // run, so it sees the filled array.
    return contents;
  }

  public final Object[][] contents = {
    {"MANAGE_TABLESPACE", " G&estisci tablespace"},
    {"MANAGE_TABLESPACE_TITLE", "Gestisci tablespace"},
    {"ADD_TABLESPACE_BUTTON", "A&ggiungi"},
    {"REMOVE_TABLESPACE_BUTTON", "&Rimuovi"},
    {"TABLESPACES", "Tablespace"},
    {"NAME_HEADER", "Nome"},
    {"TYPE_HEADER", "Tipo"},
    {"SIZEMB_HEADER", "Dimensione (MB)"},
    {"FREEMB_HEADER", "Libero (MB)"},
    {"TEMPORARY", "Temporanea"},
    {"PERMANENT", "Permanente"},
    {"NAME_LABEL", "N&ome:"},
    {"TYPE_LABEL", "Tipo:"},
    {"TABLESAPCE_NAME_HELP", "La lunghezza del nome della tablespace deve essere minore di 30 caratteri.                                          "},
    {"TABLESPACE_TYPE_TEMP", "&Temporanea"},
    {"TABLESPACE_TYPE_PERM", "&Permanente"},
    {"TABLESPACE_BIGFILE_LABEL", "Usa tablespace a file &unico"},
    {"TABLESPACE_SEGMENTSPACE_LABEL", "Usa gestione automatica spa&zio segmenti"},
    {"TABLESPACE_BLOCK_SIZE", "Dimensione &blocco (KB): "},
    {"DB2_TABLESPACE_PAGE_SIZE", "Dimen&sioni pagina (KB): "},
    {"DB2_TABLESPACE_CONTAINERS", "Contenitori"},
    {"DEFAULT_VALUE", "<Valore predefinito>"},
    {"TABLESPACE_DATAFILES", "File di dati"},
    {"TABLESPACE_DATAFILES_SIZE", "Dimensione"},
    {"TABLESPACE_DATAFILES_NAME", "Nome file"},
    {"TABLESPACE_DATAFILES_LOCATION", "Posizione file"},
    {"TABLESPACE_DATAFILES_UNIT", "Unità"},
    {"TABLESPACE_BLOCK_SIZE_UNIT", "KB"},
    {"REMOVE_DATAFILE", "Rimuovi file di dati"},
    /* menu items */
    {"ADD_MENUITEM", "Aggiungi file di dati"},
    {"REMOVE_MENUITEM", "Rimuovi file di dati"},
    {"EDIT_MENUITEM", "Modifica file di dati"},
    {"STORAGE_TYPE", "Tipo di memorizzazione:"},
    {"MESSAGE_LABEL", "&Messaggi"},
    {"STORAGE_TYPE_LABEL", "Tipo di &memorizzazione:"},
    {"DISKGROUP_LABEL", "Gruppo di disc&hi:"},
    {"FILE_NAME_LABEL", "&Nome file:"},
    {"RAW_DEVICE_LABEL", "Unità ra&w:"},
    {"FILE_DIRECTORY_LABEL", "Directory &file:"},
    {"SIZE_LABEL", "&Dimensione:"},
    {"AUTOEXTEND_ON", "E&stensione automatica del file di dati se pieno (AUTOEXTEND)"},
    {"INCREMENT", "&Incremento:"},
    {"MAXIMUM_SIZE", "Dimensione massima"},
    {"VALUE", "&Valore"},
    {"UNLIMITED", "I&llimitato"},
    {"OK_BUTTON", "O&K"},
    {"CANCEL_BUTTON", "&Annulla"},
    {"EDIT_DATAFILE_DIALOG_TITLE", "Modifica file di dati"},
    {"ADD_DATAFILE_DIALOG_TITLE", "Aggiungi file di dati"},
    {"VIEW_DATAFILE_DIALOG_TITLE", "Visualizza file di dati"},
    {"EDIT_CONTAINER_DIALOG_TITLE", "Modifica contenitore"},
    {"ADD_CONTAINER_DIALOG_TITLE", "Aggiungi contenitore"},
    {"VIEW_CONTAINER_DIALOG_TITLE", "Visualizza contenitore"},
    {"FILE_SYSTEM", "File system"},
    {"ASM", "Automatic Storage Management"},
    {"RAW", "Unit\u00E0 raw"},
  };
}
