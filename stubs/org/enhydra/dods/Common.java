/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the data
 * layer's own settings, read from the "DatabaseManager.DODS." settings of the application's config.
 */
package org.enhydra.dods;

import org.enhydra.xml.XMLConfig;

public class Common {

  public static XMLConfig getDodsConf() {
    return new XMLConfig(DODS.getDatabaseManager().getConfig().getSection("DODS"));
  }

  /** A setting for the given database type (DODS.<type>.<name>); null when it isn't set. */
  public static String getDodsConfProperty(String name, String databaseType) {
    return getDodsConf().getText(databaseType + "." + name);
  }
}
