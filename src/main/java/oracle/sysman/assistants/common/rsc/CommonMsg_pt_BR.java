/*
 * Supplies Brazilian Portuguese text for the same message keys as the Korean bundle, through
 * ListResourceBundle. A ResourceBundle.getBundle lookup for the CommonMsg base name with a pt_BR
 * locale matches this class by its suffix. That lookup reads getContents once and serves all later
 * getString calls from a cached map. The values are UI labels, progress states and error messages,
 * some with {n} placeholders for caller-supplied values.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * Only the country-specific pt_BR locale selects this class directly. A lookup for plain
 * Portuguese would not match it. Keys it lacks fall back to a parent bundle when one is set, and
 * otherwise raise MissingResourceException.
 */
public class CommonMsg_pt_BR extends ListResourceBundle
{
    /**
     * Hands back the shared contents array itself rather than a copy. Any row with a null key or
     * value makes the first lookup throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // contents is filled during construction, so this method never returns null.
        return contents;
    }

    /**
     * The rows load into a map in order, so a repeated key keeps its last value. STEP_N_OF_M gives
     * Etapa 2 de 5 for the arguments 2 and 5. LOG_INIT_ERROR puts the location that failed in {0}
     * and the location used instead in {1}. LOGIN_TIMEOUT_ERROR expects a count of seconds in {0}.
     * MAS_REG_TASK1 ends with a space and MAS_REG_TASK2 begins with one, so a schema name placed
     * between them reads Registrando X com MAS. LOGGER_EXIT ends at Localização :, with no
     * placeholder, so any path would be appended after it.
     */
    public final Object[][] contents =
    {
        {"STEP_N_OF_M", "Etapa {0} de {1}"},
        // Buttons
        {"OK_LABEL", "OK"},
        {"CANCEL_LABEL", "Cancelar"},
        {"IGNORE_LABEL", "Ignorar"},
        {"ABORT_LABEL", "Interromper"},
        {"YES_LABEL", "Sim"},
        {"NO_LABEL", "N\u00e3o"},
        {"RETRY_LABEL", "Repetir"},
        {"SKIP_LABEL", "Ignorar"},
        {"CONTINUE_LABEL", "Continuar"},    
        // generic popup titles
        {"INFO_SUBTITLE", "Informa\u00e7\u00f5es"},
        {"WARNING_SUBTITLE", "Advert\u00eancia"},
        {"FATAL_SUBTITLE", "Erro"},
        {"CONFIRMATION_SUBTITLE", "Confirma\u00e7\u00e3o"},
        {"CONFIRM_EXIT_MSG", "Deseja realmente sair?"},
        {"WIZARD_EXIT_MSG", "Para o funcionamento adequado do RCU, \u00e9 recomend\u00e1vel usar uma resolu\u00e7\u00e3o de exibi\u00e7\u00e3o maior que 800x600."},
        //Progressdialog
        {"PROGRESS_OK_LABEL", "&OK"},
        {"STOP_LABEL", "&Interromper"},
        {"PROGRESS_STATUS", "Status:"},
        {"LOGS_LOCATION", "Os arquivos de log para a opera\u00e7\u00e3o atual est\u00e3o localizados em {0}"},
        {"CANCEL_OPERATION_PROGRESS", "Realmente deseja interromper todos a opera\u00e7\u00e3o atual?"}, 
        {"PROGRESS_PENDING", "Pendente"},
        {"PROGRESS_SUCCEEDED", "Bem-sucedido"},
        {"PROGRESS_FAILED", "Falhou"},
        {"PROGRESS_SKIPPED", "Ignorado"},
        {"PROGRESS_INPROGRESS", "Em Andamento"},  
        {"OPERATION_STOPPED", "Opera\u00e7\u00e3o interrompida. Clique em OK para voltar ao assistente."},              
        // DB creds validation messages
        {"DB_INVALID_HOST_PORT", "N\u00e3o \u00e9 poss\u00edvel conectar-se ao banco de dados usando os detalhes fornecidos. \nInforme um nome de host e porta v\u00e1lido ou verifique se o listener est\u00e1 ativo e em execu\u00e7\u00e3o."}, 
        {"DB_INVALID_SID", "Nome do servi\u00e7o ou SID inv\u00e1lido.\nInforme um Nome do servi\u00e7o ou SID v\u00e1lido."}, 
        {"DB_INVALID_USER_DETAILS", "Nome do usu\u00e1rio/senha inv\u00e1lidos.\nInforme nome do usu\u00e1rio/senha v\u00e1lidos"}, 
        {"DB_INVALID_DATABASE", "O Banco de Dados especificado n\u00e3o \u00e9 suportado."}, 
        {"DB_INVALID_SERVICE", "Nome de servi\u00e7o inv\u00e1lido."}, 
        {"DB_INVALID_DBROLE", "Atribui\u00e7\u00e3o do BD inv\u00e1lida.\nEspecifique a Atribui\u00e7\u00e3o de BD correta."}, 
        {"DB_INVALID_HOST", "Nome do Servidor/N\u00famero da Porta inv\u00e1lidos. Especifique o Nome do servidor/N\u00famero da porta corretos"}, 
        {"DB_INVALID_USER_PASSWORD", "Nome do usu\u00e1rio/senha inv\u00e1lidos. Informe nome do usu\u00e1rio/senha v\u00e1lidos"}, 
        {"RCU-7000", "A vari\u00e1vel \"{0}\" mencionada n\u00e3o est\u00e1 definida."},
        // Prompter details
        {"LOGIN_TIMEOUT_ERROR", "Timeout ao estabelecer conex\u00e3o ao banco de dados. O valor de timeout atual \u00e9 {0} segundos."},
        {"DB_PASSWORD_PROMPT", "Informe a senha do banco de dados."},
        {"DB_PASSWORD_PROMPT_AGAIN", "N\u00e3o \u00e9 poss\u00edvel continuar sem informar uma senha do banco de dados."},
        {"DB_PASSWORD_NEEDED", "Erro: a senha do Banco de Dados deve ser fornecida."},
        {"INVALID_DB_PASSWORD", "Senha de BD inv\u00e1lida. A Senha do BD n\u00e3o pode ser uma string vazia nem nula."},
        
        // MAS task strings
        {"MAS_REG_TASK1", "Registrando "},
        {"MAS_REG_TASK2", " com MAS"},
        {"MAS_DEREG_TASK", "Cancelando o registro "},
        {"MAS_REQUIRED_VALUES", "Forne\u00e7a todos os valores necess\u00e1rios para registro do esquema."},
        {"MAS_INVALID_SCHEMA", "Este n\u00e3o \u00e9 um tipo de esquema v\u00e1lido."},
        {"MAS_SCHEMA_DEREGISTER", "N\u00e3o foi poss\u00edvel cancelar o registro do esquema. O esquema especificado n\u00e3o existe."},
        {"MAS_SCHEMA_DEREGISTER_WARNING", "N\u00e3o foi poss\u00edvel cancelar o registro do esquema: {0}\nEle tem camadas intermedi\u00e1rias associadas"},
        // Logger
        {"LOGGER_EXIT", "H\u00e1 outra inst\u00e2ncia de RCU em processamento. Feche e tente novamente. \nSe n\u00e3o houver, delete o arquivo a seguir e tente novamente - Localiza\u00e7\u00e3o :"}, 
        {"LOG_INIT_ERROR", "Falha ao inicializar o logger com a localiza\u00e7\u00e3o: {0}\nInicializando logger usando a seguinte localiza\u00e7\u00e3o:{1}"}, 
        // Time-related strings
        {"HOUR", "hora"},
        {"HOURS", "horas"},
        {"MINUTE", "minuto"},
        {"MINUTES", "minutos"},
        {"SECOND", "segundo"},
        {"SECONDS", "segundos"},
        {"TIME_HOUR", "(h)"},
        {"TIME_MINUTE", "(min.)"},
        {"TIME_SECOND", "(seg)"},
        {"TIME_MILI_SECOND", "(ms)"},
        // Tooltips/Actions
        {"COPY_ACTION", "Copiar"},
        {"CUT_ACTION", "Recortar"},
        {"PASTE_ACTION", "Colar"},
        {"SELECT_ALL_ACTION", "Selecionar Todos"},
        {"DELETE_ACTION", "Deletar"},
        {"COPY_ACC", "Ctrl+C"},
        {"CUT_ACC", "ctrl X"},
        {"PASTE_ACC", "ctrl V"},
        {"SELECT_ALL_ACC", "ctrl A"},
        {"DELETE_ACC", "Ctrl+D"} 
    };
}
