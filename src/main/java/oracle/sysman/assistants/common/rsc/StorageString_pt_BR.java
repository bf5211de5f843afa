/*
 * Supplies the Brazilian Portuguese texts for the tablespace, datafile, container and storage-type
 * keys as a ListResourceBundle. ResourceBundle.getBundle picks this class by the base name plus
 * the pt_BR suffix. On the first lookup it calls getContents once and caches the pairs in a map,
 * and getString answers from that map. A key not listed here is sought in the parent bundles of
 * the chain.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * The class name is the lookup contract: dropping or changing the _pt_BR suffix stops getBundle
 * from choosing it for that locale. Callers use the same key strings in every locale, so a key
 * missing here falls back to a parent bundle or ends in MissingResourceException.
 */
public class StorageString_pt_BR extends ListResourceBundle
{
  /**
   * Returns the same array object on every call, not a copy; ListResourceBundle reads it only
   * once, so edits to its rows after the first lookup are never seen by getString.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair; a null key or value makes the first lookup throw
   * NullPointerException, and for a repeated key the later row wins. Values come back exactly as
   * written, so the leading space of MANAGE_TABLESPACE and the trailing spaces of
   * TABLESAPCE_NAME_HELP reach the caller.
   */
  public final Object[][] contents = {

    { "MANAGE_TABLESPACE", " &Gerenciar Tablespaces" },
    { "MANAGE_TABLESPACE_TITLE", "Gerenciar Tablespaces" },
    { "ADD_TABLESPACE_BUTTON", "&Adicionar" },
    { "REMOVE_TABLESPACE_BUTTON", "&Remover" },

    { "TABLESPACES", "Tablespaces" },

    { "NAME_HEADER", "Nome" },
    { "TYPE_HEADER", "Tipo" },
    { "SIZEMB_HEADER", "Tamanho (MB)" },
    { "FREEMB_HEADER", "Livre(MB)" },

    { "TEMPORARY", "Temporário" },
    { "PERMANENT", "Permanente" },

    { "NAME_LABEL", "&Nome:" },
    { "TYPE_LABEL", "Tipo:" },

    { "TABLESAPCE_NAME_HELP",
      "O nome do tablespace deve ter menos de 30 caracteres.                                          " },

    { "TABLESPACE_TYPE_TEMP", "&Temporário" },
    { "TABLESPACE_TYPE_PERM", "&Permanente" },
    { "TABLESPACE_BIGFILE_LABEL", "&Use um Tablespace para Arquivo grande" },
    { "TABLESPACE_SEGMENTSPACE_LABEL", "Use o &Gerenciamento do Espaço de Segmentos Automáticos" },


    { "TABLESPACE_BLOCK_SIZE", "Tamanho do &Bloco (KB): " },
    { "DB2_TABLESPACE_PAGE_SIZE", "Tamanho da &Página (KB): " },
    { "DB2_TABLESPACE_CONTAINERS", "Containers" },

    { "DEFAULT_VALUE", "<Default>" },

    { "TABLESPACE_DATAFILES", "Arquivos de Dados" },
    { "TABLESPACE_DATAFILES_SIZE", "Tamanho" },
    { "TABLESPACE_DATAFILES_NAME", "Nome do Arquivo" },
    { "TABLESPACE_DATAFILES_LOCATION", "Localização do Arquivo" },
    { "TABLESPACE_DATAFILES_UNIT", "Unidade" },

    { "TABLESPACE_BLOCK_SIZE_UNIT", "KB" },

    { "REMOVE_DATAFILE", "Remover Arquivo de Dados" },

    { "ADD_MENUITEM", "Adicionar Arquivo de Dados"},
    { "REMOVE_MENUITEM", "Remover Arquivo de Dados"},
    { "EDIT_MENUITEM", "Editar Arquivo de Dados" },

    { "STORAGE_TYPE", "Tipo de Armazenamento:" },

    { "MESSAGE_LABEL", "&Mensagens" },
    { "STORAGE_TYPE_LABEL", "Tipo de &Armazenamento:" },
    { "DISKGROUP_LABEL", "&Grupo de Discos:" },
    { "FILE_NAME_LABEL", "&Nome do Arquivo:" },
    { "RAW_DEVICE_LABEL", "&Dispositivo Bruto:" },
    { "FILE_DIRECTORY_LABEL", "&Diretório do Arquivo:" },
    { "SIZE_LABEL", "&Tamanho:" },
    { "AUTOEXTEND_ON", "Expande &automaticamente o arquivo de dados quando cheio (AUTOEXTEND)" },
    { "INCREMENT", "&Incremento:" },
    { "MAXIMUM_SIZE", "Tamanho Máximo" },
    { "VALUE", "&Valor" },
    { "UNLIMITED", "&Ilimitado" },

    { "OK_BUTTON", "&OK" },
    { "CANCEL_BUTTON", "&Cancelar" },

    { "EDIT_DATAFILE_DIALOG_TITLE", "Editar Arquivo de Dados" },
    { "ADD_DATAFILE_DIALOG_TITLE", "Adicionar Arquivo de Dados" },
    { "VIEW_DATAFILE_DIALOG_TITLE", "Exibir Arquivo de Dados" },

    { "EDIT_CONTAINER_DIALOG_TITLE", "Editar Container" },
    { "ADD_CONTAINER_DIALOG_TITLE", "Adicionar Container" },
    { "VIEW_CONTAINER_DIALOG_TITLE", "Exibir Container" },

    //constants for device type
    { "FILE_SYSTEM", "Sistema de Arquivos" },
    { "ASM", "Gerenciamento de Armazenamento Automático" },
    { "RAW", "Dispositivos Brutos" }

  };

}
