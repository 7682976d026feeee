/*
 * Stand-in for the data-object runtime's settings document (not to be had here), written from its
 * callers: here the settings are a section of the application's config, answered by name.
 */
package org.enhydra.xml;

import com.melveza.util.Config;

public class XMLConfig {

  private final Config config;

  public XMLConfig(Config config) {
    this.config = config;
  }

  /** The setting's text, or null when it isn't set. */
  public String getText(String name) {
    return config.getString(name, null);
  }
}
