/*
 * Maps one row of the delivery table to an object that holds two data structs. originalData is the
 * read-only copy that goes into the class's static table cache; data is a writable duplicate, made
 * on the first change by checkLoad(true) or by initFromResultSet. Objects come from ceInternal,
 * either by id (transaction cache, then table cache, then loadData through DeliveryQuery unless
 * lazy loading applies) or from a ResultSet row. Setters mark columns changed and may auto-save,
 * and save and delete run through modifyDO, which checks and saves dirty referenced customer,
 * messenger and address objects before asking the transaction to insert, update or delete this
 * one. getInsertStatement, getUpdateStatement and getDeleteStatement build the SQL, and
 * finalizeInsert and finalizeUpdate fold data back into originalData and refresh the cache.
 */
package com.melveza.airsent.data.delivery;

import com.melveza.airsent.data.person.AddressDO;
import com.melveza.airsent.data.person.CustomerDO;
import com.melveza.airsent.data.person.MessengerDO;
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

import org.enhydra.dods.DODS;
import org.enhydra.dods.cache.DataStructCache;
import org.enhydra.dods.cache.QueryCacheImpl;
import org.enhydra.dods.statistics.Statistics;

/**
 DO class generated for the DELIVERY table.
 <p>
 Object-Oriented access to the record of the <b>delivery</b> table. 
 This class provides easy way for JAVA programmer to deal with database 
 table.
 */
public class DeliveryDO extends GenericDO 
                        implements Serializable {

	/**
	 * Reads the name from whichever struct get_DataStruct returns: the writable copy when one
	 * exists, else originalData. The constructors stamp it from the transaction's database name or
	 * from the default logical database.
	 */
	public String get_OriginDatabase(){
		return this.get_DataStruct().get_Database();
	}

  /**
  * Used to store the name of the database table 
  * from which instance of this class is
  * constructed.
  */
	public static final String tableName = "delivery";
  public String getTableName() { return tableName; }
  
  // .................................................................................................
	/** Used for RDBQuery purpose, holds the reference to the database table. **/
  public static final RDBTable table = new RDBTable(tableName);
								/**
								 * Selects every column of the table, as delivery.*.
								 */
								static String columnsNameString = tableName+".*";
	/**
	 * Set by delete(dbt, rootDO). When true, modifyDO resets the transaction's deleted-object list
	 * after deleting this row.
	 */
	private boolean isRootDeleteNode = true;
	/**
	 * -1 means not read yet. objectIdentityType() fills it from the table configuration on first
	 * use and keeps it for the whole class. getInsertStatement branches on the values 1 and 2.
	 */
	private static int objectIdentityType = -1;
  	/**
  	 * Only reported by isAsynchCacheLoadNeeded and isSimpleCacheUsed; nothing in this class
  	 * changes either flag.
  	 */
  	private static boolean asynchCacheLoadNeeded = false;
  	private static boolean simpleCacheUsed = true;

  /**
  * Used for RDBQuery purpose, is the reference to the
  * <b>delivery</b> database table primary key column.
  */
  public static final RDBColumn PrimaryKey = 
    new RDBColumn(table, DeliveryDO.get_primaryKeyName());
  
  
  
  //............ LOCKING AND CACHING .............. 
   private DeliveryDataStruct data = null;


		/**
		 * The transaction this object is bound to, or null. save, delete, modifyDO and the
		 * reference setters refuse a transaction that differs from it.
		 */
		private DBTransaction transaction = null;
		public DBTransaction get_transaction(){
			return this.transaction;
		}
		/**
		 * Returns true when the object had no transaction and now takes trans, or when it already
		 * holds one equal to trans. When it holds a different transaction, that transaction stays
		 * and false is returned. Passing null while unbound leaves the field null but still
		 * returns true.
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
 * Reads the identity type through getConfigurationAdministration, which is the static cache, so
 * the static block must have created the cache first.
 */
public int objectIdentityType() {
  if (objectIdentityType == -1)
    objectIdentityType =  this.getConfigurationAdministration().getTableConfiguration().getObjectIdentityType();
  return objectIdentityType; 
}

  /**
   * The cast means any value that is not a DeliveryDataStruct fails with ClassCastException.
   * ceInternal uses this to attach a struct found in the table cache.
   */
  public void originalData_set(Object value) {
    originalData = ((DeliveryDataStruct)(value));
  }
  
  /**
   * The writable copy wins when present, so reads see pending changes before they are saved.
   * Otherwise the shared original is returned.
   */
  public Object get_Data() { return null != data ? data : originalData; }
  public DeliveryDataStruct get_DataStruct() { return (DeliveryDataStruct)get_Data(); }
  
  public Object originalData_get() { return originalData; }

  /**
   * Prepares the data for a read (duplicateToo false) or for a write (true). It loads when there
   * is no original struct or the current struct is flagged empty, and wraps any load failure in
   * DataObjectException carrying the object id.
   */
  private void checkLoad(boolean duplicateToo) throws com.melveza.dods.builder.generator.query.DataObjectException {
    // check if existing object need loading
    if (null == originalData || get_DataStruct().isEmpty()) {
			try {
        loadData();
			} catch (Exception e) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
          ("Unable to load data for DeliveryDO id=" + get_OId() + ", error = ", e);
      }
    }
    
    // check if data has to be copied to allow modification
    if (duplicateToo) {
      // Set by getDeleteStatement, so no change is accepted once the delete statement has been
      // prepared.
      if (isDeletedFromDatabase) {
        throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Object " + get_OId() + " is deleted");
      }
      
      // Only the first write duplicates; later setters keep editing the same copy while
      // originalData stays read-only for the cache.
      if (null == data) {
        // copy when current data not modifiable
        data = ((DeliveryDataStruct)originalData).duplicate();
        data.readOnly = false;
      }
    }
  }

	/**
	 * Builds a virgin object with no transaction and stamps the default logical database name into
	 * its struct. When transaction checking is configured for that database, it logs a message and
	 * a stack trace at level 4 to show where an object without a transaction was made.
	 */
	protected DeliveryDO() 
		throws  ObjectIdException, 
						com.melveza.appserver.server.sql.DatabaseManagerException
	{
    super(false);
		this.get_DataStruct().set_Database(get_logicalDBName());
   
   if(isTransactionCheck()){
	printMsg(4, "DO without transaction context is created : Database: "+this.get_OriginDatabase()
					+" DeliveryDO class" 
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
			    			+" DeliveryDO class"+"\n");
         }
     }
  }
	
	/**
	 * Builds a virgin object bound to dbTrans. The origin database is the transaction's database
	 * name, or the default logical database when dbTrans is null or names none. The object
	 * registers itself in the transaction cache. If virgin auto-save is configured, it is saved at
	 * once without following references, and a failed save is only logged at level 7.
	 */
	protected DeliveryDO(DBTransaction dbTrans) 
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
			    			+" DeliveryDO class"+"\n");
         }
     }
	}


  /**
     @return true if the data of this DO has been loaded, 
     false otherwise.
      **/
  public boolean isLoaded()  {
    // Loaded means an original struct exists and the current struct is not flagged empty. Objects
    // left lazy by ceInternal stay unloaded until checkLoad fills them.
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
    // A fresh original struct is created only when there is none yet but the current struct is not
    // empty.
    if ((null == originalData) && (!get_DataStruct().isEmpty())) {
      originalData = new DeliveryDataStruct();
    }
    
    // Virgin and non-persistent objects return without querying and keep whatever data they have;
    // only stored rows are read.
    ObjectId id = get_OId();
    if (null == id) return;
    boolean isOK =  isPersistent();
    if(!isOK) return;
    
    // The query uses this object's transaction, or none when the object is unbound.
    DeliveryQuery  query = new  DeliveryQuery(get_transaction());
    query.setQueryOId(id);
    query.requireUniqueInstance();
    try {
      query.setLoadData(true);
      DeliveryDO obj = query.getNextDO();
      if (null != obj) {
        // makeIdentical takes over the fetched object's state and both of its structs, so this
        // instance now holds the loaded row.
        makeIdentical(obj);
      } else {
        // A persistent id with no matching row is an error, not an empty result.
        throw new DataObjectException("DeliveryDO DO not found for id=" + id);
      }
    }
    catch (com.melveza.dods.builder.generator.query.NonUniqueQueryException e) { 
        // requireUniqueInstance makes a second matching row raise NonUniqueQueryException, which
        // is reported here as a duplicate object id.
        throw new ObjectIdException("Duplicate ObjectId");
    }

  }

  /**
   * Wraps a known id without reading the row, then binds the transaction and stamps the origin
   * database as the other constructors do. ceInternal decides afterwards whether to attach cached
   * data or to load it.
   */
  protected DeliveryDO(ObjectId id, DBTransaction dbTrans) 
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
   * Re-reads the statistics object from the cache on every call. The static block calls it once so
   * the insert, update and delete counters have an object to increment.
   */
  public static Statistics get_statistics(){
    statistics = cache.getStatistics();
    return statistics;
  }
  

  protected static org.enhydra.dods.statistics.Statistics statistics ;
  /**
   * One cache per class, shared by every instance, created by the static block.
   */
  protected static org.enhydra.dods.cache.DataStructCache cache ;
  /**
   * Never changed in this class. While it is false, addToCache accepts empty structs and
   * ceInternal's lazy-loading test depends only on the table configuration.
   */
  protected static boolean isFullCacheNeeded = false;
  /**
   * Set by the static block, or on the first get_logicalDBName call if it is still null.
   */
  private static String logicalDbName;


  /**
   * Reads the DB.<database>.delivery section and its .cache subsection from the database manager's
   * config. For database main the keys are DB.main.delivery and DB.main.delivery.cache. A section
   * that can't be read is logged at level 7 and passed on as null. Throws CacheObjectException
   * when caching is disabled.
   */
  public static void readCacheConfiguration(String database) 
				throws org.enhydra.dods.exceptions.CacheObjectException
  {
		if (getConfigurationAdministration().isDisabled()) throw new org.enhydra.dods.exceptions.CacheObjectException("Caching is disabled");    

		com.melveza.util.Config tableConfig = null;
    com.melveza.util.Config cacheConfig = null;
  	try {
      tableConfig = (com.melveza.util.Config)(org.enhydra.dods.DODS.getDatabaseManager().getConfig().getSection("DB."+database+".delivery"));
    }
    catch (Exception ex) {
        printMsg(7,
				" DeliveryDO class"+"\n : Using default configuration for 'delivery' table");

    }
    try {
      cacheConfig = (com.melveza.util.Config)(org.enhydra.dods.DODS.getDatabaseManager().getConfig().getSection("DB."+database+".delivery.cache"));
    }
    catch (Exception e) {
        printMsg(7,
				" DeliveryDO class"+"\n : Using default cache configuration for 'delivery' table");
    }

    cache.readConfiguration(tableConfig, cacheConfig,database);
  }

  public static boolean isAsynchCacheLoadNeeded() { return asynchCacheLoadNeeded; }
  public static boolean isSimpleCacheUsed() { return simpleCacheUsed; }



	/**
	 * The cache doubles as configuration administration, so table settings such as read-only and
	 * lazy loading are read from it.
	 */
	public static org.enhydra.dods.cache.ConfigurationAdministration getConfigurationAdministration(){
		return cache;
	} 

  /**
   * Only read-only structs may enter the shared cache; a writable struct is logged at level 3 and
   * raises an Error. Empty structs are refused only when the cache is full and a full cache is
   * required.
   */
  public static synchronized void addToCache(DeliveryDataStruct newDS) {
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
    addToCache((DeliveryDataStruct)originalData_get());
  }

  /**
   * Returns the struct the cache holds after the update, or the given struct when the cache
   * returns null.
   */
  public static synchronized DeliveryDataStruct updateCache(DeliveryDataStruct updDS) {
    DeliveryDataStruct ret = (DeliveryDataStruct)cache.updateDataStruct(updDS);
    if (ret == null) {
      ret = updDS;
    }
    return ret;
  }

  /**
   * Works on originalData, so syncStructs moves the writable copy into it before calling this.
   */
  public void updateCache() {
    updateCache((DeliveryDataStruct)originalData_get());
  }

  /**
   * Removes the struct from the shared cache and returns the same struct.
   */
  public static synchronized DeliveryDataStruct deleteFromCache(DeliveryDataStruct data) {
    cache.deleteDataStruct(data);
    return data;
  }

  public void deleteFromCache() {
      deleteFromCache((DeliveryDataStruct)originalData_get());
  }

/**
  Static method to create a virgin instance of <b>DeliveryDO</b> DO object.
  Any DO created by this method can be stored to the database, but 
  not retrieved from it. 
  @return virgin instance of <b>DeliveryDO</b> DO.
  @exception com.melveza.appserver.server.sql.DatabaseManagerException if the database manager can't be instantiated.
  @exception ObjectIdException if ObjectId occured error.
  **/
 public static DeliveryDO createVirgin()
  throws com.melveza.appserver.server.sql.DatabaseManagerException,
         ObjectIdException
 {
      // The flag is read from DB.<db>.JTA, falling back to defaults.JTA and then to false. When it
      // is true, the virgin object gets a new transaction from the database manager. A
      // ConfigException or SQLException falls through to an unbound virgin object.
      try {
                if( org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("DB."+get_logicalDBName()+".JTA",
     org.enhydra.dods.DODS.getDatabaseManager().getConfig().getBoolean("defaults.JTA", false) )) {
            return new DeliveryDO(org.enhydra.dods.DODS.getDatabaseManager().createTransaction(get_logicalDBName()));
         }
     } catch(com.melveza.util.ConfigException e) {
     } catch(java.sql.SQLException e) {
     }
   return new DeliveryDO();
  }

  /**
   * Returns the object for an id, or null for a null id. The cache key is <logical
   * db>.delivery.<id>, so id 42 in database main gives main.delivery.42. An object already in the
   * transaction cache is reused as it is. Otherwise a new, unloaded object is created, takes a
   * struct from the table cache when one is there, and is marked persistent and clean. Its row is
   * read now unless lazy loading applies.
   */
  public static DeliveryDO ceInternal(ObjectId id, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    // Stays true when there is no transaction cache, so the persistent and clean flags are set
    // only on objects not reused from it.
    boolean isNewDO = true;
    if (null == id) return null;
    String cacheHandle = get_logicalDBName()+"."+tableName+"."+id.toString();
    DeliveryDO ret = null;
    DeliveryDataStruct data = null;
    if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
	ret = (DeliveryDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	isNewDO = ret == null;
    }
       if(ret == null) {
           ret = (DeliveryDO)createDO(id, dbTrans);
       }
  
      // An empty struct is first filled from the table cache, which can spare the database query
      // below.
      if( ret.get_DataStruct().isEmpty()) {
	  if((data=findCachedObjectByHandle(cacheHandle)) != null) {
          ret.originalData_set(data);
	  }
    }
     if (isNewDO) {
     ret.setPersistent(true);
      }
     // lazy loading leaves the data empty until it is accessed
        if (cache.getTableConfiguration().isLazyLoading() && (!cache.isFull() || !isFullCacheNeeded)) { 
            // With lazy loading, the event is only counted; checkLoad reads the row on first
            // access.
            statistics.incrementLazyLoadingNum();
        }
        else {
		  // Otherwise a struct that is still empty after the cache lookup is loaded from the
		  // database now.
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
   * Takes the id from the row's object id column and builds the same cache key as the id version.
   * An object already in the transaction cache is reused and filled from this row only if it is
   * not loaded yet; otherwise a new object is built from the row. A null result set gives null.
   */
  protected static DeliveryDO ceInternal(ResultSet rs, DBTransaction dbTrans)
    throws java.sql.SQLException,
           ObjectIdException,
           com.melveza.dods.builder.generator.query.DataObjectException,
           com.melveza.appserver.server.sql.DatabaseManagerException
   {
    if (null == rs) return null;
    DeliveryDO ret = null;

	java.math.BigDecimal tmpOid = rs.getBigDecimal(get_OIdColumnName());
        String cacheHandle = get_logicalDBName()+"."+tableName+"."+tmpOid;
	if (null != dbTrans && null != _tr_(dbTrans).getTransactionCache()) {
		ret = (DeliveryDO)_tr_(dbTrans).getTransactionCache().getDOByHandle(cacheHandle);
	}
	if (null != ret) {
          if( ! ret.isLoaded() ) {
              ret.initFromResultSet( rs );
          }
          return ret;
	}

        ret = new DeliveryDO(rs, dbTrans);

    return ret;
  }

  
    /**
     * String form of the object id, set by set_OId. hashCode and equals compare by it, so two
     * instances for the same id are equal.
     */
    private String __the_handle;
    public String get_Handle() throws com.melveza.appserver.server.sql.DatabaseManagerException {
        if(null == __the_handle) {
	      throw new com.melveza.appserver.server.sql.DatabaseManagerException("ID not set ");
      }
     return __the_handle; 
  }

	/**
	 * Same shape as ceInternal's key but built from the origin database, for example
	 * main.delivery.42.
	 */
	public String get_CacheHandle() throws com.melveza.appserver.server.sql.DatabaseManagerException {
		String ret = this.get_OriginDatabase()+"."+this.getTableName()+"."+get_Handle();
     return ret; 
  }

  /**
   * The object returned wraps the id without reading its row.
   */
  public static GenericDO createDO(ObjectId oid, DBTransaction dbTrans)
        throws java.sql.SQLException,
               ObjectIdException,
               com.melveza.dods.builder.generator.query.DataObjectException,
		com.melveza.appserver.server.sql.DatabaseManagerException
  {
    return new DeliveryDO(oid, dbTrans);
  }

  public static DeliveryDataStruct findCachedObjectByHandle(java.lang.String cacheHandle) {
    if (null == cacheHandle) return null;
    return (DeliveryDataStruct)cache.getDataStructByHandle(cacheHandle);
  }


  // used by database insert queries
  protected void makeIdentical(DeliveryDO orig) {
    // Assigns the other object's struct references rather than copying them, so both objects share
    // the same structs afterwards.
    super.makeIdentical(orig);

    this.originalData = orig.originalData;
    this.data = orig.data;
  }
  
  // proxy calls to data struct
  public int get_Version() { return null != data ? data.get_Version() : super.get_Version(); }
    
  /**
   * After getUpdateStatement has bumped the writable copy's version, this returns the bumped
   * value; getInsertStatement writes it as the row version. Without a copy, the stored version is
   * used.
   */
  public int get_NewVersion() {
      if (null != this.data) {
	  return this.data.get_Version();
      }

      return super.get_Version() ;
  }
    
  /**
   * A version lower than the current one is not stored; only a stack trace is printed.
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
   * Creates an original struct when none exists, stores the id and its string handle, and
   * re-registers the object in the transaction cache under the new id.
   */
  protected void set_OId(ObjectId _oId) { 
    if( null == get_DataStruct() ) {
      originalData = new DeliveryDataStruct();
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
    // A failed insert of an object that was never stored marks it deleted. A successful insert
    // folds pending changes into originalData and updates the cache entry.
    if( !success && !isPersistent() ) setDeleted(true);

    super.finalizeInsert( success );

    if (success) syncStructs(true);
  }
  /**
   * A successful update promotes the writable copy and replaces the cached struct.
   */
  public void finalizeUpdate(boolean success) {
    super.finalizeUpdate( success );
    if (success) {
      syncStructs(true);
    }
  }

  /**
   * After a successful delete, the original struct is removed from the cache.
   */
  public void finalizeDelete(boolean success) {
    super.finalizeDelete( success );

    if(success) {
      deleteFromCache();
    }
  }
  
  
  /**
   * Promotes the writable copy to be the new original, drops the copy, clears every changed flag
   * and makes the original read-only so it may be cached. With _updateCache true the cache entry
   * is replaced through updateCache; otherwise the struct is added, as initFromResultSet does for
   * freshly read rows.
   */
  private synchronized void syncStructs(boolean _updateCache) {
    // move data into originalData if any
    if (null != data) originalData = data;
    data = null;
    // do not forget to clean change flags, for each field
    changedFlags_set(false);
     
    ((DeliveryDataStruct)originalData).readOnly = true;
	if (_updateCache) updateCache();
    else addToCache();
  }

  // Statement Execution methods
  public synchronized void executeInsert(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {
    // Nothing is executed unless the dirty flag is set. The column flags are cleared after the
    // superclass insert.
    if (dirty) {
        super.executeInsert(conn);
        // clear changed column flags
        changedFlags_set(false);
    }
  }

  // Statement Execution methods
  public synchronized void executeUpdate(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {
    // Same dirty test as executeInsert; getUpdateStatement has already cleared the flags of the
    // columns it bound.
    if( dirty ) {
        super.executeUpdate(conn);
        // clear changed column flags
        changedFlags_set(false);
    }
  }


/**
 * This and the next three flags are read from the logical database configuration of the origin
 * database on each call. Any failure, including a database that is not a StandardLogicalDatabase,
 * gives false.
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
/**
 * Decides whether the constructors save a virgin object at once and whether modifyDO writes an
 * object that is not loaded.
 */
protected boolean isAutoSaveCreateVirgin(){
  boolean flag = false; 
  try {
    flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getAutoSaveCreateVirgin();
  } catch (Exception ex){
  }

  return flag;
}

/**
 * Checked by the no-argument constructor to log objects made without a transaction.
 */
protected boolean isTransactionCheck(){
  boolean flag = false; 
	try {
            flag = ((com.melveza.appserver.server.sql.standard.StandardLogicalDatabase)org.enhydra.dods.DODS.getDatabaseManager()
		.findLogicalDatabase(get_OriginDatabase())).getDatabaseConfiguration().getTransactionCheck();
	} catch (Exception ex){
	}

  return flag;
}
/**
 * Decides whether getDeleteStatement adds the version condition.
 */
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
    // Saves without following references, and only when auto-save is allowed (it is false while
    // initFromResultSet fills the object), the object has a transaction and the database enables
    // auto-save. Failures become DataObjectException.
    if(this.autoSaveAllowed && this.transaction != null && this.isAutoSave()){
	try {
	  this.save(this.transaction, false);
	} catch (Exception ex){
	  throw new com.melveza.dods.builder.generator.query.DataObjectException
        ("Error during transaction's writting data into database", ex);
	}
	}
  } 

  public int hashCode() {
    return __the_handle.hashCode();
  }

  public boolean equals(Object obj) {
    return (obj instanceof DeliveryDO) && __the_handle.equals(((DeliveryDO)obj).__the_handle);
  }

  /**
   * Synchronized so that concurrent first calls read the default database name only once.
   */
  public static synchronized String get_logicalDBName() {
      if (logicalDbName == null) {
	  logicalDbName = DODS.getDatabaseManager().getDefaultDB();
      } 
      return logicalDbName;
  }

  /**
   * On failure the message names the settings to check; for default database main, these are
   * DatabaseManager.Databases[] and DatabaseManager.DB.main. The message is empty when there is no
   * default database name.
   */
  public static DBQuery createQuery() 
    throws DatabaseManagerException, java.sql.SQLException {
    try {
      return DODS.getDatabaseManager().createQuery(get_logicalDBName());
    } catch (DatabaseManagerException e) {
      String err = "";
      if (null != get_logicalDBName()) {
	err = "ERROR: Could not create a DBQuery.  " +
	  "DeliveryDO.logicalDBName='"+get_logicalDBName()+"'.  "
	  +"The application .conf file must list this name in "
	  +"DatabaseManager.Databases[], and there must be "
	  +"DatabaseManager.DB."+get_logicalDBName()+" settings.";
      }
      throw new DatabaseManagerException(err, e);
    }
  }


/**
 * Uses the transaction's own query when one is given, otherwise a query on the default logical
 * database, and words failures the same way.
 */
public static DBQuery createQuery(DBTransaction trans) 
    throws DatabaseManagerException, java.sql.SQLException {
    try {
      return trans==null?createQuery():trans.createQuery();
    } catch (DatabaseManagerException e) {
      String err = "";
      if (null != get_logicalDBName()) {
	err = "ERROR: Could not create a DBQuery.  " +
	  "DeliveryDO.logicalDBName='"+get_logicalDBName()+"'.  "
	  +"The application .conf file must list this name in "
	  +"DatabaseManager.Databases[], and there must be "
	  +"DatabaseManager.DB."+get_logicalDBName()+" settings.";
      }
      throw new DatabaseManagerException(err, e);
       }
    }
	

  /**
   Constructor which sets the <b>DeliveryDO</b> attributes to values returned from
   the database. 
   @param rs the <b>java.sql.ResultSet</b> object which contains the values
          returned from the database which are the attribute values.
   @param dbTrans the transaction context.
   @exception ObjectIdException if object identification error occurs
   @exception DataObjectException if error for data's object type occurs
   @exception SQLException if SQL error occurs
   @exception DatabaseManagerException if database manager can't be instantiated
   */
  protected DeliveryDO(ResultSet rs, DBTransaction dbTrans) throws SQLException,
                                                                   ObjectIdException, 
                                                                   com.melveza.dods.builder.generator.query.DataObjectException,
                                                                   com.melveza.appserver.server.sql.DatabaseManagerException
  {
    // Builds the object from the result set's current row. It binds dbTrans, stamps the origin
    // database, fills the columns, registers in the transaction cache and, with a transaction,
    // calls lockDO on it.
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


private boolean autoSaveAllowed = true;
  private void initFromResultSet(ResultSet rs) 
	        throws SQLException,
                       ObjectIdException, 
                       com.melveza.dods.builder.generator.query.DataObjectException,
		       com.melveza.appserver.server.sql.DatabaseManagerException{
	// Auto-save is off while the columns are copied, so the setters below don't write the row back
	// one column at a time.
	autoSaveAllowed = false;
    if (null == get_DataStruct()) this.originalData = new DeliveryDataStruct();
    // Setters need a writable copy. It is made here directly because checkLoad would query the
    // database for an empty struct.
    if (null == this.data) {
      // copy when current data not modifiable
      this.data = ((DeliveryDataStruct)this.originalData).duplicate();
      this.data.readOnly = false;
    }
         // Flags the copy as holding data, so isLoaded and checkLoad treat it as filled.
         this.data.set_Empty(false);

    // The version column is read only when versioning is on.
    if (this.versioning) this.set_Version(rs.getInt(this.get_versionColumnName()));
    


    // Foreign keys are stored as ids only; getCustomerID and its siblings create the referenced
    // objects on demand.
    this.oid_setCustomerID(rs.getBigDecimal("customerID"));
    this.oid_setMessengerID(rs.getBigDecimal("messengerID"));
    this.oid_setPickup(rs.getBigDecimal("pickup"));
    this.oid_setDropoff(rs.getBigDecimal("dropoff"));
    this.setIsPickedUp(rs.getBoolean("isPickedUp"));
    this.setPickedUpTime(rs.getLong("pickedUpTime"));
    this.setIsDroppedOff(rs.getBoolean("isDroppedOff"));
    this.setDroppedOffTime(rs.getLong("droppedOffTime"));
    this.setInvoice(rs.getInt("invoice"));


   // Marks the row as stored and unchanged, then moves the copy into originalData and adds it to
   // the cache as a new entry.
   this.setPersistent(true);
   this.markClean();
   this.syncStructs(false);
		
	autoSaveAllowed = true;
   
  }

  /**
   * Set by getDeleteStatement. After that, checkLoad(true), getInsertStatement and
   * getUpdateStatement refuse the object.
   */
  private boolean isDeletedFromDatabase = false;
  /**
   * With identity type 1, the column list ends with the object id column and the version column
   * and eleven placeholders are used; otherwise the id is left out and ten are used. Type 2
   * prepares through ExtendedDBConnection with a true flag. param is a one-element array holding
   * the placeholder index, starting at 1, that each setPrepStmtParam call receives. Values are
   * bound in column order: the four foreign keys, the two flags with their times, invoice, the id
   * under type 1, and finally the new version.
   */
  public PreparedStatement getInsertStatement(com.melveza.appserver.server.sql.DBConnection conn)  throws java.sql.SQLException{
    if (this.isDeletedFromDatabase) {
        throw new com.melveza.appserver.server.sql.DBRowUpdateException("Object " + get_OId() + " is already deleted");
    }  

    PreparedStatement stmt = null;
    
    String stmtStr = "insert into delivery ( customerID, messengerID, pickup, dropoff, isPickedUp, pickedUpTime, isDroppedOff, droppedOffTime, invoice " + 
                    ((objectIdentityType() == 1) ? ", "+get_OIdColumnName() : " ") +
                     ", " + get_versionColumnName() +  " )"; 
    if (objectIdentityType() == 1) {
    stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"; }
    else {
    stmtStr += " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }
    if (objectIdentityType() == 2) {
        stmt = ((com.melveza.appserver.server.sql.ExtendedDBConnection)conn).prepareStatement(stmtStr, true);
    }
    else 
        stmt = conn.prepareStatement(stmtStr);
    int param[] = new int[1]; param[0] = 1;
    try {
      // When a referenced object is held, its current id replaces the stored foreign key before
      // binding, so the key follows that object.
      if(null != this.valueOfCustomerID) {
        // update the object id id of referenced DO
        this.oid_setCustomerID( valueOfCustomerID.get_OId().toBigDecimal());
      }
      setPrepStmtParam_BigDecimal(stmt, param, oid_getCustomerID());
      if(null != this.valueOfMessengerID) {
        // update the object id id of referenced DO
        this.oid_setMessengerID( valueOfMessengerID.get_OId().toBigDecimal());
      }
      setPrepStmtParam_BigDecimal(stmt, param, oid_getMessengerID());
      if(null != this.valueOfPickup) {
        // update the object id id of referenced DO
        this.oid_setPickup( valueOfPickup.get_OId().toBigDecimal());
      }
      setPrepStmtParam_BigDecimal(stmt, param, oid_getPickup());
      if(null != this.valueOfDropoff) {
        // update the object id id of referenced DO
        this.oid_setDropoff( valueOfDropoff.get_OId().toBigDecimal());
      }
      setPrepStmtParam_BigDecimal(stmt, param, oid_getDropoff());
      setPrepStmtParam_boolean(stmt, param, getIsPickedUp());
      setPrepStmtParam_long(stmt, param, getPickedUpTime());
      setPrepStmtParam_boolean(stmt, param, getIsDroppedOff());
      setPrepStmtParam_long(stmt, param, getDroppedOffTime());
      setPrepStmtParam_int(stmt, param, getInvoice());
      if (objectIdentityType() == 1)
          setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
      this.setPrepStmtParam_int(stmt, param, get_NewVersion());
    } catch (Exception e) {
           // Any binding failure is reported as an SQLException that carries only the cause's
           // message.
           throw new SQLException("Data Object error: " + e.getMessage());
    }

    // Counted when the statement is prepared, not when it is executed.
    this.statistics.incrementInsertNum();
  return stmt;
  }

  // Prepared Statement Generation methods
  public PreparedStatement getUpdateStatement(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException {

    StringBuffer updateStmt = new StringBuffer();

    if (this.isDeletedFromDatabase) {
        throw new SQLException("Object " + get_OId() + " is already deleted");
    }  

    // Expects the writable copy, which exists once a setter has run. The version is bumped first,
    // the statement sets the new value and it matches the row on the old one. A row at version 3
    // gives "set version = 4 ... where id = ? and version = 3", which matches no row if the stored
    // version is no longer 3.
    this.data.set_Version( get_Version() + 1 );
    
    int param[] = new int[1]; param[0] = 1;
    PreparedStatement stmt = null;

    try {
      updateStmt.append("Update delivery set ");
      // Only columns whose changed flag is set are listed, in a fixed order that the binding below
      // repeats. Each flag is cleared as its value is bound.
      updateStmt.append(get_versionColumnName()) . append(" = ? ");
      if (this.changedCustomerID)
        updateStmt.append(", CustomerID = ? ");
      if (this.changedMessengerID)
        updateStmt.append(", MessengerID = ? ");
      if (this.changedPickup)
        updateStmt.append(", Pickup = ? ");
      if (this.changedDropoff)
        updateStmt.append(", Dropoff = ? ");
      if (this.changedIsPickedUp)
        updateStmt.append(", IsPickedUp = ? ");
      if (this.changedPickedUpTime)
        updateStmt.append(", PickedUpTime = ? ");
      if (this.changedIsDroppedOff)
        updateStmt.append(", IsDroppedOff = ? ");
      if (this.changedDroppedOffTime)
        updateStmt.append(", DroppedOffTime = ? ");
      if (this.changedInvoice)
        updateStmt.append(", Invoice = ? ");
      // The id and the old version come last, so they take the final two placeholder indexes.
      updateStmt.append(" where " + get_OIdColumnName() + " = ? and " +
      get_versionColumnName() + " = ?" );
      stmt = conn.prepareStatement(updateStmt.toString());
      this.setPrepStmtParam_int(stmt, param, get_Version());
      if (this.changedCustomerID) {

        if(null != this.valueOfCustomerID) {
          // update the object id of referenced DO
          this.oid_setCustomerID( valueOfCustomerID.get_OId().toBigDecimal());
        }
        this.setPrepStmtParam_BigDecimal(stmt, param, oid_getCustomerID());
        changedCustomerID = false;
      }
      if (this.changedMessengerID) {

        if(null != this.valueOfMessengerID) {
          // update the object id of referenced DO
          this.oid_setMessengerID( valueOfMessengerID.get_OId().toBigDecimal());
        }
        this.setPrepStmtParam_BigDecimal(stmt, param, oid_getMessengerID());
        changedMessengerID = false;
      }
      if (this.changedPickup) {

        if(null != this.valueOfPickup) {
          // update the object id of referenced DO
          this.oid_setPickup( valueOfPickup.get_OId().toBigDecimal());
        }
        this.setPrepStmtParam_BigDecimal(stmt, param, oid_getPickup());
        changedPickup = false;
      }
      if (this.changedDropoff) {

        if(null != this.valueOfDropoff) {
          // update the object id of referenced DO
          this.oid_setDropoff( valueOfDropoff.get_OId().toBigDecimal());
        }
        this.setPrepStmtParam_BigDecimal(stmt, param, oid_getDropoff());
        changedDropoff = false;
      }
      if (this.changedIsPickedUp) {
        this.setPrepStmtParam_boolean(stmt, param, getIsPickedUp());
        changedIsPickedUp = false;
      }
      if (this.changedPickedUpTime) {
        this.setPrepStmtParam_long(stmt, param, getPickedUpTime());
        changedPickedUpTime = false;
      }
      if (this.changedIsDroppedOff) {
        this.setPrepStmtParam_boolean(stmt, param, getIsDroppedOff());
        changedIsDroppedOff = false;
      }
      if (this.changedDroppedOffTime) {
        this.setPrepStmtParam_long(stmt, param, getDroppedOffTime());
        changedDroppedOffTime = false;
      }
      if (this.changedInvoice) {
        this.setPrepStmtParam_int(stmt, param, getInvoice());
        changedInvoice = false;
      }
// ID OBJECT
      this.setPrepStmtParam_BigDecimal(stmt, param, get_OId().toBigDecimal());
      this.setPrepStmtParam_int(stmt, param, get_Version() - 1);
    } 
    catch (Exception e) {
      // The trace is printed before the failure is rethrown as an SQLException with the cause's
      // message.
      e.printStackTrace();
           throw new SQLException("Data Object error: " + e.getMessage());
    }
    this.statistics.incrementUpdateNum();
    return stmt;
  }
  /**
   * With delete version checking on, both the id and the current version must match; otherwise the
   * id alone does. The object counts as deleted from the database as soon as the statement is
   * built.
   */
  public PreparedStatement getDeleteStatement(com.melveza.appserver.server.sql.DBConnection conn) throws java.sql.SQLException{
    String sql = "";
    if (this.isDeleteCheckVersion()){
      sql = "delete from delivery where " +
              get_OIdColumnName() + " = ? and " +
                get_versionColumnName() + " = ?"; 
    }
    else{
      sql = "delete from delivery where " +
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
   * Prefixes each line with indentCount copies of ". ". With 2, the first line reads ". .
   * DeliveryDO: OID=42,VERSION=3", or OID=virgin with no id. Column values and the superclass text
   * appear only when the object is loaded.
   */
  public String toString(int indentCount) {

    String indent = "";
    for (int i = 0; i < indentCount; i++)
        indent += ". ";

    StringBuffer sb = new StringBuffer();
    sb.append( indent + "DeliveryDO:");
    ObjectId oid = get_OId();
    String id = "virgin";
    if (null != oid) {
      id = oid.toString();
    }
    sb.append(" OID="+ id +",VERSION="+get_Version());
      if( isLoaded() ) {
	sb.append("\n"+ indent+"customerID="+get_DataStruct().getCustomerID());
	sb.append("\n"+ indent+"messengerID="+get_DataStruct().getMessengerID());
	sb.append("\n"+ indent+"pickup="+get_DataStruct().getPickup());
	sb.append("\n"+ indent+"dropoff="+get_DataStruct().getDropoff());
	sb.append("\n"+ indent+"isPickedUp="+get_DataStruct().getIsPickedUp());
	sb.append("\n"+ indent+"pickedUpTime="+get_DataStruct().getPickedUpTime());
	sb.append("\n"+ indent+"isDroppedOff="+get_DataStruct().getIsDroppedOff());
	sb.append("\n"+ indent+"droppedOffTime="+get_DataStruct().getDroppedOffTime());
	sb.append("\n"+ indent+"invoice="+get_DataStruct().getInvoice());
	sb.append("\n"+indent+"SUPER="+super.toString(indentCount));
      }

        return sb.toString();
  }



// Transaction methods

    protected void  okToCommit() throws com.melveza.dods.builder.generator.query.RefAssertionException {
      // no-op as default implementation
    }
    /**
     * okToCommit and okToDelete are hooks that modifyDO calls first; throwing
     * RefAssertionException stops the save or delete. Both are empty here.
     */
    protected void  okToDelete() throws com.melveza.dods.builder.generator.query.RefAssertionException {
      // no-op as default implementation
    }

   
    /**
     * Uses the bound transaction, possibly null, and follows references.
     */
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
   * Refuses every write when the table is configured read-only. With no transaction argument it
   * uses the bound transaction or opens one on the origin database, and commits and releases only
   * a transaction it opened itself.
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
	"DeliveryDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
	    // An object bound to one transaction can't be saved in another.
	    throw new DatabaseManagerException("DO doesn't belong this transaction.");
	}

	this.modifyDO(dbtlocal, false, references);
	if (needToCommit)
	    dbtlocal.commit();
    } catch (DataObjectException e) {
	this.modifyDO(dbt, false);
    } catch (SQLException sqle) {
	// Builds "Failed to insert/update DO: <sql message>". If the rollback also fails, "Rollback
	// failed: <rollback message>" and a newline are put in front, because each insert at index 0
	// goes before the previous one.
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
      // Uses the bound transaction and marks this object as the root of the delete.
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
   * Resolves the transaction, commits, rolls back and releases the same way save does.
   */
  public void delete(DBTransaction dbt, boolean rootDO)
         throws java.sql.SQLException, 
		com.melveza.appserver.server.sql.DatabaseManagerException,
		com.melveza.dods.builder.generator.query.DataObjectException,
                com.melveza.dods.builder.generator.query.RefAssertionException,
                com.melveza.appserver.server.sql.DBRowUpdateException,
                QueryException
 {    
	// Stored so that modifyDO knows whether to reset the transaction's deleted-object list after
	// this delete. delete() and delete(dbt) pass true.
	this.isRootDeleteNode = rootDO;
	if(cache.getTableConfiguration().isReadOnly()) {
      throw new org.enhydra.dods.exceptions.AssertionDataObjectException(
	"DeliveryDO's cache is read-only. Therefore, DML opertions are not allowed.");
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
     * Hook called just before a dirty referenced customer is saved; throwing RefAssertionException
     * stops the save. Empty here, like the messenger, pickup and dropoff hooks below.
     */
    protected void okToCommitCustomerID(CustomerDO member)
       throws com.melveza.dods.builder.generator.query.RefAssertionException
    {      
    }

  
    protected void okToCommitMessengerID(MessengerDO member)
       throws com.melveza.dods.builder.generator.query.RefAssertionException
    {      
    }

  
    protected void okToCommitPickup(AddressDO member)
       throws com.melveza.dods.builder.generator.query.RefAssertionException
    {      
    }

  
    protected void okToCommitDropoff(AddressDO member)
       throws com.melveza.dods.builder.generator.query.RefAssertionException
    {      
    }


	/**
	 * Follows references by default.
	 */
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
   * Runs the commit or delete hook, then resolves the transaction as save does. A delete records
   * this object in the transaction's deleted-object list. A save that follows references checks
   * each reference and saves dirty referenced objects first in the same transaction: customer,
   * pickup and dropoff must be set and must not be this object, while messenger is optional.
   * Finally the row is deleted, updated or inserted.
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


	  // Guards against a database manager that hands back no transaction.
	  if (null == dbt) throw new DatabaseManagerException(
        	"DatabaseManager.createTransaction returned null.");
	  
	  if (delete) {
 	    _tr_(dbt).addDeletedDO(this);
          } else if( references ) {

		  CustomerDO customerID_DO = getCustomerID();
		// A missing customer, or a reference equal to this delivery, is refused with
		// RefAssertionException before anything is written.
		if (null == customerID_DO || this.equals(customerID_DO) ){
			throw new RefAssertionException(
			"Cannot commit DeliveryDO ( "+this.toString()+
			" ) because customerID is not allowed to be null.");
		}

		// A dirty customer is saved first, unless the table is read-only. If this object was
		// dirty, it is marked clean during that save and marked changed again afterwards through
		// markNewValue; tmpDirty false records this.
		if (customerID_DO.isDirty()) {
		    boolean tmpDirty = true;
		    if (this.isDirty()) {
			this.markClean();
			tmpDirty = false;
		    }
		    okToCommitCustomerID(customerID_DO);
		    
		    if (!this.getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			customerID_DO.save(dbt);
			if (!tmpDirty)
			    this.markNewValue();
		    }
		}

		  MessengerDO messengerID_DO = getMessengerID();
		// The messenger is saved only when it is set, differs from this object and is dirty; a
		// null messenger is accepted.
		if (null != messengerID_DO && !this.equals(messengerID_DO) && messengerID_DO.isDirty()) {
		    boolean tmpDirty = true;
		    if (this.isDirty()) {
			this.markClean();
			tmpDirty = false;
		    }
		    okToCommitMessengerID(messengerID_DO);
		    
		    if (!this.getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			messengerID_DO.save(dbt);
			if (!tmpDirty)
			    this.markNewValue();
		    }
		}

		  AddressDO pickup_DO = getPickup();
		// Same rule as the customer: the pickup address must be set and must not be this object.
		if (null == pickup_DO || this.equals(pickup_DO) ){
			throw new RefAssertionException(
			"Cannot commit DeliveryDO ( "+this.toString()+
			" ) because pickup is not allowed to be null.");
		}

		if (pickup_DO.isDirty()) {
		    boolean tmpDirty = true;
		    if (this.isDirty()) {
			this.markClean();
			tmpDirty = false;
		    }
		    okToCommitPickup(pickup_DO);
		    
		    if (!this.getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			pickup_DO.save(dbt);
			if (!tmpDirty)
			    this.markNewValue();
		    }
		}

		  AddressDO dropoff_DO = getDropoff();
		// The dropoff address has the same requirement and is saved first when dirty.
		if (null == dropoff_DO || this.equals(dropoff_DO) ){
			throw new RefAssertionException(
			"Cannot commit DeliveryDO ( "+this.toString()+
			" ) because dropoff is not allowed to be null.");
		}

		if (dropoff_DO.isDirty()) {
		    boolean tmpDirty = true;
		    if (this.isDirty()) {
			this.markClean();
			tmpDirty = false;
		    }
		    okToCommitDropoff(dropoff_DO);
		    
		    if (!this.getConfigurationAdministration().getTableConfiguration().isReadOnly()) {
			dropoff_DO.save(dbt);
			if (!tmpDirty)
			    this.markNewValue();
		    }
		}
          }

	  // Deleting calls dbt.delete and marks the object deleted; only the root of a delete resets
	  // the transaction's deleted list.
	  if (delete) {
            dbt.delete(this);
	  setDeleted(true);
	  if (isRootDeleteNode) {
		_tr_(dbt).resetDeletedDOs();
	  }
          }
          else if (this.isLoaded() || this.isAutoSaveCreateVirgin()) {
            // Reached only for loaded objects, or for any object when virgin auto-save is on. A
            // persistent object is updated; any other is inserted.
            if( isPersistent() ) {
              dbt.update( this );
            } else { // not persistent
              dbt.insert( this );
            }
          }
          
          // Only a transaction opened here is committed, rolled back on failure and released; a
          // caller's transaction is left to the caller.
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
	 * One flag per column. Setters OR in colChanged, getUpdateStatement lists and clears only the
	 * flags that are set, and changedFlags_set(false) clears them all after an insert, an update
	 * or syncStructs.
	 */
	private boolean changedCustomerID = false; 
	private boolean changedMessengerID = false; 
	private boolean changedPickup = false; 
	private boolean changedDropoff = false; 
	private boolean changedIsPickedUp = false; 
	private boolean changedPickedUpTime = false; 
	private boolean changedIsDroppedOff = false; 
	private boolean changedDroppedOffTime = false; 
	private boolean changedInvoice = false; 

	private void changedFlags_set(boolean value) {

		changedCustomerID = value;
		changedMessengerID = value;
		changedPickup = value;
		changedDropoff = value;
		changedIsPickedUp = value;
		changedPickedUpTime = value;
		changedIsDroppedOff = value;
		changedDroppedOffTime = value;
		changedInvoice = value;

	}


  // reads the cache configuration of the table
  static {
    // Runs when the class loads. It reads the default database through DODS.getDatabaseManager(),
    // which AirSent.startup registers, creates the cache, reads its configuration and fetches the
    // statistics. Any exception is ignored, which leaves the remaining steps undone.
    try {
      logicalDbName = DODS.getDatabaseManager().getDefaultDB();
      cache = new QueryCacheImpl();
      readCacheConfiguration(get_logicalDBName());
      get_statistics();
    } catch (Exception e) {
    }
  }


  ////////////////////////// data member CustomerID

  /* static final RDBColumn CustomerID for use with QueryBuilder. */
  public static final RDBColumn CustomerID = new RDBColumn(table, "customerID", true);
  /**
   * The cached referenced customer. oid_setCustomerID clears it, and setCustomerID sets it after
   * the id.
   */
  private CustomerDO valueOfCustomerID = null;

  /**
   * On first call, creates the referenced object from the stored id in this object's transaction
   * and keeps it. Returns null when no id is stored; a creation failure becomes
   * DataObjectException carrying the id.
   */
  public CustomerDO getCustomerID() throws DataObjectException {
    if (null == valueOfCustomerID) {
      ObjectId fk = objectId_getCustomerID();
      if (null != fk) {
        try {
          valueOfCustomerID = CustomerDO.ceInternal(fk, get_transaction());
        } catch (Exception e) {
          throw new DataObjectException("Failed to create referenced com.melveza.airsent.data.person.CustomerDO with ObjectId:"
              + fk, e);
        }
      }
    }
    return valueOfCustomerID;
  }

  /**
   * Reads go through checkLoad(false), so an object left lazy reads its row on first access.
   */
  public ObjectId objectId_getCustomerID() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getCustomerID();
  }

  public BigDecimal oid_getCustomerID() throws DataObjectException {
    ObjectId ret = objectId_getCustomerID();
    return null == ret ? null : ret.toBigDecimal();
  }

  public void setCustomerID(CustomerDO value) throws DataObjectException {
    _setCustomerID(value);
  }

  /**
   * A referenced object bound to another transaction is refused while this object is bound; an
   * unbound object on either side is accepted. The id is set before the object is kept because
   * oid_setCustomerID clears the cached reference.
   */
  protected void _setCustomerID(CustomerDO value) throws DataObjectException {
    if (this.transaction != null && value != null && value.get_transaction() != null
        && !value.get_transaction().equals(this.transaction)) {
      throw new DataObjectException("Referenced DO doesn't belong this transaction ");
    }
    oid_setCustomerID(null != value ? value.get_OId() : null);
    valueOfCustomerID = value;
  }

  /**
   * checkLoad(true) ensures a writable copy, and the value markNewValue returns from the old and
   * new id is stored. The changed flag accumulates colChanged with |=, so it stays set until the
   * flags are cleared, and while it is set each call may auto-save.
   */
  public void oid_setCustomerID(ObjectId value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setCustomerID(markNewValue(data.getCustomerID(), value));
    changedCustomerID |= colChanged;
    valueOfCustomerID = null;
    if (changedCustomerID) {
      doAutoSave();
    }
  }

  /**
   * A null BigDecimal clears the key. ObjectIdException from building the id becomes
   * DataObjectException, and DataObjectException passes through unchanged.
   */
  public void oid_setCustomerID(BigDecimal value) throws DataObjectException {
    try {
      oid_setCustomerID(null == value ? (ObjectId)null : new ObjectId(value));
    } catch (DataObjectException e) {
      throw e;
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  ////////////////////////// data member MessengerID

  /* static final RDBColumn MessengerID for use with QueryBuilder. */
  public static final RDBColumn MessengerID = new RDBColumn(table, "messengerID", false);
  private MessengerDO valueOfMessengerID = null;

  /**
   * The messenger may be absent, in which case this returns null without creating anything.
   */
  public MessengerDO getMessengerID() throws DataObjectException {
    if (null == valueOfMessengerID) {
      ObjectId fk = objectId_getMessengerID();
      if (null != fk) {
        try {
          valueOfMessengerID = MessengerDO.ceInternal(fk, get_transaction());
        } catch (Exception e) {
          throw new DataObjectException("Failed to create referenced com.melveza.airsent.data.person.MessengerDO with ObjectId:"
              + fk, e);
        }
      }
    }
    return valueOfMessengerID;
  }

  public ObjectId objectId_getMessengerID() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getMessengerID();
  }

  public BigDecimal oid_getMessengerID() throws DataObjectException {
    ObjectId ret = objectId_getMessengerID();
    return null == ret ? null : ret.toBigDecimal();
  }

  public void setMessengerID(MessengerDO value) throws DataObjectException {
    _setMessengerID(value);
  }

  protected void _setMessengerID(MessengerDO value) throws DataObjectException {
    if (this.transaction != null && value != null && value.get_transaction() != null
        && !value.get_transaction().equals(this.transaction)) {
      throw new DataObjectException("Referenced DO doesn't belong this transaction ");
    }
    // The id is set first, then the object is kept, since oid_setMessengerID clears the cached
    // messenger.
    oid_setMessengerID(null != value ? value.get_OId() : null);
    valueOfMessengerID = value;
  }

  /**
   * Same bookkeeping as oid_setCustomerID, with changedMessengerID as the flag.
   */
  public void oid_setMessengerID(ObjectId value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setMessengerID(markNewValue(data.getMessengerID(), value));
    changedMessengerID |= colChanged;
    valueOfMessengerID = null;
    if (changedMessengerID) {
      doAutoSave();
    }
  }

  public void oid_setMessengerID(BigDecimal value) throws DataObjectException {
    try {
      oid_setMessengerID(null == value ? (ObjectId)null : new ObjectId(value));
    } catch (DataObjectException e) {
      throw e;
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  ////////////////////////// data member Pickup

  /* static final RDBColumn Pickup for use with QueryBuilder. */
  public static final RDBColumn Pickup = new RDBColumn(table, "pickup", true);
  private AddressDO valueOfPickup = null;

  /**
   * Backs DeliveryImpl.getPickUp; the address is created in this object's transaction and kept
   * until the pickup id changes.
   */
  public AddressDO getPickup() throws DataObjectException {
    if (null == valueOfPickup) {
      ObjectId fk = objectId_getPickup();
      if (null != fk) {
        try {
          valueOfPickup = AddressDO.ceInternal(fk, get_transaction());
        } catch (Exception e) {
          throw new DataObjectException("Failed to create referenced com.melveza.airsent.data.person.AddressDO with ObjectId:"
              + fk, e);
        }
      }
    }
    return valueOfPickup;
  }

  public ObjectId objectId_getPickup() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getPickup();
  }

  public BigDecimal oid_getPickup() throws DataObjectException {
    ObjectId ret = objectId_getPickup();
    return null == ret ? null : ret.toBigDecimal();
  }

  public void setPickup(AddressDO value) throws DataObjectException {
    _setPickup(value);
  }

  protected void _setPickup(AddressDO value) throws DataObjectException {
    if (this.transaction != null && value != null && value.get_transaction() != null
        && !value.get_transaction().equals(this.transaction)) {
      throw new DataObjectException("Referenced DO doesn't belong this transaction ");
    }
    // Setting null clears both the stored key and the cached address.
    oid_setPickup(null != value ? value.get_OId() : null);
    valueOfPickup = value;
  }

  /**
   * Clears the cached pickup address, so the next getPickup rebuilds it from the new id.
   */
  public void oid_setPickup(ObjectId value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setPickup(markNewValue(data.getPickup(), value));
    changedPickup |= colChanged;
    valueOfPickup = null;
    if (changedPickup) {
      doAutoSave();
    }
  }

  public void oid_setPickup(BigDecimal value) throws DataObjectException {
    try {
      oid_setPickup(null == value ? (ObjectId)null : new ObjectId(value));
    } catch (DataObjectException e) {
      throw e;
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  ////////////////////////// data member Dropoff

  /* static final RDBColumn Dropoff for use with QueryBuilder. */
  public static final RDBColumn Dropoff = new RDBColumn(table, "dropoff", true);
  private AddressDO valueOfDropoff = null;

  /**
   * Backs DeliveryImpl.getDropOff, following the same lazy rule as getPickup.
   */
  public AddressDO getDropoff() throws DataObjectException {
    if (null == valueOfDropoff) {
      ObjectId fk = objectId_getDropoff();
      if (null != fk) {
        try {
          valueOfDropoff = AddressDO.ceInternal(fk, get_transaction());
        } catch (Exception e) {
          throw new DataObjectException("Failed to create referenced com.melveza.airsent.data.person.AddressDO with ObjectId:"
              + fk, e);
        }
      }
    }
    return valueOfDropoff;
  }

  public ObjectId objectId_getDropoff() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getDropoff();
  }

  public BigDecimal oid_getDropoff() throws DataObjectException {
    ObjectId ret = objectId_getDropoff();
    return null == ret ? null : ret.toBigDecimal();
  }

  public void setDropoff(AddressDO value) throws DataObjectException {
    _setDropoff(value);
  }

  protected void _setDropoff(AddressDO value) throws DataObjectException {
    if (this.transaction != null && value != null && value.get_transaction() != null
        && !value.get_transaction().equals(this.transaction)) {
      throw new DataObjectException("Referenced DO doesn't belong this transaction ");
    }
    oid_setDropoff(null != value ? value.get_OId() : null);
    valueOfDropoff = value;
  }

  /**
   * Clears the cached dropoff address, so the next getDropoff rebuilds it from the new id.
   */
  public void oid_setDropoff(ObjectId value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setDropoff(markNewValue(data.getDropoff(), value));
    changedDropoff |= colChanged;
    valueOfDropoff = null;
    if (changedDropoff) {
      doAutoSave();
    }
  }

  public void oid_setDropoff(BigDecimal value) throws DataObjectException {
    try {
      oid_setDropoff(null == value ? (ObjectId)null : new ObjectId(value));
    } catch (DataObjectException e) {
      throw e;
    } catch (ObjectIdException e) {
      throw new DataObjectException("Failed to set", e);
    }
  }

  ////////////////////////// data member IsPickedUp

  /* static final RDBColumn IsPickedUp for use with QueryBuilder. */
  public static final RDBColumn IsPickedUp = new RDBColumn(table, "isPickedUp", true);

  /**
   * checkLoad(false) may read the row first, so this can throw DataObjectException on a load
   * failure.
   */
  public boolean getIsPickedUp() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getIsPickedUp();
  }

  public void setIsPickedUp(boolean value) throws DataObjectException {
    _setIsPickedUp(value);
  }

  /**
   * Plain column setter: it writes to the writable copy, flags the column and may auto-save, with
   * no reference cache to clear.
   */
  protected void _setIsPickedUp(boolean value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setIsPickedUp(markNewValue(data.getIsPickedUp(), value));
    changedIsPickedUp |= colChanged;
    if (changedIsPickedUp) {
      doAutoSave();
    }
  }

  ////////////////////////// data member PickedUpTime

  /* static final RDBColumn PickedUpTime for use with QueryBuilder. */
  public static final RDBColumn PickedUpTime = new RDBColumn(table, "pickedUpTime", true);

  /**
   * Returns the long that initFromResultSet read with getLong.
   */
  public long getPickedUpTime() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getPickedUpTime();
  }

  public void setPickedUpTime(long value) throws DataObjectException {
    _setPickedUpTime(value);
  }

  /**
   * Same pattern as _setIsPickedUp, with changedPickedUpTime as the flag.
   */
  protected void _setPickedUpTime(long value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setPickedUpTime(markNewValue(data.getPickedUpTime(), value));
    changedPickedUpTime |= colChanged;
    if (changedPickedUpTime) {
      doAutoSave();
    }
  }

  ////////////////////////// data member IsDroppedOff

  /* static final RDBColumn IsDroppedOff for use with QueryBuilder. */
  public static final RDBColumn IsDroppedOff = new RDBColumn(table, "isDroppedOff", true);

  public boolean getIsDroppedOff() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getIsDroppedOff();
  }

  public void setIsDroppedOff(boolean value) throws DataObjectException {
    _setIsDroppedOff(value);
  }

  /**
   * Writes the flag to the writable copy, so readers see it before it is saved.
   */
  protected void _setIsDroppedOff(boolean value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setIsDroppedOff(markNewValue(data.getIsDroppedOff(), value));
    changedIsDroppedOff |= colChanged;
    if (changedIsDroppedOff) {
      doAutoSave();
    }
  }

  ////////////////////////// data member DroppedOffTime

  /* static final RDBColumn DroppedOffTime for use with QueryBuilder. */
  public static final RDBColumn DroppedOffTime = new RDBColumn(table, "droppedOffTime", true);

  public long getDroppedOffTime() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getDroppedOffTime();
  }

  public void setDroppedOffTime(long value) throws DataObjectException {
    _setDroppedOffTime(value);
  }

  /**
   * Same pattern as _setPickedUpTime, with changedDroppedOffTime as the flag.
   */
  protected void _setDroppedOffTime(long value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setDroppedOffTime(markNewValue(data.getDroppedOffTime(), value));
    changedDroppedOffTime |= colChanged;
    if (changedDroppedOffTime) {
      doAutoSave();
    }
  }

  ////////////////////////// data member Invoice

  /* static final RDBColumn Invoice for use with QueryBuilder. */
  public static final RDBColumn Invoice = new RDBColumn(table, "invoice", true);

  /**
   * Returns the int read with getInt; checkLoad(false) loads the row first if needed.
   */
  public int getInvoice() throws DataObjectException {
    checkLoad(false);
    return get_DataStruct().getInvoice();
  }

  public void setInvoice(int value) throws DataObjectException {
    _setInvoice(value);
  }

  /**
   * Invoice is the last column both in the insert list and in the update's changed-column order.
   */
  protected void _setInvoice(int value) throws DataObjectException {
    checkLoad(true);
    data.set_Empty(false);
    data.setInvoice(markNewValue(data.getInvoice(), value));
    changedInvoice |= colChanged;
    if (changedInvoice) {
      doAutoSave();
    }
  }

}// class DeliveryDO
