/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the logical
 * databases of the application, made from its config ("DatabaseManager" settings: Databases[] lists
 * them, DefaultDatabase names the default, DB.<name>.* configure each one).
 */
package com.melveza.appserver.server.sql;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.melveza.appserver.server.sql.standard.StandardLogicalDatabase;
import com.melveza.util.Config;
import com.melveza.util.ConfigException;

public class DatabaseManager {

  private final Config config;

  private final Map<String, StandardLogicalDatabase> databases = new LinkedHashMap<>();

  private final String defaultDB;

  /** config holds the settings under "DatabaseManager." of the application's config. */
  public DatabaseManager(Config config) throws ConfigException {
    this.config = config;
    for (String name : config.getString("Databases[]").split(",")) {
      name = name.trim();
      databases.put(name, new StandardLogicalDatabase(name, config.getSection("DB." + name)));
    }
    defaultDB = config.getString("DefaultDatabase", databases.keySet().iterator().next());
  }

  public Config getConfig() {
    return config;
  }

  public String getDefaultDB() {
    return defaultDB;
  }

  public StandardLogicalDatabase findLogicalDatabase(String name) throws DatabaseManagerException {
    StandardLogicalDatabase db = databases.get(name);
    if (null == db) {
      throw new DatabaseManagerException("Unknown logical database " + name);
    }
    return db;
  }

  public String logicalDatabaseType(String name) throws DatabaseManagerException {
    return findLogicalDatabase(name).getType();
  }

  public String getType(String name) throws DatabaseManagerException {
    return logicalDatabaseType(name);
  }

  public DBTransaction createTransaction(String name) throws DatabaseManagerException, SQLException {
    StandardLogicalDatabase db = findLogicalDatabase(name);
    return new CachedDBTransaction(db, db.allocateConnection());
  }

  public DBQuery createQuery(String name) throws DatabaseManagerException, SQLException {
    StandardLogicalDatabase db = findLogicalDatabase(name);
    return new DBQuery(db.allocateConnection(), db);
  }

  /** A new object id from the default database. */
  public ObjectId allocateObjectId() throws ObjectIdException {
    try {
      return findLogicalDatabase(defaultDB).allocateObjectId();
    } catch (DatabaseManagerException e) {
      throw new ObjectIdException(e.getMessage());
    }
  }
}
