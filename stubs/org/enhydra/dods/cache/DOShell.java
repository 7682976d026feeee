/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one entry
 * of a query result, a data object or, until it is loaded, only its handle.
 */
package org.enhydra.dods.cache;

public class DOShell {

  public String handle;

  public Object dataObject;

  public DOShell(Object dataObject) {
    this.dataObject = dataObject;
  }

  public DOShell(String handle) {
    this.handle = handle;
  }
}
