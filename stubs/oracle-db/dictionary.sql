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
