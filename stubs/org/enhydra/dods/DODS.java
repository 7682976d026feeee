/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: where the
 * data objects find the application's database manager, which its startup registers, and the log.
 */
package org.enhydra.dods;

import com.melveza.appserver.server.sql.DatabaseManager;

public class DODS {

  private static DatabaseManager databaseManager;

  private static final LogChannel logChannel = new LogChannel();

  public static void registerDatabaseManager(DatabaseManager manager) {
    databaseManager = manager;
  }

  public static DatabaseManager getDatabaseManager() {
    if (null == databaseManager) {
      throw new IllegalStateException("No database manager is registered");
    }
    return databaseManager;
  }

  public static LogChannel getLogChannel() {
    return logChannel;
  }

  public static LogChannel getLogChannel(Thread thread) {
    return logChannel;
  }
}
