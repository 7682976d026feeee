package com.melveza.airsent;

import com.melveza.airsent.business.HomeManager;
import com.melveza.appserver.server.Application;
import com.melveza.appserver.server.sql.StandardDatabaseManager;
import com.melveza.util.Config;

import org.enhydra.dods.DODS;

/**
 * The application: its startup registers the database manager made from the config's
 * DatabaseManager settings, and it holds the home manager the pages reach the business layer by.
 */
public class AirSent implements Application {

  /**
   * One home manager per application instance, made with it and handed out to every caller of
   * getHomeManager.
   */
  private final HomeManager homeManager = new HomeManager();

  public void startup(Config config) throws Exception {
    // The startup registers the database manager that DeliveryDO later reaches through DODS for
    // its default database, cache settings and transactions.
    DODS.registerDatabaseManager(new StandardDatabaseManager(config.getSection("DatabaseManager")));
  }

  public HomeManager getHomeManager() {
    return homeManager;
  }
}
