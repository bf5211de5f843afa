/*
 * Provides Spanish text for the same StorageStringID keys as the base StorageString bundle, as a
 * standalone ListResourceBundle. ResourceBundle.getBundle returns it for Spanish locales and sets
 * the base-named bundle as its parent, so a key dropped from this array resolves to the English
 * text. Every key of the base array has a row here, and ASM and RAW get full Spanish names.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * Spanish resources for all storage related pages.
 */


public class StorageString_es extends ListResourceBundle
{

  /**
   * contents
   */
  public Object[][] getContents()
  {
    // Reached only through ListResourceBundle, which reads the array once on first lookup and
    // answers later getString calls from its own map.
    return contents;
  }

  /**
   * Accented letters such as ñ and á are literal, so the source encoding given to javac must match
   * the file. TABLESAPCE_NAME_HELP keeps the trailing run of spaces from the base text, and
   * MANAGE_TABLESPACE keeps its leading space. The '&' sits in different words than in English,
   * e.g. OK_BUTTON "&Aceptar" and REMOVE_TABLESPACE_BUTTON "E&liminar", so the marked letter
   * follows the Spanish word rather than the English one.
   */
  public final Object[][] contents =  {
    // Insert Manage Tablespaces Frame

    {StorageStringID.MANAGE_TABLESPACE , " &Gestionar Tablespaces"},
    {StorageStringID.MANAGE_TABLESPACE_TITLE , "Gestionar Tablespaces"},
    {StorageStringID.ADD_TABLESPACE_BUTTON , "&Agregar"},
    {StorageStringID.REMOVE_TABLESPACE_BUTTON , "E&liminar"},
    {StorageStringID.TABLESPACES , "Tablespaces"},
    {StorageStringID.NAME_HEADER , "Nombre"},
    {StorageStringID.TYPE_HEADER , "Tipo"},
    {StorageStringID.SIZEMB_HEADER , "Tamaño (MB)"},
    {StorageStringID.FREEMB_HEADER , "Libre (MB)"},
    {StorageStringID.TEMPORARY , "Temporal"},
    {StorageStringID.PERMANENT , "Permanente"},

    // Insert Tablespace Panel Strings

    {StorageStringID.NAME_LABEL , "&Nombre:"},
    {StorageStringID.TYPE_LABEL , "Tipo:"},

    {StorageStringID.TABLESAPCE_NAME_HELP, "El nombre del tablespace debe tener menos de 30 caracteres.                                          "},
    {StorageStringID.TABLESPACE_TYPE_TEMP , "&Temporal:"},
    {StorageStringID.TABLESPACE_TYPE_PERM , "&Permanente"},
    {StorageStringID.TABLESPACE_BIGFILE_LABEL , "Usar Tablespace de &Archivo Grande"},
    {StorageStringID.TABLESPACE_SEGMENTSPACE_LABEL , "Usar Gestión &Automática de Espacio de Segmento"},
    {StorageStringID.TABLESPACE_BLOCK_SIZE , "&Tamaño del Bloque (KB): "},
    {StorageStringID.DB2_TABLESPACE_PAGE_SIZE , "&Tamaño de Página (KB): "},
    {StorageStringID.DB2_TABLESPACE_CONTAINERS , "Contenedores"},
    {StorageStringID.DEFAULT_VALUE , "<Valor por Defecto>"},

    // Insert Data Files Panel Strings

    {StorageStringID.TABLESPACE_DATAFILES , "Archivos de Datos"},
    {StorageStringID.TABLESPACE_DATAFILES_SIZE , "Tamaño"},
    {StorageStringID.TABLESPACE_DATAFILES_NAME , "Nombre de Archivo"},
    {StorageStringID.TABLESPACE_DATAFILES_LOCATION , "Ubicación del Archivo"},
    {StorageStringID.TABLESPACE_DATAFILES_UNIT , "Unidad"},
    {StorageStringID.TABLESPACE_BLOCK_SIZE_UNIT , "KB"},

    // Popup menu items for Data Files Frame

    {StorageStringID.REMOVE_DATAFILE , "Eliminar Archivo de Datos"},
    {StorageStringID.ADD_MENUITEM , "Agregar Archivo de Datos"},
    {StorageStringID.REMOVE_MENUITEM , "Eliminar Archivo de Datos"},
    {StorageStringID.EDIT_MENUITEM , "Editar Archivo de Datos"},

    // Insert Values for Add/Edit Data File Dialog

    {StorageStringID.STORAGE_TYPE , "Tipo de Almacenamiento:"},
    {StorageStringID.MESSAGE_LABEL , "&Mensajes"},
    {StorageStringID.STORAGE_TYPE_LABEL , "&Tipo de Almacenamiento:"},
    {StorageStringID.DISKGROUP_LABEL , "&Grupo de Discos:"},
    {StorageStringID.FILE_NAME_LABEL , "&Nombre de Archivo:"},
    {StorageStringID.RAW_DEVICE_LABEL , "Dispositivo &Raw:"},
    {StorageStringID.FILE_DIRECTORY_LABEL , "&Directorio de Archivos:"},
    {StorageStringID.SIZE_LABEL , "&Tamaño:"},
    {StorageStringID.AUTOEXTEND_ON , "&Ampliar automáticamente el archivo de datos cuando esté lleno (AUTOEXTEND)"},
    {StorageStringID.INCREMENT , "&Incremento:"},
    {StorageStringID.MAXIMUM_SIZE , "Tamaño Máximo"},
    {StorageStringID.VALUE , "&Valor"},
    {StorageStringID.UNLIMITED , "&Ilimitado"},
    {StorageStringID.OK_BUTTON , "&Aceptar"},
    {StorageStringID.CANCEL_BUTTON , "&Cancelar"},
    {StorageStringID.EDIT_DATAFILE_DIALOG_TITLE, "Editar Archivo de Datos"},
    {StorageStringID.ADD_DATAFILE_DIALOG_TITLE, "Agregar Archivo de Datos"},
    {StorageStringID.VIEW_DATAFILE_DIALOG_TITLE, "Ver Archivo de Datos"},
    {StorageStringID.EDIT_CONTAINER_DIALOG_TITLE, "Editar Contenedor"},
    {StorageStringID.ADD_CONTAINER_DIALOG_TITLE, "Agregar Contenedor"},
    {StorageStringID.VIEW_CONTAINER_DIALOG_TITLE, "Ver Contenedor"},
    {StorageStringID.FILE_SYSTEM, "Sistema de Archivos"},
    {StorageStringID.ASM, "Gestión Automática de Almacenamiento"},
    {StorageStringID.RAW, "Dispositivos Raw"}
  };
}
