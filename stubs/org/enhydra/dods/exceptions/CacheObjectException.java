/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a data
 * object cache can't be set up or used.
 */
package org.enhydra.dods.exceptions;

public class CacheObjectException extends Exception {

  public CacheObjectException(String message) {
    super(message);
  }
}
