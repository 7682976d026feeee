/*
 * Maps one row of the customer table (object id, optional version, a person reference and the
 * business, login and password strings) to a data object that loads lazily, tracks column changes
 * and writes itself through a DBTransaction. Each instance holds two CustomerDataStruct
 * references: originalData, the read-only state shared with a class-wide DataStructCache, and
 * data, a private duplicate that checkLoad(true) makes before a setter writes. After a successful
 * insert, update or row read, syncStructs folds data back into originalData. The static factories
 * look an object up first in the transaction cache, then in the shared cache, and query the table
 * only when both miss. A static initializer registers the class, reads driver and cache
 * configuration and fills the cache; save, delete and commit all go through modifyDO, which walks
 * referencing DeliveryDO rows and saves a dirty PersonDO first.
 */
package com.melveza.airsent.data.person;

import com.melveza.airsent.data.delivery.DeliveryDO;
import com.melveza.airsent.data.delivery.DeliveryQuery;
import com.melveza.appserver.server.sql.CachedDBTransaction;
import com.melveza.appserver.server.sql.CoreDataStruct;
import com.melveza.appserver.server.sql.DBQuery;
import com.melveza.appserver.server.sql.DBTransaction;
import com.melveza.appserver.server.sql.DatabaseManager;
import com.melveza.appserver.server.sql.DatabaseManagerException;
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
import org.enhydra.dods.cache.Condition;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.statistics.Statistics;
import org.enhydra.xml.XMLConfig;

/**
 DO class generated for the CUSTOMER table.
 <p>
 Object-Oriented access to the record of the <b>customer</b> table. 
 This class provides easy way for JAVA programmer to deal with database 
 table.
 */
public class CustomerDO extends GenericDO 
                        implements CustomerDOI, Serializable {

	/**
	 * Reads the logical database name stored on the current data struct; the constructors set it
	 * to the transaction's database name when one is given, else to the class default.
	 */
	public String get_OriginDatabase(){
		return this.get_DataStruct().get_Database();
	}

  /**
  * Used to store the name of the database table 
  * from which instance of this class is
  * constructed.
  */
	public static final String tableName = "customer";
  public String getTableName() { return tableName; }
  
  // .................................................................................................
	/** Used for RDBQuery purpose, holds the reference to the database table. **/
  public static final RDBTable table = new RDBTable(tableName);
  /**
   * Null unless the OrderedResultSet driver property is withPrefix (TRUE) or noPrefix (FALSE); a
   * non-null value makes ceInternal(ResultSet, DBTransaction) build the object from its id and
   * then read the row, instead of using the ResultSet constructor.
   */
  private static Boolean useOrderedWithTable = null;
								/**
								 * Set only by the static initializer from the
								 * UseBinaryStreamForLongvarchar driver property; values other than
								 * true or false are logged and leave it false.
								 */
								private static boolean useBinaryStreamForLongvarchar=false;
								/**
								 * Column list built by initColumnsNameString; whether it is
								 * table.* or an explicit prefixed list depends on the
								 * OrderedResultSet setting.
								 */
								static String columnsNameString = null;
	/**
	 * Set by delete(dbt, rootDO); modifyDO resets the transaction's deleted-object set only when
	 * this object started the delete, so the cascaded deletes of deliveries, which pass false,
	 * keep the set intact while the walk runs.
	 */
	private boolean isRootDeleteNode = true;
	/**
	 * Holds -1 until objectIdentityType() first reads the table configuration; being static, that
	 * first read fixes the value for every instance.
	 */
	private static int objectIdentityType = -1;
  	/**
  	 * Set by the static initializer when the cache reports a non-negative asynchronous load
  	 * priority, and cleared once refreshCache or enableCaching has run.
  	 */
  	private static boolean asynchCacheLoadNeeded = false;
  	/**
  	 * Cleared by calculateCacheParameters when the table holds at least the simple-cache row
  	 * limit, at which point that method also sizes the simple query cache to zero.
  	 */
  	private static boolean simpleCacheUsed = true;

  /**
  * Used for RDBQuery purpose, is the reference to the
  * <b>customer</b> database table primary key column.
  */
  public static final RDBColumn PrimaryKey = 
    new RDBColumn(table, CustomerDO.get_primaryKeyName());
  
  
  
  //............ LOCKING AND CACHING .............. 
   private CustomerDataStruct data = null;


		/**
		 * The transaction this object is bound to; save, delete, commit, unDelete and modifyDO
		 * refuse a different transaction passed to them while this one is set.
		 */
		private DBTransaction transaction = null;
		public DBTransaction get_transaction(){
			return this.transaction;
		}
		/**
		 * Binds only when nothing is bound yet and returns true; passing the already bound
		 * transaction again also returns true, while a different one returns false and the
		 * existing binding is kept. Passing null while unbound stores null and returns true.
		 */
		protected boolean setTransaction(DBTransaction trans){
		  boolean isOK = false;
			if (this.get_transaction() == null){
				this.transaction = trans;
				isOK = true;
			}
			else if (this.get_transaction().equals(trans)){
		    isOK = true;
		  }
			
			return isOK;
		}

public boolean isReadOnly() {
  return (this.getConfigurationAdministration().getTableConfiguration().isReadOnly()); 
}
/**
 * The first call stores the table's identity type in the static field; getInsertStatement adds the
 * id column to the insert when it is 1 and prepares the statement through ExtendedDBConnection
 * when it is 2.
 */
public int objectIdentityType() {
  if (objectIdentityType == -1)
    objectIdentityType =  this.getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
  return objectIdentityType; 
}

  /**
   * The cast throws ClassCastException for any struct type other than CustomerDataStruct.
   */
  public void set_Data(Object data) { this.data = ((CustomerDataStruct)(data)); }

  public void originalData_set(Object value) {
    originalData = ((CustomerDataStruct)(value));
  }
  
  /**
   * Prefers the modifiable copy so getters see unsaved changes, falls back to the shared original,
   * and returns null when neither exists.
   */
  public Object get_Data() { return null != data ? data : originalData; }
  public CustomerDataStruct getDataStruct() { return get_DataStruct(); }
  public CustomerDataStruct get_DataStruct() { return (CustomerDataStruct)get_Data(); }
  
  public Object originalData_get() { return originalData; }

  /**
   * Ensures data is present and, when duplicateToo is true, gives this object a private writable
   * copy before a write. Every setter calls it with true and every getter with false, so reads
   * share the cached struct and only the first write pays for a duplicate.
   */
  private void checkLoad(boolean duplicateToo) throws com.melveza.dods.builder.generator.query.DataObjectException {
    // check if existing object need loading
    if (null == originalData || get_DataStruct().isEmpty()) {
			try {
        loadData();
			} catch (Exception e) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
          ("Unable to load data for CustomerDO id=" + get_OId() + ", error = ", e);
      }
    }
    
    // check if data has to be copied to allow modification
    if (duplicateToo) {
      // Once getDeleteStatement has run, further writes to this object are refused.
      if (isDeletedFromDatabase) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Object " + get_OId() + " is deleted");
      }
      
      // Only the first write duplicates; later writes reuse the same copy until syncStructs moves
      // it into originalData.
      if (null == data) {
        // copy when current data not modifiable
        data = ((CustomerDataStruct)originalData).duplicate();
        // The copy must be writable; addToCache throws for structs that are not read-only, so this
        // copy stays out of the shared cache until syncStructs sets the flag back.
        data.readOnly = false;
      }
    }
  }

  /**
   * Builds an object with no transaction; createCopy uses it with is_view true. When the database
   * configuration enables transaction checks, the creation is logged at level 4 with a stack
   * trace, and the view form leaves database, oid and version out of the message.
   */
  protected CustomerDO(boolean is_view) 
		throws  ObjectIdException, 
						com.melveza.appserver.server.sql.DatabaseManagerException 
  {
    super(is_view);
    if(isTransactionCheck()){
	printMsg(4,"DO without transaction context is created :"
					+(is_view ? "": " Database: "+this.get_OriginDatabase()+" CustomerDO class"
	      + ", oid: "+this.get_Handle()+", version: "+ this.get_Version()) + " \n");
	(new Throwable()).printStackTrace(org.enhydra.dods.DODS.getLogChannel().getLogWriter(4));
    }
  }

	/**
	 * Binds the transaction, records its database name on the struct, falling back to the class
	 * default when the transaction is null or reports no name, and registers the object in that
	 * transaction's cache.
	 */
	protected CustomerDO(boolean is_view, DBTransaction dbTrans) 
		throws  ObjectIdException, 
						com.melveza.appserver.server.sql.DatabaseManagerException
	{
    super(is_view);
		this.setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null){
			originDatabase = dbTrans.getDatabaseName();
		}
		if(originDatabase == null){
			originDatabase = get_logicalDBName();
		}
		this.get_DataStruct().set_Database(originDatabase);
		addToTransactionCache(this, dbTrans);    
	}

	/**
	 * Creates a virgin object for the class default database with no transaction passed in. When
	 * auto-save on creation is configured and a transaction is bound, the empty object is saved at
	 * once without the person check; a failed save is only logged at level 7.
	 */
	protected CustomerDO() 
		throws  ObjectIdException, 
						com.melveza.appserver.server.sql.DatabaseManagerException
	{
    super(false);
		this.get_DataStruct().set_Database(get_logicalDBName());
   
   if(isTransactionCheck()){
	printMsg(4, "DO without transaction context is created : Database: "+this.get_OriginDatabase()
					+" CustomerDO class" 
	      + ", oid: "+this.get_Handle()+", version: "
	      + this.get_Version() + " \n") ;
	      (new Throwable()).printStackTrace(org.enhydra.dods.DODS.getLogChannel().getLogWriter(4));
   }
     if(autoSaveAllowed && isAutoSaveCreateVirgin() && null != this.transaction) {
              try{
	   this.save(this.transaction, false);
              }
              catch (Exception ex){
	printMsg(7,
						     "Failed to AutoSave virgin DO: "+this.get_OriginDatabase()
			    			+" CustomerDO class"+"\n");
         }
     }
  }
	
	/**
	 * Same setup as the view constructor with a transaction; then, when auto-save for virgin
	 * objects is configured, the object is inserted immediately through save(transaction, false),
	 * which skips the person reference check. A failed save is logged and the object is still
	 * returned.
	 */
	protected CustomerDO(DBTransaction dbTrans) 
		throws  ObjectIdException, 
						com.melveza.appserver.server.sql.DatabaseManagerException
	{
    super(false);
		this.setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null){
			originDatabase = dbTrans.getDatabaseName();
		}
		if(originDatabase == null){
			originDatabase = get_logicalDBName();
		}
		this.get_DataStruct().set_Database(originDatabase);
		addToTransactionCache(this, dbTrans);    
     if(autoSaveAllowed && isAutoSaveCreateVirgin() && null != this.transaction) {
              try {
	   this.save(this.transaction, false);
              }
              catch (Exception ex){
	printMsg(7,
						     "Failed to AutoSave virgin DO: "+this.get_OriginDatabase()
			    			+" CustomerDO class"+"\n");
         }
     }
	}


  /**
     @return true if the data of this DO has been loaded, 
     false otherwise.
      **/
  public boolean isLoaded()  {
    // True only when an original struct exists and the visible struct has been filled; an object
    // created lazily by ceInternal stays false until loadData or a setter fills it.
    return (null != originalData && !get_DataStruct().isEmpty());
  }
  
  /**
    Loads the data from the database.
     @exception java.sql.SQLException if any SQL error occurs.  
     @exception ObjectIdException if ObjectId error occurs. 
     @exception com.melveza.dods.builder.generator.query.DataObjectException if error of data's object type occurs. 
      **/
  public void loadData()
    throws java.sql.SQLException,
	   ObjectIdException,
	   com.melveza.dods.builder.generator.query.DataObjectException
  {
    // Gives an object that has only a modifiable copy holding values a blank original struct
    // before the lookup.
    if ((null == originalData) && (!get_DataStruct().isEmpty())) {
      originalData = new CustomerDataStruct();
    }
    
    // Virgin objects, with no id or not yet persistent, have nothing to read and return without
    // querying.
    ObjectId id = get_OId();
    if (null == id) return;
    boolean isOK =  isPersistent();
    if(!isOK) return;
    
    // A unique query by object id in the bound transaction; a match shares both of its structs
    // through makeIdentical, no match throws DataObjectException, and more than one match is
    // reported as a duplicate ObjectId.
    CustomerQuery  query = new  CustomerQuery(get_transaction());
    query.setQueryOId(id);
    query.requireUniqueInstance();
    try {
      query.setLoadData(true);
      CustomerDO obj = query.getNextDO();
      if (null != obj) {
        makeIdentical(obj);
      } else {
        throw new DataObjectException("CustomerDO DO not found for id=" + id);
      }
    }
    catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException e) { 
        throw new ObjectIdException("Duplicate ObjectId");
    }

  }

  /**
   * Builds an object for an existing id with no transaction in the class default database;
   * createDO(ObjectId) returns it, and this constructor itself does not query the table.
   */
  protected CustomerDO(ObjectId id) 
    throws java.sql.SQLException, 
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
	   com.melveza.appserver.server.sql.DatabaseManagerException
  {
    super(id);
		this.get_DataStruct().set_Database(get_logicalDBName());
    if(isTransactionCheck()){
printMsg(4, "DO without transaction context is created : Database: "+this.get_OriginDatabase()
					+" CustomerDO class" 
	      + ", oid: "+this.get_Handle()+", version: "
	      + this.get_Version() + " \n");
	(new Throwable()).printStackTrace(org.enhydra.dods.DODS.getLogChannel().getLogWriter(4));
    }
	}
  /**
   * The transaction-bound form used by createDO(id, dbTrans) from ceInternal; registering in the
   * transaction cache here is what lets later lookups in the same transaction find this instance
   * by handle.
   */
  protected CustomerDO(ObjectId id, DBTransaction dbTrans) 
    throws java.sql.SQLException, 
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
	   com.melveza.appserver.server.sql.DatabaseManagerException
  {
    super(id);
		this.setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null){
			originDatabase = dbTrans.getDatabaseName();
		}
		if(originDatabase == null){
			originDatabase = get_logicalDBName();
		}
		this.get_DataStruct().set_Database(originDatabase);
		addToTransactionCache(this, dbTrans);    
  
  }

  /**
   * Reassigns the static statistics field from the cache on each call; ceInternal and the
   * statement builders increment counters through that field, so the static initializer calls this
   * before caching starts.
   */
  public static Statistics get_statistics(){
    statistics = cache.getStatistics();
    return statistics;
  }
  
  public static void refreshStatistics(){
    cache.refreshStatistics();
  }
  

	public static String[] getUsedLogicalDatabases() {
		return get_UsedLogicalDatabases();
	}

	/**
	 * Always a one-element array holding the class's current logical database name.
	 */
	public static String[] get_UsedLogicalDatabases() {
		String[] str = {get_logicalDBName()};
		return str;
	}


  protected static org.enhydra.dods.statistics.Statistics statistics ;
  /**
   * The shared data-struct cache for the table, also used as the configuration administration; the
   * static initializer picks its implementation, and the static add, update, delete and remove
   * methods touch it under the class lock.
   */
  protected static org.enhydra.dods.cache.DataStructCache cache ;
  /**
   * True when the whole table is meant to sit in the cache; set by refreshCache and enableCaching
   * from the row count and the full-cache limit, and read by ceInternal and addToCache.
   */
  protected static boolean isFullCacheNeeded = false;
  /**
   * Cache persistence directory read in readCacheConfiguration; saveCaches and loadCaches hand it
   * to CustomerQuery.
   */
  private static String rootCache = null;
  // JNDI name of the transaction manager, looked up once
  protected static String __tmln;
  /**
   * Filled lazily with the database manager's default name, or set through setLogicalDBName; every
   * cache handle ceInternal builds starts with it.
   */
  private static String logicalDbName;
  /**
   * Driver dependencies of the default database, set by the static initializer.
   */
  static DriverDependencies tweak;


  /**
   * Reads the DB.<database>.customer and DB.<database>.customer.cache sections; a section that
   * cannot be read is logged and passed on as null. Throws CacheObjectException when caching is
   * disabled in the table configuration.
   */
  public static void readCacheConfiguration(String database) 
				throws org.enhydra.dods.exceptions.CacheObjectException
  {
		if (getConfigurationAdministration().isDisabled()) throw new org.enhydra.dods.exceptions.CacheObjectException("Caching is disabled");    

		com.melveza.util.Config tableConfig = null;
    com.melveza.util.Config cacheConfig = null;
  	try {
      tableConfig = (com.melveza.util.Config)(org.enhydra.dods.DODS.getDatabaseManager().getConfig().getSection("DB."+database+".customer"));
    }
    catch (Exception ex) {
        printMsg(7,
				" CustomerDO class"+"\n : Using default configuration for 'customer' table");

    }
    try {
      cacheConfig = (com.melveza.util.Config)(org.enhydra.dods.DODS.getDatabaseManager().getConfig().getSection("DB."+database+".customer.cache"));
    }
    catch (Exception e) {
        printMsg(7,
				" CustomerDO class"+"\n : Using default cache configuration for 'customer' table");
    }

    // Either section may be null here when its lookup failed above.
    cache.readConfiguration(tableConfig, cacheConfig,database);

		// Assumes the database manager is a StandardDatabaseManager; the cast fails for other
		// implementations.
		rootCache = ((StandardDatabaseManager)org.enhydra.dods.DODS.getDatabaseManager()).getDatabaseManagerConfiguration().getCachePersistenceRoot();
  }

 	// used from redefinable load methods for cache:
  public static boolean isAsynchCacheLoadNeeded() { return asynchCacheLoadNeeded; }
  public static int getAsynchLoadPriority() { return cache.getAsynchLoadPriority(); }
  public static boolean isSimpleCacheUsed() { return simpleCacheUsed; }
  public static String getCacheDodsTableName() { return tableName; }



	/**
	 * The cache object serves as the configuration administration, so table and cache settings are
	 * read through the same instance that stores the structs.
	 */
	public static org.enhydra.dods.cache.ConfigurationAdministration getConfigurationAdministration(){
		return cache;
	} 

/**
 * Starts a JTA transaction for cache work when DB.<ldb>.JTA, or defaults.JTA when that key is
 * absent, is true and the JNDI transaction manager has no active transaction. Returns true only
 * when it began one, so the caller commits only its own transaction through __endTx; any failure
 * is logged at level 4 and reported as false.
 */
protected static boolean __beginTx(String ldb) {

  try {
    boolean xa = org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("DB."+ldb+".JTA", org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false) );
    if( !xa ) {
      return false;
    }

    // look up the transaction manager name once
    if( null == __tmln ) {
      // The name is stored in a static field on the first call; __endTx looks the manager up again
      // under that same stored name.
      StandardLogicalDatabase logDB = (StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager().findLogicalDatabase( ldb );
      DatabaseConfiguration lDbConf = logDB.getDatabaseConfiguration();
      __tmln = lDbConf.getXaTransactionManagerLookupName();
    }

    javax.naming.Context ctx = new InitialContext();
    TransactionManager tm = 
        (TransactionManager)ctx.lookup( __tmln );
    // An already active transaction is left alone and false returned, so the callers' finally
    // blocks do not commit it.
    if( null != tm && javax.transaction.Status.STATUS_NO_TRANSACTION == tm.getStatus() ) {
        // JTA timeouts are in seconds, so this allows 4800 / 60 = 80 minutes for a cache load.
        tm.setTransactionTimeout( 4800 );
        tm.begin();
        return true;
    }
  } 
  catch( Exception e ) { 
    org.enhydra.dods.DODS.getLogChannel().write(4, "", e );
  }
  return false;
}

/**
 * Looks the manager up again under the stored name and commits; errors are logged at level 4 and
 * not thrown.
 */
protected static void __endTx() {
  try { 
    javax.naming.Context ctx = new javax.naming.InitialContext();
    javax.transaction.TransactionManager tm = 
        (javax.transaction.TransactionManager)ctx.lookup( __tmln );
    tm.commit(); 
  } catch( Exception e ) { org.enhydra.dods.DODS.getLogChannel().write(4, "", e ); }
}




  /**
   * Persists the cache content under rootCache through CustomerQuery.
   */
  public static void saveCaches() {
		CustomerQuery.saveCache(rootCache);
  } 

  private static void _loadCaches() {
		CustomerQuery.loadCache(rootCache);
  } 

  /**
   * Reloads persisted cache content; the finally block commits the JTA transaction only when
   * __beginTx started one, also when loading throws.
   */
  public static void loadCaches() throws java.sql.SQLException,
        com.melveza.appserver.server.sql.DatabaseManagerException,
	ObjectIdException,
        com.melveza.dods.builder.generator.query.DataObjectException {
    
    boolean localTx = false;
    try {
      localTx = __beginTx(get_logicalDBName());
      org.enhydra.dods.DODS.getLogChannel().write(7, "LOAD cache started utx:"+localTx);
      
      _loadCaches();
    
    } finally { if( localTx ) __endTx(); }
  } 
  /**
   * Rebuilds the cache inside a JTA transaction when __beginTx could start one, committing it in
   * finally.
   */
  public static void refreshCache() throws java.sql.SQLException,
        com.melveza.appserver.server.sql.DatabaseManagerException,
	ObjectIdException,
        com.melveza.dods.builder.generator.query.DataObjectException {
    
    boolean localTx = false;
    try {
      localTx = __beginTx(get_logicalDBName());
      org.enhydra.dods.DODS.getLogChannel().write(7, "REFRESH cache started utx:"+localTx);
      
      __refreshCache();
    
    } finally { if( localTx ) __endTx(); }
  } 
  /**
   * Refreshes cache administration 0, then, when caching is on, decides whether the whole table
   * must be cached and runs the configured initial query to preload rows. Statistics are refreshed
   * and the asynchronous-load flag cleared in every case.
   */
  private static void __refreshCache() throws java.sql.SQLException,
        com.melveza.appserver.server.sql.DatabaseManagerException,
	ObjectIdException,
        com.melveza.dods.builder.generator.query.DataObjectException {
    
    getConfigurationAdministration().getCacheAdministration(0).refresh();
    
    String querySnt = cache.getInitialQueryCache();
    int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
    int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
    int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
    int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();
    
    // take full database
     if (maxSize != 0) { 
          // Reached only with a non-zero maximum size; a size of 0 skips all counting and
          // preloading below.
          cache.checkFull();
              if (cache.isFull() ) {
                // A full-cache limit of 0 turns the full-table requirement off, a positive limit
                // decides by counting rows, and a negative limit requires the full table whatever
                // its size.
                if (cache.getTableConfiguration().getFullCacheCountLimit() == 0 ){
                  isFullCacheNeeded = false;
                }
                else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0 ){
                  int numOfRows = 0;      
                  DBTransaction tmpTransaction = null;  
                  try {
                    // A fresh transaction with its transaction cache emptied is used for the count
                    // and released in finally whatever the outcome.
                    tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                    _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                    CustomerQuery query = new CustomerQuery(tmpTransaction);
                     // Timeout, time limit and execute-time settings are applied only when
                     // configured above zero.
                     if (queryTimeoutCacheInit > 0)query.set_QueryTimeout(queryTimeoutCacheInit);
                     if (queryTimeLimitCacheInit > 0)query.setQueryTimeLimit(queryTimeLimitCacheInit);
                     if (maxExecuteTimeCacheInit > 0)query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                     try {
                       numOfRows = query.getCount();
                     }
                     catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException ex) {    
                       throw new ObjectIdException("Duplicate ObjectId");
                     }
                  }  finally {
                    if (tmpTransaction != null){
                    	tmpTransaction.release();
                    }
                  }
                    
                  // The test is strictly less than: with a limit of 1000, 400 rows set
                  // isFullCacheNeeded to true while exactly 1000 rows set it to false.
                  if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()){
                        isFullCacheNeeded = true;
                    }
                    else{
                        isFullCacheNeeded = false;
                    }
                }
                else{
                  isFullCacheNeeded = true;
                }
             }
             // get rows acording to initial query from DatabaseManager
             if( querySnt != null ) {
                 // borrow transaction and clear it's cache for this query only!!!
                  DBTransaction tmpTransaction = null;
                  try {
                    tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName());
                    _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
                    CustomerQuery query = new CustomerQuery(tmpTransaction);
                    
                    if (queryTimeoutCacheInit > 0)query.set_QueryTimeout(queryTimeoutCacheInit);
                    if (queryTimeLimitCacheInit > 0)query.setQueryTimeLimit(queryTimeLimitCacheInit);
                    if (maxExecuteTimeCacheInit > 0)query.setMaxExecuteTime(maxExecuteTimeCacheInit);
                    query.hitDatabase();
                    
                    // take small rows amount into account 
                    // (from DatabaseManager or from max cache size)
                    int initMaxSize = 0;
                    // The initial size wins when it is smaller than the maximum or the maximum is
                    // negative, and then full caching is dropped. Example: maximum 5000 and
                    // initial size 200 cap the load at 200 rows; maximum -1 with initial size 200
                    // also gives 200.
                    if (cache.getInitialDSCacheSize() > 0) initMaxSize = cache.getInitialDSCacheSize();
                    if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0 )) {
                        isFullCacheNeeded = false;
                        maxSize = initMaxSize;
                    }
                    //  adjust max rows parameter
                    int maxAbs = (maxSize > 0) ? maxSize : -1;    
                    try {
                      // A positive size is the row cap; a negative maximum is passed as -1.
                      query.setMaxRows(maxAbs);
                    }
                    catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException nuEx){
                        System.err.println("NonUniqueQueryException in refreshCache() method : too many rows were      found.");
                    }
                             // The initial query "*" selects every row; any other text is appended
                             // as a raw WHERE condition.
                             if( !querySnt.equals("*") ) {
                               com.melveza.dods.builder.generator.query.QueryBuilder builder = query.getQueryBuilder();
                               builder.addWhere(querySnt);
                             }
                             
                             try {
                               // A fetch size is set only when configured above zero, and the
                               // cursor type and concurrency come from the table configuration;
                               // the single getNextDO call executes the query and its returned
                               // object is not kept.
                               if (cache.getInitialCacheFetchSize() > 0) query.set_FetchSize(cache.getInitialCacheFetchSize());
                               query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(),
                                  cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                               query.setLoadData(true);
                               query.getNextDO();
                             }
                             catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException ex) {    
                               throw new ObjectIdException("Duplicate ObjectId");
                             }

                  }  finally {
                    if (tmpTransaction != null){
                    	tmpTransaction.release();
                      
                    }
                  }

             }
                
     }
          // Runs whether or not rows were loaded, so statistics are refreshed and the asynchronous
          // flag cleared on every path that does not throw.
          cache.refreshStatistics(); 
          asynchCacheLoadNeeded = false;
   
  }


// optional disable enable of caches
private static boolean isDisabledCaching = false;
/**
 * Saves the cache to disk first when persistence on disable is configured, then records the
 * disabled state and disables administration 0; enableCaching later reloads under the same
 * setting.
 */
public static void disableCaching()  throws java.sql.SQLException,
        com.melveza.appserver.server.sql.DatabaseManagerException,
	ObjectIdException,
        com.melveza.dods.builder.generator.query.DataObjectException {

     boolean save = ((StandardDatabaseManager)org.enhydra.dods.DODS.getDatabaseManager()).getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching();
      if( save ) CustomerDO.saveCaches();
      isDisabledCaching = true;
      getConfigurationAdministration().getCacheAdministration(0).disable();

}

/**
 * Re-enables caching inside a JTA transaction when __beginTx could start one, committing it in
 * finally.
 */
public static void enableCaching()  throws java.sql.SQLException,
        com.melveza.appserver.server.sql.DatabaseManagerException,
	ObjectIdException,
        com.melveza.dods.builder.generator.query.DataObjectException {


    boolean localTx = false;
    try {
      localTx = __beginTx(get_logicalDBName());
      org.enhydra.dods.DODS.getLogChannel().write(7, "ENABLE cache started utx:"+localTx);
      
      __enableCaching();
    
    } finally { if( localTx ) __endTx(); }


}
public static void __enableCaching()  throws java.sql.SQLException,
        com.melveza.appserver.server.sql.DatabaseManagerException,
	ObjectIdException,
        com.melveza.dods.builder.generator.query.DataObjectException {

  // Does nothing unless disableCaching ran first. It then repeats the sizing and preload of
  // __refreshCache, except that checkFull is not called first and the initial query is read after
  // the full-table decision.
  if (isDisabledCaching){
    getConfigurationAdministration().getCacheAdministration(0).enable();


int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
int queryTimeoutCacheInit = cache.getQueryTimeoutCacheInit();
int queryTimeLimitCacheInit = cache.getQueryTimeLimitCacheInit();
int maxExecuteTimeCacheInit = cache.getMaxExecuteTimeCacheInit();

        // take full database
if (maxSize != 0) { 
 
    if (cache.isFull()) {
          if (cache.getTableConfiguration().getFullCacheCountLimit() == 0 ){
                  isFullCacheNeeded = false;
          }
          else if (cache.getTableConfiguration().getFullCacheCountLimit() > 0 )
          {
            // count Rows 
            // get number of rows - if less get all rows 
            int numOfRows = 0;     
            DBTransaction tmpTransaction = null;
            try {
              tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName());
              _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
              CustomerQuery query = new CustomerQuery(tmpTransaction);
              if (queryTimeoutCacheInit > 0)query.set_QueryTimeout(queryTimeoutCacheInit);
              if (queryTimeLimitCacheInit > 0)query.setQueryTimeLimit(queryTimeLimitCacheInit);
              if (maxExecuteTimeCacheInit > 0)query.setMaxExecuteTime(maxExecuteTimeCacheInit);              try {
                  numOfRows = query.getCount();
              }
              catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException ex) {    
                  throw new ObjectIdException("Duplicate ObjectId");
              }
            }  finally {
              if (tmpTransaction != null){
              	tmpTransaction.release();
              }
            }
              if (numOfRows < cache.getTableConfiguration().getFullCacheCountLimit()){
                  isFullCacheNeeded = true;
               }
              else{
                  isFullCacheNeeded = false;
              }
          }
          else{
                  isFullCacheNeeded = true;
          }
     }

     // get rows acording to initial query from DatabaseManager
     String querySnt = cache.getInitialQueryCache();
     if( querySnt != null ) {
          // borrow transaction and clear it's cache for this query only!!!
          DBTransaction tmpTransaction = null;
          try {
            tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName());
            _tr_(tmpTransaction).getTransactionCache().getCacheContent().clear();
            CustomerQuery query = new CustomerQuery(tmpTransaction);
            if (queryTimeoutCacheInit > 0)query.set_QueryTimeout(queryTimeoutCacheInit);
            if (queryTimeLimitCacheInit > 0)query.setQueryTimeLimit(queryTimeLimitCacheInit);
            if (maxExecuteTimeCacheInit > 0)query.setMaxExecuteTime(maxExecuteTimeCacheInit);
              query.hitDatabase();
              
              // take small rows amount into account 
              // (from DatabaseManager or from max cache size)
              int initMaxSize = 0;
              if (cache.getInitialDSCacheSize() > 0) initMaxSize = cache.getInitialDSCacheSize();
              if (initMaxSize > 0 && (initMaxSize < maxSize || maxSize < 0 )) {
                  isFullCacheNeeded = false;
                  maxSize = initMaxSize;
              }
              //  adjust max rows parameter
              int maxAbs = (maxSize > 0) ? maxSize : -1;    
              try {
                query.setMaxRows(maxAbs);
              }
              catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException nuEx){
                  System.out.println("NonUniqueQueryException in enableCache() method : too many rows were found.");
              }
               if( !querySnt.equals("*") ) {
                 com.melveza.dods.builder.generator.query.QueryBuilder builder = query.getQueryBuilder();
                 builder.addWhere(querySnt);

               }
               
               try {
                 if (cache.getInitialCacheFetchSize() > 0) query.set_FetchSize(cache.getInitialCacheFetchSize());
                 query.set_CursorType(cache.getTableConfiguration().getInitCachesResultSetType(),
                    cache.getTableConfiguration().getInitCachesResultSetConcurrency());
                 query.setLoadData(true);
                 query.getNextDO();
               }
               catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException ex) {    
                 throw new ObjectIdException("Duplicate ObjectId");
               }


		  }  finally {
			if (tmpTransaction != null){
				tmpTransaction.release();
		        }
		  }
          
          }
        
  } // else no caching 

      asynchCacheLoadNeeded = false;
      // With persistence on disable configured, loadCaches runs after the preload query, reading
      // back what disableCaching saved.
      boolean save = ((StandardDatabaseManager)org.enhydra.dods.DODS.getDatabaseManager()).getDatabaseManagerConfiguration().isCachePersistenceOnDisableCaching();
      if( save ) CustomerDO.loadCaches();
  }

}



  /**
   * Adds a struct to the shared cache under the class lock. It throws an Error, logged at level 3,
   * for an empty struct while the table is fully cached and required to be, and for any struct
   * that is still writable, so modifiable copies never become shared.
   */
  public static synchronized void addToCache(CustomerDataStruct newDS) {
    if (newDS.isEmpty() && cache.isFull() && isFullCacheNeeded) {
      Error err = new Error("empty DS");
      DODS.getLogChannel().write(3, newDS.toString(), err );
      throw err;
    }
    if( ! newDS.readOnly ) {
      Error err = new Error("not read only goes to Hollywood");
      DODS.getLogChannel().write(3, newDS.toString(), err );
      throw err;
    }

    cache.addDataStruct(newDS);
  }

  /**
   * Caches this object's original struct, which syncStructs has just made read-only.
   */
  public void addToCache() {
    addToCache((CustomerDataStruct)originalData_get());
  }

  /**
   * Returns the struct the cache holds after the update, or the argument itself when the cache
   * returns null.
   */
  public static synchronized CustomerDataStruct updateCache(CustomerDataStruct updDS) {
    CustomerDataStruct ret = (CustomerDataStruct)cache.updateDataStruct(updDS);
    if (ret == null) {
      ret = updDS;
    }
    return ret;
  }

  public void updateCache() {
    updateCache((CustomerDataStruct)originalData_get());
  }

  public static synchronized CustomerDataStruct deleteFromCache(CustomerDataStruct data) {
    cache.deleteDataStruct(data);
    return data;
  }

  /**
   * Builds the same database.table.id handle that ceInternal uses; example: dbName main and handle
   * 42 give main.customer.42.
   */
  public static synchronized void removeFromCache(String dbName, String handle) {
      String cacheHandle = dbName+"."+tableName+"."+handle;
      cache.removeDataStruct(cacheHandle);
  }
  public void deleteFromCache() {
      deleteFromCache((CustomerDataStruct)originalData_get());
  }
  public static synchronized CustomerDataStruct removeFromCache(CustomerDataStruct data) {
      return (CustomerDataStruct)cache.removeDataStruct(data);
  }
  /**
   * Only persistent objects are removed; a virgin object has no cached struct to evict.
   */
  public void evict() {
      if(this.isPersistent()) {
          removeFromCache((CustomerDataStruct)originalData_get());
      }
  }
  public static void evict(CustomerDataStruct[] DSs) {
      for (int i=0; i<DSs.length; i++) { 
          removeFromCache(DSs[i]);
      }
  }
  /**
   * A null handle array is ignored.
   */
  public static void evict(String dbName, String[] handles) {
      if (null != handles) {
          for (int i=0; i<handles.length; i++) { 
              removeFromCache(dbName, handles[i]);
	  }
      }
  }

  /**
   * Counts table rows once when either the synchronous-load or the simple-cache row limit is
   * positive. A count at or above the synchronous limit switches to asynchronous loading when no
   * priority is set yet (priority below 0); a count at or above the simple-cache limit turns the
   * simple query cache off. Example: limits 10000 and 5000 with 7000 rows keep synchronous loading
   * but drop the simple cache.
   */
  private static void calculateCacheParameters()
    throws java.sql.SQLException,
           com.melveza.appserver.server.sql.DatabaseManagerException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException{
          
    int maxSize = cache.getCacheAdministration(0).getMaxCacheSize();
    
    if (maxSize != 0) { // caching is enabled...
      int numOfRows = 0;
      
      int synchLoadRowCountLimit = cache.getSynchLoadRowCountLimit();
      int simpleCacheRowCountLimit = cache.getSimpleCacheRowCountLimit();
      
      if (synchLoadRowCountLimit > 0 || simpleCacheRowCountLimit > 0) {
        DBTransaction tmpTransaction = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName());
        CustomerQuery query = new CustomerQuery(tmpTransaction);
        try { 
          numOfRows = query.getCount();
        } 
        catch (NonUniqueQueryException ex) {    
          throw new ObjectIdException("Duplicate ObjectId");
        }
        finally {
	  if (tmpTransaction != null){
	    tmpTransaction.release();
	  }
        }
        
       if (synchLoadRowCountLimit > 0 && numOfRows >= synchLoadRowCountLimit && getAsynchLoadPriority() < 0) {
           // The returned object replaces the static cache field.
           cache = (DataStructCache)org.enhydra.dods.cache.UpdateConfigurationAdministration.setAsynchLoadPriority(cache, numOfRows);
        }
        
        if (simpleCacheRowCountLimit > 0 && numOfRows >= simpleCacheRowCountLimit) {
          simpleCacheUsed = false;
          org.enhydra.dods.cache.CacheAdministration simpleCache = cache.getCacheAdministration(1);
          simpleCache = org.enhydra.dods.cache.UpdateConfigurationAdministration.setMaxCacheSize(simpleCache, 0);
        }
      }
    }
  }
 
//..............MORE    

public void refresh() throws com.melveza.dods.builder.generator.query.DataObjectException {
  // Reloads from the database through loadData, wrapping any failure with the object id.
  try { 

	this.loadData();
    } catch (Exception e) { 
      throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Unable to load data for CustomerDO id=" + get_OId() + ", error = ", e);
    }
}
/**
 * Refreshes the state of DO objects in the array.
  @param DOs the array of DO objects to be refreshed.
  @exception com.melveza.dods.builder.generator.query.DataObjectException if DO occurs exception.
*/
public static void refresh(CustomerDO[] DOs) throws com.melveza.dods.builder.generator.query.DataObjectException {
  // Stops at the first object that fails; objects before it stay refreshed.
  for (int i=0; i< DOs.length; i++) {
    DOs[i].refresh();
  }
}
/** refresh current DataStruct cache 
@param querySnt query which select data struct to be refreshed.
 */
public static void refresh (String querySnt) throws com.melveza.dods.builder.generator.query.QueryException  {
  // Selects only the primary keys matching the given WHERE text and removes each matching struct
  // from the shared cache, so a later ceInternal no longer finds them there. Errors are printed to
  // standard output, not thrown to the caller.
  try {
    RDBRow row;
    com.melveza.dods.builder.generator.query.QueryBuilder qb = new com.melveza.dods.builder.generator.query.QueryBuilder();
    qb.select(PrimaryKey);
    qb.addWhere(querySnt);
  String database = get_logicalDBName();
    try {
      while (null != (row = qb.getNextRow())) {
        // The key's decimal text is the handle part passed to removeFromCache(dbName, handle).
        java.math.BigDecimal objId = row.get(PrimaryKey).getBigDecimal();
        String handle = objId.toString();
        removeFromCache(database, handle);
      }
    }
    catch (Exception e) {
      throw new com.melveza.dods.builder.generator.query.QueryException(" Query Exception occured,");
    }
  } catch (Exception ex) {
   System.out.println("Error in refresh(String) of DO object."); 
  }
    
}

/**
  Static method to create a virgin instance of <b>CustomerDO</b> DO object.
  Any DO created by this method can be stored to the database, but 
  not retrieved from it. 
  @return virgin instance of <b>CustomerDO</b> DO.
  @exception com.melveza.appserver.server.sql.DatabaseManagerException if the database manager can't be instantiated.
  @exception ObjectIdException if ObjectId occured error.
  **/
 public static CustomerDO createVirgin()
  throws com.melveza.appserver.server.sql.DatabaseManagerException,
         ObjectIdException
 {
      // When JTA is configured for the default database, a new transaction is created and bound to
      // the object; otherwise, or when reading the configuration or creating the transaction
      // throws, an unbound virgin object is returned.
      try {
                if( org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("DB."+get_logicalDBName()+".JTA",
     org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false) )) {
            return new CustomerDO(org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
         }
     } catch(com.melveza.util.ConfigException e) {
     } catch(java.sql.SQLException e) {
     }
   return new CustomerDO();
  }
/**
  Static method to create a virgin instance of <b>CustomerDO</b> DO object.
  Any DO created by this method can be stored to the database, but 
  not retrieved from it. 
 @param dbTrans the transaction context.
  @return virgin instance of <b>CustomerDO</b> DO.
  @exception com.melveza.appserver.server.sql.DatabaseManagerException if the database manager can't be instantiated.
  @exception ObjectIdException if ObjectId occured error.
  **/
 public static CustomerDO createVirgin(DBTransaction dbTrans)
  throws com.melveza.appserver.server.sql.DatabaseManagerException,
         ObjectIdException
 {
   // dbTrans may be null; the constructor then uses the class default database.
   return new CustomerDO(dbTrans);
  }

  /**
   Static method to create a representation of some real <b>customer</b> record, based on 
   its primary key.
   @param bd the primary key of the database row that represents 
          an <b>customer</b> record.
   @return DO object corresponding to the <b>customer</b> record with  
   the specified primary key, null if such a record does not exist.
   @exception com.melveza.appserver.server.sql.DatabaseManagerException if   
          the database manager cannot be instantiated
   @exception DataObjectException if data construction occurs an error
   @exception ObjectIdException if ObjectId occured error   
   @exception java.sql.SQLException if it occurs a SQL error
  **/ 
   public static CustomerDO createExisting(java.math.BigDecimal bd)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
		 // Returns null for a null key; publicCreateExisting describes how the row is read.
		 return publicCreateExisting(null, bd, null);
   }

   public static CustomerDO ceInternal(java.math.BigDecimal bd)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
		// Goes through the cache-aware ceInternal(ObjectId) path, whereas createExisting always
		// runs a query.
		if (null == bd) return null;
    return ceInternal(new ObjectId(bd));
   }

   public static CustomerDO ceInternal(java.math.BigDecimal bd, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
          if (null == bd) return null;
    return ceInternal(new ObjectId(bd), dbTrans);
   }

  /**
   Static method to create a representation of some real <b>customer</b> record, based on 
   its primary key.
   @param bd the locator which describes unique instance.
   @param dbTrans the transaction context.
   @return DO object corresponding to the <b>customer</b> record with  
   the specified primary key, null if such a record does not exist.
   @exception com.melveza.appserver.server.sql.DatabaseManagerException if   
          the database manager cannot be instantiated
   @exception DataObjectException if data construction occurs an error
   @exception ObjectIdException if ObjectId occured error   
   @exception java.sql.SQLException if it occurs a SQL error
  **/ 
   public static CustomerDO createExisting(java.math.BigDecimal bd, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
		 return publicCreateExisting(null, bd, dbTrans);
   }

     public static CustomerDO createExisting(java.lang.String handle){
         CustomerDO ret = null;
         try {
           // A handle that is not a decimal number, or any failure of the lookup, is logged at
           // level 7 and yields null instead of an exception.
           java.math.BigDecimal bd = new java.math.BigDecimal(handle);
		 ret = publicCreateExisting(null, bd, null);
         } catch (Exception e){
             printMsg(7, " CustomerDO class"+"\n : Create existing failed");
         }
         
         return ret;
   }

     public static CustomerDO ceInternal(java.lang.String handle){
         CustomerDO ret = null;
         try {
           java.math.BigDecimal bd = new java.math.BigDecimal(handle);
		 ret = ceInternal(bd);
         } catch (Exception e){
             printMsg(7, " CustomerDO class"+"\n : Create existing failed");
         }
         
         return ret;
   }

     public static CustomerDO createExisting(java.lang.String handle, DBTransaction dbTrans){
         CustomerDO ret = null;
         try {
           java.math.BigDecimal bd = new java.math.BigDecimal(handle);
		 ret = publicCreateExisting(null, bd, dbTrans);
         } catch (Exception e){
             printMsg(7, " CustomerDO class"+"\n : Create existing failed");
         }
         
         return ret;
   }

     public static CustomerDO ceInternal(java.lang.String handle, DBTransaction dbTrans){
         CustomerDO ret = null;
         try {
           java.math.BigDecimal bd = new java.math.BigDecimal(handle);
		 ret = ceInternal(bd, dbTrans);
         } catch (Exception e){
             printMsg(7, " CustomerDO class"+"\n : Create existing failed");
         }
         
         return ret;
   }



       /**
        * Finds one row by id with a unique query on the given or default database. Under JTA with
        * no transaction passed, it creates one for the query; configuration errors are ignored and
        * other failures printed. Returns null for a null id, and a non-unique result becomes
        * DataObjectException.
        */
       private static CustomerDO publicCreateExisting(String _dbName, java.math.BigDecimal _oid, DBTransaction dbt)
         throws java.sql.SQLException, 
                ObjectIdException,
                com.melveza.dods.builder.generator.query.DataObjectException,
		com.melveza.appserver.server.sql.DatabaseManagerException
   {
		 if (null == _oid) return null;
		 if (null == _dbName) _dbName = get_logicalDBName();
	try {
          if( null == dbt &&  
                  (org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("DB."+_dbName+".JTA",
                     org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false) ))) {

              dbt =  org.enhydra.dods.DODS.getDatabaseManager().createTransaction(_dbName);
         }
     } catch(com.melveza.util.ConfigException e) {
     } catch (Exception e) { e.printStackTrace(); }

     CustomerQuery qry =  new CustomerQuery( dbt );
		
		qry.setLogicalDatabase(_dbName);
		qry.setQueryOId(new ObjectId(_oid));
		qry.requireUniqueInstance(); 
                try{
                return qry.getNextDO();
                }
                catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException nuqe){
			throw new DataObjectException("Query didn't give unique result.");
                }
   }

  protected static final boolean notUsingOId = false;
  /**
   * Resolves an id to one instance per transaction: the transaction cache is tried first by
   * handle, otherwise a new object is created; an empty struct is then filled from the shared
   * cache. An object found in the transaction cache keeps its state, while a new one is marked
   * persistent and clean. The table is read here only when lazy loading is off, or when the table
   * is fully cached and required to be.
   */
  public static CustomerDO ceInternal(ObjectId id, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    boolean isNewDO = true;
    if (null == id) return null;
    // Example: default database main and id 42 give main.customer.42, the key used for both the
    // transaction cache and the data-struct cache.
    String cacheHandle = get_logicalDBName()+"."+tableName+"."+id.toString();
    CustomerDO ret = null;
    CustomerDataStruct data = null;
    if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
	ret = (CustomerDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	isNewDO = ret == null;
    }
       if(ret == null) {
           ret = (CustomerDO)createDO(id, dbTrans);
       }
  
      // A struct from the shared cache becomes the original only; no copy is made until a setter
      // calls checkLoad(true).
      if( ret.get_DataStruct().isEmpty()) {
	  if((data=findCachedObjectByHandle(cacheHandle)) != null) {
          ret.originalData_set(data);
	  }
        else {
		// a null logical database name gives an unusable cache handle
		if(cacheHandle.startsWith("null.")) {
		    DODS.getLogChannel().write( 3,
		         "cache handle starts with null, get_logicalDBName()=" + get_logicalDBName(),
			 new Throwable() );
		}
		else if (cache.isFull() && isFullCacheNeeded) {
			// These level-7 messages only report the miss; loading still happens below when lazy
			// loading does not apply.
			if (org.enhydra.dods.DODS.getLogChannel().isEnabled(7)) { 
			  printMsg(7,"==================");  
			  printMsg(7,  
			    "datastruct cache size "+cache.getCacheAdministration(0).getCacheSize());
                     	  printMsg(7,
			   "simple qry cache size "+cache.getCacheAdministration(1).getCacheSize());
			  printMsg(7,
			   "complex qy cache size "+cache.getCacheAdministration(2).getCacheSize());
			  printMsg(7,
			   "multij qry cache size "+cache.getCacheAdministration(3).getCacheSize());
			  printMsg(7,"cache content "+cache.getCacheContent()); 
			  printMsg(7,"data not found in cache for "+cacheHandle);  
			  printMsg(7,"==================");
                        }
          
        }
		
   	
}
    }
     if (isNewDO) {
     ret.setPersistent(true);
      }
     // lazy loading leaves the data empty until it is accessed
        if (cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)) { 
            // Only the counter changes; the first getter or setter then loads the row through
            // checkLoad.
            statistics.incrementLazyLoadingNum();
        }
        else {
		  if (ret.get_DataStruct().isEmpty()) {
			ret.loadData();
		  }
        }
        
      if (isNewDO) {
        	  // markClean comes after any load, so a newly resolved object starts with no pending
        	  // changes.
        	  ret.markClean();
      }
      return ret;
   }


   protected static CustomerDO ceInternal(ObjectId id)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    if (null == id) return null;
    return ceInternal(id, null);
   }


   /**
    * Always builds a new object from the current row, with no transaction and no cache lookup.
    */
   protected static CustomerDO ceInternal(ResultSet rs)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    if (null == rs) return null;
    CustomerDO ret = null;
      ret = new CustomerDO(rs);
    return ret;
  }

  /**
   * Reuses the instance already in the transaction cache for this row's id and fills it from the
   * row only when it has not been loaded, so within one transaction a query returns the same
   * object for the same row.
   */
  protected static CustomerDO ceInternal(ResultSet rs, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    if (null == rs) return null;
    CustomerDO ret = null;

	java.math.BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
        String cacheHandle = get_logicalDBName()+"."+tableName+"."+tmpOid;
	if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
		ret = (CustomerDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	}
	if (null != ret) {
          if( ! ret.isLoaded() ) {
              ret.initFromResultSet( rs );
          }
          return ret;
	}

    
     // With an ordered result-set setting the object is created from its id and then filled from
     // the row; otherwise the ResultSet constructor does both and also locks the object in the
     // transaction.
     if( useOrderedWithTable != null ) {

        ret = new CustomerDO(new ObjectId(tmpOid), dbTrans);
        ret.initFromResultSet( rs );
     }
     else {
        ret = new CustomerDO(rs, dbTrans);
     }

    return ret;
  }

   /**
    * Extracts this table's primary key from a query row; any failure, including a row without that
    * column, becomes DataObjectException.
    */
   protected static CustomerDO ceInternal(RDBRow row)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
     if (null == row) return null;
     RDBColumnValue pk = null;
     try {
       pk = row.get(CustomerDO.PrimaryKey);
       return ceInternal(pk);
     }catch (Exception e) { 
       throw new com.melveza.dods.builder.generator.query.DataObjectException
         ("Cannot create CustomerDO, row does not contain CustomerDO primary key.");
     }
   }


   protected static CustomerDO ceInternal(RDBRow row, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
     if (null == row) return null;
     RDBColumnValue pk = null;
     try {
       pk = row.get(CustomerDO.PrimaryKey);
       return ceInternal(pk, dbTrans);
     }catch (Exception e) { 
       throw new com.melveza.dods.builder.generator.query.DataObjectException
         ("Cannot create CustomerDO, row does not contain CustomerDO primary key.");
     }
   }


   /**
    * The column value must belong to this table's primary key column; a null key value returns
    * null rather than failing.
    */
   protected static CustomerDO ceInternal(RDBColumnValue pk)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
     if (null == pk) return null;
     if (!pk.equals(CustomerDO.PrimaryKey)) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
            ("Cannot create CustomerDO, RDBColumnValue is not" + 
             " CustomerDO.PrimaryKey.");
     }
     java.math.BigDecimal bd = null;
     try { 
       bd = pk.getBigDecimal();
     }catch (Exception e) { throw new com.melveza.dods.builder.generator.query.DataObjectException
       ("Cannot create CustomerDO, bad primary key.");
     }
     if (null == bd) return null;
     
     return ceInternal(bd);
   }

   protected static CustomerDO ceInternal(RDBColumnValue pk, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
     if (null == pk) return null;
     if (!pk.equals(CustomerDO.PrimaryKey)) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
            ("Cannot create CustomerDO, RDBColumnValue is not" + 
             " CustomerDO.PrimaryKey.");
     }
     java.math.BigDecimal bd = null;
     try { 
       bd = pk.getBigDecimal();
     }catch (Exception e) { throw new com.melveza.dods.builder.generator.query.DataObjectException
       ("Cannot create CustomerDO, bad primary key.");
     }
     if (null == bd) return null;
     
     return ceInternal(bd, dbTrans);
   }

  
 /**
  * Wraps the given struct by reference as the original of a view object with no transaction; no
  * duplicate is made.
  */
 public static CustomerDO createCopy(CustomerDataStruct data)
            throws com.melveza.appserver.server.sql.DatabaseManagerException,
                   ObjectIdException
 {
    CustomerDO ret = new CustomerDO(true);
    ret.originalData_set(data);
    return ret;
 }
 public static CustomerDO createCopy(CustomerDataStruct data, DBTransaction dbTrans)
            throws com.melveza.appserver.server.sql.DatabaseManagerException,
                   ObjectIdException
 {
    // Unlike the form without a transaction, this one also marks the copy clean.
    CustomerDO ret = new CustomerDO(true, dbTrans);
    ret.originalData_set(data);
    ret.markClean();
    return ret;
 }
 
  /**
   * A virgin original without a struct yields an empty view object; otherwise the copy shares the
   * original struct by reference, the bound transaction and the persistent flag.
   */
  public static CustomerDO createCopy(CustomerDO orig)
            throws com.melveza.appserver.server.sql.DatabaseManagerException,
                   ObjectIdException
  {
          if (null == orig) return null;
	    CustomerDO ret = new CustomerDO(true);
          if (null != orig.originalData_get()) {
            // copy data only when this was not virgin pattern!
    	ret.originalData_set(orig.originalData_get());
        ret.markClean();
        ret.transaction = orig.transaction;
        ret.setPersistent(orig.isPersistent());
    }
    return ret;
  }
 /**
  * The copy is bound to dbTrans, not to the original's transaction.
  */
 public static CustomerDO createCopy(CustomerDO orig, DBTransaction dbTrans)
            throws com.melveza.appserver.server.sql.DatabaseManagerException,
                   ObjectIdException
  {
          if (null == orig) return null;
    	    CustomerDO ret = new CustomerDO(true, dbTrans);
          if (null != orig.originalData_get()) {
            // copy data only when this was not virgin pattern!
    	ret.originalData_set(orig.originalData_get());
        ret.markClean();
        ret.setPersistent(orig.isPersistent());
    }
    return ret;
  }

  // this forces a reload of the object's 
  // data next time the object is accessed
  public void reload()  
  {
    // Keeps id and version but drops both structs through dumpData.
    this.dumpData(false);
  } 

  
    /**
     * String form of the object id, set in set_OId; equals and hashCode work on it.
     */
    private String __the_handle;
    /**
     * Throws instead of returning null while no id has been assigned.
     */
    public String get_Handle() throws com.melveza.appserver.server.sql.DatabaseManagerException {
        if(null == __the_handle) {
	      throw new com.melveza.appserver.server.sql.DatabaseManagerException("ID not set ");
      }
     return __the_handle; 
  }

	/**
	 * Uses the struct's origin database, while ceInternal builds handles from the class default
	 * name; the two match when no transaction naming another database was used.
	 */
	public String get_CacheHandle() throws com.melveza.appserver.server.sql.DatabaseManagerException {
		String ret = this.get_OriginDatabase()+"."+this.getTableName()+"."+get_Handle();
     return ret; 
  }

  public static GenericDO createDO(ObjectId oid)
        throws java.sql.SQLException,
               ObjectIdException,
               com.melveza.dods.builder.generator.query.DataObjectException,
		com.melveza.appserver.server.sql.DatabaseManagerException
  {
    return new CustomerDO(oid);
  }
  public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans)
        throws java.sql.SQLException,
               ObjectIdException,
               com.melveza.dods.builder.generator.query.DataObjectException,
		com.melveza.appserver.server.sql.DatabaseManagerException
  {
    return new CustomerDO(oid, dbTrans);
  }

  public boolean hasMatchingHandle(java.lang.String handle) {
    boolean ret = false;
    if(null == __the_handle) 
      return false;

    ret = __the_handle.equals(handle);

    return ret;
  }
  
  /**
   * Looks only in the bound transaction's cache; without a transaction the result is null.
   */
  public CustomerDO findTransactionCachedObjectByHandle(java.lang.String cacheHandle) {
    if (null == cacheHandle) return null;
    CustomerDO ret = null;
    if(get_transaction() != null && _tr_(get_transaction()).getTransactionCache() != null)
      ret = (CustomerDO)_tr_(get_transaction()).getTransactionCache().getDOByHandle(cacheHandle);
    return ret;
  }

  public static CustomerDataStruct findCachedObjectByHandle(java.lang.String cacheHandle) {
    if (null == cacheHandle) return null;
    return (CustomerDataStruct)cache.getDataStructByHandle(cacheHandle);
  }


  // used by database insert queries
  protected void makeIdentical(CustomerDO orig) {
    // Shares both structs by reference with the object that the query returned, so this object
    // sees the loaded values without copying.
    super.makeIdentical(orig);

    this.originalData = orig.originalData;
    this.data = orig.data;
  }
  
  // proxy calls to data struct
  public int get_Version() { return null != data ? data.get_Version() : super.get_Version(); }
    
  /**
   * Reads the version in the modifiable copy, which getUpdateStatement raises by one before
   * building the statement; without a copy the base version is returned.
   */
  public int get_NewVersion() {
      if (null != this.data) {
	  return this.data.get_Version();
      }

      return super.get_Version() ;
  }
    
  /**
   * A lower version is not stored and only prints a stack trace; an equal or higher one goes to
   * the modifiable copy when present, else to the base class.
   */
  public void set_Version(int _ver) { 
    if (_ver < get_Version()) {
      (new Throwable("WOW, ("+get_OId()+") oldVer:"+get_Version()+", new one is "+_ver)).printStackTrace();
    }
    else if (null != data) {
      data.set_Version(_ver);
    }
    else {
      super.set_Version(_ver);
    }
  }
  
  /**
   * Delegates to doTouch, so the stored version rises through the locking statement; failures are
   * only logged at level 7.
   */
  public void set_NewVersion(int _ver) { 
      try {
            this.doTouch();
      } catch( Exception e) {
          printMsg(7, " CustomerDO class"+"\n : can't set new version ");
      }
  }
  
  /**
   * Ensures a modifiable copy exists first, since the read-only flag is set on that copy.
   */
  public void makeReadOnly() {
	  if (null == data) {
	    try {
	      this.checkLoad(true);   
	    }catch (Exception ex){  
	      printMsg(7,
	        " MakeReadOnly failed: Database: "+this.get_OriginDatabase()+" CustomerDO class"
	      + ", oid: "+this.get_OId()+", version: "
	      + this.get_Version() + " \n") ;
	      (new Throwable()).printStackTrace(org.enhydra.dods.DODS.getLogChannel().getLogWriter(4));
	    }
	  }     
      data.readOnly = true;
  }
  
  public void makeReadWrite() {
	  if (null == data) {
		  try {
		      this.checkLoad(true);   
		    }
		    catch (Exception ex){
		      printMsg(7,
		        " MakeReadWrite failed: Database: "+this.get_OriginDatabase()+" CustomerDO class"
		      + ", oid: "+this.get_OId()+", version: "
		      + this.get_Version() + " \n") ;
		      (new Throwable()).printStackTrace(org.enhydra.dods.DODS.getLogChannel().getLogWriter(4));
		    }
      }
      data.readOnly = false;
  }

  /**
   * Returns a DO object.
   * @param cbt a cached transaction object
   * @param handle a handle value of objects to be returned
   * @return DO for the given handle
   */
  public static CustomerDO retrieveFromTxCache(CachedDBTransaction cbt, Object handle) {
      // Builds the key from the transaction's own database name, not the class default.
      if (null != handle && null != cbt && null != cbt.getTransactionCache()) {
	  String key = cbt.getDatabaseName() + "." + tableName + "." + handle.toString();
	  return (CustomerDO)cbt.getTransactionCache().getDOByHandle(key);
      }
      return null;
  }
   
  public ObjectId get_OId() { return get_DataStruct().get_OId(); }

  /**
   * Creates an original struct when none is visible, stores the id, keeps its string form as the
   * handle and registers the object in its transaction cache; dumpData relies on this to rebuild
   * an emptied object.
   */
  protected void set_OId(ObjectId _oId) { 
    if( null == get_DataStruct() ) {
      originalData = new CustomerDataStruct();
    }
    get_DataStruct().set_OId( _oId ); 
    this.__the_handle = _oId.toString();
    addToTransactionCache(this, this.get_transaction());
  }

  /**
   * Creates a new object in the same transaction holding a duplicate of the current values, with
   * version 0 and every changed flag set so the next write sends all columns. The duplicate takes
   * its id from the clone's own original struct. Failures are logged and the clone is returned as
   * far as it got.
   */
  public synchronized Object cloneUnique()
            throws com.melveza.appserver.server.sql.DatabaseManagerException,
                   ObjectIdException
  {
    CustomerDO _clone = new CustomerDO(this.get_transaction());
    
    try {
      checkLoad(false);
      CustomerDataStruct toClone = (null != get_Data()) ? (CustomerDataStruct)get_Data() : (CustomerDataStruct)originalData_get();
      if (null != toClone) {
        _clone.set_Data(toClone.duplicate());
        ((CustomerDataStruct)_clone.get_Data()).set_OId(  ((CustomerDataStruct)_clone.originalData_get()).get_OId()   );
        ((CustomerDataStruct)_clone.get_Data()).set_Version(0);
        _clone.changedFlags_set(true);
      }
    } catch (Exception e) {
	printMsg(7,
	" cloneUnique failed: Database: "+this.get_OriginDatabase()+" CustomerDO class"
	+ ", oid: "+this.get_Handle()+", version: "
	+ this.get_Version() + " \n") ;
	(new Throwable()).printStackTrace(org.enhydra.dods.DODS.getLogChannel().getLogWriter(4));

    }
    
    // the clone keeps its own original data struct, while get_Data() holds
    // the duplicated data with the new id and version 0
    return _clone;
  }


  // called after query...
  protected boolean deleted;
  public boolean isDeleted() { return deleted; }
  public void setDeleted(boolean flag) { deleted = flag; }

  // called after query...
  public void finalizeInsert(boolean success) {
    // A failed insert of a never-saved object marks it deleted; a successful one promotes the
    // written copy and updates the shared cache.
    if( !success && !isPersistent() ) setDeleted(true);

    super.finalizeInsert( success );

    if (success) syncStructs(true);
  }
  /**
   * A successful update moves the modifiable copy into the original and updates the shared cache
   * entry.
   */
  public void finalizeUpdate(boolean success) {
    super.finalizeUpdate( success );
    if (success) {
      syncStructs(true);
    }
  }

  public void finalizeDelete(boolean success) {
    super.finalizeDelete( success );

    // The cache entry is dropped only after the delete succeeded.
    if(success) {
      deleteFromCache();
    }
  }
  
  
  /**
   * Promotes pending changes: the copy becomes the original, the copy reference is cleared, change
   * flags reset, and the original turns read-only so addToCache accepts it. _updateCache chooses
   * an update after writes and an add after reading a row.
   */
  private synchronized void syncStructs(boolean _updateCache) {
    // move data into originalData if any
    if (null != data) originalData = data;
    data = null;
    // do not forget to clean change flags, for each field
    changedFlags_set(false);
     
    ((CustomerDataStruct)originalData).readOnly = true;
	if (_updateCache) updateCache();
    else addToCache();
  }

  public boolean isVirgin(){
    return ! isPersistent();
  }

  // cache manipulation, generated DO objects are using it
  public void makeVisible() {
      // Casts the cache to QueryCache; a handle that cannot be built is printed to standard error,
      // not thrown.
      try {
          ((QueryCache)cache).makeVisible( get_CacheHandle() );
      } catch( com.melveza.appserver.server.sql.DatabaseManagerException dme) {
          System.err.println("makeVisible for "+super.toString()+"failed");
      }
  }
  public void makeInvisible() {
      try {
          ((QueryCache)cache).makeInvisible( get_CacheHandle() );
      } catch(  com.melveza.appserver.server.sql.DatabaseManagerException dme) {
          System.err.println("makeInvisible for "+super.toString()+"failed");
      }
  }

  // Statement Execution methods
  public synchronized void executeInsert(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {
    // Only dirty objects are written; clearing the change flags afterwards keeps a later update
    // from resending the same columns.
    if (dirty) {
        super.executeInsert(conn);
        // clear changed column flags
        changedFlags_set(false);
    }
  }

  // Statement Execution methods
  public synchronized void executeUpdate(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {
    if( dirty ) {
        super.executeUpdate(conn);
        // clear changed column flags
        changedFlags_set(false);
    }
  }


/**
 * Reads the auto-save flag from the origin database's configuration; any failure, such as an
 * unknown database, yields false. The four checks below read their flags the same way.
 */
protected boolean isAutoSave(){
  boolean flag = false; 
  try {
    flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSave();
  } catch (Exception ex){
  }
  return flag;
}
protected boolean isAutoSaveCreateVirgin(){
  boolean flag = false; 
  try {
    flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
  } catch (Exception ex){
  }

  return flag;
}

protected boolean isTransactionCheck(){
  boolean flag = false; 
	try {
            flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
	} catch (Exception ex){
	}

  return flag;
}
protected boolean isTransactionCaches(){
  boolean flag = false; 
	try {
            flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCaches();
	} catch (Exception ex){
	}

  return flag;
}
protected boolean isDeleteCheckVersion(){
  boolean flag = false; 
	try {
            flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getDeleteCheckVersion();
	} catch (Exception ex){
	}

  return flag;
}


////////////////////////////////////////
 /* Check whether all tables of LDB is ReadOnly */
 protected static boolean isAllReadOnly() {
    // Reads the default database's configuration, not an object's origin database; errors yield
    // false.
    boolean flag = false; 
	try {
            flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_logicalDBName())).getDatabaseConfiguration().isAllReadOnly();
            return flag;
	} catch (Exception ex){
	}

  return flag;
 }
 
  protected void checkLoad() throws DataObjectException {
    this.checkLoad(false);
  } 
////////////////////////////////////////

////////////////////////////////////////
  public void undo() throws DataObjectException {
    // undo is possible only if there is at least one
    // change in the data
	try {
	  // Requires a bound transaction; every failure, this one included, surfaces as the same
	  // DataObjectException.
	  if (this.transaction == null){
		throw new DataObjectException("Error during Undo operation");
	  }
	
	  if (  
			(data != null)  ||
			(data == null) &&
			this.isDeleted()
	  ) {
		// The version read before the restore is written back onto the fresh duplicate, so undoing
		// values does not roll the version back.
		int tempVersion = get_Version();
		// Deleted but not yet removed from the table: unDelete reverses it through the
		// transaction. Already removed: the object becomes virgin again, so the next save inserts
		// it anew, and with auto-save that happens here.
		if (this.isDeleted() && (!this.isDeletedFromDatabase)){
			this.unDelete(this.transaction);	
		}
		else if (this.isDeleted() && (this.isDeletedFromDatabase)){
			data = ((CustomerDataStruct)originalData).duplicate();
            set_Version(tempVersion);

			this.persistent = false;
			this.deleted = false;
			this.isDeletedFromDatabase = false;
			if (this.isAutoSave()){
			  this.save(this.transaction, false);
			}
		}
		else{
		    // Plain edits: the copy is replaced by a fresh duplicate of the original, discarding
		    // changes; with auto-save the restored values are written at once.
		    data = ((CustomerDataStruct)originalData).duplicate();
            set_Version(tempVersion);
			if (this.isAutoSave()){
			  this.save(this.transaction, false);
			}
		}
	  }
	 } catch (Exception ex){
	    throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Error during Undo operation");
	}
  } 
////////////////////////////////////////
  private void doAutoSave() 
		throws DataObjectException
  {
    // Saves right after a setter only when auto-save is configured, a transaction is bound and
    // initFromResultSet is not copying a row in; references are not checked.
    if(this.autoSaveAllowed && this.transaction != null && this.isAutoSave()){
	try {
	  this.save(this.transaction, false);
	} catch (Exception ex){
	  throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Error during transaction's writting data into database", ex);
	}
	}
  } 
////////////////////////////////////////
 /* Implemented for internal use by DODS */
  public void dumpData(boolean incrementVersion) {
    // Clears both structs but keeps identity: set_OId creates a fresh original holding the id and
    // registers it again, and the version is restored, raised by one when incrementVersion is
    // true. Example: version 3 with incrementVersion true leaves version 4 and no loaded values.
    ObjectId _oid = this.get_OId();
    int _version = (incrementVersion ? 1 : 0) + this.get_Version();

    this.data = null;
    this.originalData = null;

    this.set_OId(_oid);
    this.set_Version(_version); 
  }
////////////////////////////////////////
  /**
      Rereads the data from the database.     
     @exception java.sql.SQLException if any SQL error occurs.  
      **/
  public void reloadData()
    throws java.sql.SQLException,
	   ObjectIdException,
	   com.melveza.dods.builder.generator.query.DataObjectException
  {
    // Dumping first empties the structs, so loadData's result replaces them completely.
    this.dumpData(false);
    this.loadData();
  }

  /**
   * Derived from the handle, consistent with equals.
   */
  public int hashCode() {
    return __the_handle.hashCode();
  }

  /**
   * Writes the WebRowSet properties block; the command selects all columns when data is loaded,
   * otherwise only id and version, and pins the row by id and current version. Example: handle 42
   * at version 3 gives WHERE <id column>=42 AND <version column>=3.
   */
  void writeXMLProperties(Writer w) throws DataObjectException {
    try {
      w.write("  <wrs:properties>\n");
      w.write("    <wrs:command>SELECT ");
      w.write((null != originalData && !get_DataStruct().isEmpty()) ? "*"
          : get_OIdColumnName() + ", " + get_versionColumnName());
      w.write(" FROM customer WHERE " + get_OIdColumnName() + "=" + get_Handle() + " AND "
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
      w.write("    <wrs:table-name>customer</wrs:table-name>\n");
      w.write("    <wrs:url></wrs:url>\n");
      w.write("    <wrs:sync-provider>\n");
      w.write("      <wrs:sync-provider-name>" + this.getClass().getName()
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
   * Builds the whole document in a StringWriter and writes it to the target in one call, so a
   * failure before that call writes nothing to the target.
   */
  public void writeXML(Writer ow) throws DataObjectException {
    try {
      Writer w = new StringWriter();
      CustomerDataStruct.writeXMLhead(w);
      writeXMLProperties(w);
      CustomerDataStruct.writeXMLMetadata(w);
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

  /**
   * Compares handles only, so two instances for the same row are equal even in different
   * transactions.
   */
  public boolean equals(Object obj) {
    return (obj instanceof CustomerDO) && __the_handle.equals(((CustomerDO)obj).__the_handle);
  }

  /**
   * Null or empty input selects the database manager's default.
   */
  public static synchronized void setLogicalDBName(String logicalDbNameInConfFile) {
	  if (null == logicalDbNameInConfFile || 0 == logicalDbNameInConfFile.length()) {
	      logicalDbName = DODS.getDatabaseManager().getDefaultDB();
	  } else {
	      logicalDbName = logicalDbNameInConfFile;
	 }
  }

  public static synchronized String get_logicalDBName() {
      if (logicalDbName == null) {
	  logicalDbName = DODS.getDatabaseManager().getDefaultDB();
      } 
      return logicalDbName;
  }

  /**
   * Also stamps the transaction with the database name, which the constructors read back as the
   * origin database; on failure the message names the configuration entries to check.
   */
  public static DBTransaction createTransaction() 
    throws DatabaseManagerException, java.sql.SQLException {
    try {
    DBTransaction ret = DODS.getDatabaseManager().createTransaction(get_logicalDBName());
		ret.setDatabaseName(get_logicalDBName());
	return ret;

    } catch (DatabaseManagerException e) {
      String err = "";
      if (null != get_logicalDBName()) {
	err = "ERROR: Could not create a DBTransaction.  CustomerDO.logicalDbName='"
	  + get_logicalDBName()+"'.  "
	  +"The application .conf file must list this name in "
	  +"DatabaseManager.Databases[], and there must be "
	  +"DatabaseManager.DB."+get_logicalDBName()+" settings.";
      }
      throw new DatabaseManagerException(err, e);
    }
  }
  public static DBQuery createQuery() 
    throws DatabaseManagerException, java.sql.SQLException {
    try {
      return DODS.getDatabaseManager().createQuery(get_logicalDBName());
    } catch (DatabaseManagerException e) {
      String err = "";
      if (null != get_logicalDBName()) {
	err = "ERROR: Could not create a DBQuery.  " +
	  "CustomerDO.logicalDBName='"+get_logicalDBName()+"'.  "
	  +"The application .conf file must list this name in "
	  +"DatabaseManager.Databases[], and there must be "
	  +"DatabaseManager.DB."+get_logicalDBName()+" settings.";
      }
      throw new DatabaseManagerException(err, e);
    }
  }


public static DBQuery createQuery(DBTransaction trans) 
    throws DatabaseManagerException, java.sql.SQLException {
    try {
      // A null transaction falls back to a query on the class default database.
      return trans==null?createQuery():trans.createQuery();
    } catch (DatabaseManagerException e) {
      String err = "";
      if (null != get_logicalDBName()) {
	err = "ERROR: Could not create a DBQuery.  " +
	  "CustomerDO.logicalDBName='"+get_logicalDBName()+"'.  "
	  +"The application .conf file must list this name in "
	  +"DatabaseManager.Databases[], and there must be "
	  +"DatabaseManager.DB."+get_logicalDBName()+" settings.";
      }
      throw new DatabaseManagerException(err, e);
       }
    }
	

  /**
   Constructor which sets the <b>CustomerDO</b> attributes to values returned from
   the database. 
   @param rs the <b>java.sql.ResultSet</b> object which contains the values
          returned from the database which are the attribute values.
   @exception ObjectIdException if object identification error occurs
   @exception DataObjectException if error for data's object type occurs
   @exception SQLException if SQL error occurs
   @exception DatabaseManagerException if database manager can't be instantiated
   */
  protected CustomerDO(ResultSet rs)  throws  SQLException,
                                              ObjectIdException, 
                                              com.melveza.dods.builder.generator.query.DataObjectException,
					      com.melveza.appserver.server.sql.DatabaseManagerException
  {
    this(rs, null);
  }


  /**
   Constructor which sets the <b>CustomerDO</b> attributes to values returned from
   the database. 
   @param rs the <b>java.sql.ResultSet</b> object which contains the values
          returned from the database which are the attribute values.
   @param dbTrans the transaction context.
   @exception ObjectIdException if object identification error occurs
   @exception DataObjectException if error for data's object type occurs
   @exception SQLException if SQL error occurs
   @exception DatabaseManagerException if database manager can't be instantiated
   */
  protected CustomerDO(ResultSet rs, DBTransaction dbTrans) throws SQLException,
                                                                   ObjectIdException, 
                                                                   com.melveza.dods.builder.generator.query.DataObjectException,
                                                                   com.melveza.appserver.server.sql.DatabaseManagerException
  {
    // Fills the object from the current row, registers it in the transaction cache and, when a
    // transaction is given, locks it there; whether a locking statement is executed later depends
    // on _lockDO.
    super(rs);
    this.setTransaction(dbTrans);
		String originDatabase = null;
		if (dbTrans != null){
			originDatabase = dbTrans.getDatabaseName();
		}
		if(originDatabase == null){
		  originDatabase = get_logicalDBName();
		}
    this.get_DataStruct().set_Database(originDatabase);
    initFromResultSet(rs);
    addToTransactionCache(this, dbTrans);

	if (dbTrans != null){
	  dbTrans.lockDO(this);
	}
  }


/**
 * Cleared while initFromResultSet calls the setters, so copying a row in never triggers
 * doAutoSave.
 */
private boolean autoSaveAllowed = true;
  /**
   * Copies the current row into a writable copy through the normal setters, then marks the object
   * persistent and clean and promotes the copy with syncStructs(false), which adds it to the
   * shared cache rather than updating an entry.
   */
  private void initFromResultSet(ResultSet rs) 
	        throws SQLException,
                       ObjectIdException, 
                       com.melveza.dods.builder.generator.query.DataObjectException,
		       com.melveza.appserver.server.sql.DatabaseManagerException{
	autoSaveAllowed = false;
    if (null == get_DataStruct()) this.originalData = new CustomerDataStruct();
    if (null == this.data) {
      // copy when current data not modifiable
      this.data = ((CustomerDataStruct)this.originalData).duplicate();
      this.data.readOnly = false;
    }
         this.data.set_Empty(false);

    // The version column is read only when the table is versioned.
    if (this.versioning) this.set_Version(rs.getInt(this.get_versionColumnName()));
    

    this.oid_setPersonID(rs.getBigDecimal("personID"));
    this.setBusiness(rs.getString("business"));
    this.setLogin(rs.getString("login"));
    this.setPassword(rs.getString("password"));


   this.setPersistent(true);
   this.markClean();
   this.syncStructs(false);
		
	autoSaveAllowed = true;
   
  }

  private static void initColumnsNameString(Boolean para){
     if(para == null) {
         columnsNameString = tableName+".*";
      }
      else {
        columnsNameString = "";
        String tName;
	if(para.booleanValue())
		tName = "@T@_"+tableName+"_@@.";
	else
		tName = "@F@_"+tableName+"_@@.";
        String oidStr = get_OIdColumnName();
        String verStr = get_versionColumnName();
        columnsNameString  = columnsNameString +  tName + oidStr + ", ";
	if (versioning)
        columnsNameString  = columnsNameString +  tName + verStr + ", ";
        columnsNameString  = columnsNameString +  tName + "personID, ";
        columnsNameString  = columnsNameString +  tName + "business, ";
        columnsNameString  = columnsNameString +  tName + "login, ";
        columnsNameString  = columnsNameString +  tName + "password, ";
	if (versioning)
        columnsNameString  = columnsNameString +  tName + verStr;
	else
        columnsNameString = columnsNameString.substring(0, columnsNameString.length() - 2); //-2 is for , chars
      }
  }
      

  /**
   * Set once getDeleteStatement has produced the delete; insert, update and locking statements
   * refuse objects carrying it, and unDelete and undo clear it.
   */
  private boolean isDeletedFromDatabase = false;
  /**
   * Builds the insert; the id column is included only for identity type 1, which then needs six
   * placeholders (four data columns, id, version) instead of five, and type 2 prepares the
   * statement through ExtendedDBConnection.
   */
  public PreparedStatement getInsertStatement(com.melveza.appserver.server.sql.DBConnection conn)  throws java.sql.SQLException{
    if (this.isDeletedFromDatabase) {
        throw new com.melveza.appserver.server.sql.DBRowUpdateException("Object " + get_OId() + " is already deleted");
    }  

    PreparedStatement stmt = null;
    
    String stmtStr = "insert into customer ( personID, business, login, password " + 
                    ((objectIdentityType() == 1) ? ", "+get_OIdColumnName() : " ") +
                     ", " + get_versionColumnName() +  " )"; 
    if (objectIdentityType() == 1) {
    stmtStr += " values ( ?, ?, ?, ?, ?, ?)"; }
    else {
    stmtStr += " values ( ?, ?, ?, ?, ?)";
    }
    if (objectIdentityType() == 2) {
        stmt = ((com.melveza.appserver.server.sql.ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
    }
    else 
        stmt = conn.prepareStatement(stmtStr);
    // A one-element array lets each setPrepStmtParam call share and advance the parameter
    // position, starting at 1 as JDBC parameters do.
    int param[] = new int[1]; param[0] = 1;
    try {
      // A PersonDO assigned through setPersonID has its current id copied into the struct before
      // binding.
      if(null != this.valueOfPersonID) {
        // update the object id id of referenced DO
        this.oid_setPersonID( valueOfPersonID.get_OId().toBigDecimal());
      }
      setPrepStmtParam_BigDecimal(stmt, param, oid_getPersonID());
      setPrepStmtParam_String(stmt, param, getBusiness());
      setPrepStmtParam_String(stmt, param, getLogin());
      setPrepStmtParam_String(stmt, param, getPassword());
      if (objectIdentityType() == 1)
          setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
      // The version written comes from the modifiable copy through get_NewVersion.
      this.setPrepStmtParam_int(stmt, param, get_NewVersion());
    } catch (Exception e) {
           throw new SQLException("Data Object error: " + e.getMessage());
    }

    this.statistics.incrementInsertNum();
  return stmt;
  }



  /**
   * When false executeLockingStatement does nothing; doLock and doTouch set it only around their
   * lockDO call and then restore the previous value.
   */
  private boolean _lockDO = false;
  public void doCheck(boolean value){
    this._lockDO = value;
  }
 
  /**
   * Queues a version check without increment: the locking statement later rewrites the current
   * version only where id and version still match.
   */
  public void doLock() 
		throws java.sql.SQLException
  {
      if (null != this.transaction ) { 
	this.incrementVersionToo = false;
        boolean _ol = this._lockDO;
	this._lockDO = true;
	this.transaction.lockDO(this);
	this._lockDO = _ol;
      }
  } 

  private boolean incrementVersionToo = true;
  /**
   * Like doLock but with increment: loads the object, makes a modifiable copy, marks it changed
   * and has the locking statement raise the stored version by one.
   */
  public void doTouch() 
		throws java.sql.SQLException,
                       com.melveza.appserver.server.sql.DatabaseManagerException,
			ObjectIdException,
			com.melveza.dods.builder.generator.query.DataObjectException

  {
      if (null != this.transaction ) { 
	this.checkLoad(true);   
	      this.markNewValue();
	this.incrementVersionToo = true;
        boolean _ol = this._lockDO;
	this._lockDO = true;
	this.transaction.lockDO(this);
	this._lockDO = _ol;
      }
  } 
  
  /**
   * Issues UPDATE customer SET version = ? WHERE id = ? AND version = ?, binding the new version,
   * the id and the current version. Example: version 5 with increment gives SET 6 WHERE version 5,
   * and the object then holds 6; without increment it writes 5 where 5 is stored, matching only if
   * the row was not changed meanwhile.
   */
  public void executeLockingStatement(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {

        if (!this._lockDO){
	    return;
	}
        StringBuffer updateStmt = new StringBuffer();
        PreparedStatement stmt = null;
        
        if (this.isDeletedFromDatabase) {
	    throw new SQLException("customer ("+get_OId()+") is already deleted, "+
		"cannot lock it.");
        }
        int param[] = new int[1]; param[0] = 1;
        try {
          updateStmt.append("Update customer set ");
          updateStmt.append(get_versionColumnName()) . append(" = ? ");
          updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +
          get_versionColumnName() + " = ?" );

          stmt = conn.prepareStatement(updateStmt.toString());
          this.setPrepStmtParam_int(stmt, param, this.get_Version() + (this.incrementVersionToo ? 1  : 0));
              // + special lock "touch" technique: increment updat version of original...
          this.setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
          this.setPrepStmtParam_int(stmt, param, get_Version());
	if(stmt != null){	
            conn.executeUpdate(stmt, "execute update");
              if (this.incrementVersionToo) {
                this.set_Version( get_Version() + 1 ); // because touching of version...
              }
	}
 
        } catch (Exception e) {
          e.printStackTrace();
           throw new SQLException("Data Object error: " + e.getMessage());
        }

        return ;
  }  
  // End Statement Execution methods

  // Prepared Statement Generation methods
  public PreparedStatement getUpdateStatement(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {

    // Raises the copy's version by one first, then sets the version and each changed column,
    // matching on id and the previous version. Example: version 7 with only login changed gives
    // SET version=8, Login=? WHERE id=? AND version=7; each changed flag is cleared as it is
    // bound.
    StringBuffer updateStmt = new StringBuffer();

    if (this.isDeletedFromDatabase) {
        throw new SQLException("Object " + get_OId() + " is already deleted");
    }  

    this.data.set_Version( get_Version() + 1 );
    
    int param[] = new int[1]; param[0] = 1;
    PreparedStatement stmt = null;

    try {
      updateStmt.append("Update customer set ");
      updateStmt.append(get_versionColumnName()) . append(" = ? ");
      if (this.changedPersonID)
        updateStmt.append(", PersonID = ? ");
      if (this.changedBusiness) // string
        updateStmt.append(", Business = ? ");
      if (this.changedLogin) // string
        updateStmt.append(", Login = ? ");
      if (this.changedPassword) // string
        updateStmt.append(", Password = ? ");
      updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +
      get_versionColumnName() + " = ?" );
      stmt = conn.prepareStatement(updateStmt.toString());
      this.setPrepStmtParam_int(stmt, param, get_Version());
      if (this.changedPersonID) {

        if(null != this.valueOfPersonID) {
          // update the object id of referenced DO
          this.oid_setPersonID( valueOfPersonID.get_OId().toBigDecimal());
        }
        this.setPrepStmtParam_BigDecimal(stmt, param, oid_getPersonID());
        changedPersonID = false;
      }
      if (this.changedBusiness) { // string
        this.setPrepStmtParam_String(stmt, param, getBusiness());
        changedBusiness = false;
      }
      if (this.changedLogin) { // string
        this.setPrepStmtParam_String(stmt, param, getLogin());
        changedLogin = false;
      }
      if (this.changedPassword) { // string
        this.setPrepStmtParam_String(stmt, param, getPassword());
        changedPassword = false;
      }
// ID OBJECT
      this.setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
      this.setPrepStmtParam_int(stmt, param, get_Version() - 1);
    } 
    catch (Exception e) {
      e.printStackTrace();
           throw new SQLException("Data Object error: " + e.getMessage());
    }
    this.statistics.incrementUpdateNum();
    return stmt;
  }
  /**
   * The version joins the WHERE clause only when delete version checks are configured; building
   * the statement already marks the object as deleted from the database, before it runs.
   */
  public PreparedStatement getDeleteStatement(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException{
    String sql = "";
    if (this.isDeleteCheckVersion()){
      sql = "delete from customer where " +
              get_OIdColumnName() + " = ? and " +
                get_versionColumnName() + " = ?"; 
    }
    else{
      sql = "delete from customer where " +
              get_OIdColumnName() + " = ?"; 
    }
    PreparedStatement stmt = conn.prepareStatement(sql);

    stmt.setBigDecimal( 1, get_OId().toBigDecimal());
    if (this.isDeleteCheckVersion()){
      stmt.setInt(2, this.get_Version());
    }

    this.statistics.incrementDeleteNum();
    this.isDeletedFromDatabase = true;
    return stmt;
  }

  public String toString() {
    return this.toString(1);
  }
  /**
   * Each indent level adds ". "; field values appear only for loaded objects, and an object
   * without id shows OID=virgin.
   */
  public String toString(int indentCount) {

    String indent = "";
    for (int i = 0; i < indentCount; i++)
        indent += ". ";

    StringBuffer sb = new StringBuffer();
    sb.append( indent + "CustomerDO:");
    ObjectId oid = get_OId();
    String id = "virgin";
    if (null != oid) {
      id = oid.toString();
    }
    sb.append(" OID="+ id +",VERSION="+get_Version());
      if( isLoaded() ) {
	sb.append("\n"+ indent+"personID="+get_DataStruct().getPersonID());
	sb.append("\n"+ indent+"business="+get_DataStruct().getBusiness());
	sb.append("\n"+ indent+"login="+get_DataStruct().getLogin());
	// the password is masked, this text ends up in messages and logs
	sb.append("\n"+ indent+"password="+(null != get_DataStruct().getPassword() ? "****" : null));
	sb.append("\n"+indent+"SUPER="+super.toString(indentCount));
      }

        return sb.toString();
  }


  /**
   * Queries deliveries whose customer reference is this object, in the bound transaction; on a
   * normal return the finally block has replaced a null result with an empty array.
   */
  public DeliveryDO[] getDeliveryDOArray()
    throws com.melveza.dods.builder.generator.query.DataObjectException, QueryException
  {
    DeliveryDO ret[] = null;
    try {
      DeliveryQuery q = new DeliveryQuery(get_transaction());
      q.setQueryCustomerID(this, "=");

      ret = q.getDOArray();
    }
    catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException e) {
      throw new com.melveza.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    } finally { // safer return empty array
      if (null == ret) ret = new DeliveryDO[0];
    }
    return ret;
  }
  
  /**
   * At most one delivery may refer to this customer; more than one throws NonUniqueQueryException.
   */
  public DeliveryDO getDeliveryDO()
    throws com.melveza.dods.builder.generator.query.DataObjectException, QueryException,
		com.melveza.dods.builder.generator.query.NonUniqueQueryException {
    DeliveryQuery q = new DeliveryQuery(get_transaction());
      q.setQueryCustomerID(this, "=");
      q.requireUniqueInstance();
      return q.getNextDO();
    	
  }





// bonus *iterator methods* 

  public void addDeliveryDO(DeliveryDO referrer)
          throws java.sql.SQLException,
                 com.melveza.appserver.server.sql.DatabaseManagerException,
                 com.melveza.dods.builder.generator.query.DataObjectException,
                 com.melveza.dods.builder.generator.query.RefAssertionException,
                 com.melveza.appserver.server.sql.DBRowUpdateException,
                 QueryException
  {
    addDeliveryDO(referrer, (DBTransaction)null);
  }

  
  
  public void addDeliveryDO(DeliveryDO referrer, DBTransaction tran)
          throws java.sql.SQLException,
                 com.melveza.appserver.server.sql.DatabaseManagerException,
                 com.melveza.dods.builder.generator.query.DataObjectException,
                 com.melveza.dods.builder.generator.query.RefAssertionException,
                 com.melveza.appserver.server.sql.DBRowUpdateException,
                 QueryException
  {
    // Points the delivery at this customer and saves it with references, in the given transaction
    // or, when that is null, as save(DBTransaction) decides.
    referrer.setCustomerID( this );
    referrer.save(tran);
  }


 
  public void removeDeliveryDO(DeliveryDO referrer)
          throws java.sql.SQLException,
                 com.melveza.appserver.server.sql.DatabaseManagerException,
                 com.melveza.dods.builder.generator.query.DataObjectException,
                 com.melveza.dods.builder.generator.query.RefAssertionException,
                 com.melveza.appserver.server.sql.DBRowUpdateException,
                 QueryException
  {
    removeDeliveryDO(referrer, (DBTransaction)null);
  }

	public void removeDeliveryDO(DeliveryDO referrer, DBTransaction tran)
          throws java.sql.SQLException,
                 com.melveza.appserver.server.sql.DatabaseManagerException,
                 com.melveza.dods.builder.generator.query.DataObjectException,
                 com.melveza.dods.builder.generator.query.RefAssertionException,
                 com.melveza.appserver.server.sql.DBRowUpdateException,
                 QueryException
    {
	// Deletes the delivery only when it refers to this customer by handle; otherwise it throws and
	// leaves the delivery untouched.
	CustomerDO referred = referrer.getCustomerID();
	String referredHandle = referred.get_Handle();
	String mydoHandle = this.get_Handle();
	if (null != referredHandle && null != mydoHandle && referredHandle.equals(mydoHandle)){
	    referrer.delete(tran);
	}
	else{
	 throw new com.melveza.dods.builder.generator.query.DataObjectException(
			"Object "+referrer+" does not refer to object "+this+", cannot be removed this way.");
	}
   }

  // bonus *count methods* 

  public int getDeliveryDOArrayCount()
    throws com.melveza.dods.builder.generator.query.DataObjectException, QueryException,
           com.melveza.dods.builder.generator.query.NonUniqueQueryException,
	   java.sql.SQLException,
	   com.melveza.appserver.server.sql.DatabaseManagerException
  {
    // Counts referring deliveries with a query instead of loading them.
    int ret = 0;
    DeliveryQuery q = new DeliveryQuery(get_transaction());
    q.setQueryCustomerID(this, "=");
    ret = q.getCount();
    return ret;
  }


// Transaction methods

    protected void  okToCommit() throws com.melveza.dods.builder.generator.query.RefAssertionException {
      // no-op as default implementation
    }
    /**
     * Hooks called by modifyDO before a save or delete; an override that throws
     * RefAssertionException stops the operation before any statement is queued.
     */
    protected void  okToDelete() throws com.melveza.dods.builder.generator.query.RefAssertionException {
      // no-op as default implementation
    }

    
  public void commit() 
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
  {
    this.commit(null);
  }
  
  /**
   * Refuses writes on a read-only table, then picks the transaction: the given one, the bound one,
   * or a new one it owns. It writes through modifyDO and commits only a transaction it created; on
   * SQL failure that one is rolled back and the error rethrown with both messages. A given
   * transaction different from the bound one is refused.
   */
  public void commit(DBTransaction dbt) 
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {  
    if(cache.getTableConfiguration().isReadOnly()) {
      throw new org.enhydra.dods.exceptions.AssertionDataObjectException(
	"CustomerDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }
    
    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{
        if(dbtlocal == null){
	    if(this.get_transaction() == null){
		dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
		dbtlocal.setDatabaseName(this.get_OriginDatabase());
		needToCommit = true;
	    }
	    else {
		dbtlocal = this.transaction;
	    }
	}
	else if (( null != this.get_transaction() ) && !this.get_transaction().equals(dbt) ) {
	    throw new com.melveza.appserver.server.sql.DatabaseManagerException("DO doesn't belong this transaction.");
	}

	this.modifyDO(dbtlocal, false);
	if (needToCommit)
	    dbtlocal.commit();
    } catch (DataObjectException e) {
	this.modifyDO(dbt, false);
    } catch (SQLException sqle) {
	StringBuffer message = new StringBuffer("Failed to commit DO: ");
	message.append(sqle.getMessage());
	if (needToCommit) {
	    try {
		dbtlocal.rollback();
	    } catch (SQLException sqle2) {
		message.insert(0, "\n");
		message.insert(0, sqle2.getMessage());
		message.insert(0, "Rollback failed: ");
	    }
	}
	throw new SQLException(message.toString());
    } finally {
	if (needToCommit)
	    dbtlocal.release();
    }
 } 
   
    public void save()
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {
    this.save(this.get_transaction(), true);
 }
 
    public void save(boolean references)
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {
    this.save(this.get_transaction(), references);
 }

  public void save(DBTransaction dbt)
         throws java.sql.SQLException, 
                com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {  
    this.save(dbt, true);
 }
   
  /**
   * Same transaction choice and rollback handling as commit, passing references on to modifyDO so
   * callers can skip checking and saving the person.
   */
  public void save(DBTransaction dbt, boolean references)
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {  
    if(cache.getTableConfiguration().isReadOnly()) {
      throw new org.enhydra.dods.exceptions.AssertionDataObjectException(
	"CustomerDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }
    
    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{

	if (dbtlocal == null) {
	    if (this.get_transaction() == null) {
		dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
		dbtlocal.setDatabaseName(this.get_OriginDatabase());
		needToCommit = true;
	    }
	    else {
		dbtlocal = this.transaction;
	    }
	}
	else if (( null != this.get_transaction() ) && !this.get_transaction().equals(dbt) ) {
	    throw new DatabaseManagerException("DO doesn't belong this transaction.");
	}

	this.modifyDO(dbtlocal, false, references);
	if (needToCommit)
	    dbtlocal.commit();
    } catch (DataObjectException e) {
	this.modifyDO(dbt, false);
    } catch (SQLException sqle) {
	StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
	message.append(sqle.getMessage());
	if (needToCommit) {
	    try {
		dbtlocal.rollback();
	    } catch (SQLException sqle2) {
		message.insert(0, "\n");
		message.insert(0, sqle2.getMessage());
		message.insert(0, "Rollback failed: ");
	    }
	}
	throw new SQLException(message.toString());
    } finally {
	if (needToCommit)
	    dbtlocal.release();
    }
 }

  public void delete()
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {
      this.delete(this.get_transaction(), true);
 }
   
  public void delete(DBTransaction dbt)
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {
    this.delete(dbt, true);
 }
  
  public void unDelete()
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {
      this.unDelete(this.get_transaction());
 }
   
  /**
   * rootDO tells modifyDO whether this call started the delete; the cascaded calls from the
   * delivery walk pass false.
   */
  public void delete(DBTransaction dbt, boolean rootDO)
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {    
	this.isRootDeleteNode = rootDO;
	if(cache.getTableConfiguration().isReadOnly()) {
      throw new org.enhydra.dods.exceptions.AssertionDataObjectException(
	"CustomerDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }
    
    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{
	if (dbtlocal == null) {
	    if (this.get_transaction() == null) {
		dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
		dbtlocal.setDatabaseName(this.get_OriginDatabase());
		needToCommit = true;
	    }
	    else {
		dbtlocal = this.transaction;
	    }
	}
	else if (( null != this.get_transaction() ) && !this.get_transaction().equals(dbtlocal) ) {
	    throw new DatabaseManagerException("DO doesn't belong this transaction.");
	}

	this.modifyDO(dbtlocal, true);
	if (needToCommit)
	    dbtlocal.commit();
    } catch (DataObjectException e) {
	this.modifyDO(dbt, true);
    } catch (SQLException sqle) {
	StringBuffer message = new StringBuffer("Failed to delete DO: ");
	message.append(sqle.getMessage());
	if (needToCommit) {
	    try {
		dbtlocal.rollback();
	    } catch (SQLException sqle2) {
		message.insert(0, "\n");
		message.insert(0, sqle2.getMessage());
		message.insert(0, "Rollback failed: ");
	    }
	}
	throw new SQLException(message.toString());
    } finally {
	if (needToCommit)
	    dbtlocal.release();
    }
 }

  /**
   * Clears the deleted flags and marks the object not persistent before modifyDO, so the row is
   * inserted again; a DataObjectException puts persistent and deleted back to true.
   */
  public void unDelete(DBTransaction dbt)
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {    
	if(cache.getTableConfiguration().isReadOnly()) {
      throw new org.enhydra.dods.exceptions.AssertionDataObjectException(
	"CustomerDO's cache is read-only. Therefore, DML opertions are not allowed.");
    }
    
    DBTransaction dbtlocal = dbt;
    boolean needToCommit = false;
    try{
	if (dbtlocal == null) {
	    if (this.get_transaction() == null) {
		dbtlocal = org.enhydra.dods.DODS.getDatabaseManager().createTransaction(this.get_OriginDatabase());
		dbtlocal.setDatabaseName(this.get_OriginDatabase());
		needToCommit = true;
	    }
	    else {
		dbtlocal = this.transaction;
	    }
	}
	else if (( null != this.get_transaction() ) && !this.get_transaction().equals(dbtlocal) ) {
	    throw new DatabaseManagerException("DO didn't belong this transaction.");
	}

	this.setDeleted(false);
	this.isDeletedFromDatabase = false;
	this.persistent = false;

	this.modifyDO(dbtlocal, false);
	if (needToCommit) {
	    dbtlocal.commit();
	}
	this.isDeletedFromDatabase = false;
	
    } catch (DataObjectException e) {
	this.persistent = true;
	this.setDeleted(true);
    } catch (SQLException sqle) {
	StringBuffer message = new StringBuffer("Failed to undelete DO: ");
	message.append(sqle.getMessage());
	if (needToCommit) {
	    try {
		dbtlocal.rollback();
	    } catch (SQLException sqle2) {
		message.insert(0, "\n");
		message.insert(0, sqle2.getMessage());
		message.insert(0, "Rollback failed: ");
	    }
	}
	throw new SQLException(message.toString());
    } finally {
	if (needToCommit)
	    dbtlocal.release();
    }
 }



  
    /**
     * Called before a dirty referenced person is saved; an override can throw to stop the save.
     */
    protected void okToCommitPersonID(PersonDO member)
       throws com.melveza.dods.builder.generator.query.RefAssertionException
    {      
    }

    protected void okToDeletePersonID(PersonDO member)
       throws com.melveza.dods.builder.generator.query.RefAssertionException
    {
    }

	protected void modifyDO(DBTransaction dbt, boolean delete)
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {
	 this.modifyDO(dbt, delete, true);
 }

	
   
  /**
   * Core write path. For a delete it records the object as deleted in the transaction, walks
   * referring deliveries, queues the delete and, at the root, resets the deleted set. For a save
   * with references it requires a person other than this object and saves that person first when
   * dirty. It then updates a persistent object or inserts a virgin one.
   */
  protected void modifyDO(DBTransaction dbt, boolean delete, boolean references)
       throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {
	 if (delete) this.okToDelete();
  	 else this.okToCommit();
	
	boolean ownTransaction = false;
	try {
        if (null == dbt) {
          if (null == this.get_transaction()) {
            DatabaseManager dbm = DODS.getDatabaseManager();
            dbt = dbm.createTransaction(this.get_OriginDatabase());
	        dbt.setDatabaseName(this.get_OriginDatabase());
	    
	    ownTransaction = true;
          } else {
            dbt = this.transaction;
          }
        }
        else if (( null != this.get_transaction() ) && !this.get_transaction().equals(dbt) ) {
          throw new DatabaseManagerException("DO doesn't belong this transaction.");
        }


	  if (null == dbt) throw new DatabaseManagerException(
        	"DatabaseManager.createTransaction returned null.");
	  
	  if (delete) {
 	    _tr_(dbt).addDeletedDO(this);
            this._performCascadingDelete_getDeliveryDOArray(dbt);
          } else if( references ) {

		  PersonDO personID_DO = getPersonID();
		// A null person, or a reference to this object itself, is rejected before anything is
		// written.
		if (null == personID_DO || this.equals(personID_DO) ){
			throw new RefAssertionException(
			"Cannot commit CustomerDO ( "+this.toString()+
			" ) because personID is not allowed to be null.");
		}

		// This object's dirty state is cleared while the person is saved and set again afterwards
		// with markNewValue, when the table is writable.
		if (personID_DO.isDirty()) {
		    boolean tmpDirty = true;
		    if (this.isDirty()) {
			this.markClean();
			tmpDirty = false;
		    }
		    okToCommitPersonID(personID_DO);
		    
		    if (!this.getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			personID_DO.save(dbt);
			if (!tmpDirty)
			    this.markNewValue();
		    }
		}
          }

	  if (delete) {
            dbt.delete(this);
	  setDeleted(true);
	  if (isRootDeleteNode) {
		_tr_(dbt).resetDeletedDOs();
	  }
          }
          else if (this.isLoaded() || this.isAutoSaveCreateVirgin()) {
            // Objects neither loaded nor covered by virgin auto-save are skipped, so an untouched
            // lazy object writes nothing.
            if( isPersistent() ) {
              dbt.update( this );
            } else { // not persistent
              dbt.insert( this );
            }
          }
          
          // Only a transaction created inside this method is committed here.
          if( ownTransaction )
	      dbt.commit();

	} catch (SQLException sqle) {
		StringBuffer message = new StringBuffer("Failed to insert/update DO: ");
		message.append(sqle.getMessage());
		if (ownTransaction) {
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
	    if (ownTransaction)
		dbt.release();
        }
  }

	/**
	 * One flag per column, set by the setters when markNewValue reports a change and read by
	 * getUpdateStatement to list only changed columns.
	 */
	private boolean changedPersonID = false; 
	private boolean changedBusiness = false; 
	private boolean changedLogin = false; 
	private boolean changedPassword = false; 

	/**
	 * True after cloneUnique forces every column into the next update; false after writes and
	 * syncStructs.
	 */
	private void changedFlags_set(boolean value) {

		changedPersonID = value;
		changedBusiness = value;
		changedLogin = value;
		changedPassword = value;

	}

	 /** Cascading delete for referrer domain member. Adjusts delete of referrers.
	     **/
	 private void _performCascadingDelete_getDeliveryDOArray(DBTransaction dbt)
		   throws java.sql.SQLException,
			com.melveza.appserver.server.sql.DatabaseManagerException,
			com.melveza.dods.builder.generator.query.DataObjectException, QueryException,
			com.melveza.dods.builder.generator.query.RefAssertionException
	  { 
	    // The DeleteCascade property is read for the origin database's type; each branch loads the
	    // referring deliveries with getDeliveryDOArray.
	    if(Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())) != null 
	         && !(Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())).equalsIgnoreCase("true"))) {
	            DeliveryDO a[] = getDeliveryDOArray();
	            for (int i=0; i<a.length; i++) {
	        // The transaction's deleted set holds database.table.handle keys, so deliveries
	        // already queued in this walk are not deleted twice; each is deleted as a non-root
	        // node.
	        if (!_tr_(dbt).getDeletedDOs().contains(get_logicalDBName()+"."+tableName+"."+a[i].get_Handle())) {
	                if (!a[i].isDeleted()) {
	                a[i].delete(dbt, false);
	                }
	        }
	          }
	    }
	    else {
	            DeliveryDO a[] = getDeliveryDOArray();
	            for (int i=0; i<a.length; i++) {
	                a[i].setDeleted(true);
	            }
	    } 
	  }

  // registers the DO, reads the driver and cache configuration and loads the cache
  static {
    // Registers the class with its referring and referenced classes in ExtendedTxFactory through
    // reflection; when that class is absent the registration is skipped without a message.
    try {
      Method m = Class.forName("org.enhydra.dods.dbtransaction.ExtendedTxFactory")
          .getMethod("registerDO", String.class, String.class, String[].class, String[].class);
      m.invoke(null, tableName, "com.melveza.airsent.data.person.CustomerDO",
          new String[]{"com.melveza.airsent.data.delivery.DeliveryDO"},
          new String[]{"com.melveza.airsent.data.person.PersonDO"});
    } catch (ClassNotFoundException e) {
    } catch (IllegalAccessException e) {
      System.err.println("Oops!" + e);
    } catch (InvocationTargetException e) {
      System.err.println("Oops!" + e);
    } catch (IllegalArgumentException e) {
      System.err.println("Oops!" + e);
    } catch (SecurityException e) {
    } catch (NoSuchMethodException e) {
    }
    // The default database supplies every driver and cache setting read below.
    try {
      logicalDbName = DODS.getDatabaseManager().getDefaultDB();
      String dbName = logicalDbName;
      useBinaryStreamForLongvarchar = false;
      try {
        String useBinaryStreamStr = ((StandardLogicalDatabase)DODS.getDatabaseManager()
            .findLogicalDatabase(dbName)).getDriverProperty("UseBinaryStreamForLongvarchar");
        if (useBinaryStreamStr != null) {
          if (useBinaryStreamStr.equalsIgnoreCase("true")) {
            useBinaryStreamForLongvarchar = true;
          } else if (useBinaryStreamStr.equalsIgnoreCase("false")) {
            useBinaryStreamForLongvarchar = false;
          } else {
            printMsg(7, "CustomerDO : Illegal value for UseBinaryStreamForLongarchar parameter. Using default. ");
          }
        }
      } catch (DatabaseManagerException e) {
        printMsg(7, "CustomerDO : Unable to read configuration for UseBinaryStreamForLongarchar. Using default. ");
      }
      // oldStyle or an absent property gives table.* columns; withPrefix and noPrefix set
      // useOrderedWithTable and build an explicit list; other values are logged and leave the
      // column string unset.
      useOrderedWithTable = null;
      try {
        String orderedResultSetStr = ((StandardLogicalDatabase)DODS.getDatabaseManager()
            .findLogicalDatabase(dbName)).getDriverProperty("OrderedResultSet");
        if (orderedResultSetStr != null) {
          if (orderedResultSetStr.equalsIgnoreCase("oldStyle")) {
            initColumnsNameString(null);
          } else if (orderedResultSetStr.equalsIgnoreCase("withPrefix")) {
            useOrderedWithTable = Boolean.TRUE;
            initColumnsNameString(useOrderedWithTable);
          } else if (orderedResultSetStr.equalsIgnoreCase("noPrefix")) {
            useOrderedWithTable = Boolean.FALSE;
            initColumnsNameString(useOrderedWithTable);
          } else {
            printMsg(7, "CustomerDO : Invalid value for OrderedResultSet parameter. Using default. ");
          }
        } else {
          initColumnsNameString(null);
        }
        tweak = ((StandardLogicalDatabase)DODS.getDatabaseManager().findLogicalDatabase(dbName))
            .getDriverDependencies();
      } catch (DatabaseManagerException e) {
        printMsg(7, "CustomerDO : Unable to read configuration for OrderedResultSet. Using default. ");
      }
      XMLConfig dodsConf = Common.getDodsConf();
      String cacheClassPath = null;
      String cacheClassName = null;
      // A configured implementation class wins; otherwise a jar and class name from the DODS
      // configuration are loaded through a MultiClassLoader; otherwise, or on any failure,
      // QueryCacheImpl is used. newInstance on the created object supplies the cache actually
      // stored.
      String queryCacheImplClass = ((StandardLogicalDatabase)DODS.getDatabaseManager()
          .findLogicalDatabase(dbName)).getDatabaseConfiguration().getQueryCacheImplClass();
      try {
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
      } catch (Exception e) {
      }
      if (cache == null) {
        cache = new QueryCacheImpl();
      }
      // Configuration is read before statistics and cache parameters, since both work on the cache
      // configured here.
      readCacheConfiguration(get_logicalDBName());
      get_statistics();
      calculateCacheParameters();
      // A non-negative asynchronous priority defers loading; otherwise the cache is refreshed now,
      // with log lines around it when its maximum size is non-zero.
      if (getAsynchLoadPriority() >= 0) {
        asynchCacheLoadNeeded = true;
      } else if (0 != cache.getCacheAdministration(0).getMaxCacheSize()) {
        DODS.getLogChannel(Thread.currentThread()).write(6,
            "Starting synchronous cache load for class: com.melveza.airsent.data.person.CustomerDO");
        refreshCache();
        DODS.getLogChannel(Thread.currentThread()).write(6,
            "Finished synchronous cache load for class: com.melveza.airsent.data.person.CustomerDO");
      } else {
        refreshCache();
      }
    } catch (Exception e) {
    }
  }

  ////////////////////////// data member PersonID

  /* static final RDBColumn PersonID for use with QueryBuilder. */
  public static final RDBColumn PersonID = new RDBColumn(table, "personID", true);
  /**
   * Resolved PersonDO for the foreign key, filled lazily by getPersonID and cleared whenever the
   * key is set.
   */
  private PersonDO valueOfPersonID = null;
  public static final int COLUMN_PERSONID = 0;

  /**
   * Resolves the key once through PersonDO.ceInternal in this object's transaction and keeps the
   * result; a null key yields null.
   */
  public PersonDO getPersonID() throws DataObjectException {
    if (null == valueOfPersonID) {
      ObjectId fk = objectId_getPersonID();
      if (null != fk) {
        try {
          valueOfPersonID = PersonDO.ceInternal(fk, get_transaction());
        } catch (Exception e) {
          throw new DataObjectException("Failed to create referenced com.melveza.airsent.data.person.PersonDO with ObjectId:"
              + fk, e);
        }
      }
    }
    return valueOfPersonID;
  }

  public ObjectId objectId_getPersonID() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getPersonID();
  }

  public BigDecimal oid_getPersonID() throws DataObjectException {
    ObjectId ret = objectId_getPersonID();
    return null == ret ? null : ret.toBigDecimal();
  }

  /**
   * Resolves the key stored in the original struct, the value before unsaved changes, with a new
   * lookup on every call.
   */
  public PersonDO originalData_getPersonID() throws DataObjectException {
    PersonDO ret = null;
    ObjectId fk = originalData_objectId_getPersonID();
    if (null != fk) {
      try {
        ret = PersonDO.ceInternal(fk, get_transaction());
      } catch (Exception e) {
        throw new DataObjectException("Failed to create referenced com.melveza.airsent.data.person.PersonDO with ObjectId:"
            + fk, e);
      }
    }
    return ret;
  }

  public ObjectId originalData_objectId_getPersonID() throws DataObjectException {
    checkLoad(false);
    return ((CustomerDataStruct)originalData_get()).getPersonID();
  }

  public BigDecimal originalData_oid_getPersonID() throws DataObjectException {
    ObjectId ret = originalData_objectId_getPersonID();
    return null == ret ? null : ret.toBigDecimal();
  }

  public void setPersonID(PersonDO value) throws DataObjectException {
    _setPersonID(value);
  }

  /**
   * A person bound to a different transaction is refused. The id is stored first, which clears the
   * cached reference, and the given object is then kept so getPersonID returns it without a
   * lookup.
   */
  protected void _setPersonID(PersonDO value) throws DataObjectException {
    if (this.transaction != null && value != null && value.get_transaction() != null
        && !value.get_transaction().equals(this.transaction)) {
      throw new DataObjectException("Referenced DO doesn't belong this transaction ");
    }
    oid_setPersonID(null != value ? value.get_OId() : null);
    valueOfPersonID = value;
  }

  /**
   * markNewValue returns the value to store and sets colChanged when it differs; |= keeps an
   * earlier change from being lost when a later set repeats the same value. Auto-save runs only
   * once the column counts as changed.
   */
  public void oid_setPersonID(ObjectId value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setPersonID(markNewValue(data.getPersonID(), value));
    changedPersonID |= colChanged;
    valueOfPersonID = null;
    if (changedPersonID) {
      doAutoSave();
    }
  }

  public void oid_setPersonID(BigDecimal value) throws DataObjectException {
    try {
      oid_setPersonID(null == value ? (ObjectId)null : new ObjectId(value));
    } catch (DataObjectException e) {
      throw e;
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  /**
   * The string is parsed through ObjectId; a parse failure becomes DataObjectException.
   */
  public void oid_setPersonID(String value) throws DataObjectException {
    try {
      oid_setPersonID(null == value ? (ObjectId)null : new ObjectId(value));
    } catch (DataObjectException e) {
      throw e;
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  ////////////////////////// data member Business

  /* static final RDBColumn Business for use with QueryBuilder. */
  public static final RDBColumn Business = new RDBColumn(table, "business", true);
  public static final int COLUMN_BUSINESS = 1;
  /**
   * Passed to markNewValue in _setBusiness as the upper length bound, with 0 as the lower one.
   */
  public static final int business_MaxLength = 64;

  public String getBusiness() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getBusiness();
  }

  public String originalData_getBusiness() throws DataObjectException {
    checkLoad(false);
    return ((CustomerDataStruct)originalData_get()).getBusiness();
  }

  public void setBusiness(String value) throws DataObjectException {
    _setBusiness(value);
  }

  /**
   * Follows the same copy, mark and auto-save steps as oid_setPersonID, bounded by
   * business_MaxLength.
   */
  protected void _setBusiness(String value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setBusiness(markNewValue(data.getBusiness(), value, 0, business_MaxLength, false));
    changedBusiness |= colChanged;
    if (changedBusiness) {
      doAutoSave();
    }
  }

  ////////////////////////// data member Login

  /* static final RDBColumn Login for use with QueryBuilder. */
  public static final RDBColumn Login = new RDBColumn(table, "login", true);
  public static final int COLUMN_LOGIN = 2;
  public static final int login_MaxLength = 64;

  public String getLogin() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getLogin();
  }

  public String originalData_getLogin() throws DataObjectException {
    checkLoad(false);
    return ((CustomerDataStruct)originalData_get()).getLogin();
  }

  public void setLogin(String value) throws DataObjectException {
    _setLogin(value);
  }

  /**
   * Same steps as _setBusiness, bounded by login_MaxLength.
   */
  protected void _setLogin(String value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setLogin(markNewValue(data.getLogin(), value, 0, login_MaxLength, false));
    changedLogin |= colChanged;
    if (changedLogin) {
      doAutoSave();
    }
  }

  ////////////////////////// data member Password

  /* static final RDBColumn Password for use with QueryBuilder. */
  public static final RDBColumn Password = new RDBColumn(table, "password", true);
  public static final int COLUMN_PASSWORD = 3;
  public static final int password_MaxLength = 64;

  public String getPassword() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getPassword();
  }

  public String originalData_getPassword() throws DataObjectException {
    checkLoad(false);
    return ((CustomerDataStruct)originalData_get()).getPassword();
  }

  public void setPassword(String value) throws DataObjectException {
    _setPassword(value);
  }

  /**
   * Same steps as _setBusiness, bounded by password_MaxLength.
   */
  protected void _setPassword(String value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setPassword(markNewValue(data.getPassword(), value, 0, password_MaxLength, false));
    changedPassword |= colChanged;
    if (changedPassword) {
      doAutoSave();
    }
  }

  // compares the column selected by the condition with the condition's value
  public boolean compareCond(Condition cond) {
    // Maps the condition's column index to the matching getter and compares with
    // QueryBuilder.compare; the person column compares the person's data struct when a person
    // exists. Unknown indexes and any exception return false, so a comparison that fails counts as
    // no match.
    try {
      switch (cond.getColumnIndex()) {
        case COLUMN_PERSONID:
          if (getPersonID() != null) {
            CoreDataStruct xDataStruct = getPersonID().get_DataStruct();
            return QueryBuilder.compare(xDataStruct, cond.getValue(), cond.getOperator());
          }
          return QueryBuilder.compare(getPersonID(), cond.getValue(), cond.getOperator());
        case COLUMN_BUSINESS:
          return QueryBuilder.compare(getBusiness(), cond.getValue(), cond.getOperator());
        case COLUMN_LOGIN:
          return QueryBuilder.compare(getLogin(), cond.getValue(), cond.getOperator());
        case COLUMN_PASSWORD:
          return QueryBuilder.compare(getPassword(), cond.getValue(), cond.getOperator());
        default:
          return false;
      }
    } catch (Exception e) {
      return false;
    }
  }

}// class CustomerDO
