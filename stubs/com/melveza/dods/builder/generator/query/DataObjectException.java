/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a data
 * object can't be loaded, written or read.
 */
package com.melveza.dods.builder.generator.query;

public class DataObjectException extends Exception {

  public DataObjectException(String message) {
    super(message);
  }

  public DataObjectException(String message, Throwable cause) {
    super(message, cause);
  }
}
