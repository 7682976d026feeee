/*
 * Builds and runs queries over the delivery table and returns DeliveryDO objects, taken from the
 * transaction cache, the shared table cache, the query cache or the database. Callers add
 * conditions with the setQuery and oid_setQuery methods and ordering with addOrderBy. Each
 * condition goes into the QueryBuilder's WHERE clause and into queryItem for cache lookups, and
 * while the full table cache is in use it also narrows the in-memory cacheHits list. The first
 * getDOArray or getNextDO call runs the query once through runQuery and _runQuery, which fill the
 * DOs array. reset clears per-query state for reuse, and cache and statistics state lives in
 * static members of DeliveryDO.
 */
package com.melveza.airsent.data.delivery;

import com.melveza.airsent.data.person.AddressDO;
import com.melveza.airsent.data.person.CustomerDO;
import com.melveza.airsent.data.person.MessengerDO;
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
     * Holds the state of one query: the conditions added before the first fetch and the results
     * after it. ExtendedQuery lets DBQuery.query(this) call back executeQuery with a live
     * connection. needToRun keeps the query from running more than once until reset or
     * setLogicalDatabase clears it, so conditions added after the first fetch have no effect on
     * the results already held.
     */
    public class DeliveryQuery implements ExtendedQuery
    {
        /**
         * Collects the SQL clauses, vendor, wildcard settings and row limits. Every setQuery
         * method ends by adding a WHERE term here, and executeQuery hands it the connection to run
         * the statement.
         */
        private QueryBuilder         builder;
        private String logicalDatabase;
        /**
         * Set only by executeQuery when DBQuery calls back, then read row by row in _runQuery and
         * once in selectCount, which sets it back to null afterwards.
         */
        private ResultSet            resultSet       = null;
        /**
         * Set by requireUniqueInstance. When true, a database read uses fetch size 1, and any path
         * that yields more than one object ends in NonUniqueQueryException.
         */
        private boolean              uniqueInstance  = false;
        /**
         * When true, DOs are built from full rows rather than from OId and version, and the
         * transaction cache is skipped in the OId lookup and in getCachedResults.
         */
        private boolean              loadData        = false;
        /**
         * Result array, null until the query runs. It is replaced on each run and getNextDO walks
         * it.
         */
        private DeliveryDO         DOs[]           = null;
        /**
         * Next position getNextDO will return. It is -1 before a run and 0 after results are
         * stored.
         */
        private int                  arrayIndex      = -1;
        /**
         * True until _runQuery starts. getDOArray, getNextDO and getCount check it so the query
         * runs only once per reset.
         */
        private boolean              needToRun       = true;
        /**
         * Candidate DataStructs copied from the full table cache in reset. Each non-OId condition
         * setter removes entries that fail its comparison, so the vector ends up holding the
         * matching rows. It is created only while the full cache is in use, and methods that touch
         * it check the same cache flags first.
         */
        private Vector             cacheHits       = null;
        /**
         * Set by the first setQueryOId call. Together with hasNonOidCond it tells whether the
         * query is a plain primary-key lookup, which _runQuery answers from the caches without
         * SQL.
         */
        private boolean isQueryByOId       = false;
        /**
         * Set by every non-OId condition setter and by a second setQueryOId call. Once true, the
         * primary-key lookup path and the single-object shortcut in runQuery's transaction-cache
         * check no longer apply in the same way.
         */
        private boolean hasNonOidCond      = false;
        /**
         * Forces the query past the full table cache and selects the complex entry in the query
         * cache. It is set by ordering, by or and parentheses, by getQueryBuilder, by the
         * operators x, X, u and U, and by reset when the simple cache is not used.
         */
        private boolean              hitDb           = false;
        /**
         * Set only by hitDatabase. When true, _runQuery ignores any result found in a cache and
         * always reads from the database.
         */
        private boolean              userHitDb       = false;
        /**
         * Row cap for the database and the query cache. 0 means no cap, and any non-zero value
         * keeps the query off the full table cache.
         */
        private int                  maxDBrows       = 0;
        /**
         * When false, a cached query marked as modified may still be served from the query cache.
         */
        private boolean              orderRelevant   = true;
        /**
         * Cache entry that records this query's id, conditions, rows read, time taken and
         * completeness. reset creates a new one only when the cache's level of caching equals 2.
         */
        private QueryCacheItem	    queryItem 	    = null;
        /**
         * Prefixed handle, in the form database.delivery.oid, set by the first setQueryOId call.
         * _runQuery uses it for the direct transaction-cache and DataStruct-cache lookup.
         */
        private String               currentHandle   = null;
        /**
         * A negative value means the QueryBuilder default, as get_FetchSize shows. executeQuery
         * passes it to the builder before each statement.
         */
        private int 		 	    iCurrentFetchSize = -1 ;
        private int 			    iCurrentQueryTimeout = 0; 
        
    
        /**
         * Null when no transaction was given and the JTA setting is off. Many methods cast it with
         * _tr_, which only works for a CachedDBTransaction.
         */
        DBTransaction transaction = null;
        /**
         * Compared with elapsed milliseconds from Date.getTime differences, so the value is in
         * milliseconds. 0 or a negative value turns the check off.
         */
        private int queryTimeLimit 	= 0; 							// the query time limit
        /**
         * Threshold in milliseconds for the slow-query warning after a database read, also passed
         * to the builder. 0 turns the warning off.
         */
        private int maxExecuteTime 	= 0; 
        
        /**
         * Becomes true once the transaction reports changes to the table. From then on the full
         * table cache is not used for this query and cacheHits is emptied.
         */
        private boolean tableModified = false;

        /**
         * Takes limits and defaults from the table configuration. It opens a fresh transaction
         * only when the JTA setting for the logical database is on.
         */
        public DeliveryQuery() {
            this.builder = new QueryBuilder( "delivery",
                 DeliveryDO.columnsNameString);
        
            // A missing configured limit means no time limit.
            Integer tmpInt = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
            if (tmpInt != null)   queryTimeLimit = tmpInt.intValue();
            else  queryTimeLimit = 0;
        
            maxExecuteTime  = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
            iCurrentQueryTimeout = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
            iCurrentFetchSize = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        
            String dbName = DeliveryDO.get_logicalDBName();
        
            try {
                // The per-database key DB.<name>.JTA falls back to defaults.JTA, and then to
                // false. A ConfigException while reading leaves the transaction null, and any
                // other failure aborts construction with a RuntimeException.
                if (((DODS.getDatabaseManager().getConfig()).getBoolean("DB." + dbName + ".JTA", (DODS.getDatabaseManager().getConfig()).getBoolean("defaults.JTA", false)))) {
                    this.transaction = (DODS.getDatabaseManager()).createTransaction(dbName);
                }
            } catch (ConfigException ce) {
            
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage());
            }
        
            try {
                // When the vendor is unknown or the lookup fails, the builder uses its default
                // vendor and the query switches to the default database, not the requested one.
                String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            
                if (vendor != null) {
                    this.builder.setDatabaseVendor(vendor);
                    this.logicalDatabase = dbName;
                } else {
                    this.builder.setDatabaseVendor();
                    this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
                }
            } catch (Exception ex2) {
                this.builder.setDatabaseVendor();
                this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        
            // User strings are matched as given, without an added trailing wildcard or trimming,
            // unless a caller turns these back on.
            this.builder.setUserStringAppendWildcard(false);
            this.builder.setUserStringTrim(false);
        
            // Must come after logicalDatabase is known, because reset creates queryItem for that
            // database and loads cacheHits.
            this.reset();
            int tmpMaxRows = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        
            // A negative configured default becomes 0, meaning no cap, in maxDBrows, while the
            // builder still gets the raw value. For example -1 gives maxDBrows 0 and
            // builder.setMaxRows(-1).
            if (tmpMaxRows > -1) this.maxDBrows = tmpMaxRows;
            else this.maxDBrows = 0;
        
            this.builder.setMaxRows(tmpMaxRows);
        
        }

        /**
         * Joins the given transaction instead of reading the JTA setting. With a null argument it
         * behaves like the default constructor but never creates a transaction.
         */
        public DeliveryQuery(DBTransaction dbTrans) {
            this.builder = new QueryBuilder( "delivery",
                 DeliveryDO.columnsNameString);
        
            Integer tmpInt = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeLimit();
            if (tmpInt != null)   queryTimeLimit = tmpInt.intValue();
            else  queryTimeLimit = 0;
        
            maxExecuteTime  = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getMaxExecuteTime();
            iCurrentQueryTimeout = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getQueryTimeout();
            iCurrentFetchSize = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getDefaultFetchSize();
        
            String dbName = null;
            // The database name comes from the transaction when there is one, so the query runs
            // against the database the transaction is bound to.
            if (dbTrans != null) dbName = dbTrans.getDatabaseName();
            else dbName = DeliveryDO.get_logicalDBName();
        
            try {
                // Assigned before the vendor lookup, so the transaction is kept even if that
                // lookup fails.
                transaction = dbTrans;
                String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
            
                if (vendor != null) {
                    this.builder.setDatabaseVendor(vendor);
                    this.logicalDatabase = dbName;
                } else {
                    this.builder.setDatabaseVendor();
                    this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
                }
            } catch (Exception ex2) {
                this.builder.setDatabaseVendor();
                this.logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        
            this.builder.setUserStringAppendWildcard(false);
            this.builder.setUserStringTrim(false);
        
            this.reset();
            int tmpMaxRows = DeliveryDO.getConfigurationAdministration().getTableConfiguration().getDefaultMaxRows();
        
            if (tmpMaxRows > -1) this.maxDBrows = tmpMaxRows;
            else this.maxDBrows = 0;
        
            this.builder.setMaxRows(tmpMaxRows);
        
        }

        public String getLogicalDatabase() {
            return this.logicalDatabase;
        }
    
        public PreparedStatement getStatement() {
            return builder.getStatement();
        }

        /**
         * Also calls reset, so conditions, results and the builder's clauses set before this call
         * are discarded. Set the database before adding conditions.
         */
        public void setLogicalDatabase(String dbName)
        throws SQLException, DatabaseManagerException
        {
            String vendor = DODS.getDatabaseManager().logicalDatabaseType(dbName);
        
            if ( vendor != null) {
                builder.setDatabaseVendor(vendor);
                logicalDatabase = dbName;
            } else {
                builder.setDatabaseVendor();
                logicalDatabase = DODS.getDatabaseManager().getDefaultDB();
            }
        
            this.reset();
        }

        /**
         * When true, results are deduplicated by object handle, both in the database loop and when
         * reading cacheHits or the query cache.
         */
        private boolean unique = false;

        public void setUnique( boolean newUnique ) {
            unique=newUnique;
        }
    
        public boolean getUnique() {
            return unique;
        }


        /**
         * Number of leading results dropped after fetching. It is not put into the SQL: every path
         * reads the skipped rows and then discards them.
         */
        private int readSkip=0;

        public void setReadSkip( int newReadSkip ) {
            readSkip=newReadSkip;
        }

        public  int getReadSkip() {
            return readSkip;
        }

        /**
         * Maximum number of results kept after the skip, 0 meaning all. The query cache is asked
         * for readSkip plus this many rows.
         */
        private int databaseLimit=0;

        public void setDatabaseLimit( int newLimit ) {
            databaseLimit=newLimit;
        }

        public int getDatabaseLimit() {
            return databaseLimit;
        }

        /**
         * Set when more rows existed beyond databaseLimit, either seen in the database result set
         * or inferred from the query cache entry.
         */
        private boolean databaseLimitExceeded=false;

        public boolean getDatabaseLimitExceeded() {
            return databaseLimitExceeded;
        }
    
        /**
         * Makes _runQuery ignore cached results for this query. reset also calls it while an
         * asynchronous table cache load is pending.
         */
        public void hitDatabase() {
            userHitDb=true;
        }
    
        /**
         * These wildcard settings are passed straight to the builder and take effect when it
         * converts user search values.
         */
        public void setUserStringWildcard( String newUserStringWildcard) {
            builder.setUserStringWildcard( newUserStringWildcard);
        }
    
        public void setUserStringSingleWildcard( String newUserStringSingleWildcard) {
            builder.setUserStringSingleWildcard( newUserStringSingleWildcard);
        }
    
        public void setUserStringSingleWildcardEscape( String newUserStringSingleWildcardEscape) {
            builder.setUserStringSingleWildcardEscape( newUserStringSingleWildcardEscape);
        }
    
        public void setUserStringWildcardEscape( String newUserStringWildcardEscape) {
            builder.setUserStringWildcardEscape( newUserStringWildcardEscape);
        }
    
        public void setUserStringAppendWildcard( boolean userStringAppendWildcard) {
            builder.setUserStringAppendWildcard( userStringAppendWildcard);
        }
    
        public void setUserStringTrim( boolean userStringTrim) {
            builder.setUserStringTrim( userStringTrim);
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
         * Resolves lazy DOShells one by one by running a separate unique-instance query per handle
         * in the same transaction, and stores each DO in shell.dataObject. The shells are shared
         * with the enclosing result list, so filling them completes that list in place. The
         * average time per object is recorded and later used to decide whether this path beats a
         * database read.
         */
        private void getQueryByOIds(Vector dataObjects, Date mainQueryStartTime) throws DataObjectException {
            // An empty list returns at once and leaves the OId statistics untouched.
            if(dataObjects.size() == 0) return;
        
            DeliveryDO DO = null;
            DOShell shell = null;
        
            DeliveryQuery tmpQuery = null;
            Date startQueryTime                = new Date(); // start DO reading
            long queryTime = 0;
        
            boolean queryTimeLimitError = false;
        
        
            for (int i = 0; i < dataObjects.size(); i++) {
                shell = (DOShell) dataObjects.elementAt(i);
                // Each lookup is a full nested query, so it can itself be answered from the
                // transaction cache or the table cache before going to the database.
                tmpQuery = new DeliveryQuery(this.transaction);
            
                try {
                    tmpQuery.setQueryHandle(shell.handle);
                    tmpQuery.requireUniqueInstance();
                    DO = tmpQuery.getNextDO();
                
                    Date currentQueryTime = new Date(); 
                
                    // Elapsed time counts from the main query's start, so time spent before the
                    // lookups counts against the limit. For example, with a 500 ms limit, a query
                    // started 400 ms earlier and lookups taking 150 ms reach 550 ms and stop.
                    long passedQueryTime  = (currentQueryTime.getTime() - mainQueryStartTime.getTime());
                
                    if((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                        DeliveryDO.printMsg(4,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)." );
                    
                        DeliveryDO.printMsg(7,"Forced QueryByOIds Query interrupt, query time limit exceeded (errID=30)"
                        +   "( QueryTimeLimit = " + queryTimeLimit
                        + " : PassedQueryTime = " + passedQueryTime + " ) "
                        +   "SQL = "  + ((tmpQuery.builder.getSQLwithParms())
                        ));
                    
                    
                        queryTimeLimitError = true;
                        throw new SQLException("Froced query interrupt in QueryByOIds (errID=30).");
                    }
                
                    if (null == DO) {
                        throw new DataObjectException("DeliveryDO DO not found for id=" +
                        shell.handle);
                    }
                } catch (Exception e) {
                    // A missing DO, a non-unique result and any other failure all surface as
                    // "Duplicate ObjectId"; only the time-limit case keeps its own message.
                    if (queryTimeLimitError) {
                        throw new DataObjectException(e.getMessage());
                    } else {
                        throw new DataObjectException("Duplicate ObjectId");
                    }
                }
            
            
                shell.dataObject = DO;
            }
        
        
            Date stopQueryTime                 = new Date(); // end of query by Oids
            queryTime = (stopQueryTime.getTime() - startQueryTime.getTime());
            // The total time is spread over the number of shells, so the statistic is a per-object
            // average.
            DeliveryDO.statistics.updateQueryByOIdAverageTime((int) queryTime, dataObjects.size());
            return;
        }


    
        /**
         * True only when the query is not forced to the database, the transaction is a
         * CachedDBTransaction that is holding changes, and the query is not a multi-table join. A
         * null transaction or a transaction of another type makes the cast or call throw, which is
         * caught and gives false.
         */
        private boolean executeQueryInsideTxCache() {
            try {
                return !hitDb &&
                   this._tr_(transaction).isHolding() &&
                   !builder.isMultiTableJoin();
            } catch (Throwable ignore) {
                return false;
            }
        }
    
        /**
         * Runs _runQuery and then merges in objects the current transaction has changed but that
         * may not yet be visible in the results read.
         */
        private void runQuery()
        throws DataObjectException, NonUniqueQueryException
        {
            boolean eqitc = executeQueryInsideTxCache();
        
            // For a unique-instance query with real conditions, a changed DO held by the
            // transaction that matches queryItem wins outright, and no cache or database is
            // consulted. needToRun is cleared here as well, so the query is not run again.
            if (eqitc && uniqueInstance && hasNonOidCond) {
                List tmp = this._tr_(transaction).checkChanged("delivery", queryItem, null);
                if (!tmp.isEmpty()) {
                    this.DOs = new DeliveryDO[] {(DeliveryDO) tmp.get(0)};
                    this.arrayIndex = 0;
                    this.needToRun = false;
                    return;
                }
            }
        
            _runQuery();
        
            // The merge is skipped when a skip or limit is set, or when the query id contains " OR
            // ", so in those cases the results stay exactly as read.
            if ( eqitc && 
            databaseLimit == 0 && 
            readSkip      == 0 && 
            ( (queryItem.getQueryId() == null) ||
            (0 > queryItem.getQueryId().indexOf(" OR "))) ) {
                // checkChanged receives the current array and returns the adjusted list, which
                // replaces DOs.
                List localDOs = this._tr_(transaction).checkChanged("delivery", queryItem, DOs);
                DOs = new DeliveryDO[localDOs.size()];
                localDOs.toArray(DOs);
            }
        }
    
        /**
         * Chooses one source for the results, in this order: the direct OId lookup in the
         * transaction or DataStruct cache, the full table cache, the query cache, and finally the
         * database. It then builds the DOs array, enforces uniqueness, updates statistics and
         * cache entries, and maps SQL failures to DataObjectException.
         */
        private void _runQuery()
        throws DataObjectException, NonUniqueQueryException
        {
        
            DeliveryDO.printMsg(7,"_runQuery() 4 delivery " + builder.getSQLwithParms());
            // Cleared before any work, so a run that throws is not retried by later getNextDO or
            // getDOArray calls.
            needToRun      = false;
            arrayIndex     = -1;
        
            DBQuery dbQuery       = null;
            Date    startQueryTime = new Date(); // start DO reading
            long    queryTime      = 0;
        
            boolean readDOs     = false;
            boolean canUseQueryCache = true;
            CacheStatistics stat = null;
            boolean                   resultsFromQCache = false;
            QueryCacheItem queryCachedItem = null;
        
            // UNION queries can't retrieve data objects
            if (builder.isUnionTableJoin()) {
                throw new DataObjectException("Could not use 'UNION [ALL]' statement in query witch retrieve data object." );
            }
        
            // With auto-write on, pending changes in the transaction are written first so the
            // database read sees them. A write failure stops the query.
            if (transaction != null && transaction instanceof CachedDBTransaction) {
                if (((CachedDBTransaction)transaction).getAutoWrite()) {
                    try {
                        transaction.write();
                    } catch(SQLException sqle) {
                        sqle.printStackTrace();
                        throw new DataObjectException("Couldn't write transaction: " + sqle);
                    }
                }
                ((CachedDBTransaction)transaction)
                 .dontAggregateDOModifications();
            }
        
            // once the table is modified in this transaction, the full table cache is no longer used
            if (
               DeliveryDO.cache.isFull() &&
               DeliveryDO.isFullCacheNeeded && !tableModified &&
               transaction != null
            ) {
                // Checked only once per query. After it turns true, cacheHits is empty and the
                // later full-cache conditions fail on tableModified.
                if (
                   this._tr_(transaction).isTableModified("delivery")
                ) {
                    tableModified = true;
                    cacheHits.clear();
                }
            }
        
            try {
                QueryResult results = null;
                DOShell shell = null;
                // Pure primary-key query: no SQL is built here. If neither cache holds the object,
                // resultsFromQCache stays false and the code below reads it from the database with
                // fetch size 1.
                if (this.isQueryByOId && !this.hasNonOidCond) {
                    builder.setCurrentFetchSize(1);
                    results = new QueryResult();
                    if (this.currentHandle != null) {
                    
                        // look in the transaction cache first
                        if (transaction != null && this._tr_(this.transaction).getTransactionCache() != null && !loadData) {
                            DeliveryDO DO = (DeliveryDO)this._tr_(this.transaction).getTransactionCache().getDOByHandle(currentHandle);
                            if (DO != null) {
                                shell = new DOShell(DO);
                                results.DOs.add(shell);
                                resultsFromQCache = true;
                            }
                        }
                    
                        if (!resultsFromQCache) {
                            DeliveryDataStruct DS = (DeliveryDataStruct) DeliveryDO.cache.getDataStructByHandle(this.currentHandle);
                            // A cached DataStruct is used if it holds data, or if full data
                            // loading was not requested. For example, an empty DS with loadData
                            // true falls through to the database.
                            if (DS != null &&
                            (!DS.isEmpty() || !loadData)) {
                                DeliveryDO DO = DeliveryDO.ceInternal(DS.get_OId(), transaction);
                                shell = new DOShell(DO);
                                results.DOs.add(shell);
                                resultsFromQCache = true;
                            }
                        }
                    }
                } else if (
                   DeliveryDO.cache.isFull() &&
                   DeliveryDO.isFullCacheNeeded && !hitDb &&
                   maxDBrows == 0  && databaseLimit == 0 && readSkip == 0 &&
                   !builder.isMultiTableJoin() && !tableModified
                ) {
                    resultsFromQCache = true;
                } else {
                    //when level of caching is set to use query cache, we will use query cache here
                    if (DeliveryDO.cache.getLevelOfCaching() == 2) {
                        // Counts an access in the statistics slot that belongs to the same
                        // three-way split used for the cache lookups below: multi-join, complex
                        // (hitDb), or simple.
                        if (builder.isMultiTableJoin()) {
                            stat = null;
                            stat = DeliveryDO.statistics.getCacheStatistics(3);
                            if (stat != null) stat.incrementCacheAccessNum(1);
                        } else if (hitDb) {
                            stat = null;
                            stat = DeliveryDO.statistics.getCacheStatistics(2);
                            if (stat != null)	stat.incrementCacheAccessNum(1);
                        } else {
                            stat = null;
                            stat = DeliveryDO.statistics.getCacheStatistics(1);
                            if (stat != null) stat.incrementCacheAccessNum(1);
                        }
                    }
                
                    // A transaction may forbid query-cache use, in which case the query goes
                    // straight to the database.
                    if (transaction != null) 	canUseQueryCache = !this.transaction.preventCacheQueries();
                
                    // try to get results from query cache
                    if (DeliveryDO.cache.getLevelOfCaching() == 2 && canUseQueryCache) {
                    
                        // The SQL text with its parameters is the cache key, so two queries match
                        // only when their SQL and values are identical.
                        String queryID = builder.getSQLwithParms();
                        int resNum=0;
                        int evaluateNo = 0;
                    
                    
                        if (builder.isMultiTableJoin()) {
                            queryCachedItem = ((QueryCache)DeliveryDO.cache).getMultiJoinQueryCacheItem(logicalDatabase, queryID);
                        } else if (hitDb) {
                            queryCachedItem = ((QueryCache)DeliveryDO.cache).getComplexQueryCacheItem(logicalDatabase, queryID);
                        } else {
                            queryCachedItem = ((QueryCache)DeliveryDO.cache).getSimpleQueryCacheItem(logicalDatabase, queryID);
                        }
                    
                        // Set even on a cache miss, so the item added below, and checkChanged in
                        // runQuery, carry this query's id.
                        queryItem.setQueryId(queryID);
                    
                        // On a miss the still-empty item is registered; the database loop below
                        // fills it row by row through queryItem.add.
                        if (queryCachedItem == null) {
                        //if the query is not in cache, we put it in the cache
                            if (builder.isMultiTableJoin()) {
                                ((QueryCache)DeliveryDO.cache).addMultiJoinQuery(queryItem);
                            } else if (hitDb) {
                                ((QueryCache)DeliveryDO.cache).addComplexQuery(queryItem);
                            } else {
                                ((QueryCache)DeliveryDO.cache).addSimpleQuery(queryItem);
                            }
                        } else {
                        // try to get query from the cache
                            if (!isOrderRelevant() || !queryCachedItem.isModifiedQuery()) {
                            // we hit the cache
                                if (builder.isMultiTableJoin()) {
                                    // A usable entry counts as a hit in the same statistics slot
                                    // that the access was counted in.
                                    stat = null;
                                    stat = DeliveryDO.statistics.getCacheStatistics(3);
                                    if (stat != null) stat.incrementCacheHitsNum(1);
                                } else if (hitDb) {
                                    stat = null;
                                    stat = DeliveryDO.statistics.getCacheStatistics(2);
                                    if (stat != null) stat.incrementCacheHitsNum(1);
                                } else {
                                    stat = null;
                                    stat = DeliveryDO.statistics.getCacheStatistics(1);
                                    if (stat != null) stat.incrementCacheHitsNum(1);
                                }
                            
                                // How many rows to request from the cache entry. For example,
                                // readSkip 10 and databaseLimit 20 give 30, while databaseLimit 0
                                // gives 0, meaning all rows.
                                int limitOfRes = 0;
                                if (databaseLimit == 0) {
                                    limitOfRes = 0;
                                } else {   
                                    limitOfRes = readSkip + databaseLimit;
                                }
                            
                                // The unique variants drop duplicate handles and report how many
                                // they dropped in skippedUnique, which the row-cap check below
                                // adds back.
                                if (!unique) {
                                    if (builder.isMultiTableJoin()) {
                                        results = ((QueryCache)DeliveryDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                    } else if (hitDb) {
                                        results = ((QueryCache)DeliveryDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                    } else {
                                        results = ((QueryCache)DeliveryDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows);
                                    }
                                } else {
                                    if (builder.isMultiTableJoin()) {
                                        results = ((QueryCache)DeliveryDO.cache).getMultiJoinQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                    } else if (hitDb) {
                                        results = ((QueryCache)DeliveryDO.cache).getComplexQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                    } else {
                                        results = ((QueryCache)DeliveryDO.cache).getSimpleQueryResults(logicalDatabase, queryID, limitOfRes, maxDBrows, true);
                                    }
                                }
                            
                                if (results != null) {
                                    // Counted before the skip is applied, so the limit checks
                                    // below compare against readSkip plus databaseLimit.
                                    resNum = results.DOs.size();
                                
                                // Apply read skip
                                    if (readSkip > 0) {
                                        // Drops the first readSkip handles. If there are not more
                                        // handles than that, the list becomes empty; for example,
                                        // 5 handles with readSkip 5 leave none.
                                        if (results.DOs.size() > readSkip) {
                                            for (int i = 0; i < readSkip; i++) {
                                                results.DOs.remove(0);
                                            }
                                        } else {
                                            results.DOs.clear();
                                        }
                                    }
                                // Get DO's from results
                                    results = getCachedResults(results);
                                
                                // Check on database limit exceeded
                                    if ( ((databaseLimit != 0) && (resNum == readSkip + databaseLimit)) ) {
                                        int cachedResultsNum = queryCachedItem.getResultNum();
                                        if (resNum < cachedResultsNum) {
                                            databaseLimitExceeded = true;
                                        } else if (resNum == cachedResultsNum && !queryCachedItem.isCompleteResult()) {
                                            databaseLimitExceeded = true;
                                        }
                                    }
                                
                                    // The cached rows are treated as the full answer when the
                                    // limit was filled, the row cap was reached counting dropped
                                    // duplicates, or the entry is marked complete.
                                    if ( ((databaseLimit != 0) && (resNum == readSkip + databaseLimit))
                                    || ((maxDBrows != 0) && (resNum + results.skippedUnique == maxDBrows))
                                    || queryCachedItem.isCompleteResult() ) {
                                    // we hit full result in cache
                                    // we should check time needed by QueryByOIds
                                    
                                        int lazyTime = DeliveryDO.statistics.getQueryByOIdAverageTime() * results.lazy.size();
                                    
                                        if (lazyTime <= queryCachedItem.getTime()) {
                                        // it is shorter to retrieve objects by QueryByOIds
                                            resultsFromQCache = true;
                                            // Fills the lazy shells in place; any lookup failure
                                            // aborts the whole query with DataObjectException.
                                            getQueryByOIds(results.lazy, startQueryTime);
                                        } else {
                                        // it is longer to retrieve objects by QueryByOIds
                                        // run query using db
                                            databaseLimitExceeded = false;
                                        }
                                    } else {
                                    // no full result in cache
                                    // run query using db
                                        databaseLimitExceeded = false;
                                    }
                                } // if (results != null)
                            }
                        }
                    }
                
                }
            
                // A hitDatabase call overrides every cached result, including one found by the OId
                // lookup.
                if (!userHitDb && resultsFromQCache ) {
                // read from the local cacheHits if the table cache is full and no limiting option is set
                    if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded  &&
                    !hitDb && maxDBrows == 0  && databaseLimit == 0 && readSkip == 0 &&
                    !builder.isMultiTableJoin() && 
                    ( currentHandle == null || !isQueryByOId || this.hasNonOidCond ) ) {
                    
                        // Here results.DOs holds DeliveryDO objects rather than DOShells; readDOs
                        // records this so the conversion at the end reads the elements correctly.
                        results = new QueryResult();
                        if (readSkip < cacheHits.size()) {
                            results.DOs = new Vector();
                            DeliveryDO DO = null;
                            DeliveryDataStruct DS = null;
                            String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
                            int resNumber = 0;
                            Vector uniqueResults = new Vector();
                        
                            for ( int i = 0; i < cacheHits.size(); i++ ) {
                                boolean findInTransactionCache = false;
                                DS = (DeliveryDataStruct) cacheHits.get(i);
                            
                                if (transaction != null && _tr_(transaction).getTransactionCache() != null && !loadData) {
                                    // The transaction's copy of an object is preferred, so changes
                                    // made in this transaction are seen. Otherwise a DO is built
                                    // from the cached OId.
                                    DO = (DeliveryDO)_tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
                                    if (DO != null) {
                                        findInTransactionCache = true;
                                    }	
                                }
                            
                                if (!findInTransactionCache)
                                DO = DeliveryDO.ceInternal(DS.get_OId(), transaction);
                            
                                if (unique) {
                                    // Duplicates are detected by prefixed handle through a linear
                                    // Vector search, so this costs time proportional to the square
                                    // of the hit count.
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
                            readDOs = true;
                        }
                    }
                } 
                else {
                
                    // Database path: runs when no cache produced results or hitDatabase was
                    // called.
                    DeliveryDO.printMsg(7,"...going to db... resultsFromQCache:" + resultsFromQCache);
                
                    dbQuery = DeliveryDO.createQuery(transaction);
                
                // make sure only one object is read from db
                    if (uniqueInstance)  builder.setCurrentFetchSize(1);
                
                    results = new QueryResult();
                
                    // resultCount counts the rows read, including skipped ones, and is compared
                    // with readSkip to decide which rows are kept. In the unique loop it counts
                    // distinct handles only.
                    int resultCount = 0;
                    boolean bHasMoreResults = false;

                    // Full columns are selected when lazy loading is off and the cache is not
                    // filling up, when the builder prevents a primary-key-only select, or when
                    // loadData is set. Otherwise only OId and version are read and each DO is
                    // built from its OId.
                    if ((!DeliveryDO.getConfigurationAdministration()
                         .getTableConfiguration().isLazyLoading()  && !isCaching())
                        || builder.getPreventPrimaryKeySelect() || loadData ) {
                        builder.setSelectClause( DeliveryDO.columnsNameString );
                    } else {
                        builder.resetSelectedFields();
                        builder.setSelectClause( "delivery." + DeliveryDO.get_OIdColumnName() + ", delivery." + DeliveryDO.get_versionColumnName() );
                    }
                
                    // Calls back executeQuery on this object, which runs the statement and stores
                    // resultSet.
                    dbQuery.query(this);
                    if ( !unique) {
                        int iteration = 0;
                        try {
                            // next() is called before the limit test, so when the loop stops on
                            // the limit, bHasMoreResults shows whether another row was waiting.
                            // For example, with limit 20 and 21 rows, the 21st next() returns true
                            // and the loop ends with 20 kept.
                            while ( (bHasMoreResults = resultSet.next()) &&
                            ((databaseLimit == 0) || (results.DOs.size() < databaseLimit)) ) {
                                Date currentQueryTime             = new Date(); 
                                long passedQueryTime             = (currentQueryTime.getTime() - startQueryTime.getTime());
                            
                                // Checked once per row, so a single slow fetch is not interrupted.
                                // The limit only stops the loop between rows.
                                if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                                    DeliveryDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=10)." );
                                
                                    DeliveryDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=10)"
                                    +   "( QueryTimeLimit = " + queryTimeLimit
                                    + " : PassedQueryTime = " + passedQueryTime + " ) "
                                    +   "SQL = "  + (builder.getSQLwithParms()));
                                
                                    throw new SQLException("Forced query interrupt (errID=10).");
                                }
                            
                                DeliveryDO newDO;
                                if ((!DeliveryDO.getConfigurationAdministration()
                                     .getTableConfiguration().isLazyLoading() && !isCaching())
                                    || builder.getPreventPrimaryKeySelect() || loadData) {
                                    // Builds the DO from the current row's full column set.
                                    newDO = DeliveryDO.ceInternal(resultSet, transaction);
                                } else {
                                    // Builds the DO from its OId and sets the version read in the
                                    // same row; the remaining columns are not read here.
                                    newDO = DeliveryDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                    newDO.set_Version(resultSet.getInt(DeliveryDO.get_versionColumnName()));
                                }
                            
                            
                                // A DO created outside any transaction whose class asks for a
                                // transaction check is logged along with a stack trace of where it
                                // was created.
                                if(this.transaction == null && newDO != null && newDO.isTransactionCheck()){
                                    DeliveryDO.printMsg(4,"DO without transaction context is created "
                                    +" : Database: "+newDO.get_OriginDatabase()+" DeliveryDO class, oid: "+newDO.get_Handle()+", version: "+newDO.get_Version()+" \n" );
                                    (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                                }
                            	
                            
                                // Every row read, including skipped ones, goes into the cache
                                // item, so the cached result starts at the first row regardless of
                                // readSkip.
                                if (queryItem != null)
                                queryItem.add((DeliveryDataStruct)newDO.originalData_get());
                            	
                                // Rows are still turned into DOs while being skipped, so the skip
                                // saves nothing on database or object work.
                                if (resultCount >= readSkip) {
                                    shell = new DOShell(newDO );
                                    results.DOs.add(shell);
                                }
                            
                                ++resultCount;
                                ++iteration;
                            }
                        } catch (SQLException se)  {
                            DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=50):("+se.getMessage() +")" );
                            DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=50):(element-at:"+iteration+") sql = " + builder.getSQLwithParms()) ;
                            // Logs the failing row position and SQL, then rethrows so the outer
                            // handler maps the SQLState to a DataObjectException.
                            throw se;
                        }
                    }
                
                
                    else  {
                    // unique true!
                        int iteration = 0;
                        // Initial capacity is readSkip plus databaseLimit. Handles seen before are
                        // dropped, and they are not counted toward readSkip or the limit.
                        HashSet hsResult = new HashSet(this.readSkip+this.databaseLimit);
                        try {
                            while ( (bHasMoreResults = resultSet.next()) &&
                            ( (databaseLimit == 0) || (results.DOs.size() < databaseLimit)) ) {
                                Date currentQueryTime             = new Date(); 
                                long    passedQueryTime           = (currentQueryTime.getTime() - startQueryTime.getTime());
                            
                                if ((queryTimeLimit > 0) && (passedQueryTime > queryTimeLimit)) {
                                    DeliveryDO.printMsg(4,"Forced query interrupt, query time limit exceeded (errID=20)." );
                                
                                    DeliveryDO.printMsg(7,"Forced query interrupt, query time limit exceeded (errID=20)"
                                    +   "( QueryTimeLimit = " + queryTimeLimit
                                    + " : PassedQueryTime = " + passedQueryTime + " ) "
                                    +   "SQL = "           + (builder.getSQLwithParms())
                                    );
                                
                                    throw new SQLException("Forced query interrupt (errID=20).");
                                }
                            
                                DeliveryDO newDO;
                                if((!DeliveryDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading() && !isCaching()) || builder.getPreventPrimaryKeySelect() || loadData) {
                                    newDO = DeliveryDO.ceInternal(resultSet, transaction);
                                } else {
                                    newDO = DeliveryDO.ceInternal(new ObjectId(resultSet.getBigDecimal(CoreDO.get_OIdColumnName())), transaction);
                                    newDO.set_Version(resultSet.getInt(DeliveryDO.get_versionColumnName()));
                                }

                            
                                if(this.transaction == null && newDO != null && newDO.isTransactionCheck()){
                                    DeliveryDO.printMsg(4,"DO without transaction context is created "
                                    +" : Database: "+newDO.get_OriginDatabase()+" DeliveryDO class, oid: "+newDO.get_Handle()+", version: "+newDO.get_Version()+" \n" );
                                    (new Throwable()).printStackTrace(DODS.getLogChannel().getLogWriter(4));
                                }
                            
                            
                                if (queryItem != null)
                                queryItem.add((DeliveryDataStruct)newDO.originalData_get());
                            
                                if (!hsResult.contains(newDO.get_Handle())) {
                                    hsResult.add(newDO.get_Handle());
                                    
                                    if (resultCount >= readSkip) {
                                        shell = new DOShell(newDO);
                                        results.DOs.add(shell);
                                    }
                                    ++resultCount;
                                }
                                ++iteration;
                            }
                        } catch (SQLException se) {
                            DODS.getLogChannel().write(3, "(SQLError):(ReadingResultSet):(errID=40)"
                            +"("+se.getMessage() +")" );
                            DODS.getLogChannel().write(7, "(SQLError):(ReadingResultSet):(errID=40):(element-at:"+iteration+") sql = " + builder.getSQLwithParms()) ;
                            throw se;
                        }
                    }
                
                    // The limit counts as exceeded only when exactly databaseLimit results were
                    // kept and another row was waiting. The result set is then closed early.
                    if ((results.DOs.size() == databaseLimit)
                    && (bHasMoreResults)) {
                        resultSet.close();
                        databaseLimitExceeded = true;
                    }
                
                    // With a row cap, the result is marked complete only when the rows ran out
                    // under a databaseLimit smaller than the cap. For example, cap 100, limit 20
                    // and 15 rows gives complete, while limit 0 leaves it unmarked because the cap
                    // may have cut the rows.
                    if (maxDBrows > 0) {
                        if (!bHasMoreResults && databaseLimit > 0 && databaseLimit < maxDBrows) {
                            queryItem.setCompleteResult(true);
                        }
                    } else {
                        if (!bHasMoreResults) {
                            queryItem.setCompleteResult(true);
                        }
                    }
                
                // end of query processing
                    Date stopQueryTime                 = new Date(); 
                    queryTime = (stopQueryTime.getTime() - startQueryTime.getTime());
                
                    if (queryItem != null) {
                        // The recorded time is what later cache hits compare against the estimated
                        // cost of per-object lookups.
                        queryItem.setTime((int) queryTime);
                    
                        if (queryCachedItem != null) {
                            // The new item replaces the cached one when it is complete, when the
                            // cached one is modified and order matters, or when it holds more
                            // rows.
                            if (queryItem.isCompleteResult() || ((queryCachedItem.isModifiedQuery() && isOrderRelevant())) ||
                            queryCachedItem.getResultNum() < queryItem.getResultNum()) {
                                if (builder.isMultiTableJoin()) {
                                    ((QueryCache)DeliveryDO.cache).addMultiJoinQuery(queryItem);
                                } else if (hitDb) {
                                    ((QueryCache)DeliveryDO.cache).addComplexQuery(queryItem);
                                } else {
                                    ((QueryCache)DeliveryDO.cache).addSimpleQuery(queryItem);
                                }
                            } else if (queryCachedItem.getResultNum() < readSkip + databaseLimit) {
                                if (queryCachedItem.getResultNum() < maxDBrows)
                                queryCachedItem.setCompleteResult(true);
                            }
                        
                            // Applies the same rule to the new item.
                            if (queryItem.getResultNum() < readSkip + databaseLimit) {
                                if (queryItem.getResultNum() < maxDBrows)
                                queryItem.setCompleteResult(true);
                            }
                        }
                    }
                
                // warn about slow queries
                    if (maxExecuteTime > 0 && queryTime > maxExecuteTime) {
                        DeliveryDO.printMsg(4,"sql = " + builder.getSQLwithParms()
                        + " execute time = " + queryTime + "max table execute time = " + maxExecuteTime);
                    }
                }
                // All paths that reach here set results, so the empty-array branch is taken only
                // when getCachedResults returned null for a list without entries.
                if (results!= null) {
                    // Uniqueness is checked after every path, cached or not. Cache sizes and
                    // contents are logged before the exception to help diagnose where the
                    // duplicates came from.
                    if (results.DOs.size() > 1 && uniqueInstance) {
                        DeliveryDO.printMsg(4,"==================");
                        DeliveryDO.printMsg(4,"will throw non-unique exception");
                        DeliveryDO.printMsg(4,"results.DO.size()=" + results.DOs.size() );
                        DeliveryDO.printMsg(4,"results.DO=" + results.DOs);
                        DeliveryDO.printMsg(4,"datastruct cache size " + DeliveryDO.cache.getCacheAdministration(0).getCacheSize());
                        DeliveryDO.printMsg(4,"simple qry cache size " + DeliveryDO.cache.getCacheAdministration(1).getCacheSize());
                        DeliveryDO.printMsg(4,"complex qy cache size " + DeliveryDO.cache.getCacheAdministration(2).getCacheSize());
                        DeliveryDO.printMsg(4,"multij qry cache size " + DeliveryDO.cache.getCacheAdministration(3).getCacheSize());
                        DeliveryDO.printMsg(4,"cache content " + DeliveryDO.cache.getCacheContent());
                        DeliveryDO.printMsg(4,"==================");
                        throw new NonUniqueQueryException( "Too many\t" + "rows returned from database");
                    }
                
                    DOs = new DeliveryDO[results.DOs.size()];
                    // readDOs is set only by the cacheHits path, whose elements are DeliveryDO
                    // objects; every other path stores DOShells.
                    if (readDOs) {
                        for (int i=0; i<results.DOs.size(); i++) {
                            DOs[i] = (DeliveryDO) results.DOs.elementAt(i);
                        }
                    } else {
                        for (int i=0; i<results.DOs.size(); i++) {
                            DOs[i] = (DeliveryDO) ((DOShell) results.DOs.elementAt(i)).dataObject;
                        }
                    }
                    arrayIndex = 0;
                } else {
                    DOs = new DeliveryDO[0];
                }
            
                // Pure OId lookups and other queries are averaged separately in the statistics.
                if (isQueryByOId && !hasNonOidCond) {
                    DeliveryDO.statistics.incrementQueryByOIdNum();
                    DeliveryDO.statistics.updateQueryByOIdAverageTime((int) queryTime, 1);
                } else {
                    DeliveryDO.statistics.incrementQueryNum();
                    DeliveryDO.statistics.updateQueryAverageTime((int) queryTime);
                }
            }
            catch(SQLException se) {
                // SQLState 02 with error code 100 means no row was found, which is reported as a
                // DO out of sync, and S1000 with -268 as an integrity violation. A missing state
                // is unknown; every other state is wrapped as a general error.
                if(se.getSQLState() == null) {
                    // we must guess the cause
                    throw new DataObjectException( "Unknown SQLException", se);
                } else if ( se.getSQLState().startsWith("02") &&
                se.getErrorCode() == 100 ) {
                    throw new DataObjectException("Update or delete\tDO is out of synch", se);
                }
                else if ((se.getSQLState().equals("S1000")) && (se.getErrorCode() == -268)) {
                    // we must guess the cause
                    throw new DataObjectException( "Integrity constraint\tviolation", se);
                
                } else {
                    throw new DataObjectException( "Data Object\tError", se);
                }
            } catch (ObjectIdException oe) {
                // Raised while building an ObjectId from a row's OId column.
                throw new DataObjectException( "Object ID Error", oe);
            } catch (DatabaseManagerException de) {
                throw new DataObjectException( "Database connection\tError", de);
            } finally {
                // The query object is released whether the read succeeded or failed.
                if (null != dbQuery) {
                    dbQuery.release();
                }
            
            }
            return;
            
        }
    
    
        /**
         * Sets both the local cap, which also decides whether the full table cache may be used,
         * and the builder's SQL row limit.
         */
        public void setMaxRows(  int maxRows )
        throws DataObjectException, NonUniqueQueryException   {
            maxDBrows = maxRows;
            builder.setMaxRows(maxRows);
        }
    
        public int getMaxRows() { return maxDBrows; }

        public boolean isOrderRelevant() { return orderRelevant; }
    
        public void setOrderRelevant(boolean newOrderRelevant) { orderRelevant = newOrderRelevant; }
    
        protected void setQueryTimeLimit             (int qTimeLimit) { this.queryTimeLimit = qTimeLimit; }
        protected void setMaxExecuteTime             (int maxExeTime) { this.maxExecuteTime = maxExeTime; }
    
    
        /**
         * Unchecked cast. Callers either guard the call with a null check or catch the failure, as
         * executeQueryInsideTxCache does.
         */
        private static CachedDBTransaction _tr_(DBTransaction dbt) {
            return (CachedDBTransaction) dbt;
        }
    
        /**
         * Takes the handle strings a query-cache lookup returned and replaces them with DOShells.
         * A shell gets its DO from the transaction cache, then from the DataStruct cache, and
         * otherwise stays empty and is also listed in result.lazy. The same shell object sits in
         * both lists, so filling it later fills both. A null list yields null.
         */
        public QueryResult getCachedResults(QueryResult result) throws DataObjectException {
            Vector tempVec = result.DOs;
        
            if(tempVec == null) return null;
        
            result.DOs = new Vector();
            result.lazy = new Vector();
            DOShell shell = null;
            DeliveryDO cacheDO = null;
            DeliveryDataStruct cacheDS = null;
            String handle = "";
            String cachePrefix = getLogicalDatabase() + "." + "delivery"  + ".";
        
            for (int i = 0; i < tempVec.size(); i++) {
            
                if (tempVec.get(i) != null) {
                    cacheDO = null;
                    cacheDS = null;
                    // Cached handles lack the database and table prefix, which is added for both
                    // cache lookups.
                    handle = (String)tempVec.get(i);
                
                    shell = new DOShell(handle);
                
                // search in transaction cache also
                    if ( transaction != null && this._tr_(this.transaction).getTransactionCache() != null && !loadData) {
                        try {
                        	
                            // Any failure here is ignored and the DataStruct cache is tried next.
                            cacheDO = (DeliveryDO)this._tr_(this.transaction).getTransactionCache().getDOByHandle(cachePrefix + handle);
                        
                        } catch (Exception e) {}
                    
                    }
                
                    if (cacheDO == null) {
                        cacheDS = (DeliveryDataStruct)DeliveryDO.cache.getDataStructByHandle(cachePrefix + handle);
                    
                        if (cacheDS != null) {
                            try {
                                // A failure while building the DO leaves the shell lazy, so
                                // getQueryByOIds or the database read can still supply it.
                                cacheDO = DeliveryDO.ceInternal(cacheDS.get_OId(), transaction);
                            } catch (Exception e) {}
                        }
                    }
                
                    if (cacheDO == null) {
                        result.lazy.add(shell);
                    } else {
                        shell.dataObject = cacheDO;
                    }
                
                    result.DOs.add(shell);
                }
            }
            return result;
        }

        /**
         * Runs the query if needed and writes the results as a WebRowSet XML document. The whole
         * document is built in a StringWriter first, so a failure part way through writes nothing
         * to ow.
         */
        public void writeXML(Writer ow)
        throws DataObjectException, NonUniqueQueryException
        {
            DeliveryDO arr[] = getDOArray();
            try {
                Writer w = new StringWriter();
                DeliveryDataStruct.writeXMLhead(w);
                writeXMLProperties(w);
                DeliveryDataStruct.writeXMLMetadata(w);
                w.write("  <wrs:data>\n");
                for(int i = 0; i < arr.length; i++) {
                    // Each row's XML comes from the DO's DataStruct, which for lazily loaded
                    // objects may need data not yet read.
                    arr[i].get_DataStruct().writeXMLData(w);
                }
                w.write("  </wrs:data>\n" + "</wrs:webRowSet>\n");
                ow.write(w.toString());
            } catch(DataObjectException de) {
            	throw de;
            }catch(Exception e) {
                throw new DataObjectException( "Writing of WebRowSet", e);
            }
        }

        /**
         * Writes the WebRowSet properties section. Only the command, the table name and the
         * provider name and fixed values are filled in; every other property element is written
         * empty.
         */
        private void writeXMLProperties(Writer w)
        throws DataObjectException {
        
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
                w.write("    <wrs:table-name>delivery</wrs:table-name>\n");
                w.write("    <wrs:url></wrs:url>\n");
                w.write("    <wrs:sync-provider>\n");
                w.write("      <wrs:sync-provider-name>" + getClass().getName() + "</wrs:sync-provider-name>\n");
                w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
                w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
                w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
                w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
                w.write("    </wrs:sync-provider>\n");
                w.write("  </wrs:properties>\n");
            
            } catch(Exception e) {
                throw new DataObjectException( "Writing of WebRowSet", e);
            }
        }

        /**
         * Returns the query's own array, not a copy, so changes to its elements show in later
         * getNextDO calls.
         */
        public DeliveryDO[] getDOArray()
        throws DataObjectException, NonUniqueQueryException
        {
            if (needToRun) runQuery();
            return DOs;
        }
    
        /**
         * Walks DOs from arrayIndex and returns null once they are used up. There is no rewind
         * short of reset and a new run.
         */
        public DeliveryDO getNextDO()
        throws DataObjectException, NonUniqueQueryException   {
            if (needToRun) runQuery();
        
            if (null == DOs)   return null;
        
            if (arrayIndex < DOs.length)  return DOs[arrayIndex++];
        
            return null;
        }
    
        /**
         * Adds a primary-key condition using the handle database.delivery.oid. With the full table
         * cache in use, cacheHits keeps only the entry with that handle. The first call records
         * currentHandle for the direct cache lookup; a second call marks the query as having other
         * conditions, which turns the lookup path off.
         */
        public void setQueryOId( ObjectId oid ) {
            String handle = getLogicalDatabase() + "." + "delivery"  + "." + oid.toString();
        
            if (DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded) {
                DeliveryDataStruct DS = null;
            
                for (int i = 0; i < this.cacheHits.size(); i++) {
                    DS = (DeliveryDataStruct) this.cacheHits.elementAt(i);
                
                    String cacheHandle = null;
                    try {
                        cacheHandle = DS.get_CacheHandle();
                    } catch (Exception e) {
                    }
                
                    // Entries whose cache handle cannot be read are kept. The i-- step revisits
                    // the index after each removal, since the later elements shift down.
                    if (cacheHandle != null && !cacheHandle.equals(handle)) {
                        this.cacheHits.removeElementAt(i--);
                    }
                }
            }
        
            if (this.isQueryByOId) {
                this.hasNonOidCond = true;
            } else {
                this.currentHandle = handle;
            }
        
            this.isQueryByOId = true;
        
            try {
                // If the cache condition cannot be added, it is only logged, and the SQL condition
                // below is still applied.
                Condition cond = new Condition(13, handle, "=");
                queryItem.addCond(cond);
            } catch (Exception  e) {
                DeliveryDO.printMsg(7, " DeliveryQuery class\n : condition are not added" );
            }
        
            builder.addWhere(DeliveryDO.PrimaryKey, oid.toBigDecimal(), "=" );
        }
    
        /**
         * Parses the handle into an ObjectId; a malformed handle throws ObjectIdException before
         * any state changes.
         */
        public void setQueryHandle( String handle ) throws ObjectIdException {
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
         * Reports true when loadData is set, when lazy loading is on, or when the cache is filling
         * up, even though loadData itself may be false.
         */
        public boolean getLoadData() {
            if (this.loadData ) return true;
        
            if ( DeliveryDO.getConfigurationAdministration().getTableConfiguration().isLazyLoading()  || isCaching() ) return true;
        
            return false;
        }
    
        /**
         * Prepares the object for a new query while keeping readSkip, databaseLimit, unique,
         * maxDBrows, orderRelevant, userHitDb and currentHandle. It also updates the shared
         * full-cache flag, reloads cacheHits, creates a fresh queryItem and clears the builder.
         */
        public void reset() {
            if (
            DeliveryDO.cache.isFull() &&
            DeliveryDO.isFullCacheNeeded &&
            DeliveryDO.cache.getTableConfiguration().getFullCacheCountLimit() > 0 &&
            DeliveryDO.cache.getCacheAdministration(0).getCacheSize() >
            DeliveryDO.cache.getTableConfiguration().getFullCacheCountLimit()
            ) {
                // Static flag shared by every DeliveryQuery. Once the table cache grows past a
                // positive count limit, the full-cache path is switched off for all later queries;
                // for example, a limit of 1000 with 1200 cached rows switches it off.
                DeliveryDO.isFullCacheNeeded = false;
            }
        
            tableModified = false;
        
            if (DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded) {
                cacheHits = new Vector();
            
                // While the table cache is still being loaded in the background, it would give
                // partial results, so the query is sent to the database instead.
                if (DeliveryDO.isAsynchCacheLoadNeeded()) {
                // asynch table cache load will be done, hit database
                    hitDatabase();
                } else {
                    if (
                       transaction != null &&
                       this._tr_(transaction).isTableModified("delivery")
                    ) {
                        tableModified = true;
                    } else {
                        // The copy is made while holding the map's lock, so it is not taken while
                        // another thread holding that lock changes the map.
                        Map m = DeliveryDO.cache.getCacheContent();
                        if (null != m)
                        synchronized (m) {
                            cacheHits.addAll(m.values());
                        }
                    }
                }
            }
        
            // Clears per-run results and condition flags. Conditions already in the builder are
            // removed by builder.reset.
            DOs               = null;
            uniqueInstance    = false;
            needToRun         = true;
            isQueryByOId      = false;
            hasNonOidCond     = false;
            loadData          = false;
            builder.reset();
        
            if (DeliveryDO.cache.getLevelOfCaching() == 2)
            queryItem = ((QueryCache)DeliveryDO.cache).newQueryCacheItemInstance(logicalDatabase);
        
            // Without a simple cache, every query goes to the complex query cache or the database.
            if (!DeliveryDO.isSimpleCacheUsed()) hitDb = true;
        }
    

        private boolean exactFlag(boolean exact) {
            return exact;
        }

        /**
         * Called back by DBQuery. It applies the current fetch size, timeout and execute-time
         * limit to the builder, then runs the statement and keeps the result set for _runQuery or
         * selectCount.
         */
        public ResultSet executeQuery(DBConnection conn)
        throws SQLException
        {
            builder.setCurrentFetchSize( this.iCurrentFetchSize );
            builder.setCurrentQueryTimeout( this.iCurrentQueryTimeout );
            builder.setMaxExecuteTime( this.maxExecuteTime );
            resultSet = builder.executeQuery(conn);
            return resultSet;
        }

        /**
         * Rows are turned into objects only by _runQuery, so this callback always throws.
         */
        public Object next(ResultSet rs) throws SQLException, ObjectIdException {
            throw new ObjectIdException( "next()\tshould not be used.\t Use getNextDO() instead.");
        }
    
        public String convertUserSearchValue(String userSearchValue)
        {
            return builder.convertUserSearchValue(userSearchValue);
        }
    
        public boolean containsWildcards(String dbSearchValue)
        {
            return builder.containsWildcards(dbSearchValue);
        }
    
        /**
         * An unrun query without databaseLimit is counted with SELECT count(*) and no objects are
         * loaded. Otherwise the query runs and the count is the number of objects kept after skip
         * and limit. For example, limit 20 over 50 matching rows gives 20.
         */
        public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException,
        DatabaseManagerException {
        
            int rowCount = 0;
            if ( needToRun && databaseLimit == 0 ) rowCount = selectCount();
            else {
                if ( needToRun ) runQuery();
                rowCount = DOs.length;
            }
        
            return rowCount;
        }
    
        public void set_CursorType(int resultSetType, int resultSetConcurrency) {
            builder.setCursorType( resultSetType, resultSetConcurrency );
        }
    
        public void set_FetchSize(int iCurrentFetchSizeIn) {
            iCurrentFetchSize = iCurrentFetchSizeIn;
        }
    
        /**
         * A negative stored value falls back to the QueryBuilder default.
         */
        public int get_FetchSize() {
            return ( iCurrentFetchSize < 0 ? QueryBuilder.getDefaultFetchSize() : iCurrentFetchSize );
        }
    
        public int get_QueryTimeout() {
            return iCurrentQueryTimeout;
        }
    
        public void set_QueryTimeout(int iQueryTimeoutIn) {
            //set to default if a negative value is passed
            iCurrentQueryTimeout = (iQueryTimeoutIn < 0 ? QueryBuilder.getDefaultQueryTimeout() : iQueryTimeoutIn);
        }
    
    
        /**
         * Swaps the select clause for a count expression, runs it, and reads the counter column.
         * The original clause is restored and the result set dropped in finally, so the query can
         * still run normally afterwards; needToRun is not changed.
         */
        public int selectCount()
        throws SQLException,   DatabaseManagerException
        {
        
            int  rowCount = 0;
            String tempClause = builder.getSelectClause();
        
            builder.setSelectClause( " count(*) as \"counter\" ");
            DBQuery dbQuery = DeliveryDO.createQuery(transaction);
            try {
                dbQuery.query(this);
                resultSet.next();
                rowCount = resultSet.getInt("counter");
            } finally {
                dbQuery.release();
                builder.close();
        
                resultSet = null;
                builder.setSelectClause( tempClause );
            }
        
            return rowCount;
        }
    
        /**
         * A configured percentage of -1 means false and 0 means true. Otherwise it is true once
         * the used share of the cache exceeds the percentage times 100; for example, 0.8 becomes
         * 80, so 85 used gives true. A statistics lookup failure gives false.
         */
        private boolean isCaching() {
            double cachePercentage = DeliveryDO.cache.getCachePercentage();
            double usedPercentage = 0.0;
            if (cachePercentage == -1) {
                return false;
            } else if (cachePercentage == 0) {
                return true;
            } else {
                try {
                    usedPercentage = DeliveryDO.getConfigurationAdministration().getStatistics().getCacheStatistics(0).getUsedPercents();
                } catch (Exception ex) {
                    return false;
                }
            	
                if (usedPercentage > DeliveryDO.cache.getCachePercentage() * 100) {
                // reached percentage of cache
                    return true;
                } else {
                    return false;
                }
            }
        
        }

    	/*************** Fix Case Sensitive Text Searching ********************/
        private String fixCaseSensitiveCondition( String cmp_op )
        {
            // Only for case-sensitive tables: the lower-case operators are mapped to their
            // upper-case forms, %xxxx becomes =, and any other operator passes through unchanged.
            if ( DeliveryDO.getConfigurationAdministration().getTableConfiguration().isCaseSensitive() ) {
                if ( cmp_op.equals("%x%") )	return "%X%";
                else if ( cmp_op.equals("x%") ) return "X%";
                else if ( cmp_op.equals("%x") )	return "%X";
                else if ( cmp_op.equals("%xxxx") ) return "=";
                else if ( cmp_op.equals("x") ) return "X";
            	else if ( cmp_op.equals("u") ) return "U";
            }
        
            return cmp_op;
        }
    
    /**
     * Adds an equality or comparison condition on the customer reference. The value is checked for
     * the transaction, recorded in queryItem with column code 0 (the code _helperReconstrQuery
     * also uses), used to narrow cacheHits by comparing each cached row's customer, and added to
     * the SQL.
     */
    public void setQueryCustomerID ( CustomerDO x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
     // A referenced DO bound to another transaction is rejected. A null value, or a DO without a
     // transaction, is accepted.
     if ( transaction != null &&
          x != null &&
          x.get_transaction() != null &&
          !transaction.equals(   x.get_transaction() )
     ) throw new DataObjectException(
                    "Referenced DO doesn't belong the same transaction." );
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     if (x != null){
     	CoreDataStruct xDataStruct = x.get_DataStruct();
     	cond = new Condition(0,
 	                                		 xDataStruct,cmp_op);
    } else {
     cond = new Condition(0,
 	                                		 x,cmp_op);
    }
     queryItem.addCond(cond);
    
     // The operators x, X, u and U cannot be checked against cached rows, so they send the query
     // to the database. Both cases are tested because the case mapping only runs for
     // case-sensitive tables.
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        // Once the transaction has changed tables, cacheHits is emptied and narrowing stops, since
        // cached rows may no longer match.
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    // The transaction's copy of the row is compared when one exists, so this
                	    // transaction's own edits decide whether the row is kept.
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                // Any failure to load a cached row aborts the setter before the SQL condition is
                // added.
                throw new DataObjectException("Error in query member stuff", ex);
              }
              CustomerDO m = DO.getCustomerID();
              // Rows whose customer fails the comparison are dropped; i-- keeps the loop on the
              // element that shifted into the freed slot.
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.CustomerID, x, cmp_op);
    }
    
    
    
    
    
    /**
     * If the transaction cache holds the CustomerDO with this id, the work is handed to the
     * DO-based setter, which adds the transaction check. Otherwise the same steps run with
     * ObjectIds, and the SQL gets the id's string form, or null when x is null.
     */
    public void oid_setQueryCustomerID ( ObjectId x,String cmp_op )
    throws DataObjectException, QueryException
    {
    String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    String xStr = null;
    CustomerDO fkDO = null;
    if (x != null){
    xStr = x.toString();
     String fkCachePrefix = getLogicalDatabase() + "." + "customer" + "." + xStr;
    if (transaction != null && _tr_(transaction).getTransactionCache() != null)
    fkDO = (CustomerDO) _tr_(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
    }
    if ( x != null && fkDO != null) setQueryCustomerID(  fkDO, cmp_op);
    else {
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
    cond = new Condition(0,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              ObjectId m = DO.objectId_getCustomerID();
              // Compares the row's stored customer id directly, without loading the customer
              // object.
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.CustomerID, xStr, cmp_op);
    }
    }
    
    /**
     * A value that cannot form an ObjectId is reported as DataObjectException, and no condition is
     * added.
     */
    public void oid_setQueryCustomerID ( BigDecimal x,String cmp_op )
            throws DataObjectException, QueryException {
        try {
            oid_setQueryCustomerID(new ObjectId(x), cmp_op);
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }
    
    
    public void oid_setQueryCustomerID ( String x,String cmp_op )
            throws DataObjectException, QueryException {
        try {
            oid_setQueryCustomerID(new ObjectId(x), cmp_op);
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }
    
    /**
     * These overloads fix the operator to equality.
     */
    public void oid_setQueryCustomerID(ObjectId x) throws DataObjectException, QueryException {
        	oid_setQueryCustomerID(x, "=");
        }
        
    public void oid_setQueryCustomerID(String x) throws DataObjectException, QueryException {
        	oid_setQueryCustomerID(x, "=");
        }
        
    public void oid_setQueryCustomerID(BigDecimal x) throws DataObjectException, QueryException {
        	oid_setQueryCustomerID(x, "=");
    }
    
    public void setQueryCustomerID (  CustomerDO x )
        throws DataObjectException, QueryException {
    	setQueryCustomerID( x, "=" );
    }
    
    /**
     * Ordering cannot be served from the full cache or the simple query cache, so it sets hitDb.
     * true gives ascending order.
     */
    public void addOrderByCustomerID ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("customerID",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByCustomerID (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("customerID", "ASC"   );
    }
    /**
     * Same steps as the customer setter, for the messenger reference: column code 1 in queryItem,
     * the transaction check, narrowing cacheHits by each row's messenger, then the SQL condition.
     */
    public void setQueryMessengerID ( MessengerDO x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
     if ( transaction != null &&
          x != null &&
          x.get_transaction() != null &&
          !transaction.equals(   x.get_transaction() )
     ) throw new DataObjectException(
                    "Referenced DO doesn't belong the same transaction." );
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     if (x != null){
     	CoreDataStruct xDataStruct = x.get_DataStruct();
     	cond = new Condition(1,
 	                                		 xDataStruct,cmp_op);
    } else {
     cond = new Condition(1,
 	                                		 x,cmp_op);
    }
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              MessengerDO m = DO.getMessengerID();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.MessengerID, x, cmp_op);
    }
    
    
    
    
    
    /**
     * Uses the MessengerDO from the transaction cache when it holds this id; otherwise it compares
     * stored messenger ids and adds the id's string form to the SQL.
     */
    public void oid_setQueryMessengerID ( ObjectId x,String cmp_op )
    throws DataObjectException, QueryException
    {
    String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    String xStr = null;
    MessengerDO fkDO = null;
    if (x != null){
    xStr = x.toString();
     String fkCachePrefix = getLogicalDatabase() + "." + "messenger" + "." + xStr;
    if (transaction != null && _tr_(transaction).getTransactionCache() != null)
    fkDO = (MessengerDO) _tr_(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
    }
    if ( x != null && fkDO != null) setQueryMessengerID(  fkDO, cmp_op);
    else {
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
    cond = new Condition(1,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              ObjectId m = DO.objectId_getMessengerID();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.MessengerID, xStr, cmp_op);
    }
    }
    
    /**
     * A value that cannot form an ObjectId becomes a DataObjectException, and no condition is
     * added.
     */
    public void oid_setQueryMessengerID ( BigDecimal x,String cmp_op )
            throws DataObjectException, QueryException {
        try {
            oid_setQueryMessengerID(new ObjectId(x), cmp_op);
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }
    
    
    public void oid_setQueryMessengerID ( String x,String cmp_op )
            throws DataObjectException, QueryException {
        try {
            oid_setQueryMessengerID(new ObjectId(x), cmp_op);
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }
    
    public void oid_setQueryMessengerID(ObjectId x) throws DataObjectException, QueryException {
        	oid_setQueryMessengerID(x, "=");
        }
        
    public void oid_setQueryMessengerID(String x) throws DataObjectException, QueryException {
        	oid_setQueryMessengerID(x, "=");
        }
        
    public void oid_setQueryMessengerID(BigDecimal x) throws DataObjectException, QueryException {
        	oid_setQueryMessengerID(x, "=");
    }
    
    public void setQueryMessengerID (  MessengerDO x )
        throws DataObjectException, QueryException {
    	setQueryMessengerID( x, "=" );
    }
    
    /**
     * Sets hitDb, so the query skips the full cache and uses the complex query cache or the
     * database.
     */
    public void addOrderByMessengerID ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("messengerID",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByMessengerID (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("messengerID", "ASC"   );
    }
    /**
     * Same steps as the customer setter, for the pickup address reference: column code 2, the
     * transaction check, narrowing cacheHits by each row's pickup address, then the SQL condition.
     */
    public void setQueryPickup ( AddressDO x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
     if ( transaction != null &&
          x != null &&
          x.get_transaction() != null &&
          !transaction.equals(   x.get_transaction() )
     ) throw new DataObjectException(
                    "Referenced DO doesn't belong the same transaction." );
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     if (x != null){
     	CoreDataStruct xDataStruct = x.get_DataStruct();
     	cond = new Condition(2,
 	                                		 xDataStruct,cmp_op);
    } else {
     cond = new Condition(2,
 	                                		 x,cmp_op);
    }
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              AddressDO m = DO.getPickup();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.Pickup, x, cmp_op);
    }
    
    
    
    
    
    /**
     * Uses the AddressDO from the transaction cache when it holds this id; otherwise it compares
     * stored pickup ids and adds the id's string form to the SQL.
     */
    public void oid_setQueryPickup ( ObjectId x,String cmp_op )
    throws DataObjectException, QueryException
    {
    String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    String xStr = null;
    AddressDO fkDO = null;
    if (x != null){
    xStr = x.toString();
     String fkCachePrefix = getLogicalDatabase() + "." + "address" + "." + xStr;
    if (transaction != null && _tr_(transaction).getTransactionCache() != null)
    fkDO = (AddressDO) _tr_(transaction).getTransactionCache().getDOByHandle(fkCachePrefix);
    }
    if ( x != null && fkDO != null) setQueryPickup(  fkDO, cmp_op);
    else {
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
    cond = new Condition(2,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              ObjectId m = DO.objectId_getPickup();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.Pickup, xStr, cmp_op);
    }
    }
    
    /**
     * A value that cannot form an ObjectId becomes a DataObjectException, and no condition is
     * added.
     */
    public void oid_setQueryPickup ( BigDecimal x,String cmp_op )
            throws DataObjectException, QueryException {
        try {
            oid_setQueryPickup(new ObjectId(x), cmp_op);
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }
    
    
    public void oid_setQueryPickup ( String x,String cmp_op )
            throws DataObjectException, QueryException {
        try {
            oid_setQueryPickup(new ObjectId(x), cmp_op);
        } catch (ObjectIdException oie) {
            throw new DataObjectException("Failed to set", oie);
        }
    }
    
    public void oid_setQueryPickup(ObjectId x) throws DataObjectException, QueryException {
        	oid_setQueryPickup(x, "=");
        }
        
    public void oid_setQueryPickup(String x) throws DataObjectException, QueryException {
        	oid_setQueryPickup(x, "=");
        }
        
    public void oid_setQueryPickup(BigDecimal x) throws DataObjectException, QueryException {
        	oid_setQueryPickup(x, "=");
    }
    
    public void setQueryPickup (  AddressDO x )
        throws DataObjectException, QueryException {
    	setQueryPickup( x, "=" );
    }
    
    /**
     * Sets hitDb, so ordered results always come from the complex query cache or the database.
     */
    public void addOrderByPickup ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("pickup",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByPickup (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("pickup", "ASC"   );
    }
    /**
     * Boolean condition with column code 4. It goes through the same operator check and cacheHits
     * narrowing as the reference setters, but with no transaction check, since no DO is passed in.
     */
    public void setQueryIsPickedUp ( boolean x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     cond = new Condition(4,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              boolean m = DO.getIsPickedUp();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.IsPickedUp, x, cmp_op);
    }
    
    
    public void setQueryIsPickedUp (  boolean x )
        throws DataObjectException, QueryException {
    	setQueryIsPickedUp( x, "=" );
    }
    
    public void addOrderByIsPickedUp ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("isPickedUp",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByIsPickedUp (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("isPickedUp", "ASC"   );
    }
    /**
     * Long-valued condition with column code 5. Each cached row's picked-up time is compared with
     * x using the given operator before the SQL term is added.
     */
    public void setQueryPickedUpTime ( long x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     cond = new Condition(5,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              long m = DO.getPickedUpTime();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.PickedUpTime, x, cmp_op);
    }
    
    
    public void setQueryPickedUpTime (  long x )
        throws DataObjectException, QueryException {
    	setQueryPickedUpTime( x, "=" );
    }
    
    public void addOrderByPickedUpTime ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("pickedUpTime",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByPickedUpTime (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("pickedUpTime", "ASC"   );
    }
    /**
     * Boolean condition with column code 6, applied to the cached rows and to the SQL in the same
     * way as the picked-up flag.
     */
    public void setQueryIsDroppedOff ( boolean x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     cond = new Condition(6,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              boolean m = DO.getIsDroppedOff();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.IsDroppedOff, x, cmp_op);
    }
    
    
    public void setQueryIsDroppedOff (  boolean x )
        throws DataObjectException, QueryException {
    	setQueryIsDroppedOff( x, "=" );
    }
    
    public void addOrderByIsDroppedOff ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("isDroppedOff",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByIsDroppedOff (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("isDroppedOff", "ASC"   );
    }
    /**
     * Long-valued condition with column code 7. Cached rows failing the comparison on dropped-off
     * time are removed from cacheHits.
     */
    public void setQueryDroppedOffTime ( long x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     cond = new Condition(7,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              long m = DO.getDroppedOffTime();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.DroppedOffTime, x, cmp_op);
    }
    
    
    public void setQueryDroppedOffTime (  long x )
        throws DataObjectException, QueryException {
    	setQueryDroppedOffTime( x, "=" );
    }
    
    public void addOrderByDroppedOffTime ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("droppedOffTime",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByDroppedOffTime (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("droppedOffTime", "ASC"   );
    }
    /**
     * Integer condition with column code 11. The invoice comparison narrows cacheHits before the
     * SQL term is added.
     */
    public void setQueryInvoice ( int x,
 	                                                  String cmp_op)
      throws DataObjectException, QueryException
    {
     String cachePrefix = getLogicalDatabase() + "." + "delivery" + ".";
    
     hasNonOidCond  = true;
     cmp_op         = fixCaseSensitiveCondition( cmp_op );
    
     Condition cond = null;
     cond = new Condition(11,
 	                                		 x,cmp_op);
     queryItem.addCond(cond);
    
     if ( cmp_op.equals("x") || cmp_op.equals("X") ||
          cmp_op.equals("U") || cmp_op.equals("u") ) hitDb = true;
     else {
    
      if ( DeliveryDO.cache.isFull() && DeliveryDO.isFullCacheNeeded ) {
        DeliveryDO DO = null;
        DeliveryDataStruct DS = null;
    
        if (!tableModified &&
            transaction != null &&
            _tr_(transaction).isTableModified("")
        ) {
            tableModified = true;
            cacheHits.clear();
        }
    
        if ( !tableModified ) {
        for ( int i = 0; i < cacheHits.size(); i++ ) {
          try {	boolean findInTransactionCache = false;
          		DS = (DeliveryDataStruct) cacheHits.elementAt(i);
          			if (transaction != null && this._tr_(transaction).getTransactionCache() != null ){
                	    DO = (DeliveryDO)this._tr_(transaction).getTransactionCache().getDOByHandle(cachePrefix + DS.get_Handle());
    					if (DO != null) findInTransactionCache = true;
    				}
          if (!findInTransactionCache)
               DO = DeliveryDO.ceInternal ( DS.get_OId(), transaction );
          }  catch ( Exception ex ) {
                throw new DataObjectException("Error in query member stuff", ex);
              }
              int m = DO.getInvoice();
              if ( !QueryBuilder.compare( m, x, cmp_op ) ) cacheHits.removeElementAt(i--);
            }
        }
      }
    
      }
        builder.addWhere(DeliveryDO.Invoice, x, cmp_op);
    }
    
    
    public void setQueryInvoice (  int x )
        throws DataObjectException, QueryException {
    	setQueryInvoice( x, "=" );
    }
    
    public void addOrderByInvoice ( boolean direction_flag ) {
    	hitDb            = true;
        builder.            addOrderByColumn("invoice",  direction_flag ?     "ASC" : "DESC"   );
    }
    
    public void addOrderByInvoice (  ) {
    	hitDb            = true;
       builder.addOrderByColumn("invoice", "ASC"   );
    }

    /**
     * Rebuilds one condition from a column code and a string value, using the same codes the
     * setters pass to Condition. Reference columns take a BigDecimal id, or a null ObjectId when
     * value is null. Boolean.parseBoolean yields false for anything but true. Parse or setter
     * failures are printed and swallowed, and unknown codes are ignored.
     */
    public static void _helperReconstrQuery(DeliveryQuery q, int col, String value, String op)  {
    	
        try {		
            switch ( col )
            {
            	case 0: 
            		if (null == value) {
            			q.oid_setQueryCustomerID((ObjectId)null, op);
            		} else {
            			q.oid_setQueryCustomerID(new BigDecimal(value), op);
            		}
            		break;
            case 1: 
            		if (null == value) {
            			q.oid_setQueryMessengerID((ObjectId)null, op);
            		} else {
            			q.oid_setQueryMessengerID(new BigDecimal(value), op);
            		}
            		break;
            case 2: 
            		if (null == value) {
            			q.oid_setQueryPickup((ObjectId)null, op);
            		} else {
            			q.oid_setQueryPickup(new BigDecimal(value), op);
            		}
            		break;
            case 4: q.setQueryIsPickedUp(Boolean.parseBoolean(value), op); break;
            case 5: q.setQueryPickedUpTime(Long.parseLong(value), op); break;
            case 6: q.setQueryIsDroppedOff(Boolean.parseBoolean(value), op); break;
            case 7: q.setQueryDroppedOffTime(Long.parseLong(value), op); break;
            case 11: q.setQueryInvoice(Integer.parseInt(value), op); break;
            default:
                // unknown or not supported
                break;
            }
        }
        catch (Exception e) {
        	System.out.println("**************************  _helperReconstrQuery catch blok");
		}
    
    }
    
    /**
     * Interface that allow public access to query builder
     */
	public QueryBuilder getQueryBuilder() { 
    	// Direct builder access can add clauses the caches cannot evaluate, so handing it out
    	// forces a database-side query.
    	this.hitDb = true;
		return this.builder;
	}

	/**
	 * An OR between conditions cannot be checked against cacheHits, so it sets hitDb.
	 */
	public void  or() { this.hitDb=true; this.builder.addWhereOr();}

	/**
	 * Grouped conditions are likewise left to the database and the complex query cache.
	 */
	public void  openParen() { this.hitDb=true; this.builder.addWhereOpenParen();}

	public void  closeParen() { this.hitDb=true; this.builder.addWhereCloseParen();}
	
	
	
	/**
	 * The target path is root, then the qualified name with dots turned into directory separators,
	 * then a final Delivery segment, so each table gets its own directory under root.
	 */
	public static void saveCache(String root) {
		String path          = "com.melveza.airsent.data.delivery.Delivery";
		String fullPath = root + File.separatorChar + path.replace('.',File.separatorChar) + File.separatorChar + "Delivery";

		// Only the QueryCacheImpl implementation can save; with any other cache type nothing is
		// written.
		if (DeliveryDO.cache instanceof QueryCacheImpl) {
			((QueryCacheImpl)DeliveryDO.cache).saveCache(DeliveryDO.class, fullPath);
		}
	}
    
	/**
	 * Builds the same path as saveCache and passes both the DO class and this query class to the
	 * cache loader.
	 */
	public static void loadCache(String root) {
		String path          = "com.melveza.airsent.data.delivery.Delivery";
		String fullPath = root + File.separatorChar + path.replace('.',File.separatorChar) + File.separatorChar + "Delivery";

		// With any other cache type nothing is loaded.
		if (DeliveryDO.cache instanceof QueryCacheImpl) {
			((QueryCacheImpl)DeliveryDO.cache).loadCache(DeliveryDO.class, DeliveryQuery.class, fullPath);
		}
	}
}
