package oracle.sysman.assistants.common.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.assistants.common.util.LoggingManager;

/**
 * This class generates SQL which is used to create or alter tablespaces.
 */
public class StorageSQLGenerator 
{

   public static void main(String[] args)
   {

   }

  /**
   * Generates SQL for all tablespaces including new tablespaces created
   * by the user.
   * Returns an array of string containing the sql required to create or
   * alter the objects; the array is empty if there is nothing to do.
   *@return an array containing the sql
   *
   */
  public static String[] generateSQL(StorageDAO storageDAO) throws StorageException
  {
    LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Entering.");
    // A null subset means every tablespace known to the DAO.
    return generateSQL(storageDAO, null);
  }

  /**
   * Generates SQL for given tablespaces including new tablespaces created
   * by the user.
   * Returns an array of string containing the sql required to create or
   * alter the objects; the array is empty if there is nothing to do.
   *
   *@param tablespaceSubSet array of tablespace names for which SQL is to be generated,
   *or null for all tablespaces.
   *@return an array containing the sql
   */

  public static String[] generateSQL(StorageDAO storageDAO, String[] tablespaceSubSet) throws StorageException {
  	LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Entering.");
  	List <String>statements = new ArrayList<String>();
  	
  	StorageTablespaceBean tablespaceBean; 
  	StringBuffer sqlStatement;
  	String[] tablespaces;
  	List subSet = null;
      
  	// Names are matched with equals, so subset entries must match the DAO names exactly, including
  	// case.
  	if (tablespaceSubSet != null)
  		subSet = Arrays.asList(tablespaceSubSet);
      
  	tablespaces = storageDAO.getTablespaceNames();
  	
  	// Statements come out in the order getTablespaceNames returns the names.
  	for (int i = 0; i <= tablespaces.length - 1; i++) {
  		if (subSet == null || (subSet != null && subSet.contains(tablespaces[i])) )
  		{
			// A name whose bean is null produces no statement.
			tablespaceBean = storageDAO.getTablespace(tablespaces[i]);
			sqlStatement = new StringBuffer();
			if (tablespaceBean != null)
			{
				// An existing tablespace that has not been modified keeps the empty buffer, which
				// is dropped below. New tablespaces always get a CREATE statement.
				if (tablespaceBean.isExisting())     //alter tablespace
				{
					if (tablespaceBean.isModified()) //only if tablespace has been modified
					{
						sqlStatement = getAlterTablespaceSQL(tablespaceBean);
					}
				}
				else  //create tablespace
				{
					sqlStatement = getCreateTablespaceSQL(tablespaceBean, storageDAO);
				}
				//do not add empty statements
				if(sqlStatement.toString().trim().equals(""))
  					sqlStatement =null;
  			  			
				// Only non-blank statements reach the result, so the array holds one entry per
				// tablespace that needs work.
				if(sqlStatement != null){

					// we have a valid sql statement
 					statements.add(sqlStatement.toString());
				}

			}
  		}
  	}

  	// Returns an empty array, not null, when nothing needs to be done.
  	return statements.toArray(new String[0]);
  }
      /**
       * Generate the SQL statement to create a tablespace.
       *
       * @param tablespaceBean  The tablespace attributes to use for the create statement.
       * @param storageDAO  The storage data, used to find out the database type.
       * @return StringBuffer containing the SQL statement necessary to create the tablespace.
     * @throws StorageException 
       */
      public static StringBuffer getCreateTablespaceSQL(StorageTablespaceBean tablespaceBean, StorageDAO storageDAO) throws StorageException
      {
      	LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Entering.");
      	StringBuffer sqlStatement = new StringBuffer();
      	StringBuffer dataFileStmt = new StringBuffer();
      	StorageDatafileBean datafileBean;

      	String tablespaceName = tablespaceBean.getTablespaceName();
      	int blockSize =tablespaceBean.getBlockSize();
      	int extentSize = tablespaceBean.getExtentSize();
      	int pageSize = tablespaceBean.getPageSize();
      	List datafiles = tablespaceBean.getDatafilesList();
      	Iterator datafileIter = datafiles.listIterator();

      	if (tablespaceBean == null) throw new  StorageException();
      	
      	// The type check is case-sensitive. Any value other than exactly "ORACLE" or "EBR" takes
      	// the non-Oracle branch.
      	if(!storageDAO.getDatabaseType().equals("ORACLE") && !storageDAO.getDatabaseType().equals("EBR")){
      		//Non-Oracle databases
      		sqlStatement.append("CREATE ");

      		// A type of SYSTEMP is not temporary according to isTemporary, so it needs its own
      		// check. SYSTEMP becomes TEMPORARY, and a TEMPORARY type becomes USER TEMPORARY.
      		if(tablespaceBean.isTemporary() || tablespaceBean.getType().equalsIgnoreCase("SYSTEMP")){
      			if(tablespaceBean.getType().equalsIgnoreCase("SYSTEMP")){
      				sqlStatement.append(" TEMPORARY ");
      			}else{
      				sqlStatement.append(" USER TEMPORARY ");
      			}
      		}else if(tablespaceBean.getType().equalsIgnoreCase("LARGE")){
      			sqlStatement.append(" LARGE ");
      		}else{
      			sqlStatement.append(" REGULAR ");
      		}

      		sqlStatement.append(" TABLESPACE ");
      		sqlStatement.append(tablespaceName );

      		// -1 is the bean's "not set" value; the clause is then left out. The same applies to
      		// the other -1 checks below.
      		if(pageSize != -1){
      			sqlStatement.append(" PAGESIZE ");
      			sqlStatement.append(pageSize);
      			// Only the first letter of the unit is kept. For example, 4 with unit "KB" gives
      			// "PAGESIZE 4K". The unit "NoUnit" leaves the bare number.
      			if(!tablespaceBean.getPageSizeUnit().equalsIgnoreCase("NoUnit")){
      				sqlStatement.append(tablespaceBean.getPageSizeUnit().trim().charAt(0));
      			}
      		}

      		sqlStatement.append(" MANAGED BY DATABASE ");

      		if(extentSize != -1){
      			sqlStatement.append(" EXTENTSIZE ");
      			sqlStatement.append(extentSize);
      		}

      		// Files are joined with ", FILE ". For example, two 100 MB files give FILE 'a' 100 M,
      		// FILE 'b' 100 M followed by the closing parenthesis.
      		sqlStatement.append(" USING ( FILE ");

    	        boolean moreDatafiletobeAdded =true;
    	        
            	while ((moreDatafiletobeAdded) && datafileIter.hasNext())
            	{
                	datafileBean = (StorageDatafileBean) datafileIter.next();
                	
                	String name = datafileBean.getName().trim();
                	                
                	int size = datafileBean.getSize();
                  	
                  	if (dataFileStmt.length() > 0)
                  		dataFileStmt.append(", FILE ");
                  	dataFileStmt.append("'");
                  	dataFileStmt.append(name );
                  	dataFileStmt.append("' ");
                  	dataFileStmt.append(size );
                  	dataFileStmt.append( " ");
                  	dataFileStmt.append(datafileBean.getSizeUnit().trim().charAt(0));
            	}//end of while loop
            	sqlStatement.append(dataFileStmt);
            	sqlStatement.append(")");

            		// AUTORESIZE is always emitted. The bean only holds "YES" or "NO" once it has
            		// been set.
            		sqlStatement.append(" AUTORESIZE ");
            		sqlStatement.append(tablespaceBean.getAutoReSize());
            		
                 	if(tablespaceBean.getIncreaseSize() != -1){
                 		sqlStatement.append(" INCREASESIZE ");
                 		sqlStatement.append(tablespaceBean.getIncreaseSize());
                 		sqlStatement.append(tablespaceBean.getIncreaseSizeUnit().trim().charAt(0));
                 	}					                 	
                 	if(tablespaceBean.getMaxSize() != -1){
                 		sqlStatement.append(" MAXSIZE ");
                 		sqlStatement.append(tablespaceBean.getMaxSize());
                 		sqlStatement.append(tablespaceBean.getMaxSizeUnit().trim().charAt(0));
                 	}
      	} else { //Oracle databases
      	
      	// Oracle branch: the tablespace name is double-quoted below, so its case is kept as given.
      	// The non-Oracle branch leaves the name unquoted.
      	if(tablespaceBean.isBigfile()){
      		sqlStatement.append("CREATE BIGFILE ");
      	}else{
      		sqlStatement.append("CREATE ");
      	}
      	
      	if(tablespaceBean.isTemporary() )
      		sqlStatement.append(" TEMPORARY ");
      		
      	sqlStatement.append(" TABLESPACE ");
      	sqlStatement.append("\"");
      	sqlStatement.append(tablespaceName );
      	sqlStatement.append("\"");
      	// Block size is taken to be in kilobytes. For example, 8 gives "BLOCKSIZE 8k".
      	if(blockSize != -1){
      		sqlStatement.append(" BLOCKSIZE ");
        	sqlStatement.append(blockSize );
        	sqlStatement.append("k ");
      	}
        sqlStatement.append(" EXTENT MANAGEMENT LOCAL ");
    	
    	// Temporary tablespaces get no AUTOALLOCATE or segment space clause. A bigfile tablespace
    	// always gets AUTO.
    	if(!tablespaceBean.isTemporary() ){
    		sqlStatement.append(" AUTOALLOCATE ");
    		sqlStatement.append(" SEGMENT SPACE MANAGEMENT ");
    		
    		if(tablespaceBean.isBigfile() || tablespaceBean.isAutomaticSegmentSpaceManagement()){
        		sqlStatement.append(" AUTO ");
    		}else {
        		sqlStatement.append(" MANUAL ");    		 
    		}
    	}
    	
    	// Temporary tablespaces list their files as TEMPFILE.
    	if (!tablespaceBean.isTemporary()) {
    		dataFileStmt.append(" DATAFILE ");
    	}else {
    		dataFileStmt.append(" TEMPFILE ");
    	}    	
    	        boolean appendComma = false;
    	        boolean moreDatafiletobeAdded =true;
    	        
            	while ((moreDatafiletobeAdded) && datafileIter.hasNext())
            	{
            		if(appendComma){
            			dataFileStmt.append(" , ");
            		}
            		
                	datafileBean = (StorageDatafileBean) datafileIter.next();
                	
                  	dataFileStmt.append("'");
                	
                	String name = datafileBean.getName().trim();
                	                   	
                  	dataFileStmt.append(name );
                  	dataFileStmt.append("'");

                  	dataFileStmt.append(" SIZE ");
                  	dataFileStmt.append(datafileBean.getSize() );
                  	// For example, size 500 with unit "MB" gives "SIZE 500M".
                  	dataFileStmt.append(datafileBean.getSizeUnit().trim().charAt(0));
     					
                  	if(datafileBean.isReuse()) 
                  		dataFileStmt.append( " REUSE ");
                  	
                 	if(datafileBean.isAutoExtend()){
	                 	dataFileStmt.append(" AUTOEXTEND ON NEXT ");
                 		dataFileStmt.append(datafileBean.getIncrement());
                		dataFileStmt.append(datafileBean.getIncrementUnit().trim().charAt(0));
                		dataFileStmt.append(" MAXSIZE ");
                		// A maximum size of -1 is written as UNLIMITED.
                		if(datafileBean.getMaxSize() == -1){
                    		dataFileStmt.append(" UNLIMITED ");
                    	}						
                		else
                		{
                			dataFileStmt.append(datafileBean.getMaxSize());
                			dataFileStmt.append(datafileBean.getMaxSizeUnit().trim().charAt(0));
                		}
                		dataFileStmt.append( " ");
                	}
                 	
                 	// Bigfile should have only one datafile
                  	if(tablespaceBean.isBigfile()){
                  		// Only the first datafile of a bigfile tablespace is written. Any further
                  		// entries are left out.
                  		moreDatafiletobeAdded = false;
                  	}
                  	appendComma = true;
            	}//end of while
            	sqlStatement.append(dataFileStmt);
      }

    return sqlStatement;
  } 


  /**
   * Generate the SQL statement to add datafiles to an existing tablespace.
   *
   * @param tablespaceBean  The tablespace attributes to use for the alter statement.
   * @return StringBuffer containing the SQL statement necessary to alter the tablespace.
 * @throws StorageException 
   */
  public static StringBuffer getAlterTablespaceSQL(StorageTablespaceBean tablespaceBean) throws StorageException
  {
	LoggingManager.getLogger().log(LoggingManager.LEVEL_TRACE, "Entering.");
    StorageDatafileBean datafileBean;

    // A null bean is rejected with StorageException before any SQL is built.
    if (tablespaceBean == null) throw new  StorageException();

    	String tablespaceName = tablespaceBean.getTablespaceName();

    StringBuffer sqlStatement = new StringBuffer();
    sqlStatement.append("ALTER TABLESPACE ");
    sqlStatement.append("\"" + tablespaceName + "\"");

    if (!tablespaceBean.isTemporary()) {
    	sqlStatement.append(" ADD DATAFILE ");
    }else {
    	sqlStatement.append(" ADD TEMPFILE ");
    }

    boolean appendComma = false;
    List datafiles = tablespaceBean.getDatafilesList();
    Iterator datafileIter = datafiles.listIterator();

    while (datafileIter.hasNext())
    {
    	// Files the tablespace already has are skipped, so only new rows are added.
    	datafileBean = (StorageDatafileBean) datafileIter.next();
    	// the datafiles that the tablespace already has are not added again
    	if (datafileBean.isExisting())
    		continue;

    	if(appendComma){
    		sqlStatement.append(" , ");
    	}

    	String name = datafileBean.getName().trim();

    	sqlStatement.append("'");
    	sqlStatement.append(name);
    	sqlStatement.append("'");
    	sqlStatement.append(" SIZE ");
    	sqlStatement.append(datafileBean.getSize());
    	sqlStatement.append(datafileBean.getSizeUnit().trim().charAt(0));

    	if(datafileBean.isReuse())
    		sqlStatement.append(" REUSE ");

    	if(datafileBean.isAutoExtend()){
    		sqlStatement.append(" AUTOEXTEND ON NEXT ");
    		sqlStatement.append(datafileBean.getIncrement());
    		sqlStatement.append(datafileBean.getIncrementUnit().trim().charAt(0));
    		sqlStatement.append(" MAXSIZE ");
    		if(datafileBean.getMaxSize() == -1){
    			sqlStatement.append(" UNLIMITED ");
    		}
    		else
    		{
    			sqlStatement.append(datafileBean.getMaxSize());
    			sqlStatement.append(datafileBean.getMaxSizeUnit().trim().charAt(0));
    		}
    	}
    	// Skipped files never set the flag, so a comma appears only between files that are
    	// actually written.
    	appendComma = true;
    }

    return sqlStatement;
  }
}
