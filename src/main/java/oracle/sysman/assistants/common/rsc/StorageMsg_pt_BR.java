/*
 * Brazilian Portuguese text for the storage error keys. The _pt_BR suffix lets
 * ResourceBundle.getBundle match a pt_BR locale here first. A key missing here is sought next in a
 * plain _pt bundle, if one exists, and then in the base bundle.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  StorageMsg_pt_BR is a Brazilian Portuguese ListResourceBundle for Storage Interface
 */

public class StorageMsg_pt_BR extends ListResourceBundle
{
  /**
   * Called once by ListResourceBundle to load its key map; returns the field's array itself.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Two-element rows of key and message, mostly one row per line; the layout is cosmetic. All
   * twelve keys match those in the other translations.
   */
  public final Object[][] contents =
 {
     {   "TABLESPACE_NAME_ERROR"         ,"Informe um nome e tamanho de tablespace exclusivo e v\u00e1lido." },
         {   "TABLESPACE_LENGTH_ERROR"       ,"O tamanho do nome do tablespace deve ser menor que 30 caracteres." },
         {   "NO_DATAFILE_ERROR"             ,"A cria\u00e7\u00e3o de um tablespace exige que voc\u00ea adicione pelo menos um arquivo de dados." },
         {   "DIRECTORY_ERROR"               ,"Informe um diret\u00f3rio v\u00e1lido." },
         {   "FILE_NAME_ERROR"               ,"Informe um nome de arquivo v\u00e1lido." },
         {   "RAW_DEVICE_ERROR"              ,"Informe um caminho de dispositivo bruto v\u00e1lido." },
         {   "NO_DISKGROUP_ERROR",
             "Para criar um arquivo de dados usando o ASM (Gerenciamento de Armazenamento Autom\u00e1tico) \u00e9 necess\u00e1rio selecionar um grupo de discos. Verifique se os grupos de discos necess\u00e1rio existem e est\u00e3o montados."},
         {   "SIZE_ERROR"                    ,"O tamanho do arquivo de dados n\u00e3o pode ser nulo ou zero. Informe um tamanho de arquivo de dados v\u00e1lido." },
         {   "MAX_SIZE_ERROR"                ,"Informe o tamanho m\u00e1ximo do arquivo de dados." },
         {   "INCREMENT_ERROR"               ,"Informe um valor de incremento autom\u00e1tico para o arquivo de dados." },
         {   "INVALID_INC_ERROR"             ,"O tamanho do incremento deve ser menor que o tamanho m\u00e1ximo do arquivo de dados." },
         {   "INVALID_MAX_ERROR"             ,"O tamanho do arquivo de dados deve ser menor que o tamanho m\u00e1ximo do arquivo de dados." }
     };
}
