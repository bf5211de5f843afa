/*
 * Provides German text for the same StorageStringID keys as the base StorageString bundle, one row
 * per key. ResourceBundle.getBundle returns it for German locales and chains the base-named bundle
 * behind it as parent, so a key left out here would show the English text instead of failing. It
 * extends ListResourceBundle directly rather than StorageString, so it inherits no rows and keeps
 * its own full set.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * German resources for all storage related pages.
 */


public class StorageString_de extends ListResourceBundle
{

  /**
   * contents
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this on first lookup and builds its key map from the array below.
    return contents;
  }

  /**
   * Umlauts and ß are literal characters, so javac must read this file in the encoding it is saved
   * in, or the text is corrupted. The help text is written as "... umfassen. " + " ", a constant
   * expression joined at compile time into one string ending in two spaces. Values keep their '&'
   * inside words, e.g. "Block&größe (KB):" and "Datei&name:". Rows follow the grouping of the base
   * bundle only to ease comparison, since lookup goes by key.
   */
  public final Object[][] contents =  {
    // Insert Manage Tablespaces Frame

    {StorageStringID.MANAGE_TABLESPACE , " Tablespaces &verwalten"},
    {StorageStringID.MANAGE_TABLESPACE_TITLE , "Tablespaces verwalten"},
    {StorageStringID.ADD_TABLESPACE_BUTTON , "&Hinzufügen"},
    {StorageStringID.REMOVE_TABLESPACE_BUTTON , "&Entfernen"},
    {StorageStringID.TABLESPACES , "Tablespaces"},
    {StorageStringID.NAME_HEADER , "Name"},
    {StorageStringID.TYPE_HEADER , "Typ"},
    {StorageStringID.SIZEMB_HEADER , "Größe (MB)"},
    {StorageStringID.FREEMB_HEADER , "Frei (MB)"},
    {StorageStringID.TEMPORARY , "Temporär"},
    {StorageStringID.PERMANENT , "Permanent"},

    // Insert Tablespace Panel Strings

    {StorageStringID.NAME_LABEL , "&Name:"},
    {StorageStringID.TYPE_LABEL , "Typ:"},

    {StorageStringID.TABLESAPCE_NAME_HELP, "Der Name des Tablespace muss weniger als 30 Zeichen umfassen. " + " "},
    {StorageStringID.TABLESPACE_TYPE_TEMP , "&Temporär"},
    {StorageStringID.TABLESPACE_TYPE_PERM , "&Permanent"},
    {StorageStringID.TABLESPACE_BIGFILE_LABEL , "&Bigfile Tablespace verwenden"},
    {StorageStringID.TABLESPACE_SEGMENTSPACE_LABEL , "&Automatische Segmentspeicherplatzverwaltung verwenden"},
    {StorageStringID.TABLESPACE_BLOCK_SIZE , "Block&größe (KB):"},
    {StorageStringID.DB2_TABLESPACE_PAGE_SIZE , "Seiten&größe (KB): "},
    {StorageStringID.DB2_TABLESPACE_CONTAINERS , "Container"},
    {StorageStringID.DEFAULT_VALUE , "<Standard>"},

    // Insert Data Files Panel Strings

    {StorageStringID.TABLESPACE_DATAFILES , "Datendateien"},
    {StorageStringID.TABLESPACE_DATAFILES_SIZE , "Größe"},
    {StorageStringID.TABLESPACE_DATAFILES_NAME , "Dateiname"},
    {StorageStringID.TABLESPACE_DATAFILES_LOCATION , "Dateispeicherort"},
    {StorageStringID.TABLESPACE_DATAFILES_UNIT , "Einheit"},
    {StorageStringID.TABLESPACE_BLOCK_SIZE_UNIT , "KB"},

    // Popup menu items for Data Files Frame

    {StorageStringID.REMOVE_DATAFILE , "Datendatei entfernen"},
    {StorageStringID.ADD_MENUITEM , "Datendatei hinzufügen"},
    {StorageStringID.REMOVE_MENUITEM , "Datendatei entfernen"},
    {StorageStringID.EDIT_MENUITEM , "Datendatei bearbeiten"},

    // Insert Values for Add/Edit Data File Dialog

    {StorageStringID.STORAGE_TYPE , "Speicherungstyp:"},
    {StorageStringID.MESSAGE_LABEL , "&Meldungen"},
    {StorageStringID.STORAGE_TYPE_LABEL , "Speicherungs&typ:"},
    {StorageStringID.DISKGROUP_LABEL , "&Datenträgergruppe:"},
    {StorageStringID.FILE_NAME_LABEL , "Datei&name:"},
    {StorageStringID.RAW_DEVICE_LABEL , "&Raw Device:"},
    {StorageStringID.FILE_DIRECTORY_LABEL , "Datei&verzeichnis:"},
    {StorageStringID.SIZE_LABEL , "&Größe:"},
    {StorageStringID.AUTOEXTEND_ON , "Datendatei &automatisch erweitern, wenn sie voll ist (AUTOEXTEND)"},
    {StorageStringID.INCREMENT , "&Inkrement:"},
    {StorageStringID.MAXIMUM_SIZE , "Maximale Größe"},
    {StorageStringID.VALUE , "&Wert"},
    {StorageStringID.UNLIMITED , "&Unbegrenzt"},
    {StorageStringID.OK_BUTTON , "&OK"},
    {StorageStringID.CANCEL_BUTTON , "&Abbrechen"},
    {StorageStringID.EDIT_DATAFILE_DIALOG_TITLE, "Datendatei bearbeiten"},
    {StorageStringID.ADD_DATAFILE_DIALOG_TITLE, "Datendatei hinzufügen"},
    {StorageStringID.VIEW_DATAFILE_DIALOG_TITLE, "Datendatei anzeigen"},
    {StorageStringID.EDIT_CONTAINER_DIALOG_TITLE, "Container bearbeiten"},
    {StorageStringID.ADD_CONTAINER_DIALOG_TITLE, "Container hinzufügen"},
    {StorageStringID.VIEW_CONTAINER_DIALOG_TITLE, "Container anzeigen"},
    {StorageStringID.FILE_SYSTEM, "Dateisystem"},
    {StorageStringID.ASM, "Automatic Storage Management"},
    {StorageStringID.RAW, "Raw Devices"} 
  };
}
