/*
 * Supplies Korean text for a shared set of message keys through Java's ListResourceBundle
 * mechanism. A ResourceBundle.getBundle lookup for this package's CommonMsg base name with a
 * Korean locale resolves to this class by its _ko suffix. ListResourceBundle then calls
 * getContents once and caches the pairs in a lookup map that getString and getObject read from.
 * The keys cover wizard step counters, dialog buttons and popup titles, progress states, database
 * connection errors, schema registration tasks, logger errors, time units and edit actions.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 * Keys must match exactly what calling code asks for, since lookup is by string equality. A key
 * absent from this table is searched in the parent bundle when ResourceBundle has set one. If no
 * bundle in the chain has it, getString throws MissingResourceException. So adding a key in only
 * one locale file leaves the other locales depending on that fallback.
 */
public class CommonMsg_ko extends ListResourceBundle
{
    /**
     * Returns the contents array itself, not a copy. ListResourceBundle reads it on the first
     * lookup and throws NullPointerException for any row whose key or value is null. Later changes
     * to the array's rows are not seen, because the lookup map has already been built from them.
     */
    public Object[][] getContents()
    {
        // contents is an instance field initialised before the constructor finishes, so it is
        // already filled by the time a lookup can reach this method.
        return contents;
    }

    /**
     * Each row is a {key, value} pair whose first element must be a String, as ListResourceBundle
     * casts it to build its map. If a key appears twice, only the value from its later row is
     * kept. Values with {0} or {1} are patterns for the caller to fill: STEP_N_OF_M and
     * LOG_INIT_ERROR take two arguments, while LOGS_LOCATION, RCU-7000 and LOGIN_TIMEOUT_ERROR
     * take one. If these pass through java.text.MessageFormat, a single quote added to any of them
     * would have to be doubled. The \n inside the database and logger errors breaks those messages
     * onto a second line. LOGGER_EXIT has no placeholder and ends with a colon, so any location
     * would be appended after it. MAS_REG_TASK1, MAS_REG_TASK2 and MAS_DEREG_TASK keep their edge
     * spaces so that text joined to them stays separated.
     */
    public final Object[][] contents =
    {
        {"STEP_N_OF_M", "\ub2e8\uacc4 {0}/{1}"},
        // Buttons
        {"OK_LABEL", "\ud655\uc778"},
        {"CANCEL_LABEL", "\ucde8\uc18c"},
        {"IGNORE_LABEL", "\ubb34\uc2dc"},
        {"ABORT_LABEL", "\uc815\uc9c0"},
        {"YES_LABEL", "\uc608"},
        {"NO_LABEL", "\uc544\ub2c8\uc624"},
        {"RETRY_LABEL", "\uc7ac\uc2dc\ub3c4"},
        {"SKIP_LABEL", "\uac74\ub108\ub6f0\uae30"},
        {"CONTINUE_LABEL", "\uacc4\uc18d"},
        // generic popup titles
        {"INFO_SUBTITLE", "\uc815\ubcf4"},
        {"WARNING_SUBTITLE", "\uacbd\uace0"},
        {"FATAL_SUBTITLE", "\uc624\ub958"},
        {"CONFIRMATION_SUBTITLE", "\ud655\uc778"},
        {"CONFIRM_EXIT_MSG", "\uc885\ub8cc\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
        {"WIZARD_EXIT_MSG", "RCU\uac00 \uc81c\ub300\ub85c \uc791\ub3d9\ud558\ub824\uba74 800x600 \uc774\uc0c1\uc758 \ub514\uc2a4\ud50c\ub808\uc774 \ud574\uc0c1\ub3c4\ub97c \uc0ac\uc6a9\ud558\ub294 \uac83\uc774 \uc88b\uc2b5\ub2c8\ub2e4."},
        //Progressdialog
        {"PROGRESS_OK_LABEL", "\ud655\uc778(&O)"},
        {"STOP_LABEL", "\uc815\uc9c0(&S)"},
        {"PROGRESS_STATUS", "\uc0c1\ud0dc:"},
        {"LOGS_LOCATION", "\ud604\uc7ac \uc791\uc5c5\uc5d0 \ub300\ud55c \ub85c\uadf8 \ud30c\uc77c\uc740 {0}\uc5d0 \uc788\uc2b5\ub2c8\ub2e4."},
        {"CANCEL_OPERATION_PROGRESS", "\ud604\uc7ac \uc791\uc5c5\uc744 \uc815\uc9c0\ud558\uaca0\uc2b5\ub2c8\uae4c?"}, 
        {"PROGRESS_PENDING", "\ubcf4\ub958 \uc911"},
        {"PROGRESS_SUCCEEDED", "\uc131\uacf5"},
        {"PROGRESS_FAILED", "\uc2e4\ud328"},
        {"PROGRESS_SKIPPED", "\uac74\ub108 \ub700"},
        {"PROGRESS_INPROGRESS", "\uc9c4\ud589 \uc911"},
        {"OPERATION_STOPPED", "\uc791\uc5c5\uc774 \uc815\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub9c8\ubc95\uc0ac\ub85c \ub3cc\uc544\uac00\ub824\uba74 [\ud655\uc778]\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},
        // DB creds validation messages
        {"DB_INVALID_HOST_PORT", "\uc81c\uacf5\ub41c \uc138\ubd80 \uc815\ubcf4\ub97c \uc0ac\uc6a9\ud558\uc5ec \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc811\uc18d\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\uc801\ud569\ud55c \ud638\uc2a4\ud2b8 \uc774\ub984 \ubc0f \ud3ec\ud2b8\ub97c \uc785\ub825\ud558\uac70\ub098 \ub9ac\uc2a4\ub108\uac00 \uc791\ub3d9 \ubc0f \uc2e4\ud589 \uc911\uc778\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, 
        {"DB_INVALID_SID", "\ubd80\uc801\ud569\ud55c SID \ub610\ub294 \uc11c\ube44\uc2a4 \uc774\ub984\uc785\ub2c8\ub2e4.\n\uc801\ud569\ud55c SID \ub610\ub294 \uc11c\ube44\uc2a4 \uc774\ub984\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."}, 
        {"DB_INVALID_USER_DETAILS", "\ubd80\uc801\ud569\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984/\ube44\ubc00\ubc88\ud638\uc785\ub2c8\ub2e4.\n\uc801\ud569\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984/\ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."}, 
        {"DB_INVALID_DATABASE", "\uc9c0\uc815\ub41c \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub294 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."}, 
        {"DB_INVALID_SERVICE", "\ubd80\uc801\ud569\ud55c \uc11c\ube44\uc2a4 \uc774\ub984\uc785\ub2c8\ub2e4."}, 
        {"DB_INVALID_DBROLE", "\ubd80\uc801\ud569\ud55c DB \ub864\uc785\ub2c8\ub2e4.\n\uc62c\ubc14\ub978 DB \ub864\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, 
        {"DB_INVALID_HOST", "\ubd80\uc801\ud569\ud55c \uc11c\ubc84 \uc774\ub984/\ud3ec\ud2b8 \ubc88\ud638\uc785\ub2c8\ub2e4. \uc62c\ubc14\ub978 \uc11c\ubc84 \uc774\ub984/\ud3ec\ud2b8 \ubc88\ud638\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, 
        {"DB_INVALID_USER_PASSWORD", "\ubd80\uc801\ud569\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984/\ube44\ubc00\ubc88\ud638\uc785\ub2c8\ub2e4. \uc801\ud569\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984/\ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."}, 
        {"RCU-7000", "\ucc38\uc870\ub41c \ubcc0\uc218 \"{0}\"\uc774(\uac00) \uc815\uc758\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
        // Prompter details
        {"LOGIN_TIMEOUT_ERROR", "\ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc811\uc18d\ud558\ub294 \uc911 \uc2dc\uac04\uc774 \ucd08\uacfc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ud604\uc7ac \uc2dc\uac04 \ucd08\uacfc \uac12\uc740 {0}\ucd08\uc785\ub2c8\ub2e4."},
        {"DB_PASSWORD_PROMPT", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},
        {"DB_PASSWORD_PROMPT_AGAIN", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc9c0 \uc54a\uace0\ub294 \uacc4\uc18d \uc9c4\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"DB_PASSWORD_NEEDED", "\uc624\ub958: \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ube44\ubc00\ubc88\ud638\ub97c \uc81c\uacf5\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"INVALID_DB_PASSWORD", "DB \ube44\ubc00\ubc88\ud638\uac00 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. DB \ube44\ubc00\ubc88\ud638\ub294 \ub110\uc774\uac70\ub098 \ube48 \ubb38\uc790\uc5f4\uc77c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
          
        // MAS task strings
        {"MAS_REG_TASK1", "MAS\uc5d0 "},
        {"MAS_REG_TASK2", " \ub4f1\ub85d \uc911"},
        {"MAS_DEREG_TASK", "\ub4f1\ub85d \ud574\uc81c \uc911 "},
        {"MAS_REQUIRED_VALUES", "\uc2a4\ud0a4\ub9c8 \ub4f1\ub85d\uc5d0 \ud544\uc694\ud55c \uac12\uc744 \ubaa8\ub450 \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624."},
        {"MAS_INVALID_SCHEMA", "\uc801\ud569\ud55c \uc2a4\ud0a4\ub9c8 \uc720\ud615\uc774 \uc544\ub2d9\ub2c8\ub2e4."},
        {"MAS_SCHEMA_DEREGISTER", "\uc2a4\ud0a4\ub9c8\uc758 \ub4f1\ub85d\uc744 \ud574\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc9c0\uc815\ub41c \uc2a4\ud0a4\ub9c8\uac00 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
        {"MAS_SCHEMA_DEREGISTER_WARNING", "\uc2a4\ud0a4\ub9c8\uc758 \ub4f1\ub85d\uc744 \ud574\uc81c\ud560 \uc218 \uc5c6\uc74c: {0}\n\uc911\uac04 \uacc4\uce35\uacfc \uc5f0\uad00\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
        // Logger
        {"LOGGER_EXIT", "\uc2e4\ud589 \uc911\uc778 RCU\uc758 \ub2e4\ub978 \uc778\uc2a4\ud134\uc2a4\uac00 \uc788\uc2b5\ub2c8\ub2e4. \ud574\ub2f9 \uc778\uc2a4\ud134\uc2a4\ub97c \ub2eb\uc740 \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624. \n\ubb38\uc81c\uac00 \uc9c0\uc18d\ub418\uba74 \ub2e4\uc74c \ud30c\uc77c\uc744 \uc0ad\uc81c\ud55c \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624. \uc704\uce58:"}, 
        {"LOG_INIT_ERROR", "\ub2e4\uc74c \uc704\uce58\ub97c \uc0ac\uc6a9\ud55c \ub85c\uac70 \ucd08\uae30\ud654 \uc2e4\ud328: {0}\n\ub2e4\uc74c \uc704\uce58\ub97c \uc0ac\uc6a9\ud558\uc5ec \ub85c\uac70\ub97c \ucd08\uae30\ud654\ud558\ub294 \uc911: {1}"}, 
        // Time-related strings
        {"HOUR", "\uc2dc\uac04"},
        {"HOURS", "\uc2dc\uac04"},
        {"MINUTE", "\ubd84"},
        {"MINUTES", "\ubd84"},
        {"SECOND", "\ucd08"},
        {"SECONDS", "\ucd08"},
        {"TIME_HOUR", "(\uc2dc\uac04)"},
        {"TIME_MINUTE", "(\ubd84)"},
        {"TIME_SECOND", "(\ucd08)"},
        {"TIME_MILI_SECOND", "(\ubc00\ub9ac\ucd08)"},
        // Tooltips/Actions
        {"COPY_ACTION", "\ubcf5\uc0ac"},
        {"CUT_ACTION", "\uc798\ub77c\ub0b4\uae30"},
        {"PASTE_ACTION", "\ubd99\uc5ec\ub123\uae30"},
        {"SELECT_ALL_ACTION", "\ubaa8\ub450 \uc120\ud0dd"},
        {"DELETE_ACTION", "\uc0ad\uc81c"},
        {"COPY_ACC", "Ctrl+C"},
        {"CUT_ACC", "Ctrl+X"},
        {"PASTE_ACC", "Ctrl+V"},
        {"SELECT_ALL_ACC", "Ctrl+A"},
        {"DELETE_ACC", "Ctrl+D"} 
    };
}
