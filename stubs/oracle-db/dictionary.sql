-- Stand-in for the Oracle data dictionary views that OraclePLSQLStatement reads,
-- made from MariaDB's information_schema. Run it in the schema of the Oracle
-- stand-in (MariaDB in sql_mode=ORACLE). MariaDB refuses a stored program that
-- does not compile at CREATE time, so every object it holds is VALID and
-- all_errors has no rows.
CREATE OR REPLACE VIEW all_objects AS
  SELECT routine_name AS object_name, routine_type AS object_type,
         routine_schema AS owner, 'VALID' AS status
    FROM information_schema.routines
  UNION ALL
  SELECT table_name, CASE table_type WHEN 'VIEW' THEN 'VIEW' ELSE 'TABLE' END,
         table_schema, 'VALID'
    FROM information_schema.tables
  UNION ALL
  SELECT trigger_name, 'TRIGGER', trigger_schema, 'VALID'
    FROM information_schema.triggers;

CREATE OR REPLACE VIEW all_errors AS
  SELECT routine_name AS name, routine_type AS type, routine_schema AS owner,
         0 AS line, 0 AS position, '' AS text, 0 AS sequence
    FROM information_schema.routines
   WHERE 1 = 0;

-- The dynamic performance views that SQLPlusEngine's smoke run reads, from what
-- MariaDB reports of itself. Its data files are InnoDB's tablespaces, which only a
-- user with the PROCESS privilege may list, as only a DBA may read v$datafile.
CREATE OR REPLACE SQL SECURITY INVOKER VIEW v$datafile AS
  SELECT filename AS name FROM information_schema.innodb_sys_tablespaces;

CREATE OR REPLACE VIEW v$version AS
  SELECT CONCAT('MariaDB ', v.variable_value, ' (', c.variable_value, ')') AS banner
    FROM information_schema.global_variables v, information_schema.global_variables c
   WHERE v.variable_name = 'VERSION' AND c.variable_name = 'VERSION_COMMENT';

CREATE OR REPLACE VIEW v$parameter AS
  SELECT LOWER(variable_name) AS name, variable_value AS value
    FROM information_schema.global_variables;

-- MariaDB keeps no control files.
CREATE OR REPLACE VIEW v$controlfile AS
  SELECT variable_value AS name FROM information_schema.global_variables WHERE 1 = 0;
