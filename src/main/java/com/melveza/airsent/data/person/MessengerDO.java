/*
 * Maps one row of the messenger table (personID, badge, password, geocode, plus object-id and
 * version columns) to an object with lazy loading, a shared static data-struct cache and an
 * optional bound transaction. Two structs carry the state: originalData is the read-only copy
 * shared with the cache, and data is a modifiable duplicate made by checkLoad(true) on the first
 * setter call; get_DataStruct prefers data. Setters raise per-column changed flags and may
 * auto-save, while save, commit and delete resolve a transaction and funnel into modifyDO, which
 * calls insert, update or delete on it. The get*Statement methods build the SQL for those row
 * writes, and after success syncStructs folds data back into originalData, clears the flags and
 * refreshes the cache. The static initializer creates the cache and reads its configuration before
 * any instance is used.
 */
package com.melveza.airsent.data.person;

import com.melveza.airsent.data.delivery.DeliveryDO;
import com.melveza.airsent.data.delivery.DeliveryQuery;
import com.melveza.appserver.server.sql.DBQuery;
import com.melveza.appserver.server.sql.DBTransaction;
import com.melveza.appserver.server.sql.DatabaseManager;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.appserver.server.sql.ObjectIdException;
import com.melveza.appserver.server.sql.standard.StandardLogicalDatabase;
import com.melveza.dods.builder.generator.dataobject.GenericDO;
import com.melveza.dods.builder.generator.query.DataObjectException;
import com.melveza.dods.builder.generator.query.NonUniqueQueryException;
import com.melveza.dods.builder.generator.query.QueryException;
import com.melveza.dods.builder.generator.query.RDBColumn;
import com.melveza.dods.builder.generator.query.RDBTable;
import com.melveza.dods.builder.generator.query.RefAssertionException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.enhydra.dods.Common;
import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.statistics.Statistics;

/**
 DO class generated for the MESSENGER table.
 <p>
 Object-Oriented access to the record of the <b>messenger</b> table. 
 This class provides easy way for JAVA programmer to deal with database 
 table.
 */
public class MessengerDO extends GenericDO 
                        implements MessengerDOI, Serializable {

	/**
	 * Reads the database name from whichever struct is current (data if present, else
	 * originalData); every constructor stores it there, taken from the transaction or else from
	 * the default logical database.
	 */
	public String get_OriginDatabase(){
		return this.get_DataStruct().get_Database();
	}

  /**
  * Used to store the name of the database table 
  * from which instance of this class is
  * constructed.
  */
	public static final String tableName = "messenger";
  public String getTableName() { return tableName; }
  
  // .................................................................................................
	/** Used for RDBQuery purpose, holds the reference to the database table. **/
  public static final RDBTable table = new RDBTable(tableName);
								/**
								 * Package-visible select-all column list for this table,
								 * "messenger.*".
								 */
								static String columnsNameString = tableName+".*";
	/**
	 * Set by delete(dbt, rootDO); only the root of a delete, never a cascaded child deleted with
	 * rootDO false, resets the transaction's deleted-object set at the end of modifyDO, so the set
	 * stays intact while a cascade is still running.
	 */
	private boolean isRootDeleteNode = true;
	/**
	 * -1 means not read yet; objectIdentityType() fills it from the table configuration on first
	 * use, and the value is static, so it is shared by all instances.
	 */
	private static int objectIdentityType = -1;
  	/**
  	 * Only exposed through isAsynchCacheLoadNeeded and isSimpleCacheUsed; nothing in this class
  	 * changes either flag.
  	 */
  	private static boolean asynchCacheLoadNeeded = false;
  	private static boolean simpleCacheUsed = true;

  /**
  * Used for RDBQuery purpose, is the reference to the
  * <b>messenger</b> database table primary key column.
  */
  public static final RDBColumn PrimaryKey = 
    new RDBColumn(table, MessengerDO.get_primaryKeyName());
  
  
  
  //............ LOCKING AND CACHING .............. 
   private MessengerDataStruct data = null;


		/**
		 * Transaction this DO is bound to; null means save, commit and delete each create, commit
		 * and release a transaction of their own.
		 */
		private DBTransaction transaction = null;
		public DBTransaction get_transaction(){
			return this.transaction;
		}
		/**
		 * Binds the transaction only when none is bound yet; the same transaction again returns
		 * true, a different one returns false and leaves the binding unchanged; the constructors
		 * ignore the result.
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

/**
 * The result is compared with 1 and 2 in getInsertStatement to choose whether the OID column is
 * written and how the statement is prepared.
 */
public int objectIdentityType() {
  if (objectIdentityType == -1)
    objectIdentityType =  this.getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
  return objectIdentityType; 
}

  /**
   * Casts, so a value that is not a MessengerDataStruct fails with ClassCastException.
   */
  public void originalData_set(Object value) {
    originalData = ((MessengerDataStruct)(value));
  }
  
  /**
   * The modifiable copy wins while it exists, so reads see pending edits before they are synced.
   */
  public Object get_Data() { return null != data ? data : originalData; }
  public MessengerDataStruct get_DataStruct() { return (MessengerDataStruct)get_Data(); }
  
  public Object originalData_get() { return originalData; }

  /**
   * Every getter calls this with false and every setter with true. First it loads the row when
   * there is no originalData or the struct is empty, wrapping any failure in DataObjectException.
   * With duplicateToo it also refuses objects already deleted and makes the modifiable copy.
   */
  private void checkLoad(boolean duplicateToo) throws com.melveza.dods.builder.generator.query.DataObjectException {
    // check if existing object need loading
    if (null == originalData || get_DataStruct().isEmpty()) {
			try {
        loadData();
			} catch (Exception e) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
          ("Unable to load data for MessengerDO id=" + get_OId() + ", error = ", e);
      }
    }
    
    // check if data has to be copied to allow modification
    if (duplicateToo) {
      // Set once getDeleteStatement has built a delete, so no setter can edit a row already queued
      // for removal.
      if (isDeletedFromDatabase) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Object " + get_OId() + " is deleted");
      }
      
      // Duplicating keeps the cached, read-only originalData untouched; later setter calls reuse
      // the same copy until syncStructs folds it back.
      if (null == data) {
        // copy when current data not modifiable
        data = ((MessengerDataStruct)originalData).duplicate();
        data.readOnly = false;
      }
    }
  }

	/**
	 * Creates a DO with no transaction; used by createVirgin when JTA is off or its configuration
	 * cannot be read.
	 */
	protected MessengerDO() 
		throws  ObjectIdException, 
						com.melveza.appserver.server.sql.DatabaseManagerException
	{
    super(false);
		this.get_DataStruct().set_Database(get_logicalDBName());
   
   // With the transaction-check option on, logs at level 4 together with a stack trace, which
   // shows the caller that created a DO outside any transaction.
   if(isTransactionCheck()){
	printMsg(4, "DO without transaction context is created : Database: "+this.get_OriginDatabase()
					+" MessengerDO class" 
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
			    			+" MessengerDO class"+"\n");
         }
     }
  }
	
	/**
	 * Takes the database name from dbTrans, falling back to the default logical database when
	 * dbTrans is null or has no name, then registers the DO with that transaction.
	 */
	protected MessengerDO(DBTransaction dbTrans) 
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
     // With auto-save-on-create configured, writes the empty row at once through save(transaction,
     // false), skipping referenced objects; failures are only logged at level 7.
     if(autoSaveAllowed && isAutoSaveCreateVirgin() && null != this.transaction) {
              try {
	   this.save(this.transaction, false);
              }
              catch (Exception ex){
	printMsg(7,
						     "Failed to AutoSave virgin DO: "+this.get_OriginDatabase()
			    			+" MessengerDO class"+"\n");
         }
     }
	}


  /**
     @return true if the data of this DO has been loaded, 
     false otherwise.
      **/
  public boolean isLoaded()  {
    // Loaded means an originalData exists and the current struct is not empty; lazily created DOs
    // report false until a getter triggers loadData.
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
    // Creates an empty originalData only when it is missing while the current struct already holds
    // content.
    if ((null == originalData) && (!get_DataStruct().isEmpty())) {
      originalData = new MessengerDataStruct();
    }
    
    ObjectId id = get_OId();
    // A virgin DO (no OID) or one never stored has no row to read, so loading quietly does
    // nothing.
    if (null == id) return;
    boolean isOK =  isPersistent();
    if(!isOK) return;
    
    // Queries by OID within this DO's transaction and adopts the found object's structs through
    // makeIdentical, so both share the same struct references.
    MessengerQuery  query = new  MessengerQuery(get_transaction());
    query.setQueryOId(id);
    query.requireUniqueInstance();
    try {
      query.setLoadData(true);
      MessengerDO obj = query.getNextDO();
      if (null != obj) {
        makeIdentical(obj);
      } else {
        throw new DataObjectException("MessengerDO DO not found for id=" + id);
      }
    }
    catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException e) { 
        // A second row with the same OID is reported as an ObjectIdException, not as a query
        // error.
        throw new ObjectIdException("Duplicate ObjectId");
    }

  }

  /**
   * Does not load anything; ceInternal(ObjectId, DBTransaction) decides afterwards whether to fill
   * the struct from cache, load it, or leave it for lazy loading.
   */
  protected MessengerDO(ObjectId id, DBTransaction dbTrans) 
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
   * Refreshes the static statistics field from the cache each time, then returns it.
   */
  public static Statistics get_statistics(){
    statistics = cache.getStatistics();
    return statistics;
  }
  

  /**
   * Counters shared by all instances; the statement builders and ceInternal increment it.
   */
  protected static org.enhydra.dods.statistics.Statistics statistics ;
  /**
   * Single shared cache of data structs for this table, created in the static initializer;
   * getConfigurationAdministration returns the same object.
   */
  protected static org.enhydra.dods.cache.DataStructCache cache ;
  /**
   * Stays false in this class; it gates the empty-struct check in addToCache and the lazy-loading
   * choice in ceInternal.
   */
  protected static boolean isFullCacheNeeded = false;
  /**
   * Filled by the static initializer and lazily by get_logicalDBName with the database manager's
   * default database.
   */
  private static String logicalDbName;


  /**
   * Throws when caching is disabled. Otherwise it looks up the "DB.<database>.messenger" and
   * "DB.<database>.messenger.cache" sections; a lookup failure is logged and a null section is
   * passed to cache.readConfiguration.
   */
  public static void readCacheConfiguration(String database) 
				throws org.enhydra.dods.exceptions.CacheObjectException
  {
		if (getConfigurationAdministration().isDisabled()) throw new org.enhydra.dods.exceptions.CacheObjectException("Caching is disabled");    

		com.melveza.util.Config tableConfig = null;
    com.melveza.util.Config cacheConfig = null;
  	try {
      tableConfig = (com.melveza.util.Config)(org.enhydra.dods.DODS.getDatabaseManager().getConfig().getSection("DB."+database+".messenger"));
    }
    catch (Exception ex) {
        printMsg(7,
				" MessengerDO class"+"\n : Using default configuration for 'messenger' table");

    }
    try {
      cacheConfig = (com.melveza.util.Config)(org.enhydra.dods.DODS.getDatabaseManager().getConfig().getSection("DB."+database+".messenger.cache"));
    }
    catch (Exception e) {
        printMsg(7,
				" MessengerDO class"+"\n : Using default cache configuration for 'messenger' table");
    }

    cache.readConfiguration(tableConfig, cacheConfig,database);
  }

  public static boolean isAsynchCacheLoadNeeded() { return asynchCacheLoadNeeded; }
  public static boolean isSimpleCacheUsed() { return simpleCacheUsed; }



	public static org.enhydra.dods.cache.ConfigurationAdministration getConfigurationAdministration(){
		return cache;
	} 

  /**
   * Throws Error, not an exception, so catch (Exception) blocks do not absorb it. Only read-only
   * structs may enter the shared cache, and an empty struct is refused only while the cache is
   * full and full caching is required.
   */
  public static synchronized void addToCache(MessengerDataStruct newDS) {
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

  public void addToCache() {
    addToCache((MessengerDataStruct)originalData_get());
  }

  /**
   * Returns the struct the cache hands back, or the argument itself when the cache returns null,
   * so callers always get a non-null struct for non-null input.
   */
  public static synchronized MessengerDataStruct updateCache(MessengerDataStruct updDS) {
    MessengerDataStruct ret = (MessengerDataStruct)cache.updateDataStruct(updDS);
    if (ret == null) {
      ret = updDS;
    }
    return ret;
  }

  public void updateCache() {
    updateCache((MessengerDataStruct)originalData_get());
  }

  public static synchronized MessengerDataStruct deleteFromCache(MessengerDataStruct data) {
    cache.deleteDataStruct(data);
    return data;
  }

  public void deleteFromCache() {
      deleteFromCache((MessengerDataStruct)originalData_get());
  }

/**
  Static method to create a virgin instance of <b>MessengerDO</b> DO object.
  Any DO created by this method can be stored to the database, but 
  not retrieved from it. 
  @return virgin instance of <b>MessengerDO</b> DO.
  @exception com.melveza.appserver.server.sql.DatabaseManagerException if the database manager can't be instantiated.
  @exception ObjectIdException if ObjectId occured error.
  **/
 public static MessengerDO createVirgin()
  throws com.melveza.appserver.server.sql.DatabaseManagerException,
         ObjectIdException
 {
      // Reads the per-database "DB.<name>.JTA" flag, defaulting to "defaults.JTA", which defaults
      // to false; when true the new DO is bound to a freshly created transaction.
      try {
                if( org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("DB."+get_logicalDBName()+".JTA",
     org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false) )) {
            return new MessengerDO(org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
         }
     } catch(com.melveza.util.ConfigException e) {
     } catch(java.sql.SQLException e) {
     }
   // Configuration or SQL errors above are swallowed, so the fallback is an unbound DO, not a
   // failure.
   return new MessengerDO();
  }

  /**
   * Resolution order: the transaction cache by handle, then a new DO from createDO; an empty
   * struct is then filled from the shared cache if present. For logical database "main" and id 42
   * the handle is "main.messenger.42". A null id returns null.
   */
  public static MessengerDO ceInternal(ObjectId id, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    boolean isNewDO = true;
    if (null == id) return null;
    String cacheHandle = get_logicalDBName()+"."+tableName+"."+id.toString();
    MessengerDO ret = null;
    MessengerDataStruct data = null;
    if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
	ret = (MessengerDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	isNewDO = ret == null;
    }
       if(ret == null) {
           ret = (MessengerDO)createDO(id, dbTrans);
       }
  
      if( ret.get_DataStruct().isEmpty()) {
	  if((data=findCachedObjectByHandle(cacheHandle)) != null) {
          ret.originalData_set(data);
	  }
    }
     // Only a DO created here is marked persistent and, further down, clean; one found in the
     // transaction cache keeps its state and pending edits.
     if (isNewDO) {
     ret.setPersistent(true);
      }
     // lazy loading leaves the data empty until it is accessed
        if (cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)) { 
            // Data stays empty for now and is read later by checkLoad when a getter runs.
            statistics.incrementLazyLoadingNum();
        }
        else {
		  // Without lazy loading, or when a full cache is required and full, a still-empty DO is
		  // read from the database immediately.
		  if (ret.get_DataStruct().isEmpty()) {
			ret.loadData();
		  }
        }
        
      if (isNewDO) {
        	  ret.markClean();
      }
      return ret;
   }

  /**
   * Builds a DO from the current row of an open result set. A DO already held by the transaction
   * is reused and filled from the row only if not loaded yet, so a loaded one keeps its values and
   * ignores the row.
   */
  protected static MessengerDO ceInternal(ResultSet rs, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    if (null == rs) return null;
    MessengerDO ret = null;

	java.math.BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
        // Same handle format as ceInternal(ObjectId, DBTransaction), built from the raw OID column
        // value.
        String cacheHandle = get_logicalDBName()+"."+tableName+"."+tmpOid;
	if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
		ret = (MessengerDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	}
	if (null != ret) {
          if( ! ret.isLoaded() ) {
              ret.initFromResultSet( rs );
          }
          return ret;
	}

        ret = new MessengerDO(rs, dbTrans);

    return ret;
  }

  
    /**
     * String form of the OID, set by set_OId; equals and hashCode compare this value, so they need
     * set_OId to have run first.
     */
    private String __the_handle;
    public String get_Handle() throws com.melveza.appserver.server.sql.DatabaseManagerException {
        if(null == __the_handle) {
	      throw new com.melveza.appserver.server.sql.DatabaseManagerException("ID not set ");
      }
     return __the_handle; 
  }

	/**
	 * Format is database.table.handle, for example "main.messenger.42", matching the handles built
	 * in ceInternal.
	 */
	public String get_CacheHandle() throws com.melveza.appserver.server.sql.DatabaseManagerException {
		String ret = this.get_OriginDatabase()+"."+this.getTableName()+"."+get_Handle();
     return ret; 
  }

  public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans)
        throws java.sql.SQLException,
               ObjectIdException,
               com.melveza.dods.builder.generator.query.DataObjectException,
		com.melveza.appserver.server.sql.DatabaseManagerException
  {
    return new MessengerDO(oid, dbTrans);
  }

  /**
   * A null handle returns null without touching the cache.
   */
  public static MessengerDataStruct findCachedObjectByHandle(java.lang.String cacheHandle) {
    if (null == cacheHandle) return null;
    return (MessengerDataStruct)cache.getDataStructByHandle(cacheHandle);
  }


  // used by database insert queries
  protected void makeIdentical(MessengerDO orig) {
    // Shares the struct references of orig, so both DOs see the same data afterward.
    super.makeIdentical(orig);

    this.originalData = orig.originalData;
    this.data = orig.data;
  }
  
  // proxy calls to data struct
  public int get_Version() { return null != data ? data.get_Version() : super.get_Version(); }
    
  /**
   * Version to write on insert: the copy's version when edits are pending, else the base version.
   */
  public int get_NewVersion() {
      if (null != this.data) {
	  return this.data.get_Version();
      }

      return super.get_Version() ;
  }
    
  /**
   * A version lower than the current one is refused: it only prints a stack trace and nothing is
   * stored. Otherwise it goes into the modifiable copy if present, else to the superclass.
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
   
  public ObjectId get_OId() { return get_DataStruct().get_OId(); }

  /**
   * Creates an empty struct when none exists, then sets the OID and handle before registering with
   * the transaction, so the registration sees the new handle.
   */
  protected void set_OId(ObjectId _oId) { 
    if( null == get_DataStruct() ) {
      originalData = new MessengerDataStruct();
    }
    get_DataStruct().set_OId( _oId ); 
    this.__the_handle = _oId.toString();
    addToTransactionCache(this, this.get_transaction());
  }


  // called after query...
  protected boolean deleted;
  public boolean isDeleted() { return deleted; }
  public void setDeleted(boolean flag) { deleted = flag; }

  // called after query...
  public void finalizeInsert(boolean success) {
    // A failed insert of an object never stored is flagged deleted.
    if( !success && !isPersistent() ) setDeleted(true);

    super.finalizeInsert( success );

    // On success, data is folded into originalData and the cache is updated.
    if (success) syncStructs(true);
  }
  public void finalizeUpdate(boolean success) {
    super.finalizeUpdate( success );
    if (success) {
      syncStructs(true);
    }
  }

  /**
   * The struct is removed from the shared cache only when the delete succeeded.
   */
  public void finalizeDelete(boolean success) {
    super.finalizeDelete( success );

    if(success) {
      deleteFromCache();
    }
  }
  
  
  /**
   * Makes the modifiable copy the new originalData, drops the copy and clears all changed flags.
   * It marks the result read-only because addToCache throws for writable structs. _updateCache is
   * true after a write and false after loading from a result set.
   */
  private synchronized void syncStructs(boolean _updateCache) {
    // move data into originalData if any
    if (null != data) originalData = data;
    data = null;
    // do not forget to clean change flags, for each field
    changedFlags_set(false);
     
    ((MessengerDataStruct)originalData).readOnly = true;
	if (_updateCache) updateCache();
    else addToCache();
  }

  // Statement Execution methods
  public synchronized void executeInsert(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {
    // Skips the insert entirely when nothing is dirty; after running it the per-column flags are
    // cleared.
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
 * Each of these four flags comes from the logical database's configuration; any failure reading
 * it, such as an unknown database, yields false.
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
  private void doAutoSave() 
		throws DataObjectException
  {
    // Writes only when auto-save is allowed (it is off while initFromResultSet runs), a
    // transaction is bound, and the database enables auto-save; it saves without referenced
    // objects and wraps any failure in DataObjectException.
    if(this.autoSaveAllowed && this.transaction != null && this.isAutoSave()){
	try {
	  this.save(this.transaction, false);
	} catch (Exception ex){
	  throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Error during transaction's writting data into database", ex);
	}
	}
  } 

  /**
   * Needs __the_handle, which only set_OId assigns.
   */
  public int hashCode() {
    return __the_handle.hashCode();
  }

  public boolean equals(Object obj) {
    return (obj instanceof MessengerDO) && __the_handle.equals(((MessengerDO)obj).__the_handle);
  }

  /**
   * Synchronized so that the first lazy read of the default database name happens once.
   */
  public static synchronized String get_logicalDBName() {
      if (logicalDbName == null) {
	  logicalDbName = DODS.getDatabaseManager().getDefaultDB();
      } 
      return logicalDbName;
  }

  public static DBQuery createQuery() 
    throws DatabaseManagerException, java.sql.SQLException {
    try {
      return DODS.getDatabaseManager().createQuery(get_logicalDBName());
    } catch (DatabaseManagerException e) {
      // The explanatory message is built only when a logical name exists; otherwise the wrapped
      // exception carries an empty message.
      String err = "";
      if (null != get_logicalDBName()) {
	err = "ERROR: Could not create a DBQuery.  " +
	  "MessengerDO.logicalDBName='"+get_logicalDBName()+"'.  "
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
      // Without a transaction the query is created on the default logical database.
      return trans==null?createQuery():trans.createQuery();
    } catch (DatabaseManagerException e) {
      String err = "";
      if (null != get_logicalDBName()) {
	err = "ERROR: Could not create a DBQuery.  " +
	  "MessengerDO.logicalDBName='"+get_logicalDBName()+"'.  "
	  +"The application .conf file must list this name in "
	  +"DatabaseManager.Databases[], and there must be "
	  +"DatabaseManager.DB."+get_logicalDBName()+" settings.";
      }
      throw new DatabaseManagerException(err, e);
       }
    }
	

  /**
   Constructor which sets the <b>MessengerDO</b> attributes to values returned from
   the database. 
   @param rs the <b>java.sql.ResultSet</b> object which contains the values
          returned from the database which are the attribute values.
   @param dbTrans the transaction context.
   @exception ObjectIdException if object identification error occurs
   @exception DataObjectException if error for data's object type occurs
   @exception SQLException if SQL error occurs
   @exception DatabaseManagerException if database manager can't be instantiated
   */
  protected MessengerDO(ResultSet rs, DBTransaction dbTrans) throws SQLException,
                                                                   ObjectIdException, 
                                                                   com.melveza.dods.builder.generator.query.DataObjectException,
                                                                   com.melveza.appserver.server.sql.DatabaseManagerException
  {
    // Fills the DO from the row through initFromResultSet, registers it with dbTrans, and locks it
    // there when dbTrans is present.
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
 * Cleared while a row is copied in by initFromResultSet, so the setters used there do not
 * auto-save.
 */
private boolean autoSaveAllowed = true;
  /**
   * Routes row values through the normal setters, so length checks and change tracking apply. It
   * then marks the object persistent and clean and syncs with _updateCache false, which adds the
   * frozen struct to the shared cache.
   */
  private void initFromResultSet(ResultSet rs) 
	        throws SQLException,
                       ObjectIdException, 
                       com.melveza.dods.builder.generator.query.DataObjectException,
		       com.melveza.appserver.server.sql.DatabaseManagerException{
	autoSaveAllowed = false;
    if (null == get_DataStruct()) this.originalData = new MessengerDataStruct();
    if (null == this.data) {
      // copy when current data not modifiable
      this.data = ((MessengerDataStruct)this.originalData).duplicate();
      this.data.readOnly = false;
    }
         this.data.set_Empty(false);

    // The version column is read only when versioning is on; its name comes from
    // get_versionColumnName.
    if (this.versioning) this.set_Version(rs.getInt(this.get_versionColumnName()));
    


    this.oid_setPersonID(rs.getBigDecimal("personID"));
    this.setBadge(rs.getString("badge"));
    this.setPassword(rs.getString("password"));
    this.setGeocode(rs.getString("geocode"));


   this.setPersistent(true);
   this.markClean();
   this.syncStructs(false);
		
	autoSaveAllowed = true;
   
  }

  /**
   * Set as soon as getDeleteStatement builds a delete; from then on the insert and update builders
   * and setters refuse this object.
   */
  private boolean isDeletedFromDatabase = false;
  public PreparedStatement getInsertStatement(com.melveza.appserver.server.sql.DBConnection conn)  throws java.sql.SQLException{
    if (this.isDeletedFromDatabase) {
        throw new com.melveza.appserver.server.sql.DBRowUpdateException("Object " + get_OId() + " is already deleted");
    }  

    PreparedStatement stmt = null;
    
    // Column list and placeholders must match the binding order below. With identity type 1 there
    // are six placeholders, with the OID column before the version, otherwise five.
    String stmtStr = "insert into messenger ( personID, badge, password, geocode " + 
                    ((objectIdentityType() == 1) ? ", "+get_OIdColumnName() : " ") +
                     ", " + get_versionColumnName() +  " )"; 
    if (objectIdentityType() == 1) {
    stmtStr += " values ( ?, ?, ?, ?, ?, ?)"; }
    else {
    stmtStr += " values ( ?, ?, ?, ?, ?)";
    }
    // Identity type 2 prepares the statement through ExtendedDBConnection with the extra true
    // argument; every other type uses the plain connection.
    if (objectIdentityType() == 2) {
        stmt = ((com.melveza.appserver.server.sql.ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
    }
    else 
        stmt = conn.prepareStatement(stmtStr);
    // param holds the next placeholder index, starting at 1, and is shared by the binding calls,
    // so their order must follow the column list.
    int param[] = new int[1]; param[0] = 1;
    try {
      // Refreshes the stored foreign key from the referenced PersonDO's current OID right before
      // binding.
      if(null != this.valueOfPersonID) {
        // update the object id id of referenced DO
        this.oid_setPersonID( valueOfPersonID.get_OId().toBigDecimal());
      }
      setPrepStmtParam_BigDecimal(stmt, param, oid_getPersonID());
      setPrepStmtParam_String(stmt, param, getBadge());
      setPrepStmtParam_String(stmt, param, getPassword());
      setPrepStmtParam_String(stmt, param, getGeocode());
      if (objectIdentityType() == 1)
          setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
      this.setPrepStmtParam_int(stmt, param, get_NewVersion());
    } catch (Exception e) {
           // Any binding failure becomes an SQLException that keeps only the message text.
           throw new SQLException("Data Object error: " + e.getMessage());
    }

    this.statistics.incrementInsertNum();
  return stmt;
  }

  // Prepared Statement Generation methods
  public PreparedStatement getUpdateStatement(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {

    // Optimistic update: the version is raised in the modifiable copy first, then written as the
    // new value while the WHERE clause matches the old one. For stored version 3, it binds 4 in
    // SET and "version = 3" in WHERE. It works on data, so a setter must have run since the last
    // sync.
    StringBuffer updateStmt = new StringBuffer();

    if (this.isDeletedFromDatabase) {
        throw new SQLException("Object " + get_OId() + " is already deleted");
    }  

    this.data.set_Version( get_Version() + 1 );
    
    int param[] = new int[1]; param[0] = 1;
    PreparedStatement stmt = null;

    try {
      updateStmt.append("Update messenger set ");
      updateStmt.append(get_versionColumnName()) . append(" = ? ");
      // Only columns whose changed flag is set are listed, and each flag is reset right after its
      // value is bound.
      if (this.changedPersonID)
        updateStmt.append(", PersonID = ? ");
      if (this.changedBadge)
        updateStmt.append(", Badge = ? ");
      if (this.changedPassword)
        updateStmt.append(", Password = ? ");
      if (this.changedGeocode)
        updateStmt.append(", Geocode = ? ");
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
      if (this.changedBadge) {
        this.setPrepStmtParam_String(stmt, param, getBadge());
        changedBadge = false;
      }
      if (this.changedPassword) {
        this.setPrepStmtParam_String(stmt, param, getPassword());
        changedPassword = false;
      }
      if (this.changedGeocode) {
        this.setPrepStmtParam_String(stmt, param, getGeocode());
        changedGeocode = false;
      }
// ID OBJECT
      this.setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
      // get_Version now returns the raised value, so subtracting 1 restores the version the row
      // should still carry.
      this.setPrepStmtParam_int(stmt, param, get_Version() - 1);
    } 
    catch (Exception e) {
      e.printStackTrace();
           throw new SQLException("Data Object error: " + e.getMessage());
    }
    this.statistics.incrementUpdateNum();
    return stmt;
  }
  public PreparedStatement getDeleteStatement(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException{
    String sql = "";
    // With version checking on, the row is deleted only if its version still matches this
    // object's.
    if (this.isDeleteCheckVersion()){
      sql = "delete from messenger where " +
              get_OIdColumnName() + " = ? and " +
                get_versionColumnName() + " = ?"; 
    }
    else{
      sql = "delete from messenger where " +
              get_OIdColumnName() + " = ?"; 
    }
    PreparedStatement stmt = conn.prepareStatement(sql);

    stmt.setBigDecimal( 1, get_OId().toBigDecimal());
    if (this.isDeleteCheckVersion()){
      stmt.setInt(2, this.get_Version());
    }

    this.statistics.incrementDeleteNum();
    // Flagged while the statement is built, before it runs, so later setters and statement
    // builders refuse this object.
    this.isDeletedFromDatabase = true;
    return stmt;
  }

  public String toString() {
    return this.toString(1);
  }
  /**
   * Each indent level adds ". ", so indentCount 2 gives ". . "; field values are listed only when
   * the data is loaded.
   */
  public String toString(int indentCount) {

    String indent = "";
    for (int i = 0; i < indentCount; i++)
        indent += ". ";

    StringBuffer sb = new StringBuffer();
    sb.append( indent + "MessengerDO:");
    ObjectId oid = get_OId();
    String id = "virgin";
    if (null != oid) {
      id = oid.toString();
    }
    sb.append(" OID="+ id +",VERSION="+get_Version());
      if( isLoaded() ) {
	sb.append("\n"+ indent+"personID="+get_DataStruct().getPersonID());
	sb.append("\n"+ indent+"badge="+get_DataStruct().getBadge());
	// the password is masked, this text ends up in messages and logs
	sb.append("\n"+ indent+"password="+(null != get_DataStruct().getPassword() ? "****" : null));
	sb.append("\n"+ indent+"geocode="+get_DataStruct().getGeocode());
	sb.append("\n"+indent+"SUPER="+super.toString(indentCount));
      }

        return sb.toString();
  }



  /**
   * Queries deliveries whose messenger reference equals this DO, within this DO's transaction. The
   * finally block turns a null result into an empty array, but any exception still propagates.
   */
  public DeliveryDO[] getDeliveryDOArray()
    throws com.melveza.dods.builder.generator.query.DataObjectException, QueryException
  {
    DeliveryDO ret[] = null;
    try {
      DeliveryQuery q = new DeliveryQuery(get_transaction());
      q.setQueryMessengerID(this, "=");

      ret = q.getDOArray();
    }
    catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException e) {
      throw new com.melveza.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    } finally { // safer return empty array
      if (null == ret) ret = new DeliveryDO[0];
    }
    return ret;
  }


// Transaction methods

    protected void  okToCommit() throws com.melveza.dods.builder.generator.query.RefAssertionException {
      // no-op as default implementation
    }
    /**
     * Hook called by modifyDO before any write; a subclass can throw RefAssertionException to stop
     * it.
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
   * A read-only table refuses all writes. With a null dbt the bound transaction is used, or a new
   * one owned here; an explicit dbt must equal the bound one. An owned transaction is committed,
   * rolled back on SQLException and always released.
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
	"MessengerDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
	// On DataObjectException modifyDO is called once more with the caller's dbt, which may be
	// null, leaving modifyDO to resolve the transaction itself.
	this.modifyDO(dbt, false);
    } catch (SQLException sqle) {
	StringBuffer message = new StringBuffer("Failed to commit DO: ");
	message.append(sqle.getMessage());
	if (needToCommit) {
	    try {
		dbtlocal.rollback();
	    } catch (SQLException sqle2) {
		// Inserting at position 0 in reverse order yields "Rollback failed: <rollback message>\n"
		// in front of the original failure text.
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
   * references false skips the personID check and the saving of a dirty referenced PersonDO; the
   * auto-save paths use false.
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
	"MessengerDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
   
  /**
   * rootDO false marks a cascaded child delete, whose completion must not reset the transaction's
   * deleted-object set.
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
	"MessengerDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
     * Hook called before a dirty referenced PersonDO is saved; empty here, a subclass may throw to
     * stop the save.
     */
    protected void okToCommitPersonID(PersonDO member)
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
   * Runs okToDelete or okToCommit first, then resolves the transaction with the same rules as
   * save. It handles referenced and referring objects, then issues delete, update or insert, and
   * commits, rolls back and releases only a transaction it created itself.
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
	  
	  // This DO is registered as deleted before its deliveries are processed, so the cascade can
	  // check registered handles.
	  if (delete) {
 	    _tr_(dbt).addDeletedDO(this);
            this._performCascadingDelete_getDeliveryDOArray(dbt);
          } else if( references ) {

		  PersonDO personID_DO = getPersonID();
		// personID is required, and a DO referencing itself is rejected as well.
		if (null == personID_DO || this.equals(personID_DO) ){
			throw new RefAssertionException(
			"Cannot commit MessengerDO ( "+this.toString()+
			" ) because personID is not allowed to be null.");
		}

		// A dirty referenced person is saved first in the same transaction. Meanwhile this DO is
		// marked clean, then marked changed again once the person is saved, unless the table is
		// read-only.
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

	  // Only the root of a delete resets the deleted-object set, once the whole cascade has
	  // finished.
	  if (delete) {
            dbt.delete(this);
	  setDeleted(true);
	  if (isRootDeleteNode) {
		_tr_(dbt).resetDeletedDOs();
	  }
          }
          else if (this.isLoaded() || this.isAutoSaveCreateVirgin()) {
            // A persistent object is updated; one never stored is inserted.
            if( isPersistent() ) {
              dbt.update( this );
            } else { // not persistent
              dbt.insert( this );
            }
          }
          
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
	 * Per-column flags that decide which columns getUpdateStatement writes; each setter ORs in
	 * colChanged right after markNewValue, and syncStructs or the execute methods clear them all.
	 */
	private boolean changedPersonID = false; 
	private boolean changedBadge = false; 
	private boolean changedPassword = false; 
	private boolean changedGeocode = false; 

	private void changedFlags_set(boolean value) {

		changedPersonID = value;
		changedBadge = value;
		changedPassword = value;
		changedGeocode = value;

	}


	 /** Cascading delete for referrer domain member. Adjusts delete of referrers.
	     **/
	 private void _performCascadingDelete_getDeliveryDOArray(DBTransaction dbt)
		   throws java.sql.SQLException,
			com.melveza.appserver.server.sql.DatabaseManagerException,
			com.melveza.dods.builder.generator.query.DataObjectException, QueryException,
			com.melveza.dods.builder.generator.query.RefAssertionException
	  { 
	    // When the DeleteCascade property exists and is not "true", each delivery not yet
	    // registered as deleted and not flagged deleted is deleted as a non-root node in dbt. When
	    // it is absent or "true", deliveries are only flagged deleted in memory.
	    if(Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())) != null 
	         && !(Common.getDodsConfProperty("DeleteCascade", DODS.getDatabaseManager().getType(get_OriginDatabase())).equalsIgnoreCase("true"))) {
	            DeliveryDO a[] = getDeliveryDOArray();
	            for (int i=0; i<a.length; i++) {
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


  // reads the cache configuration of the table
  static {
    // Exceptions are swallowed. If readCacheConfiguration throws, for example because caching is
    // disabled, the cache stays as constructed and get_statistics is skipped, leaving statistics
    // null.
    try {
      logicalDbName = DODS.getDatabaseManager().getDefaultDB();
      cache = new QueryCacheImpl();
      readCacheConfiguration(get_logicalDBName());
      get_statistics();
    } catch (Exception e) {
    }
  }


  ////////////////////////// data member PersonID

  /* static final RDBColumn PersonID for use with QueryBuilder. */
  public static final RDBColumn PersonID = new RDBColumn(table, "personID", true);
  /**
   * Cached referenced PersonDO; oid_setPersonID clears it so that getPersonID resolves the
   * reference again.
   */
  private PersonDO valueOfPersonID = null;

  /**
   * Resolves the stored foreign key through PersonDO.ceInternal in this DO's transaction and keeps
   * the result; a null key returns null.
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

  /**
   * Same key as a BigDecimal, or null when no person is referenced.
   */
  public BigDecimal oid_getPersonID() throws DataObjectException {
    ObjectId ret = objectId_getPersonID();
    return null == ret ? null : ret.toBigDecimal();
  }

  public void setPersonID(PersonDO value) throws DataObjectException {
    _setPersonID(value);
  }

  /**
   * Rejects a person bound to a different transaction when both are bound. The OID must be set
   * before valueOfPersonID, because oid_setPersonID clears that field.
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
   * Marks the change through markNewValue; the changed flag stays set until the next sync, and
   * only a change triggers auto-save.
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

  /**
   * A null BigDecimal becomes a null ObjectId; ObjectIdException is wrapped, while
   * DataObjectException passes through unchanged.
   */
  public void oid_setPersonID(BigDecimal value) throws DataObjectException {
    try {
      oid_setPersonID(null == value ? (ObjectId)null : new ObjectId(value));
    } catch (DataObjectException e) {
      throw e;
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  ////////////////////////// data member Badge

  /* static final RDBColumn Badge for use with QueryBuilder. */
  public static final RDBColumn Badge = new RDBColumn(table, "badge", true);
  /**
   * Maximum length handed to markNewValue when a badge is set.
   */
  public static final int badge_MaxLength = 32;

  /**
   * Like all getters, may load the row first and then fails with DataObjectException if loading
   * fails.
   */
  public String getBadge() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getBadge();
  }

  public void setBadge(String value) throws DataObjectException {
    _setBadge(value);
  }

  /**
   * Goes through checkLoad(true), so it edits the modifiable copy and may auto-save; the false
   * flag differs from the one geocode passes.
   */
  protected void _setBadge(String value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setBadge(markNewValue(data.getBadge(), value, 0, badge_MaxLength, false));
    changedBadge |= colChanged;
    if (changedBadge) {
      doAutoSave();
    }
  }

  ////////////////////////// data member Password

  /* static final RDBColumn Password for use with QueryBuilder. */
  public static final RDBColumn Password = new RDBColumn(table, "password", true);
  /**
   * Maximum length handed to markNewValue when a password is set.
   */
  public static final int password_MaxLength = 64;

  public String getPassword() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getPassword();
  }

  public void setPassword(String value) throws DataObjectException {
    _setPassword(value);
  }

  /**
   * Same edit path as the other setters; toString masks the stored value.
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

  ////////////////////////// data member Geocode

  /* static final RDBColumn Geocode for use with QueryBuilder. */
  public static final RDBColumn Geocode = new RDBColumn(table, "geocode", false);
  /**
   * Maximum length handed to markNewValue when a geocode is set.
   */
  public static final int geocode_MaxLength = 64;

  public String getGeocode() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getGeocode();
  }

  public void setGeocode(String value) throws DataObjectException {
    _setGeocode(value);
  }

  /**
   * Unlike badge and password, passes true as the last markNewValue argument; otherwise follows
   * the same edit and auto-save path.
   */
  protected void _setGeocode(String value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setGeocode(markNewValue(data.getGeocode(), value, 0, geocode_MaxLength, true));
    changedGeocode |= colChanged;
    if (changedGeocode) {
      doAutoSave();
    }
  }

}// class MessengerDO
