/*
 * Spanish translation of the storage validation messages, held in one ListResourceBundle keyed by
 * the same twelve names as the other locale bundles shown. ResourceBundle.getBundle selects it for
 * a Spanish locale by its _es suffix. getContents hands its array to the base class, which turns
 * it into a lookup map that getString and getObject then read from.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  StorageMsg_es is a Spanish ListResourceBundle for Storage Interface
 */

public class StorageMsg_es extends ListResourceBundle
{
  /**
   * Returns the field itself rather than a new array; the base class reads the rows into its own
   * map when the first lookup happens.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Example: getString("INVALID_INC_ERROR") returns the second element of that row, the sentence
   * telling the user the increment must be smaller than the maximum datafile size. Every value is
   * a String, so getString can cast it.
   */
  public final Object[][] contents =
  {
      {   "TABLESPACE_NAME_ERROR"                      ,
          "Introduzca un nombre de tablespace v\u00E1lido y \u00FAnico y una longitud."
      },
      {   "TABLESPACE_LENGTH_ERROR"                    ,
          "El nombre del tablespace debe tener menos de 30 caracteres."
      },
      {   "NO_DATAFILE_ERROR"                          ,
          "Para la creaci\u00F3n de un tablespace ser\u00E1 necesario que agregue al menos un archivo de datos."
      },
      {   "DIRECTORY_ERROR"                            ,
          "Introduzca un directorio v\u00E1lido."
      },
      {   "FILE_NAME_ERROR"                            ,
          "Introduzca un nombre de archivo v\u00E1lido."
      },
      {   "RAW_DEVICE_ERROR"                           ,
          "Introduzca una ruta de acceso de dispositivo raw v\u00E1lida."
      },
      {   "NO_DISKGROUP_ERROR"                         ,
          "Para crear un archivo de datos mediante Gesti\u00F3n Autom\u00E1tica de Almacenamiento (ASM) debe seleccionar un grupo de discos. Compruebe si los grupos de discos necesarios existen y est\u00E1n montados."
      },
      {   "SIZE_ERROR"                                 ,
          "El tama\u00F1o por defecto no puede ser nulo ni cero. Introduzca un tama\u00F1o v\u00E1lido para el archivo de datos."
      },
      {   "MAX_SIZE_ERROR"                             ,
          "Introduzca el tama\u00F1o m\u00E1ximo del archivo de datos."
      },
      {   "INCREMENT_ERROR"                            ,
          "Introduzca un valor de incremento autom\u00E1tico para el archivo de datos."
      },
      {   "INVALID_INC_ERROR"                          ,
          "El tama\u00F1o de incremento debe ser inferior al tama\u00F1o m\u00E1ximo del archivo de datos."
      },
      {   "INVALID_MAX_ERROR"                          ,
          "El tama\u00F1o del archivo de datos debe ser inferior al tama\u00F1o m\u00E1ximo del archivo de datos."
      }
  };
}
