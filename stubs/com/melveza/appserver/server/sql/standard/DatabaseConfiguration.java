/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the
 * settings of one logical database that the data objects ask for (DB.<name>.<setting>).
 */
package com.melveza.appserver.server.sql.standard;

import com.melveza.util.Config;
import com.melveza.util.ConfigException;

public class DatabaseConfiguration {

  private final Config config;

  public DatabaseConfiguration(Config config) {
    this.config = config;
  }

  private boolean flag(String name) throws ConfigException {
    return config.getBoolean(name, false);
  }

  public boolean getAutoSave() throws ConfigException {
    return flag("AutoSave");
  }

  public boolean getAutoSaveCreateVirgin() throws ConfigException {
    return flag("AutoSaveCreateVirgin");
  }

  public boolean getTransactionCheck() throws ConfigException {
    return flag("TransactionCheck");
  }

  /** Transactions here always keep the data objects made in them (see CachedDBTransaction). */
  public boolean getTransactionCaches() {
    return true;
  }

  public boolean getDeleteCheckVersion() throws ConfigException {
    return flag("DeleteCheckVersion");
  }

  public boolean isAllReadOnly() throws ConfigException {
    return flag("AllReadOnly");
  }

  public String getXaTransactionManagerLookupName() {
    return config.getString("XaTransactionManagerLookupName", null);
  }

  public String getQueryCacheImplClass() {
    return config.getString("QueryCacheImplClass", null);
  }
}
