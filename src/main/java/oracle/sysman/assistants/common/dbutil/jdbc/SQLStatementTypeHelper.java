package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.IOException;

/**
 * Creates sql Statement types.
 * 
 *
 */
public class SQLStatementTypeHelper {
    
    /**
     * @param reader - the script reader that will pull out the statement type
     * @param dbType - the database type for the reader.
     */
    public static SQLStatementType getSQLStatementType(SQLScriptReader reader, java.lang.String dbType) 
                throws IOException {
        // Oracle and any unrecognised type split on ';' or '/', with '/' ending blocks. DB2 uses
        // '@' for both. SQL Server ignores these and splits on GO lines. dbType is matched
        // case-insensitively.
        char oracle_delimiters[] = { ';', '/' };
        char oracle_blockDelimiter = '/';
        char db2_delimiters[] = { '@' };
        char db2_blockDelimiter = '@';

        if ("SQLSERVER".equalsIgnoreCase(dbType)) {
            return SQLServerStatementType.getSQLServerSQLStatementType(reader);
        } else if ("IBMDB2".equalsIgnoreCase(dbType)) {
            return ANSISQLStatementType.getOracleSQLStatementType(reader, db2_delimiters, db2_blockDelimiter,dbType);
        } else {
            return ANSISQLStatementType.getOracleSQLStatementType(reader, oracle_delimiters, oracle_blockDelimiter, dbType);
        }        
    }
}
