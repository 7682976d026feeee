/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one
 * table's cache of data structs by cache handle, of the size its config sets
 * (DB.<database>.<table>.cache.maxCacheSize; 0, the default, turns it off). It is never a
 * full-table cache and loads nothing in advance.
 */
package org.enhydra.dods.cache;

import java.util.Map;

import com.melveza.appserver.server.sql.CoreDataStruct;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.util.Config;
import com.melveza.util.ConfigException;

import org.enhydra.dods.exceptions.CacheObjectException;

public class DataStructCache extends ConfigurationAdministration {

  int asynchLoadPriority = -1;

  public DataStructCache newInstance() {
    try {
      return getClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Can't make a " + getClass().getName(), e);
    }
  }

  public void readConfiguration(Config tableConfig, Config cacheConfig, String database)
    throws CacheObjectException {
    try {
      tableConfiguration = new TableConfiguration(tableConfig.getBoolean("readOnly", false));
      caches[0].setMaxCacheSize(cacheConfig.getInt("maxCacheSize", 0));
    } catch (ConfigException e) {
      throw new CacheObjectException(e.getMessage());
    }
  }

  public void refreshStatistics() {
    statistics.clear();
  }

  /** Negative: the cache isn't loaded in the background. */
  public int getAsynchLoadPriority() {
    return asynchLoadPriority;
  }

  /** The query whose rows fill the cache in advance: none. */
  public String getInitialQueryCache() {
    return null;
  }

  public int getInitialDSCacheSize() {
    return 0;
  }

  public int getInitialCacheFetchSize() {
    return 0;
  }

  public int getQueryTimeoutCacheInit() {
    return 0;
  }

  public int getQueryTimeLimitCacheInit() {
    return 0;
  }

  public int getMaxExecuteTimeCacheInit() {
    return 0;
  }

  public int getSynchLoadRowCountLimit() {
    return 0;
  }

  public int getSimpleCacheRowCountLimit() {
    return 0;
  }

  public void checkFull() {
  }

  public boolean isFull() {
    return false;
  }

  /** 2: data structs and queries are cached (the query caches of this runtime hold nothing). */
  public int getLevelOfCaching() {
    return 2;
  }

  /** -1: no share of cached rows makes a query take its rows from the cache. */
  public double getCachePercentage() {
    return -1.0;
  }

  private static String handle(CoreDataStruct data) {
    try {
      return data.get_CacheHandle();
    } catch (DatabaseManagerException e) {
      throw new IllegalArgumentException("A data struct without a handle can't be cached", e);
    }
  }

  public Map<String, CoreDataStruct> getCacheContent() {
    return caches[0].content;
  }

  public CoreDataStruct getDataStructByHandle(String cacheHandle) {
    return caches[0].content.get(cacheHandle);
  }

  public void addDataStruct(CoreDataStruct data) {
    if (caches[0].getMaxCacheSize() != 0) {
      caches[0].content.put(handle(data), data);
    }
  }

  public CoreDataStruct updateDataStruct(CoreDataStruct data) {
    addDataStruct(data);
    return data;
  }

  public void deleteDataStruct(CoreDataStruct data) {
    removeDataStruct(data);
  }

  public CoreDataStruct removeDataStruct(CoreDataStruct data) {
    return removeDataStruct(handle(data));
  }

  public CoreDataStruct removeDataStruct(String cacheHandle) {
    return caches[0].content.remove(cacheHandle);
  }
}
