-- Stand-in for DB2's catalog views, as far as DB2DropUtil reads them, over
-- PostgreSQL's catalog. PostgreSQL stands in for DB2 here; names are shown in
-- upper case as DB2 keeps them. Objects that a constraint or a column owns
-- (its index, a serial's sequence) are system-owned (OWNERTYPE 'S').
CREATE SCHEMA IF NOT EXISTS syscat;

CREATE OR REPLACE VIEW syscat.views AS
  SELECT upper(viewname::text) AS viewname, upper(schemaname::text) AS viewschema
    FROM pg_views;

CREATE OR REPLACE VIEW syscat.tabconst AS
  SELECT upper(c.conname::text) AS constname, upper(n.nspname::text) AS tabschema,
         upper(t.relname::text) AS tabname,
         CASE c.contype WHEN 'p' THEN 'P' WHEN 'f' THEN 'F' WHEN 'u' THEN 'U' WHEN 'c' THEN 'K' ELSE 'O' END AS type
    FROM pg_constraint c JOIN pg_class t ON t.oid = c.conrelid JOIN pg_namespace n ON n.oid = t.relnamespace;

CREATE OR REPLACE VIEW syscat.routines AS
  SELECT upper(p.proname::text) AS routinename, upper(n.nspname::text) AS routineschema,
         CASE p.prokind WHEN 'p' THEN 'P' ELSE 'F' END AS routinetype,
         CASE WHEN l.lanname IN ('sql', 'plpgsql') THEN 'SQL' ELSE upper(l.lanname::text) END AS language
    FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace JOIN pg_language l ON l.oid = p.prolang;

-- PostgreSQL has no schema variables.
CREATE OR REPLACE VIEW syscat.variables AS
  SELECT NULL::text AS varname, NULL::text AS varschema, NULL::char(1) AS ownertype WHERE false;

CREATE OR REPLACE VIEW syscat.datatypes AS
  SELECT upper(t.typname::text) AS typename, upper(n.nspname::text) AS typeschema, 'U'::char(1) AS ownertype
    FROM pg_type t JOIN pg_namespace n ON n.oid = t.typnamespace
   WHERE t.typtype IN ('c', 'd', 'e') AND (t.typrelid = 0 OR
         (SELECT relkind FROM pg_class WHERE oid = t.typrelid) = 'c');

CREATE OR REPLACE VIEW syscat.sequences AS
  SELECT upper(s.relname::text) AS seqname, upper(n.nspname::text) AS seqschema,
         CASE WHEN EXISTS (SELECT 1 FROM pg_depend d WHERE d.objid = s.oid AND d.deptype IN ('a', 'i'))
              THEN 'S' ELSE 'U' END::char(1) AS ownertype
    FROM pg_class s JOIN pg_namespace n ON n.oid = s.relnamespace
   WHERE s.relkind = 'S';

CREATE OR REPLACE VIEW syscat.indexes AS
  SELECT upper(i.relname::text) AS indname, upper(n.nspname::text) AS indschema,
         CASE WHEN EXISTS (SELECT 1 FROM pg_constraint c WHERE c.conindid = i.oid)
              THEN 'S' ELSE 'U' END::char(1) AS ownertype
    FROM pg_class i JOIN pg_namespace n ON n.oid = i.relnamespace
   WHERE i.relkind = 'i';

CREATE OR REPLACE VIEW syscat.tables AS
  SELECT upper(relname::text) AS tabname, upper(n.nspname::text) AS tabschema,
         CASE relkind WHEN 'v' THEN 'V' ELSE 'T' END::char(1) AS type
    FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace
   WHERE relkind IN ('r', 'p', 'v');
