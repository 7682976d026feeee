package com.melveza.airsent.data.person;

import com.melveza.appserver.server.sql.CachedDBTransaction;
import com.melveza.appserver.server.sql.CoreDO;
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
 *
 * A query class for person.Messenger.
 *
 */
public class MessengerQuery implements ExtendedQuery {

    private QueryBuilder builder;

    private String logicalDatabase;
    private java.sql.ResultSet resultSet = null;
    private boolean uniqueInstance = false;
    private boolean loadData = false;
    private MessengerDO[] DOs = null;
    private int arrayIndex = -1;
    private boolean needToRun = true;
    private java.util.Vector cacheHits = null;
    private boolean isQueryByOId = false;
    private boolean hasNonOidCond = false;
    private boolean hitDb = false;
    private boolean userHitDb = false;
    private int maxDBrows = 0;
    private boolean orderRelevant=true;
    private QueryCacheItem queryItem = null;
    private String currentHandle = null;
    private int iCurrentFetchSize = -1;
    private int iCurrentQueryTimeout = 0;
    DBTransaction transaction = null;
    private int queryTimeLimit=0;
    private int maxExecuteTime=0;
    private boolean tableModified = false;



    /**
     * Default Constructor.
     * Sets ResultSet to NULL, instanceRequired and loadData to FALSE.
     */
    public MessengerQuery() {
        builder = new QueryBuilder("messenger",MessengerDO.columnsNameString);
        //set Query Time Limit before first DB query
        Integer tmpInt = MessengerDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
        if (null != tmpInt)
          queryTimeLimit=tmpInt.intValue();
        else
          queryTimeLimit=0;

        this.maxExecuteTime=MessengerDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
        this.iCurrentQueryTimeout=MessengerDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
        this.iCurrentFetchSize=MessengerDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        
        String dbName = MessengerDO.get_logicalDBName();
        try {
          // If transaction flag is specified in config.param and it is TRUE,
          // make new transaction for this do object
          if (DODS.getDatabaseManager().getConfig().getBoolean("DB." + dbName +
              ".JTA", DODS.getDatabaseManager().getConfig().getBoolean(
              "defaults.JTA", false))) {
            transaction = DODS.getDatabaseManager().createTransaction(dbName);
          }
        } catch (ConfigException e) {
        } catch (Exception e) {
          e.printStackTrace();
          throw new RuntimeException(e.getMessage());
        }
        try {
          String vendor = DODS.getDatabaseManager().logicalDatabaseType( dbName);
          if ( null != vendor) {
              builder.setDatabaseVendor(vendor);
              logicalDatabase = dbName;
          }
          else {
              builder.setDatabaseVendor();
              logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
          }
        } catch ( Exception e) {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
        }
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();
        int tmpMaxRows = MessengerDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
        builder.setMaxRows(tmpMaxRows);
  }

  /**
    * Constructor using the given transaction object.
    * Sets ResultSet to NULL, instanceRequired and loadData to FALSE.
    */
   public MessengerQuery(DBTransaction dbTrans) {
     builder = new QueryBuilder("messenger",MessengerDO.columnsNameString);
     //set Query Time Limit before first DB query
     Integer tmpInt = MessengerDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
     if (null != tmpInt) {
       queryTimeLimit = tmpInt.intValue();
     }
     else {
       queryTimeLimit = 0;
     }

     this.maxExecuteTime = MessengerDO.getConfigurationAdministration().
         getTableConfiguration().getMaxExecuteTime();
     this.iCurrentQueryTimeout = MessengerDO.getConfigurationAdministration().
         getTableConfiguration().getQueryTimeout();
     this.iCurrentFetchSize = MessengerDO.getConfigurationAdministration().
         getTableConfiguration().getDefaultFetchSize();

     String dbName = null;
     if (dbTrans != null) {
       dbName = dbTrans.getDatabaseName();
     }
     else {
       dbName = MessengerDO.get_logicalDBName();
     }
     try {
         transaction = dbTrans;

         String vendor = DODS.getDatabaseManager().logicalDatabaseType( dbName);
         if ( null != vendor) {
             builder.setDatabaseVendor(vendor);
             logicalDatabase = dbName;
         }
         else {
             builder.setDatabaseVendor();
             logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
         }
     } catch ( Exception e) {
         builder.setDatabaseVendor();
         logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
     }
     builder.setUserStringAppendWildcard(false);
     builder.setUserStringTrim(false);
     reset();
     int tmpMaxRows = MessengerDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
     maxDBrows = (tmpMaxRows > -1) ? tmpMaxRows : 0;
     builder.setMaxRows(tmpMaxRows);
   }


    /**
     * Returns logical name of database as used by DatabaseManager
     *
     * @return String containing logical name
     */
    public String getLogicalDatabase() {
        return(logicalDatabase);
    }

    /**
     * Returns java.sql.PreparedStatement for this query.
     *
     * @return java.sql.PreparedStatement object for this query.
     */
    public PreparedStatement getStatement() {
        return(builder.getStatement());
    }
    /**
     * Set logical name of database as used by DatabaseManager.
     * @param dbName name as String as used by DatabaseManager.
     * @exception java.sql.SQLException is thrown probably because connection to database is closed(ex. database is down).
     * @exception DatabaseManagerException it's because verification of connection failed.
     */
    public void setLogicalDatabase(String dbName) throws java.sql.SQLException,DatabaseManagerException {
        String vendor = DODS.getDatabaseManager().logicalDatabaseType( dbName);
        if (null != vendor) {
            builder.setDatabaseVendor( vendor);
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
     * Experimental API. Don't use! Signature can be changed!
     * Set unique flag.
     * @param newUnique the unique to set
     */
    public void setUnique(boolean newUnique) {
      this.unique = newUnique;
    }

    /**
     * Experimental API. Don't use! Signature can be changed!
     * Get unique flag.
     * @return the unique
     */
    public boolean getUnique() {
      return unique;
    }

    private int readSkip=0;

    /**
     * Experimental API. Don't use! Signature can be changed!
     * Set readSkip.
     * @param newReadSkip the newReadSkip to set
     */
    public void setReadSkip(int newReadSkip) {
        this.readSkip = newReadSkip;
    }

    /**
     * Experimental API. Don't use! Signature can be changed!
     * Get readSkip.
     * @return the readSkip
     */
    public int getReadSkip() {
        return readSkip;
    }

    private int databaseLimit=0;

    /**
     * Experimental API. Don't use! Signature can be changed!
     * Set databaseLimit.
     * @param newLimit the newLimit to set
     */
    public void setDatabaseLimit(int newLimit) {
      this.databaseLimit = newLimit;
    }

    /**
     * Experimental API. Don't use! Signature can be changed!
     * Get databaseLimit.
     * @return the databaseLimit
     */
    public int getDatabaseLimit() {
      return databaseLimit;
    }

    private boolean databaseLimitExceeded=false;

    /**
     * Experimental API. Don't use! Signature can be changed!
     * Get databaseLimitExceeded.
     * @return the databaseLimitExceeded
     */
    public boolean getDatabaseLimitExceeded() {
       return this.databaseLimitExceeded;
    }

    /**
     * Experimental API. Don't use! Signature can be changed!
     * Forces the query to read its results from the database.
   */
  public void hitDatabase() {
    this.userHitDb = true;
  }

    /**
     * Set the string to use as a wildcard in where clause to performe item match.
     * @param newUserStringWildcard String holding wild card.
     */
    public void setUserStringWildcard(String newUserStringWildcard) {
        builder.setUserStringWildcard(newUserStringWildcard);
    }
	/**
     * Set the string to use as a single character wildcard in where clause to performe item match.
     * @param newUserStringSingleWildcard String holding single character wild card.
     */
    public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
        builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
    }
    /**
     * Set the string which escape single character wildcard in where clause to performe item match.
     * @param newUserStringSingleWildcardEscape String holding character.
     */
    public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) {
        builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
    }
    /**
     * Set the string which escape wildcard in where clause to performe item match.
     * @param newUserStringWildcardEscape String holding character.
     */
    public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
        builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
    }
    /**
     * Set append of wildcard in where clause to performe item match. <br>
     * Default value is "false" - wildcard is not appended
     * @param newUserStringAppendWildcard boolean holding flag. If true wildcard is appended to search string
     * before performing item match.
     */
    public void setUserStringAppendWildcard(boolean newUserStringAppendWildcard) {
        builder.setUserStringAppendWildcard(newUserStringAppendWildcard);
    }
    /**
     * Set trim spaces from search string in where clause to performe item match. <br>
     * Default value is "false" - spaces are not trimmed.
     * @param newUserStringTrim boolean holding flag. If true trailing space is trimmed from search string
     * before performing item match.
     */
    public void setUserStringTrim(boolean newUserStringTrim) {
        builder.setUserStringTrim(newUserStringTrim);
    }

    /**
     * Get wildcard string for this query.
     * @return String containing wild card.
  	 * @see #setUserStringWildcard(String)
     */
    public String getUserStringWildcard() {
        return(builder.getUserStringWildcard());
    }
	/**
     * Get single character wildcard string for this query.
     * @return String containing single character wild card.
     * @see #setUserStringSingleWildcard(String)
     */
    public String getUserStringSingleWildcard() {
        return(builder.getUserStringSingleWildcard());
    }
    /**
     * Get string escaping single character wildcard for this query.
     * @return String containing escape character for single character wildcard.
     * @see #setUserStringSingleWildcardEscape(String)
     */
    public String getUserStringSingleWildcardEscape() {
        return(builder.getUserStringSingleWildcardEscape());
    }

    /**
     * Get string escaping wildcard for this query.
     * @return String containing escape character for wildcard.
     * @see #setUserStringWildcardEscape(String)
     */
    public String getUserStringWildcardEscape() {
        return(builder.getUserStringWildcardEscape());
    }

    /**
     * Get value of appendWildcard flag for this query.
     * @return boolean flag appendWildcard for this query.
     * See setUserStringAppendWildcard.
     * @see #setUserStringWildcard(String)
     */
    public boolean getUserStringAppendWildcard() {
        return(builder.getUserStringAppendWildcard());
    }
    /**
     * Get value of trim flag for this query.
     * @return boolean flag of user string.
     * See setUserStringTrim.
     * @see #setUserStringWildcard(String)
     */
    public boolean getUserStringTrim() {
        return(builder.getUserStringTrim());
    }
    /**
      * Finds a list of DOs that matches conditions in a vector that contains
      * a series of DOShell
      */
    private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime)
        throws DataObjectException {
        if (dataObjects.size() == 0) return;
        MessengerDO DO = null;
        DOShell shell = null;
        MessengerQuery tmpQuery = null;
        Date startQueryTime =  new Date();
        long queryTime = 0;
        boolean queryTimeLimitError = false;

        for (int i=0;i<dataObjects.size();i++) {
            shell = (DOShell) dataObjects.elementAt(i);
            tmpQuery = new MessengerQuery(transaction);
            try {
                tmpQuery.setQueryHandle(shell.handle);
                tmpQuery.requireUniqueInstance();
                DO = tmpQuery.getNextDO();
                //check Query Time Limit of the main query

                Date currentQueryTime = new Date();
		                        long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
                if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                  MessengerDO.printMsg(4,
                      "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
                  MessengerDO.printMsg(7,
                      "Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = "
                      + queryTimeLimit + " : PassedQueryTime = " +
                      passedQueryTime + " ) SQL = " +
                      tmpQuery.builder.getSQLwithParms());
                  queryTimeLimitError = true;
                  throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                }

                if (null == DO) {
                    throw new DataObjectException(
                        "MessengerDO DO not found for id=" + shell.handle);
                }
            } catch (Exception e) {
              if ( queryTimeLimitError ) {
                throw new DataObjectException( e.getMessage());
              }
              else
                throw new DataObjectException ( "Duplicate ObjectId");
          }
            shell.dataObject = DO;
        }
        //modifying additinal query time statistics
        Date stopQueryTime = new Date();
        queryTime = stopQueryTime.getTime() -
            startQueryTime.getTime();
        MessengerDO.statistics.updateQueryByOIdAverageTime( (int) queryTime,
                                                              dataObjects.size());  //additional query by OId average time
    }



    /**
     * If this method returns true, DOs are not returned from database but from  CachedDBTransaction.
     * This query prevents duplicate and missing DOs.
     *
     */
    private boolean executeQueryInsideTxCache() {
        try {
          // The transaction cache is consulted only when the query is not forced to the database,
          // the transaction holds DOs and no other table is joined; any failure, including a
          // failed cast of a non-cached transaction, yields false.
          return !hitDb && _tr_(transaction).isHolding() && !builder.isMultiTableJoin();
        } catch (java.lang.Throwable e) {
          return false;
        }
      }

    /**
         * Searches rows in the database that match query conditions.
         *    1. If a unique instance is required, look in the transaction cache.
         *    2. If it is not found there then call the private _runQuery()
         *    3. If from database and if databaseLimit == 0 and readSkip == 0, look in transaction cache to fill in any transaction
         *       DOs not found in the DB.
         *
         */
        private void runQuery() throws DataObjectException, NonUniqueQueryException {
          List tmp;
          boolean eqitc = executeQueryInsideTxCache();
          // Only a unique-instance query with at least one non-OID condition can return a
          // transaction DO without running SQL, because at most one row can match.
          if (eqitc && uniqueInstance && hasNonOidCond) {
            // There should be at most one instance satisfying the condition.
            tmp = _tr_(transaction).checkChanged("messenger", queryItem, null);
            if ( !tmp.isEmpty()) {
              DOs = new MessengerDO []{(MessengerDO)(tmp.get(0))};
              arrayIndex = 0;
              needToRun = false;
              return;
            }
          }
          _runQuery();
          // The merge is skipped when a limit or skip is set, since the changed DOs could not be
          // placed inside a window of rows read from the database.
          if ( eqitc && databaseLimit == 0 && readSkip == 0 &&
              (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
            List localDOs = _tr_(transaction).checkChanged("messenger", queryItem, DOs);
            DOs = new MessengerDO[localDOs.size()];
            localDOs.toArray (DOs);
          }
        }

    /**
     * Actuall execution of query.
     * Since DataObject data is cached locally in "DOs",
     * runQuery() should not be necessary more than once.  If
     * "needToRun" is true, it indicates that something has been
     * changed in this MessengerQuery object and calling runQuery()
     * will update "DOs". objectId's or other queryConditions. If a
     * caller does the variable setting in a forward-only cursor
     * fashon, this method will be called once and only once to
     * populate "DOs". Only if a caller resets the criteria and calls
     * repeatedly will there be more than one chance that there is an
     * expensive database operation.
     *
     */
    private void _runQuery() throws DataObjectException, NonUniqueQueryException {
        MessengerDO.printMsg(7, "_runQuery() 4 messenger " + builder.getSQLwithParms() );
        // Cleared first so that a thrown exception still leaves the query marked as run; a repeat
        // call does not run the SQL again until reset.
        needToRun = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        Date startQueryTime = new Date();
        long queryTime = 0;
        boolean readDOs = false;
        boolean canUseQueryCache = true;
		CacheStatistics stat=null;
        boolean resultsFromQCache=false;
        QueryCacheItem queryCachedItem = null;
        // multitable select with union could not return data object now
        if( builder.isUnionTableJoin() ){
          throw new DataObjectException( "Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
        }
        // With auto-write on, pending changes are flushed first so that the SQL sees the
        // transaction's own inserts and updates.
        if (transaction != null && transaction instanceof CachedDBTransaction) {
          if ( ((CachedDBTransaction) transaction).getAutoWrite()) {
            try {
              transaction.write();
            } catch (java.sql.SQLException sqle) {
              sqle.printStackTrace();
              throw new DataObjectException(
                  "Couldn't write transaction: " + sqle);
            }
          }
          ( (CachedDBTransaction) transaction).dontAggregateDOModifications();
        }
        // Once the transaction has modified this table, the full-cache hits may be stale; they are
        // cleared and tableModified stops later filtering against them.
        if ( MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded && !tableModified && transaction != null &&
            _tr_(transaction).isTableModified("messenger")) {
          tableModified = true;
          cacheHits.clear();
        }

        try {
          QueryResult results = null;
          DOShell shell = null;

          //for no selected database try to use cache
          if( isQueryByOId && ! hasNonOidCond ) {
            //fake item
            builder.setCurrentFetchSize( 1 );
            results = new QueryResult();
            if (currentHandle != null) {
              if (transaction != null &&
                  _tr_(transaction).getTransactionCache() != null && !loadData) {
                //look in TransactionCache
				MessengerDO DO = (MessengerDO) _tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
                if (DO != null) {
                    shell = new DOShell(DO);
                    results.DOs.add(shell);
                    resultsFromQCache=true;
                }
              } //look in main Cache
              if (!resultsFromQCache) { // if not not found in TransactionCache
                MessengerDataStruct DS = (MessengerDataStruct) MessengerDO.cache.
                    getDataStructByHandle(currentHandle);
                // An empty data struct is accepted only when data need not be loaded.
                if (DS != null && (!DS.isEmpty() || !loadData)) { // not empty DS was found
                   MessengerDO DO = MessengerDO.ceInternal(DS.get_OId(), transaction);
                   shell = new DOShell(DO);
                   results.DOs.add(shell);
                   resultsFromQCache=true;
                }
              }
            }
          }
          else {
            //select from complete index
            if (MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded &&
                !hitDb && maxDBrows == 0 && databaseLimit==0 && readSkip==0 && !builder.isMultiTableJoin() && !tableModified) {
              resultsFromQCache=true;
            }
            else {

                // level 2 is query caching
                if ( MessengerDO.cache.getLevelOfCaching() == 2) {
                  if ( builder.isMultiTableJoin()) {
                    stat=null;
                    stat=MessengerDO.statistics.getCacheStatistics( 3);
                    if (null != stat)
                      stat.incrementCacheAccessNum( 1);
                  } else if ( hitDb) {
                    stat=null;
                    stat=MessengerDO.statistics.getCacheStatistics( 2);
                    if (null != stat)
                      stat.incrementCacheAccessNum( 1);
                  } else {
                    stat=null;
                    stat=MessengerDO.statistics.getCacheStatistics( 1);
                    if (null != stat)
                        stat.incrementCacheAccessNum( 1);
                  }
                }
              if ( transaction != null ) {
                // A transaction may forbid cached query results, for example while it has
                // unwritten changes.
                canUseQueryCache = !transaction.preventCacheQueries();
              }
              if ( MessengerDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
                String queryID = builder.getSQLwithParms();
                int resNum = 0;
                int evaluateNo=0;
                if ( builder.isMultiTableJoin()) {
                  queryCachedItem = ( (QueryCache) MessengerDO.cache).getMultiJoinQueryCacheItem(
                      logicalDatabase, queryID);
                } else if ( hitDb) {
                  queryCachedItem = ( (QueryCache) MessengerDO.cache).
                      getComplexQueryCacheItem(logicalDatabase, queryID);
                } else {
                  queryCachedItem = ( (QueryCache) MessengerDO.cache).getSimpleQueryCacheItem(
                      logicalDatabase, queryID);
                }
                // The SQL text with parameters is the cache key, so the same conditions with
                // different values are cached separately.
                queryItem.setQueryId(queryID);
                if (queryCachedItem == null) { // query wasn't executed
                  if ( builder.isMultiTableJoin()) {
                    ( (QueryCache) MessengerDO.cache).addMultiJoinQuery(queryItem);
                  } else if ( hitDb) {
                    ( (QueryCache) MessengerDO.cache).addComplexQuery(queryItem);
                  } else {
                    ( (QueryCache) MessengerDO.cache).addSimpleQuery(queryItem);
                  }
                }
                else if (isOrderRelevant() && queryCachedItem.isModifiedQuery()) {
                	
                }
                else { // query was already executed
                  if ( builder.isMultiTableJoin()) {
					stat=null;
					stat=MessengerDO.statistics.getCacheStatistics( 3);
						if (null != stat)
                          	stat.incrementCacheHitsNum( 1);
                  } else if ( hitDb) {
					stat=null;
					stat=MessengerDO.statistics.getCacheStatistics( 2);
						if (null != stat)
                          	stat.incrementCacheHitsNum( 1);
                  } else {
					stat=null;
                  	stat=MessengerDO.statistics.getCacheStatistics( 1);
                      	if (null != stat)
                          	stat.incrementCacheHitsNum( 1);
                  }

                  // A limit of 0 means no limit; otherwise the cache must hold skip + limit
                  // results, e.g. skip 10 and limit 20 ask for 30.
                  int limitOfRes;
                  if (databaseLimit == 0) {
                    limitOfRes = 0;}
                  else     {
                    limitOfRes = readSkip + databaseLimit;
                  }
                  if (!unique) {
                    if ( builder.isMultiTableJoin()) {
                      results = ( (QueryCache) MessengerDO.cache).
                          getMultiJoinQueryResults(logicalDatabase, queryID,
                                                   limitOfRes, maxDBrows);
                    } else if ( hitDb) {
                      results = ( (QueryCache) MessengerDO.cache).
                          getComplexQueryResults(logicalDatabase, queryID,
                                                 limitOfRes, maxDBrows);
                    } else {
                      results = ( (QueryCache) MessengerDO.cache).
                          getSimpleQueryResults(logicalDatabase, queryID,
                                                limitOfRes, maxDBrows);
                    }
                  } else {
                    if ( builder.isMultiTableJoin()) {
                      results = ( (QueryCache) MessengerDO.cache).
                          getMultiJoinQueryResults(logicalDatabase, queryID,
                                                   limitOfRes, maxDBrows, true);
                    } else if ( hitDb) {
                      results = ( (QueryCache) MessengerDO.cache).
                          getComplexQueryResults(logicalDatabase, queryID,
                                                 limitOfRes, maxDBrows, true);
                    } else {
                      results = ( (QueryCache) MessengerDO.cache).
                          getSimpleQueryResults(logicalDatabase, queryID,
                                                limitOfRes, maxDBrows, true);
                    }
                  }
                  if (results != null) {
                    resNum = results.DOs.size();
                    // The skipped rows are dropped from the front; when the cache holds no more
                    // than readSkip rows, nothing is left.
                    if (readSkip>0){
                        if ( results.DOs.size() > readSkip) { // if number of cached results is greater than readSkip
                            for ( int i=0; i < readSkip; i++ ) {
                                results.DOs.remove(0);
                            }
                        }
                        else {
                            results.DOs.clear();
                        }
                    }
                    results = getCachedResults(results);

                    // A full page of cached rows counts as over the limit only if the cached item
                    // holds more rows or is known to be incomplete.
                    if (databaseLimit != 0 &&
                        resNum == readSkip + databaseLimit) { // if number of cached results is equal to databaseLimit
                      if (resNum < queryCachedItem.getResultNum()) {
                        databaseLimitExceeded = true;
                      }
                      else if (resNum == queryCachedItem.getResultNum() &&
                               !queryCachedItem.isCompleteResult()) {
                        databaseLimitExceeded = true;
                      }
                    }
                    // Cached results are used only if they are known to be enough: a full page,
                    // the row cap reached, or a complete result.
                    if ( ( (databaseLimit != 0) && (resNum == readSkip + databaseLimit)) ||
                        ( (maxDBrows != 0) &&
                         (resNum + results.skippedUnique == maxDBrows)) ||
                        queryCachedItem.isCompleteResult()) {
						// Loading each lazy row by OID is estimated from the average OID-query
						// time; if it would take longer than the cached query took, the database
						// is queried instead.
						int lazyTime=MessengerDO.statistics.getQueryByOIdAverageTime()* results.lazy.size();
						if (lazyTime <= queryCachedItem.getTime()){
                   	 		resultsFromQCache=true;
                        	getQueryByOIds(results.lazy,startQueryTime);
						}
                        else {
                            // Falling back to the database, the flag is cleared so it is
                            // recomputed from the real rows.
                            databaseLimitExceeded=false;
                        }
                    }
                    else{
                        databaseLimitExceeded=false;
					}
                  }
                }
              }
            }
          }

          if (!userHitDb && resultsFromQCache) {
            // read results directly from the complete cache
            if (MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded &&
                !hitDb && maxDBrows == 0 && databaseLimit == 0 && readSkip == 0 &&
                !builder.isMultiTableJoin() &&
                (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
              results = new QueryResult();
              // readSkip is always 0 on this path, so the check only tests that there are hits.
              if (readSkip < cacheHits.size()) {
                results.DOs = new Vector();
                MessengerDO DO = null;
                MessengerDataStruct DS = null;
                String cachePrefix = getLogicalDatabase() + "." + "messenger" + ".";
                int resNumber = 0;
                Vector uniqueResults = new Vector();
                for (int i = 0; i < cacheHits.size(); i++) {
                  boolean findInTransactionCache = false;
                  DS = (MessengerDataStruct) cacheHits.get(i);
                  if (transaction != null &&
                      _tr_(transaction).getTransactionCache() != null && !loadData) {
                    DO = (MessengerDO) _tr_(transaction).getTransactionCache().
                        getDOByHandle(cachePrefix + DS.get_Handle());
                    if (DO != null) {
                      findInTransactionCache = true;
                    }
                  }
                  if (!findInTransactionCache) {
                    DO = MessengerDO.ceInternal(DS.get_OId(), transaction);
                  }
                  if (unique) {
                    // With unique set, a handle already added is not added again; the first
                    // occurrence is kept.
                    if (!uniqueResults.contains(cachePrefix + DS.get_Handle())) {
                      uniqueResults.add(cachePrefix + DS.get_Handle());
                      results.DOs.add(DO);
                      resNumber++;
                    }
                  } else {
                    results.DOs.add(DO);
                    resNumber++;
                  }
                }
                // readDOs marks that results.DOs holds DOs directly rather than DOShells, which
                // the copy into DOs below relies on.
                readDOs = true;
              }
            }
          } else {
            // call the database
            MessengerDO.printMsg(7, "...going to db... resultsFromQCache:" + resultsFromQCache );
            dbQuery = MessengerDO.createQuery(transaction);
            // A unique instance needs only a small fetch, since more than one row is an error
            // anyway.
            if (uniqueInstance) {
              builder.setCurrentFetchSize(1);
            }
            results = new QueryResult();
            int resultCount = 0;
            boolean bHasMoreResults=false;
          // check if lazy loading is allowed
            if ((MessengerDO.getConfigurationAdministration().getTableConfiguration().
               isLazyLoading()|| isCaching()) && !builder.getPreventPrimaryKeySelect() &&
                (!loadData)) {
              builder.resetSelectedFields();
              builder.setSelectClause("messenger."+MessengerDO.get_OIdColumnName()+", messenger."+MessengerDO.get_versionColumnName());
          } else {
              builder.setSelectClause( MessengerDO.columnsNameString);
          }
            dbQuery.query(this);
                if (!unique) {
                    int iteration = 0;
                    try {
                        // Reading stops at databaseLimit rows kept after skipping; 0 means no
                        // limit. bHasMoreResults records whether a further row existed.
                        while ((bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit)) {
                          //check Query Time Limit
		                        Date currentQueryTime = new Date();
		                        long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
				                    // The time limit is checked per row, so a slow read stops
				                    // between rows rather than during the statement.
				                    if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
				                        MessengerDO.printMsg(4,
				                            "Forced query interrupt, query time limit exceeded (errID=10).");
				                        MessengerDO.printMsg(7,
				                            "Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = "
				                            + queryTimeLimit + " : PassedQueryTime = " +
				                            passedQueryTime + " ) SQL = " +
				                            builder.getSQLwithParms());
				                        throw new SQLException("Forced query interrupt (errID=10).");
				                    }

                            MessengerDO newDO;
                          // check if lazy loading is allowed
                            if ((!MessengerDO.getConfigurationAdministration().getTableConfiguration().
                               isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() ||
                                (loadData)) {
                              newDO = MessengerDO.ceInternal(resultSet, transaction);
                            }
                            else {
                              newDO = MessengerDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                              newDO.set_Version(resultSet.getInt(MessengerDO.get_versionColumnName()));
                            }
                            // A DO created without a transaction is logged with a stack trace when
                            // the DO asks for transaction checks.
                            if ((transaction == null) && (newDO != null) && (newDO.isTransactionCheck())) {
                              MessengerDO.printMsg(4,"DO without transaction context is created : Database: " +
                              newDO.get_OriginDatabase() + " MessengerDO class, oid: " + newDO.get_Handle()+
                              ", version: " + newDO.get_Version() + " \n");
                              (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                            }

                            // Every row read, skipped ones too, is added to the query cache item,
                            // so the cached item starts at row 0 and later skips apply to it.
                            if (null != queryItem)
								queryItem.add((MessengerDataStruct)
												newDO.originalData_get());

                            // Rows before readSkip are counted but not returned, e.g. readSkip 5
                            // returns rows from the sixth on.
                            if (resultCount >= readSkip) { // if result isn't skipped
                            shell = new DOShell(newDO);
                            results.DOs.add(shell);
                          }
                            resultCount++;
                            iteration++;
                        }
                    }
                    catch (SQLException e) {
                        DODS.getLogChannel().write( 3, "(SQLError):"+
                                "(ReadingResultSet):(errID=50):(" +
                                e.getMessage() + ")");
                        DODS.getLogChannel().write( 7, "(SQLError):"+
                                "(ReadingResultSet):(errID=50):(" +
                                "element-at:" + iteration + ") sql = " +
                                builder.getSQLwithParms() 
                               );
                        throw e;
                    }
                }
                else { // if Unique==true
                    int iteration = 0;
                    // The set is sized for skip + limit handles; with no limit it still grows as
                    // needed.
                    HashSet  hsResult = new HashSet(readSkip + databaseLimit);
                    try {
                      while ( (bHasMoreResults = resultSet.next()) && (databaseLimit == 0 || results.DOs.size() < databaseLimit) ) {
                        //check Query Time Limit
                        Date currentQueryTime = new Date();
                        long passedQueryTime = currentQueryTime.getTime() -
                            startQueryTime.getTime();
                        if (queryTimeLimit > 0 && passedQueryTime > queryTimeLimit) {
                          MessengerDO.printMsg(4,
                              "Forced query interrupt, query time limit exceeded (errID=20).");
                          MessengerDO.printMsg(7,
                              "Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = "
                              + queryTimeLimit + " : PassedQueryTime = " +
                              passedQueryTime + " ) SQL = " +
                              builder.getSQLwithParms());
                          throw new SQLException("Forced query interrupt (errID=20).");
                        }

                        MessengerDO newDO;
                        // check if lazy loading is allowed
                            if ((!MessengerDO.getConfigurationAdministration().getTableConfiguration().
                               isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() ||
                                (loadData)) {
                              newDO = MessengerDO.ceInternal(resultSet, transaction);
                            }
                            else {
                              newDO = MessengerDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                              newDO.set_Version(resultSet.getInt(MessengerDO.get_versionColumnName()));
                            }
                        if ((transaction == null) && (newDO != null) && (newDO.isTransactionCheck())) {
                          MessengerDO.printMsg(4,"DO without transaction context is created : Database: " +
                              newDO.get_OriginDatabase() + " MessengerDO class, oid: " + newDO.get_Handle()+
                              ", version: " + newDO.get_Version() + " \n");
                          (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                        }
                        if (null != queryItem) {
							queryItem.add((MessengerDataStruct)
											newDO.originalData_get());
						}
                        // A duplicate handle, as a join can return, is neither counted towards the
                        // skip nor returned.
                        if (!hsResult.contains(newDO.get_Handle())){
                            hsResult.add(newDO.get_Handle());

                            if (resultCount >= readSkip) { // if result isn't skipped
                            shell = new DOShell(newDO);
                            results.DOs.add(shell);
                          }
                          resultCount++;
                        }
                        iteration++;
                      }
                    }
                    catch (SQLException e) {
                        DODS.getLogChannel().write( 3, "(SQLError):"+
                                "(ReadingResultSet):(errID=40)(" +
                                e.getMessage() + ")");
                        DODS.getLogChannel().write( 7, "(SQLError):"+
                                "(ReadingResultSet):(errID=40):(" +
                                "element-at:" + iteration + ") sql = " +
                                builder.getSQLwithParms() 
                                );
                        throw e;
                    }
                }
  				// Reaching the limit with a row still pending means more rows exist; the result
  				// set is closed early and the excess is reported.
  				if ((results.DOs.size() == databaseLimit) &&  bHasMoreResults ) {
					resultSet.close();
					databaseLimitExceeded = true;
				}
				// With a row cap, a result is complete only if the data ran out under a limit
				// smaller than the cap; without a cap, running out of rows is enough.
				if (maxDBrows > 0) {
            		if ( (!bHasMoreResults)&& (databaseLimit > 0 && databaseLimit < maxDBrows)) {
              			queryItem.setCompleteResult(true);
            		}
            	} else {
              		if (!bHasMoreResults) {
                		queryItem.setCompleteResult(true);
              		}
            	}
				Date stopQueryTime = new Date();
            	queryTime = stopQueryTime.getTime() -
                	    startQueryTime.getTime();
            	if ( null != queryItem) {
              		queryItem.setTime( (int) queryTime);
              		if (queryCachedItem != null) {
                		// The fresh item replaces the cached one when it is complete, when the
                		// cached one is modified and order matters, or when it read more rows.
                		if (queryItem.isCompleteResult() ||
                   			(queryCachedItem.isModifiedQuery() &&
                   			 isOrderRelevant()) ||
                   			queryCachedItem.getResultNum() <
                   			queryItem.getResultNum()) { //cachedItem isn't equal readedItem
                  			if ( builder.isMultiTableJoin()) {
                     			( (QueryCache) MessengerDO.cache).
                         	addMultiJoinQuery(queryItem);
                    		} else if ( hitDb) {
                      			( (QueryCache) MessengerDO.cache).
                          			addComplexQuery(queryItem);
                    		} else {
                      			( (QueryCache) MessengerDO.cache).
                          			addSimpleQuery(queryItem);
                    		}
                		} else { //cachedItem is equal readedItem
						 	// A cached item holding fewer rows than both skip + limit and the cap
						 	// must have seen every row, so it is marked complete.
						 	if (queryCachedItem.getResultNum() < readSkip + databaseLimit &&
									queryCachedItem.getResultNum() < maxDBrows) {
                     				queryCachedItem.setCompleteResult(true);
               			}
                		}
                		if (queryItem.getResultNum() < readSkip + databaseLimit &&
                    		queryItem.getResultNum() < maxDBrows) {
                  			queryItem.setCompleteResult(true);
                		}
            		}
          		}
            	// A slow query is only logged, not interrupted.
            	if (maxExecuteTime > 0 && queryTime > maxExecuteTime){
                	MessengerDO.printMsg(4,"sql = " + builder.getSQLwithParms() +
                                          " execute time = " + queryTime +
                                          "max table execute time = " + maxExecuteTime);
            	}
          	}
        	if (results != null) {
				// Chek whether results.DO.size()>1 - if TRUE throw EXCEPTION
             	if ((results.DOs.size() > 1) && uniqueInstance ) {
                    MessengerDO.printMsg(4,"==================");
                    MessengerDO.printMsg(4,"will throw non-unique exception");
                    MessengerDO.printMsg(4,"results.DO.size()=" + results.DOs.size());
                    MessengerDO.printMsg(4,"results.DO=" + results.DOs);
                    MessengerDO.printMsg(4, "datastruct cache size " + MessengerDO.cache.getCacheAdministration(0).getCacheSize());
                    MessengerDO.printMsg(4, "simple qry cache size " + MessengerDO.cache.getCacheAdministration(1).getCacheSize());
                    MessengerDO.printMsg(4, "complex qy cache size " + MessengerDO.cache.getCacheAdministration(2).getCacheSize());
                    MessengerDO.printMsg(4, "multij qry cache size " + MessengerDO.cache.getCacheAdministration(3).getCacheSize());
                    MessengerDO.printMsg(4, "cache content " + MessengerDO.cache.getCacheContent());
                    MessengerDO.printMsg(4,"==================");
                	throw new NonUniqueQueryException("Too many\trows returned from database");
             	}
          	  	DOs = new MessengerDO[results.DOs.size()];
            	if (readDOs) {
             		for ( int i=0; i < results.DOs.size(); i++ ) {
              			DOs[i] = (MessengerDO) results.DOs.elementAt(i);
             		}
          		} else {
              		for ( int i=0; i < results.DOs.size(); i++ ) {
						DOs[i] = (MessengerDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
              		}
          		}
          		arrayIndex = 0;
        	} else {
  				// With no results, DOs is an empty array, not null, so callers can read its
  				// length.
  				DOs = new MessengerDO[0];
        	}
  			if( isQueryByOId && !hasNonOidCond ){
    			MessengerDO.statistics.incrementQueryByOIdNum();
    			// global Query statistics
    			MessengerDO.statistics.updateQueryByOIdAverageTime((int) queryTime,1);
  			}else{
    			MessengerDO.statistics.incrementQueryNum();
    			// global Query statistics
    			MessengerDO.statistics.updateQueryAverageTime((int) queryTime);
  			}
  }
  catch (java.sql.SQLException se) {
    // Without an SQL state the error cannot be classified further.
    if( null == se.getSQLState()) {
      throw new DataObjectException(
          "Unknown SQLException", se);
    }
    // SQL state class 02 with code 100 means no row was found, so the update or delete no longer
    // matches the database.
    if (se.getSQLState().startsWith("02") &&
        (se.getErrorCode() == 100)) {
      throw new DataObjectException(
          "Update or delete\tDO is out of synch", se);
    }
    else if (se.getSQLState().equals("S1000") &&
             (se.getErrorCode() == -268) ) {
      throw new DataObjectException(
          "Integrity constraint\tviolation", se);
    }
    else {
      throw new DataObjectException(
          "Data Object\tError", se);
    }
  }
  catch( ObjectIdException oe ){
   	throw new DataObjectException( "Object ID Error", oe );
  }
  catch( DatabaseManagerException de ){
   	throw new DataObjectException( "Database connection\tError", de );
  }
  finally {
   	// The query is released on every path, including exceptions, so its connection is returned.
   	if( null != dbQuery ) {
    	dbQuery.release();
 	}

  }

}

     /**
     * Sets maximum number of fetched rows from database server.
     * @param maxRows maximum number of fetched rows from database server.
     * @see #getMaxRows()
     */
   public void setMaxRows(int maxRows) throws DataObjectException,
             NonUniqueQueryException{
        // A value of 0 means no cap for the cache checks above.
        maxDBrows = maxRows;
        builder.setMaxRows( maxRows);
   }

    /**
     * Returns maximum number of fetched rows from database server.
     * @return maximum number of fetched rows from database server.
     * @see #setMaxRows(int)
     */
   public int getMaxRows() {
    return( maxDBrows );
   }

     public boolean isOrderRelevant() {
         return orderRelevant;
     }
     public void setOrderRelevant( boolean newOrderRelevant ) {
         orderRelevant = newOrderRelevant;
     }

    /**
     * Sets the query time limit.
     */
    protected void setQueryTimeLimit(int qTimeLimit) {
      queryTimeLimit=qTimeLimit;
    }

    /**
     * Sets the maximum execute time.
     */
    protected void setMaxExecuteTime(int maxExeTime) {
      maxExecuteTime=maxExeTime;
    }


    /** get DOShell results from cache
    *
    */
    public QueryResult getCachedResults( QueryResult result ) throws DataObjectException{
    Vector tempVec = result.DOs;
    if (tempVec == null) {
      return null;
    }
    result.DOs = new Vector();
    result.lazy = new Vector();
    DOShell shell = null;
    MessengerDO cacheDO = null;
    MessengerDataStruct  cacheDS = null;
    String handle="";

    String cachePrefix=getLogicalDatabase() + "." + "messenger" + ".";

    for( int i=0; i < tempVec.size(); i++ ){
        if(tempVec.get(i)!=null){
              cacheDO=null;
              cacheDS=null;
          handle = (String) tempVec.get( i );
          shell = new DOShell( handle );
          if (transaction != null &&
              _tr_(transaction).getTransactionCache() != null &&
              !loadData) {
            // Lookup failures are ignored; the DO is then sought in the main cache or loaded
            // lazily.
            try {
              cacheDO = (MessengerDO) _tr_(transaction).getTransactionCache().
                  getDOByHandle(cachePrefix + handle);
            }
            catch (Exception e) {}
          }
          if( cacheDO == null ){
				cacheDS = (MessengerDataStruct)
             		MessengerDO.cache.getDataStructByHandle(cachePrefix+handle);
              if (cacheDS != null) {
                try {
                    cacheDO = MessengerDO.ceInternal(cacheDS.get_OId(), transaction);
                }
                catch (Exception e) {}
              }
          }

          if( cacheDO == null ){
            result.lazy.add(shell);
          }else{
          shell.dataObject = cacheDO;
          }
          result.DOs.add( shell );
        }
    }
    return result;
  }

    /**
     * Writes XML representation of query result to writer.
     *
     * @param ow Writer for writing XML representation
     * @exception  DataObjectException
     */
    public void writeXML( Writer ow ) throws DataObjectException,
                                                   NonUniqueQueryException {
        // Runs the query first if needed; the XML is built in memory and written to ow only once
        // complete, so a failure leaves ow untouched.
        MessengerDO[] arr = getDOArray();
        try {
            Writer w = new StringWriter();

            // write WRS header
            MessengerDataStruct.writeXMLhead( w );

            // write WRS properties assuming that query is executed.
            this.writeXMLProperties( w );

            // write WRS metadata
            MessengerDataStruct.writeXMLMetadata( w );

            // write WRS data
            w.write( "  <wrs:data>\n" );
            for( int i=0; i<arr.length; i++ ){
                arr[i].get_DataStruct().writeXMLData( w );
            }
            w.write( "  </wrs:data>\n</wrs:webRowSet>\n" );
            ow.write( w.toString() );
     	}
        catch( DataObjectException e ){
          	throw e;
     	}
   	    catch( Exception e ) {
     		throw new DataObjectException( "Writing of WebRowSet", e );
   	    }
    }

    /**
     * Write the &lt;wrs:properties&gt; part of the WRS of query execution
     * @param w the Writer to write properties to
     */
    private void writeXMLProperties( Writer w ) throws DataObjectException {
 		try {
  			// Write WRS properties assuming that query is executed.
  			w.write( "  <wrs:properties>\n" );
  			w.write( "    <wrs:command>"+builder.getSQLwithParms()+"</wrs:command>\n" );
  			w.write( "    <wrs:concurrency></wrs:concurrency>\n" );
  			w.write( "    <wrs:datasource></wrs:datasource>\n" );
  			w.write( "    <wrs:escape-processing></wrs:escape-processing>\n" );
 			w.write( "    <wrs:fetch-direction></wrs:fetch-direction>\n" );
  			w.write( "    <wrs:fetch-size></wrs:fetch-size>\n" );
  			w.write( "    <wrs:isolation-level></wrs:isolation-level>\n" );
  			w.write( "    <wrs:key-columns></wrs:key-columns>\n" );
  			w.write( "    <wrs:map></wrs:map>\n" );
  			w.write( "    <wrs:max-field-size></wrs:max-field-size>\n" );
  			w.write( "    <wrs:max-rows></wrs:max-rows>\n" );
  			w.write( "    <wrs:query-timeout></wrs:query-timeout>\n" );
  			w.write( "    <wrs:read-only></wrs:read-only>\n" );
  			w.write( "    <wrs:rowset-type></wrs:rowset-type>\n" );
  			w.write( "    <wrs:show-deleted></wrs:show-deleted>\n" );
  			w.write( "    <wrs:table-name>messenger</wrs:table-name>\n" );
  			w.write( "    <wrs:url></wrs:url>\n" );
  			w.write( "    <wrs:sync-provider>\n" );
  			w.write( "      <wrs:sync-provider-name>" + this.getClass().getName() + "</wrs:sync-provider-name>\n" );
  			w.write( "      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n" );
  			w.write( "      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n" );
  			w.write( "      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n" );
  			w.write( "      <wrs:data-source-lock></wrs:data-source-lock>\n" );
  			w.write( "    </wrs:sync-provider>\n" );
  			w.write( "  </wrs:properties>\n" );
 		} catch( Exception e ) {
  			throw new DataObjectException( "Writing of WebRowSet", e );
 		}
	}

	/**
     * Returns array of query results(MessengerDO) for
     * issued query.
     *
     * @return In case of successful query returns array of query results(MessengerDO).
     * @exception DataObjectException .
     * @see runQuery
     */
  public MessengerDO[] getDOArray() throws DataObjectException,
             NonUniqueQueryException{
    // Results are kept until reset; changing conditions after running does not run the query again
    // unless needToRun is set.
    if (needToRun) {
        runQuery();
    }
    return DOs;
  }
    /**
     * Returns next query result(MessengerDO) for
     * issued query.
     *
     * @return In case of successful query returns
     * query result(MessengerDO). In case of unsuccessfull query null is returned.
     * @exception DataObjectException .
     * @see runQuery
     */
    public MessengerDO getNextDO() throws DataObjectException,
                                          NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        // DOs stays null only if an earlier run threw before filling it.
        if(null==DOs){
      return null;
    }
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        } else {
            return null;
        }
    }


  /**
   * Adds ObjectId to query.
   * @param oid ObjectId value to add to query
   */
  public void setQueryOId( ObjectId oid ) {
    // The handle has the form database.messenger.oid, e.g. "db.messenger.42", the key used by the
    // caches.
    String handle =getLogicalDatabase() + "." + "messenger" + "."+oid.toString();
    if (MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded) {
      //remove irrelevant cache hits
      MessengerDataStruct DS = null;
      String cacheHandle = null;
      // Only the full-cache hit for this OID is kept; removeElementAt(i--) steps back so the next
      // element is not skipped.
      for (int i = 0; i < this.cacheHits.size(); i++) {
        DS = (MessengerDataStruct) this.cacheHits.elementAt(i);
        cacheHandle = null;
        try {
          cacheHandle = DS.get_CacheHandle();
        }
        catch (Exception e) {}
        if (cacheHandle != null && !cacheHandle.equals(handle)) {
          this.cacheHits.removeElementAt(i--);
        }
      }
    }
    // A second OID condition is treated as a non-OID condition, so the single-object cache path is
    // not used.
    if( isQueryByOId ) {
      hasNonOidCond = true;
    }
    else {
      currentHandle = handle;
    }
    isQueryByOId = true;
    //add query conditions into queryItem instance
    try {
      Condition cond = new Condition(4,
                                     handle,
                                     "=");
      queryItem.addCond(cond);
    }
    catch (Exception e) {
      MessengerDO.printMsg(7, " MessengerQuery class\n : condition"
             + " are not added"
 );
    }
    builder.addWhere( MessengerDO.PrimaryKey, oid.toBigDecimal(), "=");
  }

  /**
     * Adds ObjectId, represented as string, to query.
     * @param handle ObjectId value, represented as string, to add to query
     * @exception ObjectIdException is thrown when wrong object id value is passed.
     */
  public void setQueryHandle( String handle) throws ObjectIdException{
    ObjectId oid = new ObjectId( handle);
    setQueryOId(oid);
  }

  /**
     * Specifies that this query should return an instance
     * of the MessengerDO which is unique in the table or an exception
     * should be thrown if this criteria cannot be satisfied.
     */
  public void requireUniqueInstance() {
    uniqueInstance = true;
  }

    /**
      * Determines is it necessary to load data or just oid and version
      * @param newValue flag
      */
    public void setLoadData(boolean newValue) {
        loadData = newValue;
    }

    /**
      * Returns flag: is it necessary to load data or just oid and version
      * @return flag
      */
    public boolean getLoadData() {
        if (loadData) {
            return true;
        }

        return ( MessengerDO.getConfigurationAdministration().
                getTableConfiguration().isLazyLoading() || isCaching() );
    }

    /**
     * Resets all Query parameters to default value.
     */
    public void reset(){
    if (MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded &&
        MessengerDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
      // Once the data struct cache grows past the configured count limit, full caching is turned
      // off for the whole class.
      if (MessengerDO.cache.getCacheAdministration(0).getCacheSize() >
          MessengerDO.cache.getTableConfiguration().getFullCacheCountLimit())
         {
        MessengerDO.isFullCacheNeeded=false;
      }
    }
    tableModified=false;
    if (MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded) {
      cacheHits = new java.util.Vector();
      // While the cache is still loading asynchronously, its contents may be partial, so the
      // database is used.
      if (MessengerDO.isAsynchCacheLoadNeeded()) {
        hitDatabase();
      }
      else if (transaction != null &&
               _tr_(transaction).isTableModified("messenger")) {
        tableModified = true;
      }
      else {
        Map m = MessengerDO.cache.getCacheContent();
        if (null != m) {
          // The cache map is locked while its values are copied so the hits form one consistent
          // snapshot.
          synchronized ( m) {
            cacheHits.addAll(m.values());
          }
        }
      }
    }
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        isQueryByOId = false;
        hasNonOidCond = false;
        loadData = false;
        builder.reset();
    // level 2 is query caching
    if (MessengerDO.cache.getLevelOfCaching() == 2) {
      queryItem = ((QueryCache) MessengerDO.cache).newQueryCacheItemInstance(logicalDatabase);
    }
    //if no simple cache, always db
    if (!MessengerDO.isSimpleCacheUsed()) {
      hitDb = true;
    }
    }

    /**
     * Returns the given flag unchanged.
     * @param exact to be checked
     */
    private boolean exactFlag(boolean exact) {
    return( exact );
    }


    /**
    * Execute the query.
    * @param c the database connection to use
    * @return the results as a java.sql.ResultSet
    * @exception java.sql.SQLException
    */
    public java.sql.ResultSet executeQuery (DBConnection c) throws java.sql.SQLException {
        // Fetch size, timeout and maximum time are applied on each execution, so setters take
        // effect on the next run.
        builder.setCurrentFetchSize( this.iCurrentFetchSize );
        builder.setCurrentQueryTimeout( this.iCurrentQueryTimeout );
        builder.setMaxExecuteTime(this.maxExecuteTime);
        resultSet = builder.executeQuery( c);
      return resultSet;
    }
    /**
     * This method can not be used in MessengerQuery.
     * Reference to this method results in throwing ObjectIdException when called.
     * @exception ObjectIdException .
     */
    public Object next (ResultSet r) throws java.sql.SQLException, ObjectIdException {
        throw new ObjectIdException("next()\tshould not be used.\t"+
                                     " Use getNextDO() instead." );
    }
    /**
     * Converts user specified search string for DB query.
     * @param userSearchValue <code>String</code> user search value
     * @return <code>String</code> value used for DB query.
     * @see #containsWildcards(String)
     */
    public String convertUserSearchValue( String userSearchValue ){
        return( builder.convertUserSearchValue( userSearchValue ));
    }

    /**
     * Checks whether converted user search value for DB query(e.g. MessengerDO.Password) contains
     * wildcards.
     * @param dbSearchValue <code>String</code> converted user string returned by the convertUserSearchValue function.
     * @return If wildcards are found returns <code>true</code>.<br>
     * Otherwise, returns <code>false</code>.<br>
     * @see #convertUserSearchValue(String)
     */
    public boolean containsWildcards( String dbSearchValue ){
        return( builder.containsWildcards( dbSearchValue ));
    }

    /**
     *
     * @return int count returned for a given query format. If a query gets a maximum number of rows
     * that a query can return  then getCount to be performed.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, java.sql.SQLException, DatabaseManagerException {
      int rowCount = 0;
      // Without a limit and before running, a SELECT count(*) is used; otherwise the query runs
      // and its results are counted, so a limit caps the count.
      if ( needToRun && this.databaseLimit == 0) {
        rowCount = selectCount();
      }else{
	if (needToRun) {
          runQuery();
        }
	rowCount = DOs.length;
      }
      return rowCount;
    }
    /**
     * Set cursor type. Default is CURSOR_TYPE_FORWARD_ONLY.<br>
     * Other possible values are:
     * CURSOR_TYPE_SENSITIVE, CURSOR_TYPE_INSENSITIVE.
     * @param resultSetType result set type constant to be set
     * @param resultSetConcurrency constant to be set (ignored see javadoc)
     */
    public void set_CursorType( int resultSetType, int resultSetConcurrency ) {
        builder.setCursorType( resultSetType, resultSetConcurrency );
    }	

    /**
     * Set fetch size specific for this query.
     * @param iCurrentFetchSizeIn is used to set fetch size of a query
     */
    public void set_FetchSize ( int iCurrentFetchSizeIn ) {
        iCurrentFetchSize = iCurrentFetchSizeIn;
    }

    /**
     * Returns fetch size associated with this query.
     * If set to value less than zero (0) - QueryBuilder default fetch size is used.
     */
    public int get_FetchSize(){
      return  (iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() :
                                       iCurrentFetchSize);
    }

    /**
     * Returns query timeout associated with this query.
     */
    public int get_QueryTimeout(){
        return  iCurrentQueryTimeout;
    }

    /**
     * Set query timeout specific for this query.
     * If the iQueryTimeoutIn is less than zero it sets back it to default.
     * @param iQueryTimeoutIn is used to set query timeout of a query
     */
    public void set_QueryTimeout( int iQueryTimeoutIn ){
        // A negative timeout restores the QueryBuilder default.
        iCurrentQueryTimeout = (iQueryTimeoutIn<0 ?
                                QueryBuilder.getDefaultQueryTimeout() :
                                iQueryTimeoutIn );
    }
    /**
     * Executes query using current variables.
     * This method does not load information to Data Object.
     * It's only select count of rows that satisfy this query.
     * In this sense:
     * SELECT "Password" FROM "messenger" WHERE "Password" IS LIKE 'XXX*'; != SELECT count(*) as "counter" FROM "messenger" WHERE "Password" IS LIKE 'XXX*';
     */
   public int selectCount() throws java.sql.SQLException, DatabaseManagerException {
    int rowCount = 0;
    // The select clause is swapped for the count and then restored, so the query can still run
    // normally afterwards.
    String tempClause = builder.getSelectClause();
    builder.setSelectClause( " count(*) as \"counter\" " );
    DBQuery dbQuery = MessengerDO.createQuery(transaction);
    try {
      dbQuery.query( this );
      resultSet.next();
      rowCount = resultSet.getInt( "counter" );
    } finally {
      //release the command and connection objects.
      dbQuery.release();
      builder.close();
      resultSet = null;
      builder.setSelectClause( tempClause );
    }
    return rowCount;
   }

    /**
     * Check whether caching is to be performed.
     *        if true, extra columns have to be loaded
     */
    private boolean isCaching()
    {
        // A percentage of -1 turns caching off and 0 always caches; otherwise caching is used once
        // the data struct cache is fuller than that fraction, e.g. 0.5 means more than 50 percent
        // full.
        double cachePercentage = MessengerDO.cache.getCachePercentage();
        double usedPercentage = 0;
        if( cachePercentage == -1 )
        {
            return false;
        }
        else if( cachePercentage == 0 )
        {
            return true;
        }
        else
        {
           // Type 0 stands for data struct cache.
           try
           {
               usedPercentage = MessengerDO.getConfigurationAdministration().getStatistics().
                                getCacheStatistics(0).
                                getUsedPercents();
           }
           catch( Exception ex)
           {
               return false;
           }
           if (usedPercentage > MessengerDO.cache.getCachePercentage()*100)
           {
                  return true;
           }
        }
        return false;
    }
    private static CachedDBTransaction _tr_ ( DBTransaction dbt ) {
      // use this method to cast DBTransaction object into CachedDBTransaction object
      return (CachedDBTransaction) dbt;
    }
	/**
	 * With case-sensitive tables, the lower-case operators are mapped to upper-case forms; "%xxxx"
	 * becomes plain equality.
	 */
	private String fixCaseSensitiveCondition(String cmp_op) {
    	if(MessengerDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
			if(cmp_op.equals("%x%")) return "%X%";
        	else if(cmp_op.equals("x%")) return "X%";
        	else if(cmp_op.equals("%x")) return "%X";
        	else if(cmp_op.equals("%xxxx")) return "=";
        	else if(cmp_op.equals("x")) return "X";
        	else if(cmp_op.equals("u")) return "U";
    	}
    	return cmp_op;
	}
  // ============================================================
  // Begin of querying methods
  // ============================================================
/**
  * Adds a search criteria "Badge" to the query and cache.
  * The predicate operator cmp_op has one of the values =, <>, > =, or <=
*/
public void setQueryBadge(String x, String cmp_op) throws DataObjectException, QueryException {
  String cachePrefix=getLogicalDatabase() + "." + "messenger" + ".";
 hasNonOidCond = true;
  cmp_op = fixCaseSensitiveCondition(cmp_op);
 Condition cond=null;

   //add query conditions into queryItem instance
   cond = new Condition(
   1,
   x,
   cmp_op
   );
   queryItem.addCond(cond);
   // if a cache exists, work with the cache
   if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
       (cmp_op.equals("u"))) {
     hitDb = true;
   }
   else if(MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded) {
	   MessengerDO DO = null;
     MessengerDataStruct DS = null;
     // isTableModified is asked with an empty table name here, not "messenger".
     if (!tableModified && transaction != null &&
         _tr_(transaction).isTableModified("")) {
		 tableModified = true;
       this.cacheHits.clear();
	   }
	   if (!tableModified) {
      // Cached hits that fail the condition are dropped; i-- keeps the index on the next element
      // after a removal.
      for(int i=0;i<this.cacheHits.size();i++) {
        try {
          boolean findInTransactionCache = false;
          DS = (MessengerDataStruct)
              this.cacheHits.elementAt(i);
          /* find object in TransactionCache */
          if (transaction != null &&
              _tr_(transaction).getTransactionCache() != null) {
            DO = (MessengerDO) _tr_(transaction).
                getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
            if (DO != null) {
              findInTransactionCache = true;
            }
          }
          /* find object in cache */
          if (!findInTransactionCache) {
            DO = MessengerDO.ceInternal(DS.get_OId(),transaction);
					   }
				   }
        catch ( Exception ex) { throw new DataObjectException("Error in query member stuff", ex);}
            String m = DO.getBadge();
        if (!QueryBuilder.compare(m, x, cmp_op)) {
          this.cacheHits.removeElementAt(i--);
        }
      }
    }
  }
  builder.addWhere( MessengerDO.Badge, x, cmp_op);
}
/**
  * Adds a search criteria "Badge" to the query and cache.
  * Assumes the predicate operator cmp_op is equality.
*/
public void setQueryBadge(String x) throws DataObjectException, QueryException {
  setQueryBadge( x, "=");
}
/**
 * Adds an "order by" search criterion on "Badge" to the query and cache.
 * Assumes the predicate operator cmp_op is ascending order.
 */
public void addOrderByBadge() {
  // Ordering cannot be done from the cache, so any order-by forces a database query.
  hitDb = true;
  builder.addOrderByColumn("badge", "ASC");
}
	/**
 * Adds an "order by" search criterion on "Badge" to the query and cache.
 * The value direction_flag is true for ascending order and false for descending order.
 */
public void addOrderByBadge(boolean direction_flag) {
  hitDb = true;
  builder.addOrderByColumn("badge", direction_flag ? "ASC" : "DESC");
}
/**
* Adds a like search criteria, "Badge", to the query and cache
*/
public void setDBMatchBadge(String x) throws DataObjectException, QueryException {
  // A value with no wildcards and no appended wildcard becomes an equality test, which the cache
  // can still answer.
  if (!(containsWildcards(x)) && !builder.getUserStringAppendWildcard()) {
      setQueryBadge( x, "=");
    } else {
      builder.addMatchClause( MessengerDO.Badge, x);
      hitDb = true;
	}
}
/**
* Adds a like search criteria, "Badge", to the query and cache.
* String x specifies a user search value.
*/
public void setUserMatchBadge(String x) throws DataObjectException, QueryException {
  String y = convertUserSearchValue(x);
  setDBMatchBadge(y);
}
/**
  * Adds a search criteria "Password" to the query and cache.
  * The predicate operator cmp_op has one of the values =, <>, > =, or <=
*/
public void setQueryPassword(String x, String cmp_op) throws DataObjectException, QueryException {
  String cachePrefix=getLogicalDatabase() + "." + "messenger" + ".";
 hasNonOidCond = true;
  cmp_op = fixCaseSensitiveCondition(cmp_op);
 Condition cond=null;

   //add query conditions into queryItem instance
   cond = new Condition(
   2,
   x,
   cmp_op
   );
   queryItem.addCond(cond);
   // if a cache exists, work with the cache
   if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
       (cmp_op.equals("u"))) {
     hitDb = true;
   }
   else if(MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded) {
	   MessengerDO DO = null;
     MessengerDataStruct DS = null;
     if (!tableModified && transaction != null &&
         _tr_(transaction).isTableModified("")) {
		 tableModified = true;
       this.cacheHits.clear();
	   }
	   if (!tableModified) {
      for(int i=0;i<this.cacheHits.size();i++) {
        try {
          boolean findInTransactionCache = false;
          DS = (MessengerDataStruct)
              this.cacheHits.elementAt(i);
          /* find object in TransactionCache */
          if (transaction != null &&
              _tr_(transaction).getTransactionCache() != null) {
            DO = (MessengerDO) _tr_(transaction).
                getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
            if (DO != null) {
              findInTransactionCache = true;
            }
          }
          /* find object in cache */
          if (!findInTransactionCache) {
            DO = MessengerDO.ceInternal(DS.get_OId(),transaction);
					   }
				   }
        catch ( Exception ex) { throw new DataObjectException("Error in query member stuff", ex);}
          String m = DO.getPassword();
        if (!QueryBuilder.compare(m, x, cmp_op)) {
          this.cacheHits.removeElementAt(i--);
        }
      }
    }
  }
  builder.addWhere( MessengerDO.Password, x, cmp_op);
}
/**
  * Adds a search criteria "Password" to the query and cache.
  * Assumes the predicate operator cmp_op is equality.
*/
public void setQueryPassword(String x) throws DataObjectException, QueryException {
  setQueryPassword( x, "=");
}
/**
 * Adds an "order by" search criterion on "Password" to the query and cache.
 * Assumes the predicate operator cmp_op is ascending order.
 */
public void addOrderByPassword() {
  hitDb = true;
  builder.addOrderByColumn("password", "ASC");
}
	/**
 * Adds an "order by" search criterion on "Password" to the query and cache.
 * The value direction_flag is true for ascending order and false for descending order.
 */
public void addOrderByPassword(boolean direction_flag) {
  hitDb = true;
  builder.addOrderByColumn("password", direction_flag ? "ASC" : "DESC");
}
/**
* Adds a like search criteria, "Password", to the query and cache
*/
public void setDBMatchPassword(String x) throws DataObjectException, QueryException {
  if (!(containsWildcards(x)) && !builder.getUserStringAppendWildcard()) {
      setQueryPassword( x, "=");
    } else {
      builder.addMatchClause( MessengerDO.Password, x);
      hitDb = true;
	}
}
/**
* Adds a like search criteria, "Password", to the query and cache.
* String x specifies a user search value.
*/
public void setUserMatchPassword(String x) throws DataObjectException, QueryException {
  String y = convertUserSearchValue(x);
  setDBMatchPassword(y);
}
/**
  * Adds a search criteria "Geocode" to the query and cache.
  * The predicate operator cmp_op has one of the values =, <>, > =, or <=
*/
public void setQueryGeocode(String x, String cmp_op) throws DataObjectException, QueryException {
  String cachePrefix=getLogicalDatabase() + "." + "messenger" + ".";
 hasNonOidCond = true;
  cmp_op = fixCaseSensitiveCondition(cmp_op);
 Condition cond=null;

   //add query conditions into queryItem instance
   cond = new Condition(
   3,
   x,
   cmp_op
   );
   queryItem.addCond(cond);
   // if a cache exists, work with the cache
   if ((cmp_op.equals("x")) || (cmp_op.equals("X")) || (cmp_op.equals("U")) ||
       (cmp_op.equals("u"))) {
     hitDb = true;
   }
   else if(MessengerDO.cache.isFull() && MessengerDO.isFullCacheNeeded) {
	   MessengerDO DO = null;
     MessengerDataStruct DS = null;
     if (!tableModified && transaction != null &&
         _tr_(transaction).isTableModified("")) {
		 tableModified = true;
       this.cacheHits.clear();
	   }
	   if (!tableModified) {
      for(int i=0;i<this.cacheHits.size();i++) {
        try {
          boolean findInTransactionCache = false;
          DS = (MessengerDataStruct)
              this.cacheHits.elementAt(i);
          /* find object in TransactionCache */
          if (transaction != null &&
              _tr_(transaction).getTransactionCache() != null) {
            DO = (MessengerDO) _tr_(transaction).
                getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
            if (DO != null) {
              findInTransactionCache = true;
            }
          }
          /* find object in cache */
          if (!findInTransactionCache) {
            DO = MessengerDO.ceInternal(DS.get_OId(),transaction);
					   }
				   }
        catch ( Exception ex) { throw new DataObjectException("Error in query member stuff", ex);}
            String m = DO.getGeocode();
        if (!QueryBuilder.compare(m, x, cmp_op)) {
          this.cacheHits.removeElementAt(i--);
        }
      }
    }
  }
  builder.addWhere( MessengerDO.Geocode, x, cmp_op);
}
/**
  * Adds a search criteria "Geocode" to the query and cache.
  * Assumes the predicate operator cmp_op is equality.
*/
public void setQueryGeocode(String x) throws DataObjectException, QueryException {
  setQueryGeocode( x, "=");
}
/**
 * Adds an "order by" search criterion on "Geocode" to the query and cache.
 * Assumes the predicate operator cmp_op is ascending order.
 */
public void addOrderByGeocode() {
  hitDb = true;
  builder.addOrderByColumn("geocode", "ASC");
}
	/**
 * Adds an "order by" search criterion on "Geocode" to the query and cache.
 * The value direction_flag is true for ascending order and false for descending order.
 */
public void addOrderByGeocode(boolean direction_flag) {
  hitDb = true;
  builder.addOrderByColumn("geocode", direction_flag ? "ASC" : "DESC");
}
/**
* Adds a like search criteria, "Geocode", to the query and cache
*/
public void setDBMatchGeocode(String x) throws DataObjectException, QueryException {
  if (!(containsWildcards(x)) && !builder.getUserStringAppendWildcard()) {
      setQueryGeocode( x, "=");
    } else {
      builder.addMatchClause( MessengerDO.Geocode, x);
      hitDb = true;
	}
}
/**
* Adds a like search criteria, "Geocode", to the query and cache.
* String x specifies a user search value.
*/
public void setUserMatchGeocode(String x) throws DataObjectException, QueryException {
  String y = convertUserSearchValue(x);
  setDBMatchGeocode(y);
}
  // ============================================================
  // End of querying methods
  // ============================================================

  public static void _helperReconstrQuery(MessengerQuery q,
                                          int col, String value, String op) {
     try {

			switch( col) {
    			case 1 : q.setQueryBadge( value, op ); break;
    			case 2 : q.setQueryPassword( value, op ); break;
    			case 3 : q.setQueryGeocode( value, op ); break;
  			}
       	} catch( Exception e) {
  			System.out.println( "**************************  _helperReconstrQuery catch blok");
  		}
  }

  public QueryBuilder getQueryBuilder() {
    // Direct access to the builder may add conditions the cache cannot follow, so the query is
    // forced to the database.
    hitDb = true;
    return builder;
  }

  public void or(){
    // OR and parentheses cannot be evaluated against the cache, so they force a database query.
    hitDb = true;
    builder.addWhereOr();
  }

  public void openParen(){
    hitDb = true;
    builder.addWhereOpenParen();
  }

  public void closeParen(){
    hitDb = true;
    builder.addWhereCloseParen();
  }

  static public void saveCache(String root) {
    String path = "com.melveza.airsent.data.person.Messenger";
    // The cache file path is root followed by the package path and "Messenger", e.g.
    // root/com/melveza/airsent/data/person/Messenger/Messenger.
    String fullPath = (root + File.separatorChar +
                          path.replace('.', File.separatorChar) +
                          File.separatorChar + "Messenger");
    if (MessengerDO.cache instanceof QueryCacheImpl)
      ( (QueryCacheImpl) MessengerDO.cache).
          saveCache(MessengerDO.class, fullPath);
}

  static public void loadCache(String root) {
    String path = "com.melveza.airsent.data.person.Messenger";
    String fullPath = (root + File.separatorChar +
                          path.replace('.', File.separatorChar) +
                          File.separatorChar + "Messenger");
    if (MessengerDO.cache instanceof QueryCacheImpl)
      ( (QueryCacheImpl) MessengerDO.cache).
          loadCache(MessengerDO.class, MessengerQuery.class,
                    fullPath);
  }
}
