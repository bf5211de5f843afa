/*
 * Italian messages for tablespace and datafile entry errors. ResourceBundle picks this class by
 * its _it suffix and fills its lookup map from the array getContents returns, after which
 * getString(key) yields the Italian sentence.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  StorageMsg_it is an Italian ListResourceBundle for Storage Interface
 */

public class StorageMsg_it extends ListResourceBundle
{
  /**
   * Invoked lazily by ListResourceBundle; callers use getString rather than this method.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Twelve key-message pairs; a key absent here falls back to the parent bundle. For instance,
   * getString("NO_DATAFILE_ERROR") returns the sentence saying at least one datafile must be
   * added.
   */
  public final Object[][] contents =
  {
      {   "TABLESPACE_NAME_ERROR",
          "Immettere un nome e una lunghezza di tablespace validi e univoci."
      },
      {   "TABLESPACE_LENGTH_ERROR",
          "La lunghezza del nome della tablespace deve essere minore di 30 caratteri."
      },
      {   "NO_DATAFILE_ERROR",
          "La creazione di una tablespace richiede l'aggiunta di almeno un file di dati."
      },
      {   "DIRECTORY_ERROR",
          "Immettere una directory valida."
      },
      {   "FILE_NAME_ERROR",
          "Immettere un nome file valido."
      },
      {   "RAW_DEVICE_ERROR",
          "Immettere un percorso di unit\u00E0 raw valido."
      },
      {   "NO_DISKGROUP_ERROR",
          "Per creare un file di dati con Automatic Storage Management (ASM) \u00E8 necessario selezionare un gruppo di dischi. Verificare che i gruppi di dischi richiesti esistano e siano installati."
      },
      {
          "SIZE_ERROR",
          "La dimensione del file di dati non pu\u00F2 essere nulla o pari a zero. Immettere una dimensione valida per il file di dati."
      },
      {
          "MAX_SIZE_ERROR",
          "Immettere la dimensione massima del file di dati."
      },
      {   "INCREMENT_ERROR",
          "Immettere il valore di incremento automatico per il file di dati."
      },
      {   "INVALID_INC_ERROR",
          "La dimensione di incremento deve essere inferiore alla dimensione massima del file di dati."
      },
      {   "INVALID_MAX_ERROR",
          "La dimensione del file di dati deve essere inferiore alla dimensione massima del file di dati."
      }
  };
}
