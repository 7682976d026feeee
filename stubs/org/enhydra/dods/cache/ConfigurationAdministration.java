/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the
 * configuration of one table's caches: the data struct cache (0) and the simple, complex and
 * multi-join query caches (1 to 3), the table's configuration and statistics.
 */
package org.enhydra.dods.cache;

import org.enhydra.dods.statistics.Statistics;

public abstract class ConfigurationAdministration {

  protected final CacheAdministration[] caches = {
    new CacheAdministration(), new CacheAdministration(), new CacheAdministration(), new CacheAdministration()
  };

  protected TableConfiguration tableConfiguration = new TableConfiguration(false);

  protected final Statistics statistics = new Statistics(caches);

  public CacheAdministration getCacheAdministration(int which) {
    return caches[which];
  }

  public TableConfiguration getTableConfiguration() {
    return tableConfiguration;
  }

  public Statistics getStatistics() {
    return statistics;
  }

  public boolean isDisabled() {
    return caches[0].isDisabled();
  }
}
