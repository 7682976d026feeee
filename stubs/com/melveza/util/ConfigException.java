/*
 * Stand-in for the application server's configuration runtime (not to be had here), written from
 * its callers: a setting that is missing or can't be read.
 */
package com.melveza.util;

public class ConfigException extends Exception {

  public ConfigException(String message) {
    super(message);
  }
}
