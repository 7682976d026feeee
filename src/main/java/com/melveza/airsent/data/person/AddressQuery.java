/*
 * Runs queries against the address table and turns their rows into AddressDO objects, taking each
 * result from the transaction cache, the full data cache, the query cache or the database. The
 * constructors read the table configuration, choose the logical database and vendor, and call
 * reset. The setQuery and order methods then add conditions to the shared QueryBuilder and to
 * queryItem. Under full caching they also narrow cacheHits. getNextDO, getDOArray and getCount run
 * runQuery lazily, at most once per reset, guarded by needToRun. _runQuery picks the source from
 * the hitDb, userHitDb, tableModified and limit fields, and fills the DOs array that the getNextDO
 * cursor walks.
 */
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

/*----------------------------------------*
| Query class, one per DO class           |
*----------------------------------------*/
public class AddressQuery implements ExtendedQuery {

   /**
    * Holds the table name, select clause, where conditions, ordering and row limits for the SQL.
    * Every setQuery, order and match method writes into it, and reset clears it through
    * builder.reset().
    */
   private QueryBuilder builder;

   /* Holds database name for query. */
   private String logicalDatabase;

   /*Used by unique query fetches, to increment thru results. */
   private ResultSet resultSet = null;

   /* If this instance a unique instance.*/
   private boolean uniqueInstance = false;

   /* Has value been overridden by get method */
   private boolean loadData = false;

   /* Used by non-unique query get() methods.*/
   private AddressDO [] DOs = null;

   /* Index of DO cursor */
   private int arrayIndex = -1;

   /* Indicates that executeQuery has been run but not the get() method. */
   private boolean needToRun = true;

   /* Indicate that data cache should be considered */
   private Vector cacheHits = null;

   /* Query by OId condition will have separate caching */
   private boolean isQueryByOId = false;

   /* Indicate that has setStateCondition expression or any other than ObjectId */
   private boolean hasNonOidCond = false;

   /* Indicate that db hit should be considered */
   private boolean hitDb = false;

   /* Indicate that db hit has been forced by user directly */
   private boolean userHitDb = false;

   /* Store number of rows we can take from database in query */
   private int maxDBrows = 0;

   /* Indicate that order of query results are relevant. Default order results relevant.
      Used when use limit "readSkip" or "databaseLimit" of result element. */
   private boolean orderRelevant=true;

   /* Attribute related to query chaching system */
   private QueryCacheItem queryItem = null;
   /**
    * Set only by the first setQueryOId call after a reset. For a database "mydb" and an oid whose
    * string form is "42" it holds "mydb.address.42", the key used for the transaction-cache and
    * data-cache lookups in _runQuery.
    */
   private String currentHandle = null; // used when direct getting do by: custquery.setQueryOId(oid)

   /**
    * A negative value is stored as is; get_FetchSize reports QueryBuilder's default for it, while
    * executeQuery passes the raw value to the builder.
    */
   private int iCurrentFetchSize = -1;
   /**
    * Starts from the table configuration and is handed to the builder on every executeQuery call.
    */
   private int iCurrentQueryTimeout = 0;

   /* Attribute related to query transaction system */
   DBTransaction transaction = null;

   /* variable which define maximum of query execute timee. If query execute more then this time,
    * log mesage is generated */
   private int queryTimeLimit = 0;
   /**
    * Used only for logging: a DB query whose elapsed time is above this positive value is reported
    * with its SQL after it completes.
    */
   private int maxExecuteTime = 0;
   /**
    * True once the transaction reports changes to this table. The full-cache path requires it to
    * be false, so a set value sends the query to the query cache or the database. reset clears it.
    */
   private boolean tableModified = false;

   /*----------------------------*
   | Constructor                 |
   *----------------------------*/
   public AddressQuery() {
      // Starts with every address column selected. The DB path in _runQuery may narrow this to the
      // OId and version columns when rows are to be lazily loaded.
      builder = new QueryBuilder("address", AddressDO.columnsNameString);

      // A null limit becomes 0, which turns off the per-row time checks in _runQuery and
      // getQueryByOIds, since both test queryTimeLimit > 0.
      Integer tmpInt=AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getQueryTimeLimit();
      if (tmpInt != null) queryTimeLimit = tmpInt.intValue();
      else queryTimeLimit = 0;

      maxExecuteTime = AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getMaxExecuteTime();

      iCurrentQueryTimeout = AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getQueryTimeout();

      iCurrentFetchSize = AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getDefaultFetchSize();

      // The JTA switch is read as "DB.<name>.JTA", falling back to "defaults.JTA" and then to
      // false. When it is true, this query creates its own transaction. A ConfigException is
      // swallowed and leaves transaction null; any other failure is rethrown as a
      // RuntimeException.
      String dbName = AddressDO.get_logicalDBName();
      try {
         if (DODS.getDatabaseManager().getConfig().getBoolean("DB."+ dbName +
                  ".JTA", DODS.getDatabaseManager().getConfig().getBoolean(
                  "defaults.JTA", false)))
            transaction = DODS.getDatabaseManager().createTransaction(dbName);
      } catch (ConfigException cfge) {
      } catch (Exception exs) {
         exs.printStackTrace();
         throw new RuntimeException(exs.getMessage());
      }

      try {
         // A null vendor or any exception falls back to the builder's default vendor and the
         // manager's default database. In that case logicalDatabase names the default database,
         // not the table's configured one.
         String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);

         if (vendor != null ) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
         } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
         }
      } catch(Exception e) {
         builder.setDatabaseVendor();
         logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }

      // With wildcard appending off, setDBMatchState and setDBMatchCountry turn a value with no
      // wildcard characters into a plain "=" condition.
      builder.setUserStringAppendWildcard(false);
      builder.setUserStringTrim(false);

      // Must come after logicalDatabase is chosen, because reset uses it to create the query-cache
      // item for this query.
      reset();

      int tmpMaxRows = AddressDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
      // A negative configured default such as -1 leaves maxDBrows at 0, meaning no cap in the
      // cache checks, while the builder still receives the raw -1.
      maxDBrows = tmpMaxRows > -1 ? tmpMaxRows : 0;
      builder.setMaxRows(tmpMaxRows);
   }

   /*-------------------------------------*
    | Constructor with DBTransaction      |
   *-------------------------------------*/
   public AddressQuery(DBTransaction dbTrans) {
      // Same setup as the no-argument constructor, except that it uses the caller's transaction,
      // even null, and skips the JTA lookup.
      builder = new QueryBuilder("address", AddressDO.columnsNameString);

      Integer tmpInt=AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getQueryTimeLimit();
      if (tmpInt != null) queryTimeLimit = tmpInt.intValue();
      else queryTimeLimit = 0;

      maxExecuteTime = AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getMaxExecuteTime();

      iCurrentQueryTimeout = AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getQueryTimeout();

      iCurrentFetchSize = AddressDO.getConfigurationAdministration()
         .getTableConfiguration().getDefaultFetchSize();

      String dbName = null;
      // The database follows the supplied transaction, so queries made inside a transaction read
      // the same database it writes to.
      if (dbTrans != null) dbName = dbTrans.getDatabaseName();
      else dbName = AddressDO.get_logicalDBName();

      try {
         transaction = dbTrans;
         String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);

         if (vendor != null ) {
            builder.setDatabaseVendor(vendor);
            logicalDatabase = dbName;
         } else {
            builder.setDatabaseVendor();
            logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
         }
      } catch(Exception e) {
         builder.setDatabaseVendor();
         logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
      }

      builder.setUserStringAppendWildcard(false);
      builder.setUserStringTrim(false);

      reset();

      int tmpMaxRows = AddressDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
      maxDBrows = tmpMaxRows >-1 ? tmpMaxRows : 0;
      builder.setMaxRows(tmpMaxRows);
   }

   /*------------------------------------*
   | getLogicalDatabase method           |
   *------------------------------------*/
   public String getLogicalDatabase() {
      // Used as the first part of every cache handle prefix, as in "mydb.address.".
      return logicalDatabase;
   }

   /*------------------------------------*
   | getStatement method                 |
   *------------------------------------*/
   public PreparedStatement getStatement() {
      return builder.getStatement();
   }

   /*------------------------------------*
   | setLogicalDatabase method           |
   *------------------------------------*/
   public void setLogicalDatabase(String dbName)
   throws SQLException, DatabaseManagerException {
      // Calls reset afterwards, so conditions added before switching databases are discarded. Set
      // the database first, then add conditions.
      String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);

      if (vendor != null ) {
         builder.setDatabaseVendor(vendor);
         logicalDatabase = dbName;
      } else {
         builder.setDatabaseVendor();
         logicalDatabase = DODS.getDatabaseManager().getDefaultDB() ;
      }
      reset();
   }

   /*------------------------------*
   | Unique SQL Query flag        |
   *------------------------------*/
   private boolean unique = false;

   /*------------------------------------*
   | setUnique method                    |
   *------------------------------------*/
   public void setUnique(boolean newUnique) {
      // When true, duplicate handles are dropped in the DB read loop and in the full-cache loop,
      // and the query-cache lookups in _runQuery are asked for unique results.
      unique = newUnique;
   }

   /*------------------------------------*
   | getUnique method                    |
   *------------------------------------*/
   public boolean getUnique() {
      return unique;
   }

   /*------------------------------*
   | read used for limit query result         |
   *------------------------------*/
   private int readSkip = 0;

   /*------------------------------------*
   | setReadSkip method                  |
   *------------------------------------*/
   public void setReadSkip(int newReadSkip) {
      // Rows from the start of the result that are counted but not returned. The DB loops, the
      // query-cache trimming and the limitOfRes sum in _runQuery all use it.
      readSkip = newReadSkip;
   }

   /*------------------------------------*
   | getReadSkip method                  |
   *------------------------------------*/
   public int getReadSkip() {
      return readSkip;
   }

   /*------------------------------*
   | Limit number of query result         |
   *------------------------------*/
   private int databaseLimit = 0;

   /*------------------------------------*
   | setDatabaseLimit method             |
   *------------------------------------*/
   public void setDatabaseLimit(int newLimit) {
      // 0 means no limit. Otherwise the DB loops stop once this many rows have been kept after the
      // skipped ones.
      databaseLimit = newLimit;
   }

   /*------------------------------------*
   | getDatabaseLimit method             |
   *------------------------------------*/
   public int getDatabaseLimit() {
      return databaseLimit;
   }

   /**
    * Set by _runQuery when more rows existed beyond databaseLimit. It is not cleared by reset.
    */
   private boolean databaseLimitExceeded = false;

   /*------------------------------------*
   | getDatabaseLimitExceeded method     |
   *------------------------------------*/
   public boolean getDatabaseLimitExceeded() {
      return databaseLimitExceeded;
   }

   /*------------------------------------*
   | hitDatabase method                  |
   *------------------------------------*/
   public void hitDatabase() {
      // Sets userHitDb, which makes _runQuery read from the database even when a cache could
      // answer. hitDb is left alone, so the choice of query-cache kind is unaffected. reset does
      // not clear it.
      userHitDb = true;
   }

   /*------------------------------------*
   | setUserStringWildcard method        |
   *------------------------------------*/
   public void setUserStringWildcard(String newUserStringWildcard) {
      builder.setUserStringWildcard(newUserStringWildcard);
   }

   /*------------------------------------*
   | setUserStringSingleWildcard method  |
   *------------------------------------*/
   public void setUserStringSingleWildcard(String newUserStringSingleWildcard) {
      builder.setUserStringSingleWildcard(newUserStringSingleWildcard);
   }
   /*------------------------------------------*
   | setUserStringSingleWildcardEscape method  |
   *------------------------------------------*/
   public void setUserStringSingleWildcardEscape(String newUserStringSingleWildcardEscape) {
      builder.setUserStringSingleWildcardEscape(newUserStringSingleWildcardEscape);
   }
     
   /*------------------------------------*
   | setUserStringWildcardEscape method  |
   *------------------------------------*/
   public void setUserStringWildcardEscape(String newUserStringWildcardEscape) {
      builder.setUserStringWildcardEscape(newUserStringWildcardEscape);
   }

   /*------------------------------------*
   | setUserStringAppendWildcard method  |
   *------------------------------------*/
   public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
      // When true, setDBMatchState and setDBMatchCountry always use a match clause and set hitDb,
      // even for values with no wildcard characters.
      builder.setUserStringAppendWildcard(userStringAppendWildcard);
   }

   /*------------------------------------*
   | setUserStringTrim method            |
   *------------------------------------*/
   public void setUserStringTrim(boolean userStringTrim) {
      builder.setUserStringTrim(userStringTrim);
   }

   /*------------------------------------*
   | getUserStringWildcard               |
   *------------------------------------*/
   public String getUserStringWildcard() {
      return builder.getUserStringWildcard();
   }

   /*------------------------------------*
   | getUserStringSingleWildcard         |
   *------------------------------------*/
   public String getUserStringSingleWildcard() {
      return builder.getUserStringSingleWildcard();
   }
    
    /*------------------------------------*
     | getUserStringSingleWildcardEscape   |
     *------------------------------------*/
    public String getUserStringSingleWildcardEscape() {
        return builder.getUserStringSingleWildcardEscape();
    }

   /*------------------------------------*
   | getUserStringWildcardEscape         |
   *------------------------------------*/
   public String getUserStringWildcardEscape() {
      return builder.getUserStringWildcardEscape();
   }

   /*------------------------------------*
   | getUserStringAppendWildcard         |
   *------------------------------------*/
   public boolean getUserStringAppendWildcard() {
      return builder.getUserStringAppendWildcard();
   }

   /*------------------------------------*
   | getUserStringTrim                   |
   *------------------------------------*/
   public boolean getUserStringTrim() {
      return builder.getUserStringTrim();
   }


   /*-------------------------------------------------------*
   |
   | getQueryByOIds method
   *-------------------------------------------------------*/
   private void getQueryByOIds(Vector dataObjects, java.util.Date mainQueryStartTime) throws DataObjectException
   {
      // Loads the data objects for lazy shells, which carry only a handle, by running a separate
      // unique by-OId query for each one. The loaded object is stored back into the same shell.
      // Any failure ends the whole load with a DataObjectException; a time-limit failure keeps its
      // message.
      if (dataObjects.size() == 0) return;

      AddressDO DO = null;
      DOShell shell = null;

      AddressQuery tmpQuery = null;
      java.util.Date startQueryTime = new java.util.Date();
      long queryTime = 0;
      boolean queryTimeLimitError = false;

      for (int i = 0; i < dataObjects.size(); i++) {
         shell = (DOShell)dataObjects.elementAt(i);

         // Each shell gets a fresh query that shares this transaction, so the lookup goes through
         // the primary-key path of _runQuery: transaction cache, then data cache, then database.
         tmpQuery = new AddressQuery(transaction);

         try
         {
            tmpQuery.setQueryHandle(shell.handle);
            tmpQuery.requireUniqueInstance();
            DO = tmpQuery.getNextDO();

            java.util.Date currentQueryTime = new java.util.Date();
            // Elapsed time is measured from the start of the calling query, not from this loop.
            // With a 1000 ms limit, a main query that began 800 ms ago and a lookup that takes 300
            // ms gives 1100 > 1000, so the load is interrupted.
            long passedQueryTime = currentQueryTime.getTime() - mainQueryStartTime.getTime();
            if ((queryTimeLimit > 0) &&  (passedQueryTime > queryTimeLimit)) {
               AddressDO.printMsg(4,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30).");
               AddressDO.printMsg(7,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)( QueryTimeLimit = " 
				+ queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = " + tmpQuery.builder.getSQLwithParms());
               queryTimeLimitError = true;

               throw new java.sql.SQLException("Froced query interrupt in QueryByOIds (errID=30).");
            }

            if (null == DO) {
               throw new DataObjectException("AddressDO DO not found for id=" + shell.handle);
            }
         } catch (Exception eq) {
            if (queryTimeLimitError) {
               throw new DataObjectException(eq.getMessage());
            }
            else {
               throw new DataObjectException("Duplicate ObjectId");
            }
         }
         // The shell is the same object that getCachedResults put into results.DOs, so filling it
         // here also fills the caller's result list.
         shell.dataObject = DO;
        }

      java.util.Date stopQueryTime = new java.util.Date();
      queryTime = stopQueryTime.getTime() - startQueryTime.getTime();
      // Feeds the by-OId average time that _runQuery multiplies by the lazy count to decide
      // whether cached results are worth loading.
      AddressDO.statistics.updateQueryByOIdAverageTime((int) queryTime, dataObjects.size());
    }

   /*-------------------------------------------------------*
   | executeQueryInsideTxCache method                      |
   *-------------------------------------------------------*/
   private boolean executeQueryInsideTxCache() {
      // True only when hitDb is false, the transaction is holding, and the query is not a
      // multi-table join. A null transaction or one that is not a CachedDBTransaction makes the
      // call throw, which is caught and yields false.
      try {
         return !hitDb &&
                 _tr_(transaction).isHolding() &&
                 !builder.isMultiTableJoin();
      }
      catch (Throwable t) {
         return false;
      }
   }

   /*-------------------------------------------------------*
   | runQuery method                                       |
   *-------------------------------------------------------*/
   private void runQuery() throws DataObjectException, NonUniqueQueryException {
      // Adds the transaction's uncommitted state to _runQuery's result. For a unique-instance
      // query with a non-OId condition, the first object the transaction reports as changed and
      // matching queryItem is returned directly, and no database or cache read happens.
      boolean eqitc = executeQueryInsideTxCache();
      if (eqitc) {
         if (uniqueInstance && hasNonOidCond) {
            List tmp = _tr_(transaction).checkChanged("address", queryItem, null);
            if (!tmp.isEmpty()) {
               DOs = new AddressDO[]{(AddressDO)tmp.get(0)};
               arrayIndex = 0;
               needToRun = false;
               return;
            }
         }
      }
      // The merge with transaction changes runs only without paging and when the query id does not
      // contain " OR ". The checkChanged result then replaces DOs entirely.
      _runQuery();
      if (eqitc && (databaseLimit == 0) && (readSkip == 0) && 
         (queryItem.getQueryId() == null || 0 > queryItem.getQueryId().indexOf(" OR "))) {
            List localDOs = _tr_(transaction).checkChanged("address", queryItem, DOs);
            DOs = new AddressDO[localDOs.size()];
            localDOs.toArray(DOs);
         }
   }

   /*-------------------------------------------------------*
   | _runQuery method                                      |
   *-------------------------------------------------------*/
   private void _runQuery() throws DataObjectException, NonUniqueQueryException {
      // Picks the result source in order. A pure primary-key query looks in the transaction and
      // data caches. A full-cache query filters cacheHits. At caching level 2 the query cache is
      // tried. Otherwise, or when none of these can answer, the database is read. Then DOs is
      // filled and statistics are updated.
      AddressDO.printMsg(7,"_runQuery() 4 address " + builder.getSQLwithParms());

      // Cleared before any work, so after a failure the getters do not run the query again and
      // return whatever DOs holds.
      needToRun = false;
      arrayIndex = -1;

      DBQuery dbQuery = null;
      java.util.Date startQueryTime = new java.util.Date();
      long queryTime = 0;
      boolean readDOs = false;

      boolean canUseQueryCache = true;
      CacheStatistics stat = null;

      boolean resultsFromQCache = false;
      QueryCacheItem queryCachedItem = null;

      // Union queries are refused because each result row must map to one AddressDO.
      if (builder.isUnionTableJoin()) {
         throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object.");
      }

      // For a CachedDBTransaction with auto-write on, pending writes are flushed first, so the
      // read runs after them. A write failure is logged and rethrown as a DataObjectException.
      if (transaction != null && transaction instanceof com.melveza.appserver.server.sql.CachedDBTransaction) {
         if (((com.melveza.appserver.server.sql.CachedDBTransaction)transaction).getAutoWrite()) {
            try {
               transaction.write();
            } catch (SQLException sqle) {
               sqle.printStackTrace();
               throw new DataObjectException("Couldn't write transaction: " + sqle);
            }
         }

         ((com.melveza.appserver.server.sql.CachedDBTransaction)transaction).dontAggregateDOModifications();
      }

      // If full caching is active and the transaction has modified this table, the cached snapshot
      // in cacheHits is dropped. tableModified then keeps this run off the full-cache path.
      if (AddressDO.cache.isFull() && !tableModified && AddressDO.isFullCacheNeeded && transaction != null &&
		 _tr_(transaction).isTableModified("address")) {
         tableModified = true;
         cacheHits.clear();
      }

      try {
         QueryResult results = null;
         DOShell shell = null;

         // Primary-key shortcut: only OId conditions were added. The transaction cache is tried
         // first, unless loadData asks for fresh rows. The data cache is tried next. If neither
         // has the object, resultsFromQCache stays false and the database is read.
         if ((isQueryByOId) && (!hasNonOidCond)) { //primary key query
            builder.setCurrentFetchSize(1);

            results  = new QueryResult();
            if (currentHandle != null) {
               if (transaction != null && _tr_(transaction).getTransactionCache() != null
				&& !loadData)
		  {
		     AddressDO DO = (AddressDO)_tr_(transaction).getTransactionCache().getDOByHandle(currentHandle);
		     if (DO != null) {
                      shell = new DOShell(DO);
		        results.DOs.add(shell);
                      resultsFromQCache = true;
                     }
               }

               if (!resultsFromQCache) {
		  AddressDataStruct DS = (AddressDataStruct)AddressDO.cache.getDataStructByHandle(currentHandle);
                  // A cached struct is used when it holds data, or when data loading was not
                  // requested. An empty struct with loadData true falls through to the database so
                  // the full row is read.
                  if ((DS != null)&&(!DS.isEmpty()||(!loadData))) {
			AddressDO DO = AddressDO.ceInternal(DS.get_OId(), transaction);
                     shell = new DOShell(DO);
                     results.DOs.add(shell);
                     resultsFromQCache = true;
                  }
               }
            }
         } else if ((AddressDO.cache.isFull()) &&
                   (AddressDO.isFullCacheNeeded) &&
                   (!hitDb) &&
                   (maxDBrows == 0) &&
                   (databaseLimit == 0) &&
                   (readSkip == 0) &&
                   (!builder.isMultiTableJoin()) &&
				   (!tableModified)) {
            /* Full caching is ON */
            resultsFromQCache = true; // results from QCache - only forming of result

         } else {
            /* Is full caching allowed considering Table configuration */
            if (AddressDO.cache.getLevelOfCaching() == 2) {
               // Counts a cache access in the statistics bucket matching the query kind: 3 for
               // multi-table joins, 2 when hitDb is set, 1 otherwise. This is the same split used
               // to choose the query cache below.
               if (builder.isMultiTableJoin()) {
               stat = null;
               stat = AddressDO.statistics.getCacheStatistics(3);
               if (stat != null) {
                  stat.incrementCacheAccessNum(1);
               }
            } else if (hitDb) {
               stat = null;
               stat = AddressDO.statistics.getCacheStatistics(2);
               if (stat != null) {
                  stat.incrementCacheAccessNum(1);
               }
            } else {
               stat = null;
               stat = AddressDO.statistics.getCacheStatistics(1);
               if (stat != null) {
                  stat.incrementCacheAccessNum(1);
               }
            }
            }

            /* Check created DODS Query Transaction */
            if (transaction != null) {
               // A transaction can forbid use of the query cache, in which case the lookup below
               // is skipped and the database is read.
               canUseQueryCache = !transaction.preventCacheQueries();
            }

            if ((AddressDO.cache.getLevelOfCaching() == 2) && canUseQueryCache) {
               // The SQL text with its parameters filled in is the key for this query in each
               // per-database query cache.
               String queryID = builder.getSQLwithParms();
               int resNum = 0;
               int evaluateNo = 0;

               if (builder.isMultiTableJoin()) {
                  // Three separate query caches are kept, one each for multi-table joins, for
                  // queries with hitDb set, and for simple queries.
                  queryCachedItem = ((QueryCache)AddressDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
               } else if (hitDb) {
                  queryCachedItem = ((QueryCache)AddressDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
               } else {
                  queryCachedItem = ((QueryCache)AddressDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
               }

               // Tagging queryItem with its SQL lets later database rows be stored under this key.
               // runQuery also reads this id for its " OR " check.
               queryItem.setQueryId(queryID);

               // On a miss, the still-empty queryItem is registered now. The DB loop then adds
               // each row read to it through queryItem.add.
               if (queryCachedItem == null) { // Query Cashe does not contain this qquery
                  if (builder.isMultiTableJoin()) {
                     ((QueryCache)AddressDO.cache).addMultiJoinQuery(queryItem);
                  } else if (hitDb) {
                     ((QueryCache)AddressDO.cache).addComplexQuery(queryItem);
                  } else {
                     ((QueryCache)AddressDO.cache).addSimpleQuery(queryItem);
                  }
               } else if (!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) { // Query is in cache
                  // A cached entry counts as a hit when order does not matter or the entry has not
                  // been marked modified.
                  if (builder.isMultiTableJoin()) {
                     stat = null;
                     stat = AddressDO.statistics.getCacheStatistics(3);
                     if (stat != null) {
                        stat.incrementCacheHitsNum(1);
                     }
                   } else if (hitDb) {
                     stat = null;
                     stat = AddressDO.statistics.getCacheStatistics(2);
                     if (stat != null) {
                        stat.incrementCacheHitsNum(1);
                     }
                   } else {
                     stat = null;
                     stat = AddressDO.statistics.getCacheStatistics(1);
                     if (stat != null) {
                        stat.incrementCacheHitsNum(1);
                     }
                   }

                  // 0 asks the cache for all rows; otherwise the skipped rows plus one page are
                  // requested. For example, readSkip 10 with databaseLimit 5 asks for 15.
                  int limitOfRes;
                  if (databaseLimit == 0) {
                     limitOfRes = 0;
                  } else {
                     limitOfRes = readSkip + databaseLimit;
                  }

                  // The extra true argument asks the cache for results without duplicate handles,
                  // matching the unique flag.
                  if (!unique) {
                     if (builder.isMultiTableJoin()) {
                        results = ((QueryCache)AddressDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                     } else if (hitDb) {
                           results = ((QueryCache)AddressDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                     } else {
                        results = ((QueryCache)AddressDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                     }
                  } else {
                     if (builder.isMultiTableJoin()) {
                        results = ((QueryCache)AddressDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID,
							limitOfRes, maxDBrows, true);
                     } else if (hitDb) {
                        results = ((QueryCache)AddressDO.cache).getComplexQueryResults(logicalDatabase, queryID,
							limitOfRes, maxDBrows, true);
                     } else {
                        results = ((QueryCache)AddressDO.cache).getSimpleQueryResults(logicalDatabase, queryID,
							limitOfRes, maxDBrows, true);
                     }
                  }

                  if (results != null) {
                     // resNum is counted before the skipped rows are removed, so it is compared
                     // with readSkip + databaseLimit below. For example, 15 cached rows with
                     // readSkip 10 leave 5 after the removal.
                     resNum = results.DOs.size();
                     /* Remove the objects from the begining */
                     if (readSkip > 0) {
                        // With no more rows than readSkip, nothing survives the skip. For example,
                        // 10 rows with readSkip 10 clear the list.
                        if(results.DOs.size() > readSkip) {
                           for(int i=0;i<readSkip;i++){
                              results.DOs.remove(0);
                           }
                        } else {
                           results.DOs.clear();
                        }
                     }

                     /* grab cached objects*/
                     results = getCachedResults(results);

                     // When the page is full, the limit counts as exceeded if the cached entry
                     // holds more rows, or holds exactly as many but is not a complete result. For
                     // example, readSkip 0, databaseLimit 5 and a cached entry of 8 rows sets the
                     // flag.
                     if (databaseLimit != 0 && resNum ==
						readSkip + databaseLimit) {
                        int cachedResultsNum = queryCachedItem.getResultNum();

                        if (resNum < cachedResultsNum) {
                           databaseLimitExceeded = true;
                        }
                        else if (resNum == cachedResultsNum && !queryCachedItem.isCompleteResult()) {
                           databaseLimitExceeded = true;
                        }
                     }
                     // Cached results are accepted only when the page is full, the maxDBrows cap
                     // is met counting skipped duplicates, or the entry is complete. Even then,
                     // estimated lazy-load time must not exceed the recorded query time. For
                     // example, a 4 ms average times 10 lazy shells is 40 ms, which beats a 50 ms
                     // query, so the cache is used.
                     if (((databaseLimit != 0) && (resNum == readSkip + databaseLimit)) ||
							((maxDBrows != 0) && (resNum + results.skippedUnique == maxDBrows)) ||
							 queryCachedItem.isCompleteResult()) {
						int lazyTime = AddressDO.statistics.getQueryByOIdAverageTime()*results.lazy.size();
						if (lazyTime <= queryCachedItem.getTime()) {
                           resultsFromQCache = true;
                           getQueryByOIds(results.lazy, startQueryTime);
                        } else {
                           databaseLimitExceeded = false;
                        }
                     } else {
                        databaseLimitExceeded = false;
                     }
                  }
               }
            }
         }

         // userHitDb overrides every cache decision above and sends the query to the database.
         if (!userHitDb && resultsFromQCache) {
            /* Full caching: results are formed from the cached data structures */
            if ((AddressDO.cache.isFull()) &&
                (AddressDO.isFullCacheNeeded) &&
                (!hitDb) &&
                (maxDBrows == 0) &&
                (databaseLimit == 0) &&
                (readSkip == 0) &&
                (!builder.isMultiTableJoin()) &&
                (currentHandle == null || !isQueryByOId || hasNonOidCond)) {
               // This branch builds the full-cache result from cacheHits, which the setQuery
               // methods have already narrowed. A pure primary-key query with a handle is excluded
               // here because it already has its results.
               results = new QueryResult();
               // readSkip is 0 on this path, so this only checks that cacheHits is non-empty.
               // Otherwise results stays an empty QueryResult.
               if (readSkip < cacheHits.size()) {
                  results.DOs = new Vector();
                  AddressDO DO = null;
                  AddressDataStruct DS = null;
                  // Prefix that turns a data-struct handle into a cache key, such as
                  // "mydb.address." followed by the handle.
                  String cachePrefix = getLogicalDatabase() + "." + "address" + ".";
                  int resNumber = 0;
                  Vector uniqueResults = new Vector();

                  for (int i = 0; i < cacheHits.size(); i++) {
                     boolean findInTransactionCache = false;
                     DS = (AddressDataStruct)cacheHits.get(i);

                     // An object already in the transaction cache is preferred, so uncommitted
                     // changes are seen; loadData skips this lookup.
                     if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                        DO = (AddressDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                        if (DO != null) findInTransactionCache = true;
                     }

                     if (!findInTransactionCache) {
                        DO = AddressDO.ceInternal(DS.get_OId(), transaction);
                     }

                     // Duplicates are detected by full cache key through a linear Vector search,
                     // so the first occurrence wins.
                     if (unique) {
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
                  // results.DOs now holds AddressDO objects rather than DOShell wrappers; the copy
                  // into DOs below branches on this flag.
                  readDOs = true;
               }
            }
         } else {
            /* execute query on db */
            AddressDO.printMsg(7, "...going to db... resultsFromQCache:"+resultsFromQCache);
            dbQuery = AddressDO.createQuery(transaction);

            /* set fetch size */
            if (uniqueInstance)
               builder.setCurrentFetchSize(1);

                // A unique-instance query asks the builder for a fetch size of 1 just before this.
                // executeQuery later sets the fetch size again from iCurrentFetchSize.
                results  = new QueryResult();
            int resultCount = 0;
            boolean bHasMoreResults = false;

           /* check if this DO has lazy loading off, or
            * we are specifically requesting loaded data.
            */
	if ((!AddressDO.getConfigurationAdministration()
                  .getTableConfiguration().isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() || loadData ) {
                  // All columns are selected when lazy loading is off and the cache is not
                  // filling, when primary-key select is prevented, or when loadData is set.
                  // Otherwise only the OId and version columns are read, and the row loops repeat
                  // this test to pick the matching constructor.
                  builder.setSelectClause(AddressDO.columnsNameString);
               } else {
                  builder.resetSelectedFields();
		  builder.setSelectClause("address."+AddressDO.get_OIdColumnName()
                                    +", address."+AddressDO.get_versionColumnName());
               }

            // Reading then uses resultSet, which is assigned only by executeQuery.
            dbQuery.query(this);

            if (!unique ) {
               int iteration = 0;
               try {
                  // next() is called before the limit test. So when databaseLimit rows are kept,
                  // one more row is consumed and bHasMoreResults records whether it existed. For
                  // example, limit 5 with 6 rows exits with 5 kept and bHasMoreResults true.
                  while ((bHasMoreResults = resultSet.next()) && ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                     java.util.Date currentQueryTime = new java.util.Date();
                     long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
		     // The time limit is checked on every row against the query's start time, so a long
		     // result set can be cut off midway with an SQLException.
		     if ((queryTimeLimit > 0) &&  (passedQueryTime > queryTimeLimit))
		     {
                        AddressDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=10).");
                        AddressDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=10)( QueryTimeLimit = "
						+ queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = "
						+ builder.getSQLwithParms());
                        throw new java.sql.SQLException("Forced query interrupt (errID=10).");
		     }

                     AddressDO newDO;

                     if ((!AddressDO.getConfigurationAdministration()
                             .getTableConfiguration().isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() || loadData) {
                        newDO = AddressDO.ceInternal(resultSet,
							transaction);
                     } else {
                        // The lazy object gets only its id and version here; the rest of its
                        // columns are not read in this query.
                        newDO = AddressDO.ceInternal(
									new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())),
				 					transaction);
				        			newDO.set_Version(resultSet.getInt(AddressDO.get_versionColumnName()));
                     }
					 // An object created outside any transaction that asks for a transaction check
					 // is logged together with a stack trace of the current call.
					 if ((transaction == null) && (newDO != null) &&
						  (newDO.isTransactionCheck())) {
                        AddressDO.printMsg(4, "DO without transaction context is created : Database: " +
							newDO.get_OriginDatabase() + " AddressDO class, oid: " +
							newDO.get_Handle() + ", version: " + newDO.get_Version() + " \n");
                        (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                     }
                     // Every row read, including skipped ones, goes into queryItem. This keeps the
                     // cached entry aligned from position 0, as the readSkip + databaseLimit
                     // request above expects.
                     if (queryItem != null) {
                        queryItem.add((AddressDataStruct)newDO.originalData_get());
                     }
                     // Rows before readSkip are counted but not returned. With readSkip 2, rows 0
                     // and 1 are dropped and row 2 is the first result.
                     if (resultCount >= readSkip) {
                        shell = new DOShell(newDO);
                        results.DOs.add(shell);
                     }
                     resultCount++;
                     iteration++;
                  }
               } catch (SQLException e) {
                  // The row position reached is logged before rethrowing; the outer catch maps the
                  // SQLException to a DataObjectException.
                  DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=50):(" + e.getMessage() + ")");
                  DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=50):(element-at:" + iteration + ") sql = "
							+ builder.getSQLwithParms());
                  throw e;
               }
            } else {
               int iteration = 0;
            // Holds the handles already seen, so duplicate rows are dropped before they count
            // toward readSkip or the limit.
            HashSet hsResult = new HashSet(readSkip + databaseLimit);
               try {
                  while ((bHasMoreResults = resultSet.next()) && ((databaseLimit == 0) || (results.DOs.size() < databaseLimit))) {
                     java.util.Date currentQueryTime = new java.util.Date();
                     long passedQueryTime = currentQueryTime.getTime() - startQueryTime.getTime();
		     if ((queryTimeLimit > 0) &&  (passedQueryTime > queryTimeLimit))
		     {
                        AddressDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=20).");
                        AddressDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=20)( QueryTimeLimit = "
						+ queryTimeLimit + " : PassedQueryTime = " + passedQueryTime + " ) SQL = "
						+ builder.getSQLwithParms());
		        throw new java.sql.SQLException("Forced query interrupt (errID=20).");
		     }

                     AddressDO newDO;
                     if ((!AddressDO.getConfigurationAdministration()
                             .getTableConfiguration().isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() || loadData) {
                        newDO = AddressDO.ceInternal(resultSet,
                                transaction);
                     } else {
                        newDO = AddressDO.ceInternal(
			   new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())),
                           transaction);
                        newDO.set_Version(resultSet.getInt(AddressDO.get_versionColumnName()));
                     }
	    if ((transaction == null) && (newDO != null) &&
                        (newDO.isTransactionCheck())) {
                        AddressDO.printMsg(4, "DO without transaction context is created : " +
								"Database: " + newDO.get_OriginDatabase() + " AddressDO " +
								 "class," + " oid: " + newDO.get_Handle() + ", version: " +
								newDO.get_Version()	+ " \n");
                        (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                     }
                     if (queryItem != null) {
                        queryItem.add((AddressDataStruct)newDO.originalData_get());
                     }
                     // Only a new handle advances resultCount. For handles A, A, B with readSkip
                     // 1, the first A is skipped, the second A is ignored, and B is returned.
                     if (!hsResult.contains(newDO.get_Handle())) {
                        hsResult.add(newDO.get_Handle());
                        if (resultCount >= readSkip) {
                           shell = new DOShell(newDO);
                           results.DOs.add(shell);
                        }
		      resultCount++;
                     }
                     iteration++;
                  }
               } catch (SQLException e) {
                  DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)(" + e.getMessage() + ")");
                  DODS.getLogChannel().write(7,
					"(SQLError):(ReadingResultSet):(errID=40):(element-at:" + iteration + ") sql = " +
                         	builder.getSQLwithParms());
                  throw e;
               }
            }

               /* Check if there is more results */
            if (results.DOs.size() == databaseLimit) {
               if (bHasMoreResults) { // there is extra result data
                  // The row that proved more data exists is not used, so the result set is closed
                  // here.
                  resultSet.close();
                  databaseLimitExceeded = true;
               }
            }

            // With a maxDBrows cap, the entry counts as complete only if the rows ran out and
            // databaseLimit lies strictly between 0 and the cap. Without a cap, running out of
            // rows is enough.
            if (maxDBrows > 0) {
               if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows) {
                  queryItem.setCompleteResult(true);
               }
            } else {
               if (!bHasMoreResults) { // if all found Db result
                  queryItem.setCompleteResult(true);
               }
            }

		    java.util.Date stopQueryTime = new java.util.Date();
		    queryTime = stopQueryTime.getTime() - startQueryTime.getTime();

            if (queryItem != null) {
               // The measured time is what the lazy-load cost estimate above compares against on
               // later cache hits.
               queryItem.setTime((int) queryTime);
               if (queryCachedItem != null) {
                  // If the new result is incomplete while the usable cached entry already holds at
                  // least as many rows, the old entry is kept. Otherwise the new queryItem is
                  // registered in its place.
                  if ( !queryItem.isCompleteResult() && (!queryCachedItem.isModifiedQuery() || !isOrderRelevant()) &&
                      queryCachedItem.getResultNum() >= queryItem.getResultNum() ) {
                     // The kept entry is marked complete when it holds fewer rows than both
                     // readSkip + databaseLimit and maxDBrows.
                     if (queryCachedItem.getResultNum() < readSkip + databaseLimit &&
                         queryCachedItem.getResultNum() < maxDBrows) {
                        queryCachedItem.setCompleteResult(true);
                     }
                  } else {
                     if (builder.isMultiTableJoin()) {
                         ((QueryCache)AddressDO.cache).addMultiJoinQuery(queryItem);
                      } else if (hitDb) {
                         ((QueryCache)AddressDO.cache).addComplexQuery(queryItem);
                      } else {
                         ((QueryCache)AddressDO.cache).addSimpleQuery(queryItem);
                      }
                  }
                  // Marks the new item complete when it returned fewer rows than requested. For
                  // example, readSkip 0, databaseLimit 10, maxDBrows 100 and 7 rows read gives a
                  // complete result.
                  if (queryItem.getResultNum() < readSkip + databaseLimit &&
                      queryItem.getResultNum() < maxDBrows ) {
                      queryItem.setCompleteResult(true);
                  }
               }
            }

            // Slow queries are only logged; the result is still returned.
            if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
               AddressDO.printMsg(4, "sql = " + builder.getSQLwithParms() +
						" execute time = " + queryTime + "max table execute time = " + maxExecuteTime);
            }
	    
         }

         if (results != null) {
             // A unique-instance query that finds more than one object logs the cache sizes and
             // contents, then throws NonUniqueQueryException.
             if (results.DOs.size() > 1 && uniqueInstance) {
		AddressDO.printMsg(4, "==================");
		AddressDO.printMsg(4, "will throw non-unique exception");
		AddressDO.printMsg(4, "results.DO.size()=" + results.DOs.size());
		AddressDO.printMsg(4, "results.DO=" + results.DOs);
		AddressDO.printMsg(4, "datastruct cache size " + AddressDO.cache.getCacheAdministration(0).getCacheSize());
		AddressDO.printMsg(4, "simple qry cache size " + AddressDO.cache.getCacheAdministration(1).getCacheSize());
		AddressDO.printMsg(4, "complex qy cache size " + AddressDO.cache.getCacheAdministration(2).getCacheSize());
		AddressDO.printMsg(4, "multij qry cache size " + AddressDO.cache.getCacheAdministration(3).getCacheSize());
		AddressDO.printMsg(4, "cache content " + AddressDO.cache.getCacheContent());
		AddressDO.printMsg(4, "==================");
  	        throw new NonUniqueQueryException("Too many\trows returned from database");
	    }

            // DOs is rebuilt from results; readDOs tells whether the elements are objects or
            // shells that wrap them.
            DOs = new AddressDO[results.DOs.size()];
            if (readDOs) {
               for(int i=0;i<results.DOs.size();i++){
                  DOs[i] = (AddressDO)results.DOs.elementAt(i);
               }
            } else {
               for(int i=0;i<results.DOs.size();i++){
                  DOs[i] = (AddressDO)(((DOShell)results.DOs.elementAt(i)).dataObject);
               }
            }
            // Restarts the getNextDO cursor at the first element of the new array.
            arrayIndex = 0;
         } else {
            DOs = new AddressDO[0];
         }	

         // Pure primary-key queries and other queries keep separate counts and average times.
         if ((isQueryByOId) && (!hasNonOidCond)) {
            AddressDO.statistics.incrementQueryByOIdNum();
            AddressDO.statistics.updateQueryByOIdAverageTime((int) queryTime, 1);
         } else {
            AddressDO.statistics.incrementQueryNum();
            AddressDO.statistics.updateQueryAverageTime((int) queryTime);
         }
      }

      //catch SQL code
      catch (SQLException se) {
         // A null SQL state becomes "Unknown SQLException". Two specific state and error-code
         // pairs get their own messages, and every other SQLException becomes a generic data
         // object error.
         if (null == se.getSQLState()) throw new DataObjectException("Unknown SQLException", se);
            if (se.getSQLState().startsWith("02") && se.getErrorCode() == 100)
               throw new DataObjectException("Update or delete\tDO is out of synch", se);
            else if (se.getSQLState().equals("S1000") && se.getErrorCode() == -268)
               throw new DataObjectException("Integrity constraint\tviolation", se);
            else throw new DataObjectException("Data Object\tError", se);
      }

      //catch Oids
      catch (ObjectIdException oe) {
         throw new DataObjectException("Object ID Error", oe);
      }

      //catch DB Manager
      catch (DatabaseManagerException de) {
         throw new DataObjectException("Database connection\tError", de);
      }

      finally {
         // dbQuery exists only on the DB path, and it is released whether reading succeeded or
         // failed.
         if (null != dbQuery)
            dbQuery.release();
      }
   }

   /*-------------------------------------------------------*
   | setMaxRows method                                     |
   *-------------------------------------------------------*/
   public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
      // Besides capping the SQL, a non-zero maxDBrows keeps the full-cache path from answering and
      // takes part in the query-cache acceptance and completeness checks.
      maxDBrows = maxRows;
      builder.setMaxRows(maxRows);
   }

   /*-------------------------------------------------------*
   | getMaxRows method                                     |
   *-------------------------------------------------------*/
   public int getMaxRows() {
      return maxDBrows;
   }

   /*-------------------------------------------------------*
   | isOrderRelevant method                                     |
   *-------------------------------------------------------*/
   public boolean isOrderRelevant() {
      // When false, a cached query entry is still used after it has been marked modified.
      return orderRelevant;
   }

   /*-------------------------------------------------------*
   | setOrderRelevant method                                     |
   *-------------------------------------------------------*/
   public void setOrderRelevant(boolean newOrderRelevant) {
      orderRelevant = newOrderRelevant;
   }

   /*------------------------------------*
    | setQueryTimeLimit  method           |
    *------------------------------------*/
   protected void setQueryTimeLimit(int qTimeLimit) {
      // Values set here replace the configured limit and are read by the next _runQuery.
      queryTimeLimit = qTimeLimit;
   }

   /*------------------------------------*
    | setMaxExecuteTime method            |
   *------------------------------------*/
   protected void setMaxExecuteTime(int maxExeTime) {
      // Replaces the threshold read from the table configuration in the constructor.
      maxExecuteTime = maxExeTime;
   }

   /*-------------------------------------------------------*
   | getCachedResults method                               |
   *-------------------------------------------------------*/
   public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
      // Converts a query-cache result, whose DOs hold handle strings, into shells. Each handle is
      // resolved through the transaction cache, then the data cache. Unresolved shells are also
      // put into result.lazy for getQueryByOIds, and null handles are dropped.
      Vector tempVec = result.DOs;
      if (tempVec == null) return null;

      result.DOs = new Vector();
      result.lazy = new Vector();
      DOShell shell = null;
      AddressDO cacheDO = null;
      AddressDataStruct cacheDS = null;
      String handle="";
      String cachePrefix = getLogicalDatabase() + "." + "address" + ".";

      for(int i=0;i<tempVec.size();i++) {
         if(tempVec.get(i) != null) {
            cacheDO = null;
            cacheDS = null;
			handle = (String)tempVec.get(i);
            shell = new DOShell(handle);

            /* transaction block implementation */
            if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
	           try {
                  // A failed transaction-cache lookup is ignored and the data cache is tried
                  // instead.
                  cacheDO = (AddressDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
	           }
               catch (Exception e) {
               }
            }

            if (cacheDO == null) {
               cacheDS = (AddressDataStruct)AddressDO.cache.getDataStructByHandle(cachePrefix + handle);
            if (cacheDS != null) {
                  try {
                     // If the object cannot be built from the cached struct, the shell stays empty
                     // and is loaded lazily.
                     cacheDO = AddressDO.ceInternal(cacheDS.get_OId(), transaction);
		  } catch (Exception e) {
		  }
	         }
		  }
            // The same shell object goes into both lists, so loading it through lazy also fills
            // result.DOs.
            if(cacheDO == null) {
               result.lazy.add(shell);
		 }
            else {
               shell.dataObject = cacheDO;
		 }

            result.DOs.add(shell);
         }
      }
      return result;
   }

   /*-------------------------------------------------------*
   | writeXML method                                       |
   *-------------------------------------------------------*/
   public void writeXML(Writer ow) throws DataObjectException, NonUniqueQueryException {
      // Runs the query if needed and writes the objects as a WebRowSet XML document. The whole
      // text is built in a StringWriter first, so ow receives nothing when building fails.
      AddressDO[] arr = getDOArray();
      try {
         Writer w = new StringWriter();
		 AddressDataStruct.writeXMLhead(w);
		 writeXMLProperties(w);
		 AddressDataStruct.writeXMLMetadata(w);
		 w.write("  <wrs:data>\n");
         for(int i=0; i<arr.length; i++) {
            // Each object writes its own row element through its data struct, in DOs order.
            arr[i].get_DataStruct().writeXMLData(w);
		 }
		 w.write("  </wrs:data>\n" +
                    "</wrs:webRowSet>\n");
         ow.write(w.toString());
      } catch (DataObjectException e) {
         throw e;
      }
      catch (Exception e) {
         throw new DataObjectException("Writing of WebRowSet", e);
      }
   }

   /*-------------------------------------------------------*
   | writeXMLProperties method                             |
   *-------------------------------------------------------*/
   private void writeXMLProperties(Writer w) throws DataObjectException {
    // Only the command, which is the SQL with parameters, the table name and the sync-provider
    // fields are filled; every other property element is written empty.
    try {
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
		 w.write("    <wrs:table-name>address</wrs:table-name>\n");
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
      catch (Exception e) {
         throw new DataObjectException("Writing of WebRowSet", e);
      }
   }

   /*-------------------------------------------------------*
   | getDOArray method                                     |
   *-------------------------------------------------------*/
   public AddressDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {
      // Runs the query at most once per reset and returns the same array the getNextDO cursor
      // reads.
      if (needToRun) runQuery();
      return DOs;
   }

   /*-------------------------------------------------------*
   | getNextDO method                                      |
   *-------------------------------------------------------*/
   public AddressDO getNextDO() throws DataObjectException, NonUniqueQueryException {
      // Returns objects in order and null once the array is used up. getDOArray does not move this
      // cursor.
      if (needToRun) runQuery();

      if (null == DOs) return null;

      if (arrayIndex < DOs.length)
         return DOs[arrayIndex++];
      else
         return null;
   }

   /*-------------------------------------------------------*
   | setQueryOid method                                    |
   *-------------------------------------------------------*/
   public void setQueryOId(ObjectId oid) {
      // Adds a primary-key condition. Under full caching it first narrows cacheHits to the struct
      // with this handle, keeping entries whose cache handle could not be read.
      String handle = getLogicalDatabase() + "." + "address" + "." + oid.toString();

      if ((AddressDO.cache.isFull()) && (AddressDO.isFullCacheNeeded)) {
	 AddressDataStruct DS = null;

	 for (int i = 0; i < cacheHits.size(); i++) {
	    DS = (AddressDataStruct)cacheHits.elementAt(i);
	    String cacheHandle = null;

	    try {
	       cacheHandle = DS.get_CacheHandle();
            }
            catch (Exception e) {
            }

	    if( (cacheHandle != null) && (!cacheHandle.equals(handle))) {
	       // Decrementing i after removal keeps the loop from skipping the element that moved into
	       // this index.
	       cacheHits.removeElementAt(i--);
	    }
	 }
      }

      // A second OId condition, for example after or(), sets hasNonOidCond, so the primary-key
      // shortcut is not used and only the first handle is kept in currentHandle.
      if( isQueryByOId ) {
         hasNonOidCond = true;
      }
      else {
         currentHandle = handle;
      }
      isQueryByOId = true;
	  try{
		// If the condition cannot be recorded, for example because queryItem was not created at
		// this caching level, the failure is only logged.
		Condition cond = new Condition(11, handle, "=");
	  queryItem.addCond(cond);
	  }catch(Exception e){
      AddressDO.printMsg(7, " AddressQuery class\n : condition are not added");
      }
      builder.addWhere(AddressDO.PrimaryKey, oid.toBigDecimal(), "=");
	  
   }


   /*-------------------------------------------------------*
   | setQueryHandle method                                 |
   *-------------------------------------------------------*/
   public void setQueryHandle(String handle) throws ObjectIdException {
      // The handle string must parse as an ObjectId; otherwise ObjectIdException is thrown before
      // any condition is added.
      ObjectId oid = new ObjectId(handle);
      setQueryOId(oid);
   }

   /*-------------------------------------------------------*
   | requireUniqueInstance method                          |
   *-------------------------------------------------------*/
   public void requireUniqueInstance() {
      // Makes _runQuery throw NonUniqueQueryException if more than one object is found. It also
      // enables runQuery's lookup of changed objects in the transaction.
      uniqueInstance = true;
   }

   /*-------------------------------------------------------*
   | SetLoadData method                                    |
   *-------------------------------------------------------*/
   public void setLoadData(boolean newValue) {
      // When true, full rows are selected and the transaction-cache lookups in _runQuery and
      // getCachedResults are skipped. reset sets it back to false.
      loadData = newValue;
   }

   /*-------------------------------------------------------*
   | getLoadData() method                                  |
   *-------------------------------------------------------*/
   public boolean getLoadData() {
        // Reports the effective choice: true if loading was forced, or if lazy loading is off and
        // the cache is not filling, the same test _runQuery uses for its select clause.
        if (loadData) return true;
        return !( AddressDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() || isCaching());
   }

   /*-------------------------------------------------------*
   | reset method                                          |
   *-------------------------------------------------------*/
   public void reset() {

      // Once the data cache grows past a positive full-cache count limit, the static full-cache
      // flag is turned off for every address query. For example, a limit of 1000 and 1001 cached
      // structs disables it.
      if (AddressDO.cache.isFull() && AddressDO.isFullCacheNeeded &&
          (AddressDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0)) {
    if (AddressDO.cache.getCacheAdministration(0).getCacheSize() >
       AddressDO.cache.getTableConfiguration().getFullCacheCountLimit()) {

         AddressDO.isFullCacheNeeded = false;
      }
   }

      tableModified = false;
      if (AddressDO.cache.isFull() && AddressDO.isFullCacheNeeded) {
    // Starts each query with every cached struct as a candidate, copied while holding the map's
    // lock. If an asynchronous cache load is still needed, hitDatabase is called and cacheHits
    // stays empty.
    cacheHits = new Vector();
      if (AddressDO.isAsynchCacheLoadNeeded()) {
         hitDatabase();
         }
         else {
            // A transaction that has modified the table makes this query skip the full-cache path.
            if (transaction != null && _tr_(transaction).isTableModified("address")) {
	             tableModified = true;
		 }
                 else {
                     Map m = AddressDO.cache.getCacheContent();
                     if (null != m)
                     {
                        synchronized (m)
                        {
                           cacheHits.addAll(m.values());
                        }
                     }
                 }
          }
      }

      // Clears the cursor and condition flags. unique, readSkip, databaseLimit, maxDBrows,
      // orderRelevant, hitDb and userHitDb keep their values across reset.
      DOs = null;
      uniqueInstance = false;
      needToRun = true;
      isQueryByOId = false;
      hasNonOidCond = false;
      loadData = false;

      builder.reset();

      if (AddressDO.cache.getLevelOfCaching() == 2) {
         // Each query run gets a fresh query-cache item bound to the current logical database; at
         // other caching levels queryItem keeps its old value.
         queryItem = ((QueryCache)AddressDO.cache).newQueryCacheItemInstance(logicalDatabase);
      }

      // Without the simple cache, hitDb is forced on, which rules out the full-cache path and
      // selects the complex query cache.
      if (!AddressDO.isSimpleCacheUsed()) {
         hitDb = true;
      }
   }

   /*-------------------------------------------------------*
   | exactFlag method                                      |
   *-------------------------------------------------------*/
   private boolean exactFlag(boolean exact) {
      return exact;
   }

   /*-------------------------------------------------------*
   | executeQuery method                                   |
   *-------------------------------------------------------*/
   public ResultSet executeQuery(DBConnection conn) throws SQLException {
      // Applies the current fetch size, timeout and execute-time limit right before executing, and
      // keeps the result set for _runQuery's loops and for selectCount.
      builder.setCurrentFetchSize(iCurrentFetchSize);
      builder.setCurrentQueryTimeout(iCurrentQueryTimeout);
      builder.setMaxExecuteTime(maxExecuteTime);

      resultSet = builder.executeQuery(conn);
      return resultSet;
   }

   /*-------------------------------------------------------*
   | next method                                           |
   *-------------------------------------------------------*/
   public Object next(ResultSet rs) throws SQLException, ObjectIdException {
      // Always throws; rows of this query are read only through getNextDO or getDOArray.
      throw new ObjectIdException("next()\tshould not be used.\t Use getNextDO() instead.");
   }

   /*-------------------------------------------------------*
   | convertUserSearchValue method                         |
   *-------------------------------------------------------*/
   public String convertUserSearchValue(String userSearchValue) {
      return builder.convertUserSearchValue(userSearchValue);
   }

   /*-------------------------------------------------------*
   | containsWildcards method                              |
   *-------------------------------------------------------*/
   public boolean containsWildcards(String dbSearchValue) {
      return  builder.containsWildcards(dbSearchValue);
   }

   /*-------------------------------------------------------*
   | getCount() method                                     |
   *-------------------------------------------------------*/
   public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {
      // Before the query has run and without a database limit, rows are counted with SELECT
      // count(*) and no objects are built. Otherwise the query runs and the array length is
      // returned, so databaseLimit 5 gives at most 5.
      int rowCount = 0;

      if ( needToRun && (databaseLimit == 0) ) {
         rowCount = selectCount();
      } else {
         if (needToRun) {
            runQuery();
         }
         rowCount = DOs.length;
      }

      return rowCount;
   }

   /*-------------------------------------------------------*
   | set_CursorType method                                 |
   *-------------------------------------------------------*/
   public void set_CursorType(int resultSetType, int resultSetConcurrency)
   {
      // Passed straight to the builder for the statement it prepares.
      builder.setCursorType(resultSetType, resultSetConcurrency);
   }

   /*-------------------------------------------------------*
   | set FetchSize method                                  |
   *-------------------------------------------------------*/
   public void set_FetchSize(int iCurrentFetchSizeIn)
   {
      iCurrentFetchSize = iCurrentFetchSizeIn;
   }

   public int get_FetchSize()
   {
      // Reports QueryBuilder's default for a negative stored value, for example -1.
      return (iCurrentFetchSize < 0) ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize;
   }

   public int get_QueryTimeout()
   {
      return iCurrentQueryTimeout;
   }

   public void set_QueryTimeout(int iQueryTimeoutIn)
   {
      // A negative timeout is replaced by QueryBuilder's default when set, so the stored value is
      // never negative after this call.
      iCurrentQueryTimeout = (iQueryTimeoutIn < 0) ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn;
   }

   /*-------------------------------------------------------*
   | selectCount method                                    |
   *-------------------------------------------------------*/
   public int selectCount() throws SQLException, DatabaseManagerException {
      // Temporarily swaps the select clause for a count column named "counter" and restores the
      // original in finally, even when the query fails. resultSet is cleared afterwards.
      int rowCount = 0;
      String tempClause = builder.getSelectClause();

      builder.setSelectClause(" count(*) as \"counter\" ");
      DBQuery dbQuery = AddressDO.createQuery(transaction);
      try {
         dbQuery.query(this);
         // A count query returns one row, so its first row is read directly.
         resultSet.next();
         rowCount = resultSet.getInt("counter");
      } finally {
         dbQuery.release();
         builder.close();
         resultSet = null;

         builder.setSelectClause(tempClause);
      }

      return rowCount;
   }

   /*-------------------------------------------------------*
   | isCaching method - Used by get method for lazy loading  |
   *-------------------------------------------------------*/
   private boolean isCaching() {
      // A cache percentage of -1 gives false and 0 gives true. Any other value p is compared
      // against the data cache's used percentage, so p = 0.5 means true once more than 50 percent
      // is used. A failure reading the statistics gives false.
      double cachePercentage = AddressDO.cache.getCachePercentage();
	  double usedPercentage = 0;

      if ( cachePercentage == -1 ) {
         return false;
      } else if ( cachePercentage == 0 ) {
         return true;
      } else {
		 try {
         usedPercentage =
            AddressDO.getConfigurationAdministration()
               .getStatistics()
               .getCacheStatistics(0)
               .getUsedPercents();
		 }
		 catch (Exception ex) {
		   return false;
		 }
     	if (usedPercentage > AddressDO.cache.getCachePercentage()*100) {
            return true;
         } else {
            return false;
         }
      }
   }


   /*-------------------------------------------------------*
   | _tr_ method                                           |
   *-------------------------------------------------------*/
   private static com.melveza.appserver.server.sql.CachedDBTransaction _tr_(DBTransaction dbt)
   {
      // Plain cast with no check: a null transaction stays null, and any other transaction type
      // throws ClassCastException at the call site.
      return (com.melveza.appserver.server.sql.CachedDBTransaction)dbt;
   }

   /**
    * When the table is configured as case-sensitive, each lowercase operator code is replaced by
    * its uppercase form, and "%xxxx" becomes "=". Other operators pass through unchanged.
    */
   private String fixCaseSensitiveCondition(String cmp_op) {

      if (AddressDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive()) {
    	 if (cmp_op.equals("%x%")) cmp_op = "%X%";
   	 else if (cmp_op.equals("x%")) cmp_op = "X%";
   	 else if (cmp_op.equals("%x")) cmp_op = "%X";
   	 else if (cmp_op.equals("%xxxx")) cmp_op = "=";
   	 else if (cmp_op.equals("x")) cmp_op = "X";
   	 else if (cmp_op.equals("u")) cmp_op = "U";
      }
      return cmp_op;
   }

   /*-------------------------------------------------------*
   | setQueryState method                            |
   *-------------------------------------------------------*/
   public void setQueryState(String x, String cmp_op) throws DataObjectException, QueryException {
      // Records the condition in queryItem and always adds it to the builder. Operators x, X, u
      // and U set hitDb. Otherwise, under full caching, cacheHits is narrowed to structs whose
      // state matches through QueryBuilder.compare.
      String cachePrefix = getLogicalDatabase() + "." + "address" + "." ;

      hasNonOidCond = true;
      cmp_op = fixCaseSensitiveCondition(cmp_op);
      Condition cond = null;
      cond = new Condition(AddressDO.COLUMN_STATE, x, cmp_op);
      queryItem.addCond(cond);

      if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")|| cmp_op.equals("u")) {
         hitDb = true;
      }
      else if ((AddressDO.cache.isFull()) && (AddressDO.isFullCacheNeeded)) {
         /* lets run through the dataobjects retrieved from Db and remove those that do not match
    * the new value */

	 AddressDO DO = null;
         AddressDataStruct DS = null;

         // If the transaction's modification check returns true, the cached candidates are
         // discarded instead of filtered, and tableModified keeps the full-cache path off.
         if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
		tableModified = true;
	    cacheHits.clear();
         }

         if (!tableModified) {
	    for (int i = 0; i < cacheHits.size(); i++) {
	        try {
                    boolean findInTransactionCache = false;
	       DS = (AddressDataStruct)cacheHits.elementAt(i);

	       if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
		  DO = (AddressDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());

                   if (DO != null) findInTransactionCache = true;
               }

               // Here the transaction cache is consulted regardless of loadData, and the data
               // cache supplies the object otherwise.
               if (!findInTransactionCache) { DO = AddressDO.ceInternal(DS.get_OId(), transaction); }
            }catch (Exception ex){ throw new DataObjectException("Error in query member stuff", ex); }

            String m = DO.getState();

	       // Filtering removes each candidate that fails this condition, so successive setQuery
	       // calls combine as AND.
	       if (!QueryBuilder.compare(m,x,cmp_op)) {
	          cacheHits.removeElementAt(i--);
		     }
            }
	 }
      }
      // Added on every branch, so a database read applies the same condition the cache filter
      // used.
      builder.addWhere(AddressDO.State, x, cmp_op);
   }

   /*-------------------------------------------------------*
   | setQueryState method                            |
   *-------------------------------------------------------*/
   public void setQueryState(String x) throws DataObjectException, QueryException {
      // Equality is the default comparison.
      setQueryState(x, "=");
   }

   /*-------------------------------------------------------*
   | addOrderByState method                          |
   *-------------------------------------------------------*/
   public void addOrderByState(boolean direction_flag) {
      // Setting hitDb keeps the full-cache path, which requires hitDb to be false, from answering
      // an ordered query, and selects the complex query cache.
      hitDb = true;
      builder.addOrderByColumn("state", ( direction_flag ? "ASC" : "DESC"));
   }

   /*-------------------------------------------------------*
   | orderByState method                             |
   *-------------------------------------------------------*/
   public void addOrderByState() {
      hitDb = true;
      builder.addOrderByColumn("state", "ASC");
   }
   /*-------------------------------------------------------*
   | setUserMatchState method                        |
   *-------------------------------------------------------*/
   public void setUserMatchState(String x) throws DataObjectException, QueryException {
      // The value is first converted by the builder's user search rules, then handled as a
      // database match value.
      String y = convertUserSearchValue(x);
      setDBMatchState(y);
   }

   /*-------------------------------------------------------*
   | setDBMatchState method                          |
   *-------------------------------------------------------*/
   public void setDBMatchState(String x) throws DataObjectException, QueryException {
      // A value with no wildcard that does not get one appended becomes an equality condition,
      // which the caches can filter. Otherwise a match clause is added and hitDb forces a database
      // or complex-cache read.
      if (!containsWildcards(x) && !builder.getUserStringAppendWildcard())  {
         setQueryState(x, "=");
      } else {
         builder.addMatchClause(AddressDO.State, x);
         hitDb = true;
      }

   }

   /*-------------------------------------------------------*
   | setQueryCountry method                            |
   *-------------------------------------------------------*/
   public void setQueryCountry(String x, String cmp_op) throws DataObjectException, QueryException {
	 // Works like setQueryState but on the country column. It records a condition, then sets hitDb
	 // for operators x, X, u and U, or narrows cacheHits under full caching, and always adds the
	 // where clause.
	 String cachePrefix = getLogicalDatabase() + "." + "address" + "." ;

     hasNonOidCond = true;
     cmp_op = fixCaseSensitiveCondition(cmp_op);
     Condition cond = null;
     cond = new Condition(AddressDO.COLUMN_COUNTRY, x, cmp_op);
     queryItem.addCond(cond);

     if (cmp_op.equals("x") || cmp_op.equals("X") || cmp_op.equals("U")|| cmp_op.equals("u")) {
     	hitDb = true;
     }
     else if ((AddressDO.cache.isFull()) && (AddressDO.isFullCacheNeeded)) {
         /* lets run through the dataobjects retrieved from Db and remove those that do not match
		    * the new value */

	     AddressDO DO = null;
         AddressDataStruct DS = null;

         // Same rule as in setQueryState: a modified table empties cacheHits and disables the
         // full-cache path.
         if (!tableModified && transaction != null && _tr_(transaction).isTableModified("")) {
		     tableModified = true;
		     cacheHits.clear();
         }

         if (!tableModified) {
	         for (int i = 0; i < cacheHits.size(); i++) {
	        	 try {
                     boolean findInTransactionCache = false;
	                 DS = (AddressDataStruct) cacheHits.elementAt(i);

	                 if (transaction != null && _tr_(transaction).getTransactionCache() != null) {
		                 DO = (AddressDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());

                         if (DO != null) findInTransactionCache = true;
                     }

                     if (!findInTransactionCache) { DO = AddressDO.ceInternal(DS.get_OId(), transaction); }
            	 }catch (Exception ex){ throw new DataObjectException("Error in query member stuff", ex); }

            String m = DO.getCountry();

	       // A candidate whose country fails the comparison is removed, and i is stepped back so
	       // the next element is not skipped.
	       if (!QueryBuilder.compare(m,x,cmp_op)) {
	          cacheHits.removeElementAt(i--);
		     }
            }
	 }
      }
      builder.addWhere(AddressDO.Country, x, cmp_op);
   }

   /*-------------------------------------------------------*
   | setQueryCountry method                            |
   *-------------------------------------------------------*/
   public void setQueryCountry(String x) throws DataObjectException, QueryException {
      // Equality is the default comparison.
      setQueryCountry(x, "=");
   }

   /*-------------------------------------------------------*
   | addOrderByCountry method                          |
   *-------------------------------------------------------*/
   public void addOrderByCountry(boolean direction_flag) {
      // Sets hitDb for the same reason as addOrderByState.
      hitDb = true;
      builder.addOrderByColumn("country", ( direction_flag ? "ASC" : "DESC"));
   }

   /*-------------------------------------------------------*
   | orderByCountry method                             |
   *-------------------------------------------------------*/
   public void addOrderByCountry() {
      hitDb = true;
      builder.addOrderByColumn("country", "ASC");
   }
   /*-------------------------------------------------------*
   | setUserMatchCountry method                        |
   *-------------------------------------------------------*/
   public void setUserMatchCountry(String x) throws DataObjectException, QueryException {
      // The value is converted first, then matched exactly as in setDBMatchCountry.
      String y = convertUserSearchValue(x);
      setDBMatchCountry(y);
   }

   /*-------------------------------------------------------*
   | setDBMatchCountry method                          |
   *-------------------------------------------------------*/
   public void setDBMatchCountry(String x) throws DataObjectException, QueryException {
      // Same choice as setDBMatchState: equality when no wildcard is present or appended, a match
      // clause plus hitDb otherwise.
      if (!containsWildcards(x) && !builder.getUserStringAppendWildcard())  {
         setQueryCountry(x, "=");
      } else {
         builder.addMatchClause(AddressDO.Country, x);
         hitDb = true;
      }

   }

   /*-------------------------------------------------------*
   | _helperReconstrQuery method - used by QC to re-run Query|
   *-------------------------------------------------------*/
   public static void _helperReconstrQuery(AddressQuery q, int col, String value, String op)
   {
      // Re-adds one condition by column constant. Unknown columns are ignored, and any exception
      // is swallowed after a line is printed to standard output, leaving the query with the
      // conditions added so far.
      try {
         switch (col)
          {
            case AddressDO.COLUMN_STATE:
               q.setQueryState(value, op);
               break;
            case AddressDO.COLUMN_COUNTRY:
               q.setQueryCountry(value, op);
               break;
            default:
               break;
         }
       } catch (Exception e) {
          System.out.println("**************************  _helperReconstrQuery catch blok");
       }
   }

   /*-------------------------------------------------------*
   | getQueryBuilder method                                |
   *-------------------------------------------------------*/
   public QueryBuilder getQueryBuilder()
   {
      // Conditions added directly on the builder are not applied to cacheHits or queryItem, so
      // hitDb is set to keep the full-cache path from answering.
      hitDb = true;
      return builder;
   }

   /*-------------------------------------------------------*
   | or method                                             |
   *-------------------------------------------------------*/
   public void or()
   {
      // Cache filtering treats conditions as AND, so an OR sets hitDb to keep the full-cache path
      // out.
      hitDb = true;
      builder.addWhereOr();
   }

   /*-------------------------------------------------------*
   | openParen method                                      |
   *-------------------------------------------------------*/
   public void openParen()
   {
      // Grouped conditions also bypass full-cache filtering through hitDb.
      hitDb = true;
      builder.addWhereOpenParen();
   }

   /*-------------------------------------------------------*
   | closeParen method                                     |
   *-------------------------------------------------------*/
   public void closeParen()
   {
      // Sets hitDb like openParen, for the same reason.
      hitDb = true;
      builder.addWhereCloseParen();
   }
   

   /*-----------------------*
    | saveCache method      |
    *-----------------------*/
   public static void saveCache(String root) {
      String path = "com.melveza.airsent.data.person.Address";
      // Example: root "/data" on Unix gives
      // "/data/com/melveza/airsent/data/person/Address/Address". loadCache must build the same
      // path.
      String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "Address";
      // Only a QueryCacheImpl cache is saved; any other cache type makes this call do nothing.
      if (AddressDO.cache instanceof QueryCacheImpl) {
         ((QueryCacheImpl)AddressDO.cache).saveCache(AddressDO.class, fullPath);
      }
   }

    /*-----------------------*
    | loadCache method      |
    *-----------------------*/
   public static void loadCache(String root) {
      // Builds the same path as saveCache, so a cache saved under a root loads from that same
      // root. Like saveCache, it does nothing unless the cache is a QueryCacheImpl.
      String path = "com.melveza.airsent.data.person.Address";
      String fullPath = root + File.separatorChar + path.replace('.', File.separatorChar) + File.separatorChar + "Address";
      if (AddressDO.cache instanceof QueryCacheImpl) {
         ((QueryCacheImpl)AddressDO.cache).loadCache(AddressDO.class, AddressQuery.class, fullPath);
      }
   }

}
