/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the
 * database manager with the settings of its caches' persistence.
 */
package com.melveza.appserver.server.sql;

import com.melveza.util.Config;
import com.melveza.util.ConfigException;

public class StandardDatabaseManager extends DatabaseManager {

  /** Where the data-object caches are saved to and loaded from. */
  public static class DatabaseManagerConfiguration {

    private final Config config;

    DatabaseManagerConfiguration(Config config) {
      this.config = config;
    }

    public String getCachePersistenceRoot() {
      return config.getString("CachePersistenceRoot", null);
    }

    public boolean isCachePersistenceOnDisableCaching() {
      return Boolean.parseBoolean(config.getString("CachePersistenceOnDisableCaching", "false"));
    }
  }

  public StandardDatabaseManager(Config config) throws ConfigException {
    super(config);
  }

  public DatabaseManagerConfiguration getDatabaseManagerConfiguration() {
    return new DatabaseManagerConfiguration(getConfig());
  }
}
