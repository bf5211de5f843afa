/*
 * Supplies the English text for each message key through the ListResourceBundle contract. The
 * bundle machinery calls getContents, builds its key lookup from the returned pairs and answers
 * getString or getObject by key, so callers never read the array directly. Each row is a key
 * followed by its text. The texts hold numbered placeholders, line breaks and mnemonic markers
 * that the code showing them must interpret. They also hold the unit words that
 * UIUtils.getFormattedTime looks up through Resource.getMessage.
 */
package oracle.sysman.assistants.common.rsc;

import java.util.ListResourceBundle;

/**
 *  CommonMsg is the English base ListResourceBundle of the common messages
 */

public class CommonMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when a key is first looked up and loads every pair at once. A
   * row whose key or value is null makes that load fail with a NullPointerException. If a key
   * appears in two rows, only one of its values stays reachable.
   */
  public Object[][] getContents()
  {
	// Returns the field itself, not a copy. The field is an instance field, set before the
	// constructor ends, so it is filled before any lookup can call this.
	return contents;
  }

  /**
   * Keys are matched exactly and case-sensitively, so renaming one breaks every lookup of the old
   * name. With java.text.MessageFormat, STEP_N_OF_M and the arguments 2 and 5 read "Step 2 of 5".
   * Only PROGRESS_OK_LABEL and STOP_LABEL carry an '&': UIUtils.setMnemonic turns "&Stop" into the
   * text "Stop" with mnemonic 'S' at index 0. The unit keys make getFormattedTime(65000) read "1
   * minute 5 seconds": 65 seconds gives 65/60%60 = 1 minute and 65%60 = 5 seconds. The end spaces
   * of MAS_REG_TASK1 and MAS_REG_TASK2 are part of the values.
   */
  public final Object[][] contents =
  {
		{"STEP_N_OF_M",                       "Step {0} of {1}"},
		{"OK_LABEL",                          "OK"},
		{"CANCEL_LABEL",                      "Cancel"},
		{"IGNORE_LABEL",                      "Ignore"},
		{"ABORT_LABEL",                       "Abort"},
		{"YES_LABEL",                         "Yes"},
		{"NO_LABEL",                          "No"},
		{"RETRY_LABEL",                       "Retry"},
		{"SKIP_LABEL",                        "Skip"},
		{"CONTINUE_LABEL",                    "Continue"},
		{"INFO_SUBTITLE",                     "Information"},
		{"WARNING_SUBTITLE",                  "Warning"},
		{"FATAL_SUBTITLE",                    "Error"},
		{"CONFIRMATION_SUBTITLE",             "Confirmation"},
		{"CONFIRM_EXIT_MSG",                  "Do you want to exit the application?"},
		{"WIZARD_EXIT_MSG",                   "For RCU to work properly, it is recommended " + "to use a display resolution greater than 800x600."},
		{"PROGRESS_OK_LABEL",                 "&OK"},
		{"STOP_LABEL",                        "&Stop"},
		{"PROGRESS_STATUS",                   "Status:"},
        {"LOGS_LOCATION",                     "The log files of the current operation are in the following location: {0}"},
        {"CANCEL_OPERATION_PROGRESS",         "Do you want to stop the current operation?"},
        {"PROGRESS_PENDING",                  "Pending"},
        {"PROGRESS_SUCCEEDED",                "Success"},
        {"PROGRESS_FAILED",                   "Failed"},
        {"PROGRESS_SKIPPED",                  "Skipped"},
        {"PROGRESS_INPROGRESS",               "In Progress"},
        {"OPERATION_STOPPED",                 "Operation stopped. Click OK to return to the wizard."},
		{"DB_INVALID_HOST_PORT",              "Unable to connect to the database with the " + "details given.\nEnter a valid host name and port, or check that the listener is running."},
		{"DB_INVALID_SID",                    "Invalid SID or service name.\nEnter a valid SID or service name."},
		{"DB_INVALID_USER_DETAILS",           "Invalid user name/password.\nEnter a valid user name/password"},
		{"DB_INVALID_DATABASE",               "The database given is not supported."},
		{"DB_INVALID_SERVICE",                "Invalid service name."},
		{"DB_INVALID_DBROLE",                 "Invalid database role.\nEnter a valid database role"},
		{"DB_INVALID_HOST",                   "Invalid host name/port number.\nEnter a valid host name/port number"},
		{"DB_INVALID_USER_PASSWORD",          "Invalid user name/password. " + "Enter a valid user name/password"},
		{"RCU-7000",                          "The referenced variable \"{0}\" is not defined."},
		{"LOGIN_TIMEOUT_ERROR",               "Timed out while connecting to the database. Current time-out value: {0} seconds."},
		{"DB_PASSWORD_PROMPT",                "Enter the database password."},
		{"DB_PASSWORD_PROMPT_AGAIN",          "You cannot go on until you give the database password."},
		{"DB_PASSWORD_NEEDED",                "Error: the database password must be given."},
		{"INVALID_DB_PASSWORD",               "Invalid database password. It cannot be a NULL or empty string."},
     	{"MAS_REG_TASK1",                     "Registering "},
     	{"MAS_REG_TASK2",                     " with MAS"},
		{"MAS_DEREG_TASK",                    "Deregistering "},
		{"MAS_REQUIRED_VALUES",               "Give all the values required to register the schema."},
		{"MAS_INVALID_SCHEMA",                "This schema type is not valid."},
		{"MAS_SCHEMA_DEREGISTER",             "Unable to deregister the schema. The schema given does not exist."},
		{"MAS_SCHEMA_DEREGISTER_WARNING",     "Unable to deregister the schema {0}\nIt has mid tiers associated with it"},
		{"LOGGER_EXIT",                       "Another instance of RCU is running. Close it and try again. " + "\nIf none is, delete the following file and try again - Location:"},
		{"LOG_INIT_ERROR",                    "Failed to initialize the logger with the location {0}\n" + "Initializing the logger with the following location: {1}"},
		{"HOUR",                              "hour"},
        {"HOURS",                             "hours"},
        {"MINUTE",                            "minute"},
        {"MINUTES",                           "minutes"},
        {"SECOND",                            "second"},
        {"SECONDS",                           "seconds"},
        {"TIME_HOUR",                         "(hours)"},
        {"TIME_MINUTE",                       "(min)"},
        {"TIME_SECOND",                       "(sec)"},
        {"TIME_MILI_SECOND",                  "(ms)"},
        {"COPY_ACTION",                       "Copy"},
		{"CUT_ACTION",                        "Cut"},
		{"PASTE_ACTION",                      "Paste"},
		{"SELECT_ALL_ACTION",                 "Select All"},
		{"DELETE_ACTION",                     "Delete"},
		{"COPY_ACC",                           "Ctrl+C"},
		{"CUT_ACC",                            "Ctrl+X"},
		{"PASTE_ACC",                          "Ctrl+V"},
		{"SELECT_ALL_ACC",                     "Ctrl+A"},
		{"DELETE_ACC",                          "Ctrl+D"},
  };

}
