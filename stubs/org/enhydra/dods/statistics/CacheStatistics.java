/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: how often
 * one cache of a table was asked and how often it answered, and how full it is.
 */
package org.enhydra.dods.statistics;

import org.enhydra.dods.cache.CacheAdministration;

public class CacheStatistics {

  private final CacheAdministration cache;

  private int accessNum;

  private int hitsNum;

  public CacheStatistics(CacheAdministration cache) {
    this.cache = cache;
  }

  public void incrementCacheAccessNum(int num) {
    accessNum += num;
  }

  public void incrementCacheHitsNum(int num) {
    hitsNum += num;
  }

  public double getUsedPercents() {
    int max = cache.getMaxCacheSize();
    return max > 0 ? 100.0 * cache.getCacheSize() / max : 0;
  }

  void clear() {
    accessNum = 0;
    hitsNum = 0;
  }
}
