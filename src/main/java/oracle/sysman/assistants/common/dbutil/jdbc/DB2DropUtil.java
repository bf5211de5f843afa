package oracle.sysman.assistants.common.dbutil.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Drops all the objects in a DB2 schema and then the schema itself.
 */

public class DB2DropUtil {
	/**
	 * Set by the three-argument dropCompRepos and kept on this instance, so later calls on the
	 * same object print with the last flag given.
	 */
	boolean pDebug = false;

	/**
	   * Drop the component repository 
	   *This method drops all the objects contained in the compRepos schema.
	   *It drops the views, constraints, procedures, functions, variables,
	   *indexes, tables, then the data types and sequences that the tables
	   *used, and then the schema.
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompRepos(Connection conn, String SCHEMA) throws SQLException {
		// Passes debug false, which also turns off printing for any later calls on this instance.
		try {
			this.dropCompRepos(conn, SCHEMA, false);
		} catch (SQLException s) {
			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		}
	}

	public void dropCompRepos(Connection conn, String SCHEMA, boolean debugFlag) throws SQLException {

                pDebug = debugFlag;
		// Order matters. Views go first because they depend on tables. Constraints go before
		// tables so that foreign keys no longer block table drops. Types and sequences go after
		// the tables that use them, and the schema goes last.
		try {
		
			// Each step commits on its own. A failure rolls back only the current step, and
			// earlier steps stay dropped.
			this.dropCompReposViews(conn, SCHEMA);
			this.dropCompReposConstraints(conn, SCHEMA);
			this.dropCompReposProcedures(conn, SCHEMA);
			this.dropCompReposVariables(conn, SCHEMA);
			this.dropCompReposIndexes(conn, SCHEMA);
			this.dropCompReposTables(conn, SCHEMA);
			this.dropCompReposTypes(conn, SCHEMA);
			this.dropCompReposSequences(conn, SCHEMA);
                        this.dropCompReposSchema(conn, SCHEMA);
		} catch (SQLException s) {

		
			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		}
	}
	
  /**
	   * Drop the views from the compRepos 
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposViews(Connection conn, String SCHEMA) throws SQLException {
		// FOR READ ONLY keeps the catalog cursor non-updatable while objects are dropped in the
		// same transaction.
		String sqlSelectStmt =
			"SELECT VIEWNAME from SYSCAT.VIEWS WHERE VIEWSCHEMA = ? " + " FOR READ ONLY";
		String sqlDropStmt = "DROP VIEW ";
		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;

		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String viewName = rs.getString(1);
				// A fresh Statement is used for each drop while the catalog cursor stays open on
				// the prepared select.
				pDropStmt = conn.createStatement();
				// Names from the catalog are joined into the DDL unquoted and qualified with
				// SCHEMA.
				int result = pDropStmt.executeUpdate(sqlDropStmt + SCHEMA + "." + viewName);

				if (pDebug) {
					System.out.println("Dropping view " + viewName + " Result :" + result);
				}
				pDropStmt.close();
			}

			// Under the JDBC contract, commit and rollback throw when auto-commit is on, so the
			// connection must have auto-commit disabled.
			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		} catch (Exception e) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + e.getMessage());
			}
			// Non-SQL failures are rethrown unchecked after the rollback, so callers only declare
			// SQLException.
			throw new RuntimeException(e);
		} finally {
			// Closing an already closed Statement has no effect under JDBC, so the last drop
			// statement can be closed again here.
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

   /**
	   * Drop the constraints from the compRepos.
	   * The constraints are dropped in order of their constraint type
	   * rather than in order of dependencies.
	   * SQL exceptions while dropping a single constraint are ignored
	   * and the code continues with the next one.
	   *
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposConstraints(Connection conn, String SCHEMA) throws SQLException {
		String sqlSelectStmt =
			"SELECT CONSTNAME, TABSCHEMA, TABNAME, TYPE from SYSCAT.TABCONST WHERE TABSCHEMA = ? "
				+ " ORDER BY TYPE FOR READ ONLY";
		String sqlDropStmt = "ALTER TABLE ";

		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;

		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String constName = rs.getString(1);
				// Trimmed so that trailing blanks from the catalog value do not end up inside the
				// qualified table name.
				String tabOwner = rs.getString(2).trim();
				String tabName = rs.getString(3);
				String constType = rs.getString(4);
				char cType = constType.charAt(0);

				pDropStmt = conn.createStatement();
				int result = 1;

				try {
					// A table has at most one primary key, so it is dropped without naming the
					// constraint.
					if (cType == 'P') {
						result = pDropStmt.executeUpdate(sqlDropStmt + tabOwner + "." + tabName + " DROP PRIMARY KEY");
					} else if (cType == 'F') {
						result =
							pDropStmt.executeUpdate(
								sqlDropStmt + tabOwner + "." + tabName + " DROP FOREIGN KEY " + constName);
					} else if (cType == 'U') {
						result =
							pDropStmt.executeUpdate(
								sqlDropStmt + tabOwner + "." + tabName + " DROP UNIQUE " + constName);
					} else if (cType == 'K') {
						result =
							pDropStmt.executeUpdate(
								sqlDropStmt + tabOwner + "." + tabName + " DROP CHECK " + constName);
					} else {
						// Constraint types not handled above fall back to the generic DROP
						// CONSTRAINT form.
						result =
							pDropStmt.executeUpdate(
								sqlDropStmt + tabOwner + "." + tabName + " DROP CONSTRAINT " + constName);
					}

					if (pDebug) {
						System.out.println(
							"Dropping Constaint of type "
								+ cType
								+ " "
								+ constName
								+ " ON "
								+ tabOwner
								+ "."
								+ tabName
								+ " Result :"
								+ result);
					}
				}catch(SQLException s){
				// A failure on one constraint is swallowed and the loop continues. Whatever
				// remains is removed with its table, or makes the schema drop fail.
				if(pDebug){
					System.out.println("Constraint drop Error code " + s.getErrorCode() +
					" SQLState " + s.getSQLState());
					
					}

			
		}

				pDropStmt.close();
			}

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;

		} catch (Exception ie) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + ie.getMessage());
			}
			throw new RuntimeException(ie);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

   /**
	   * This method drops all the stored procedures and stored functions 
	   *in the schema specified
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposProcedures(Connection conn, String SCHEMA) throws SQLException {
		// Only SQL-language functions and procedures are selected. Routines in other languages are
		// left in place.
		String sqlSelectStmt =
			"SELECT ROUTINENAME, ROUTINETYPE FROM SYSCAT.ROUTINES "
				+ "WHERE (ROUTINETYPE = 'F' OR ROUTINETYPE = 'P') AND "
				+ "ROUTINESCHEMA = ? AND LANGUAGE = 'SQL' FOR READ ONLY";

		String sqlDropStmt = "DROP ";

		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;
		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String procName = rs.getString(1);
				String procType = rs.getString(2);
				char pType = procType.charAt(0);
				int result = 1;

				pDropStmt = conn.createStatement();

				try {
					if (pType == 'F') {
						result = pDropStmt.executeUpdate(sqlDropStmt + "FUNCTION " + SCHEMA + "." + procName);
					} else {
						result = pDropStmt.executeUpdate(sqlDropStmt + "PROCEDURE " + SCHEMA + "." + procName);
					}

					if (pDebug) {
						System.out.println("Drop FUNCTION/PROCEDURE(" +pType + ") " + SCHEMA + "." + procName);
					}
				} catch (SQLException s) {
					// Routine drop errors are swallowed so that one routine that cannot be dropped
					// does not stop the rest.
					if (pDebug) {
						System.out.println("Error code " + s.getErrorCode() + " SQLState " + s.getSQLState());
					}
				}

				pDropStmt.close();
			}

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getErrorCode() + " --" + s.getMessage());
			}
			throw s;
		} catch (Exception e) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + e.getMessage());
			}
			throw new RuntimeException(e);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

	/**
	   * This method drops all the variables in the schema specified
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposVariables(Connection conn, String SCHEMA) throws SQLException {
		// OWNERTYPE 'U' limits the drop to user-owned variables.
		String sqlSelectStmt =
			"SELECT VARNAME  FROM SYSCAT.VARIABLES WHERE OWNERTYPE = 'U' AND VARSCHEMA = ?" + " FOR READ ONLY";
		String sqlDropStmt = "DROP VARIABLE ";

		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;

		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String variableName = rs.getString(1);
				pDropStmt = conn.createStatement();

				int result = pDropStmt.executeUpdate(sqlDropStmt + SCHEMA + "." + variableName);

				if (pDebug) {
					System.out.println("Dropping variable " + variableName + " Result :" + result);
				}
				pDropStmt.close();
			}

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		} catch (Exception e) {

			conn.rollback();

			// Unlike the other steps, this message prints whether or not debug output is enabled.
			System.out.println("GOT General Exception! " + e.getMessage());
			throw new RuntimeException(e);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

	/**
	   * This method drops all the Data Types in the schema specified
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposTypes(Connection conn, String SCHEMA) throws SQLException {
		// Runs after the tables step, since a user type still used by a column cannot be dropped.
		String sqlSelectStmt =
			"SELECT TYPENAME FROM SYSCAT.DATATYPES "
				+ "WHERE OWNERTYPE = 'U' AND TYPESCHEMA = ? FOR READ ONLY";
		String sqlDropStmt = "DROP TYPE ";

		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;

		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String typeName = rs.getString(1);

				pDropStmt = conn.createStatement();

				int result = pDropStmt.executeUpdate(sqlDropStmt + SCHEMA + "." + typeName);

				if (pDebug) {
					System.out.println("Dropping Type " + typeName + " Result :" + result);
				}
				pDropStmt.close();
			}

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		} catch (Exception e) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + e.getMessage());
			}
			throw new RuntimeException(e);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

	/**
	   * This method drops all the Sequences in the schema specified
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposSequences(Connection conn, String SCHEMA) throws SQLException {
		String sqlSelectStmt =
			"SELECT SEQNAME FROM SYSCAT.SEQUENCES " + "WHERE OWNERTYPE = 'U' AND SEQSCHEMA = ? FOR READ ONLY";

		String sqlDropStmt = "DROP SEQUENCE ";

		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;
		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String seqName = rs.getString(1);
				pDropStmt = conn.createStatement();

				int result = pDropStmt.executeUpdate(sqlDropStmt + SCHEMA + "." + seqName);

				if (pDebug) {
					System.out.println("Dropping sequence " + seqName + " Result : " + result);
				}
				pDropStmt.close();
			}

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		} catch (Exception e) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + e.getMessage());
			}
			throw new RuntimeException(e);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

	/**
	   * This method drops all the Indexes in the schema specified.
	   * SQL exceptions while dropping a single index are ignored.
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposIndexes(Connection conn, String SCHEMA) throws SQLException {
		// Runs before the tables step. Indexes that fail here are removed along with their tables.
		String sqlSelectStmt =
			"SELECT INDNAME FROM SYSCAT.INDEXES " + "WHERE OWNERTYPE = 'U' AND INDSCHEMA = ? FOR READ ONLY";

		String sqlDropStmt = "DROP INDEX ";

		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;

		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String indexName = rs.getString(1);
				pDropStmt = conn.createStatement();
				try {
					int result = pDropStmt.executeUpdate(sqlDropStmt + SCHEMA + "." + indexName);

					if (pDebug) {
						System.out.println("Dropping Index " + indexName + " Result :" + result);
					}
				}
				catch(SQLException s)
				{
				if(pDebug){
					System.out.println("Index "+ indexName +" Error code " + s.getErrorCode() +
					" SQLState " + s.getSQLState());
				}
				}
				pDropStmt.close();
			}

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		} catch (Exception e) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + e.getMessage());
			}
			throw new RuntimeException(e);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

	/**
	   * This method drops all the Tables in the schema specified
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposTables(Connection conn, String SCHEMA) throws SQLException {
		// TYPE 'T' selects base tables only. Any single failure aborts this step and rolls it
		// back.
		String sqlSelectStmt =
			"SELECT TABNAME FROM SYSCAT.TABLES " + "WHERE TYPE = 'T' AND TABSCHEMA = ? FOR READ ONLY";
		String sqlDropStmt = "DROP TABLE ";

		Statement pDropStmt = null;
		PreparedStatement pSelectStmt = null;

		ResultSet rs = null;

		try {
			pSelectStmt = conn.prepareStatement(sqlSelectStmt);
			pSelectStmt.setString(1, SCHEMA);
			rs = pSelectStmt.executeQuery();

			while (rs.next()) {
				String tabName = rs.getString(1);
				pDropStmt = conn.createStatement();

				int result = pDropStmt.executeUpdate(sqlDropStmt + SCHEMA + "." + tabName);

				if (pDebug) {
					System.out.println("Dropping Table " + tabName + " Result :" + result);
				}
				pDropStmt.close();
			}

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		} catch (Exception e) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + e.getMessage());
			}
			throw new RuntimeException(e);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}

			if (rs != null) {
				rs.close();
			}

			if (pSelectStmt != null) {
				pSelectStmt.close();
			}
		}
	}

	/**
	   * This method drops the schema specified
	   * 
	 * @param conn An open database connection to the database with the compRepos
	 * @param SCHEMA The user whose objects whould be Dropped
	 */

	public void dropCompReposSchema(Connection conn, String SCHEMA) throws SQLException {
		String sqlDropStmt = "DROP SCHEMA ";

		Statement pDropStmt = null;

		try {
			pDropStmt = conn.createStatement();

			// RESTRICT makes the drop fail unless the schema is empty, so any object left by the
			// earlier steps causes this to throw.
			int result = pDropStmt.executeUpdate(sqlDropStmt + SCHEMA + " RESTRICT");

			if (pDebug) {
				System.out.println("Dropping schema " + SCHEMA + " Result :" + result);
			}
			pDropStmt.close();

			conn.commit();
		} catch (SQLException s) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT SQLException! " + s.getMessage());
			}
			throw s;
		} catch (Exception e) {
			conn.rollback();

			if (pDebug) {
				System.out.println("GOT General Exception! " + e.getMessage());
			}
			throw new RuntimeException(e);
		} finally {
			if (pDropStmt != null) {
				pDropStmt.close();
			}
		}
	}
}
