package com.melveza.airsent.data.person;

import com.melveza.appserver.server.sql.CachedDBTransaction;
import com.melveza.appserver.server.sql.CoreDO;
import com.melveza.appserver.server.sql.CoreDataStruct;
import com.melveza.appserver.server.sql.DBConnection;
import com.melveza.appserver.server.sql.DBQuery;
import com.melveza.appserver.server.sql.DBTransaction;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ExtendedQuery;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.appserver.server.sql.ObjectIdException;
import com.melveza.dods.builder.generator.query.DataObjectException;
import com.melveza.dods.builder.generator.query.NonUniqueQueryException;
import com.melveza.dods.builder.generator.query.QueryBuilder;
import com.melveza.dods.builder.generator.query.QueryException;
import com.melveza.util.ConfigException;

import java.io.File;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.DOShell;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.QueryCacheItem;
import org.enhydra.dods.cache.QueryResult;
import org.enhydra.dods.statistics.CacheStatistics;

/**
 * The Query class for Customer
 */
public class CustomerQuery implements ExtendedQuery {

	/**
	 * The builder that actually creates the database query
	 */
	private QueryBuilder builder;
	/**
	 * The name of the logical database to which the query will be submitted
	 */
	private String logicalDatabase;
	/**
	 * The internal ResultSet object for this query
	 */
	private ResultSet resultSet = null;
	/**
	 * A flag that is used to indicate whether a unique instance of the data object needs to be returned.
	 * It is set by the requireUniqueInstance() method.
	 */
	private boolean uniqueInstance = false;
	/**
	 * A flag that is used to indicate whether a data object needs to be reloaded
	 */
	private boolean loadData = false;
	/**
	 * The array of data objects that result from the query execution.
	 * These objects are transferred one at a time by the getNextDO() method.
	 */
	private CustomerDO[] DOs = null;
	/**
	 * An index that keeps track of which data objects have been returned by the getNextDO() method.
	 */
	private int arrayIndex = -1;
	/**
	 * Set to true by reset() and to false whenever the query is actually
	 * submitted and executed in _runQuery().
	 */
	private boolean needToRun = true;
    private Vector cacheHits = null;
	private boolean isQueryByOId = false;
	private boolean hasNonOidCond = false;
	
	/**
	  * Forces the query to use the complex query cache or the database instead of the simple query cache.
	  */
	private boolean hitDb = false;      
	private boolean userHitDb = false;  

	/**
	  * Maximum number of extracted rows from database.
	  */
	private int maxDBrows = 0;

	private boolean orderRelevant = true;

	private QueryCacheItem queryItem = null;
	private String currentHandle = null; 

	private int iCurrentFetchSize = -1;
	private int iCurrentQueryTimeout = 0;

	/**
	 * Transaction in which all queries are executed. It is set by the transaction
	 * passed to the query constructor; the default constructor creates one only
	 * if the logical database is configured for JTA.
	 */
	DBTransaction transaction = null;
	/**
	 * Time limit for all queries in context of current transaction.
	 */
	private int queryTimeLimit = 0;
	private int maxExecuteTime = 0;
	private boolean tableModified = false;

    /**
     * Constructor sets up the QueryBuilder.
     */
    public CustomerQuery()  {
        builder = new QueryBuilder("customer", CustomerDO.columnsNameString);
		Integer tmpInt = CustomerDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
		if (tmpInt!=null) {
			queryTimeLimit = tmpInt.intValue();
		} else  {
			queryTimeLimit = 0;
		}

		maxExecuteTime = CustomerDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
    	iCurrentQueryTimeout = CustomerDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
    	iCurrentFetchSize = CustomerDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
		String dbName = CustomerDO.get_logicalDBName();
		try {
			// The JTA setting of the database falls back to the default setting; a transaction is
			// created only when it is true, and a configuration error leaves none.
			if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+dbName+".JTA", 
							DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA",false)))
				transaction = DODS.getDatabaseManager().createTransaction(dbName);
		} catch (ConfigException ce) {
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}

        try {
			String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
			if (vendor != null) {
				builder.setDatabaseVendor(vendor);
				logicalDatabase = dbName;
			}
			else {
				builder.setDatabaseVendor();
				logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
			}
        }
        catch (Exception e) {
            builder.setDatabaseVendor();
			logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

		/* initialize default parameters for user string convertion to DB search string */
		builder.setUserStringAppendWildcard(false);
		builder.setUserStringTrim(false);
		reset();
		int tmpMaxRows = CustomerDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
		// A negative configured limit is stored as 0 here while the raw value goes to the builder.
		maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
		builder.setMaxRows(tmpMaxRows); 
    }

    /**
     * Constructor sets up the QueryBuilder and sets the logical database.
     */
    public CustomerQuery(DBTransaction dbTrans)  {
        builder = new QueryBuilder("customer", CustomerDO.columnsNameString);
		Integer tmpInt = CustomerDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
		if (tmpInt!=null) {
			queryTimeLimit = tmpInt.intValue();
		} else  {
			queryTimeLimit = 0;
		}
		maxExecuteTime = CustomerDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
    	iCurrentQueryTimeout = CustomerDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
    	iCurrentFetchSize = CustomerDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
		String dbName = null;
		if (dbTrans!=null) {
			dbName = dbTrans.getDatabaseName();
		} else {
			dbName = CustomerDO.get_logicalDBName();
		}
        try {
			transaction = dbTrans;
			String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
			if (vendor != null) {
				builder.setDatabaseVendor(vendor);
				logicalDatabase = dbName;
			}
			else {
				builder.setDatabaseVendor();
				logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
			}
        }
        catch (Exception e) {
            builder.setDatabaseVendor();
			logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }

		/* initialize default parameters for user string convertion to DB search string */
		builder.setUserStringAppendWildcard(false);
		builder.setUserStringTrim(false);
		reset();
		int tmpMaxRows = CustomerDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
		maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
		builder.setMaxRows(tmpMaxRows); 
    }

    /**
     * Gets the logical database name to which the query will be submitted.
     */
    public String getLogicalDatabase() {
        return logicalDatabase;
    }

    /**
	 * Returns the statement of the query builder.
     */
    public PreparedStatement getStatement() {
        return builder.getStatement();
    }

    /**
     * Sets the logical database name to which the query will be submitted.
     * Required method of the ExtendedQuery interface.
     * @param dbName the logical database name
     */
    public void setLogicalDatabase(String dbName)
        throws SQLException,
			   DatabaseManagerException 	{
			String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
			if (vendor != null) {
				builder.setDatabaseVendor(vendor);
				logicalDatabase = dbName;
			}
			else {
				builder.setDatabaseVendor();
				logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
			}
			reset();
    }

	private boolean unique = false;

	/**
	 * Returns all records of query result without duplicates if <I>newUnique</I> 
	 * flag is set to true otherwise (if flag is false), may return duplicates in result set.
	 * The flag is by default set to false.
	 */
	public void setUnique(boolean newUnique) {
		unique = newUnique;
	}
	/**
	 * Returns flag which indicates weathr to return duplicates in result set or not.
	 */
	public boolean getUnique() {
		return unique;
	}


	private int readSkip = 0;

	/** 
	 * Sets start position of record in result set at which reading will start. 
	 * Before this position all records will be skipped. 
	 * Example: if <I> readSkip = 5 </I> then first 5 records in result set will be skipped, 
	 * next record will be first and so on.
	 */
	public void setReadSkip(int newReadSkip) {
		readSkip = newReadSkip;
	}
	
	/**
	 * Returns position of record in result set from which reading will start. 
	 * This value is set by setReadSkip(int newReadSkip) function.
	 */
	public int getReadSkip() {
		return readSkip;
	}

	private int databaseLimit = 0;
	/**
	 * Sets maximum number of records taken from database (0 means no limit).
	 * Records are counted after the readSkip records.
	 */
	public void setDatabaseLimit(int newLimit) {
		databaseLimit = newLimit;
	}
	public int getDatabaseLimit() {
		return databaseLimit;
	}

	private boolean databaseLimitExceeded = false;
	/** 
	 * Returns <B>true</B> if databaseLimit has been exceeded in previous query 
	 * otherwise <B>false</B> will be returned. 
	 */
	public boolean getDatabaseLimitExceeded() {
		return databaseLimitExceeded;
	}

	/**
	 * Permits to user to force CACHEING mechamism to hit a database.
	 */
	public void hitDatabase() {
		userHitDb = true;
	}

    /**
     * Sets the wildcard string for the user search value.
     * @param newUserStringWildcard -- wildcard string
     */
    public void setUserStringWildcard(String newUserStringWildcard) {
		builder.setUserStringWildcard(newUserStringWildcard);
    }

    /**
     * Sets the single char wildcard string for the user search value.
     * @param newUserStringSingleWildcard -- wildcard string
     */
    public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
		builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }

    /**
     * Sets the single char wildcard  escape string for the user search value.
     * @param newUserStringSingleWildcardEscape -- escape string
     */
    public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) {
		builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }

    /**
     * Sets the wildcard  escape string for the user search value.
     * @param newUserStringWildcardEscape -- escape string
     */
    public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
		builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }

    /**
     * Sets whether the wildcard string is appended to the user search value.
     * @param userStringAppendWildcard -- append flag
     */
    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
		builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    /**
     * Sets whether the user search value is trimmed.
     * @param userStringTrim -- trim flag
     */
    public void setUserStringTrim(boolean userStringTrim) {
		builder.setUserStringTrim(userStringTrim);
    }

    public String getUserStringWildcard() {
		return builder.getUserStringWildcard();
	}

    public String getUserStringSingleWildcard() {
		return builder.getUserStringSingleWildcard();
	}

    public String getUserStringSingleWildcardEscape() {
		return builder.getUserStringSingleWildcardEscape();
	}

    public String getUserStringWildcardEscape() {
		return builder.getUserStringWildcardEscape();
	}

    public boolean getUserStringAppendWildcard() {
		return builder.getUserStringAppendWildcard();
	}

    public boolean getUserStringTrim() {
		return builder.getUserStringTrim();
	}

    /**
     * Retrieves the remaining data objects one by one with a query by OId.
     * @param dataObjects Vector containing objects as stored in the <code>DOShell</code> containers.
     * @param mainQueryStartTime start time of main query.
	 */
	private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws DataObjectException {
		 if (dataObjects.size() == 0) return;
		 CustomerDO DO = null; 
		 DOShell shell = null; 

		 CustomerQuery tmpQuery = null; 
		 Date startQueryTime = new Date();
		 long queryTime = 0;
		 boolean queryTimeLimitError = false;
		 for (int i=0; i<dataObjects.size(); i++) {
			shell = (DOShell)(dataObjects.elementAt(i));
 			// Each remaining object is loaded by its own query in the same transaction, so a shell
 			// costs one round trip when it is not in any cache.
 			tmpQuery  = new CustomerQuery(transaction);
			 try {
				 tmpQuery.setQueryHandle(shell.handle);
				 tmpQuery.requireUniqueInstance();
				 DO = tmpQuery.getNextDO();

                 Date currentQueryTime = new Date();
                 long passedQueryTime  = currentQueryTime.getTime()-mainQueryStartTime.getTime();
                 // The time limit is measured from the start of the main query, so time spent
                 // before this method counts against queryTimeLimit.
                 if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit)  {
                     CustomerDO.printMsg(4,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                     CustomerDO.printMsg(7,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)"+
                              "( QueryTimeLimit = "+queryTimeLimit+
                              " : PassedQueryTime = "+passedQueryTime + " ) SQL = "+tmpQuery.builder.getSQLwithParms());
                     queryTimeLimitError = true;
                     throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                 } 

				 // A handle from the query cache with no matching row is reported as an error
				 // rather than dropped from the result.
				 if (null == DO) throw new DataObjectException("CustomerDO DO not found for id=" + shell.handle);
			 } catch (Exception e) {
                // Any failure other than the time limit is reported under one fixed message; the
                // original exception text is kept only for the time limit case.
                if (queryTimeLimitError)
                    throw new DataObjectException(e.getMessage());
                else
				    throw new DataObjectException("Duplicate ObjectId");
			 }
			 shell.dataObject = DO;
		 }                                                                               
		 Date stopQueryTime = new Date();
		 queryTime = stopQueryTime.getTime()-startQueryTime.getTime();
		 CustomerDO.statistics.updateQueryByOIdAverageTime((int) queryTime,dataObjects.size());
	}

	private boolean executeQueryInsideTxCache() {
		try {
			// The transaction cache is only consulted for a holding transaction, without forced
			// database access and without a multi-table join; any exception, including a failed
			// cast, gives false.
			if (hitDb || !(_tr_(transaction)).isHolding() || builder.isMultiTableJoin())
                return false;
            else 
                return true;
        } catch(Throwable ex) {
            return false;
        }
    }

    /**
     * Calls _runQuery() and, inside a holding transaction, merges the result
     * with the data objects changed in the transaction.
     */
    private void runQuery()
    throws DataObjectException, NonUniqueQueryException  {
        boolean eqitc=executeQueryInsideTxCache();

        // Inside a holding transaction, a unique-instance query with non-OId conditions first
        // looks for a matching changed object in the transaction; the first one found is the whole
        // result and the database is not asked.
        if (eqitc && uniqueInstance && hasNonOidCond) {
            List tmp=(_tr_(transaction)).checkChanged("customer",queryItem,null);

            if (!tmp.isEmpty()) {
                DOs=new CustomerDO[] {
                    (CustomerDO)(tmp.get(0)) 
                };
                arrayIndex=0;
                needToRun = false;

                return;
            }
        }
		_runQuery();
        // Don't check changed if databaseLimit or readSkip is set
        // or if the query contains an OR condition.
        if (eqitc && databaseLimit == 0 && readSkip == 0 && 
		    (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) 
        {
			// The transaction's changed objects are merged into the database result, so rows
			// edited but not yet written appear as they are in this transaction.
			List localDOs = (_tr_(transaction)).checkChanged("customer",queryItem,DOs);
            DOs=new CustomerDO[localDOs.size()];
            localDOs.toArray(DOs);
        }
    }

    /**
     * Reads the results from the caches if possible, otherwise sets up a DBQuery
     * and passes itself to the DBQuery to initiate the query execution.
     */
    private void _runQuery()
    throws DataObjectException, NonUniqueQueryException  {
	CustomerDO.printMsg(7, "_runQuery() 4 customer "+builder.getSQLwithParms());
	// needToRun is cleared before any work, so a failed run is not retried by getNextDO() unless
	// reset() is called.
	needToRun = false;
	arrayIndex = -1;
        DBQuery dbQuery = null;
	Date startQueryTime = new Date();
	long queryTime = 0;
	boolean readDOs = false; //indicates whether Data Structures is used or not
	boolean canUseQueryCache = true;
	CacheStatistics stat = null;
	boolean resultsFromQCache = false; 
	QueryCacheItem queryCachedItem = null;

	if (builder.isUnionTableJoin()) {
		throw new DataObjectException ("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
	}

	// With auto-write on, pending changes in the transaction are written first so the SELECT below
	// sees them; a write failure ends the query as a DataObjectException.
	if (transaction!=null && transaction instanceof CachedDBTransaction) {
		if (((CachedDBTransaction)transaction).getAutoWrite()) {
			try {
				transaction.write();
			}  catch (SQLException sqle){
				sqle.printStackTrace();
				throw new DataObjectException ("Couldn't write transaction: " + sqle);

			}
		}
		((CachedDBTransaction)transaction).dontAggregateDOModifications();
	}

	// Once the transaction has changed this table, the in-memory hits may be stale, so they are
	// dropped and tableModified keeps the query off the full cache.
	if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded && !tableModified) {
	//check if we can use cache
		if (transaction!=null && ((_tr_(transaction)).isTableModified("customer"))) {
			tableModified = true;
			cacheHits.clear();
		}
    }

	try {
        QueryResult results = null;
        DOShell shell = null; 
		// A pure lookup by OId is answered from the transaction cache, then from the data
		// structure cache, and only otherwise from the database with fetch size 1.
		if (((isQueryByOId  && ! hasNonOidCond )) ) { //if this is a query on the OID;
			builder.setCurrentFetchSize(1);
			results = new QueryResult();
			//find Data Structure and make DO from it
			if (currentHandle != null) {
				if (transaction !=null && (_tr_(transaction)).getTransactionCache() != null && !loadData) { //this is transcation
					CustomerDO DO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(currentHandle);
					if ( DO != null) {
						shell = new DOShell(DO);
						results.DOs.add(shell);
						resultsFromQCache = true;
					}	
				}
				if (!resultsFromQCache) { //find in cache
					CustomerDataStruct DS = (CustomerDataStruct) CustomerDO.cache.getDataStructByHandle (currentHandle);
					// An empty cached structure is still usable unless loadData asks for full
					// column data.
					if (DS != null && (!DS.isEmpty() || !loadData)) {
						CustomerDO DO = CustomerDO.ceInternal(DS.get_OId(),transaction);
						shell = new DOShell(DO);
						results.DOs.add(shell);
						resultsFromQCache = true;
					}
				}
			}
		} else if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin() && !tableModified) {
			resultsFromQCache = true;
		} else {
	// decide if query can use query cache
		if (CustomerDO.cache.getLevelOfCaching() == 2) { 
			if (builder.isMultiTableJoin()) {
				stat=null;
				stat = (CustomerDO.statistics.getCacheStatistics(3)); 
				if (stat != null) stat.incrementCacheAccessNum(1);
			} else if (hitDb) { 
				stat=null;
				stat = (CustomerDO.statistics.getCacheStatistics(2)); 
				if (stat != null) stat.incrementCacheAccessNum(1);
			} else {
				stat=null;
				stat = (CustomerDO.statistics.getCacheStatistics(1)); 
				if (stat != null) stat.incrementCacheAccessNum(1);
			}
		}
		// The transaction can forbid the query cache, for example when its state would make cached
		// results misleading.
		if (transaction!=null) canUseQueryCache = !(transaction.preventCacheQueries());
		if (CustomerDO.cache.getLevelOfCaching() == 2 && canUseQueryCache ) {
			String queryID = builder.getSQLwithParms();
			int resNum = 0;
			int evaluateNo = 0; //estimated number of DO that will be extracted form cache 

			// see if this query was already cached 
			if (builder.isMultiTableJoin()) {
				queryCachedItem =  ((QueryCache)CustomerDO.cache).getMultiJoinQueryCacheItem(logicalDatabase,queryID);
			} else if (hitDb) {
				queryCachedItem =  ((QueryCache)CustomerDO.cache).getComplexQueryCacheItem(logicalDatabase,queryID);
			} else {
				queryCachedItem =  ((QueryCache)CustomerDO.cache).getSimpleQueryCacheItem(logicalDatabase,queryID);
			}
			// The SQL text with parameters is the cache key, so two queries differing only in a
			// value are cached separately.
			queryItem.setQueryId(queryID);
			if (queryCachedItem == null) { //query was not found in cache
				if (builder.isMultiTableJoin()) {
					((QueryCache)CustomerDO.cache).addMultiJoinQuery(queryItem); 
				} else if (hitDb) {
					((QueryCache)CustomerDO.cache).addComplexQuery(queryItem); 
				} else {
					((QueryCache)CustomerDO.cache).addSimpleQuery(queryItem);
				}
			} else if (isOrderRelevant() && queryCachedItem.isModifiedQuery()){
				// cached result of a modified query can't be used when order is relevant
			} else { //query was found in cache, try to extract DOs from cache
			if (builder.isMultiTableJoin()) {
				stat=null;
				stat = (CustomerDO.statistics.getCacheStatistics(3)); 
				if (stat != null) stat.incrementCacheHitsNum(1);
			} else if (hitDb) {
				stat=null;
				stat = (CustomerDO.statistics.getCacheStatistics(2)); 
				if (stat != null) stat.incrementCacheHitsNum(1);
			} else {
				stat=null;
				stat = (CustomerDO.statistics.getCacheStatistics(1)); 
				if (stat != null) stat.incrementCacheHitsNum(1);
			}
				int limitOfRes;
				if (databaseLimit == 0) {
					limitOfRes = 0;
				} else {
					// Enough cached entries must be fetched to cover both the skipped and the
					// returned rows, e.g. readSkip 5 and databaseLimit 10 give 15; 0 means no
					// limit.
					limitOfRes = readSkip+databaseLimit;
				}
				if (!unique) {
					if (builder.isMultiTableJoin()) {
						results = ((QueryCache)CustomerDO.cache).getMultiJoinQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows); 
					} else if (hitDb) {
						results = ((QueryCache)CustomerDO.cache).getComplexQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows); 
					} else {
						results = ((QueryCache)CustomerDO.cache).getSimpleQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows); 
					}
				} else {
					if (builder.isMultiTableJoin()) {
						results = ((QueryCache)CustomerDO.cache).getMultiJoinQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true); 
					} else if (hitDb) {
						results = ((QueryCache)CustomerDO.cache).getComplexQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true); 
					} else {
						results = ((QueryCache)CustomerDO.cache).getSimpleQueryResults(logicalDatabase,queryID,limitOfRes,maxDBrows,true); 
					}
				}
				if (results != null) {
					resNum = results.DOs.size();
					// skip first readSkip records
					if (readSkip > 0) {
						// When the cached result is no longer than readSkip, nothing is left to
						// return, e.g. 3 entries with readSkip 5 give an empty list.
						if (results.DOs.size() > readSkip) {
							for (int i = 0; i < readSkip; i++) {
								results.DOs.remove(0); 
							}
						} else  results.DOs.clear();
					}
					// convet strings (oIds) to DataObjects or DataStructures 
					// some of them are not already in cache separate them 
					results = getCachedResults(results);

					// set databases limit exceeded flag only if cached result has exceed limit
					if (databaseLimit != 0 && resNum == (readSkip + databaseLimit)) {
						// The limit counts as exceeded only if the cache holds more rows than were
						// taken, or holds exactly that many but is marked incomplete.
						int cachedResultsNum = queryCachedItem.getResultNum();
						if (resNum < cachedResultsNum ) {
							databaseLimitExceeded = true;
						}
						else if (resNum == cachedResultsNum && !queryCachedItem.isCompleteResult() ) {
							databaseLimitExceeded = true;
						}
					}

					// The cached result is used only if it is known to cover the request: it
					// filled the limit, reached maxDBrows counting skipped duplicates, or is
					// complete.
					if ((databaseLimit != 0 && resNum == (readSkip + databaseLimit)) 
					 || (maxDBrows != 0 && (resNum + results.skippedUnique) == maxDBrows)
					 || queryCachedItem.isCompleteResult()) { //result in query cache would be used 
						// Estimated cost of loading the entries not yet in memory one by one, e.g.
						// an average of 3 ms per OId query and 4 missing entries give 12 ms; if
						// that is more than the recorded time of the original query, the database
						// is queried instead.
						int lazyTime = CustomerDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
						if (lazyTime <= queryCachedItem.getTime()) { //use query cache
							resultsFromQCache = true;
							// The entries still holding only a handle are filled by separate
							// queries by OId, timed against the start of this query.
							getQueryByOIds(results.lazy, startQueryTime); 
						} else  { //use database 
							// Falling back to the database discards the limit flag set from the
							// cache so the database read sets it afresh.
							databaseLimitExceeded = false;
						}
					} else { 		//use database
						databaseLimitExceeded = false;
					}
				}
			}
		}
		}

		// hitDatabase() overrides every cache decision above.
		if (!userHitDb && resultsFromQCache) {
			// read all objects remaining in the full cache
			if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded && !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 && !builder.isMultiTableJoin()
					&& (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
				results = new QueryResult();
				// readSkip is always 0 here because the branch requires it, so every cache hit is
				// read.
				if (readSkip < cacheHits.size()) {
					results.DOs = new Vector();
					CustomerDO DO = null;
					CustomerDataStruct DS = null;
					String cachePrefix = getLogicalDatabase()+"."+"customer"+".";
					int resNumber = 0;
					Vector uniqueResults = new Vector();
					for (int i = 0; i < cacheHits.size(); i++) {
						boolean findInTransactionCache = false;
						DS = (CustomerDataStruct) cacheHits.get(i);
						if (transaction != null && (_tr_(transaction)).getTransactionCache() != null && !loadData) {
							DO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
							if (DO != null) findInTransactionCache = true;
						}
						if (!findInTransactionCache) {
							DO = CustomerDO.ceInternal(DS.get_OId(), transaction);
						}
						if (unique) {
							// With unique set, duplicates are removed by cache handle, keeping the
							// first occurrence.
							if (!uniqueResults.contains(cachePrefix+DS.get_Handle())) {
								uniqueResults.add(cachePrefix+DS.get_Handle());
								results.DOs.add(DO);
								resNumber++;
							}
						} else {
							results.DOs.add(DO);
							resNumber++;
						}
					}
					readDOs = true;
				}
			}
		} else {
			CustomerDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache);
			dbQuery = CustomerDO.createQuery(transaction);
			if (uniqueInstance ) {
				builder.setCurrentFetchSize(1);
			}
			results = new QueryResult(); 
			int resultCount = 0;
			boolean bHasMoreResults = false;

			/* If lazy loading is used do not fetch long columns as they
			 * would be fetched separately but fetch only numbers
			 * used by lazy loading.
			 */
			if ((!CustomerDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() || loadData) {
				builder.setSelectClause(CustomerDO.columnsNameString);
			} else {
				builder.resetSelectedFields();
                builder.setSelectClause(
                    "customer." + CustomerDO.get_OIdColumnName() + ", "
                    + "customer." + CustomerDO.get_versionColumnName());
			}
			dbQuery.query(this);
			if (!unique) 
			{
				/*
				* record set has not to return only unique instances.
				*/
				shell = null;
				int iteration = 0;

				try
				{
					// The limit is checked against rows kept after readSkip, so readSkip 5 and
					// databaseLimit 10 read up to 15 rows.
					while ( (bHasMoreResults = resultSet.next() ) && (databaseLimit == 0 || results.DOs.size() < databaseLimit) )
					{
                        Date currentQueryTime = new Date();
                        long passedQueryTime  = currentQueryTime.getTime()-startQueryTime.getTime();
                        // The time limit is checked once per row, so a single slow fetch is not
                        // interrupted, only the loop after it.
                        if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit)  {
                            CustomerDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=10).");
                            CustomerDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=10)"+
                                     "( QueryTimeLimit = "+queryTimeLimit+
                                     " : PassedQueryTime = "+passedQueryTime + " ) SQL = "+builder.getSQLwithParms());
                            throw new SQLException("Forced query interrupt (errID=10).");
                         } 
		    			// lazy loading - create data object for OId value
                        CustomerDO newDO;
			    		if ((!CustomerDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() || loadData) {
							newDO = CustomerDO.ceInternal(resultSet, transaction);
						} else {
							// Only OId and version were selected, so the object is built from the
							// OId and the version read here is set on it.
							newDO = CustomerDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
							newDO.set_Version(resultSet.getInt(CustomerDO.get_versionColumnName()));
						}

						if (transaction==null && newDO != null && newDO.isTransactionCheck()) {
							CustomerDO.printMsg(4,"DO without transaction context is created : " +
                                        "Database: "+ newDO.get_OriginDatabase() +
                                        " CustomerDO class, oid: " + newDO.get_Handle() +
								        ", version: " + newDO.get_Version() +" \n");
							(new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
						}
                        if (queryItem!=null) {
                            // Every row, including skipped ones, goes into the query cache item so
                            // the cached result starts at row 0.
                            queryItem.add((CustomerDataStruct)(newDO.originalData_get()));
                        }
						// Rows before readSkip are read and cached but not returned.
						if (resultCount >= readSkip ) {
							//the object was not found in cache, make a shell for it
							shell = new DOShell(newDO);
							results.DOs.add(shell);
						}
						resultCount++;
						iteration++;
					}
				}
				catch (SQLException e)
				{
					DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=50):("+e.getMessage()+")");
					DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=50):(element-at:"+iteration+") sql = "+builder.getSQLwithParms());
					throw e;
				}
			} //end of if (!unique) 
			else {
				/*
				* record set has to return only unique instances.
				*/
				shell = null;
				int iteration = 0;
				// Distinctness is tracked by handle, and resultCount counts only new handles, so
				// readSkip skips distinct objects rather than raw rows.
				HashSet hsResult = new HashSet(readSkip+databaseLimit);

				try
				{
					while ( (bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit) ) {
                        Date currentQueryTime = new Date();
                        long passedQueryTime  = currentQueryTime.getTime()-startQueryTime.getTime();
                        if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit)  {
                            CustomerDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=20).");
                            CustomerDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=20)"+
                                     "( QueryTimeLimit = "+queryTimeLimit+
                                     " : PassedQueryTime = "+passedQueryTime + " ) SQL = "+builder.getSQLwithParms());
                            throw new SQLException("Forced query interrupt (errID=20).");
                        } 
		    			// lazy loading - create data object for OId value
                        CustomerDO newDO;
			    		if ((!CustomerDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() || loadData) {
							newDO = CustomerDO.ceInternal(resultSet, transaction);
						} else {
							newDO = CustomerDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
							newDO.set_Version(resultSet.getInt(CustomerDO.get_versionColumnName()));
						}

						if (transaction==null && newDO != null && newDO.isTransactionCheck()) {
							CustomerDO.printMsg(4,"DO without transaction context is created : " +
                                        "Database: "+ newDO.get_OriginDatabase() +
                                        " CustomerDO class, oid: " + newDO.get_Handle() +
								        ", version: " + newDO.get_Version() + " \n");
							(new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
						}
                        if (queryItem!=null) {
                            queryItem.add((CustomerDataStruct)(newDO.originalData_get()));    
                        }
						if (!hsResult.contains(newDO.get_Handle())) {
							hsResult.add(newDO.get_Handle());
							if (resultCount >= readSkip ) {
								//the object was not found in cache, make a shell for it
								shell = new DOShell(newDO);
								results.DOs.add(shell);
							}
							resultCount++;
						}
						iteration++;
					}
				}
				catch (SQLException e)
				{
					DODS.getLogChannel().write(3,"(SQLError):(ReadingResultSet):(errID=40)("+e.getMessage()+")");
					DODS.getLogChannel().write(7,"(SQLError):(ReadingResultSet):(errID=40):(element-at:"+iteration+") sql = "+builder.getSQLwithParms());
					throw e;
				}
			} //end else - unique

			// set databases limit exceeded flag only if result doesn't have complete result falog
			if (results.DOs.size() == databaseLimit && bHasMoreResults) {
				resultSet.close();
				databaseLimitExceeded = true;
			}

            // set completeResult flag for query cache item
            if (maxDBrows > 0) {
                // With maxDBrows set, the cached result is complete only when a smaller database
                // limit was reached before rows ran out; without maxDBrows, running out of rows is
                // enough.
                if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows)  {
                    queryItem.setCompleteResult(true);
                }    
            } else if (!bHasMoreResults) {
                queryItem.setCompleteResult(true);    
            }

		    Date stopQueryTime = new Date();
		    queryTime = stopQueryTime.getTime()-startQueryTime.getTime();
            if (queryItem !=null) {
			    queryItem.setTime((int) queryTime);
                if (queryCachedItem != null) {
                    // If the new result is incomplete and the cached one is at least as large and
                    // usable, the cached item is kept and may be marked complete; otherwise the
                    // new item replaces it.
                    if (!queryItem.isCompleteResult() &&
                        (!queryCachedItem.isModifiedQuery() || !isOrderRelevant()) &&
                        queryCachedItem.getResultNum() >= queryItem.getResultNum()) {
                        if (queryCachedItem.getResultNum() < (readSkip + databaseLimit) &&
                              queryCachedItem.getResultNum() < maxDBrows )  {
                            queryCachedItem.setCompleteResult(true);    
                        }
                    } else if (builder.isMultiTableJoin()) {
				        ((QueryCache)CustomerDO.cache).addMultiJoinQuery(queryItem); 
				    } else if (hitDb) {
				        ((QueryCache)CustomerDO.cache).addComplexQuery(queryItem); 
				    } else {
				        ((QueryCache)CustomerDO.cache).addSimpleQuery(queryItem);
                    }
                    // A result with fewer rows than both the requested range and maxDBrows cannot
                    // have been cut off, so it is marked complete.
                    if (queryItem.getResultNum() < (readSkip + databaseLimit) &&
                        queryItem.getResultNum() < maxDBrows) {
                        queryItem.setCompleteResult(true);    
                    } 
                }	
            }
            // query time limit check
	        if (maxExecuteTime >0 && queryTime > maxExecuteTime) {
				CustomerDO.printMsg(4,"sql = "+builder.getSQLwithParms()+" execute time = "+queryTime+"max table execute time = "+maxExecuteTime);
			}
		} //of gointo db

		if (results != null) { 
			// requireUniqueInstance turns more than one result into an exception; the cache sizes
			// and content are logged first to trace it.
			if ((results.DOs.size() > 1) && (uniqueInstance)){
				CustomerDO.printMsg(4, "==================");
				CustomerDO.printMsg(4, "will throw non-unique exception");
				CustomerDO.printMsg(4, "results.DO.size()="+results.DOs.size());
				CustomerDO.printMsg(4, "results.DO="+results.DOs );
				CustomerDO.printMsg(4, "datastruct cache size " + CustomerDO.cache.getCacheAdministration(0).getCacheSize());
				CustomerDO.printMsg(4, "simple qry cache size " + CustomerDO.cache.getCacheAdministration(1).getCacheSize());
				CustomerDO.printMsg(4, "complex qy cache size " + CustomerDO.cache.getCacheAdministration(2).getCacheSize());
				CustomerDO.printMsg(4, "multij qry cache size " + CustomerDO.cache.getCacheAdministration(3).getCacheSize());
				CustomerDO.printMsg(4, "cache content " + CustomerDO.cache.getCacheContent());
				CustomerDO.printMsg(4, "==================");

				throw new NonUniqueQueryException("Too many\trows returned from database");
			}
			DOs = new CustomerDO[results.DOs.size()];
			// From the full cache the list already holds data objects; all other paths hold shells
			// whose dataObject is read.
			if (readDOs) { //data structures has been read from cache - results.DOs has already made DO 
				for (int i=0; i < results.DOs.size(); i++) {
					DOs[i] = (CustomerDO) results.DOs.elementAt(i);
				}
			} else 
				//here shells were made
				for (int i=0; i < results.DOs.size(); i++) {
					DOs[i] = (CustomerDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
				}	
			arrayIndex = 0;
		} else {
			// No result gives an empty array, and arrayIndex stays -1 from the start of this
			// method.
			DOs = new CustomerDO[0];
		}

		// Lookups by OId and other queries are counted in separate statistics.
		if (isQueryByOId && ! hasNonOidCond) {
			CustomerDO.statistics.incrementQueryByOIdNum();
			CustomerDO.statistics.updateQueryByOIdAverageTime((int) queryTime,1);
		} else {
			CustomerDO.statistics.incrementQueryNum();
			CustomerDO.statistics.updateQueryAverageTime((int) queryTime);
		}

	}
	catch(SQLException se){
	  if ( null == se.getSQLState() ) {
		throw new DataObjectException("Unknown SQLException", se);
	  }
	  else {
		// SQLState class 02 with error code 100 means no row matched, reported as the object being
		// out of sync.
		if( se.getSQLState().startsWith("02") && se.getErrorCode() == 100 ) {
	      throw new DataObjectException("Update or delete" +
				    "\tDO is out of synch",
				    se);
		}
	    else if( se.getSQLState().equals("S1000") && se.getErrorCode() == -268 ){
	      throw new DataObjectException("Integrity constraint" +
				    "\tviolation",
				    se);
		}
	    else {
	      throw new DataObjectException("Data Object" +
				    "\tError",
				    se);
	    }
	  }
	}
	catch(ObjectIdException oe){
	  throw new DataObjectException("Object ID Error", oe);
	}
	catch(DatabaseManagerException de){
	  throw new DataObjectException("Database connection\tError", de);
	}
	finally{
		// The database query is released on every exit, including exceptions.
		if(null != dbQuery){
			dbQuery.release();
		}
	} 
	}

    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
        maxDBrows = maxRows;
        builder.setMaxRows(maxRows);
    }

    public int getMaxRows() {
        return maxDBrows;
    }

    public boolean isOrderRelevant() {
        return orderRelevant;
    }

    public void setOrderRelevant(boolean newOrderRelevant) {
        orderRelevant = newOrderRelevant;
    }

    protected void setQueryTimeLimit(int qTimeLimit) {
        queryTimeLimit = qTimeLimit;
    }

    protected void setMaxExecuteTime(int maxExeTime) {
        maxExecuteTime = maxExeTime;
    }

	/**
	 * Example: Vector<DOShell> results contains from total query results 3 already oids  
	 * for some records. After this method returns Vector<DOShell> results will contains
	 * oids for rest 2 and DataObjects for already 3 extracted.  
	 * Method could be used to create result which contains DataObject or oids for 
	 * all records or just for that already extracted from database 
	 */ 
	public QueryResult getCachedResults(QueryResult result) throws DataObjectException
	{
	  	Vector tempVec = result.DOs;
		if (tempVec == null) return null;
		result.DOs = new Vector();
		result.lazy = new Vector();
		DOShell shell = null;
		CustomerDO cacheDO = null;
		CustomerDataStruct cacheDS = null;
		String handle = "";
		String cachePrefix = getLogicalDatabase()+"."+"customer"+".";
		for (int i =0; i < tempVec.size(); i++) {
			if (tempVec.get(i) != null) {
				cacheDO=null;
				cacheDS=null;
				// The cache result holds handles without the database and table prefix, which is
				// added for the lookups below.
				handle = (String) tempVec.get(i);
				shell = new DOShell(handle);
				// see if the object is already in the transaction cache
				if (transaction !=null && (_tr_(transaction)).getTransactionCache() != null && !loadData) {
					try {
						cacheDO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(cachePrefix+handle);
					} catch (Exception e) {
						//do nothing	
					}
				}
				//next step is to see if the object is already in datastructure cache
				if (cacheDO == null ) {
					cacheDS = (CustomerDataStruct) CustomerDO.cache.getDataStructByHandle (cachePrefix+handle);
					if (cacheDS != null) {
						try {
							cacheDO = CustomerDO.ceInternal(cacheDS.get_OId(), transaction);
						} catch (Exception e) {
						}
					}
				}
				// Objects found in neither cache stay as bare handles in lazy, to be loaded later
				// by OId.
				if (cacheDO ==null) {
					result.lazy.add(shell);
				}else {
					shell.dataObject = cacheDO;
				}
				result.DOs.add(shell);
			}
		}
		return result;
	}

	/**
	 * Writes the query result as WebRowSet XML.
	 */
	public void writeXML(Writer ow)
		throws DataObjectException, NonUniqueQueryException
	{
		CustomerDO[] arr = getDOArray();
		try {
			// The XML is built in a buffer first, so the target writer gets nothing if writing
			// fails midway.
			Writer w = new StringWriter();
			CustomerDataStruct.writeXMLhead(w);
			writeXMLProperties(w);
			CustomerDataStruct.writeXMLMetadata(w);
			w.write("  <wrs:data>\n");
			for (int i = 0; i < arr.length; i++) {
				arr[i].get_DataStruct().writeXMLData(w);
			}
			w.write("  </wrs:data>\n</wrs:webRowSet>\n");
			ow.write(w.toString());
		}
		catch( DataObjectException e ){
			throw e;
		}
		catch( Exception e ){
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	private void writeXMLProperties(Writer w)
		throws DataObjectException
	{
	  	try{
		    w.write("  <wrs:properties>\n");
		    w.write("    <wrs:command>" + builder.getSQLwithParms() + "</wrs:command>\n");
		    w.write("    <wrs:concurrency></wrs:concurrency>\n");
		    w.write("    <wrs:datasource></wrs:datasource>\n");
		    w.write("    <wrs:escape-processing></wrs:escape-processing>\n");
		    w.write("    <wrs:fetch-direction></wrs:fetch-direction>\n");
		    w.write("    <wrs:fetch-size></wrs:fetch-size>\n");
		    w.write("    <wrs:isolation-level></wrs:isolation-level>\n");
		    w.write("    <wrs:key-columns></wrs:key-columns>\n");
		    w.write("    <wrs:map></wrs:map>\n");
		    w.write("    <wrs:max-field-size></wrs:max-field-size>\n");
		    w.write("    <wrs:max-rows></wrs:max-rows>\n");
		    w.write("    <wrs:query-timeout></wrs:query-timeout>\n");
		    w.write("    <wrs:read-only></wrs:read-only>\n");
		    w.write("    <wrs:rowset-type></wrs:rowset-type>\n");
		    w.write("    <wrs:show-deleted></wrs:show-deleted>\n");
		    w.write("    <wrs:table-name>customer</wrs:table-name>\n");
		    w.write("    <wrs:url></wrs:url>\n");
		    w.write("    <wrs:sync-provider>\n");
		    w.write("      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n");
		    w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
		    w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
		    w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
		    w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
		    w.write("    </wrs:sync-provider>\n");
		    w.write("  </wrs:properties>\n");
		}
		catch( Exception e ){
		    throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	public CustomerDO[] getDOArray()
			throws DataObjectException,
			NonUniqueQueryException
	{
		//now it is time to run the query!!!
		if (needToRun) runQuery();   
		return DOs;
	}

	public CustomerDO getNextDO()
            throws DataObjectException,
			NonUniqueQueryException
	{
		//now it is time to run the query!!!
		if (needToRun) runQuery();   

		if (null == DOs) {
			return null;
		}
		else if (arrayIndex < DOs.length) {
			// Each call returns the next object and advances the index; after the last one, null
			// is returned.
			return DOs[arrayIndex++];
		}
		else {
			return null;
		}
	}

	public void setQueryOId(ObjectId oid)
	{
		CustomerDataStruct DS;
		/*
		 * prepare a new handle for query to match the handle in cache.
		 * this one consists of database name, table name and object ID.
		 * e.g: "test.order.998"
		 */
		String handle = getLogicalDatabase()+"."+"customer"+"."+oid.toString();

		// With a full cache, cacheHits is narrowed to the entry whose cache handle equals this
		// one, so the in-memory result matches the WHERE clause added below.
		if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded){
			DS = null;
			for (int i =0; i < cacheHits.size(); i++){
				DS = (CustomerDataStruct) cacheHits.elementAt(i);
				// here we may obtain null if the DO has been just removed from the cache while this loop is running.
				String cacheHandle = null;
				try {
					cacheHandle = DS.get_CacheHandle(); 
				}catch (Exception e) {
				}
				if (cacheHandle != null && !cacheHandle.equals(handle))
					cacheHits.removeElementAt(i--);
				//i--, so the current one will be processed once again.
				//this will prevent skipping every other object in the vector
			}
		}

		// A second OId condition on the same query makes it more than a plain lookup by OId, so it
		// is treated as a query with non-OId conditions and currentHandle keeps the first handle.
		if (isQueryByOId) 
			hasNonOidCond = true;
		else 
			currentHandle = handle;
		isQueryByOId = true;

        try {
            Condition cond = new Condition(CustomerDataStruct.COLUMN_OID, handle, "=");
            queryItem.addCond(cond);
        } catch (Exception e) {
            CustomerDO.printMsg(7, " CustomerQuery class\n : condition are not added");
        }
		builder.addWhere(CustomerDO.PrimaryKey, oid.toBigDecimal(), "=");
	}

	public void setQueryHandle(String handle) throws ObjectIdException
	{
		  ObjectId oid = new ObjectId(handle);
		  setQueryOId(oid);
	}

	public void requireUniqueInstance() {
		uniqueInstance = true;
	}

    public void setLoadData(boolean newValue) {
		loadData = newValue;
	}

	/**
	 * With lazy loading or caching in progress, data is reported as to be loaded even if
	 * setLoadData was not called.
	 */
	public boolean getLoadData() {
		if (loadData) return true;
		// If lazy loading is used several queries would be sent 
		// to fetch long columns with setLoadData.
		return (CustomerDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching());
	}
	/**
	 * Resets the query to initial values
	 */
	public void reset() {

		//if caching mechanism detects that cache reached a capacity of 
		// getFullCacheCountLimit it will stop loading into full cache
		if ( CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded &&
		 	 CustomerDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 &&
			 CustomerDO.cache.getCacheAdministration(0).getCacheSize() > 
			 		CustomerDO.cache.getTableConfiguration().getFullCacheCountLimit()) {
			CustomerDO.isFullCacheNeeded = false;
		}

		tableModified = false;
		// A full cache starts every query with all cached entries as candidates; each setQuery
		// method then removes those that fail its condition.
		if (  CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded ) {
			//fill the cache hits vector with all objects from the cache
			cacheHits = new Vector();
			// While the cache is still loading asynchronously, its content is incomplete, so the
			// database is forced.
			if (CustomerDO.isAsynchCacheLoadNeeded()) 	{
				hitDatabase();
			} else if (transaction != null && (_tr_(transaction)).isTableModified("customer")) {
					tableModified = true;
			} else {	
				Map m = CustomerDO.cache.getCacheContent(); 
				if (null != m) 
				{
					// The cache map is locked while copied so concurrent updates do not break the
					// copy.
					synchronized(m)
					{
						cacheHits.addAll(m.values());
					}
				}
			}
    	}
	  	// reset() clears conditions, results and flags but keeps unique, readSkip, databaseLimit,
	  	// maxDBrows and the wildcard settings.
	  	DOs = null;
	  	uniqueInstance = false;
	  	needToRun = true;
		isQueryByOId = false;
		hasNonOidCond = false;
	  	loadData = false;
	  	builder.reset();
		if ( CustomerDO.cache.getLevelOfCaching() == 2) {
			queryItem = ((QueryCache)CustomerDO.cache).newQueryCacheItemInstance(logicalDatabase);
		}
       	// Without a simple query cache every query goes at least to the complex cache or the
       	// database.
       	if (! CustomerDO.isSimpleCacheUsed()) hitDb = true;
  	}

	private boolean exactFlag(boolean exact) {
		return exact;
	}

	/*
	 * Executes the query using the supplied Connection
	 */
	public ResultSet executeQuery(DBConnection conn) throws SQLException
	{
    	// Fetch size, timeout and execute time are applied on every execution, since the builder
    	// may have changed them, e.g. fetch size 1 for OId lookups.
    	builder.setCurrentFetchSize(iCurrentFetchSize);
	 	builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
		builder.setMaxExecuteTime(maxExecuteTime);
	  	resultSet = builder.executeQuery(conn);

	  	return resultSet;
	}

	/*
	* next is not longer used; use getNextDO() instead
	*/

	public Object next(ResultSet rs)
            throws SQLException, ObjectIdException {
			throw new ObjectIdException(
                "next()\tshould not be used.\t Use getNextDO() instead.");
	}

    	/**
	 * Returns the value converted to work with the current database type (String).
     * @param userSearchValue
     * @return DB search value (String)
     */
    	public String convertUserSearchValue(String userSearchValue) {
		return builder.convertUserSearchValue(userSearchValue);
    	}

    	/**
	 * Uses the current database's wildcards (String) to check if the search String contains
	 * wildcards.
     * @param dbSearchValue
     */
    	public boolean containsWildcards(String dbSearchValue) {
		return builder.containsWildcards(dbSearchValue);
     	}


	/*
	* Returns the count of rows for this query's where
	*/
	public int getCount()
		throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException
	{
        	int rowCount = 0;
		// A count(*) is sent only when the query has not run and has no database limit; otherwise
		// the count is the length of the fetched result, so at most databaseLimit.
		if (needToRun && databaseLimit == 0 ) 
        	{
			rowCount = selectCount();
		} 
        	else 
        	{
			if (needToRun) runQuery();
			rowCount = DOs.length;
		}

		return rowCount;
	}


    /**
     * Supports SQL extension for seting cursor parameter
     *
     * for more details see javadoc for
     *  java.sql.Connection.createStatement(int resultSetType, int resultSetConcurrency)
     */
    public void set_CursorType(int resultSetType, int resultSetConcurrency)
	{
		builder.setCursorType(resultSetType, resultSetConcurrency);
	}

    /**
     * Supports setFetchSize() method of JDBC2.0
     *
     * for more details see javadoc for
     *  java.sql.ResultSet.setFetchSize(int iCurrentFetchSizeIn)
     */
    public void set_FetchSize(int iCurrentFetchSizeIn)
    {
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    /**
     * Supports getFetchSize() method of JDBC2.0
     *
     * for more details see javadoc for
     *  java.sql.ResultSet.getFetchSize()
     */
    public int get_FetchSize()
	{
		// A negative fetch size stands for the builder default.
		return iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize; 
	}

    /**
     * Supports getQueryTimeout() method of JDBC2.0
     *
     * for more details see javadoc for
     *  java.sql.Statement.getQueryTimeout()
     */
    public int get_QueryTimeout()
    {
        return iCurrentQueryTimeout;
    }
    /**
     * Supports setQueryTimeout() method of JDBC2.0
     *
     * for more details see javadoc for
     *  java.sql.Statement.setQueryTimeout()
     */
    public void set_QueryTimeout(int iQueryTimeoutIn)
    {
        // A negative timeout is replaced by the builder default.
        iCurrentQueryTimeout = iQueryTimeoutIn < 0 ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn;
    }

		
	/*
	 * Returns the number of rows matching the query conditions.
	 */
	 public int selectCount()
    throws SQLException, DatabaseManagerException
    {
        int rowCount = 0;

		String tempClause = builder.getSelectClause();
		// The select clause is replaced by count(*) for one query and put back afterwards, so the
		// same builder can still run the real query.
		builder.setSelectClause(" count(*) as \"counter\" "); 
        DBQuery dbQuery = CustomerDO.createQuery(transaction);
        try {
            dbQuery.query(this);
            resultSet.next();
            rowCount=resultSet.getInt("counter");
        } finally {
            dbQuery.release();

            builder.close();
			
            resultSet = null;
            builder.setSelectClause(tempClause);
        }
        return rowCount;
    }

    /**
     * Returns true if caching is in progress.
     */
    private boolean isCaching()
    {
        double cachePercentage=CustomerDO.cache.getCachePercentage();
        double usedPercentage=0.0;

        // A cache percentage of -1 means caching is not in progress and 0 means always in
        // progress; otherwise it compares used percent with the ratio times 100, e.g. 0.5 means
        // over 50 percent.
        if (cachePercentage==-1.0) {
            return false;
        } else if (cachePercentage==0.0) {
            return true;
        }

        try {
            usedPercentage=CustomerDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
        } catch (Exception ex) {
            return false;
        }

        if (usedPercentage>(CustomerDO.cache.getCachePercentage()*100)) {
            return true;
        }
	
        return false;
    }

    /* Converts reference to DBTransaction to reference to CachedDBTransaction.
     *
     */

    private static CachedDBTransaction _tr_(DBTransaction dbt) {
        return (CachedDBTransaction)dbt;
    }


	/**
	* Converts case sensitive dods comparison condition that works with
	* database insensitive to one that works with cache which is always sensitive.
	*/
	private String fixCaseSensitiveCondition(String cmp_op) {
		// For a case-sensitive table the lower-case operators are replaced by their upper-case
		// forms for the cache comparison.
		if  (CustomerDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
			if (cmp_op.equals("%x%"))	return "%X%";
			if (cmp_op.equals("x%"))	return  "X%";
			if (cmp_op.equals("%x"))	return  "%X";
			if (cmp_op.equals("%xxxx"))	return  "=";
			if (cmp_op.equals("x"))	return  "X";
			if (cmp_op.equals("u"))	return  "U";
		}
		return cmp_op;
	}

public void setQueryPersonID(PersonDO x, String cmp_op) 
       throws DataObjectException,
              QueryException  {

	String cachePrefix = getLogicalDatabase()+"."+"customer"+".";
		//first check if the given referenced is in current transaction. 
	if (transaction != null && x != null && x.get_transaction() != null && !transaction.equals(x.get_transaction())) 
		throw new DataObjectException("Referenced DO doesn't belong the same transaction."); 

	hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);
    Condition cond = null;
    if (x != null) {
		CoreDataStruct xDataStruct = x.get_DataStruct();
		cond = new Condition(CustomerDataStruct.COLUMN_PERSONID, xDataStruct, cmp_op);
    } else {
    	cond = new Condition(CustomerDataStruct.COLUMN_PERSONID, x, cmp_op);
    }
	queryItem.addCond(cond);
	
	// These operators cannot be checked against the cache, so the database is forced.
	if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
		hitDb = true;
    } else if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded)  {
       	CustomerDO DO = null; 
       	CustomerDataStruct DS = null;
		//check if we can use cache
		if (!tableModified && transaction != null && (_tr_(transaction)).isTableModified("")) {
			tableModified = true;
			cacheHits.clear();
		} 
		if (!tableModified) {
//check data structure cach
			for (int i=0; i<cacheHits.size(); i++) {
				try {
					boolean findInTransactionCache = false;
					DS = (CustomerDataStruct) cacheHits.elementAt(i);
					//this is transcation	
					if (transaction !=null && (_tr_(transaction)).getTransactionCache() != null  ) { 
						DO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
						if ( DO != null) findInTransactionCache = true;
					}
					if (!findInTransactionCache) {
						DO = CustomerDO.ceInternal(DS.get_OId(), transaction);
					}
				} catch (Exception ex) {
					throw new DataObjectException("Error in query member stuff", ex);
				}
				PersonDO m = DO.getPersonID();
				if (!QueryBuilder.compare(m, x, cmp_op)){
					// Cache entries failing the condition are removed; the index steps back so
					// none is skipped.
					cacheHits.removeElementAt(i--); //i decremented so the next element is not skipped
				}
			}
    	}
	}
    builder.addWhere(CustomerDO.PersonID, x, cmp_op);
}

public void oid_setQueryPersonID(ObjectId x, String cmp_op) 
       throws DataObjectException,
              QueryException  {
	String cachePrefix = getLogicalDatabase()+"."+"customer"+".";

    String xStr = null;
    PersonDO fkDO = null;
    if (x != null ) {
    	xStr = x.toString();
    	String fkCachePrefix = getLogicalDatabase()+"."+"person"+"."+xStr;
		if (transaction != null && (_tr_(transaction)).getTransactionCache() != null) {
			fkDO = (PersonDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(fkCachePrefix);
		}
	}
	// When the referenced person is in the transaction cache, the query goes through the object
	// form so its in-transaction state is compared.
	if (x != null && fkDO != null) {
		setQueryPersonID(fkDO,cmp_op);
	} else {
    	hasNonOidCond = true;
		cmp_op = fixCaseSensitiveCondition(cmp_op);
    	Condition cond = null;
    	cond = new Condition(CustomerDataStruct.COLUMN_PERSONID, x, cmp_op);
		queryItem.addCond(cond);

		if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
			hitDb = true;
    	} else if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded)  {
       		CustomerDO DO = null; 
       		CustomerDataStruct DS = null;
			//check if we can use cache
			if (!tableModified && transaction != null && (_tr_(transaction)).isTableModified("")) {
				tableModified = true;
				cacheHits.clear();
			} 

			if (!tableModified) {
//check data structure cach
				for (int i=0; i<cacheHits.size(); i++) {
					try {
						boolean findInTransactionCache = false;
						DS = (CustomerDataStruct) cacheHits.elementAt(i);
						//this is transaction	
						if (transaction !=null && (_tr_(transaction)).getTransactionCache() != null  ) { 
							DO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
							if ( DO != null) findInTransactionCache = true;
						}
						if (!findInTransactionCache) {
							DO = CustomerDO.ceInternal(DS.get_OId(), transaction);
						}
					} catch (Exception ex) {
						throw new DataObjectException("Error in query member stuff", ex);
					}
					ObjectId m = DO.objectId_getPersonID();
					if (!QueryBuilder.compare(m, x, cmp_op)){
						cacheHits.removeElementAt(i--); //i decremented so the next element is not skipped
					}
				}
    		}
		}
    	// The condition is passed as the string form of the OId, which is null when x is null.
    	builder.addWhere(CustomerDO.PersonID, xStr, cmp_op);
	}
}

public void oid_setQueryPersonID(BigDecimal x, String cmp_op) 
       throws DataObjectException,
              QueryException  {
	try {
    	oid_setQueryPersonID(new ObjectId(x), cmp_op);
	} catch(ObjectIdException e) {
		throw new DataObjectException("Failed to set",e);
	}
}
public void oid_setQueryPersonID(String x, String cmp_op) 
       throws DataObjectException,
              QueryException  {
	try {
    	oid_setQueryPersonID(new ObjectId(x),  cmp_op);
	} catch(ObjectIdException e) {
		throw new DataObjectException("Failed to set",e);
	}
}
public void oid_setQueryPersonID(ObjectId x) 
       throws DataObjectException,
              QueryException  {
	oid_setQueryPersonID(x, "=");
}
public void oid_setQueryPersonID(String x) 
       throws DataObjectException,
              QueryException  {
	oid_setQueryPersonID(x, "=");
}
public void oid_setQueryPersonID(BigDecimal x) 
       throws DataObjectException,
              QueryException  {
	oid_setQueryPersonID(x, "=");
}
public void setQueryPersonID(PersonDO x) 
       throws DataObjectException,
              QueryException  {
	setQueryPersonID(x, "=");
}
public void addOrderByPersonID(boolean direction_flag) {
    // Ordering forces the query past the simple query cache, whose results keep no order.
    hitDb = true;
	builder.addOrderByColumn("personID", direction_flag ? "ASC" : "DESC");
}
public void addOrderByPersonID() {
    hitDb = true;
	builder.addOrderByColumn("personID", "ASC");
}
public void setQueryBusiness(String x, String cmp_op) 
       throws DataObjectException,
              QueryException  {

	String cachePrefix = getLogicalDatabase()+"."+"customer"+".";
    hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);
    Condition cond = null;
    cond = new Condition(CustomerDataStruct.COLUMN_BUSINESS, x, cmp_op);
	queryItem.addCond(cond);

	if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
		hitDb = true;
    } else if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded)  {
       	CustomerDO DO = null; 
       	CustomerDataStruct DS = null;
		//check if we can use cache
		if (!tableModified && transaction != null && (_tr_(transaction)).isTableModified("")) {
			tableModified = true;
			cacheHits.clear();
		} 
		if (!tableModified) { 
//check data structure cach
			for (int i=0; i<cacheHits.size(); i++) {
				try {
					boolean findInTransactionCache = false;
					DS = (CustomerDataStruct) cacheHits.elementAt(i);
					//this is transcation	
					if (transaction !=null && (_tr_(transaction)).getTransactionCache() != null  ) { 
						DO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
						if ( DO != null) findInTransactionCache = true;
					}
					if (!findInTransactionCache) {
						DO = CustomerDO.ceInternal(DS.get_OId(), transaction);
					}
				} catch (Exception ex) {
					throw new DataObjectException("Error in query member stuff", ex);
				}
				String m = DO.getBusiness();
				if (!QueryBuilder.compare(m, x,  cmp_op)){
					cacheHits.removeElementAt(i--); //i decremented so the next element is not skipped
				}
			}
    	}
	}
    builder.addWhere(CustomerDO.Business, x, cmp_op);
}

public void setQueryBusiness(String x) 
       throws DataObjectException,
              QueryException  {
	setQueryBusiness(x, "=");
}
public void addOrderByBusiness(boolean direction_flag) {
    hitDb = true;
	builder.addOrderByColumn("business", direction_flag ? "ASC" : "DESC");
}
public void addOrderByBusiness() {
    hitDb = true;
	builder.addOrderByColumn("business", "ASC");
}
public void setUserMatchBusiness(String x) 
       throws DataObjectException,
              QueryException  {
	String y = convertUserSearchValue(x);
	setDBMatchBusiness(y);
}
public void setDBMatchBusiness(String x) 
       throws DataObjectException,
              QueryException  {
	// Wildcard matches cannot be answered from the cache, so they go to the database; a value
	// without wildcards becomes an equality condition.
	if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
        builder.addMatchClause(CustomerDO.Business, x);
	    hitDb = true;
	} else {
		setQueryBusiness(x, "=");
	}

}
public void setQueryLogin(String x, String cmp_op) 
       throws DataObjectException,
              QueryException  {

	String cachePrefix = getLogicalDatabase()+"."+"customer"+".";
    hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);
    Condition cond = null;
    cond = new Condition(CustomerDataStruct.COLUMN_LOGIN, x, cmp_op);
	queryItem.addCond(cond);

	if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
		hitDb = true;
    } else if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded)  {
       	CustomerDO DO = null; 
       	CustomerDataStruct DS = null;
		//check if we can use cache
		if (!tableModified && transaction != null && (_tr_(transaction)).isTableModified("")) {
			tableModified = true;
			cacheHits.clear();
		} 
		if (!tableModified) {
//check data structure cach
			for (int i=0; i<cacheHits.size(); i++) {
				try {
					boolean findInTransactionCache = false;
					DS = (CustomerDataStruct) cacheHits.elementAt(i);
					//this is transcation	
					if (transaction !=null && (_tr_(transaction)).getTransactionCache() != null  ) { 
						DO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
						if ( DO != null) findInTransactionCache = true;
					}
					if (!findInTransactionCache) {
						DO = CustomerDO.ceInternal(DS.get_OId(), transaction);
					}
				} catch (Exception ex) {
					throw new DataObjectException("Error in query member stuff", ex);
				}
				String m = DO.getLogin();
				if (!QueryBuilder.compare(m, x,  cmp_op)){
					cacheHits.removeElementAt(i--); //i decremented so the next element is not skipped
				}
			}
    	}
	}
    builder.addWhere(CustomerDO.Login, x, cmp_op);
}

public void setQueryLogin(String x) 
       throws DataObjectException,
              QueryException  {
	setQueryLogin(x, "=");
}
public void addOrderByLogin(boolean direction_flag) {
    hitDb = true;
	builder.addOrderByColumn("login", direction_flag ? "ASC" : "DESC");
}
public void addOrderByLogin() {
    hitDb = true;
	builder.addOrderByColumn("login", "ASC");
}
public void setUserMatchLogin(String x) 
       throws DataObjectException,
              QueryException  {
	String y = convertUserSearchValue(x);
	setDBMatchLogin(y);
}
public void setDBMatchLogin(String x) 
       throws DataObjectException,
              QueryException  {
	if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
        builder.addMatchClause(CustomerDO.Login, x);
	    hitDb = true;
	} else {
		setQueryLogin(x, "=");
	}

}
public void setQueryPassword(String x, String cmp_op) 
       throws DataObjectException,
              QueryException  {

	String cachePrefix = getLogicalDatabase()+"."+"customer"+".";
    hasNonOidCond = true;
	cmp_op = fixCaseSensitiveCondition(cmp_op);
    Condition cond = null;
    cond = new Condition(CustomerDataStruct.COLUMN_PASSWORD, x, cmp_op);
	queryItem.addCond(cond);

	if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U") || cmp_op.equals("u")) {
		hitDb = true;
    } else if (CustomerDO.cache.isFull() && CustomerDO.isFullCacheNeeded)  {
       	CustomerDO DO = null; 
       	CustomerDataStruct DS = null;
		//check if we can use cache
		if (!tableModified && transaction != null && (_tr_(transaction)).isTableModified("")) {
			tableModified = true;
			cacheHits.clear();
		} 
		if (!tableModified) {
//check data structure cach
			for (int i=0; i<cacheHits.size(); i++) {
				try {
					boolean findInTransactionCache = false;
					DS = (CustomerDataStruct) cacheHits.elementAt(i);
					//this is transcation	
					if (transaction !=null && (_tr_(transaction)).getTransactionCache() != null  ) { 
						DO = (CustomerDO) (_tr_(transaction)).getTransactionCache().getDOByHandle(cachePrefix+DS.get_Handle());
						if ( DO != null) findInTransactionCache = true;
					}
					if (!findInTransactionCache) {
						DO = CustomerDO.ceInternal(DS.get_OId(), transaction);
					}
				} catch (Exception ex) {
					throw new DataObjectException("Error in query member stuff", ex);
				}
				String m = DO.getPassword();
				if (!QueryBuilder.compare(m, x,  cmp_op)){
					cacheHits.removeElementAt(i--); //i decremented so the next element is not skipped
				}
			}
    	}
	}
    builder.addWhere(CustomerDO.Password, x, cmp_op);
}

public void setQueryPassword(String x) 
       throws DataObjectException,
              QueryException  {
	setQueryPassword(x, "=");
}
public void addOrderByPassword(boolean direction_flag) {
    hitDb = true;
	builder.addOrderByColumn("password", direction_flag ? "ASC" : "DESC");
}
public void addOrderByPassword() {
    hitDb = true;
	builder.addOrderByColumn("password", "ASC");
}
public void setUserMatchPassword(String x) 
       throws DataObjectException,
              QueryException  {
	String y = convertUserSearchValue(x);
	setDBMatchPassword(y);
}
public void setDBMatchPassword(String x) 
       throws DataObjectException,
              QueryException  {
	if (containsWildcards(x) || builder.getUserStringAppendWildcard()) {
        builder.addMatchClause(CustomerDO.Password, x);
	    hitDb = true;
	} else {
		setQueryPassword(x, "=");
	}

}

	static public void _helperReconstrQuery(CustomerQuery q, int col, String value, String op) {
	   	try {
    		switch(col) {
    		case CustomerDataStruct.COLUMN_PERSONID:
				// A null value becomes a null OId condition; any other value is parsed as a
				// decimal OId.
				if( null == value ) { q.oid_setQueryPersonID((ObjectId)(null), op); } else q.oid_setQueryPersonID(new BigDecimal(value), op); 
			break;
    		case CustomerDataStruct.COLUMN_BUSINESS:
    			q.setQueryBusiness(value, op);
			break;
    		case CustomerDataStruct.COLUMN_LOGIN:
    			q.setQueryLogin(value, op);
			break;
    		case CustomerDataStruct.COLUMN_PASSWORD:
    			q.setQueryPassword(value, op);
			break;
	    	}
    	} catch (Exception e1) {
    		System.out.println("**************************  _helperReconstrQuery catch blok");
    	}
    }
	
	public QueryBuilder getQueryBuilder() {
	    // The builder may be changed directly in ways the cache conditions do not record, so the
	    // database is forced.
	    hitDb = true;
		return builder;
	}
	public void or() {
	    // OR and parentheses are not modelled in the cache conditions, so the database is forced.
	    hitDb = true;
		builder.addWhereOr();
	}
	public void openParen()  {
	    hitDb = true;
		builder.addWhereOpenParen();
	}
	public void closeParen() {
	    hitDb = true;
		builder.addWhereCloseParen();
	}

    public static void saveCache(String root) {
        String path = "com.melveza.airsent.data.person.Customer";
        // The cache file path is built from the package, e.g. root "r" gives
        // r/com/melveza/airsent/data/person/Customer/Customer.
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "Customer";
        if (CustomerDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl)CustomerDO.cache).saveCache(CustomerDO.class, fullPath);
        }
    }

    public static void loadCache(String root) {
        String path = "com.melveza.airsent.data.person.Customer";
        String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "Customer";
        if (CustomerDO.cache instanceof QueryCacheImpl) {
            ((QueryCacheImpl)CustomerDO.cache).loadCache(CustomerDO.class, CustomerQuery.class, fullPath);
        }
    }
}
