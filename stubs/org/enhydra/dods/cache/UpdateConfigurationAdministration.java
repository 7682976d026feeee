/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: changes a
 * table's cache settings while it runs.
 */
package org.enhydra.dods.cache;

public class UpdateConfigurationAdministration {

  public static DataStructCache setAsynchLoadPriority(DataStructCache cache, int priority) {
    cache.asynchLoadPriority = priority;
    return cache;
  }

  public static CacheAdministration setMaxCacheSize(CacheAdministration cache, int maxCacheSize) {
    cache.setMaxCacheSize(maxCacheSize);
    return cache;
  }
}
