package com.melveza.airsent.data.person;

import com.melveza.airsent.data.delivery.DeliveryDO;
import com.melveza.airsent.data.delivery.DeliveryQuery;
import com.melveza.appserver.server.sql.CachedDBTransaction;
import com.melveza.appserver.server.sql.DBConnection;
import com.melveza.appserver.server.sql.DBQuery;
import com.melveza.appserver.server.sql.DBRowUpdateException;
import com.melveza.appserver.server.sql.DBTransaction;
import com.melveza.appserver.server.sql.DatabaseManager;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ExtendedDBConnection;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.appserver.server.sql.ObjectIdException;
import com.melveza.appserver.server.sql.StandardDatabaseManager;
import com.melveza.appserver.server.sql.standard.DatabaseConfiguration;
import com.melveza.appserver.server.sql.standard.StandardLogicalDatabase;
import com.melveza.classloader.MultiClassLoader;
import com.melveza.dods.builder.generator.dataobject.GenericDO;
import com.melveza.dods.builder.generator.query.DataObjectException;
import com.melveza.dods.builder.generator.query.NonUniqueQueryException;
import com.melveza.dods.builder.generator.query.QueryBuilder;
import com.melveza.dods.builder.generator.query.QueryException;
import com.melveza.dods.builder.generator.query.RDBColumn;
import com.melveza.dods.builder.generator.query.RDBColumnValue;
import com.melveza.dods.builder.generator.query.RDBRow;
import com.melveza.dods.builder.generator.query.RDBTable;
import com.melveza.dods.builder.generator.query.RefAssertionException;
import com.melveza.util.Config;
import com.melveza.util.ConfigException;

import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.transaction.TransactionManager;

import org.enhydra.dods.Common;
import org.enhydra.dods.DODS;
import org.enhydra.dods.DriverDependencies;
import org.enhydra.dods.cache.CacheAdministration;
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.ConfigurationAdministration;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.cache.UpdateConfigurationAdministration;
import org.enhydra.dods.exceptions.AssertionDataObjectException;
import org.enhydra.dods.exceptions.CacheObjectException;
import org.enhydra.dods.statistics.Statistics;
import org.enhydra.xml.XMLConfig;

/**
 * Generated Data Object class.
 *
 * RDBTable: "address"
 * @see AddressDOI
 */
public class AddressDO extends GenericDO implements AddressDOI, Serializable {

    /** The underlying table's name. */
    public static final String tableName = "address";
    
    /** The RDBTable object for this RDBMS table. */
    public static final RDBTable table = new RDBTable(tableName);
    
    private static Boolean useOrderedWithTable = null;
    private static boolean useBinaryStreamForLongvarchar = false;
    static  String columnsNameString = null;

    /** Column object instance that corresponds to the PrimaryKey attribute. */
    public static final RDBColumn PrimaryKey = new RDBColumn(table, get_primaryKeyName());

    protected static final boolean notUsingOId = false;


	public String get_OriginDatabase() {
		return get_DataStruct().get_Database();
	}

    public String getTableName() {
        return tableName;
    }

	private AddressDataStruct data = null;
	private DBTransaction transaction = null;
	private static int objectIdentityType = -1;

	public DBTransaction get_transaction() {
		return transaction;
	}

	/**
	 * Returns false when a different transaction is already attached, and that transaction stays
	 * in place.
	 */
	protected boolean setTransaction(DBTransaction trans) {
		boolean isOK = false;
		if (get_transaction() == null) {
			transaction = trans;
			isOK = true;
		} else {
			if (get_transaction().equals(trans))
				isOK = true;
		}
		return isOK;
	}

    /**
     * Returns true if table data is read-only
     * @return read-only status.
     */
    public boolean isReadOnly() {
        return getConfigurationAdministration().getTableConfiguration().isReadOnly();
    }
    /**
    * Returns identity type of an object that this class represents
    * (integer, special, ...)
    * @return identity type of an object
    */
    public int objectIdentityType() {
		// The identity type is read from configuration once and kept in a static field for all
		// instances. -1 means not yet read.
		if (objectIdentityType == -1) {
			objectIdentityType =
                getConfigurationAdministration().getTableConfiguration()
                    .getObjectIdentityType();
		}
		return objectIdentityType;
    }
    
	public void set_Data(Object data) {
		this.data = (AddressDataStruct) data;
	}

	public void originalData_set(Object value) {
		originalData = (AddressDataStruct) value;
	}

	/**
	 * Readers see the working copy when one exists, otherwise the shared original.
	 */
	public Object get_Data() {
		return (null != data ?  data : originalData);
	}

	public AddressDataStruct getDataStruct() {
		return get_DataStruct();
	}

	public AddressDataStruct get_DataStruct() {
		return (AddressDataStruct) get_Data();
	}

	public Object originalData_get() {
		return originalData;
	}

	/**
	 * checkLoad() - reads from the database the complete dat for this
	 * DataObject, if the data have not yet been loaded.  isLoaded() tells
	 * whether or not data is loaded.
	 */
	private void checkLoad(boolean duplicateToo) throws DataObjectException {
		// A load is triggered when there is no original struct, or when the current struct is
		// empty. An instance that knows only its OId loads on first field access.
		if ((null == originalData) || get_DataStruct().isEmpty()) {
            try {
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for AddressDO id=" + get_OId() + ", error = " , e);
            }
        }
		// Writers pass true. Reads share originalData, but writes go into a private duplicate so
		// the cached struct is never modified in place.
		if (duplicateToo) {
            // A row already removed in the database cannot be modified through this object. Plain
            // reads are still allowed.
            if (isDeletedFromDatabase) {
                throw new DataObjectException("Object " + get_OId() + " is deleted");
            }
			if (null == data) {
				data = ((AddressDataStruct) originalData).duplicate();
				// The duplicate must be writable, because the original from the cache is
				// read-only.
				data.readOnly = false;
			}
		}
	}

	/* ----- Cloning, createCopy, clone, virgins ----- */

	/**
	 * Create new AddressDO instance
	 */
	protected AddressDO(boolean is_view)
	throws ObjectIdException, DatabaseManagerException {
		super(is_view);
        if (isTransactionCheck()) {
            printMsg(4,"DO without transaction context is created :" + (is_view?"":
                " Database: "+get_OriginDatabase()+" AddressDO class, oid: "+get_Handle() + ", version: " + get_Version()) + " \n");
            Throwable th = new Throwable();
            th.printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
	}

	/**
	 * Create new AddressDO instance
	 */
	protected AddressDO(boolean is_view, DBTransaction dbTrans)
	throws ObjectIdException, DatabaseManagerException {
		super(is_view);
		// setTransaction accepts the first transaction and after that only an equal one. A
		// mismatch is ignored here, because the return value is dropped.
		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null)
			originDatabase = dbTrans.getDatabaseName();
		if (originDatabase == null)
			originDatabase = get_logicalDBName();
		get_DataStruct().set_Database(originDatabase);
		addToTransactionCache(this, dbTrans);
	}

	protected AddressDO()
	throws ObjectIdException, DatabaseManagerException {
		super(false);
		get_DataStruct().set_Database(get_logicalDBName());
        if (isTransactionCheck()) {
            printMsg(4,"DO without transaction context is created : Database: "+get_OriginDatabase()+" AddressDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
            Throwable th = new Throwable();
            th.printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
		// A virgin is auto-saved only inside a transaction. Failures are logged, and the object is
		// still returned.
		if (autoSaveAllowed && isAutoSaveCreateVirgin() && (null != transaction)) {
			try {
				save(transaction, false);
			} catch (Exception ex) {
				printMsg(7,"Failed to AutoSave virgin DO: "+get_OriginDatabase()+" AddressDO class\n");
			}
		}
	}

	protected AddressDO(DBTransaction dbTrans)
	throws ObjectIdException, DatabaseManagerException {
		super(false);
		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null)
			originDatabase = dbTrans.getDatabaseName();
		if (originDatabase == null)
			originDatabase = get_logicalDBName();
		get_DataStruct().set_Database(originDatabase);
		addToTransactionCache(this, dbTrans);
		// Same virgin autosave as the no-argument constructor, now with the transaction given by
		// the caller.
		if (autoSaveAllowed && isAutoSaveCreateVirgin() && (null != transaction)) {
			try {
				save(transaction, false);
			} catch (Exception ex) {
				printMsg(7,"Failed to AutoSave virgin DO: "+get_OriginDatabase()+" AddressDO class\n");
			}
		}
	}

	public boolean isLoaded() {
		// Loaded means an original exists and the current struct is non-empty.
		return ((null != originalData) && (!get_DataStruct().isEmpty()));
	}

	/* ----- checkLoad, loadData, etc ----- */

	/**
	 * loadData() - load data for this DataObject.  Basically, creates
	 * a query with the DataObject's OId and runs it.
	 */
	public void loadData()
	throws SQLException, ObjectIdException, DataObjectException {
		// A non-empty current struct with no original gets a fresh empty original. The next check
		// then sees originalData set.
		if (null == originalData) {
			if (!get_DataStruct().isEmpty()) {
				originalData = new AddressDataStruct();
            }
        }

		ObjectId id = get_OId();
		// There is nothing to load for an object without an OId or one never stored, and the
		// method returns silently.
		if (null == id) {
			return;
        }
        if (!isPersistent()) {
            return;
        }
		AddressQuery query = new AddressQuery(get_transaction());
		query.setQueryOId(id);
		// The OId is the primary key, so more than one row is reported as a duplicate ObjectId
		// rather than a query error.
		query.requireUniqueInstance();
        try{
            query.setLoadData(true);
            AddressDO obj = query.getNextDO();
            if (null == obj) {
                throw new DataObjectException("AddressDO DO not found for id=" + id);
            }
            // The loaded instance's structs are adopted by reference, not copied.
            makeIdentical(obj);
        } catch (NonUniqueQueryException e) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
	}

	/**
	 * create instance of that class with requested oId
	 * @param OId value of oId
	 * @exception SQLException
	 * @exception ObjectIdException
	 * @exception DataObjectException
	 */
	protected AddressDO(ObjectId id)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		super(id);
		
        get_DataStruct().set_Database(get_logicalDBName());
        if (isTransactionCheck()) {
            printMsg(4,"DO without transaction context is created : Database: "+get_OriginDatabase()+" AddressDO class, oid: " + get_Handle() + ", version: " + get_Version() + " \n");
            Throwable th = new Throwable();
            th.printStackTrace(DODS.getLogChannel().getLogWriter(4));
        }
	}

	/**
	 * create instance of that class with requested oId
	 * @param OId value of oId
	 * @exception SQLException
	 * @exception ObjectIdException
	 * @exception DataObjectException
	 */
	protected AddressDO(ObjectId id, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		super(id);
		setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null)
			originDatabase = dbTrans.getDatabaseName();
		if (originDatabase == null)
			originDatabase = get_logicalDBName();
		get_DataStruct().set_Database(originDatabase);
		addToTransactionCache(this, dbTrans);
	}

    /**
     * Statistics instance
     */
	protected static Statistics statistics;
	protected static DataStructCache cache;
	private static boolean asynchCacheLoadNeeded = false;
	private static boolean simpleCacheUsed = true;
	/**
	 * has cache reached maximal size
	 */
	protected static boolean isFullCacheNeeded = false;
	private static String rootCache = null;
    
    protected static String __tmln = null;

	/**
	 * does caching was disabled from program (disabling can't cause automatical
     * enabling)
	 */
	private static boolean isDisabledCaching = false;

	/**
	 * logical database name used to access the class
	 */
	private static String logicalDbName = null;

    //tweak database specific features
    static DriverDependencies tweak = null;

    // unique OId string
    private String __the_handle;

    protected boolean deleted;

    public static Statistics get_statistics() {
      statistics = cache.getStatistics();
      return statistics;
    }

    /**
     * refreshStatistics() updates the cache statistics
     */
    public static void refreshStatistics() {
      cache.refreshStatistics();
    }

	
    public static String[] getUsedLogicalDatabases() {
        return get_UsedLogicalDatabases();
    }

	static public String[] get_UsedLogicalDatabases() {
		String [] str = new String[1];
		str[0] = get_logicalDBName();
		return str;
	}

    /**
     * readCacheConfiguration updates the configuration
     *
     */
       
    public static void readCacheConfiguration(String database)
    throws CacheObjectException {
        if (getConfigurationAdministration().isDisabled()) {
            throw(new CacheObjectException("Caching is disabled"));
        }
        Config tableConfig = null;
        Config cacheConfig = null;
        try {
            tableConfig = (Config)
                    DODS.getDatabaseManager().getConfig().getSection(
                        "DB." + database + "." + getCacheDodsTableName());
        } catch (Exception ex) { printMsg(7," AddressDO class\n : Using default configuration for '" +
            getCacheDodsTableName() + "' table");}
        try {
            cacheConfig = (Config)
                    DODS.getDatabaseManager().getConfig().getSection(
                        "DB." + database + "." + getCacheDodsTableName() +
                            ".cache");
        } catch (Exception e) { printMsg(7," AddressDO class\n : Using default cache configuration for '" +
            getCacheDodsTableName() + "' table");}
        cache.readConfiguration(tableConfig, cacheConfig, database);
        rootCache = ((StandardDatabaseManager)
            DODS.getDatabaseManager()).getDatabaseManagerConfiguration()
                                          .getCachePersistenceRoot();

    }

	/*
	 * public statistics methods
	 */

    public static boolean isAsynchCacheLoadNeeded() {
        return asynchCacheLoadNeeded;
    }
    
	public static int getAsynchLoadPriority() {
		return cache.getAsynchLoadPriority();
	}
    
	public static boolean isSimpleCacheUsed() {
		return simpleCacheUsed;
	}


	public static String getCacheDodsTableName() {
	    return "address";
	}     
 
    public static ConfigurationAdministration getConfigurationAdministration() {
        return cache;
    }


    /**
     * __beginTx  - transactional caching
     * @param ldb Logical Database Name
     * @return true - if local JTA transaction is started
     */
    protected static boolean __beginTx(String ldb) {
        // A local JTA transaction is started only when JTA is enabled and no global transaction is
        // active. Any failure is logged and reported as false.
        try {
            // beg tx
            boolean oneOfJTA = false;
            oneOfJTA = DODS.getDatabaseManager().getConfig().getBoolean("DB." + ldb + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false));
            if (oneOfJTA) {

                // get name of transaction manager
                if (null == __tmln) {
                    StandardLogicalDatabase ldbs = null;
                    ldbs = (StandardLogicalDatabase)
                                DODS.getDatabaseManager().findLogicalDatabase(ldb);
                    DatabaseConfiguration lDbConf = ldbs.getDatabaseConfiguration();
                    __tmln = lDbConf.getXaTransactionManagerLookupName();
                }
                // get "global" transaction manager
                InitialContext ic =
                            new InitialContext();
                TransactionManager tm =
                        (TransactionManager)ic.lookup(__tmln);
				if (null != tm) {
                    // 6 - no transaction
					if (javax.transaction.Status.STATUS_NO_TRANSACTION ==
						tm.getStatus()) {
                            // local JTA transaction
							tm.setTransactionTimeout(4800);
							tm.begin();
                            return true;
					}
				}
            }

        } catch (Exception e) {
			DODS.getLogChannel().write(4,"",e);
		}
        return false;
    }

    /**
     * __endTx - complete transactional caching
     */
    protected static void __endTx() {
        try {
            // get "global" transaction manager
            InitialContext ic =
                            new InitialContext();
            TransactionManager tm =
                        (TransactionManager)ic.lookup(__tmln);
            // This is called only after __beginTx returned true. Commit errors are logged, not
            // thrown.
            tm.commit();
        } catch (Exception e) {
			DODS.getLogChannel().write(4,"",e);
		}
    }

    /**
     * saveCaches writes the contents of tables DataStruct nad QBE (if exist)
     * cache into an XML file
     *
     */
    public static void saveCaches() {
    	AddressQuery.saveCache(rootCache);
    }

    /**
     * _loadCaches - loads the contents of tables DataStruct nad QBE (if exists) cache
     * from the XML file
     */
    private static void _loadCaches() {
    	AddressQuery.loadCache(rootCache);
    }

    /**
     * loadCaches - loads caches from a XML file, inside a local JTA
     * transaction when one is configured
     */
    public static void loadCaches()
    throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    	boolean localTx = false;
        try {
            // The cache load runs inside its own JTA transaction only when __beginTx started one,
            // and finally commits only that case.
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7,"LOAD cache started utx:" + localTx);
            _loadCaches();
        } finally {
            if (localTx) {
                __endTx();
            }
        }
    }

    /**
     * refreshCache - refreshes the cache, inside a local JTA transaction
     * when one is configured
     */
    public static void refreshCache()
    throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    	boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7,"REFRESH cache started utx:" + localTx);
            __refreshCache();
        } finally {
            if (localTx) {
                __endTx();
            }
        }
    }

/**
*  for internal use from SYNCH LOAD
*/
    private static void __refreshCache()
    throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
		getConfigurationAdministration().getCacheAdministration(0).refresh();
		String querySnt = cache.getInitialQueryCache();
		int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
		int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
		int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
		int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

		// A maximum size of 0 turns off the data-struct cache, so no counting or preloading
		// happens, only the statistics refresh.
		if (maxSize != 0) {
			cache.checkFull();
			if (cache.isFull()) {
				// A FullCacheCountLimit of 0 means never full. A positive limit means full only
				// while the table has fewer rows than the limit. A negative limit means always
				// full.
				if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
					isFullCacheNeeded = false;
				} else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
					int numOfRows = 0;
					DBTransaction tmpTransaction = null;
					try {
						tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
						// clear the transaction cache
						_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
						AddressQuery query = new AddressQuery(tmpTransaction);
						if (queryTimeoutCacheInit > 0)
							query.set_QueryTimeout(queryTimeoutCacheInit);
						if (queryTimeLimitCacheInit > 0)
							query.setQueryTimeLimit(queryTimeLimitCacheInit);
						if (maxExecuteTimeCacheInit > 0)
							query.setMaxExecuteTime(maxExecuteTimeCacheInit);
						try {
							numOfRows = query.getCount();
						} catch (NonUniqueQueryException ex) {
							throw new ObjectIdException("Duplicate ObjectId");
						}
					} finally {
						if (tmpTransaction != null) {
							tmpTransaction.release();
						}
					}
					// For example, a limit of 1000 with 800 rows makes the cache authoritative.
					// With 1200 rows, misses must go to the database.
					if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()) {
						isFullCacheNeeded = true;
					} else {
						isFullCacheNeeded = false;
					}
				} else {
					isFullCacheNeeded = true;
				}
			}
			if (querySnt != null) {
				DBTransaction tmpTransaction = null;
				try {
					tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
					// clear the transaction cache
					_tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
					AddressQuery query = new AddressQuery(tmpTransaction);
					if (queryTimeoutCacheInit > 0)
						query.set_QueryTimeout(queryTimeoutCacheInit);
					if (queryTimeLimitCacheInit > 0)
						query.setQueryTimeLimit(queryTimeLimitCacheInit);
					if (maxExecuteTimeCacheInit > 0)
						query.setMaxExecuteTime(maxExecuteTimeCacheInit);
					query.hitDatabase();
					int initMaxSize = 0;
					if (cache.getInitialDSCacheSize() > 0) {
						initMaxSize = cache.getInitialDSCacheSize();
					}
					// A positive initial size smaller than the maximum, or any positive size with
					// an unbounded maximum (negative), caps the preload. The cache then no longer
					// holds every row.
					if ((initMaxSize > 0) && ((initMaxSize < maxSize) || (maxSize < 0))) {
						isFullCacheNeeded = false;
						maxSize = initMaxSize;
					}
					// Zero or negative sizes become -1, meaning no row limit. For example, initial
					// 500 with maximum 2000 fetches 500 rows.
					int maxAbs = (maxSize > 0) ? maxSize : -1;
					try {
						query.setMaxRows(maxAbs);
					} catch (NonUniqueQueryException nuEx) {
						System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were     " +
								" found.");
					}
					// "*" preloads the whole table. Any other value is appended as raw WHERE text.
					if (!querySnt.equals("*")) {
						QueryBuilder builder = query.getQueryBuilder();
						builder.addWhere(querySnt);
					}
					try {
						if (cache.getInitialCacheFetchSize() > 0) {
							query.set_FetchSize(cache.getInitialCacheFetchSize());
						}
						query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(),
							cache.getTableConfiguration().getInitCachesResultSetConcurrency());
						query.setLoadData(true);
						// A single getNextDO call with load-data on runs the query that fills the
						// cache. The returned DO is discarded.
						query.getNextDO();
					} catch (NonUniqueQueryException ex) {
						throw new ObjectIdException("Duplicate ObjectId");
					}
				} finally {
					if (tmpTransaction != null) {
						tmpTransaction.release();
					}
				}
			}
		}
		cache.refreshStatistics();
        // After a synchronous refresh, no asynchronous load is pending.
        asynchCacheLoadNeeded = false;
    }

    /**
     * disableCaching - disables cache
     * if DatabaseManager.DB.ldbname.TableName.cache.CachePersistenceOnDisableCaching
     * is set to true then save cache into an xml file
     *
     */
    public static void disableCaching()
    throws SQLException,DatabaseManagerException, ObjectIdException, DataObjectException {
        boolean save = ((StandardDatabaseManager)
            DODS.getDatabaseManager()).getDatabaseManagerConfiguration()
                            .isCachePersistenceOnDisableCaching();
        // The cache is saved before it is disabled, so enableCaching can reload it when
        // persistence is on.
        if (save) {
            saveCaches();
        }
        isDisabledCaching = true;
        getConfigurationAdministration().getCacheAdministration(0).disable();
    }

    /**
     * enableCaching - enables and loads caches from xml file
     * set CachePersistenceOnDisableCaching to save/load cache contents on
     * disable/enable
     */
    public static void enableCaching()
    throws SQLException,DatabaseManagerException, ObjectIdException, DataObjectException {
    	boolean localTx = false;
        try {
            localTx = __beginTx(get_logicalDBName());
            DODS.getLogChannel().write(7,"ENABLE cache started utx:" + localTx);
            __enableCaching();
        } finally {
            if (localTx) {
                __endTx();
            }
        }
    }

    /**
     * Internal use for enableCaching; calls when enclosed into utx
     */
    public static void __enableCaching()
    throws SQLException,DatabaseManagerException, ObjectIdException, DataObjectException {
        // Only a cache disabled through disableCaching is re-enabled here. Otherwise the call does
        // nothing.
        if (isDisabledCaching) {
            getConfigurationAdministration().getCacheAdministration(0).enable();
            int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
            int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
            int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
            int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

            if (maxSize != 0) {
                if (cache.isFull()) {
                    if (cache.getTableConfiguration().getFullCacheCountLimit() == 0) {
                        isFullCacheNeeded = false;
                    } else
                    if (cache.getTableConfiguration().getFullCacheCountLimit() > 0) {
                        int numOfRows = 0;
                        DBTransaction tmpTransaction = null;
                        try {
                            tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                            // clear transaction cache
                            _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                            AddressQuery query = new AddressQuery(tmpTransaction);
                            if (queryTimeoutCacheInit > 0)
                                query.set_QueryTimeout(queryTimeoutCacheInit);
                            if (queryTimeLimitCacheInit > 0)
                                query.setQueryTimeLimit(queryTimeLimitCacheInit);
                            if (maxExecuteTimeCacheInit > 0)
                                query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                            try {
                                numOfRows = query.getCount();
                            } catch (NonUniqueQueryException ex) {
                                throw new ObjectIdException("Duplicate ObjectId");
                            }
                        } finally { /* try */
                            if (tmpTransaction != null) {
                                tmpTransaction.release();
                            }
                        } /* finally */
                        if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit())
                            isFullCacheNeeded = true;
                        else
                            isFullCacheNeeded = false;
                    } else
                    if (cache.getTableConfiguration().getFullCacheCountLimit() < 0)
                        isFullCacheNeeded = true;

                }
                String querySnt = cache.getInitialQueryCache();
                if (querySnt != null) {
                    DBTransaction tmpTransaction = null;
                    try {
                        tmpTransaction = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                        // clear transaction cache
                        _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                        AddressQuery query = new AddressQuery(tmpTransaction);
                        if (queryTimeoutCacheInit > 0)
                            query.set_QueryTimeout(queryTimeoutCacheInit);
                        if (queryTimeLimitCacheInit > 0)
                            query.setQueryTimeLimit(queryTimeLimitCacheInit);
                        if (maxExecuteTimeCacheInit > 0)
                            query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                        query.hitDatabase();
                        int initMaxSize = 0;
                        if (cache.getInitialDSCacheSize() > 0) {
                            initMaxSize = cache.getInitialDSCacheSize();
                        }
                        if (initMaxSize > 0)
							if ((initMaxSize < maxSize) || (maxSize < 0)) {
								isFullCacheNeeded = false;
								maxSize = initMaxSize;
                            }
                        int maxAbs = (maxSize > 0) ? maxSize : -1;
                        try {
                            query.setMaxRows(maxAbs);
                        } catch (NonUniqueQueryException nuEx) {
                            System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
                        }
                        if (!querySnt.equals("*")) {
                            QueryBuilder builder = query.getQueryBuilder();
                            builder.addWhere(querySnt);
                        }
                        try {
                            if (cache.getInitialCacheFetchSize() > 0) {
                                query.set_FetchSize(cache.getInitialCacheFetchSize());
                            }
                            query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(),
                                                       cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                            query.setLoadData(true);
                            query.getNextDO();
                        } catch (NonUniqueQueryException ex) {
                            throw new ObjectIdException("Duplicate ObjectId");
                        }

                    } finally { /* try */
                        if (tmpTransaction != null) {
                            tmpTransaction.release();
                        }
                    } /* finally */
                }

            }
            asynchCacheLoadNeeded = false;
            boolean save = ((StandardDatabaseManager)
                DODS.getDatabaseManager()).getDatabaseManagerConfiguration()
                                .isCachePersistenceOnDisableCaching();
            // loadCaches opens its own JTA transaction, which __beginTx skips when enableCaching
            // already started one.
            if (save) {
                loadCaches();
            }
        }
    }
	/*
	 * Cache related methods
	 */

	/**
	 *  Adds a data struct to the cache.
	 *
	 */
	 public static synchronized void addToCache(AddressDataStruct newDS) {
		/* Simple protection from adding an empty or non readOnly data struct to the cache */
                if (newDS.isEmpty() && cache.isFull() && isFullCacheNeeded) {
                    Error err = new Error("empty DS");
                        DODS.getLogChannel().write(3, newDS.toString(), err);
                        throw err;
		}

                // Shared entries must be read-only so a DO never edits a cached struct in place.
                if (!newDS.readOnly) {
                    Error err = new Error("not read only goes to Hollywood");
                    DODS.getLogChannel().write(3, newDS.toString(), err);
				throw err;
        }
        cache.addDataStruct(newDS);
		}

        /**
	 *  Adds a current object's data struct to the cache.
	 *
	 */
	public void addToCache() {
        addToCache((AddressDataStruct) originalData_get());
    }

        /**
	 *  Updates a data struct in the cache or (if the data struct is not in the cache yet)
	 *  adds it to the cache.
	 *
	 */
	 synchronized public static AddressDataStruct updateCache(AddressDataStruct updDS) {
		// A null from the cache means the struct was not present. The argument itself is returned
		// so callers always get a struct.
		AddressDataStruct ret = (AddressDataStruct)cache.updateDataStruct(updDS);
		if (ret == null)
			return updDS;
		return ret;
	}

        /**
	 *  Updates current object's data struct in the cache or (if the data struct is not in the cache yet)
	 *  adds it to the cache.
	 */
	public void updateCache() {
		updateCache((AddressDataStruct) originalData_get());
	}

        /**
	 * Deletes a data struct from the cache
	 *
	 */
	 synchronized public static AddressDataStruct deleteFromCache(AddressDataStruct data) {
		cache.deleteDataStruct(data);
        return data;
	}

        /**
         * Removes a data struct from the cache
         *
         */
         synchronized public static void removeFromCache(String dbName, String handle) {
            // The handle must match the "<db>.address.<oid>" form used when entries were added.
            String cacheHandle = dbName + "." + "address" + "." + handle;
            cache.removeDataStruct(cacheHandle);
   }
      /**
   	 * Deletes a current object's data struct from the cache
   	 *
   	 */
	public void deleteFromCache() {
        deleteFromCache((AddressDataStruct) originalData_get());
	}

	/**
	 * Removes a data struct from the cache
	 *
	 */
	synchronized public static AddressDataStruct removeFromCache(AddressDataStruct data) {
		return (AddressDataStruct) cache.removeDataStruct(data);
	}

	/**
	 * Removes a current instance data struct
	 * from the cache
	 */
	public void evict() {
		// Only stored objects have a cache entry to evict.
		if (isPersistent())
			removeFromCache((AddressDataStruct) originalData_get());
	}

	/**
	 * Removes all defined object's data struct
	 * from the cache
	 */
	public static void evict(AddressDataStruct [] DSs) {
		for (int i = 0; i < DSs.length; i++) {
			removeFromCache(DSs[i]);
		}
	}
    
    /**
	 * Removes all defined object's data structs from the cache specified by their
     * primary keys (handles)
	 */
	public static void evict(String dbName, String[] handles) {
		if (handles != null) {
			for (int i = 0; i < handles.length; i++) {
				removeFromCache(dbName, handles[i]);
			}
		}
	}

	private static void calculateCacheParameters()
	throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {
    	int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
		if (maxSize != 0) {
			int numOfRows = 0;
			int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
			int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
			// The table is counted only if one of the row-count limits is configured.
			if ((synchLoadRowCountLimit > 0) || (simpleCacheRowCountLimit > 0)) {
				DBTransaction tmpTransaction =
                    DODS.getDatabaseManager().createTransaction(get_logicalDBName());
				AddressQuery query = new AddressQuery(tmpTransaction);
				try {
					numOfRows = query.getCount();
				} catch (NonUniqueQueryException ex) {
					throw new ObjectIdException("Duplicate ObjectId");
				} finally {
					if (tmpTransaction != null) {
						tmpTransaction.release();
					}
				}
				// Large tables switch to asynchronous loading, but only when no priority was
				// configured, where -1 means none.
				if ((synchLoadRowCountLimit > 0) && (numOfRows >= synchLoadRowCountLimit)) {
					if (getAsynchLoadPriority() < 0) {
						cache = (DataStructCache)UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
					}
				}
				// At or above the limit, the simple query cache is given size 0, which disables
				// it.
				if ((simpleCacheRowCountLimit > 0) && (numOfRows >= simpleCacheRowCountLimit)) {
					simpleCacheUsed = false;
					CacheAdministration simpleCache = cache.getCacheAdministration(1);
					simpleCache = UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
				}
			}
		}
    }

	/**
	 * refresh() - instance method forces reloading data from the database for
	 * this DataObject instance.
	 *
	 */
	 public void refresh()
	throws DataObjectException {
        try {
			loadData();
        } catch (Exception e) {
            throw new DataObjectException("Unable to load data for AddressDO id=" + get_OId() + ", error = " , e);
        }
    }

	/**
	 * refresh(DOs) - static method reloads the data for the argument DOs.
	 * Doesn't currently perform any particular optimization strategy.
	 */
	public static void refresh(AddressDO [] DOs)
	throws DataObjectException {
		for (int i = 0; i < DOs.length; ++i) {
			DOs[i].refresh();
		}
	}

	/**
	 * refresh(query) - static method refreshes the cache on the basis of the
	 * passed query. It removes from the cache all the data structs specified
	 * by it.
	 */
	public static void refresh(String querySnt)
	throws QueryException {
		try {
			QueryBuilder qb = new QueryBuilder();
			qb.select(PrimaryKey);
			qb.addWhere(querySnt);
			RDBRow row;
            String database = get_logicalDBName();
            BigDecimal objId;
            String handle;
			try {
				// Every key matched by the raw WHERE text is evicted. Any failure is swallowed and
				// printed, so callers never see the declared QueryException.
				while ((null != (row = qb.getNextRow()))) {
					objId = row.get(PrimaryKey).getBigDecimal();
					handle = objId.toString();
					removeFromCache(database, handle);
				}
            } catch (Exception e) {
            throw new QueryException(" Query Exception occured,");
            }
        } catch (Exception ex) {
            System.out.println("Error in refresh(String) of DO object.");
        }
	}

	/**
	 * createVirgin() - public factory method for DataObjects which creates a new
	 * instance of AddressDO.
	 * @return  AddressDO instance which
	 * is default AddressDO instance (not initialized subclass
	 */
	public static AddressDO createVirgin()
	throws DatabaseManagerException, ObjectIdException {
        try {
            boolean oneOfJTA = false;
            // Under JTA a virgin is given its own new transaction. Config or SQL errors fall back
            // to a DO without a transaction.
            oneOfJTA = DODS.getDatabaseManager().getConfig().getBoolean("DB." + get_logicalDBName() + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false));
            if (oneOfJTA) {
                return new AddressDO(DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
            }
        } catch (ConfigException e) {} catch (SQLException e) {}
		return new AddressDO();
	}

	/**
	 * createVirgin() method for DataObjects which creates a new
	 * instance of AddressDO.
	 * @return  AddressDO instance
	 */
	public static AddressDO createVirgin(DBTransaction dbTrans)
	throws DatabaseManagerException, ObjectIdException {
		return new AddressDO(dbTrans);
	}

	/**
	 * "public" createExisting() - public factory method, creates AddressDO instance for
	 * an exsisting record, given its OId
	 *
	 * @param  handle value of oid
	 * @return AddressDO primed with data for particular
	 * AddressDataStruct (including subclass instance)
	 */
	
	public static AddressDO createExisting(BigDecimal bd)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		// publicCreateExisting returns null for a null key. With JTA configured and no transaction
		// passed, it opens its own transaction.
		return publicCreateExisting(null, bd, null);	
    }
    
    public static AddressDO ceInternal(BigDecimal bd)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == bd) {
			return null;
        }
        return ceInternal(new ObjectId(bd));
    }

    public static AddressDO ceInternal(BigDecimal bd, DBTransaction dbTrans)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == bd) {
            return null;
        }
        return ceInternal(new ObjectId(bd), dbTrans);
    }

	public static AddressDO createExisting(BigDecimal bd, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return publicCreateExisting(null, bd, dbTrans);	
	}

	/**
	 * "public" createExisting() - public factory method (with 1 arg), creates AddressDO instance for
	 * an exsisting record, given its OId
	 *
	 * @param  oid  value of the OId defining the desired instance
	 * @return AddressDO primed with data for particular
	 * AddressDataStruct (including subclass instance)
	 */
    	public static AddressDO createExisting(String handle)
	{
        AddressDO ret = null;
        try {
            // A non-numeric handle makes new BigDecimal throw. These String overloads log and
            // return null instead of throwing.
            BigDecimal bd = new BigDecimal(handle);
            ret = publicCreateExisting(null, bd, null);	
        } catch (Exception e) {printMsg(7," AddressDO class\n : Create existing failed");}
        return ret;
    }


    public static AddressDO ceInternal(String handle)
	{
        AddressDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = ceInternal(bd);
        } catch (Exception e) {printMsg(7," AddressDO class\n : Create existing failed");}
        return ret;
    }


    public static AddressDO createExisting(String handle, DBTransaction dbTrans) {
        AddressDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = publicCreateExisting(null, bd, dbTrans);	
        } catch (Exception e) {printMsg(7," AddressDO class\n : Create existing failed");}
        return ret;
    }

    public static AddressDO ceInternal(String handle, DBTransaction dbTrans) {
        AddressDO ret = null;
        try {
            BigDecimal bd = new BigDecimal(handle);
            ret = ceInternal(bd, dbTrans);
        } catch (Exception e) {printMsg(7," AddressDO class\n : Create existing failed");}
        return ret;
    }


	/**
	 * Lookup order: transaction cache, then the shared data-struct cache, then the database. Only
	 * a DO not found in the transaction is marked persistent and clean here.
	 */
	public static AddressDO ceInternal(ObjectId id, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		boolean isNewDO = true;
		if (null == id)
			return null;
		// search transaction cache with cache handle
		String cacheHandle = get_logicalDBName() + "." + "address" + "." + id.toString();
		AddressDO ret = null;
		AddressDataStruct data = null;
		// Without a transaction, or with one lacking a cache, every call builds a new DO.
		if ((null != dbTrans) && (null != _tr_(dbTrans).getTransactionCache())) {
			ret = (AddressDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
			isNewDO = (ret == null);
		}
		if (ret == null) {
            // construct the data object for that handle
            ret = (AddressDO) createDO(id,  dbTrans);
		}
        // now we have the data object, need to check whether we have
		// the datastruct for it
		if (ret.get_DataStruct().isEmpty()) {
			// see if cache has it
			data = findCachedObjectByHandle(cacheHandle);
			if (data != null)
				ret.originalData_set(data);
			else {
				// A handle starting with "null." means no logical database name was resolved. This
				// is only logged, and loading continues.
				if (cacheHandle.startsWith("null.")) {
					DODS.getLogChannel().write(3, "cache handle starts with null, get_logicalDBName()=" + 
									get_logicalDBName(), new Throwable());
				} else if( (cache.isFull()) &&
						  (isFullCacheNeeded) &&
						  (DODS.getLogChannel().isEnabled(7))
						) {
					printMsg(7,"==================");
					printMsg(7,"datastruct cache size " +
                        cache.getCacheAdministration(0).getCacheSize());
					printMsg(7,"simple qry cache size " +
                        cache.getCacheAdministration(1).getCacheSize());
					printMsg(7,"complex qy cache size " +
                        cache.getCacheAdministration(2).getCacheSize());
					printMsg(7,"multij qry cache size " +
                        cache.getCacheAdministration(3).getCacheSize());
					printMsg(7,"cache content "+
                        cache.getCacheContent());
					printMsg(7,"data not found in cache for " + cacheHandle);
					printMsg(7,"==================");
				}
			}
		}
		if (isNewDO) {
			// Finally, mark DO as persistent
			ret.setPersistent(true);
		}
        // lazy loading is decided by the table configuration
		if ((cache.getTableConfiguration().isLazyLoading()) && (!cache.isFull() || !isFullCacheNeeded)) {
			statistics.incrementLazyLoadingNum();
		} else {
			// loadData runs only when the struct is still empty after both cache lookups.
			if (ret.get_DataStruct().isEmpty())
				ret.loadData();
		}
		if (isNewDO)
			ret.markClean();
		return ret;
	}

	protected static AddressDO ceInternal(ObjectId id)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == id)
			return null;
		return ceInternal(id, null);
	}

	protected static AddressDO ceInternal(ResultSet rs)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == rs)
			return null;

        AddressDO ret = null;

        ret = new AddressDO(rs);

        return ret;
    }

	protected static AddressDO ceInternal(ResultSet rs, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == rs)
			return null;
		AddressDO ret = null;
		// The OId column must be present in the ResultSet. A missing column raises SQLException
		// from the driver.
		BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
		String cacheHandle = get_logicalDBName() + "." + "address" + "." + tmpOid;
		if ((null != dbTrans) && (null != _tr_(dbTrans).getTransactionCache())) {
			ret = (AddressDO) _tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
		}

		// A DO already in the transaction is reused, and it is filled from this row only if it has
		// no data yet. Pending changes in a loaded DO are never overwritten.
		if (null != ret) {		
			if (!ret.isLoaded()) {
				ret.initFromResultSet(rs);
			}
			return ret;
		}

		// Don't look in ds cache : see if any dataStruct mods are waiting
		// (hence not in cache) or rs mods (need to be sync'ed first)
		if (useOrderedWithTable != null) {
            ret = new AddressDO(new ObjectId(tmpOid), dbTrans);
			ret.initFromResultSet(rs);
		} else {
			ret = new AddressDO(rs, dbTrans);
		}

		return ret;
	}

	protected static AddressDO ceInternal(RDBRow row)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == row) { return null; }
		RDBColumnValue pk = null;
		try {
			pk = row.get(PrimaryKey);
			return ceInternal(pk);
		} catch (Exception e) {
			throw new DataObjectException("Cannot create AddressDO, row does not "
						 +"contain AddressDO primary key.");
		}
	}

	protected static AddressDO ceInternal(RDBRow row, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == row) { return null; }
		RDBColumnValue pk = null;
		try {
			pk = row.get(PrimaryKey);
            return ceInternal(pk, dbTrans);
		} catch (Exception e) {
			throw new DataObjectException("Cannot create AddressDO, row does not "
						 +"contain AddressDO primary key.");
		}
	}

	protected static AddressDO ceInternal(RDBColumnValue pk)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == pk) {
			return null;
		}
		// This only accepts a value taken from this table's PrimaryKey column.
		if (!pk.equals(PrimaryKey)) {
			throw new DataObjectException("Cannot create AddressDO, RDBColumnValue is"
				+" not AddressDO.PrimaryKey.");
		}
		BigDecimal bd = null;
		try {
			bd = pk.getBigDecimal();
		} catch (Exception e) {
			throw new DataObjectException("Cannot create AddressDO, bad primary key.");
		}
		// A NULL key value gives a null DO rather than an exception.
		if (null == bd) {
			return null;
		}
		return ceInternal(bd);
	}

	protected static AddressDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		if (null == pk) {
			return null;
		}
		if (!pk.equals(PrimaryKey)) {
			throw new DataObjectException("Cannot create AddressDO, RDBColumnValue is"
				+" not AddressDO.PrimaryKey.");
		}
		BigDecimal bd = null;
		try {
			bd = pk.getBigDecimal();
		} catch (Exception e) {
			throw new DataObjectException("Cannot create AddressDO, bad primary key.");
		}
		if (null == bd) {
			return null;
		}
		return ceInternal(bd, dbTrans);
	}

	/**
	 * createCopy(data) - public factory method for DataObjects which
	 * creates a brand new instance of AddressDO based on the data
	 * passed.  This is useful when you hand-build the DataStruct part
	 * of a tree, and want to wrap the data struct tree with the
	 * DataObject tree (for example, to pass to code expecting the DO
	 * model).
	 * <p>
	 * createCopy preserves the OId - it creates
	 * a copy of the instance, rather than creating a new instance in the
	 * database.
	 *
	 * @param  data  instance's data
	 * @return the new AddressDO instance
	 */
	public static AddressDO createCopy(AddressDataStruct data)
	throws DatabaseManagerException, ObjectIdException {
		// Copies made from a struct are built as views. This overload does not mark the copy
		// clean.
		AddressDO ret = new AddressDO(true);
		ret.originalData_set(data);
		return ret;
	}

	/**
	 * createCopy(data) - public factory method for DataObjects which
	 * creates a brand new instance of AddressDO based on the data
	 * passed.  This is useful when you hand-build the DataStruct part
	 * of a tree, and want to wrap the data struct tree with the
	 * DataObject tree (for example, to pass to code expecting the DO
	 * model).
	 * <p>
	 * createCopy preserves the OId - it creates
	 * a copy of the instance, rather than creating a new instance in the
	 * database.
	 *
	 * @param  data  instance's data
	 * @return the new AddressDO instance
	 */
	public static AddressDO createCopy(AddressDataStruct data, DBTransaction dbTrans)
	throws DatabaseManagerException, ObjectIdException {
		AddressDO ret = new AddressDO(true, dbTrans);
		ret.originalData_set(data);
		ret.markClean();
		return ret;
	}

	/**
	 * createCopy(orig) - public factory method for DataObjects which creates a
	 * brand new instance of AddressDO which is a copy of the instantce passed,
	 * including DataStruct.  This is useful when you want to "back up" an instance
	 * of a DataObject which you are about to change.
	 * <p>
	 * The OId is preserved (meaning the copy is a different instance of this
	 * same database row).
	 *
	 * @param  the AddressDO instance to copy
	 * @return  the new AddressDO instance
	 */
	public static AddressDO createCopy(AddressDO orig)
	throws DatabaseManagerException, ObjectIdException {
		if (null == orig) {
			return null;
        }
		AddressDO ret = new AddressDO(true);
		if (null != orig.originalData_get()) {
			ret.originalData_set(orig.originalData_get());
			ret.markClean();
			// The copy shares the original struct and the transaction reference, so changes made
			// through it go into that transaction.
			ret.transaction = orig.transaction;
			ret.setPersistent(orig.isPersistent());
		}
		return ret;
	}

	/**
	 * createCopy(orig) - public factory method for DataObjects which creates a
	 * brand new instance of AddressDO which is a copy of the instantce passed,
	 * including DataStruct.  This is useful when you want to "back up" an instance
	 * of a DataObject which you are about to change.
	 * <p>
	 * The OId is preserved (meaning the copy is a different instance of this
	 * same database row).
	 *
	 * @param  the AddressDO instance to copy
	 * @return  the new AddressDO instance
	 */
	public static AddressDO createCopy(AddressDO orig, DBTransaction dbTrans)
	throws DatabaseManagerException, ObjectIdException {
		if (null == orig) {
			return null;
        }
		// The copy is registered in dbTrans, and orig's own transaction is not taken over.
		AddressDO ret = new AddressDO(true, dbTrans);
		if (null != orig.originalData_get()) {
			ret.originalData_set(orig.originalData_get());
			ret.markClean();
			ret.setPersistent(orig.isPersistent());
		}
		return ret;
	}

	/**
	 * Forces object to re-load it's data
	 */
	public void reload() {
		// Both structs are cleared, keeping the OId and the version, so the next field access
		// reloads through checkLoad.
		dumpData(false);
	}

	/**
	 * get handle
	 *
	 * @return handle -
	 */
	public String get_Handle()
	throws DatabaseManagerException {
        // The handle exists only after set_OId, and an unset one is reported as an exception
        // rather than null.
        if (null == __the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }
		return __the_handle;
	}

    public String get_CacheHandle()	throws DatabaseManagerException {
        String ret = get_OriginDatabase() + "." + getTableName() + "." + get_Handle();
        return ret;
    }


	/**
	 * create Instance with knowing oId
	 * @param oid value of oId
	 * @return AddressDO instance
	 * @exception SQLException
	 * @exception ObjectIdException
	 * @exception DataObjectException
	 */

	public static GenericDO createDO(ObjectId oid)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return new AddressDO(oid);
	}

	/**
	 * create Instance with knowing oId
	 * @param oid value of oId
	 * @return AddressDO instance
	 * @exception SQLException
	 * @exception ObjectIdException
	 * @exception DataObjectException
	 */

	public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		return new AddressDO(oid, dbTrans);
	}

	/**
	 * check is handle the same
	 * @param oId value of oId
	 * @return boolean
	 */
	public boolean hasMatchingHandle(String handle) {
		boolean ret = false;
      if (null == __the_handle) {
         return false;
      }
		ret = __the_handle.equals(handle);
		return ret;
	}

	/**
	 * only try to lookup stuff in transaction cache
	 * @param oId value of oId
	 * @return object
	 */
	 public AddressDO findTransactionCachedObjectByHandle(String cacheHandle) {
		// Only the attached transaction's cache is searched, never the shared cache.
		if (null == cacheHandle) {
			return null;
        }
		if ((get_transaction() != null) && (_tr_(get_transaction()).getTransactionCache() != null))
			return  (AddressDO) _tr_(get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
		return null;
	}

	/**
	 * search datastruct cache with key
	 * @param key key for search
	 * @return object
	 */
	public static AddressDataStruct findCachedObjectByHandle(String cacheHandle) {
		if (null == cacheHandle) {
			return null;
        }
		return (AddressDataStruct) cache.getDataStructByHandle(cacheHandle);
	}

	
	/**
	 * make Identical
     * @param orig AddressDO instance
	 */
	protected void makeIdentical(AddressDO orig)
	{
		super.makeIdentical(orig);
		originalData = orig.originalData;
		data = orig.data;
	}
	/**
	 * get version
	 * @return the version (which is an integer)
	 */
	public int get_Version() {
		// While a working copy exists, its version wins over the one kept by the superclass.
		return (null != data ?
		   data.get_Version() : super.get_Version());
	}

	public int get_NewVersion() {
		if (null != data)
			return data.get_Version();
		return super.get_Version();
	}

	/**
	 * Set this DataObject's version
	 * @param _ver the new version
	 */
	public void set_Version(int _ver) {
        // Versions are never lowered. A smaller value only prints a stack trace and is ignored.
        if(_ver < get_Version())
            {new Throwable("WOW, (" + get_OId() + ") oldVer:"+get_Version()+", new one is "+_ver).printStackTrace();}
        else
            if (null != data) {
                data.set_Version(_ver);
            } else {
                super.set_Version(_ver);
            }
	}
	
	/**
	 * The argument is unused. Any call forces a version increment through doTouch, which does
	 * nothing without a transaction.
	 */
	public void set_NewVersion(int _ver) {
        try{
            doTouch();
        } catch (Exception e) { 
            printMsg(7," AddressDO class\n : can't set new version ");
        }	
	}

    /**
     * make instance readOnly
     */
	public void makeReadOnly() {
        if (null == data) {
            try {
                checkLoad(true);
            } catch (Exception ex) {
                printMsg(7," MakeReadOnly failed: Database: "+get_OriginDatabase()+" AddressDO class, oid: "+get_OId() + ", version: " + get_Version() + " \n");
                Throwable th = new Throwable();
                th.printStackTrace(DODS.getLogChannel().getLogWriter(4));
            }
        }
		// A missing working copy was made by checkLoad above.
		data.readOnly = true;
	}

    /**
     * make instance readWrite
     */
    public void makeReadWrite() {
        if (null == data) {
            try {
                checkLoad(true);
            } catch (Exception ex) {
                printMsg(7," MakeReadWrite failed: Database: "+get_OriginDatabase()+" AddressDO class, oid: "+get_OId() + ", version: " + get_Version() + " \n");
                Throwable th = new Throwable();
                th.printStackTrace(DODS.getLogChannel().getLogWriter(4));
            }
        }
		// As in makeReadOnly, checkLoad above made a missing working copy.
		data.readOnly = false;
    }
    static {
        try {
            // Registration is by reflection so the class still loads when the extended transaction
            // factory is absent. The dependency lists name the DO classes that refer to address
            // rows.
            Class c = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory");
            Method m = c.getMethod("registerDO", new Class [] {
                String.class, String.class, new String [0].getClass(),
                new String [0].getClass()
            });
            String[] dependencies1 =
            {
            "com.melveza.airsent.data.person.PersonDO",
            "com.melveza.airsent.data.delivery.DeliveryDO",
            };
            String[] dependencies2 =
            {
            };
            m.invoke(null, new Object[] {
                                       "address", "com.melveza.airsent.data.person.AddressDO",
                                       dependencies1, dependencies2
                                   });
        } catch (ClassNotFoundException e) {}
        catch(IllegalAccessException e) {
                        System.err.println ("Oops!" + e);
        } catch(InvocationTargetException e) {
                        System.err.println ("Oops!" + e);

        } catch(IllegalArgumentException e) {
                        System.err.println ("Oops!" + e);

        } catch(SecurityException e) {
        } catch(NoSuchMethodException e) {
        }
     }
    public static AddressDO retrieveFromTxCache(
        CachedDBTransaction cbt, Object handle) {
        AddressDO ret = null;
        if ((null != handle) &&
            (null != cbt) && (null != cbt.getTransactionCache())) {
            // search transaction cache with cache handle
            String key = cbt.getDatabaseName() + "." + "address" + "."
                + handle.toString();
            ret = (AddressDO) cbt.getTransactionCache().getDOByHandle (key);
        }
        return ret;
    }
	public ObjectId get_OId() {
		return get_DataStruct().get_OId();
	}

	protected void set_OId(ObjectId _oId) {
        // If no struct exists yet, an empty one is created so the OId has a place to live.
        if (get_DataStruct() == null) {
            originalData = new AddressDataStruct();
        }
		get_DataStruct().set_OId(_oId);
		// The handle is the OId string and is the key used for the transaction cache registration
		// that follows.
		__the_handle = _oId.toString();
		addToTransactionCache(this, get_transaction());
    }

	/**
	 * Create a class specific clone from the instance; the clone gets
	 * a duplicate of the data with version 0.
	 *
     * @exception DatabaseManagerException
	 * @return object (the clone)
	 */
	synchronized public Object cloneUnique()
	throws DatabaseManagerException, ObjectIdException {
		// The clone is built in the same transaction, so it registers there and can autosave when
		// configured.
		AddressDO _clone = new AddressDO(get_transaction());
		try {
			// The data is duplicated and the version is set to 0, so the clone is dirty and will
			// be written as a new row.
			checkLoad(false);
			AddressDataStruct toClone = (null != get_Data() ? (AddressDataStruct) get_Data(): (AddressDataStruct) originalData_get());
			if (null != toClone) {
				_clone.set_Data(toClone.duplicate());
				((AddressDataStruct) _clone.get_Data()).set_OId(
					((AddressDataStruct) _clone.originalData_get()).get_OId());
				((AddressDataStruct) _clone.get_Data()).set_Version(0);
				// make it dirty, 'coz data is not in the database yet
				_clone.changedFlags_set(true);
			}
		} catch (Exception e) {
			printMsg(7," cloneUnique failed: Database: "+get_OriginDatabase()+" AddressDO class, oid: "+get_Handle() + ", version: " + get_Version() + " \n");
			Throwable th = new Throwable();
			th.printStackTrace(DODS.getLogChannel().getLogWriter(4));

		}
		return _clone;
	}

	/**
	 * deleted method
	 * @return boolean (deleted flag)
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * set deleted flag
	 * @param boolean flag
	 */
	public void setDeleted(boolean flag) {
		deleted = flag;
	}

	/*
	 * -----------------------------------------------------------------
	 * Operation Completion Notifiers - not for public consumption
	 * -----------------------------------------------------------------
	 */
	public void finalizeInsert(boolean success) {
		// A failed insert of an object never stored marks it deleted.
		if ((!success) && (!isPersistent()))
			setDeleted(true);
		super.finalizeInsert(success);
		// Only a successful write promotes the working data and refreshes the shared cache entry.
		if (success)
			syncStructs(true);
	}

	public void finalizeUpdate(boolean success) {
		super.finalizeUpdate(success);
		if (success)
			syncStructs(true);
	}

	public void finalizeDelete(boolean success) {
		super.finalizeDelete(success);
		// Only a successful delete removes the struct from the shared cache.
		if (success)
			deleteFromCache();
	}
	/**
	 * Makes the modified data the original data and puts it into the cache.
	 */
	 synchronized private void syncStructs(boolean _updateCache) {
		// The working copy becomes the original, and the working slot is emptied. The next setter
		// duplicates it again through checkLoad(true).
		if (null != data) {
			originalData = data;
        }
		data = null;
        changedFlags_set(false);
        ((AddressDataStruct) originalData).readOnly = true;
		if (_updateCache) {
			updateCache();
			}
		else {
            addToCache();
        }
	}
	
	/**
	 * isVirgin - tells whether or this instance
	 * was created by createVirgin.  A virgin is an "empty"
	 * AddressDO instance, never returned by a query or creator method,
	 * and which has never been inserted.
	 *
	 * @return boolean true if this is a virgin, false if it is not
	 */
	public boolean isVirgin()
	{
		return (! isPersistent());
	}

	/**
	 * makeVisible - if the instance is found in the current cache (by handle),
	 * makes the cached instance visible (e.g., looks at the instance)
	 */
	public void makeVisible() {
        try {
            ((QueryCache) cache).makeVisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeVisible for " + super.toString() + "failed");
        }
	}

	/**
	 * makeInvisible - if the instance is found in the current cache (by handle),
	 * makes the cached instance invisible (e.g., curtains the cache entry).
	 */
	public void makeInvisible() {
        try {
            ((QueryCache) cache).makeInvisible(get_CacheHandle());
        } catch (DatabaseManagerException dme) {
            System.err.println("makeInvisible for " + super.toString() + "failed");
        }
	}

	/*
	 * -----------------------------------------------------------------
	 * SQL Statement generators (used by DatabaseManager) - not for public
	 * consumption
	 * -----------------------------------------------------------------
	 */
	/**
	 * Only make a new executable Insert statement is there are changes
	 * to be written; otherwise (the data is not dirty), whistle past the
	 * graveyard.
	 */
	synchronized public void executeInsert(DBConnection conn)
	throws SQLException {		
		// Without pending changes no INSERT runs. On success all column flags are cleared.
		if (dirty) {
			super.executeInsert(conn);
			changedFlags_set(false);
		}
	}

	/**
	 * Only make a new executable Update statement is there are changes
	 * to be written; otherwise (the data is not dirty), whistle past the
	 * graveyard.
	 */
	synchronized public void executeUpdate(DBConnection conn)
	throws SQLException {		
		if (dirty) {
			super.executeUpdate(conn);
			changedFlags_set(false);
		}
	}

	/* ------------ Transparent Commit Logic ------------------------- */

	/**
	 * isAutoSave - checks the configuration for a DB to see if the
	 * AutoSave feature is enabled.  Returns true/false.
	 */
	protected boolean isAutoSave() {
		boolean flag = false;
		try {
		flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
		} catch (Exception ex) {}
		return flag;
	}

	/**
	 * isAutoSaveCreateVirgin - checks the configuration for a DB to see if the
	 * AutoSaveCreateVirgin feature is enabled.  Returns true/false.
	 */
	protected boolean isAutoSaveCreateVirgin() {
		boolean flag = false;
		try {
		flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
		} catch (Exception ex) {}
		return flag;
	}

	/**
	 * isTransactionCheck - checks the configuration for a DB to see if the
	 * TransactionCheck feature is enabled.  Returns true/false.
	 */
	protected boolean isTransactionCheck() {
		boolean flag = false;
		try {
		flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
		} catch (Exception ex) {}
		return flag;
	}

	/**
	 * isTransactionCaches - checks the configuration for a DB to see if the
	 * TransactionCaches feature is enabled.  Returns true/false.
	 */
	protected boolean isTransactionCaches() {
		boolean flag = false;
		try {
		flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
		} catch (Exception ex) {}
		return flag;
	}

	/**
	 * isDeleteCheckVersion - checks the configuration for a DB to see if the
	 * DeleteCheckVersion feature is enabled.  Returns true/false.
	 */
	protected boolean isDeleteCheckVersion() {
		boolean flag = false;
		try {
		flag = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
		} catch (Exception ex) {}
		return flag;
	}

	/**
	 * isAllReadOnly - checks the configuration for a DB to see if all instances are forced to be read-only
	 */
	protected static boolean isAllReadOnly() {
		boolean flag = false;
		try {
			flag = ((StandardLogicalDatabase)
					DODS.getDatabaseManager().findLogicalDatabase(get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
		} catch (Exception ex) {}
		return flag;
	}

	protected void checkLoad() throws DataObjectException {
		checkLoad(false);
	}
	
	/**
	 * Method undo
	 */
	public void undo() throws DataObjectException {
	    try{
                if (null == transaction) {
                    throw new DataObjectException("Error during Undo operation");
                }
                // Undo needs a working copy or a deleted state. Outside the unDelete branch the
                // working data is reset to a duplicate of the original, keeping the version number.
                if ((data != null) || (data == null && isDeleted())) {
                    int tempVersion = get_Version();
                    // A delete only queued in the transaction is reversed through unDelete. One
                    // already issued to the database is turned back into a virgin to be inserted
                    // again.
                    if (isDeleted() && !isDeletedFromDatabase)
                        unDelete(transaction);
                    else if (isDeleted() && isDeletedFromDatabase) {
                        data = ((AddressDataStruct) originalData).duplicate();
                        set_Version(tempVersion);
                        // The row is gone, so the object is treated as new and the next save
                        // inserts it.
                        persistent = false;
                        deleted = false;
                        isDeletedFromDatabase = false;
                        if (isAutoSave())
                            save(transaction, false);
                    } else {
                        data = ((AddressDataStruct) originalData).duplicate();
                        set_Version(tempVersion);
                        if (isAutoSave())
                            save(transaction, false);
                    }
                }
            }

              catch (Exception ex){
                    throw new DataObjectException("Error during Undo operation");
             }
  }

	/**
	 * doAutoSave - saves the object when AutoSave is enabled and a
	 * transaction is attached
	 */
	private void doAutoSave()
	throws DataObjectException {
		// if there is no transaction (e.g. DO was created by createCopy or
		// others ways) or AutoSave is not needed, then just exit
		if (autoSaveAllowed && (null != transaction) && isAutoSave()) {
			try {
				save(transaction, false);
			} catch (Exception ex) {
				throw new DataObjectException("Error during transaction's writting data into database", ex);
			}
		}
	}

	/* ---------------------------------------------------------------
	 * Utility methods used by the DatabaseManager
	 * (Not for public use)
	 * ---------------------------------------------------------------
	 */

	/**
	 * dumpData drops the loaded data, keeping the OId and the version.
	 *
	 * @param incrementVersion flag for whether or not the version number
	 * should also be incremented.
	 */
	public void dumpData(boolean incrementVersion) {
		// The OId and version are captured before both structs are dropped. set_OId then recreates
		// an empty original to carry them.
		ObjectId _oid = get_OId();
		// With incrementVersion true and version 3, the emptied object keeps version 4.
		int _version = get_Version() + (incrementVersion ? 1 : 0);
		data = null;
		originalData = null;
		set_OId(_oid);
		set_Version(_version);
	}

   /* -----------------------------------------------------------------
    * Data reloading - not for public consumption
    * -----------------------------------------------------------------
    */
   public void reloadData()
   throws SQLException, ObjectIdException, DataObjectException {
	   dumpData(false);
	   loadData();
   }

	/*
	 * -----------------------------------------------------------------
	 * Query Generators - not for public consumption
	 * -----------------------------------------------------------------
	 */
	private static AddressDO publicCreateExisting(String _dbName, BigDecimal _oid, DBTransaction dbt)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == _oid) {
            return null;
		}
        if (null == _dbName) {
            _dbName = get_logicalDBName();
		}

        // Configuration errors are ignored and the query runs with whatever transaction is set,
        // possibly null.
        try {
            boolean oneOfJTA = false;
            // A JTA transaction is created only when the caller gave none and the database or the
            // defaults enable JTA.
            if (null == dbt) {
                if (DODS.getDatabaseManager().getConfig().getBoolean("DB." + _dbName + ".JTA", DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false))) {
                    oneOfJTA = true;
                }
            }

            if (oneOfJTA) {
                dbt = DODS.getDatabaseManager().createTransaction(_dbName);
            }
        } catch (ConfigException e) {
        } catch (Exception e) {
            e.printStackTrace();	       
        }    

        AddressQuery qry = new AddressQuery(dbt);
		// The query targets _dbName, which defaults to this class's logical database when null is
		// passed.
		qry.setLogicalDatabase(_dbName);
		qry.setQueryOId(new ObjectId(_oid));
		qry.requireUniqueInstance();

		try {
			return qry.getNextDO();
		} catch (NonUniqueQueryException nuqe) {
			throw new DataObjectException(
				"Query didn't give unique result.");
		}
	}

	/**
	 * hashCode and equals use the handle, which is set only by set_OId. Calling either before an
	 * OId exists throws NullPointerException.
	 */
	public int hashCode() {
		return __the_handle.hashCode();
	}

	/**
	 * Writes the WebRowSet properties section describing this instance.
	 */
	void writeXMLProperties(Writer w) throws DataObjectException {
		try {
			w.write("  <wrs:properties>\n");
			w.write("    <wrs:command>SELECT ");
			// A loaded object advertises "SELECT *". An unloaded one lists only OId and version,
			// both pinned to the current values.
			w.write(((null != originalData) && (!get_DataStruct().isEmpty())) ? "*"
				: get_OIdColumnName() + ", " + get_versionColumnName());
			w.write(" FROM address WHERE " + get_OIdColumnName() + "=" + get_Handle() + " AND "
				+ get_versionColumnName() + "=" + get_Version() + "</wrs:command>\n");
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
			w.write("      <wrs:sync-provider-name>" + getClass().getName()
				+ "</wrs:sync-provider-name>\n");
			w.write("      <wrs:sync-provider-vendor>Together Relational Objects</wrs:sync-provider-vendor>\n");
			w.write("      <wrs:sync-provider-version>7.0-5</wrs:sync-provider-version>\n");
			w.write("      <wrs:sync-provider-grade>LOW</wrs:sync-provider-grade>\n");
			w.write("      <wrs:data-source-lock></wrs:data-source-lock>\n");
			w.write("    </wrs:sync-provider>\n");
			w.write("  </wrs:properties>\n");
		} catch (Exception e) {
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	/**
	 * Writes this instance as a WebRowSet XML document.
	 */
	public void writeXML(Writer ow) throws DataObjectException {
		try {
			// The document is built in a buffer first, so a failure part-way writes nothing to the
			// caller's writer.
			Writer w = new StringWriter();
			AddressDataStruct.writeXMLhead(w);
			writeXMLProperties(w);
			AddressDataStruct.writeXMLMetadata(w);
			w.write("  <wrs:data>\n");
			get_DataStruct().writeXMLData(w);
			w.write("  </wrs:data>\n</wrs:webRowSet>\n");
			ow.write(w.toString());
		} catch (DataObjectException e) {
			throw e;
		} catch (Exception e) {
			throw new DataObjectException("Writing of WebRowSet", e);
		}
	}

	public boolean equals(Object obj) {
		// Two DOs are equal when their OId strings match, even across transactions or databases.
		return (obj instanceof AddressDO) && __the_handle.equals(((AddressDO) obj).__the_handle);
	}

	static {
        try {
            // Static setup runs once per class load: driver flags, cache implementation, cache
            // configuration, then either an immediate cache fill or a flag for an asynchronous
            // one. Every failure is swallowed, leaving defaults.
            logicalDbName = DODS.getDatabaseManager().getDefaultDB();
            String dbName = logicalDbName;

            useBinaryStreamForLongvarchar = false;
            //
            java.lang.String useBinaryStreamForLongvarcharStr = null;
            try {
                useBinaryStreamForLongvarcharStr =
                    ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).
                    getDriverProperty("UseBinaryStreamForLongvarchar");
                if (useBinaryStreamForLongvarcharStr != null) {
                    if (useBinaryStreamForLongvarcharStr.equalsIgnoreCase("true")) {
                        useBinaryStreamForLongvarchar = true;
                    } else if (useBinaryStreamForLongvarcharStr.equalsIgnoreCase("false")) {
                        useBinaryStreamForLongvarchar = false;
                    } else printMsg(7,"AddressDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");

                }
            } catch (DatabaseManagerException e) {
                printMsg(7,"AddressDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
            }

            useOrderedWithTable = null;
            java.lang.String orderedResultSetStr = null;
            try {
                orderedResultSetStr =
                    ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).
                    getDriverProperty("OrderedResultSet");

                if (orderedResultSetStr != null) {
                    // "oldStyle" or a missing value selects "address.*". The prefix styles list
                    // each column with a marker form, and useOrderedWithTable then routes
                    // ResultSet construction through the OId.
                    if (orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
                        initColumnsNameString(null);
                    } else if (orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
                        useOrderedWithTable = Boolean.TRUE;
                        initColumnsNameString(useOrderedWithTable);
                    } else if (orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
                        useOrderedWithTable = Boolean.FALSE;
                        initColumnsNameString(useOrderedWithTable);
                    } else printMsg(7,"AddressDO : Invalid value for OrderedResultSet parameter. Using default. ");
                } else
					initColumnsNameString(null);
            
				tweak =
                    ((StandardLogicalDatabase) DODS.getDatabaseManager().findLogicalDatabase(dbName)).
                    getDriverDependencies();
            } catch (DatabaseManagerException e) {
                printMsg(7,"AddressDO : Unable to read configuration for OrderedResultSet. Using default. ");
            }

            XMLConfig dodsConf = Common.getDodsConf();
        
            String cacheClassPath = null;
            String cacheClassName = null;

            String queryCacheImplClass = ((StandardLogicalDatabase)
                DODS.getDatabaseManager().findLogicalDatabase(dbName)).
                        getDatabaseConfiguration().getQueryCacheImplClass();
            try {
                // Without a configured class, a cache class may come from a jar named in the DODS
                // config. Otherwise QueryCacheImpl is used.
                if (queryCacheImplClass == null) {  
                    cacheClassPath = dodsConf.getText("CacheJar");
                    cacheClassName = dodsConf.getText("CacheClassName");
                    
                    if (cacheClassPath != null && cacheClassName != null) {
                        MultiClassLoader loader = new MultiClassLoader(null);
                        loader.setClassPath(cacheClassPath);
                        Class cacheClass = loader.loadClass(cacheClassName);
                        cache = (DataStructCache)cacheClass.newInstance();
                        cache = cache.newInstance();
                    } else {
                        cache = new QueryCacheImpl();
                    }
                } else {
                    Class cacheClass = Class.forName(queryCacheImplClass);
                    cache = (DataStructCache)cacheClass.newInstance();
                    cache = cache.newInstance();
                } 
            } catch (Exception e) {}
            // Any failure loading a custom cache leaves the built-in implementation in place.
            if (cache == null) {
				cache = new QueryCacheImpl();
            } 
            
            readCacheConfiguration(get_logicalDBName());

            get_statistics();

			calculateCacheParameters();

			// A non-negative priority defers filling to an asynchronous loader. Otherwise the
			// cache is refreshed now, logged only when it has a size.
			if (getAsynchLoadPriority() >= 0) {
				asynchCacheLoadNeeded = true;
			} else {
                if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
                    DODS.getLogChannel(Thread.currentThread()).write(6, "Starting synchronous cache load for class: com.melveza.airsent.data.person.AddressDO");
					refreshCache();
                    DODS.getLogChannel(Thread.currentThread()).write(6, "Finished synchronous cache load for class: com.melveza.airsent.data.person.AddressDO");
                }
				else
					refreshCache();
			}

        } catch (Exception e) {}
	}

    /**
     * Forces the version of this instance to be incremented and locks it in
     * the database through the attached transaction.
     */
    public void doTouch()
    throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException
    {		
		if (null != transaction) {
			// make sure that data loaded, otherwise there are no changes even
			// if version is incremented and forced to be locked in the database
			checkLoad(true);
            // to update structures
			markNewValue();
			//
			incrementVersionToo = true;
			// The previous _lockDO value is saved and restored around lockDO, so a caller that set
			// it through doCheck keeps its setting.
			boolean _ol = _lockDO;
			_lockDO = true;
			transaction.lockDO(this);
			_lockDO = _ol;
		}
    }

	public void executeLockingStatement(DBConnection conn)
	throws SQLException {
		// Lock statements are issued only while doLock or doTouch has temporarily raised _lockDO.
		// Otherwise the call does nothing.
		if (!_lockDO)
            return;
		StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt = null;

        if (isDeletedFromDatabase) {
            throw new SQLException("address (" + get_OId() + ") is already deleted, cannot lock it.");
        }

		int[] param = new int[1];
		param[0] = 1;

		try {
            updateStmt.append("Update address set ");
				updateStmt.append(get_versionColumnName()).append(" = ? ");
            updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +
                get_versionColumnName() + " = ?");
            stmt = conn.prepareStatement(updateStmt.toString());
			
				// The bind order must match the statement text: the new version, then the OId,
				// then the current version. With version 7 and incrementVersionToo true, this
				// binds 8, the OId, and 7.
				setPrepStmtParam_int(stmt, param, get_Version() + (incrementVersionToo ? 1 : 0));
				setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
				setPrepStmtParam_int(stmt, param, get_Version());
			if (null != stmt) {
				conn.executeUpdate(stmt, "execute update");
				//
				// Looks as if updating was succesful, so the in DB version should be the update statement.
				//
				if (incrementVersionToo)
					set_Version(get_Version() + 1);
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw new SQLException("Data Object error: "+e.getMessage());
		}
	}

    public PreparedStatement getUpdateStatement(DBConnection conn)
    throws SQLException {
        StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt;

        if (isDeletedFromDatabase) {
            throw new SQLException("Object " + get_OId() + " is already deleted");
        }

        // The new version is written into the working data before the statement is built, so the
        // SET clause carries version+1 while the WHERE clause binds get_Version() - 1. With data
        // holding version 4, the row is written as 5 only where it still reads 4. If another
        // writer moved it first, no row matches.
        data.set_Version(get_Version() + 1);

        int[] param = new int[1];
		param[0] = 1;
		
        try {
            updateStmt.append("Update address set ");
				updateStmt.append(get_versionColumnName()).append(" = ? ");
				if (changedName)
					updateStmt.append(", Name = ? ");
				if (changedStreet1)
					updateStmt.append(", Street1 = ? ");
				if (changedStreet2)
					updateStmt.append(", Street2 = ? ");
				if (changedStreet3)
					updateStmt.append(", Street3 = ? ");
				if (changedCity)
					updateStmt.append(", City = ? ");
				if (changedPostalCode)
					updateStmt.append(", PostalCode = ? ");
				if (changedLocalNumber)
					updateStmt.append(", LocalNumber = ? ");
				if (changedAreaCode)
					updateStmt.append(", AreaCode = ? ");
				if (changedState)
					updateStmt.append(", State = ? ");
				if (changedCountry)
					updateStmt.append(", Country = ? ");
				if (changedDirections)
					updateStmt.append(", Directions = ? ");
            updateStmt.append(" where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?");
            stmt = conn.prepareStatement(updateStmt.toString());
            
            // The first placeholder is always the version column, and the changed columns follow
            // in the same order the SET clause appended them. The flag checks here must mirror
            // those above exactly, or values bind to the wrong columns.
            setPrepStmtParam_int(stmt, param, get_Version());
				if (changedName) {
				setPrepStmtParam_String(stmt, param, getName());
					// Each flag is cleared only after its value is bound, so a second call without
					// new changes sets only the version column.
					changedName = false;
				}
				if (changedStreet1) {
				setPrepStmtParam_String(stmt, param, getStreet1());
					changedStreet1 = false;
				}
				if (changedStreet2) {
				setPrepStmtParam_String(stmt, param, getStreet2());
					changedStreet2 = false;
				}
				if (changedStreet3) {
				setPrepStmtParam_String(stmt, param, getStreet3());
					changedStreet3 = false;
				}
				if (changedCity) {
				setPrepStmtParam_String(stmt, param, getCity());
					changedCity = false;
				}
				if (changedPostalCode) {
				setPrepStmtParam_String(stmt, param, getPostalCode());
					changedPostalCode = false;
				}
				if (changedLocalNumber) {
				setPrepStmtParam_String(stmt, param, getLocalNumber());
					changedLocalNumber = false;
				}
				if (changedAreaCode) {
				setPrepStmtParam_String(stmt, param, getAreaCode());
					changedAreaCode = false;
				}
				if (changedState) {
				setPrepStmtParam_String(stmt, param, getState());
					changedState = false;
				}
				if (changedCountry) {
				setPrepStmtParam_String(stmt, param, getCountry());
					changedCountry = false;
				}
				if (changedDirections) {
				setPrepStmtParam_String(stmt, param, getDirections());
					changedDirections = false;
				}
            setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
			// get_Version() already reads the incremented working version, so subtracting one
			// gives back the version this object was loaded with. Moving the set_Version call
			// above would shift this value.
			setPrepStmtParam_int(stmt, param, get_Version() - 1);
        } catch(Exception e) {
               e.printStackTrace();
               throw new SQLException("Data Object error: "+e.getMessage());
        }
        statistics.incrementUpdateNum();
        return stmt;
    }

    public PreparedStatement getDeleteStatement(DBConnection conn)
    throws SQLException {
        String sql = "";
        // With version checking on, the delete removes the row only if its version still equals
        // this object's version. Otherwise the OId alone decides.
        if(isDeleteCheckVersion())
            sql = "delete from address where " + get_OIdColumnName() + " = ? and " + get_versionColumnName() + " = ?";
        else
            sql = "delete from address where " + get_OIdColumnName() + " = ?";
    	PreparedStatement stmt = conn.prepareStatement(sql);
        stmt.setBigDecimal(1, get_OId().toBigDecimal());
		if(isDeleteCheckVersion())
            stmt.setInt(2, get_Version());
        statistics.incrementDeleteNum();
        // This flag is set as soon as the statement is built, before it runs. Later insert, update
        // and lock calls refuse this object even if the delete is never executed.
        isDeletedFromDatabase = true;
        return stmt;
    }

	public String toString() {
		return toString(1);
	}

	public String toString(int indentCount) {
		String indent = "";
		for (int i = 0; i < indentCount; ++i) {
			indent += ". ";
		}
		StringBuffer sb = new StringBuffer();
		sb.append(indent + "AddressDO:");
		ObjectId oid = get_OId();
		String id = "virgin";
		if (null != oid) {
			id = oid.toString();
		}
		sb.append(" OID=" + id + ",VERSION=" + get_Version());
		if (isLoaded()) {
			sb.append("\n" + indent + "name=" + get_DataStruct().getName());
			sb.append("\n" + indent + "street1=" + get_DataStruct().getStreet1());
			sb.append("\n" + indent + "street2=" + get_DataStruct().getStreet2());
			sb.append("\n" + indent + "street3=" + get_DataStruct().getStreet3());
			sb.append("\n" + indent + "city=" + get_DataStruct().getCity());
			sb.append("\n" + indent + "postalCode=" + get_DataStruct().getPostalCode());
			sb.append("\n" + indent + "localNumber=" + get_DataStruct().getLocalNumber());
			sb.append("\n" + indent + "areaCode=" + get_DataStruct().getAreaCode());
			sb.append("\n" + indent + "state=" + get_DataStruct().getState());
			sb.append("\n" + indent + "country=" + get_DataStruct().getCountry());
			sb.append("\n" + indent + "directions=" + get_DataStruct().getDirections());
			sb.append("\n" + indent + "SUPER=" + super.toString(indentCount));
		}
		return sb.toString();
	}

	public PersonDO [] getPersonDOArray()
	throws DataObjectException, QueryException {
	    PersonDO [] ret = null;
	    try {
	        // The query uses this DO's transaction, and an empty array, never null, is returned
	        // when nothing matches.
	        PersonQuery q = new PersonQuery(get_transaction());
	        q.setQueryAddressID(this, "=");
	        ret = q.getDOArray();
	    } catch (NonUniqueQueryException e) {
	        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
	    } finally {
            // A query that fails with another exception still leaves ret non-null here, but that
            // exception propagates.
            if (null == ret) { ret = new PersonDO [0]; }
        }
	    return ret;
	}

	public PersonDO getPersonDO()
	throws DataObjectException, QueryException, NonUniqueQueryException {
	    PersonQuery q = new PersonQuery(get_transaction());
	    q.setQueryAddressID(this, "=");
	    q.requireUniqueInstance();
	    return q.getNextDO();
	}

	public void addPersonDO(PersonDO referrer) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		addPersonDO(referrer, (DBTransaction) null);
	}
	
	public void addPersonDO(PersonDO referrer, DBTransaction tran) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
			// Linking sets the referrer's foreign key to this object and saves the referrer, not
			// this object.
			referrer.setAddressID(this);
			referrer.save(tran);
	}

	public void removePersonDO(PersonDO referrer) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		removePersonDO(referrer, (DBTransaction) null);
	}
	public void removePersonDO(PersonDO referrer, DBTransaction tran) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		// Removal is allowed only if the referrer points at this address by handle, and it deletes
		// the referrer instead of nulling the link.
		AddressDO referred = referrer.getAddressID();
		String referredHandle = referred.get_Handle();
		String mydoHandle = this.get_Handle();
		if (null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle)) {
			referrer.delete(tran);
        }
		else throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");
	}

	public int getPersonDOArrayCount()
	throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException {
	    int ret = 0;
	    PersonQuery q = new PersonQuery(get_transaction());
	    q.setQueryAddressID(this, "=");
        ret = q.getCount();
	    return ret;
	}
	public DeliveryDO [] getDeliveryDOArray()
	throws DataObjectException, QueryException {
	    DeliveryDO [] ret = null;
	    try {
	        DeliveryQuery q = new DeliveryQuery(get_transaction());
	        q.setQueryPickup(this, "=");
	        ret = q.getDOArray();
	    } catch (NonUniqueQueryException e) {
	        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
	    } finally {
            if (null == ret) { ret = new DeliveryDO [0]; }
        }
	    return ret;
	}

	public DeliveryDO getDeliveryDO()
	throws DataObjectException, QueryException, NonUniqueQueryException {
	    DeliveryQuery q = new DeliveryQuery(get_transaction());
	    // Deliveries are tied to an address through their pickup column.
	    q.setQueryPickup(this, "=");
	    q.requireUniqueInstance();
	    return q.getNextDO();
	}

	public void addDeliveryDO(DeliveryDO referrer) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		addDeliveryDO(referrer, (DBTransaction) null);
	}
	
	public void addDeliveryDO(DeliveryDO referrer, DBTransaction tran) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
			referrer.setPickup(this);
			referrer.save(tran);
	}

	public void removeDeliveryDO(DeliveryDO referrer) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		removeDeliveryDO(referrer, (DBTransaction) null);
	}
	public void removeDeliveryDO(DeliveryDO referrer, DBTransaction tran) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		// A delivery is removed only when its pickup is this address, comparing by handle.
		AddressDO referred = referrer.getPickup();
		String referredHandle = referred.get_Handle();
		String mydoHandle = this.get_Handle();
		if (null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle)) {
			referrer.delete(tran);
        }
		else throw new DataObjectException("Object " + referrer + " does not refer to object " + this + ", cannot be removed this way.");
	}

	public int getDeliveryDOArrayCount()
	throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException {
	    int ret = 0;
	    DeliveryQuery q = new DeliveryQuery(get_transaction());
	    q.setQueryPickup(this, "=");
        ret = q.getCount();
	    return ret;
	}


    /**
     * A method designed to be overridden by users if application specific conditions must be met before committing.
	 * Should throw an RefAssertionException if one or more conditions are not met.
	 */
    protected void okToCommit() throws RefAssertionException { 
    }
    
    /**
     * A method designed to be overridden by users if application specific conditions must be met before deleting.
	 * Should throw a RefAssertionException if one or more conditions are not met.
	 */
    protected void okToDelete() throws RefAssertionException { 
    }
    
    /**
    * Commits this object into the database. 
	*/
    public void commit() throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
		commit(null);
	}
    
    /**
    * Commits this object into the database. 
	*/
    public void commit(DBTransaction dbt)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException 
    {
		// A read-only table configuration blocks every DML entry point before any transaction is
		// touched.
		if(cache.getTableConfiguration().isReadOnly())
			throw new AssertionDataObjectException("AddressDO's cache is read-only. Therefore, DML opertions are not allowed.");

		DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;
		try
		{
			// Without a given or attached transaction, a private one is created, committed and
			// released here. A failure then rolls it back.
			if(dbtlocal == null) {
		    	if(get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
					dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;
		    	} else
					dbtlocal = transaction;
			} else
			    if(get_transaction() != null && !get_transaction().equals(dbt))
					throw new DatabaseManagerException("DO doesn't belong this transaction.");

		    modifyDO(dbtlocal, false);

            if (needToCommit) 
                dbtlocal.commit();
	    } catch (DataObjectException e) {
			// On DataObjectException the work is retried once with the caller's transaction, which
			// may be null. A null there makes modifyDO pick or create one.
			modifyDO(dbt, false);
		} catch(SQLException sqle) {
			StringBuffer message = new StringBuffer("Failed to commit DO: ");
			message.append(sqle.getMessage());
			if(needToCommit) {
				try {
					dbtlocal.rollback();
				} catch(SQLException sqle2) {
					message.insert(0, "\n");
					message.insert(0, sqle2.getMessage());
					message.insert(0, "Rollback failed: ");
				}
			}
			// The rollback failure, if any, is put before the original message, so both reach the
			// caller in one SQLException.
			throw new SQLException(message.toString());
		} finally {
			if(needToCommit)
				dbtlocal.release();
		}
	}

    /**
     * Saves the changes made to this object into the database (inserting or updating the appropriate rows). 
     */
    public void save() throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
	{
		save(get_transaction(), true);
	}

    /**
     * Saves the changes made to this object into the database (inserting or updating the appropriate rows). 
     */
    public void save(boolean references) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
	{
		save(get_transaction(), references);
	}
    
    /**
     * Saves the changes made to this object into the database (inserting or updating the appropriate rows). 
     */
    public void save(DBTransaction dbt)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		save(dbt, true);
	}

    /**
     * Saves the changes made to this object into the database (inserting or updating the appropriate rows). 
     */
    public void save(DBTransaction dbt, boolean references)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		if(cache.getTableConfiguration().isReadOnly())
			throw new AssertionDataObjectException("AddressDO's cache is read-only. Therefore, DML opertions are not allowed.");

		DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;
		try
		{
			if(dbtlocal == null) {
		    	if(get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
					dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;
		    	} else
					dbtlocal = transaction;
			} else
			    if(get_transaction() != null && !get_transaction().equals(dbt))
					throw new DatabaseManagerException("DO doesn't belong this transaction.");

		    modifyDO(dbtlocal, false, references);

            if (needToCommit) 
                dbtlocal.commit();
	    } catch (DataObjectException e) {
			modifyDO(dbt, false);
		} catch(SQLException sqle) {
			StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
			message.append(sqle.getMessage());
			if(needToCommit) {
				try {
					dbtlocal.rollback();
				} catch(SQLException sqle2) {
					message.insert(0, "\n");
					message.insert(0, sqle2.getMessage());
					message.insert(0, "Rollback failed: ");
				}
			}
			throw new SQLException(message.toString());
		} finally {
			if(needToCommit)
				dbtlocal.release();
		}
	}
    
    /** 
     * Deletes this object from the database. 
     */
    public void delete() throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
	{
		delete(get_transaction(), true);
	}

    /** 
     * Deletes this object from the database. 
     */
    public void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
	{
		delete(dbt, true);
	}

    /** 
     * UnDeletes this object from the database. 
     */
    public void unDelete() throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
	{
		unDelete(get_transaction());
	}
    
    private boolean isRootDeleteNode = true;
    
    /** 
     * Deletes this object from the database. 
     */
    public void delete(DBTransaction dbt, boolean rootDO) throws SQLException, DatabaseManagerException,
				DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // This is remembered for modifyDO. Only the root of a cascading delete clears the
        // transaction's deleted-object list afterwards.
        this.isRootDeleteNode = rootDO;
		if(cache.getTableConfiguration().isReadOnly())
			throw new AssertionDataObjectException("AddressDO's cache is read-only. Therefore, DML opertions are not allowed.");

		DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;
		try {
			if (dbtlocal == null) {
		    	if (get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
					dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;
		    	} else {
					dbtlocal = transaction;
                }
			} else {
			    if ((get_transaction() != null) && !get_transaction().equals(dbtlocal)) {
					throw new DatabaseManagerException("DO doesn't belong this transaction.");
			    }
            }

            modifyDO(dbtlocal, true);

            if (needToCommit) {
                dbtlocal.commit();
			}
	    } catch (DataObjectException e) {
			modifyDO(dbt, true);
		} catch(SQLException sqle) {
			StringBuffer message = new StringBuffer("Failed to delete DO: ");
			message.append(sqle.getMessage());
			if (needToCommit) {
				try {
					dbtlocal.rollback();
				} catch(SQLException sqle2) {
					message.insert(0, "\n");
					message.insert(0, sqle2.getMessage());
					message.insert(0, "Rollback failed: ");
				}
			}
			throw new SQLException(message.toString());
		} finally {
			if (needToCommit) {
				dbtlocal.release();
			}
		}
	}

    /** 
     * UnDeletes this object from the database. 
     */
    public void unDelete(DBTransaction dbt) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
	{
		if(cache.getTableConfiguration().isReadOnly())
			throw new AssertionDataObjectException("AddressDO's cache is read-only. Therefore, DML opertions are not allowed.");

		DBTransaction dbtlocal = dbt;
		boolean needToCommit = false;
		try
		{
			if(dbtlocal == null) {
		    	if(get_transaction() == null) {
					dbtlocal = DODS.getDatabaseManager().createTransaction(get_OriginDatabase());
					dbtlocal.setDatabaseName(get_OriginDatabase());
					needToCommit = true;
		    	} else
					dbtlocal = transaction;
			} else
			    if(get_transaction() != null && !get_transaction().equals(dbtlocal))
					throw new DatabaseManagerException("DO didn't belong this transaction.");

            // Undelete works by clearing the deleted flags and marking the object not persistent,
            // so modifyDO issues an insert of the current data.
            setDeleted(false);
            isDeletedFromDatabase = false;
            persistent = false;

            modifyDO(dbtlocal, false);
            
            if (needToCommit) 
                dbtlocal.commit();
            
            isDeletedFromDatabase = false;
	    } catch (DataObjectException e) {
            // If the insert fails with DataObjectException, the object goes back to the deleted
            // and persistent state.
            persistent = true;
            setDeleted(true);
		} catch(SQLException sqle) {
			StringBuffer message = new StringBuffer("Failed to undelete DO: ");
			message.append(sqle.getMessage());
			if(needToCommit) {
				try {
					dbtlocal.rollback();
				} catch(SQLException sqle2) {
					message.insert(0, "\n");
					message.insert(0, sqle2.getMessage());
					message.insert(0, "Rollback failed: ");
				}
			}
			throw new SQLException(message.toString());
		} finally {
			if(needToCommit)
				dbtlocal.release();
		}
    }

    protected void modifyDO(DBTransaction dbt, boolean delete) throws SQLException, DatabaseManagerException,
		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException{
		modifyDO(dbt, delete, true);
	}
	
    protected void modifyDO(DBTransaction dbt, boolean delete, boolean references) throws SQLException, DatabaseManagerException, 
				DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		// Application hooks run first and can veto with RefAssertionException before any
		// transaction is chosen.
		if(delete)
		    okToDelete();
		else
		    okToCommit();
	
		boolean ownTransaction = false;
		try {
				if(null == dbt) {
			 	if(null == get_transaction()) {
			 	    DatabaseManager dbm = DODS.getDatabaseManager();
			 	    dbt = dbm.createTransaction(get_OriginDatabase());
					dbt.setDatabaseName(get_OriginDatabase());
					ownTransaction = true;
			 	}
			 	else
			 	    dbt = transaction;
			 }
			 else
			     if(get_transaction() != null && !get_transaction().equals(dbt))
					 throw new DatabaseManagerException("DO doesn't belong this transaction.");

				// Even after the fallback, a null transaction is refused before any write.
				if(null == dbt)
				    throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");

			 // DeleteCascade code with add deleted DO to DBTransaction
			 if (delete) {
                 // add deleted DO to DBTransaction
				 _tr_(dbt).addDeletedDO(this);
				 // check any person references
				_performCascadingDelete_getPersonDOArray(dbt);
				 // check any delivery references
				_performCascadingDelete_getDeliveryDOArray(dbt);
			 }
		     if(delete) {
		        // The row delete is queued after the referrers, so dependent rows go first.
		        dbt.delete(this);
                setDeleted(true);
                if (isRootDeleteNode) {
                    // Resetting at the root lets a later delete in the same transaction cascade
                    // again.
                    _tr_(dbt).resetDeletedDOs();
                }
		     }
			 else 
			 if(isLoaded() || isAutoSaveCreateVirgin())
			 {
					 // Persistent objects are updated, and new or undeleted ones are inserted.
					 if(isPersistent())
						 dbt.update(this);
					 else
						 dbt.insert(this);
			}

            if (ownTransaction)
                dbt.commit();
		}
		catch(SQLException sqle)
		{
			StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
			message.append(sqle.getMessage());
			if(ownTransaction)
            {
				try {
					dbt.rollback();
				} catch (SQLException sqle2) {
					message.insert(0, "\n");
					message.insert(0, sqle2.getMessage());
					message.insert(0, "Rollback failed: ");
				}
        }
			throw new SQLException(message.toString());
		} finally {
			if(ownTransaction)
				dbt.release();
		}
	}
    
    private void changedFlags_set(boolean value) {
		changedName = value;
		changedStreet1 = value;
		changedStreet2 = value;
		changedStreet3 = value;
		changedCity = value;
		changedPostalCode = value;
		changedLocalNumber = value;
		changedAreaCode = value;
		changedState = value;
		changedCountry = value;
		changedDirections = value;
    }

/**
 * This method is used for DeleteCascade support
 */
private void _performCascadingDelete_getPersonDOArray (DBTransaction dbt)  
throws SQLException, DatabaseManagerException, DataObjectException, 
QueryException,RefAssertionException{

    String deleteCascadeStr = Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase()));
    // When DeleteCascade is set to anything but "true", referrers are deleted through the DO layer
    // as non-root nodes. If it is "true" or absent, they are only flagged as deleted.
    if (deleteCascadeStr != null && !deleteCascadeStr.equalsIgnoreCase("true")){
    	PersonDO [] referrers = getPersonDOArray();
    	for ( int i = 0; i < referrers.length; i++) {
    		// This check builds its key with "address" and the referrer's handle, so it matches
    		// only entries shaped that way.
    		if (!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName()+"."+"address"+"."+referrers[i].get_Handle()) && !referrers[i].isDeleted())
    			referrers[i].delete(dbt,false);   
    	}
    } else {
    	PersonDO [] referrers = getPersonDOArray();
    	for ( int i = 0; i < referrers.length; i++) {
    		referrers[i].setDeleted(true);
    	}
    }
}

/**
 * This method is used for DeleteCascade support
 */
private void _performCascadingDelete_getDeliveryDOArray (DBTransaction dbt)  
throws SQLException, DatabaseManagerException, DataObjectException, 
QueryException,RefAssertionException{

    String deleteCascadeStr = Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(this.get_OriginDatabase()));
    if (deleteCascadeStr != null && !deleteCascadeStr.equalsIgnoreCase("true")){
    	DeliveryDO [] referrers = getDeliveryDOArray();
    	for ( int i = 0; i < referrers.length; i++) {
    		if (!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName()+"."+"address"+"."+referrers[i].get_Handle()) && !referrers[i].isDeleted())
    			referrers[i].delete(dbt,false);   
    	}
    } else {
    	DeliveryDO [] referrers = getDeliveryDOArray();
    	for ( int i = 0; i < referrers.length; i++) {
    		referrers[i].setDeleted(true);
    	}
    }
}

	/**
	 * Tells whether the Name was changed since the last write.
	 */
	private boolean changedName = false;

	/**
	 * Index of the Name (among all of data object's columns)
	 */
	static public final int COLUMN_NAME = 0;

	/**
	 * Maximum length of Name
	 */
	static public final int name_MaxLength = 48;

/* -----------------------------------------------------------------
 * Attribute access: Columns
 * -----------------------------------------------------------------
 */

/** Column object instance that corresponds to the Name attribute. */
public static final RDBColumn Name = new RDBColumn(table, "name", false);

	/**
	 * getName() - returns the Name of this AddressDO
	 *
	 *
	 * @return String  the current value of the Name field of this instance.
	 */
	public String getName()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getName();
	}

    /**
     * Returns Name stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getName()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getName();
    }


	/**
	 * setName() - sets the Name of this AddressDO
	 *
	 * @param value String
	 */
	public void setName(String value) throws DataObjectException {
        _setName(value);
    }
	protected void _setName(String value)
	throws DataObjectException {
        checkLoad(true);
        // The working copy is marked non-empty first, so the value counts as loaded even if it is
        // the first one set.
        data.set_Empty(false);
		// The markNewValue arguments are the old value, the new value, a minimum of 0, a maximum
		// of 48, and whether null is allowed. colChanged then reports whether the value differed.
		data.setName(markNewValue(data.getName(), value, 0, name_MaxLength, true));
		// The flag is OR-ed, so setting a column back to its old value does not clear an earlier
		// change.
		changedName |= colChanged;
		if (changedName)
           doAutoSave();
	}

	/**
	 * Tells whether the Street1 was changed since the last write.
	 */
	private boolean changedStreet1 = false;

	/**
	 * Index of the Street1 (among all of data object's columns)
	 */
	static public final int COLUMN_STREET1 = 1;

	/**
	 * Maximum length of Street1
	 */
	static public final int street1_MaxLength = 48;

/** Column object instance that corresponds to the Street1 attribute. */
public static final RDBColumn Street1 = new RDBColumn(table, "street1", true);

	/**
	 * getStreet1() - returns the Street1 of this AddressDO
	 *
	 *
	 * @return String  the current value of the Street1 field of this instance.
	 */
	public String getStreet1()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getStreet1();
	}

    /**
     * Returns Street1 stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getStreet1()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getStreet1();
    }


	/**
	 * setStreet1() - sets the Street1 of this AddressDO
	 *
	 * @param value String
	 */
	public void setStreet1(String value) throws DataObjectException {
        _setStreet1(value);
    }
	protected void _setStreet1(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		// Street1 is the only column passed false for the last markNewValue argument. Its
		// RDBColumn is also declared with true.
		data.setStreet1(markNewValue(data.getStreet1(), value, 0, street1_MaxLength, false));
		changedStreet1 |= colChanged;
		if (changedStreet1)
           doAutoSave();
	}

	/**
	 * Tells whether the Street2 was changed since the last write.
	 */
	private boolean changedStreet2 = false;

	/**
	 * Index of the Street2 (among all of data object's columns)
	 */
	static public final int COLUMN_STREET2 = 2;

	/**
	 * Maximum length of Street2
	 */
	static public final int street2_MaxLength = 48;

/** Column object instance that corresponds to the Street2 attribute. */
public static final RDBColumn Street2 = new RDBColumn(table, "street2", false);

	/**
	 * getStreet2() - returns the Street2 of this AddressDO
	 *
	 *
	 * @return String  the current value of the Street2 field of this instance.
	 */
	public String getStreet2()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getStreet2();
	}

    /**
     * Returns Street2 stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getStreet2()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getStreet2();
    }


	/**
	 * setStreet2() - sets the Street2 of this AddressDO
	 *
	 * @param value String
	 */
	public void setStreet2(String value) throws DataObjectException {
        _setStreet2(value);
    }
	protected void _setStreet2(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setStreet2(markNewValue(data.getStreet2(), value, 0, street2_MaxLength, true));
		changedStreet2 |= colChanged;
		if (changedStreet2)
           doAutoSave();
	}

	/**
	 * Tells whether the Street3 was changed since the last write.
	 */
	private boolean changedStreet3 = false;

	/**
	 * Index of the Street3 (among all of data object's columns)
	 */
	static public final int COLUMN_STREET3 = 3;

	/**
	 * Maximum length of Street3
	 */
	static public final int street3_MaxLength = 48;

/** Column object instance that corresponds to the Street3 attribute. */
public static final RDBColumn Street3 = new RDBColumn(table, "street3", false);

	/**
	 * getStreet3() - returns the Street3 of this AddressDO
	 *
	 *
	 * @return String  the current value of the Street3 field of this instance.
	 */
	public String getStreet3()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getStreet3();
	}

    /**
     * Returns Street3 stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getStreet3()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getStreet3();
    }


	/**
	 * setStreet3() - sets the Street3 of this AddressDO
	 *
	 * @param value String
	 */
	public void setStreet3(String value) throws DataObjectException {
        _setStreet3(value);
    }
	protected void _setStreet3(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setStreet3(markNewValue(data.getStreet3(), value, 0, street3_MaxLength, true));
		changedStreet3 |= colChanged;
		if (changedStreet3)
           doAutoSave();
	}

	/**
	 * Tells whether the City was changed since the last write.
	 */
	private boolean changedCity = false;

	/**
	 * Index of the City (among all of data object's columns)
	 */
	static public final int COLUMN_CITY = 4;

	/**
	 * Maximum length of City
	 */
	static public final int city_MaxLength = 64;

/** Column object instance that corresponds to the City attribute. */
public static final RDBColumn City = new RDBColumn(table, "city", false);

	/**
	 * getCity() - returns the City of this AddressDO
	 *
	 *
	 * @return String  the current value of the City field of this instance.
	 */
	public String getCity()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getCity();
	}

    /**
     * Returns City stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getCity()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getCity();
    }


	/**
	 * setCity() - sets the City of this AddressDO
	 *
	 * @param value String
	 */
	public void setCity(String value) throws DataObjectException {
        _setCity(value);
    }
	protected void _setCity(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setCity(markNewValue(data.getCity(), value, 0, city_MaxLength, true));
		changedCity |= colChanged;
		if (changedCity)
           doAutoSave();
	}

	/**
	 * Tells whether the PostalCode was changed since the last write.
	 */
	private boolean changedPostalCode = false;

	/**
	 * Index of the PostalCode (among all of data object's columns)
	 */
	static public final int COLUMN_POSTALCODE = 5;

	/**
	 * Maximum length of PostalCode
	 */
	static public final int postalCode_MaxLength = 24;

/** Column object instance that corresponds to the PostalCode attribute. */
public static final RDBColumn PostalCode = new RDBColumn(table, "postalCode", false);

	/**
	 * getPostalCode() - returns the PostalCode of this AddressDO
	 *
	 *
	 * @return String  the current value of the PostalCode field of this instance.
	 */
	public String getPostalCode()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getPostalCode();
	}

    /**
     * Returns PostalCode stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getPostalCode()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getPostalCode();
    }


	/**
	 * setPostalCode() - sets the PostalCode of this AddressDO
	 *
	 * @param value String
	 */
	public void setPostalCode(String value) throws DataObjectException {
        _setPostalCode(value);
    }
	protected void _setPostalCode(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setPostalCode(markNewValue(data.getPostalCode(), value, 0, postalCode_MaxLength, true));
		changedPostalCode |= colChanged;
		if (changedPostalCode)
           doAutoSave();
	}

	/**
	 * Tells whether the LocalNumber was changed since the last write.
	 */
	private boolean changedLocalNumber = false;

	/**
	 * Index of the LocalNumber (among all of data object's columns)
	 */
	static public final int COLUMN_LOCALNUMBER = 6;

	/**
	 * Maximum length of LocalNumber
	 */
	static public final int localNumber_MaxLength = 21;

/** Column object instance that corresponds to the LocalNumber attribute. */
public static final RDBColumn LocalNumber = new RDBColumn(table, "localNumber", false);

	/**
	 * getLocalNumber() - returns the LocalNumber of this AddressDO
	 *
	 *
	 * @return String  the current value of the LocalNumber field of this instance.
	 */
	public String getLocalNumber()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getLocalNumber();
	}

    /**
     * Returns LocalNumber stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getLocalNumber()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getLocalNumber();
    }


	/**
	 * setLocalNumber() - sets the LocalNumber of this AddressDO
	 *
	 * @param value String
	 */
	public void setLocalNumber(String value) throws DataObjectException {
        _setLocalNumber(value);
    }
	protected void _setLocalNumber(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setLocalNumber(markNewValue(data.getLocalNumber(), value, 0, localNumber_MaxLength, true));
		changedLocalNumber |= colChanged;
		if (changedLocalNumber)
           doAutoSave();
	}

	/**
	 * Tells whether the AreaCode was changed since the last write.
	 */
	private boolean changedAreaCode = false;

	/**
	 * Index of the AreaCode (among all of data object's columns)
	 */
	static public final int COLUMN_AREACODE = 7;

	/**
	 * Maximum length of AreaCode
	 */
	static public final int areaCode_MaxLength = 21;

/** Column object instance that corresponds to the AreaCode attribute. */
public static final RDBColumn AreaCode = new RDBColumn(table, "areaCode", false);

	/**
	 * getAreaCode() - returns the AreaCode of this AddressDO
	 *
	 *
	 * @return String  the current value of the AreaCode field of this instance.
	 */
	public String getAreaCode()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getAreaCode();
	}

    /**
     * Returns AreaCode stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getAreaCode()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getAreaCode();
    }


	/**
	 * setAreaCode() - sets the AreaCode of this AddressDO
	 *
	 * @param value String
	 */
	public void setAreaCode(String value) throws DataObjectException {
        _setAreaCode(value);
    }
	protected void _setAreaCode(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setAreaCode(markNewValue(data.getAreaCode(), value, 0, areaCode_MaxLength, true));
		changedAreaCode |= colChanged;
		if (changedAreaCode)
           doAutoSave();
	}

	/**
	 * Tells whether the State was changed since the last write.
	 */
	private boolean changedState = false;

	/**
	 * Index of the State (among all of data object's columns)
	 */
	static public final int COLUMN_STATE = 8;

	/**
	 * Maximum length of State
	 */
	static public final int state_MaxLength = 32;

/** Column object instance that corresponds to the State attribute. */
public static final RDBColumn State = new RDBColumn(table, "state", false);

	/**
	 * getState() - returns the State of this AddressDO
	 *
	 *
	 * @return String  the current value of the State field of this instance.
	 */
	public String getState()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getState();
	}

    /**
     * Returns State stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getState()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getState();
    }


	/**
	 * setState() - sets the State of this AddressDO
	 *
	 * @param value String
	 */
	public void setState(String value) throws DataObjectException {
        _setState(value);
    }
	protected void _setState(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setState(markNewValue(data.getState(), value, 0, state_MaxLength, true));
		changedState |= colChanged;
		if (changedState)
           doAutoSave();
	}

	/**
	 * Tells whether the Country was changed since the last write.
	 */
	private boolean changedCountry = false;

	/**
	 * Index of the Country (among all of data object's columns)
	 */
	static public final int COLUMN_COUNTRY = 9;

	/**
	 * Maximum length of Country
	 */
	static public final int country_MaxLength = 64;

/** Column object instance that corresponds to the Country attribute. */
public static final RDBColumn Country = new RDBColumn(table, "country", false);

	/**
	 * getCountry() - returns the Country of this AddressDO
	 *
	 *
	 * @return String  the current value of the Country field of this instance.
	 */
	public String getCountry()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getCountry();
	}

    /**
     * Returns Country stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getCountry()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getCountry();
    }


	/**
	 * setCountry() - sets the Country of this AddressDO
	 *
	 * @param value String
	 */
	public void setCountry(String value) throws DataObjectException {
        _setCountry(value);
    }
	protected void _setCountry(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setCountry(markNewValue(data.getCountry(), value, 0, country_MaxLength, true));
		changedCountry |= colChanged;
		if (changedCountry)
           doAutoSave();
	}

	/**
	 * Tells whether the Directions was changed since the last write.
	 */
	private boolean changedDirections = false;

	/**
	 * Index of the Directions (among all of data object's columns)
	 */
	static public final int COLUMN_DIRECTIONS = 10;

	/**
	 * Maximum length of Directions
	 */
	static public final int directions_MaxLength = 1024;

/** Column object instance that corresponds to the Directions attribute. */
public static final RDBColumn Directions = new RDBColumn(table, "directions", false);

	/**
	 * getDirections() - returns the Directions of this AddressDO
	 *
	 *
	 * @return String  the current value of the Directions field of this instance.
	 */
	public String getDirections()
	throws DataObjectException {
        checkLoad();
        return get_DataStruct().getDirections();
	}

    /**
     * Returns Directions stored in underlying DataStructure
     * (to get modified and stored values - program has to be reloaded)
     *
     * @return String the value of the field when underlying DataStruct was created.
     */
    public String originalData_getDirections()
    throws DataObjectException {
        checkLoad();
        return ((AddressDataStruct) originalData_get()).getDirections();
    }


	/**
	 * setDirections() - sets the Directions of this AddressDO
	 *
	 * @param value String
	 */
	public void setDirections(String value) throws DataObjectException {
        _setDirections(value);
    }
	protected void _setDirections(String value)
	throws DataObjectException {
        checkLoad(true);
        data.set_Empty(false);
		data.setDirections(markNewValue(data.getDirections(), value, 0, directions_MaxLength, true));
		changedDirections |= colChanged;
		if (changedDirections)
           doAutoSave();
	}

	/**
	 * compare cond
	 */
	public boolean compareCond(Condition cond) {
		try {
			// Column indexes 0 to 10 match the COLUMN_ constants. Any other index, or any failure
			// while reading the value, counts as a non-match.
			switch(cond.getColumnIndex()) {
				case COLUMN_NAME:
					return QueryBuilder.compare(getName(), cond.getValue(), cond.getOperator());
				case COLUMN_STREET1:
					return QueryBuilder.compare(getStreet1(), cond.getValue(), cond.getOperator());
				case COLUMN_STREET2:
					return QueryBuilder.compare(getStreet2(), cond.getValue(), cond.getOperator());
				case COLUMN_STREET3:
					return QueryBuilder.compare(getStreet3(), cond.getValue(), cond.getOperator());
				case COLUMN_CITY:
					return QueryBuilder.compare(getCity(), cond.getValue(), cond.getOperator());
				case COLUMN_POSTALCODE:
					return QueryBuilder.compare(getPostalCode(), cond.getValue(), cond.getOperator());
				case COLUMN_LOCALNUMBER:
					return QueryBuilder.compare(getLocalNumber(), cond.getValue(), cond.getOperator());
				case COLUMN_AREACODE:
					return QueryBuilder.compare(getAreaCode(), cond.getValue(), cond.getOperator());
				case COLUMN_STATE:
					return QueryBuilder.compare(getState(), cond.getValue(), cond.getOperator());
				case COLUMN_COUNTRY:
					return QueryBuilder.compare(getCountry(), cond.getValue(), cond.getOperator());
				case COLUMN_DIRECTIONS:
					return QueryBuilder.compare(getDirections(), cond.getValue(), cond.getOperator());
			}
		} catch (Exception e) { return false; }
		return false;
    }

    /** 
     * Update logical database name.
     */
    public static synchronized void setLogicalDBName(String logicalDbNameInConfFile){
        // A null or empty name falls back to the database manager's default database.
        if(null == logicalDbNameInConfFile || 0 == logicalDbNameInConfFile.length()) {
			logicalDbName = DODS.getDatabaseManager().getDefaultDB();
		}
		else
		{
			logicalDbName = logicalDbNameInConfFile;
		}
    }

    /** 
     * Get the logical database name. 
     */
    public static synchronized String get_logicalDBName() {
		// The name is resolved lazily on first use, so static helpers work even if the static
		// initialiser failed.
		if(logicalDbName == null)
			setLogicalDBName(null);
        return logicalDbName;
    }

	/**
	 * Create a DBTransaction for use with the static methods in the DO.
	 * @return a DBTransaction suitable for use with the static methods in the DO.
	 * @exception DatabaseManagerException creation of a DBTransaction failed;
	 * possibly a logical database has not been configured for the database that
	 * the current Data Object is related to.
	 */
    public static DBTransaction createTransaction()
    throws DatabaseManagerException, SQLException {
		try {
        	DBTransaction ret = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
        	ret.setDatabaseName(get_logicalDBName());
	    	return ret;
	    }
        catch (DatabaseManagerException e) {
            // When no name can be given, the exception carries an empty message but keeps the
            // cause.
            String err = "";
            if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBTransaction.  AddressDO.logicalDbName='"
				+(get_logicalDBName()) + "'.  "
				+"The application .conf file must list this name in "
				+"DatabaseManager.Databases[], and there must be "
				+"DatabaseManager.DB."+(get_logicalDBName())
				+" settings.";
		}
            throw new DatabaseManagerException(err, e);
        }
    }

	/**
	 * Create a DBQuery for use with the static methods in the
	 * Data Object.
	 * @return a DBQuery suitable for use with the static methods in the Data
	 * Object.
	 * @exception DatabaseManagerException creation of a DBQuery failed: a
	 * logical database has not been configured for the database this data
	 * object is related to.
	 */
    public static DBQuery createQuery()
    throws DatabaseManagerException, SQLException {
	try {
            return (DODS.getDatabaseManager().createQuery(get_logicalDBName()));
	    }
        catch (DatabaseManagerException e) {
           String err = "";
            if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBQuery.  AddressDO.logicalDBName='"
				+(get_logicalDBName()) + "'.  "
				+"The application .conf file must list this name in "
				+"DatabaseManager.Databases[], and there must be "
				+"DatabaseManager.DB."+(get_logicalDBName())
				+" settings.";
		}
            throw new DatabaseManagerException(err, e);
        }
    }

	/**
	 * Create a DBQuery for use with the static methods in the
	 * Data Object.
	 * @return a DBQuery suitable for use with the static methods in the Data
	 * Object.
	 * @exception DatabaseManagerException creation of a DBQuery failed: a
	 * logical database has not been configured for the database this data
	 * object is related to.
	 */
    public static DBQuery createQuery(DBTransaction trans)
    throws DatabaseManagerException, SQLException {
	try {
            // A null transaction uses a standalone query on this class's logical database.
            return (null == trans) ? createQuery() : trans.createQuery();
	    }
        catch (DatabaseManagerException e) {
           String err = "";
            if (null != get_logicalDBName()) {
				err = "ERROR: Could not create a DBQuery.  AddressDO.logicalDBName='"
				+(get_logicalDBName()) + "'.  "
				+"The application .conf file must list this name in "
				+"DatabaseManager.Databases[], and there must be "
				+"DatabaseManager.DB."+(get_logicalDBName())
				+" settings.";
		}
            throw new DatabaseManagerException(err, e);
        }
    }
    
    // Constructors
        
	/**
	 * constructor
     *
	 * @param ResultSet rs
	 * @exception SQLException
	 * @exception ObjectIdException
     * @exception DataObjectException
	 */
	protected AddressDO(ResultSet rs)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		this(rs, null);
	}

	/**
	 * constructor with dbTransaction parameter
     *
	 * @param ResultSet rs
     * @param DBTransaction dbTrans
	 * @exception SQLException
	 * @exception ObjectIdException
     * @exception DataObjectException
	 */
	protected AddressDO(ResultSet rs, DBTransaction dbTrans)
	throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		super(rs);
		setTransaction(dbTrans);

		String originDatabase = null;
		if(dbTrans != null)
			originDatabase = dbTrans.getDatabaseName();
		if(originDatabase == null)
			originDatabase = get_logicalDBName();
		// The origin database follows the transaction's database when it has one, and otherwise
		// the class default.
		get_DataStruct().set_Database(originDatabase);

		initFromResultSet(rs);
		
		addToTransactionCache(this, dbTrans);
		// A DO built from a row inside a transaction is locked there immediately.
		if(dbTrans != null)
			dbTrans.lockDO(this);
	}

    /**
     * Marks autosave as not allowed when initialize data structure from result set
     */
    private boolean autoSaveAllowed = true;
    
    /**
     * Initialize data structure from result set
     *
	 * @param ResultSet rs
	 * @exception SQLException
     */
    private void initFromResultSet(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		// Filling fields through the public setters would otherwise trigger doAutoSave on every
		// column. Saving is held off until the struct has been synced.
		autoSaveAllowed = false;
		// Initialize DS, if needed, from the result set
		if (null == get_DataStruct()) {
			originalData = new AddressDataStruct();
		}
		// The values are written into a working duplicate and then promoted to originalData by
		// syncStructs(false). That step also marks it read-only and adds it to the shared cache.
		if (null == data) {
			data = ((AddressDataStruct) originalData).duplicate();
			data.readOnly = false;
		}
		// mark the data as 'not empty'
		data.set_Empty(false);
		// The version is set before the fields, so set_Version acts on the working copy that
		// syncStructs will promote.
		if (versioning) {
			set_Version(rs.getInt(get_versionColumnName()));
		}
		setName(rs.getString("name"));
		setStreet1(rs.getString("street1"));
		setStreet2(rs.getString("street2"));
		setStreet3(rs.getString("street3"));
		setCity(rs.getString("city"));
		setPostalCode(rs.getString("postalCode"));
		setLocalNumber(rs.getString("localNumber"));
		setAreaCode(rs.getString("areaCode"));
		setState(rs.getString("state"));
		setCountry(rs.getString("country"));
		setDirections(rs.getString("directions"));
		setPersistent(true);
		// markClean and syncStructs run last, so the setters' change flags do not make a freshly
		// read row look dirty.
		markClean();
		// The argument is false here, so the row is added to the cache rather than updated in it.
		syncStructs(false);
		// This is reset only on success. If any rs read or setter throws, autosave stays disabled
		// for this instance.
		autoSaveAllowed = true;
	}

	/**
	 * With versioning the version column follows the OId and appears again at the end; without it
	 * the trailing ", " is dropped.
	 */
	private static void initColumnsNameString(Boolean para) {
		if (para == null)
			columnsNameString = tableName + ".*";
		else {
			columnsNameString = "";
			String tName;
			if (para.booleanValue())
				tName = "@T@_" + tableName + "_@@.";
			else
				tName = "@F@_" + tableName + "_@@.";
			String oidStr = get_OIdColumnName();
			String verStr = get_versionColumnName();
                // With prefix "@T@_address_@@." the list starts "@T@_address_@@.<oid>, ".
                columnsNameString = columnsNameString + tName + oidStr + ", ";
			if (versioning)
                    columnsNameString = columnsNameString + tName + verStr + ", ";
                columnsNameString = columnsNameString + tName + "name" + ", ";
                columnsNameString = columnsNameString + tName + "street1" + ", ";
                columnsNameString = columnsNameString + tName + "street2" + ", ";
                columnsNameString = columnsNameString + tName + "street3" + ", ";
                columnsNameString = columnsNameString + tName + "city" + ", ";
                columnsNameString = columnsNameString + tName + "postalCode" + ", ";
                columnsNameString = columnsNameString + tName + "localNumber" + ", ";
                columnsNameString = columnsNameString + tName + "areaCode" + ", ";
                columnsNameString = columnsNameString + tName + "state" + ", ";
                columnsNameString = columnsNameString + tName + "country" + ", ";
                columnsNameString = columnsNameString + tName + "directions" + ", ";
			if (versioning)
                    columnsNameString = columnsNameString + tName + verStr;
			else
                    columnsNameString = columnsNameString.substring(0, columnsNameString.length() - 2);
		}
	}
        
    private boolean isDeletedFromDatabase = false;

	/**
	 * get insert prepared Statement
	 * @param dbconnetnion conn
	 * @return prepare sql query
	 * @exception SQLException
	 */
	public PreparedStatement getInsertStatement(DBConnection conn)
	throws SQLException {
		// A row removed by getDeleteStatement cannot be inserted again through this object until
		// unDelete clears the flag.
		if(isDeletedFromDatabase) {
				throw new DBRowUpdateException("Object " + get_OId() + " is already deleted");
		}
		PreparedStatement stmt = null;
                // object identity type 1 writes the OId itself, type 2 uses generated keys
                String stmtStr = "insert into address ( name, street1, street2, street3, city, postalCode, localNumber, areaCode, state, country, directions " + 
                    ((objectIdentityType() == 1) ? (", " + get_OIdColumnName()) : " ") 
                    + ", " + get_versionColumnName() + " )";
                if (objectIdentityType() == 1) {
                    stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                }                
                else {
                    stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                }
                
                // Only identity type 2 asks the connection for a statement that returns generated
                // keys, which requires an ExtendedDBConnection.
                if (objectIdentityType() == 2)
				stmt = ((ExtendedDBConnection) conn).prepareStatement(stmtStr, true);
			else
                stmt = conn.prepareStatement(stmtStr);
                
		int[] param = new int[1];
		param[0] = 1;

		try {
				setPrepStmtParam_String(stmt, param, getName());
				setPrepStmtParam_String(stmt, param, getStreet1());
				setPrepStmtParam_String(stmt, param, getStreet2());
				setPrepStmtParam_String(stmt, param, getStreet3());
				setPrepStmtParam_String(stmt, param, getCity());
				setPrepStmtParam_String(stmt, param, getPostalCode());
				setPrepStmtParam_String(stmt, param, getLocalNumber());
				setPrepStmtParam_String(stmt, param, getAreaCode());
				setPrepStmtParam_String(stmt, param, getState());
				setPrepStmtParam_String(stmt, param, getCountry());
				setPrepStmtParam_String(stmt, param, getDirections());
				// The OId is bound only for type 1, matching the extra column and placeholder
				// above. The version always comes last.
				if (objectIdentityType() == 1)
					setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
				// The version bound here is the working copy's version when one exists, so the
				// first stored version comes from the data being inserted.
				setPrepStmtParam_int(stmt, param, get_NewVersion());
		} catch(Exception e) {
				throw new SQLException("Data Object error: "+e.getMessage());
		}
		statistics.incrementInsertNum();
		return stmt;
	}

    private boolean _lockDO = false;

    /**
     *
     * Change internal value that allows to call doLock method
     */
    public void doCheck(boolean value) {
        _lockDO = value;
    }

	/**
     * Calls lockDO of a transaction if it is attached to the DO.<br>
     */
	public void doLock()
	throws SQLException
	{
		if(null != transaction) {
			// A plain lock re-writes the current version without raising it, unlike doTouch.
			incrementVersionToo = false;
			boolean _ol = _lockDO;
			this._lockDO = true;
			transaction.lockDO(this);
			_lockDO = _ol;
		}
	}

	/**
	 * Defaults to true, so a lock reached through any other path than doLock increments the
	 * version.
	 */
	private boolean incrementVersionToo = true;
}
